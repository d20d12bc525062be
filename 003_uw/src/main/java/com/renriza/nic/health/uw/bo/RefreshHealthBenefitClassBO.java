/*
 * Fills display names on a benefit class, then on each of its benefits. refreshBenefitClass stores
 * the class and looks up plan, benefit class, plan group and class type descriptions. It then
 * hands every benefit to a RefreshHealthBenefitBO built by the factory with the same controller.
 */
package com.renriza.nic.health.uw.bo;

import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.util.HealthUWUtil;

import java.util.Collection;

public class RefreshHealthBenefitClassBO extends RefreshHealthBO {

	private static final long serialVersionUID = 3654553372838338545L;
	private HealthBenefitClassVO healthBenefitClassVO;
	private transient FICLogger log = FICLogger.getLogger(RefreshHealthBenefitClassBO.class, "HEALTH_UW");

	/**
	 * Instantiates a new refresh health benefit class BO.
	 *
	 * @param healthpolicyMC
	 *            the health policy MC
	 */
	public RefreshHealthBenefitClassBO(HealthPolicyMC healthpolicyMC) {
		super(healthpolicyMC);
	}

	/**
	 * Fills in the descriptions of the benefit class and its benefits.
	 *
	 * @param benefitClassVO
	 *            the benefit class vo
	 */
	public void refreshBenefitClass(HealthBenefitClassVO benefitClassVO) {
		log.debug("--> refreshBenefitClass :: " + this.apexContext.getWebOprId());
		// The class must be stored first, because refreshBenefit reads this field rather than
		// taking a parameter.
		this.healthBenefitClassVO = benefitClassVO;

		String auxDescription = "";
		auxDescription = HealthUWUtil.getAuxDesc("28", healthBenefitClassVO.getPlanCode(),
				apexContext);
		healthBenefitClassVO.setPlanName(auxDescription);

		auxDescription = HealthUWUtil.getAuxDesc("29", healthBenefitClassVO.getBenefitClassCode(),
				apexContext);
		healthBenefitClassVO.setBenefitClassDesc(auxDescription);

		auxDescription = HealthUWUtil.getAuxMiscDesc("STPG::", healthBenefitClassVO.getPlanGroupCode(), apexContext);
		healthBenefitClassVO.setPlanGroupName(auxDescription);

		auxDescription = HealthUWUtil.getAuxMiscDesc("COBT::", healthBenefitClassVO.getBenefitClassType(), apexContext);
		healthBenefitClassVO.setBenefitClassTypeDesc(auxDescription);

		// Runs after the class's own fields are set; the benefits' descriptions are looked up
		// separately, not copied from the class.
		refreshBenefit();

		log.debug("<-- refreshBenefitClass :: " + this.apexContext.getWebOprId());
	}

	/**
	 * Refreshes the benefits of the benefit class.
	 */
	protected void refreshBenefit() {
		log.debug("--> refreshBenefit :: " + this.apexContext.getWebOprId());

		RefreshHealthBenefitBO refreshHealthBenefitBO;
		// One benefit refresher is made per call and reused for every benefit; it is obtained even
		// when the list is empty.
		refreshHealthBenefitBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getRefreshHealthBenefitBO(policyController);

		// Calling this before refreshBenefitClass has stored a class leaves the field null and
		// throws; an empty benefit list just skips the loop.
		Collection<HealthBenefitVO> healthBenefitList = healthBenefitClassVO.getBenefitObjects();

		if (!healthBenefitList.isEmpty()) {
			for (HealthBenefitVO healthBenefitVO : healthBenefitList) {
				refreshHealthBenefitBO.refreshBenefit(healthBenefitVO);
			}
		}

		log.debug("<-- refreshBenefit :: " + this.apexContext.getWebOprId());
	}

}
