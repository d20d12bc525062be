/*
 * Holds one announcement addressed to a user group: its id, the user it belongs to, the title, the
 * message text and the start and end dates it covers. Nothing here checks that startDate comes
 * before endDate or that either is set. Both date setters store the Date object passed in rather
 * than a copy, so later changes to that object show through.
 */
package com.renriza.nic.nep.widget.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * VO Class for an announcement to a user group
 * 
 */
public class AnnouncementVO implements Serializable {

	private static final long serialVersionUID = -6930409962353004471L;

	String announcementId;
	String userId;
	String userGroup;
	String title;
	String message;
	Date startDate;
	Date endDate;

	public String getAnnouncementId() {
		return announcementId;
	}

	public void setAnnouncementId(String announcementId) {
		this.announcementId = announcementId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(String userGroup) {
		this.userGroup = userGroup;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

}
