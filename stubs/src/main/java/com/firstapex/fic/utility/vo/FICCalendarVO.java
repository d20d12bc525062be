/* Stand-in for the vendor class com.firstapex.fic.utility.vo.FICCalendarVO: a language's holiday calendar. */
package com.firstapex.fic.utility.vo;

import java.io.Serializable;
import java.util.Collection;

public class FICCalendarVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String languageCode;
	private Collection holidays;

	public String getLanguageCode() { return languageCode; }
	public void setLanguageCode(String languageCode) { this.languageCode = languageCode; }
	public Collection getHolidays() { return holidays; }
	public void setHolidays(Collection holidays) { this.holidays = holidays; }
}
