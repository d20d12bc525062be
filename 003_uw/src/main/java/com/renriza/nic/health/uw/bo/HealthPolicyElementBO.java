/*
 * Holds the shared state of a health policy element: the policy controller, the policy value
 * object, policy and endorsement identifiers, product and endorsement codes, and sum-insured and
 * premium currency codes with their rates. Subclasses such as HealthSummaryBO assign the protected
 * fields directly in their constructors. The public getters and setters let callers read or
 * replace each value. No method here validates or derives anything.
 */
package com.renriza.nic.health.uw.bo;

import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;

import java.math.BigDecimal;

public class HealthPolicyElementBO {

	/**
	 * Both start null, so any code that dereferences them needs a setter or a subclass constructor
	 * to have run first.
	 */
	protected HealthPolicyMC policyController =null;
	protected HealthPolicyVO healthPolicyVO=null;
	
	/**
	 * Text identifiers default to empty strings rather than null, so equals calls on them don't
	 * throw before they are set.
	 */
	protected String policyNo = "";
	protected String endorsementNo = "";
	protected String productCode = "";
	protected String endorsementCode = "";
	protected String endorsementReason = "";
	
	protected String siCurrency = "";
	protected String premCurrency = "";
	/**
	 * Rates default to zero, so dividing by one before it is set throws ArithmeticException from
	 * BigDecimal.divide.
	 */
	protected BigDecimal siCurrencyRate = BigDecimal.ZERO;
	protected BigDecimal premCurrencyRate = BigDecimal.ZERO;
	
	
	public HealthPolicyMC getPolicyController() {
		return policyController;
	}
	public void setPolicyController(HealthPolicyMC policyController) {
		this.policyController = policyController;
	}
	public HealthPolicyVO getHealthPolicyVO() {
		return healthPolicyVO;
	}
	public void setHealthPolicyVO(HealthPolicyVO healthPolicyVO) {
		this.healthPolicyVO = healthPolicyVO;
	}
	public String getPolicyNo() {
		return policyNo;
	}
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
	public String getEndorsementNo() {
		return endorsementNo;
	}
	public void setEndorsementNo(String endorsementNo) {
		this.endorsementNo = endorsementNo;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getEndorsementCode() {
		return endorsementCode;
	}
	public void setEndorsementCode(String endorsementCode) {
		this.endorsementCode = endorsementCode;
	}
	public String getEndorsementReason() {
		return endorsementReason;
	}
	public void setEndorsementReason(String endorsementReason) {
		this.endorsementReason = endorsementReason;
	}
	public String getSiCurrency() {
		return siCurrency;
	}
	public void setSiCurrency(String siCurrency) {
		this.siCurrency = siCurrency;
	}
	public String getPremCurrency() {
		return premCurrency;
	}
	public void setPremCurrency(String premCurrency) {
		this.premCurrency = premCurrency;
	}
	public BigDecimal getSiCurrencyRate() {
		return siCurrencyRate;
	}
	public void setSiCurrencyRate(BigDecimal siCurrencyRate) {
		this.siCurrencyRate = siCurrencyRate;
	}
	public BigDecimal getPremCurrencyRate() {
		return premCurrencyRate;
	}
	public void setPremCurrencyRate(BigDecimal premCurrencyRate) {
		this.premCurrencyRate = premCurrencyRate;
	}
	
	
	
}
