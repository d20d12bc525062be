package com.renriza.nic.nep.widget.vo;

import java.io.Serializable;

public class TaskFilterVO implements Serializable {

	private static final long serialVersionUID = -7747841986676390990L;

	/**
	 * The int offsets default to 0 and can never be null. taskAssignedTo defaults to null, so
	 * callers need to handle the case where it was never set.
	 */
	int upcomingOffset;
	int overdueOffset;
	String taskAssignedTo;

	/**
	 * @return the taskAssignedTo
	 */
	public String getTaskAssignedTo() {
		return taskAssignedTo;
	}

	/**
	 * @param taskAssignedTo
	 *            the taskAssignedTo to set
	 */
	public void setTaskAssignedTo(String taskAssignedTo) {
		this.taskAssignedTo = taskAssignedTo;
	}

	/**
	 * @return the upcomingOffset
	 */
	public int getUpcomingOffset() {
		return upcomingOffset;
	}

	/**
	 * @param upcomingOffset
	 *            the upcomingOffset to set
	 */
	public void setUpcomingOffset(int upcomingOffset) {
		this.upcomingOffset = upcomingOffset;
	}

	/**
	 * @return the overdueOffset
	 */
	public int getOverdueOffset() {
		return overdueOffset;
	}

	/**
	 * @param overdueOffset
	 *            the overdueOffset to set
	 */
	public void setOverdueOffset(int overdueOffset) {
		this.overdueOffset = overdueOffset;
	}

}
