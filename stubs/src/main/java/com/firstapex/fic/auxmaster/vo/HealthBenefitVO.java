/* Stand-in for the vendor framework class com.firstapex.fic.auxmaster.vo.HealthBenefitVO: a benefit of a plan's class of benefit in the product set-up (tables NIC_AUX_HLTH_BENEFIT, NIC_AUX_HLTH_COB_BENEFIT). */
package com.firstapex.fic.auxmaster.vo;

import java.io.Serializable;

public class HealthBenefitVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String healthPlanCode;
	private String classOfBenefitCode;
	private String benefitCode;
	private String benefitCodeDesc;
	private String subGroupCode;
	private int sequenceNo;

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

	public String getSubGroupCode() {
		return subGroupCode;
	}

	public void setSubGroupCode(String subGroupCode) {
		this.subGroupCode = subGroupCode;
	}

	public int getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(int sequenceNo) {
		this.sequenceNo = sequenceNo;
	}
}
