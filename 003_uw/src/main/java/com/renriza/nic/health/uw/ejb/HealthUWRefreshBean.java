/*
 * Stateless bean, mapped as nichealthuw/HealthUWRefreshBean and exposed through
 * HealthUWRefreshRemote, implementing the refresh service for policies, members, plan summaries,
 * benefit classes and benefits. Every method writes an entry and an exit debug line tagged with
 * the operator id from the context. It then hands back the same object or collection it was given,
 * without reading or changing it. Transactions are container-managed with NOT_SUPPORTED, and the
 * logger is the only field.
 */
package com.renriza.nic.health.uw.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.service.HealthUWRefreshService;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;

import java.util.Collection;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

/**
 * <B>HealthUWRefreshBean</B>
 */
@Stateless(mappedName = "nichealthuw/HealthUWRefreshBean")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(HealthUWRefreshRemote.class)
public class HealthUWRefreshBean implements HealthUWRefreshService {

	/**
	 * Marked transient so the logger is skipped if the bean instance is serialized; each instance
	 * obtains it when constructed.
	 */
	private transient FICLogger log = FICLogger.getLogger(HealthUWRefreshBean.class);

	public Collection<HealthMemberVO> refreshHealthMemberList(
			Collection<HealthMemberVO> healthMemberList, APXCTXT apxCtxt)
			throws Exception {
		// getWebOprId is called on the context before anything else, so a null APXCTXT throws
		// NullPointerException in every method of this bean.
		log.debug(apxCtxt.getWebOprId(),"--> refreshHealthMemberList :: ");
		log.debug(apxCtxt.getWebOprId(),"<-- refreshHealthMemberList :: ");
		// The same collection reference is returned, so a null or empty list comes back as it went
		// in.
		return healthMemberList;
	}

	public HealthPolicyVO refreshHealthPolicy(HealthPolicyVO healthPolicyVO,
			APXCTXT apxCtxt) throws Exception {
		log.debug(apxCtxt.getWebOprId(),"--> refreshHealthPolicy :: ");
		log.debug(apxCtxt.getWebOprId(),"<-- refreshHealthPolicy :: ");
		return healthPolicyVO;
	}

	public Collection<HealthPlanSummaryVO> refreshHealthPlanSummaryList(
			Collection<HealthPlanSummaryVO> healthPlanSummaryList,
			APXCTXT apxCtxt) throws Exception {
		log.debug(apxCtxt.getWebOprId(),"--> refreshHealthPlanSummaryList :: ");
		log.debug(apxCtxt.getWebOprId(),"<-- refreshHealthPlanSummaryList :: ");
		return healthPlanSummaryList;

	}

	/**
	 * Single-member counterpart of refreshHealthMemberList; it logs and returns the member VO
	 * untouched.
	 */
	public HealthMemberVO refreshMember(HealthMemberVO healthMemberVO,
			APXCTXT apxCtxt) throws Exception {
		log.debug(apxCtxt.getWebOprId(),"--> refreshMember :: ");
		log.debug(apxCtxt.getWebOprId(),"<-- refreshMember :: ");
		return healthMemberVO;
	}

	@Override
	public HealthBenefitVO refreshBenefit(HealthBenefitVO healthBenefitVO,
			APXCTXT apxCtxt) throws Exception {
		log.debug(apxCtxt.getWebOprId(),"--> refreshBenefit :: ");
		log.debug(apxCtxt.getWebOprId(),"<-- refreshBenefit :: ");
		return healthBenefitVO;
	}

	@Override
	public HealthBenefitClassVO refreshBenefitClass(
			HealthBenefitClassVO healthBenefitClassVO, APXCTXT apxCtxt)
			throws Exception {
		log.debug(apxCtxt.getWebOprId(),"--> refreshBenefitClass :: ");
		log.debug(apxCtxt.getWebOprId(),"<-- refreshBenefitClass :: ");
		return healthBenefitClassVO;
	}

	@Override
	public Collection<HealthBenefitClassVO> refreshBenefitClassList(
			Collection<HealthBenefitClassVO> healthClassBenefitList,APXCTXT apxCtxt) throws Exception	 {
		log.debug(apxCtxt.getWebOprId(),"--> refreshBenefitClassList :: ");
		log.debug(apxCtxt.getWebOprId(),"<-- refreshBenefitClassList :: ");
		return healthClassBenefitList;
	}

	@Override
	public Collection<HealthBenefitVO> refreshBenefitList(
			Collection<HealthBenefitVO> healthBenefitList, APXCTXT apxCtxt) throws Exception {
		log.debug(apxCtxt.getWebOprId(),"--> refreshBenefitList :: ");
		log.debug(apxCtxt.getWebOprId(),"<-- refreshBenefitList :: ");
		return healthBenefitList;
	}
}
