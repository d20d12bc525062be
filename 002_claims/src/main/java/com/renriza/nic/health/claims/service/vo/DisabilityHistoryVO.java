/*
 * Holds one disability history record: disability and claim codes, hospital details, days in
 * hospital, an amount, a previous-claim flag and the remaining claim days. Each field carries
 * DataElement metadata and has a plain getter and setter. Beyond those accessors, it reads and
 * writes the amount's prime value through the wrapped FinanceAmount, and it builds a lookup key
 * from the pre-authorization ID and the disability code.
 */
package com.renriza.nic.health.claims.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.math.BigDecimal;
import java.util.Date;

public class DisabilityHistoryVO extends FrameWorkTO {
	
	@DataElement(dataType = DataType.TEXT,length = 20,label = "FICCHLTH.preAuthorizationID.label")
	private String preAuthorizationID = "";
	
	@DataElement(dataType = DataType.TEXT,length = 10,label = "FICCHLTH.disabilityCode.label")
	private String disabilityCode = "";
	
	@DataElement(dataType = DataType.TEXT,length = 16,label = "FICCHLTH.claimNo.label")
	private String claimNo = "";
	
	@DataElement(dataType = DataType.DECIMAL,length = 3,label = "FICCHLTH.treatmentSeqNo.label")
	private int treatmentSeqNo = 0;
	
	@DataElement(dataType = DataType.DECIMAL,length = 1,label = "FICCHLTH.disabilityClassification.label")
	private String disabilityClassification = "";
	
	/**
	 * FICDateUtils.getCurrentDate() runs each time an object is built, so a new instance holds its
	 * build date until setAdmissionDate replaces it.
	 */
	@DataElement(dataType = DataType.DATE,label = "FICCHLTH.admissionDate.label")
	private Date admissionDate = FICDateUtils.getCurrentDate();
	
	@DataElement(dataType = DataType.PARTY,length = 12,label = "FICCHLTH.hospitalID.label")
	private String hospitalID = "";
	
	@DataElement(dataType = DataType.DESCRIPTION,length = 100,label = "FICCHLTH.hospitalName.label")
	private String hospitalName = "";
	
	@DataElement(dataType = DataType.DECIMAL,length = 4,label = "FICCHLTH.hospitalizationDays.label")
	private int hospitalizationDays = 0;
	
	/**
	 * Starts as FinanceAmount.getZeroFinanceAmount(), and it is the same object that
	 * getPrimeHospitalizationAmount and setPrimeHospitalizationAmount read and change.
	 */
	@DataElement(dataType = DataType.AMOUNT,length = 21,precision = 6,label = "FICCHLTH.hospitalizationAmount.label")
	private FinanceAmount hospitalizationAmount = FinanceAmount.getZeroFinanceAmount();
	
	@DataElement(dataType = DataType.BOOLEAN,length=15, label = "FICCHLTH.previousClaimStatus.label")
	private boolean previousClaimStatus = false;
	
	/**
	 * Starts at 0, and the setter stores any int it is given, negative values included.
	 */
	@DataElement(dataType = DataType.DECIMAL,length = 4,label = "FICCHLTH.remainingClaimDayCount.label")
	private int remainingClaimDayCount = 0;
	
	@DataElement(dataType = DataType.TEXT,label = "FICCHLTH.transactionType.label")
	private String transactionType = "";
	
	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getPreAuthorizationID() {
		return preAuthorizationID;
	}

	public void setPreAuthorizationID(String preAuthorizationID) {
		this.preAuthorizationID = preAuthorizationID;
	}

	public String getDisabilityCode() {
		return disabilityCode;
	}

	public void setDisabilityCode(String disabilityCode) {
		this.disabilityCode = disabilityCode;
	}

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public int getTreatmentSeqNo() {
		return treatmentSeqNo;
	}

	public void setTreatmentSeqNo(int treatmentSeqNo) {
		this.treatmentSeqNo = treatmentSeqNo;
	}

	public String getDisabilityClassification() {
		return disabilityClassification;
	}

	public void setDisabilityClassification(String disabilityClassification) {
		this.disabilityClassification = disabilityClassification;
	}

	public Date getAdmissionDate() {
		return admissionDate;
	}

	public void setAdmissionDate(Date admissionDate) {
		this.admissionDate = admissionDate;
	}

	public String getHospitalID() {
		return hospitalID;
	}

	public void setHospitalID(String hospitalID) {
		this.hospitalID = hospitalID;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public int getHospitalizationDays() {
		return hospitalizationDays;
	}

	public void setHospitalizationDays(int hospitalizationDays) {
		this.hospitalizationDays = hospitalizationDays;
	}

	public FinanceAmount getHospitalizationAmount() {
		return hospitalizationAmount;
	}

	public void setHospitalizationAmount(FinanceAmount hospitalizationAmount) {
		this.hospitalizationAmount = hospitalizationAmount;
	}

	public boolean isPreviousClaimStatus() {
		return previousClaimStatus;
	}

	public void setPreviousClaimStatus(boolean previousClaimStatus) {
		this.previousClaimStatus = previousClaimStatus;
	}

	public int getRemainingClaimDayCount() {
		return remainingClaimDayCount;
	}

	public void setRemainingClaimDayCount(int remainingClaimDayCount) {
		this.remainingClaimDayCount = remainingClaimDayCount;
	}
	/**
	 * Reads the prime amount from the held FinanceAmount; if setHospitalizationAmount was given
	 * null, this call throws NullPointerException.
	 */
	public BigDecimal getPrimeHospitalizationAmount() {
		return hospitalizationAmount.getPrimeAmount();
	}

	/**
	 * Changes the held FinanceAmount in place rather than replacing it, so any other reference to
	 * that same object sees the new prime amount. The parameter shares the field's name, which is
	 * why the field is reached through this.
	 */
	public void setPrimeHospitalizationAmount(BigDecimal hospitalizationAmount) {
		this.hospitalizationAmount.setPrimeAmount(hospitalizationAmount);
	}
	

	/**
	 * Joins the two values with no separator: ID "PA10" and code "D7" give "PA10D7". A null in
	 * either part shows up as the text "null", because string concatenation converts it that way.
	 */
	public String getKey() {
		return this.getPreAuthorizationID()+this.getDisabilityCode();
	}
}
