/* Stand-in for the reinsurance module class com.firstapex.fic.ri.util.FinanceUtil: builds a FinanceAmount. */
package com.firstapex.fic.ri.util;

import java.math.BigDecimal;

import com.firstapex.fic.currency.FinanceAmount;

public class FinanceUtil {
	/** amount in currency at rate (base = amount x rate). */
	public static FinanceAmount createFinanceAmount(BigDecimal amount, String currency, BigDecimal rate) {
		return new FinanceAmount(currency, rate, amount);
	}
}
