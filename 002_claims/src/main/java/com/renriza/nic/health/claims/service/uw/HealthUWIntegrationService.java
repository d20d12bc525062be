/*
 * Declares the lookup that takes a context and a health member object and returns that member's
 * accumulation details, passing any failure to the caller as an Exception.
 */
package com.renriza.nic.health.claims.service.uw;

import com.firstapex.aic.common.APXCTXT;
import com.renriza.nic.health.claims.service.IntegrationService;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;

public interface HealthUWIntegrationService extends IntegrationService{
	public HealthMemberVO retrieveMemeberAccumulationDetails(APXCTXT apexctx,HealthMemberVO healthMemberVO) throws Exception;

}
