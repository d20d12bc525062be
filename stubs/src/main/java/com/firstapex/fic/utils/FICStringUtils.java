/* Stand-in for the vendor framework class com.firstapex.fic.utils.FICStringUtils: static string checks and padding. */
package com.firstapex.fic.utils;

public class FICStringUtils {

	/** True for null, "" or blanks only. */
	public static boolean isNullOrEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}

	public static boolean isNotEmpty(String value) {
		return !isNullOrEmpty(value);
	}

	/** Pads value with padChar up to length, on the left when leftPad, else on the right (never truncates). */
	public static String padString(String value, int length, char padChar, boolean leftPad) {
		StringBuilder sb = new StringBuilder(value == null ? "" : value);
		while (sb.length() < length) {
			if (leftPad) {
				sb.insert(0, padChar);
			} else {
				sb.append(padChar);
			}
		}
		return sb.toString();
	}
}
