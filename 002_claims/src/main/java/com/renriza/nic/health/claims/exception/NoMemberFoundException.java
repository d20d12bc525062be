/*
 * Business exception for a member lookup that finds no one; it carries an optional message ID and
 * description beside what FABusinessException holds.
 */
package com.renriza.nic.health.claims.exception;

import com.firstapex.aic.common.exception.FABusinessException;

import java.util.Map;

public class NoMemberFoundException extends FABusinessException {

	private String messageID;
	private String messageDesc;

	/**
	 * The raw keys map goes straight to the parent, and messageID and messageDesc stay null here.
	 */
	public NoMemberFoundException(String errorCode, Map keys, Throwable cause) {
		super(errorCode, keys, cause);
	}

	public NoMemberFoundException(String errorCode, Map keys) {
		super(errorCode, keys);
	}

	public NoMemberFoundException(String errorCode, String message,
			Throwable cause) {
		super(errorCode, message, cause);
	}

	/**
	 * Only this constructor fills both messageID and messageDesc; every other one leaves messageID
	 * null.
	 */
	public NoMemberFoundException(String errorCode, String message) {
		super(errorCode, message);
		this.messageID = errorCode;
		this.messageDesc = message;
	}

	public NoMemberFoundException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Copies the message into messageDesc, while messageID stays null until setMessageID is
	 * called.
	 */
	public NoMemberFoundException(String message) {
		super(message);
		this.messageDesc = message;
	}

	public String getMessageID() {
		return messageID;
	}

	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}

	public String getMessageDesc() {
		return messageDesc;
	}

	public void setMessageDesc(String messageDesc) {
		this.messageDesc = messageDesc;
	}

}
