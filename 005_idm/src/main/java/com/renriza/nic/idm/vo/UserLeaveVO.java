package com.renriza.nic.idm.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.util.Date;

/**
 * This is the VO which carries one leave (absence) period of a user.
 * 
 */
@TypeElement(label = "IDM.UserLeaveVO.label", parseSuperClass = true)
public class UserLeaveVO extends FrameWorkTO {

	/**
	 * user_id
	 */
	@DataElement(dataType = DataType.TEXT, label = "IdM_userid.label")
	private String userId;

	/**
	 * first day of the leave
	 */
	@DataElement(dataType = DataType.DATE, label = "IDM.fromDate.label")
	private Date fromDate;

	/**
	 * last day of the leave
	 */
	@DataElement(dataType = DataType.DATE, label = "IDM.toDate.label")
	private Date toDate;

	/**
	 * first day of the leave, as text in the user's date pattern
	 */
	@DataElement(dataType = DataType.TEXT, label = "IDM.fromDate.label")
	private String strFromDate;

	/**
	 * last day of the leave, as text in the user's date pattern
	 */
	@DataElement(dataType = DataType.TEXT, label = "IDM.toDate.label")
	private String strToDate;

	/**
	 * Current start record no of the view.
	 */
	@DataElement(dataType = DataType.DECIMAL)
	private int currentStartRecordNo = 0;

	public String getKey() {
		return userId + fromDate + toDate;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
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

	public String getStrFromDate() {
		return strFromDate;
	}

	public void setStrFromDate(String strFromDate) {
		this.strFromDate = strFromDate;
	}

	public String getStrToDate() {
		return strToDate;
	}

	public void setStrToDate(String strToDate) {
		this.strToDate = strToDate;
	}

	public int getCurrentStartRecordNo() {
		return currentStartRecordNo;
	}

	public void setCurrentStartRecordNo(int currentStartRecordNo) {
		this.currentStartRecordNo = currentStartRecordNo;
	}

}
