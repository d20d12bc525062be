/*
 * Refresh visitor: visiting a claim or a patient gets a new refresh business object from
 * HealthClaimsFactory, bound to the stored controller, and passes the refresh to it.
 */
package com.renriza.nic.health.claims.factory;

import com.firstapex.fic.utils.framework.FactoryProvider;
import com.renriza.nic.health.claims.bo.RefreshHealthClaimBO;
import com.renriza.nic.health.claims.bo.RefreshHealthPatientBO;
import com.renriza.nic.health.claims.controller.HealthClaimMC;
import com.renriza.nic.health.claims.service.vo.HealthClaimKey;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;
import com.renriza.nic.health.claims.service.vo.PatientVO;

public class RefreshClaimObjectVisitor extends AbstractClaimObjectVisitor {

	public RefreshClaimObjectVisitor(final HealthClaimMC healthClaimMC) {
		super(healthClaimMC);
	}

	@Override
	public void visit(final HealthClaimVO healthClaimVO) {

		final HealthClaimsFactory healthClaimsFactory = (HealthClaimsFactory) FactoryProvider
				.getHealthClaimsFactory();
		final RefreshHealthClaimBO refreshHealthClaimBO = healthClaimsFactory
				.getRefreshHealthClaimBO(healthClaimMC);
		refreshHealthClaimBO.refreshHealthClaim(healthClaimVO);
	}

	@Override
	public void visit(final PatientVO patientVO) {
		// Each visit creates its own refresh business object, so no refresh state carries over
		// from one visit to the next.
		final HealthClaimsFactory healthClaimsFactory = (HealthClaimsFactory) FactoryProvider
				.getHealthClaimsFactory();
		final RefreshHealthPatientBO patientRefreshBO = healthClaimsFactory
				.getRefreshHealthPatientBO(healthClaimMC, patientVO);
		patientRefreshBO.refreshPatient(patientVO);
	}

	/**
	 * The body is empty, so visiting a HealthClaimKey refreshes nothing.
	 */
	@Override
	public void visit(HealthClaimKey healthClaimKey) {

	}

}
