/*
 * Carries one auth group's id, its current id, its description and a user id as a FrameWorkTO,
 * plus a paging start record number. Build it empty and fill it through the setters, or pass all
 * four strings to the four-argument constructor. The record number starts at 0 either way, because
 * neither constructor sets it.
 */
package com.renriza.nic.idm.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

/**
 * This is the VO which carries  auth group information. 
 * 
 */
public class AuthGroupVO extends FrameWorkTO {

	/* The auth group Id.
	 */
	String auth_group_id;
	
	/* The current auth group Id.
	 */
	String current_auth_group_id;
	
	/* The auth group description.
	 */
	String auth_group_desc;
	
	/* The user Id.
	 */
	String user_id;
	
	/**
	 * Tagged as a decimal data element but held as an int, so it can hold only whole numbers.
	 */
	@DataElement(dataType = DataType.DECIMAL)
	  private int currentStartRecordNo = 0;

	public AuthGroupVO() {
		
	}

	public AuthGroupVO(String auth_group_id, String current_auth_group_id, String auth_group_desc, String user_id) {
		this.auth_group_id = auth_group_id;
		this.current_auth_group_id = current_auth_group_id;
		this.auth_group_desc = auth_group_desc;
		this.user_id = user_id;
	}

	public String getAuth_group_id() {
		return auth_group_id;
	}

	public void setAuth_group_id(String auth_group_id) {
		this.auth_group_id = auth_group_id;
	}
	
	public String getCurrent_auth_group_id() {
		return current_auth_group_id;
	}

	public void setCurrent_auth_group_id(String current_auth_group_id) {
		this.current_auth_group_id = current_auth_group_id;
	}

	public String getAuth_group_desc() {
		return auth_group_desc;
	}

	public void setAuth_group_desc(String auth_group_desc) {
		this.auth_group_desc = auth_group_desc;
	}
	
	/**
	 * The key is the auth group id alone, so two objects with the same group id but different
	 * users share a key. The key is null until the id is set.
	 */
	public String getKey() {
		return auth_group_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public int getCurrentStartRecordNo() {
		return currentStartRecordNo;
	}

	public void setCurrentStartRecordNo(int currentStartRecordNo) {
		this.currentStartRecordNo = currentStartRecordNo;
	}

	
	
}
