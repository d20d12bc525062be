/*
 * Forwards the member accumulation lookup to a HealthUWIntegrationService bean that it fetches by
 * name from a Spring context. The context and member object pass straight through to that bean,
 * and its result comes straight back.
 */
package com.renriza.nic.health.claims.service.uw;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.health.claims.service.IntegrationProxy;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;

public class HealthUWProxy extends IntegrationProxy{

	public HealthMemberVO retrieveMemeberAccumulationDetails(APXCTXT apexctx,HealthMemberVO memberVO) {
		HealthMemberVO healthMemberVO = null;
		try {
			healthMemberVO = getUWService().retrieveMemeberAccumulationDetails(apexctx,memberVO);
		}
		catch (Throwable th) {
			th.printStackTrace();
		}
		return healthMemberVO;
	}
	
	public static HealthUWIntegrationService getUWService(){
		// The bean is looked up by file path and bean name on every call; it is not held between
		// calls.
		HealthUWIntegrationService oIntegrationService = (HealthUWIntegrationService) FICServiceLocator.getInstance().getSpringBean("com/firstapex/fic/resource/applicationContext-FIC-HLTH-Claims-web.xml", "HealthClaimsIntegrationBean");
		return oIntegrationService;
	}

	
}
