/*
 * Checks service calls for a valid login session when the PRODUCT setting /UTILS/SecurityCheck is
 * "Y". It cuts the request URI down to the part after "/SW/" or "/services/" and lets a fixed list
 * of login, recovery, template and auth paths through. Any other path needs an existing session
 * whose "nicAccessCookieAttrib" attribute equals both the "nicAccessCookie" cookie value and the
 * X-XSRF-TOKEN header. A failing request gets the JSON body {"login":"loggedout"}, and the chain
 * stops there. Every request passed on down the chain gets X-FRAME-OPTIONS: DENY.
 */
package com.renriza.nic.idm.filter;

import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.logger.FICLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Servlet Filter implementation class for IdM Session Validation
 * 
 */
public class IdMSessionValidationFilter implements Filter {
	private FICLogger log = FICLogger.getLogger(IdMSessionValidationFilter.class);
	private FilterConfig filterConfig = null;

	public void destroy() {
	}

	public void init(FilterConfig filterConfig) {
		this.filterConfig = filterConfig;
	}

	/**
	 * Filter method which performs IDM session validation.
	 * i. Skips the check for services in the ignore list.
	 * ii. Otherwise requires a session and a "nicAccessCookie" cookie matching the session's access
	 * attribute, plus an X-XSRF-TOKEN header; invalid requests get a logged-out response.
	 */
	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain)
			throws ServletException, IOException {
		// The setting is read on every request. Any value other than "Y" in any case, including
		// null, skips all validation below.
		final String securityCheck = FICConfigUtils.getConfigProp("PRODUCT", "/UTILS/SecurityCheck");
		if ("Y".equalsIgnoreCase(securityCheck)) {
			log.debug("->doFilter()");

			boolean ignoreURI = false;
			HttpServletRequest request = (HttpServletRequest) req;
			boolean invalidReq = false;
			Cookie[] cookies = request.getCookies();
			// getSession(false) never creates a session, so a first-time caller sees null here and
			// fails the check unless its path is ignored.
			HttpSession session = request.getSession(false);

			String uri = request.getRequestURI();
			// Built on every request. Entries are compared by exact string equality against the
			// trimmed URI, so they must not start with a slash.
			List<String> ignore = new ArrayList<String>();

			ignore.add("IdMServices/doLogout");
			ignore.add("IdMServices/validateLogin");
			ignore.add("IdMServices/forceLogin");
			ignore.add("IdMServices/isSessionValid");
			ignore.add("IdMServices/fetchPasswordRecoveryQuestions");
			ignore.add("IdMServices/validatePasswordRecovery");
			ignore.add("IdMServices/validateInstallation");
			ignore.add("IdMServices/validateRecoveryLink");
			ignore.add("IdMServices/getEncryptionKey");
			ignore.add("validate/getDatePattern");
			ignore.add("template/getTemplate");
			ignore.add("marine/downloadMarineReport");
			ignore.add("xml/gen");
			ignore.add("config/getFile");
			ignore.add("config/viewReport");
			ignore.add("IdMAuthServer/authorize");
			ignore.add("IdMAuthClient/authResponse");
			ignore.add("IdMAuthServer/check_session");
			ignore.add("IdMAuthServer/end_session");

			// "/SW/" is tested first. For example, "/app/services/IdMServices/doLogout" becomes
			// "IdMServices/doLogout", the text between the first marker and any later occurrence
			// of it.
			if (uri.indexOf("/SW/") != -1) {
				uri = uri.split("/SW/")[1];
			} else if (uri.indexOf("/services/") != -1) {
				uri = uri.split("/services/")[1];
			}
			// With no session, getAttribute throws NullPointerException, which is caught here only
			// so the log line cannot stop the filter.
			try {
				log.debug("User -->" + session.getAttribute("wuiUserId"));
				log.debug("URL -->" + uri);
			} catch (Exception e) {
				log.debug("Session is null");
			}
			// Any path ending in getTemplate also passes when its raw, still URL-encoded query
			// string starts with templateid=%27IDM/views/IDM_.
			if (uri.endsWith("getTemplate")) {
				String queryString = request.getQueryString();
				if (queryString != null && queryString.startsWith("templateid=%27IDM/views/IDM_")) {
					ignoreURI = true;
				}
			}
			if (ignore.contains(uri)) {
				ignoreURI = true;
			}
			if (!ignoreURI) {

				// Without both a session and at least one cookie, the request is invalid outright.
				if (session != null && cookies != null) {
					boolean cookieFound = false;
					// Every cookie with this name is checked, and invalidReq is never reset to
					// false. With duplicate cookies, a single mismatch is therefore enough to
					// reject the request.
					for (Cookie cookie : cookies) {
						if (cookie.getName().equals("nicAccessCookie")) {
							try {
								log.debug("Service Cookie received");
								log.debug("Session Cookie present-->"
										+ (session.getAttribute("nicAccessCookieAttrib") != null));
							} catch (Exception e) {
								log.debug("Session is null");
							}
							// If the session has no such attribute, equals(null) is false, so the
							// request is marked invalid.
							if (!cookie.getValue().equals(session.getAttribute("nicAccessCookieAttrib"))) {
								invalidReq = true;
							} else {
								String header = request.getHeader("X-XSRF-TOKEN");
								if (header == null) {
									invalidReq = true;
								} else {
									// A value wrapped in double quotes has them stripped, e.g.
									// "\"abc\"" becomes "abc", before the comparison.
									if (header.startsWith("\"") && header.endsWith("\"")) {
										header = header.substring(1, header.length() - 1);
									}
									// The header must carry the same session token as the cookie,
									// so both the cookie and the header have to be sent.
									if (!header.equals(session.getAttribute("nicAccessCookieAttrib"))) {
										invalidReq = true;
									}
								}
								log.debug("X-XSRF-TOKEN present: " + (header != null));
							}
							cookieFound = true;
						}
					}
					if (!cookieFound) {
						invalidReq = true;
					}
					log.debug("cookieFound" + cookieFound);
				} else {
					invalidReq = true;
				}
				log.debug("invalidReq" + invalidReq);
				// The rejection keeps the default status and writes the body directly. Because
				// chain.doFilter is not called, later filters and the servlet never run.
				if (invalidReq) {
					HttpServletResponse response = (HttpServletResponse) resp;
					response.addHeader("X-FRAME-OPTIONS", "DENY");
					response.getOutputStream().write("{\"login\":\"loggedout\"}".getBytes());
					log.debug("{\"login\":\"loggedout\"}");
					return;
				}
			}
		} else {
			log.debug(" ## Skipping IdM Session Validation Filter [Security Check is N] ##");
		}
		// Reached when the switch is off or the request passed. The frame-denial header is added
		// before the chain runs so it is present before the response is committed.
		HttpServletResponse response = (HttpServletResponse) resp;
		response.addHeader("X-FRAME-OPTIONS", "DENY");
		chain.doFilter(req, resp);
		log.debug("<-doFilter()");
	}
}
