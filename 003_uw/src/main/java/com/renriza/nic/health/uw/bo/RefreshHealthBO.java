/*
 * Base for objects that fill descriptive text on health policy value objects, keeping the
 * controller and its context for lookups. The logger and controller are transient, so after
 * deserialization only the context and policy key remain set.
 */
package com.renriza.nic.health.uw.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.service.vo.HealthPolicyKey;

import java.io.Serializable;

public class RefreshHealthBO implements Serializable {

	private static final long serialVersionUID = 6498048061226308981L;
	private transient FICLogger log = FICLogger.getLogger(RefreshHealthBO.class, "HEALTH_UW");
	protected transient HealthPolicyMC policyController;
	protected APXCTXT apexContext;
	protected HealthPolicyKey healthPolicyKey;

	public RefreshHealthBO() {
	}

	/**
	 * Instantiates a new refresh health BO.
	 *
	 * @param healthpolicyMC
	 *            the health policy MC
	 */
	public RefreshHealthBO(HealthPolicyMC healthpolicyMC) {
		// The controller must be non-null, since its context is read at once.
		this.policyController = healthpolicyMC;
		apexContext = healthpolicyMC.getApxctxt();
	}

}
