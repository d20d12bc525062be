package com.renriza.nic.xol.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.UtilsConstants;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.xol.helper.XOLFinanceUtils;
import com.renriza.nic.xol.service.vo.XOLInfoRequestDtlTO;
import com.renriza.nic.xol.service.vo.XOLInfoRequestTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;
import com.renriza.nic.xol.utils.XOLDaoFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class XOLProcessingBO {
    FICLogger log = FICLogger.getLogger(XOLProcessingBO.class, "XOL");

    /**
     * Updates the XOL summary header with the paid recovery and the outstanding recovery.
     *
     * @param ctx
     * @param xolSummaryDetailMap movement type, claim reference, currency and total recovery amount
     * @return the updated XOLSummaryHeaderVO
     */
    private XOLSummaryHeaderVO updatePaymentXOLSummaryHeader(APXCTXT ctx,HashMap xolSummaryDetailMap) {
        log.debug(ctx.getWebOprId(),"updatePaymentXOLSummaryHeader ==> ");
        String lastMovtNo = (String)xolSummaryDetailMap.get("lastMovtNo");
        String claimCurrCode = (String)xolSummaryDetailMap.get("claimCurrCd");
        BigDecimal summCurrRate = (BigDecimal)xolSummaryDetailMap.get("claimCurrRate");
        String movtType = (String)xolSummaryDetailMap.get("movtType");
        String claimNo = (String)xolSummaryDetailMap.get("claimNo");
        BigDecimal totRecvAmtRef = (BigDecimal)xolSummaryDetailMap.get("totRecvAmt");

        HashMap filterMap = new HashMap();
        FinanceAmount summaryOutStandingRecvFA = FinanceAmount.getZeroFinanceAmount(claimCurrCode);
        FinanceAmount summaryTotalPaidFA = FinanceAmount.getZeroFinanceAmount(claimCurrCode);

        filterMap.put("claimNo",claimNo);
        XOLSummaryHeaderVO summaryHeaderVO = selectXOLSummaryHeaderVO(filterMap,ctx);

        summaryTotalPaidFA.setPrimeCurrency(summaryHeaderVO.getXolCurrency());
        summaryTotalPaidFA.setExchangeRate(summaryHeaderVO.getXolCurrencyRate());

        if(!"RV".equals(movtType)){
            // Calculate Prime Amt and base Amt
            summaryTotalPaidFA.setPrimeAmount(summaryHeaderVO.getRecoveryPaidAmount().getPrimeAmount().add(totRecvAmtRef).divide(summCurrRate, 7, 6));
            summaryTotalPaidFA.setIsBaseOverwritten(true);
            summaryTotalPaidFA.setBaseAmount(summaryHeaderVO.getRecoveryPaidAmount().getBaseAmount().add(totRecvAmtRef));
            summaryHeaderVO.setRecoveryPaidAmount(summaryTotalPaidFA);
        }

        BigDecimal summaryOutStandingRecv = summaryHeaderVO.getRecoveryAmount().getBaseAmount().add(summaryHeaderVO.getRecoveryPaidAmount().getBaseAmount());

        summaryHeaderVO.setLastMovmtNo(lastMovtNo);
        //Outstanding recovery = total recovery + total paid
        summaryOutStandingRecvFA.setPrimeAmount(summaryOutStandingRecv.divide(summCurrRate, 7, 6));
        summaryOutStandingRecvFA.setIsBaseOverwritten(true);
        summaryOutStandingRecvFA.setBaseAmount(summaryOutStandingRecv);
        summaryHeaderVO.setRecoveryOutstanding(summaryOutStandingRecvFA);

        XOLDaoFactory.getXOLProcessingDAO().updateXOLHeaderVO(summaryHeaderVO, ctx);
        log.debug(ctx.getWebOprId(),"<== updatePaymentXOLSummaryHeader");
        return summaryHeaderVO;
    }

    /**
     * @param ctx
     * @param summaryDetailVO
     * @param xolInfoDtlTO
     * @param summCurrRate
     * @param xolSummaryMap
     * Updates the claim code record for reserve, or inserts it when none exists yet.
     */

    private void updateReserveXOLSummaryClaimCode(APXCTXT ctx, XOLSummaryDetailVO summaryDetailVO, XOLInfoRequestDtlTO xolInfoDtlTO, BigDecimal summCurrRate, HashMap xolSummaryMap) {
        log.debug(ctx.getWebOprId(),"updateReserveXOLSummaryClaimCode ==>");
        HashMap filterMap = new HashMap();
        String currCode = (String)xolSummaryMap.get("claimCurrCd");
        FinanceAmount prevPlusCurrFa = FinanceAmount.getZeroFinanceAmount(currCode);
        prevPlusCurrFa.setExchangeRate(summCurrRate);

        FinanceAmount osRecvFa = FinanceAmount.getZeroFinanceAmount(currCode);
        osRecvFa.setExchangeRate(summCurrRate);

        filterMap.put("claimNo", xolInfoDtlTO.getClaimNo());
        filterMap.put("cessionNo", xolInfoDtlTO.getRICo());
        filterMap.put("claimCode", xolInfoDtlTO.getRICovgCd());

        XOLSummaryClaimCodeVO xolClaimCodeVO =  selectXOLSummaryClaimCodeVO(filterMap, ctx);
        if(xolClaimCodeVO!=null){
            BigDecimal prevPlusCurrAmt = BigDecimal.ZERO;
            FinanceAmount fa = FinanceAmount.getZeroFinanceAmount(currCode);
            fa.setExchangeRate(summCurrRate);
            fa.setPrimeAmount(xolClaimCodeVO.getRecoveryAmount().getPrimeAmount());
            prevPlusCurrAmt = fa.getBaseAmount().add(xolInfoDtlTO.getTransBase());

            prevPlusCurrFa.setPrimeAmount(prevPlusCurrAmt.divide(summCurrRate, 7, 6));

            xolClaimCodeVO.setRecoveryAmount(prevPlusCurrFa);

            BigDecimal bdOs = xolClaimCodeVO.getRecoveryAmount().getBaseAmount().subtract(xolClaimCodeVO.getRecoveryPaidAmount().getBaseAmount());
            osRecvFa.setBaseAmount(bdOs);

            xolClaimCodeVO.setRecoveryOutstanding(osRecvFa);
            XOLDaoFactory.getXOLProcessingDAO().updateXOLClaimCodeVO(xolClaimCodeVO, ctx);
        }else{
            XOLInfoRequestTO xolInfoTO = new XOLInfoRequestTO();
            xolInfoTO.setRICo(xolInfoDtlTO.getRICo());
            xolInfoTO.setRI(summaryDetailVO.getCessionType());
            xolInfoTO.setSequence(summaryDetailVO.getCessionSeqNo());
            insertXOLSummaryClaimCodeDetails(ctx, xolInfoTO, xolInfoDtlTO,xolSummaryMap);
        }
        log.debug(ctx.getWebOprId(),"<== updateReserveXOLSummaryClaimCode");
    }

    /**
     *
     *
     *@param ctx APXCTXT context which  holds log and other common details
     *@param summaryHeaderVO XOL Summary Header VO
     *@param xolInfoTO XOL TO which holds reinsurance details
     *@param summCurrRate Summary currency rate
     *@param xolSummaryMap movement type, claim currency and header list
     *
     * This function updates XOLSummaryDetailVO for Reserve
     *
     * */
    private XOLSummaryDetailVO updateReserveXOLSummaryDetail(APXCTXT ctx, XOLSummaryHeaderVO summaryHeaderVO, XOLInfoRequestTO xolInfoTO, BigDecimal summCurrRate, HashMap xolSummaryMap) {
       log.debug(ctx.getWebOprId(), "updateReserveXOLSummaryDetail ==>");
        HashMap<String, Object> dtlMap = new HashMap<String, Object>();
        String movtType = (String)xolSummaryMap.get("movtType");
        String currCode = (String)xolSummaryMap.get("claimCurrCd");

        dtlMap.put("claimNo", xolInfoTO.getClaimNo());
        dtlMap.put("cessionNo", xolInfoTO.getRICo());
        List clmRICmpnyHdrVoList = (ArrayList)xolSummaryMap.get("hdrList");
        XOLSummaryDetailVO summaryDetailVO = selectXOLSummaryDetailVO(dtlMap, ctx);
        FinanceAmount recvFA = FinanceAmount.getZeroFinanceAmount(summaryHeaderVO.getXolCurrency());
        recvFA.setExchangeRate(summaryHeaderVO.getXolCurrencyRate());
        recvFA.setIsBaseOverwritten(true);

        summaryDetailVO.setClaimNo(xolInfoTO.getClaimNo());
        summaryDetailVO.setCessionNo(xolInfoTO.getRICo());

            FinanceAmount bkpRecvFA = summaryDetailVO.getRecoveryAmount();
         
         recvFA.setPrimeAmount(xolInfoTO.getRIshareAmtBase().divide(summCurrRate, 7, 6));
         recvFA.setBaseAmount(xolInfoTO.getRIshareAmtBase());
            FinanceAmount faAmt = (FinanceAmount) recvFA.clone();
            faAmt.setIsBaseOverwritten(true);
            faAmt.add(bkpRecvFA);
        
            summaryDetailVO.setRecoveryAmount(faAmt);
            if ("RC".equals(movtType)) {
            	summaryDetailVO.getRecoveryOutstanding().add(recvFA);
            }else if("RO".equals(movtType)){
            	faAmt = (FinanceAmount) faAmt.clone();
                summaryDetailVO.setRecoveryOutstanding(faAmt.add(summaryDetailVO.getRecoveryPaidAmount()));
            }
            
            summaryDetailVO.setCessionSharePercent(xolInfoTO.getRIShare());
            summaryDetailVO.setXolReservePerc(XOLFinanceUtils.computeSharePercent(summaryDetailVO.getRecoveryAmount().getBaseAmount().abs(), summaryHeaderVO.getRecoveryAmount().getBaseAmount().abs()));
            
        XOLDaoFactory.getXOLProcessingDAO().updateXOLDetailVO(summaryDetailVO, ctx);
        log.debug(ctx.getWebOprId(), "<== updateReserveXOLSummaryDetail");
        return summaryDetailVO;
    }

    /**
     * @param ctx
     * @param summCurrRate
     * @param xolSummaryMap (MovtType and reference to claim)
     * Adds the total recovery to the summary header and recomputes the outstanding recovery.
     */
    private XOLSummaryHeaderVO udpateXOLSummaryForRevision(APXCTXT ctx,  BigDecimal summCurrRate, HashMap xolSummaryMap) {
       log.debug(ctx.getWebOprId(), "udpateXOLSummaryForRevision ==>");
       String lastMovtNo = (String)xolSummaryMap.get("lastMovtNo");
       String claimNo = (String)xolSummaryMap.get("claimNo");
       BigDecimal clmCurrRate = (BigDecimal)xolSummaryMap.get("clmCurrRate");
       BigDecimal totRecvAmt = (BigDecimal)xolSummaryMap.get("totRecvAmt");
    
       BigDecimal prevPlusCurrAmt = BigDecimal.ZERO;
       HashMap filterMap = new HashMap();
       String currCode = (String)xolSummaryMap.get("claimCurrCd");
       FinanceAmount prevPlusCurrFa = FinanceAmount.getZeroFinanceAmount(currCode);
       FinanceAmount osRecvFa = FinanceAmount.getZeroFinanceAmount(currCode);
       osRecvFa.setExchangeRate(summCurrRate);
       prevPlusCurrFa.setExchangeRate(summCurrRate);
        filterMap.put("claimNo", claimNo);
        XOLSummaryHeaderVO summaryHeaderVO = selectXOLSummaryHeaderVO(filterMap, ctx);
        prevPlusCurrAmt =  totRecvAmt.add(summaryHeaderVO.getRecoveryAmount().getBaseAmount());
        prevPlusCurrFa.setIsBaseOverwritten(true);
        prevPlusCurrFa.setBaseAmount(prevPlusCurrAmt);
        prevPlusCurrFa.setPrimeAmount(prevPlusCurrAmt.divide(summaryHeaderVO.getXolCurrencyRate(), 7, 6));

        summaryHeaderVO.setRecoveryAmount(prevPlusCurrFa);

        BigDecimal osRecv = summaryHeaderVO.getRecoveryAmount().getBaseAmount().subtract(summaryHeaderVO.getRecoveryPaidAmount().getBaseAmount());
           osRecvFa.setPrimeAmount(osRecv.divide(summCurrRate, 7, 6));
           summaryHeaderVO.setRecoveryOutstanding(osRecvFa);
         summaryHeaderVO.setLastMovmtNo(lastMovtNo);
         XOLDaoFactory.getXOLProcessingDAO().updateXOLHeaderVO(summaryHeaderVO, ctx);
       log.debug(ctx.getWebOprId(), "<== udpateXOLSummaryForRevision");
       return summaryHeaderVO;
    }
          
   
    /**
     * @param ctx
     * @param summaryCurrRate
     * @param xolDetailMap
     * @return list of XOL header records with allocated recovery amounts
     */
   
    private  List allocateRegistrationXOLRecovery(APXCTXT ctx,  BigDecimal summaryCurrRate, HashMap xolDetailMap){
        log.debug(ctx.getWebOprId(),"allocatingXOLSummaryRecoveryAmountsForRegistration ==>");
        BigDecimal totalClaimRecvAmt = (BigDecimal)xolDetailMap.get("totRecvAmt");
         XOLInfoRequestTO xolInfoTO = null ;
        List xolHdrList = (ArrayList)xolDetailMap.get("hdrList");
        BigDecimal totalAllocAmt = BigDecimal.ZERO;
        String toCurr = (String)xolDetailMap.get("claimCurrCd");
        BigDecimal toCurrRate = (BigDecimal)xolDetailMap.get("claimCurrRate");
        int seqNo=0;
        String movtType = (String)xolDetailMap.get("movtType");
        BigDecimal allocatedAmt = BigDecimal.ZERO;
        //to adjust xol  with in limit retention
        BigDecimal actualTotalRetention = BigDecimal.ZERO;
        String tempCurrCode = null;
        log.debug("totalClaimRecvAmt :: "+totalClaimRecvAmt);
        Iterator it = xolHdrList.iterator();
        while(it.hasNext())
        {
            allocatedAmt = BigDecimal.ZERO;
            xolInfoTO = (XOLInfoRequestTO)it.next();
            tempCurrCode = xolInfoTO.getRISICurr();
          if((totalClaimRecvAmt.compareTo(BigDecimal.ZERO) > 0
                    && totalAllocAmt.compareTo(totalClaimRecvAmt) != 0))//to stop next XOL==0
          {
              log.debug("xolInfoTO.getRI():: "+xolInfoTO.getRI() + "; xolInfoTO.getBdRISiBase() :: "+xolInfoTO.getBdRISiBase());
                if(xolInfoTO.getBdRISiBase().compareTo(BigDecimal.ZERO)!=0){
                    if(!"XL".equals(xolInfoTO.getRI()))//XOL layers are allocated in calculateXOL
                    {
                        //For QS and PRetention - min(retention)
                        if('Y'== xolInfoTO.getXolProtFlag()){
                            allocatedAmt = totalClaimRecvAmt.multiply(xolInfoTO.getRIShare()).divide(UtilsConstants.HUNDRED, 7, 6);//amount to be shared
                            log.debug("xolInfoTO.getRI():: "+xolInfoTO.getRI() + "; before min check allocatedAmt :: "+allocatedAmt);
                            //For Pretention
                            if(('N' == xolInfoTO.getPanelBasis()) && "$IRETN".equals(xolInfoTO.getRICo())){
                                allocatedAmt = allocatedAmt.min(xolInfoTO.getBdGrossRISiBase());
                            }else if("$IRETN".equals(xolInfoTO.getRICo())){
                                allocatedAmt = allocatedAmt.min(xolInfoTO.getBdRISiBase());
                            }

                        }else{
                            allocatedAmt = totalClaimRecvAmt.subtract(totalAllocAmt).min(xolInfoTO.getBdRISiBase());
                        }
                        totalAllocAmt = totalAllocAmt.add(allocatedAmt.negate());


                      if("$IRETN".equals(xolInfoTO.getRICo())){
                            actualTotalRetention =   allocatedAmt;
                            allocatedAmt = allocatedAmt.min(xolInfoTO.getBdRISiBase());
                            actualTotalRetention = actualTotalRetention.subtract(allocatedAmt);
                        }
                        xolInfoTO.setRIshareAmtBase(allocatedAmt.negate());
                        xolInfoTO.setRIshareAmt(allocatedAmt.negate().divide(toCurrRate, 7, 6));
                        log.debug("xolInfoTO.getRI():: "+xolInfoTO.getRI() + "; after min check  allocatedAmt :: "+allocatedAmt);
                    }
                } else{
                       xolInfoTO.setRIshareAmt(BigDecimal.ZERO);
                       xolInfoTO.setRIshareAmtBase(BigDecimal.ZERO);
                    }
                }else {
                    xolInfoTO.setRIshareAmt(BigDecimal.ZERO);
                    xolInfoTO.setRIshareAmtBase(BigDecimal.ZERO);
                }
         xolInfoTO.setSequence(seqNo++);
        }
        totalClaimRecvAmt = totalClaimRecvAmt.subtract(totalAllocAmt.abs());
        //calculate XOL amount with remaining adjusted
        //as total to be adjusted and total retention are known only after processing all layers
        // Hence Xol has to be calculated separately
       calculateXOL(xolHdrList, totalClaimRecvAmt, actualTotalRetention,toCurrRate);
       totalClaimRecvAmt = (BigDecimal)xolDetailMap.get("totRecvAmt");
        totalClaimRecvAmt.divide(summaryCurrRate, 7, 6);
        xolHdrList = adjustmentLastLayer(xolDetailMap, totalClaimRecvAmt);
        log.debug(ctx.getWebOprId(),"<== allocatingXOLSummaryRecoveryAmountsForRegistration");
        return xolHdrList;
    }
    
    
    /**
     * @param processList List of all XOL Hdr records
     * @param totalClaimRecvAmt remaining recovery amount to allocate
     * @param actualTotalRetention retention exceeding the retention limit
     * @param currencyRate currency rate
     * @return the list with recovery amounts allocated to the XOL layers
     */
    private List calculateXOL(List processList, BigDecimal totalClaimRecvAmt, BigDecimal actualTotalRetention,BigDecimal currencyRate){
        BigDecimal allocatedAmt = BigDecimal.ZERO;
        XOLInfoRequestTO xolInfoTO = null ;
        Iterator it = processList.iterator();
        while(it.hasNext()) {
            xolInfoTO = (XOLInfoRequestTO)it.next();
            if((xolInfoTO.getBdRISiBase().compareTo(BigDecimal.ZERO) != 0) && "XL".equals(xolInfoTO.getRI()))
            {
                    if(('N' == xolInfoTO.getPanelBasis()) && !(actualTotalRetention.compareTo(BigDecimal.ZERO) == 0)){
                        allocatedAmt = actualTotalRetention.min(xolInfoTO.getBdRISiBase());
                        xolInfoTO.setRIshareAmtBase(allocatedAmt.negate());
                        xolInfoTO.setRIshareAmt(allocatedAmt.negate().divide(currencyRate, 7, 6));
                        actualTotalRetention = actualTotalRetention.subtract(allocatedAmt);
                        continue;
                    } else if(!(totalClaimRecvAmt.compareTo(BigDecimal.ZERO) == 0)){
                        allocatedAmt = totalClaimRecvAmt.min(xolInfoTO.getBdRISiBase());
                        xolInfoTO.setRIshareAmtBase(allocatedAmt.negate());
                        xolInfoTO.setRIshareAmt(allocatedAmt.negate().divide(currencyRate, 7, 6));
                        totalClaimRecvAmt = totalClaimRecvAmt.subtract(allocatedAmt);
                        continue;
                
                    } else{
                        xolInfoTO.setRIshareAmtBase(BigDecimal.ZERO);
                        xolInfoTO.setRIshareAmt(BigDecimal.ZERO);
                    }
                    
            }
        }
        return processList;
    }
}
