package com.renriza.nic.xol.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.UtilsConstants;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.xol.service.vo.XOLInfoRequestTO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class XOLProcessingBO {

	FICLogger log = FICLogger.getLogger(XOLProcessingBO.class,"XOL");

	private List allocatePaymentXOLRecovery(APXCTXT ctx, HashMap summaryDetailMap){
		
		log.debug(ctx.getWebOprId(), "allocatePaymentXOLRecovery -->");
		HashMap filterMap =  new HashMap();
		XOLInfoRequestTO xolInfoTO = null;
		XOLSummaryDetailVO detailVO = null;
		BigDecimal totalLayerReserveAmt = null;
		BigDecimal allocAmt = BigDecimal.ZERO;
		BigDecimal allocatedResvAmt = BigDecimal.ZERO;
		BigDecimal prevPaidAmt = BigDecimal.ZERO;
		boolean reverse = false;

		String headerCurrCode = (String)summaryDetailMap.get("toCurrCd");
		BigDecimal headerCurrRate = (BigDecimal)summaryDetailMap.get("toCurrRate");
		String claimCurrCode = (String)summaryDetailMap.get("claimCurrCd");
		BigDecimal claimCurrRate = (BigDecimal)summaryDetailMap.get("claimCurrRate");
		String claimNo = (String)summaryDetailMap.get("claimNo");
		BigDecimal currentPaymentAmt =(BigDecimal)summaryDetailMap.get("totRecvAmt");
		filterMap.put("claimNo", claimNo);
		List summaryHeaderList = (ArrayList)summaryDetailMap.get("hdrList");

		XOLSummaryHeaderVO headerVO = selectXOLSummaryHeaderVO(filterMap, ctx);

		
		BigDecimal currPayment = null;
		BigDecimal availableReserv = null;
		
		if (currentPaymentAmt.compareTo(BigDecimal.ZERO) < 0 ){
			//支払消し込み訂正の時
			currentPaymentAmt= currentPaymentAmt.abs();
			currPayment = currentPaymentAmt;
				
		} else {
			//支払消し込みの時
			reverse = true;
			currPayment = currentPaymentAmt;
		}
		log.debug("currentRecvAmt :: " + currentPaymentAmt);
		filterMap.put("claimNo", claimNo);
		if ( currentPaymentAmt.compareTo(BigDecimal.ZERO) != 0) {
			
			for (Iterator it = summaryHeaderList.iterator(); it.hasNext();) {
				xolInfoTO = (XOLInfoRequestTO)it.next();
				allocAmt = BigDecimal.ZERO;
				filterMap.put("cessionNo", xolInfoTO.getRICo());
				detailVO = selectXOLSummaryDetailVO(filterMap,ctx);
				if(detailVO!=null){
					allocatedResvAmt = detailVO.getRecoveryAmount().getBaseAmount().abs();
					prevPaidAmt = detailVO.getRecoveryPaidAmount().getBaseAmount().abs();
					allocatedResvAmt = allocatedResvAmt.subtract(prevPaidAmt);
					if (currentPaymentAmt.compareTo(BigDecimal.ZERO) != 0 
							&& !"XL".equals(xolInfoTO.getRI())
							&& ((xolInfoTO.getRICo().equals("$IRETN") && !reverse)
									|| !xolInfoTO.getRICo().equals("$IRETN"))) {
						if ('Y' == xolInfoTO.getXolProtFlag()){
							allocAmt = xolInfoTO.getRIShare().multiply(currPayment).divide(UtilsConstants.HUNDRED , 7 , BigDecimal.ROUND_HALF_EVEN);
						}
						//払い戻し、取り消しの場合、AllocatedResevAmtを基準に払い戻し、取り消しする
						if (reverse){
							allocatedResvAmt = allocAmt.min(allocatedResvAmt);
							allocatedResvAmt = allocatedResvAmt.negate();
						} else {
							
							allocatedResvAmt =  allocatedResvAmt.min(allocAmt);
						}
						FinanceAmount rcvFA = FinanceAmount.getZeroFinanceAmount();
						rcvFA.setPrimeAmount(allocatedResvAmt);
						rcvFA.setIsBaseOverwritten(true);
						rcvFA = rcvFA.convert(claimCurrCode, claimCurrRate);
						xolInfoTO.setRIshareAmt(rcvFA.getPrimeAmount());
						xolInfoTO.setRIshareAmtBase(rcvFA.getBaseAmount());
						
						currentPaymentAmt = currentPaymentAmt.subtract(allocatedResvAmt.abs());
					}
				}
			}
			//残額をXLレイヤーに配分する
			summaryHeaderList = allocatePaymentXOLRecovery(ctx, summaryDetailMap,currentPaymentAmt);
			//最下層の出再社に差異を調整する
			summaryHeaderList = adjustmentLastLayer(summaryDetailMap,currPayment);
		} 
		log.debug(ctx.getWebOprId(), "<--allocatePaymentXOLRecovery");
		return summaryHeaderList;
		
	}
	
	private List allocatePaymentXOLRecovery(APXCTXT ctx, HashMap summaryDetailMap,
			BigDecimal totPaymentAmt){
		
		log.debug(ctx.getWebOprId(), "allocatePaymentXOLRecovery -->");
		HashMap filterMap =  new HashMap();
		XOLInfoRequestTO xolInfoTO = null;
		XOLSummaryDetailVO detailVO = null;
		BigDecimal paymentAmt = BigDecimal.ZERO;
		BigDecimal reserveCapacity = BigDecimal.ZERO;

		String headerCurrCode = (String)summaryDetailMap.get("toCurrCd");
		BigDecimal headerCurrRate = (BigDecimal)summaryDetailMap.get("toCurrRate");
		String claimCurrCode = (String)summaryDetailMap.get("claimCurrCd");
		BigDecimal claimCurrRate = (BigDecimal)summaryDetailMap.get("claimCurrRate");
		String claimNo = (String)summaryDetailMap.get("claimNo");
		List summaryHeaderList = (ArrayList)summaryDetailMap.get("hdrList");
		BigDecimal currentRecvAmt =(BigDecimal)summaryDetailMap.get("totRecvAmt");
		filterMap.put("claimNo", claimNo);
		
		int start= -1;
		boolean reverse = false;
		// Reverse 処理
	    if ( currentRecvAmt.compareTo(BigDecimal.ZERO) > 0 ){
	    	start= summaryHeaderList.size();
	    	reverse = true;
	    }	 
		
		// Reverse の時は最下層から、それ以外は最上層から処理する
		while(true){
			if(reverse){
				if(--start==-1){
					break;
				}
			}else{
				start++;
				if(start>=summaryHeaderList.size()){
					break;
				}
			}
			xolInfoTO = (XOLInfoRequestTO)summaryHeaderList.get(start);
				
			filterMap.put("claimNo", claimNo);
			filterMap.put("cessionNo", xolInfoTO.getRICo());
			detailVO = selectXOLSummaryDetailVO(filterMap,ctx);
			if(detailVO!=null){
				reserveCapacity = detailVO.getRecoveryAmount().getBaseAmount().abs();
				reserveCapacity = reserveCapacity.subtract(detailVO.getRecoveryPaidAmount().getBaseAmount().abs());
				
				BigDecimal prevPaidAmt = detailVO.getRecoveryPaidAmount().getBaseAmount().abs();
				// Reverse
				if ("XL".equals(xolInfoTO.getRI()) || (xolInfoTO.getRICo().equals("$IRETN") && reverse)){
					if (totPaymentAmt.compareTo(BigDecimal.ZERO) != 0 && (
							(reverse && prevPaidAmt.compareTo(BigDecimal.ZERO) != 0) || (!reverse && reserveCapacity.compareTo(prevPaidAmt)!=0)) 
							|| reverse == true && "$IRETN".equals(xolInfoTO.getRICo())){
						//払い戻し、取り消しの場合、AllocatedResevAmtを基準に払い戻し、取り消しする
						if (reverse){
							paymentAmt=totPaymentAmt.min(prevPaidAmt);
							paymentAmt = paymentAmt.negate();
							xolInfoTO.setRIshareAmtBase(paymentAmt);
						}else{
							paymentAmt = reserveCapacity.min(totPaymentAmt);
							xolInfoTO.setRIshareAmtBase(paymentAmt);
						}
						FinanceAmount rcvFA = FinanceAmount.getZeroFinanceAmount();
						rcvFA.setPrimeAmount(xolInfoTO.getRIshareAmtBase());
						rcvFA.setIsBaseOverwritten(true);
						rcvFA = rcvFA.convert(claimCurrCode, claimCurrRate);
						xolInfoTO.setRIshareAmt(rcvFA.getPrimeAmount());
						xolInfoTO.setRIshareAmtBase(rcvFA.getBaseAmount());
						totPaymentAmt = totPaymentAmt.subtract(paymentAmt.abs());
					}else{
						xolInfoTO.setRIshareAmtBase(BigDecimal.ZERO);
						xolInfoTO.setRIshareAmt(BigDecimal.ZERO);
					}
				}
			}
		} 
		log.debug(ctx.getWebOprId(), "<--allocatePaymentXOLRecovery");
		return summaryHeaderList;
		
	}

	private List allocateReviseRecovery(APXCTXT ctx, HashMap summaryDetailMap){
		
		log.debug(ctx.getWebOprId(), "allocateReviseRecovery -->");
		HashMap filterMap =  new HashMap();
		XOLInfoRequestTO xolInfoTO = null;
		XOLSummaryDetailVO detailVO = null;
		BigDecimal totalLayerRecoveredAmt = null;
		BigDecimal allocAmt = BigDecimal.ZERO;
		BigDecimal layerLimit = BigDecimal.ZERO;
		boolean reverse = false;
		BigDecimal cumRecvAmt = null;

		String headerCurrCode = (String)summaryDetailMap.get("toCurrCd");
		BigDecimal headerCurrRate = (BigDecimal)summaryDetailMap.get("toCurrRate");
		String claimCurrCode = (String)summaryDetailMap.get("claimCurrCd");
		BigDecimal claimCurrRate = (BigDecimal)summaryDetailMap.get("claimCurrRate");
		String claimNo = (String)summaryDetailMap.get("claimNo");
		BigDecimal currentRecvAmt =(BigDecimal)summaryDetailMap.get("totRecvAmt");
		filterMap.put("claimNo", claimNo);

		List summaryHeaderList = (ArrayList)summaryDetailMap.get("hdrList");
		XOLSummaryHeaderVO headerVO = selectXOLSummaryHeaderVO(filterMap, ctx);
	
		BigDecimal totRecvAmt = headerVO.getRecoveryAmount().getBaseAmount();
		
		if (currentRecvAmt.compareTo(BigDecimal.ZERO) < 0 ){
			//recovery取消し訂正の時
			currentRecvAmt= currentRecvAmt.abs();
			totRecvAmt = currentRecvAmt;
			cumRecvAmt = totRecvAmt;
			reverse = true;
				
		} else {
			//recovery修正の時
			currentRecvAmt = currentRecvAmt.abs();
			totRecvAmt = totRecvAmt.add(currentRecvAmt);
			cumRecvAmt = totRecvAmt;
		}
		log.debug("totRecvAmt :: " + totRecvAmt);
		log.debug("headerVO.getRecoveryAmount().getBaseAmount() :: " + headerVO.getRecoveryAmount().getBaseAmount());
		filterMap.put("claimNo", claimNo);
		if ( currentRecvAmt.compareTo(BigDecimal.ZERO) != 0) {
			
			for (Iterator it = summaryHeaderList.iterator(); it.hasNext();) {
				xolInfoTO = (XOLInfoRequestTO)it.next();
				layerLimit = xolInfoTO.getBdRISiBase();
				allocAmt = BigDecimal.ZERO;
				filterMap.put("cessionNo", xolInfoTO.getRICo());
				detailVO = selectXOLSummaryDetailVO(filterMap,ctx);
				totalLayerRecoveredAmt = detailVO.getRecoveryAmount().getBaseAmount().abs();
				if (totRecvAmt.compareTo(BigDecimal.ZERO) != 0 
						&& !"XL".equals(xolInfoTO.getRI())) {
					if ((xolInfoTO.getRICo().equals("$IRETN") && !reverse) || !xolInfoTO.getRICo().equals("$IRETN")){
						if ('Y' == xolInfoTO.getXolProtFlag()){
							allocAmt = xolInfoTO.getRIShare().multiply(cumRecvAmt).divide(UtilsConstants.HUNDRED , 7 , BigDecimal.ROUND_HALF_EVEN);
						}
						if (reverse){
							layerLimit = allocAmt;
						} else {
							
							layerLimit =  layerLimit.min(allocAmt);
							if (xolInfoTO.getRICo().equals("$IRETN")){
								allocAmt = layerLimit.subtract(totalLayerRecoveredAmt);
							} else {
								allocAmt = allocAmt.subtract(totalLayerRecoveredAmt);
							}
							allocAmt = allocAmt.negate();
						}
						
						xolInfoTO.setRIshareAmtBase(allocAmt);
						FinanceAmount rcvFA = FinanceAmount.getZeroFinanceAmount();
						rcvFA.setPrimeAmount(allocAmt);
						rcvFA.setIsBaseOverwritten(true);
						rcvFA = rcvFA.convert(claimCurrCode, claimCurrRate);
						xolInfoTO.setRIshareAmt(rcvFA.getPrimeAmount());
						xolInfoTO.setRIshareAmtBase(rcvFA.getBaseAmount());
						if(reverse){
							totRecvAmt = totRecvAmt.subtract(layerLimit);
						}else{
							totRecvAmt = totRecvAmt.subtract(totalLayerRecoveredAmt.add(allocAmt.abs()));
						}
					}else{
						if(!reverse){
							totRecvAmt = totRecvAmt.subtract(totalLayerRecoveredAmt);
						}
					}
				}else{
					if(!reverse){						
						totRecvAmt = totRecvAmt.subtract(totalLayerRecoveredAmt);
					}
				}
			}
			//残額をXLレイヤーに配分する
			summaryHeaderList = allocateReviseXOLRecovery(ctx, summaryDetailMap,totRecvAmt);
			//最下層の出再社に差異を調整する
			summaryHeaderList = adjustmentLastLayer(summaryDetailMap,currentRecvAmt);
		} 
		log.debug(ctx.getWebOprId(), "<--allocateReviseRecovery");
		return summaryHeaderList;
		
	}
	
	private List allocateReviseXOLRecovery(APXCTXT ctx, HashMap summaryDetailMap,
			BigDecimal totRecvAmt){
		
		log.debug(ctx.getWebOprId(), "allocateReviseXOLRecovery -->");
		HashMap filterMap =  new HashMap();
		XOLInfoRequestTO xolInfoTO = null;
		XOLSummaryDetailVO detailVO = null;
		BigDecimal allocAmt = BigDecimal.ZERO;
		BigDecimal layerLimit = BigDecimal.ZERO;

		String headerCurrCode = (String)summaryDetailMap.get("toCurrCd");
		BigDecimal headerCurrRate = (BigDecimal)summaryDetailMap.get("toCurrRate");
		String claimCurrCode = (String)summaryDetailMap.get("claimCurrCd");
		BigDecimal claimCurrRate = (BigDecimal)summaryDetailMap.get("claimCurrRate");
		String claimNo = (String)summaryDetailMap.get("claimNo");
		List summaryHeaderList = (ArrayList)summaryDetailMap.get("hdrList");
		BigDecimal currentRecvAmt =(BigDecimal)summaryDetailMap.get("totRecvAmt");
		filterMap.put("claimNo", claimNo);
		
		int start= -1;
		boolean reverse = false;
		// Reverse 処理
	    if ( currentRecvAmt.compareTo(BigDecimal.ZERO) < 0 ){
	    	start= summaryHeaderList.size();
	    	reverse = true;
	    }	 
		
		// Reverse の時は最下層から、それ以外は最上層から処理する
		while(true){
			if(reverse){
				if(--start==-1){
					break;
				}
			}else{
				start++;
				if(start>=summaryHeaderList.size()){
					break;
				}
			}
			xolInfoTO = (XOLInfoRequestTO)summaryHeaderList.get(start);
				
			filterMap.put("claimNo", claimNo);
			filterMap.put("cessionNo", xolInfoTO.getRICo());
			detailVO = selectXOLSummaryDetailVO(filterMap,ctx);
			layerLimit = xolInfoTO.getBdRISiBase();
			BigDecimal recoveryAmount = detailVO.getRecoveryAmount().getBaseAmount().abs();
			// Reverse
			if ("XL".equals(xolInfoTO.getRI()) || (xolInfoTO.getRICo().equals("$IRETN") && reverse)){
				if (totRecvAmt.compareTo(BigDecimal.ZERO) != 0 && 
						((reverse && recoveryAmount.compareTo(BigDecimal.ZERO) != 0) 
								|| (!reverse && layerLimit.compareTo(recoveryAmount)!=0))){
					if (reverse){
						allocAmt=totRecvAmt.min(recoveryAmount);

						xolInfoTO.setRIshareAmtBase(allocAmt);
					}else{
						allocAmt = layerLimit.min(recoveryAmount.add(totRecvAmt));
						xolInfoTO.setRIshareAmtBase(allocAmt.subtract(recoveryAmount).negate());
					}
					FinanceAmount rcvFA = FinanceAmount.getZeroFinanceAmount();
					rcvFA.setPrimeAmount(xolInfoTO.getRIshareAmtBase());
					rcvFA.setIsBaseOverwritten(true);
					rcvFA = rcvFA.convert(claimCurrCode, claimCurrRate);
					xolInfoTO.setRIshareAmt(rcvFA.getPrimeAmount());
					xolInfoTO.setRIshareAmtBase(rcvFA.getBaseAmount());
					if(reverse){
						totRecvAmt = totRecvAmt.subtract(allocAmt);
					}else{
						totRecvAmt = totRecvAmt.subtract(allocAmt.subtract(recoveryAmount));
					}
				}else{
					xolInfoTO.setRIshareAmtBase(BigDecimal.ZERO);
					xolInfoTO.setRIshareAmt(BigDecimal.ZERO);
				}
			}
		} 
		log.debug(ctx.getWebOprId(), "<--allocateReviseXOLRecovery");
		return summaryHeaderList;
		
	}
}
