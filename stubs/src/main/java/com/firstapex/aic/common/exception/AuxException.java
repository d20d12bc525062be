/* Stand-in for the vendor framework class com.firstapex.aic.common.exception.AuxException: unchecked exception for a failed auxiliary (reference table) lookup. */
package com.firstapex.aic.common.exception;

public class AuxException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public AuxException(String message) {
		super(message);
	}

	public AuxException(String message, Throwable cause) {
		super(message, cause);
	}
}
