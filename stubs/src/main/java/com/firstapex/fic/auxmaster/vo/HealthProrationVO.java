/* Stand-in for the vendor framework class com.firstapex.fic.auxmaster.vo.HealthProrationVO: a ward-type proration (co-payment, TPA fee) of a health plan in the product set-up (table NIC_AUX_HLTH_PRORATION). */
package com.firstapex.fic.auxmaster.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class HealthProrationVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String healthPlanCode;
	private String wardTypeCode;
	private int sequenceNo;
	private BigDecimal copaymentPerc;
	private BigDecimal tpaFee;

	public String getHealthPlanCode() {
		return healthPlanCode;
	}

	public void setHealthPlanCode(String healthPlanCode) {
		this.healthPlanCode = healthPlanCode;
	}

	public String getWardTypeCode() {
		return wardTypeCode;
	}

	public void setWardTypeCode(String wardTypeCode) {
		this.wardTypeCode = wardTypeCode;
	}

	public int getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(int sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public BigDecimal getCopaymentPerc() {
		return copaymentPerc;
	}

	public void setCopaymentPerc(BigDecimal copaymentPerc) {
		this.copaymentPerc = copaymentPerc;
	}

	public BigDecimal getTpaFee() {
		return tpaFee;
	}

	public void setTpaFee(BigDecimal tpaFee) {
		this.tpaFee = tpaFee;
	}
}
