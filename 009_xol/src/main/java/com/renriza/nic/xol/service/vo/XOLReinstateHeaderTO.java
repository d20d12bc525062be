/*
 * Top of a claim's reinstatement. It keeps the claim number, a reinstatement sequence number,
 * authorisation and audit fields, and a transaction status. It owns the list of
 * XOLReinstateDetailTO lines, one per cession. Every accessor reads or replaces a single field
 * with no checks. Nothing here pushes the header's claim number, sequence number or status down
 * into the detail lines.
 */
package com.renriza.nic.xol.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.UtilsConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class XOLReinstateHeaderTO implements Serializable{
	

	/**
	 * Fixed stream version; changing it breaks deserialization of saved instances. Serialization
	 * also walks every detail line in the list.
	 */
	private static final long serialVersionUID = -400816498541867758L;

	@DataElement(dataType = DataType.CLAIMNO, label = "ClaimNo.label")
	private String claimNo = "";
	
	@DataElement(dataType = DataType.LIST, voName = "XOLReinstateDetailTO", label = "ReinstateDetailList.label")
    private List reinstateDetailList = new ArrayList();

	@DataElement(dataType = DataType.DECIMAL, label = "ReinstateSeqNo.label")
	private int reinstSeqNo = 0;
	
	@DataElement(dataType = DataType.TEXT, label = "AuthID.label")
	private String authID = "";

	@DataElement(dataType = DataType.TEXT, label = "AuthStatus.label")
	private char authStatus = UtilsConstants.EMPTY_CHAR;

	@DataElement(dataType = DataType.TEXT, label = "CreatedBy.label")
	private String createdBy = "";

	@DataElement(dataType = DataType.DATE, label = "CreatedDate.label")
	private Date createdDt = UtilsConstants.DEFAULT_DATE;

	@DataElement(dataType = DataType.TEXT, label = "ModifiedBy.label")
	private String modifiedBy = "";

	@DataElement(dataType = DataType.DATE, label = "ModifiedDate.label")
	private Date modifiedDt = UtilsConstants.DEFAULT_DATE;
    
	@DataElement(dataType = DataType.TEXT, label = "TransStatus.label")
    private char tranStatus =  'W';

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public List getReinstateDetailList() {
		return reinstateDetailList;
	}

	public void setReinstateDetailList(List reinstateDetailList) {
		this.reinstateDetailList = reinstateDetailList;
	}

	public int getReinstSeqNo() {
		return reinstSeqNo;
	}

	public void setReinstSeqNo(int reinstSeqNo) {
		this.reinstSeqNo = reinstSeqNo;
	}

	public String getAuthID() {
		return authID;
	}

	public void setAuthID(String authID) {
		this.authID = authID;
	}

	public char getAuthStatus() {
		return authStatus;
	}

	public void setAuthStatus(char authStatus) {
		this.authStatus = authStatus;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public Date getCreatedDt() {
		return createdDt;
	}

	public void setCreatedDt(Date createdDt) {
		this.createdDt = createdDt;
	}

	public Date getModifiedDt() {
		return modifiedDt;
	}

	public void setModifiedDt(Date modifiedDt) {
		this.modifiedDt = modifiedDt;
	}

	public char getTranStatus() {
		return tranStatus;
	}

	public void setTranStatus(char tranStatus) {
		this.tranStatus = tranStatus;
	}
}
