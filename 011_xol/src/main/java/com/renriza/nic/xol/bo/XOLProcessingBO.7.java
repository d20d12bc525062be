package com.renriza.nic.xol.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.xol.helper.XOLFinanceUtils;
import com.renriza.nic.xol.service.vo.CATXOLHeaderVO;
import com.renriza.nic.xol.service.vo.XOLInfoRequestDtlTO;
import com.renriza.nic.xol.service.vo.XOLInfoRequestTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;
import com.renriza.nic.xol.utils.CommonXOLFactory;
import com.renriza.nic.xol.utils.XOLDaoFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class XOLProcessingBO {
	
	FICLogger log = FICLogger.getLogger(XOLProcessingBO.class, "XOL");
 	
 	protected CommonXOLFactory factory;
    
    /**
	 * This method is responsible to close XOL Summary Details
	 * 
	 * @param ctx
	 * @param xolSummaryMap
	 */
	public void updateCloseXOLSummaryDetail(APXCTXT ctx, HashMap xolSummaryMap) {
		log.debug(ctx.getWebOprId(), "updateCloseXOLSummaryDetail -->");		
				
		XOLSummaryHeaderVO summaryHeaderVO = factory.getXOLSummaryHeaderVO();
		XOLSummaryClaimCodeVO summaryClaimCodeVO = factory.getXOLSummaryClaimCodeVO();
		XOLSummaryDetailVO summaryDetailVO = null;
				
		XOLInfoRequestTO xolInfoTO = null;
		XOLInfoRequestDtlTO xolInfoDtlTO = null;
		
		List clmRICmpnyHdrVoList = (ArrayList)xolSummaryMap.get("hdrList");
		HashMap filterMap = new HashMap();		
		Iterator it = clmRICmpnyHdrVoList.iterator();
				
		while (it.hasNext()) 
		{
			xolInfoTO = (XOLInfoRequestTO) it.next();
			
			filterMap.put("claimNo",xolInfoTO.getClaimNo());
			filterMap.put("cessionNo",xolInfoTO.getRICo());
			summaryHeaderVO = selectXOLSummaryHeaderVO(filterMap, ctx);
			
			if (summaryHeaderVO!=null){
				if (summaryHeaderVO.getRecoveryOutstanding().getBaseAmount().compareTo(BigDecimal.ZERO) != 0) {
					FinanceAmount osRecvFa = FinanceAmount.getZeroFinanceAmount(summaryHeaderVO.getXolCurrency());
					osRecvFa.setExchangeRate(summaryHeaderVO.getXolCurrencyRate());
					summaryHeaderVO.setRecoveryOutstanding(osRecvFa);
					
					XOLDaoFactory.getXOLProcessingDAO().updateXOLHeaderVO(summaryHeaderVO, ctx);					
				}
				
				Iterator itr = clmRICmpnyHdrVoList.iterator();
				
				while(itr.hasNext()){
					xolInfoTO = (XOLInfoRequestTO) itr.next();
					Iterator ite = xolInfoTO.getClaimsRIClaimCodeList().iterator();
					while(ite.hasNext()){
						xolInfoDtlTO = (XOLInfoRequestDtlTO) ite.next();
						
						filterMap.put("claimNo",xolInfoTO.getClaimNo());
						filterMap.put("cessionNo",xolInfoTO.getRICo());
						filterMap.put("claimCode",xolInfoDtlTO.getRICovgCd());
						
						summaryClaimCodeVO = selectXOLSummaryClaimCodeVO(filterMap, ctx);
					
						summaryClaimCodeVO.setRecoveryAmount(FinanceAmount.getZeroFinanceAmount());
						summaryClaimCodeVO.setRecoveryPaidAmount(FinanceAmount.getZeroFinanceAmount());
						summaryClaimCodeVO.setRecoveryOutstanding(FinanceAmount.getZeroFinanceAmount());
						
						if (summaryClaimCodeVO.getRecoveryOutstanding().getBaseAmount().compareTo(BigDecimal.ZERO) != 0) {
							FinanceAmount osRecvFa = FinanceAmount.getZeroFinanceAmount(summaryHeaderVO.getXolCurrency());
							osRecvFa.setExchangeRate(summaryHeaderVO.getXolCurrencyRate());
							summaryClaimCodeVO.setRecoveryOutstanding(osRecvFa);
							
							XOLDaoFactory.getXOLProcessingDAO().updateXOLClaimCodeVO(summaryClaimCodeVO, ctx);					
						}
					} // end of claim code
				}
				
				Iterator iter = clmRICmpnyHdrVoList.iterator();
				
				while(iter.hasNext()){
					xolInfoTO = (XOLInfoRequestTO) iter.next();
					
					filterMap.put("claimNo",xolInfoTO.getClaimNo());
					filterMap.put("cessionNo",xolInfoTO.getRICo());
					
					summaryDetailVO = selectXOLSummaryDetailVO(filterMap, ctx);
					
					if (summaryDetailVO.getRecoveryOutstanding().getBaseAmount().compareTo(BigDecimal.ZERO) != 0) {
						FinanceAmount osRecvFa = FinanceAmount.getZeroFinanceAmount(summaryHeaderVO.getXolCurrency());
						osRecvFa.setExchangeRate(summaryHeaderVO.getXolCurrencyRate());
						summaryDetailVO.setRecoveryOutstanding(osRecvFa);
						
						XOLDaoFactory.getXOLProcessingDAO().updateXOLDetailVO(summaryDetailVO, ctx);					
					}
				}
			}
		}
		
		log.debug(ctx.getWebOprId(), "<-- updateCloseXOLSummaryDetail");
		
	}
	
	/**
	 * This method is responsible to coordinate allocation of recovery amount based on different movement type
	 * @param ctx
	 * @param xolDetailMap
	 * @return
	 */
	public List processXOLRecovery(APXCTXT ctx, HashMap xolDetailMap) {

		log.debug(ctx.getWebOprId(), "--> processXOLRecovery()");
		
		BigDecimal summaryCurrRate = BigDecimal.ZERO;
		List xolProcessList = null;
		
		try {
			summaryCurrRate = (BigDecimal) xolDetailMap.get("toCurrRate");
			
			if (xolDetailMap.get("movtType").equals("NC") || xolDetailMap.get("movtType").equals("FT")) {
				xolProcessList = allocateRegistrationXOLRecovery(ctx, summaryCurrRate, xolDetailMap);
			} else if (xolDetailMap.get("movtType").equals("PY") || xolDetailMap.get("movtType").equals("RV")) {
				xolProcessList = allocatePaymentXOLRecovery(ctx, xolDetailMap);
			} else if (xolDetailMap.get("movtType").equals("RC") || xolDetailMap.get("movtType").equals("RO")) {
				xolProcessList = allocateReviseRecovery(ctx, xolDetailMap);
			}

		} catch (Exception e) {
			e.printStackTrace();
			log.error(ctx.getWebOprId(), "Error occured while allocation of reserve amounts in Registration "+e.getMessage());
			throw new FASystemException("Error occured while allocation of reserve amounts in Registration :: ", e.getMessage());
		}

		log.debug(ctx.getWebOprId(), "<-- processXOLRecovery()");
		return xolProcessList;

	}
	
	/**
	 * This method is responsible to populate XOL summary header value object
	 * @param summaryDtlMap
	 * @return
	 */
	private XOLSummaryHeaderVO populateXOLSummaryHeaderVO(HashMap summaryDtlMap) {
		XOLSummaryHeaderVO xolSummaryHeaderVO = factory.getXOLSummaryHeaderVO();
		
		String claimNo = (String)summaryDtlMap.get("claimNo");
		String panelCurrencyCd = (String)summaryDtlMap.get("toCurrCd");
		BigDecimal panelCurrencyRt = (BigDecimal) summaryDtlMap.get("toCurrRate");
						
		xolSummaryHeaderVO.setClaimNo(claimNo);				
		xolSummaryHeaderVO.setXolCurrency(panelCurrencyCd);
		xolSummaryHeaderVO.setXolCurrencyRate(panelCurrencyRt);
		
		FinanceAmount fa = FinanceAmount.getZeroFinanceAmount();
		xolSummaryHeaderVO.setRecoveryAmount(fa.convert(panelCurrencyCd, panelCurrencyRt));
				
		return xolSummaryHeaderVO;
	}
	
	/**
	 * This method is responsible to populate XOL Summary Detail value object
	 * @param xolInfoTO
	 * @param xolSummaryHeaderVO
	 * @return
	 */
	private XOLSummaryDetailVO populateXOLSummaryDetailVO(
			XOLInfoRequestTO xolInfoTO, XOLSummaryHeaderVO xolSummaryHeaderVO) {
		
		XOLSummaryDetailVO xolSummaryDetailVO = factory.getXOLSummaryDetailVO();
		
		String panelCurrencyCd = xolSummaryHeaderVO.getXolCurrency();
		BigDecimal panelCurrencyRt = xolSummaryHeaderVO.getXolCurrencyRate();
								
		xolSummaryDetailVO.setCessionSharePercent(xolInfoTO.getRIShare());				
		xolSummaryDetailVO.setCessionNo(xolInfoTO.getRICo());
		xolSummaryDetailVO.setCessionName(xolInfoTO.getRICoDesc());
		xolSummaryDetailVO.setCessionType(xolInfoTO.getRI());
		xolSummaryDetailVO.setClaimNo(xolInfoTO.getClaimNo());
		xolSummaryDetailVO.setRecordType(xolInfoTO.getPanelType());
		xolSummaryDetailVO.setXolCurrency(panelCurrencyCd);
		xolSummaryDetailVO.setXolCurrencyRate(panelCurrencyRt);
		BigDecimal totRIShareAmtBase = xolInfoTO.getRIshareAmtBase();
		FinanceAmount fa = FinanceAmount.getZeroFinanceAmount();
		fa.setPrimeAmount(xolInfoTO.getRIshareAmtBase());
		FinanceAmount faPrime = fa.convert(panelCurrencyCd, panelCurrencyRt);
		xolSummaryDetailVO.setRecoveryAmount(fa.convert(panelCurrencyCd, panelCurrencyRt));
		xolSummaryDetailVO.setRecoveryOutstanding(fa.convert(panelCurrencyCd, panelCurrencyRt));
		
		fa = FinanceAmount.getZeroFinanceAmount();
		fa.setPrimeAmount(BigDecimal.ZERO);
		
		xolSummaryDetailVO.setRecoveryPaidAmount(fa);
		if (" ".equals(xolInfoTO.getRI()) || FICStringUtils.isNullOrEmpty(xolInfoTO.getRI())){
			xolSummaryDetailVO.setXolBasis('N');	//Non-panel
		}else {
			if ("XL".equals(xolInfoTO.getRI()))
				xolSummaryDetailVO.setXolBasis('G');
			else
				xolSummaryDetailVO.setXolBasis('F');
		}
		// the $IRETN cession always gets basis N
		if ("$IRETN".equals(xolInfoTO.getRICo())){
			xolSummaryDetailVO.setXolBasis('N');
		}
		populateClaimCodeVO(xolInfoTO, xolSummaryDetailVO);
		
		return xolSummaryDetailVO;
	}
	
	/**
	 * Hook for populating claim code value objects of a summary detail; currently does nothing
	 * @param xolInfoTO
	 * @param xolSummaryDetailVO
	 */
	private void populateClaimCodeVO(
			XOLInfoRequestTO xolInfoTO, XOLSummaryDetailVO xolSummaryDetailVO) {
		
		
	}
	
	/**
	 * Calculates the XOL summary detail list for the movement in the given map
	 * @param ctx
	 * @param summaryDtlMap
	 * @return
	 */
	public List calculateXOLSummary(APXCTXT ctx, HashMap summaryDtlMap) {
		
		String movtType = (String) summaryDtlMap.get("movtType");
		
		log.debug(ctx.getWebOprId(), "calculateSummary -->");
		List riXolList = (ArrayList)summaryDtlMap.get("hdrList");
		XOLInfoRequestTO xolInfoTO = null;
		XOLSummaryDetailVO xolSummaryDetailVO = null;
		List summaryList = (ArrayList)summaryDtlMap.get("summList");
		
		XOLSummaryDetailVO summaryDetailVO = null;
		XOLInfoRequestTO nextXolInfoTO = null;
		
		String subMvmtType = (String)summaryDtlMap.get("subMvmtType");
		int index = -1;
		
		XOLSummaryHeaderVO summaryHeaderVO = selectXOLSummaryHeaderVO(summaryDtlMap, ctx);
		
		if(null == summaryHeaderVO){
			summaryList = new ArrayList();
			summaryHeaderVO = populateXOLSummaryHeaderVO(summaryDtlMap);
			
			if (null != riXolList){
				Iterator it = riXolList.iterator();
				while (it.hasNext()) 
				{
					xolInfoTO = (XOLInfoRequestTO) it.next();
					xolSummaryDetailVO = populateXOLSummaryDetailVO(xolInfoTO, summaryHeaderVO);
					summaryList.add(xolSummaryDetailVO);
				}
			}
		}
		
		BigDecimal bgRecoveryBaseAmt =(BigDecimal)summaryDtlMap.get("totRecvAmt");
		bgRecoveryBaseAmt = bgRecoveryBaseAmt.negate();
		FinanceAmount faRecoveryBaseAmt = FinanceAmount.getZeroFinanceAmount();
		faRecoveryBaseAmt.setPrimeAmount(bgRecoveryBaseAmt);
		
		FinanceAmount faRecoveryAmt  = faRecoveryBaseAmt.convert(summaryHeaderVO.getXolCurrency(),summaryHeaderVO.getXolCurrencyRate()) ;
		faRecoveryAmt.setIsBaseOverwritten(true);
		FinanceAmount faRecoveryCurr = FinanceAmount.getZeroFinanceAmount();
		
		if (bgRecoveryBaseAmt.compareTo(BigDecimal.ZERO) != 0 && (null != riXolList)) {
			Iterator it = riXolList.iterator();
			
			while (it.hasNext()) 
			{	
				xolInfoTO = (XOLInfoRequestTO) it.next();
				index = index + 1;

				Iterator ite = summaryList.iterator();
				while (ite.hasNext()) {
					summaryDetailVO = (XOLSummaryDetailVO) ite.next();
											
					if(summaryDetailVO.getCessionNo().equals(xolInfoTO.getRICo())){
						summaryDtlMap.put("cessionNo", xolInfoTO.getRICo());
						xolSummaryDetailVO = selectXOLSummaryDetailVO(summaryDtlMap, ctx);
						
						if(null == xolSummaryDetailVO){
							xolSummaryDetailVO=summaryDetailVO;
						}
														

						faRecoveryCurr = FinanceAmount.getZeroFinanceAmount();
						faRecoveryCurr.setPrimeAmount(xolInfoTO.getRIshareAmtBase());
						xolSummaryDetailVO.getCurrentPaymentAmt().setPrimeCurrency( summaryHeaderVO.getXolCurrency() ) ;
						xolSummaryDetailVO.getCurrentPaymentAmt().setExchangeRate ( summaryHeaderVO.getXolCurrencyRate() ) ; 
						
						if ("PY".equals(movtType) || "RV".equals(movtType)) {
							xolSummaryDetailVO.getCurrentPaymentAmt().add(faRecoveryCurr);
						} else if ("RC".equals(movtType) || "RO".equals(movtType) || "RC".equals(movtType)) {                  					
							xolSummaryDetailVO.getRecoveryAmount().add(faRecoveryCurr);
						}
						
						if ("NC".equals(movtType) ) {  
							xolSummaryDetailVO.setXolReservePerc(XOLFinanceUtils.computeSharePercent(xolSummaryDetailVO.getRecoveryAmount().getBaseAmount().abs(), faRecoveryAmt.getBaseAmount().abs()));
						} else if  ("RC".equals(movtType) || "RO".equals(movtType)){
							xolSummaryDetailVO.setXolReservePerc(XOLFinanceUtils.computeSharePercent(xolSummaryDetailVO.getRecoveryAmount().getBaseAmount().abs(), summaryHeaderVO.getRecoveryAmount().getBaseAmount().negate().add(faRecoveryAmt.getBaseAmount()).abs()));
						}
						
						//update to existing datastructure
						summaryList.remove(index);
						summaryList.add(index, xolSummaryDetailVO);
						break;
					}
					
				}
			}
			//Adjustment of recovery amount
			summaryList = adjustmentXOLSummary(summaryList, faRecoveryAmt, movtType,summaryHeaderVO);
		}
		
		return summaryList;
	}

	/**
	 * Adjustment of recovery amount
	 * @param summaryDetailMap
	 * @param inputTotalBase
	 * @return
	 */
	public List adjustmentLastLayer(HashMap summaryDetailMap,BigDecimal inputTotalBase){
		
		log.debug("adjustmentLastLayer->");
		List outputList = new ArrayList();
		
		XOLInfoRequestTO xolInfoTO = null;
		XOLInfoRequestTO tXolInfoTO = null;
		String claimCurrCode = (String) summaryDetailMap.get("claimCurrCd");
		BigDecimal claimCurrRate = (BigDecimal) summaryDetailMap.get("claimCurrRate");
		String claimNo = (String) summaryDetailMap.get("claimNo");
		BigDecimal currentRecvAmt = (BigDecimal) summaryDetailMap.get("totRecvAmt");
		List summaryHeaderList = (ArrayList) summaryDetailMap.get("hdrList");
		String movtType = (String) summaryDetailMap.get("movtType");
		
		FinanceAmount faTotal     = FinanceAmount.getZeroFinanceAmount();
		FinanceAmount faAdjTotal  = FinanceAmount.getZeroFinanceAmount();
					
		BigDecimal signCorrrection = new BigDecimal("1");
					
		faAdjTotal.setPrimeAmount(inputTotalBase);		
		faAdjTotal = faAdjTotal.convert(claimCurrCode,claimCurrRate);
		faAdjTotal = faAdjTotal.absolute();
		faAdjTotal.setIsBaseOverwritten(true);
		FinanceAmount faRiShareAmt = FinanceAmount.getZeroFinanceAmount();   
		faRiShareAmt.setPrimeCurrency(claimCurrCode);
		faRiShareAmt.setExchangeRate(claimCurrRate);
		faRiShareAmt.setIsBaseOverwritten(true);

		for ( int i = ((summaryHeaderList.size())-1);i >=0; i-- ){

			xolInfoTO = (XOLInfoRequestTO) summaryHeaderList.get( i );
			
			faTotal.setPrimeCurrency(claimCurrCode);
			faTotal.setExchangeRate(claimCurrRate);
			faTotal.setIsBaseOverwritten(true);  	
			faRiShareAmt.setPrimeAmount(xolInfoTO.getRIshareAmt());
			faRiShareAmt.setBaseAmount(xolInfoTO.getRIshareAmtBase());
			
			if(xolInfoTO.getRIshareAmt().compareTo(BigDecimal.ZERO)!=0){
				
				if(xolInfoTO.getRIshareAmt().compareTo(BigDecimal.ZERO)<0){
					signCorrrection = new BigDecimal("-1");	
				}else{
					signCorrrection = new BigDecimal("1");
				}

				if(tXolInfoTO==null){
					tXolInfoTO = xolInfoTO;
				}else{
					faTotal.add(faRiShareAmt.multiply(signCorrrection));
				}      

				if(i==0){

					faAdjTotal.subtract(faTotal.absolute());
					faAdjTotal = faAdjTotal.multiply(signCorrrection);	
					tXolInfoTO.setRIshareAmt(faAdjTotal.getPrimeAmount());
					tXolInfoTO.setRIshareAmtBase(faAdjTotal.getBaseAmount());

				}
			}
		}
		log.debug("<--adjustmentLastLayer");
		return summaryHeaderList;
	}
	
	/**
	 * Adjustment of recovery amount
	 * @param inputList
	 * @param faAdjTotal
	 * @param movtType
	 * @param summaryHeaderVO
	 * @return
	 */
	public List adjustmentXOLSummary(List inputList, FinanceAmount faAdjTotal  ,String movtType,XOLSummaryHeaderVO summaryHeaderVO){
		
		log.debug("adjustmentXOLSummary->");
		XOLSummaryDetailVO xolDetailVO = null;

		FinanceAmount faTotal     = FinanceAmount.getZeroFinanceAmount(); 
		XOLSummaryDetailVO tXOLSummaryDetailVO = null;
		
		for ( int i = ((inputList.size())-1);i >0; i-- ){

			xolDetailVO = (XOLSummaryDetailVO) inputList.get( i );

			faTotal.setPrimeCurrency(xolDetailVO.getXolCurrency());
			faTotal.setExchangeRate(xolDetailVO.getXolCurrencyRate());
			faTotal.setIsBaseOverwritten(true);
			
			if(xolDetailVO.getRecoveryAmount().getPrimeAmount().compareTo(BigDecimal.ZERO)!=0  && "RC".equals(movtType) || "RO".equals(movtType)|| "NC".equals(movtType)  ){
				
			if(tXOLSummaryDetailVO==null){
					tXOLSummaryDetailVO = xolDetailVO;
				}else{
					faTotal.add(summaryHeaderVO.getRecoveryAmount().negate());
				}      

				if(i==0){
					faAdjTotal.subtract(faTotal);
					tXOLSummaryDetailVO.setRecoveryAmount(faAdjTotal);
					
				}
			} else if( xolDetailVO.getCurrentPaymentAmt().getPrimeAmount().compareTo(BigDecimal.ZERO)!=0  && "PY".equals(movtType) || "RV".equals(movtType) ){
				if(tXOLSummaryDetailVO==null){
								tXOLSummaryDetailVO = xolDetailVO;
				}else{
					faTotal.add(xolDetailVO.getCurrentPaymentAmt());
				}      

				if(i==0){	
					faAdjTotal.subtract(faTotal);
					tXOLSummaryDetailVO.setCurrentPaymentAmt(faAdjTotal);
				}
			}

		}
		
		log.debug("<-adjustmentXOLSummary");
		return inputList;
		
	}

	/**
	 * This method is responsible to select CATXOLHeaderVO List from the
	 * Database based upon the input vo passed
	 * @param selectCATXOLHeaderVO
	 * @param ctx
	 * @return
	 */
	public List selectCATXOLHeaderList(CATXOLHeaderVO selectCATXOLHeaderVO, APXCTXT ctx) {

		return XOLDaoFactory.getXOLProcessingDAO().selectCATXOLHeaderList(selectCATXOLHeaderVO, ctx);
	}
	
	
}
