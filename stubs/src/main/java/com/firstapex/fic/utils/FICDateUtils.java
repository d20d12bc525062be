/* Stand-in for the vendor framework class com.firstapex.fic.utils.FICDateUtils: date helpers; text dates use the product date pattern (UtilsProxy.getDatePattern()) and times the time pattern. */
package com.firstapex.fic.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

import com.firstapex.aic.common.exception.FASystemException;

public class FICDateUtils {
	/** Julian day number of 1970-01-01 (Progress 4GL dates count days on the Julian day scale). */
	private static final long JULIAN_EPOCH = 2440588L;

	public static Date getCurrentDate() {
		return new Date();
	}

	/** The "no date" value used as field default: null. */
	public static Date getEmptyDate() {
		return null;
	}

	public static String getCurrentDateAsString() {
		return formatDateToString(new Date());
	}

	public static String getCurrentTime() {
		return new SimpleDateFormat(UtilsProxy.getTimePattern()).format(new Date());
	}

	/** Date in the product date pattern; "" for null. */
	public static String formatDateToString(Date date) {
		return formatDateToString(date, UtilsProxy.getDatePattern());
	}

	public static String formatDateToString(Date date, String pattern) {
		return date == null ? "" : new SimpleDateFormat(pattern).format(date);
	}

	/** Same as formatDateToString(date): the date part only, "" for null. */
	public static String dateToString(Date date) {
		return formatDateToString(date);
	}

	/** Parses a date in the product date pattern; null for an empty string. */
	public static Date getUtilDate(String date) {
		if (FICStringUtils.isNullOrEmpty(date)) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(UtilsProxy.getDatePattern());
		format.setLenient(false);
		try {
			return format.parse(date.trim());
		} catch (ParseException e) {
			throw new FASystemException("E_FICUTILS_DATE", "Invalid date '" + date + "', expected " + format.toPattern(), e);
		}
	}

	/**
	 * Calendar for a date text (product date pattern) and a time text "HH:mm[:ss]"; an empty time means midnight. Null for an
	 * empty date.
	 */
	public static Calendar getDateTime(String date, String time) {
		Date day = getUtilDate(date);
		if (day == null) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(day);
		if (FICStringUtils.isNotEmpty(time)) {
			String[] parts = time.trim().split(":");
			try {
				cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
				cal.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
				cal.set(Calendar.SECOND, parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 0);
			} catch (NumberFormatException e) {
				throw new FASystemException("E_FICUTILS_TIME", "Invalid time '" + time + "'", e);
			}
		}
		return cal;
	}

	/** date (product pattern) plus a number of days, in the product pattern. */
	public static String addDaysToDate(String date, String days) {
		Calendar cal = getDateTime(date, "");
		if (cal == null) {
			return null;
		}
		cal.add(Calendar.DATE, Integer.parseInt(days.trim()));
		return formatDateToString(cal.getTime());
	}

	/** Calendar days from 'from' to 'to' (negative when 'to' is earlier). */
	public static long getDaysBetween(Date from, Date to) {
		return ChronoUnit.DAYS.between(toLocal(from), toLocal(to));
	}

	/** Day number on the Julian day scale used by Progress dates (comparable as int). */
	public static int javaToPro(Date date) {
		return (int) (toLocal(date).toEpochDay() + JULIAN_EPOCH);
	}

	private static LocalDate toLocal(Date date) {
		return java.time.Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
	}
}
