/* Stand-in for the vendor framework class com.firstapex.fic.auxmaster.vo.ClassOfBenefitVO: a class of benefit of a health plan in the product set-up (tables NIC_AUX_HLTH_COB, NIC_AUX_HLTH_PLAN_COB). */
package com.firstapex.fic.auxmaster.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class ClassOfBenefitVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String healthPlanCode;
	private String classOfBenefitCode;
	private String classOfBenefitDesc;
	private String classOfBenefitType;
	private String deleteAllowed;
	private int sequenceNo;
	private BigDecimal maxLimit;

	public String getHealthPlanCode() {
		return healthPlanCode;
	}

	public void setHealthPlanCode(String healthPlanCode) {
		this.healthPlanCode = healthPlanCode;
	}

	public String getClassOfBenefitCode() {
		return classOfBenefitCode;
	}

	public void setClassOfBenefitCode(String classOfBenefitCode) {
		this.classOfBenefitCode = classOfBenefitCode;
	}

	public String getClassOfBenefitDesc() {
		return classOfBenefitDesc;
	}

	public void setClassOfBenefitDesc(String classOfBenefitDesc) {
		this.classOfBenefitDesc = classOfBenefitDesc;
	}

	public String getClassOfBenefitType() {
		return classOfBenefitType;
	}

	public void setClassOfBenefitType(String classOfBenefitType) {
		this.classOfBenefitType = classOfBenefitType;
	}

	public String getDeleteAllowed() {
		return deleteAllowed;
	}

	public void setDeleteAllowed(String deleteAllowed) {
		this.deleteAllowed = deleteAllowed;
	}

	public int getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(int sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public BigDecimal getMaxLimit() {
		return maxLimit;
	}

	public void setMaxLimit(BigDecimal maxLimit) {
		this.maxLimit = maxLimit;
	}
}
