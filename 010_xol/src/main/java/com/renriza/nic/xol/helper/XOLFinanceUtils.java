/*
 * Static helpers for money arithmetic: one works out what percentage one amount is of a total, and
 * the other converts an amount into the installation currency through FinanceAmount. Both are
 * stateless, so they can be called in any order from anywhere.
 */
package com.renriza.nic.xol.helper;

import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.UtilsConstants;

import java.math.BigDecimal;

public class XOLFinanceUtils 
{
		public static BigDecimal computeSharePercent(BigDecimal transactionValue, BigDecimal totalValue) throws FASystemException
		{
			BigDecimal sharePercent = UtilsConstants.EMPTY_ZERO;
			try
			{	
				// If either value compares equal to EMPTY_ZERO, the method returns at once, so it
				// never divides by a zero total. A null argument throws inside the try block and
				// is rethrown as FASystemException. For example, 25 over 200 divides to 0.1250000
				// at seven decimal places with half-even rounding, then multiplies by HUNDRED to
				// give 12.5.
				if(totalValue.compareTo(UtilsConstants.EMPTY_ZERO) == 0 
						|| transactionValue.compareTo(UtilsConstants.EMPTY_ZERO) == 0)
					return UtilsConstants.EMPTY_ZERO;
				sharePercent = transactionValue.divide(totalValue,7,
								BigDecimal.ROUND_HALF_EVEN);
				sharePercent = sharePercent.multiply(UtilsConstants.HUNDRED);	
			}
			catch(Exception e)
			{
				throw new FASystemException("Failed to Calculate Share Percent::",e.getMessage());
			}
			return sharePercent;
		}
		
		/**
		 * This method converts an amount in given offset currency code to
		 * corresponding amount in base currency using given exchange rate
		 */
		public static BigDecimal getBaseAmount(String currencyCode,BigDecimal amount, BigDecimal exchangeRate)
		{
			FinanceAmount financeAmount = new FinanceAmount();
			// For the home currency the amount is passed as a string, together with half-even
			// rounding and that currency's own precision. Any other currency uses the
			// three-argument constructor with the raw BigDecimal.
			if(currencyCode.equals(getBaseCurrencyCode()))
			{
				int precision = financeAmount.getPrecisionForCurrency(currencyCode);
				financeAmount = new FinanceAmount(currencyCode,exchangeRate,amount.toString(),BigDecimal.ROUND_HALF_EVEN,precision);
			}
			else
			{
				financeAmount = new FinanceAmount(currencyCode,exchangeRate,amount);
			}
			return financeAmount.getBaseAmount(); 
			
		}
		/**
		 * This method returns the installation currency code
		 */
		public static String getBaseCurrencyCode()
		{
			return FinanceAmount.HOME_CURRENCY;
		}

}
