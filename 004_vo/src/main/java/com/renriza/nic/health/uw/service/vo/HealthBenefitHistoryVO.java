/*
 * Holds one benefit's history record. It carries plan, census and benefit class identifiers, the
 * benefit code and its sequence numbers, sum-insured and premium currencies with their rates,
 * override flags, and five cumulative or cost amounts. Every field carries DataElement metadata
 * (type, length, label key, and sometimes a reference to a description field) beside plain getters
 * and setters. The FinanceAmount fields also expose prime and base BigDecimal accessors that read
 * or write inside the held FinanceAmount object rather than replacing it. getKey joins the plan,
 * class and benefit codes with their sequence numbers into one string.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;
import com.firstapex.fic.currency.FinanceAmount;

import java.math.BigDecimal;

/**
 * Extends HealthPolicyKey, so every field and accessor of that class comes along with the
 * benefit-level fields declared below.
 */
@TypeElement(label="FICUW.HealthBenefitHistoryVO.label",parseSuperClass = true)	
public class HealthBenefitHistoryVO extends HealthPolicyKey
																				{	
	
	/**
	 * String fields start as empty strings rather than null, so getters return "" until a setter
	 * stores something else, and getKey sees "" for unset codes.
	 */
	@DataElement(dataType = DataType.TEXT,length=8,label="FICHLTH.planCode.label")
	private String planCode="";	

	@DataElement(dataType = DataType.MISCCODE,type="STPG",length=8,label="FICHLTH.planGroupCode.label",reference ="planGroupName")
	private String planGroupCode="";

	/**
	 * int sequence numbers default to 0, and getKey renders each as its decimal digits, so an
	 * unset plan sequence contributes "0" to the key.
	 */
	@DataElement(dataType = DataType.INTEGER,label="FICHLTH.sequenceNo.label")
	private int planSequenceNo;

	@DataElement(dataType = DataType.TEXT,length=15,label="FICHLTH.censusNo.label")
	private String censusNo="";	

	@DataElement(dataType = DataType.TEXT,length=15,label="FICHLTH.censusSeqNo.label")
	private String censusSeqNo="";

	@DataElement(dataType = DataType.TEXT,label="FICHLTH.benefitClassCode.label")
	private String benefitClassCode="";	

	@DataElement(dataType = DataType.TEXT,label="FICHLTH.benefitClassDesc.label")
	private String benefitClassDesc="";

	@DataElement(dataType = DataType.INTEGER,label="FICHLTH.benefitClassSequenceNo.label")
	private int  benefitClassSequenceNo;

	@DataElement(dataType = DataType.TEXT, length=8,label="FICHLTH.benefitCode.label",reference="benefitCodeDesc")
	private String benefitCode="";

	@DataElement(dataType = DataType.TEXT,label="FICHLTH.benefitCodeDesc.label")
	private String benefitCodeDesc="";

	@DataElement(dataType = DataType.INTEGER,label="FICHLTH.benefitSequenceNo.label")
	private int benefitSequenceNo;

	/**
	 * The sum-insured currency and the premium currency are held separately, each with its own
	 * description and rate, so the two sides of a benefit can be in different currencies.
	 */
	@DataElement(dataType = DataType.CURRENCY,length=4,label="FICHLTH.siCurr.label", reference="siCurrDesc")
	private String benefitSICurr = "";	

	@DataElement(dataType = DataType.CURRENCY,length=4,label="FICHLTH.siCurrDesc.label")
	private String benefitSICurrDesc = "";	

	/**
	 * Rates default to BigDecimal.ZERO, not null, and are stored exactly as given; the annotation
	 * declares ten digits with six after the point.
	 */
	@DataElement(length=10,precision=6, dataType = DataType.AMOUNT,label="FICHLTH.siCurrRate.label")
	private BigDecimal benefitSICurrRate = BigDecimal.ZERO;	

	@DataElement(dataType = DataType.CURRENCY,length=4,label="FICHLTH.premCurrCode.label",reference="premCurrDesc")
	private String benefitPremiumCurr = "";

	@DataElement(dataType = DataType.TEXT,length=15,label="FICHLTH.premCurrDesc.label")
	private String benefitPremiumCurrDesc = "";

	@DataElement(length=10,precision=6,dataType = DataType.AMOUNT,label="FICHLTH.premCurrRate.label")
	private BigDecimal benefitPremiumCurrRate = BigDecimal.ZERO;	

	/**
	 * Labelled with the cumulative-limit key though the field is named cumulativeSI; all the SI
	 * accessors below work on this one object.
	 */
	@DataElement(length=10,precision=6,dataType = DataType.AMOUNT,label="FICHLTH.cumulativeLimit.label")
	private FinanceAmount cumulativeSI = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.DECIMAL,label="FICHLTH.cumulativePremium.label")
	private FinanceAmount cumulativePremium = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.TEXT,length=15,label="FICHLTH.benefitStatusCode.label")
	private String benefitStatusCode="";

	@DataElement(dataType = DataType.TEXT,length=3,label="FICHLTH.lastPolicyEndtNo.label")
	private String lastPolicyEndtNo="";

	/**
	 * Both override flags are declared BOOLEAN but stored as String and start as "N"; the setters
	 * accept any string without checking it.
	 */
	@DataElement(dataType=DataType.BOOLEAN,length=15,label="FICHLTH.benefitLimitOVFlag.label")
	private String benefitLimitOVFlag="N";

	@DataElement(dataType=DataType.BOOLEAN,length=15,label="FICHLTH.benefitPremOVFlag.label")
	private String benefitPremOVFlag="N";
	
	@DataElement(dataType = DataType.DECIMAL,label="FICHLTH.cumAdditionalPremium.label")
	private FinanceAmount cumAdditionalPremium = FinanceAmount.getZeroFinanceAmount();

	/**
	 * Copayment and deductible are declared with length 21, wider than the length 10 on
	 * cumulativeSI, both with six decimal places.
	 */
	@DataElement(length=21,precision=6,dataType = DataType.AMOUNT,label="FICHLTH.copayment.label")
	private FinanceAmount copaymentAmount = FinanceAmount.getZeroFinanceAmount();

	@DataElement(length=21,precision=6,dataType = DataType.AMOUNT,label="FICHLTH.deductible.label")
	private FinanceAmount deductibleAmount =FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.TEXT,label="FICHLTH.subGroupDesc.label")
	private String subGroupDesc = "";

	@DataElement(dataType = DataType.TEXT,label="FICHLTH.AdditionalDescription.label")
	private String benefitAdditionalDesc = "";

	

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPlanGroupCode() {
		return planGroupCode;
	}

	public void setPlanGroupCode(String planGroupCode) {
		this.planGroupCode = planGroupCode;
	}

	public int getPlanSequenceNo() {
		return planSequenceNo;
	}

	public void setPlanSequenceNo(int planSequenceNo) {
		this.planSequenceNo = planSequenceNo;
	}

	public String getCensusNo() {
		return censusNo;
	}

	public void setCensusNo(String censusNo) {
		this.censusNo = censusNo;
	}

	public String getCensusSeqNo() {
		return censusSeqNo;
	}

	public void setCensusSeqNo(String censusSeqNo) {
		this.censusSeqNo = censusSeqNo;
	}

	public String getBenefitClassCode() {
		return benefitClassCode;
	}

	public void setBenefitClassCode(String benefitClassCode) {
		this.benefitClassCode = benefitClassCode;
	}

	public String getBenefitClassDesc() {
		return benefitClassDesc;
	}

	public void setBenefitClassDesc(String benefitClassDesc) {
		this.benefitClassDesc = benefitClassDesc;
	}

	public int getBenefitClassSequenceNo() {
		return benefitClassSequenceNo;
	}

	public void setBenefitClassSequenceNo(int benefitClassSequenceNo) {
		this.benefitClassSequenceNo = benefitClassSequenceNo;
	}

	public String getBenefitCode() {
		return benefitCode;
	}

	public void setBenefitCode(String benefitCode) {
		this.benefitCode = benefitCode;
	}

	public String getBenefitCodeDesc() {
		return benefitCodeDesc;
	}

	public void setBenefitCodeDesc(String benefitCodeDesc) {
		this.benefitCodeDesc = benefitCodeDesc;
	}

	public int getBenefitSequenceNo() {
		return benefitSequenceNo;
	}

	public void setBenefitSequenceNo(int benefitSequenceNo) {
		this.benefitSequenceNo = benefitSequenceNo;
	}

	public FinanceAmount getCumulativeSI() {
		return cumulativeSI;
	}

	/**
	 * Stores the caller's object itself, so later setPrimeCumulativeSI or setBaseCumulativeSI
	 * calls change that same object wherever else it is referenced. Passing null leaves the field
	 * null until getPrimeCumulativeSI replaces it.
	 */
	public void setCumulativeSI(FinanceAmount cumulativeSI) {
		this.cumulativeSI = cumulativeSI;
	}
	/**
	 * A null field is replaced by a fresh zero FinanceAmount before reading, so this getter never
	 * dereferences null. As a side effect, it leaves the field non-null for later calls.
	 */
	public BigDecimal getPrimeCumulativeSI() {
		if(cumulativeSI==null)
			cumulativeSI=FinanceAmount.getZeroFinanceAmount();
		return cumulativeSI.getPrimeAmount();
	}

	/**
	 * Writes into the held FinanceAmount instead of replacing it, so the field must be non-null
	 * here. Unlike the prime getter there is no zero substitution, and a null field raises
	 * NullPointerException.
	 */
	public void setPrimeCumulativeSI(BigDecimal amount) {
		cumulativeSI.setPrimeAmount(amount);
	}

	/**
	 * Reads without the null check that getPrimeCumulativeSI performs. After a
	 * setCumulativeSI(null), calling getPrimeCumulativeSI first makes this return the zero
	 * amount's base value.
	 */
	public BigDecimal getBaseCumulativeSI() {
		return cumulativeSI.getBaseAmount();
	}

	public void setBaseCumulativeSI(BigDecimal amount) {
		cumulativeSI.setBaseAmount(amount);
	}
	
	public FinanceAmount getCumulativePremium() {
		return cumulativePremium;
	}

	public void setCumulativePremium(FinanceAmount cumulativePremium) {
		this.cumulativePremium = cumulativePremium;
	}

	/**
	 * Same pattern as the SI group: null is replaced by a zero amount on the prime read only,
	 * while the base read and both setters use the field as it stands.
	 */
	public BigDecimal getPrimeCumulativePremium() {
		if(cumulativePremium==null)
			cumulativePremium=FinanceAmount.getZeroFinanceAmount();
		return cumulativePremium.getPrimeAmount();
	}

	public void setPrimeCumulativePremium(BigDecimal amount) {
		cumulativePremium.setPrimeAmount(amount);
	}

	public BigDecimal getBaseCumulativePremium() {
		return cumulativePremium.getBaseAmount();
	}

	public void setBaseCumulativePremium(BigDecimal amount) {
		cumulativePremium.setBaseAmount(amount);
	}
 

	
	public String getBenefitStatusCode() {
		return benefitStatusCode;
	}

	public void setBenefitStatusCode(String benefitStatusCode) {
		this.benefitStatusCode = benefitStatusCode;
	}

	public String getBenefitSICurr() {
		return benefitSICurr;
	}

	public void setBenefitSICurr(String benefitSICurr) {
		this.benefitSICurr = benefitSICurr;
	}

	public String getBenefitSICurrDesc() {
		return benefitSICurrDesc;
	}

	public void setBenefitSICurrDesc(String benefitSICurrDesc) {
		this.benefitSICurrDesc = benefitSICurrDesc;
	}

	public BigDecimal getBenefitSICurrRate() {
		return benefitSICurrRate;
	}

	public void setBenefitSICurrRate(BigDecimal benefitSICurrRate) {
		this.benefitSICurrRate = benefitSICurrRate;
	}

	public String getBenefitPremiumCurr() {
		return benefitPremiumCurr;
	}

	public void setBenefitPremiumCurr(String benefitPremiumCurr) {
		this.benefitPremiumCurr = benefitPremiumCurr;
	}

	public String getBenefitPremiumCurrDesc() {
		return benefitPremiumCurrDesc;
	}

	public void setBenefitPremiumCurrDesc(String benefitPremiumCurrDesc) {
		this.benefitPremiumCurrDesc = benefitPremiumCurrDesc;
	}

	public BigDecimal getBenefitPremiumCurrRate() {
		return benefitPremiumCurrRate;
	}

	public void setBenefitPremiumCurrRate(BigDecimal benefitPremiumCurrRate) {
		this.benefitPremiumCurrRate = benefitPremiumCurrRate;
	} 

	
	public String getLastPolicyEndtNo() {
		return lastPolicyEndtNo;
	}

	public void setLastPolicyEndtNo(String lastPolicyEndtNo) {
		this.lastPolicyEndtNo = lastPolicyEndtNo;
	}

	/**
	 * Concatenates the six identifying values with no separator; for plan "P1" sequence 2, class
	 * "C" sequence 1 and benefit "B" sequence 3 the result is "P12C1B3". Because nothing divides
	 * the parts, plan "P1" with sequence 23 and plan "P12" with sequence 3 produce the same
	 * leading "P123". A null code set through a setter appears as the text "null".
	 */
	public String getKey() {
		return planCode+planSequenceNo+benefitClassCode+benefitClassSequenceNo+benefitCode+benefitSequenceNo;
	}

	public String getBenefitLimitOVFlag() {
		return benefitLimitOVFlag;
	}

	public void setBenefitLimitOVFlag(String benefitLimitOVFlag) {
		this.benefitLimitOVFlag = benefitLimitOVFlag;
	}

	public String getBenefitPremOVFlag() {
		return benefitPremOVFlag;
	}

	public void setBenefitPremOVFlag(String benefitPremOVFlag) {
		this.benefitPremOVFlag = benefitPremOVFlag;
	}

	public FinanceAmount getCumAdditionalPremium() {
		return cumAdditionalPremium;
	}

	public void setCumAdditionalPremium(FinanceAmount cumAdditionalPremium) {
		this.cumAdditionalPremium = cumAdditionalPremium;
	}
	/**
	 * Substitutes a zero FinanceAmount for null before reading, matching the other prime getters;
	 * the additional-premium setters and base getter below expect a non-null field.
	 */
	public BigDecimal getPrimeCumAdditionalPremium() {
		if(cumAdditionalPremium==null)
			cumAdditionalPremium=FinanceAmount.getZeroFinanceAmount();
		return cumAdditionalPremium.getPrimeAmount();
	}

	public void setPrimeCumAdditionalPremium(BigDecimal amount) {
		cumAdditionalPremium.setPrimeAmount(amount);
	}

	public BigDecimal getBaseCumAdditionalPremium() {
		return cumAdditionalPremium.getBaseAmount();
	}

	public void setBaseCumAdditionalPremium(BigDecimal amount) {
		cumAdditionalPremium.setBaseAmount(amount);
	}

	public FinanceAmount getCopaymentAmount() {
		return copaymentAmount;
	}

	public void setCopaymentAmount(FinanceAmount copaymentAmount) {
		this.copaymentAmount = copaymentAmount;
	}

	public FinanceAmount getDeductibleAmount() {
		return deductibleAmount;
	}

	public void setDeductibleAmount(FinanceAmount deductibleAmount) {
		this.deductibleAmount = deductibleAmount;
	}
	
	

	/**
	 * Copayment follows the same prime/base split: the prime read creates a zero amount when the
	 * field is null, and the other three accessors operate on whatever object setCopaymentAmount
	 * last stored.
	 */
	public BigDecimal getPrimeCopaymentAmount() {
		if(copaymentAmount==null)
			copaymentAmount=FinanceAmount.getZeroFinanceAmount();
		return copaymentAmount.getPrimeAmount();
	}

	public void setPrimeCopaymentAmount(BigDecimal amount) {
		copaymentAmount.setPrimeAmount(amount);
	}

	public BigDecimal getBaseCopaymentAmount() {
		return copaymentAmount.getBaseAmount();
	}

	public void setBaseCopaymentAmount(BigDecimal amount) {
		copaymentAmount.setBaseAmount(amount);
	}
	
	/**
	 * Deductible repeats the copayment pattern. Because setDeductibleAmount stores a reference,
	 * setPrimeDeductibleAmount and setBaseDeductibleAmount mutate the caller's FinanceAmount as
	 * well.
	 */
	public BigDecimal getPrimeDeductibleAmount() {
		if(deductibleAmount==null)
			deductibleAmount=FinanceAmount.getZeroFinanceAmount();
		return deductibleAmount.getPrimeAmount();
	}

	public void setPrimeDeductibleAmount(BigDecimal amount) {
		deductibleAmount.setPrimeAmount(amount);
	}

	public BigDecimal getBaseDeductibleAmount() {
		return deductibleAmount.getBaseAmount();
	}

	public void setBaseDeductibleAmount(BigDecimal amount) {
		deductibleAmount.setBaseAmount(amount);
	}

	public String getSubGroupDesc() {
		return subGroupDesc;
	}

	public void setSubGroupDesc(String subGroupDesc) {
		this.subGroupDesc = subGroupDesc;
	}

	public String getBenefitAdditionalDesc() {
		return benefitAdditionalDesc;
	}

	public void setBenefitAdditionalDesc(String benefitAdditionalDesc) {
		this.benefitAdditionalDesc = benefitAdditionalDesc;
	}
	

	

	

	
	

	



}
