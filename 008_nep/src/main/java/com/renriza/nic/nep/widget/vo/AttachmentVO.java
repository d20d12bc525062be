/*
 * Describes a file attached to a task, note or e-mail: its id, source, reference numbers, type,
 * file name, raw bytes and creation date. Besides the plain accessors it offers two derived reads:
 * the bytes as Base64 text, and a configuration flag that is read on every call rather than stored
 * in the object.
 */
package com.renriza.nic.nep.widget.vo;

import com.firstapex.fic.utils.FICConfigUtils;
import java.io.Serializable;
import java.util.Base64;
import java.util.Date;

/**
 * VO Class for a file attached to a task, note or e-mail
 * 
 */
public class AttachmentVO implements Serializable {

	private static final long serialVersionUID = -8410926785006135417L;

	String attachmentId;
	String source;
	String referenceNo;
	String type;
	String fileName;
	byte[] content;
	Date creationDate;
	String externalReferenceNo;

	public String getAttachmentId() {
		return attachmentId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public byte[] getContent() {
		return content;
	}

	/**
	 * Stores the array itself, not a copy, so later writes to the caller's array change this
	 * attachment's content.
	 */
	public void setContent(byte[] content) {
		this.content = content;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public String getExternalReferenceNo() {
		return externalReferenceNo;
	}

	public void setExternalReferenceNo(String externalReferenceNo) {
		this.externalReferenceNo = externalReferenceNo;
	}

	/** The content as Base64 text. */
	public String getStrContent() {
		// A null content gives an empty string instead of null; an empty array also encodes to an
		// empty string, so here the two cases look alike.
		return content == null ? "" : Base64.getEncoder().encodeToString(content);
	}

	/** Y when attachments are kept in DMS (PRODUCT UTILS/EnableNoteDMSAttachement). */
	public String getEnableNotesDMS() {
		// Reads PRODUCT / UTILS/EnableNoteDMSAttachement from configuration on each call; the
		// result does not depend on this object's fields.
		return FICConfigUtils.getConfigProp("PRODUCT", "UTILS/EnableNoteDMSAttachement");
	}

}
