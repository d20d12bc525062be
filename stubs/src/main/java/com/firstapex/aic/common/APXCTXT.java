/* Stand-in for the vendor framework class com.firstapex.aic.common.APXCTXT: the per-user application context (user id, product, locale, IP, group, branch ...) kept in the HTTP session as "wuiAPEXCTXT" and passed to services and DAOs. */
package com.firstapex.aic.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

public class APXCTXT implements Serializable {
	private static final long serialVersionUID = 1L;

	protected String webOprId;
	protected String productName;
	protected Locale locale;
	protected String ipAddress;
	protected String oprGroup;
	protected String emailid;
	protected String partyId;
	protected String node;
	protected String branchCode;
	protected Short portalid;
	protected String userType;
	protected String departmentCode;
	protected HashMap parameters;

	public String getWebOprId() { return webOprId; }
	public String getProductName() { return productName; }
	public Locale getLocale() { return locale; }
	public String getIpAddress() { return ipAddress; }
	public String getOprGroup() { return oprGroup; }
	public String getEmailid() { return emailid; }
	public String getPartyId() { return partyId; }
	public String getNode() { return node; }
	public String getBranchCode() { return branchCode; }
	public Short getPortalid() { return portalid; }
	public String getUserType() { return userType; }
	public String getDepartmentCode() { return departmentCode; }
	public HashMap getParameters() { return parameters; }

	/** The client address is refreshed by the REST layer on every request. */
	public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }

	@Override
	public String toString() {
		return "APXCTXT[user=" + webOprId + ", product=" + productName + ", locale=" + locale + ", group=" + oprGroup
				+ ", branch=" + branchCode + "]";
	}
}
