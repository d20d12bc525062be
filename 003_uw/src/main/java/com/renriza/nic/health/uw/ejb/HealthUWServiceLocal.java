/*
 * Local EJB view that joins EJBLocalObject with HealthUWService and declares the health
 * underwriting operations. These cover building and creating a policy; holding, confirming,
 * endorsing and abandoning it; saving, uploading, exporting and changing members; defaulting and
 * copying plans, benefit classes and benefits; and reading and saving proration rows. Lookups take
 * a HealthFilterVO as selection criteria. Policy-level updates such as holdHealthPolicy,
 * suspendMember and changeMemberPlan take a HealthPolicyVO and return one. Every method but
 * isPolicyExists also takes an APXCTXT, and each declares Exception.
 */
package com.renriza.nic.health.uw.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.renriza.nic.health.uw.service.HealthUWService;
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

import java.util.Collection;
import java.util.HashMap;

import javax.ejb.EJBLocalObject;

public interface HealthUWServiceLocal extends EJBLocalObject,HealthUWService{
	
	/**
	 * The only operation that starts from a HealthPolicyInitVO; it returns a HealthPolicyVO of the
	 * type that createHealthPolicy and the other policy operations accept.
	 */
	public HealthPolicyVO buildPlanStructure(HealthPolicyInitVO healthPolicyInitVO, APXCTXT apxCtxt) throws Exception;
	public HealthPolicyVO createHealthPolicy(HealthPolicyVO healthPolicy, APXCTXT apxCtxt) throws Exception;
	public HealthPolicyVO holdHealthPolicy(HealthPolicyVO healthPolicy, APXCTXT apxCtxt) throws Exception;
	public HealthPolicyVO findHealthPolicy(HealthFilterVO filterVO, APXCTXT apxCtxt) throws Exception;
	public Collection<HealthBenefitVO> getHealthBenefitList(HealthFilterVO filterVO, APXCTXT apxCtxt) throws Exception;
	public HealthPolicyVO saveHealthMemberList(HealthPolicyVO healthPolicy, APXCTXT apxCtxt) throws Exception;
	public Collection<HealthMemberVO> getHealthMemberList(HealthFilterVO filterVO, APXCTXT apxCtxt) throws Exception;
	public HealthMemberVO getHealthMember(HealthFilterVO filterVO, APXCTXT apxCtxt) throws Exception;
	/**
	 * Takes a BatchHeaderVO from the shared batch framework alongside the policy, while
	 * exportHealthMembers works from a BatchHeaderVO alone and returns one.
	 */
	public HealthPolicyVO uploadMember(BatchHeaderVO batchHeaderVO,HealthPolicyVO healthPolicyVO, APXCTXT apxCtxt) throws Exception;
	public void abandonHealthPolicy(HealthFilterVO filterVO, APXCTXT apxCtxt)throws Exception;
	/**
	 * Unlike getMaxPlanSequenceNo and getMaxClassBenefitSequenceNo, which return int, the maximum
	 * census number comes back as a String.
	 */
	public String getMaxCensusNo(HealthFilterVO filterVO, APXCTXT apxCtxt) throws Exception;
	public HealthMemberVO saveHealthMember(HealthMemberVO memberVO, APXCTXT apxCtxt) throws Exception;
	public BatchHeaderVO exportHealthMembers(BatchHeaderVO batchHeaderVO, APXCTXT apxCtxt) throws Exception;
	/**
	 * Paged member listing for the filter, bounded by startRecord and recordCount.
	 */
	public Collection<HealthMemberVO> showHealthMembers(HealthFilterVO filterVO, int startRecord, int recordCount, APXCTXT apxCtxt) throws Exception;
	public Collection<HealthMemberVO> getHealthMemberCertificates(HealthFilterVO filterVO, APXCTXT apxctxt) throws Exception;
	public int getMaxPlanSequenceNo(HealthFilterVO filterVO, APXCTXT apxCtxt) throws Exception;
	public void saveHealthMemberFile(HealthMemberFileVO healthMemberFileVO, APXCTXT apxCtxt) throws Exception;
	public Collection<HealthBenefitClassVO> getHealthClassBenefitList(HealthFilterVO filterVO, APXCTXT apxCtxt) throws Exception;
	/**
	 * isMemberExists, isPlanExists and isBenefitClassExists answer yes or no for a filter and take
	 * the context, whereas isPolicyExists does not.
	 */
	public boolean isMemberExists(HealthFilterVO filterVO, APXCTXT apxctxt)throws Exception;
	public HealthPlanVO copyHealthPlan(HealthPlanVO healthPlanVO, APXCTXT apxctxt) throws Exception;
	public HealthBenefitClassVO doHealthBenefitClassDefault(HealthFilterVO filterVO, APXCTXT apxCtxt) throws Exception;
	public int getMaxClassBenefitSequenceNo(HealthFilterVO filterVO, APXCTXT apxCtxt) throws Exception;
	public boolean isPlanExists(HealthFilterVO filterVO, APXCTXT apxctxt)throws Exception;
	public boolean isBenefitClassExists(HealthFilterVO filterVO, APXCTXT apxctxt)throws Exception;
	/**
	 * Returns census numbers as a String-to-String HashMap, rather than the single value that
	 * getMaxCensusNo gives.
	 */
	public HashMap<String, String> getCensusNo(HealthFilterVO filterVO, APXCTXT apxCtxt) throws Exception;
	public HealthPolicyVO endorsePolicy(HealthFilterVO filterVO, APXCTXT apxctxt) throws Exception;
	public HealthPlanVO doHealthPlanDefault(HealthFilterVO filterVO, APXCTXT apxctxt) throws Exception;
	public HealthPlanVO getHealthPlanVO(HealthFilterVO filterVO, APXCTXT apxCtxt) throws Exception;
	public HealthBenefitVO doHealthBenefitDefault(HealthFilterVO filterVO, APXCTXT apxctxt) throws Exception;
	public Collection<HealthMemberVO> searchHealthMember(HealthFilterVO filterVO, APXCTXT apxctxt) throws Exception;
	/**
	 * Works on a HealthPolicyKey, taking one and returning one, instead of the full policy VO.
	 */
	public HealthPolicyKey refresh(HealthPolicyKey healthPolicyKey, APXCTXT apxctxt) throws Exception;
	/**
	 * The member to add travels separately from the policy it joins, and a policy VO is returned.
	 */
	public HealthPolicyVO addMember(HealthMemberVO memberVO, HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;
	/**
	 * suspendMember, activateMember and cancelMember take only the policy VO besides the context,
	 * so the members affected must be identified within that VO.
	 */
	public HealthPolicyVO suspendMember(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;
	public HealthPolicyVO activateMember(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;
	public HealthPolicyVO cancelMember(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;
	public HealthPolicyVO confirmHealthPolicy(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;
	public HealthPolicyVO changeMemberPlan(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception;
	public Collection<HealthMemberBenefitVO> getHealthMemberBenefitList(HealthFilterVO filterVO,APXCTXT apxCtxt) throws Exception;
	public Collection<HealthMemberHistoryVO> getHistoryMemberList(HealthFilterVO filterVO,APXCTXT apxCtxt) throws Exception;
	public Collection<HealthPlanVO> getAvailablePlanList(HealthFilterVO filterVO,APXCTXT apxCtxt) throws Exception;
	public Collection<HealthMemberVO> getActiveHealthMember(HealthFilterVO filterVO,APXCTXT apxCtxt) throws Exception;
	public HealthPolicyVO summarizePlan(HealthPolicyVO vo,APXCTXT apxCtxt) throws Exception;
	public HealthPolicyVO changeMemberDetail(HealthPolicyVO vo,APXCTXT apxCtxt) throws Exception;
	public HealthPolicyVO deleteHealthMemberList(HealthPolicyVO healthPolicy, APXCTXT apxCtxt) throws Exception;
	public Collection<HealthProrationVO> getHealthProrationList(HealthFilterVO healthFilterVO,APXCTXT apxCtxt) throws Exception;
	/**
	 * Writes a whole proration collection for the filter and returns nothing; getMaxProrationSeqNo
	 * reports the highest proration sequence number as an int.
	 */
	public void saveProrationList(HealthFilterVO healthFilterVO,Collection<HealthProrationVO> prorationVOList,APXCTXT apxCtxt) throws Exception;
	public boolean isPolicyExists(HealthFilterVO healthFilterVO)throws Exception;
	public int getMaxProrationSeqNo(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws Exception;
	public Collection<HealthPlanVO> getCurrentPlanList(HealthFilterVO healthFilterVO,APXCTXT apxCtxt) throws Exception;
}
