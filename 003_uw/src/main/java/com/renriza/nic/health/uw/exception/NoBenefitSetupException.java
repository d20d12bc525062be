package com.renriza.nic.health.uw.exception;

import com.firstapex.aic.common.exception.FABusinessException;

import java.util.Map;

/**
 * 
 * NoBenefitSetupException Class extends FABusinessException to be used throws the error which can be 
 * handled in the respective controller when a benefit is not configured.
 * 
 *
 */
public class NoBenefitSetupException extends FABusinessException {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to
	 * this class.
	 */
	private static final long serialVersionUID = -549355474439667709L;

	 /** messageID is a String used for getting the messageID. */
	private String messageID;	
	
	/** messageDesc is a String used for getting the messageDesc. */
	private String messageDesc;
	
	/**
     * Instantiates a new NoBenefitSetupException.
	 * @param errorCode - A String variable for errorCode.
	 * @param keys - A Map variable for keys.
	 * @param cause - A Throwable variable for cause.
	 */
	public NoBenefitSetupException(final String errorCode, final Map keys, final Throwable cause) {
		// Both keys constructors hand everything to the superclass; messageID and messageDesc
		// remain null.
		super(errorCode, keys, cause);
	}

	/**
     * Instantiates a new NoBenefitSetupException.
	 * @param errorCode - A String variable for errorCode.
	 * @param keys - A Map variable for keys.
	 */
	public NoBenefitSetupException(final String errorCode, final Map keys) {
		super(errorCode, keys);
	}

	/**
     * Instantiates a new NoBenefitSetupException.
	 * @param errorCode - A String variable for errorCode.
	 * @param message - A String variable for message.
	 * @param cause - A Throwable variable for cause.
	 */
	public NoBenefitSetupException(final String errorCode, final String message, final Throwable cause) {
		// With a cause, neither errorCode nor message is copied into the local fields.
		super(errorCode, message, cause);
	}

	/**
     * Instantiates a new NoBenefitSetupException.
	 * @param errorCode - A String variable for errorCode.
	 * @param message - A String variable for message.
	 */
	public NoBenefitSetupException(final String errorCode, final String message) {
		super(errorCode, message);
		// Only this constructor fills messageID; every other one leaves it null until setMessageID
		// is called.
		this.messageID = errorCode;
		this.messageDesc = message;
	}

	/**
     * Instantiates a new NoBenefitSetupException.
	 * @param message - A param for message.
	 * @param cause - A param for cause.
	 */
	public NoBenefitSetupException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
     * Instantiates a new NoBenefitSetupException.
	 * @param message - A param for messageDesc.
	 */
	public NoBenefitSetupException(final String message) {
		super(message);
		// Only messageDesc is set; messageID stays null.
		this.messageDesc = message;
	}
	
	/**
	 * getMessageID method used to get the messageID.
	 * @return String messageID.
	 */
	public String getMessageID() {
		return messageID;
	}

	/**
	 * setMessageID method used to set messageID.
	 * @param messageID - A param for messageID.
	 */
	public void setMessageID(final String messageID) {
		this.messageID = messageID;
	}

	/**
	 * getMessageDesc method used to get the messageDesc.
	 * @return String messageDesc.
	 */
	public String getMessageDesc() {
		// Null for the keys constructors and for both constructors taking a cause.
		return messageDesc;
	}

	/**
	 * setMessageDesc method used to set messageDesc.
	 * @param messageDesc - A param for messageDesc.
	 */
	public void setMessageDesc(final String messageDesc) {
		this.messageDesc = messageDesc;
	}
}
