/*
 * Describes one failed row of a member upload: its row number and name, the member's personal ID,
 * an error code and a description, on top of what ErrorVO holds. getKey joins three of these into
 * one string.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;
import com.firstapex.fic.common.vo.ErrorVO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
@TypeElement(label = "FICHLTH.memberUploadErrorVO.label", parseSuperClass = true)
public class MemberUploadErrorVO extends ErrorVO {
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.rowNumber.label")
	private String rowNumber;
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.errorDesc.label")
	private String errorDesc;
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.rowNumber.label")
	private String rowName;
	@DataElement(dataType = DataType.TEXT, length = 15, label = "FICHLTH.personalID.label")
	private String personalID = "";
	@DataElement(dataType = DataType.TEXT)
	private String errCode;

	public String getRowNumber() {
		return rowNumber;
	}

	public void setRowNumber(String rowNumber) {
		this.rowNumber = rowNumber;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	public String getRowName() {
		return rowName;
	}

	public void setRowName(String rowName) {
		this.rowName = rowName;
	}

	public String getPersonalID() {
		return personalID;
	}

	public void setPersonalID(String personalID) {
		this.personalID = personalID;
	}
	/**
	 * Joins rowNumber, rowName and personalID with no separator. Only personalID starts as an
	 * empty string, so rowNumber "4", an unset rowName and personalID "X" give "4nullX". errCode
	 * and errorDesc play no part.
	 */
	public String getKey() {
		return rowNumber + rowName + personalID;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
}
