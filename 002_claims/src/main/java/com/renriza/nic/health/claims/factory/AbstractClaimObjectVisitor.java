/*
 * Base for claim visitors; it keeps the controller passed at construction so each visit can hand
 * it to the business objects it creates.
 */
package com.renriza.nic.health.claims.factory;

import com.renriza.nic.health.claims.controller.HealthClaimMC;
import com.renriza.nic.health.claims.service.IClaimObjectVisitor;

public abstract class AbstractClaimObjectVisitor implements IClaimObjectVisitor {
	protected HealthClaimMC healthClaimMC;

	public AbstractClaimObjectVisitor(final HealthClaimMC healthClaimMC) {
		this.healthClaimMC = healthClaimMC;
	}
}
