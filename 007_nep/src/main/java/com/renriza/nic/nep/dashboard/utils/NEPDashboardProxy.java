package com.renriza.nic.nep.dashboard.utils;

import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.nep.dashboard.dao.DashboardDAO;
import com.renriza.nic.nep.dashboard.ejb.NEPDashboardService;

/**
 * Static lookups of the dashboard service and DAO beans.
 */
public class NEPDashboardProxy {

	/** This method looks up the dashboard service bean through the service locator
	 *  
	 * @return NEPDashboardService
	 */
	public static NEPDashboardService getNEPDashboardService(){
		NEPDashboardService oNEPDashboardService=null;
		 // The cast throws if the bean named NEPDashboardService is of another type.
		 oNEPDashboardService = (NEPDashboardService)
			FICServiceLocator.getInstance().getSpringBean(DashboardConstants.APP_CTX_WEB,DashboardConstants.EJB_IdM);
		return oNEPDashboardService;
	}
	
	/** This method looks up the dashboard DAO bean through the service locator
	 *  
	 * @return DashboardDAO
	 */
	public static DashboardDAO getDashboardDAO(){
		DashboardDAO dashboardDAO=null;
		// The DAO comes from the DAO context, not the web context.
		dashboardDAO = (DashboardDAO)
			FICServiceLocator.getInstance().getSpringBean(DashboardConstants.APP_CTX_DAO,DashboardConstants.DAO_IdM);
		return dashboardDAO;
	}
	
}
