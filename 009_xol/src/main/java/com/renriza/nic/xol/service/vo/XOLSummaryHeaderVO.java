/*
 * Holds the claim-level header for excess-of-loss recovery: the claim number, currency and rate,
 * revision, overall recovery, paid and outstanding figures, plus the risk block code, the rbgNo
 * and riEndtNo references, and the last movement number. Its claim, currency and recovery fields
 * carry the same names and types as those in XOLSummaryDetailVO. Unlike that class, it has no
 * @TypeElement and no getKey. All members are plain accessors, and no setter validates or derives
 * anything.
 */
package com.renriza.nic.xol.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;

import java.io.Serializable;
import java.math.BigDecimal;

public class XOLSummaryHeaderVO implements Serializable {

	/**
	 * As in the detail class, this fixed value must stay unchanged for serialized headers to keep
	 * deserializing.
	 */
	private static final long serialVersionUID = 3997746253276688136L;

	@DataElement(dataType = DataType.CLAIMNO, length = 16, label = "ClaimNumber.label")
	private String claimNo;

	@DataElement(dataType = DataType.TEXT, label = "XOLCurrency.label")
	private String xolCurrency;

	/**
	 * Here the rate defaults to BigDecimal.ZERO, so an unset header prints and returns 0 instead
	 * of null.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "XOLCurrencyRate.label")
	private BigDecimal xolCurrencyRate = BigDecimal.ZERO;

	@DataElement(dataType = DataType.TEXT, label = "RevisionNo.label")
	private String revisionNo;

	@DataElement(dataType = DataType.DECIMAL, label = "RecoveryAmount.label")
	private FinanceAmount recoveryAmount = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.DECIMAL, label = "RecoveryPaidPercent.label")
	private BigDecimal recoveryPaidPercent = BigDecimal.ZERO;
	
	@DataElement(dataType = DataType.DECIMAL, label = "RecoveryPaidAmount.label")
	private FinanceAmount recoveryPaidAmount = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement(dataType = DataType.DECIMAL, label = "RecoveryOsAmount.label")
	private FinanceAmount recoveryOutstanding = FinanceAmount.getZeroFinanceAmount();

	/**
	 * These identifiers are free-form strings with no format or length checks, so null or empty
	 * values pass through unchanged.
	 */
	@DataElement(dataType = DataType.TEXT, label = "RiskBlockCode.label")
	private String riskBlockCode;

	@DataElement(dataType = DataType.TEXT, label = "RbgNo.label")
	private String rbgNo;
	
	@DataElement(dataType = DataType.TEXT, label = "RiEndtNO.label")
    private String riEndtNo;

	/**
	 * The accessors follow the field spelling lastMovmtNo, while the label key spells it
	 * LastMvmtNo.
	 */
	@DataElement(dataType = DataType.TEXT, label = "LastMvmtNo.label")
	private String lastMovmtNo;

	/**
	 * This uses the same format and field set as the detail class's toString. Revision, risk
	 * block, rbgNo, riEndtNo and last movement number are not printed.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("");
		sb.append("claimNo=").append(claimNo).append(", xolCurrency=").append(xolCurrency).append(", xolCurrencyRate=")
				.append(xolCurrencyRate).append(", recoveryAmount=").append(recoveryAmount);
		sb.append(", recoveryPaidPercent=").append(recoveryPaidPercent).append(", recoveryPaidAmount=")
				.append(recoveryPaidAmount).append(", recoveryOutstanding=").append(recoveryOutstanding);

		return sb.toString();
	}

	public String getLastMovmtNo() {
		return lastMovmtNo;
	}

	public void setLastMovmtNo(String lastMovmtNo) {
		this.lastMovmtNo = lastMovmtNo;
	}

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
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

	public String getRevisionNo() {
		return revisionNo;
	}

	public void setRevisionNo(String revisionNo) {
		this.revisionNo = revisionNo;
	}

	public String getRiskBlockCode() {
		return riskBlockCode;
	}

	public void setRiskBlockCode(String riskBlockCode) {
		this.riskBlockCode = riskBlockCode;
	}

	public String getRbgNo() {
		return rbgNo;
	}

	public void setRbgNo(String rbgNo) {
		this.rbgNo = rbgNo;
	}

	public String getRiEndtNo() {
		return riEndtNo;
	}

	public void setRiEndtNo(String riEndtNo) {
		this.riEndtNo = riEndtNo;
	}

}
