/*
 * Holds the statement ids that DashboardDAOImpl passes to its inherited find, insert and delete
 * calls: one id for each dashboard query, insert or delete.
 */
package com.renriza.nic.nep.dashboard.dao;

public class DashboardSqlConstants {
	
	public static String GETUSERDASHBOARDJSON		=	"Dashboard.getUserDashboardJson";

	public static String INSERTUSERDASHBOARDJSON	=	"Dashboard.insertUserDashboardJson";
	
	public static String GET_WIDGET_LIST			=	"Dashboard.getWidgetList";
	
	public static String GETWIDGETDETAILS			=	"Dashboard.getWidgetDetails";
	
	public static String GETWIDGETATTRLIST          =       	"Dashboard.getWidgetAttrList";
	
	/**
	 * saveUserDashboardDetails runs this statement before INSERTUSERDASHBOARDJSON, keyed by the
	 * same web operator id.
	 */
	public static String DELETEUSERDASHBOARDJSON	=	"Dashboard.deleteUserDashboardJson";

	
}
