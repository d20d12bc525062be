/*
 * Stateless session bean with container-managed transactions that exposes the XOL (excess of loss)
 * summary, recovery, reinstatement and CAT XOL operations by handing each call straight to one
 * XOLProcessingBO. Methods run without a container transaction by default; only those marked
 * REQUIRED join the caller's transaction or start their own. The reinstatement methods catch any
 * exception from the BO and rethrow it as FASystemException, while the other methods let
 * exceptions pass through unchanged.
 */
package com.renriza.nic.xol.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.utils.batchframework.vo.BatchFilterVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.renriza.nic.xol.bo.XOLProcessingBO;
import com.renriza.nic.xol.service.XOLService;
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

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

/**
 * Bean implementation class for Enterprise Bean: XOLProcessing
 */
@Stateless(mappedName = "nicxolprocessing/XOLProcessingBean")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(XOLProcessingRemote.class)
public class XOLProcessingBean implements XOLService {
	/**
	 * Created once per pooled bean instance and reused by every call the container routes to that
	 * instance; the bean itself holds no other state.
	 */
	XOLProcessingBO processingBO = new XOLProcessingBO();

	/**
	 * REQUIRED makes the insert join the caller's transaction or start a new one, so the insert
	 * commits or rolls back with that transaction.
	 */
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void insertXOLSummaryHeaderVO(XOLSummaryHeaderVO hdrVO, APXCTXT appctx) {
		processingBO.insertXOLSummaryHeaderVO(hdrVO, appctx);
	}

	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void insertXOLSummaryDetailVO(XOLSummaryDetailVO dtlVO, APXCTXT appctx) {
		processingBO.insertXOLSummaryDetailVO(dtlVO, appctx);
	}

	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void insertXOLSummaryClaimCodeVO(XOLSummaryClaimCodeVO claImCodeVO, APXCTXT appctx) {
		processingBO.insertXOLSummaryClaimCodeVO(claImCodeVO, appctx);
	}

	/**
	 * Runs under the class default NOT_SUPPORTED, like the other reads, so no container
	 * transaction is open while the BO reads.
	 */
	public XOLSummaryHeaderVO selectXOLSummaryHeaderVO(HashMap keyMap,	APXCTXT appctx) 
	{
		return processingBO.selectXOLSummaryHeaderVO(keyMap, appctx);
	}

	public XOLSummaryDetailVO selectXOLSummaryDetailVO(HashMap keyMap, APXCTXT appctx) {
		return processingBO.selectXOLSummaryDetailVO(keyMap, appctx);
	}

	public XOLSummaryClaimCodeVO selectXOLSummaryClaimCodeVO(HashMap keyMap,APXCTXT appctx) {
		return 	processingBO.selectXOLSummaryClaimCodeVO(keyMap, appctx);
	}
	
	public List reArrangePanelListForRecovery(APXCTXT appctx,List holdDtlList)
	{
		return processingBO.reArrangePanelListForRecovery(appctx, holdDtlList);	
	}

	public List retrievePrioritiesForRecovery(APXCTXT appctx,HashMap keyMap)
	{
		return processingBO.retrievePrioritiesForRecovery(appctx, keyMap);
	}
	
	/**
	 * Runs inside a container transaction, unlike the read and recalculation calls around it.
	 */
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void insertXOLRecoverySummaryAmounts(APXCTXT appctx,HashMap xolMap)
	{
		processingBO.insertXOLRecoverySummaryAmounts(appctx, xolMap);
	}

	/**
	 * Delegates to the BO's payment update, not to a method of the same name, and runs in a
	 * container transaction.
	 */
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void updateXOLRecoverySummaryAmounts(APXCTXT appctx,HashMap xolMap)
	{
		processingBO.updatePaymentXOLRecoverySummary(appctx, xolMap);
	}

	/**
	 * No annotation here, so this reserve update runs under NOT_SUPPORTED and no container
	 * transaction spans it, unlike the payment update above.
	 */
	public void updateXOLRecoverySummaryAmountsForRevision(APXCTXT appctx,HashMap xolMap)
	{
		processingBO.updateReserveXOLRecoverySummary(appctx, xolMap);
	}
	
	/**
	 * The same pattern applies to every reinstatement method below: any Exception from the BO
	 * becomes an FASystemException that carries only the caught exception's message string, not
	 * the exception object.
	 */
	public List enquireReinstatementClaims(XOLFilterTO xolFilterTO,APXCTXT appctx) throws FASystemException
	{
		try{
			return processingBO.enquireReinstatementClaims(xolFilterTO,appctx);
		}catch (Exception e) {
	    		throw new FASystemException("Error enquiring claims for reinstatemnet :: ", e.getMessage());
	    	}
	}
	
	/**
	 * Works on the list passed in and returns nothing, so the caller keeps and reads the list it
	 * supplied.
	 */
	public void calculateReinstatementClaims(List xolReinstateResultList,APXCTXT appctx) throws FASystemException
	{
		try{
			processingBO.calculateReinstatementClaims(xolReinstateResultList, appctx);
		}catch (Exception e) {
	    		throw new FASystemException("Error calculating claims for reinstatemnet :: ", e.getMessage());
	    	}	
	}
	public List calculateNonFacReinstatement(XOLReinstateResultTO xolReinstateResultTO, APXCTXT appctx) throws FASystemException
	{
		try{
			return processingBO.calculateNonFacReinstatement(xolReinstateResultTO, appctx);
		}catch (Exception e) {
	    		throw new FASystemException("Error calculating claims for reinstatemnet :: ", e.getMessage());
	    	}
	}
	public XOLReinstateHeaderTO retrieveReinstatementDetails(String claimNo,APXCTXT appctx) throws FASystemException
	{
		try{
			return processingBO.retrieveReinstatementDetails(claimNo,appctx);
		}catch (Exception e) {
			throw new FASystemException("Error retrieving claims for reinstatemnet :: ", e.getMessage());
		}
	}
	/**
	 * The only reinstatement method that runs in a container transaction, so the BO's confirmation
	 * work joins or starts one.
	 */
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void confirmReinstatement(List xolResultList,APXCTXT appctx) throws FASystemException
	{
		try{
			processingBO.confirmReinstatement(xolResultList,appctx);
		}catch (Exception e) {
			throw new FASystemException("Error confirming claims for reinstatemnet :: ", e.getMessage());
		}
	}
	
	/**
	 * Takes no context or arguments; any state it acts on lives inside the BO.
	 */
	public void cancelReinstatement() throws FASystemException
	{
		try{
			processingBO.cancelReinstatement();
		}catch (Exception e) {
			throw new FASystemException("Error retrieving claims for reinstatemnet :: ", e.getMessage());
		}		
	}
	
	/**
	 * Returns whatever header the BO hands back for the header passed in.
	 */
	public XOLReinstateHeaderTO refreshReinstatementDetails(XOLReinstateHeaderTO xolHdrTO,APXCTXT appctx) throws FASystemException
	{
		try{
			return processingBO.refreshReinstatementDetails(xolHdrTO,appctx);
		}catch (Exception e) {
			throw new FASystemException("Error retrieving claims for reinstatemnet :: ", e.getMessage());
		}
	}
	/**
	 * Has no transaction annotation, so the save runs under the class default NOT_SUPPORTED.
	 */
	public void saveReinstatementDetails(XOLReinstateHeaderTO xolHdrTO,APXCTXT appctx) throws FASystemException
	{
		try{
			processingBO.saveReinstatementDetails(xolHdrTO,appctx);
		}catch (Exception e) {
			throw new FASystemException("Error retrieving claims for reinstatemnet :: ", e.getMessage());
		}
	}
	
	/**
	 * Calculates the XOL recovery summary amounts for a claim.
	 */
	public List calculateXOLSummary(APXCTXT appctx,HashMap summMap)
	{
		// Runs under NOT_SUPPORTED, so any writes the BO makes while calculating are not wrapped
		// in a container transaction here.
		return processingBO.calculateXOLSummary(appctx, summMap);
	}

	public List retieveXOLSummaryDetail(APXCTXT appctx,HashMap summMap)
	{
		return processingBO.retieveXOLSummaryDetail(appctx, summMap);
	}
	/**
	 * Calls the BO's close-claim detail update inside a container transaction.
	 */
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void updateXOLRecoverySummaryAmountsForCloseClaim(APXCTXT appctx,HashMap summMap) 
	{
		processingBO.updateCloseXOLSummaryDetail(appctx, summMap);
	}	
	
	/**
	 * The map passed in is handed to the BO as is, and the BO's list is returned to the caller
	 * without change.
	 */
	public List processXOLRecovery(APXCTXT appctx,HashMap summMap){
		return processingBO.processXOLRecovery(appctx, summMap);
	}
	
	// CAT XOL specific APIs begin
	public List selectCATXOLHeaderList(CATXOLHeaderVO selectCATXOLHeaderVO, APXCTXT appctx) {
		return processingBO.selectCATXOLHeaderList(selectCATXOLHeaderVO, appctx);
	}
	public List selectCATXOLDetailVOList(CATXOLDetailVO catXOLDetailVO, APXCTXT appctx) {
		return processingBO.selectCATXOLDetailVOList(catXOLDetailVO, appctx);
	}

	public List selectCATXOLPartVOList(CATXOLPartVO catXOLRiskAccumVO, APXCTXT appctx) {
		return processingBO.selectCATXOLPartVOList(catXOLRiskAccumVO, appctx);
	}

	/**
	 * The CAT XOL inserts carry no annotation, so they run under NOT_SUPPORTED, unlike the summary
	 * inserts above.
	 */
	public void insertCATXOLHeaderVO(CATXOLHeaderVO catXOLHeaderVO, APXCTXT appctx) {
		processingBO.insertCATXOLHeaderVO(catXOLHeaderVO, appctx);
	}

	public void insertCATXOLDetailVO(CATXOLDetailVO catXOLDetailVO, APXCTXT appctx) {
		processingBO.insertCATXOLDetailVO(catXOLDetailVO, appctx);
	}
	
	public void insertCATXOLPartVO(CATXOLPartVO catXOLRiskAccumVO, APXCTXT appctx) {
		processingBO.insertCATXOLPartVO(catXOLRiskAccumVO, appctx);
	}

	//CAT XOL Calculation and confirmation		
	public String startCATXOLExtraction(BatchHeaderVO batchHeaderVO, APXCTXT appctx) {
		// Returns the BO's string to the caller without change.
		return processingBO.startCATXOLExtraction(batchHeaderVO, appctx);
		
	}
	public List retrieveCATXOLBatchDetail(BatchFilterVO filterVO, APXCTXT apxctx) {
		return processingBO.retrieveCATXOLBatchDetail(filterVO, apxctx);
		
	}
	public List retrieveCATXOLTreatyDetail(CATXOLHeaderVO headerVO, APXCTXT apxctx) {
		return processingBO.retrieveCATXOLTreatyDetail(headerVO, apxctx);
	

	}
	/**
	 * Confirm and abandon both name the batch only by its ID string and take no other input.
	 */
	public void confirmCATXOLAccumulation(String batchID, APXCTXT apxctx) {
		processingBO.confirmCATXOLAccumulation(batchID, apxctx);
	}
	
	public void abandonAccumulation(String batchID, APXCTXT apxctx) {
		processingBO.abandonAccumulation(batchID, apxctx);
		}
	
	/**
	 * The only CAT XOL call that runs in a container transaction; it takes the detail list and
	 * batch ID together.
	 */
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void catXOLRecovery(ArrayList detailList, String batchID, APXCTXT apxctx) {
		processingBO.catXOLRecovery(detailList, batchID, apxctx);
	}
	
	// CAT XOL specific APIs end
}
