package com.renriza.nic.health.uw.factory;

import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.service.IPolicyObjectVisitor;

/**
 * AbstractPolicyObjectVisitor is the base class for policy object visitors holding the HealthPolicyMC. 
 * 
 */
public abstract class AbstractPolicyObjectVisitor implements IPolicyObjectVisitor {

	/** HealthPolicyMC class variable. */
	protected HealthPolicyMC healthPolicyMC;

	/** Constructor to set the HealthPolicyMC class object */
	public AbstractPolicyObjectVisitor(final HealthPolicyMC healthPolicyMC) {
		// Stored without a null check; subclasses reach the controller through this protected
		// field.
		this.healthPolicyMC = healthPolicyMC;
	}

}
