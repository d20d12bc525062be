package com.renriza.nic.xol.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.xol.helper.XOLFinanceUtils;
import com.renriza.nic.xol.service.vo.XOLInfoRequestDtlTO;
import com.renriza.nic.xol.service.vo.XOLInfoRequestTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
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

	FICLogger log  = FICLogger.getLogger(XOLProcessingBO.class, "XOL");
	
	protected CommonXOLFactory factory;
	
	public void saveReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT ctx) throws FASystemException{
		try {
			XOLDaoFactory.getXOLProcessingDAO().insertReinstateHeader(xolReinstateHeaderTO, ctx);
		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException("Error save claims for reinstatemnet :: ", e.getMessage());
		}
	}
	
	public List retieveXOLSummaryDetail(APXCTXT ctx, HashMap summMap) {
		log.debug(ctx.getWebOprId(), "retieveSummaryDetailsForRevision -->");
		List summList = XOLDaoFactory.getXOLProcessingDAO().retieveSummaryDetailsForRevision(summMap, ctx);
		XOLSummaryDetailVO xolDetailVO = null;
		for (Iterator it = summList.iterator(); it.hasNext();) {
			xolDetailVO = (XOLSummaryDetailVO) it.next();
			xolDetailVO.getRecoveryAmount().setPrimeCurrency(xolDetailVO.getXolCurrency());
			xolDetailVO.getRecoveryAmount().setExchangeRate(xolDetailVO.getXolCurrencyRate());
			xolDetailVO.getRecoveryAmount().setIsBaseOverwritten(true);

			xolDetailVO.getRecoveryPaidAmount().setPrimeCurrency(xolDetailVO.getXolCurrency());
			xolDetailVO.getRecoveryPaidAmount().setExchangeRate(xolDetailVO.getXolCurrencyRate());
			xolDetailVO.getRecoveryPaidAmount().setIsBaseOverwritten(true);

			xolDetailVO.getRecoveryOutstanding().setPrimeCurrency(xolDetailVO.getXolCurrency());
			xolDetailVO.getRecoveryOutstanding().setExchangeRate(xolDetailVO.getXolCurrencyRate());
			xolDetailVO.getRecoveryOutstanding().setIsBaseOverwritten(true);

			xolDetailVO.getSalSubrogRecvAmt().setPrimeCurrency(xolDetailVO.getXolCurrency());
			xolDetailVO.getSalSubrogRecvAmt().setExchangeRate(xolDetailVO.getXolCurrencyRate());
			xolDetailVO.getSalSubrogRecvAmt().setIsBaseOverwritten(true);
		}
		log.debug(ctx.getWebOprId(), "<-- retieveSummaryDetailsForRevision");
		return summList;
	}
	
	private void insertXOLSummaryClaimCodeDetails(APXCTXT ctx, XOLInfoRequestTO xolInfoTO, XOLInfoRequestDtlTO xolInfoDtlTO, HashMap sumaryDtlMap) {
		log.debug(ctx.getWebOprId(), "insertXOLSummaryClaimCodeDetails ==> ");
		String xolCurrCode = (String) sumaryDtlMap.get("toCurrCd");
		BigDecimal xolCurrRate = (BigDecimal) sumaryDtlMap.get("toCurrRate");
		FinanceAmount clmCdRecoveryAmtFA= FinanceAmount.getZeroFinanceAmount(xolCurrCode);
		XOLSummaryClaimCodeVO xolClaimCodeVO = factory.getXOLSummaryClaimCodeVO();
		xolClaimCodeVO.setClaimNo(xolInfoDtlTO.getClaimNo());
		xolClaimCodeVO.setXolCurrency(xolCurrCode);
		xolClaimCodeVO.setCessionNo(xolInfoTO.getRICo());
		xolClaimCodeVO.setClaimCode(xolInfoDtlTO.getRICovgCd());
		xolClaimCodeVO.setXolCurrencyRate(xolCurrRate);
		xolClaimCodeVO.setCessionType(xolInfoTO.getRI());
		clmCdRecoveryAmtFA.setExchangeRate(xolCurrRate);
		clmCdRecoveryAmtFA.setPrimeCurrency(xolCurrCode);
		clmCdRecoveryAmtFA.setPrimeAmount(xolInfoDtlTO.getTransOrg());
		xolClaimCodeVO.setRecoveryAmount(clmCdRecoveryAmtFA);
		xolClaimCodeVO.setRecoveryPaidPercent(BigDecimal.ZERO);
		xolClaimCodeVO.setRecoveryPaidAmount(FinanceAmount.getZeroFinanceAmount(xolCurrCode));
		xolClaimCodeVO.setRecoveryOutstanding(clmCdRecoveryAmtFA);
		xolClaimCodeVO.setCessionSeqNo(xolInfoTO.getSequence());
		this.insertXOLSummaryClaimCodeVO(xolClaimCodeVO, ctx);
		log.debug(ctx.getWebOprId(), "<== insertXOLSummaryClaimCodeDetails  ");
	}

	private void insertXOLSummaryDetails (APXCTXT ctx, XOLInfoRequestTO xolInfoTO, BigDecimal summaryCurrRate, BigDecimal totalRecoveryAmt, HashMap sumaryDtlMap){
		log.debug(ctx.getWebOprId(), "insertXOLSummaryDetails ==> ");
		String xolCurrCode=(String) sumaryDtlMap.get("claimCurrCd");
		String panelFlag=(String) sumaryDtlMap.get("recType");
		FinanceAmount recoveryAmtFA=FinanceAmount.getZeroFinanceAmount(xolCurrCode);
		BigDecimal clmCurrRate=(BigDecimal) sumaryDtlMap.get("clmCurrRate");
		XOLSummaryDetailVO xolDetailVO = factory.getXOLSummaryDetailVO();
		xolDetailVO.setClaimNo(xolInfoTO.getClaimNo());
		xolDetailVO.setXolCurrency(xolCurrCode);
		xolDetailVO.setCessionNo(xolInfoTO.getRICo());
		xolDetailVO.setRecordType((xolInfoTO.getTreatyFac().charAt(0)));
		xolDetailVO.setXolCurrencyRate(summaryCurrRate);
		xolDetailVO.setCessionType(xolInfoTO.getRI());
		xolDetailVO.setCessionSharePercent(xolInfoTO.getRIShare());
		recoveryAmtFA.setExchangeRate(summaryCurrRate);
		recoveryAmtFA.setIsBaseOverwritten(true);
		if ("P".equals(panelFlag)) {
			recoveryAmtFA.setPrimeAmount(xolInfoTO.getRIshareAmtBase().divide(summaryCurrRate, 7, BigDecimal.ROUND_HALF_EVEN));
			recoveryAmtFA.setBaseAmount(xolInfoTO.getRIshareAmtBase());
		} else {
			recoveryAmtFA.setPrimeAmount(xolInfoTO.getRIshareAmt());
			recoveryAmtFA.setBaseAmount(xolInfoTO.getRIshareAmtBase());
		}
		xolDetailVO.setRecoveryAmount(recoveryAmtFA);
		xolDetailVO.setRecoveryOutstanding(recoveryAmtFA);
		xolDetailVO.setRecoveryPaidPercent(BigDecimal.ZERO);
		xolDetailVO.setRecoveryPaidAmount(FinanceAmount.getZeroFinanceAmount(xolCurrCode));
		if (" ".equals(xolInfoTO.getRI()) || FICStringUtils.isNullOrEmpty(xolInfoTO.getRI())) {
			xolDetailVO.setCessionType("XL");
			xolDetailVO.setXolBasis('N');
		}else{
			if ("XL".equals(xolInfoTO.getRI())) {
				xolDetailVO.setXolBasis('G');
			}else{
				xolDetailVO.setXolBasis('F');
			}
		}
		if("$IRETN".equals(xolInfoTO.getRICo())){
			xolDetailVO.setCessionType("R");
			xolDetailVO.setXolBasis('N');
		}
		if ("F".equals(xolDetailVO.getCessionType())) {
			xolDetailVO.setCessionSharePercent(xolInfoTO.getRIShare());
		}
		xolDetailVO.setXolReservePerc(XOLFinanceUtils.computeSharePercent(
				xolDetailVO.getRecoveryAmount().getBaseAmount().negate(), totalRecoveryAmt.abs()));
		xolDetailVO.setCessionSeqNo(xolInfoTO.getSequence());
		this.insertXOLSummaryDetailVO(xolDetailVO, ctx);
		log.debug(ctx.getWebOprId(), "<== insertXOLSummaryDetails");
	}

	private void insertXOLSummaryHeader(APXCTXT ctx, HashMap sumaryDtlMap, BigDecimal summaryCurrRate, FinanceAmount totalRecoveryAmtFA){
		log.debug(ctx.getWebOprId(), "insertXOLSummaryHeader ==> ");
		XOLSummaryHeaderVO xolHeaderVO = factory.getXOLSummaryHeaderVO();
		String xolCurrCode=(String) sumaryDtlMap.get("claimCurrCd");
		List clmRICmpnyHdrVoList= (ArrayList) sumaryDtlMap.get("hdrList");
		String claimNo= (String) sumaryDtlMap.get("claimNo");
		String rbgNo=null;
		String riskBlockCd=null;
		String riEndtNo=null;
		String lastMovtNo =(String) sumaryDtlMap.get("lastMovtNo");
		xolHeaderVO.setClaimNo(claimNo);
		xolHeaderVO.setXolCurrency(xolCurrCode);
		xolHeaderVO.setXolCurrencyRate(summaryCurrRate);
		xolHeaderVO.setRecoveryAmount(totalRecoveryAmtFA);
		xolHeaderVO.setRecoveryPaidPercent(BigDecimal.ZERO);
		xolHeaderVO.setRecoveryPaidAmount(FinanceAmount.getZeroFinanceAmount(xolCurrCode));
		xolHeaderVO.getRecoveryPaidAmount().setExchangeRate(summaryCurrRate);
		xolHeaderVO.setRecoveryOutstanding(totalRecoveryAmtFA);
		log.debug("insertXOLSummaryHeader, totalRecoveryAmtFA :: " +  totalRecoveryAmtFA);
		for (Iterator it = clmRICmpnyHdrVoList.iterator(); it.hasNext();) {
			XOLInfoRequestTO xolInfoTO = (XOLInfoRequestTO) it.next();
			riskBlockCd = xolInfoTO.getRiskBlockCode();
			rbgNo = xolInfoTO.getRbgNo();
			riEndtNo = xolInfoTO.getRiEndtNo();
			break;
		}
		xolHeaderVO.setRbgNo(rbgNo);
		xolHeaderVO.setRiEndtNo(riEndtNo);
		xolHeaderVO.setRiskBlockCode(riskBlockCd);
		xolHeaderVO.setLastMovmtNo(lastMovtNo);
		this.insertXOLSummaryHeaderVO(xolHeaderVO, ctx);
		log.debug(ctx.getWebOprId(), "<==insertXOLSummaryHeader  ");
	}
	
	private void updatePaymentXOLSummaryClaimCode(APXCTXT ctx, XOLSummaryDetailVO summaryDetailVO,
			XOLInfoRequestDtlTO infoDtlTO, HashMap xolSummaryDetailMap) {
		log.debug(ctx.getWebOprId(), "updatePaymentXOLSummaryClaimCode ==> ");
		HashMap filterMap = new HashMap();
		String claimCurrCode = (String) xolSummaryDetailMap.get("claimCurrCd");
		BigDecimal summCurrRate = (BigDecimal) xolSummaryDetailMap.get("claimCurrRate");
		FinanceAmount summaryDtlPaidFA = FinanceAmount.getZeroFinanceAmount(claimCurrCode);
		summaryDtlPaidFA.setPrimeCurrency(summaryDetailVO.getXolCurrency());
		summaryDtlPaidFA.setExchangeRate(summCurrRate);
		summaryDtlPaidFA.setIsBaseOverwritten(true);
		FinanceAmount summaryDtlOsFA = FinanceAmount.getZeroFinanceAmount(claimCurrCode);
		summaryDtlOsFA.setPrimeCurrency(summaryDetailVO.getXolCurrency());
		summaryDtlOsFA.setExchangeRate(summCurrRate);
		FinanceAmount sumaryRecoveryFA = FinanceAmount.getZeroFinanceAmount(claimCurrCode);
		sumaryRecoveryFA.setPrimeCurrency(summaryDetailVO.getXolCurrency());
		sumaryRecoveryFA.setExchangeRate(summCurrRate);
		sumaryRecoveryFA.setIsBaseOverwritten(true);
		filterMap.put("claimNo", infoDtlTO.getClaimNo());
		filterMap.put("cessionNo", infoDtlTO.getRICo());
		filterMap.put("claimCode", infoDtlTO.getRICovgCd());
		XOLSummaryClaimCodeVO summaryClaimCodeVO = this.selectXOLSummaryClaimCodeVO(filterMap, ctx);
		summaryClaimCodeVO.setRecoveryPaidPercent(XOLFinanceUtils.computeSharePercent(infoDtlTO.getTransOrg(), 
				summaryClaimCodeVO.getRecoveryAmount().getPrimeAmount()));
		sumaryRecoveryFA.setPrimeAmount(summaryClaimCodeVO.getRecoveryAmount().getPrimeAmount());
		summaryClaimCodeVO.setRecoveryAmount(sumaryRecoveryFA);
		if (infoDtlTO.getTransBase().compareTo(BigDecimal.ZERO) != 0) {
			summaryDtlPaidFA.setBaseAmount(summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount().add(infoDtlTO.getTransBase()));
			summaryDtlPaidFA.setPrimeAmount(summaryClaimCodeVO.getRecoveryPaidAmount().
					getBaseAmount().add(infoDtlTO.getTransBase()).divide(summCurrRate, 7, BigDecimal.ROUND_HALF_EVEN));
			summaryClaimCodeVO.setRecoveryPaidAmount(summaryDtlPaidFA);
		}
		BigDecimal bdOs = summaryClaimCodeVO.getRecoveryAmount().getBaseAmount().
				subtract(summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount());
		summaryDtlOsFA.setIsBaseOverwritten(true);
		summaryDtlOsFA.setBaseAmount(bdOs);
		summaryDtlOsFA.setPrimeAmount(bdOs.divide(summCurrRate, 7, BigDecimal.ROUND_HALF_EVEN));
		summaryClaimCodeVO.setRecoveryOutstanding(summaryDtlOsFA);
		//Update ClaimCodeVO
		XOLDaoFactory.getXOLProcessingDAO().updateXOLClaimCodeVO(summaryClaimCodeVO, ctx);
		log.debug(ctx.getWebOprId(), "<== updatePaymentXOLSummaryClaimCode");
	}

	private XOLSummaryDetailVO updatePaymentXOLSummaryDetail(APXCTXT ctx, XOLSummaryHeaderVO summaryHeaderVO, 
			XOLInfoRequestTO xolInfoTO, HashMap xolSummaryDetailMap) {
		log.debug(ctx.getWebOprId(), "updatePaymentXOLSummaryDetail ==>");
		String claimCurrCode =  (String) xolSummaryDetailMap.get("claimCurrCd");
		String movtType=(String) xolSummaryDetailMap.get("movtType");
		String subMvmtType = (String) xolSummaryDetailMap.get("subMvmtType");
		BigDecimal claimCurrRate=(BigDecimal) xolSummaryDetailMap.get("claimCurrRate");
		BigDecimal totRecvAmtRef=(BigDecimal) xolSummaryDetailMap.get("totRecvAmt");
		HashMap filterMap = new HashMap();
		FinanceAmount totRecovAmtFA= FinanceAmount.getZeroFinanceAmount(claimCurrCode);
		FinanceAmount riShareAmtFA = FinanceAmount.getZeroFinanceAmount(claimCurrCode);
		riShareAmtFA.setExchangeRate(claimCurrRate);
		FinanceAmount summaryDtlOutStandingFA = FinanceAmount.getZeroFinanceAmount(claimCurrCode);
		summaryDtlOutStandingFA.setExchangeRate(claimCurrRate);
		FinanceAmount summaryDtlPaidFA = FinanceAmount.getZeroFinanceAmount(claimCurrCode);
		summaryDtlPaidFA.setExchangeRate(claimCurrRate);
		FinanceAmount summaryDtlOsFA = FinanceAmount.getZeroFinanceAmount(claimCurrCode);
		summaryDtlOsFA.setExchangeRate(claimCurrRate);
		FinanceAmount sumaryRecoveryFA = FinanceAmount.getZeroFinanceAmount(claimCurrCode);
		sumaryRecoveryFA.setExchangeRate(claimCurrRate);
		FinanceAmount summarySalvageSubFA = FinanceAmount.getZeroFinanceAmount(claimCurrCode);
		summarySalvageSubFA.setExchangeRate(claimCurrRate);
		filterMap.put("claimNo", xolInfoTO.getClaimNo());
		filterMap.put("cessionNo", xolInfoTO.getRICo());
		XOLSummaryDetailVO summaryDetailVO = this.selectXOLSummaryDetailVO(filterMap, ctx);
		summaryDetailVO.setClaimNo(xolInfoTO.getClaimNo());
		summaryDetailVO.setCessionNo(xolInfoTO.getRICo());
		//Set Recovery Paid Percent
		summaryDetailVO.setRecoveryPaidPercent(XOLFinanceUtils.computeSharePercent(
				xolInfoTO.getRIshareAmtBase(), totRecvAmtRef.abs()));
		if (!"RV".equals(movtType)) {
			//Accumulating Recovery Paid Amount Base & Prime Amount.
			riShareAmtFA.setBaseAmount(summaryDetailVO.getRecoveryPaidAmount().getBaseAmount().
					add(xolInfoTO.getRIshareAmtBase()));
			riShareAmtFA.setIsBaseOverwritten(true);
			riShareAmtFA.setPrimeAmount(summaryDetailVO.getRecoveryPaidAmount().getPrimeAmount().
					add(xolInfoTO.getRIshareAmtBase().divide(claimCurrRate, 2, BigDecimal.ROUND_HALF_EVEN)));
			summaryDetailVO.setRecoveryPaidAmount(riShareAmtFA);
			//Setting Recovery OS Amount Based on Paid Amount Prime Amount
			summaryDtlOutStandingFA.setPrimeAmount(summaryDetailVO.getRecoveryAmount().getPrimeAmount().
					add(summaryDetailVO.getRecoveryPaidAmount().getPrimeAmount()));
			summaryDtlOutStandingFA.setIsBaseOverwritten(true);
			summaryDtlOutStandingFA.setBaseAmount(summaryDetailVO.getRecoveryAmount().getBaseAmount()
					.add(summaryDetailVO.getRecoveryPaidAmount().getBaseAmount()));
			summaryDetailVO.setRecoveryOutstanding(summaryDtlOutStandingFA);
			//Compute XOL Paid Recovery Percent
			summaryDetailVO.setXolPaidRecoveryPerc(XOLFinanceUtils.computeSharePercent(
					summaryDetailVO.getRecoveryPaidAmount().getBaseAmount().abs(),
					summaryHeaderVO.getRecoveryPaidAmount().getBaseAmount().abs()));
			summaryDetailVO.setXolReservePerc(XOLFinanceUtils.computeSharePercent(
					summaryDetailVO.getRecoveryAmount().getBaseAmount().abs(),
					summaryHeaderVO.getRecoveryAmount().getBaseAmount().abs()));
		}else if ("RV".equals(movtType)) {
			//Accumulating Salvage Subrogation Recovery. 
			summarySalvageSubFA = FinanceAmount.getZeroFinanceAmount(summaryDetailVO.getXolCurrency());
			summarySalvageSubFA.setExchangeRate(summaryDetailVO.getXolCurrencyRate());
			summarySalvageSubFA.setBaseAmount(summaryDetailVO.getSalSubrogRecvAmt().getBaseAmount().add(xolInfoTO.getRIshareAmtBase().negate()));
			summarySalvageSubFA.setIsBaseOverwritten(true);
			summarySalvageSubFA.setPrimeAmount(summaryDetailVO.getSalSubrogRecvAmt().getPrimeAmount().add(xolInfoTO.getRIshareAmtBase().negate().divide(claimCurrRate, 7, BigDecimal.ROUND_HALF_EVEN)));
			summaryDetailVO.setSalSubrogRecvAmt(summarySalvageSubFA);
		}
		//Update SummaryDetailVO
		XOLDaoFactory.getXOLProcessingDAO().updateXOLDetailVO(summaryDetailVO, ctx);
		log.debug(ctx.getWebOprId(), "<== updatePaymentXOLSummaryDetail");
		return summaryDetailVO;
	}
}
