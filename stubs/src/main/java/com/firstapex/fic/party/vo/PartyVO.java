/* Stand-in for the vendor framework class com.firstapex.fic.party.vo.PartyVO: a party (person or organisation) of the party
   master, H2 table FIC_PARTY, answered by PartyProxy.findPartyByKey. */
package com.firstapex.fic.party.vo;

import java.io.Serializable;

public class PartyVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String partyId;
	private String partyType;
	private String role;
	private String name;
	private boolean blacklisted;

	public String getPartyId() { return partyId; }
	public void setPartyId(String v) { partyId = v; }
	/** "I" individual, "C" corporate. */
	public String getPartyType() { return partyType; }
	public void setPartyType(String v) { partyType = v; }
	public String getRole() { return role; }
	public void setRole(String v) { role = v; }
	public String getName() { return name; }
	public void setName(String v) { name = v; }
	public boolean isBlacklisted() { return blacklisted; }
	public void setBlacklisted(boolean v) { blacklisted = v; }
}
