/* Stand-in for the vendor framework class com.firstapex.fic.utils.UtilsConstants: default values for transfer-object fields. */
package com.firstapex.fic.utils;

import java.math.BigDecimal;
import java.util.Date;

public class UtilsConstants {
	public static final BigDecimal ZERO_BIGDECIMAL = BigDecimal.ZERO;
	public static final BigDecimal EMPTY_ZERO = BigDecimal.ZERO;
	public static final BigDecimal HUNDRED = new BigDecimal(100);
	public static final char EMPTY_CHAR = ' ';
	public static final String EMPTY_STRING = "";
	public static final int ZERO_INT = 0;
	/** "No date" default of TO date fields (same as FICDateUtils.getEmptyDate()). */
	public static final Date DEFAULT_DATE = null;
}
