/*
 * Refreshes each part of a health policy by visiting its VOs. Every visit method looks up
 * HealthUWFactory through FactoryProvider, asks it for a new refresh business object bound to the
 * HealthPolicyMC held by the base visitor, and hands that object the visited VO. Plan,
 * plan-history and proration VOs all go to RefreshHealthPlanBO, and member and member-history VOs
 * go to RefreshHealthMemberBO, each through a different refresh method. No refresh object is
 * reused between visits, so nothing carries over from one visit to the next within this class.
 */
package com.renriza.nic.health.uw.factory;

import com.firstapex.fic.utils.framework.FactoryProvider;
import com.renriza.nic.health.uw.bo.RefreshHealthBenefitBO;
import com.renriza.nic.health.uw.bo.RefreshHealthBenefitClassBO;
import com.renriza.nic.health.uw.bo.RefreshHealthMemberBO;
import com.renriza.nic.health.uw.bo.RefreshHealthMemberBenefitBO;
import com.renriza.nic.health.uw.bo.RefreshHealthPlanBO;
import com.renriza.nic.health.uw.bo.RefreshHealthPolicyBO;
import com.renriza.nic.health.uw.bo.RefreshHealthSummaryBO;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyKey;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.service.vo.HealthProrationVO;

public class RefreshPolicyObjectVisitor extends AbstractPolicyObjectVisitor {

	
	/**
	 * The controller goes to the base constructor, and every visit reads it back as
	 * healthPolicyMC. As a result, all refresh objects made by one visitor share that controller.
	 */
	public RefreshPolicyObjectVisitor(HealthPolicyMC healthPolicyMC){
		super(healthPolicyMC);
	}

	/**
	 * Which visit overload runs is fixed by the argument's compile-time type, as with any Java
	 * overload.
	 */
	public void visit(HealthPolicyVO healthPolicyVO) {
		HealthUWFactory healthUWFactory = (HealthUWFactory) FactoryProvider.getHealthUWFactory();
		// The policy VO is given twice: to the refresh object's constructor and to refreshPolicy.
		// The other visits pass their VO only to the refresh call.
		RefreshHealthPolicyBO healthRefreshBO = healthUWFactory.getRefreshHealthPolicyBO(healthPolicyMC, healthPolicyVO);
		healthRefreshBO.refreshPolicy(healthPolicyVO);
	}

	public void visit(HealthMemberVO healthMemberVO) {
		HealthUWFactory healthUWFactory = (HealthUWFactory) FactoryProvider.getHealthUWFactory();
		RefreshHealthMemberBO healthRefreshBO = healthUWFactory.getRefreshHealthMemberBO(healthPolicyMC);
		healthRefreshBO.refreshMember(healthMemberVO);
	}

	public void visit(HealthPlanVO healthPlanVO) {
		HealthUWFactory healthUWFactory = (HealthUWFactory) FactoryProvider.getHealthUWFactory();
		RefreshHealthPlanBO healthPlanRefreshBO = healthUWFactory.getRefreshHealthPlanBO(healthPolicyMC);
		healthPlanRefreshBO.refreshPlan(healthPlanVO);

	}

	/**
	 * Visiting a policy key does nothing, so key objects are passed over during a refresh.
	 */
	public void visit(HealthPolicyKey healthPolicyKey) {

	}
    public void visit(HealthBenefitClassVO benefitClassVO){
    	HealthUWFactory healthUWFactory = (HealthUWFactory) FactoryProvider.getHealthUWFactory();
		RefreshHealthBenefitClassBO healthCOBRefreshBO = healthUWFactory.getRefreshHealthBenefitClassBO(healthPolicyMC);
		healthCOBRefreshBO.refreshBenefitClass(benefitClassVO);    	
    }
    public void visit(HealthBenefitVO benefitVO){
    	
    	HealthUWFactory healthUWFactory = (HealthUWFactory) FactoryProvider.getHealthUWFactory();
		RefreshHealthBenefitBO healthPlanRefreshBO = healthUWFactory.getRefreshHealthBenefitBO(healthPolicyMC);
		 healthPlanRefreshBO.refreshBenefit(benefitVO);    	
    }

	/**
	 * The plan summary VO goes to the summary refresh object, not the plan one.
	 */
	public void visit(HealthPlanSummaryVO healthPlanSummaryVO) {
    	HealthUWFactory healthUWFactory = (HealthUWFactory) FactoryProvider.getHealthUWFactory();
		RefreshHealthSummaryBO healthSummaryRefreshBO = healthUWFactory.getRefreshHealthSummaryBO(healthPolicyMC);
		healthSummaryRefreshBO.refreshHealthSummary(healthPlanSummaryVO);		
	}

	/**
	 * Plan history reuses the RefreshHealthPlanBO type, with a new instance per visit, through
	 * refreshPlanHistory.
	 */
	@Override
	public void visit(HealthPlanHistoryVO healthPlanHistoryVO) {
    	HealthUWFactory healthUWFactory = (HealthUWFactory) FactoryProvider.getHealthUWFactory();
		RefreshHealthPlanBO healthPlanRefreshBO = healthUWFactory.getRefreshHealthPlanBO(healthPolicyMC);
		 healthPlanRefreshBO.refreshPlanHistory(healthPlanHistoryVO);			
	}

	@Override
	public void visit(HealthMemberHistoryVO healthMemberHistoryVO) {
		HealthUWFactory healthUWFactory = (HealthUWFactory) FactoryProvider.getHealthUWFactory();
		RefreshHealthMemberBO healthRefreshBO = healthUWFactory.getRefreshHealthMemberBO(healthPolicyMC);
		healthRefreshBO.refreshMemberHistory(healthMemberHistoryVO);		
	}

	@Override
	public void visit(HealthMemberBenefitVO healthMemberBenefitVO) {
		HealthUWFactory healthUWFactory = (HealthUWFactory) FactoryProvider.getHealthUWFactory();
		RefreshHealthMemberBenefitBO healthRefreshMemberBenrfitBO = healthUWFactory.getRefreshHealthMemberBenefitBO(healthPolicyMC);
		healthRefreshMemberBenrfitBO.refreshMemberBenefit(healthMemberBenefitVO);		
		
	}

	/**
	 * Proration data is refreshed by the plan refresh object rather than by a class of its own.
	 */
	@Override
	public void visit(HealthProrationVO prorationVO) {
		HealthUWFactory healthUWFactory = (HealthUWFactory) FactoryProvider.getHealthUWFactory();
		RefreshHealthPlanBO healthPlanRefreshBO = healthUWFactory.getRefreshHealthPlanBO(healthPolicyMC);
		healthPlanRefreshBO.refreshHealthProration(prorationVO);		
	}
}
