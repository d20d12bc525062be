/*
 * Looks up the bean named xolService in the given Spring context file through FICServiceLocator on
 * each call and casts it to XOLService.
 */
package com.renriza.nic.xol.service;

import com.firstapex.fic.utils.servicelocator.FICServiceLocator;

public class XOLIntegrationProxy {

		public static XOLService getXOLService()
		{
			XOLService xolService=(XOLService)FICServiceLocator
													.getInstance().getSpringBean(
													"com/firstapex/fic/resource/applicationContext-xolProcessing-web.xml",
													"xolService");
			return xolService;
		}	
}
