/*
 * Forwards XOL reinstatement and CAT XOL requests to the XOL service. Every method except
 * searchClaimList fetches the service from CommonXOLFactory on each call, passes its arguments
 * through unchanged, and returns the service result. Any Exception in those methods is printed and
 * rethrown as an FASystemException that carries a fixed text plus the cause's message; the cause
 * object itself is not attached. Several methods throw FASystemException without declaring it, so
 * it must be an unchecked exception. searchClaimList follows its own path: it reads claim rows
 * from the integration service and turns them into CAT XOL header objects, letting exceptions
 * propagate.
 */
package com.renriza.nic.xol.delegate;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.claims.services.IntegrationProxy;
import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.xol.service.vo.CATXOLDetailVO;
import com.renriza.nic.xol.service.vo.CATXOLHeaderVO;
import com.renriza.nic.xol.service.vo.CATXOLPartVO;
import com.renriza.nic.xol.service.vo.XOLFilterTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.utils.CommonXOLFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class XOLProcessingDelegate {
	
	private transient FICLogger log = FICLogger.getLogger(XOLProcessingDelegate.class);
	
	/**
	 * Holds the list from the most recent enquireReinstatementClaims call on this instance; no
	 * other method writes it.
	 */
	private List xolReinstatResultList=null;
	
	public List enquireReinstatementClaims(XOLFilterTO filterTO,APXCTXT apexContext) 
	throws FASystemException
	{
		try{
			log.debug("--> enquireReinstatementClaims()");
			xolReinstatResultList =	CommonXOLFactory.getXOLService().enquireReinstatementClaims(filterTO,apexContext);
			log.debug("<-- enquireReinstatementClaims()");
			return xolReinstatResultList;
		}catch(Exception ex)
		{
			ex.printStackTrace();
			// Only ex.getMessage() reaches the new exception, so the original stack trace survives
			// only in the printed output.
			throw new FASystemException("Failed to find all Claims",ex.getMessage());
		}
		
	}
	
	public void calculateReinstatement(List xolReinstateResultList,APXCTXT apexContext) 
	throws FASystemException
	{
		try{
			log.debug("--> calculateReinstatement()");
			CommonXOLFactory.getXOLService().calculateReinstatementClaims(xolReinstateResultList,apexContext);
			log.debug("<-- calculateReinstatement()");							
		}catch(Exception ex)
		{
			ex.printStackTrace();
			throw new FASystemException("Failed to claculate reinstatement",ex.getMessage());
		}
		
	}
	/**
	 * Unlike the other forwarding methods, this one writes no debug entry and records no result in
	 * the field.
	 */
	public List calculateNonFacReinstatement(XOLReinstateResultTO xolReinstateResultTO, APXCTXT apexContext) 
	throws FASystemException
	{
		try{
			return CommonXOLFactory.getXOLService().calculateNonFacReinstatement(xolReinstateResultTO,apexContext);
		}catch(Exception ex)
		{
			ex.printStackTrace();
			throw new FASystemException("Failed to claculate reinstatement",ex.getMessage());
		}
		
	}
	
	/**
	 * No throws clause is declared, yet failures still surface as the unchecked FASystemException.
	 */
	public XOLReinstateHeaderTO retrieveReinstatementDetails(String claimNo,APXCTXT apexContext)
	{
		try{
			XOLReinstateHeaderTO xolReinstateHeaderTO = null;
			log.debug("--> retrieveReinstatementDetails()");
			xolReinstateHeaderTO = CommonXOLFactory.getXOLService().retrieveReinstatementDetails(claimNo,apexContext);
			log.debug("<-- retrieveReinstatementDetails()");				
			return xolReinstateHeaderTO;		
		}catch(Exception ex)
		{
			ex.printStackTrace();
			throw new FASystemException("Failed to retreive reinstatement",ex.getMessage());
		}
		
	}
	
	public void confirmReinstatement(List xolResultList,APXCTXT apexContext)
	throws FASystemException
	{
		try{
			log.debug("--> confirmReinstatementDetails()");
			CommonXOLFactory.getXOLService().confirmReinstatement(xolResultList,apexContext);
			log.debug("<-- confirmReinstatementDetails()");								
		}catch(Exception ex)
		{
			ex.printStackTrace();
			throw new FASystemException("Failed to claculate reinstatement",ex.getMessage());
		}
	}
	
	/**
	 * Takes no argument or context, so the service decides on its own what to cancel.
	 */
	public void cancelReinstatement()
	throws FASystemException
	{
		try{
			// The debug entries here, and in the next two methods, use the
			// confirmReinstatementDetails() label, so log searches for these calls must use that
			// text.
			log.debug("--> confirmReinstatementDetails()");
			CommonXOLFactory.getXOLService().cancelReinstatement();
			log.debug("<-- confirmReinstatementDetails()");
		}catch(Exception ex)
		{
			ex.printStackTrace();
			throw new FASystemException("Failed to claculate reinstatement",ex.getMessage());
		}
	}
	
	
	public XOLReinstateHeaderTO refreshReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO,APXCTXT apexContext)
	throws FASystemException
	{
		try{
			log.debug("--> confirmReinstatementDetails()");
			// The parameter is reassigned to the service result, so callers must use the returned
			// object rather than their original reference.
			xolReinstateHeaderTO = CommonXOLFactory.getXOLService().refreshReinstatementDetails(xolReinstateHeaderTO,apexContext);
			log.debug("<-- confirmReinstatementDetails()");
			return xolReinstateHeaderTO;
		}catch(Exception ex)
		{
			ex.printStackTrace();
			throw new FASystemException("Failed to claculate reinstatement",ex.getMessage());
		}
	}
	
	public void saveReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO,APXCTXT apexContext)
	throws FASystemException
	{
		try{
			log.debug("--> confirmReinstatementDetails()");
			CommonXOLFactory.getXOLService().saveReinstatementDetails(xolReinstateHeaderTO,apexContext);
			log.debug("<-- confirmReinstatementDetails()");
		}catch(Exception ex)
		{
			ex.printStackTrace();
			throw new FASystemException("Failed to claculate reinstatement",ex.getMessage());
		}
	}
	
	public List selectCATXOLHeaderList(CATXOLHeaderVO catXOLHeaderVO, APXCTXT ctx) {
		try{
			List resCatXOLHeaderVOList = null;
			log.debug("--> selectCATXOLHeaderList()");
			resCatXOLHeaderVOList = CommonXOLFactory.getXOLService().selectCATXOLHeaderList(catXOLHeaderVO,ctx);
			log.debug("<-- selectCATXOLHeaderList()");				
			return resCatXOLHeaderVOList;		
		}catch(Exception ex){
			ex.printStackTrace();
			throw new FASystemException("Failed to retreive CatXOLHeaderVOList",ex.getMessage());
		}
	}
	
	public List selectCATXOLDetailVOList(CATXOLDetailVO catXOLDetailVO, APXCTXT ctx) {
		try{
			List resCatXOLDetailVOList = null;
			log.debug("--> selectCATXOLDetailVOList()");
			resCatXOLDetailVOList = CommonXOLFactory.getXOLService().selectCATXOLDetailVOList(catXOLDetailVO,ctx);
			log.debug("<-- selectCATXOLDetailVOList()");				
			return resCatXOLDetailVOList;		
		}catch(Exception ex){
			ex.printStackTrace();
			throw new FASystemException("Failed to retreive CATXOLDetailVOList",ex.getMessage());
		}
	}
	
	public List selectCATXOLPartVOList(CATXOLPartVO catXOLPartVO, APXCTXT ctx) {
		try{
			List resCatXOLPartVOList = null;
			log.debug("--> selectCATXOLPartVOList()");
			resCatXOLPartVOList = CommonXOLFactory.getXOLService().selectCATXOLPartVOList(catXOLPartVO,ctx);
			log.debug("<-- selectCATXOLPartVOList()");				
			return resCatXOLPartVOList;		
		}catch(Exception ex){
			ex.printStackTrace();
			throw new FASystemException("Failed to retreive CATXOLPartVOList",ex.getMessage());
		}
	}
	
	public void insertCATXOLHeaderVO(CATXOLHeaderVO catXOLHeaderVO, APXCTXT ctx) {
		try{
			log.debug("--> insertCATXOLHeaderVO()");
			CommonXOLFactory.getXOLService().insertCATXOLHeaderVO(catXOLHeaderVO,ctx);
			log.debug("<-- insertCATXOLHeaderVO()");							
		}catch(Exception ex){
			ex.printStackTrace();
			throw new FASystemException("Failed to insertCATXOLHeaderVO",ex.getMessage());
		}
	}
	
	public void insertCATXOLDetailVO(CATXOLDetailVO catXOLDetailVO, APXCTXT ctx) {
		try{
			log.debug("--> insertCATXOLDetailVO()");
			CommonXOLFactory.getXOLService().insertCATXOLDetailVO(catXOLDetailVO,ctx);
			log.debug("<-- insertCATXOLDetailVO()");							
		}catch(Exception ex){
			ex.printStackTrace();
			throw new FASystemException("Failed to insertCATXOLDetailVO",ex.getMessage());
		}
	}
	
	public void insertCATXOLPartVO(CATXOLPartVO catXOLRiskAccumVO, APXCTXT ctx) {
		try{
			log.debug("--> insertCATXOLPartVO()");
			CommonXOLFactory.getXOLService().insertCATXOLPartVO(catXOLRiskAccumVO,ctx);
			log.debug("<-- insertCATXOLPartVO()");							
		}catch(Exception ex){
			ex.printStackTrace();
			throw new FASystemException("Failed to insertCATXOLPartVO",ex.getMessage());
		}
	}
	
	public String startCATXOLExtraction(BatchHeaderVO batchHeaderVO, APXCTXT ctx) {
		try{
			String batchId=null;
			log.debug("--> startCATXOLExtraction()");
			// The batch id is whatever the service returns, so it may be null.
			batchId = CommonXOLFactory.getXOLService().startCATXOLExtraction(batchHeaderVO,ctx);
			log.debug("<-- startCATXOLExtraction()");
			return batchId;
		}catch(Exception ex){
			ex.printStackTrace();
			throw new FASystemException("Failed to startCATXOLExtraction",ex.getMessage());
		}
	}
	
	public List retrieveCATXOLTreatyDetail(CATXOLHeaderVO headerVO,APXCTXT ctx)
	{
		try{
			log.debug("--> retrieveCATXOLTreatyDetail()");
			List patternList = CommonXOLFactory.getXOLService().retrieveCATXOLTreatyDetail(headerVO,ctx);
			log.debug("<-- retrieveCATXOLTreatyDetail()");
			return patternList;
			
		}catch(Exception ex){
			ex.printStackTrace();
			throw new FASystemException("Failed to retrieve treaty detail list",ex.getMessage());
		}
	}
	
	/**
	 * Confirmation and abandonment both identify the accumulation only by batch id.
	 */
	public void confirmAccumulation(String batchId, APXCTXT ctx) {
		try{
			log.debug("--> confirmAccumulation()");
			CommonXOLFactory.getXOLService().confirmCATXOLAccumulation(batchId,ctx);
			log.debug("<-- confirmAccumulation()");
			return;
			
		}catch(Exception ex){
			ex.printStackTrace();
			throw new FASystemException("Failed to confirmAccumulation",ex.getMessage());
		}
		
	}
	
	public void abandonAccumulation(String batchId, APXCTXT ctx) {
		try{
			log.debug("--> abandonAccumulation()");
			CommonXOLFactory.getXOLService().abandonAccumulation(batchId,ctx);
			log.debug("<-- abandonAccumulation()");
			return;
			
		}catch(Exception ex){
			ex.printStackTrace();
			throw new FASystemException("Failed to abandonAccumulation",ex.getMessage());
		}
	}
	
	/**
	 * Converts claim rows into CATXOLHeaderVO objects without going through the XOL service.
	 * Exceptions are not wrapped here: a null collection, a failed cast or an unparsable amount
	 * propagates to the caller as is.
	 */
	public Collection searchClaimList(BatchHeaderVO batchHeaderVO,APXCTXT ctx) throws Exception {
		Collection catXOLDetailVOList = null;
		Collection catXOLHeaderList = new ArrayList();
		// Every element returned is cast to BatchDetailVO in the loop below.
		catXOLDetailVOList = IntegrationProxy.getIntegrationService().getCatXOLClaimList(batchHeaderVO,ctx);
		CATXOLHeaderVO headerVO=null;
		BatchDetailVO detailVO;
		Iterator ite=catXOLDetailVOList.iterator();
		while(ite.hasNext())
		{
			
			detailVO=(BatchDetailVO)ite.next();
			headerVO=new CATXOLHeaderVO();
			// Key1, Key2 and Key3 carry the claim number, movement number and movement type.
			headerVO.setClaimNo(detailVO.getKey1());
			headerVO.setMovtNo(detailVO.getKey2());
			headerVO.setMovtType(detailVO.getKey3());
			// Base and prime amounts are both parsed from the same string, so Key4 "1500.25" sets
			// each to 1500.25. A null key makes the BigDecimal constructor throw
			// NullPointerException; text that is not a number makes it throw
			// NumberFormatException.
			headerVO.getSettlementAmount().setBaseAmount(new BigDecimal(detailVO.getKey4()));
			headerVO.getSettlementAmount().setPrimeAmount(new BigDecimal(detailVO.getKey4()));
			headerVO.getRecoveryAmount().setBaseAmount(new BigDecimal(detailVO.getKey5()));
			headerVO.getRecoveryAmount().setPrimeAmount(new BigDecimal(detailVO.getKey5()));
			
			// Key18 fills the per-risk amount the same way; keys 6 to 17 are not read.
			headerVO.getPerRiskAmt().setBaseAmount(new BigDecimal(detailVO.getKey18()));
			headerVO.getPerRiskAmt().setPrimeAmount(new BigDecimal(detailVO.getKey18()));
			catXOLHeaderList.add(headerVO);
		}
		// The list keeps the input order and is empty when the integration call returns no rows.
		return catXOLHeaderList;
	}

	

}
