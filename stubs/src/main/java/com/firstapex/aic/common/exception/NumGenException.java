/* Stand-in for the vendor framework class com.firstapex.aic.common.exception.NumGenException: the checked exception of the number (sequence) generator. */
package com.firstapex.aic.common.exception;

public class NumGenException extends Exception {
	private static final long serialVersionUID = 1L;

	public NumGenException(String message) {
		super(message);
	}

	public NumGenException(String message, Throwable cause) {
		super(message, cause);
	}
}
