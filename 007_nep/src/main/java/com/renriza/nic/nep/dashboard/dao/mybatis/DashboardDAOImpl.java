/*
 * Runs the dashboard statements named in DashboardSqlConstants through the inherited findRow,
 * findAll, insert and delete methods, keying each query on values taken from APXCTXT. Dashboard
 * records are keyed by the web operator id. Widget lists are keyed by the operator group. Widget
 * details come from two queries: first the widget row, then its attribute list.
 */
package com.renriza.nic.nep.dashboard.dao.mybatis;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.nep.dashboard.dao.DashboardDAO;
import com.renriza.nic.nep.dashboard.dao.DashboardSqlConstants;
import com.renriza.nic.nep.dashboard.vo.WidgetDetailsVO;

import java.util.List;

public class DashboardDAOImpl extends ApexBaseDAOImpl implements DashboardDAO {

	private FICLogger log = FICLogger.getLogger(this.getClass());
	
	/**
	 * This instance only reaches the static statement ids; it holds no state of its own.
	 */
	DashboardSqlConstants dashboardSqlConstants = new DashboardSqlConstants();
	
	public DashboardDAOImpl() {
	}

	@Override
	public WidgetDetailsVO getUserDashboardDetails(APXCTXT apexCtx) {
		
		// Looks up the single dashboard row for the caller's web operator id and casts it to
		// WidgetDetailsVO.
		WidgetDetailsVO widgetDetailsVO = (WidgetDetailsVO) findRow(this.dashboardSqlConstants.GETUSERDASHBOARDJSON,
				apexCtx.getWebOprId());
		return widgetDetailsVO;
	}

	@Override
	public void saveUserDashboardDetails(WidgetDetailsVO widgetDetailsVO, APXCTXT apexCtx) {
				
		// Overwrites any user_id sent by the client, so the row is always stored under the
		// caller's own web operator id.
		widgetDetailsVO.setUser_id(apexCtx.getWebOprId());
		// replace the user's stored dashboard: drop the old row, then insert the new one
		delete(this.dashboardSqlConstants.DELETEUSERDASHBOARDJSON, apexCtx.getWebOprId());
		insert(this.dashboardSqlConstants.INSERTUSERDASHBOARDJSON, widgetDetailsVO);		
	}
	
	@Override
	public List getWidgetList(APXCTXT apexCtx){
		
		List widgetlist=null;
		
		// The widget list is chosen by operator group, not by user, so all users in one group get
		// the same list.
		widgetlist = findAll(this.dashboardSqlConstants.GET_WIDGET_LIST, apexCtx.getOprGroup());
				
		return widgetlist;
		
		
	}
	
	@Override
	public WidgetDetailsVO getWidgetDetails(WidgetDetailsVO widgetDetailsVO,APXCTXT apexCtx) {
		
		// The passed VO serves as the lookup criteria and is then replaced by the row that was
		// found.
		widgetDetailsVO =  (WidgetDetailsVO) findRow(this.dashboardSqlConstants.GETWIDGETDETAILS, widgetDetailsVO);
		
		List widgetAttributeVOList=null;
		
		// The attribute query is keyed by the widget_id of the row just found, not by the caller's
		// input.
		widgetAttributeVOList = findAll(this.dashboardSqlConstants.GETWIDGETATTRLIST, widgetDetailsVO.getWidget_id());
				
		widgetDetailsVO.setWidgetAttributeList(widgetAttributeVOList);
		
		return widgetDetailsVO;
	}
}
