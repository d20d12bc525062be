/*
 * Declares the persistence operations used by XOL processing. They cover three groups of rows:
 * summary header, detail and claim-code rows; reinstatement headers and treaty reinstatement
 * details; and CAT XOL header, detail and part rows along with their batch work data. Nearly every
 * method takes an APXCTXT context. Lookups pass their criteria either as an untyped HashMap or as
 * a VO or filter object. Callers using the HashMap forms must supply keys that match whatever the
 * implementation reads.
 */
package com.renriza.nic.xol.dao;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.batchframework.vo.BatchFilterVO;
import com.renriza.nic.xol.service.vo.CATXOLDetailVO;
import com.renriza.nic.xol.service.vo.CATXOLHeaderVO;
import com.renriza.nic.xol.service.vo.CATXOLPartVO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public interface XOLProcessingDAO {
	public List retrievePrioritiesForRecovery(APXCTXT apxCTXT, HashMap whereMap);
	
	public void insertXOLSummaryHeaderVO(XOLSummaryHeaderVO xolheaderSummaryVO,APXCTXT apxctxt);

	public void insertXOLSummaryDetailVO(XOLSummaryDetailVO xoldetailSummaryVOList,APXCTXT apxctxt);
	
	public void insertXOLSummaryClaimCodeVO(XOLSummaryClaimCodeVO xolClaimCodeSummaryVO, APXCTXT ctx);

	public XOLSummaryDetailVO selectXOLSummaryDetailVO(HashMap whereMap, APXCTXT ctx);
	
	public void updateXOLHeaderVO(XOLSummaryHeaderVO xolheaderSummaryVO,APXCTXT apxctxt);

	public void updateXOLDetailVO(XOLSummaryDetailVO xoldetailSummaryVOList,APXCTXT apxctxt);
	
	public void updateXOLClaimCodeVO(XOLSummaryClaimCodeVO xolClaimCodeSummaryVO,APXCTXT ctx);
	
	public XOLSummaryHeaderVO selectXOLSummaryHeaderVO(HashMap whereMap, APXCTXT ctx);
	
	public XOLSummaryClaimCodeVO selectXOLSummaryClaimCodeVO(HashMap whereMap, APXCTXT ctx);
	
	/**
	 * Returns the summary for a claim number; the overload further down, which takes a result TO,
	 * returns only a boolean instead.
	 */
	public XOLReinstateResultTO getXOLSummaryDetails(String claimNo, APXCTXT apxctxt);

	public List getXOLSummaryTreatyDetails(String claimNo, APXCTXT apxctxt);
	
	public void insertReinstateHeader(XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT apxctxt);

	/**
	 * The extra char argument becomes part of the lookup alongside the claim number, so the same
	 * claim can yield different headers.
	 */
	public XOLReinstateHeaderTO getReinstateHeader(String claimNo, char photoCopyInd, APXCTXT apxctxt);

	/**
	 * Takes no claim, batch or context, unlike the other delete operations, so whatever it removes
	 * is not limited by any argument.
	 */
	public void deleteReinstateFromWork();

	/**
	 * The HashMap holds the treaty reinstatement entries to write; the paired update method below
	 * takes the same shape.
	 */
	public void insertTreatyReinstateDetails(HashMap xolReinstateList, APXCTXT apxctxt);

	public boolean isTreatyAlreadyReinstated(String treatyNo, APXCTXT apxctxt);

	public BigDecimal getTreatyReinstateBalance(String treatyNo, APXCTXT apxctxt);

	/**
	 * Returns an int status for the claim rather than an object, so callers compare codes.
	 */
	public int retrieveXOLReinstateStatus(String claimNo, APXCTXT apxctxt);

	public void insertXOLSummaryDetails(XOLReinstateResultTO xolReinstateResultTO, APXCTXT apxctxt);

	public void updateTreatyReinstateDetails(HashMap xolReinstateList, APXCTXT apxctxt);

	public boolean getXOLSummaryDetails(XOLReinstateResultTO xolReinstateResultTO,APXCTXT apxctxt);

	public void deleteXOLSummaryDetails(XOLReinstateResultTO xolReinstateResultTO, APXCTXT apxctxt);
	
	public List selectXOLClaimCodeSummeryList(HashMap claimCodeMap, APXCTXT ctx);

	public List retieveSummaryDetailsForRevision(HashMap claimCodeMap, APXCTXT ctx);

	public List selectCATXOLHeaderList(CATXOLHeaderVO catXOLHeaderVO,APXCTXT ctx);
	
	public List selectCATXOLDetailVOList(CATXOLDetailVO catXOLDetailVO, APXCTXT ctx);
	
	public List selectCATXOLPartVOList(CATXOLPartVO catXOLPartVO, APXCTXT ctx);
	
	public void insertCATXOLHeaderVO(CATXOLHeaderVO catXOLHeaderVO, APXCTXT ctx);

	public void insertCATXOLDetailVO(CATXOLDetailVO catXOLDetailVO, APXCTXT ctx);
	
	public void insertCATXOLPartVO(CATXOLPartVO catXOLPartVO, APXCTXT ctx);

	/**
	 * Batch rows are looked up by a BatchFilterVO, which the extraction controller fills with only
	 * the batch id.
	 */
	public List retrieveCATXOLBatchDetailList(BatchFilterVO filterVO, APXCTXT ctx);
	
	public List retrieveCATXOLTreatyDetailList(CATXOLHeaderVO headerVO,APXCTXT ctx);
	
	/**
	 * Returns a Collection rather than a List, unlike the neighbouring CAT XOL lookups.
	 */
	public Collection retrieveCATXOLTreatyPartDetailList(CATXOLPartVO partVO,APXCTXT ctx);
	
	/**
	 * Removes work rows for one batch id.
	 */
	public void deleteCATXOLWorkDetail(String batchId, APXCTXT ctx);

	public List calculateNonFacReinstatement(XOLReinstateResultTO resultTO, APXCTXT ctx);

	/**
	 * The only lookup that takes no APXCTXT.
	 */
	public int retrieveXOLNonFacStatus(String claimNo);
}
