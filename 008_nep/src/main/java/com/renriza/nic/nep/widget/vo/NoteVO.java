package com.renriza.nic.nep.widget.vo;

import com.firstapex.fic.utils.FICConfigUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * VO Class for a note
 * 
 */
public class NoteVO implements Serializable {

	/**
	 * Serialized form is tied to this id; keep it stable unless the fields change incompatibly.
	 */
	private static final long serialVersionUID = -2089534328647274553L;

	String source;
	String referenceNo;
	String noteId;
	Date entryDateTime;
	String entryBy;
	String noteDescription;
	String noteType;
	String noteTypeDesc;
	String noteTitle;
	/**
	 * Starts as an empty string, not null, so callers can use it before any setter runs.
	 */
	String entryTime = "";

	/**
	 * Raw List with no element type; the setter stores the caller's list and the getter hands back
	 * that same list.
	 */
	List attachments;

	/**
	 * Defaults to "N" until a setter changes it.
	 */
	String externalCall = "N";

	/**
	 * Defaults to 0 and doesNoteHasAttachments to false; neither is ever null.
	 */
	int currentStartRecordNo;
	boolean doesNoteHasAttachments;

	String enableNotesDMS = null;

	/**
	 * @return the source
	 */
	public String getSource() {
		return source;
	}

	/**
	 * @param source
	 *            the source to set
	 */
	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * @return the referenceNo
	 */
	public String getReferenceNo() {
		return referenceNo;
	}

	/**
	 * @param referenceNo
	 *            the referenceNo to set
	 */
	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	/**
	 * @return the noteId
	 */
	public String getNoteId() {
		return noteId;
	}

	/**
	 * @param noteId
	 *            the noteId to set
	 */
	public void setNoteId(String noteId) {
		this.noteId = noteId;
	}

	/**
	 * @return the entryDateTime
	 */
	public Date getEntryDateTime() {
		// Returns the stored Date itself, so a change made by the caller is seen by this object.
		return entryDateTime;
	}

	/**
	 * @param entryDateTime
	 *            the entryDateTime to set
	 */
	public void setEntryDateTime(Date entryDateTime) {
		this.entryDateTime = entryDateTime;
	}

	/**
	 * @return the entryBy
	 */
	public String getEntryBy() {
		return entryBy;
	}

	/**
	 * @param entryBy
	 *            the entryBy to set
	 */
	public void setEntryBy(String entryBy) {
		this.entryBy = entryBy;
	}

	/**
	 * @return the attachments
	 */
	public List getAttachments() {
		return attachments;
	}

	/**
	 * @param attachments
	 *            the attachments to set
	 */
	public void setAttachments(List attachments) {
		this.attachments = attachments;
	}

	/**
	 * @return the noteDescription
	 */
	public String getNoteDescription() {
		return noteDescription;
	}

	/**
	 * @param noteDescription
	 *            the noteDescription to set
	 */
	public void setNoteDescription(String noteDescription) {
		this.noteDescription = noteDescription;
	}

	/**
	 * @return the noteType
	 */
	public String getNoteType() {
		return noteType;
	}

	/**
	 * @param noteType
	 *            the noteType to set
	 */
	public void setNoteType(String noteType) {
		this.noteType = noteType;
	}

	/**
	 * @return the noteTypeDesc
	 */
	public String getNoteTypeDesc() {
		return noteTypeDesc;
	}

	/**
	 * @param noteTypeDesc
	 *            the noteTypeDesc to set
	 */
	public void setNoteTypeDesc(String noteTypeDesc) {
		this.noteTypeDesc = noteTypeDesc;
	}

	/**
	 * @return the noteTitle
	 */
	public String getNoteTitle() {
		return noteTitle;
	}

	/**
	 * @param noteTitle
	 *            the noteTitle to set
	 */
	public void setNoteTitle(String noteTitle) {
		this.noteTitle = noteTitle;
	}

	/**
	 * The note's identity is its noteId alone, so this returns null until setNoteId is called.
	 */
	public String getKey() {
		return noteId;
	}

	/**
	 * @return the externalCall
	 */
	public String getExternalCall() {
		return externalCall;
	}

	/**
	 * @param externalCall
	 *            the externalCall to set
	 */
	public void setExternalCall(String externalCall) {
		this.externalCall = externalCall;
	}

	/**
	 * @return the currentStartRecordNo
	 */
	public int getCurrentStartRecordNo() {
		return currentStartRecordNo;
	}

	/**
	 * @param currentStartRecordNo
	 *            the currentStartRecordNo to set
	 */
	public void setCurrentStartRecordNo(int currentStartRecordNo) {
		this.currentStartRecordNo = currentStartRecordNo;
	}

	/**
	 * @return the doesNoteHasAttachments
	 */
	public boolean isDoesNoteHasAttachments() {
		return doesNoteHasAttachments;
	}

	/**
	 * @param doesNoteHasAttachments
	 *            the doesNoteHasAttachments to set
	 */
	public void setDoesNoteHasAttachments(boolean doesNoteHasAttachments) {
		this.doesNoteHasAttachments = doesNoteHasAttachments;
	}

	/**
	 * @return the enableNotesDMS setting, read from the product configuration
	 */
	public String getEnableNotesDMS() {
		// Reads the product configuration on every call rather than any field of this object, and
		// there is no setter; setting a value on the object has no effect on what this returns.
		return FICConfigUtils.getConfigProp("PRODUCT", "UTILS/EnableNoteDMSAttachement");
	}

	/**
	 * @return the entryTime
	 */
	public String getEntryTime() {
		return entryTime;
	}

	/**
	 * @param entryTime
	 *            the entryTime to set
	 */
	public void setEntryTime(String entryTime) {
		this.entryTime = entryTime;
	}

}
