/*
 * Carries one user group's settings on top of FrameWorkTO: its identifier, description, country,
 * language, menu, paging start and a business-time window. getKey returns user_group_id, so the
 * group identifier serves as the object's key. Most setters store their argument unchanged.
 * Setting the country, however, also overwrites the country description with the same value, so
 * the description must be set after the country to keep a separate text.
 */
package com.renriza.nic.idm.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

public class UserGroupVO extends FrameWorkTO {
	/* User Group Id */
	private String user_group_id;
	/* Current User Group Id */
	private String current_user_group_id;
	/* User Group Description */
	private String user_group_desc;
	/* Applicable Country for the User Group */
	private String user_group_country;
	/* Applicable Country Description for the User Group */
	private String user_group_country_desc;
	/* Applicable language for the User Group */
	private String user_group_language;

	/* Applicable  language description for the User Group */
	private String user_group_languageDesc;
   /* user_group_menu */
	private String user_group_menu;
	
	/**
	 * Current start record no of the view.
	 */
	@DataElement(dataType=DataType.DECIMAL)
	private int currentStartRecordNo=0;
	
	/**
	 * Reads "N" until it is set; the start and end fields below stay null by default.
	 */
	private String userGroupBizTimeFlg = "N";
	
	/**
	 * Kept as a raw string; this class checks neither the time format nor that start comes before
	 * end.
	 */
	private String userGroupBizTimeStart;
	
	private String userGroupBizTimeEnd;
	
	/**
	 * Returns null when user_group_id has not been set.
	 */
	public String getKey()
	{
		return user_group_id;
	}
	public String getUser_group_id() {
		return user_group_id;
	}
	public void setUser_group_id(String user_group_id) {
		this.user_group_id = user_group_id;
	}
	/**
	 * Independent of user_group_id: neither setter updates the other, and getKey uses only
	 * user_group_id.
	 */
	public String getCurrent_user_group_id() {
		return current_user_group_id;
	}
	public void setCurrent_user_group_id(String current_user_group_id) {
		this.current_user_group_id = current_user_group_id;
	}
	public String getUser_group_desc() {
		return user_group_desc;
	}
	public void setUser_group_desc(String user_group_desc) {
		this.user_group_desc = user_group_desc;
	}
	
	public String getUser_group_country() {
		return user_group_country;
	}
	public void setUser_group_country(String user_group_country) {
		this.user_group_country = user_group_country;
		// Overwrites any description set earlier. For example,
		// setUser_group_country_desc("Singapore") followed by setUser_group_country("SG") leaves
		// both fields holding "SG".
		this.user_group_country_desc = user_group_country;
	}
	public String getUser_group_country_desc() {
		return user_group_country_desc;
	}
	public void setUser_group_country_desc(String user_group_country_desc) {
		this.user_group_country_desc = user_group_country_desc;
	}
	public String getUser_group_language() {
		return user_group_language;
	}
	public void setUser_group_language(String user_group_language) {
		this.user_group_language = user_group_language;
	}
	public String getUser_group_languageDesc() {
		return user_group_languageDesc;
	}
	public void setUser_group_languageDesc(String user_group_languageDesc) {
		this.user_group_languageDesc = user_group_languageDesc;
	}
	public String getUser_group_menu() {
		return user_group_menu;
	}
	public void setUser_group_menu(String user_group_menu) {
		this.user_group_menu = user_group_menu;
	}
	
	/**
	 * Starts at 0 from its initializer; the DataElement annotation tags it as DECIMAL, while the
	 * Java type stays int.
	 */
	public int getCurrentStartRecordNo() {
		return currentStartRecordNo;
	}
	public void setCurrentStartRecordNo(int currentStartRecordNo) {
		this.currentStartRecordNo = currentStartRecordNo;
	}

	public String getUserGroupBizTimeFlg() {
		return userGroupBizTimeFlg;
	}

	public void setUserGroupBizTimeFlg(String userGroupBizTimeFlg) {
		this.userGroupBizTimeFlg = userGroupBizTimeFlg;
	}

	public String getUserGroupBizTimeStart() {
		return userGroupBizTimeStart;
	}

	public void setUserGroupBizTimeStart(String userGroupBizTimeStart) {
		this.userGroupBizTimeStart = userGroupBizTimeStart;
	}

	public String getUserGroupBizTimeEnd() {
		return userGroupBizTimeEnd;
	}

	public void setUserGroupBizTimeEnd(String userGroupBizTimeEnd) {
		this.userGroupBizTimeEnd = userGroupBizTimeEnd;
	}
	
}
