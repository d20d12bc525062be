/* Stand-in for the FIC claims module class com.firstapex.fic.claims.services.IntegrationProxy: static access to the claims integration service. */
package com.firstapex.fic.claims.services;

public class IntegrationProxy {
	private static final IntegrationService SERVICE = new IntegrationService();

	public static IntegrationService getIntegrationService() {
		return SERVICE;
	}
}
