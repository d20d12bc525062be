/* Stand-in for the vendor framework class com.firstapex.aic.common.exception.DataNotFoundException: unchecked exception for a lookup that found no data. */
package com.firstapex.aic.common.exception;

public class DataNotFoundException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public DataNotFoundException(String message) {
		super(message);
	}

	public DataNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
