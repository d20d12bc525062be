/* Stand-in for the accounts module class com.firstapex.fic.acnt.common.ficinterface.PartyProxy: the name of a party (party master, FIC_PARTY) or else of an outward treaty (RI_TREATY); null when neither. */
package com.firstapex.fic.acnt.common.ficinterface;

import com.firstapex.fic.ri.services.XOLProxy;

public class PartyProxy {
	public static String getPartyName(String code) {
		String name = new com.firstapex.fic.party.proxy.PartyProxy().getPartyName(code);
		return name != null ? name : XOLProxy.getFICRIService().findOWTreatyByKey(code);
	}
}
