/* Stand-in for the vendor framework class com.firstapex.aic.common.exception.InvalidInputException: unchecked exception for input that fails validation. */
package com.firstapex.aic.common.exception;

public class InvalidInputException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public InvalidInputException(String message) {
		super(message);
	}

	public InvalidInputException(String message, Throwable cause) {
		super(message, cause);
	}
}
