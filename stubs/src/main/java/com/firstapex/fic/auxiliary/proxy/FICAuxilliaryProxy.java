/* Stand-in for the vendor framework class com.firstapex.fic.auxiliary.proxy.FICAuxilliaryProxy: hands out the auxiliary-master
   service (health product set-up). */
package com.firstapex.fic.auxiliary.proxy;

import com.firstapex.fic.auxiliary.ejb.FICAuxiliaryService;

public class FICAuxilliaryProxy {
	private static final FICAuxiliaryService SERVICE = new FICAuxiliaryService();

	public static FICAuxiliaryService getAuxiliaryService() {
		return SERVICE;
	}
}
