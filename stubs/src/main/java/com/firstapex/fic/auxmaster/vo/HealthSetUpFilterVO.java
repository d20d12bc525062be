/* Stand-in for the vendor framework class com.firstapex.fic.auxmaster.vo.HealthSetUpFilterVO: filter of the health product set-up reads (product, plan, class of benefit, benefit). */
package com.firstapex.fic.auxmaster.vo;

import java.io.Serializable;

public class HealthSetUpFilterVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String prodCode;
	private String healthPlanCode;
	private String classOfBenefitCode;
	private String benefitCode;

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
}
