/*
 * Member record for one clause (term). It holds a clause code with its description, Y/N flags for
 * applied and required, short and detailed text, and a content-type letter. The key is the clause
 * code alone, so terms are told apart by clause rather than by member.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;

/**
 * Sets parseSuperClass to true, where the nominee subclass sets it to false.
 */
@TypeElement(label = "FICHLTH.HealthMemberTermVO.label", parseSuperClass = true)
public class HealthMemberTermVO extends HealthMemberVO {

	/**
	 * The reference attribute names clauseCodeDesc below, which holds this code's description.
	 */
	@DataElement(dataType = DataType.CLAUSE, length = 6, label = "FICUW.clausecodes.label",reference = "clauseCodeDesc")
	private String clauseCode;
	
	@DataElement(dataType = DataType.DESCRIPTION, length = 90, label = "FICUW.clauseDesc.label")
	private String clauseCodeDesc;
	
	/**
	 * Stored as the string "Y" or "N", per the trueValue and falseValue attributes, not as a
	 * boolean. It is null until set.
	 */
	@DataElement(dataType = DataType.BOOLEAN, length = 1, label = "FICUW.applied.label", trueValue = "Y", falseValue = "N")
	private String appliedFlag;
	
	@DataElement(dataType = DataType.TEXTAREA, length = 11, label = "FICUW.detailDesc.label")
	private String detailDesc;
	
	@DataElement(dataType = DataType.TEXTAREA, length = 11, label = "FICUW.shortDesc.label")
	private String shortDesc;
	
	@DataElement(dataType = DataType.BOOLEAN, length = 1, label = "FICUW.isRequired.label", trueValue = "Y", falseValue = "N")
	private String isRequired;
	
	/**
	 * One of the letters F, D or T listed in optionValue; the setter does no check.
	 */
	@DataElement(dataType = DataType.FLAG, length = 1, label = "FICUW.contentType.label", 
			optionValue = "F=Static File,D=Dynamic,T=Static Text")
	private String contentType;


	public String getClauseCode() {
		return clauseCode;
	}

	public void setClauseCode(String clauseCode) {
		this.clauseCode = clauseCode;
	}

	public String getClauseCodeDesc() {
		return clauseCodeDesc;
	}

	public void setClauseCodeDesc(String clauseCodeDesc) {
		this.clauseCodeDesc = clauseCodeDesc;
	}

	public String getAppliedFlag() {
		return appliedFlag;
	}

	public void setAppliedFlag(String appliedFlag) {
		this.appliedFlag = appliedFlag;
	}

	public String getDetailDesc() {
		return detailDesc;
	}

	public void setDetailDesc(String detailDesc) {
		this.detailDesc = detailDesc;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public String getIsRequired() {
		return isRequired;
	}

	public void setIsRequired(String isRequired) {
		this.isRequired = isRequired;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * Returns only clauseCode, which is null until set. Two terms with the same clause on
	 * different members therefore share a key.
	 */
	@Override
	public String getKey() {
		return getClauseCode();
	}

}
