/*
 * Declares the data-access operations for per-user dashboard records and for widget definitions;
 * every method takes the caller's APXCTXT context. The generic query, insert and delete methods
 * come from ApexBaseDAO.
 */
package com.renriza.nic.nep.dashboard.dao;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.dao.ApexBaseDAO;
import com.renriza.nic.nep.dashboard.vo.WidgetDetailsVO;

import java.util.List;

public interface DashboardDAO extends ApexBaseDAO {
	
	public WidgetDetailsVO getUserDashboardDetails(APXCTXT apexCtx);
	
	public void saveUserDashboardDetails(WidgetDetailsVO widgetDetailsVO,APXCTXT apexCtx);
	
	public List getWidgetList(APXCTXT apexCtx);
	
	public WidgetDetailsVO getWidgetDetails(WidgetDetailsVO widgetDetailsVO,APXCTXT apexCtx);

		
}
