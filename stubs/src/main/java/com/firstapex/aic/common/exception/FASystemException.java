/* Stand-in for the vendor framework class com.firstapex.aic.common.exception.FASystemException: unchecked "system" failure carrying an error code. */
package com.firstapex.aic.common.exception;

public class FASystemException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private final String errorCode;

	/** The single argument is the error code (also used as message). */
	public FASystemException(String errorCode) {
		super(errorCode);
		this.errorCode = errorCode;
	}

	public FASystemException(String errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public FASystemException(String errorCode, Throwable cause) {
		super(errorCode, cause);
		this.errorCode = errorCode;
	}

	public FASystemException(String errorCode, String message, Throwable cause) {
		super(message, cause);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
