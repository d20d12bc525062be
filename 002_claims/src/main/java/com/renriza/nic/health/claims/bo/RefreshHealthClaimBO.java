/*
 * Fills the display descriptions of a health claim from its codes. The category, request mode and
 * process status are resolved with getAuxMiscDesc under distinct prefixes, and the third-party
 * administrator name comes from a party lookup. The patient is then handed to
 * RefreshClaimObjectVisitor through accept. All lookups use the context taken from the controller
 * at construction.
 */
package com.renriza.nic.health.claims.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.party.vo.PartyVO;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.claims.controller.HealthClaimMC;
import com.renriza.nic.health.claims.factory.RefreshClaimObjectVisitor;
import com.renriza.nic.health.claims.service.vo.HealthClaimKey;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;
import com.renriza.nic.health.claims.service.vo.PatientVO;
import com.renriza.nic.health.claims.util.HealthBusinessUtil;

import java.io.Serializable;

public class RefreshHealthClaimBO implements Serializable {
	private transient FICLogger log = FICLogger.getLogger(
			RefreshHealthClaimBO.class, "HEALTH_CLM");
	protected transient HealthClaimMC claimController;
	/**
	 * Captured once from the controller and used for every lookup; unlike the logger and the
	 * controller it is not transient, so it is kept when the object is serialized.
	 */
	protected APXCTXT apexContext;
	protected PatientVO patientVO;
	protected HealthClaimVO healthClaimVO;
	protected HealthClaimKey healthClaimKey;

	/**
	 * @param healthClaimMC
	 */
	public RefreshHealthClaimBO(HealthClaimMC healthClaimMC) {
		this.claimController = healthClaimMC;
		apexContext = healthClaimMC.getApxctxt();
	}
	
	/**
	 * HealthClaimVO is a HealthClaimKey, so the same object is held as both the key and the claim.
	 */
	public RefreshHealthClaimBO(HealthClaimMC healthClaimMC,HealthClaimVO healthClaimVO) {
		this.claimController = healthClaimMC;
		apexContext = healthClaimMC.getApxctxt();
		this.healthClaimKey = healthClaimVO;
		this.healthClaimVO = (HealthClaimVO) healthClaimKey;
	}

	/**
	 * Works on the argument rather than the stored claim, and returns that same object with its
	 * descriptions filled in.
	 */
	public HealthClaimVO refreshHealthClaim(HealthClaimVO healthClaimVO) {
		log.debug("--> refreshHealthClaim :: ");
		RefreshClaimObjectVisitor refreshVisitor = new RefreshClaimObjectVisitor(claimController);
		String auxDescription="";
		PartyVO partyVO =null;
	
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("CLCT::",
				healthClaimVO.getClaimCategoryCode(), apexContext);
		healthClaimVO.setClaimCategoryDesc(auxDescription);	
		
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("REQM::",
				healthClaimVO.getRequestModeCode(), apexContext);
		healthClaimVO.setRequestModeDesc(auxDescription);
		
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("CLPS::",
				healthClaimVO.getClaimProcessStatusCD(), apexContext);
		healthClaimVO.setClaimProcessStatusDesc(auxDescription);	

		partyVO = HealthBusinessUtil.getPartyVO(apexContext,
				healthClaimVO.getThirdPartyAdminID());
		
		// When no party is found for the administrator ID, the existing name is left unchanged.
		if(partyVO!= null){
		healthClaimVO.setThirdPartyAdminName(partyVO.getName());
		}
		
		// The patient must be non-null; accept passes it to the visitor, and the same reference is
		// then set back on the claim.
		PatientVO patientVO = healthClaimVO.getPatientVO();
		patientVO.accept(refreshVisitor);
		
		healthClaimVO.setPatientVO(patientVO);
		
		return healthClaimVO;
	}

	
		
}
