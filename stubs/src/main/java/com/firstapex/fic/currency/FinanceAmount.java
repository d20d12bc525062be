/* Stand-in for the vendor framework class com.firstapex.fic.currency.FinanceAmount: a money amount in its prime (transaction)
   currency and in the base (home) currency, base = prime x exchange rate (1 prime unit = rate home units) rounded to the home
   currency's precision, unless the base was set explicitly (setBaseAmount, setIsBaseOverwritten(true)).
   Currencies, precisions, the home currency (HOME_FLAG 'Y') and dated rates come from the H2 tables FIC_CURRENCY and
   FIC_EXCHANGE_RATE (sql/shared-schema.sql), read once per JVM.
   add/subtract change this amount and return it (callers discard the result and clone before adding); negate, absolute,
   multiply and convert return a new amount.
   Text form (JSON, toString/valueOf): "<currency> <prime amount>", e.g. "USD 1234.50"; valueOf also takes a bare number as an
   amount in the home currency; the rate is the currency's current rate. */
package com.firstapex.fic.currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.utils.dao.orm.NICSqlSessionFactory;

public class FinanceAmount implements Serializable, Comparable<FinanceAmount>, Cloneable {
	private static final long serialVersionUID = 1L;
	private static Map<String, Integer> precisions;
	private static Map<String, TreeMap<Date, BigDecimal>> rates;
	private static String home;

	/** Code of the home (base) currency: FIC_CURRENCY row with HOME_FLAG 'Y'; null when none is set up. */
	public static final String HOME_CURRENCY = home();

	private String primeCurrency = HOME_CURRENCY;
	private BigDecimal primeAmount = BigDecimal.ZERO;
	private BigDecimal baseAmount = BigDecimal.ZERO;
	private BigDecimal exchangeRate = BigDecimal.ONE;
	private boolean isBaseOverwritten;

	/** Zero in the home currency at rate 1. */
	public FinanceAmount() {
	}

	/** amount in the home currency at rate 1. */
	public FinanceAmount(BigDecimal amount) {
		setPrimeAmount(amount);
	}

	/** primeAmount in currency at exchangeRate. */
	public FinanceAmount(String currency, BigDecimal exchangeRate, BigDecimal primeAmount) {
		this.primeCurrency = currency;
		this.exchangeRate = exchangeRate;
		setPrimeAmount(primeAmount);
	}

	/** amount (text) in currency at exchangeRate, prime rounded to precision places, base to the home precision, both with roundingMode (BigDecimal.ROUND_*). */
	public FinanceAmount(String currency, BigDecimal exchangeRate, String amount, int roundingMode, int precision) {
		this.primeCurrency = currency;
		this.exchangeRate = exchangeRate;
		this.primeAmount = new BigDecimal(amount.trim()).setScale(precision, RoundingMode.valueOf(roundingMode));
		this.baseAmount = primeAmount.multiply(exchangeRate).setScale(homePrecision(), RoundingMode.valueOf(roundingMode));
	}

	/** Zero in the home currency at rate 1. */
	public static FinanceAmount getZeroFinanceAmount() {
		return new FinanceAmount();
	}

	/** Zero in currency (null: home currency) at its current rate. */
	public static FinanceAmount getZeroFinanceAmount(String currency) {
		if (currency == null || currency.equals(HOME_CURRENCY)) {
			return new FinanceAmount();
		}
		return new FinanceAmount(currency, rateOf(currency, new Date()), BigDecimal.ZERO);
	}

	/** Rate of currency today (home units per currency unit); null when the currency has no rate. */
	public static BigDecimal getExchangeRateForCurrency(String currency) {
		return getExchangeRateForCurrencyAsOf(currency, new Date());
	}

	/** Rate of currency in force on date (latest EFFECTIVE_DATE not after it); null when there is none. */
	public static BigDecimal getExchangeRateForCurrencyAsOf(String currency, Date date) {
		load();
		TreeMap<Date, BigDecimal> byDate = rates.get(currency);
		Map.Entry<Date, BigDecimal> e = byDate == null || date == null ? null : byDate.floorEntry(date);
		return e == null ? null : e.getValue();
	}

	/** Decimal places of currency; FASystemException when it is not set up. */
	public static int getPrecisionForCurrency(String currency) {
		load();
		Integer p = precisions.get(currency);
		if (p == null) {
			throw new FASystemException("E_CURRENCY", "Currency " + currency + " is not set up");
		}
		return p;
	}

	/** The amount in text form "USD 1234.50" or a bare number (home currency). */
	public static FinanceAmount valueOf(String text) {
		String[] p = text.trim().split("\\s+");
		String currency = p.length > 1 ? p[0] : HOME_CURRENCY;
		return new FinanceAmount(currency, rateOf(currency, new Date()), new BigDecimal(p[p.length - 1]));
	}

	@Override
	public String toString() {
		return primeCurrency + " " + (primeAmount == null ? "0" : primeAmount.toPlainString());
	}

	/** Adds other to this amount (prime in this currency, base summed) and returns this. */
	public FinanceAmount add(FinanceAmount other) {
		return sum(other, BigDecimal.ONE);
	}

	/** Subtracts other from this amount and returns this. */
	public FinanceAmount subtract(FinanceAmount other) {
		return sum(other, BigDecimal.ONE.negate());
	}

	private FinanceAmount sum(FinanceAmount other, BigDecimal sign) {
		if (other == null) {
			return this;
		}
		BigDecimal prime = primeCurrency != null && primeCurrency.equals(other.primeCurrency) ? nz(other.primeAmount)
				: nz(other.baseAmount).divide(exchangeRate, scale(nz(primeAmount), nz(other.primeAmount)), RoundingMode.HALF_UP);
		primeAmount = nz(primeAmount).add(prime.multiply(sign));
		baseAmount = nz(baseAmount).add(nz(other.baseAmount).multiply(sign));
		return this;
	}

	public FinanceAmount negate() {
		return copy(nz(primeAmount).negate(), nz(baseAmount).negate());
	}

	public FinanceAmount absolute() {
		return copy(nz(primeAmount).abs(), nz(baseAmount).abs());
	}

	public FinanceAmount multiply(BigDecimal factor) {
		return copy(nz(primeAmount).multiply(factor), nz(baseAmount).multiply(factor).setScale(homePrecision(), RoundingMode.HALF_UP));
	}

	/** The same base amount expressed in currency at rate: prime = base / rate, rounded to the currency's precision. */
	public FinanceAmount convert(String currency, BigDecimal rate) {
		FinanceAmount c = copy(nz(baseAmount).divide(rate, getPrecisionForCurrency(currency), RoundingMode.HALF_UP), nz(baseAmount));
		c.primeCurrency = currency;
		c.exchangeRate = rate;
		return c;
	}

	/** Compares the base amounts. */
	@Override
	public int compareTo(FinanceAmount other) {
		return nz(baseAmount).compareTo(other == null ? BigDecimal.ZERO : nz(other.baseAmount));
	}

	@Override
	public FinanceAmount clone() {
		try {
			return (FinanceAmount) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getPrimeCurrency() {
		return primeCurrency;
	}

	public void setPrimeCurrency(String primeCurrency) {
		this.primeCurrency = primeCurrency;
	}

	public BigDecimal getPrimeAmount() {
		return primeAmount;
	}

	/** Sets the prime amount; the base follows (prime x rate) unless it was overwritten. */
	public void setPrimeAmount(BigDecimal primeAmount) {
		this.primeAmount = primeAmount;
		derive();
	}

	public BigDecimal getBaseAmount() {
		return baseAmount;
	}

	/** Sets the base amount explicitly: from now on it no longer follows prime and rate. */
	public void setBaseAmount(BigDecimal baseAmount) {
		this.baseAmount = baseAmount;
		this.isBaseOverwritten = true;
	}

	/** Sets the rate; the base follows unless it was overwritten. */
	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
		derive();
	}

	public void setIsBaseOverwritten(boolean isBaseOverwritten) {
		this.isBaseOverwritten = isBaseOverwritten;
	}

	private void derive() {
		if (!isBaseOverwritten) {
			baseAmount = primeAmount == null || exchangeRate == null ? null
					: primeAmount.multiply(exchangeRate).setScale(homePrecision(), RoundingMode.HALF_UP);
		}
	}

	private FinanceAmount copy(BigDecimal prime, BigDecimal base) {
		FinanceAmount c = clone();
		c.primeAmount = prime;
		c.baseAmount = base;
		return c;
	}

	private static BigDecimal nz(BigDecimal v) {
		return v == null ? BigDecimal.ZERO : v;
	}

	private static int scale(BigDecimal a, BigDecimal b) {
		return Math.max(2, Math.max(a.scale(), b.scale()));
	}

	private static int homePrecision() {
		load();
		Integer p = precisions.get(HOME_CURRENCY);
		return p == null ? 2 : p;
	}

	private static BigDecimal rateOf(String currency, Date date) {
		BigDecimal r = getExchangeRateForCurrencyAsOf(currency, date);
		if (r == null) {
			throw new FASystemException("E_CURRENCY", "No exchange rate for currency " + currency);
		}
		return r;
	}

	private static String home() {
		load();
		return home;
	}

	/** Reads FIC_CURRENCY and FIC_EXCHANGE_RATE once. */
	private static synchronized void load() {
		if (precisions != null) {
			return;
		}
		Map<String, Integer> p = new HashMap<>();
		Map<String, TreeMap<Date, BigDecimal>> r = new HashMap<>();
		try (Connection con = NICSqlSessionFactory.getDataSource().getConnection(); Statement st = con.createStatement()) {
			try (ResultSet rs = st.executeQuery("SELECT CURRENCY_CD, PRECISION, HOME_FLAG FROM FIC_CURRENCY")) {
				while (rs.next()) {
					p.put(rs.getString(1), rs.getInt(2));
					if ("Y".equals(rs.getString(3))) {
						home = rs.getString(1);
					}
				}
			}
			try (ResultSet rs = st.executeQuery("SELECT CURRENCY_CD, EFFECTIVE_DATE, RATE FROM FIC_EXCHANGE_RATE")) {
				while (rs.next()) {
					r.computeIfAbsent(rs.getString(1), k -> new TreeMap<>()).put(new Date(rs.getDate(2).getTime()), rs.getBigDecimal(3));
				}
			}
		} catch (SQLException e) {
			throw new FASystemException("E_CURRENCY", "Currency tables not readable: " + e.getMessage(), e);
		}
		rates = r;
		precisions = p;
	}
}
