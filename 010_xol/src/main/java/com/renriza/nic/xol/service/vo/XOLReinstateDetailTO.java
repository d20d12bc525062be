/*
 * Carries one record of claim, cession, booking and reinstatement values as mutable fields, with
 * one plain getter and setter per field and no other logic. Each field carries a DataElement
 * annotation that gives a DataType and a label key. Setters store the argument as given, with no
 * checks, so null or out-of-range values pass straight through. Two raw List fields,
 * reinstatePartList and reinstateAgentList, hold further objects whose element type the compiler
 * does not check.
 */
package com.renriza.nic.xol.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.UtilsConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one builds an instance whose fields hold
 * the initial values below. Neither equals nor hashCode is overridden, so two instances with
 * identical values compare unequal.
 */
public class XOLReinstateDetailTO {
	
	/**
	 * claimNo and cessionNo start from UtilsConstants.EMPTY_STRING rather than null, though a
	 * setter call with null replaces that.
	 */
	@DataElement(dataType = DataType.CLAIMNO, label = "CliamNo.label")
	private String claimNo = UtilsConstants.EMPTY_STRING;
	
	@DataElement(dataType = DataType.TEXT, label = "CessionNo.label")
	private String cessionNo = UtilsConstants.EMPTY_STRING;
	
	/**
	 * This and the other int fields are tagged DataType.DECIMAL, but the annotation does not
	 * change the Java type, so only whole numbers within int range are stored.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "ReInstateSeqNo.label")
	private int reinstSeqNo = UtilsConstants.ZERO_INT;
	
	/**
	 * bookingType and recordType are single chars that start at UtilsConstants.EMPTY_CHAR. A char
	 * can never be null, so an unset value reads back as that constant.
	 */
	@DataElement(dataType = DataType.TEXT, label = "BookingType.label")
	private char bookingType = UtilsConstants.EMPTY_CHAR;

	@DataElement(dataType = DataType.DECIMAL, label = "BookingSeqNo.label")
	private int bookingSeqNo = UtilsConstants.ZERO_INT;
	
	@DataElement(dataType = DataType.DECIMAL, label = "RefBookingSeqNo.label")
	private int refbookSeqNo = UtilsConstants.ZERO_INT;
	
	@DataElement(dataType = DataType.DECIMAL, label = "CessionSeqNo.label")
	private int cessSeqNo = UtilsConstants.ZERO_INT;
	
	@DataElement(dataType = DataType.TEXT, label = "RecordType.label")
	private char recordType = UtilsConstants.EMPTY_CHAR;
	
	@DataElement(dataType = DataType.TEXT, label = "CesssionType.label")
	private String cessionType = UtilsConstants.EMPTY_STRING;
	
	/**
	 * Money fields start from FinanceAmount.getZeroFinanceAmount(), so reading one before it is
	 * set yields that zero amount rather than null.
	 */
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
	
	/**
	 * Unlike the other String fields, xolCurrCode has no initializer and stays null until
	 * setXolCurrCode is called, so callers must handle a null code.
	 */
	@DataElement(dataType = DataType.TEXT, label = "XolCurrCode.label")
	private String xolCurrCode;
	
	/**
	 * xolCurrRate starts at UtilsConstants.ZERO_BIGDECIMAL. BigDecimal is immutable, so sharing
	 * that constant across instances cannot carry a change from one record to another.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "XolCurrRate.label")
	private BigDecimal xolCurrRate=UtilsConstants.ZERO_BIGDECIMAL;
	
	/**
	 * cashCallFlag defaults to the literal 'N'. Apart from tranStatus, it is the only char field
	 * here that does not start from EMPTY_CHAR.
	 */
	@DataElement(dataType = DataType.TEXT, label = "CashCallFlag.label")
	private char cashCallFlag='N';
	
	@DataElement(dataType = DataType.DECIMAL, label = "ReinstateCount.label")
	private int reinstateCnt = UtilsConstants.ZERO_INT;
	
	@DataElement(dataType = DataType.DECIMAL, label = "ReinstatePerc.label")
	private BigDecimal reinstatePerc=UtilsConstants.ZERO_BIGDECIMAL;
	
	/**
	 * Both lists are raw List fields with package-private access. Code in the same package can
	 * read or replace them without the accessors, and no element type is enforced.
	 */
	@DataElement(dataType = DataType.LIST, label = "ReinstatePartList.label")
	List reinstatePartList=new ArrayList();
	
	@DataElement(dataType = DataType.LIST, label = "ReinstateAgentList.label")
	List reinstateAgentList=new ArrayList();
	
	/**
	 * tranStatus starts at 'W', the same default the header and part classes use.
	 */
	@DataElement(dataType = DataType.TEXT, label = "TransStatus.label")
	private char tranStatus = 'W';
	
	@DataElement(dataType = DataType.DECIMAL, label = "subrogateAmount.label")
	private FinanceAmount subrogateAmount = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.TEXT, label = "xolBasis.label")
	private char xolBasis = UtilsConstants.EMPTY_CHAR;
	
	
	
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
	 * Returns the live list rather than a copy, so adding to the result changes this object's
	 * contents.
	 */
	public List getReinstatePartList() {
		return reinstatePartList;
	}

	/**
	 * Keeps the caller's reference, so later changes the caller makes to that list show up here.
	 * Passing null leaves the field null, and a later add on the getter's result then throws
	 * NullPointerException.
	 */
	public void setReinstatePartList(List reinstatePartList) {
		this.reinstatePartList = reinstatePartList;
	}

	public List getReinstateAgentList() {
		return reinstateAgentList;
	}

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
	
	
}
