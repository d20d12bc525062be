/* Stand-in for the vendor framework class com.firstapex.fic.common.action.ApexBaseAction: base of the Struts 2 actions. Struts hands it
   the request and the HTTP session's attribute map; getApexContext() is the logged-in user's context (session attribute wuiAPEXCTXT,
   set by the IdM login), null before login. */
package com.firstapex.fic.common.action;

import java.io.Serializable;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.SessionAware;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.logger.FICLogger;

public class ApexBaseAction implements Serializable, ServletRequestAware, SessionAware {
	private static final long serialVersionUID = 1L;
	protected transient FICLogger log = FICLogger.getLogger(getClass(), "ACTION");
	protected transient HttpServletRequest req;
	private transient Map<String, Object> session;

	public ApexBaseAction() {
	}

	public void setServletRequest(HttpServletRequest request) {
		this.req = request;
	}

	public void setSession(Map<String, Object> session) {
		this.session = session;
	}

	public Map getSession() {
		return session;
	}

	public APXCTXT getApexContext() {
		Object ctx = session == null ? null : session.get("wuiAPEXCTXT");
		return ctx instanceof APXCTXT ? (APXCTXT) ctx : null;
	}
}
