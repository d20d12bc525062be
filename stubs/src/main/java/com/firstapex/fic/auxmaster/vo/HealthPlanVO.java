/* Stand-in for the vendor framework class com.firstapex.fic.auxmaster.vo.HealthPlanVO: a health plan of the product set-up (table NIC_AUX_HLTH_PLAN). */
package com.firstapex.fic.auxmaster.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class HealthPlanVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String prodCode;
	private String healthPlanCode;
	private String healthPlanDesc;
	private String planGroupCode;
	private String minAgeLimitUnit;
	private String maxAgeLimitUnit;
	private String terminationAgeUnit;
	private String hospitalTypeCode;
	private String rentalUnitCode;
	private String ratingType;
	private String deleteAllowed;
	private String wardTypeCode;
	private String ageCalculationRule;
	private int sequenceNo;
	private int minAgelimit;
	private int maxAgeLimit;
	private int terminationAge;
	private int rentalCount;
	private BigDecimal annualLimit;
	private BigDecimal deductibleLimit;

	public String getProdCode() {
		return prodCode;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public String getHealthPlanCode() {
		return healthPlanCode;
	}

	public void setHealthPlanCode(String healthPlanCode) {
		this.healthPlanCode = healthPlanCode;
	}

	public String getHealthPlanDesc() {
		return healthPlanDesc;
	}

	public void setHealthPlanDesc(String healthPlanDesc) {
		this.healthPlanDesc = healthPlanDesc;
	}

	public String getPlanGroupCode() {
		return planGroupCode;
	}

	public void setPlanGroupCode(String planGroupCode) {
		this.planGroupCode = planGroupCode;
	}

	public String getMinAgeLimitUnit() {
		return minAgeLimitUnit;
	}

	public void setMinAgeLimitUnit(String minAgeLimitUnit) {
		this.minAgeLimitUnit = minAgeLimitUnit;
	}

	public String getMaxAgeLimitUnit() {
		return maxAgeLimitUnit;
	}

	public void setMaxAgeLimitUnit(String maxAgeLimitUnit) {
		this.maxAgeLimitUnit = maxAgeLimitUnit;
	}

	public String getTerminationAgeUnit() {
		return terminationAgeUnit;
	}

	public void setTerminationAgeUnit(String terminationAgeUnit) {
		this.terminationAgeUnit = terminationAgeUnit;
	}

	public String getHospitalTypeCode() {
		return hospitalTypeCode;
	}

	public void setHospitalTypeCode(String hospitalTypeCode) {
		this.hospitalTypeCode = hospitalTypeCode;
	}

	public String getRentalUnitCode() {
		return rentalUnitCode;
	}

	public void setRentalUnitCode(String rentalUnitCode) {
		this.rentalUnitCode = rentalUnitCode;
	}

	public String getRatingType() {
		return ratingType;
	}

	public void setRatingType(String ratingType) {
		this.ratingType = ratingType;
	}

	public String getDeleteAllowed() {
		return deleteAllowed;
	}

	public void setDeleteAllowed(String deleteAllowed) {
		this.deleteAllowed = deleteAllowed;
	}

	public String getWardTypeCode() {
		return wardTypeCode;
	}

	public void setWardTypeCode(String wardTypeCode) {
		this.wardTypeCode = wardTypeCode;
	}

	public String getAgeCalculationRule() {
		return ageCalculationRule;
	}

	public void setAgeCalculationRule(String ageCalculationRule) {
		this.ageCalculationRule = ageCalculationRule;
	}

	public int getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(int sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public int getMinAgelimit() {
		return minAgelimit;
	}

	public void setMinAgelimit(int minAgelimit) {
		this.minAgelimit = minAgelimit;
	}

	public int getMaxAgeLimit() {
		return maxAgeLimit;
	}

	public void setMaxAgeLimit(int maxAgeLimit) {
		this.maxAgeLimit = maxAgeLimit;
	}

	public int getTerminationAge() {
		return terminationAge;
	}

	public void setTerminationAge(int terminationAge) {
		this.terminationAge = terminationAge;
	}

	public int getRentalCount() {
		return rentalCount;
	}

	public void setRentalCount(int rentalCount) {
		this.rentalCount = rentalCount;
	}

	public BigDecimal getAnnualLimit() {
		return annualLimit;
	}

	public void setAnnualLimit(BigDecimal annualLimit) {
		this.annualLimit = annualLimit;
	}

	public BigDecimal getDeductibleLimit() {
		return deductibleLimit;
	}

	public void setDeductibleLimit(BigDecimal deductibleLimit) {
		this.deductibleLimit = deductibleLimit;
	}
}
