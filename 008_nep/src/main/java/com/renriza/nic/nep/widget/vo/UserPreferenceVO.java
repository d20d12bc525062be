/*
 * Keeps one preference string of a user for one source. The preference is stored as given; this
 * bean neither parses it nor ensures there is only one entry per user and source.
 */
package com.renriza.nic.nep.widget.vo;

import java.io.Serializable;

/**
 * VO Class for a user preference of a source (screen or widget)
 * 
 */
public class UserPreferenceVO implements Serializable {

	private static final long serialVersionUID = 5803961342178920117L;

	String userId;
	String source;
	String preference;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getPreference() {
		return preference;
	}

	public void setPreference(String preference) {
		this.preference = preference;
	}

}
