/*
 * Computes a member's age in whole years from a birth date.
 */
package com.renriza.nic.health.uw.util;

import com.firstapex.fic.utils.FICDateUtils;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Date;

/**
 * Health underwriting calculations.
 */
public class HealthCalculator {

	/** Age in completed years on the current date. */
	public static int computeAge(Date dateOfBirth) {
		ZoneId zone = ZoneId.systemDefault();
		LocalDate dob = new java.sql.Date(dateOfBirth.getTime()).toLocalDate();
		LocalDate today = FICDateUtils.getCurrentDate().toInstant().atZone(zone).toLocalDate();
		// Period.between counts only completed years and goes negative for a birth date after
		// today, which max clamps to 0.
		return Math.max(Period.between(dob, today).getYears(), 0);
	}
}
