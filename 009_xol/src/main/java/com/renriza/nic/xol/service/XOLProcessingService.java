/*
 * Declares the XOL operations in groups for summary records, recovery amounts, reinstatement,
 * summary calculation and CAT XOL batch accumulation; every method except cancelReinstatement
 * takes the caller's APXCTXT. Every method here has a counterpart in XOLService with the same name
 * and parameters, but these signatures declare a checked Exception, so callers must catch or
 * propagate it. Many methods pass their inputs or results as a raw HashMap or List, so the keys
 * and element types are an agreement with the implementation that the compiler does not check.
 */
package com.renriza.nic.xol.service;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.utils.batchframework.vo.BatchFilterVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.renriza.nic.xol.service.vo.CATXOLDetailVO;
import com.renriza.nic.xol.service.vo.CATXOLHeaderVO;
import com.renriza.nic.xol.service.vo.CATXOLPartVO;
import com.renriza.nic.xol.service.vo.XOLFilterTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface XOLProcessingService {
	
	//XOL Summary Method
	public void insertXOLSummaryHeaderVO(XOLSummaryHeaderVO summaryHeaderVO,APXCTXT ctx) throws Exception;
	public void insertXOLSummaryDetailVO(XOLSummaryDetailVO summaryDetailVO,APXCTXT ctx) throws Exception;
	public void insertXOLSummaryClaimCodeVO(XOLSummaryClaimCodeVO summaryClaimCodeVO,APXCTXT ctx) throws Exception;
	public XOLSummaryHeaderVO selectXOLSummaryHeaderVO(HashMap hashMap,APXCTXT ctx) throws Exception;
	public XOLSummaryDetailVO selectXOLSummaryDetailVO(HashMap hashMap,APXCTXT ctx) throws Exception ;
	public XOLSummaryClaimCodeVO selectXOLSummaryClaimCodeVO(HashMap hashMap,APXCTXT ctx) throws Exception ;
	
	//XOL Recovery 
	public List reArrangePanelListForRecovery(APXCTXT ctx,List panelList) throws Exception;
	public void insertXOLRecoverySummaryAmounts(APXCTXT ctx, HashMap recoveryMap) throws Exception;
	public void updateXOLRecoverySummaryAmounts(APXCTXT ctx, HashMap recoveryMap) throws Exception;
	public void updateXOLRecoverySummaryAmountsForRevision(APXCTXT ctx, HashMap recoveryMap) throws Exception;
	
	//Reinstatement
	public List enquireReinstatementClaims(XOLFilterTO filterTO,APXCTXT ctx) throws FASystemException, Exception;
	public void calculateReinstatementClaims(List resultTOs,APXCTXT ctx) throws FASystemException, Exception;
	public XOLReinstateHeaderTO retrieveReinstatementDetails(String number,APXCTXT ctx) throws FASystemException, Exception;
	public void confirmReinstatement(List resultTOs, APXCTXT ctx) throws FASystemException, Exception;
	/**
	 * This method takes no arguments at all, so it cannot name a reinstatement or a context
	 * through its parameters.
	 */
	public void cancelReinstatement() throws FASystemException, Exception;
	public XOLReinstateHeaderTO refreshReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO,APXCTXT ctx) throws FASystemException, Exception;
	public void saveReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT ctx) throws FASystemException, Exception;
	
	
	//XOL Summary
	public List calculateXOLSummary(APXCTXT ctx, HashMap detailMap) throws Exception;
	/**
	 * The method name is spelled retieve, and implementers and callers must use that exact
	 * spelling.
	 */
	public List retieveXOLSummaryDetail(APXCTXT ctx, HashMap detailMap) throws Exception;
	
	//XOL Recovery
	public void updateXOLRecoverySummaryAmountsForCloseClaim(APXCTXT ctx, HashMap detailMap) throws Exception;
	public List processXOLRecovery(APXCTXT ctx, HashMap detailMap) throws Exception;
	
	
	// CAT XOL Methods 
	public String startCATXOLExtraction(BatchHeaderVO batchHeaderVO,APXCTXT ctx) throws Exception;
	
	public void insertCATXOLHeaderVO(CATXOLHeaderVO catXOLHeaderVO,APXCTXT ctx) throws Exception;
	public void insertCATXOLDetailVO(CATXOLDetailVO catXOLDetailVO,APXCTXT ctx) throws Exception;
	public void insertCATXOLPartVO(CATXOLPartVO catXOLPartVO,APXCTXT ctx) throws Exception;
	
	
	public List selectCATXOLHeaderList(CATXOLHeaderVO catXOLHeaderVO,APXCTXT ctx) throws Exception;
	public List selectCATXOLDetailVOList(CATXOLDetailVO catXOLDetailVO,APXCTXT ctx) throws Exception;
	public List selectCATXOLPartVOList(CATXOLPartVO catXOLPartVO,APXCTXT ctx) throws Exception;
	
	public List retrieveCATXOLBatchDetail(BatchFilterVO batchFilterVO,APXCTXT ctx) throws Exception;
	public List retrieveCATXOLTreatyDetail(CATXOLHeaderVO catxolHeaderVO,APXCTXT ctx) throws Exception;
	
	public void confirmCATXOLAccumulation(String batchNumber,APXCTXT ctx) throws Exception;
	public void abandonAccumulation(String batchNumber,APXCTXT ctx) throws Exception;	
	
	/**
	 * This method takes a concrete ArrayList of accumulation numbers rather than a List, so a
	 * caller holding another List type must copy it into an ArrayList first.
	 */
	public void catXOLRecovery(ArrayList accumulationNo, String hiddenBatchNumber,APXCTXT ctx) throws Exception;
	
	/**
	 * This method works on a single XOLReinstateResultTO and returns a raw List, unlike
	 * calculateReinstatementClaims, which takes a List and returns nothing.
	 */
	public List calculateNonFacReinstatement(XOLReinstateResultTO xOLReinstateResultTO,APXCTXT ctx)throws Exception;
	
}
