package com.renriza.nic.xol.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;

import java.math.BigDecimal;

/**
 * Holds the header fields of an XOL summary for one claim; each DataElement annotation ties a
 * field to its catalogue data type and label key.
 */
public class XOLSummaryHeaderVO {
	
	/**
	 * Claim number, declared in the catalogue with a length of 16.
	 */
	@DataElement(dataType = DataType.CLAIMNO, label = "ClaimNumber.label",length=16)	
	private String claimNo;
	@DataElement(dataType = DataType.TEXT,  label = "XOLCurrency.label")	
	private String xolCurrency;		
	@DataElement(dataType = DataType.DECIMAL,  label = "XOLCurrencyRate.label")	
	private BigDecimal xolCurrencyRate = BigDecimal.ZERO;
	@DataElement(dataType = DataType.TEXT,  label = "RevisionNo.label")	
	private String revisionNo;

	@DataElement(dataType = DataType.DECIMAL,  label = "RecoveryAmount.label")
	private FinanceAmount recoveryAmount; //recovery amount claim
	@DataElement(dataType = DataType.DECIMAL,  label = "RecoveryPaidPercent.label")
	private BigDecimal recoveryPaidPercent = BigDecimal.ZERO;
	@DataElement(dataType = DataType.DECIMAL,  label = "RecoveryPaidAmount.label")	
	private FinanceAmount recoveryPaidAmount;
	@DataElement(dataType = DataType.DECIMAL,  label = "RecoveryOsAmount.label")	
	private FinanceAmount recoveryOutstanding;
	
	@DataElement(dataType = DataType.TEXT,  label = "RiskBlockCode.label")
	private String riskBlockCode;
	@DataElement(dataType = DataType.TEXT,  label = "RbgNo.label")
	private String rbgNo;
	@DataElement(dataType = DataType.TEXT,  label = "RiEndtNO.label")	
	private String riEndtNo;
	@DataElement(dataType = DataType.TEXT,  label = "LastMvmtNo.label")	
	private String lastMovmtNo;
	

	/**
	 * @return overrides the default functionality
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Lists only the claim, currency and recovery fields; revision, risk block, RBG, RI
		// endorsement and last movement numbers are left out. Unset amounts print as "null".
		StringBuffer sb = new StringBuffer("");
		sb.append("claimNo=").append(this.claimNo).append(", xolCurrency=").append(this.xolCurrency).append(", xolCurrencyRate=").append(this.xolCurrencyRate).append(", recoveryAmount=").append(this.recoveryAmount);
		sb.append(", recoveryPaidPercent=").append(this.recoveryPaidPercent).append(", recoveryPaidAmount=").append(this.recoveryPaidAmount).append(", recoveryOutstanding=").append(this.recoveryOutstanding);
		

		return sb.toString();
	}

	public String getLastMovmtNo() {
		return lastMovmtNo;
	}

	public void setLastMovmtNo(String lastMovmtNo) {
		this.lastMovmtNo = lastMovmtNo;
	}

	/**
	 * @return the claimNo
	 */
	public String getClaimNo() {
		return claimNo;
	}

	/**
	 * @param claimNo the claimNo to set
	 */
	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	/**
	 * @return the xolCurrency
	 */
	public String getXolCurrency() {
		return xolCurrency;
	}

	/**
	 * @param xolCurrency the xolCurrency to set
	 */
	public void setXolCurrency(String xolCurrency) {
		this.xolCurrency = xolCurrency;
	}

	/**
	 * @return the xolCurrencyRate
	 */
	public BigDecimal getXolCurrencyRate() {
		return xolCurrencyRate;
	}

	/**
	 * @param xolCurrencyRate the xolCurrencyRate to set
	 */
	public void setXolCurrencyRate(BigDecimal xolCurrencyRate) {
		this.xolCurrencyRate = xolCurrencyRate;
	}



	/**
	 * @return the recoveryPaidPercent
	 */
	public BigDecimal getRecoveryPaidPercent() {
		return recoveryPaidPercent;
	}

	/**
	 * @param recoveryPaidPercent the recoveryPaidPercent to set
	 */
	public void setRecoveryPaidPercent(BigDecimal recoveryPaidPercent) {
		this.recoveryPaidPercent = recoveryPaidPercent;
	}

	/**
	 * @return the recoveryAmount
	 */
	public FinanceAmount getRecoveryAmount() {
		return recoveryAmount;
	}

	/**
	 * @param recoveryAmount the recoveryAmount to set
	 */
	public void setRecoveryAmount(FinanceAmount recoveryAmount) {
		this.recoveryAmount = recoveryAmount;
	}

	/**
	 * @return the recoveryPaidAmount
	 */
	public FinanceAmount getRecoveryPaidAmount() {
		return recoveryPaidAmount;
	}

	/**
	 * @param recoveryPaidAmount the recoveryPaidAmount to set
	 */
	public void setRecoveryPaidAmount(FinanceAmount recoveryPaidAmount) {
		this.recoveryPaidAmount = recoveryPaidAmount;
	}

	/**
	 * @return the recoveryOutstanding
	 */
	public FinanceAmount getRecoveryOutstanding() {
		return recoveryOutstanding;
	}

	/**
	 * @param recoveryOutstanding the recoveryOutstanding to set
	 */
	public void setRecoveryOutstanding(FinanceAmount recoveryOutstanding) {
		this.recoveryOutstanding = recoveryOutstanding;
	}

	/**
	 * @return the revisionNo
	 */
	public String getRevisionNo() {
		return revisionNo;
	}

	/**
	 * @param revisionNo the revisionNo to set
	 */
	public void setRevisionNo(String revisionNo) {
		this.revisionNo = revisionNo;
	}

	/**
	 * @return the riskBlockCode
	 */
	public String getRiskBlockCode() {
		return riskBlockCode;
	}

	/**
	 * @param riskBlockCode the riskBlockCode to set
	 */
	public void setRiskBlockCode(String riskBlockCode) {
		this.riskBlockCode = riskBlockCode;
	}

	/**
	 * @return the rbgNo
	 */
	public String getRbgNo() {
		return rbgNo;
	}

	/**
	 * @param rbgNo the rbgNo to set
	 */
	public void setRbgNo(String rbgNo) {
		this.rbgNo = rbgNo;
	}

	/**
	 * @return the riEndtNo
	 */
	public String getRiEndtNo() {
		return riEndtNo;
	}

	/**
	 * @param riEndtNo the riEndtNo to set
	 */
	public void setRiEndtNo(String riEndtNo) {
		this.riEndtNo = riEndtNo;
	}

	
}
