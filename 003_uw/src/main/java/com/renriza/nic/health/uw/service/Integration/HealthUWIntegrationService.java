/*
 * Declares the read operations other modules call on the health underwriting side, each taking a
 * HealthFilterVO of search criteria plus an APXCTXT and free to throw any Exception. Callers reach
 * an implementation through HealthUWIntegrationProxy, which casts the Spring bean it looks up to
 * this interface, so a bean that does not implement it fails there with ClassCastException.
 */
package com.renriza.nic.health.uw.service.Integration;

import com.firstapex.aic.common.APXCTXT;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthFloaterMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthProrationVO;

import java.util.Collection;

/**
 * Reads of posted health policies offered to other modules (claims): HealthUWIntegrationBean.
 */
public interface HealthUWIntegrationService {

	/**
	 * Returns a raw Collection, so the signature gives callers no element type and they must cast
	 * each element themselves.
	 */
	public Collection searchMemberByCertificateNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public Collection<HealthBenefitClassHistoryVO> getHealthBenefitClassHistoryList(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public Collection<HealthBenefitHistoryVO> getHealthBenefitHistoryList(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public HealthPolicyHistoryVO getPolicyHistory(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public Collection<HealthPlanVO> getHealthPlanListFromHistory(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public Collection<HealthProrationVO> getHealthProrationList(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception;

	public Collection<HealthFloaterMemberVO> getHealthFloaterMemberList(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws Exception;
}
