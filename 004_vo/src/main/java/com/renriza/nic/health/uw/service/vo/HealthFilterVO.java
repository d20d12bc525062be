/*
 * Carries filter criteria and working values for health underwriting screens. It covers policy,
 * endorsement and quotation identifiers, and a plan group, plan, benefit class and benefit
 * hierarchy with sequence numbers and status codes. It also covers census and member selectors, a
 * startRow/endRow window, member and group counts, and new-plan, copy-plan and ward-type values.
 * Every member is a plain field with a matching getter and setter, and nothing is computed or
 * validated. Every String field starts non-null: "" in most cases, or "N" for the two flags. The
 * int fields start at 0. Only some fields carry DataElement catalogue metadata, and no JAXB access
 * annotation is declared on this class.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

public class HealthFilterVO extends FrameWorkTO {
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across rebuilds as long as the
	 * value is not changed.
	 */
	private static final long serialVersionUID = -7478295368766601280L;
	
	/**
	 * The identifier fields that follow have no catalogue annotation and default to "", so string
	 * methods can be called on them unless a setter stores null.
	 */
	private String policyNo = ""; 
	private String endorsementNo = ""; 
	private String itemNo = ""; 
	private String sectionNo = ""; 
	private String quotationNo = ""; 
	private String productCode = "";
	private String transactionType = "";
	private String endorsementCode = "";
	private String endorsementReason = "";
	private String policyStatusCode = ""; 
	private String planGroupCode = ""; 
	private String planGroupName = ""; 
	private String planCode = "";
	private String planName = "";
	/**
	 * Sequence numbers are primitive ints, so an unset value and an explicit 0 look the same to
	 * callers.
	 */
	@DataElement (dataType = DataType.INTEGER, label = "FICHLTH.planSequenceNo.label")
	private int planSequenceNo;
	
	/**
	 * Kept separate from planCode; no code here copies one into the other.
	 */
	private String displayOnlyPlanCode = ""; 
	@DataElement (dataType = DataType.TEXT, length = 15, label = "FICHLTH.planStatusCode.label")	
	private String planStatusCode = ""; 
	
	/**
	 * Like planSequenceNo, a primitive int that reads 0 until a setter assigns it.
	 */
	@DataElement (dataType = DataType.INTEGER, label = "FICHLTH.benefitClassSequenceNo.label")
	private int benefitClassSequenceNo;
	
	private String benefitClassCode = ""; 
	private String benefitClassDesc = "";
	@DataElement (dataType = DataType.TEXT, length = 15, label = "FICHLTH.benefitClassStatusCode.label")	
	private String benefitClassStatusCode = ""; 
	
	@DataElement (dataType = DataType.INTEGER, label = "FICHLTH.benefitSequenceNo.label")
	private int benefitSequenceNo;
	
	private String benefitCode = "";  
	private String benefitName = "";
	@DataElement (dataType = DataType.TEXT, length = 15, label = "FICHLTH.benefitStatusCode.label")	
	private String benefitStatusCode = ""; 
	/**
	 * The census and member selectors are plain strings with no format checks, so censusSeqNo
	 * holds text even though it reads like a sequence number.
	 */
	private String censusNo = ""; 
	private String censusSeqNo = ""; 
	private String certificateNo = ""; 
	private String memberStatus = "";
	/**
	 * startRow and endRow both default to 0. Nothing here requires startRow to be no greater than
	 * endRow, so a caller building a page window must set both values consistently.
	 */
	private int startRow = 0; 
	private int endRow = 0;
	@DataElement (dataType = DataType.TEXT, length = 15, label = "FICHLTH.personalID.label")	
	private String personalID = "";
	
	/**
	 * Reuses the planCode label key yet is stored apart from planCode, so a screen can hold the
	 * current and the new plan at the same time.
	 */
	@DataElement (dataType = DataType.TEXT, length = 8, label = "FICHLTH.planCode.label")
	private String newPlanCode = "";
	
	@DataElement (dataType = DataType.TEXT, label = "FICHLTH.planName.label")
	private String newPlanDesc = "";
	
	/**
	 * PARTY field whose reference names insuredName as its display field; the setter updates only
	 * the code, not the name.
	 */
	@DataElement (dataType = DataType.PARTY, length = 8, label = "FICHLTH.insuredCode.label",reference = "insuredName")
	private String insuredCode= "";
	
	@DataElement (dataType = DataType.TEXT, length = 15, label = "FICHLTH.insuredName.label")
	private String insuredName= "";
	
	/**
	 * Starts as "N" rather than "", so an unset flag already reads as a definite value.
	 */
	@DataElement (dataType = DataType.TEXT, length =25, label = "FICHLTH.flexiPlanFlag.label")	
	private String flexiPlanFlag = "N";
	
	/*Members Information count*/
	@DataElement (dataType = DataType.DECIMAL, length = 25, label = "FICHLTH.unnamedMemberCount.label")
	private int unnamedMemberCount;
	
	/**
	 * The catalogue marks the member counts as DECIMAL, but the Java type is int, so only whole
	 * numbers are held.
	 */
	@DataElement (dataType = DataType.DECIMAL, length = 25, label = "FICHLTH.namedMemberCount.label")
	private int namedMemberCount;

	/**
	 * Set on its own; no code here keeps it equal to namedMemberCount plus unnamedMemberCount.
	 */
	@DataElement (dataType = DataType.INTEGER, label = "FICHLTH.memberCount.label")
	private int memberCount;							//Total Members count
	
	/**
	 * MISCCODE field that names memberBasisDesc as its description, which has no label of its own
	 * and is set only through its own setter.
	 */
	@DataElement (dataType = DataType.MISCCODE, type = "HLMB", length = 8, label = "FICHLTH.memberBasisCode.label",reference = "memberBasisDesc")
	private String memberBasisCode ="";
	
	@DataElement (dataType = DataType.DESCRIPTION, length = 90)
	private String memberBasisDesc ="";
	
	/**
	 * groupCount and cumulativeGroupCount share one label key but are independent fields, and
	 * nothing here adds groupCount into the cumulative value.
	 */
	@DataElement (dataType = DataType.INTEGER, length = 15, label = "FICHLTH.bedCount.label")
	private int groupCount;
	
	@DataElement (dataType = DataType.INTEGER, length = 15, label = "FICHLTH.bedCount.label")
	private int cumulativeGroupCount;
	
	/**
	 * Defaults to "N" in the same way as flexiPlanFlag and is read and written as plain text.
	 */
	@DataElement (dataType = DataType.TEXT, label = "FICHLTH.isBasicFlag.label")	
	private String deleteAllowed = "N";
	
	@DataElement (dataType = DataType.TEXT, length = 30, label = "FICHLTH.copyPlanDesc.label")
	private String copyPlanDesc = "";
	
	@DataElement (dataType = DataType.TEXT, label = "FICHLTH.subGroupCode.label")
	private String subGroupCode = "";
	
	/**
	 * Has no label or reference, so its pairing with wardTypeDesc rests only on callers setting
	 * both.
	 */
	@DataElement(dataType = DataType.MISCCODE, type = "HWTC", length = 4)
	private String wardTypeCode ="";
	
	@DataElement (dataType = DataType.DESCRIPTION, length = 90)
	private String wardTypeDesc ="";	
	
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
	public String getQuotationNo() {
		return quotationNo;
	}
	public void setQuotationNo(String quotationNo) {
		this.quotationNo = quotationNo;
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
	public String getBenefitClassCode() {
		return benefitClassCode;
	}
	public void setBenefitClassCode(String benefitClassCode) {
		this.benefitClassCode = benefitClassCode;
	}
	public String getBenefitClassDesc() {
		return benefitClassDesc;
	}
	public void setBenefitClassDesc(String benefitClassDesc) {
		this.benefitClassDesc = benefitClassDesc;
	}
	public String getBenefitCode() {
		return benefitCode;
	}
	public void setBenefitCode(String benefitCode) {
		this.benefitCode = benefitCode;
	}
	public String getBenefitName() {
		return benefitName;
	}
	public void setBenefitName(String benefitName) {
		this.benefitName = benefitName;
	}
	public String getTransactionType() {
		return transactionType;
	}
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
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
	public String getMemberStatus() {
		return memberStatus;
	}
	public void setMemberStatus(String memberStatus) {
		this.memberStatus = memberStatus;
	}
	public int getStartRow() {
		return startRow;
	}
	/**
	 * Stores any int, including negatives or values past endRow, with no check.
	 */
	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}
	public int getEndRow() {
		return endRow;
	}
	public void setEndRow(int endRow) {
		this.endRow = endRow;
	}
	public String getDisplayOnlyPlanCode() {
		return displayOnlyPlanCode;
	}
	public void setDisplayOnlyPlanCode(String displayOnlyPlanCode) {
		this.displayOnlyPlanCode = displayOnlyPlanCode;
	}
	public int getPlanSequenceNo() {
		return planSequenceNo;
	}
	public void setPlanSequenceNo(int planSequenceNo) {
		this.planSequenceNo = planSequenceNo;
	}
	
	public int getBenefitClassSequenceNo() {
		return benefitClassSequenceNo;
	}
	public void setBenefitClassSequenceNo(int benefitClassSequenceNo) {
		this.benefitClassSequenceNo = benefitClassSequenceNo;
	}
	
	public int getBenefitSequenceNo() {
		return benefitSequenceNo;
	}
	public void setBenefitSequenceNo(int benefitSequenceNo) {
		this.benefitSequenceNo = benefitSequenceNo;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getPersonalID() {
		return personalID;
	}
	public void setPersonalID(String personalID) {
		this.personalID = personalID;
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
	public String getPlanStatusCode() {
		return planStatusCode;
	}
	public void setPlanStatusCode(String planStatusCode) {
		this.planStatusCode = planStatusCode;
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
	public String getBenefitClassStatusCode() {
		return benefitClassStatusCode;
	}
	public void setBenefitClassStatusCode(String benefitClassStatusCode) {
		this.benefitClassStatusCode = benefitClassStatusCode;
	}
	public String getBenefitStatusCode() {
		return benefitStatusCode;
	}
	public void setBenefitStatusCode(String benefitStatusCode) {
		this.benefitStatusCode = benefitStatusCode;
	}
	public String getNewPlanCode() {
		return newPlanCode;
	}
	public void setNewPlanCode(String newPlanCode) {
		this.newPlanCode = newPlanCode;
	}
	public String getNewPlanDesc() {
		return newPlanDesc;
	}
	public void setNewPlanDesc(String newPlanDesc) {
		this.newPlanDesc = newPlanDesc;
	}
	public String getPolicyStatusCode() {
		return policyStatusCode;
	}
	public void setPolicyStatusCode(String policyStatusCode) {
		this.policyStatusCode = policyStatusCode;
	}
	public String getFlexiPlanFlag() {
		return flexiPlanFlag;
	}
	public void setFlexiPlanFlag(String flexiPlanFlag) {
		this.flexiPlanFlag = flexiPlanFlag;
	}
	
	public int getUnnamedMemberCount() {
		return unnamedMemberCount;
	}
	public void setUnnamedMemberCount(int unnamedMemberCount) {
		this.unnamedMemberCount = unnamedMemberCount;
	}
	public int getNamedMemberCount() {
		return namedMemberCount;
	}
	public void setNamedMemberCount(int namedMemberCount) {
		this.namedMemberCount = namedMemberCount;
	}
	public int getMemberCount() {
		return memberCount;
	}
	/**
	 * Overwrites the total directly, even if the named and unnamed counts are later changed.
	 */
	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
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
	
	public int getGroupCount() {
		return groupCount;
	}
	public void setGroupCount(int groupCount) {
		this.groupCount = groupCount;
	}
	public int getCumulativeGroupCount() {
		return cumulativeGroupCount;
	}
	/**
	 * Takes the caller's value as is; it is never derived from groupCount inside this class.
	 */
	public void setCumulativeGroupCount(int cumulativeGroupCount) {
		this.cumulativeGroupCount = cumulativeGroupCount;
	}
	public String getDeleteAllowed() {
		return deleteAllowed;
	}
	/**
	 * Any string is accepted, so values other than "N" are stored unchanged.
	 */
	public void setDeleteAllowed(String deleteAllowed) {
		this.deleteAllowed = deleteAllowed;
	}
	public String getCopyPlanDesc() {
		return copyPlanDesc;
	}
	public void setCopyPlanDesc(String copyPlanDesc) {
		this.copyPlanDesc = copyPlanDesc;
	}
	public String getSubGroupCode() {
		return subGroupCode;
	}
	public void setSubGroupCode(String subGroupCode) {
		this.subGroupCode = subGroupCode;
	}
	public String getWardTypeCode() {
		return wardTypeCode;
	}
	public void setWardTypeCode(String wardTypeCode) {
		this.wardTypeCode = wardTypeCode;
	}
	public String getWardTypeDesc() {
		return wardTypeDesc;
	}
	public void setWardTypeDesc(String wardTypeDesc) {
		this.wardTypeDesc = wardTypeDesc;
	}
	
}
