/*
 * Contract for XOL summary records, recovery processing and reinstatement. Callers obtain it
 * through XOLIntegrationProxy. Most methods take their keys and inputs as an untyped HashMap whose
 * contents the interface does not define. Only the reinstatement methods declare
 * FASystemException; the rest declare no checked exception.
 */
package com.renriza.nic.xol.service;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.renriza.nic.xol.service.vo.XOLFilterTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;

import java.util.HashMap;
import java.util.List;

public interface XOLService 
{
	//XOLSummaryHeader
	public void insertXOLSummaryHeaderVO(XOLSummaryHeaderVO vo, APXCTXT ctx);
	
	//XOLSummaryDetailsTable
	public void insertXOLSummaryDetailVO(XOLSummaryDetailVO vo, APXCTXT ctx);
	
	//XOLSummaryClaimCodeTable
	public void insertXOLSummaryClaimCodeVO(XOLSummaryClaimCodeVO vo, APXCTXT ctx);
	
	/**
	 * Each select method is keyed by a raw map and returns a single value object of the matching
	 * record type.
	 */
	public XOLSummaryHeaderVO selectXOLSummaryHeaderVO(HashMap keyMap, APXCTXT ctx);
	
	public XOLSummaryDetailVO selectXOLSummaryDetailVO(HashMap keyMap, APXCTXT ctx);
	
	public XOLSummaryClaimCodeVO selectXOLSummaryClaimCodeVO(HashMap keyMap, APXCTXT ctx);
	
	/**
	 * Takes the panel details and returns them as a list arranged for recovery processing.
	 */
	public List reArrangePanelListForRecovery(APXCTXT ctx, List panelDetails);
	
	/**
	 * Recovery has separate entry points for registration, payment and revision, each returning a
	 * list built from the key map.
	 */
	public List processXOLRecoveryForRegistration(APXCTXT ctx, HashMap keyMap);
	
	public List processXOLRecoveryForPayment(APXCTXT ctx, HashMap keyMap);
	
	public List retrievePrioritiesForRecovery(APXCTXT ctx,HashMap keyMap);
	
	/**
	 * The insert and update calls for recovery summary amounts return nothing, so results reach
	 * callers only through the keyMap or stored records.
	 */
	public void insertXOLRecoverySummaryAmounts(APXCTXT ctx,HashMap keyMap);
	
	public void updateXOLRecoverySummaryAmounts(APXCTXT ctx,HashMap keyMap);
	
	public List processXOLRecoveryForRevision(APXCTXT ctx,HashMap keyMap);
	
	public void updateXOLRecoverySummaryAmountsForRevision(APXCTXT ctx,HashMap keyMap);
	
	//Reinstatement 
	public List enquireReinstatementClaims(XOLFilterTO xolFilterTo,APXCTXT ctx) throws FASystemException;
	/**
	 * Works on the list of claims passed in and returns void, so any computed values have to come
	 * back through those claim objects.
	 */
	public void calculateReinstatementClaims(List reinstateClaims, APXCTXT ctx) throws FASystemException;
	public XOLReinstateHeaderTO retrieveReinstatementDetails(String reinstateNo,APXCTXT ctx) throws FASystemException;
	public void confirmReinstatement(List reinstateClaims, APXCTXT ctx) throws FASystemException;
	/**
	 * Takes neither context nor claims, unlike the other reinstatement operations.
	 */
	public void cancelReinstatement() throws FASystemException;
	public XOLReinstateHeaderTO refreshReinstatementDetails(XOLReinstateHeaderTO reinstateHeaderTO, APXCTXT ctx) throws FASystemException;
	public void saveReinstatementDetails(XOLReinstateHeaderTO reinstateHeaderTO, APXCTXT ctx) throws FASystemException;
	/**
	 * Returns summary details worked out from the key map; the revision variants below cover
	 * recovery revision.
	 */
	public List calculateSummaryDetails(APXCTXT ctx,HashMap keyMap);
	
	// For XOL Recovery Revision
	public List calculateSummaryDetailsForRevision(APXCTXT ctx,HashMap keyMap);
	public List retieveSummaryDetailsForRevision(APXCTXT ctx,HashMap keyMap);
	
}
