package com.renriza.nic.health.claims.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;

/**
 * Holds the fields used to start a health claim, on top of the claim key fields it inherits. Every
 * String field starts as "" rather than null. No setter checks its argument, so a field is null
 * only if a caller passes null.
 */
public class HealthClaimInitVO extends HealthClaimKey {

	/**
	 * The reference names the sibling field that holds this code's display text, here clientName.
	 * branchCode, thirdPartyAdminID and statusCode pair with their description fields the same
	 * way. Renaming a paired field means updating the matching reference string.
	 */
	@DataElement(dataType=DataType.PARTY,length=4,label="FICHLTH.clientCode.label",reference="clientName")
	private String clientCode="";
	
	@DataElement(dataType=DataType.TEXT,label="FICHLTH.businessType.label")
	private String clientName="";
	
	@DataElement(dataType=DataType.BRANCH,reference="branchCodeDesc",label="FICUW.branchCode.label")
	private String branchCode="";
	
	@DataElement(dataType=DataType.DESCRIPTION,label="FICHLTH.branchCodeDesc.label")
	private String branchCodeDesc="";
	
	@DataElement(dataType=DataType.DESCRIPTION,label="FICHLTH.thirdPartyAdminID.label",reference="thirdPartyAdminName")
	private String thirdPartyAdminID="";
	
	@DataElement(dataType=DataType.DESCRIPTION,label="FICHLTH.thirdPartyAdminName.label")
	private String thirdPartyAdminName="";
	
	@DataElement(dataType=DataType.DESCRIPTION,label="FICHLTH.statusCode.label",reference="statusDesc")
	private String statusCode="";

	@DataElement(dataType=DataType.DESCRIPTION,label="FICHLTH.statusDesc.label")
	private String statusDesc="";
	
	@DataElement(dataType=DataType.PARTY,length=12,label="FICCHLTH.hospitalID.label")
	private String hospitalID="";
	
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.hospitalName.label")
	private String hospitalName="";

	
	@DataElement(dataType=DataType.TEXT,length=10,label="FICCHLTH.disabilityCode.label")
	private String disabilityCode="";
	
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.disabilityName.label")
	private String disabilityName="";

	/**
	 * Third and last part of getKey, limited to 15 characters.
	 */
	@DataElement(dataType = DataType.TEXT, length = 15, label = "FICHLTH.personalID.label")
	private String personalID = "";
	
	/**
	 * Defaults to "N" rather than "" and is limited to one character, so a new instance already
	 * carries a flag value.
	 */
	@DataElement(dataType=DataType.TEXT,length=1,label="FICHLTH.floaterFlag.label")
	private String floaterFlag="N";
	
	
	/**
	 * Has no DataElement annotation, so it carries none of the catalogue metadata the other fields
	 * declare. A new instance holds 0 until the setter is called.
	 */
	private byte objectBuilderType;
	

	/**
	 * Getter method for clientCode
	 * 
	 * @return String Returns the clientCode.
	 */
	public String getClientCode() {
		return clientCode;
	}

	/**
	 * Setter method for clientCode.
	 * 
	 * @param clientCode
	 *            The clientCode to set.
	 */
	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	/**
	 * Getter method for clientName
	 * 
	 * @return String Returns the clientName.
	 */
	public String getClientName() {
		return clientName;
	}

	/**
	 * Setter method for clientName.
	 * 
	 * @param clientName
	 *            The clientName to set.
	 */
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	/**
	 * Getter method for branchCode
	 * 
	 * @return String Returns the branchCode.
	 */
	public String getBranchCode() {
		return branchCode;
	}

	/**
	 * Setter method for branchCode.
	 * 
	 * @param branchCode
	 *            The branchCode to set.
	 */
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	/**
	 * Getter method for branchCodeDesc
	 * 
	 * @return String Returns the branchCodeDesc.
	 */
	public String getBranchCodeDesc() {
		return branchCodeDesc;
	}

	/**
	 * Setter method for branchCodeDesc.
	 * 
	 * @param branchCodeDesc
	 *            The branchCodeDesc to set.
	 */
	public void setBranchCodeDesc(String branchCodeDesc) {
		this.branchCodeDesc = branchCodeDesc;
	}

	/**
	 * Getter method for objectBuilderType
	 * 
	 * @return byte Returns the objectBuilderType.
	 */
	public byte getObjectBuilderType() {
		return objectBuilderType;
	}

	/**
	 * Setter method for objectBuilderType.
	 * 
	 * @param objectBuilderType
	 *            The objectBuilderType to set.
	 */
	public void setObjectBuilderType(byte objectBuilderType) {
		this.objectBuilderType = objectBuilderType;
	}
	
	/**
	 * Getter method for thirdPartyAdminID
	 * @return String Returns the thirdPartyAdminID.
	 */
	public String getThirdPartyAdminID() {
		return thirdPartyAdminID;
	}

	/**
	 * Setter method for thirdPartyAdminID.
	 * @param thirdPartyAdminID The thirdPartyAdminID to set.
	 */
	public void setThirdPartyAdminID(String thirdPartyAdminID) {
		this.thirdPartyAdminID = thirdPartyAdminID;
	}

	/**
	 * Getter method for thirdPartyAdminName
	 * @return String Returns the thirdPartyAdminName.
	 */
	public String getThirdPartyAdminName() {
		return thirdPartyAdminName;
	}

	/**
	 * Setter method for thirdPartyAdminName.
	 * @param thirdPartyAdminName The thirdPartyAdminName to set.
	 */
	public void setThirdPartyAdminName(String thirdPartyAdminName) {
		this.thirdPartyAdminName = thirdPartyAdminName;
	}

	/**
	 * Getter method for statusCode
	 * @return String Returns the statusCode.
	 */
	public String getStatusCode() {
		return statusCode;
	}

	/**
	 * Setter method for statusCode.
	 * @param statusCode The statusCode to set.
	 */
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * Getter method for statusDesc
	 * @return String Returns the statusDesc.
	 */
	public String getStatusDesc() {
		return statusDesc;
	}

	/**
	 * Setter method for statusDesc.
	 * @param statusDesc The statusDesc to set.
	 */
	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	/**
	 * Getter method for hospitalID
	 * 
	 * @return String Returns the hospitalID.
	 */
	public String getHospitalID() {
		return hospitalID;
	}

	/**
	 * Setter method for hospitalID.
	 * 
	 * @param hospitalID
	 *            The hospitalID to set.
	 */
	public void setHospitalID(String hospitalID) {
		this.hospitalID = hospitalID;
	}

	/**
	 * Getter method for hospitalName
	 * 
	 * @return String Returns the hospitalName.
	 */
	public String getHospitalName() {
		return hospitalName;
	}

	/**
	 * Setter method for hospitalName.
	 * 
	 * @param hospitalName
	 *            The hospitalName to set.
	 */
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	/**
	 * Getter method for disabilityCode
	 * @return String Returns the disabilityCode.
	 */
	public String getDisabilityCode() {
		return disabilityCode;
	}

	/**
	 * Setter method for disabilityCode.
	 * @param disabilityCode The disabilityCode to set.
	 */
	public void setDisabilityCode(String disabilityCode) {
		this.disabilityCode = disabilityCode;
	}

	/**
	 * Getter method for disabilityName
	 * @return String Returns the disabilityName.
	 */
	public String getDisabilityName() {
		return disabilityName;
	}

	/**
	 * Setter method for disabilityName.
	 * @param disabilityName The disabilityName to set.
	 */
	public void setDisabilityName(String disabilityName) {
		this.disabilityName = disabilityName;
	}

	/**
	 * Getter method for personalID
	 *
	 * @return String Returns the personalID.
	 */
	public String getPersonalID() {
		return personalID;
	}

	/**
	 * Setter method for personalID.
	 *
	 * @param personalID
	 *            The personalID to set.
	 */
	public void setPersonalID(String personalID) {
		this.personalID = personalID;
	}
	
	/**
	 * Joins three fields with no separator. Example: "PA01" + "INS7" + "X9" gives "PA01INS7X9".
	 * Nothing marks where one part ends, so "PA0" + "1INS7" + "X9" gives the same key. If any part
	 * was set to null, string concatenation inserts the text "null". With all three left at their
	 * defaults the key is "".
	 */
	public String getKey()
	{
		return getPreAuthorizationID() + getInsuredCode() + getPersonalID() ;
	}

	/**
	 * Getter method for floaterFlag
	 *
	 * @return String Returns the floaterFlag.
	 */
	public String getFloaterFlag() {
		return floaterFlag;
	}

	/**
	 * Setter method for floaterFlag.
	 *
	 * @param floaterFlag The floaterFlag to set.
	 */
	public void setFloaterFlag(String floaterFlag) {
		this.floaterFlag = floaterFlag;
	}

}
