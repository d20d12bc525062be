/*
 * Holds the summary of one benefit class within a plan on a health policy: item and section
 * numbers, plan group and plan codes with names, and the benefit class code, description, type,
 * limit, benefit count and status. Policy-level identifiers come from the HealthPolicyKey
 * superclass. Each field starts at a non-null default, which is "" for text, BigDecimal.ZERO for
 * the limit and 0 for the count. A fresh object can therefore be read without null checks. The
 * default holds only until a setter stores null. The class holds values and derives none of them.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * JAXB reads and writes the private fields directly through FIELD access, so the getters and
 * setters below play no part in XML binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@TypeElement(label = "FICHLTH.HealthClassBenefitSummaryVO.label", parseSuperClass = true)
public class HealthClassBenefitSummaryVO extends HealthPolicyKey{

	@DataElement (dataType = DataType.TEXT, length = 5, label = "FICHLTH.itemNo.label")
	private String itemNo = "";
	
	@DataElement (dataType = DataType.TEXT, length = 2, label = "FICHLTH.sectionNo.label")
	private String sectionNo = "";

	/**
	 * The reference attribute names the sibling field planGroupName, pairing this code with the
	 * field that carries its display text; the setter does not fill that name, so it must be set
	 * separately.
	 */
	@DataElement (dataType = DataType.MISCCODE, type = "STPG", length = 8, label = "FICHLTH.planGroupCode.label",reference = "planGroupName")
	private String planGroupCode = "";
	
	@DataElement (dataType = DataType.TEXT, label = "FICHLTH.planGroupName.label")
	private String planGroupName = "";
	
	@DataElement (dataType = DataType.TEXT, length = 8, label = "FICHLTH.planCode.label")
	private String planCode = "";
	
	@DataElement (dataType = DataType.TEXT, label = "FICHLTH.planName.label")
	private String planName = "";
	
	@DataElement (dataType = DataType.TEXT, label = "FICHLTH.benefitClassCode.label")
	private String benefitClassCode = "";
	
	@DataElement (dataType = DataType.TEXT, label = "FICHLTH.benefitClassDesc.label")
	private String benefitClassDesc = "";
	
	/**
	 * Paired through reference with benefitClassTypeDesc in the same way; the two are set
	 * independently, so changing the type does not refresh its description.
	 */
	@DataElement (dataType = DataType.MISCCODE, type = "COBT", length = 15, label = "FICHLTH.benefitClassType.label",reference = "benefitClassTypeDesc")
	private String benefitClassType = "";
	
	@DataElement (dataType = DataType.TEXT, label = "FICHLTH.benefitClassTypeDesc.label")
	private String benefitClassTypeDesc = "";
	
	/**
	 * Declared as 21 digits with 6 decimal places in the catalogue. It starts at zero rather than
	 * null, so adding to an unset limit works without a null check.
	 */
	@DataElement (length=21, precision=6, dataType = DataType.DECIMAL, label = "FICHLTH.benefitClassLimit.label")
	private BigDecimal benefitClassLimit = BigDecimal.ZERO;
	
	/**
	 * Boxed Integer starting at 0; unlike a primitive int it can later be set to null through the
	 * setter.
	 */
	@DataElement (dataType = DataType.INTEGER, label = "FICHLTH.benefitCount.label")
	private Integer benefitCount = 0;

	@DataElement (dataType = DataType.TEXT, label = "FICHLTH.benefitClassStatusCode.label")	
	private String benefitClassStatusCode = "";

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

	public String getBenefitClassType() {
		return benefitClassType;
	}

	public void setBenefitClassType(String benefitClassType) {
		this.benefitClassType = benefitClassType;
	}

	public String getBenefitClassTypeDesc() {
		return benefitClassTypeDesc;
	}

	public void setBenefitClassTypeDesc(String benefitClassTypeDesc) {
		this.benefitClassTypeDesc = benefitClassTypeDesc;
	}

	public BigDecimal getBenefitClassLimit() {
		return benefitClassLimit;
	}

	/**
	 * Stores the given reference as is, so passing null replaces the zero default and later
	 * callers of the getter receive null.
	 */
	public void setBenefitClassLimit(BigDecimal benefitClassLimit) {
		this.benefitClassLimit = benefitClassLimit;
	}

	public Integer getBenefitCount() {
		return benefitCount;
	}

	/**
	 * Accepts null as well, since the parameter is the boxed Integer type.
	 */
	public void setBenefitCount(Integer benefitCount) {
		this.benefitCount = benefitCount;
	}

	public String getBenefitClassStatusCode() {
		return benefitClassStatusCode;
	}

	public void setBenefitClassStatusCode(String benefitClassStatusCode) {
		this.benefitClassStatusCode = benefitClassStatusCode;
	}
	
	
}
