/* Stand-in for the vendor framework class com.firstapex.fic.party.to.ExternalIDTO: one external identifier of a party (id and
   its purpose, e.g. "PI" personal id), kept in the H2 table FIC_PARTY_EXTERNAL_ID. */
package com.firstapex.fic.party.to;

import java.io.Serializable;

public class ExternalIDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String purpose;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getPurpose() { return purpose; }
	public void setPurpose(String purpose) { this.purpose = purpose; }
}
