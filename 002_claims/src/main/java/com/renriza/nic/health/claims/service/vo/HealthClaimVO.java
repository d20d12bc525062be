/*
 * Holds the data of one health claim as a value object whose fields carry catalogue metadata (data
 * type, length, label key and, for codes, the field that holds their description) and are bound by
 * JAXB through the fields themselves. Claim number, movement number, pre-authorization ID and
 * transaction type are inherited from HealthClaimKey and read through inherited getters.
 * Construction fills defaults: the current date and time for intimation, empty dates elsewhere,
 * "N" for flags, zero amounts, and a patient object from the health claims service factory.
 * getPatientVO pushes the inherited pre-authorization ID and transaction type into that patient
 * object on every read. The prime and base amount accessors delegate to the FinanceAmount fields.
 */
package com.renriza.nic.health.claims.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.renriza.nic.health.claims.service.HealthClaimsServiceFactory;
import com.renriza.nic.health.claims.service.IClaimObjectVisitor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Field access means JAXB reads and writes the fields directly, so getters such as getPatientVO,
 * with their side effects, are not run during marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@TypeElement(label = "ClaimVO.label", parseSuperClass = true)
public class HealthClaimVO extends HealthClaimKey implements Serializable {

	@DataElement(dataType = DataType.TEXT, length = 1.0, label = "FICCHLTH.claimType.label")
	private String claimType = "";

	@DataElement(dataType = DataType.TEXT, length = 1.0, label = "FICCHLTH.intimationType.label")
	private String intimationType = "";

	/**
	 * The reference attribute names the sibling field claimCategoryDesc, which holds the
	 * description for this code; the same pairing is used for the pre-auth status, request mode,
	 * branch, agent and client fields.
	 */
	@DataElement(dataType = DataType.MISCCODE, length = 15.0, type = "", label = "FICCHLTH.claimCategoryCode.label", reference = "claimCategoryDesc")
	private String claimCategoryCode = "";

	@DataElement(dataType = DataType.DESCRIPTION, length = 100.0, label = "FICCHLTH.claimCategoryDesc.label")
	private String claimCategoryDesc = "";

	@DataElement(dataType = DataType.PARTY, length = 12.0, label = "FICCHLTH.thirdPartyAdminID.label")
	private String thirdPartyAdminID = "";

	@DataElement(dataType = DataType.DESCRIPTION, length = 100.0, label = "FICCHLTH.thirdPartyAdminName.label")
	private String thirdPartyAdminName = "";

	@DataElement(dataType = DataType.MISCCODE, length = 15.0, type = "", label = "FICCHLTH.preAuthStatusCode.label", reference = "preAuthStatusDesc")
	private String preAuthStatusCode = "";

	@DataElement(dataType = DataType.DESCRIPTION, length = 100.0, label = "FICCHLTH.preAuthStatusDesc.label")
	private String preAuthStatusDesc = "";

	/**
	 * Evaluated when the object is constructed, so a claim keeps its creation date and time until
	 * a setter or unmarshalling replaces them.
	 */
	@DataElement(dataType = DataType.DATE, label = "FICCHLTH.intimationDate.label")
	private Date intimationDate = FICDateUtils.getCurrentDate();

	@DataElement(dataType = DataType.TEXT, length = 8.0, label = "FICCHLTH.intimationTime.label")
	private String intimationTime = FICDateUtils.getCurrentTime();

	/**
	 * Boolean-typed in the catalogue but stored as a String that starts as "N"; it is read back
	 * through isAccidentCase, which returns that String.
	 */
	@DataElement(dataType = DataType.BOOLEAN, length = 10.0, label = "FICCHLTH.accidentCase.label")
	private String accidentCase = "N";

	@DataElement(dataType = DataType.TEXT, length = 40.0, label = "FICCHLTH.accidentCause.label")
	private String accidentCause = "";

	@DataElement(dataType = DataType.TEXT, length = 200.0, label = "FICCHLTH.accidentLocation.label")
	private String accidentLocation = "";

	/**
	 * Starts as the library's empty date rather than null, so readers get a non-null Date until a
	 * setter stores null.
	 */
	@DataElement(dataType = DataType.DATE, label = "FICCHLTH.accidentDate.label")
	private Date accidentDate = FICDateUtils.getEmptyDate();

	@DataElement(dataType = DataType.TEXT, length = 8.0, label = "FICCHLTH.accidentTime.label")
	private String accidentTime = "";

	@DataElement(dataType = DataType.TEXT, length = 40.0, label = "FICCHLTH.OtherDetails.label")
	private String otherDetails = "";

	@DataElement(dataType = DataType.BOOLEAN, length = 1.0, label = "FICCHLTH.Accidentreport.label")
	private String accidentReport = "N";

	@DataElement(dataType = DataType.TEXT, length = 40.0, label = "FICCHLTH.Policestation.label")
	private String policeStation = "";

	@DataElement(dataType = DataType.TEXT, length = 40.0, label = "FICCHLTH.Crimeno.label")
	private String crimeNo = "";

	/**
	 * The Java name is healthCardNo while the label key is cardIssuedBy; the getter and setter
	 * follow the Java name.
	 */
	@DataElement(dataType = DataType.PARTY, length = 12.0, label = "FICCHLTH.cardIssuedBy.label")
	private String healthCardNo = "";

	@DataElement(dataType = DataType.DESCRIPTION, length = 100.0, label = "FICCHLTH.cardIssuerName.label")
	private String cardIssuerName = "";

	/**
	 * A String flag like accidentCase, starting as "N" and read through isDocInclusionFlag.
	 */
	@DataElement(dataType = DataType.BOOLEAN, length = 10.0, label = "FICCHLTH.docInclusionFlag.label")
	private String docInclusionFlag = "N";

	@DataElement(dataType = DataType.TEXT, length = 16.0, label = "FICCHLTH.requestRefNo.label")
	private String requestRefNo = "";

	@DataElement(dataType = DataType.MISCCODE, length = 15.0, type = "", label = "FICCHLTH.requestModeCode.label", reference = "requestModeDesc")
	private String requestModeCode = "";

	@DataElement(dataType = DataType.DESCRIPTION, length = 100.0, label = "FICCHLTH.requestModeDesc.label")
	private String requestModeDesc = "";

	/**
	 * Length 21 with precision 6 is the catalogue size of the amount; the prime and base accessors
	 * further down read and write this object's parts in place.
	 */
	@DataElement(length = 21.0, precision = 6, dataType = DataType.AMOUNT, label = "FICCHLTH.estimatedLossAmount.label")
	private FinanceAmount estimatedLossAmount = FinanceAmount.getZeroFinanceAmount();
	
	/**
	 * Starts as an empty raw list; the catalogue describes each element as a DocumentVO, but
	 * nothing here checks the element type.
	 */
	@DataElement(dataType = DataType.LIST, length = 100.0, voName = "DocumentVO", label = "FICCHLTH.documentList.label")
	private ArrayList documentList = new ArrayList();

	@DataElement(dataType = DataType.DATE, label = "FICHLTH.fromDate.label")
	private Date fromDate = FICDateUtils.getEmptyDate();

	@DataElement(dataType = DataType.DATE, label = "FICHLTH.toDate.label")
	private Date toDate = FICDateUtils.getEmptyDate();

	/**
	 * Has no initializer, so it is 0 until set.
	 */
	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.planSequenceNo.label")
	private int planSequenceNo;

	/**
	 * Int fields declared as DECIMAL in the catalogue; both start at 0.
	 */
	@DataElement(dataType = DataType.DECIMAL, length = 3.0, label = "FICCHLTH.maternityClaimCount.label")
	private int maternityClaimCount = 0;

	@DataElement(dataType = DataType.DECIMAL, length = 3.0, label = "FICCHLTH.policyDuration.label")
	private int policyDuration = 0;

	@DataElement(dataType = DataType.TEXT, length = 25.0, label = "FICCHLTH.policyDurationUnit.label")
	private String policyDurationUnit = "";

	@DataElement(length = 21.0, precision = 6, dataType = DataType.AMOUNT, label = "FICCHLTH.patientPlanLimit.label")
	private FinanceAmount patientPlanLimit = FinanceAmount.getZeroFinanceAmount();

	@DataElement(dataType = DataType.DATE, label = "FICCHLTH.nextPremiumDueDate.label")
	private Date nextPremiumDueDate = FICDateUtils.getCurrentDate();

	@DataElement(dataType = DataType.VO, length = 100.0, voName = "PatientVO", label = "FICCHLTH.patientVO.label")
	private PatientVO patientVO = ((HealthClaimsServiceFactory) FactoryProvider
			.getHealthClaimsServiceFactory()).getPatientVO();

	@DataElement(dataType = DataType.TEXT, length = 16.0, label = "FICCHLTH.limitExhausted.label")
	private String limitExhausted = "";

	@DataElement(dataType = DataType.BRANCH, reference = "branchCodeDesc", label = "FICUW.branchCode.label")
	private String branchCode = "";
	
	@DataElement(dataType = DataType.DESCRIPTION, label = "FICUW.branchCodeDesc.label")
	private String branchCodeDesc = "";

	@DataElement(dataType = DataType.PARTY, length = 4.0, label = "FICHLTH.agentCode.label", reference = "agentName")
	private String agentCode = "";

	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.agentName.label")
	private String agentName = "";

	@DataElement(dataType = DataType.PARTY, length = 4.0, label = "FICHLTH.clientCode.label", reference = "clientName")
	private String clientCode = "";

	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.businessType.label")
	private String clientName = "";

	@DataElement(dataType = DataType.TEXT, label = "FICC.premCurr.label")
	private String premCurr = "";

	/**
	 * new BigDecimal(0) has scale 0; the SI currency rate below starts the same way.
	 */
	@DataElement(dataType = DataType.DECIMAL, label = "FICC.PremiumCurrencyRate.label")
	private BigDecimal premCurrRate = new BigDecimal(0);

	@DataElement(dataType = DataType.CURRENCY, label = "SI_Currency.label")
	private String siCurr = "";

	@DataElement(dataType = DataType.DECIMAL, label = "FICC.siCurrRate.label")
	private BigDecimal siCurrRate = new BigDecimal(0);

	/**
	 * Has no initializer, unlike documentList, so it stays null until a caller sets it.
	 */
	@DataElement(dataType = DataType.LIST, voName = "HealthClaimantPaymentHdrVO", label = "HealthClaimantPaymentHdrVO.label")
	private List healthClaimantPaymentHdrList;

	@DataElement(dataType = DataType.DATE, label = "FICCHLTH.ReceiptOfAlldocuments.label")
	private Date documentReceiptDate = FICDateUtils.getEmptyDate();
	
	/**
	 * Unlike the other MISCCODE fields, this one has no reference attribute, so its description in
	 * claimProcessStatusDesc is not linked through the annotation and must be set on its own.
	 */
	@DataElement(dataType = DataType.MISCCODE, length = 15.0, label = "FICC.claimProcessStatusCd.label") 
	private String claimProcessStatusCD = ""; 
	
	@DataElement(dataType = DataType.DESCRIPTION, length = 90.0, label = "FICC.claimProcessStatusCdDesc.label")
	private String claimProcessStatusDesc = ""; 
	
	@DataElement(dataType = DataType.TEXT, length = 15.0, label="FICCHLTH.Attention.label")
	private String attention = ""; 
	
	@DataElement(dataType = DataType.BOOLEAN, length = 1.0, label = "FICHLTH.OtherClaiminProgress.label")
	private String otherClaimInProgess = "N";
	
	/**
	 * A free-text area of up to 2000 characters, the longest text field in this class.
	 */
	@DataElement(dataType = DataType.TEXTAREA, length = 2000.0, label = "FICCHLTH.Reason.label")
	private String policeReason = "";
	
	@DataElement(dataType = DataType.TEXT, length = 1.0, label = "FICHLTH.floaterFlag.label")
	private String floaterFlag = "N";
	
	/**
	 * Declared as a Collection with no initializer, so it is null until set; the catalogue
	 * describes its elements as HealthBenefitHistoryVO.
	 */
	@DataElement(dataType = DataType.LIST, voName = "HealthBenefitHistoryVO", label = "FICCHLTH.healthBenefitList.label")
	private Collection healthBenefitList;
	
	
	public String getPoliceReason() {
		return policeReason;
	}

	public void setPoliceReason(String policeReason) {
		this.policeReason = policeReason;
	}

	public String getClaimType() {
		return claimType;
	}

	public void setClaimType(String claimType) {
		this.claimType = claimType;
	}

	public String getIntimationType() {
		return intimationType;
	}

	public void setIntimationType(String intimationType) {
		this.intimationType = intimationType;
	}

	public String getClaimCategoryCode() {
		return claimCategoryCode;
	}

	public void setClaimCategoryCode(String claimCategoryCode) {
		this.claimCategoryCode = claimCategoryCode;
	}

	public String getClaimCategoryDesc() {
		return claimCategoryDesc;
	}

	public void setClaimCategoryDesc(String claimCategoryDesc) {
		this.claimCategoryDesc = claimCategoryDesc;
	}

	public String getThirdPartyAdminID() {
		return thirdPartyAdminID;
	}

	public void setThirdPartyAdminID(String thirdPartyAdminID) {
		this.thirdPartyAdminID = thirdPartyAdminID;
	}

	public String getThirdPartyAdminName() {
		return thirdPartyAdminName;
	}

	public void setThirdPartyAdminName(String thirdPartyAdminName) {
		this.thirdPartyAdminName = thirdPartyAdminName;
	}

	public String getPreAuthStatusCode() {
		return preAuthStatusCode;
	}

	public void setPreAuthStatusCode(String preAuthStatusCode) {
		this.preAuthStatusCode = preAuthStatusCode;
	}

	public String getPreAuthStatusDesc() {
		return preAuthStatusDesc;
	}

	public void setPreAuthStatusDesc(String preAuthStatusDesc) {
		this.preAuthStatusDesc = preAuthStatusDesc;
	}

	public Date getIntimationDate() {
		return intimationDate;
	}

	public void setIntimationDate(Date intimationDate) {
		this.intimationDate = intimationDate;
	}

	/**
	 * Returns the stored String ("N" by default), not a boolean.
	 */
	public String isAccidentCase() {
		return accidentCase;
	}

	public void setAccidentCase(String accidentCase) {
		this.accidentCase = accidentCase;
	}

	public String getAccidentCause() {
		return accidentCause;
	}

	public void setAccidentCause(String accidentCause) {
		this.accidentCause = accidentCause;
	}

	public String getAccidentLocation() {
		return accidentLocation;
	}

	public void setAccidentLocation(String accidentLocation) {
		this.accidentLocation = accidentLocation;
	}

	public Date getAccidentDate() {
		return accidentDate;
	}

	public void setAccidentDate(Date accidentDate) {
		this.accidentDate = accidentDate;
	}

	public String getAccidentTime() {
		return accidentTime;
	}

	public void setAccidentTime(String accidentTime) {
		this.accidentTime = accidentTime;
	}

	

	public String getCardIssuerName() {
		return cardIssuerName;
	}

	public void setCardIssuerName(String cardIssuerName) {
		this.cardIssuerName = cardIssuerName;
	}

	/**
	 * Returns the stored String ("N" by default), not a boolean.
	 */
	public String isDocInclusionFlag() {
		return docInclusionFlag;
	}

	public void setDocInclusionFlag(String docInclusionFlag) {
		this.docInclusionFlag = docInclusionFlag;
	}

	public String getRequestRefNo() {
		return requestRefNo;
	}

	public void setRequestRefNo(String requestRefNo) {
		this.requestRefNo = requestRefNo;
	}

	public String getRequestModeCode() {
		return requestModeCode;
	}

	public void setRequestModeCode(String requestModeCode) {
		this.requestModeCode = requestModeCode;
	}

	public String getRequestModeDesc() {
		return requestModeDesc;
	}

	public void setRequestModeDesc(String requestModeDesc) {
		this.requestModeDesc = requestModeDesc;
	}

	/**
	 * Returns the live list, not a copy, so changes made through the returned reference change
	 * this claim.
	 */
	public ArrayList getDocumentList() {
		return documentList;
	}

	public void setDocumentList(ArrayList documentList) {
		this.documentList = documentList;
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

	public int getPlanSequenceNo() {
		return planSequenceNo;
	}

	public void setPlanSequenceNo(int planSequenceNo) {
		this.planSequenceNo = planSequenceNo;
	}

	public int getMaternityClaimCount() {
		return maternityClaimCount;
	}

	public void setMaternityClaimCount(int maternityClaimCount) {
		this.maternityClaimCount = maternityClaimCount;
	}

	public int getPolicyDuration() {
		return policyDuration;
	}

	public void setPolicyDuration(int policyDuration) {
		this.policyDuration = policyDuration;
	}

	public String getPolicyDurationUnit() {
		return policyDurationUnit;
	}

	public void setPolicyDurationUnit(String policyDurationUnit) {
		this.policyDurationUnit = policyDurationUnit;
	}

	public FinanceAmount getPatientPlanLimit() {
		return patientPlanLimit;
	}

	public void setPatientPlanLimit(FinanceAmount patientPlanLimit) {
		this.patientPlanLimit = patientPlanLimit;
	}

	public Date getNextPremiumDueDate() {
		return nextPremiumDueDate;
	}

	public void setNextPremiumDueDate(Date nextPremiumDueDate) {
		this.nextPremiumDueDate = nextPremiumDueDate;
	}

	/**
	 * Copies this claim's current pre-authorization ID and transaction type into the patient
	 * object each time it is read, so the patient only matches the claim as of the last call; a
	 * later change on the claim shows up only after the next read. A null patient is returned as
	 * null with no copying.
	 */
	public PatientVO getPatientVO() {
		if (patientVO != null) {
			patientVO.setPreAuthorizationID(this.getPreAuthorizationID());
			patientVO.setTransactionType(this.getTransactionType());
		}
		return patientVO;
	}

	/**
	 * Stores the given object as is; its pre-authorization ID and transaction type are overwritten
	 * the next time getPatientVO runs.
	 */
	public void setPatientVO(PatientVO patientVO) {
		this.patientVO = patientVO;
	}

	public String getOtherDetails() {
		return otherDetails;
	}

	public void setOtherDetails(String otherDetails) {
		this.otherDetails = otherDetails;
	}

	public String getAccidentReport() {
		return accidentReport;
	}

	public void setAccidentReport(String accidentReport) {
		this.accidentReport = accidentReport;
	}

	public String getPoliceStation() {
		return policeStation;
	}

	public void setPoliceStation(String policeStation) {
		this.policeStation = policeStation;
	}

	public FinanceAmount getEstimatedLossAmount() {
		return estimatedLossAmount;
	}

	public void setEstimatedLossAmount(FinanceAmount estimatedLossAmount) {
		this.estimatedLossAmount = estimatedLossAmount;
	}

	public String getLimitExhausted() {
		return limitExhausted;
	}

	public void setLimitExhausted(String limitExhausted) {
		this.limitExhausted = limitExhausted;
	}

	public String getCrimeNo() {
		return crimeNo;
	}

	public void setCrimeNo(String crimeNo) {
		this.crimeNo = crimeNo;
	}

	/**
	 * Builds the key by plain string concatenation with no separator, for example claim C100 with
	 * movement 2 gives C1002. Because of this, claim C11 with movement 2 and claim C1 with
	 * movement 12 both give C112.
	 */
	public String getKey() {
		return this.getClaimNo() + this.getClaimMovementNo();
	}

	/**
	 * Double dispatch: the static type of this is HealthClaimVO, so the compiler picks the visit
	 * overload that best matches HealthClaimVO. Returning this lets the caller keep working with
	 * the same object after the visit.
	 */
	@Override
	public HealthClaimKey accept(IClaimObjectVisitor visitor) {
		visitor.visit(this);
		return this;
	}

	/**
	 * If the field was set to null, it is replaced with a zero amount before reading. For example,
	 * after setEstimatedLossAmount(null) this returns the prime part of a zero amount and the
	 * field is no longer null. The other three estimated-loss accessors do not do this and call
	 * the field directly, so with a null field they throw NullPointerException unless this getter
	 * has run first.
	 */
	public BigDecimal getPrimeEstimatedLossAmount() {
		if (estimatedLossAmount == null)
			estimatedLossAmount = FinanceAmount.getZeroFinanceAmount();
		return estimatedLossAmount.getPrimeAmount();
	}

	/**
	 * Changes the FinanceAmount object in place instead of replacing it, so any holder of the
	 * reference from getEstimatedLossAmount sees the new prime amount.
	 */
	public void setPrimeEstimatedLossAmount(BigDecimal amount) {
		estimatedLossAmount.setPrimeAmount(amount);
	}

	/**
	 * Reads the base part directly, with no null replacement.
	 */
	public BigDecimal getBaseEstimatedLossAmount() {
		return estimatedLossAmount.getBaseAmount();
	}

	/**
	 * Sets the base part in place on the existing amount object; it needs a non-null field.
	 */
	public void setBaseEstimatedLossAmount(BigDecimal amount) {
		estimatedLossAmount.setBaseAmount(amount);
	}

	/**
	 * Same null handling as getPrimeEstimatedLossAmount: a null plan limit becomes a zero amount
	 * before its prime part is read. The three base and setter accessors that follow delegate
	 * without this step.
	 */
	public BigDecimal getPrimePatientPlanLimit() {
		if (patientPlanLimit == null)
			patientPlanLimit = FinanceAmount.getZeroFinanceAmount();
		return patientPlanLimit.getPrimeAmount();
	}

	/**
	 * Changes the existing plan-limit amount in place, so every holder of that reference sees the
	 * new prime amount.
	 */
	public void setPrimePatientPlanLimit(BigDecimal amount) {
		patientPlanLimit.setPrimeAmount(amount);
	}

	public BigDecimal getBasePatientPlanLimit() {
		return patientPlanLimit.getBaseAmount();
	}

	public void setBasePatientPlanLimit(BigDecimal amount) {
		patientPlanLimit.setBaseAmount(amount);
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getClientCode() {
		return clientCode;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getHealthCardNo() {
		return healthCardNo;
	}

	public void setHealthCardNo(String healthCardNo) {
		this.healthCardNo = healthCardNo;
	}

	public String getIntimationTime() {
		return intimationTime;
	}

	public void setIntimationTime(String intimationTime) {
		this.intimationTime = intimationTime;
	}

	public String getPremCurr() {
		return premCurr;
	}

	public void setPremCurr(String premCurr) {
		this.premCurr = premCurr;
	}

	public BigDecimal getPremCurrRate() {
		return premCurrRate;
	}

	public void setPremCurrRate(BigDecimal premCurrRate) {
		this.premCurrRate = premCurrRate;
	}

	public String getSiCurr() {
		return siCurr;
	}

	public void setSiCurr(String siCurr) {
		this.siCurr = siCurr;
	}

	public BigDecimal getSiCurrRate() {
		return siCurrRate;
	}

	public void setSiCurrRate(BigDecimal siCurrRate) {
		this.siCurrRate = siCurrRate;
	}

	/**
	 * May return null, because the field has no initializer.
	 */
	public List getHealthClaimantPaymentHdrList() {
		return healthClaimantPaymentHdrList;
	}

	public void setHealthClaimantPaymentHdrList(
			List healthClaimantPaymentHdrList) {
		this.healthClaimantPaymentHdrList = healthClaimantPaymentHdrList;
	}
	
	public String getClaimProcessStatusCD() {
		return claimProcessStatusCD;
	}

	public void setClaimProcessStatusCD(String claimProcessStatusCD) {
		this.claimProcessStatusCD = claimProcessStatusCD;
	}

	public String getClaimProcessStatusDesc() {
		return claimProcessStatusDesc;
	}

	public void setClaimProcessStatusDesc(String claimProcessStatusDesc) {
		this.claimProcessStatusDesc = claimProcessStatusDesc;
	}

	public String getAttention() {
		return attention;
	}

	public void setAttention(String attention) {
		this.attention = attention;
	}

	public String getOtherClaimInProgess() {
		return otherClaimInProgess;
	}

	public void setOtherClaimInProgess(String otherClaimInProgess) {
		this.otherClaimInProgess = otherClaimInProgess;
	}
	
	public Date getDocumentReceiptDate() {
		return documentReceiptDate;
	}

	public void setDocumentReceiptDate(Date documentReceiptDate) {
		this.documentReceiptDate = documentReceiptDate;
	}

	/**
	 * May return null, because the field has no initializer.
	 */
	public Collection getHealthBenefitList() {
		return healthBenefitList;
	}

	public void setHealthBenefitList(Collection healthBenefitList) {
		this.healthBenefitList = healthBenefitList;
	}

	/**
	 * Returns the stored one-character text flag, which starts as "N".
	 */
	public String getFloaterFlag() {
		return floaterFlag;
	}

	public void setFloaterFlag(String floaterFlag) {
		this.floaterFlag = floaterFlag;
	}
}
