/*
 * Declares the persistence contract for health underwriting: policies, plans, benefit classes,
 * benefits and members, the members' nominees, terms, floater members and benefits, prorations,
 * and a matching set of history records. Most lookups take a HealthFilterVO as the selection key
 * together with the caller's APXCTXT context, and return one value object or a Collection of them.
 * Beside the plain reads and writes sit boolean existence checks, max-sequence queries, and
 * history reads and updates.
 */
package com.renriza.nic.health.uw.dao;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.dao.ApexBaseDAO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthFloaterMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberFileVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberNomineeVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberTermVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.service.vo.HealthProrationVO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Every method here is implicitly public and abstract, including the two declared without the
 * public keyword.
 */
public interface HealthUWDAO extends ApexBaseDAO {

	public void insertHealthPolicy(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt);

	public void holdHealthPolicy(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt);

	/**
	 * A policy is deleted by filter, whereas plans, benefits, members and member benefits are
	 * deleted by passing their own VO.
	 */
	public void deleteHealthPolicy(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	/**
	 * Has the same parameters and return type as findHealthPolicy, so the two differ only by name
	 * and implementation.
	 */
	public HealthPolicyVO getHealthPolicy(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public void insertHealthPlan(HealthPlanVO healthPlanVO, APXCTXT apxctxt);

	/**
	 * Takes no APXCTXT, as do the benefit-class and benefit writes, updateHealthPlan and the five
	 * history updates.
	 */
	public void deleteHealthPlan(HealthPlanVO healthPlanVO);

	public HealthPlanVO getHealthPlan(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public Collection<HealthPlanVO> getHealthPlanList(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public void insertHealthBenefitClass(HealthBenefitClassVO healthBenefitClassVO);

	public Collection<HealthBenefitClassVO> getHealthBenefitClassList(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public void insertHealthBenefit(HealthBenefitVO healthBenefitVO);

	public void updateHealthBenefit(HealthBenefitVO healthBenefitVO);

	public void deleteHealthBenefit(HealthBenefitVO healthBenefitVO);

	public Collection<HealthBenefitVO> getHealthBenefitList(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public HealthPolicyVO findHealthPolicy(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	/**
	 * The benefits to remove arrive as a separate collection next to the filter; saveProrationList
	 * has the same shape for prorations.
	 */
	public void saveBenefitList(HealthFilterVO healthFilterVO, Collection<HealthBenefitVO> removeBenefits, APXCTXT apxctxt);

	public void deleteHealthMember(HealthMemberVO healthMemberVO, APXCTXT apxctxt);

	public Collection<HealthMemberVO> getHealthMemberList(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public HealthMemberVO getHealthMember(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	/**
	 * Returns the highest census number as a String, while the plan, class-benefit, benefit and
	 * proration sequence maxima come back as int.
	 */
	public String getMaxCensusNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public void saveHealthMember(HealthMemberVO healthMemberVO, APXCTXT apxctxt);

	public void insertHealthMember(HealthMemberVO healthMemberVO, APXCTXT apxctxt);

	public void updateStatusAndCertificateNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public void saveHealthMemberFile(HealthMemberFileVO healthMemberFileVO,
			APXCTXT apxctxt);

	/**
	 * Returns an untyped HashMap, so callers must cast the keys and values they read from it.
	 */
	public HashMap getCensusNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	/**
	 * recFrom and recTo are passed with the filter to bound which member records come back.
	 */
	public Collection<HealthMemberVO> showHealthMembers(HealthFilterVO healthFilterVO,
			int recFrom, int recTo, APXCTXT apxctxt);

	public int getMaxPlanSequenceNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	/**
	 * One of five boolean existence checks keyed by a filter, with isPlanExists,
	 * isBenefitClassExists, isBenefitExists and isPolicyExists.
	 */
	public boolean isMemberExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public int getMaxClassBenefitSequenceNo(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt);

	public boolean isPlanExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public boolean isBenefitClassExists(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt);

	public boolean isBenefitExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public int getMaxBenefitSequenceNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	/**
	 * Inserts a whole member collection at once, with the filter passed alongside; single members
	 * go through insertHealthMember or saveHealthMember.
	 */
	public void insertAllMembers(Collection<HealthMemberVO> healthMemberVOs,
			HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public BigDecimal getMemberStat(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public void updateHealthPolicy(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt);

	/**
	 * getPlanHistory and getMemberHistory return history VOs, whereas getHealthPlanFromHistory and
	 * getHealthMemberFromHistory return ordinary plan and member VOs.
	 */
	public Collection<HealthPlanHistoryVO> getPlanHistory(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt);

	public Collection<HealthMemberHistoryVO> getMemberHistory(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt);

	public void updateHealthPlan(HealthPlanVO healthPlanVO);

	public HealthPlanVO getHealthPlanFromHistory(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt);

	public Collection<HealthMemberVO> getHealthMemberFromHistory(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt);

	/**
	 * Each history record type has its own update that takes its history VO directly, with no
	 * filter or context.
	 */
	public void updatePolicyHistory(HealthPolicyHistoryVO healthPolicyHistoryVO);

	public void updatePlanHistory(HealthPlanHistoryVO healthPlanHistoryVO);

	public void updateBenefitClassHistory(
			HealthBenefitClassHistoryVO healthBenefitClassHistoryVO);

	public void updateBenefitHistory(HealthBenefitHistoryVO healthBenefitHistoryVO);

	public void updateMemberHistory(HealthMemberHistoryVO healthMemberHistoryVO);

	public HealthMemberVO selectHealthMemberFromHistory(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt);

	public HealthPolicyVO getProductForPolicy(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public Collection<HealthMemberBenefitVO> getHealthMemberBenefitList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public void deleteHealthMemberBenefit(HealthMemberBenefitVO healthMemberBenefitVO,
			APXCTXT apxctxt);

	/**
	 * Takes only a filter and no context, as does searchHealthMembersByNameAndId.
	 */
	public Collection<HealthMemberVO> searchHealthMember(HealthFilterVO healthFilterVO);

	/**
	 * Member benefits are saved from plan summary objects rather than from HealthMemberBenefitVO
	 * objects.
	 */
	public void saveHealthMemberBenefit(Collection<HealthPlanSummaryVO> planSummaryVOs);

	/**
	 * Keyed by a bare policy number string rather than a filter.
	 */
	public String getLastEndorsementNo(String policyNo, APXCTXT apxctxt);

	public HealthPolicyHistoryVO getPolicyHistory(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt);

	/**
	 * Returns a raw Collection, so this contract does not fix the element type.
	 */
	public Collection searchMemberByCertificateNo(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt);

	Collection<HealthPlanVO> getHealthPlanListFromHistory(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	Collection<HealthMemberVO> getActiveHealthMember(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt);

	/**
	 * Takes only the policy number, with neither filter nor context.
	 */
	public int getTotalActiveMemCount(String policyNo);

	public BigDecimal getGroupMemberStats(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public Collection<HealthProrationVO> getHealthProrationList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public void saveProrationList(HealthFilterVO healthFilterVO,
			Collection<HealthProrationVO> removeprorations, APXCTXT apxctxt);

	public boolean isPolicyExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public Collection<HealthMemberNomineeVO> getHealthMemberNomineeList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	/**
	 * Nominee, term and floater-member inserts and saves all take the whole HealthMemberVO, not
	 * the nominee, term or floater VO that the matching list reads return.
	 */
	public void insertHealthMemberNominee(HealthMemberVO healthMemberVO,
			APXCTXT apxctxt);

	public void saveHealthMemberNominee(HealthMemberVO healthMemberVO,
			APXCTXT apxctxt);

	public Collection<HealthMemberTermVO> getHealthMemberTermList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public void insertHealthMemberTerm(HealthMemberVO healthMemberVO,
			APXCTXT apxctxt);

	public void saveHealthMemberTerm(HealthMemberVO healthMemberVO,
			APXCTXT apxctxt);
 
	public int getMaxProrationSeqNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public Collection<HealthPlanVO> getCurrentPlanList(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt);

	/**
	 * Takes the earlier plan summaries, prePlanSummaryVOs, alongside the filter and returns a
	 * summary collection.
	 */
	public Collection<HealthPlanSummaryVO> getHealthPlanSummaryListForEndt(
			HealthFilterVO healthFilterVO,
			Collection<HealthPlanSummaryVO> prePlanSummaryVOs, APXCTXT apxctxt);

	public Collection<HealthMemberVO> searchHealthMembersByNameAndId(
			HealthFilterVO healthFilterVO);

	public HealthMemberVO getHealthMemberDetailsByPersonalID(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	public int getPostedPolicyMemberCountUW(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt);

	public BigDecimal getTotalIncrPremForMemberEnquiry(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt);

	/**
	 * The only method here that declares a checked exception, and it returns a raw List.
	 */
	public List getMemberPolicyDetails(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt) throws Exception;
	
	public Collection<HealthFloaterMemberVO> getHealthFloaterMemberList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt);
	
	
	public void insertHealthFloaterMember(HealthMemberVO healthMemberVO,
			APXCTXT apxctxt);
	
	public void saveHealthFloaterMember(HealthMemberVO healthMemberVO,
			APXCTXT apxctxt);

	public Collection<HealthFloaterMemberVO> getFloaterMemberByCertificateNo(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt);

}
