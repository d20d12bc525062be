/*
 * Holds the URL a user agent first requested, stored under its state code; the client IP accessors
 * read and write userAgentIPAddress.
 */
package com.renriza.nic.idm.auth.authClient;

public class UserAgentRequestVO {
	
	private String requestedURI;
	private String userAgentIPAddress;

	public String getRequestedURI() {
		return requestedURI;
	}
	
	public void setRequestedURI(String requestedURI) {
		this.requestedURI = requestedURI;
	}
	
	public String getClientIPAddress() {
		return userAgentIPAddress;
	}

	public void setClientIPAddress(String clientIPAddress) {
		this.userAgentIPAddress = clientIPAddress;
	}
	
}
