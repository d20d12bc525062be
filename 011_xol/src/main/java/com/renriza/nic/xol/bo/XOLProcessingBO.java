package com.renriza.nic.xol.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.claims.services.IntegrationProxy;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.ri.services.OWClaimStructTO;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.xol.proxy.ProxyHelper;
import com.renriza.nic.xol.service.vo.XOLFilterTO;
import com.renriza.nic.xol.service.vo.XOLInfoRequestDtlTO;
import com.renriza.nic.xol.service.vo.XOLInfoRequestTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;
import com.renriza.nic.xol.utils.CommonXOLFactory;
import com.renriza.nic.xol.utils.XOLDaoFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class XOLProcessingBO {

	ProxyHelper proxyHelper = CommonXOLFactory.getProxyHelper();

	FICLogger log = FICLogger.getLogger(XOLProcessingBO.class, "XOL");

	List reinstateAgentList = null;

	protected CommonXOLFactory factory;

	public XOLProcessingBO() {
		factory = (CommonXOLFactory) FactoryProvider.getXOLFactory();
	}

	public XOLProcessingBO(APXCTXT apxctxt) {
		factory = (CommonXOLFactory) FactoryProvider.getXOLFactory(apxctxt.getProductName());
	}

	/**
	 * This method is used to re-arrange the whole FCL/XOL area list in the
	 * sequence given by the recovery priorities.
	 * 
	 * @param List ::tempClaimsRIList
	 **/
	public List reArrangePanelListForRecovery(APXCTXT ctx, List tempClaimsRIList) {
		log.debug(ctx.getWebOprId(), "--> reArrangePanelListForRecovery()");
		HashMap priorityInputMap = new HashMap();
		List reOrderedList = null;
		try {
			/*
			 * Get product code of the policy for which we need claim ri details.
			 */
			OWClaimStructTO objOWClaimStructTO = (OWClaimStructTO) tempClaimsRIList.get(0);
			priorityInputMap.put("productCd", objOWClaimStructTO.getProductCd());

			/*
			 * Get priorities for FCL areas
			 */
			List priorityList = retrievePrioritiesForRecovery(ctx, priorityInputMap);

			reOrderedList = new ArrayList();
			OWClaimStructTO owClaimStructTO = null;
			String priorityCode = null;
			String key = null;
			Iterator ite = priorityList.iterator();
			while (ite.hasNext()) {
				priorityCode = (String) ite.next();
				Iterator it = tempClaimsRIList.iterator();
				while (it.hasNext()) {
					owClaimStructTO = (OWClaimStructTO) it.next();
					if (owClaimStructTO.getStrRIType().equals("XL")) {
						key = String.valueOf(owClaimStructTO.getShareType()) + owClaimStructTO.getStrRIType();
					} else {
						key = owClaimStructTO.getStrRecordType() + "P";
					}
					if (key.equals(priorityCode)) {
						reOrderedList.add(owClaimStructTO);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			log.error(ctx.getWebOprId(), "Error occured while reArranging xol layers" + e.getMessage());
			throw new FASystemException("Error occured while reArranging xol layers:: ", e.getMessage());
		}

		log.debug(ctx.getWebOprId(), "<-- reArrangePanelListForRecovery()");
		return reOrderedList;
	}

	public void insertXOLSummaryHeaderVO(XOLSummaryHeaderVO hdrVO, APXCTXT ctx) {
		log.debug(ctx.getWebOprId(), "insertXOLSummaryHeaderVO() -->");
		XOLDaoFactory.getXOLProcessingDAO().insertXOLSummaryHeaderVO(hdrVO, ctx);
		log.debug(ctx.getWebOprId(), "<--insertXOLSummaryHeaderVO()");

	}

	public void insertXOLSummaryDetailVO(XOLSummaryDetailVO dtlVO, APXCTXT ctx) {
		log.debug(ctx.getWebOprId(), "insertXOLSummaryDetailVO() -->");

		XOLDaoFactory.getXOLProcessingDAO().insertXOLSummaryDetailVO(dtlVO, ctx);

		log.debug(ctx.getWebOprId(), "<-- insertXOLSummaryDetailVO() ");

	}

	public void insertXOLSummaryClaimCodeVO(XOLSummaryClaimCodeVO claimCodeVO, APXCTXT ctx) {
		log.debug(ctx.getWebOprId(), "insertXOLSummaryClaimCodeVO() -->");

		XOLDaoFactory.getXOLProcessingDAO().insertXOLSummaryClaimCodeVO(claimCodeVO, ctx);

		log.debug(ctx.getWebOprId(), "<-- insertXOLSummaryClaimCodeVO() ");
	}

	public XOLSummaryHeaderVO selectXOLSummaryHeaderVO(HashMap map, APXCTXT ctx) {
		log.debug(ctx.getWebOprId(), "<-- selectXOLSummaryHeaderVO()");
		log.debug(ctx.getWebOprId(), "selectXOLSummaryHeaderVO() -->");
		return XOLDaoFactory.getXOLProcessingDAO().selectXOLSummaryHeaderVO(map, ctx);
	}

	public XOLSummaryDetailVO selectXOLSummaryDetailVO(HashMap map, APXCTXT ctx) {
		return XOLDaoFactory.getXOLProcessingDAO().selectXOLSummaryDetailVO(map, ctx);
	}

	public XOLSummaryClaimCodeVO selectXOLSummaryClaimCodeVO(HashMap map, APXCTXT ctx) {
		return XOLDaoFactory.getXOLProcessingDAO().selectXOLSummaryClaimCodeVO(map, ctx);
	}

	/**
	 * This method is used to retrieve the recovery priority codes for the
	 * FCL/XOL areas
	 * 
	 * @param APXCTXT
	 * @param HashMap
	 * @return List
	 **/
	public List retrievePrioritiesForRecovery(APXCTXT ctx, HashMap map) {
		List priorityList = XOLDaoFactory.getXOLProcessingDAO().retrievePrioritiesForRecovery(ctx, map);
		return priorityList;
	}

	public List enquireReinstatementClaims(XOLFilterTO filterTO, APXCTXT ctx) throws FASystemException {
		try {
			List searchResult = new ArrayList();
			List claimNumberList = null;
			XOLReinstateResultTO resultTO = null;

			XOLInfoRequestTO infoReqTO = CommonXOLFactory.getXOLInfoRequestTO();
			infoReqTO.setAgentCode(filterTO.getAgentCode());
			infoReqTO.setBranchCode(filterTO.getBranchCode());
			infoReqTO.setPolicyNo(filterTO.getPolicyNo());
			infoReqTO.setLossDateFrom(filterTO.getLossDateFrom());
			infoReqTO.setLossDateTo(filterTO.getLossDateTo());
			infoReqTO.setClaimNo(filterTO.getClaimNo());
			infoReqTO.setClientCode(filterTO.getClientCode());
			infoReqTO.setFillerParam1(filterTO.getFillerParam1());
			infoReqTO.setFillerParam2(filterTO.getFillerParam2());
			infoReqTO.setFillerParam3(filterTO.getFillerParam3());
			infoReqTO.setFillerParam4(filterTO.getFillerParam4());
			infoReqTO.setFillerParam5(filterTO.getFillerParam5());
			infoReqTO.setFillerParam6(filterTO.getFillerParam6());
			infoReqTO.setFillerParam7(filterTO.getFillerParam7());
			infoReqTO.setFillerParam8(filterTO.getFillerParam8());
			infoReqTO.setFillerParam9(filterTO.getFillerParam9());
			infoReqTO.setFillerParam10(filterTO.getFillerParam10());
			infoReqTO.setMvmt(filterTO.getMovementType());

			claimNumberList = IntegrationProxy.getIntegrationService().getClaimForReinstatement(ctx, infoReqTO);

			if (claimNumberList != null && claimNumberList.size() > 0) {
				Iterator it = claimNumberList.iterator();
				while (it.hasNext()) {
					XOLInfoRequestTO itrInfoReqTO = (XOLInfoRequestTO) it.next();
					resultTO = CommonXOLFactory.getXOLReinstateResultTO();
					resultTO = XOLDaoFactory.getXOLProcessingDAO()
							.getXOLSummaryDetails(itrInfoReqTO.getClaimNo(), ctx);
					if (resultTO == null)
						continue;
					int status = XOLDaoFactory.getXOLProcessingDAO().retrieveXOLNonFacStatus(itrInfoReqTO.getClaimNo());
					int count = 0;
					if (status > 0) {
						count = XOLDaoFactory.getXOLProcessingDAO().retrieveXOLReinstateStatus(itrInfoReqTO.getClaimNo(),
								ctx);
					}
					if (count > 0) {
						resultTO.setReinstateStatus('D');
					}

					resultTO.setClaimNo(itrInfoReqTO.getClaimNo());
					resultTO.setPolicyNo(itrInfoReqTO.getPolicyNo());
					resultTO.setBranchCd(itrInfoReqTO.getBranchCode());
					resultTO.setClientCd(itrInfoReqTO.getClientCode());
					resultTO.setAgentCd(itrInfoReqTO.getAgentCode());
					resultTO.setEndtNo(itrInfoReqTO.getEndtNo());
					resultTO.setLossDate(itrInfoReqTO.getLossDate());
					resultTO.setFillerParam1(itrInfoReqTO.getFillerParam1());
					resultTO.setFillerParam2(itrInfoReqTO.getFillerParam2());
					resultTO.setFillerParam3(itrInfoReqTO.getFillerParam3());
					resultTO.setFillerParam4(itrInfoReqTO.getFillerParam4());
					resultTO.setFillerParam5(itrInfoReqTO.getFillerParam5());
					resultTO.setFillerParam6(itrInfoReqTO.getFillerParam6());
					resultTO.setFillerParam7(itrInfoReqTO.getFillerParam7());
					resultTO.setFillerParam8(itrInfoReqTO.getFillerParam8());
					resultTO.setFillerParam9(itrInfoReqTO.getFillerParam9());
					resultTO.setFillerParam10(itrInfoReqTO.getFillerParam10());
					resultTO.setEndtNo(itrInfoReqTO.getRiEndtNo());
					resultTO.setRiskBlockCode(itrInfoReqTO.getRiskBlockCode());

					if ("ENQ".equalsIgnoreCase(filterTO.getFillerParam4()) && 'D' == resultTO.getReinstateStatus()) {
						searchResult.add(resultTO);
					}

					else if ("TRANS".equalsIgnoreCase(filterTO.getFillerParam4())
							&& 'N' == resultTO.getReinstateStatus()) {
						searchResult.add(resultTO);
					}

					else if (!FICStringUtils.isNullOrEmpty(filterTO.getFillerParam4())
							&& ("TRANS".equalsIgnoreCase(filterTO.getFillerParam4())
									|| "ENQ".equalsIgnoreCase(filterTO.getFillerParam4()))) {
						continue;
					} else {
						searchResult.add(resultTO);
					}

				}
			}
			return searchResult;
		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException("Error enquiring claims for reinstatemnet :: ", e.getMessage());
		}
	}

	/**
	 * This method is used to insert the XOL recovery summary header, detail and
	 * claim code amounts
	 * 
	 * @param ctx
	 * @param sumaryDtlMap
	 */

	public void insertXOLRecoverySummaryAmounts(APXCTXT ctx, HashMap sumaryDtlMap) {
		log.debug(ctx.getWebOprId(), "insertXOLRecoverySummaryAmounts -->");
		
		XOLInfoRequestTO xolInfoTO = null;
		List clmRICmpnyHdrVoList = (ArrayList) sumaryDtlMap.get("hdrList");
		String xolCurrCode = (String) sumaryDtlMap.get("claimCurrCd");

		BigDecimal summaryCurrRate = BigDecimal.ZERO;
		if ("P".equals(sumaryDtlMap.get("recType"))) {
			summaryCurrRate = (BigDecimal) sumaryDtlMap.get("claimCurrRate");
		} else {
			summaryCurrRate = (BigDecimal) sumaryDtlMap.get("toCurrRate");
		}
		BigDecimal totalRecoveryAmt = (BigDecimal) sumaryDtlMap.get("totRecvAmt");
		BigDecimal clmCurrRate = (BigDecimal) sumaryDtlMap.get("clmCurrRate");

		log.debug("clmCurrRate :: " + clmCurrRate);
		log.debug("summaryCurrRate :: " + summaryCurrRate);

		FinanceAmount totalRecoveryAmtFA = FinanceAmount.getZeroFinanceAmount(xolCurrCode);
		totalRecoveryAmtFA.setExchangeRate(summaryCurrRate);
		totalRecoveryAmtFA.setPrimeAmount(totalRecoveryAmt.divide(summaryCurrRate, 7, RoundingMode.HALF_EVEN));

		XOLInfoRequestDtlTO xolInfoDtlTO = null;

		try {
			insertXOLSummaryHeader(ctx, sumaryDtlMap, summaryCurrRate, totalRecoveryAmtFA);

			Iterator it = clmRICmpnyHdrVoList.iterator();
			while (it.hasNext()) {
				xolInfoTO = (XOLInfoRequestTO) it.next();

				insertXOLSummaryDetails(ctx, xolInfoTO, summaryCurrRate, totalRecoveryAmt, sumaryDtlMap);
				Iterator ite = xolInfoTO.getClaimsRIClaimCodeList().iterator();
				while (ite.hasNext()) {
					xolInfoDtlTO = (XOLInfoRequestDtlTO) ite.next();
					insertXOLSummaryClaimCodeDetails(ctx, xolInfoTO, xolInfoDtlTO, sumaryDtlMap);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(ctx.getWebOprId(), "Error occured while inserting data for XOL Summary layers" + e.getMessage());
			throw new FASystemException("Error occured while inserting data for XOL Summary layers:: ", e.getMessage());
		}
		log.debug(ctx.getWebOprId(), "<-- insertXOLRecoverySummaryAmounts ");
	}

	/**
	 * This method is used to update the payment amounts in the XOL recovery
	 * summary header, detail and claim code records
	 * 
	 * @param ctx,HashMap
	 */

	public void updatePaymentXOLRecoverySummary(APXCTXT ctx, HashMap xolSummaryDetailMap) {

		log.debug(ctx.getWebOprId(), "updatePaymentXOLRecoverySummary -->");
		XOLSummaryHeaderVO summaryHeaderVO =  factory.getXOLSummaryHeaderVO();
		XOLSummaryDetailVO summaryDetailVO = null;
		XOLInfoRequestTO xolInfoTO = null;
		XOLInfoRequestDtlTO infoDtlTO = null;
		List clmRICmpnyHdrVoList = (ArrayList) xolSummaryDetailMap.get("hdrList");
		String subMvmtType = (String) xolSummaryDetailMap.get("subMvmtType");

		try {
			summaryHeaderVO = updatePaymentXOLSummaryHeader(ctx, xolSummaryDetailMap);
			Iterator it = clmRICmpnyHdrVoList.iterator();
			while (it.hasNext()) {
				xolInfoTO = (XOLInfoRequestTO) it.next();
				summaryDetailVO = updatePaymentXOLSummaryDetail(ctx, summaryHeaderVO, xolInfoTO, xolSummaryDetailMap);
				if ("CR".equals(subMvmtType) || "".equals(subMvmtType)) {
					Iterator ite = xolInfoTO.getClaimsRIClaimCodeList().iterator();
					while (ite.hasNext()) {
						infoDtlTO = (XOLInfoRequestDtlTO) ite.next();
						updatePaymentXOLSummaryClaimCode(ctx, summaryDetailVO, infoDtlTO, xolSummaryDetailMap);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(ctx.getWebOprId(), "Error occured while updating xol summary amounts " + e.getMessage());
			throw new FASystemException("Error occured while updating xol summary amounts :: ", e.getMessage());
		}
		log.debug(ctx.getWebOprId(), "<-- updatePaymentXOLRecoverySummary");
	}

	public void updateReserveXOLRecoverySummary(APXCTXT ctx, HashMap xolSummaryMap) {
		log.debug(ctx.getWebOprId(), "updateReserveXOLRecoverySummary -->");
	
		XOLSummaryHeaderVO summaryHeaderVO = factory.getXOLSummaryHeaderVO();
		XOLSummaryDetailVO summaryDetailVO = null;
		XOLInfoRequestTO xolInfoTO = null;
		XOLInfoRequestDtlTO xolInfoDtlTO = null;
		List clmRICmpnyHdrVoList = (ArrayList) xolSummaryMap.get("hdrList");

		String currCode = (String) xolSummaryMap.get("claimCurrCd");
		BigDecimal summCurrRate = BigDecimal.ZERO;
		FinanceAmount prevPlusCurrFa = FinanceAmount.getZeroFinanceAmount(currCode);
		prevPlusCurrFa.setExchangeRate(summCurrRate);
		FinanceAmount osRecvFa = FinanceAmount.getZeroFinanceAmount(currCode);
		osRecvFa.setExchangeRate(summCurrRate);
		xolSummaryMap.put("totalBase", BigDecimal.ZERO);
		xolSummaryMap.put("totalOrig", BigDecimal.ZERO);

		summCurrRate = (BigDecimal) xolSummaryMap.get("claimCurrRate");

		try {
			summaryHeaderVO = udpateXOLSummaryForRevision(ctx, summCurrRate, xolSummaryMap);
			FinanceAmount recvFA = FinanceAmount.getZeroFinanceAmount(currCode);
			recvFA.setExchangeRate(summCurrRate);

			Iterator it = clmRICmpnyHdrVoList.iterator();
			while (it.hasNext()) {
				xolInfoTO = (XOLInfoRequestTO) it.next();
				summaryDetailVO = updateReserveXOLSummaryDetail(ctx, summaryHeaderVO, xolInfoTO, summCurrRate,
						xolSummaryMap);
				Iterator ite = xolInfoTO.getClaimsRIClaimCodeList().iterator();
				while (ite.hasNext()) {
					xolInfoDtlTO = (XOLInfoRequestDtlTO) ite.next();
					updateReserveXOLSummaryClaimCode(ctx, summaryDetailVO, xolInfoDtlTO, summCurrRate, xolSummaryMap);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			log.error(ctx.getWebOprId(), "Error occured while updating xol layer for revision " + e.getMessage());
			throw new FASystemException("Error occured while updating xol layer for revision :: ", e.getMessage());
		}
		log.debug(ctx.getWebOprId(), "<-- updateReserveXOLRecoverySummary");

	}

}
