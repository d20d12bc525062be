/*
 * Pairs a user id with that user's shortcut details, held as one string whose layout this bean
 * neither parses nor checks; both fields read null until set.
 */
package com.renriza.nic.nep.widget.vo;

import java.io.Serializable;

/**
 * VO Class for the user's dashboard shortcuts
 * 
 */
public class ShortcutDetailsVO implements Serializable {

	private static final long serialVersionUID = -3172513871127001561L;

	String userId;
	String userShortcutDetails;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserShortcutDetails() {
		return userShortcutDetails;
	}

	public void setUserShortcutDetails(String userShortcutDetails) {
		this.userShortcutDetails = userShortcutDetails;
	}

}
