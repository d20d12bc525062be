/*
 * Builds a new health policy value object from an init VO. The init VO chooses which object
 * builder the health underwriting factory creates. The builder then builds the policy with this
 * controller attached, and a refresh visitor walks the result before it is returned. The three
 * setup exceptions declared on buildVO are not caught here and pass straight up to the caller.
 */
package com.renriza.nic.health.uw.controller;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.exception.NoBenefitClassSetupException;
import com.renriza.nic.health.uw.exception.NoBenefitSetupException;
import com.renriza.nic.health.uw.exception.NoPlanSetupException;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.factory.RefreshPolicyObjectVisitor;
import com.renriza.nic.health.uw.service.vo.HealthPolicyInitVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;

public class NewBusinessController extends HealthPolicyMC {

	private FICLogger log = FICLogger.getLogger(NewBusinessController.class,
			"HEALTH_UW");

	public NewBusinessController(APXCTXT apxctxt) {
		super(apxctxt);
	}

	public HealthPolicyVO buildVO(HealthPolicyInitVO policyInitVO)
			throws NoPlanSetupException, NoBenefitClassSetupException,
			NoBenefitSetupException {
		log.debug("--> doDefault :: " + apxctxt.getWebOprId());

		HealthUWFactory healthUWFactory = (HealthUWFactory) FactoryProvider
				.getHealthUWFactory();
		byte objectBuilderType = policyInitVO.getObjectBuilderType();

		objectBuilder = healthUWFactory.createObjectBuilder(objectBuilderType);
		// The controller is set before buildVO runs, so the builder already holds it when building
		// starts.
		objectBuilder.setController(this);
		healthPolicyVO = objectBuilder.buildVO(policyInitVO);

		RefreshPolicyObjectVisitor policyVisitor = new RefreshPolicyObjectVisitor(
				this);
		// Runs after the build, on the same VO now held in the inherited healthPolicyVO field.
		healthPolicyVO.accept(policyVisitor);

		log.debug("<-- doDefault :: " + apxctxt.getWebOprId());
		return healthPolicyVO;
	}
}
