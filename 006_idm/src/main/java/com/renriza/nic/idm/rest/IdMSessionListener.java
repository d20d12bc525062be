/*
 * Keeps two static in-memory registries of logged-in sessions, one keyed by the plain session id
 * and one by the session state code, both holding the same IdMSessionVO. setSession fills both
 * after login, while sessionDestroyed and forceLogoff remove both entries. sessionDestroyed also
 * asks the auth server to end its side when the session holds a state code for it.
 * invalidateSession and checkSessionStatus work from the state code, and getSessionId normalises
 * every id before it is used as a key.
 */
package com.renriza.nic.idm.rest;

import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.idm.auth.authClient.IdMAuthClientHelper;
import com.renriza.nic.idm.vo.IdMSessionVO;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class IdMSessionListener implements HttpSessionListener {

	/**
	 * Keyed by getSessionId output; 500 is only the initial capacity.
	 */
	private static Map hashSession = new ConcurrentHashMap (500);
	/**
	 * Keyed by session state code; ConcurrentHashMap rejects null keys, so a lookup or put with a
	 * null code throws.
	 */
	private static Map sessionStateMap = new ConcurrentHashMap (500);
	private static transient FICLogger log = FICLogger.getLogger(IdMSessionListener.class);

	/**
	 * Called immediately after the creation of the session; nothing is done here,
	 * the session is registered via setSession after a successful login.
	 */
	public void sessionCreated(HttpSessionEvent se) {
	}

	/**
	 * Called immediately before the destruction of the session and This method is
	 * responsible for removing the session ID from the hashtable; first it finds
	 * the corresponding session from the hashtable and deletes it.
	 */

	public void sessionDestroyed(HttpSessionEvent se) {

		HttpSession session = se.getSession();
		// The container id may carry a suffix after '!', so it is stripped to match the key
		// written by setSession.
		String sessionId = getSessionId(session.getId());
		IdMSessionVO idmSessionVO = (IdMSessionVO) hashSession.get(sessionId);
		if (idmSessionVO != null) {
			String sessionStateCode = idmSessionVO.getSessionStateCode();
			if (FICStringUtils.isNotEmpty(sessionStateCode)) {
				sessionStateMap.remove(sessionStateCode);
			}
			if(session!=null) {
				// The auth-server code comes from a session attribute, not from the VO, so the
				// remote call happens only when login stored that attribute.
				String authServerSessionStateCode =(String) session.getAttribute("authServerSessionStateCode");
				if(FICStringUtils.isNotEmpty(authServerSessionStateCode)) {
					IdMAuthClientHelper idMAuthClientHelper = new IdMAuthClientHelper();
					idMAuthClientHelper.invalidateSessionAtAuthServer("IdM",authServerSessionStateCode);
				}
				
			}
		}
		// Removal runs even when no entry was found, which does nothing for a missing key.
		hashSession.remove(sessionId);
	}

	public static synchronized void setSession(String sessionId, IdMSessionVO sessionVO) {
		sessionId = getSessionId(sessionId);
		hashSession.put(sessionId, sessionVO);
		// A VO with a null state code makes this put throw after the first map has already been
		// updated.
		sessionStateMap.put(sessionVO.getSessionStateCode(), sessionVO);
	}

	public static void invalidateSession(String sessionStateCode) {
		IdMSessionVO idMSessionVO = (IdMSessionVO) sessionStateMap.get(sessionStateCode);
		if (idMSessionVO != null) {
			// The VO's stored session id is passed on, so forceLogoff finds the entry in
			// hashSession.
			forceLogoff(idMSessionVO.getSessionId());

		}

	}

	/**
	 * True only while a session with this state code is registered.
	 */
	public static synchronized boolean checkSessionStatus(String sessionState) {
		
		if (sessionStateMap.containsKey(sessionState)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the live map itself, so callers see later changes and can modify it.
	 */
	public static Map getSession() {
		return hashSession;
	}

	public static void forceLogoff(String sessionId) {
		sessionId = getSessionId(sessionId);
		log.debug("## Force LogOff Request for Session Id: " + sessionId);
		try {
			IdMSessionVO idmSessionVO = (IdMSessionVO) hashSession.get(sessionId);
			if (idmSessionVO != null) {
				log.debug("## Force LogOff Request for User Id: " + idmSessionVO.getUserId());
				// The HttpSession comes from the event stored in the VO at registration.
				HttpSessionEvent se = idmSessionVO.getHttpSessionEvent();
				HttpSession session = se.getSession();
				String sessionStateCode = idmSessionVO.getSessionStateCode();
				if(FICStringUtils.isNotEmpty(sessionStateCode))
					sessionStateMap.remove(sessionStateCode);
				// Both entries are removed before invalidate, so a failing invalidate still leaves
				// the registries without this session.
				hashSession.remove(sessionId);
				session.invalidate();
				
				
				log.audit(idmSessionVO.getUserId(), "IDM",
						"A_Action_IDM_Logout.label", "FICWUI.Logout.label",
						idmSessionVO.getUserId(), "FICWUI.Logout.label",
						new HashMap(), idmSessionVO.getIpAddress());
			}
		} catch (Exception e) {
			// Any failure, such as invalidating an already invalidated session, lands here, and
			// the audit entry is then skipped.
			System.err.println("## Session has already been invalidated for session Id: " + sessionId);

		}
	}

	public static int getActiveUsersCount() {
		if (null != hashSession) {
			return hashSession.size();
		} else {
			return 0;
		}
	}

	// Strips everything from the first '!' on, leaving the plain session id
	public static String getSessionId(String sessionId) {
		// For example, abc123!-456!789 gives abc123; null and ids without '!' are returned
		// unchanged.
		if (sessionId != null && sessionId.contains("!")) {
			String[] arr = sessionId.split("!");
			sessionId = arr[0];
		}
		return sessionId;
	}
}
