/* Stand-in for the accounts module class com.firstapex.fic.acnt.dto.vo.AccountsCoverageVO: one coverage line (amount) of a debit/credit note. */
package com.firstapex.fic.acnt.dto.vo;

import com.firstapex.fic.currency.FinanceAmount;

public class AccountsCoverageVO implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String accountCode;
	private String source;
	private String reference;
	private String coverageCode;
	private FinanceAmount coverageCurrentBalance;

	public String getAccountCode() { return accountCode; }
	public void setAccountCode(String accountCode) { this.accountCode = accountCode; }
	public String getSource() { return source; }
	public void setSource(String source) { this.source = source; }
	public String getReference() { return reference; }
	public void setReference(String reference) { this.reference = reference; }
	public String getCoverageCode() { return coverageCode; }
	public void setCoverageCode(String coverageCode) { this.coverageCode = coverageCode; }
	public FinanceAmount getCoverageCurrentBalance() { return coverageCurrentBalance; }
	public void setCoverageCurrentBalance(FinanceAmount coverageCurrentBalance) { this.coverageCurrentBalance = coverageCurrentBalance; }
}
