/* Stand-in for the vendor framework class com.firstapex.fic.currency.FinanceAmount: a money amount (here only its prime amount, the
   member the data import export reads; the shared stand-ins hold the full currency-aware class, which replaces this one). */
package com.firstapex.fic.currency;

import java.io.Serializable;
import java.math.BigDecimal;

public class FinanceAmount implements Serializable {
	private static final long serialVersionUID = 1L;
	private BigDecimal primeAmount;

	public FinanceAmount() {
	}

	public FinanceAmount(BigDecimal primeAmount) {
		this.primeAmount = primeAmount;
	}

	public BigDecimal getPrimeAmount() {
		return primeAmount;
	}
}
