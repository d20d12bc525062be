/* Stand-in for the reinsurance module class com.firstapex.fic.ri.to.outward.treaty.OWTreatyFilterTO: treaty key for FICRIServiceDAO.getOWTreatyDetails. */
package com.firstapex.fic.ri.to.outward.treaty;

public class OWTreatyFilterTO implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String treatyNo;
	private char tranStatus;

	public String getTreatyNo() { return treatyNo; }
	public void setTreatyNo(String treatyNo) { this.treatyNo = treatyNo; }
	public char getTranStatus() { return tranStatus; }
	public void setTranStatus(char tranStatus) { this.tranStatus = tranStatus; }
}
