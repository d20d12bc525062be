/*
 * Holds one benefit line for a health policy member: plan, plan group, census and benefit-class
 * identifiers, sequence numbers, and money figures for sum insured, limit, premium, cumulative sum
 * insured and premium, copayment, deductible and additional premium. Each figure is a
 * FinanceAmount, some with a currency code, description and rate beside it. Each FinanceAmount
 * field has prime and base getters and setters that act on that part of the held object. Only the
 * prime getters swap a null field for a zero amount first, so the base getter and both setters
 * expect the field to be non-null. accept passes the object to an IPolicyObjectVisitor and returns
 * it.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;
import com.renriza.nic.health.uw.service.IPolicyObjectVisitor;

import java.math.BigDecimal;

/**
 * Extends HealthPolicyKey and overrides its accept method, so a visitor walking policy objects can
 * reach this benefit line through the parent type.
 */
public class HealthMemberBenefitVO extends HealthPolicyKey {

	/**
	 * Pins the version id that Java serialization compares when reading an instance back; changing
	 * it makes data written under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 2144077122735214910L;
	
	/**
	 * The only field here without a DataElement annotation, so it carries no catalogue type,
	 * length or label, although planGroupName beside it does.
	 */
	private String planGroupCode = "";

	@DataElement(dataType = DataType.DESCRIPTION, length = 90, label = "FICHLTH.planGroupName.label")
	private String planGroupName = "";

	@DataElement(dataType = DataType.TEXT, length = 8, label = "FICHLTH.planCode.label")
	private String planCode = "";

	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.planName.label")
	private String planName = "";

	/**
	 * Primitive int, so it defaults to 0 and can never be null, unlike the String identifiers
	 * around it.
	 */
	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.planSequenceNo.label")
	private int planSequenceNo;

	@DataElement(dataType = DataType.TEXT, length = 15, label = "FICHLTH.censusNo.label")
	private String censusNo = "";

	/**
	 * Held as text, unlike the int sequence numbers in this class, so callers compare it as a
	 * String and an unset value is empty, not 0.
	 */
	@DataElement(dataType = DataType.TEXT, length = 15, label = "FICHLTH.censusSeqNo.label")
	private String censusSeqNo = "";

	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.benefitClassCode.label")
	private String benefitClassCode = "";

	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.benefitClassDesc.label")
	private String benefitClassDesc = "";

	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.cobSequenceNo.label")
	private int benefitClassSequenceNo;

	@DataElement(dataType = DataType.TEXT, length = 8, label = "FICHLTH.benefitCode.label")
	private String benefitCode = "";

	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.benefitName.label")
	private String benefitName = "";

	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.benefitType.label")
	private String benefitType = "";

	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.benefitSequenceNo.label")
	private int benefitSequenceNo;

	/**
	 * Starts as a zero FinanceAmount; getPrimeBenefitSI and getBaseBenefitSI below read its two
	 * parts, and the matching setters write into this same object rather than replacing it.
	 */
	@DataElement(length = 21, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.benefitSI.label")
	private FinanceAmount benefitSI = FinanceAmount.getZeroFinanceAmount();

	/**
	 * The reference attribute names benefitSICurrDesc, tying this currency code to its description
	 * field; the limit and premium currencies are paired the same way.
	 */
	@DataElement(dataType = DataType.CURRENCY, length = 4, label = "FICHLTH.benefitSICurr.label", reference = "benefitSICurrDesc")
	private String benefitSICurr = "";

	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.benefitSICurrDesc.label")
	private String benefitSICurrDesc = "";

	/**
	 * Starts at BigDecimal.ZERO, not null; the annotation allows 10 digits with 6 after the point.
	 */
	@DataElement(length = 10, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.benefitSICurrRate.label")
	private BigDecimal benefitSICurrRate = BigDecimal.ZERO;

	@DataElement(length = 21, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.benefitLimit.label")
	private FinanceAmount benefitLimit = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.CURRENCY, length = 4, label = "FICHLTH.benefitLimitCurr.label", reference = "benefitLimitCurrDesc")
	private String benefitLimitCurr = "";

	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.benefitLimitCurrDesc.label")
	private String benefitLimitCurrDesc = "";

	@DataElement(length = 21, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.benefitPremium.label")
	private FinanceAmount benefitPremium = FinanceAmount.getZeroFinanceAmount();

	/**
	 * Annotated as DECIMAL with no length or precision, unlike the AMOUNT fields above, though it
	 * is still a FinanceAmount with prime and base parts.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "FICHLTH.cumulativeSI.label")
	private FinanceAmount cumulativeSI = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement(dataType = DataType.DECIMAL, label = "FICHLTH.cumulativePremium.label")
	private FinanceAmount cumulativePremium = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.CURRENCY, length = 4, label = "FICHLTH.benefitPremiumCurr.label", reference = "benefitPremiumCurrDesc")
	private String benefitPremiumCurr = "";

	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.benefitPremiumCurrDesc.label")
	private String benefitPremiumCurrDesc = "";

	@DataElement(length = 10, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.benefitPremiumCurrRate.label")
	private BigDecimal benefitPremiumCurrRate = BigDecimal.ZERO;

	@DataElement(length = 21, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.copayment.label")
	private FinanceAmount copaymentAmount = FinanceAmount.getZeroFinanceAmount();

	@DataElement(length = 21, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.deductible.label")
	private FinanceAmount deductibleAmount = FinanceAmount.getZeroFinanceAmount();
	
	/**
	 * Both override flags are Strings that start as "N", though the catalogue type is BOOLEAN;
	 * code reading them compares text, not a boolean.
	 */
	@DataElement(dataType = DataType.BOOLEAN, length = 15, label = "FICHLTH.benefitLimitOVFlag.label")
	private String benefitLimitOVFlag = "N";

	@DataElement(dataType = DataType.BOOLEAN, length = 15, label = "FICHLTH.benefitPremOVFlag.label")
	private String benefitPremOVFlag = "N";
	
	@DataElement(length = 21, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.additionalPremium.label")
	private FinanceAmount additionalPremium = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.subGroupCode.label")
	private String subGroupCode = "";

	/**
	 * Annotated as a misc code of type HCVD that references its own field name, and it reuses the
	 * subGroupCode label key.
	 */
	@DataElement(dataType = DataType.MISCCODE,type = "HCVD",  length = 8, label = "FICHLTH.subGroupCode.label", reference = "subGroupDesc")
	private String subGroupDesc = "";
	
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
	 * @return the benefitCode
	 */
	public String getBenefitCode() {
		return benefitCode;
	}

	/**
	 * @param benefitCode
	 *            the benefitCode to set
	 */
	public void setBenefitCode(String benefitCode) {
		this.benefitCode = benefitCode;
	}

	/**
	 * @return the benefitName
	 */
	public String getBenefitName() {
		return benefitName;
	}

	/**
	 * @param benefitName
	 *            the benefitName to set
	 */
	public void setBenefitName(String benefitName) {
		this.benefitName = benefitName;
	}

	/**
	 * @return the benefitType
	 */
	public String getBenefitType() {
		return benefitType;
	}

	/**
	 * @param benefitType
	 *            the benefitType to set
	 */
	public void setBenefitType(String benefitType) {
		this.benefitType = benefitType;
	}

	/**
	 * @return the benefitSI
	 */
	public FinanceAmount getBenefitSI() {
		return benefitSI;
	}

	/**
	 * @param benefitSI
	 *            the benefitSI to set
	 */
	public void setBenefitSI(FinanceAmount benefitSI) {
		this.benefitSI = benefitSI;
	}

	/**
	 * @return the benefitSICurr
	 */
	public String getBenefitSICurr() {
		return benefitSICurr;
	}

	/**
	 * @param benefitSICurr
	 *            the benefitSICurr to set
	 */
	public void setBenefitSICurr(String benefitSICurr) {
		this.benefitSICurr = benefitSICurr;
	}

	/**
	 * @return the benefitSICurrDesc
	 */
	public String getBenefitSICurrDesc() {
		return benefitSICurrDesc;
	}

	/**
	 * @param benefitSICurrDesc
	 *            the benefitSICurrDesc to set
	 */
	public void setBenefitSICurrDesc(String benefitSICurrDesc) {
		this.benefitSICurrDesc = benefitSICurrDesc;
	}

	/**
	 * @return the benefitSICurrRate
	 */
	public BigDecimal getBenefitSICurrRate() {
		return benefitSICurrRate;
	}

	/**
	 * @param benefitSICurrRate
	 *            the benefitSICurrRate to set
	 */
	public void setBenefitSICurrRate(BigDecimal benefitSICurrRate) {
		this.benefitSICurrRate = benefitSICurrRate;
	}

	/**
	 * @return the benefitLimit
	 */
	public FinanceAmount getBenefitLimit() {
		return benefitLimit;
	}

	/**
	 * @param benefitLimit
	 *            the benefitLimit to set
	 */
	public void setBenefitLimit(FinanceAmount benefitLimit) {
		this.benefitLimit = benefitLimit;
	}

	/**
	 * @return the benefitLimitCurr
	 */
	public String getBenefitLimitCurr() {
		return benefitLimitCurr;
	}

	/**
	 * @param benefitLimitCurr
	 *            the benefitLimitCurr to set
	 */
	public void setBenefitLimitCurr(String benefitLimitCurr) {
		this.benefitLimitCurr = benefitLimitCurr;
	}

	/**
	 * @return the benefitLimitCurrDesc
	 */
	public String getBenefitLimitCurrDesc() {
		return benefitLimitCurrDesc;
	}

	/**
	 * @param benefitLimitCurrDesc
	 *            the benefitLimitCurrDesc to set
	 */
	public void setBenefitLimitCurrDesc(String benefitLimitCurrDesc) {
		this.benefitLimitCurrDesc = benefitLimitCurrDesc;
	}

	/**
	 * @return the benefitPremium
	 */
	public FinanceAmount getBenefitPremium() {
		return benefitPremium;
	}

	/**
	 * @param benefitPremium
	 *            the benefitPremium to set
	 */
	public void setBenefitPremium(FinanceAmount benefitPremium) {
		this.benefitPremium = benefitPremium;
	}
	
	public FinanceAmount getCumulativePremium() {
		return cumulativePremium;
	}

	public void setCumulativePremium(FinanceAmount cumulativePremium) {
		this.cumulativePremium = cumulativePremium;
	}

	/**
	 * @return the benefitPremiumCurr
	 */
	public String getBenefitPremiumCurr() {
		return benefitPremiumCurr;
	}

	/**
	 * @param benefitPremiumCurr
	 *            the benefitPremiumCurr to set
	 */
	public void setBenefitPremiumCurr(String benefitPremiumCurr) {
		this.benefitPremiumCurr = benefitPremiumCurr;
	}

	/**
	 * @return the benefitPremiumCurrDesc
	 */
	public String getBenefitPremiumCurrDesc() {
		return benefitPremiumCurrDesc;
	}

	/**
	 * @param benefitPremiumCurrDesc
	 *            the benefitPremiumCurrDesc to set
	 */
	public void setBenefitPremiumCurrDesc(String benefitPremiumCurrDesc) {
		this.benefitPremiumCurrDesc = benefitPremiumCurrDesc;
	}

	/**
	 * @return the benefitPremiumCurrRate
	 */
	public BigDecimal getBenefitPremiumCurrRate() {
		return benefitPremiumCurrRate;
	}

	/**
	 * @param benefitPremiumCurrRate
	 *            the benefitPremiumCurrRate to set
	 */
	public void setBenefitPremiumCurrRate(BigDecimal benefitPremiumCurrRate) {
		this.benefitPremiumCurrRate = benefitPremiumCurrRate;
	}

	/**
	 * @return the copaymentAmount
	 */
	public FinanceAmount getCopaymentAmount() {
		return copaymentAmount;
	}

	/**
	 * @param copaymentAmount
	 *            the copaymentAmount to set
	 */
	public void setCopaymentAmount(FinanceAmount copaymentAmount) {
		this.copaymentAmount = copaymentAmount;
	}

	/**
	 * @return the deductibleAmount
	 */
	public FinanceAmount getDeductibleAmount() {
		return deductibleAmount;
	}

	/**
	 * @param deductibleAmount
	 *            the deductibleAmount to set
	 */
	public void setDeductibleAmount(FinanceAmount deductibleAmount) {
		this.deductibleAmount = deductibleAmount;
	}

	/**
	 * @return the planGroupCode
	 */
	public String getPlanGroupCode() {
		return planGroupCode;
	}

	/**
	 * @param planGroupCode
	 *            the planGroupCode to set
	 */
	public void setPlanGroupCode(String planGroupCode) {
		this.planGroupCode = planGroupCode;
	}

	/**
	 * @return the planGroupName
	 */
	public String getPlanGroupName() {
		return planGroupName;
	}

	/**
	 * @param planGroupName
	 *            the planGroupName to set
	 */
	public void setPlanGroupName(String planGroupName) {
		this.planGroupName = planGroupName;
	}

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

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	/**
	 * @return the censusNo
	 */
	public String getCensusNo() {
		return this.censusNo;
	}

	/**
	 * @param censusNo
	 *            the censusNo to set
	 */
	public void setCensusNo(String censusNo) {
		this.censusNo = censusNo;
	}

	/**
	 * @return the censusSeqNo
	 */
	public String getCensusSeqNo() {
		return this.censusSeqNo;
	}

	/**
	 * @param censusSeqNo
	 *            the censusSeqNo to set
	 */
	public void setCensusSeqNo(String censusSeqNo) {
		this.censusSeqNo = censusSeqNo;
	}

	/**
	 * @return the planSequenceNo
	 */
	public int getPlanSequenceNo() {
		return this.planSequenceNo;
	}

	/**
	 * @param planSequenceNo
	 *            the planSequenceNo to set
	 */
	public void setPlanSequenceNo(int planSequenceNo) {
		this.planSequenceNo = planSequenceNo;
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
	 * @return the benefitSequenceNo
	 */
	public int getBenefitSequenceNo() {
		return benefitSequenceNo;
	}

	/**
	 * @param benefitSequenceNo
	 *            the benefitSequenceNo to set
	 */
	public void setBenefitSequenceNo(int benefitSequenceNo) {
		this.benefitSequenceNo = benefitSequenceNo;
	}

	/**
	 * Swaps a null benefitSI for a zero amount before reading, so this getter has a side effect.
	 * For example, after setBenefitSI(null), this returns the zero amount's prime part and
	 * getBenefitSI no longer returns null.
	 */
	public BigDecimal getPrimeBenefitSI() {
		if (benefitSI == null) {
			benefitSI = FinanceAmount.getZeroFinanceAmount();
		}
		return benefitSI.getPrimeAmount();
	}

	/**
	 * Calls setPrimeAmount on the object held in benefitSI without a null check, so benefitSI must
	 * be set first; anyone holding that object from getBenefitSI works on the same instance.
	 */
	public void setPrimeBenefitSI(BigDecimal amount) {
		benefitSI.setPrimeAmount(amount);
	}

	/**
	 * Reads without the null guard the prime getter has, so it relies on benefitSI being non-null,
	 * for example after a prime getter call.
	 */
	public BigDecimal getBaseBenefitSI() {
		return benefitSI.getBaseAmount();
	}

	public void setBaseBenefitSI(BigDecimal amount) {
		benefitSI.setBaseAmount(amount);
	}

	/**
	 * Same lazy zero fill as getPrimeBenefitSI, applied to benefitLimit; the base accessors and
	 * both setters below depend on it or on a non-null setBenefitLimit.
	 */
	public BigDecimal getPrimeBenefitLimit() {
		if (benefitLimit == null) {
			benefitLimit = FinanceAmount.getZeroFinanceAmount();
		}
		return benefitLimit.getPrimeAmount();
	}

	public void setPrimeBenefitLimit(BigDecimal amount) {
		benefitLimit.setPrimeAmount(amount);
	}

	public BigDecimal getBaseBenefitLimit() {
		return benefitLimit.getBaseAmount();
	}

	public void setBaseBenefitLimit(BigDecimal amount) {
		benefitLimit.setBaseAmount(amount);
	}

	/**
	 * Replaces a null benefitPremium with a zero amount, then reads its prime part; the three
	 * premium accessors that follow have no such guard.
	 */
	public BigDecimal getPrimeBenefitPremium() {
		if (benefitPremium == null) {
			benefitPremium = FinanceAmount.getZeroFinanceAmount();

		}
		return benefitPremium.getPrimeAmount();
	}

	public void setPrimeBenefitPremium(BigDecimal amount) {
		benefitPremium.setPrimeAmount(amount);
	}

	public BigDecimal getBaseBenefitPremium() {
		return benefitPremium.getBaseAmount();
	}

	public void setBaseBenefitPremium(BigDecimal amount) {
		benefitPremium.setBaseAmount(amount);
	}
	
	/**
	 * Lazily fills cumulativePremium with a zero amount when null; setPrimeCumulativePremium and
	 * the base accessors assume it is already set.
	 */
	public BigDecimal getPrimeCumulativePremium() {
		if (cumulativePremium == null) {
			cumulativePremium = FinanceAmount.getZeroFinanceAmount();
			
		}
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
	
	/**
	 * Same guard for copaymentAmount: a null field becomes a zero amount, and the value stays
	 * stored for later base or setter calls.
	 */
	public BigDecimal getPrimeCopaymentAmount() {
		if (copaymentAmount == null) {
			copaymentAmount = FinanceAmount.getZeroFinanceAmount();

		}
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
	 * Same guard for deductibleAmount; only this getter protects against null among the four
	 * deductible accessors.
	 */
	public BigDecimal getPrimeDeductibleAmount() {
		if (deductibleAmount == null) {
			deductibleAmount = FinanceAmount.getZeroFinanceAmount();

		}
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
	
	public FinanceAmount getCumulativeSI() {
		return cumulativeSI;
	}

	public void setCumulativeSI(FinanceAmount cumulativeSI) {
		this.cumulativeSI = cumulativeSI;
	}
	
	/**
	 * Lazily fills cumulativeSI with a zero amount; the setters and base getter below depend on
	 * the field being non-null.
	 */
	public BigDecimal getPrimeCumulativeSI() {
		if (cumulativeSI == null) {
			cumulativeSI = FinanceAmount.getZeroFinanceAmount();

		}
		return cumulativeSI.getPrimeAmount();
	}
	
	public void setPrimeCumulativeSI(BigDecimal amount) {
		cumulativeSI.setPrimeAmount(amount);
	}

	public BigDecimal getBaseCumulativeSI() {
		return cumulativeSI.getBaseAmount();
	}
	
	public void setBaseCumulativeSI(BigDecimal amount) {
		cumulativeSI.setBaseAmount(amount);
	}

	/**
	 * Passing this from inside the subclass lets the compiler pick the visit overload for this
	 * static type, and the method returns the same instance without changing it.
	 */
	@Override
	public HealthPolicyKey accept(IPolicyObjectVisitor visitor) {
		visitor.visit(this);
		return this;
	}

	/**
	 * @return the benefitLimitOVFlag
	 */
	public String getBenefitLimitOVFlag() {
		return benefitLimitOVFlag;
	}

	/**
	 * @param benefitLimitOVFlag the benefitLimitOVFlag to set
	 */
	public void setBenefitLimitOVFlag(String benefitLimitOVFlag) {
		this.benefitLimitOVFlag = benefitLimitOVFlag;
	}
	
	/**
	 * @return the benefitPremOVFlag
	 */
	public String getBenefitPremOVFlag() {
		return benefitPremOVFlag;
	}

	/**
	 * @param benefitPremOVFlag the benefitPremOVFlag to set
	 */
	public void setBenefitPremOVFlag(String benefitPremOVFlag) {
		this.benefitPremOVFlag = benefitPremOVFlag;
	}	
	public FinanceAmount getAdditionalPremium() {
		return additionalPremium;
	}

	public void setAdditionalPremium(FinanceAmount additionalPremium) {
		this.additionalPremium = additionalPremium;
	}
	
	/**
	 * Replaces a null additionalPremium with a zero amount before reading its prime part; the base
	 * getter and both setters below read the field directly.
	 */
	public BigDecimal getPrimeAdditionalPremium() {
		if (additionalPremium == null) {
			additionalPremium = FinanceAmount.getZeroFinanceAmount();

		}
		return additionalPremium.getPrimeAmount();
	}
	
	public void setPrimeAdditionalPremium(BigDecimal amount) {
		additionalPremium.setPrimeAmount(amount);
	}

	public BigDecimal getBaseAdditionalPremium() {
		return additionalPremium.getBaseAmount();
	}
	
	public void setBaseAdditionalPremium(BigDecimal amount) {
		additionalPremium.setBaseAmount(amount);
	}
	
	public String getSubGroupCode() {
		return subGroupCode;
	}

	public void setSubGroupCode(String subGroupCode) {
		this.subGroupCode = subGroupCode;
	}

	public String getSubGroupDesc() {
		return subGroupDesc;
	}

	public void setSubGroupDesc(String subGroupDesc) {
		this.subGroupDesc = subGroupDesc;
	}
}
