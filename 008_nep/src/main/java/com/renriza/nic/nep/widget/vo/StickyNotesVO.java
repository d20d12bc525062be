package com.renriza.nic.nep.widget.vo;

import java.io.Serializable;

/**
 * VO Class for the sticky notes dashboard
 * 
 */
public class StickyNotesVO implements Serializable {

	private static final long serialVersionUID = 2429171978546557641L;

	/**
	 * Fields are package-private and start as null. The JSON is kept as one string per user and is
	 * neither parsed nor checked here.
	 */
	String userId;
	String stickyNotesDashboardJSON;

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return the stickyNotesDashboardJSON
	 */
	public String getStickyNotesDashboardJSON() {
		return stickyNotesDashboardJSON;
	}

	/**
	 * @param stickyNotesDashboardJSON
	 *            the stickyNotesDashboardJSON to set
	 */
	public void setStickyNotesDashboardJSON(String stickyNotesDashboardJSON) {
		this.stickyNotesDashboardJSON = stickyNotesDashboardJSON;
	}

}
