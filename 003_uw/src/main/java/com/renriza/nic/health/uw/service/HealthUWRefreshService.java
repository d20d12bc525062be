/*
 * Declares refresh operations for health underwriting objects at five levels: policy, member, plan
 * summary, benefit class and benefit. Each method takes the object or a collection of them plus
 * the caller's APXCTXT and returns the same type. Every method may throw any Exception.
 */
package com.renriza.nic.health.uw.service;

import com.firstapex.aic.common.APXCTXT;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;

import java.util.Collection;

/**
 * Health underwriting refresh service (HealthUWRefreshBean).
 */
public interface HealthUWRefreshService {

	public HealthPolicyVO refreshHealthPolicy(HealthPolicyVO healthPolicyVO, APXCTXT apxCtxt) throws Exception;

	/**
	 * Collection variants take and return a collection of the same element type. Member, benefit
	 * class and benefit also have single-object forms; plan summaries have only a collection form,
	 * and the policy only a single-object form.
	 */
	public Collection<HealthMemberVO> refreshHealthMemberList(Collection<HealthMemberVO> healthMemberList, APXCTXT apxCtxt) throws Exception;

	public HealthMemberVO refreshMember(HealthMemberVO healthMemberVO, APXCTXT apxCtxt) throws Exception;

	public Collection<HealthPlanSummaryVO> refreshHealthPlanSummaryList(Collection<HealthPlanSummaryVO> healthPlanSummaryList, APXCTXT apxCtxt) throws Exception;

	public Collection<HealthBenefitClassVO> refreshBenefitClassList(Collection<HealthBenefitClassVO> healthClassBenefitList, APXCTXT apxCtxt) throws Exception;

	public HealthBenefitClassVO refreshBenefitClass(HealthBenefitClassVO healthBenefitClassVO, APXCTXT apxCtxt) throws Exception;

	public Collection<HealthBenefitVO> refreshBenefitList(Collection<HealthBenefitVO> healthBenefitList, APXCTXT apxCtxt) throws Exception;

	public HealthBenefitVO refreshBenefit(HealthBenefitVO healthBenefitVO, APXCTXT apxCtxt) throws Exception;
}
