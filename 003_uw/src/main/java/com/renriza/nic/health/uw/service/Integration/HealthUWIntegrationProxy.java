package com.renriza.nic.health.uw.service.Integration;

import com.firstapex.fic.utils.servicelocator.FICServiceLocator;

/**
 * HealthUW Integration Proxy Class: the integration bean of the health underwriting Spring context.
 */
public class HealthUWIntegrationProxy {

	public static HealthUWIntegrationService getHealthUWIntegrationService() {
		return (HealthUWIntegrationService) FICServiceLocator.getInstance().getSpringBean("com/firstapex/fic/resource/applicationContext-FIC-HLTH-UW-web.xml", "HealthUWIntegrationBean");
	}
}
