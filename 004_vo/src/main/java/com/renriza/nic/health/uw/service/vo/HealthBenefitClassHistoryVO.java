package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;

import java.math.BigDecimal;

/**
 * History record of a benefit class. It holds the same plan and benefit class key fields as
 * HealthBenefitClassVO, and getKey joins them the same way, so equal field values give equal keys
 * in both classes.
 */
public class HealthBenefitClassHistoryVO extends HealthPolicyKey {

	/**
	 * Kept fixed so serialized instances stay readable. Changing it makes previously serialized
	 * forms fail to deserialize.
	 */
	private static final long serialVersionUID = 5829411454164019133L;
	/**
	 * Plan Code
	 */
	@DataElement(dataType = DataType.TEXT, length = 8, label = "FICHLTH.planCode.label")
	private String planCode = "";
	
	/**
	 * Plan Type
	 */
	@DataElement(dataType = DataType.MISCCODE, type = "STPG", length = 8, label = "FICHLTH.planGroupCode.label", reference = "planGroupName")
	private String planGroupCode = "";
	
	/**
	 * Member Plan Sequence Number
	 */
	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.sequenceNo.label")
	private int planSequenceNo = 0;
	
	/**
	 * Census Number
	 */
	@DataElement(dataType = DataType.TEXT, length = 15, label = "FICHLTH.censusNo.label")
	private String censusNo = "";
	
	/**
	 * Census Sequence
	 */
	@DataElement(dataType = DataType.TEXT, length = 15, label = "FICHLTH.censusSeqNo.label")
	private String censusSeqNo = "";

	/**
	 * Benefit Class Code
	 */
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.benefitClassCode.label")
	private String benefitClassCode = "";
	
	/**
	 * Benefit Class Description
	 */
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.benefitClassDesc.label")
	private String benefitClassDesc = "";
	
	/**
	 * Member Benefit Class Sequence Number
	 */
	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.benefitClassSequenceNo.label")
	private int benefitClassSequenceNo = 0;


	/**
	 * Last Endorsement No
	 */
	@DataElement(dataType = DataType.TEXT, length = 3, label = "FICHLTH.lastPolicyEndtNo.label")
	private String lastPolicyEndtNo = "";
	
	
	/**
	 * Total Benefit Class Sum Insured.
	 */	
	@DataElement(length = 21, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.benefitClassLimit.label")
	private FinanceAmount benefitClassLimit = FinanceAmount.getZeroFinanceAmount();
	
	/**
	 * Benefit Class status code
	 */
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.benefitClassStatusCode.label")
	private String benefitClassStatusCode = "";


	/**
	 * @return the planCode
	 */
	public String getPlanCode() {
		return planCode;
	}

	/**
	 * @param planCode
	 *            the planCode to set
	 */
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
	
	/**
	 * Returns the plan group code
	 * @return String
	 */
	public String getPlanGroupCode() {
		return planGroupCode;
	}
	/**
	 * Sets the plan group code
	 * @param planGroupCode
	 */
	public void setPlanGroupCode(String planGroupCode) {
		this.planGroupCode = planGroupCode;
	}

	/**
	 * @return the planSequenceNo
	 */
	public int getPlanSequenceNo() {
		return planSequenceNo;
	}

	/**
	 * @param planSequenceNo
	 *            the planSequenceNo to set
	 */
	public void setPlanSequenceNo(int planSequenceNo) {
		this.planSequenceNo = planSequenceNo;
	}

	/**
	 * Returns Census No
	 * @return String
	 */
	public String getCensusNo() {
		return censusNo;
	}

	/**
	 * Sets Census No
	 * @param censusNo
	 */
	public void setCensusNo(String censusNo) {
		this.censusNo = censusNo;
	}
	
	/**
	 * Returns Census Sequence No
	 * @return String
	 */
	public String getCensusSeqNo() {
		return censusSeqNo;
	}

	/**
	 * Sets Census Sequence No
	 * @param censusSeqNo
	 */
	public void setCensusSeqNo(String censusSeqNo) {
		this.censusSeqNo = censusSeqNo;
	}


	/**
	 * @return the benefitClassCode
	 */
	public String getBenefitClassCode() {
		return benefitClassCode;
	}

	/**
	 * @param benefitClassCode
	 *            the benefitClassCode to set
	 */
	public void setBenefitClassCode(String benefitClassCode) {
		this.benefitClassCode = benefitClassCode;
	}
	
	/**
	 * @return the benefitClassDesc
	 */
	public String getBenefitClassDesc() {
		return benefitClassDesc;
	}

	/**
	 * @param benefitClassDesc
	 *            the benefitClassDesc to set
	 */
	public void setBenefitClassDesc(String benefitClassDesc) {
		this.benefitClassDesc = benefitClassDesc;
	}

	/**
	 * @return the benefitClassSequenceNo
	 */
	public int getBenefitClassSequenceNo() {
		return benefitClassSequenceNo;
	}

	/**
	 * @param benefitClassSequenceNo
	 *            the benefitClassSequenceNo to set
	 */
	public void setBenefitClassSequenceNo(int benefitClassSequenceNo) {
		this.benefitClassSequenceNo = benefitClassSequenceNo;
	}
	
	/**
	 * @return the benefitClassLimit
	 */
	public FinanceAmount getBenefitClassLimit() {
		return benefitClassLimit;
	}

	/**
	 * @param itemBenefitClassLimit
	 *            the benefitClassLimit to set
	 */
	public void setBenefitClassLimit(FinanceAmount itemBenefitClassLimit) {
		this.benefitClassLimit = itemBenefitClassLimit;
	}

	/**
	 * Returns the Benefit Class Limit in the Prime Currency, initialising it
	 * to zero if unset
	 * 
	 * @return BigDecimal - Benefit Class Limit in the Prime Currency
	 */
	public BigDecimal getPrimeBenefitClassLimit() {
		// Only this prime getter replaces a null limit with a zero amount. The base getter and
		// both setters call the field directly, so they need a limit to have been set first.
		if (benefitClassLimit == null)
			benefitClassLimit = FinanceAmount.getZeroFinanceAmount();
		return benefitClassLimit.getPrimeAmount();
	}

	/**
	 * Sets the Benefit Class Limit in the Prime Currency
	 * 
	 * @param amount
	 */
	public void setPrimeBenefitClassLimit(BigDecimal amount) {
		// Changes the held FinanceAmount in place, so any caller holding the object returned by
		// getBenefitClassLimit sees the new prime amount.
		benefitClassLimit.setPrimeAmount(amount);
	}

	/**
	 * Returns the Benefit Class Limit in the Base Currency
	 * 
	 * @return BigDecimal - Benefit Class Limit in the Base Currency
	 */
	public BigDecimal getBaseBenefitClassLimit() {
		return benefitClassLimit.getBaseAmount();
	}

	/**
	 * Sets the Benefit Class Limit in the Base Currency
	 * 
	 * @param amount
	 */
	public void setBaseBenefitClassLimit(BigDecimal amount) {
		// Same in-place change as the prime setter, applied to the base amount of the shared limit
		// object.
		benefitClassLimit.setBaseAmount(amount);
	}

	/**
	 * Returns Benefit Class Status Code
	 * @return String
	 */
	public String getBenefitClassStatusCode() {
		return benefitClassStatusCode;
	}
	
	/**
	 * Sets Benefit Class Status Code
	 * @param benefitClassStatusCode
	 */
	public void setBenefitClassStatusCode(String benefitClassStatusCode) {
		this.benefitClassStatusCode = benefitClassStatusCode;
	}

	/**
	 * Returns Last Policy Endorsement No
	 * @return String
	 */
	public String getLastPolicyEndtNo() {
		return lastPolicyEndtNo;
	}
	/**
	 * Sets Last Policy Endorsement No
	 * @param lastPolicyEndtNo
	 */
	public void setLastPolicyEndtNo(String lastPolicyEndtNo) {
		this.lastPolicyEndtNo = lastPolicyEndtNo;
	}
	

	/**
	 * Returns the key built from plan code, plan sequence, benefit class code
	 * and benefit class sequence
	 */
	public String getKey() {
		// Joined with no separator. For example, plan "P1", plan sequence 2, class "BC" and class
		// sequence 3 give "P12BC3". Sequences are appended as decimal digits, so an unset sequence
		// adds "0".
		return this.planCode + this.planSequenceNo + this.benefitClassCode + this.benefitClassSequenceNo;
	}

	
}
