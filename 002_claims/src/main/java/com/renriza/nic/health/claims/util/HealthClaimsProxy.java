package com.renriza.nic.health.claims.util;

import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.health.claims.dao.HealthClaimsDAO;
import com.renriza.nic.health.claims.factory.HealthClaimsFactory;
import com.renriza.nic.health.claims.service.HealthClaimsService;
import com.renriza.nic.health.claims.service.HealthClaimsServiceFactory;

/**
 * Static accessors for the Health Claims Spring beans and factories. Each call asks the service
 * locator again; nothing is held here.
 */
public class HealthClaimsProxy {
	
	/**
	 * This method returns Health Claims Service Bean.
	 */ 
	public static HealthClaimsService getHealthClaimsService() {
		HealthClaimsService healthClaimsService = (HealthClaimsService) FICServiceLocator.getInstance().getSpringBean(
				"com/firstapex/fic/resource/applicationContext-FIC-HLTH-Claims-web.xml", "HealthClaimsServiceBean");
		return healthClaimsService;
	}

	/**
	 * This method returns Health Claims DAO Bean.
	 */
	public static HealthClaimsDAO getHealthClaimsDAO() {
		HealthClaimsFactory healthClaimsFactory = (HealthClaimsFactory) FactoryProvider.getHealthClaimsFactory();
		// The DAO's context file and bean name come from the claims factory, unlike the service
		// bean, whose context file is fixed.
		HealthClaimsDAO healthClaimsDAO = (HealthClaimsDAO) FICServiceLocator.getInstance().getSpringBean(
				healthClaimsFactory.getDAOSpringContext(), healthClaimsFactory.getHealthClaimsDAO());
		return healthClaimsDAO;
	}

	/**
	 * This method gets the bean with the given id from the Health Claims spring context.
	 * 
	 * @param beanId
	 */
	public static Object getBean(String beanId) {		
		// Uses the same context file as getHealthClaimsService, so any bean id defined there can
		// be fetched this way.
		Object object = FICServiceLocator.getInstance().getSpringBean( "com/firstapex/fic/resource/applicationContext-FIC-HLTH-Claims-web.xml", 
				beanId);
		return object;

	}

	/**
	 * This method returns Health Claims SQL Constants.
	 */
	public static HealthClaimsSQLConstants getHealthClaimsSqlConstants() {
		return (HealthClaimsSQLConstants) ((HealthClaimsFactory) FactoryProvider.getHealthClaimsFactory())
				.getSqlConstants();
	}

	/**
	 * This method returns Health Claims Factory.
	 */
	public static HealthClaimsFactory getHealthClaimsFactory() {
		return (HealthClaimsFactory) FactoryProvider.getHealthClaimsFactory();
	}

	/**
	 * This method returns Health Claims Service Factory.
	 */
	public static HealthClaimsServiceFactory getHealthClaimsServiceFactory() {
		return (HealthClaimsServiceFactory) FactoryProvider.getHealthClaimsServiceFactory();
	}

}
