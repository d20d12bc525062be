/*
 * Spring context path and bean id for the integration service; the path equals
 * HealthClaimsConstants.ContextID.APP_CTX_WEB.
 */
package com.renriza.nic.health.claims.service;

public class IntegrationConstants {
	public static final String BEANAPPCONTEXT = "com/firstapex/fic/resource/applicationContext-FIC-HLTH-Claims-web.xml";
	public static final String EJB_SPRING_INTEGRATIONBEAN = "HealthClaimsIntegrationBean";
}
