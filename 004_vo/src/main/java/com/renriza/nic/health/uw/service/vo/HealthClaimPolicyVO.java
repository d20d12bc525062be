/*
 * Holds one health claim record: its identifiers, status, primary diagnosis and procedure codes
 * with their descriptions, admission and discharge dates, and the paid amount. Each field is
 * public and also has a getter and setter, so callers can read or write it either way. The only
 * derived value is getKey, which joins the claim number and cmvmtNo into one string.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * FIELD access makes JAXB bind the fields themselves rather than the getters, so XML content
 * follows the field names even where an accessor pair exists.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@TypeElement(label ="FICHLTH.HealthClaimPolicyVO.label",parseSuperClass=true)
public class HealthClaimPolicyVO extends FrameWorkTO {
	
	/**
	 * The catalogue lengths on these fields are metadata only; no setter here truncates or rejects
	 * longer values.
	 */
	@DataElement (dataType = DataType.TEXT, length = 20,label = "FICHLTH.claimNo.label")
	public String claimNo;
	
	
	@DataElement (dataType = DataType.TEXT, length =5,label = "FICHLTH.cmvmtNo.label")
	public String cmvmtNo;
	
	@DataElement (dataType = DataType.TEXT, length = 5,label = "FICHLTH.claimStatus.label")
	public String claimStatus;
	
	@DataElement (dataType = DataType.TEXT, length = 40,label = "FICCHLTH.primaryDiag.label")
	public String primaryDiagnosis;
	
	@DataElement (dataType = DataType.TEXT, length = 40,label = "FICCHLTH.procedureCode.label")
	public String procedureCode;
	
	@DataElement (dataType = DataType.TEXT, length = 100,label = "FICCHLTH.primaryDiagnosisDesc.label")
	public String primaryDiagnosisDesc;
	
	@DataElement (dataType = DataType.TEXT, length = 100,label = "FICHLTH.procedureCodeDesc.label")
	public String procedureCodeDesc;
	
	/**
	 * Admission and discharge dates are kept as 10-character text, and nothing here parses them or
	 * checks that discharge comes after admission.
	 */
	@DataElement (dataType = DataType.TEXT, length = 10,label = "FICCHLTH.admissionDate.label")
	public String dateOfAdmission;
	
	@DataElement (dataType = DataType.TEXT, length = 10,label = "FICCHLTH.DateOfDischarge.label")
	public String dateOfDischarge;
	
	/**
	 * No initializer, so the amount stays null until a setter or caller assigns it.
	 */
	@DataElement(dataType = DataType.DECIMAL, length = 20, label = "FICHLTH.claimsPaidAmount.label")
	public BigDecimal claimsPaidAmount;
	
	
	

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(final String claimNo) {
		this.claimNo = claimNo;
	}
	

	public String getClaimStatus() {
		return claimStatus;
	}

	public void setClaimStatus(String claimStatus) {
		this.claimStatus = claimStatus;
	}
	

	public String getPrimaryDiagnosis() {
		return primaryDiagnosis;
	}

	public void setPrimaryDiagnosis(String primaryDiagnosis) {
		this.primaryDiagnosis = primaryDiagnosis;
	}
	
	
	public String getProcedureCode() {
		return procedureCode;
	}

	public void setProcedureCode(String procedureCode) {
		this.procedureCode = procedureCode;
	}

	public String getDateOfAdmission() {
		return dateOfAdmission;
	}

	public void setDateOfAdmission(String dateOfAdmission) {
		this.dateOfAdmission = dateOfAdmission;
	}

	
	public String getDateOfDischarge() {
		return dateOfDischarge;
	}

	public void setDateOfDischarge(String dateOfDischarge) {
		this.dateOfDischarge = dateOfDischarge;
	}
	
	
	
	public String getCmvmtNo() {
		return cmvmtNo;
	}

	public void setCmvmtNo(String cmvmtNo) {
		this.cmvmtNo = cmvmtNo;
	}
	
	/**
	 * Joins the two parts with plain string concatenation and no separator, e.g. claimNo "C100"
	 * and cmvmtNo "2" give "C1002". If either field is null, Java writes the text "null" in its
	 * place, e.g. "C100null".
	 */
	public String getKey() {
		return getClaimNo()+getCmvmtNo();
	}
	

	public String getPrimaryDiagnosisDesc() {
		return primaryDiagnosisDesc;
	}

	public void setPrimaryDiagnosisDesc(String primaryDiagnosisDesc) {
		this.primaryDiagnosisDesc = primaryDiagnosisDesc;
	}

	public String getProcedureCodeDesc() {
		return procedureCodeDesc;
	}

	public void setProcedureCodeDesc(String procedureCodeDesc) {
		this.procedureCodeDesc = procedureCodeDesc;
	}
	
	
	public BigDecimal getClaimsPaidAmount() {
		return claimsPaidAmount;
	}

	public void setClaimsPaidAmount(BigDecimal claimsPaidAmount) {
		this.claimsPaidAmount = claimsPaidAmount;
	}
}
