/*
 * Holds one doctor entry for an inpatient admission, which IPAdmissionVO keeps in its doctor list.
 * It carries an admission sequence number, its own sequence number and text fields for name,
 * specialty and contact number. Each text field is capped by the length in its DataElement
 * annotation.
 */
package com.renriza.nic.health.claims.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;

import java.io.Serializable;

public class IPDoctorVO extends HealthClaimKey implements Serializable {

	@DataElement(dataType = DataType.INTEGER, label = "FICUW.admissionSequenceNo.label")
	private int admissionSeqNo;

	@DataElement(dataType = DataType.INTEGER, label = "FICUW.sequenceNo.label")
	private int seqNumber;

	/**
	 * Text fields default to empty strings, not null.
	 */
	@DataElement(dataType = DataType.TEXT, length = 100, label = "FICCHLTH.doctorName.label")
	private String doctorName = "";

	@DataElement(dataType = DataType.TEXT, length = 100, label = "FICCHLTH.doctorSpec.label")
	private String doctorSpec = "";

	@DataElement(dataType = DataType.TEXT, length = 20, label = "FICCHLTH.doctorsContactNo.label")
	private String doctorsContactNo = "";

	public int getAdmissionSeqNo() {
		return this.admissionSeqNo;
	}

	public void setAdmissionSeqNo(int admissionSeqNo) {
		this.admissionSeqNo = admissionSeqNo;
	}

	public int getSeqNumber() {
		return this.seqNumber;
	}

	public void setSeqNumber(int seqNumber) {
		this.seqNumber = seqNumber;
	}

	public String getDoctorName() {
		return this.doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getDoctorSpec() {
		return this.doctorSpec;
	}

	public void setDoctorSpec(String doctorSpec) {
		this.doctorSpec = doctorSpec;
	}

	public String getDoctorsContactNo() {
		return this.doctorsContactNo;
	}

	public void setDoctorsContactNo(String doctorsContactNo) {
		this.doctorsContactNo = doctorsContactNo;
	}

	/**
	 * The key uses seqNumber alone and ignores admissionSeqNo. Entries with admissionSeqNo 1 and 2
	 * that both have seqNumber 4 therefore share the key "4".
	 */
	public String getKey() {
		return String.valueOf( this.seqNumber);
	}

}
