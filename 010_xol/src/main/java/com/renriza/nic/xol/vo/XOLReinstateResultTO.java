/*
 * Holds one claim's identifying and summary data for reinstatement work. It carries claim, policy
 * and endorsement numbers, ten filler string slots, a product description, branch, client and
 * agent codes, outstanding and paid amounts, a currency code and rate, a loss date, and the last
 * reinstatement sequence number. It also has reinstateStatus and claimSelected flags, which both
 * default to 'N'. Fields carry @DataElement metadata for code outside the class, and accessors
 * store and return values with no checks. Its amounts are plain BigDecimal rather than
 * FinanceAmount, and two of them start as null.
 */
package com.renriza.nic.xol.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.UtilsConstants;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.math.BigDecimal;
import java.util.Date;

public class XOLReinstateResultTO extends FrameWorkTO {
	
	/**
	 * The identifying strings start empty rather than null, so reading them from a fresh instance
	 * needs no null check.
	 */
	@DataElement( dataType = DataType.CLAIMNO, label = "ClaimNo.label" )
	private String claimNo = "";
	
	@DataElement( dataType = DataType.TEXT, label = "PolicyNo.label" )
	private String policyNo = "";
	
	@DataElement( dataType = DataType.TEXT, label = "EndtNo.label" )
	private String endtNo = "";
	
	/**
	 * The ten filler params start as empty strings and are separate slots, each with its own
	 * getter and setter. This class gives them no meaning, so their content is whatever callers
	 * put in.
	 */
	@DataElement( dataType = DataType.TEXT, label = "FilterParam1.label" )
	private String fillerParam1 = "";
	
	@DataElement( dataType = DataType.TEXT, label = "FilterParam2.label" )
	private String fillerParam2 = "";
	
	@DataElement( dataType = DataType.TEXT, label = "FilterParam3.label" )
	private String fillerParam3 = "";
	
	@DataElement( dataType = DataType.TEXT, label = "FilterParam4.label" )
	private String fillerParam4 = "";
	
	@DataElement( dataType = DataType.TEXT, label = "FilterParam5.label" )
	private String fillerParam5 = "";
	
	@DataElement( dataType = DataType.TEXT, label = "FilterParam6.label" )
	private String fillerParam6 = "";
	
	@DataElement( dataType = DataType.TEXT, label = "FilterParam7.label" )
	private String fillerParam7 = "";
	
	@DataElement( dataType = DataType.TEXT, label = "FilterParam8.label" )
	private String fillerParam8 = "";
	
	@DataElement( dataType = DataType.TEXT, label = "FilterParam9.label" )
	private String fillerParam9 = "";
	
	@DataElement( dataType = DataType.TEXT, label = "FilterParam10.label" )
	private String fillerParam10 = "";
	
	@DataElement( dataType = DataType.TEXT, label = "ProductDesc.label" )
	private String productDesc = "";
	
	@DataElement( dataType = DataType.TEXT, label = "BranchCd.label" )
	private String branchCd = "";
	
	@DataElement( dataType = DataType.TEXT, label = "ClientCd.label" )
	private String clientCd = "";
	
	@DataElement( dataType = DataType.TEXT, label = "AgentCd.label" )
	private String agentCd = "";
		
	/**
	 * No initializer, so both claimOutstanding and claimPaid are null until their setters run. A
	 * caller doing arithmetic on a fresh instance must test for null first.
	 */
	@DataElement( dataType = DataType.DECIMAL, label = "ClaimOs.label")
	private BigDecimal claimOutstanding;
	
	@DataElement( dataType = DataType.DECIMAL, label = "ClaimPaid.label")
	private BigDecimal claimPaid;
	
	/**
	 * A char defaulting to 'N', the same default as claimSelected; setReinstateStatus accepts any
	 * char.
	 */
	@DataElement( dataType = DataType.DECIMAL, label = "ReinstateStatus.label")
	private char reinstateStatus = 'N';
	
	/**
	 * Starts at UtilsConstants.EMPTY_ZERO, so, unlike the two amounts above, the rate is non-null
	 * on a fresh instance.
	 */
	@DataElement( dataType = DataType.DECIMAL, label = "CurrRT.label" )
	private BigDecimal currRate = UtilsConstants.EMPTY_ZERO;
	
	@DataElement( dataType = DataType.TEXT, label = "CurrCd.label" )
	private String currCode = "";
	
	/**
	 * Defaults to 'N'. It is a plain char, so any value set is kept as is, with no check against a
	 * yes/no pair.
	 */
	@DataElement( dataType = DataType.TEXT, label = "ClaimSelected.label" )
	private char claimSelected = 'N';		
	
	/**
	 * Starts at UtilsConstants.DEFAULT_DATE, so unset instances share that one mutable Date
	 * object; changing the object returned by getLossDate in place alters the shared value.
	 */
	@DataElement( dataType = DataType.DATE, label = "LossDt.label")
	private Date lossDate = UtilsConstants.DEFAULT_DATE;
	
	/**
	 * Declared public, so code holding an instance can write it directly as well as through
	 * setLastReinstSeqNo; getLastReinstSeqNo returns whichever write came last. Default is 0.
	 */
	@DataElement( dataType = DataType.DECIMAL, label = "LastReinstateSeqNo.label" )
	public int lastReinstSeqNo = 0;
	
	/** return ClaimNo  */
	public String getClaimNo()
	{
		return claimNo;
	}
	
	/** for setting ClaimNo  */
	public void setClaimNo( String claimNo )
	{
		this.claimNo = claimNo;
	}
	
	/** return PolicyNo  */
	public String getPolicyNo()
	{
		return policyNo;
	}
	
	/** for setting PolicyNo  */
	public void setPolicyNo( String policyNo )
	{
		this.policyNo = policyNo;
	}
	
	/** return claimOutstanding  */
	public BigDecimal getClaimOutstanding() 
	{
		// Returns null on any instance where setClaimOutstanding has not yet run.
		return claimOutstanding;
	}
	
	/** for setting claimOutstanding  */
	public void setClaimOutstanding( BigDecimal claimOutstanding ) {
		this.claimOutstanding = claimOutstanding;
	}
	
	/** return ClaimPaid  */
	public BigDecimal getClaimPaid() {
		return claimPaid;
	}
	
	/** for setting ClaimPaid  */
	public void setClaimPaid( BigDecimal claimPaid ) {
		this.claimPaid = claimPaid;
	}
	
	/** return ClaimSelected  */
	public char getClaimSelected() 
	{
		return claimSelected;
	}
	
	/** for setting ClaimSelected */
	public void setClaimSelected( char claimSelected )
	{
		this.claimSelected = claimSelected;
	}
	
	/** return ReinstateStatus  */
	public char getReinstateStatus() {
		return reinstateStatus;
	}

	/** for setting ReinstateStatus  */
	public void setReinstateStatus( char reinstateStatus ) 
	{
		this.reinstateStatus = reinstateStatus;
	}

	/** return EndtNo  */
	public String getEndtNo() {
		return endtNo;
	}
	
	/** for setting EndtNo  */
	public void setEndtNo( String endtNo ) {
		this.endtNo = endtNo;
	}
	
	/** return ProductDesc  */
	public String getProductDesc() {
		return productDesc;
	}
	
	/** for setting Product desc */
	public void setProductDesc( String productDesc ) 
	{
		this.productDesc = productDesc;
	}
	
	/** return CurrRate  */
	public BigDecimal getCurrRate() {
		return currRate;
	}
	
	/** For setting CurrRate */
	public void setCurrRate( BigDecimal currRate ) {
		this.currRate = currRate;
	}

	/** return CurrCode  */
	public String getCurrCode() {
		return currCode;
	}
		
	/** for setting CurrCode  */
	public void setCurrCode( String currCode )
	{
		this.currCode = currCode;
	}
		
	/** return LossDate  */
	public Date getLossDate() {
		// Returns the stored Date reference itself, not a copy.
		return lossDate;
	}
	
	/** For setting LossDate */
	public void setLossDate( Date lossDate ) {
		this.lossDate = lossDate;
	}
	
	/** return BranchCd  */
	public String getBranchCd() {
		return branchCd;
	}
	
	/** For setting BranchCd */
	public void setBranchCd( String branchCd ) {
		this.branchCd = branchCd;
	}
	
	/** return ClientCd  */
	public String getClientCd() {
		return clientCd;
	}
	
	/** For setting ClientCd */
	public void setClientCd( String clientCd ) {
		this.clientCd = clientCd;
	}
	
	/** return AgentCd  */
	public String getAgentCd() {
		return agentCd;
	}
	
	/** For setting AgentCd */
	public void setAgentCd( String agentCd ) {
		this.agentCd = agentCd;
	}
	
	/** return LastReinstSeqNo  */
	public int getLastReinstSeqNo() {
		return lastReinstSeqNo;
	}
	
	/** For setting LastReinstSeqNo */
	public void setLastReinstSeqNo( int lastReinstSeqNo ) {
		// Stores any int, negative or zero included; no check ties it to a previous value or to
		// reinstatement numbers held elsewhere.
		this.lastReinstSeqNo = lastReinstSeqNo;
	}
	/** Return FillerParam1 */
	public String getFillerParam1() {
		return fillerParam1;
	}

	/** For setting FillerParam1 */
	public void setFillerParam1(String fillerParam1) {
		this.fillerParam1 = fillerParam1;
	}

	/** Return FillerParam2 */
	public String getFillerParam2() {
		return fillerParam2;
	}

	/** For setting FillerParam2 */
	public void setFillerParam2(String fillerParam2) {
		this.fillerParam2 = fillerParam2;
	}

	/** Return FillerParam3 */
	public String getFillerParam3() {
		return fillerParam3;
	}

	/** For setting FillerParam3 */
	public void setFillerParam3(String fillerParam3) {
		this.fillerParam3 = fillerParam3;
	}

	/** Return FillerParam4 */
	public String getFillerParam4() {
		return fillerParam4;
	}

	/** For setting FillerParam4 */
	public void setFillerParam4(String fillerParam4) {
		this.fillerParam4 = fillerParam4;
	}

	/** Return FillerParam5 */
	public String getFillerParam5() {
		return fillerParam5;
	}

	/** For setting FillerParam5 */
	public void setFillerParam5(String fillerParam5) {
		this.fillerParam5 = fillerParam5;
	}

	/** Return FillerParam6 */
	public String getFillerParam6() {
		return fillerParam6;
	}

	/** For setting FillerParam6 */
	public void setFillerParam6(String fillerParam6) {
		this.fillerParam6 = fillerParam6;
	}

	/** Return FillerParam7 */
	public String getFillerParam7() {
		return fillerParam7;
	}

	/** For setting FillerParam7 */
	public void setFillerParam7(String fillerParam7) {
		this.fillerParam7 = fillerParam7;
	}

	/** Return FillerParam8 */
	public String getFillerParam8() {
		return fillerParam8;
	}

	/** For setting FillerParam8 */
	public void setFillerParam8(String fillerParam8) {
		this.fillerParam8 = fillerParam8;
	}

	
	/** Return FillerParam9 */
	public String getFillerParam9() {
		return fillerParam9;
	}

	/** For setting FillerParam9 */
	public void setFillerParam9(String fillerParam9) {
		this.fillerParam9 = fillerParam9;
	}
	
	/** return FillerParam10 */
	public String getFillerParam10()
	{
		return fillerParam10;
	}
	
	/** For setting FillerParam10 */
	public void setFillerParam10(String fillerParam10) {
		// Like the other filler setters, stores the string as given, null included, replacing the
		// empty-string default.
		this.fillerParam10 = fillerParam10;
	}
}
