package com.renriza.nic.idm.vo;

import java.io.Serializable;

/**
 * This is the VO which carries the details of one ADS (LDAP) server read from IDM.xml.
 * 
 */
public class ServerDetailVO implements Serializable {

	/* The server id.
	 */
	private String serverId;

	/* The server name.
	 */
	private String serverName;

	/* The domain appended to the user id when binding.
	 */
	private String domain;

	/* The id of the server tried when this one is down.
	 */
	private String failOverServer;

	/* The server address (LDAP provider URL).
	 */
	private String serverAddress;

	/* The base DN of the user search.
	 */
	private String baseUser;

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getFailOverServer() {
		return failOverServer;
	}

	public void setFailOverServer(String failOverServer) {
		this.failOverServer = failOverServer;
	}

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	public String getBaseUser() {
		return baseUser;
	}

	public void setBaseUser(String baseUser) {
		this.baseUser = baseUser;
	}

}
