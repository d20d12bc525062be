/*
 * Holds one inpatient admission as a serializable value object: a sequence number, admission and
 * discharge date and time, a final diagnosis and a collection of IPDoctorVO entries. Each field's
 * DataElement annotation gives its data type and label key, plus a maximum length for text fields.
 * Plain getters and setters move values in and out, and getKey reduces the record to its sequence
 * number.
 */
package com.renriza.nic.health.claims.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.FICDateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class IPAdmissionVO extends HealthClaimKey implements Serializable {
	@DataElement(dataType = DataType.INTEGER, label = "FICUW.sequenceNo.label")
	private int seqNo;

	/**
	 * Dates start as FICDateUtils.getEmptyDate() rather than null, so a new object already holds a
	 * date before any setter runs.
	 */
	@DataElement(dataType = DataType.DATE, label = "FICCHLTH.admissionDate.label")
	private Date admissionDate = FICDateUtils.getEmptyDate();

	@DataElement(dataType = DataType.TEXT, length = 8, label = "FICCHLTH.admissionTime.label")
	private String admissionTime = "00:00:01";

	@DataElement(dataType = DataType.DATE, label = "FICCHLTH.DischargeDate.label")
	private Date dischargeDate = FICDateUtils.getEmptyDate();

	/**
	 * The admission time starts at the fixed "00:00:01", but this default is read from
	 * FICDateUtils.getCurrentTime() as each object is built. Objects made at different moments can
	 * therefore start with different discharge times.
	 */
	@DataElement(dataType = DataType.TEXT, length = 8, label = "FICCHLTH.DischargeTime.label")
	private String dischargeTime = FICDateUtils.getCurrentTime();

	@DataElement(dataType = DataType.TEXT, length = 200, label = "FICCHLTH.FinalDiagnosis.label")
	private String finalDiagnosis = "";

	@DataElement(dataType = DataType.LIST, voName = "IPDoctorVO", label = "FICCHLTH.ipDoctorList.label")
	private Collection<IPDoctorVO> ipDoctorList = new ArrayList<IPDoctorVO>();

	public Date getAdmissionDate() {
		return this.admissionDate;
	}

	public void setAdmissionDate(java.util.Date admissionDate) {
		this.admissionDate = admissionDate;
	}

	public String getFinalDiagnosis() {
		return this.finalDiagnosis;
	}

	public void setFinalDiagnosis(String finalDiagnosis) {
		this.finalDiagnosis = finalDiagnosis;
	}

	/**
	 * Returns the stored collection itself, so items added through the result change this
	 * admission.
	 */
	public Collection<IPDoctorVO> getIpDoctorList() {
		return this.ipDoctorList;
	}

	public void setIpDoctorList(Collection<IPDoctorVO> ipDoctorList ) {
		this.ipDoctorList = ipDoctorList ;
	}

	public String getAdmissionTime() {
		return admissionTime;
	}

	public void setAdmissionTime(String admissionTime) {
		this.admissionTime = admissionTime;
	}

	public Date getDischargeDate() {
		return dischargeDate;
	}

	public void setDischargeDate(Date dischargeDate) {
		this.dischargeDate = dischargeDate;
	}

	public String getDischargeTime() {
		return dischargeTime;
	}

	public void setDischargeTime(String dischargeTime) {
		this.dischargeTime = dischargeTime;
	}

	public int getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}
	
	/**
	 * The key is just seqNo as text. For example, seqNo 3 gives "3", and an unset seqNo gives "0".
	 */
	public String getKey() {
		return String.valueOf( this.seqNo);
	}
}
