/*
 * Static entry points for health underwriting beans. The service, the refresh service and any
 * named bean are resolved from one fixed web application context file through FICServiceLocator.
 * The DAO takes both its context and bean name from the health UW factory supplied by
 * FactoryProvider, and the SQL constants and factory come straight from it. Each call performs a
 * new lookup; nothing is cached here.
 */
package com.renriza.nic.health.uw.util;

import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.health.uw.dao.HealthUWDAO;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.service.HealthUWRefreshService;
import com.renriza.nic.health.uw.service.HealthUWService;

/**
 * HealthUW Proxy Class....
 */
public class HealthUWProxy{

    public static HealthUWService getHealthUWService() {
        return (HealthUWService) FICServiceLocator.getInstance().getSpringBean("com/firstapex/fic/resource/applicationContext-FIC-HLTH-UW-web.xml", "HealthUWServiceBean");
    }


    /**
     * The context path and bean ID both come from the factory, so the DAO is chosen by factory
     * configuration rather than by the fixed web context path used elsewhere in this class.
     */
    public static HealthUWDAO getHealthUWDAO() {
        HealthUWFactory healthUWFactory = (HealthUWFactory) FactoryProvider.getHealthUWFactory();
        return (HealthUWDAO) FICServiceLocator.getInstance().getSpringBean(healthUWFactory.getDAOSpringContext(), healthUWFactory.getHealthUWDAO());
    }

    /**
     * Looks up any bean ID in the web context file and returns it uncast, leaving the type check
     * to the caller.
     */
    public static Object getBean(String beanId) {
        return FICServiceLocator.getInstance().getSpringBean("com/firstapex/fic/resource/applicationContext-FIC-HLTH-UW-web.xml", beanId);
    }

    public static HealthUWSQLConstants getHealthUWSqlConstants() {
        return (HealthUWSQLConstants) ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getSqlConstants();
    }
    
    public static HealthUWFactory getHealthUWFactory() {
        return (HealthUWFactory) FactoryProvider.getHealthUWFactory();
    }

	public static HealthUWRefreshService getHealthUWRefreshService() {
		return (HealthUWRefreshService) FICServiceLocator.getInstance().getSpringBean("com/firstapex/fic/resource/applicationContext-FIC-HLTH-UW-web.xml",
				"HealthUWRefreshBean");
	}
}
