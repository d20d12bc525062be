/*
 * Extends MessageVO with what an e-mail needs: sender and recipient addresses, subject, sender
 * name, attachment details, sent and received times, content, a folder and the owning user.
 * Because it is a MessageVO, setting the inherited entry date-time also fills the inherited entry
 * date and time strings. The remaining fields are plain state with no logic. The received and sent
 * times are strings, while downloadDate is a Date.
 */
package com.renriza.nic.nep.widget.vo;

import java.util.Date;

/**
 * VO Class for an e-mail: the message with its addresses, subject and content
 * 
 */
public class EmailVO extends MessageVO {

	/**
	 * Declared apart from MessageVO's value, because Java serialization checks the version of each
	 * class in the hierarchy on its own.
	 */
	private static final long serialVersionUID = -2295434590367614283L;

	String from;
	String to;
	String cc;
	String bcc;
	String subject;
	String senderName;
	String attachmentFiles;
	/**
	 * Kept apart from attachmentFiles: setting one does not change the other, and it reads false
	 * until set.
	 */
	boolean attachmentExists;
	String receivedDateTime;
	String sentDateTime;
	String messageContent;
	/**
	 * Holds the array passed in, not a copy. content and messageContent are separate fields, and
	 * neither is derived from the other.
	 */
	byte[] content;
	String type;
	Date downloadDate;
	String folderName;
	String userId;
	String ascend;
	/**
	 * startRow and noOfRecord are ints, so they read 0 rather than null until set; ascend is a
	 * string and reads null.
	 */
	int startRow;
	int noOfRecord;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getCc() {
		return cc;
	}

	public void setCc(String cc) {
		this.cc = cc;
	}

	public String getBcc() {
		return bcc;
	}

	public void setBcc(String bcc) {
		this.bcc = bcc;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getAttachmentFiles() {
		return attachmentFiles;
	}

	public void setAttachmentFiles(String attachmentFiles) {
		this.attachmentFiles = attachmentFiles;
	}

	public boolean isAttachmentExists() {
		return attachmentExists;
	}

	public void setAttachmentExists(boolean attachmentExists) {
		this.attachmentExists = attachmentExists;
	}

	public String getReceivedDateTime() {
		return receivedDateTime;
	}

	public void setReceivedDateTime(String receivedDateTime) {
		this.receivedDateTime = receivedDateTime;
	}

	public String getSentDateTime() {
		return sentDateTime;
	}

	public void setSentDateTime(String sentDateTime) {
		this.sentDateTime = sentDateTime;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Date getDownloadDate() {
		return downloadDate;
	}

	public void setDownloadDate(Date downloadDate) {
		this.downloadDate = downloadDate;
	}

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAscend() {
		return ascend;
	}

	public void setAscend(String ascend) {
		this.ascend = ascend;
	}

	public int getStartRow() {
		return startRow;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	public int getNoOfRecord() {
		return noOfRecord;
	}

	public void setNoOfRecord(int noOfRecord) {
		this.noOfRecord = noOfRecord;
	}

}
