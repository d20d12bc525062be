/*
 * Stateless bean, mapped as nichealthuw/HealthUWIntegrationBean and exposed through
 * HealthUWIntegrationRemote, that answers read-only health underwriting lookups keyed by a
 * HealthFilterVO. Each method fetches the DAO from HealthUWProxy on every call. It then either
 * calls a dedicated DAO method or runs a named mapped statement through findAll or findRow, with
 * the filter as the only parameter. Transactions are container-managed but NOT_SUPPORTED, so every
 * lookup runs outside any transaction the caller holds, and the bean keeps no fields between
 * calls.
 */
package com.renriza.nic.health.uw.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.renriza.nic.health.uw.service.Integration.HealthUWIntegrationService;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthFloaterMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthProrationVO;
import com.renriza.nic.health.uw.util.HealthUWProxy;

import java.util.Collection;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

/**
 * <B>HealthUWIntegrationBean</B>
 */
@Stateless(mappedName = "nichealthuw/HealthUWIntegrationBean")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(HealthUWIntegrationRemote.class)
public class HealthUWIntegrationBean implements HealthUWIntegrationService {

	/**
	 * Delegates to the DAO's certificate-number search and passes the context along; the result is
	 * a raw Collection, so callers cast the elements themselves.
	 */
	public Collection searchMemberByCertificateNo(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception {
		Collection healthMemberVOList = HealthUWProxy.getHealthUWDAO()
				.searchMemberByCertificateNo(healthFilterVO, apxctxt);
		return healthMemberVOList;
	}

	public Collection<HealthBenefitClassHistoryVO> getHealthBenefitClassHistoryList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception {
		// Runs the mapped statement HealthUW.selectHealthBenefitClassHistory with the filter as
		// parameter; the context is not passed on, so nothing in it affects this query.
		Collection<HealthBenefitClassHistoryVO> healthBenefitClassHistoryList = HealthUWProxy
				.getHealthUWDAO()
				.findAll(
						"HealthUW.selectHealthBenefitClassHistory",
						healthFilterVO);
		return healthBenefitClassHistoryList;
	}

	public Collection<HealthBenefitHistoryVO> getHealthBenefitHistoryList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception {
		// Same pattern as the class history lookup, against HealthUW.selectHealthBenefitHistory.
		Collection<HealthBenefitHistoryVO> healthBenefitHistoryList = HealthUWProxy
				.getHealthUWDAO()
				.findAll(
						"HealthUW.selectHealthBenefitHistory",
						healthFilterVO);
		return healthBenefitHistoryList;
	}

	@Override
	public HealthPolicyHistoryVO getPolicyHistory(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception {
		// findRow yields one object, which is cast here; a null result passes through the cast as
		// null, while a row mapped to another type raises ClassCastException.
		return (HealthPolicyHistoryVO) HealthUWProxy.getHealthUWDAO().findRow(
				"HealthUW.selectHealthPolicyHistory",
				healthFilterVO);
	}

	@Override
	public Collection<HealthPlanVO> getHealthPlanListFromHistory(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception {
		Collection<HealthPlanVO> healthPlanVOList = HealthUWProxy.getHealthUWDAO().getHealthPlanListFromHistory(healthFilterVO,apxctxt);
		return healthPlanVOList;
	}

	@Override
	public Collection<HealthProrationVO> getHealthProrationList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception {
		// Proration rows come from HealthUW.selectHealthProration through findAll, again without
		// the context.
		Collection<HealthProrationVO> prorationVOList = HealthUWProxy.getHealthUWDAO().findAll("HealthUW.selectHealthProration", healthFilterVO);
		return prorationVOList;
	}

	@Override
	public Collection<HealthFloaterMemberVO> getHealthFloaterMemberList(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws Exception {
		Collection<HealthFloaterMemberVO> floaterMemberList = HealthUWProxy.getHealthUWDAO().getFloaterMemberByCertificateNo(healthFilterVO, apxCtxt);
		return floaterMemberList;
	}
}
