/*
 * Holds one recovery detail row for a claim and cession. It repeats most fields of
 * XOLSummaryClaimCodeVO but has no claimCode. It adds a cession name and share percent, a record
 * type, a current payment amount, paid-recovery and reserve percents, a basis code and
 * salSubrogRecvAmt. Getters and setters pass values through unchanged, and toString prints the
 * same subset as the summary row.
 */
package com.renriza.nic.xol.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.UtilsConstants;

import java.math.BigDecimal;

public class XOLSummaryDetailVO {

	@DataElement(dataType = DataType.CLAIMNO, length = 16, label = "ClaimNumber.label")
	private String claimNo;

	@DataElement(dataType = DataType.TEXT, label = "CessionNo.label")
	private String cessionNo;

	@DataElement(dataType = DataType.TEXT, label = "cessionName.label")
	private String cessionName;

	@DataElement(dataType = DataType.TEXT, label = "CessionSeqNo.label")
	private int cessionSeqNo;

	@DataElement(dataType = DataType.TEXT, label = "CessionType.label")
	private String cessionType;

	/**
	 * The four percentage fields start at BigDecimal.ZERO rather than null, so they can be used in
	 * arithmetic on a fresh instance. The setters still accept null.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "CessionSharePercent.label")
	private BigDecimal cessionSharePercent = BigDecimal.ZERO;

	@DataElement(dataType = DataType.TEXT, label = "XOLCurrency.label")
	private String xolCurrency;

	/**
	 * Unlike the percentages, this rate has no default and is null until it is set.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "XOLCurrencyRate.label")
	private BigDecimal xolCurrencyRate;

	/**
	 * recoveryAmount, recoveryPaidAmount, recoveryOutstanding and currentPaymentAmt have no
	 * initializer and stay null until set.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "RecoveryAmount.label")
	private FinanceAmount recoveryAmount;

	@DataElement(dataType = DataType.DECIMAL, label = "RecoveryPaidPercent.label")
	private BigDecimal recoveryPaidPercent = BigDecimal.ZERO;

	@DataElement(dataType = DataType.DECIMAL, label = "RecoveryPaidAmount.label")
	private FinanceAmount recoveryPaidAmount;

	@DataElement(dataType = DataType.DECIMAL, label = "RecoveryOsAmount.label")
	private FinanceAmount recoveryOutstanding;

	@DataElement(dataType = DataType.TEXT, label = "TransType.label")
	private String transType;

	@DataElement(dataType = DataType.TEXT, label = "RevisionNo.label")
	private String revisionNo;

	@DataElement(dataType = DataType.DECIMAL, label = "SeqNo.label")
	private int seqNo;

	@DataElement(dataType = DataType.TEXT, label = "RecordType.label")
	private char recordType;

	@DataElement(dataType = DataType.DECIMAL, label = "CurrentPaymentAmount.label")
	private FinanceAmount currentPaymentAmt;

	@DataElement(dataType = DataType.DECIMAL, label = "XOLPaidRecvPerc.label")
	private BigDecimal xolPaidRecoveryPerc = BigDecimal.ZERO;

	@DataElement(dataType = DataType.DECIMAL, label = "XOLReservePerc.label")
	private BigDecimal xolReservePerc = BigDecimal.ZERO;

	/**
	 * Defaults to UtilsConstants.EMPTY_CHAR instead of the language default for char.
	 */
	@DataElement(dataType = DataType.TEXT, label = "XOLType.label")
	private char xolBasis = UtilsConstants.EMPTY_CHAR;
	
	/**
	 * The only amount field with an initializer: it starts as the value returned by
	 * FinanceAmount.getZeroFinanceAmount().
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "SalSubrogRecvAmount.label")
	private FinanceAmount salSubrogRecvAmt = FinanceAmount.getZeroFinanceAmount();

	public XOLSummaryDetailVO() {
		super();
	}

	@Override
	public String toString() {
		// Writes the same seven pairs in the same order as XOLSummaryClaimCodeVO.toString, so the
		// two row types print alike. cessionName, currentPaymentAmt, salSubrogRecvAmt and the
		// percentages other than recoveryPaidPercent are not shown, and a null rate prints as
		// "xolCurrencyRate=null".
		StringBuffer sb = new StringBuffer("");
		sb.append("claimNo=").append(claimNo)
				.append(", xolCurrency=").append(xolCurrency)
				.append(", xolCurrencyRate=").append(xolCurrencyRate)
				.append(", recoveryAmount=").append(recoveryAmount);
		sb.append(", recoveryPaidPercent=").append(recoveryPaidPercent)
				.append(", recoveryPaidAmount=").append(recoveryPaidAmount)
				.append(", recoveryOutstanding=")
				.append(recoveryOutstanding);
		return sb.toString();
	}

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

	public BigDecimal getCessionSharePercent() {
		return cessionSharePercent;
	}

	public void setCessionSharePercent(BigDecimal cessionSharePercent) {
		this.cessionSharePercent = cessionSharePercent;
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

	public int getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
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

	public char getRecordType() {
		return recordType;
	}

	public void setRecordType(char recordType) {
		this.recordType = recordType;
	}

	public String getCessionName() {
		return cessionName;
	}

	public void setCessionName(String cessionName) {
		this.cessionName = cessionName;
	}

	public FinanceAmount getCurrentPaymentAmt() {
		return currentPaymentAmt;
	}

	public void setCurrentPaymentAmt(FinanceAmount currentPaymentAmt) {
		this.currentPaymentAmt = currentPaymentAmt;
	}

	public BigDecimal getXolPaidRecoveryPerc() {
		return xolPaidRecoveryPerc;
	}

	public void setXolPaidRecoveryPerc(BigDecimal xolPaidRecoveryPerc) {
		this.xolPaidRecoveryPerc = xolPaidRecoveryPerc;
	}

	public BigDecimal getXolReservePerc() {
		return xolReservePerc;
	}

	public void setXolReservePerc(BigDecimal xolReservePerc) {
		this.xolReservePerc = xolReservePerc;
	}

	public char getXolBasis() {
		return xolBasis;
	}

	public void setXolBasis(char xolBasis) {
		this.xolBasis = xolBasis;
	}

	public FinanceAmount getSalSubrogRecvAmt() {
		return salSubrogRecvAmt;
	}

	/**
	 * Stores the argument as given, so passing null replaces the zero default with null.
	 */
	public void setSalSubrogRecvAmt(FinanceAmount salSubrogRecvAmt) {
		this.salSubrogRecvAmt = salSubrogRecvAmt;
	}
	
	
	
}
