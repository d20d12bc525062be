/*
 * Declares the same XOL summary, recovery, reinstatement and CAT XOL operations as
 * XOLProcessingService without a checked Exception clause. Only the seven reinstatement methods
 * declare an exception, FASystemException. It also adds retrievePrioritiesForRecovery, which has
 * no counterpart in XOLProcessingService. The CAT XOL insert and select methods are listed in a
 * different order, which does not affect behavior.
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

public interface XOLService {
	
	
	//XOL Summary Method
	public void insertXOLSummaryHeaderVO(XOLSummaryHeaderVO summaryHeaderVO,APXCTXT ctx);
	public void insertXOLSummaryDetailVO(XOLSummaryDetailVO summaryDetailVO,APXCTXT ctx);
	public void insertXOLSummaryClaimCodeVO(XOLSummaryClaimCodeVO summaryClaimCodeVO,APXCTXT ctx);
	public XOLSummaryHeaderVO selectXOLSummaryHeaderVO(HashMap hashMap,APXCTXT ctx);
	public XOLSummaryDetailVO selectXOLSummaryDetailVO(HashMap hashMap,APXCTXT ctx);
	public XOLSummaryClaimCodeVO selectXOLSummaryClaimCodeVO(HashMap hashMap,APXCTXT ctx);
	
	//XOL Recovery Method 
	public List reArrangePanelListForRecovery(APXCTXT ctx,List panelList);
	/**
	 * This method exists only in this interface. Its criteria come in a raw HashMap and its result
	 * is a raw List, so the key names and element types are agreed with the implementation and not
	 * checked by the compiler.
	 */
	public List retrievePrioritiesForRecovery(APXCTXT ctx,HashMap priorityMap);         
    public void insertXOLRecoverySummaryAmounts(APXCTXT ctx, HashMap recoveryMap);
    public void updateXOLRecoverySummaryAmounts(APXCTXT ctx, HashMap recoveryMap);
    public void updateXOLRecoverySummaryAmountsForRevision(APXCTXT ctx, HashMap recoveryMap);
    
	//Reinstatement
    public List enquireReinstatementClaims(XOLFilterTO filterTO,APXCTXT ctx) throws FASystemException;
	public void calculateReinstatementClaims(List resultTOs,APXCTXT ctx) throws FASystemException;
	public XOLReinstateHeaderTO retrieveReinstatementDetails(String number,APXCTXT ctx) throws FASystemException;
	public void confirmReinstatement(List resultTOs, APXCTXT ctx) throws FASystemException;
	public void cancelReinstatement() throws FASystemException;
	public XOLReinstateHeaderTO refreshReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO,APXCTXT ctx) throws FASystemException;
	public void saveReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT ctx) throws FASystemException;
	
	//XOL Summary
	public List calculateXOLSummary(APXCTXT ctx, HashMap detailMap);
	/**
	 * This method is spelled retieve, the same as the matching method in XOLProcessingService.
	 */
	public List retieveXOLSummaryDetail(APXCTXT ctx, HashMap detailMap);
	
	//XOL Recovery
	public void updateXOLRecoverySummaryAmountsForCloseClaim(APXCTXT ctx, HashMap detailMap);
	public List processXOLRecovery(APXCTXT ctx, HashMap detailMap);
	
	
	
	// CAT XOL Methods 
	public List selectCATXOLHeaderList(CATXOLHeaderVO catXOLHeaderVO,APXCTXT ctx);
	public List selectCATXOLDetailVOList(CATXOLDetailVO catXOLDetailVO,APXCTXT ctx);
	public List selectCATXOLPartVOList(CATXOLPartVO catXOLPartVO,APXCTXT ctx);
	
	public void insertCATXOLHeaderVO(CATXOLHeaderVO catXOLHeaderVO,APXCTXT ctx);
	public void insertCATXOLDetailVO(CATXOLDetailVO catXOLDetailVO,APXCTXT ctx);
	public void insertCATXOLPartVO(CATXOLPartVO catXOLPartVO,APXCTXT ctx);
	
	
	
	/**
	 * This method returns a String from a BatchHeaderVO, while the confirm and abandon methods
	 * below identify a batch by a batchNumber String.
	 */
	public String startCATXOLExtraction(BatchHeaderVO batchHeaderVO,APXCTXT ctx);
	public List retrieveCATXOLBatchDetail(BatchFilterVO batchFilterVO,APXCTXT ctx);
	public List retrieveCATXOLTreatyDetail(CATXOLHeaderVO catxolHeaderVO,APXCTXT ctx);
	
	public void confirmCATXOLAccumulation(String batchNumber,APXCTXT ctx);
	public void abandonAccumulation(String batchNumber,APXCTXT ctx);
	
	/**
	 * As in XOLProcessingService, this method requires a concrete ArrayList rather than a List.
	 */
	public void catXOLRecovery(ArrayList accumulationNo, String hiddenBatchNumber,APXCTXT ctx);
	
	public List calculateNonFacReinstatement(XOLReinstateResultTO xOLReinstateResultTO,APXCTXT ctx);
	
}
