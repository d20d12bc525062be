/* Stand-in for the reinsurance module class com.firstapex.fic.ri.util.InterfaceUtil: the RI side's party proxy. */
package com.firstapex.fic.ri.util;

import com.firstapex.aic.common.APXCTXT;

public class InterfaceUtil {
	private static final RIPartyProxy PROXY = new RIPartyProxy();

	public static RIPartyProxy getPartyProxy(APXCTXT ctx) {
		return PROXY;
	}
}
