package com.renriza.nic.xol.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.UtilsConstants;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.math.BigDecimal;

/**
 * Class Object for Agent wise data inside Reinstatement
 * 
 * @name XOLReinstateAgentTO.java
 *
 */
public class XOLReinstateAgentTO extends FrameWorkTO {

	/**
	 * This label key is "CliamNo.label", while XOLFilterTO uses "ClaimNo.label". They are distinct
	 * keys.
	 */
	@DataElement(label = "CliamNo.label", dataType = DataType.TEXT)
	private String claimNo;

	@DataElement(label = "CessionNo.label", dataType = DataType.TEXT)
	private String cessionNo;

	@DataElement(label = "MainAgentCode.label", dataType = DataType.TEXT)
	private String mainAgentCode;

	@DataElement(label = "MainAgentDesc.label", dataType = DataType.TEXT)
	private String mainAgentDesc;

	/**
	 * The share is a plain BigDecimal, while the amounts below are FinanceAmount values, even
	 * though all four are tagged DECIMAL.
	 */
	@DataElement(label = "MainAgentShare.label", dataType = DataType.DECIMAL)
	private BigDecimal mainAgentShare;

	@DataElement(label = "ClaimPaidAmount.label", dataType = DataType.DECIMAL)
	private FinanceAmount claimPaidAmount;

	@DataElement(label = "ReinstatePremAmount.label", dataType = DataType.DECIMAL)
	private FinanceAmount reinstatePremAmount;

	@DataElement(label = "NetRecvAmount.label", dataType = DataType.DECIMAL)
	private FinanceAmount netRecoveryAmount;

	/**
	 * After construction no field is null: strings are "", the share is zero and the amounts are
	 * zero. The setters can still store null afterwards.
	 */
	public XOLReinstateAgentTO() {
		claimNo = "";
		cessionNo = "";
		mainAgentCode = "";
		mainAgentDesc = "";
		// Shares the ZERO_BIGDECIMAL instance. BigDecimal is immutable, so the sharing cannot leak
		// changes between objects.
		mainAgentShare = UtilsConstants.ZERO_BIGDECIMAL;
		claimPaidAmount = FinanceAmount.getZeroFinanceAmount();
		reinstatePremAmount = FinanceAmount.getZeroFinanceAmount();
		netRecoveryAmount = FinanceAmount.getZeroFinanceAmount();
	}

	/**
	 * @return the claimNo
	 */
	public String getClaimNo() {
		return claimNo;
	}

	/**
	 * @param claimNo
	 *            the claimNo to set
	 */
	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	/**
	 * @return the cessionNo
	 */
	public String getCessionNo() {
		return cessionNo;
	}

	/**
	 * @param cessionNo
	 *            the cessionNo to set
	 */
	public void setCessionNo(String cessionNo) {
		this.cessionNo = cessionNo;
	}

	/**
	 * @return the mainAgentCode
	 */
	public String getMainAgentCode() {
		return mainAgentCode;
	}

	/**
	 * @param mainAgentCode
	 *            the mainAgentCode to set
	 */
	public void setMainAgentCode(String mainAgentCode) {
		this.mainAgentCode = mainAgentCode;
	}

	/**
	 * @return the mainAgentDesc
	 */
	public String getMainAgentDesc() {
		return mainAgentDesc;
	}

	/**
	 * @param mainAgentDesc
	 *            the mainAgentDesc to set
	 */
	public void setMainAgentDesc(String mainAgentDesc) {
		this.mainAgentDesc = mainAgentDesc;
	}

	/**
	 * @return the mainAgentShare
	 */
	public BigDecimal getMainAgentShare() {
		return mainAgentShare;
	}

	/**
	 * @param mainAgentShare
	 *            the mainAgentShare to set
	 */
	public void setMainAgentShare(BigDecimal mainAgentShare) {
		this.mainAgentShare = mainAgentShare;
	}

	/**
	 * @return the claimPaidAmount
	 */
	public FinanceAmount getClaimPaidAmount() {
		// Returns the stored FinanceAmount reference, so the caller holds the same object this TO
		// holds.
		return claimPaidAmount;
	}

	/**
	 * @param claimPaidAmount
	 *            the claimPaidAmount to set
	 */
	public void setClaimPaidAmount(FinanceAmount claimPaidAmount) {
		this.claimPaidAmount = claimPaidAmount;
	}

	/**
	 * @return the reinstatePremAmount
	 */
	public FinanceAmount getReinstatePremAmount() {
		return reinstatePremAmount;
	}

	/**
	 * @param reinstatePremAmount
	 *            the reinstatePremAmount to set
	 */
	public void setReinstatePremAmount(FinanceAmount reinstatePremAmount) {
		this.reinstatePremAmount = reinstatePremAmount;
	}

	/**
	 * @return the netRecoveryAmount
	 */
	public FinanceAmount getNetRecoveryAmount() {
		return netRecoveryAmount;
	}

	/**
	 * @param netRecoveryAmount
	 *            the netRecoveryAmount to set
	 */
	public void setNetRecoveryAmount(FinanceAmount netRecoveryAmount) {
		this.netRecoveryAmount = netRecoveryAmount;
	}

}
