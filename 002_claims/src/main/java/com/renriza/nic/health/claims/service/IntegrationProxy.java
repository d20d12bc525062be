/*
 * On each call, looks up the integration service bean from the web Spring context through
 * FICServiceLocator and casts it. The cast fails with ClassCastException if the bean is not an
 * IntegrationService.
 */
package com.renriza.nic.health.claims.service;

import com.firstapex.fic.utils.servicelocator.FICServiceLocator;

public class IntegrationProxy {
	public static IntegrationService getIntegrationService() {
		IntegrationService oIntegrationService = (IntegrationService) FICServiceLocator
				.getInstance().getSpringBean(
						IntegrationConstants.BEANAPPCONTEXT,
						IntegrationConstants.EJB_SPRING_INTEGRATIONBEAN);
		return oIntegrationService;
	}

}
