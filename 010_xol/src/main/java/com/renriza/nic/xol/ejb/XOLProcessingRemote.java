/*
 * Remote EJB view of the XOL processing bean: each method matches a method of XOLProcessingBean by
 * name and parameter types. Every method declares RemoteException, and the reinstatement methods
 * also declare FASystemException. Clients obtain this view from XOLProcessingHome.create().
 */
package com.renriza.nic.xol.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.renriza.nic.xol.service.vo.XOLFilterTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;

import java.util.HashMap;
import java.util.List;

/**
 * The bean class implements XOLService rather than this interface; under the EJB 2 model, remote
 * calls are matched to bean methods by signature, so a change to a method here must be mirrored on
 * XOLProcessingBean.
 */
public interface XOLProcessingRemote extends javax.ejb.EJBObject  {
	 	
	
	    /**
	     * Arguments and results cross an RMI boundary, so the VOs, HashMaps, Lists and APXCTXT
	     * used here must be serializable and are passed by value for remote calls.
	     */
	    public void insertXOLSummaryHeaderVO(XOLSummaryHeaderVO hdrVO,APXCTXT apexContext) throws java.rmi.RemoteException;	
		
		public void insertXOLSummaryDetailVO(XOLSummaryDetailVO dtlVO,APXCTXT apexContext) throws java.rmi.RemoteException;
		
		public void insertXOLSummaryClaimCodeVO(XOLSummaryClaimCodeVO claimCodeVO,APXCTXT apexContext) throws java.rmi.RemoteException;
		
		public XOLSummaryHeaderVO selectXOLSummaryHeaderVO(HashMap filterMap, APXCTXT apexContext) throws java.rmi.RemoteException ;
		
		public XOLSummaryDetailVO selectXOLSummaryDetailVO(HashMap filterMap, APXCTXT apexContext )throws java.rmi.RemoteException;
		
		public XOLSummaryClaimCodeVO selectXOLSummaryClaimCodeVO(HashMap filterMap, APXCTXT apexContext ) throws java.rmi.RemoteException;
		
		/**
		 * No recovery-priority lookup appears in this list, so the bean's
		 * retrievePrioritiesForRecovery is not reachable through this interface.
		 */
		public List reArrangePanelListForRecovery(APXCTXT ctx, List tempClaimsRIList) throws java.rmi.RemoteException;
		
		public List processXOLRecoveryForRegistration(APXCTXT apexContext,HashMap hashOfAmount)throws java.rmi.RemoteException;
		
		public  List processXOLRecoveryForPayment(APXCTXT apexContext,HashMap hashOfAmount)throws java.rmi.RemoteException;

		public void insertXOLRecoverySummaryAmounts(APXCTXT apexContext,HashMap summaryMap)throws java.rmi.RemoteException;
		
		public void updateXOLRecoverySummaryAmounts(APXCTXT apexContext,HashMap summaryMap)throws java.rmi.RemoteException;
		
		public  List processXOLRecoveryForRevision(APXCTXT apexContext,HashMap hashOfAmount)throws java.rmi.RemoteException;
		
		public void updateXOLRecoverySummaryAmountsForRevision(APXCTXT apexContext,HashMap xolMap)throws java.rmi.RemoteException;
		
		/**
		 * These seven are the calls XOLProcessingDelegate makes on the XOL service; on the bean,
		 * each catches any exception and rethrows FASystemException.
		 */
		public List enquireReinstatementClaims(XOLFilterTO filterTO, APXCTXT ctx) throws FASystemException,
				java.rmi.RemoteException;

		public void calculateReinstatementClaims(List xolReinstateResultList, APXCTXT ctx) throws FASystemException,
					java.rmi.RemoteException;

		public XOLReinstateHeaderTO retrieveReinstatementDetails(String claimNo,APXCTXT ctx) throws FASystemException,
					java.rmi.RemoteException;

		public void confirmReinstatement(List xolResultList, APXCTXT ctx) throws FASystemException,
					java.rmi.RemoteException;

		public void cancelReinstatement() throws FASystemException, java.rmi.RemoteException;

		public XOLReinstateHeaderTO refreshReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO,APXCTXT apexContext) throws FASystemException,
					java.rmi.RemoteException;

		public void saveReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT apexContext)throws FASystemException, java.rmi.RemoteException;
						  
		/**
		 * The three summary methods declare only RemoteException; the bean forwards them to the BO
		 * without wrapping.
		 */
		public List calculateSummaryDetails(APXCTXT apexContext, HashMap summaryMap) throws java.rmi.RemoteException;
		
		public List calculateSummaryDetailsForRevision(APXCTXT apexContext, HashMap summaryMap) throws java.rmi.RemoteException;
		
		public List retieveSummaryDetailsForRevision(APXCTXT apexContext, HashMap summaryMap) throws java.rmi.RemoteException;
}
