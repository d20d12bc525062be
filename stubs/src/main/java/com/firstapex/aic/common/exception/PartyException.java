/* Stand-in for the vendor framework class com.firstapex.aic.common.exception.PartyException: unchecked exception for a failed party lookup or update. */
package com.firstapex.aic.common.exception;

public class PartyException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public PartyException(String message) {
		super(message);
	}

	public PartyException(String message, Throwable cause) {
		super(message, cause);
	}
}
