/*
 * Client-side entry to the dashboard service. On every call, each method looks up an
 * NEPDashboardService through NEPDashboardProxy, forwards its arguments unchanged and returns the
 * service's result. It keeps no state beyond a logger. Each method declares throws Exception, so
 * lookup or service failures reach the caller.
 */
package com.renriza.nic.nep.dashboard.delegate;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.nep.dashboard.ejb.NEPDashboardService;
import com.renriza.nic.nep.dashboard.utils.NEPDashboardProxy;
import com.renriza.nic.nep.dashboard.vo.WidgetDetailsVO;

import java.util.List;

public class DashboardDelegate {

	protected FICLogger log = FICLogger.getLogger(DashboardDelegate.class);

	public WidgetDetailsVO getUserDashboardDetails(APXCTXT apexCtx) throws Exception {

		NEPDashboardService nepDashboardService = NEPDashboardProxy.getNEPDashboardService();

		// This new instance is discarded at once; the method returns only what the service gives
		// back, which may be null.
		WidgetDetailsVO widgetDetailsVO = new WidgetDetailsVO();

		widgetDetailsVO = nepDashboardService.getUserDashboardDetails(apexCtx);

		return widgetDetailsVO;
	}

	public WidgetDetailsVO saveUserDashboardDetails(WidgetDetailsVO widgetDetailsVO, APXCTXT apexCtx) throws Exception {

		NEPDashboardService nepDashboardService = NEPDashboardProxy.getNEPDashboardService();

		// The caller gets the service's return value, not its own argument, so it should use the
		// returned object.
		widgetDetailsVO = nepDashboardService.saveUserDashboardDetails(widgetDetailsVO, apexCtx);

		return widgetDetailsVO;
	}
	
	public List getWidgetList(APXCTXT apxctxt) throws Exception {

		List widgetlist = null;
		NEPDashboardService nepDashboardService = NEPDashboardProxy.getNEPDashboardService();
		// The list elements are passed through as the service built them; the delegate does not
		// inspect them.
		widgetlist = nepDashboardService.getWidgetList(apxctxt);

		return widgetlist;
	}

	public WidgetDetailsVO getWidgetDetails(WidgetDetailsVO widgetDetailsVO,APXCTXT apxctxt) throws Exception {
		
		NEPDashboardService nepDashboardService = NEPDashboardProxy.getNEPDashboardService();
		// The same VO reference is sent as criteria and then replaced by the service's result.
		widgetDetailsVO = nepDashboardService.getWidgetDetails(widgetDetailsVO,apxctxt);
		
		return widgetDetailsVO;
	}
}
