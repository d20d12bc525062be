/* Stand-in for the party proxy returned by InterfaceUtil.getPartyProxy (its name is not in the project code): asks the party master (fic.party.proxy.PartyProxy, table FIC_PARTY). */
package com.firstapex.fic.ri.util;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.party.proxy.PartyProxy;

public class RIPartyProxy {
	public boolean isPartyAvailable(String partyCode, APXCTXT ctx) {
		return new PartyProxy().getPartyName(partyCode) != null;
	}

	public boolean isPartyBlacklisted(String partyCode, APXCTXT ctx) {
		return new PartyProxy().isPartyBlacklisted(partyCode);
	}

	public String getPartyName(String partyCode, APXCTXT ctx) {
		return new PartyProxy().getPartyName(partyCode);
	}
}
