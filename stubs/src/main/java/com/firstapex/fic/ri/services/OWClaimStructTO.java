/* Stand-in for the reinsurance module class com.firstapex.fic.ri.services.OWClaimStructTO: one RI area (FCL/XOL layer) of a claim, as the claims module hands it over for recovery ordering. */
package com.firstapex.fic.ri.services;

public class OWClaimStructTO implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String productCd;
	private String strRIType;
	private char shareType;
	private String strRecordType;

	public String getProductCd() { return productCd; }
	public void setProductCd(String productCd) { this.productCd = productCd; }
	public String getStrRIType() { return strRIType; }
	public void setStrRIType(String strRIType) { this.strRIType = strRIType; }
	public char getShareType() { return shareType; }
	public void setShareType(char shareType) { this.shareType = shareType; }
	public String getStrRecordType() { return strRecordType; }
	public void setStrRecordType(String strRecordType) { this.strRecordType = strRecordType; }
}
