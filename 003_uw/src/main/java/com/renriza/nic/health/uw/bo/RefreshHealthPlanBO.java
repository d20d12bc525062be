/*
 * Fills plan, plan group and member basis descriptions on health plans and plan history records,
 * and ward type descriptions on proration records. refreshPlan stores the plan in a field, sets
 * its descriptions and then calls refreshBenefitClass, which reads that field to refresh each
 * benefit class through a factory-supplied BO. None of these methods catch exceptions, so lookup
 * failures reach the caller.
 */
package com.renriza.nic.health.uw.bo;

import com.firstapex.fic.utils.framework.FactoryProvider;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthProrationVO;
import com.renriza.nic.health.uw.util.HealthUWUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public class RefreshHealthPlanBO extends RefreshHealthBO implements Serializable {

	private static final long serialVersionUID = -7810528197670132604L;
	/**
	 * Set by refreshPlan and read by refreshBenefitClass, so it must be set before
	 * refreshBenefitClass runs.
	 */
	protected HealthPlanVO healthPlanVO;
	
	public RefreshHealthPlanBO(HealthPolicyMC healthPolicyMC) {
		super(healthPolicyMC);
	}
	
	public void refreshPlan(HealthPlanVO healthPlanVO) {
		
		this.healthPlanVO = healthPlanVO;
		
		String auxDescription = HealthUWUtil.getAuxDesc("28", 
				healthPlanVO.getPlanCode(), 
				apexContext);
		healthPlanVO.setPlanName(auxDescription);
		
		auxDescription = HealthUWUtil.getAuxMiscDesc("STPG::",
				healthPlanVO.getPlanGroupCode(), apexContext);
		healthPlanVO.setPlanGroupName(auxDescription);
		
		auxDescription = HealthUWUtil.getAuxMiscDesc("HLMB::", healthPlanVO.getMemberBasisCode(),
				apexContext);
		healthPlanVO.setMemberBasisDesc(auxDescription);
		
		// Benefit Class
		refreshBenefitClass();
	}
	
	/**
	 * Each benefit class of the stored plan is refreshed in place by a benefit class BO obtained
	 * for the same controller.
	 */
	protected void refreshBenefitClass() {
		
		RefreshHealthBenefitClassBO refreshHealthBenefitClassBO = 
						((HealthUWFactory)FactoryProvider.getHealthUWFactory()).getRefreshHealthBenefitClassBO(policyController);
		
		Collection<HealthBenefitClassVO> healthBenefitClassList = healthPlanVO.getBenefitClassObjects();
		
		Iterator<HealthBenefitClassVO> iterator = healthBenefitClassList.iterator();
		while (iterator.hasNext()) {
			HealthBenefitClassVO healthBenefitClassVO = iterator.next();
			refreshHealthBenefitClassBO.refreshBenefitClass(healthBenefitClassVO);
		}
	}

	/**
	 * Repeats refreshPlan's three lookups on a history record but leaves the stored plan and its
	 * benefit classes untouched.
	 */
	public void refreshPlanHistory(HealthPlanHistoryVO healthPlanHistoryVO) {
		
		String auxDescription = HealthUWUtil.getAuxDesc("28", 
				healthPlanHistoryVO.getPlanCode(), 
				apexContext);
		healthPlanHistoryVO.setPlanName(auxDescription);
		
		auxDescription = HealthUWUtil.getAuxMiscDesc("STPG::",
				healthPlanHistoryVO.getPlanGroupCode(), apexContext);
		healthPlanHistoryVO.setPlanGroupName(auxDescription);
		
		auxDescription = HealthUWUtil.getAuxMiscDesc("HLMB::", healthPlanHistoryVO.getMemberBasisCode(),
				apexContext);
		healthPlanHistoryVO.setMemberBasisDesc(auxDescription);
	}

	public void refreshHealthProration(HealthProrationVO prorationVO) {
		
		// Ward type descriptions here come from the HWTC:: lookup, not the WARD:: lookup the
		// member BO uses.
		String auxDescription = HealthUWUtil.getAuxMiscDesc("HWTC::", prorationVO.getWardTypeCode(),
				apexContext);
		prorationVO.setWardTypeDesc(auxDescription);
	}

}
