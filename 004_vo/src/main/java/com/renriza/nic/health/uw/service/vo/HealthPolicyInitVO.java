/*
 * Extends the policy key with agent and client codes and their names, endorsement type and reason
 * codes, a branch code with its description, and a builder-type byte. Its endorsement code fields
 * hide the same-named private fields in HealthPolicyKey. The overriding accessors read and write
 * only this class's fields, so the inherited fields keep their initial empty strings unless set
 * through code in HealthPolicyKey itself.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;

public class HealthPolicyInitVO extends HealthPolicyKey {
	private static final long serialVersionUID = 6488394713294200148L;

	@DataElement(
			dataType=DataType.PARTY,
			length=4,			
			label = "FICHLTH.agentCode.label"	,reference="agentName"	
			)
	private String agentCode = "";

	@DataElement(
			dataType=DataType.TEXT,			
			label = "FICHLTH.agentName.label"			
			)
	private String agentName = "";

	@DataElement(
			dataType=DataType.PARTY,
			length=4,			
			label = "FICHLTH.clientCode.label",reference="clientName"
			)
	private String clientCode = "";	

	@DataElement(
			dataType=DataType.TEXT,			
			label = "FICHLTH.businessType.label"			
			)
	private String clientName = "";
	
	@DataElement(
			dataType=DataType.TEXT,
			length=15,			
			label = "FICHLTH.endtTypeCode.label"	
			)
	private String endtTypeCode = "";

	@DataElement(
			dataType=DataType.TEXT,
			length=15,			
			label = "FICHLTH.endtReasonCode.label"		
			)
	private String endtReasonCode = "";
	
	@DataElement(
			dataType=DataType.BRANCH,
			reference="branchCodeDesc",
			label = "FICUW.branchCode.label"
			)
	private String branchCode = "";

	@DataElement(
			dataType=DataType.DESCRIPTION,
			label = "FICUW.branchCodeDesc.label"
			)
	private String branchCodeDesc = "";

	private byte objectBuilderType;
	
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

	/**
	 * Overrides the key's getter, so any caller holding this object as a HealthPolicyKey gets this
	 * class's endtTypeCode, not the field declared in the superclass.
	 */
	@Override
	public String getEndtTypeCode() {
		return endtTypeCode;
	}

	@Override
	public void setEndtTypeCode(String endtTypeCode) {
		this.endtTypeCode = endtTypeCode;
	}

	@Override
	public String getEndtReasonCode() {
		return endtReasonCode;
	}

	/**
	 * Writes only this class's endtReasonCode; the inherited field of the same name is left
	 * unchanged.
	 */
	@Override
	public void setEndtReasonCode(String endtReasonCode) {
		this.endtReasonCode = endtReasonCode;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getBranchCodeDesc() {
		return branchCodeDesc;
	}

	public void setBranchCodeDesc(String branchCodeDesc) {
		this.branchCodeDesc = branchCodeDesc;
	}

	public byte getObjectBuilderType() {
		return objectBuilderType;
	}

	public void setObjectBuilderType(byte objectBuilderType) {
		this.objectBuilderType = objectBuilderType;
	}

}
