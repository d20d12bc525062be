/* Stand-in for the reinsurance module class com.firstapex.fic.ri.services.XOLProxy: static access to the RI service the XOL module calls. */
package com.firstapex.fic.ri.services;

public class XOLProxy {
	private static final FICRIService SERVICE = new FICRIService();

	public static FICRIService getFICRIService() {
		return SERVICE;
	}
}
