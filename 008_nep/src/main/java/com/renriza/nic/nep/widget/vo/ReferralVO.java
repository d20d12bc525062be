/*
 * Holds one referral record as a plain transfer object built on FrameWorkTO, with a getter and
 * setter pair for each field and no other logic. Most fields carry a @DataElement annotation that
 * tags them as TEXT and names a label key, while the two Date fields carry none. The constructor
 * fills every field, so a new instance has no null values, and getKey derives an identifier from
 * two of them. Setters store whatever they are given without checks, so nulls or any status text
 * can replace the defaults afterwards.
 */
package com.renriza.nic.nep.widget.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.io.Serializable;
import java.util.Date;

public class ReferralVO  extends FrameWorkTO implements Serializable{
/**
 * A fixed serialVersionUID keeps previously serialized instances readable after compatible changes
 * to the class; change it only when the old serialized form must be rejected.
 */
private static final long serialVersionUID = -3350685004911852052L;

@DataElement(dataType = DataType.TEXT, label = "NEP.referralTransactionKey.label")
private String referralTransactionKey;
@DataElement(dataType = DataType.TEXT, label = "NEP.referralID.label")
private String referralID;
@DataElement(dataType = DataType.TEXT, label = "NEP.referralType.label")
private String referralType;
@DataElement(dataType = DataType.TEXT, label = "NEP.referralCategory.label")
private String referralCategory;
@DataElement(dataType = DataType.TEXT, label = "NEP.referralChannelType.label")
private String referralChannelType;
@DataElement(dataType = DataType.TEXT, label = "NICNEP.client.label")
private String client;

@DataElement(dataType = DataType.TEXT, label = "NICNEP.agent.label")
private String agent;

@DataElement(dataType = DataType.TEXT, label = "NEP.referralSource.label")
private String referralSource;
@DataElement(dataType = DataType.TEXT, label = "NEP.referralReason.label")
private String referralReason;
@DataElement(dataType = DataType.TEXT, label = "NEP.referredBy.label")
private String referredBy;
private Date referredTimeStamp;
@DataElement(dataType = DataType.TEXT, label = "NEP.externalReferralStatus.label")
private String externalReferralStatus;
@DataElement(dataType = DataType.TEXT, label = "NEP.internalReferralStatus.label")
private String internalReferralStatus;
@DataElement(dataType = DataType.TEXT, label = "NEP.lastActionBy.label")
private String lastActionBy;
private Date lastActionTimeStamp;
@DataElement(dataType = DataType.TEXT, label = "NEP.quoteStatus.label")
private String quoteStatus;
@DataElement(dataType = DataType.TEXT, label = "NEP.referralNotes.label")
private String referralNotes;
@DataElement(dataType = DataType.TEXT, label = "NEP.isReferralActive.label")
private String isReferralActive;
@DataElement(dataType = DataType.TEXT, label = "NEP.assignedTo.label")
private String assignedTo;
@DataElement(dataType = DataType.TEXT, label = "NEP.intermediaryName.label")
private String intermediaryName;
@DataElement(dataType = DataType.TEXT, label = "NEP.process.label")
private String process;
@DataElement(dataType = DataType.TEXT, label = "NEP.product.label")
private String productCd;
@DataElement(dataType = DataType.TEXT, label = "NEP.referralSubject.label")
private String referralSubject;
@DataElement(dataType = DataType.TEXT, label = "NEP.mvmtType.label")
private String mvmtType;

@DataElement(dataType = DataType.TEXT, label = "NEP.status.label")
private String status;

@DataElement(dataType = DataType.TEXT, label = "NEP.intermediaryDesc.label")
private String intermediaryDesc;

@DataElement(dataType = DataType.TEXT, label = "NEP.intermediaryDesc.label")
private String filterCondition;
 
	/**
	 * Sets each String to an empty string and each Date to the moment of construction, so getters
	 * return non-null values until a setter stores null. The two timestamps come from separate new
	 * Date() calls and can differ by a millisecond or more.
	 */
	public ReferralVO() {
	referralTransactionKey = "";
	referralID = "";
	referralType ="";
	referralCategory ="";
	referralChannelType="";
	client="";
	agent="";
	referralSource="";
	referralReason ="";
	referredBy="";
	referredTimeStamp= new Date();
	// The external status starts as "CREF" rather than empty, the only status field with a
	// non-empty default.
	externalReferralStatus = "CREF";
	internalReferralStatus = "";
	lastActionBy = "";
	lastActionTimeStamp = new Date();
	quoteStatus ="";
	referralNotes = "";
	// The active flag is a String that starts as "N"; setIsReferralActive accepts any text, not
	// only a one-letter flag.
	isReferralActive = "N";
	assignedTo = "";
	intermediaryName = "";
	process = "";
	productCd = "";
	referralSubject = "";
	mvmtType = "";
	status = "";
	intermediaryDesc = "";
	filterCondition = "";
	}
public String getReferralTransactionKey() {
	return referralTransactionKey;
}
/**
 * Like every setter in this class, stores the argument as given, including null or an empty
 * string.
 */
public void setReferralTransactionKey(String referralTransactionKey) {
	this.referralTransactionKey = referralTransactionKey;
}
public String getReferralID() {
	return referralID;
}
public void setReferralID(String referralID) {
	this.referralID = referralID;
}
public String getReferralType() {
	return referralType;
}
public void setReferralType(String referralType) {
	this.referralType = referralType;
}
public String getReferralCategory() {
	return referralCategory;
}
public void setReferralCategory(String referralCategory) {
	this.referralCategory = referralCategory;
}
public String getReferralChannelType() {
	return referralChannelType;
}
public void setReferralChannelType(String referralChannelType) {
	this.referralChannelType = referralChannelType;
}
public String getClient() {
	return client;
}
public void setClient(String client) {
	this.client = client;
}
public String getAgent() {
	return agent;
}
public void setAgent(String agent) {
	this.agent = agent;
}
public String getReferralSource() {
	return referralSource;
}
public void setReferralSource(String referralSource) {
	this.referralSource = referralSource;
}
public String getReferralReason() {
	return referralReason;
}
public void setReferralReason(String referralReason) {
	this.referralReason = referralReason;
}
public String getReferredBy() {
	return referredBy;
}
public void setReferredBy(String referredBy) {
	this.referredBy = referredBy;
}
/**
 * Returns the stored Date object itself, so a caller that mutates it changes this object's
 * timestamp too; the same holds for getLastActionTimeStamp and for the Date passed to either
 * setter.
 */
public Date getReferredTimeStamp() {
	return referredTimeStamp;
}
public void setReferredTimeStamp(Date referredTimeStamp) {
	this.referredTimeStamp = referredTimeStamp;
}
public String getExternalReferralStatus() {
	return externalReferralStatus;
}
/**
 * Overwrites the "CREF" default; nothing here checks the value against a set of codes.
 */
public void setExternalReferralStatus(String externalReferralStatus) {
	this.externalReferralStatus = externalReferralStatus;
}
public String getInternalReferralStatus() {
	return internalReferralStatus;
}
public void setInternalReferralStatus(String internalReferralStatus) {
	this.internalReferralStatus = internalReferralStatus;
}
public String getLastActionBy() {
	return lastActionBy;
}
public void setLastActionBy(String lastActionBy) {
	this.lastActionBy = lastActionBy;
}
public Date getLastActionTimeStamp() {
	return lastActionTimeStamp;
}
public void setLastActionTimeStamp(Date lastActionTimeStamp) {
	this.lastActionTimeStamp = lastActionTimeStamp;
}
public String getQuoteStatus() {
	return quoteStatus;
}
public void setQuoteStatus(String quoteStatus) {
	this.quoteStatus = quoteStatus;
}
public String getReferralNotes() {
	return referralNotes;
}
public void setReferralNotes(String referralNotes) {
	this.referralNotes = referralNotes;
}
public String getIsReferralActive() {
	return isReferralActive;
}
public void setIsReferralActive(String isReferralActive) {
	this.isReferralActive = isReferralActive;
}
public String getAssignedTo() {
	return assignedTo;
}
public void setAssignedTo(String assignedTo) {
	this.assignedTo = assignedTo;
}
public String getIntermediaryName() {
	return intermediaryName;
}
public void setIntermediaryName(String intermediaryName) {
	this.intermediaryName = intermediaryName;
}
public String getProcess() {
	return process;
}
public void setProcess(String process) {
	this.process = process;
}
public String getProductCd() {
	return productCd;
}
public void setProductCd(String productCd) {
	this.productCd = productCd;
}
public String getReferralSubject() {
	return referralSubject;
}
public void setReferralSubject(String referralSubject) {
	this.referralSubject = referralSubject;
}
public String getMvmtType() {
	return mvmtType;
}
public void setMvmtType(String mvmtType) {
	this.mvmtType = mvmtType;
}
/**
 * Joins referralTransactionKey and referralID with no separator, so "T1" and "23" give "T123", and
 * a fresh instance gives "". String concatenation turns a null field into the text "null", so
 * after setReferralID(null) the key becomes "T1null".
 */
public String getKey() {
    return referralTransactionKey + referralID;
}
public String getStatus() {
	return status;
}
public void setStatus(String status) {
	this.status = status;
}
public String getIntermediaryDesc() {
	return intermediaryDesc;
}
public void setIntermediaryDesc(String intermediaryDesc) {
	this.intermediaryDesc = intermediaryDesc;
}
/**
 * Starts as an empty string like the other text fields; this class only stores the value and never
 * applies it as a filter.
 */
public String getFilterCondition() {
	return filterCondition;
}
public void setFilterCondition(String filterCondition) {
	this.filterCondition = filterCondition;
}


}
