/* Stand-in for the vendor framework class com.firstapex.fic.currency.common.exception.NoHomeCurrencySetupException: unchecked error when no home currency (or its rate) is set up. */
package com.firstapex.fic.currency.common.exception;

public class NoHomeCurrencySetupException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public NoHomeCurrencySetupException(String message) {
		super(message);
	}
}
