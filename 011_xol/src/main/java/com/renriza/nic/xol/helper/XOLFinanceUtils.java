package com.renriza.nic.xol.helper;

import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.UtilsConstants;

import java.math.BigDecimal;

public class XOLFinanceUtils {
	/**
	 * @param transactionValue - Transaction Value
	 * @param totalValue - Total Value 
	 * @return Percentage of transaction value against total value
	 * @throws FASystemException
	 */
	public static BigDecimal computeSharePercent(BigDecimal transactionValue, BigDecimal totalValue) throws FASystemException {
		try {
		BigDecimal sharePercent = UtilsConstants.EMPTY_ZERO;

		// A zero total would make divide throw. A zero transaction value returns EMPTY_ZERO
		// without dividing. A null argument throws here and reaches the caller as
		// FASystemException.
		if(totalValue.compareTo(UtilsConstants.EMPTY_ZERO) == 0 || 
				   transactionValue.compareTo(UtilsConstants.EMPTY_ZERO) == 0) {
			return UtilsConstants.EMPTY_ZERO;
		}
		
		// The ratio is rounded half-even to 7 decimals before scaling. For example, 1 over 3 gives
		// 0.3333333, so the percent keeps only that precision.
		sharePercent = transactionValue.divide(totalValue, 7, BigDecimal.ROUND_HALF_EVEN);
		
		sharePercent = sharePercent.multiply(UtilsConstants.HUNDRED);
		
		return sharePercent;
		} catch(Exception e) {
	    	throw new FASystemException("Failed to Calculate Share Percent::", e.getMessage());
	    }
	}
	/**
	 * @param currencyCode - Currency Code
	 * @param amount - Amount to be converted to base currency
	 * @param exchangeRate - Exchange Rate to be used
	 * @return BigDecimal - Amount converted to base currency
	 */
	public static BigDecimal getBaseAmount(String currencyCode,BigDecimal amount,BigDecimal exchangeRate) {
    	// This instance is replaced in both branches.
    	FinanceAmount financeAmount = new FinanceAmount();
	    // A null currencyCode throws here and is not caught.
	    if (currencyCode.equals(getBaseCurrencyCode())) {
	    	int precision = FinanceAmount.getPrecisionForCurrency(currencyCode);
	    	// For the base currency the amount is passed as a string, together with 4 and the
	    	// currency's own precision. Other currencies use the three-argument form.
	    	financeAmount = new FinanceAmount(currencyCode,exchangeRate,amount.toString(),4,precision);
	    }else{
	    	financeAmount = new FinanceAmount(currencyCode,exchangeRate,amount);
	    }
    	return financeAmount.getBaseAmount();
    }
	
	public static String getBaseCurrencyCode() {
		return FinanceAmount.HOME_CURRENCY;
	}
}
