/*
 * Fills the display names on a single health benefit value object by looking up its plan, plan
 * group, benefit class, benefit and sub-group codes through HealthUWUtil with the inherited
 * context.
 */
package com.renriza.nic.health.uw.bo;

import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.util.HealthUWUtil;

public class RefreshHealthBenefitBO extends RefreshHealthBO {

	private HealthBenefitVO healthBenefitVO;
	private transient FICLogger log = FICLogger.getLogger(RefreshHealthBenefitBO.class, "HEALTH_UW");

	private static final long serialVersionUID = 7204506633546454118L;

	/**
	 * Instantiates a new refresh health benefit BO.
	 *
	 * @param healthpolicyMC
	 *            the health policy MC
	 */
	public RefreshHealthBenefitBO(HealthPolicyMC healthpolicyMC) {
		super(healthpolicyMC);
	}

	/**
	 * Fills in the descriptions of the benefit.
	 *
	 * @param benefitVO
	 *            the benefit vo
	 */
	public void refreshBenefit(HealthBenefitVO benefitVO) {
		// The context from the constructor is dereferenced here, so an instance without one fails
		// before any lookup.
		log.debug("--> refreshBenefit :: " + this.apexContext.getWebOprId());
		// The benefit is kept in a field and edited in place; nothing is returned.
		this.healthBenefitVO = benefitVO;

		String auxDescription = "";

		auxDescription = HealthUWUtil.getAuxDesc("28", healthBenefitVO.getPlanCode(),
				apexContext);
		healthBenefitVO.setPlanName(auxDescription);

		auxDescription = HealthUWUtil.getAuxMiscDesc("STPG::", healthBenefitVO.getPlanGroupCode(), apexContext);
		healthBenefitVO.setPlanGroupName(auxDescription);

		auxDescription = HealthUWUtil.getAuxDesc("29",
				healthBenefitVO.getBenefitClassCode(), apexContext);
		healthBenefitVO.setBenefitClassDesc(auxDescription);

		auxDescription = HealthUWUtil.getAuxDesc("10", healthBenefitVO.getBenefitCode(),
				apexContext);
		healthBenefitVO.setBenefitName(auxDescription);
		
		//Sets Description if blank
		if(FICStringUtils.isNullOrEmpty(healthBenefitVO.getSubGroupDesc())){
			// The sub-group description is looked up only when null or empty, so a description
			// already on the benefit is never overwritten.
			auxDescription = HealthUWUtil.getAuxMiscDesc("HCVD::", healthBenefitVO.getSubGroupCode(), apexContext);
			healthBenefitVO.setSubGroupDesc(auxDescription);
		}

		log.debug("<-- refreshBenefit :: " + this.apexContext.getWebOprId());
	}

}
