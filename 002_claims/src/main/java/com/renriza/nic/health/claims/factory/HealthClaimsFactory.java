/*
 * Central factory for the claims module: it names the DAO Spring context and DAO bean id, and it
 * creates a new business object, controller, helper or builder on each call. Business objects
 * built with a HealthClaimMC share that controller, and builders and visitors use this to pass
 * their controller on to the work they delegate. Callers reach the factory through FactoryProvider
 * and cast it to this type.
 */
package com.renriza.nic.health.claims.factory;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.batchframework.BatchControllerFactory;
import com.firstapex.fic.utils.framework.AbstractFactory;
import com.firstapex.fic.utils.framework.SqlConstants;
import com.renriza.nic.health.claims.bo.HealthClaimBO;
import com.renriza.nic.health.claims.bo.PatientBO;
import com.renriza.nic.health.claims.bo.RefreshHealthClaimBO;
import com.renriza.nic.health.claims.bo.RefreshHealthPatientBO;
import com.renriza.nic.health.claims.controller.HealthClaimMC;
import com.renriza.nic.health.claims.service.HealthClaimsConstants;
import com.renriza.nic.health.claims.service.vo.PatientVO;
import com.renriza.nic.health.claims.util.HealthBusinessUtil;
import com.renriza.nic.health.claims.util.HealthClaimsProxy;
import com.renriza.nic.health.claims.util.HealthClaimsSQLConstants;

public class HealthClaimsFactory implements AbstractFactory {

	public String getDAOSpringContext() {
		return HealthClaimsConstants.ContextID.APP_CTX_DAO;
	}

	public String getHealthClaimsDAO() {
		return HealthClaimsConstants.ContextID.HEALTH_CLM_DAO_ID;
	}

	/**
	 * Returns null, as getErrorVO does, so callers get neither a batch factory nor an error VO
	 * from this factory.
	 */
	public BatchControllerFactory getBatchControllerFactory() {
		return null;
	}

	public ErrorVO getErrorVO() {
		return null;
	}

	public SqlConstants getSqlConstants() {
		return new HealthClaimsSQLConstants();
	}

	public HealthClaimBO getHealthClaimBO() {
		return new HealthClaimBO();
	}

	public HealthClaimBO getHealthClaimBO(HealthClaimMC claimController) {
		return new HealthClaimBO(claimController);
	}

	public PatientBO getPatientBO() {
		return new PatientBO();
	}

	public PatientBO getPatientBO(HealthClaimMC claimController) {
		return new PatientBO(claimController);
	}

	public HealthClaimMC getHealthClaimMC() {
		return new HealthClaimMC();
	}

	public HealthClaimMC getHealthClaimMC(APXCTXT inApxctxt) {
		return new HealthClaimMC(inApxctxt);
	}

	public HealthBusinessUtil getHealthBusinessUtil() {
		return new HealthBusinessUtil();
	}

	public HealthClaimsProxy getHealthClaimsProxy() {
		return new HealthClaimsProxy();
	}

	/**
	 * Maps a builder flag to a new builder. Only HealthClaimsConstants.PREAUTH_BUILDER (1) is
	 * matched, so a flag of 2, for example, falls to the empty default and null is returned.
	 */
	public AbstractClaimObjectBuilder createObjectBuilder(final byte flag) {
		AbstractClaimObjectBuilder abstractObjectBuilder = null;
		switch (flag) {
		case HealthClaimsConstants.PREAUTH_BUILDER:
			abstractObjectBuilder = new PreAuthObjectBuilder();
			break;

		default:
		}
		return abstractObjectBuilder;
	}

	/**
	 * RefreshClaimObjectVisitor passes the same patient VO to this constructor and then again to
	 * refreshPatient.
	 */
	public RefreshHealthPatientBO getRefreshHealthPatientBO(
			HealthClaimMC healthClaimMC, PatientVO patientVO) {
		return new RefreshHealthPatientBO(healthClaimMC, patientVO);
	}

	public RefreshHealthClaimBO getRefreshHealthClaimBO(
			HealthClaimMC healthClaimMC) {
		return new RefreshHealthClaimBO(healthClaimMC);
	}

}
