package com.renriza.nic.nep.dashboard.utils;

/**
 * @desc This class holds the constants for the dashboard module 
 */
public class DashboardConstants {

	
	 /**
	  * Spring context holding the service bean that EJB_IdM names.
	  */
	 public static final String APP_CTX_WEB = "com/firstapex/fic/resource/applicationContext-NEP-web.xml";
	 /**
	  * Spring context holding the DAO bean that DAO_IdM names.
	  */
	 public static final String APP_CTX_DAO = "com/firstapex/fic/resource/applicationContext-NEP.xml";
	 
	 public static final String EJB_IdM="NEPService";
	 public static final String DAO_IdM="DashboardDAO";
	 
	 public static final String DASHBOARD="DASHBOARD";
	
}
