/* Stand-in for the vendor class com.firstapex.fic.utility.vo.FICHolidaysVO: one holiday of a calendar. */
package com.firstapex.fic.utility.vo;

import java.io.Serializable;
import java.util.Date;

public class FICHolidaysVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private Date holidayDate;
	private String description;

	public Date getHolidayDate() { return holidayDate; }
	public void setHolidayDate(Date holidayDate) { this.holidayDate = holidayDate; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
}
