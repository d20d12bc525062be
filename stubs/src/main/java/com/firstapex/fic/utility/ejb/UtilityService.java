/* Stand-in for the vendor utility service com.firstapex.fic.utility.ejb.UtilityService (Spring bean FICUtilityBean of
   applicationContext-utils-web.xml): the holiday calendar of a language, read from table FIC_HOLIDAY. */
package com.firstapex.fic.utility.ejb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.utility.vo.FICCalendarVO;
import com.firstapex.fic.utility.vo.FICHolidaysVO;
import com.firstapex.fic.utils.dao.orm.NICSqlSessionFactory;

public class UtilityService {

	/** The holidays of the language (and those for every language, ALL), by date. */
	public FICCalendarVO lookUpLocaleSpecficCalendar(APXCTXT ctx, String languageCode) {
		List<FICHolidaysVO> holidays = new ArrayList<>();
		try (Connection con = NICSqlSessionFactory.getDataSource().getConnection();
				PreparedStatement ps = con.prepareStatement(
						"SELECT HOLIDAY_DATE, DESCRIPTION FROM FIC_HOLIDAY WHERE LANGUAGE_CD IN (?, 'ALL') ORDER BY HOLIDAY_DATE")) {
			ps.setString(1, languageCode);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					FICHolidaysVO h = new FICHolidaysVO();
					h.setHolidayDate(new java.util.Date(rs.getDate(1).getTime()));
					h.setDescription(rs.getString(2));
					holidays.add(h);
				}
			}
		} catch (SQLException e) {
			throw new FASystemException("E_HOLIDAYS", "Holiday calendar not readable: " + e.getMessage(), e);
		}
		FICCalendarVO calendar = new FICCalendarVO();
		calendar.setLanguageCode(languageCode);
		calendar.setHolidays(holidays);
		return calendar;
	}
}
