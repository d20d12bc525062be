/*
 * Snapshot of a health plan on a policy, held on top of the policy key. It covers identity (item,
 * section, group, code, sequence), plan and premium currencies with their rates, a plan limit and
 * cumulative premium as FinanceAmounts, member counts, status, and copy and flexi flags. Strings
 * default to "" and the two flags to "N", so most reads avoid null until a setter passes null. The
 * prime and base accessors for the limit and the premium read and write through the held
 * FinanceAmount objects. The display code and the key are built on each call from planCode,
 * planSequenceNo, planName and planGroupCode, so those fields must be set first.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;
import com.renriza.nic.health.uw.service.IPolicyObjectVisitor;

import java.math.BigDecimal;

/**
 * Plan Object for Health module
 */
public class HealthPlanHistoryVO extends HealthPolicyKey {

	@DataElement(dataType = DataType.TEXT, length = 5, label = "FICHLTH.itemNo.label")
	private String itemNo = "";
	@DataElement(dataType = DataType.TEXT, length = 2, label = "FICHLTH.sectionNo.label")
	private String sectionNo = "";
	@DataElement(dataType = DataType.TEXT, length = 8, label = "FICHLTH.planCode.label")
	private String planCode = "";
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.planName.label")
	private String planName = "";
	/**
	 * The reference attribute names planGroupName, the field that carries this code's description.
	 */
	@DataElement(dataType = DataType.MISCCODE, type = "STPG", length = 8, label = "FICHLTH.planGroupCode.label", reference = "planGroupName")
	private String planGroupCode = "";
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.planGroupName.label")
	private String planGroupName = "";
	/**
	 * Starts at 0 and feeds both getKey and getDisplayOnlyPlanCode, so an unset sequence shows as
	 * 0 in both.
	 */
	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.sequenceNo.label")
	private int planSequenceNo;
	@DataElement(dataType = DataType.TEXT, length = 3, label = "FICHLTH.lastPolicyEndtNo.label")
	private String lastPolicyEndtNo = "";
	/**
	 * The reference attribute names planCurrDesc, the description field for this currency code.
	 */
	@DataElement(dataType = DataType.CURRENCY, length = 4, label = "FICHLTH.planCurrCode.label", reference = "planCurrDesc")
	private String planCurrCode = "";
	@DataElement(dataType = DataType.TEXT, length = 15, label = "FICHLTH.planCurrDesc.label")
	private String planCurrDesc = "";
	/**
	 * Starts at BigDecimal.ZERO, declared with precision 6. The same holds for
	 * planPremiumCurrRate.
	 */
	@DataElement(length = 10, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.planCurrRate.label")
	private BigDecimal planCurrRate = BigDecimal.ZERO;
	/**
	 * Starts as a zero FinanceAmount, so the prime and base accessors work without a prior
	 * setPlanLimit call.
	 */
	@DataElement(length = 21, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.planLimit.label")
	private FinanceAmount planLimit = FinanceAmount.getZeroFinanceAmount();
	@DataElement(dataType = DataType.CURRENCY, length = 4, label = "FICHLTH.premCurrCode.label", reference = "premCurrDesc")
	private String planPremiumCurrCode = "";
	@DataElement(dataType = DataType.TEXT, length = 15, label = "FICHLTH.premCurrDesc.label")
	private String planPremiumCurrDesc = "";
	@DataElement(length = 10, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.premCurrRate.label")
	private BigDecimal planPremiumCurrRate = BigDecimal.ZERO;
	@DataElement(dataType = DataType.DECIMAL, label = "FICHLTH.cumulativePremium.label")
	private FinanceAmount cumulativePremium = FinanceAmount.getZeroFinanceAmount();
	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.insuredMemberCnt.label")
	private int insuredMemberCount;
	@DataElement(dataType = DataType.TEXT, length = 15, label = "FICHLTH.planStatusCode.label")
	private String planStatusCode = "";
	/**
	 * Transient and never read: getDisplayOnlyPlanCode builds its value fresh, so whatever the
	 * setter stores here is not returned.
	 */
	@DataElement(dataType = DataType.TEXT, length = 90, label = "FICHLTH.displayOnlyPlanCode.label")
	private transient String displayOnlyPlanCode = "";
	@DataElement(dataType = DataType.DECIMAL, length = 25, label = "FICHLTH.suspendMemberCount.label")
	private int suspendMemberCount;
	@DataElement(dataType = DataType.DECIMAL, length = 25, label = "FICHLTH.cancelMemberCount.label")
	private int cancelMemberCount;
	/**
	 * Defaults to "N", as does flexiPlanFlag. The setters accept any string.
	 */
	@DataElement(dataType = DataType.TEXT, length = 25, label = "FICHLTH.copyPlanFlag.label")
	private String copyPlanFlag = "N";
	@DataElement(dataType = DataType.TEXT, length = 25, label = "FICHLTH.flexiPlanFlag.label")
	private String flexiPlanFlag = "N";
	/**
	 * The reference attribute names memberBasisDesc, the description field for this code.
	 */
	@DataElement(dataType = DataType.MISCCODE, type ="HLMB", length = 8, label = "FICHLTH.memberBasisCode.label", reference = "memberBasisDesc")
	private String memberBasisCode="";
	@DataElement(dataType = DataType.DESCRIPTION,length = 90)
	private String memberBasisDesc = "";
	@DataElement(dataType = DataType.TEXT, length = 30, label = "FICHLTH.copyPlanDesc.label")
	private String copyPlanDesc = "";


	public String getItemNo() {
		return itemNo;
	}

	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}

	public String getSectionNo() {
		return sectionNo;
	}

	public void setSectionNo(String sectionNo) {
		this.sectionNo = sectionNo;
	}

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

	public String getPlanCurrCode() {
		return planCurrCode;
	}

	public void setPlanCurrCode(String planCurrCode) {
		this.planCurrCode = planCurrCode;
	}

	public String getPlanCurrDesc() {
		return planCurrDesc;
	}

	public void setPlanCurrDesc(String planCurrDesc) {
		this.planCurrDesc = planCurrDesc;
	}

	public BigDecimal getPlanCurrRate() {
		return planCurrRate;
	}

	public void setPlanCurrRate(BigDecimal planCurrRate) {
		this.planCurrRate = planCurrRate;
	}

	public FinanceAmount getPlanLimit() {
		return planLimit;
	}

	public void setPlanLimit(FinanceAmount planLimit) {
		this.planLimit = planLimit;
	}
	
	/**
	 * Replaces a null planLimit with a zero amount before reading, so it returns the zero amount's
	 * prime value, and the field stays non-null afterwards.
	 */
	public BigDecimal getPrimePlanLimit() {
		if (planLimit == null) {
			planLimit = FinanceAmount.getZeroFinanceAmount();
		}
		return planLimit.getPrimeAmount();
	}

	/**
	 * Changes the held FinanceAmount in place, so an object passed to setPlanLimit is changed too.
	 * This setter and the base accessors need planLimit to be non-null.
	 */
	public void setPrimePlanLimit(BigDecimal amount) {
		this.planLimit.setPrimeAmount(amount);
	}

	public BigDecimal getBasePlanLimit() {
		return this.planLimit.getBaseAmount();
	}

	public void setBasePlanLimit(BigDecimal amount) {
		this.planLimit.setBaseAmount(amount);
	}

	public FinanceAmount getCumulativePremium() {
		return cumulativePremium;
	}

	public void setCumulativePremium(FinanceAmount cumulativePremium) {
		this.cumulativePremium = cumulativePremium;
	}

	/**
	 * Same rule as the plan limit: only this getter replaces a null cumulativePremium, and the
	 * base getter and both setters need it non-null.
	 */
	public BigDecimal getPrimeCumulativePremium() {
		if (cumulativePremium == null) {
			cumulativePremium = FinanceAmount.getZeroFinanceAmount();
		}
		return cumulativePremium.getPrimeAmount();
	}

	public void setPrimeCumulativePremium(BigDecimal amount) {
		this.cumulativePremium.setPrimeAmount(amount);
	}

	public BigDecimal getBaseCumulativePremium() {
		return cumulativePremium.getBaseAmount();
	}

	public void setBaseCumulativePremium(BigDecimal amount) {
		this.cumulativePremium.setBaseAmount(amount);
	}

	public String getPlanStatusCode() {
		return planStatusCode;
	}

	public void setPlanStatusCode(String planStatusCode) {
		this.planStatusCode = planStatusCode;
	}

	public int getInsuredMemberCount() {
		return insuredMemberCount;
	}

	public void setInsuredMemberCount(int insuredMemberCount) {
		this.insuredMemberCount = insuredMemberCount;
	}

	public String getPlanPremiumCurrCode() {
		return planPremiumCurrCode;
	}

	public void setPlanPremiumCurrCode(String planPremiumCurrCode) {
		this.planPremiumCurrCode = planPremiumCurrCode;
	}

	public String getPlanPremiumCurrDesc() {
		return planPremiumCurrDesc;
	}

	public void setPlanPremiumCurrDesc(String planPremiumCurrDesc) {
		this.planPremiumCurrDesc = planPremiumCurrDesc;
	}

	public BigDecimal getPlanPremiumCurrRate() {
		return planPremiumCurrRate;
	}

	public void setPlanPremiumCurrRate(BigDecimal planPremiumCurrRate) {
		this.planPremiumCurrRate = planPremiumCurrRate;
	}

	public String getLastPolicyEndtNo() {
		return lastPolicyEndtNo;
	}

	public void setLastPolicyEndtNo(String lastPolicyEndtNo) {
		this.lastPolicyEndtNo = lastPolicyEndtNo;
	}

	public String getPlanName() {
		return planName;
	}

	public String getPlanGroupName() {
		return planGroupName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public void setPlanGroupName(String planGroupName) {
		this.planGroupName = planGroupName;
	}

	public String getDisplayOnlyPlanCode() {
		// Builds code-sequence-name on each call. For example, planCode "PLN01", sequence 2 and
		// name "Gold" give "PLN01-2-Gold". A null planName shows as "-null". planCode must be
		// non-null, because concat is called on it.
		return planCode.concat("-").concat("" + planSequenceNo).concat("-".concat("" + planName));
	}

	public void setDisplayOnlyPlanCode(String displayOnlyPlanCode) {
		this.displayOnlyPlanCode = displayOnlyPlanCode;
	}
	
	
	/**
	 * Joins group, code and sequence with no separator. For example, "GRP", "PLN01" and 2 give
	 * "GRPPLN012".
	 */
	public String getKey() {
		return planGroupCode + planCode + planSequenceNo;
	}

	/**
	 * Passes this instance to the visitor overload for this type and returns it unchanged.
	 */
	@Override
	public HealthPolicyKey accept(IPolicyObjectVisitor visitor) {

		visitor.visit(this);
		return this;
	}

	/**
	 * Stored as plain ints set from outside. Nothing here counts members, so these can drift from
	 * insuredMemberCount unless callers keep them in step.
	 */
	public int getSuspendMemberCount() {
		return suspendMemberCount;
	}

	public void setSuspendMemberCount(int suspendMemberCount) {
		this.suspendMemberCount = suspendMemberCount;
	}

	public int getCancelMemberCount() {
		return cancelMemberCount;
	}

	public void setCancelMemberCount(int cancelMemberCount) {
		this.cancelMemberCount = cancelMemberCount;
	}

	public String getCopyPlanFlag() {
		return copyPlanFlag;
	}

	public void setCopyPlanFlag(String copyPlanFlag) {
		this.copyPlanFlag = copyPlanFlag;
	}

	public String getFlexiPlanFlag() {
		return flexiPlanFlag;
	}

	public void setFlexiPlanFlag(String flexiPlanFlag) {
		this.flexiPlanFlag = flexiPlanFlag;
	}

	public String getMemberBasisCode() {
		return memberBasisCode;
	}

	public void setMemberBasisCode(String memberBasisCode) {
		this.memberBasisCode = memberBasisCode;
	}

	public String getMemberBasisDesc() {
		return memberBasisDesc;
	}

	public void setMemberBasisDesc(String memberBasisDesc) {
		this.memberBasisDesc = memberBasisDesc;
	}
	
	public String getCopyPlanDesc() {
		return copyPlanDesc;
	}

	public void setCopyPlanDesc(String copyPlanDesc) {
		this.copyPlanDesc = copyPlanDesc;
	}

}
