/*
 * Holds one claim's data for reinstatement handling as a mutable bean. It carries claim, policy
 * and endorsement numbers; product, branch, client and agent codes; ten spare text slots; claim
 * outstanding and paid amounts; a currency code and rate; a loss date; two single-character flags;
 * and a sequence number. Every field except riskBlockCode carries a DataElement annotation giving
 * a data type and a label key. There is no logic: each setter stores its argument as given and
 * each getter returns the stored value, so callers do any checking or conversion.
 */
package com.renriza.nic.xol.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.UtilsConstants;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Text fields start as empty strings and both flags as 'N', so a fresh instance can be read
 * without null checks on them. claimOutstanding and claimPaid have no initializer and stay null
 * until set.
 */
public class XOLReinstateResultTO {

	@DataElement(dataType = DataType.CLAIMNO, label = "ClaimNo.label")
	private String claimNo = "";

	@DataElement(dataType = DataType.TEXT, label = "PolicyNo.label")
	private String policyNo = "";

	@DataElement(dataType = DataType.TEXT, label = "EndtNo.label")
	private String endtNo = "";

	/**
	 * The ten filler slots have no meaning fixed here. Each defaults to an empty string and is
	 * reached only through its own getter and setter pair.
	 */
	@DataElement(dataType = DataType.TEXT, label = "FilterParam1.label")
	private String fillerParam1 = "";

	@DataElement(dataType = DataType.TEXT, label = "FilterParam2.label")
	private String fillerParam2 = "";

	@DataElement(dataType = DataType.TEXT, label = "FilterParam3.label")
	private String fillerParam3 = "";

	@DataElement(dataType = DataType.TEXT, label = "FilterParam4.label")
	private String fillerParam4 = "";

	@DataElement(dataType = DataType.TEXT, label = "FilterParam5.label")
	private String fillerParam5 = "";

	@DataElement(dataType = DataType.TEXT, label = "FilterParam6.label")
	private String fillerParam6 = "";

	@DataElement(dataType = DataType.TEXT, label = "FilterParam7.label")
	private String fillerParam7 = "";

	@DataElement(dataType = DataType.TEXT, label = "FilterParam8.label")
	private String fillerParam8 = "";

	@DataElement(dataType = DataType.TEXT, label = "FilterParam9.label")
	private String fillerParam9 = "";

	@DataElement(dataType = DataType.TEXT, label = "FilterParam10.label")
	private String fillerParam10 = "";

	@DataElement(dataType = DataType.TEXT, label = "ProductDesc.label")
	private String productDesc = "";

	@DataElement(dataType = DataType.TEXT, label = "BranchCd.label")
	private String branchCd = "";

	@DataElement(dataType = DataType.TEXT, label = "ClientCd.label")
	private String clientCd = "";

	@DataElement(dataType = DataType.TEXT, label = "AgentCd.label")
	private String agentCd = "";

	/**
	 * A caller that reads this before setClaimOutstanding is called gets null and must check for
	 * it before doing arithmetic.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "ClaimOs.label")
	private BigDecimal claimOutstanding;

	@DataElement(dataType = DataType.DECIMAL, label = "ClaimPaid.label")
	private BigDecimal claimPaid;

	/**
	 * Held as a single char that defaults to 'N'. The setter accepts any character, so the set of
	 * valid codes is kept by callers.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "ReinstateStatus.label")
	private char reinstateStatus = 'N';

	/**
	 * Starts as UtilsConstants.EMPTY_ZERO rather than null, but setCurrRate can still replace it
	 * with null.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "CurrRT.label")
	private BigDecimal currRate = UtilsConstants.EMPTY_ZERO;

	@DataElement(dataType = DataType.TEXT, label = "CurrCd.label")
	private String currCode = "";

	/**
	 * Defaults to 'N' like reinstateStatus, and setClaimSelected stores any char without checking
	 * it.
	 */
	@DataElement(dataType = DataType.TEXT, label = "ClaimSelected.label")
	private char claimSelected = 'N';

	/**
	 * Defaults to UtilsConstants.DEFAULT_DATE instead of null. The same Date object is stored and
	 * handed back, so changing the returned Date in place also changes this bean.
	 */
	@DataElement(dataType = DataType.DATE, label = "LossDt.label")
	private Date lossDate = UtilsConstants.DEFAULT_DATE;

	/**
	 * This field has no DataElement annotation, so none of the metadata given for the other fields
	 * applies to it.
	 */
	private String riskBlockCode = "";

	/**
	 * The field is public as well as having a getter and setter, so other code can assign it
	 * directly without going through setLastReinstSeqNo. It starts at 0.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "LastReinstateSeqNo.label")
	public int lastReinstSeqNo = 0;

	/**
	 * All defaults come from the field initializers above; the constructor adds nothing to them.
	 */
	public XOLReinstateResultTO() {
		super();
	}

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public BigDecimal getClaimOutstanding() {
		return claimOutstanding;
	}

	public void setClaimOutstanding(BigDecimal claimOutstanding) {
		this.claimOutstanding = claimOutstanding;
	}

	public BigDecimal getClaimPaid() {
		return claimPaid;
	}

	public void setClaimPaid(BigDecimal claimPaid) {
		this.claimPaid = claimPaid;
	}

	public char getClaimSelected() {
		return claimSelected;
	}

	public void setClaimSelected(char claimSelected) {
		this.claimSelected = claimSelected;
	}

	public String getEndtNo() {
		return endtNo;
	}

	public void setEndtNo(String endtNo) {
		this.endtNo = endtNo;
	}

	public char getReinstateStatus() {
		return reinstateStatus;
	}

	public void setReinstateStatus(char reinstateStatus) {
		this.reinstateStatus = reinstateStatus;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public BigDecimal getCurrRate() {
		return currRate;
	}

	public void setCurrRate(BigDecimal currRate) {
		this.currRate = currRate;
	}

	public String getCurrCode() {
		return currCode;
	}

	public void setCurrCode(String currCode) {
		this.currCode = currCode;
	}

	public Date getLossDate() {
		return lossDate;
	}

	/**
	 * Stores the reference without copying it, and a null argument replaces the default date with
	 * null.
	 */
	public void setLossDate(Date lossDate) {
		this.lossDate = lossDate;
	}

	public String getBranchCd() {
		return branchCd;
	}

	public void setBranchCd(String branchCd) {
		this.branchCd = branchCd;
	}

	public String getClientCd() {
		return clientCd;
	}

	public void setClientCd(String clientCd) {
		this.clientCd = clientCd;
	}

	public String getAgentCd() {
		return agentCd;
	}

	public void setAgentCd(String agentCd) {
		this.agentCd = agentCd;
	}

	public int getLastReinstSeqNo() {
		return lastReinstSeqNo;
	}

	public void setLastReinstSeqNo(int lastReinstSeqNo) {
		this.lastReinstSeqNo = lastReinstSeqNo;
	}

	public String getFillerParam1() {
		return fillerParam1;
	}

	public void setFillerParam1(String fillerParam1) {
		this.fillerParam1 = fillerParam1;
	}

	public String getFillerParam2() {
		return fillerParam2;
	}

	public void setFillerParam2(String fillerParam2) {
		this.fillerParam2 = fillerParam2;
	}

	public String getFillerParam3() {
		return fillerParam3;
	}

	public void setFillerParam3(String fillerParam3) {
		this.fillerParam3 = fillerParam3;
	}

	public String getFillerParam4() {
		return fillerParam4;
	}

	public void setFillerParam4(String fillerParam4) {
		this.fillerParam4 = fillerParam4;
	}

	public String getFillerParam5() {
		return fillerParam5;
	}

	public void setFillerParam5(String fillerParam5) {
		this.fillerParam5 = fillerParam5;
	}

	public String getFillerParam6() {
		return fillerParam6;
	}

	public void setFillerParam6(String fillerParam6) {
		this.fillerParam6 = fillerParam6;
	}

	public String getFillerParam7() {
		return fillerParam7;
	}

	public void setFillerParam7(String fillerParam7) {
		this.fillerParam7 = fillerParam7;
	}

	public String getFillerParam8() {
		return fillerParam8;
	}

	public void setFillerParam8(String fillerParam8) {
		this.fillerParam8 = fillerParam8;
	}

	public String getFillerParam9() {
		return fillerParam9;
	}

	public void setFillerParam9(String fillerParam9) {
		this.fillerParam9 = fillerParam9;
	}

	public String getFillerParam10() {
		return fillerParam10;
	}

	public void setFillerParam10(String fillerParam10) {
		this.fillerParam10 = fillerParam10;
	}

	public String getRiskBlockCode() {
		return riskBlockCode;
	}

	/**
	 * Like the other setters, it accepts null or an empty string unchanged.
	 */
	public void setRiskBlockCode(String riskBlockCode) {
		this.riskBlockCode = riskBlockCode;
	}
}
