/* Stand-in for the vendor framework class com.firstapex.aic.common.SecureAPEXCTXT: the mutable APXCTXT filled in at login. */
package com.firstapex.aic.common;

import java.util.HashMap;
import java.util.Locale;

public class SecureAPEXCTXT extends APXCTXT {
	private static final long serialVersionUID = 1L;

	public void setWebOprId(String webOprId) { this.webOprId = webOprId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setLocale(Locale locale) { this.locale = locale; }
	public void setOprGroup(String oprGroup) { this.oprGroup = oprGroup; }
	public void setEmailid(String emailid) { this.emailid = emailid; }
	public void setPartyId(String partyId) { this.partyId = partyId; }
	public void setNode(String node) { this.node = node; }
	public void setBranchCode(String branchCode) { this.branchCode = branchCode; }
	public void setPortalid(Short portalid) { this.portalid = portalid; }
	public void setUserType(String userType) { this.userType = userType; }
	public void setDepartmentCode(String departmentCode) { this.departmentCode = departmentCode; }
	public void setParameters(HashMap parameters) { this.parameters = parameters; }
}
