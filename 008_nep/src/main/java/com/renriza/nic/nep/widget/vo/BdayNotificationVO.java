package com.renriza.nic.nep.widget.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * VO Class for the birthday notification dashboard
 * 
 */
public class BdayNotificationVO implements Serializable {

	/**
	 * Serialized form is tied to this id; changing the fields without changing it can break
	 * reading older serialized copies.
	 */
	private static final long serialVersionUID = 1996177720855824820L;

	/**
	 * Fields are package-private, so classes in this package can set them without the setters.
	 */
	String userId;
	String bdayDashBoardJSON;
	Date extractionDate;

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
	 * @return the extractionDate
	 */
	public Date getExtractionDate() {
		// Returns the stored Date itself, so a caller who changes it changes this object too.
		return extractionDate;
	}

	/**
	 * @param extractionDate
	 *            the extractionDate to set
	 */
	public void setExtractionDate(Date extractionDate) {
		this.extractionDate = extractionDate;
	}

	/**
	 * @return the bdayDashBoardJSON
	 */
	public String getBdayDashBoardJSON() {
		return bdayDashBoardJSON;
	}

	/**
	 * @param bdayDashBoardJSON
	 *            the bdayDashBoardJSON to set
	 */
	public void setBdayDashBoardJSON(String bdayDashBoardJSON) {
		this.bdayDashBoardJSON = bdayDashBoardJSON;
	}
}
