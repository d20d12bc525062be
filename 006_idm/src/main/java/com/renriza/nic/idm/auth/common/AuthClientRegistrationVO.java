/*
 * Holds one registration of this application as a client of an authorisation server: the server
 * id, the endpoints to call, the client credentials, and the redirect and response settings. It is
 * a plain bean with no logic. Each getter returns exactly what the matching setter last stored,
 * and each field is null until set. Compared with AuthClientVO it adds the server id, the three
 * endpoints and the cross-origin URL, and it has no request state code.
 */
package com.renriza.nic.idm.auth.common;

/**
 * Registration of this application as a client of an IdM authorisation server (IDM.xml ClientConfiguration).
 */
public class AuthClientRegistrationVO {

	/**
	 * Names the server the other fields belong to; nothing in this class checks that it matches a
	 * configured server.
	 */
	private String serverId;
	private String authenticationEndpoint;
	private String checkSessionEndpoint;
	private String endSessionEndpoint;
	private String crossOriginRequestURL;
	private String clientId;
	/**
	 * clientSecret and jwtSignatureKey are stored as plain strings and returned by their getters
	 * as they are.
	 */
	private String clientSecret;
	private String redirectURI;
	private String responseType;
	private String jwtSignatureKey;

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getAuthenticationEndpoint() {
		return authenticationEndpoint;
	}

	public void setAuthenticationEndpoint(String authenticationEndpoint) {
		this.authenticationEndpoint = authenticationEndpoint;
	}

	public String getCheckSessionEndpoint() {
		return checkSessionEndpoint;
	}

	public void setCheckSessionEndpoint(String checkSessionEndpoint) {
		this.checkSessionEndpoint = checkSessionEndpoint;
	}

	public String getEndSessionEndpoint() {
		return endSessionEndpoint;
	}

	public void setEndSessionEndpoint(String endSessionEndpoint) {
		this.endSessionEndpoint = endSessionEndpoint;
	}

	public String getCrossOriginRequestURL() {
		return crossOriginRequestURL;
	}

	public void setCrossOriginRequestURL(String crossOriginRequestURL) {
		this.crossOriginRequestURL = crossOriginRequestURL;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getRedirectURI() {
		return redirectURI;
	}

	public void setRedirectURI(String redirectURI) {
		this.redirectURI = redirectURI;
	}

	public String getResponseType() {
		return responseType;
	}

	public void setResponseType(String responseType) {
		this.responseType = responseType;
	}

	public String getJwtSignatureKey() {
		return jwtSignatureKey;
	}

	public void setJwtSignatureKey(String jwtSignatureKey) {
		this.jwtSignatureKey = jwtSignatureKey;
	}

}
