/*
 * Base builder that returns empty value objects from the health claims service factory. The
 * filter-taking buildVO ignores its argument here, so subclasses override it to fill the claim.
 * They use the controller set through setController and the shared healthClaimVO field.
 */
package com.renriza.nic.health.claims.factory;

import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.claims.controller.HealthClaimMC;
import com.renriza.nic.health.claims.exception.NoMemberFoundException;
import com.renriza.nic.health.claims.service.HealthClaimsServiceFactory;
import com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;
import com.renriza.nic.health.claims.service.vo.PatientVO;

public class AbstractClaimObjectBuilder {

	protected transient FICLogger log = FICLogger.getLogger(getClass()
			.getName(), "HEALTH_CLM");

	protected HealthClaimMC claimController;

	public void setController(HealthClaimMC claimController) {
		this.claimController = claimController;
	}

	/**
	 * Holds the claim a subclass is building, so its helper steps can add to it after buildVO has
	 * assigned it.
	 */
	protected HealthClaimVO healthClaimVO;

	public PatientVO buildVO() {
		HealthClaimsServiceFactory healthClaimsServiceFactory = (HealthClaimsServiceFactory) FactoryProvider
				.getHealthClaimsServiceFactory();
		return healthClaimsServiceFactory.getPatientVO();
	}

	public HealthClaimVO buildVO(HealthClaimFilterVO healthClaimFilterVO)
			throws NoMemberFoundException {
		HealthClaimsServiceFactory healthClaimsServiceFactory = (HealthClaimsServiceFactory) FactoryProvider
				.getHealthClaimsServiceFactory();
		return healthClaimsServiceFactory.getHealthClaimVO();
	}
}
