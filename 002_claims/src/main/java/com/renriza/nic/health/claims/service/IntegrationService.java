/*
 * Integration contract for holding, retrieving, saving and abandoning claims, defaulting FNOL and
 * counting paid claims; each signature repeats one in HealthClaimsService. IntegrationLocal and
 * IntegrationRemote expose it as EJB views, and IntegrationProxy fetches it as a Spring bean.
 */
package com.renriza.nic.health.claims.service;

import com.firstapex.aic.common.APXCTXT;
import com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;

import java.util.HashMap;

public interface IntegrationService {

	HealthClaimVO holdHealthClaim(HealthClaimVO healthClaimVO, APXCTXT apxCtxt)
			throws Exception;

	HealthClaimVO retrieveHealthClaim(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxCtxt)
			throws Exception;

	void abandonPreAuth(HealthClaimVO healthClaimVO, APXCTXT apxCtxt)
			throws Exception;

	void savePreAuthInfo(HealthClaimVO healthClaimVO, APXCTXT apxctxt)
			throws Exception;

	HealthClaimVO defaultHealthFNOL(HealthClaimFilterVO healthClaimFilterVO,
			APXCTXT apxCtxt) throws Exception;

	HashMap getClaimPaidCount(HashMap lookUpMap, APXCTXT apxCtxt)
			throws Exception;

}
