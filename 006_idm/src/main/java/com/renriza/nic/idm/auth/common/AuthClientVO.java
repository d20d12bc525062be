/*
 * Carries a client's credentials together with the details of one authentication request: the
 * redirect URI, the response type and the state code of that request. Every field is a plain
 * string with a getter and setter and no checks, so an unset field reads as null.
 */
package com.renriza.nic.idm.auth.common;

/**
 * Client registered at the IdM authorisation server, and the details of one authentication request it makes.
 */
public class AuthClientVO {

	private String clientId;
	private String clientSecret;
	private String redirectURI;
	private String responseType;
	/**
	 * Unlike AuthClientRegistrationVO, this bean has a per-request state code and no server id or
	 * endpoints.
	 */
	private String requestStateCode;
	private String jwtSignatureKey;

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

	public String getRequestStateCode() {
		return requestStateCode;
	}

	public void setRequestStateCode(String requestStateCode) {
		this.requestStateCode = requestStateCode;
	}

	public String getJwtSignatureKey() {
		return jwtSignatureKey;
	}

	public void setJwtSignatureKey(String jwtSignatureKey) {
		this.jwtSignatureKey = jwtSignatureKey;
	}

}
