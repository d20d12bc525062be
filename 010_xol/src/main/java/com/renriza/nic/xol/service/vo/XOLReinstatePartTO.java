/*
 * Repeats the claimNo, cessionNo, reinstSeqNo, bookingType and bookingSeqNo fields of the detail
 * class and adds agent and part codes, their shares and several amounts, as a mutable bean with
 * one getter and setter per field. No field is computed from another: shares and amounts are
 * stored exactly as set. Any relation between them, such as a share applied to an amount, must
 * therefore be kept by the caller.
 */
package com.renriza.nic.xol.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.UtilsConstants;

import java.math.BigDecimal;

/**
 * No constructor, equals or hashCode is declared, so instances start from the defaults below and
 * compare by identity.
 */
public class XOLReinstatePartTO {
	
	@DataElement(dataType = DataType.CLAIMNO, label = "ClaimNo.label")
	private String claimNo = UtilsConstants.EMPTY_STRING;

	@DataElement(dataType = DataType.TEXT, label = "CessionNo.label")
	private String cessionNo = UtilsConstants.EMPTY_STRING;
	
	@DataElement(dataType = DataType.DECIMAL, label = "ReinstateSeqNo.label")
	private int reinstSeqNo = UtilsConstants.ZERO_INT;
	
	@DataElement(dataType = DataType.TEXT, label = "BookingType.label")
	private char bookingType = UtilsConstants.EMPTY_CHAR;

	@DataElement(dataType = DataType.DECIMAL, label = "BookingSeqNo.label")
	private int bookingSeqNo = UtilsConstants.ZERO_INT;
	
	/**
	 * mainAgentCode, partCode and mainAgentDesc start from EMPTY_STRING, so an unset one reads
	 * back as that constant rather than null.
	 */
	@DataElement(dataType = DataType.TEXT, label = "MainAgentCd.label")
	private String mainAgentCode = UtilsConstants.EMPTY_STRING;
	
	@DataElement(dataType = DataType.TEXT, label = "PartCd.label")
	private String partCode = UtilsConstants.EMPTY_STRING;
	
	@DataElement(dataType = DataType.TEXT, label = "MainAgentDesc.label")
	private String mainAgentDesc = UtilsConstants.EMPTY_STRING;
	
	/**
	 * mainAgentShare and partShare are BigDecimal values that start at ZERO_BIGDECIMAL. No scale
	 * or range is imposed, so the setters accept any value, including negatives or null.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "MainAgentShare.label")
	private BigDecimal mainAgentShare = UtilsConstants.ZERO_BIGDECIMAL;
	
	@DataElement(dataType = DataType.DECIMAL, label = "PartShare.label")
	private BigDecimal partShare = UtilsConstants.ZERO_BIGDECIMAL;
	
	
	/**
	 * Amounts start from FinanceAmount.getZeroFinanceAmount(). Unlike the detail class, this class
	 * has no outstanding or total recovery amount fields.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "ClaimPaidAmt.label")
	private FinanceAmount claimPaidAmount = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement(dataType = DataType.DECIMAL, label = "ReinstatePremAmt.label")
	private FinanceAmount reinstatePremAmount = FinanceAmount.getZeroFinanceAmount();
	
	
	@DataElement(dataType = DataType.DECIMAL, label = "NetRecvAmt.label")
	private FinanceAmount netRecoveryAmount = FinanceAmount.getZeroFinanceAmount();
	
	/**
	 * tranStatus defaults to 'W', matching the header and detail classes.
	 */
	@DataElement(dataType = DataType.TEXT, label = "TransStatus.label")
	private char tranStatus = 'W';
	
	@DataElement(dataType = DataType.DECIMAL, label = "subrogateAmount.label")
	private FinanceAmount subrogateAmount = FinanceAmount.getZeroFinanceAmount();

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

	public String getMainAgentCode() {
		return mainAgentCode;
	}

	public void setMainAgentCode(String mainAgentCode) {
		this.mainAgentCode = mainAgentCode;
	}

	public String getPartCode() {
		return partCode;
	}

	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}

	public String getMainAgentDesc() {
		return mainAgentDesc;
	}

	public void setMainAgentDesc(String mainAgentDesc) {
		this.mainAgentDesc = mainAgentDesc;
	}

	public BigDecimal getMainAgentShare() {
		return mainAgentShare;
	}

	public void setMainAgentShare(BigDecimal mainAgentShare) {
		this.mainAgentShare = mainAgentShare;
	}

	public BigDecimal getPartShare() {
		return partShare;
	}

	/**
	 * Stores the value as given. A caller that computes shares must round or scale the value
	 * itself, because nothing here does.
	 */
	public void setPartShare(BigDecimal partShare) {
		this.partShare = partShare;
	}

	public FinanceAmount getClaimPaidAmount() {
		return claimPaidAmount;
	}

	public void setClaimPaidAmount(FinanceAmount claimPaidAmount) {
		this.claimPaidAmount = claimPaidAmount;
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
	
	

}
