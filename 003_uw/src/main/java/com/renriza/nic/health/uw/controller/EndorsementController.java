/*
 * Builds a health policy value object from a filter with a builder made by the health underwriting
 * factory, then walks the result with a refresh visitor that is given this controller, and returns
 * it.
 */
package com.renriza.nic.health.uw.controller;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.factory.RefreshPolicyObjectVisitor;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;

public class EndorsementController extends HealthPolicyMC {

	private FICLogger log = FICLogger.getLogger(EndorsementController.class,
			"HEALTH_UW");
	
	public EndorsementController(APXCTXT apxctxt) {
		super(apxctxt);
	}



	

	public HealthPolicyVO buildVO(HealthFilterVO healthFilterVO) {
		log.debug("--> doDefault :: " + apxctxt.getWebOprId());

		// A fixed builder type is passed to the factory here, instead of one read from the input
		// as in NewBusinessController.
		byte booleanTrue = (byte) 2;
		HealthUWFactory healthUWFactory = (HealthUWFactory) FactoryProvider
				.getHealthUWFactory();
		objectBuilder = healthUWFactory.createObjectBuilder(booleanTrue);
		objectBuilder.setController(this);
		// The builder and the built policy are stored in inherited fields, so both stay on the
		// controller after this call returns.
		healthPolicyVO = objectBuilder.buildVO(healthFilterVO);

		RefreshPolicyObjectVisitor policyVisitor = new RefreshPolicyObjectVisitor(
				this);
		healthPolicyVO.accept(policyVisitor);

		log.debug("<-- doDefault :: " + apxctxt.getWebOprId());
		return healthPolicyVO;
	}
}
