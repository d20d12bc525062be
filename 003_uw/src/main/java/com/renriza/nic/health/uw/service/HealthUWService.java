/*
 * Declares the health underwriting operations on policies, plans, benefit classes, benefits,
 * members, prorations and their histories. Most methods select records with a HealthFilterVO and
 * take the caller's APXCTXT. Policy-level changes take and return a whole HealthPolicyVO. Every
 * method may throw any Exception, which is the only failure signal the interface defines.
 */
package com.renriza.nic.health.uw.service;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberFileVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyInitVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyKey;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.service.vo.HealthProrationVO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Health underwriting service (HealthUWServiceBean): quotes, work policies, members, endorsements, posting and enquiries.
 */
public interface HealthUWService {

	/**
	 * The only operation that takes a HealthPolicyInitVO. It returns a HealthPolicyVO, the same
	 * type that createHealthPolicy, holdHealthPolicy and confirmHealthPolicy accept and return.
	 */
	public HealthPolicyVO buildPlanStructure(HealthPolicyInitVO healthPolicyInitVO, APXCTXT apxctxt) throws Exception;

	public HealthPolicyVO createHealthPolicy(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;

	public HealthPolicyVO holdHealthPolicy(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;

	/**
	 * Single-record reads such as this one take a HealthFilterVO rather than a key object. The
	 * filter's fields decide which record is returned.
	 */
	public HealthPolicyVO findHealthPolicy(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public HealthPlanVO doHealthPlanDefault(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws Exception;

	public Collection<HealthBenefitVO> getHealthBenefitList(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws Exception;

	/**
	 * Saves the members carried inside the policy object and returns a HealthPolicyVO. Callers
	 * should use the returned object rather than assume the argument was updated.
	 */
	public HealthPolicyVO saveHealthMemberList(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;

	public Collection<HealthMemberVO> getHealthMemberList(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws Exception;

	public HealthMemberVO getHealthMember(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	/**
	 * One of only two operations that take a BatchHeaderVO; the other is exportHealthMembers,
	 * which returns one.
	 */
	public HealthPolicyVO uploadMember(BatchHeaderVO batchHeaderVO, HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;

	public void abandonHealthPolicy(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	/**
	 * Sequence lookups use different return types. getMaxCensusNo returns a String; the plan,
	 * class benefit and proration maximums return an int; getCensusNo returns a String-to-String
	 * map.
	 */
	public String getMaxCensusNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public HealthMemberVO saveHealthMember(HealthMemberVO reqHealthMemberVO, APXCTXT apxctxt) throws Exception;

	/**
	 * The only paged read: startRow and endRow bound the members returned. The interface fixes
	 * neither their base nor whether the end row is included.
	 */
	public Collection<HealthMemberVO> showHealthMembers(HealthFilterVO healthFilterVO, int startRow, int endRow, APXCTXT apxctxt) throws Exception;

	public BatchHeaderVO exportHealthMembers(BatchHeaderVO batchHeaderVO, APXCTXT apxctxt) throws Exception;

	public Collection<HealthMemberVO> getHealthMemberCertificates(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public int getMaxPlanSequenceNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public void saveHealthMemberFile(HealthMemberFileVO healthMemberFileVO, APXCTXT apxctxt) throws Exception;

	public Collection<HealthBenefitClassVO> getHealthClassBenefitList(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws Exception;

	/**
	 * The existence checks for member, plan, benefit class and policy return a boolean instead of
	 * loading the record.
	 */
	public boolean isMemberExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public HealthPlanVO copyHealthPlan(HealthPlanVO healthPlanVO, APXCTXT apxctxt) throws Exception;

	public HealthBenefitClassVO doHealthBenefitClassDefault(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws Exception;

	public int getMaxClassBenefitSequenceNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public boolean isPlanExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public boolean isBenefitClassExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public HashMap<String, String> getCensusNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	/**
	 * Saves a whole collection of benefits for the records selected by the filter and returns
	 * nothing. saveProrationList follows the same shape for prorations.
	 */
	public void saveBenefitList(HealthFilterVO healthFilterVO, Collection<HealthBenefitVO> healthBenefitVOList, APXCTXT apxctxt) throws Exception;

	/**
	 * Deletes and status updates return void. A caller learns of a failure only through the thrown
	 * Exception.
	 */
	public void deleteHealthPolicy(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public void deleteHealthMember(HealthMemberVO healthMemberVO, APXCTXT apxctxt) throws Exception;

	public void updateStatusAndCertificateNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public HealthPolicyVO endorsePolicy(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws Exception;

	/**
	 * The only method typed on HealthPolicyKey. It accepts and returns a value of that key type
	 * rather than a specific policy, member or plan object.
	 */
	public HealthPolicyKey refresh(HealthPolicyKey healthPolicyKey, APXCTXT apxctxt) throws Exception;

	public HealthBenefitVO doHealthBenefitDefault(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws Exception;

	public Collection<HealthMemberVO> searchHealthMember(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws Exception;

	public HealthPlanVO getHealthPlanVO(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	/**
	 * Takes the member separately from its policy and returns the policy. The suspend, activate,
	 * cancel and change operations below take only the policy.
	 */
	public HealthPolicyVO addMember(HealthMemberVO healthMemberVO, HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;

	public HealthPolicyVO suspendMember(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;

	public HealthPolicyVO activateMember(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;

	public HealthPolicyVO cancelMember(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;

	public HealthPolicyVO confirmHealthPolicy(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;

	public HealthPolicyVO changeMemberPlan(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;

	public Collection<HealthMemberBenefitVO> getHealthMemberBenefitList(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws Exception;

	/**
	 * Reads member history records; the other *History value objects have no retrieval method in
	 * this interface.
	 */
	public Collection<HealthMemberHistoryVO> getHistoryMemberList(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public Collection<HealthPlanVO> getAvailablePlanList(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public Collection<HealthMemberVO> getActiveHealthMember(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public HealthPolicyVO summarizePlan(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;

	public HealthPolicyVO changeMemberDetail(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;

	public HealthPolicyVO deleteHealthMemberList(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;

	public Collection<HealthProrationVO> getHealthProrationList(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws Exception;

	public void saveProrationList(HealthFilterVO healthFilterVO, Collection<HealthProrationVO> prorationVOList, APXCTXT apxctxt) throws Exception;

	/**
	 * The only method without an APXCTXT parameter, so it is called with no caller context.
	 */
	public boolean isPolicyExists(HealthFilterVO healthFilterVO) throws Exception;

	public int getMaxProrationSeqNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public Collection<HealthPlanVO> getCurrentPlanList(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public Collection<HealthMemberVO> searchHealthMembersByNameAndId(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws Exception;

	public HealthMemberVO getHealthMemberDetailsByPersonalID(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public int getPostedPolicyMemberCountUW(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	/**
	 * Returns a plain BigDecimal total, not a FinanceAmount.
	 */
	public BigDecimal getTotalIncrPremForMemberEnquiry(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	/**
	 * Returns a raw List, so the signature leaves the element type open and callers must cast each
	 * element.
	 */
	public List getMemberPolicyDetails(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;
}
