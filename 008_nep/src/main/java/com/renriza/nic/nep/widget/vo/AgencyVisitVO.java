/*
 * Describes one visit by a user to an agency: who visited, which agency by code and name, when,
 * why and any remarks. It is a serializable bean with no logic. The fields are package-private, so
 * classes in the same package can read and write them directly as well as through the accessors.
 */
package com.renriza.nic.nep.widget.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * VO Class for a visit to an agency
 * 
 */
public class AgencyVisitVO implements Serializable {

	/**
	 * Changing this value makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 2086434165123374012L;

	String visitId;
	String userId;
	String agencyCode;
	String agencyName;
	Date visitDate;
	String purpose;
	String remarks;

	public String getVisitId() {
		return visitId;
	}

	public void setVisitId(String visitId) {
		this.visitId = visitId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAgencyCode() {
		return agencyCode;
	}

	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}

	public String getAgencyName() {
		return agencyName;
	}

	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}

	public Date getVisitDate() {
		return visitDate;
	}

	public void setVisitDate(Date visitDate) {
		this.visitDate = visitDate;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
