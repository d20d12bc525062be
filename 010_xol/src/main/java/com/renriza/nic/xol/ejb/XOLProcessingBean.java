/*
 * Server-side session bean implementing XOLService by forwarding every call, with the same
 * arguments, to one XOLProcessingBO. The reinstatement methods catch any exception and rethrow
 * FASystemException with a method-specific message plus the cause's message. The summary, recovery
 * and insert/select methods add no handling, so whatever the BO throws propagates as is. Beyond
 * that BO the bean keeps no state of its own.
 */
package com.renriza.nic.xol.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.utils.ejb.ApexBaseSessionBean;
import com.renriza.nic.xol.bo.XOLProcessingBO;
import com.renriza.nic.xol.service.XOLService;
import com.renriza.nic.xol.service.vo.XOLFilterTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;

import java.util.HashMap;
import java.util.List;

public class XOLProcessingBean extends ApexBaseSessionBean implements
    XOLService 
{

		/**
		 * Created by the field initializer, so each bean instance gets its own BO, reused for
		 * every call that instance serves.
		 */
		XOLProcessingBO processingBO = new XOLProcessingBO ();
		
		@Override
		public void insertXOLSummaryHeaderVO(XOLSummaryHeaderVO hdrVO,APXCTXT ctx) 
		{				
			processingBO.insertXOLSummaryHeaderVO(hdrVO,ctx);
		}

		@Override
		public void insertXOLSummaryDetailVO(XOLSummaryDetailVO dtlVO,APXCTXT ctx) 
		{			
			processingBO.insertXOLSummaryDetailVO(dtlVO,ctx);
		}

		@Override
		public void insertXOLSummaryClaimCodeVO(XOLSummaryClaimCodeVO claimCodeVO,APXCTXT ctx) 
		{			
			processingBO.insertXOLSummaryClaimCodeVO(claimCodeVO,ctx);		
		}

		@Override
		public XOLSummaryHeaderVO selectXOLSummaryHeaderVO(HashMap filterMap, APXCTXT ctx) 
		{			
			return processingBO.selectXOLSummaryHeaderVO(filterMap, ctx);
		}

		@Override
		public XOLSummaryDetailVO selectXOLSummaryDetailVO(HashMap filterMap, APXCTXT ctx) 
		{			
			return processingBO.selectXOLSummaryDetailVO(filterMap, ctx);
		}

		@Override
		public XOLSummaryClaimCodeVO selectXOLSummaryClaimCodeVO(HashMap filterMap, APXCTXT ctx) 
		{			
			return processingBO.selectXOLSummaryClaimCodeVO(filterMap,ctx);
		}
		
		/**
		 * Stores the BO's list in a local and returns it unchanged; no rearranging happens in the
		 * bean itself.
		 */
		@Override
		public List reArrangePanelListForRecovery(APXCTXT ctx, List tempClaimsRIList)
		{	List panelList = processingBO.reArrangePanelListForRecovery(ctx, tempClaimsRIList);			 
			return panelList;
		}
		
		@Override
		public List processXOLRecoveryForRegistration(APXCTXT apexContext,HashMap hashOfAmount)
		{
			List resultList = processingBO.processXOLRecoveryForRegistration(apexContext, hashOfAmount);
			return resultList;
		}
		
		/**
		 * Declared in XOLService and implemented here, but not listed on XOLProcessingRemote, so
		 * it cannot be called through that remote interface.
		 */
		@Override
		public List retrievePrioritiesForRecovery(APXCTXT amxCtx, HashMap criteria)
		{
	    	return processingBO.retrievePrioritiesForRecovery(amxCtx, criteria);	    
	    }
		
		@Override
		public void insertXOLRecoverySummaryAmounts(APXCTXT apexContext,HashMap summaryMap)
		{	 processingBO.insertXOLRecoverySummaryAmounts(apexContext, summaryMap);		}
		
		@Override
		public List processXOLRecoveryForPayment(APXCTXT apexContext,HashMap hashOfAmount)
		{
			
			List resultMap = processingBO.processXOLRecoveryForPayment(apexContext, hashOfAmount);
			return resultMap;
		}

		@Override
		public void updateXOLRecoverySummaryAmounts(APXCTXT apexContext,HashMap summaryMap)
		{			 
			processingBO.updateXOLRecoverySummaryAmounts(apexContext, summaryMap);
		}
		
		/**
		* Processes the XOL  details for the revision of a recovery account
		*/		
		@Override
		public List processXOLRecoveryForRevision(APXCTXT apexContext,HashMap hashOfAmount)
		{
			// Any runtime exception from the BO reaches the caller unwrapped, unlike the
			// reinstatement methods below.
			return processingBO.processXOLRecoveryForRevision(apexContext, hashOfAmount);
					 
		}


		/**
		 * Updates the Summary table with the XOL recoverable summary amounts
		 * for the revision of a recovery account
		 */	
		@Override
		public void updateXOLRecoverySummaryAmountsForRevision(APXCTXT apexContext,HashMap xolMap)
		{
			processingBO.updateXOLRecoverySummaryAmountsForRevision(apexContext, xolMap);
			
		}
		
		@Override
		public List enquireReinstatementClaims(XOLFilterTO filterTO, APXCTXT ctx) throws FASystemException {
			// Catching Exception also catches an FASystemException raised by the BO, so it is
			// rewrapped with this method's message and its own message as the detail.
			try {
				return processingBO.enquireReinstatementClaims(filterTO, ctx);
			} catch (Exception e) {
				throw new FASystemException("Error enquiring claims for reinstatemnet :: ", e.getMessage());
			}
		}

		@Override
		public void calculateReinstatementClaims(List xolReinstateResultList, APXCTXT ctx) throws FASystemException {
			try {
				processingBO.calculateReinstatementClaims(xolReinstateResultList, ctx);
			} catch (Exception e) {
				throw new FASystemException("Error calculating claims for reinstatemnet :: ", e.getMessage());
			}

		}

		@Override
		public XOLReinstateHeaderTO retrieveReinstatementDetails(String claimNo, APXCTXT ctx) throws FASystemException {
			try {
				return processingBO.retrieveReinstatementDetails(claimNo, ctx);
			} catch (Exception e) {
				throw new FASystemException("Error retrieving claims for reinstatemnet :: ", e.getMessage());
			}
		}

		@Override
		public void confirmReinstatement(List xolResultList, APXCTXT ctx) throws FASystemException {
			try {
				processingBO.confirmReinstatement(xolResultList, ctx);
			} catch (Exception e) {
				throw new FASystemException("Error confirming claims for reinstatemnet :: ", e.getMessage());
			}
		}

		/**
		 * Takes no context or claim, so the BO alone decides what is cancelled.
		 */
		@Override
		public void cancelReinstatement() throws FASystemException {
			try {
				processingBO.cancelReinstatement();
			} catch (Exception e) {
				throw new FASystemException("Error retrieving claims for reinstatemnet :: ", e.getMessage());
			}
		}

		@Override
		public XOLReinstateHeaderTO refreshReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT ctx)
				throws FASystemException {
			try {
				// Returns the BO's header, which XOLProcessingDelegate then hands back to its
				// caller in place of the one it sent.
				return processingBO.refreshReinstatementDetails(xolReinstateHeaderTO, ctx);
			} catch (Exception e) {
				throw new FASystemException("Error retrieving claims for reinstatemnet :: ", e.getMessage());
			}
		}

		@Override
		public void saveReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT ctx)
				throws FASystemException {
			try {
				processingBO.saveReinstatementDetails(xolReinstateHeaderTO, ctx);
			} catch (Exception e) {
				throw new FASystemException("Error retrieving claims for reinstatemnet :: ", e.getMessage());
			}
		}
		
		/**
		 * Summary calculation is left entirely to the BO and is not wrapped, so a failure here is
		 * not converted to FASystemException.
		 */
		@Override
		public List calculateSummaryDetails(APXCTXT apexContext, HashMap summaryMap)
		{
		    return processingBO.calculateSummaryDetails(apexContext, summaryMap) ;
		}
		
		@Override
		public List calculateSummaryDetailsForRevision(APXCTXT apexContext, HashMap summaryMap)
		{
		    return processingBO.calculateSummaryDetailsForRevision(apexContext, summaryMap) ;		    
		}
		
		/**
		 * Returns the BO's list as is; like the two calculate methods above, it declares no
		 * checked exception.
		 */
		@Override
		public List retieveSummaryDetailsForRevision(APXCTXT apexContext, HashMap summaryMap) 
		{
		    return processingBO.retieveSummaryDetailsForRevision(apexContext, summaryMap) ;
		}
  }
