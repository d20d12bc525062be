/*
 * Holds one event of a user's calendar: the owner, the event id, title, description, start, end
 * and an all-day marker. Start, end and allDay are kept as strings, so this bean neither parses
 * nor checks them and does not ensure that the start comes before the end.
 */
package com.renriza.nic.nep.widget.vo;

import java.io.Serializable;

/**
 * VO Class for an event of the user's calendar
 * 
 */
public class CalendarVO implements Serializable {

	private static final long serialVersionUID = 3345260717780470521L;

	String userId;
	String eventId;
	String title;
	String description;
	String start;
	String end;
	String allDay;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public String getAllDay() {
		return allDay;
	}

	public void setAllDay(String allDay) {
		this.allDay = allDay;
	}

}
