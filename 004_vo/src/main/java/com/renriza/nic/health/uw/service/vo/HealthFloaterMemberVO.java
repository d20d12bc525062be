/*
 * Holds one floater member's details (name, relation, birth and effective dates, age, ID number,
 * gender and card number) as plain properties on top of HealthMemberVO, with each field tagged
 * with a catalogue data type, length and label key. The only logic beyond storage is getKey, which
 * joins inherited plan and census values with the member name to identify the row.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;
import com.firstapex.fic.utils.FICDateUtils;

import java.util.Date;

@TypeElement(label = "FICHLTH.HealthFloaterMemberVO.label", parseSuperClass = true)
public class HealthFloaterMemberVO extends HealthMemberVO {

	/**
	 * Kept as an int, so it reads 0 until set; the catalogue length of 3 allows up to three
	 * digits.
	 */
	@DataElement(dataType = DataType.NUMBER, length = 3, label = "FICHLTH.floaterMemberSeqNo.label")
	private int floaterMemberSeqNo;

	/**
	 * Starts as an empty string rather than null, so getKey appends nothing for an unnamed member
	 * instead of the text "null" that string concatenation would produce.
	 */
	@DataElement(dataType = DataType.TEXT, length = 180, label = "FICHLTH.memberName.label")
	private String floaterMemberName = "";

	/**
	 * The reference attribute names floaterMemberRelationDesc, the field just below, pairing this
	 * PART code with its description. The code itself starts null, unlike the text fields that
	 * start empty.
	 */
	@DataElement(dataType = DataType.MISCCODE, length = 15, label = "FICHLTH.relationshipToPrimaryMember.label", type = "PART", reference = "floaterMemberRelationDesc")
	private String floaterMemberRelationCode;

	@DataElement(dataType = DataType.DESCRIPTION, label = "FICHLTH.floaterMemberRelationDesc.label")
	private String floaterMemberRelationDesc;

	/**
	 * Both dates start from FICDateUtils.getEmptyDate() rather than null. Age is its own int field
	 * and is not derived from the birth date anywhere in this class.
	 */
	@DataElement(dataType = DataType.DATE, label = "FICUW.dateOfBirth.label")
	private Date floaterMemberDOB = FICDateUtils.getEmptyDate();

	@DataElement(dataType = DataType.DATE, label = "FICHLTH.effectiveDate.label")
	private Date floaterMemberEffectiveDate = FICDateUtils.getEmptyDate();

	@DataElement(dataType = DataType.INTEGER, length = 3, label = "FICUW.Age.label")
	private int floaterMemberAge;

	@DataElement(dataType = DataType.TEXT, length = 30, label = "FICHLTH.IDNo.label")
	private String floaterMemberId = "";

	/**
	 * Same code-plus-description pairing as the relation, using code type SEX and pointing at
	 * floaterMemberGenderDesc.
	 */
	@DataElement(dataType = DataType.MISCCODE, length = 1, label = "FICHLTH.gender.label", type = "SEX", reference = "floaterMemberGenderDesc")
	private String floaterMemberGenderCode;

	@DataElement(dataType = DataType.DESCRIPTION, label = "FICHLTH.genderDesc.label")
	private String floaterMemberGenderDesc;

	@DataElement(dataType = DataType.TEXT, length = 30, label = "FICHLTH.CardNo.label")
	private String floaterMemberCardNo = "";

	public int getFloaterMemberSeqNo() {
		return floaterMemberSeqNo;
	}

	public void setFloaterMemberSeqNo(int floaterMemberSeqNo) {
		this.floaterMemberSeqNo = floaterMemberSeqNo;
	}

	public String getFloaterMemberName() {
		return floaterMemberName;
	}

	public void setFloaterMemberName(String floaterMemberName) {
		this.floaterMemberName = floaterMemberName;
	}

	public String getFloaterMemberRelationCode() {
		return floaterMemberRelationCode;
	}

	public void setFloaterMemberRelationCode(String floaterMemberRelationCode) {
		this.floaterMemberRelationCode = floaterMemberRelationCode;
	}

	public String getFloaterMemberRelationDesc() {
		return floaterMemberRelationDesc;
	}

	public void setFloaterMemberRelationDesc(String floaterMemberRelationDesc) {
		this.floaterMemberRelationDesc = floaterMemberRelationDesc;
	}

	public Date getFloaterMemberDOB() {
		return floaterMemberDOB;
	}

	public void setFloaterMemberDOB(Date floaterMemberDOB) {
		this.floaterMemberDOB = floaterMemberDOB;
	}

	public Date getFloaterMemberEffectiveDate() {
		return floaterMemberEffectiveDate;
	}

	public void setFloaterMemberEffectiveDate(Date floaterMemberEffectiveDate) {
		this.floaterMemberEffectiveDate = floaterMemberEffectiveDate;
	}

	public int getFloaterMemberAge() {
		return floaterMemberAge;
	}

	public void setFloaterMemberAge(int floaterMemberAge) {
		this.floaterMemberAge = floaterMemberAge;
	}

	public String getFloaterMemberId() {
		return floaterMemberId;
	}

	public void setFloaterMemberId(String floaterMemberId) {
		this.floaterMemberId = floaterMemberId;
	}

	public String getFloaterMemberGenderCode() {
		return floaterMemberGenderCode;
	}

	public void setFloaterMemberGenderCode(String floaterMemberGenderCode) {
		this.floaterMemberGenderCode = floaterMemberGenderCode;
	}

	public String getFloaterMemberGenderDesc() {
		return floaterMemberGenderDesc;
	}

	public void setFloaterMemberGenderDesc(String floaterMemberGenderDesc) {
		this.floaterMemberGenderDesc = floaterMemberGenderDesc;
	}

	public String getFloaterMemberCardNo() {
		return floaterMemberCardNo;
	}

	public void setFloaterMemberCardNo(String floaterMemberCardNo) {
		this.floaterMemberCardNo = floaterMemberCardNo;
	}

	/**
	 * Joins the inherited plan code, census number and census sequence number with this member's
	 * name, with no separator between them. For example, P1, C9, 2 and NAME give P1C92NAME.
	 * Members under the same plan and census row differ only by name here, so two members with the
	 * same name produce the same key.
	 */
	@Override
	public String getKey() {
		return getPlanCode() + getCensusNo() + getCensusSeqNo() + getFloaterMemberName();
	}

}
