/*
 * Holds one proration row of a health policy: the item and section, the plan group and plan, the
 * ward type, and the copayment percentage and TPA fee amounts. Each field carries catalogue
 * metadata through DataElement. JAXB binds the fields directly. The row joins visitor walks
 * through accept, and getKey builds a lookup string from the plan code, plan sequence number and
 * ward type code.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;
import com.renriza.nic.health.uw.service.IPolicyObjectVisitor;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Field access means JAXB reads and writes the private fields themselves, so the setters below are
 * not called during XML binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@TypeElement(label = "FICHLTH.HealthProrationVO.label", parseSuperClass = true)
public class HealthProrationVO extends HealthPolicyKey {
	private static final long serialVersionUID = 2992631827954067096L;
	@DataElement(dataType = DataType.TEXT, length = 5, label = "FICHLTH.itemNo.label")
	private String itemNo = "";
	@DataElement(dataType = DataType.TEXT, length = 2, label = "FICHLTH.sectionNo.label")
	private String sectionNo = "";
	/**
	 * The reference attribute names planGroupName as this code's companion field; wardTypeCode
	 * pairs with wardTypeDesc the same way.
	 */
	@DataElement(dataType = DataType.MISCCODE, type = "STPG", length = 8, label = "FICHLTH.planGroupCode.label", reference = "planGroupName")
	private String planGroupCode = "";
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.planGroupName.label")
	private String planGroupName = "";
	@DataElement(dataType = DataType.TEXT, length = 8, label = "FICHLTH.planCode.label")
	private String planCode = "";
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.planName.label")
	private String planName = "";
	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.sequenceNo.label")
	private int planSequenceNo;
	@DataElement(dataType = DataType.MISCCODE, type = "HWTC", length = 8, label = "FICHLTH.wardTypeCode.label", reference = "wardTypeDesc")
	private String wardTypeCode = "";
	@DataElement(dataType = DataType.DESCRIPTION, length = 90)
	private String wardTypeDesc = "";
	/**
	 * Both amounts start at BigDecimal.ZERO, so a new row never returns null from their getters
	 * unless a setter is given null.
	 */
	@DataElement(length = 21, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.copaymentPerc.label")
	private BigDecimal copaymentPerc = BigDecimal.ZERO;
	@DataElement(length = 21, precision = 6, dataType = DataType.AMOUNT, label = "FICHLTH.TPAFees.label")
	private BigDecimal tpaFee = BigDecimal.ZERO;
	/**
	 * prorationSeqNo is left out of getKey, so two rows that differ only here produce the same
	 * key.
	 */
	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.prorationSeqNo.label")
	private int prorationSeqNo;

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

	public BigDecimal getCopaymentPerc() {
		return copaymentPerc;
	}

	public void setCopaymentPerc(BigDecimal copaymentPerc) {
		this.copaymentPerc = copaymentPerc;
	}

	public int getPlanSequenceNo() {
		return planSequenceNo;
	}

	public void setPlanSequenceNo(int planSequenceNo) {
		this.planSequenceNo = planSequenceNo;
	}

	/**
	 * Concatenates the three parts with no separator, turning the int into its decimal text:
	 * planCode "A", planSequenceNo 2 and wardTypeCode "B" give "A2B". An untouched row gives "0",
	 * because the strings start empty, while a string set to null adds the text "null".
	 */
	public String getKey() {
		return planCode + planSequenceNo + wardTypeCode;
	}

	/**
	 * Passes this row to visitor.visit and then returns this same instance, so the result is
	 * always the object accept was called on.
	 */
	@Override
	public HealthPolicyKey accept(IPolicyObjectVisitor visitor) {
		visitor.visit(this);
		return this;
	}

	public BigDecimal getTpaFee() {
		return tpaFee;
	}

	public void setTpaFee(BigDecimal tpaFee) {
		this.tpaFee = tpaFee;
	}

	public int getProrationSeqNo() {
		return prorationSeqNo;
	}

	public void setProrationSeqNo(int prorationSeqNo) {
		this.prorationSeqNo = prorationSeqNo;
	}
}
