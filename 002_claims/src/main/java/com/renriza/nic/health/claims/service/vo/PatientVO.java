/*
 * Serializable value object carrying one patient's identity, contact and bank details, plan and
 * limit figures, and diagnosis codes with their descriptions. It also holds a nested TreatmentVO
 * and several lists of related records. Every field starts with a non-null default (an empty
 * string, FICDateUtils.getEmptyDate(), zero, "N", a new TreatmentVO or an empty ArrayList), so a
 * fresh instance can be read without null checks. The @DataElement annotations give each field's
 * data type, declared length and label key. The plan limit is stored as a FinanceAmount and also
 * exposed as a prime BigDecimal through an accessor pair that restores a zero amount when the
 * field is null. accept hands the object to a claim visitor and returns it unchanged.
 */
package com.renriza.nic.health.claims.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.FICDateUtils;
import com.renriza.nic.health.claims.service.IClaimObjectVisitor;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/** The patient of a pre-authorisation or claim: the member, the diagnosis, the treatment and the codes. */
public class PatientVO extends HealthClaimKey implements Serializable {
	@DataElement(dataType=DataType.PARTY,length=12,label="FICCHLTH.patientID.label")
	private String patientID = "";
	@DataElement(dataType=DataType.TEXT,length=100,label="FICCHLTH.patientName.label")
	private String patientName = "";
	@DataElement(dataType=DataType.TEXT,length=20,label="FICCHLTH.personalID.label")
	private String personalID = "";
	/**
	 * MISCCODE fields name their matching description field through the reference attribute, here
	 * genderDesc. The same code-and-description pairing repeats for relationship, bank account
	 * type, plan group, disability and the diagnosis-related codes further down.
	 */
	@DataElement(dataType=DataType.MISCCODE,length=15,label="FICCHLTH.gender.label",reference="genderDesc")
	private String gender = "";
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.genderDesc.label")
	private String genderDesc = "";
	/**
	 * Dates start at FICDateUtils.getEmptyDate() instead of null. A reader of a fresh object
	 * therefore gets that empty date rather than a null reference.
	 */
	@DataElement(dataType=DataType.DATE,label="FICCHLTH.dateOfBirth.label")
	private Date dateOfBirth = FICDateUtils.getEmptyDate();
	/**
	 * Held as a plain int with a declared length of 3, so 0 is both the default and an ordinary
	 * value. Within this class it is set independently of dateOfBirth.
	 */
	@DataElement(dataType=DataType.INTEGER,length=3,label="FICCHLTH.patientAge.label")
	private int patientAge = 0;
	@DataElement(dataType=DataType.MISCCODE,length=15,label="FICCHLTH.relationshipCode.label",reference="relationshipDesc")
	private String relationshipCode = "";
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.relationshipDesc.label")
	private String relationshipDesc = "";
	@DataElement(dataType=DataType.TEXT,length=20,label="FICCHLTH.referalNumber.label")
	private String referalNumber = "";
	@DataElement(dataType=DataType.TEXT,length=20,label="FICCHLTH.mobileNo.label")
	private String mobileNo = "";
	@DataElement(dataType=DataType.TEXT,length=100,label="FICCHLTH.emailID.label")
	private String emailID = "";
	@DataElement(dataType=DataType.TEXT,length=40,label="FICCHLTH.bankCode.label")
	private String bankCode = "";
	@DataElement(dataType=DataType.TEXT,length=15,label="FICCHLTH.bankBranchCode.label")
	private String bankBranchCode = "";
	@DataElement(dataType=DataType.TEXT,length=100,label="FICCHLTH.bankBranchName.label")
	private String bankBranchName = "";
	@DataElement(dataType=DataType.TEXT,length=30,label="FICCHLTH.bankAccountNo.label")
	private String bankAccountNo = "";
	/**
	 * The bank account type follows the same pattern as the other coded fields: the code names
	 * bankAccountTypeDesc as its reference.
	 */
	@DataElement(dataType=DataType.MISCCODE,length=15,label="FICCHLTH.bankAccountTypeCode.label",reference="bankAccountTypeDesc")
	private String bankAccountTypeCode = "";
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.bankAccountTypeDesc.label")
	private String bankAccountTypeDesc = "";
	@DataElement(dataType=DataType.TEXT,length=20,label="FICCHLTH.ifscCode.label")
	private String ifscCode = "";
	@DataElement(dataType=DataType.MISCCODE,length=15,label="FICCHLTH.planGroupCode.label",reference="planGroupName")
	private String planGroupCode = "";
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.planGroupName.label")
	private String planGroupName = "";
	/**
	 * planCode is typed TEXT rather than MISCCODE, unlike planGroupCode above, yet it still names
	 * planName as its reference description.
	 */
	@DataElement(dataType=DataType.TEXT,length=15,label="FICCHLTH.planCode.label",reference="planName")
	private String planCode = "";
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.planName.label")
	private String planName = "";
	/**
	 * The only FinanceAmount field, declared with length 21 and 6 decimal places. It starts at the
	 * zero FinanceAmount, and getPrimePatientPlanLimit puts a zero amount back if a caller has set
	 * the field to null.
	 */
	@DataElement(length=21,precision=6,dataType=DataType.AMOUNT,label="FICCHLTH.patientPlanLimit.label")
	private FinanceAmount patientPlanLimit = FinanceAmount.getZeroFinanceAmount();
	@DataElement(dataType=DataType.DATE,label="FICCHLTH.effectiveDate.label")
	private Date effectiveDate = FICDateUtils.getEmptyDate();
	@DataElement(dataType=DataType.MISCCODE,length=15,label="FICCHLTH.disabilityCode.label",reference="disabilityName")
	private String disabilityCode = "";
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.disabilityName.label")
	private String disabilityName = "";
	/**
	 * A BOOLEAN element stored as a one-character String, defaulting to "N". The setter accepts
	 * any String as given.
	 */
	@DataElement(dataType=DataType.BOOLEAN,length=1,label="FICCHLTH.dayCareDisabilityFlag.label")
	private String dayCareDisabilityFlag = "N";
	@DataElement(dataType=DataType.DATE,label="FICCHLTH.firstDiagnosisDate.label")
	private Date firstDiagnosisDate = FICDateUtils.getEmptyDate();
	@DataElement(dataType=DataType.MISCCODE,length=15,label="FICCHLTH.diagnosisSecondaryCD.label",reference="diagnosisSecondaryDesc")
	private String diagnosisSecondaryCD = "";
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.diagnosisSecondaryDesc.label")
	private String diagnosisSecondaryDesc = "";
	@DataElement(dataType=DataType.MISCCODE,length=15,label="FICCHLTH.causeCD.label",reference="causeDesc")
	private String causeCD = "";
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.causeDesc.label")
	private String causeDesc = "";
	@DataElement(dataType=DataType.MISCCODE,length=15,label="FICCHLTH.conditionCD.label",reference="conditionDesc")
	private String conditionCD = "";
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.conditionDesc.label")
	private String conditionDesc = "";
	@DataElement(dataType=DataType.MISCCODE,length=15,label="FICCHLTH.outcomeCD.label",reference="outcomeDesc")
	private String outcomeCD = "";
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.outcomeDesc.label")
	private String outcomeDesc = "";
	@DataElement(dataType=DataType.MISCCODE,length=15,label="FICCHLTH.claimSourceCD.label",reference="claimSourceDesc")
	private String claimSourceCD = "";
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.claimSourceDesc.label")
	private String claimSourceDesc = "";
	@DataElement(dataType=DataType.MISCCODE,length=15,label="FICCHLTH.claimStatusCD.label",reference="claimStatusDesc")
	private String claimStatusCD = "";
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.claimStatusDesc.label")
	private String claimStatusDesc = "";
	/**
	 * Typed PARTY like patientID, but unlike patientID it names physicianName as its reference
	 * description.
	 */
	@DataElement(dataType=DataType.PARTY,length=12,label="FICCHLTH.physicianID.label",reference="physicianName")
	private String physicianID = "";
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.physicianName.label")
	private String physicianName = "";
	/**
	 * The three limit figures are plain BigDecimal values starting at BigDecimal.ZERO, declared
	 * with length 21 but no precision, unlike patientPlanLimit. This class does not derive
	 * balanceFromAnnualLimit from annualLimit and accumulationAmountPaid; all three are set
	 * separately.
	 */
	@DataElement(dataType=DataType.DECIMAL,length=21,label="FICCHLTH.annualLimit.label")
	private BigDecimal annualLimit = BigDecimal.ZERO;
	@DataElement(dataType=DataType.DECIMAL,length=21,label="FICCHLTH.balanceFromAnnualLimit.label")
	private BigDecimal balanceFromAnnualLimit = BigDecimal.ZERO;
	@DataElement(dataType=DataType.DECIMAL,length=21,label="FICCHLTH.accumulationAmountPaid.label")
	private BigDecimal accumulationAmountPaid = BigDecimal.ZERO;
	/**
	 * The nested treatment details start as a new, empty TreatmentVO. getTreatmentVO therefore
	 * returns an object unless a caller has stored null.
	 */
	@DataElement(dataType=DataType.VO,voName="TreatmentVO",label="FICCHLTH.treatmentVO.label")
	private TreatmentVO treatmentVO = new TreatmentVO();
	/**
	 * The LIST elements name their item type through voName, and each starts as an empty
	 * ArrayList. Callers can add to the returned collection directly without creating one first.
	 */
	@DataElement(dataType=DataType.LIST,voName="DiseaseClassificationVO",label="FICCHLTH.diseaseClassificationVOList.label")
	private Collection<DiseaseClassificationVO> diseaseClassificationVOList = new ArrayList<DiseaseClassificationVO>();
	@DataElement(dataType=DataType.LIST,voName="ProcedureVO",label="FICCHLTH.procedureVOList.label")
	private Collection<ProcedureVO> procedureVOList = new ArrayList<ProcedureVO>();
	@DataElement(dataType=DataType.LIST,voName="ProcedureTerminologyVO",label="FICCHLTH.procedureTerminologyVOList.label")
	private Collection<ProcedureTerminologyVO> procedureTerminologyVOList = new ArrayList<ProcedureTerminologyVO>();
	@DataElement(dataType=DataType.LIST,voName="DisabilityHistoryVO",label="FICCHLTH.currentDisabilityHistoryList.label")
	private Collection<DisabilityHistoryVO> currentDisabilityHistoryList = new ArrayList<DisabilityHistoryVO>();
	/**
	 * Related members and the two benefit history lists hold value objects from the health
	 * underwriting package. The patient record links to underwriting data through these rather
	 * than copying individual fields.
	 */
	@DataElement(dataType=DataType.LIST,voName="HealthMemberVO",label="FICCHLTH.relatedMemberList.label")
	private Collection<HealthMemberVO> relatedMemberList = new ArrayList<HealthMemberVO>();
	@DataElement(dataType=DataType.LIST,voName="HealthBenefitClassHistoryVO",label="FICCHLTH.healthBenefitClassHistoryList.label")
	private Collection<HealthBenefitClassHistoryVO> healthBenefitClassHistoryList = new ArrayList<HealthBenefitClassHistoryVO>();
	@DataElement(dataType=DataType.LIST,voName="HealthBenefitHistoryVO",label="FICCHLTH.healthBenefitHistoryList.label")
	private Collection<HealthBenefitHistoryVO> healthBenefitHistoryList = new ArrayList<HealthBenefitHistoryVO>();

	/**
	 * Every plain getter returns the stored reference, and every plain setter stores its argument
	 * as given, with no null checks, trimming or copying. The only exceptions are the prime plan
	 * limit pair near the end.
	 */
	public String getPatientID() {
		return patientID;
	}

	public void setPatientID(String patientID) {
		this.patientID = patientID;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getPersonalID() {
		return personalID;
	}

	public void setPersonalID(String personalID) {
		this.personalID = personalID;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGenderDesc() {
		return genderDesc;
	}

	public void setGenderDesc(String genderDesc) {
		this.genderDesc = genderDesc;
	}

	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * Passing null replaces the empty-date default, so later readers of dateOfBirth get null.
	 */
	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public int getPatientAge() {
		return patientAge;
	}

	/**
	 * No range check is made. A negative age, or one longer than the declared length of 3, is
	 * stored as given.
	 */
	public void setPatientAge(int patientAge) {
		this.patientAge = patientAge;
	}

	public String getRelationshipCode() {
		return relationshipCode;
	}

	public void setRelationshipCode(String relationshipCode) {
		this.relationshipCode = relationshipCode;
	}

	public String getRelationshipDesc() {
		return relationshipDesc;
	}

	public void setRelationshipDesc(String relationshipDesc) {
		this.relationshipDesc = relationshipDesc;
	}

	public void setReferalNumber(String referalNumber) {
		this.referalNumber = referalNumber;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getEmailID() {
		return emailID;
	}

	public void setEmailID(String emailID) {
		this.emailID = emailID;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankBranchCode() {
		return bankBranchCode;
	}

	public void setBankBranchCode(String bankBranchCode) {
		this.bankBranchCode = bankBranchCode;
	}

	public String getBankBranchName() {
		return bankBranchName;
	}

	public void setBankBranchName(String bankBranchName) {
		this.bankBranchName = bankBranchName;
	}

	public void setBankAccountNo(String bankAccountNo) {
		this.bankAccountNo = bankAccountNo;
	}

	public void setBankAccountTypeCode(String bankAccountTypeCode) {
		this.bankAccountTypeCode = bankAccountTypeCode;
	}

	public String getBankAccountTypeDesc() {
		return bankAccountTypeDesc;
	}

	public void setBankAccountTypeDesc(String bankAccountTypeDesc) {
		this.bankAccountTypeDesc = bankAccountTypeDesc;
	}

	public void setIfscCode(String ifscCode) {
		this.ifscCode = ifscCode;
	}

	public String getPlanGroupCode() {
		return planGroupCode;
	}

	public void setPlanGroupCode(String planGroupCode) {
		this.planGroupCode = planGroupCode;
	}

	public String getPlanGroupName() {
		return planGroupName;
	}

	public void setPlanGroupName(String planGroupName) {
		this.planGroupName = planGroupName;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public FinanceAmount getPatientPlanLimit() {
		return patientPlanLimit;
	}

	/**
	 * Replacing the FinanceAmount here swaps the object that the prime accessors read and update.
	 * Null is accepted, because getPrimePatientPlanLimit substitutes a zero amount on its next
	 * call.
	 */
	public void setPatientPlanLimit(FinanceAmount patientPlanLimit) {
		this.patientPlanLimit = patientPlanLimit;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getDisabilityCode() {
		return disabilityCode;
	}

	public void setDisabilityCode(String disabilityCode) {
		this.disabilityCode = disabilityCode;
	}

	public String getDisabilityName() {
		return disabilityName;
	}

	public void setDisabilityName(String disabilityName) {
		this.disabilityName = disabilityName;
	}

	public String getDayCareDisabilityFlag() {
		return dayCareDisabilityFlag;
	}

	/**
	 * Any String is stored. Passing null does not restore the "N" default.
	 */
	public void setDayCareDisabilityFlag(String dayCareDisabilityFlag) {
		this.dayCareDisabilityFlag = dayCareDisabilityFlag;
	}

	public Date getFirstDiagnosisDate() {
		return firstDiagnosisDate;
	}

	public void setFirstDiagnosisDate(Date firstDiagnosisDate) {
		this.firstDiagnosisDate = firstDiagnosisDate;
	}

	public String getDiagnosisSecondaryCD() {
		return diagnosisSecondaryCD;
	}

	public void setDiagnosisSecondaryCD(String diagnosisSecondaryCD) {
		this.diagnosisSecondaryCD = diagnosisSecondaryCD;
	}

	public String getDiagnosisSecondaryDesc() {
		return diagnosisSecondaryDesc;
	}

	public void setDiagnosisSecondaryDesc(String diagnosisSecondaryDesc) {
		this.diagnosisSecondaryDesc = diagnosisSecondaryDesc;
	}

	public String getCauseCD() {
		return causeCD;
	}

	public void setCauseCD(String causeCD) {
		this.causeCD = causeCD;
	}

	public void setCauseDesc(String causeDesc) {
		this.causeDesc = causeDesc;
	}

	public String getConditionCD() {
		return conditionCD;
	}

	public void setConditionCD(String conditionCD) {
		this.conditionCD = conditionCD;
	}

	public void setConditionDesc(String conditionDesc) {
		this.conditionDesc = conditionDesc;
	}

	public String getOutcomeCD() {
		return outcomeCD;
	}

	public void setOutcomeCD(String outcomeCD) {
		this.outcomeCD = outcomeCD;
	}

	public void setOutcomeDesc(String outcomeDesc) {
		this.outcomeDesc = outcomeDesc;
	}

	public String getClaimSourceCD() {
		return claimSourceCD;
	}

	public void setClaimSourceCD(String claimSourceCD) {
		this.claimSourceCD = claimSourceCD;
	}

	public void setClaimSourceDesc(String claimSourceDesc) {
		this.claimSourceDesc = claimSourceDesc;
	}

	public String getClaimStatusCD() {
		return claimStatusCD;
	}

	public void setClaimStatusCD(String claimStatusCD) {
		this.claimStatusCD = claimStatusCD;
	}

	public void setClaimStatusDesc(String claimStatusDesc) {
		this.claimStatusDesc = claimStatusDesc;
	}

	public String getPhysicianID() {
		return physicianID;
	}

	public void setPhysicianID(String physicianID) {
		this.physicianID = physicianID;
	}

	public void setPhysicianName(String physicianName) {
		this.physicianName = physicianName;
	}

	public BigDecimal getAnnualLimit() {
		return annualLimit;
	}

	public void setAnnualLimit(BigDecimal annualLimit) {
		this.annualLimit = annualLimit;
	}

	public BigDecimal getBalanceFromAnnualLimit() {
		return balanceFromAnnualLimit;
	}

	public void setBalanceFromAnnualLimit(BigDecimal balanceFromAnnualLimit) {
		this.balanceFromAnnualLimit = balanceFromAnnualLimit;
	}

	public BigDecimal getAccumulationAmountPaid() {
		return accumulationAmountPaid;
	}

	public void setAccumulationAmountPaid(BigDecimal accumulationAmountPaid) {
		this.accumulationAmountPaid = accumulationAmountPaid;
	}

	public TreatmentVO getTreatmentVO() {
		return treatmentVO;
	}

	/**
	 * The given TreatmentVO is kept, not copied. Later changes made through either reference show
	 * up in both places.
	 */
	public void setTreatmentVO(TreatmentVO treatmentVO) {
		this.treatmentVO = treatmentVO;
	}

	/**
	 * Returns the live collection rather than a copy, so adding or removing elements changes this
	 * patient's data. After a setter call with null, it returns null.
	 */
	public Collection<DiseaseClassificationVO> getDiseaseClassificationVOList() {
		return diseaseClassificationVOList;
	}

	/**
	 * Keeps the caller's collection of whatever Collection type was passed, in place of the
	 * default ArrayList.
	 */
	public void setDiseaseClassificationVOList(Collection<DiseaseClassificationVO> diseaseClassificationVOList) {
		this.diseaseClassificationVOList = diseaseClassificationVOList;
	}

	public Collection<ProcedureVO> getProcedureVOList() {
		return procedureVOList;
	}

	public void setProcedureVOList(Collection<ProcedureVO> procedureVOList) {
		this.procedureVOList = procedureVOList;
	}

	public Collection<ProcedureTerminologyVO> getProcedureTerminologyVOList() {
		return procedureTerminologyVOList;
	}

	public void setProcedureTerminologyVOList(Collection<ProcedureTerminologyVO> procedureTerminologyVOList) {
		this.procedureTerminologyVOList = procedureTerminologyVOList;
	}

	public Collection<DisabilityHistoryVO> getCurrentDisabilityHistoryList() {
		return currentDisabilityHistoryList;
	}

	public void setCurrentDisabilityHistoryList(Collection<DisabilityHistoryVO> currentDisabilityHistoryList) {
		this.currentDisabilityHistoryList = currentDisabilityHistoryList;
	}

	public Collection<HealthMemberVO> getRelatedMemberList() {
		return relatedMemberList;
	}

	/**
	 * Replaces the whole related-member collection. The previous collection, including any
	 * elements added through the getter, is no longer referenced by this object.
	 */
	public void setRelatedMemberList(Collection<HealthMemberVO> relatedMemberList) {
		this.relatedMemberList = relatedMemberList;
	}

	public Collection<HealthBenefitClassHistoryVO> getHealthBenefitClassHistoryList() {
		return healthBenefitClassHistoryList;
	}

	public void setHealthBenefitClassHistoryList(Collection<HealthBenefitClassHistoryVO> healthBenefitClassHistoryList) {
		this.healthBenefitClassHistoryList = healthBenefitClassHistoryList;
	}

	public Collection<HealthBenefitHistoryVO> getHealthBenefitHistoryList() {
		return healthBenefitHistoryList;
	}

	public void setHealthBenefitHistoryList(Collection<HealthBenefitHistoryVO> healthBenefitHistoryList) {
		this.healthBenefitHistoryList = healthBenefitHistoryList;
	}

	/**
	 * Reads the prime amount of the plan limit. If patientPlanLimit is null, it is first replaced
	 * with a fresh zero FinanceAmount, so this getter can change the object's state. Example:
	 * after setPatientPlanLimit(null), this call installs the zero amount and returns that
	 * amount's prime value.
	 */
	public BigDecimal getPrimePatientPlanLimit() {
		if (patientPlanLimit == null)
			patientPlanLimit = FinanceAmount.getZeroFinanceAmount();
		return patientPlanLimit.getPrimeAmount();
	}

	public void setPrimePatientPlanLimit(BigDecimal amount) {
		// Called only for its side effect. It replaces a null patientPlanLimit with a zero amount,
		// so the next line has an object to write into instead of throwing a NullPointerException.
		getPrimePatientPlanLimit();
		// Calls the setter on the held FinanceAmount rather than storing a new one. Code that
		// obtained the object from getPatientPlanLimit uses the same instance.
		patientPlanLimit.setPrimeAmount(amount);
	}

	@Override
	public HealthClaimKey accept(IClaimObjectVisitor visitor) {
		// Double dispatch: the visitor receives this patient, and this same object, not a copy or
		// anything produced by the visitor, is returned as the HealthClaimKey.
		visitor.visit(this);
		return this;
	}
}
