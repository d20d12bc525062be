package com.renriza.nic.idm.vo;

import java.io.Serializable;

import javax.servlet.http.HttpSessionEvent;

/**
 * This is the VO which carries the session information.
 * 
 */

public class IdMSessionVO implements Serializable, Comparable {

	
	/* The user id.
	 */
	private String userId;
	
	/* The user group.
	 */
	private String userGroup;
	
	/* The http session id.
	 */
	private String sessionId;
	
	/* The http session creation time.
	 */
	private long creationTime;
	
	/* The http session last accessed 
	time.
	 */
	private long lastAccessedTime;
	
	/* The http session max inactive 
	interval.
	 */
	private int maxInactiveInterval;
	
	/* The http session event.
	 */
	private HttpSessionEvent httpSessionEvent;
	
	/**
	 * The text times are set independently of the long fields; nothing here keeps the two in step.
	 */
	private String strCreationTime;
	
	private String strLastAccessedTime;
	
	private String status;
	
	private String ipAddress;
	
	private String sessionStateCode;
	
	/**
	 * The key is the user id, so several sessions of the same user share a key.
	 */
	public String getKey() {
		return userId;
	}
	
	/**
	 * This bridges the raw Comparable. Any argument that is not an IdMSessionVO throws
	 * ClassCastException.
	 */
	public int compareTo(Object inObject)  {
		return compareTo((IdMSessionVO)inObject);
	}

	/**
	 * Compares sessions by the text form of their creation time.
	 */
	public int compareTo(IdMSessionVO inObject) {
	// Times with the same digit count sort as numbers. With different counts they do not: 999
	// sorts after 1000 because '9' > '1'. A null argument throws NullPointerException.
	return (this.getCreationTime()+"").compareTo(inObject.getCreationTime()+"");
	}
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStrCreationTime() {
		return strCreationTime;
	}

	public void setStrCreationTime(String strCreationTime) {
		this.strCreationTime = strCreationTime;
	}

	public String getStrLastAccessedTime() {
		return strLastAccessedTime;
	}

	public void setStrLastAccessedTime(String strLastAccessedTime) {
		this.strLastAccessedTime = strLastAccessedTime;
	}

	/**
	 * Setter for user
	 * 
	 * @param user
	 *            The user to set.
	 */
	public void setUserId(String user) {
		this.userId = user;
	}

	/**
	 * Setter for userGroup
	 * 
	 * @param userGroup
	 *            The user group to set.
	 */
	public void setUserGroup(String userGroup) {
		this.userGroup = userGroup;
	}

	/**
	 * Setter for session id. This is obtained from
	 * HttpSession.getId().
	 * 
	 * @param sessionId
	 *            The session id to set.
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Setter for creationTime
	 * 
	 * @param creationTime
	 *            The creationTime to set.
	 */	
	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	/**
	 * Setter for lastAccessedTime
	 * 
	 * @param lastAccessTime
	 *            The lastAccessedTime to set.
	 */		
	public void setLastAccessedTime(long lastAccessTime) {
		this.lastAccessedTime = lastAccessTime;
	}

	
	/**
	 * Setter for maxInactiveInterval
	 * 
	 * @param maxInactiveInterval
	 *            The maxInactiveInterval to set.
	 */	
	public void setMaxInactiveInterval(int maxInactiveInterval) {
		this.maxInactiveInterval = maxInactiveInterval;
	}

	/**
	 * Setter for httpSessionEvent
	 * 
	 * @param httpSessionEvent
	 *            The httpSessionEvent to set.
	 */	
	public void setHttpSessionEvent(HttpSessionEvent httpSessionEvent) {
		this.httpSessionEvent = httpSessionEvent;
	}

	/**
	 * Getter for user
	 * 
	 * @return The user
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * Getter for userGroup
	 * 
	 * @return The userGroup
	 */
	public String getUserGroup() {
		return userGroup;
	}

	/**
	 * Getter for session id
	 * 
	 * @return sessionId
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * Getter for creationTime
	 * 
	 * @return The creationTime
	 */
	public long getCreationTime() {
		return creationTime;
	}

	/**
	 * Getter for lastAccessedTime
	 * 
	 * @return The lastAccessedTime
	 */
	public long getLastAccessedTime() {
		return lastAccessedTime;
	}

	/**
	 * Getter for maxInactiveInterval
	 * 
	 * @return The maxInactiveInterval
	 */
	public int getMaxInactiveInterval() {
		return maxInactiveInterval;
	}

	/**
	 * Getter for httpSessionEvent
	 * 
	 * @return The HttpSessionEvent
	 */
	public HttpSessionEvent getHttpSessionEvent() {
		return httpSessionEvent;
	}

	/**
	 * @return ipAddress
	 */
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * @param ipAddress ipAddress to set
	 */
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getSessionStateCode() {
		return sessionStateCode;
	}

	public void setSessionStateCode(String sessionStateCode) {
		this.sessionStateCode = sessionStateCode;
	}	

}
