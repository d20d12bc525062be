/*
 * Member record extended with history data: the last endorsement number, a cumulative premium,
 * termination and suspension dates, a suspended-day count and four plain plan-change tracking
 * fields. The dates default to the moment the object is built, and the premium defaults to a zero
 * FinanceAmount. The prime and base premium accessors read and write through that one
 * FinanceAmount rather than holding their own values. accept hands the object to a visitor and
 * returns it so the caller can keep using the result.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.FICDateUtils;
import com.renriza.nic.health.uw.service.IPolicyObjectVisitor;

import java.math.BigDecimal;
import java.util.Date;

public class HealthMemberHistoryVO extends HealthMemberVO{
	

	private static final long serialVersionUID = 4387333997757131505L;

	

	@DataElement(dataType = DataType.TEXT, length = 3, label = "FICHLTH.lastPolicyEndtNo.label")
	private String lastPolicyEndtNo = "";

	@DataElement(dataType = DataType.DECIMAL, label = "FICHLTH.cumulativePremium.label")
	private FinanceAmount cumulativePremium = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.DATE, length = 15, label = "FICHLTH.memberTerminationDate.label")
	private Date terminationDate = FICDateUtils.getCurrentDate();
	@DataElement(dataType = DataType.DATE, length = 15, label = "FICHLTH.suspensionFromDate.label")
	private Date suspendFromDate = FICDateUtils.getCurrentDate();

	@DataElement(dataType = DataType.DATE, length = 15, label = "FICHLTH.suspensionToDate.label")
	private Date suspendToDate = FICDateUtils.getCurrentDate();

	/**
	 * Kept on its own: nothing in this class derives it from suspendFromDate and suspendToDate, so
	 * callers must keep the three consistent.
	 */
	@DataElement(dataType = DataType.INTEGER, length = 10, label = "FICHLTH.noOfDaysSuspended.label")
	private int noOfDaysSuspended = 0;

	/**
	 * These four fields have no DataElement annotation, unlike the fields above, and start at Java
	 * defaults: null for the dates and 0 for the counts.
	 */
	private Date memberEffectiveFromDate;
	private int planChangeCount;
	private Date prevPlanEndDate;
	private int newPlanSequenceNo;

	public Date getMemberEffectiveFromDate() {
		return memberEffectiveFromDate;
	}

	public void setMemberEffectiveFromDate(Date memberEffectiveFromDate) {
		this.memberEffectiveFromDate = memberEffectiveFromDate;
	}

	public int getPlanChangeCount() {
		return planChangeCount;
	}

	public void setPlanChangeCount(int planChangeCount) {
		this.planChangeCount = planChangeCount;
	}

	public Date getPrevPlanEndDate() {
		return prevPlanEndDate;
	}

	public void setPrevPlanEndDate(Date prevPlanEndDate) {
		this.prevPlanEndDate = prevPlanEndDate;
	}

	public int getNewPlanSequenceNo() {
		return newPlanSequenceNo;
	}

	public void setNewPlanSequenceNo(int newPlanSequenceNo) {
		this.newPlanSequenceNo = newPlanSequenceNo;
	}


	public FinanceAmount getCumulativePremium() {
		return cumulativePremium;
	}

	public void setCumulativePremium(FinanceAmount cumulativePremium) {
		this.cumulativePremium = cumulativePremium;
	}

	/**
	 * Only this accessor restores a null cumulativePremium. After setCumulativePremium(null) it
	 * installs a fresh zero amount and returns its prime value, and the field stays non-null
	 * afterwards.
	 */
	public BigDecimal getPrimeCumulativePremium() {
		if (cumulativePremium == null) {
			cumulativePremium = FinanceAmount.getZeroFinanceAmount();
		}
		return cumulativePremium.getPrimeAmount();
	}

	/**
	 * Changes the held FinanceAmount in place, so any caller still holding the object passed to
	 * setCumulativePremium sees the new prime amount too.
	 */
	public void setPrimeCumulativePremium(BigDecimal amount) {
		this.cumulativePremium.setPrimeAmount(amount);
	}

	/**
	 * Unlike the prime getter, this and both amount setters need cumulativePremium to be non-null.
	 * If it was set to null, call getPrimeCumulativePremium first to restore it.
	 */
	public BigDecimal getBaseCumulativePremium() {
		return cumulativePremium.getBaseAmount();
	}

	public void setBaseCumulativePremium(BigDecimal amount) {
		this.cumulativePremium.setBaseAmount(amount);
	}

	public Date getTerminationDate() {
		return terminationDate;
	}

	public void setTerminationDate(Date terminationDate) {
		this.terminationDate = terminationDate;
	}
	public Date getSuspendFromDate() {
		return suspendFromDate;
	}

	public void setSuspendFromDate(Date suspendFromDate) {
		this.suspendFromDate = suspendFromDate;
	}

	public Date getSuspendToDate() {
		return suspendToDate;
	}

	public void setSuspendToDate(Date suspendToDate) {
		this.suspendToDate = suspendToDate;
	}

	public int getNoOfDaysSuspended() {
		return noOfDaysSuspended;
	}

	public void setNoOfDaysSuspended(int noOfDaysSuspended) {
		this.noOfDaysSuspended = noOfDaysSuspended;
	}

	public String getLastPolicyEndtNo() {
		return lastPolicyEndtNo;
	}

	public void setLastPolicyEndtNo(String lastPolicyEndtNo) {
		this.lastPolicyEndtNo = lastPolicyEndtNo;
	}

	/**
	 * Calls the visitor overload that matches this concrete type, then returns this same instance,
	 * not a copy.
	 */
	@Override
	public HealthPolicyKey accept(IPolicyObjectVisitor visitor) {

		visitor.visit(this);
		return this;
	}

}
