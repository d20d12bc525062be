/*
 * Per-member summary figures on top of the policy key: a policy count, a claim count, total
 * premium, claims paid and a loss ratio. Every value is set from outside; nothing here computes
 * the loss ratio from premium and claims.
 */
package com.renriza.nic.health.uw.service.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class HealthMemberSummaryVO extends HealthPolicyKey implements Serializable {

	private static final long serialVersionUID = 8862391202789339681L;
	private int noOfPolicies;
	/**
	 * Boxed, so it stays null until set, while noOfPolicies starts at 0.
	 */
	private Integer noOfClaims;
	/**
	 * All three amounts start at zero, so readers get 0 rather than null until a setter replaces
	 * them, unless a setter passes null.
	 */
	private BigDecimal totalPremium=new BigDecimal(0);
	private BigDecimal claimPaid=new BigDecimal(0);
	private BigDecimal memberLossRatio=new BigDecimal(0);

	public int getNoOfPolicies() {
		return noOfPolicies;
	}

	public void setNoOfPolicies(int noOfPolicies) {
		this.noOfPolicies = noOfPolicies;
	}

	public Integer getNoOfClaims() {
		return noOfClaims;
	}

	public void setNoOfClaims(Integer noOfClaims) {
		this.noOfClaims = noOfClaims;
	}

	public BigDecimal getTotalPremium() {
		return totalPremium;
	}

	public void setTotalPremium(BigDecimal totalPremium) {
		this.totalPremium = totalPremium;
	}

	public BigDecimal getClaimPaid() {
		return claimPaid;
	}

	public void setClaimPaid(BigDecimal claimPaid) {
		this.claimPaid = claimPaid;
	}

	public BigDecimal getMemberLossRatio() {
		return memberLossRatio;
	}

	public void setMemberLossRatio(BigDecimal memberLossRatio) {
		this.memberLossRatio = memberLossRatio;
	}

	

}
