/*
 * Carries an error code, with or without a message, to FABusinessException;
 * MemberCreationException extends it, so catching this type also catches member creation failures.
 */
package com.renriza.nic.health.uw.service.exception;

import com.firstapex.aic.common.exception.FABusinessException;

/**
 * HealthPolicyPostingException: a health policy could not be posted (confirmed).
 */
public class HealthPolicyPostingException extends FABusinessException {

	private static final long serialVersionUID = -3052871420349165721L;

	public HealthPolicyPostingException(final String errorCode) {
		super(errorCode);
	}

	public HealthPolicyPostingException(final String errorCode, final String message) {
		super(errorCode, message);
	}
}
