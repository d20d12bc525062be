/*
 * Stateless session bean that implements NEPDashboardService for both local and remote clients. On
 * each call it fetches a DashboardDAO from NEPDashboardProxy and delegates to it. Transactions are
 * container-managed with SUPPORTS, so each call joins the caller's transaction when one exists and
 * otherwise runs without one. For saves, this means the delete and the insert in the DAO are
 * atomic only if the caller supplies a transaction.
 */
package com.renriza.nic.nep.dashboard.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.renriza.nic.nep.dashboard.dao.DashboardDAO;
import com.renriza.nic.nep.dashboard.utils.NEPDashboardProxy;
import com.renriza.nic.nep.dashboard.vo.WidgetDetailsVO;

import java.util.List;

import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

@Stateless(mappedName = "nicnep/NEPDashboardBean")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
@Remote(NEPDashboardRemote.class)
@Local(NEPDashboardLocal.class)
public class NEPDashboardBean implements NEPDashboardRemote, NEPDashboardLocal {
	

	@Override
	public WidgetDetailsVO getUserDashboardDetails(APXCTXT apexCtx) {

		// The DAO is fetched per call rather than held in a field, which fits a stateless bean
		// with pooled instances.
		DashboardDAO dashboardDAO = NEPDashboardProxy.getDashboardDAO();

		WidgetDetailsVO widgetDetailsVO = null;

		widgetDetailsVO = dashboardDAO.getUserDashboardDetails(apexCtx);

		return widgetDetailsVO;
	}

	@Override
	public WidgetDetailsVO saveUserDashboardDetails(WidgetDetailsVO widgetDetailsVO, APXCTXT apexCtx) {

		DashboardDAO dashboardDAO = NEPDashboardProxy.getDashboardDAO();

		// The DAO sets user_id on this same object before inserting it, so the returned VO carries
		// the caller's web operator id.
		dashboardDAO.saveUserDashboardDetails(widgetDetailsVO, apexCtx);

		// Returns the input object rather than a re-read row, so the returned VO carries no values
		// the database might fill in on insert.
		return widgetDetailsVO;
	}
	
	@Override
	public List getWidgetList(APXCTXT apexCtx) {

		DashboardDAO dashboardDAO = NEPDashboardProxy.getDashboardDAO();
		List widgetlist = dashboardDAO.getWidgetList(apexCtx);
		return widgetlist;
	}

	@Override
	public WidgetDetailsVO getWidgetDetails(WidgetDetailsVO widgetDetailsVO, APXCTXT apexCtx) {
		
		DashboardDAO dashboardDAO = NEPDashboardProxy.getDashboardDAO();
		
		// Returns the object built by the DAO: the found widget row with its attribute list
		// attached.
		widgetDetailsVO = dashboardDAO.getWidgetDetails(widgetDetailsVO, apexCtx);
				
		return widgetDetailsVO;
	}

}
