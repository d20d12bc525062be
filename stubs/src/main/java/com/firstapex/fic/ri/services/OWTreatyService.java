/* Stand-in for the reinsurance module class com.firstapex.fic.ri.services.OWTreatyService: an outward XL treaty as FICRIService reads it from RI_TREATY, with its participants from RI_TREATY_PARTICIPANT. */
package com.firstapex.fic.ri.services;

import java.math.BigDecimal;

public class OWTreatyService implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String treatyNo;
	private BigDecimal estGrossNetPremIncome;
	private int reinstateCount;
	private BigDecimal reinstateProvisionPercent;
	private BigDecimal firstReinPerc;
	private BigDecimal secondReinPerc;
	private BigDecimal subsReinPerc;
	private String premCurr;
	private java.util.Collection participantList;

	public String getTreatyNo() { return treatyNo; }
	public void setTreatyNo(String treatyNo) { this.treatyNo = treatyNo; }
	public BigDecimal getEstGrossNetPremIncome() { return estGrossNetPremIncome; }
	public void setEstGrossNetPremIncome(BigDecimal estGrossNetPremIncome) { this.estGrossNetPremIncome = estGrossNetPremIncome; }
	public int getReinstateCount() { return reinstateCount; }
	public void setReinstateCount(int reinstateCount) { this.reinstateCount = reinstateCount; }
	public BigDecimal getReinstateProvisionPercent() { return reinstateProvisionPercent; }
	public void setReinstateProvisionPercent(BigDecimal reinstateProvisionPercent) { this.reinstateProvisionPercent = reinstateProvisionPercent; }
	public BigDecimal getFirstReinPerc() { return firstReinPerc; }
	public void setFirstReinPerc(BigDecimal firstReinPerc) { this.firstReinPerc = firstReinPerc; }
	public BigDecimal getSecondReinPerc() { return secondReinPerc; }
	public void setSecondReinPerc(BigDecimal secondReinPerc) { this.secondReinPerc = secondReinPerc; }
	public BigDecimal getSubsReinPerc() { return subsReinPerc; }
	public void setSubsReinPerc(BigDecimal subsReinPerc) { this.subsReinPerc = subsReinPerc; }
	public String getPremCurr() { return premCurr; }
	public void setPremCurr(String premCurr) { this.premCurr = premCurr; }
	public java.util.Collection getParticipantList() { return participantList; }
	public void setParticipantList(java.util.Collection participantList) { this.participantList = participantList; }
}
