/* Stand-in for the vendor framework class com.firstapex.aic.common.exception.FABusinessException: unchecked business-rule failure carrying an error code and optional message keys. */
package com.firstapex.aic.common.exception;

import java.util.Map;

public class FABusinessException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private final String errorCode;
	private final Map keys;

	/** The single argument is the error code (also used as message). */
	public FABusinessException(String errorCode) {
		this(errorCode, errorCode, null, null);
	}

	public FABusinessException(String errorCode, String message) {
		this(errorCode, message, null, null);
	}

	public FABusinessException(String errorCode, Throwable cause) {
		this(errorCode, errorCode, null, cause);
	}

	public FABusinessException(String errorCode, String message, Throwable cause) {
		this(errorCode, message, null, cause);
	}

	/** errorCode plus the values substituted into its message text. */
	public FABusinessException(String errorCode, Map keys) {
		this(errorCode, errorCode, keys, null);
	}

	public FABusinessException(String errorCode, Map keys, Throwable cause) {
		this(errorCode, errorCode, keys, cause);
	}

	private FABusinessException(String errorCode, String message, Map keys, Throwable cause) {
		super(message, cause);
		this.errorCode = errorCode;
		this.keys = keys;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public Map getKeys() {
		return keys;
	}
}
