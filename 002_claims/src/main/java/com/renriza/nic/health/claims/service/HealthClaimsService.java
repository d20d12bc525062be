/*
 * Business operations for health claims and pre-authorizations, from listing and FNOL enquiry to
 * holding, retrieving, saving and abandoning claims. Every method takes the caller's APXCTXT
 * context and declares a plain Exception, so callers must handle any failure generically.
 * HealthClaimsServiceRemote exposes this contract as the remote EJB view. Six methods repeat
 * IntegrationService signatures exactly.
 */
package com.renriza.nic.health.claims.service;

import com.firstapex.aic.common.APXCTXT;
import com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimInitVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthProrationVO;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public interface HealthClaimsService {

	/** Health claim list **/
	Collection<HealthClaimInitVO> getHealthClaimList(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxCtxt)
			throws Exception;
	
	/** Default Pre auth call**/
	public HealthClaimVO defaultPreAuthorization(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxctxt) throws Exception;
	
	/** Save Pre auth call**/
	public void savePreAuthInfo(HealthClaimVO healthClaimVO,APXCTXT apxctxt) throws Exception;
	
	/** Benefit History**/
	public Collection<HealthBenefitHistoryVO> getHealthBenefits(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxctxt) throws Exception;
	
	/** Get  Pre auth call**/
	public HealthClaimVO openHeldPreAuthDetails(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxctxt) throws Exception;
	
	/** Abandon PreAuth call**/
	public void abandonPreAuth(HealthClaimVO healthClaimVO,APXCTXT apxctxt) throws Exception;
	
	/** Validate disability code**/
	public HealthClaimVO validateDisabilityCode(HealthClaimVO healthClaimVO,APXCTXT apxctxt) throws Exception;
	
	/** Save Health claim details for FNOL**/
	public void savePreAuthInfoForFNOL(HealthClaimVO healthClaimVO, APXCTXT apxctxt) throws Exception; 
	
	/**Default Health Claim details**/
	public HealthClaimVO defaultHealthFNOL(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxCtxt) throws Exception;
	
	/**Hold Health Claim details**/
	public HealthClaimVO holdHealthClaim(HealthClaimVO healthClaimVO,APXCTXT apxCtxt) throws Exception;
	
	/**Retrieve Health Claim details**/
	public HealthClaimVO retrieveHealthClaim(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxCtxt) throws Exception;
	
	/**Enquire Health FNOL details**/
	public Collection<HealthClaimInitVO> enquireHealthFNOL(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxCtxt) throws Exception;
	
	/**
	 * Returns proration records, typed from the underwriting package and selected by the claim
	 * filter.
	 */
	public Collection<HealthProrationVO> getHealthProrationList(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxCtxt) throws Exception;
	
	/**
	 * Unlike the other methods, this one takes the context as its first parameter; a
	 * HealthMemberVO goes in and one comes back.
	 */
	public HealthMemberVO retrieveMemeberAccumulationDetails(APXCTXT apxCtxt,HealthMemberVO healthMemberVO) throws Exception;
	
	/**
	 * Returns a raw List, so the contract does not fix the element type and callers must cast.
	 */
	public List getMemberClaimDetails(HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxCtxt)  throws Exception;
	
	/**
	 * Takes and returns raw HashMaps; the signature fixes neither key nor value types, and
	 * IntegrationService declares the same method.
	 */
	public HashMap getClaimPaidCount(HashMap lookUpMap, APXCTXT apxCtxt) throws Exception;
	
	/**
	 * Takes a whole claim VO rather than a filter and returns a raw List.
	 */
	public List getPatientDetails(HealthClaimVO healthClaimVO, APXCTXT apxCtxt) throws Exception;
}
