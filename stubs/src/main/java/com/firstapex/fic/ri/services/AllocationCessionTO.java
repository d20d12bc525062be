/* Stand-in for the reinsurance module class com.firstapex.fic.ri.services.AllocationCessionTO: one layer of a pattern panel (RI_PATTERN_PANEL); an empty cession number is the retention layer. */
package com.firstapex.fic.ri.services;

import java.math.BigDecimal;

public class AllocationCessionTO implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String cessionNumber;
	private String cessionType;
	private BigDecimal maxCededLimit;

	public String getCessionNumber() { return cessionNumber; }
	public void setCessionNumber(String cessionNumber) { this.cessionNumber = cessionNumber; }
	public String getCessionType() { return cessionType; }
	public void setCessionType(String cessionType) { this.cessionType = cessionType; }
	public BigDecimal getMaxCededLimit() { return maxCededLimit; }
	public void setMaxCededLimit(BigDecimal maxCededLimit) { this.maxCededLimit = maxCededLimit; }
}
