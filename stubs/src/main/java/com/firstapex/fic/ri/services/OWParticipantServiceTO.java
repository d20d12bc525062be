/* Stand-in for the reinsurance module class com.firstapex.fic.ri.services.OWParticipantServiceTO: one participant (reinsurer, through its main agent/broker) of an outward treaty, a row of RI_TREATY_PARTICIPANT. */
package com.firstapex.fic.ri.services;

import java.math.BigDecimal;

public class OWParticipantServiceTO implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String mainAgent;
	private BigDecimal mainPer;
	private String participantCode;
	private BigDecimal sharePercent;

	public String getMainAgent() { return mainAgent; }
	public void setMainAgent(String mainAgent) { this.mainAgent = mainAgent; }
	public BigDecimal getMainPer() { return mainPer; }
	public void setMainPer(BigDecimal mainPer) { this.mainPer = mainPer; }
	public String getParticipantCode() { return participantCode; }
	public void setParticipantCode(String participantCode) { this.participantCode = participantCode; }
	public BigDecimal getSharePercent() { return sharePercent; }
	public void setSharePercent(BigDecimal sharePercent) { this.sharePercent = sharePercent; }
}
