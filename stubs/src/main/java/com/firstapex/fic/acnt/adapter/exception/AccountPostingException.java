/* Stand-in for the accounts module class com.firstapex.fic.acnt.adapter.exception.AccountPostingException: a posting failed. */
package com.firstapex.fic.acnt.adapter.exception;

public class AccountPostingException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public AccountPostingException(String message, Throwable cause) {
		super(message, cause);
	}
}
