package com.renriza.nic.health.uw.service.exception;

/**
 * MemberCreationException: a member could not be registered as a party while the policy was posted.
 */
public class MemberCreationException extends HealthPolicyPostingException {

	private static final long serialVersionUID = 5904455138741350268L;

	public MemberCreationException(final String errorCode) {
		super(errorCode);
	}
}
