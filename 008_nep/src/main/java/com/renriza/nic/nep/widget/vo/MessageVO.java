/*
 * Describes a message sent or received about a reference: its id, source, reference number, type,
 * text, category, status and the moment it was entered. The entry moment is held twice, as a Date
 * and as display strings for its date and time, and setEntryDateTime keeps the two in step.
 * EmailVO builds on this class.
 */
package com.renriza.nic.nep.widget.vo;

import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.UtilsProxy;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * VO Class for a message (e-mail, SMS) sent or received about a reference
 * 
 */
public class MessageVO implements Serializable {

	private static final long serialVersionUID = 4410263001870934418L;

	String messageId;
	String source;
	String referenceNo;
	String messageType;
	Date entryDateTime;
	String text;
	String category;
	String status;
	String entryDate;
	String entryTime;

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public Date getEntryDateTime() {
		return entryDateTime;
	}

	/**
	 * A non-null Date also sets entryDate through FICDateUtils.dateToString and entryTime through
	 * the pattern from UtilsProxy.getTimePattern. A null Date changes only entryDateTime and
	 * leaves the two strings as they were.
	 */
	public void setEntryDateTime(Date entryDateTime) {
		this.entryDateTime = entryDateTime;
		if (entryDateTime != null) {
			this.entryDate = FICDateUtils.dateToString(entryDateTime);
			this.entryTime = new SimpleDateFormat(UtilsProxy.getTimePattern()).format(entryDateTime);
		}
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getEntryDate() {
		return entryDate;
	}

	/**
	 * Overwrites the string derived by setEntryDateTime, so call it after that setter when both
	 * are used.
	 */
	public void setEntryDate(String entryDate) {
		this.entryDate = entryDate;
	}

	public String getEntryTime() {
		return entryTime;
	}

	public void setEntryTime(String entryTime) {
		this.entryTime = entryTime;
	}

}
