/*
 * Carries a flat set of policy, census, member, pre-authorization, claim, plan and admission
 * values, with one getter and setter per field and no other logic. Most fields carry DataElement
 * metadata with a data type and label key, and sometimes a length. itemNo, sectionNo,
 * planGroupCode, planCode, transactionType and objectBuilderType have no metadata. Strings start
 * empty except floaterFlag, which starts at "N". The three dates start at
 * FICDateUtils.getEmptyDate(), claimAmountPaid starts at BigDecimal.ZERO, and the numeric fields
 * start at zero.
 */
package com.renriza.nic.health.claims.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.math.BigDecimal;
import java.util.Date;

public class HealthClaimFilterVO extends FrameWorkTO {
	
	/**
	 * These accessors come before the field declarations. Java resolves field names across the
	 * whole class body, so this order changes nothing.
	 */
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
	public String getCensusNo() {
		return censusNo;
	}
	public void setCensusNo(String censusNo) {
		this.censusNo = censusNo;
	}
	/**
	 * The census sequence is kept as text rather than a number, so a value such as "007" keeps its
	 * leading zeros and compares as a string.
	 */
	public String getCensusSeqNo() {
		return censusSeqNo;
	}
	public void setCensusSeqNo(String censusSeqNo) {
		this.censusSeqNo = censusSeqNo;
	}
	public String getItemNo() {
		return itemNo;
	}
	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}
	public String getSectionNo() {
		return sectionNo;
	}
	public void setSectionNo(String sectionNo) {
		this.sectionNo = sectionNo;
	}
	public String getPlanGroupCode() {
		return planGroupCode;
	}
	public void setPlanGroupCode(String planGroupCode) {
		this.planGroupCode = planGroupCode;
	}
	public String getPlanCode() {
		return planCode;
	}
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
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
	public String getPatientID() {
		return patientID;
	}
	public void setPatientID(String patientID) {
		this.patientID = patientID;
	}
	public String getDiseaseClassificationCode() {
		return diseaseClassificationCode;
	}
	public void setDiseaseClassificationCode(
			String diseaseClassificationCode) {
		this.diseaseClassificationCode = diseaseClassificationCode;
	}
	public String getProcedureCode() {
		return procedureCode;
	}
	public void setProcedureCode(String procedureCode) {
		this.procedureCode = procedureCode;
	}
	public String getTreatmentCode() {
		return treatmentCode;
	}
	public void setTreatmentCode(String treatmentCode) {
		this.treatmentCode = treatmentCode;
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
	public String getInsuranceCertificateNo() {
		return insuranceCertificateNo;
	}
	public void setInsuranceCertificateNo(String insuranceCertificateNo) {
		this.insuranceCertificateNo = insuranceCertificateNo;
	}
     
	/**
	 * The metadata declares a length of 16 here and 3 for the endorsement number, but the setters
	 * check no length and store whatever string they are given.
	 */
	@DataElement(dataType = DataType.TEXT,length = 16,label = "FICCHLTH.policyNo.label")
	private String policyNo = "" ;
	
	@DataElement(dataType = DataType.TEXT,length = 3,label = "FICCHLTH.endorsementNo.label")
	private String endorsementNo = "" ;
	
	@DataElement(dataType = DataType.TEXT,length = 5,label = "FICCHLTH.censusNo.label")
	private String censusNo = "";
	
	@DataElement(dataType = DataType.TEXT,length = 3,label = "FICCHLTH.censusSeqNo.label")
	private String censusSeqNo = "";
	
	@DataElement(dataType = DataType.TEXT,length = 20,label = "FICCHLTH.certificateNo.label")
	private String insuranceCertificateNo = "" ;
	
	@DataElement(dataType = DataType.TEXT,length = 20,label = "FICCHLTH.preAuthId.label")
    private String preAuthorizationID = "";
	
	@DataElement(dataType = DataType.PARTY,length = 12,label = "FICCHLTH.patientID.label")
    private String patientID = "";
	
	/**
	 * The reference attribute links this code to diseaseClassificationDesc, the same
	 * code-to-description pairing that DiseaseClassificationVO declares.
	 */
	@DataElement(dataType = DataType.TEXT,length = 10,label = "FICCHLTH.diseaseClassificationCode.label" , reference="diseaseClassificationDesc")
    private String diseaseClassificationCode = "";
	
	/**
	 * Declared as a MISCCODE with type "PROC" and reference "procedureName", while the treatment
	 * and disability codes below are plain TEXT.
	 */
	@DataElement(dataType = DataType.MISCCODE,length = 15,type="PROC",label = "FICCHLTH.procedureCode.label", reference="procedureName")
    private String procedureCode = "";
	
	@DataElement(dataType = DataType.TEXT,length = 15,label = "FICCHLTH.treatmentCode.label")
    private String treatmentCode = "";
	
	@DataElement(dataType = DataType.TEXT,length = 10,label = "FICCHLTH.disabilityCode.label")
    private String disabilityCode = "";
	
	@DataElement(dataType = DataType.TEXT,length = 16,label = "FICCHLTH.claimNo.label")
    private String claimNo = "";
	
	@DataElement(dataType = DataType.DESCRIPTION,length = 100,label = "FICCHLTH.patientName.label")
    private String patientName = "";
    
	/**
	 * This is also a MISCCODE, but its type attribute is empty and its reference is
	 * "preAuthStatusDesc".
	 */
	@DataElement(dataType = DataType.MISCCODE,length = 15,type = "", label = "FICCHLTH.preAuthStatusCode.label", reference="preAuthStatusDesc")
    private String preAuthStatusCode = "";
	
	/**
	 * The next five strings carry no DataElement metadata and are set and read only through their
	 * accessors.
	 */
	private String itemNo = "";

	private String sectionNo = "";

	private String planGroupCode = "";

	private String planCode = "";

	private String transactionType = "";

	/**
	 * Has no initializer, so it starts at the int default of 0; benefitClassSequenceNo and
	 * admissionSequenceNo below do the same.
	 */
	@DataElement(dataType=DataType.INTEGER,label="FICHLTH.planSequenceNo.label")
	private int planSequenceNo ;

	@DataElement(dataType=DataType.TEXT,label="MvmtNo.label")
	private String mvmtNo = "";

	@DataElement(dataType=DataType.TEXT,label="FICCHLTH.productCd.label")
	private String productCd = "";
      
	@DataElement(dataType=DataType.TEXT,label="FICCHLTH.groupType.label")
	private String groupType = "";

	/**
	 * This field is a long even though its metadata says INTEGER, so the setter accepts values
	 * outside the int range.
	 */
	@DataElement(dataType=DataType.INTEGER,label="FICCHLTH.groupType.label")
	private long durationIndays ;

	/**
	 * Has package-private access and no metadata, so code in the same package can read or set this
	 * byte directly as well as through the accessors; it starts at 0.
	 */
	byte objectBuilderType;

	@DataElement(dataType = DataType.TEXT,length = 15,label = "FICHLTH.personalID.label")
	private String personalID="";

	/**
	 * Admission, accident and discharge dates all start at FICDateUtils.getEmptyDate(), not at the
	 * current date that DisabilityHistoryVO uses for its admission date.
	 */
	@DataElement(dataType = DataType.DATE,label = "FICCHLTH.admissionDate.label")
	private Date admissionDate=FICDateUtils.getEmptyDate();

	@DataElement(dataType = DataType.DATE,label = "FICCHLTH.accidentDate.label")
	private Date accidentDate=FICDateUtils.getEmptyDate();
	
	@DataElement(dataType = DataType.TEXT,label = "FICHLTH.benefitClassCode.label")
	private String benefitClassCode="";
	
	@DataElement(dataType = DataType.INTEGER,label = "FICHLTH.benefitClassSequenceNo.label")
	private int benefitClassSequenceNo ;
	
	@DataElement(dataType = DataType.TEXT,length = 16,label = "FICCHLTH.claimMovementNo.label")
	private String claimMovementNo="";
	
	@DataElement(dataType = DataType.TEXT,length = 16,label = "FICCHLTH.claimMovementType.label")
	private String claimMovementType="";
	
	@DataElement(dataType = DataType.INTEGER,label = "FICHLTH.admissionSequenceNo.label")
	private int admissionSequenceNo;
	
	@DataElement(dataType = DataType.DATE,label = "FICCHLTH.expectedDischargeDate.label")
	private Date dischargeDate=FICDateUtils.getEmptyDate();
	
	@DataElement(dataType = DataType.TEXT,length = 16,label = "FICCHLTH.claimStatus.label")
	private String claimStatus="";
	
	/**
	 * A plain BigDecimal that starts at BigDecimal.ZERO, whereas DisabilityHistoryVO wraps its
	 * amount in a FinanceAmount.
	 */
	@DataElement(dataType = DataType.DECIMAL,label = "FICC.claimAmountPaid.label")
	private BigDecimal claimAmountPaid = BigDecimal.ZERO ;
	
	/**
	 * The only string field with a non-empty start value; its setter accepts any string, null
	 * included.
	 */
	@DataElement(dataType = DataType.TEXT,length = 1,label = "FICHLTH.floaterFlag.label")
	private String floaterFlag="N";
	

	/**
	 * From here on, the accessors cover the fields declared after the first group; each one reads
	 * or writes a single field with no checks or conversions.
	 */
	public String getMvmtNo() {
		return mvmtNo;
	}

	public void setMvmtNo(String mvmtNo) {
		this.mvmtNo = mvmtNo;
	}

	public String getProductCd() {
		return productCd;
	}

	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}

	public String getGroupType() {
		return groupType;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public long getDurationIndays() {
		return durationIndays;
	}

	public void setDurationIndays(long durationIndays) {
		this.durationIndays = durationIndays;
	}

	public byte getObjectBuilderType() {
		return objectBuilderType;
	}

	public void setObjectBuilderType(byte objectBuilderType) {
		this.objectBuilderType = objectBuilderType;
	}

	public String getPersonalID() {
		return personalID;
	}

	public void setPersonalID(String personalID) {
		this.personalID = personalID;
	}

	public Date getAdmissionDate() {
		return admissionDate;
	}

	/**
	 * Date setters keep the caller's Date reference, so any later change the caller makes to that
	 * Date object shows up through the matching getter.
	 */
	public void setAdmissionDate(Date admissionDate) {
		this.admissionDate = admissionDate;
	}

	public Date getAccidentDate() {
		return accidentDate;
	}

	public void setAccidentDate(Date accidentDate) {
		this.accidentDate = accidentDate;
	}

	public String getBenefitClassCode() {
		return benefitClassCode;
	}

	public void setBenefitClassCode(String benefitClassCode) {
		this.benefitClassCode = benefitClassCode;
	}

	public int getBenefitClassSequenceNo() {
		return benefitClassSequenceNo;
	}

	public void setBenefitClassSequenceNo(int benefitClassSequenceNo) {
		this.benefitClassSequenceNo = benefitClassSequenceNo;
	}
	
	public String getClaimMovementNo() {
		return claimMovementNo;
	}

	public void setClaimMovementNo(String claimMovementNo) {
		this.claimMovementNo = claimMovementNo;
	}

	public String getClaimMovementType() {
		return claimMovementType;
	}

	public void setClaimMovementType(String claimMovementType) {
		this.claimMovementType = claimMovementType;
	}
	
	public int getAdmissionSequenceNo() {
		return admissionSequenceNo;
	}

	public void setAdmissionSequenceNo(int admissionSequenceNo) {
		this.admissionSequenceNo = admissionSequenceNo;
	}

	public Date getDischargeDate() {
		return dischargeDate;
	}

	public void setDischargeDate(Date dischargeDate) {
		this.dischargeDate = dischargeDate;
	}

	public String getClaimStatus() {
		return claimStatus;
	}

	public void setClaimStatus(String claimStatus) {
		this.claimStatus = claimStatus;
	}
	
	public BigDecimal getClaimAmountPaid() {
		return claimAmountPaid;
	}

	/**
	 * Stores the given BigDecimal as is, so passing null replaces the starting BigDecimal.ZERO
	 * with null.
	 */
	public void setClaimAmountPaid(BigDecimal claimAmountPaid) {
		this.claimAmountPaid = claimAmountPaid;
	}

	public String getFloaterFlag() {
		return floaterFlag;
	}

	public void setFloaterFlag(String floaterFlag) {
		this.floaterFlag = floaterFlag;
	}
	public String getPatientName() {
		return patientName;
	}
	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getPreAuthStatusCode() {
		return preAuthStatusCode;
	}
	public void setPreAuthStatusCode(String preAuthStatusCode) {
		this.preAuthStatusCode = preAuthStatusCode;
	}
    public int getPlanSequenceNo() {
		return planSequenceNo;
	}

	public void setPlanSequenceNo(int planSequenceNo) {
		this.planSequenceNo = planSequenceNo;
	}
	
 }
