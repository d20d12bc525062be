/*
 * Fills the plan name and plan group name on a plan summary, then refreshes every member held by
 * that summary through RefreshHealthMemberBO. The summary is kept in a field so that
 * refreshMember, which refreshHealthSummary calls last, can read its members.
 */
package com.renriza.nic.health.uw.bo;

import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.util.HealthUWUtil;

import java.util.Collection;
import java.util.Iterator;

public class RefreshHealthSummaryBO extends RefreshHealthBO {

	private static final long serialVersionUID = -848238710934386929L;
	private transient FICLogger log = FICLogger.getLogger(RefreshHealthBenefitClassBO.class,
			"HEALTH_UW");
	private HealthPlanSummaryVO healthSummaryVO;
	
	public RefreshHealthSummaryBO(HealthPolicyMC healthpolicyMC) {
		super(healthpolicyMC);
	}

	public void refreshHealthSummary(HealthPlanSummaryVO healthPlanSummaryVO) {
		
		// Must be set before refreshMember runs, since that method reads the members from this
		// field.
		healthSummaryVO = healthPlanSummaryVO;
		String auxDescription = "";
		
		// setting for Plan Aux Desc
		auxDescription = HealthUWUtil.getAuxDesc("28", 
				healthPlanSummaryVO.getPlanCode(), 
				apexContext);
				healthSummaryVO.setPlanName(auxDescription);

			// setting for Plan Group Aux Desc.
			auxDescription = HealthUWUtil.getAuxMiscDesc("STPG::", 
					healthPlanSummaryVO.getPlanGroupCode(),
					apexContext);
			healthSummaryVO.setPlanGroupName(auxDescription);
		
		refreshMember();
	}
	
	/**
	 * One member BO from the factory is reused for all members. Each refreshMember call updates
	 * its member in place and catches its own exceptions inside its try, so one failing member
	 * does not stop the others.
	 */
	protected void refreshMember() {
		
		RefreshHealthMemberBO refreshHealthMemberBO = 
				((HealthUWFactory)FactoryProvider.getHealthUWFactory()).getRefreshHealthMemberBO(policyController);
		Collection<HealthMemberVO> healthMemberList = healthSummaryVO.getHealthMemberObjects();
		Iterator<HealthMemberVO> iterator = healthMemberList.iterator();

		while (iterator.hasNext()) {
			HealthMemberVO healthMemberVO = iterator.next();
			refreshHealthMemberBO.refreshMember(healthMemberVO);

		}
		
	}
}
