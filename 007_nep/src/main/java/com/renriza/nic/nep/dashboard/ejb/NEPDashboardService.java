/*
 * Shared business contract of the dashboard bean, inherited by both the local and the remote
 * views. The delegate calls it through NEPDashboardProxy without knowing which view it holds.
 */
package com.renriza.nic.nep.dashboard.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.renriza.nic.nep.dashboard.vo.WidgetDetailsVO;

import java.util.List;

public interface NEPDashboardService {

    public WidgetDetailsVO getUserDashboardDetails(APXCTXT apexCtx);
    /**
     * Returns the saved VO so a remote caller gets back the object as stored, including the user
     * id.
     */
    public WidgetDetailsVO saveUserDashboardDetails(WidgetDetailsVO widgetDetailsVO, APXCTXT apexCtx);
    public List getWidgetList(APXCTXT apexCtx);
    public WidgetDetailsVO getWidgetDetails(WidgetDetailsVO widgetDetailsVO, APXCTXT apexCtx);
}
