/*
 * Holds one member of a policy plan as flat fields for identity, contact, employment, cover flags,
 * bank details, dates, amounts and limits, plus six child lists, with policy keys inherited from
 * HealthPolicyKey. Apart from the Date fields, which start null, every field starts at a non-null
 * default. getBenefitClassObjects and getMemberBenefitObjects push this member's policy,
 * endorsement, transaction and plan keys onto the child records each time they are called, so
 * children read through them match the member's current keys. getKey joins the plan code with the
 * census numbers, and accept hands the object to an IPolicyObjectVisitor.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.TypeElement;
import com.firstapex.fic.currency.FinanceAmount;
import com.renriza.nic.health.uw.service.IPolicyObjectVisitor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Defines Health Member VO Object: an insured member of a health policy plan.
 */
@TypeElement(label = "FICHLTH.HealthMemberVO.label", parseSuperClass = true)
public class HealthMemberVO extends HealthPolicyKey {

	/**
	 * Fixed so that serialized instances stay readable after changes Java serialization treats as
	 * compatible, such as added fields; without it the value would be computed from the class
	 * shape and shift with any edit.
	 */
	private static final long serialVersionUID = -2265930781512326617L;

	/**
	 * Every String field in this class starts as an empty string, so getters return "" rather than
	 * null until a caller stores null, and getKey yields plain text on a new VO.
	 */
	private String censusNo = "";
	/**
	 * censusNo and censusSeqNo, after planCode, form getKey, and getMemberBenefitObjects copies
	 * both onto every member benefit.
	 */
	private String censusSeqNo = "";
	private String certificateNo = "";
	private String personalID = "";
	private String insuredCode = "";
	/**
	 * insuredName is stored apart from firstName, middleName and lastName; nothing here builds one
	 * from the others, so changing a name part leaves insuredName as it was.
	 */
	private String insuredName = "";
	private String firstName = "";
	private String middleName = "";
	private String lastName = "";
	/**
	 * planGroupCode and planCode, with planSequenceNo, are the plan keys the two copy methods
	 * write onto child records, and planCode also leads getKey.
	 */
	private String planGroupCode = "";
	private String planGroupName = "";
	private String planCode = "";
	private String planName = "";
	/**
	 * displayOnlyPlanCode, prevPlanCode and newPlanCode are held apart from planCode; neither
	 * getKey nor the copy methods read them, so setting them changes no child record and no key.
	 */
	private String displayOnlyPlanCode = "";
	private String prevPlanCode = "";
	private String newPlanCode = "";
	private String memberStatus = "";
	private String memberType = "";
	/**
	 * Each code field here is paired with a Desc field that is set on its own; the class never
	 * looks a description up, so a changed code keeps its old description until the matching Desc
	 * setter is called too.
	 */
	private String memberTypeDesc = "";
	private String memberBasisCode = "";
	private String memberBasisDesc = "";
	private String relationTypeCode = "";
	private String relationTypeDesc = "";
	private String proposerRelationCd = "";
	private String proposerRelationDesc = "";
	private String gender = "";
	private String genderDesc = "";
	private String maritalStatus = "";
	private String maritalStatusDesc = "";
	private String nationalityCode = "";
	private String nationalityDesc = "";
	private String extIdType = "";
	private String extIdTypeDesc = "";
	private String addressLine1 = "";
	private String addressLine2 = "";
	private String addressLine3 = "";
	private String addressLine4 = "";
	private String cityCode = "";
	private String cityCodeDesc = "";
	private String stateCode = "";
	private String stateCodeDesc = "";
	private String countryCode = "";
	private String countryCodeDesc = "";
	private String zipCode = "";
	private String phoneNumber = "";
	private String faxNumber = "";
	private String telexNumber = "";
	private String email = "";
	private String employeeNo = "";
	private String department = "";
	private String departmentDesc = "";
	private String designationCode = "";
	private String designationDesc = "";
	private String occupation = "";
	private String occupationDesc = "";
	private String occupationSectorCd = "";
	private String occupationSectorDesc = "";
	private String salaryGrade = "";
	private String salaryGradeDesc = "";
	private String businessType = "";
	private String businessTypeDesc = "";
	private String coverCode = "";
	private String coverName = "";
	private String preexistingCode = "";
	private String preexistingDesc = "";
	private String hospitalType = "";
	private String hospitalTypeDesc = "";
	private String wardType = "";
	private String wardTypeDesc = "";
	/**
	 * floaterFlag is a plain String not tied to floaterMemberVOList; the class neither checks the
	 * flag against the list nor fills one from the other.
	 */
	private String floaterFlag = "";
	private String selected = "";
	private String revokeReason = "";
	private String revokeReasonDesc = "";
	private String suspensionReason = "";
	private String suspensionReasonDesc = "";
	private String text1 = "";
	/**
	 * The currency codes sit beside memberSICurrRate and memberPremCurrRate, but no method here
	 * converts an amount with them; the FinanceAmount fields carry their own prime and base
	 * amounts.
	 */
	private String memberSICurrCode = "";
	private String memberPremCurrCode = "";
	/**
	 * These cover flags are Strings rather than booleans, so their accepted values are whatever
	 * callers write; each starts empty.
	 */
	private String corporateTravelFlag = "";
	private String dentalFlag = "";
	private String majorMedicalExtensionFlag = "";
	private String outPatientClinicalFlag = "";
	private String outPatientSpecialistFlag = "";
	private String personalAccidentFlag = "";
	private String workInjuryCompFlag = "";
	private String bankAccountNumber = "";
	private String bankAccountType = "";
	private String bankAccountTypeDesc = "";
	private String bankBranchCode = "";
	private String bankBranchName = "";
	private String bankID = "";
	private String bankName = "";
	/**
	 * planSequenceNo, like the other int fields, starts at 0; the copy methods pass it to child
	 * records as is, so an unset member gives its children sequence 0.
	 */
	private int planSequenceNo;
	/**
	 * memberAge is stored, not derived: setting dateOfBirth leaves it unchanged, so the two agree
	 * only if a caller sets both, for example the age from HealthCalculator.computeAge.
	 */
	private int memberAge;
	private int groupCount;
	private int cumulativeGroupCount;
	private int bedCount;
	private int noOfClaims;
	private boolean existingPartyFlag;
	/**
	 * Date fields have no initial value and stay null until set, unlike every other field kind
	 * here.
	 */
	private Date dateOfBirth;
	private Date memberEffectiveDate;
	private Date memberEffectiveToDate;
	private Date prevExpiryDate;
	private Date fromDate;
	private Date toDate;
	/**
	 * Each FinanceAmount starts as getZeroFinanceAmount(); the prime and base accessors below read
	 * and write through whichever FinanceAmount object the field holds at the time.
	 */
	private FinanceAmount memberSI = FinanceAmount.getZeroFinanceAmount();
	private FinanceAmount basicPremium = FinanceAmount.getZeroFinanceAmount();
	private FinanceAmount cumulativePremium = FinanceAmount.getZeroFinanceAmount();
	private FinanceAmount cumulativeSI = FinanceAmount.getZeroFinanceAmount();
	private FinanceAmount planLimit = FinanceAmount.getZeroFinanceAmount();
	/**
	 * BigDecimal fields start at BigDecimal.ZERO, so arithmetic on an unset value works without a
	 * null check unless a caller has stored null.
	 */
	private BigDecimal memberSICurrRate = BigDecimal.ZERO;
	private BigDecimal memberPremCurrRate = BigDecimal.ZERO;
	private BigDecimal height = BigDecimal.ZERO;
	private BigDecimal weight = BigDecimal.ZERO;
	private BigDecimal claimAnnualLimit = BigDecimal.ZERO;
	private BigDecimal balanceAnnualLimit = BigDecimal.ZERO;
	private BigDecimal claimAccumulationAmount = BigDecimal.ZERO;
	/**
	 * Child lists start as empty ArrayLists, so the copy methods loop over nothing on a new VO; a
	 * setter given null would make getBenefitClassObjects or getMemberBenefitObjects throw
	 * NullPointerException in their for-each loop.
	 */
	private Collection<HealthBenefitClassVO> benefitClassVOList = new ArrayList<HealthBenefitClassVO>();
	private Collection<HealthMemberBenefitVO> memberBenefitVOList = new ArrayList<HealthMemberBenefitVO>();
	private Collection<HealthFloaterMemberVO> floaterMemberVOList = new ArrayList<HealthFloaterMemberVO>();
	private Collection<HealthMemberNomineeVO> memberNomineeVOList = new ArrayList<HealthMemberNomineeVO>();
	private Collection<HealthMemberTermVO> memberTermVOList = new ArrayList<HealthMemberTermVO>();
	private Collection<HealthClaimPolicyVO> healthClaimPolicyVOList = new ArrayList<HealthClaimPolicyVO>();

	public String getCensusNo() {
		return censusNo;
	}

	public void setCensusNo(String censusNo) {
		this.censusNo = censusNo;
	}

	public String getCensusSeqNo() {
		return censusSeqNo;
	}

	public void setCensusSeqNo(String censusSeqNo) {
		this.censusSeqNo = censusSeqNo;
	}

	public String getCertificateNo() {
		return certificateNo;
	}

	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}

	public String getPersonalID() {
		return personalID;
	}

	public void setPersonalID(String personalID) {
		this.personalID = personalID;
	}

	public String getInsuredCode() {
		return insuredCode;
	}

	public void setInsuredCode(String insuredCode) {
		this.insuredCode = insuredCode;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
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

	public String getDisplayOnlyPlanCode() {
		return displayOnlyPlanCode;
	}

	public void setDisplayOnlyPlanCode(String displayOnlyPlanCode) {
		this.displayOnlyPlanCode = displayOnlyPlanCode;
	}

	public String getPrevPlanCode() {
		return prevPlanCode;
	}

	public void setPrevPlanCode(String prevPlanCode) {
		this.prevPlanCode = prevPlanCode;
	}

	public String getNewPlanCode() {
		return newPlanCode;
	}

	public void setNewPlanCode(String newPlanCode) {
		this.newPlanCode = newPlanCode;
	}

	public String getMemberStatus() {
		return memberStatus;
	}

	public void setMemberStatus(String memberStatus) {
		this.memberStatus = memberStatus;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public String getMemberTypeDesc() {
		return memberTypeDesc;
	}

	public void setMemberTypeDesc(String memberTypeDesc) {
		this.memberTypeDesc = memberTypeDesc;
	}

	public String getMemberBasisCode() {
		return memberBasisCode;
	}

	public void setMemberBasisCode(String memberBasisCode) {
		this.memberBasisCode = memberBasisCode;
	}

	public String getMemberBasisDesc() {
		return memberBasisDesc;
	}

	public void setMemberBasisDesc(String memberBasisDesc) {
		this.memberBasisDesc = memberBasisDesc;
	}

	public String getRelationTypeCode() {
		return relationTypeCode;
	}

	public void setRelationTypeCode(String relationTypeCode) {
		this.relationTypeCode = relationTypeCode;
	}

	public String getRelationTypeDesc() {
		return relationTypeDesc;
	}

	public void setRelationTypeDesc(String relationTypeDesc) {
		this.relationTypeDesc = relationTypeDesc;
	}

	public String getProposerRelationCd() {
		return proposerRelationCd;
	}

	public void setProposerRelationCd(String proposerRelationCd) {
		this.proposerRelationCd = proposerRelationCd;
	}

	public String getProposerRelationDesc() {
		return proposerRelationDesc;
	}

	public void setProposerRelationDesc(String proposerRelationDesc) {
		this.proposerRelationDesc = proposerRelationDesc;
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

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public String getMaritalStatusDesc() {
		return maritalStatusDesc;
	}

	public void setMaritalStatusDesc(String maritalStatusDesc) {
		this.maritalStatusDesc = maritalStatusDesc;
	}

	public String getNationalityCode() {
		return nationalityCode;
	}

	public void setNationalityCode(String nationalityCode) {
		this.nationalityCode = nationalityCode;
	}

	public String getNationalityDesc() {
		return nationalityDesc;
	}

	public void setNationalityDesc(String nationalityDesc) {
		this.nationalityDesc = nationalityDesc;
	}

	public String getExtIdType() {
		return extIdType;
	}

	public void setExtIdType(String extIdType) {
		this.extIdType = extIdType;
	}

	public String getExtIdTypeDesc() {
		return extIdTypeDesc;
	}

	public void setExtIdTypeDesc(String extIdTypeDesc) {
		this.extIdTypeDesc = extIdTypeDesc;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getAddressLine3() {
		return addressLine3;
	}

	public void setAddressLine3(String addressLine3) {
		this.addressLine3 = addressLine3;
	}

	public String getAddressLine4() {
		return addressLine4;
	}

	public void setAddressLine4(String addressLine4) {
		this.addressLine4 = addressLine4;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityCodeDesc() {
		return cityCodeDesc;
	}

	public void setCityCodeDesc(String cityCodeDesc) {
		this.cityCodeDesc = cityCodeDesc;
	}

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public String getStateCodeDesc() {
		return stateCodeDesc;
	}

	public void setStateCodeDesc(String stateCodeDesc) {
		this.stateCodeDesc = stateCodeDesc;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCountryCodeDesc() {
		return countryCodeDesc;
	}

	public void setCountryCodeDesc(String countryCodeDesc) {
		this.countryCodeDesc = countryCodeDesc;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getFaxNumber() {
		return faxNumber;
	}

	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}

	public String getTelexNumber() {
		return telexNumber;
	}

	public void setTelexNumber(String telexNumber) {
		this.telexNumber = telexNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDepartmentDesc() {
		return departmentDesc;
	}

	public void setDepartmentDesc(String departmentDesc) {
		this.departmentDesc = departmentDesc;
	}

	public String getDesignationCode() {
		return designationCode;
	}

	public void setDesignationCode(String designationCode) {
		this.designationCode = designationCode;
	}

	public String getDesignationDesc() {
		return designationDesc;
	}

	public void setDesignationDesc(String designationDesc) {
		this.designationDesc = designationDesc;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getOccupationDesc() {
		return occupationDesc;
	}

	public void setOccupationDesc(String occupationDesc) {
		this.occupationDesc = occupationDesc;
	}

	public String getOccupationSectorCd() {
		return occupationSectorCd;
	}

	public void setOccupationSectorCd(String occupationSectorCd) {
		this.occupationSectorCd = occupationSectorCd;
	}

	public String getOccupationSectorDesc() {
		return occupationSectorDesc;
	}

	public void setOccupationSectorDesc(String occupationSectorDesc) {
		this.occupationSectorDesc = occupationSectorDesc;
	}

	public String getSalaryGrade() {
		return salaryGrade;
	}

	public void setSalaryGrade(String salaryGrade) {
		this.salaryGrade = salaryGrade;
	}

	public String getSalaryGradeDesc() {
		return salaryGradeDesc;
	}

	public void setSalaryGradeDesc(String salaryGradeDesc) {
		this.salaryGradeDesc = salaryGradeDesc;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getBusinessTypeDesc() {
		return businessTypeDesc;
	}

	public void setBusinessTypeDesc(String businessTypeDesc) {
		this.businessTypeDesc = businessTypeDesc;
	}

	public String getCoverCode() {
		return coverCode;
	}

	public void setCoverCode(String coverCode) {
		this.coverCode = coverCode;
	}

	public String getCoverName() {
		return coverName;
	}

	public void setCoverName(String coverName) {
		this.coverName = coverName;
	}

	public String getPreexistingCode() {
		return preexistingCode;
	}

	public void setPreexistingCode(String preexistingCode) {
		this.preexistingCode = preexistingCode;
	}

	public String getPreexistingDesc() {
		return preexistingDesc;
	}

	public void setPreexistingDesc(String preexistingDesc) {
		this.preexistingDesc = preexistingDesc;
	}

	public String getHospitalType() {
		return hospitalType;
	}

	public void setHospitalType(String hospitalType) {
		this.hospitalType = hospitalType;
	}

	public String getHospitalTypeDesc() {
		return hospitalTypeDesc;
	}

	public void setHospitalTypeDesc(String hospitalTypeDesc) {
		this.hospitalTypeDesc = hospitalTypeDesc;
	}

	public String getWardType() {
		return wardType;
	}

	public void setWardType(String wardType) {
		this.wardType = wardType;
	}

	public String getWardTypeDesc() {
		return wardTypeDesc;
	}

	public void setWardTypeDesc(String wardTypeDesc) {
		this.wardTypeDesc = wardTypeDesc;
	}

	public String getFloaterFlag() {
		return floaterFlag;
	}

	public void setFloaterFlag(String floaterFlag) {
		this.floaterFlag = floaterFlag;
	}

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public String getRevokeReason() {
		return revokeReason;
	}

	public void setRevokeReason(String revokeReason) {
		this.revokeReason = revokeReason;
	}

	public String getRevokeReasonDesc() {
		return revokeReasonDesc;
	}

	public void setRevokeReasonDesc(String revokeReasonDesc) {
		this.revokeReasonDesc = revokeReasonDesc;
	}

	public String getSuspensionReason() {
		return suspensionReason;
	}

	public void setSuspensionReason(String suspensionReason) {
		this.suspensionReason = suspensionReason;
	}

	public String getSuspensionReasonDesc() {
		return suspensionReasonDesc;
	}

	public void setSuspensionReasonDesc(String suspensionReasonDesc) {
		this.suspensionReasonDesc = suspensionReasonDesc;
	}

	public String getText1() {
		return text1;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public String getMemberSICurrCode() {
		return memberSICurrCode;
	}

	public void setMemberSICurrCode(String memberSICurrCode) {
		this.memberSICurrCode = memberSICurrCode;
	}

	public String getMemberPremCurrCode() {
		return memberPremCurrCode;
	}

	public void setMemberPremCurrCode(String memberPremCurrCode) {
		this.memberPremCurrCode = memberPremCurrCode;
	}

	public String getCorporateTravelFlag() {
		return corporateTravelFlag;
	}

	public void setCorporateTravelFlag(String corporateTravelFlag) {
		this.corporateTravelFlag = corporateTravelFlag;
	}

	public String getDentalFlag() {
		return dentalFlag;
	}

	public void setDentalFlag(String dentalFlag) {
		this.dentalFlag = dentalFlag;
	}

	public String getMajorMedicalExtensionFlag() {
		return majorMedicalExtensionFlag;
	}

	public void setMajorMedicalExtensionFlag(String majorMedicalExtensionFlag) {
		this.majorMedicalExtensionFlag = majorMedicalExtensionFlag;
	}

	public String getOutPatientClinicalFlag() {
		return outPatientClinicalFlag;
	}

	public void setOutPatientClinicalFlag(String outPatientClinicalFlag) {
		this.outPatientClinicalFlag = outPatientClinicalFlag;
	}

	public String getOutPatientSpecialistFlag() {
		return outPatientSpecialistFlag;
	}

	public void setOutPatientSpecialistFlag(String outPatientSpecialistFlag) {
		this.outPatientSpecialistFlag = outPatientSpecialistFlag;
	}

	public String getPersonalAccidentFlag() {
		return personalAccidentFlag;
	}

	public void setPersonalAccidentFlag(String personalAccidentFlag) {
		this.personalAccidentFlag = personalAccidentFlag;
	}

	public String getWorkInjuryCompFlag() {
		return workInjuryCompFlag;
	}

	public void setWorkInjuryCompFlag(String workInjuryCompFlag) {
		this.workInjuryCompFlag = workInjuryCompFlag;
	}

	public String getBankAccountNumber() {
		return bankAccountNumber;
	}

	public void setBankAccountNumber(String bankAccountNumber) {
		this.bankAccountNumber = bankAccountNumber;
	}

	public String getBankAccountType() {
		return bankAccountType;
	}

	public void setBankAccountType(String bankAccountType) {
		this.bankAccountType = bankAccountType;
	}

	public String getBankAccountTypeDesc() {
		return bankAccountTypeDesc;
	}

	public void setBankAccountTypeDesc(String bankAccountTypeDesc) {
		this.bankAccountTypeDesc = bankAccountTypeDesc;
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

	public String getBankID() {
		return bankID;
	}

	public void setBankID(String bankID) {
		this.bankID = bankID;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public int getPlanSequenceNo() {
		return planSequenceNo;
	}

	public void setPlanSequenceNo(int planSequenceNo) {
		this.planSequenceNo = planSequenceNo;
	}

	public int getMemberAge() {
		return memberAge;
	}

	public void setMemberAge(int memberAge) {
		this.memberAge = memberAge;
	}

	/**
	 * groupCount and cumulativeGroupCount are stored separately; nothing here adds one into the
	 * other.
	 */
	public int getGroupCount() {
		return groupCount;
	}

	public void setGroupCount(int groupCount) {
		this.groupCount = groupCount;
	}

	public int getCumulativeGroupCount() {
		return cumulativeGroupCount;
	}

	public void setCumulativeGroupCount(int cumulativeGroupCount) {
		this.cumulativeGroupCount = cumulativeGroupCount;
	}

	public int getBedCount() {
		return bedCount;
	}

	public void setBedCount(int bedCount) {
		this.bedCount = bedCount;
	}

	/**
	 * noOfClaims is kept apart from healthClaimPolicyVOList and does not change when that list
	 * does.
	 */
	public int getNoOfClaims() {
		return noOfClaims;
	}

	public void setNoOfClaims(int noOfClaims) {
		this.noOfClaims = noOfClaims;
	}

	public boolean isExistingPartyFlag() {
		return existingPartyFlag;
	}

	public void setExistingPartyFlag(boolean existingPartyFlag) {
		this.existingPartyFlag = existingPartyFlag;
	}

	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	/**
	 * Stores the Date reference as given; Date is mutable, so a caller that later changes its own
	 * object changes this member's birth date too, while memberAge stays put.
	 */
	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public Date getMemberEffectiveDate() {
		return memberEffectiveDate;
	}

	/**
	 * memberEffectiveDate and memberEffectiveToDate are stored with no check that one precedes the
	 * other.
	 */
	public void setMemberEffectiveDate(Date memberEffectiveDate) {
		this.memberEffectiveDate = memberEffectiveDate;
	}

	public Date getMemberEffectiveToDate() {
		return memberEffectiveToDate;
	}

	public void setMemberEffectiveToDate(Date memberEffectiveToDate) {
		this.memberEffectiveToDate = memberEffectiveToDate;
	}

	public Date getPrevExpiryDate() {
		return prevExpiryDate;
	}

	public void setPrevExpiryDate(Date prevExpiryDate) {
		this.prevExpiryDate = prevExpiryDate;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public FinanceAmount getMemberSI() {
		return memberSI;
	}

	public void setMemberSI(FinanceAmount memberSI) {
		this.memberSI = memberSI;
	}

	public FinanceAmount getBasicPremium() {
		return basicPremium;
	}

	public void setBasicPremium(FinanceAmount basicPremium) {
		this.basicPremium = basicPremium;
	}

	public FinanceAmount getCumulativePremium() {
		return cumulativePremium;
	}

	/**
	 * Stores the reference it receives, so the prime and base cumulative premium setters below
	 * change that same object, which the caller may still hold.
	 */
	public void setCumulativePremium(FinanceAmount cumulativePremium) {
		this.cumulativePremium = cumulativePremium;
	}

	/**
	 * Reads the prime part of cumulativePremium; after setCumulativePremium(null) this and the
	 * three accessors after it throw NullPointerException, since only getPrimePlanLimit replaces a
	 * null amount.
	 */
	public BigDecimal getPrimeCumulativePremium() {
		return cumulativePremium.getPrimeAmount();
	}

	/**
	 * Changes the held FinanceAmount in place instead of replacing it, so anyone else holding the
	 * same object sees the new prime amount.
	 */
	public void setPrimeCumulativePremium(BigDecimal amount) {
		cumulativePremium.setPrimeAmount(amount);
	}

	public BigDecimal getBaseCumulativePremium() {
		return cumulativePremium.getBaseAmount();
	}

	public void setBaseCumulativePremium(BigDecimal amount) {
		cumulativePremium.setBaseAmount(amount);
	}

	public FinanceAmount getCumulativeSI() {
		return cumulativeSI;
	}

	/**
	 * As with cumulativePremium, the prime and base SI accessors below work on the very object
	 * stored here.
	 */
	public void setCumulativeSI(FinanceAmount cumulativeSI) {
		this.cumulativeSI = cumulativeSI;
	}

	public BigDecimal getPrimeCumulativeSI() {
		return cumulativeSI.getPrimeAmount();
	}

	public void setPrimeCumulativeSI(BigDecimal amount) {
		cumulativeSI.setPrimeAmount(amount);
	}

	public BigDecimal getBaseCumulativeSI() {
		return cumulativeSI.getBaseAmount();
	}

	public void setBaseCumulativeSI(BigDecimal amount) {
		cumulativeSI.setBaseAmount(amount);
	}

	/**
	 * Returns the field directly and can return null after setPlanLimit(null), whereas
	 * getPrimePlanLimit first swaps a null for a zero amount.
	 */
	public FinanceAmount getPlanLimit() {
		return planLimit;
	}

	public void setPlanLimit(FinanceAmount planLimit) {
		this.planLimit = planLimit;
	}

	/**
	 * Does not replace a null planLimit, so after setPlanLimit(null) this throws
	 * NullPointerException unless getPrimePlanLimit has run since; getBasePlanLimit and
	 * setBasePlanLimit behave the same way.
	 */
	public void setPrimePlanLimit(BigDecimal amount) {
		planLimit.setPrimeAmount(amount);
	}

	public BigDecimal getBasePlanLimit() {
		return planLimit.getBaseAmount();
	}

	public void setBasePlanLimit(BigDecimal amount) {
		planLimit.setBaseAmount(amount);
	}

	public BigDecimal getMemberSICurrRate() {
		return memberSICurrRate;
	}

	public void setMemberSICurrRate(BigDecimal memberSICurrRate) {
		this.memberSICurrRate = memberSICurrRate;
	}

	public BigDecimal getMemberPremCurrRate() {
		return memberPremCurrRate;
	}

	public void setMemberPremCurrRate(BigDecimal memberPremCurrRate) {
		this.memberPremCurrRate = memberPremCurrRate;
	}

	public BigDecimal getHeight() {
		return height;
	}

	public void setHeight(BigDecimal height) {
		this.height = height;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	/**
	 * claimAnnualLimit, balanceAnnualLimit and claimAccumulationAmount are set independently; no
	 * method here keeps the balance equal to the limit minus the accumulation.
	 */
	public BigDecimal getClaimAnnualLimit() {
		return claimAnnualLimit;
	}

	public void setClaimAnnualLimit(BigDecimal claimAnnualLimit) {
		this.claimAnnualLimit = claimAnnualLimit;
	}

	public BigDecimal getBalanceAnnualLimit() {
		return balanceAnnualLimit;
	}

	public void setBalanceAnnualLimit(BigDecimal balanceAnnualLimit) {
		this.balanceAnnualLimit = balanceAnnualLimit;
	}

	public BigDecimal getClaimAccumulationAmount() {
		return claimAccumulationAmount;
	}

	public void setClaimAccumulationAmount(BigDecimal claimAccumulationAmount) {
		this.claimAccumulationAmount = claimAccumulationAmount;
	}

	/**
	 * Returns the live list, not a copy, so adding to the result adds to this member; unlike
	 * getBenefitClassObjects it leaves the children's keys as they are.
	 */
	public Collection<HealthBenefitClassVO> getBenefitClassVOList() {
		return benefitClassVOList;
	}

	/**
	 * Keeps the caller's collection itself, so later changes through either reference show in
	 * both.
	 */
	public void setBenefitClassVOList(Collection<HealthBenefitClassVO> benefitClassVOList) {
		this.benefitClassVOList = benefitClassVOList;
	}

	public Collection<HealthMemberBenefitVO> getMemberBenefitVOList() {
		return memberBenefitVOList;
	}

	public void setMemberBenefitVOList(Collection<HealthMemberBenefitVO> memberBenefitVOList) {
		this.memberBenefitVOList = memberBenefitVOList;
	}

	public Collection<HealthFloaterMemberVO> getFloaterMemberVOList() {
		return floaterMemberVOList;
	}

	/**
	 * Replacing the floater list leaves floaterFlag unchanged.
	 */
	public void setFloaterMemberVOList(Collection<HealthFloaterMemberVO> floaterMemberVOList) {
		this.floaterMemberVOList = floaterMemberVOList;
	}

	public Collection<HealthMemberNomineeVO> getMemberNomineeVOList() {
		return memberNomineeVOList;
	}

	public void setMemberNomineeVOList(Collection<HealthMemberNomineeVO> memberNomineeVOList) {
		this.memberNomineeVOList = memberNomineeVOList;
	}

	public Collection<HealthMemberTermVO> getMemberTermVOList() {
		return memberTermVOList;
	}

	public void setMemberTermVOList(Collection<HealthMemberTermVO> memberTermVOList) {
		this.memberTermVOList = memberTermVOList;
	}

	public Collection<HealthClaimPolicyVO> getHealthClaimPolicyVOList() {
		return healthClaimPolicyVOList;
	}

	public void setHealthClaimPolicyVOList(Collection<HealthClaimPolicyVO> healthClaimPolicyVOList) {
		this.healthClaimPolicyVOList = healthClaimPolicyVOList;
	}


	/**
	 * Copies the member's plan keys onto each benefit class.
	 */
	public Collection<HealthBenefitClassVO> getBenefitClassObjects() {
		// Keys are copied at call time, so setting the member's policy, endorsement, plan or
		// transaction values later does not reach the children until this runs again; a member
		// with planCode P1 and planSequenceNo 2 sends every benefit class out of the loop holding
		// P1 and 2, whatever it held before.
		for (HealthBenefitClassVO benefitClassVO : benefitClassVOList) {
			benefitClassVO.setPolicyNo(getPolicyNo());
			benefitClassVO.setEndorsementNo(getEndorsementNo());
			benefitClassVO.setPlanGroupCode(getPlanGroupCode());
			benefitClassVO.setPlanCode(getPlanCode());
			benefitClassVO.setPlanSequenceNo(getPlanSequenceNo());
			benefitClassVO.setTransactionType(getTransactionType());
		}
		// Returns the same list it changed, so caller and member share the updated objects; an
		// empty list passes through untouched.
		return benefitClassVOList;
	}

	/**
	 * Copies the member's keys onto each member benefit.
	 */
	public Collection<HealthMemberBenefitVO> getMemberBenefitObjects() {
		// Member benefits get the same policy, endorsement, transaction and plan keys as benefit
		// classes, plus censusNo and censusSeqNo, which benefit classes do not receive.
		for (HealthMemberBenefitVO memberBenefitVO : memberBenefitVOList) {
			memberBenefitVO.setPolicyNo(getPolicyNo());
			memberBenefitVO.setEndorsementNo(getEndorsementNo());
			memberBenefitVO.setTransactionType(getTransactionType());
			memberBenefitVO.setPlanGroupCode(getPlanGroupCode());
			memberBenefitVO.setPlanCode(getPlanCode());
			memberBenefitVO.setPlanSequenceNo(getPlanSequenceNo());
			// With censusNo 10 and censusSeqNo 2 on the member, every member benefit leaves the
			// loop holding 10 and 2.
			memberBenefitVO.setCensusNo(getCensusNo());
			memberBenefitVO.setCensusSeqNo(getCensusSeqNo());
		}
		return memberBenefitVOList;
	}

	public BigDecimal getPrimePlanLimit() {
		// Turns a null planLimit into a zero amount before reading it, so this getter returns a
		// value instead of failing and leaves the field non-null for later calls such as
		// setPrimePlanLimit and getBasePlanLimit.
		if (planLimit == null)
			planLimit = FinanceAmount.getZeroFinanceAmount();
		return planLimit.getPrimeAmount();
	}

	public String getKey() {
		// Joins the three parts with no separator: planCode P1, censusNo 10 and censusSeqNo 2 give
		// P1102. A part set to null appears as the text null, because Java string concatenation
		// renders null that way.
		return getPlanCode() + getCensusNo() + getCensusSeqNo();
	}

	/**
	 * Calls the HealthMemberVO overload of visit, chosen at compile time from the type of this,
	 * then returns the same object so the caller can keep using it after the visit.
	 */
	@Override
	public HealthPolicyKey accept(IPolicyObjectVisitor visitor) {
		visitor.visit(this);
		return this;
	}
}
