/* Stand-in for the vendor framework class com.firstapex.fic.utils.rest.FICRestService: base of the JAX-RS resources; Jersey injects the
   current request, response and servlet context; getAPXCTXT() gives the session's "wuiAPEXCTXT" (or a fresh context) with the client IP set. */
package com.firstapex.fic.utils.rest;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.logger.FICLogger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.ws.rs.core.Context;

public class FICRestService {
    protected FICLogger log = FICLogger.getLogger(getClass());

    @Context
    protected HttpServletRequest httpServletRequest;
    @Context
    protected HttpServletResponse httpServletResponse;
    @Context
    protected ServletContext servletContext;

    public FICRestService() {
    }

    public HttpServletRequest getHttpServletRequest() {
        return httpServletRequest;
    }

    public HttpServletResponse getHttpServletResponse() {
        return httpServletResponse;
    }

    public ServletContext getServletContext() {
        return servletContext;
    }

    /** The current session, never created here (null before login). */
    public HttpSession getHttpSession() {
        return httpServletRequest == null ? null : httpServletRequest.getSession(false);
    }

    /** The session's context object itself (attribute "wuiAPEXCTXT"), else a new empty one; the client IP is set on it. */
    public APXCTXT getAPXCTXT() {
        HttpSession session = getHttpSession();
        Object ctx = session == null ? null : session.getAttribute("wuiAPEXCTXT");
        APXCTXT apxctxt = ctx instanceof APXCTXT ? (APXCTXT) ctx : new APXCTXT();
        if (httpServletRequest != null) {
            apxctxt.setIpAddress(httpServletRequest.getRemoteAddr());
        }
        return apxctxt;
    }
}
