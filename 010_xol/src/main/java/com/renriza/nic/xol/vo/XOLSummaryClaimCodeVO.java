/*
 * Holds one flat row of claim, cession and recovery values, with a private field and a plain
 * getter and setter for each. Every setter stores the value or reference it is given, with no
 * copy, validation or conversion, so no state is shared between instances and the setters can be
 * called in any order. Each field carries a DataElement annotation with a data type and a label
 * key. It repeats the currency and recovery fields of the detail and header holders in this
 * package, and adds a claim code.
 */
package com.renriza.nic.xol.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.math.BigDecimal;

public class XOLSummaryClaimCodeVO extends FrameWorkTO {
	
	/**
	 * Only this field declares a length (16), and setClaimNo does not check it, so a longer, empty
	 * or null value is stored as given.
	 */
	@DataElement(dataType = DataType.CLAIMNO,length=16, label = "ClaimNumber.label")
	private   String claimNo;
	
	@DataElement(dataType = DataType.TEXT, label = "CessionNo.label")
	private   String cessionNo;
	
	@DataElement(dataType = DataType.TEXT, label = "ClaimCode.label")
	private   String claimCode;
	
	/**
	 * Primitive int, so a fresh holder reads 0 here, and this class cannot tell an unset value
	 * from a real 0.
	 */
	@DataElement(dataType = DataType.TEXT, label = "CessionSeqNo.label")
	private   int cessionSeqNo;
	
	@DataElement(dataType = DataType.TEXT, label = "CessionType.label")
	private   String cessionType;
	
	@DataElement(dataType = DataType.TEXT, label = "XOLCurrency.label")
	private  String xolCurrency;
	
	/**
	 * Has no initial value, so getXolCurrencyRate returns null until it is set, unlike the header
	 * holder, which starts this rate at zero.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "XOLCurrencyRate.label")
	private BigDecimal xolCurrencyRate;
	
	/**
	 * The recovery amount, paid percent, paid amount and outstanding amount are stored
	 * independently. Nothing here derives one from another, such as outstanding as amount minus
	 * paid, so their consistency depends on whoever sets them.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "RecoveryAmount.label")
	private   FinanceAmount recoveryAmount;
	
	@DataElement(dataType = DataType.DECIMAL, label = "RecoveryPaidPercent.label")
	private  BigDecimal recoveryPaidPercent ;

	@DataElement(dataType = DataType.DECIMAL, label = "RecoveryPaidAmount.label")
	private  FinanceAmount recoveryPaidAmount;
	
	@DataElement(dataType = DataType.DECIMAL, label = "RecoveryOsAmount.label")
	private  FinanceAmount recoveryOutstanding;
	
	@DataElement(dataType = DataType.TEXT, label = "TransType.label")
	private  String transType;

	/**
	 * Like cessionSeqNo, this is a primitive that defaults to 0 rather than null.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "SeqNo.label")
	private  int seqNo;

	@DataElement(dataType = DataType.TEXT, label = "RevisionNo.label")
	private  String revisionNo;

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

	public String getClaimCode() {
		return claimCode;
	}

	public void setClaimCode(String claimCode) {
		this.claimCode = claimCode;
	}

	
	public int getCessionSeqNo() {
		return cessionSeqNo;
	}

	public void setCessionSeqNo(int cessionSeqNo) {
		this.cessionSeqNo = cessionSeqNo;
	}

	public String getCessionType() {
		return cessionType;
	}

	public void setCessionType(String cessionType) {
		this.cessionType = cessionType;
	}

	public String getXolCurrency() {
		return xolCurrency;
	}

	public void setXolCurrency(String xolCurrency) {
		this.xolCurrency = xolCurrency;
	}

	public BigDecimal getXolCurrencyRate() {
		return xolCurrencyRate;
	}

	public void setXolCurrencyRate(BigDecimal xolCurrencyRate) {
		this.xolCurrencyRate = xolCurrencyRate;
	}

	public BigDecimal getRecoveryPaidPercent() {
		return recoveryPaidPercent;
	}

	public void setRecoveryPaidPercent(BigDecimal recoveryPaidPercent) {
		this.recoveryPaidPercent = recoveryPaidPercent;
	}

	public FinanceAmount getRecoveryAmount() {
		return recoveryAmount;
	}

	public void setRecoveryAmount(FinanceAmount recoveryAmount) {
		this.recoveryAmount = recoveryAmount;
	}

	public FinanceAmount getRecoveryPaidAmount() {
		return recoveryPaidAmount;
	}

	public void setRecoveryPaidAmount(FinanceAmount recoveryPaidAmount) {
		this.recoveryPaidAmount = recoveryPaidAmount;
	}

	public FinanceAmount getRecoveryOutstanding() {
		return recoveryOutstanding;
	}

	public void setRecoveryOutstanding(FinanceAmount recoveryOutstanding) {
		this.recoveryOutstanding = recoveryOutstanding;
	}

	public int getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}

	
	/**
	 * Builds one line from seven fields: claimNo, xolCurrency, xolCurrencyRate and the four
	 * recovery fields. Cession, claim code, trans type, sequence and revision values never appear
	 * in it. Unset object fields print as "null", so a holder with only claimNo "C1" set gives
	 * "claimNo=C1, xolCurrency=null, xolCurrencyRate=null, ...".
	 */
	@Override
	public String toString() {
		StringBuffer sb=  new StringBuffer("");
		sb.append("claimNo=").append(this.claimNo).append(", xolCurrency=").append(this.xolCurrency).append(", xolCurrencyRate=").append(this.xolCurrencyRate)
		.append(", recoveryAmount=").append(this.recoveryAmount);
		sb.append(", recoveryPaidPercent=").append(this.recoveryPaidPercent).append(", recoveryPaidAmount=").append(this.recoveryPaidAmount)
		.append(", recoveryOutstanding=").append(this.recoveryOutstanding);
		return sb.toString();
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String getRevisionNo() {
		return revisionNo;
	}

	public void setRevisionNo(String revisionNo) {
		this.revisionNo = revisionNo;
	}
	
	

}
