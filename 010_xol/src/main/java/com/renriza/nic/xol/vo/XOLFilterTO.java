package com.renriza.nic.xol.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.ri.services.FilterTO;
import com.firstapex.fic.utils.UtilsConstants;

import java.util.Date;

/**
 * Filter criteria for XOL screens. Every field starts as "" or UtilsConstants.DEFAULT_DATE, so an
 * untouched filter has no null criteria. The setters accept null and will replace those defaults.
 */
public class XOLFilterTO extends FilterTO {

	/**
	 * Both date fields start out holding the same DEFAULT_DATE object. java.util.Date is mutable,
	 * so calling setTime on either one changes the shared default for every instance.
	 */
	@DataElement(label = "LossDateFrom.label",dataType = DataType.DATE)
	private Date lossDateFrom = UtilsConstants.DEFAULT_DATE;
	
	/**
	 * No ordering between lossDateFrom and lossDateTo is enforced in this class. Either setter
	 * accepts any date.
	 */
	@DataElement(label = "LossDateTo.label",dataType = DataType.DATE)
	private Date lossDateTo = UtilsConstants.DEFAULT_DATE;
	
	@DataElement(label = "ClientCode.label",dataType = DataType.TEXT)
	private String clientCode = "";
	
	/**
	 * Description companion of clientCode. Nothing here keeps the two in step, so setting a code
	 * leaves the old description in place.
	 */
	@DataElement(label = "ClientCodeDesc.label",dataType = DataType.TEXT)
	private String clientCodeDesc = "";
	
	@DataElement(label = "AgentCode.label",dataType = DataType.TEXT)
	private String agentCode = "";
	
	@DataElement(label = "AgentCodeDesc.label",dataType = DataType.TEXT)
	private String agentCodeDesc = "";
	
	@DataElement(label = "PolicyNo.label",dataType = DataType.TEXT)
	private String policyNo = "";
	
	@DataElement(label = "BranchCode.label",dataType = DataType.TEXT)
	private String branchCode = "";

	@DataElement(label = "BranchCodeDesc.label",dataType = DataType.TEXT)
	private String branchCodeDesc = "";
	
	/**
	 * The fields are named fillerParamN while their labels say FilterParamN. The getters and
	 * setters follow the field names, so the bean property is fillerParam1, not filterParam1.
	 */
	@DataElement(label = "FilterParam1.label",dataType = DataType.TEXT)
	private String fillerParam1 = "";
	
	@DataElement(label = "FilterParam2.label",dataType = DataType.TEXT)
	private String fillerParam2 = "";
	
	@DataElement(label = "FilterParam3.label",dataType = DataType.TEXT)
	private String fillerParam3 = "";
	
	@DataElement(label = "FilterParam4.label",dataType = DataType.TEXT)
	private String fillerParam4 = "";
	
	@DataElement(label = "FilterParam5.label",dataType = DataType.TEXT)
	private String fillerParam5 = "";
	
	@DataElement(label = "FilterParam6.label",dataType = DataType.TEXT)
	private String fillerParam6 = "";
	
	@DataElement(label = "FilterParam7.label",dataType = DataType.TEXT)
	private String fillerParam7 = "";
	
	@DataElement(label = "FilterParam8.label",dataType = DataType.TEXT)
	private String fillerParam8 = "";
	
	@DataElement(label = "FilterParam9.label",dataType = DataType.TEXT)
	private String fillerParam9 = "";
	
	@DataElement(label = "FilterParam10.label",dataType = DataType.TEXT)
	private String fillerParam10 = "";
	
	/**
	 * fillerParamNDesc pairs by number with fillerParamN. The class does not link them, so each
	 * must be set on its own.
	 */
	@DataElement(label = "FilterParam1Desc.label",dataType = DataType.TEXT)
	private String fillerParam1Desc = "";
	
	@DataElement(label = "FilterParam2Desc.label",dataType = DataType.TEXT)
	private String fillerParam2Desc = "";
	
	@DataElement(label = "FilterParam3Desc.label",dataType = DataType.TEXT)
	private String fillerParam3Desc = "";
	
	@DataElement(label = "FilterParam4Desc.label",dataType = DataType.TEXT)
	private String fillerParam4Desc = "";
	
	@DataElement(label = "FilterParam5Desc.label",dataType = DataType.TEXT)
	private String fillerParam5Desc = "";
	
	@DataElement(label = "FilterParam6Desc.label",dataType = DataType.TEXT)
	private String fillerParam6Desc = "";
	
	@DataElement(label = "FilterParam7Desc.label",dataType = DataType.TEXT)
	private String fillerParam7Desc = "";
	
	@DataElement(label = "FilterParam8Desc.label",dataType = DataType.TEXT)
	private String fillerParam8Desc = "";
	
	@DataElement(label = "FilterParam9Desc.label",dataType = DataType.TEXT)
	private String fillerParam9Desc = "";
	
	@DataElement(label = "FilterParam10Desc.label",dataType = DataType.TEXT)
	private String fillerParam10Desc = "";
	
	@DataElement(label = "ClaimNo.label",dataType = DataType.TEXT)
	private String claimNo = "";
	
	/**
	 * There are eight risk parameters against ten filler parameters. Code that loops over both
	 * sets must not assume the same count.
	 */
	@DataElement(label = "RiskParam1.label",dataType = DataType.TEXT)
	private String riskParam1 = "";

	@DataElement(label = "RiskParam2.label",dataType = DataType.TEXT)
	private String riskParam2 = "";
	
	@DataElement(label = "RiskParam3.label",dataType = DataType.TEXT)
	private String riskParam3 = "";
	
	@DataElement(label = "RiskParam4.label",dataType = DataType.TEXT)
	private String riskParam4 = "";
	
	@DataElement(label = "RiskParam5.label",dataType = DataType.TEXT)
	private String riskParam5 = "";
	
	@DataElement(label = "RiskParam6.label",dataType = DataType.TEXT)
	private String riskParam6 = "";
	
	@DataElement(label = "RiskParam7.label",dataType = DataType.TEXT)
	private String riskParam7 = "";
	
	@DataElement(label = "RiskParam8.label",dataType = DataType.TEXT)
	private String riskParam8 = "";
	
	/**
	 * cessionType, cessionNo and claimCode are plain text. No format or allowed values are checked
	 * here.
	 */
	@DataElement(label = "CessionType.label",dataType = DataType.TEXT)
	private String cessionType = "";
	
	@DataElement(label = "CessionNo.label",dataType = DataType.TEXT)
	private String cessionNo = "";
	
	@DataElement(label = "ClaimCode.label",dataType = DataType.TEXT)
	private String claimCode = "";
	
	@DataElement(label = "MovementType.label",dataType = DataType.TEXT)
	private String movementType = "";

	/**
	 * @return the lossDateFrom
	 */
	public Date getLossDateFrom() {
		// Returns the stored Date itself, not a copy. Changing it changes this filter and, while
		// the default is in place, DEFAULT_DATE as well.
		return lossDateFrom;
	}

	/**
	 * @param lossDateFrom
	 *            the lossDateFrom to set
	 */
	public void setLossDateFrom(Date lossDateFrom) {
		// Stores the caller's Date reference. Later changes to that object show up in this filter,
		// and null is stored as given.
		this.lossDateFrom = lossDateFrom;
	}

	/**
	 * @return the lossDateTo
	 */
	public Date getLossDateTo() {
		// Same as getLossDateFrom: the returned Date is the stored object.
		return lossDateTo;
	}

	/**
	 * @param lossDateTo
	 *            the lossDateTo to set
	 */
	public void setLossDateTo(Date lossDateTo) {
		// Stores the reference as given, with no copy and no null check.
		this.lossDateTo = lossDateTo;
	}

	/**
	 * @return the clientCode
	 */
	public String getClientCode() {
		return clientCode;
	}

	/**
	 * @param clientCode
	 *            the clientCode to set
	 */
	public void setClientCode(String clientCode) {
		// A null here replaces the "" default. Readers that relied on the field never being null
		// must handle it from then on.
		this.clientCode = clientCode;
	}

	/**
	 * @return the agentCode
	 */
	public String getAgentCode() {
		return agentCode;
	}

	/**
	 * @param agentCode
	 *            the agentCode to set
	 */
	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	/**
	 * @return the policyNo
	 */
	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * @param policyNo
	 *            the policyNo to set
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	/**
	 * @return the branchCode
	 */
	public String getBranchCode() {
		return branchCode;
	}

	/**
	 * @param branchCode
	 *            the branchCode to set
	 */
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	/**
	 * @return the claimNo
	 */
	public String getClaimNo() {
		return claimNo;
	}

	/**
	 * @param claimNo
	 *            the claimNo to set
	 */
	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	/**
	 * @return the riskParam1
	 */
	public String getRiskParam1() {
		return riskParam1;
	}

	/**
	 * @param riskParam1
	 *            the riskParam1 to set
	 */
	public void setRiskParam1(String riskParam1) {
		this.riskParam1 = riskParam1;
	}

	/**
	 * @return the riskParam2
	 */
	public String getRiskParam2() {
		return riskParam2;
	}

	/**
	 * @param riskParam2
	 *            the riskParam2 to set
	 */
	public void setRiskParam2(String riskParam2) {
		this.riskParam2 = riskParam2;
	}

	/**
	 * @return the riskParam3
	 */
	public String getRiskParam3() {
		return riskParam3;
	}

	/**
	 * @param riskParam3
	 *            the riskParam3 to set
	 */
	public void setRiskParam3(String riskParam3) {
		this.riskParam3 = riskParam3;
	}

	/**
	 * @return the riskParam4
	 */
	public String getRiskParam4() {
		return riskParam4;
	}

	/**
	 * @param riskParam4
	 *            the riskParam4 to set
	 */
	public void setRiskParam4(String riskParam4) {
		this.riskParam4 = riskParam4;
	}

	/**
	 * @return the riskParam5
	 */
	public String getRiskParam5() {
		return riskParam5;
	}

	/**
	 * @param riskParam5
	 *            the riskParam5 to set
	 */
	public void setRiskParam5(String riskParam5) {
		this.riskParam5 = riskParam5;
	}

	/**
	 * @return the riskParam6
	 */
	public String getRiskParam6() {
		return riskParam6;
	}

	/**
	 * @param riskParam6
	 *            the riskParam6 to set
	 */
	public void setRiskParam6(String riskParam6) {
		this.riskParam6 = riskParam6;
	}

	/**
	 * @return the riskParam7
	 */
	public String getRiskParam7() {
		return riskParam7;
	}

	/**
	 * @param riskParam7
	 *            the riskParam7 to set
	 */
	public void setRiskParam7(String riskParam7) {
		this.riskParam7 = riskParam7;
	}

	/**
	 * @return the riskParam8
	 */
	public String getRiskParam8() {
		return riskParam8;
	}

	/**
	 * @param riskParam8
	 *            the riskParam8 to set
	 */
	public void setRiskParam8(String riskParam8) {
		this.riskParam8 = riskParam8;
	}

	/**
	 * @return the cessionType
	 */
	public String getCessionType() {
		return cessionType;
	}

	/**
	 * @param cessionType
	 *            the cessionType to set
	 */
	public void setCessionType(String cessionType) {
		this.cessionType = cessionType;
	}

	/**
	 * @return the cessionNo
	 */
	public String getCessionNo() {
		return cessionNo;
	}

	/**
	 * @param cessionNo
	 *            the cessionNo to set
	 */
	public void setCessionNo(String cessionNo) {
		this.cessionNo = cessionNo;
	}

	/**
	 * @return the claimCode
	 */
	public String getClaimCode() {
		return claimCode;
	}

	/**
	 * @param claimCode
	 *            the claimCode to set
	 */
	public void setClaimCode(String claimCode) {
		this.claimCode = claimCode;
	}

	/**
	 * @return the movementType
	 */
	public String getMovementType() {
		return movementType;
	}

	/**
	 * @param movementType
	 *            the movementType to set
	 */
	public void setMovementType(String movementType) {
		this.movementType = movementType;
	}

	/**
	 * @return the clientCodeDesc
	 */
	public String getClientCodeDesc() {
		return clientCodeDesc;
	}

	/**
	 * @param clientCodeDesc the clientCodeDesc to set
	 */
	public void setClientCodeDesc(String clientCodeDesc) {
		this.clientCodeDesc = clientCodeDesc;
	}

	/**
	 * @return the agentCodeDesc
	 */
	public String getAgentCodeDesc() {
		return agentCodeDesc;
	}

	/**
	 * @param agentCodeDesc the agentCodeDesc to set
	 */
	public void setAgentCodeDesc(String agentCodeDesc) {
		this.agentCodeDesc = agentCodeDesc;
	}

	/**
	 * @return the branchCodeDesc
	 */
	public String getBranchCodeDesc() {
		return branchCodeDesc;
	}

	/**
	 * @param branchCodeDesc the branchCodeDesc to set
	 */
	public void setBranchCodeDesc(String branchCodeDesc) {
		this.branchCodeDesc = branchCodeDesc;
	}

	/**
	 * @return the fillerParam1
	 */
	public String getFillerParam1() {
		return fillerParam1;
	}

	/**
	 * @param fillerParam1 the fillerParam1 to set
	 */
	public void setFillerParam1(String fillerParam1) {
		this.fillerParam1 = fillerParam1;
	}

	/**
	 * @return the fillerParam2
	 */
	public String getFillerParam2() {
		return fillerParam2;
	}

	/**
	 * @param fillerParam2 the fillerParam2 to set
	 */
	public void setFillerParam2(String fillerParam2) {
		this.fillerParam2 = fillerParam2;
	}

	/**
	 * @return the fillerParam3
	 */
	public String getFillerParam3() {
		return fillerParam3;
	}

	/**
	 * @param fillerParam3 the fillerParam3 to set
	 */
	public void setFillerParam3(String fillerParam3) {
		this.fillerParam3 = fillerParam3;
	}

	/**
	 * @return the fillerParam4
	 */
	public String getFillerParam4() {
		return fillerParam4;
	}

	/**
	 * @param fillerParam4 the fillerParam4 to set
	 */
	public void setFillerParam4(String fillerParam4) {
		this.fillerParam4 = fillerParam4;
	}

	/**
	 * @return the fillerParam5
	 */
	public String getFillerParam5() {
		return fillerParam5;
	}

	/**
	 * @param fillerParam5 the fillerParam5 to set
	 */
	public void setFillerParam5(String fillerParam5) {
		this.fillerParam5 = fillerParam5;
	}

	/**
	 * @return the fillerParam6
	 */
	public String getFillerParam6() {
		return fillerParam6;
	}

	/**
	 * @param fillerParam6 the fillerParam6 to set
	 */
	public void setFillerParam6(String fillerParam6) {
		this.fillerParam6 = fillerParam6;
	}

	/**
	 * @return the fillerParam7
	 */
	public String getFillerParam7() {
		return fillerParam7;
	}

	/**
	 * @param fillerParam7 the fillerParam7 to set
	 */
	public void setFillerParam7(String fillerParam7) {
		this.fillerParam7 = fillerParam7;
	}

	/**
	 * @return the fillerParam8
	 */
	public String getFillerParam8() {
		return fillerParam8;
	}

	/**
	 * @param fillerParam8 the fillerParam8 to set
	 */
	public void setFillerParam8(String fillerParam8) {
		this.fillerParam8 = fillerParam8;
	}

	/**
	 * @return the fillerParam9
	 */
	public String getFillerParam9() {
		return fillerParam9;
	}

	/**
	 * @param fillerParam9 the fillerParam9 to set
	 */
	public void setFillerParam9(String fillerParam9) {
		this.fillerParam9 = fillerParam9;
	}

	/**
	 * @return the fillerParam10
	 */
	public String getFillerParam10() {
		return fillerParam10;
	}

	/**
	 * @param fillerParam10 the fillerParam10 to set
	 */
	public void setFillerParam10(String fillerParam10) {
		this.fillerParam10 = fillerParam10;
	}

	/**
	 * @return the fillerParam1Desc
	 */
	public String getFillerParam1Desc() {
		return fillerParam1Desc;
	}

	/**
	 * @param fillerParam1Desc the fillerParam1Desc to set
	 */
	public void setFillerParam1Desc(String fillerParam1Desc) {
		this.fillerParam1Desc = fillerParam1Desc;
	}

	/**
	 * @return the fillerParam2Desc
	 */
	public String getFillerParam2Desc() {
		return fillerParam2Desc;
	}

	/**
	 * @param fillerParam2Desc the fillerParam2Desc to set
	 */
	public void setFillerParam2Desc(String fillerParam2Desc) {
		this.fillerParam2Desc = fillerParam2Desc;
	}

	/**
	 * @return the fillerParam3Desc
	 */
	public String getFillerParam3Desc() {
		return fillerParam3Desc;
	}

	/**
	 * @param fillerParam3Desc the fillerParam3Desc to set
	 */
	public void setFillerParam3Desc(String fillerParam3Desc) {
		this.fillerParam3Desc = fillerParam3Desc;
	}

	/**
	 * @return the fillerParam4Desc
	 */
	public String getFillerParam4Desc() {
		return fillerParam4Desc;
	}

	/**
	 * @param fillerParam4Desc the fillerParam4Desc to set
	 */
	public void setFillerParam4Desc(String fillerParam4Desc) {
		this.fillerParam4Desc = fillerParam4Desc;
	}

	/**
	 * @return the fillerParam5Desc
	 */
	public String getFillerParam5Desc() {
		return fillerParam5Desc;
	}

	/**
	 * @param fillerParam5Desc the fillerParam5Desc to set
	 */
	public void setFillerParam5Desc(String fillerParam5Desc) {
		this.fillerParam5Desc = fillerParam5Desc;
	}

	/**
	 * @return the fillerParam6Desc
	 */
	public String getFillerParam6Desc() {
		return fillerParam6Desc;
	}

	/**
	 * @param fillerParam6Desc the fillerParam6Desc to set
	 */
	public void setFillerParam6Desc(String fillerParam6Desc) {
		this.fillerParam6Desc = fillerParam6Desc;
	}

	/**
	 * @return the fillerParam7Desc
	 */
	public String getFillerParam7Desc() {
		return fillerParam7Desc;
	}

	/**
	 * @param fillerParam7Desc the fillerParam7Desc to set
	 */
	public void setFillerParam7Desc(String fillerParam7Desc) {
		this.fillerParam7Desc = fillerParam7Desc;
	}

	/**
	 * @return the fillerParam8Desc
	 */
	public String getFillerParam8Desc() {
		return fillerParam8Desc;
	}

	/**
	 * @param fillerParam8Desc the fillerParam8Desc to set
	 */
	public void setFillerParam8Desc(String fillerParam8Desc) {
		this.fillerParam8Desc = fillerParam8Desc;
	}

	/**
	 * @return the fillerParam9Desc
	 */
	public String getFillerParam9Desc() {
		return fillerParam9Desc;
	}

	/**
	 * @param fillerParam9Desc the fillerParam9Desc to set
	 */
	public void setFillerParam9Desc(String fillerParam9Desc) {
		this.fillerParam9Desc = fillerParam9Desc;
	}

	/**
	 * @return the fillerParam10Desc
	 */
	public String getFillerParam10Desc() {
		return fillerParam10Desc;
	}

	/**
	 * @param fillerParam10Desc the fillerParam10Desc to set
	 */
	public void setFillerParam10Desc(String fillerParam10Desc) {
		this.fillerParam10Desc = fillerParam10Desc;
	}
	
	

}
