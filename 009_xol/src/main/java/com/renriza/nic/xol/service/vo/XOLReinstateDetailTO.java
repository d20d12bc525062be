/*
 * Describes one cession's reinstatement line under a claim. It carries identifiers and sequence
 * numbers, booking and record codes, claim, recovery, premium and reserve amounts, a currency code
 * and rate, and reinstatement percentages and limits. It also holds two child lists, one of part
 * rows and one of agent rows. XOLReinstateHeaderTO declares its reinstateDetailList to hold these
 * lines. Every accessor reads or replaces one field with no validation, and no field is computed
 * from another, so the code that fills an instance must keep related amounts consistent.
 */
package com.renriza.nic.xol.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.UtilsConstants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@TypeElement(label="NICXOL.XOLReinstateDetailTO.label", parseSuperClass = true)
public class XOLReinstateDetailTO implements Serializable{
	
	/**
	 * Fixed stream version; changing it breaks deserialization of instances already serialized.
	 * Serializing also needs the FinanceAmount values and every element in both child lists to be
	 * serializable.
	 */
	private static final long serialVersionUID = -4649445315033640781L;
	

	@DataElement(dataType = DataType.CLAIMNO, label = "CliamNo.label")
	private String claimNo = "";

	@DataElement(dataType = DataType.TEXT, label = "CessionNo.label")
    private String cessionNo ="";
	
	@DataElement(dataType = DataType.TEXT, label = "Description.label")
    private String cessionDesc ="";
	
	@DataElement(dataType = DataType.DECIMAL, label = "ReInstateSeqNo.label")
	private int reinstSeqNo = 0;

	@DataElement(dataType = DataType.TEXT, label = "BookingType.label")
	private char bookingType = UtilsConstants.EMPTY_CHAR;
	
	@DataElement(dataType = DataType.DECIMAL, label = "BookingSeqNo.label")
	private int bookingSeqNo = 0;
	
	@DataElement(dataType = DataType.DECIMAL, label = "RefBookingSeqNo.label")
	private int refbookSeqNo = 0;

	@DataElement(dataType = DataType.DECIMAL, label = "CessionSeqNo.label")
	private int cessSeqNo = 0;
	
	@DataElement(dataType = DataType.TEXT, label = "RecordType.label")
	private char recordType = UtilsConstants.EMPTY_CHAR;

	@DataElement(dataType = DataType.TEXT, label = "CesssionType.label")
	private String cessionType = "";

	@DataElement(dataType = DataType.DECIMAL, label = "ClaimOSAmount.label")
    private FinanceAmount claimOutstandingAmount = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.DECIMAL, label = "ClaimPaidAmount.label")
    private FinanceAmount claimPaidAmount = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement(dataType = DataType.DECIMAL, label = "TotalRecvAmount.label")
    private FinanceAmount totalRecoveryAmount = FinanceAmount.getZeroFinanceAmount();
    
	@DataElement(dataType = DataType.DECIMAL, label = "ReinstatePremAmount.label")
    private FinanceAmount reinstatePremAmount = FinanceAmount.getZeroFinanceAmount();
    
	@DataElement(dataType = DataType.DECIMAL, label = "NetRecvAmount.label")
    private FinanceAmount netRecoveryAmount = FinanceAmount.getZeroFinanceAmount();
    
	@DataElement(dataType = DataType.TEXT, label = "XolCurrCode.label")
    private String xolCurrCode;
    
	@DataElement(dataType = DataType.DECIMAL, label = "XolCurrRate.label")
    private BigDecimal xolCurrRate = UtilsConstants.ZERO_BIGDECIMAL;
    
	@DataElement(dataType = DataType.TEXT, label = "CashCallFlag.label")
    private char cashCallFlag = 'N';
    
	@DataElement(dataType = DataType.DECIMAL, label = "ReinstateCount.label")
    private int reinstateCnt = 0;
    
	@DataElement(dataType = DataType.DECIMAL, label = "ReinstatePerc.label")
    private BigDecimal reinstatePerc = UtilsConstants.ZERO_BIGDECIMAL;
    
	@DataElement(dataType = DataType.LIST, voName = "XOLReinstatePartTO", label = "ReinstatePartList.label")
    List reinstatePartList = new ArrayList();
    
	@DataElement(dataType = DataType.LIST, voName = "XOLReinstateAgentTO", label = "ReinstateAgentList.label")
    List reinstateAgentList = new ArrayList();

	@DataElement(dataType = DataType.TEXT, label = "TransStatus.label")
    private char tranStatus =  'W';
	
	@DataElement(dataType = DataType.DECIMAL, label = "subrogateAmount.label")
	private FinanceAmount subrogateAmount = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement(dataType = DataType.TEXT, label = "xolBasis.label")
	private char xolBasis = UtilsConstants.EMPTY_CHAR;	
	
	@DataElement(dataType = DataType.DECIMAL, label = "XOL.ReinSharePerc.label")
    private BigDecimal reinSharePerc = UtilsConstants.ZERO_BIGDECIMAL;
    
	@DataElement(dataType = DataType.DECIMAL, label = "XOL.subrogateAmount.label")
	private FinanceAmount totalReserveAmount = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement(dataType = DataType.DECIMAL, length = 10, precision = 2, label = "XOL.FacLimit.label")
    private BigDecimal reinstFacLimitAmt = UtilsConstants.ZERO_BIGDECIMAL;
    
	@DataElement(dataType = DataType.DECIMAL, length = 10, precision = 2, label = "XOL.ExcessPoint.label")
    private BigDecimal reinstExcessPointAmt = UtilsConstants.ZERO_BIGDECIMAL;

	@DataElement(dataType = DataType.INTEGER, label = "XOL.ReinstatementNo.label")
	private BigDecimal reinstNo = UtilsConstants.ZERO_BIGDECIMAL;
	
	@DataElement(dataType = DataType.INTEGER, label = "XOL.1st%.label")
	private BigDecimal reinstFirstPerc = UtilsConstants.EMPTY_ZERO;
	
	@DataElement(dataType = DataType.INTEGER, label = "XOL.2nd%.label")
	private BigDecimal reinstSecondPerc = UtilsConstants.EMPTY_ZERO;
	
	@DataElement(dataType = DataType.INTEGER, label = "XOL.Subsequent%.label")
	private BigDecimal reinstSubsequentPerc = UtilsConstants.EMPTY_ZERO;
	
	@DataElement(dataType = DataType.INTEGER, label = "XOL.reinstFacAmount.label")
	private FinanceAmount reinstFacAmount = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.INTEGER, label = "XOL.reinstNetRecovery.label")
	private FinanceAmount reinstNetRecovery = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement(dataType = DataType.DECIMAL, length = 10, precision = 2, label = "XOL.FacLimit.label")
    private FinanceAmount reinstFacLimitFinAmt = FinanceAmount.getZeroFinanceAmount();
    
	@DataElement(dataType = DataType.DECIMAL, length = 10, precision = 2, label = "XOL.ExcessPoint.label")
    private FinanceAmount reinstExcessPointFinAmt = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement(dataType = DataType.DECIMAL, length = 10, precision = 2, label = "XOL.ReinstFacShare.label")
    private FinanceAmount reinstFacShareFinAmt = FinanceAmount.getZeroFinanceAmount();
    
	@DataElement(dataType = DataType.DECIMAL, length = 10, precision = 2, label = "XOL.ReinstFacShare.label")
    private BigDecimal reinstFacShareAmt = UtilsConstants.EMPTY_ZERO;
	
	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public String getCessionNo() {
		return cessionNo;
	}

	public void setCessionNo(String cessionNo) {
		this.cessionNo = cessionNo;
	}

	public int getReinstSeqNo() {
		return reinstSeqNo;
	}

	public void setReinstSeqNo(int reinstSeqNo) {
		this.reinstSeqNo = reinstSeqNo;
	}

	public char getBookingType() {
		return bookingType;
	}

	public void setBookingType(char bookingType) {
		this.bookingType = bookingType;
	}

	public int getBookingSeqNo() {
		return bookingSeqNo;
	}

	public void setBookingSeqNo(int bookingSeqNo) {
		this.bookingSeqNo = bookingSeqNo;
	}

	public int getRefbookSeqNo() {
		return refbookSeqNo;
	}

	public void setRefbookSeqNo(int refbookSeqNo) {
		this.refbookSeqNo = refbookSeqNo;
	}

	public int getCessSeqNo() {
		return cessSeqNo;
	}

	public void setCessSeqNo(int cessSeqNo) {
		this.cessSeqNo = cessSeqNo;
	}

	public char getRecordType() {
		return recordType;
	}

	public void setRecordType(char recordType) {
		this.recordType = recordType;
	}

	public String getCessionType() {
		return cessionType;
	}

	public void setCessionType(String cessionType) {
		this.cessionType = cessionType;
	}

	public FinanceAmount getClaimOutstandingAmount() {
		return claimOutstandingAmount;
	}

	public void setClaimOutstandingAmount(FinanceAmount claimOutstandingAmount) {
		this.claimOutstandingAmount = claimOutstandingAmount;
	}

	public FinanceAmount getClaimPaidAmount() {
		return claimPaidAmount;
	}

	public void setClaimPaidAmount(FinanceAmount claimPaidAmount) {
		this.claimPaidAmount = claimPaidAmount;
	}

	public FinanceAmount getTotalRecoveryAmount() {
		return totalRecoveryAmount;
	}

	public void setTotalRecoveryAmount(FinanceAmount totalRecoveryAmount) {
		this.totalRecoveryAmount = totalRecoveryAmount;
	}

	public FinanceAmount getReinstatePremAmount() {
		return reinstatePremAmount;
	}

	public void setReinstatePremAmount(FinanceAmount reinstatePremAmount) {
		this.reinstatePremAmount = reinstatePremAmount;
	}

	public FinanceAmount getNetRecoveryAmount() {
		return netRecoveryAmount;
	}

	public void setNetRecoveryAmount(FinanceAmount netRecoveryAmount) {
		this.netRecoveryAmount = netRecoveryAmount;
	}

	public String getXolCurrCode() {
		return xolCurrCode;
	}

	public void setXolCurrCode(String xolCurrCode) {
		this.xolCurrCode = xolCurrCode;
	}

	public BigDecimal getXolCurrRate() {
		return xolCurrRate;
	}

	public void setXolCurrRate(BigDecimal xolCurrRate) {
		this.xolCurrRate = xolCurrRate;
	}

	public char getCashCallFlag() {
		return cashCallFlag;
	}

	public void setCashCallFlag(char cashCallFlag) {
		this.cashCallFlag = cashCallFlag;
	}

	public int getReinstateCnt() {
		return reinstateCnt;
	}

	public void setReinstateCnt(int reinstateCnt) {
		this.reinstateCnt = reinstateCnt;
	}

	public BigDecimal getReinstatePerc() {
		return reinstatePerc;
	}

	public void setReinstatePerc(BigDecimal reinstatePerc) {
		this.reinstatePerc = reinstatePerc;
	}

	/**
	 * Returns the live list, not a copy. Adding to or removing from the result changes this line's
	 * part rows directly.
	 */
	public List getReinstatePartList() {
		return reinstatePartList;
	}

	/**
	 * Stores the caller's list by reference, so later changes made through that reference show up
	 * here. Passing null makes the getter return null.
	 */
	public void setReinstatePartList(List reinstatePartList) {
		this.reinstatePartList = reinstatePartList;
	}

	public List getReinstateAgentList() {
		return reinstateAgentList;
	}

	/**
	 * Same reference rule as the part list. The caller keeps sharing the list it passes in.
	 */
	public void setReinstateAgentList(List reinstateAgentList) {
		this.reinstateAgentList = reinstateAgentList;
	}

	public char getTranStatus() {
		return tranStatus;
	}

	public void setTranStatus(char tranStatus) {
		this.tranStatus = tranStatus;
	}
	
	public FinanceAmount getSubrogateAmount() {
		return subrogateAmount;
	}

	public void setSubrogateAmount(FinanceAmount subrogateAmount) {
		this.subrogateAmount = subrogateAmount;
	}

	public char getXolBasis() {
		return xolBasis;
	}

	public void setXolBasis(char xolBasis) {
		this.xolBasis = xolBasis;
	}
	
	public String getCessionDesc() {
		return cessionDesc;
	}

	public void setCessionDesc(String cessionDesc) {
		this.cessionDesc = cessionDesc;
	}

	/**
	 * Identifies a line by cession number only, so two lines under the same cession give the same
	 * key. Agent rows add the agent code to tell themselves apart.
	 */
	public String getKey() {
		return getCessionNo();
	}

	public BigDecimal getReinSharePerc() {
		return reinSharePerc;
	}

	public void setReinSharePerc(BigDecimal reinSharePerc) {
		this.reinSharePerc = reinSharePerc;
	}

	public FinanceAmount getTotalReserveAmount() {
		return totalReserveAmount;
	}

	public void setTotalReserveAmount(FinanceAmount totalReserveAmount) {
		this.totalReserveAmount = totalReserveAmount;
	}

	public BigDecimal getReinstFirstPerc() {
		return reinstFirstPerc;
	}

	public void setReinstFirstPerc(BigDecimal reinstFirstPerc) {
		this.reinstFirstPerc = reinstFirstPerc;
	}

	public BigDecimal getReinstSecondPerc() {
		return reinstSecondPerc;
	}

	public void setReinstSecondPerc(BigDecimal reinstSecondPerc) {
		this.reinstSecondPerc = reinstSecondPerc;
	}

	public BigDecimal getReinstSubsequentPerc() {
		return reinstSubsequentPerc;
	}

	public void setReinstSubsequentPerc(BigDecimal reinstSubsequentPerc) {
		this.reinstSubsequentPerc = reinstSubsequentPerc;
	}

	public FinanceAmount getReinstFacAmount() {
		return reinstFacAmount;
	}

	public void setReinstFacAmount(FinanceAmount reinstFacAmount) {
		this.reinstFacAmount = reinstFacAmount;
	}

	public FinanceAmount getReinstNetRecovery() {
		return reinstNetRecovery;
	}

	public void setReinstNetRecovery(FinanceAmount reinstNetRecovery) {
		this.reinstNetRecovery = reinstNetRecovery;
	}

	public BigDecimal getReinstFacLimitAmt() {
		return reinstFacLimitAmt;
	}

	public void setReinstFacLimitAmt(BigDecimal reinstFacLimitAmt) {
		this.reinstFacLimitAmt = reinstFacLimitAmt;
	}

	public BigDecimal getReinstExcessPointAmt() {
		return reinstExcessPointAmt;
	}

	public void setReinstExcessPointAmt(BigDecimal reinstExcessPointAmt) {
		this.reinstExcessPointAmt = reinstExcessPointAmt;
	}

	public FinanceAmount getReinstFacLimitFinAmt() {
		return reinstFacLimitFinAmt;
	}

	public void setReinstFacLimitFinAmt(FinanceAmount reinstFacLimitFinAmt) {
		this.reinstFacLimitFinAmt = reinstFacLimitFinAmt;
	}

	public FinanceAmount getReinstExcessPointFinAmt() {
		return reinstExcessPointFinAmt;
	}

	public void setReinstExcessPointFinAmt(FinanceAmount reinstExcessPointFinAmt) {
		this.reinstExcessPointFinAmt = reinstExcessPointFinAmt;
	}

	public FinanceAmount getReinstFacShareFinAmt() {
		return reinstFacShareFinAmt;
	}

	public void setReinstFacShareFinAmt(FinanceAmount reinstFacShareFinAmt) {
		this.reinstFacShareFinAmt = reinstFacShareFinAmt;
	}

	public BigDecimal getReinstFacShareAmt() {
		return reinstFacShareAmt;
	}

	public void setReinstFacShareAmt(BigDecimal reinstFacShareAmt) {
		this.reinstFacShareAmt = reinstFacShareAmt;
	}

	public BigDecimal getReinstNo() {
		return reinstNo;
	}

	/**
	 * Stores the value as given, with no integer or sign check, even though the field is annotated
	 * as an integer type.
	 */
	public void setReinstNo(BigDecimal reinstNo) {
		this.reinstNo = reinstNo;
	}
}
