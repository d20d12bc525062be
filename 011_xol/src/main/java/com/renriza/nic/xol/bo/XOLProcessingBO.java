package com.renriza.nic.xol.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.aic.common.exception.NumGenException;
import com.firstapex.aic.common.exception.PartyException;
import com.firstapex.fic.acnt.adapter.proxy.AccountsAdapter;
import com.firstapex.fic.acnt.dto.vo.AccountsCoverageVO;
import com.firstapex.fic.acnt.dto.vo.DrCrVO;
import com.firstapex.fic.claims.services.IntegrationProxy;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.numbergenerator.proxy.NumberGeneratorProxy;
import com.firstapex.fic.ri.services.AllocationCessionTO;
import com.firstapex.fic.ri.services.AllocationCessionTOList;
import com.firstapex.fic.ri.services.OWClaimStructTO;
import com.firstapex.fic.ri.services.OWParticipantServiceTO;
import com.firstapex.fic.ri.services.OWTreatyService;
import com.firstapex.fic.ri.services.XOLProxy;
import com.firstapex.fic.ri.to.outward.treaty.OWTreatyFilterTO;
import com.firstapex.fic.ri.to.owprocess.OWTreatyServiceTO;
import com.firstapex.fic.ri.util.CommonRIFactory;
import com.firstapex.fic.ri.util.FinanceUtil;
import com.firstapex.fic.ri.util.RIDAOFactory;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.UtilsConstants;
import com.firstapex.fic.utils.batchframework.BatchProcessHelper;
import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.batchframework.vo.BatchFilterVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.xol.helper.XOLFinanceUtils;
import com.renriza.nic.xol.proxy.ProxyHelper;
import com.renriza.nic.xol.service.vo.CATXOLDetailVO;
import com.renriza.nic.xol.service.vo.CATXOLHeaderVO;
import com.renriza.nic.xol.service.vo.CATXOLPartVO;
import com.renriza.nic.xol.service.vo.XOLFilterTO;
import com.renriza.nic.xol.service.vo.XOLInfoRequestDtlTO;
import com.renriza.nic.xol.service.vo.XOLInfoRequestTO;
import com.renriza.nic.xol.service.vo.XOLReinstateAgentTO;
import com.renriza.nic.xol.service.vo.XOLReinstateDetailTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstatePartTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;
import com.renriza.nic.xol.utils.CommonXOLFactory;
import com.renriza.nic.xol.utils.XOLAccountsHelper;
import com.renriza.nic.xol.utils.XOLDaoFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class XOLProcessingBO {

	/**
	 * Shared proxy used for treaty details, ceded maximum limits, reinstatement counts,
	 * participant lists and agent and treaty descriptions.
	 */
	ProxyHelper proxyHelper = CommonXOLFactory.getProxyHelper();

	FICLogger log = FICLogger.getLogger(XOLProcessingBO.class, "XOL");

	/**
	 * Rebuilt for each detail in retrieveReinstatementDetails and filled by
	 * calculateMainAgentList; it stays null until that reset runs, so calculateMainAgentList
	 * depends on being called from there.
	 */
	List reinstateAgentList = null;

	/**
	 * Factory for value objects and the accounts helper; the constructors choose either the
	 * default XOL factory or the one for the context's product name.
	 */
	protected CommonXOLFactory factory;

	public XOLProcessingBO() {
		factory = (CommonXOLFactory) FactoryProvider.getXOLFactory();
	}

	/**
	 * The context must be non-null because its product name selects the factory.
	 */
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
		// Orders claim RI entries by recovery priority: for each priority code in turn, every
		// entry whose computed key equals that code is appended in list order, so entries that
		// match no code are dropped from the result.
		log.debug(ctx.getWebOprId(), "--> reArrangePanelListForRecovery()");
		HashMap priorityInputMap = new HashMap();
		List reOrderedList = null;
		try {
			/*
			 * Get product code of the policy for which we need claim ri details.
			 */
			OWClaimStructTO objOWClaimStructTO = (OWClaimStructTO) tempClaimsRIList.get(0);
			// The product code comes from the first entry, so an empty list fails here; that
			// exception is caught below and rethrown as FASystemException.
			priorityInputMap.put("productCd", objOWClaimStructTO.getProductCd());

			/*
			 * Get priorities for FCL areas
			 */
			List priorityList = retrievePrioritiesForRecovery(ctx, priorityInputMap);

			reOrderedList = new ArrayList();
			OWClaimStructTO owClaimStructTO = null;
			String priorityCode = null;
			String key = null;
			// The outer loop runs over priority codes and the inner loop over entries; if a code
			// appears twice in the priority list, its entries are appended twice.
			Iterator ite = priorityList.iterator();
			while (ite.hasNext()) {
				priorityCode = (String) ite.next();
				Iterator it = tempClaimsRIList.iterator();
				while (it.hasNext()) {
					owClaimStructTO = (OWClaimStructTO) it.next();
					// For an XL entry the key is the share type followed by "XL" (a share type of
					// 2 gives "2XL"); for any other entry it is the record type followed by "P"
					// (record type "T" gives "TP"). A null RI type throws and is wrapped below.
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

	/**
	 * Thin pass-through to the processing DAO with entry and exit logging; there is no validation
	 * of the value object here.
	 */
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

	/**
	 * Used with different filter maps: claimNo alone in most callers, and claimNo with cessionNo
	 * when closing. The DAO decides which keys it honours.
	 */
	public XOLSummaryHeaderVO selectXOLSummaryHeaderVO(HashMap map, APXCTXT ctx) {
		log.debug(ctx.getWebOprId(), "<-- selectXOLSummaryHeaderVO()");
		log.debug(ctx.getWebOprId(), "selectXOLSummaryHeaderVO() -->");
		return XOLDaoFactory.getXOLProcessingDAO().selectXOLSummaryHeaderVO(map, ctx);
	}

	/**
	 * The filter map normally carries claimNo and cessionNo; callers such as
	 * updatePaymentXOLSummaryDetail dereference the result without a null check.
	 */
	public XOLSummaryDetailVO selectXOLSummaryDetailVO(HashMap map, APXCTXT ctx) {
		return XOLDaoFactory.getXOLProcessingDAO().selectXOLSummaryDetailVO(map, ctx);
	}

	/**
	 * The filter carries claimNo, cessionNo and claimCode; updateReserveXOLSummaryClaimCode treats
	 * a null result as "no row yet" and inserts one.
	 */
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
		// Returns priority code strings that reArrangePanelListForRecovery compares against keys
		// such as "2XL" or "TP".
		List priorityList = XOLDaoFactory.getXOLProcessingDAO().retrievePrioritiesForRecovery(ctx, map);
		return priorityList;
	}

	/**
	 * Copies the filter into an info request, asks the integration service for candidate claims,
	 * keeps only claims that already have an XOL summary, marks already reinstated ones 'D', and
	 * filters the list by the mode in fillerParam4.
	 */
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

			// Each returned element is an XOLInfoRequestTO carrying claim, policy, party and
			// filler fields that are copied onto the result below.
			claimNumberList = IntegrationProxy.getIntegrationService().getClaimForReinstatement(ctx, infoReqTO);

			if (claimNumberList != null && claimNumberList.size() > 0) {
				Iterator it = claimNumberList.iterator();
				while (it.hasNext()) {
					XOLInfoRequestTO itrInfoReqTO = (XOLInfoRequestTO) it.next();
					// The factory instance is replaced at once by the DAO result; a claim with no
					// summary details returns null and is skipped.
					resultTO = CommonXOLFactory.getXOLReinstateResultTO();
					resultTO = XOLDaoFactory.getXOLProcessingDAO()
							.getXOLSummaryDetails(itrInfoReqTO.getClaimNo(), ctx);
					if (resultTO == null)
						continue;
					// The reinstatement count is looked up only when the non-facultative status is
					// positive; otherwise count stays 0 and the status from the DAO result is
					// kept.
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
					// The endorsement number set a few lines above is overwritten here with the RI
					// endorsement number, so the RI value is the one returned.
					resultTO.setEndtNo(itrInfoReqTO.getRiEndtNo());
					resultTO.setRiskBlockCode(itrInfoReqTO.getRiskBlockCode());

					// fillerParam4 "ENQ" keeps only 'D' claims and "TRANS" keeps only 'N' claims;
					// a "TRANS" or "ENQ" claim in the other status reaches the continue below. Any
					// other value, null included, keeps every claim; for example "TRANS" with
					// status 'D' is skipped.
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
			// Only the message of the cause is carried into the FASystemException.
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
		// Writes the header, then one detail per layer in "hdrList", then one claim-code row per
		// coverage of that layer, all from amounts that the allocators have already set on the
		// layer objects.
		log.debug(ctx.getWebOprId(), "insertXOLRecoverySummaryAmounts -->");
		
		XOLInfoRequestTO xolInfoTO = null;
		List clmRICmpnyHdrVoList = (ArrayList) sumaryDtlMap.get("hdrList");
		String xolCurrCode = (String) sumaryDtlMap.get("claimCurrCd");

		// Panel record type "P" converts with "claimCurrRate"; any other record type uses
		// "toCurrRate".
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

		// The header total uses the claim currency code and the chosen rate.
		FinanceAmount totalRecoveryAmtFA = FinanceAmount.getZeroFinanceAmount(xolCurrCode);
		totalRecoveryAmtFA.setExchangeRate(summaryCurrRate);
		// Prime is the base total divided by the rate at 7 decimals, half-even; for example 1000
		// at rate 4 gives 250.0000000. This runs before the try, so a zero or null rate throws
		// unwrapped.
		totalRecoveryAmtFA.setPrimeAmount(totalRecoveryAmt.divide(summaryCurrRate, 7, RoundingMode.HALF_EVEN));

		XOLInfoRequestDtlTO xolInfoDtlTO = null;

		try {
			// The header is inserted before the details and claim codes for the same claim.
			insertXOLSummaryHeader(ctx, sumaryDtlMap, summaryCurrRate, totalRecoveryAmtFA);

			Iterator it = clmRICmpnyHdrVoList.iterator();
			while (it.hasNext()) {
				xolInfoTO = (XOLInfoRequestTO) it.next();

				insertXOLSummaryDetails(ctx, xolInfoTO, summaryCurrRate, totalRecoveryAmt, sumaryDtlMap);
				// The coverage list of each layer must be non-null, since it is iterated without a
				// check.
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

		// Applies a payment or salvage movement to existing summary rows: the header is updated
		// first, then each layer's detail, then its claim codes.
		log.debug(ctx.getWebOprId(), "updatePaymentXOLRecoverySummary -->");
		// This instance is replaced by the header the update returns; the detail update reads that
		// header's new paid and recovery totals to compute its percentages.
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
				// Claim codes are updated only when the sub-movement type is "CR" or the empty
				// string; a null sub-movement type skips them.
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
		// Applies a reserve revision: the header total is revised first, then each layer detail
		// and its claim codes, each read from and written back to the DAO.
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
		// These two zero entries are written into the caller's map, so the caller sees them after
		// the call.
		xolSummaryMap.put("totalBase", BigDecimal.ZERO);
		xolSummaryMap.put("totalOrig", BigDecimal.ZERO);

		// The rate used for every revision conversion below comes from "claimCurrRate".
		summCurrRate = (BigDecimal) xolSummaryMap.get("claimCurrRate");

		try {
			// The header must be revised before the details, because each detail's reserve
			// percentage is computed against the header's new recovery total.
			summaryHeaderVO = udpateXOLSummaryForRevision(ctx, summCurrRate, xolSummaryMap);
			FinanceAmount recvFA = FinanceAmount.getZeroFinanceAmount(currCode);
			recvFA.setExchangeRate(summCurrRate);

			Iterator it = clmRICmpnyHdrVoList.iterator();
			while (it.hasNext()) {
				xolInfoTO = (XOLInfoRequestTO) it.next();
				// The returned detail supplies cession type and sequence when a claim-code row has
				// to be inserted instead of updated.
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


	/**
	 * For each claim, builds a new reinstatement header from the claim's summary treaty details,
	 * computes reinstatement premium and participant splits for eligible XL layers, adds cancel
	 * rows when an 'M' header already exists, and inserts it all in one header.
	 */
	public void calculateReinstatementClaims(List xolReinstateResultList, APXCTXT p_ctx)throws FASystemException {
		try {
			XOLReinstatePartTO xolReinstatePartTO = null;
			Iterator iter = xolReinstateResultList.iterator();
			XOLReinstateResultTO xolReinstateResultTO;
			XOLReinstateDetailTO xolReinstateDetailTO = null;
			XOLReinstateHeaderTO xolReinstateHeaderTO;
			while (iter.hasNext()) {
				xolReinstateResultTO = (XOLReinstateResultTO) iter.next();
				// Defaults for a claim never reinstated before: sequence 1, booking 1, booking
				// type 'N' for new.
				int reinstSeqNo = 1;
				int bookingSeqNo = 1;
				char bookingType = 'N';
				XOLReinstateHeaderTO cancelXolReinstateHeaderTO = null;
				// If a reinstatement already exists for the claim, its 'M' header is reversed:
				// sequence numbers are incremented and the detail amounts are negated as a cancel booking.
				int max_seqNo = XOLDaoFactory.getXOLProcessingDAO().retrieveXOLReinstateStatus(xolReinstateResultTO.getClaimNo(), p_ctx);
				// A positive status means a confirmed header exists; its reinst and booking
				// sequence numbers are each raised by one (reinst 2 and booking 3 become 3 and 4)
				// and its rows become 'C' cancel rows.
				if (max_seqNo > 0) {
					Iterator itDtl;
					// The 'M' header is expected to exist and to have at least one detail, because
					// the first detail supplies the booking sequence.
					cancelXolReinstateHeaderTO = XOLDaoFactory.getXOLProcessingDAO().getReinstateHeader(xolReinstateResultTO.getClaimNo(), 'M', p_ctx);
					reinstSeqNo = cancelXolReinstateHeaderTO.getReinstSeqNo();
					reinstSeqNo++;
					xolReinstateDetailTO = (XOLReinstateDetailTO) cancelXolReinstateHeaderTO
							.getReinstateDetailList().get(0);
					bookingSeqNo = xolReinstateDetailTO.getBookingSeqNo();
					bookingSeqNo++;
					bookingType = 'C';
					itDtl = cancelXolReinstateHeaderTO.getReinstateDetailList()
							.iterator();
					while (itDtl.hasNext()) {
						xolReinstateDetailTO = (XOLReinstateDetailTO) itDtl
								.next();
						xolReinstateDetailTO.setReinstSeqNo(reinstSeqNo);
						xolReinstateDetailTO.setBookingSeqNo(bookingSeqNo);
						xolReinstateDetailTO.setBookingType(bookingType);
						
						// Only XL rows that are neither the "$IRETN" cession nor record type 'F'
						// get currency, rate, a fresh reinstatement count and negated amounts;
						// other rows only take the new sequence numbers and type.
						if(!("$IRETN".equals(xolReinstateDetailTO.getCessionNo())) && xolReinstateDetailTO.getCessionType().equals("XL") && 'F' != xolReinstateDetailTO.getRecordType()) 
						{
						
							// Amounts read from the DAO get their prime currency and rate from the
							// row's XOL currency fields before they are negated.
							xolReinstateDetailTO.getTotalRecoveryAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getReinstatePremAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getClaimPaidAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getClaimOutstandingAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getNetRecoveryAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getSubrogateAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							
							xolReinstateDetailTO.getTotalRecoveryAmount().setExchangeRate(
									xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getReinstatePremAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getClaimPaidAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getClaimOutstandingAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getNetRecoveryAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getSubrogateAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());		
							
							xolReinstateDetailTO.setReinstateCnt(proxyHelper.getReinstateCount(xolReinstateDetailTO.getCessionNo(), p_ctx));
							
							// Premium, claim paid, net recovery and subrogation are negated in
							// both prime and base, so 500 becomes -500; total recovery and
							// outstanding keep their sign.
							xolReinstateDetailTO.getReinstatePremAmount().setIsBaseOverwritten(true);
							xolReinstateDetailTO.getReinstatePremAmount().setPrimeAmount(xolReinstateDetailTO.getReinstatePremAmount().getPrimeAmount().negate());
							xolReinstateDetailTO.getReinstatePremAmount().setBaseAmount(xolReinstateDetailTO.getReinstatePremAmount().getBaseAmount().negate());
							
							xolReinstateDetailTO.getClaimPaidAmount().setIsBaseOverwritten(true);
							xolReinstateDetailTO.getClaimPaidAmount().setPrimeAmount(xolReinstateDetailTO.getClaimPaidAmount().getPrimeAmount().negate());
							xolReinstateDetailTO.getClaimPaidAmount().setBaseAmount(xolReinstateDetailTO.getClaimPaidAmount().getBaseAmount().negate());
							
							xolReinstateDetailTO.getNetRecoveryAmount().setIsBaseOverwritten(true);
							xolReinstateDetailTO.getNetRecoveryAmount().setPrimeAmount(xolReinstateDetailTO.getNetRecoveryAmount().getPrimeAmount().negate());
							xolReinstateDetailTO.getNetRecoveryAmount().setBaseAmount(xolReinstateDetailTO.getNetRecoveryAmount().getBaseAmount().negate());

							xolReinstateDetailTO.getSubrogateAmount().setIsBaseOverwritten(true);
							xolReinstateDetailTO.getSubrogateAmount().setPrimeAmount(xolReinstateDetailTO.getSubrogateAmount().getPrimeAmount().negate());
							xolReinstateDetailTO.getSubrogateAmount().setBaseAmount(xolReinstateDetailTO.getSubrogateAmount().getBaseAmount().negate());							
							xolReinstateDetailTO.setCashCallFlag('Y');
						// Participant rows of an eligible cancel detail get the same sequence
						// numbers, booking type and negation, in the detail's XOL currency.
						Iterator itPart = xolReinstateDetailTO.getReinstatePartList()
								.iterator();
						while (itPart.hasNext()) {
							xolReinstatePartTO = (XOLReinstatePartTO) itPart
									.next();
							xolReinstatePartTO.setReinstSeqNo(reinstSeqNo);
							xolReinstatePartTO.setBookingSeqNo(bookingSeqNo);
							xolReinstatePartTO.setBookingType(bookingType);
							xolReinstatePartTO.getReinstatePremAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstatePartTO.getClaimPaidAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstatePartTO.getNetRecoveryAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
							xolReinstatePartTO.getSubrogateAmount().setPrimeCurrency(
									xolReinstateDetailTO.getXolCurrCode());
					
                            xolReinstatePartTO.getReinstatePremAmount().
    							setIsBaseOverwritten(true);
                            xolReinstatePartTO.getReinstatePremAmount().
    									setPrimeAmount(xolReinstatePartTO.getReinstatePremAmount().getPrimeAmount().negate());
                            xolReinstatePartTO.getReinstatePremAmount().
                            	setBaseAmount(xolReinstatePartTO.getReinstatePremAmount().getBaseAmount().negate());
						    xolReinstatePartTO.getClaimPaidAmount().
                            	setIsBaseOverwritten(true);
                            xolReinstatePartTO.getClaimPaidAmount().
		  								setPrimeAmount(xolReinstatePartTO.getClaimPaidAmount().getPrimeAmount().negate());
						    xolReinstatePartTO.getClaimPaidAmount().
		                     		setBaseAmount(xolReinstatePartTO.getClaimPaidAmount().getBaseAmount().negate());
						    xolReinstatePartTO.getNetRecoveryAmount().
		    						setIsBaseOverwritten(true);
						    xolReinstatePartTO.getNetRecoveryAmount().
									setPrimeAmount(xolReinstatePartTO.getNetRecoveryAmount().getPrimeAmount().negate());
						    xolReinstatePartTO.getNetRecoveryAmount().
		                    	setBaseAmount(xolReinstatePartTO.getNetRecoveryAmount().getBaseAmount().negate());
						    xolReinstatePartTO.getSubrogateAmount().
		   							setIsBaseOverwritten(true);
						    xolReinstatePartTO.getSubrogateAmount().
									setPrimeAmount(xolReinstatePartTO.getSubrogateAmount().getPrimeAmount().negate());
						    xolReinstatePartTO.getSubrogateAmount().
		                     	setBaseAmount(xolReinstatePartTO.getSubrogateAmount().getBaseAmount().negate());
						}
						}
						// For any booking after the first, the reference booking sequence points
						// at the one before, so booking 4 refers to 3.
						if (bookingSeqNo > 1) {
							xolReinstateDetailTO.setRefbookSeqNo(bookingSeqNo
									- 1);
						}
					}
					// After cancel rows exist, the new rows are booked as 'R'; a first-time claim
					// keeps 'N'.
					bookingType = 'R';
				}
	
				// The new header takes the claim number, today's date and the reinst sequence
				// worked out above.
				xolReinstateHeaderTO = this.factory.getXOLReinstateHeaderTO();
				xolReinstateHeaderTO.setClaimNo(xolReinstateResultTO
						.getClaimNo());
				xolReinstateHeaderTO.setCreatedDt(FICDateUtils.getCurrentDate());
				xolReinstateHeaderTO.setReinstSeqNo(reinstSeqNo);

				List xolReinstateDetailTOList = new ArrayList();
				// The new rows come from the claim's summary treaty details, not from any earlier
				// reinstatement header.
				xolReinstateDetailTOList = XOLDaoFactory.getXOLProcessingDAO().getXOLSummaryTreatyDetails(xolReinstateHeaderTO.getClaimNo(), p_ctx);
				
				Iterator itHeader = xolReinstateDetailTOList.iterator();
				while (itHeader.hasNext()) {
					xolReinstateDetailTO = (XOLReinstateDetailTO) itHeader
							.next();
					xolReinstateDetailTO.setReinstSeqNo(xolReinstateHeaderTO.getReinstSeqNo());
					// Each new row gets the same booking sequence and type; for repeat bookings it
					// also points at the prior booking.
					xolReinstateDetailTO.setBookingSeqNo(bookingSeqNo);
					xolReinstateDetailTO.setBookingType(bookingType);
					if (bookingSeqNo > 1) {
						xolReinstateDetailTO.setRefbookSeqNo(bookingSeqNo
								- 1);
					}
						HashMap treatyDtl = new HashMap();
						BigDecimal egnpiBase = BigDecimal.ZERO;
						// Treaty data is fetched only for XL rows that are neither "$IRETN" nor
						// record type 'F'; other rows are inserted with sequence numbers only.
						if(!("$IRETN".equals(xolReinstateDetailTO.getCessionNo())) && xolReinstateDetailTO.getCessionType().equals("XL") && 'F' != xolReinstateDetailTO.getRecordType()) {
								log.debug(p_ctx.getWebOprId(), "before retrieve treatyDtl :: " + treatyDtl);
				
								treatyDtl = proxyHelper.getXOLRIDetails(xolReinstateDetailTO.getCessionNo(), p_ctx);
								
								log.debug(p_ctx.getWebOprId(), "before condition treatyDtl :: " + treatyDtl);
			
						// When the proxy returns no treaty details, the row keeps its DAO amounts
						// and gets no premium or participants.
						if (treatyDtl != null) {
							log.debug(p_ctx.getWebOprId(),"treatyDtl :: " + treatyDtl);
			
							xolReinstateDetailTO.setReinstatePerc(
									(BigDecimal) treatyDtl.get("ReinstatePerc"));
							
								// EGNPI is converted to a base amount with the treaty currency and
								// rate, and feeds the premium formula below.
								egnpiBase = XOLFinanceUtils.getBaseAmount(
										(String) treatyDtl.get("TreatyCurr"),
									(BigDecimal) treatyDtl.get("EGNPI"),
									(BigDecimal) treatyDtl.get("TreatyRate")); 

						
							// The cash-call flag and current reinstatement count are set before
							// the amounts are priced.
							xolReinstateDetailTO.setCashCallFlag('Y');
						  	xolReinstateDetailTO.setReinstateCnt(proxyHelper
											.getReinstateCount(xolReinstateDetailTO.getCessionNo(), p_ctx));
						
																
							xolReinstateDetailTO.getTotalRecoveryAmount()
									.setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getReinstatePremAmount()
									.setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getClaimPaidAmount()
									.setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getClaimOutstandingAmount()
									.setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getNetRecoveryAmount()
									.setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getSubrogateAmount()
									.setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
							
							xolReinstateDetailTO.getTotalRecoveryAmount().setExchangeRate(
									xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getReinstatePremAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getClaimPaidAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getClaimOutstandingAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getNetRecoveryAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getSubrogateAmount().
									setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							
							// Premium is computed only when the claim-paid base is above zero;
							// otherwise the premium and net recovery amounts are left as read.
							xolReinstateDetailTO.getReinstatePremAmount().setIsBaseOverwritten(true);

							// Condition to check if Claim Amount is zero or not
							if (xolReinstateDetailTO.getClaimPaidAmount()
									.getBaseAmount().compareTo(BigDecimal.ZERO) > 0 
									) {
				
									BigDecimal cededMax = new BigDecimal(0);
				
									// A 'G' basis row uses its own ceded maximum; any other row
									// finds the first 'G' row in this claim's list and asks for
									// that treaty's limit with its own cession number as the third
									// argument.
									if (xolReinstateDetailTO.getXolBasis() == 'G') {
										
										cededMax = proxyHelper.getCededMaxLimit(xolReinstateDetailTO.getCessionNo(), xolReinstateResultTO.getPolicyNo(), "", p_ctx);
										
									} else {
										
										String grossTreaty = null;
										Iterator itGross = xolReinstateDetailTOList.iterator();
										while(itGross.hasNext()){
											XOLReinstateDetailTO xolReinstateDetailTO2 = (XOLReinstateDetailTO) itGross.next();
											if (xolReinstateDetailTO2.getXolBasis() == 'G') {
												grossTreaty = xolReinstateDetailTO2.getCessionNo();
												break;
											} 
										}
										
										// If no row has basis 'G', grossTreaty stays null and is
										// passed to the proxy as is.
										cededMax = proxyHelper.getCededMaxLimit(grossTreaty, xolReinstateResultTO.getPolicyNo(), xolReinstateDetailTO.getCessionNo(), p_ctx);
										
									}
				
									BigDecimal reinstPremBase = null;
									BigDecimal reinstPremOrig=null;
									
									// Base premium is paid base divided by ceded maximum (7
									// decimals, half-even), times ReinstatePerc percent of EGNPI
									// base, times ReinstateProvPerc percent. Paid 200000, maximum
									// 1000000, 100 percent, EGNPI 500000 and provision 100 percent
									// give 0.2 × 500000 × 1 = 100000.
									reinstPremBase = (xolReinstateDetailTO
											.getClaimPaidAmount().getBaseAmount()).divide(cededMax,
											7, BigDecimal.ROUND_HALF_EVEN).multiply(
											(((BigDecimal) treatyDtl.get("ReinstatePerc")))
												.multiply(egnpiBase)
												.multiply(new BigDecimal("0.01")))
												.multiply(((BigDecimal) treatyDtl.get("ReinstateProvPerc")).multiply(new BigDecimal("0.01")));
									 // Prime premium is the base divided by the row's XOL rate at
									 // 7 decimals; 100000 at rate 2 gives 50000.
									 reinstPremOrig = reinstPremBase.divide(xolReinstateDetailTO.getXolCurrRate(),7, BigDecimal.ROUND_HALF_EVEN);
									
									
									
									xolReinstateDetailTO.getReinstatePremAmount()
										.setPrimeAmount(reinstPremOrig);
					
									xolReinstateDetailTO.getReinstatePremAmount().setIsBaseOverwritten(true);
								xolReinstateDetailTO.getReinstatePremAmount()
								.setBaseAmount(reinstPremBase);
								// Net recovery prime is paid prime minus premium prime: 100000 −
								// 50000 = 50000.
								xolReinstateDetailTO.getNetRecoveryAmount().setIsBaseOverwritten(true);
								xolReinstateDetailTO.getNetRecoveryAmount().setPrimeAmount(
										xolReinstateDetailTO.getClaimPaidAmount()
												.getPrimeAmount()
												.subtract(
														xolReinstateDetailTO
																.getReinstatePremAmount()
																.getPrimeAmount()));
								}
				
								
							List reinstatePartList = new ArrayList();
							// Each participant entry is a map with "MainAgentCode",
							// "MainAgentPerc", "PartCode" and "PartPerc", which the loop copies
							// onto a new participant row.
							List partList = proxyHelper.getTreatyParticipants(xolReinstateDetailTO.getCessionNo(), p_ctx);
							Iterator itPart = partList.iterator();
							while(itPart.hasNext()){
								HashMap tempMap = (HashMap) itPart.next();
								// Participant rows take their cession, claim and sequence numbers
								// from the detail, so they match the detail row.
								xolReinstatePartTO = this.factory.getXOLReinstatePartTO();
								xolReinstatePartTO.setCessionNo(xolReinstateDetailTO.getCessionNo());
								xolReinstatePartTO.setClaimNo(xolReinstateDetailTO.getClaimNo());
								xolReinstatePartTO.setReinstSeqNo(xolReinstateDetailTO.getReinstSeqNo());
								xolReinstatePartTO.setBookingType(xolReinstateDetailTO.getBookingType());
								xolReinstatePartTO.setBookingSeqNo(xolReinstateDetailTO.getBookingSeqNo());
//								 Update Amounts in Participant List on the basis of Main Agent and Participant
								 String mainAgentCode = (String) tempMap.get("MainAgentCode");
								xolReinstatePartTO.setMainAgentCode(mainAgentCode);
								 BigDecimal mainAgentShare =  (BigDecimal) tempMap.get("MainAgentPerc");
								 String partCode =  (String) tempMap.get("PartCode");
								xolReinstatePartTO.setPartCode(partCode);
								 BigDecimal partShare =  (BigDecimal) tempMap.get("PartPerc");
									
								xolReinstatePartTO.setMainAgentShare(mainAgentShare);
								xolReinstatePartTO.setPartShare(partShare);
		
								// When paid is not positive, participant rows are still created
								// with codes and shares, but their amounts are not set here.
								if (xolReinstateDetailTO.getClaimPaidAmount().getBaseAmount()
										.compareTo(BigDecimal.ZERO) > 0) {
		
									xolReinstatePartTO.getReinstatePremAmount().setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
									xolReinstatePartTO.getClaimPaidAmount().setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
									xolReinstatePartTO.getNetRecoveryAmount().setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
									xolReinstatePartTO.getSubrogateAmount().setPrimeCurrency(
											xolReinstateDetailTO.getXolCurrCode());
									xolReinstatePartTO.getReinstatePremAmount().setExchangeRate(
									xolReinstateDetailTO.getXolCurrRate());
								
									xolReinstatePartTO.getClaimPaidAmount().setExchangeRate(
									xolReinstateDetailTO.getXolCurrRate());
								
									xolReinstatePartTO.getNetRecoveryAmount().setExchangeRate(
										xolReinstateDetailTO.getXolCurrRate());
								
									xolReinstatePartTO.getSubrogateAmount().setExchangeRate(
										xolReinstateDetailTO.getXolCurrRate());
																	
									// Participant amounts are the detail amount times main agent
									// percent times participant percent, with no rounding scale:
									// premium 50000 at 40% and 50% gives 10000.
									xolReinstatePartTO.getReinstatePremAmount().setPrimeAmount(
											(xolReinstateDetailTO.getReinstatePremAmount()
													.getPrimeAmount()).multiply(mainAgentShare.multiply(new BigDecimal("0.01"))
													).multiply(partShare.multiply(new BigDecimal("0.01"))
											
								
										));
						
									xolReinstatePartTO.getNetRecoveryAmount().setPrimeAmount(
											xolReinstateDetailTO.getNetRecoveryAmount().getPrimeAmount()
													.multiply(mainAgentShare.multiply(new BigDecimal("0.01"))
														).multiply(partShare.multiply(new BigDecimal("0.01"))
											));
								
									xolReinstatePartTO.getClaimPaidAmount().setPrimeAmount(
											xolReinstateDetailTO.getClaimPaidAmount().getPrimeAmount()
													.multiply(mainAgentShare.multiply(new BigDecimal("0.01"))
														).multiply(partShare.multiply(new BigDecimal("0.01"))
											));
						
									xolReinstatePartTO.getSubrogateAmount().setPrimeAmount(
											xolReinstateDetailTO.getSubrogateAmount().getPrimeAmount()
													.multiply(mainAgentShare.multiply(new BigDecimal("0.01"))
														).multiply(partShare.multiply(new BigDecimal("0.01"))
											));			
								}
								
								
								reinstatePartList.add(xolReinstatePartTO);
							}
							// The new participant list replaces whatever list the detail carried
							// from the DAO.
							xolReinstateDetailTO.setReinstatePartList(reinstatePartList);
							xolReinstateDetailTO.setCashCallFlag('Y');
							
						} // end of treaty details null check
						
					}
				}
		
				// Cancel rows go after the new rows in the same list, so one insert writes both
				// the reversal and the new booking.
				if (cancelXolReinstateHeaderTO != null) {
					Iterator iter1 = cancelXolReinstateHeaderTO
							.getReinstateDetailList().iterator();
					while (iter1.hasNext()) {
				        XOLReinstateDetailTO detailTO = (XOLReinstateDetailTO) iter1
								.next();
						xolReinstateDetailTOList.add(detailTO);
					}
				}
				xolReinstateHeaderTO.setReinstateDetailList(xolReinstateDetailTOList);
				// One insert per claim, so an exception on a later claim leaves earlier claims
				// already inserted.
				XOLDaoFactory.getXOLProcessingDAO().insertReinstateHeader(xolReinstateHeaderTO, p_ctx);
			}
		 
		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException(
					"Error calculating reinstatemnet premium :: ",e.getMessage());
		}
	}

    /**
     * <code>calculateNonFacReinstatement</code> method follows:<br>
     * <br>
     * <b>Function - </b> To calculate the non-facultative reinstatement <br>
     * <br>
     *
     * @param xolReinstateResultTO
     *            the xol reinstate result to
     * @param ctx
     *            the ctx
     * @return the list
     * @throws FASystemException
     */
    public List calculateNonFacReinstatement(XOLReinstateResultTO xolReinstateResultTO, APXCTXT ctx) throws FASystemException {

        List claimLst = null;
        // Pure delegate; the DAO both selects and calculates, and the caller receives its list as
        // is.
        claimLst = XOLDaoFactory.getXOLProcessingDAO().calculateNonFacReinstatement(xolReinstateResultTO, ctx);
        return claimLst;
    }

    /**
     * <code>retrieveReinstatementDetails</code> method follows:<br>
     * <br>
     * <b>Function - </b> To retrieve the reinstatement details of a claim <br>
     * <br>
     *
     * @param claimNo
     *            - String type claim number whose details will be retrieved
     * @param ctx
     *            the ctx
     * @return the reinstatement header
     * @throws FASystemException
     */
    public XOLReinstateHeaderTO retrieveReinstatementDetails(String claimNo, APXCTXT ctx) throws FASystemException {

        XOLReinstateHeaderTO reinstateHeaderTO = null;
        Iterator itWork = null;
        XOLReinstatePartTO xolReinstatePartTO = null;
        XOLReinstateDetailTO xolReinstateDetailTO = null;
        Iterator itPart = null;
        String treatyDesc = "";
        try {
            /* DAO Call to retrieve the claims for reinstatement */
            reinstateHeaderTO = XOLDaoFactory.getXOLProcessingDAO().getReinstateHeader(claimNo, 'W', ctx);
            // Loads the 'W' header; a claim without one gives null and the resulting exception is
            // rethrown as FASystemException without a stack trace.
            itWork = reinstateHeaderTO.getReinstateDetailList().iterator();
            while (itWork.hasNext()) {
                xolReinstateDetailTO = (XOLReinstateDetailTO) itWork.next();
                xolReinstateDetailTO.getTotalRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getReinstatePremAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());

                xolReinstateDetailTO.getClaimPaidAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getClaimOutstandingAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getNetRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getSubrogateAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());

                xolReinstateDetailTO.getTotalRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getReinstatePremAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getClaimPaidAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getClaimOutstandingAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getNetRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getSubrogateAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getTotalReserveAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                // Total reserve prime is claim paid minus subrogation, in the row's XOL currency
                // and rate.
                xolReinstateDetailTO.getTotalReserveAmount().setPrimeAmount(
                        xolReinstateDetailTO.getClaimPaidAmount().getPrimeAmount()
                                .subtract(xolReinstateDetailTO.getSubrogateAmount().getPrimeAmount()));
                xolReinstateDetailTO.getReinstFacAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                // One agent entry per distinct main agent
                HashMap agentMap = new HashMap();
                // The shared agent list is replaced for each detail, and the finished list is
                // attached to that detail after its participants are walked.
                reinstateAgentList = new ArrayList();
                itPart = xolReinstateDetailTO.getReinstatePartList().iterator();
                while (itPart.hasNext()) {
                    xolReinstatePartTO = (XOLReinstatePartTO) itPart.next();
                    xolReinstatePartTO.getReinstatePremAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                    xolReinstatePartTO.getClaimPaidAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                    xolReinstatePartTO.getNetRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                    xolReinstatePartTO.getSubrogateAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());

                    xolReinstatePartTO.getReinstatePremAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                    xolReinstatePartTO.getClaimPaidAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                    xolReinstatePartTO.getNetRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                    xolReinstatePartTO.getSubrogateAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());

                    // The agent map keeps the first participant per main agent code, so an agent's
                    // share comes from its first participant row and later rows for that agent add
                    // nothing.
                    if (!agentMap.containsKey(xolReinstatePartTO.getMainAgentCode())) {
                        agentMap.put(xolReinstatePartTO.getMainAgentCode(), xolReinstatePartTO.getMainAgentShare());
                        calculateMainAgentList(xolReinstateDetailTO, xolReinstatePartTO.getMainAgentCode(),
                                xolReinstatePartTO.getMainAgentShare(), ctx);
                    }

                }
                xolReinstateDetailTO.setReinstateAgentList(reinstateAgentList);
            }
        } catch (Exception e) {
            throw new FASystemException("Error retrieving claims for reinstatemnet :: ", e.getMessage());

        }
        return reinstateHeaderTO;
    }

    /**
     * Adds one agent row with the detail's premium, net recovery, claim paid and subrogation each
     * scaled by the main agent share alone, without participant shares: net 50000 at share 40
     * gives 20000.
     */
    private void calculateMainAgentList(XOLReinstateDetailTO xolReinstateDetailTO, String mainAgentCode,
            BigDecimal mainAgentShare, APXCTXT ctx) throws FASystemException {
        XOLReinstateAgentTO xolReinstateAgentTO = null;
        try {
            xolReinstateAgentTO = factory.getXOLReinstateAgentTO();
            xolReinstateAgentTO.setMainAgentCode(mainAgentCode);
            xolReinstateAgentTO.setMainAgentShare(mainAgentShare);
            xolReinstateAgentTO.setClaimNo(xolReinstateDetailTO.getClaimNo());
            // The agent description lookup can throw PartyException, which is rethrown as
            // FASystemException.
            xolReinstateAgentTO.setMainAgentDesc(proxyHelper.getMainAgentDesc(mainAgentCode, ctx));
            xolReinstateAgentTO.setCessionNo(xolReinstateDetailTO.getCessionNo());
            xolReinstateAgentTO.getReinstatePremAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
            xolReinstateAgentTO.getClaimPaidAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
            xolReinstateAgentTO.getNetRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
            xolReinstateAgentTO.getSubrogateAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());

            xolReinstateAgentTO.getReinstatePremAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
            xolReinstateAgentTO.getClaimPaidAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
            xolReinstateAgentTO.getNetRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
            xolReinstateAgentTO.getSubrogateAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
            xolReinstateAgentTO.getReinstatePremAmount().setPrimeAmount(
                    xolReinstateDetailTO.getReinstatePremAmount().getPrimeAmount()
                            .multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
            xolReinstateAgentTO.getNetRecoveryAmount().setPrimeAmount(
                    xolReinstateDetailTO.getNetRecoveryAmount().getPrimeAmount()
                            .multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
            xolReinstateAgentTO.getClaimPaidAmount().setPrimeAmount(
                    xolReinstateDetailTO.getClaimPaidAmount().getPrimeAmount()
                            .multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
            xolReinstateAgentTO.getSubrogateAmount().setPrimeAmount(
                    xolReinstateDetailTO.getSubrogateAmount().getPrimeAmount()
                            .multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
            // The treaty description is set only when the proxy returns one; otherwise the cession
            // description is left unset.
            String treatyDesc = proxyHelper.getTreatyDescription(xolReinstateDetailTO.getCessionNo());
            if (treatyDesc != null) {
                xolReinstateAgentTO.setCessionDesc(treatyDesc);
            }
            // Appends to the instance list, which the caller must have reset for the current
            // detail.
            reinstateAgentList.add(xolReinstateAgentTO);
        } catch (PartyException pe) {
            pe.printStackTrace();
            throw new FASystemException("Error retrieving calc reinstatemnet Prem For Main Agent:: ", pe.getMessage());

        } catch (FASystemException e) {
            e.printStackTrace();
            throw new FASystemException("Error retrieving calc reinstatemnet Prem For Main Agent:: ", e.getMessage());
        }

    }

    /**
     * <code>confirmReinstatement</code> method follows:<br>
     * <br>
     * <b>Function - </b> To confirm claims for reinstatement <br>
     * <br>
     *
     * @param xolReinstateResultList
     *            - List type include all claim results to be confirmed
     * @param ctx
     *            the ctx
     * @throws FASystemException
     */
    public void confirmReinstatement(List xolReinstateResultList, APXCTXT ctx) throws FASystemException {

        XOLReinstateResultTO xolReinstateResultTO = null;
        XOLReinstateDetailTO xolReinstateDetailTO = null;
        XOLReinstateHeaderTO xolReinstateHeaderTO = null;
        Iterator itWork = null;
        /* Loop Iterator */
        Iterator it = null;
        XOLAccountsHelper xolficAccountsHelper = null;
        HashMap treatyDetails = null;
        int count = 0;
        String grossTreaty = null;
        BigDecimal balAfterReinstate = null;
        BigDecimal claimAmt = null;
        BigDecimal cededMax = null;
        try {
            // Confirms each claim in turn: writes the 'M' header, updates treaty reinstatement
            // counts and balances, replaces the summary details and books accounts.
            it = xolReinstateResultList.iterator();
            while (it.hasNext()) {
                xolReinstateResultTO = (XOLReinstateResultTO) it.next();

                /* Retrieve the header details to insert into the header table */
                xolReinstateHeaderTO = retrieveReinstatementDetails(xolReinstateResultTO.getClaimNo(), ctx);

                // The last reinst sequence is recorded on the result object, which is later passed
                // to the summary and accounting calls.
                xolReinstateResultTO.setLastReinstSeqNo(xolReinstateHeaderTO.getReinstSeqNo());
                xolReinstateHeaderTO.setTranStatus('M');
                // The empty list is replaced at once by the header's own detail list, so removals
                // below change the header itself.
                List<XOLReinstateDetailTO> reinstateDetailList = new ArrayList();
                // Drop the F records when the reinstatement is based on treaty
                reinstateDetailList = xolReinstateHeaderTO.getReinstateDetailList();
                // When fillerParam4 is "T", record type 'F' rows are removed; i is stepped back
                // after a removal so the row that moves into that index is checked too. For [T, F,
                // T], after removing index 1 the next check is the former index 2.
                for (int i = 0; i < reinstateDetailList.size(); i++) {
                    xolReinstateDetailTO = reinstateDetailList.get(i);
                    if ("T".equals(xolReinstateResultTO.getFillerParam4()) && 'F' == xolReinstateDetailTO.getRecordType()) {
                        xolReinstateHeaderTO.getReinstateDetailList().remove(xolReinstateDetailTO);
                        i--;
                    }
                }

                // The header goes in before the treaty bookkeeping, so later failures leave it
                // already written.
                XOLDaoFactory.getXOLProcessingDAO().insertReinstateHeader(xolReinstateHeaderTO, ctx);
                itWork = xolReinstateHeaderTO.getReinstateDetailList().iterator();
                while (itWork.hasNext()) {
                    xolReinstateDetailTO = (XOLReinstateDetailTO) itWork.next();

                    // Only XL rows that are not 'C' cancel rows update treaty counts.
                    if ("XL".equalsIgnoreCase(xolReinstateDetailTO.getCessionType())
                            && 'C' != xolReinstateDetailTO.getBookingType()) {
                        treatyDetails = new HashMap();
                        count = xolReinstateDetailTO.getReinstateCnt();
                        balAfterReinstate = BigDecimal.ZERO;
                        // A treaty seen before supplies its stored balance; a new treaty gets a
                        // first record with the row's count and a zero balance.
                        if (XOLDaoFactory.getXOLProcessingDAO().isTreatyAlreadyReinstated(xolReinstateDetailTO.getCessionNo(),
                                ctx)) {
                            balAfterReinstate = XOLDaoFactory.getXOLProcessingDAO().getTreatyReinstateBalance(
                                    xolReinstateDetailTO.getCessionNo(), ctx);
                        } else {
                            treatyDetails.put("treatyNo", xolReinstateDetailTO.getCessionNo());
                            treatyDetails.put("count", count);
                            treatyDetails.put("balAfterReinstate", balAfterReinstate);
                            treatyDetails.put("reinstateDate", FICDateUtils.getCurrentDate());
                            treatyDetails.put("claimNo", xolReinstateDetailTO.getClaimNo());
                            XOLDaoFactory.getXOLProcessingDAO().insertTreatyReinstateDetails(treatyDetails, ctx);
                        }

                        // First treaty of the header that has a ceded max limit for the policy
                        Iterator itGross = xolReinstateHeaderTO.getReinstateDetailList().iterator();
                        // The gross treaty is the first row in the header whose cession has a
                        // non-null ceded maximum for the policy; if none has one, grossTreaty
                        // keeps its value from earlier rows or claims.
                        while (itGross.hasNext()) {
                            XOLReinstateDetailTO xolReinstateDetailTO2 = (XOLReinstateDetailTO) itGross.next();
                            BigDecimal cededMax2 = proxyHelper.getCededMaxLimit(xolReinstateDetailTO2.getCessionNo(),
                                    xolReinstateResultTO.getPolicyNo(), "", ctx);
                            if (cededMax2 != null) {
                                grossTreaty = xolReinstateDetailTO2.getCessionNo();
                                break;
                            }
                        }
                        cededMax = new BigDecimal(0);
                        // The row's own ceded maximum is tried first; if that is null, the gross
                        // treaty's limit is requested with this cession as the third argument.
                        cededMax = proxyHelper.getCededMaxLimit(xolReinstateDetailTO.getCessionNo(),
                                xolReinstateResultTO.getPolicyNo(), "", ctx);
                        if (cededMax == null)
                            cededMax = proxyHelper.getCededMaxLimit(grossTreaty, xolReinstateResultTO.getPolicyNo(),
                                    xolReinstateDetailTO.getCessionNo(), ctx);

                        // The claim amount to test is this row's paid base plus the balance left
                        // from earlier reinstatements of the treaty.
                        claimAmt = xolReinstateDetailTO.getClaimPaidAmount().getBaseAmount().add(balAfterReinstate);
                        // Skip $IRETN and F records
                        if (!"$IRETN".equals(xolReinstateDetailTO.getCessionNo())
                                && 'F' != xolReinstateDetailTO.getRecordType()) {
                            // The body runs at most once: it either breaks, or leaves claimAmt
                            // negative so the loop ends.
                            while (claimAmt.compareTo(BigDecimal.ZERO) > 0) {
                                treatyDetails.put("treatyNo", xolReinstateDetailTO.getCessionNo());
                                claimAmt = claimAmt.subtract(cededMax);
                                // Reaching the limit adds one reinstatement and stores the
                                // previous balance: balance 300000 plus paid 800000 against limit
                                // 1000000 leaves 100000, so count rises by one.
                                if (claimAmt.compareTo(BigDecimal.ZERO) >= 0) {
                                    count = count + 1;
                                    treatyDetails.put("count", count);
                                    treatyDetails.put("balAfterReinstate", balAfterReinstate);
                                    treatyDetails.put("reinstateDate", FICDateUtils.getCurrentDate());
                                    treatyDetails.put("claimNo", xolReinstateDetailTO.getClaimNo());
                                    XOLDaoFactory.getXOLProcessingDAO().insertTreatyReinstateDetails(treatyDetails, ctx);
                                    break;
                                }
                                else {
                                    // Short of the limit, the count stays and the balance becomes
                                    // the amount before the subtraction: paid 500000 with limit
                                    // 1000000 stores 500000.
                                    treatyDetails.put("count", count);
                                    treatyDetails.put("balAfterReinstate", claimAmt.add(cededMax));
                                    treatyDetails.put("reinstateDate", FICDateUtils.getCurrentDate());
                                    treatyDetails.put("claimNo", xolReinstateDetailTO.getClaimNo());

                                    XOLDaoFactory.getXOLProcessingDAO().updateTreatyReinstateDetails(treatyDetails, ctx);
                                }
                            }
                        }
                        // The treaty's reinstatement count is pushed to the proxy whether or not
                        // it changed.
                        proxyHelper.updateReinstateCount(xolReinstateDetailTO.getCessionNo(), count, ctx);
                    }
                }

                // Existing summary details for the claim are deleted before new ones are inserted,
                // so the summary is replaced rather than added to.
                if (XOLDaoFactory.getXOLProcessingDAO().getXOLSummaryDetails(xolReinstateResultTO, ctx)) {
                    XOLDaoFactory.getXOLProcessingDAO().deleteXOLSummaryDetails(xolReinstateResultTO, ctx);
                }
                XOLDaoFactory.getXOLProcessingDAO().insertXOLSummaryDetails(xolReinstateResultTO, ctx);
                xolficAccountsHelper = factory.getXOLAccountsHelper();
                // Accounts are booked last, after the header, treaty counts and summary for the
                // claim are written.
                xolficAccountsHelper.booktoAccounts(xolReinstateResultTO, xolReinstateHeaderTO, ctx);

            }
        } catch (Exception e) {
            throw new FASystemException("Error confirming claims for reinstatemnet :: ", e.getMessage());

        }
    }

    /**
     * <code>cancelReinstatement</code> method follows:<br>
     * <br>
     * <b>Function - </b> To cancel reinstatement <br>
     * <br>
     *
     * @throws FASystemException
     */
    public void cancelReinstatement() throws FASystemException {

        try {
            // Takes no claim or context, so which work rows it removes is decided in the DAO.
            XOLDaoFactory.getXOLProcessingDAO().deleteReinstateFromWork();
        } catch (Exception e) {
            e.printStackTrace();
            throw new FASystemException("Error cancelling reinstatemnet :: ", e.getMessage());

        }
    }

    /**
     * <code>refreshReinstatementDetails</code> method follows:<br>
     * <br>
     * <b>Function - </b> To refresh the claims for reinstatement <br>
     * <br>
     *
     * @param xolReinstateHeaderTO
     *            - XOLReinstateHeaderTO type include the reinstatement header details to be refreshed
     * @param ctx
     *            the ctx
     * @return the refreshed reinstatement header
     * @throws FASystemException
     */
    public XOLReinstateHeaderTO refreshReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT ctx)
            throws FASystemException {

        Iterator itHeader = null;
        Iterator itDetail = null;
        XOLReinstateDetailTO xolReinstateDetailTO = null;
        XOLReinstateAgentTO xolReinstateAgentTO = null;
        BigDecimal mainAgentShare = null;

        try {
            // Recomputes a screen-edited header in memory only; nothing is written here.
            itHeader = xolReinstateHeaderTO.getReinstateDetailList().iterator();
            while (itHeader.hasNext()) {
                xolReinstateDetailTO = (XOLReinstateDetailTO) itHeader.next();

                xolReinstateDetailTO.getTotalRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getReinstatePremAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());

                xolReinstateDetailTO.getClaimPaidAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getClaimOutstandingAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getNetRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                xolReinstateDetailTO.getSubrogateAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());

                xolReinstateDetailTO.getTotalRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getReinstatePremAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getClaimPaidAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getClaimOutstandingAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getNetRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                xolReinstateDetailTO.getSubrogateAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                // Net recovery prime is recomputed as claim paid minus the possibly edited
                // premium.
                xolReinstateDetailTO.getNetRecoveryAmount().setPrimeAmount(
                        xolReinstateDetailTO.getClaimPaidAmount().getPrimeAmount()
                                .subtract(xolReinstateDetailTO.getReinstatePremAmount().getPrimeAmount()));

                // Agent premium, net recovery and subrogation are rescaled by the agent's share;
                // agent claim paid is given currency and rate but its amount is not recomputed.
                itDetail = xolReinstateDetailTO.getReinstateAgentList().iterator();
                while (itDetail.hasNext()) {
                    xolReinstateAgentTO = (XOLReinstateAgentTO) itDetail.next();
                    mainAgentShare = xolReinstateAgentTO.getMainAgentShare();
                    xolReinstateAgentTO.getReinstatePremAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                    xolReinstateAgentTO.getClaimPaidAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                    xolReinstateAgentTO.getNetRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
                    xolReinstateAgentTO.getSubrogateAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());

                    xolReinstateAgentTO.getReinstatePremAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                    xolReinstateAgentTO.getClaimPaidAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                    xolReinstateAgentTO.getNetRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                    xolReinstateAgentTO.getSubrogateAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
                    // With premium 50000 and share 40, the agent premium becomes 20000.
                    xolReinstateAgentTO.getReinstatePremAmount().setPrimeAmount(
                            xolReinstateDetailTO.getReinstatePremAmount().getPrimeAmount()
                                    .multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
                    xolReinstateAgentTO.getNetRecoveryAmount().setPrimeAmount(
                            xolReinstateDetailTO.getNetRecoveryAmount().getPrimeAmount()
                                    .multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
                    xolReinstateAgentTO.getSubrogateAmount().setPrimeAmount(
                            xolReinstateDetailTO.getSubrogateAmount().getPrimeAmount()
                                    .multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new FASystemException("Error refresh claims for reinstatemnet :: ", e.getMessage());

        }
        return xolReinstateHeaderTO;
    }


	public void saveReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT ctx) throws FASystemException{
		try {
			// Writes the header as given, without recalculation.
			XOLDaoFactory.getXOLProcessingDAO().insertReinstateHeader(xolReinstateHeaderTO, ctx);
		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException("Error save claims for reinstatemnet :: ", e.getMessage());
		}
	}
	
	public List retieveXOLSummaryDetail(APXCTXT ctx, HashMap summMap) {
		log.debug(ctx.getWebOprId(), "retieveSummaryDetailsForRevision -->");
		// Reads the summary details for revision and gives the recovery, paid, outstanding and
		// salvage amounts their layer's XOL currency and rate, with the base-overwritten flag set.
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
	
	/**
	 * Inserts one claim-code row whose recovery and outstanding are the coverage's
	 * original-currency transaction amount, using "toCurrCd" and "toCurrRate" from the map rather
	 * than the claim currency.
	 */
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
		// The recovery prime is the coverage's TransOrg value; paid starts at zero and paid
		// percent at 0.
		clmCdRecoveryAmtFA.setPrimeAmount(xolInfoDtlTO.getTransOrg());
		xolClaimCodeVO.setRecoveryAmount(clmCdRecoveryAmtFA);
		xolClaimCodeVO.setRecoveryPaidPercent(BigDecimal.ZERO);
		xolClaimCodeVO.setRecoveryPaidAmount(FinanceAmount.getZeroFinanceAmount(xolCurrCode));
		// Recovery and outstanding are the same FinanceAmount object, so a change to one in memory
		// shows in the other.
		xolClaimCodeVO.setRecoveryOutstanding(clmCdRecoveryAmtFA);
		xolClaimCodeVO.setCessionSeqNo(xolInfoTO.getSequence());
		this.insertXOLSummaryClaimCodeVO(xolClaimCodeVO, ctx);
		log.debug(ctx.getWebOprId(), "<== insertXOLSummaryClaimCodeDetails  ");
	}

	/**
	 * Inserts one detail row per layer: the recovery is the layer's allocated share, the record
	 * type is the first character of TreatyFac, and cession type and basis depend on the RI type
	 * and cession number.
	 */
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
		// An empty TreatyFac string throws here, and the caller wraps it.
		xolDetailVO.setRecordType((xolInfoTO.getTreatyFac().charAt(0)));
		xolDetailVO.setXolCurrencyRate(summaryCurrRate);
		xolDetailVO.setCessionType(xolInfoTO.getRI());
		xolDetailVO.setCessionSharePercent(xolInfoTO.getRIShare());
		recoveryAmtFA.setExchangeRate(summaryCurrRate);
		recoveryAmtFA.setIsBaseOverwritten(true);
		// For panel record type "P", prime is base divided by the summary rate at 7 decimals (-400
		// at rate 4 gives -100); otherwise the prime share amount is taken as stored.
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
		// A blank or empty RI type becomes an XL row with basis 'N'; "XL" gives basis 'G' and any
		// other type 'F'.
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
		// The "$IRETN" cession overrides the rules above with type "R" and basis 'N'.
		if("$IRETN".equals(xolInfoTO.getRICo())){
			xolDetailVO.setCessionType("R");
			xolDetailVO.setXolBasis('N');
		}
		if ("F".equals(xolDetailVO.getCessionType())) {
			xolDetailVO.setCessionSharePercent(xolInfoTO.getRIShare());
		}
		// Reserve percent compares the negated recovery base with the absolute total; a base of
		// -400 and total 1000 pass 400 and 1000 to computeSharePercent.
		xolDetailVO.setXolReservePerc(XOLFinanceUtils.computeSharePercent(
				xolDetailVO.getRecoveryAmount().getBaseAmount().negate(), totalRecoveryAmt.abs()));
		xolDetailVO.setCessionSeqNo(xolInfoTO.getSequence());
		this.insertXOLSummaryDetailVO(xolDetailVO, ctx);
		log.debug(ctx.getWebOprId(), "<== insertXOLSummaryDetails");
	}

	/**
	 * Inserts the claim's summary header with the total recovery as both recovery and outstanding
	 * and zero paid, stamped with the last movement number from the map.
	 */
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
		// Recovery and outstanding are the same FinanceAmount object passed in by the caller.
		xolHeaderVO.setRecoveryOutstanding(totalRecoveryAmtFA);
		log.debug("insertXOLSummaryHeader, totalRecoveryAmtFA :: " +  totalRecoveryAmtFA);
		// Risk block, RBG and RI endorsement come from the first layer only; an empty list leaves
		// them null.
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
	
	/**
	 * Adds a coverage's transaction amount to its claim-code row's paid total and recomputes
	 * outstanding; the row must already exist, since it is used without a null check.
	 */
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
		// Paid percent compares this transaction's original amount with the row's recovery prime.
		summaryClaimCodeVO.setRecoveryPaidPercent(XOLFinanceUtils.computeSharePercent(infoDtlTO.getTransOrg(), 
				summaryClaimCodeVO.getRecoveryAmount().getPrimeAmount()));
		sumaryRecoveryFA.setPrimeAmount(summaryClaimCodeVO.getRecoveryAmount().getPrimeAmount());
		sumaryRecoveryFA.setBaseAmount(summaryClaimCodeVO.getRecoveryAmount().getBaseAmount());
		summaryClaimCodeVO.setRecoveryAmount(sumaryRecoveryFA);
		// A zero transaction base leaves paid unchanged; otherwise paid base accumulates and prime
		// is the new base over the claim rate: 100 plus 50 at rate 2 gives base 150 and prime 75.
		if (infoDtlTO.getTransBase().compareTo(BigDecimal.ZERO) != 0) {
			summaryDtlPaidFA.setBaseAmount(summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount().add(infoDtlTO.getTransBase()));
			summaryDtlPaidFA.setPrimeAmount(summaryClaimCodeVO.getRecoveryPaidAmount().
					getBaseAmount().add(infoDtlTO.getTransBase()).divide(summCurrRate, 7, BigDecimal.ROUND_HALF_EVEN));
			summaryClaimCodeVO.setRecoveryPaidAmount(summaryDtlPaidFA);
		}
		// Outstanding is recovery base minus paid base; 400 minus 150 gives base 250, which is
		// prime 125 at rate 2.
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

	/**
	 * Updates one layer's detail for a payment or salvage movement and returns it; the caller uses
	 * it for the claim codes.
	 */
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
		// For any movement other than "RV", the layer's share is added to paid, and outstanding
		// and both percentages are recomputed.
		if (!"RV".equals(movtType)) {
			//Accumulating Recovery Paid Amount Base & Prime Amount.
			riShareAmtFA.setBaseAmount(summaryDetailVO.getRecoveryPaidAmount().getBaseAmount().
					add(xolInfoTO.getRIshareAmtBase()));
			// Paid base accumulates the layer share; paid prime accumulates share over the claim
			// rate rounded to 2 decimals, unlike the 7 used elsewhere.
			riShareAmtFA.setIsBaseOverwritten(true);
			riShareAmtFA.setPrimeAmount(summaryDetailVO.getRecoveryPaidAmount().getPrimeAmount().
					add(xolInfoTO.getRIshareAmtBase().divide(claimCurrRate, 2, BigDecimal.ROUND_HALF_EVEN)));
			summaryDetailVO.setRecoveryPaidAmount(riShareAmtFA);
			//Setting Recovery OS Amount Based on Paid Amount Prime Amount
			summaryDtlOutStandingFA.setPrimeAmount(summaryDetailVO.getRecoveryAmount().getPrimeAmount().
					add(summaryDetailVO.getRecoveryPaidAmount().getPrimeAmount()));
			// Outstanding is recovery plus paid, so a recovery of -1000 with paid 300 leaves -700.
			summaryDtlOutStandingFA.setIsBaseOverwritten(true);
			summaryDtlOutStandingFA.setBaseAmount(summaryDetailVO.getRecoveryAmount().getBaseAmount()
					.add(summaryDetailVO.getRecoveryPaidAmount().getBaseAmount()));
			summaryDetailVO.setRecoveryOutstanding(summaryDtlOutStandingFA);
			//Compute XOL Paid Recovery Percent
			summaryDetailVO.setXolPaidRecoveryPerc(XOLFinanceUtils.computeSharePercent(
					summaryDetailVO.getRecoveryPaidAmount().getBaseAmount().abs(),
					summaryHeaderVO.getRecoveryPaidAmount().getBaseAmount().abs()));
			// Both percentages divide by header totals, which updatePaymentXOLRecoverySummary
			// updates before it calls this method.
			summaryDetailVO.setXolReservePerc(XOLFinanceUtils.computeSharePercent(
					summaryDetailVO.getRecoveryAmount().getBaseAmount().abs(),
					summaryHeaderVO.getRecoveryAmount().getBaseAmount().abs()));
		}else if ("RV".equals(movtType)) {
			//Accumulating Salvage Subrogation Recovery. 
			summarySalvageSubFA = FinanceAmount.getZeroFinanceAmount(summaryDetailVO.getXolCurrency());
			// For "RV", the negated layer share is added to salvage and subrogation: a share base
			// of -200 adds 200, with prime converted at the claim rate to 7 decimals.
			summarySalvageSubFA.setExchangeRate(summaryDetailVO.getXolCurrencyRate());
			summarySalvageSubFA.setBaseAmount(summaryDetailVO.getSalSubrogRecvAmt().getBaseAmount().add(xolInfoTO.getRIshareAmtBase().negate()));
			summarySalvageSubFA.setIsBaseOverwritten(true);
			summarySalvageSubFA.setPrimeAmount(summaryDetailVO.getSalSubrogRecvAmt().getPrimeAmount().add(xolInfoTO.getRIshareAmtBase().negate().divide(claimCurrRate, 7, BigDecimal.ROUND_HALF_EVEN)));
			summaryDetailVO.setSalSubrogRecvAmt(summarySalvageSubFA);
		}
		//Update SummaryDetailVO
		XOLDaoFactory.getXOLProcessingDAO().updateXOLDetailVO(summaryDetailVO, ctx);
		// The detail is written back before it is returned.
		log.debug(ctx.getWebOprId(), "<== updatePaymentXOLSummaryDetail");
		return summaryDetailVO;
	}

    /**
     * Updates the XOL summary header with the paid recovery and the outstanding recovery.
     *
     * @param ctx
     * @param xolSummaryDetailMap movement type, claim reference, currency and total recovery amount
     * @return the updated XOLSummaryHeaderVO
     */
    private XOLSummaryHeaderVO updatePaymentXOLSummaryHeader(APXCTXT ctx,HashMap xolSummaryDetailMap) {
        // Adds the movement total to the header's paid amount (except for "RV"), recomputes
        // outstanding and records the last movement number.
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
        // Only claimNo is in the filter, and the header is used without a null check.
        XOLSummaryHeaderVO summaryHeaderVO = selectXOLSummaryHeaderVO(filterMap,ctx);

        summaryTotalPaidFA.setPrimeCurrency(summaryHeaderVO.getXolCurrency());
        summaryTotalPaidFA.setExchangeRate(summaryHeaderVO.getXolCurrencyRate());

        // For "RV" paid is left alone, but outstanding and the last movement number are still
        // refreshed.
        if(!"RV".equals(movtType)){
            // Calculate Prime Amt and base Amt
            summaryTotalPaidFA.setPrimeAmount(summaryHeaderVO.getRecoveryPaidAmount().getPrimeAmount().add(totRecvAmtRef).divide(summCurrRate, 7, 6));
            // The total is added to the paid prime and the sum is divided by the claim rate with
            // rounding mode 6, which is BigDecimal's half-even; paid 0 plus total 1000 at rate 4
            // gives 250.
            summaryTotalPaidFA.setIsBaseOverwritten(true);
            summaryTotalPaidFA.setBaseAmount(summaryHeaderVO.getRecoveryPaidAmount().getBaseAmount().add(totRecvAmtRef));
            summaryHeaderVO.setRecoveryPaidAmount(summaryTotalPaidFA);
        }

        // Outstanding base is recovery base plus paid base, read after the paid update above.
        BigDecimal summaryOutStandingRecv = summaryHeaderVO.getRecoveryAmount().getBaseAmount().add(summaryHeaderVO.getRecoveryPaidAmount().getBaseAmount());

        summaryHeaderVO.setLastMovmtNo(lastMovtNo);
        //Outstanding recovery = total recovery + total paid
        summaryOutStandingRecvFA.setPrimeAmount(summaryOutStandingRecv.divide(summCurrRate, 7, 6));
        // Outstanding prime is that base over the claim rate at 7 decimals.
        summaryOutStandingRecvFA.setIsBaseOverwritten(true);
        summaryOutStandingRecvFA.setBaseAmount(summaryOutStandingRecv);
        summaryHeaderVO.setRecoveryOutstanding(summaryOutStandingRecvFA);

        // The header is written back before it is returned to the caller.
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
        // Adds a coverage's transaction base to its claim-code recovery and recomputes
        // outstanding, or inserts a new row when none exists for claim, cession and code.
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
            // The stored recovery prime is put into a fresh amount at the summary rate, and its
            // base plus the transaction base gives the new total.
            prevPlusCurrAmt = fa.getBaseAmount().add(xolInfoDtlTO.getTransBase());

            // The new recovery prime is that total over the summary rate with half-even rounding
            // at 7 decimals.
            prevPlusCurrFa.setPrimeAmount(prevPlusCurrAmt.divide(summCurrRate, 7, 6));

            xolClaimCodeVO.setRecoveryAmount(prevPlusCurrFa);

            // Outstanding base is the new recovery base minus the existing paid base.
            BigDecimal bdOs = xolClaimCodeVO.getRecoveryAmount().getBaseAmount().subtract(xolClaimCodeVO.getRecoveryPaidAmount().getBaseAmount());
            osRecvFa.setBaseAmount(bdOs);
            osRecvFa.setPrimeAmount(bdOs.divide(summCurrRate, 7, 6));

            xolClaimCodeVO.setRecoveryOutstanding(osRecvFa);
            XOLDaoFactory.getXOLProcessingDAO().updateXOLClaimCodeVO(xolClaimCodeVO, ctx);
        }else{
            // A minimal request carries only cession number, RI type and sequence for the insert
            // path, which reads "toCurrCd" and "toCurrRate" from the map.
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
       // Adds this movement's layer share to the stored detail recovery, adjusts outstanding by
       // movement type, and recomputes share and reserve percent against the revised header.
       log.debug(ctx.getWebOprId(), "updateReserveXOLSummaryDetail ==>");
        HashMap<String, Object> dtlMap = new HashMap<String, Object>();
        String movtType = (String)xolSummaryMap.get("movtType");
        String currCode = (String)xolSummaryMap.get("claimCurrCd");

        dtlMap.put("claimNo", xolInfoTO.getClaimNo());
        dtlMap.put("cessionNo", xolInfoTO.getRICo());
        List clmRICmpnyHdrVoList = (ArrayList)xolSummaryMap.get("hdrList");
        // The detail must already exist; it is used without a null check.
        XOLSummaryDetailVO summaryDetailVO = selectXOLSummaryDetailVO(dtlMap, ctx);
        // The movement amount uses the header's currency and rate, with prime set to the share
        // base over the summary rate.
        FinanceAmount recvFA = FinanceAmount.getZeroFinanceAmount(summaryHeaderVO.getXolCurrency());
        recvFA.setExchangeRate(summaryHeaderVO.getXolCurrencyRate());
        recvFA.setIsBaseOverwritten(true);

        summaryDetailVO.setClaimNo(xolInfoTO.getClaimNo());
        summaryDetailVO.setCessionNo(xolInfoTO.getRICo());

            // The previous recovery is kept aside so it can be added to a copy of this movement's
            // amount.
            FinanceAmount bkpRecvFA = summaryDetailVO.getRecoveryAmount();
         
         recvFA.setPrimeAmount(xolInfoTO.getRIshareAmtBase().divide(summCurrRate, 7, 6));
         recvFA.setBaseAmount(xolInfoTO.getRIshareAmtBase());
            // faAmt starts as a copy of the movement amount and has the previous recovery added to
            // it before it becomes the new recovery.
            FinanceAmount faAmt = (FinanceAmount) recvFA.clone();
            faAmt.setIsBaseOverwritten(true);
            faAmt.add(bkpRecvFA);
        
            summaryDetailVO.setRecoveryAmount(faAmt);
            // "RC" adds only the movement amount to the existing outstanding.
            if ("RC".equals(movtType)) {
            	summaryDetailVO.getRecoveryOutstanding().add(recvFA);
            }else if("RO".equals(movtType)){
            	// "RO" sets outstanding to a copy of the new recovery plus the paid amount; other
            	// movement types leave outstanding as stored.
            	faAmt = (FinanceAmount) faAmt.clone();
                summaryDetailVO.setRecoveryOutstanding(faAmt.add(summaryDetailVO.getRecoveryPaidAmount()));
            }
            
            summaryDetailVO.setCessionSharePercent(xolInfoTO.getRIShare());
            // Reserve percent uses absolute values of this layer's recovery base and the header's
            // revised recovery base.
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
       // Adds the movement total to the header recovery, recomputes outstanding prime, stamps the
       // last movement and writes the header back.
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
        // For example, a previous recovery base of -1000 with a total of -500 gives -1500; at a
        // header rate of 5 the prime is -300.
        prevPlusCurrAmt =  totRecvAmt.add(summaryHeaderVO.getRecoveryAmount().getBaseAmount());
        prevPlusCurrFa.setIsBaseOverwritten(true);
        prevPlusCurrFa.setBaseAmount(prevPlusCurrAmt);
        prevPlusCurrFa.setPrimeAmount(prevPlusCurrAmt.divide(summaryHeaderVO.getXolCurrencyRate(), 7, 6));

        summaryHeaderVO.setRecoveryAmount(prevPlusCurrFa);

        // Outstanding is the new recovery base plus paid base; only its prime is set, using the
        // summary rate rather than the header rate.
        BigDecimal osRecv = summaryHeaderVO.getRecoveryAmount().getBaseAmount().add(summaryHeaderVO.getRecoveryPaidAmount().getBaseAmount());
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
        // Allocates a registration or full-transfer total down the layers in list order: non-XL
        // layers first, by share or by limit, then XL layers through calculateXOL with whatever
        // remains, and finally the last-layer adjustment.
        log.debug(ctx.getWebOprId(),"allocatingXOLSummaryRecoveryAmountsForRegistration ==>");
        BigDecimal totalClaimRecvAmt = (BigDecimal)xolDetailMap.get("totRecvAmt");
         XOLInfoRequestTO xolInfoTO = null ;
        List xolHdrList = (ArrayList)xolDetailMap.get("hdrList");
        BigDecimal totalAllocAmt = BigDecimal.ZERO;
        String toCurr = (String)xolDetailMap.get("claimCurrCd");
        BigDecimal toCurrRate = (BigDecimal)xolDetailMap.get("claimCurrRate");
        // Each layer is numbered 0, 1, 2 in list order, XL layers included, and the number is
        // stored as its sequence.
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
          // Allocation stops once the total is not positive or has been fully allocated; later
          // layers get zero.
          if((totalClaimRecvAmt.compareTo(BigDecimal.ZERO) > 0
                    && totalAllocAmt.compareTo(totalClaimRecvAmt) != 0))//to stop next XOL==0
          {
              log.debug("xolInfoTO.getRI():: "+xolInfoTO.getRI() + "; xolInfoTO.getBdRISiBase() :: "+xolInfoTO.getBdRISiBase());
                // A layer with a zero limit gets zero.
                if(xolInfoTO.getBdRISiBase().compareTo(BigDecimal.ZERO)!=0){
                    // XL layers are skipped in this pass and keep their values until calculateXOL
                    // runs.
                    if(!"XL".equals(xolInfoTO.getRI()))//XOL layers are allocated in calculateXOL
                    {
                        //For QS and PRetention - min(retention)
                        if('Y'== xolInfoTO.getXolProtFlag()){
                            // With the protection flag 'Y', the layer takes its share of the whole
                            // total, not of the remainder: 30 percent of 1000000 is 300000.
                            allocatedAmt = totalClaimRecvAmt.multiply(xolInfoTO.getRIShare()).divide(UtilsConstants.HUNDRED, 7, 6);//amount to be shared
                            log.debug("xolInfoTO.getRI():: "+xolInfoTO.getRI() + "; before min check allocatedAmt :: "+allocatedAmt);
                            //For Pretention
                            if(('N' == xolInfoTO.getPanelBasis()) && "$IRETN".equals(xolInfoTO.getRICo())){
                                // The "$IRETN" retention is capped by its gross limit when panel
                                // basis is 'N' and by its own limit otherwise.
                                allocatedAmt = allocatedAmt.min(xolInfoTO.getBdGrossRISiBase());
                            }else if("$IRETN".equals(xolInfoTO.getRICo())){
                                allocatedAmt = allocatedAmt.min(xolInfoTO.getBdRISiBase());
                            }

                        }else{
                            // Without the flag, a layer takes the remainder up to its limit:
                            // 700000 remaining against a 500000 limit gives 500000.
                            allocatedAmt = totalClaimRecvAmt.subtract(totalAllocAmt).min(xolInfoTO.getBdRISiBase());
                        }
                        // The running total counts the retention before the retention cap below.
                        totalAllocAmt = totalAllocAmt.add(allocatedAmt);


                      // Retention above its limit is held as excess for 'N'-basis XL layers:
                      // 400000 against a 250000 limit stores 250000 and keeps 150000.
                      if("$IRETN".equals(xolInfoTO.getRICo())){
                            actualTotalRetention =   allocatedAmt;
                            allocatedAmt = allocatedAmt.min(xolInfoTO.getBdRISiBase());
                            actualTotalRetention = actualTotalRetention.subtract(allocatedAmt);
                        }
                        // Amounts are stored negated, with prime as base over the claim rate at 7
                        // decimals.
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
        // What is left for XL layers is the total minus the absolute amount allocated so far.
        totalClaimRecvAmt = totalClaimRecvAmt.subtract(totalAllocAmt.abs());
        //calculate XOL amount with remaining adjusted
        //as total to be adjusted and total retention are known only after processing all layers
        // Hence Xol has to be calculated separately
       calculateXOL(xolHdrList, totalClaimRecvAmt, actualTotalRetention,toCurrRate);
       // The original total is read again so the last-layer adjustment balances against the full
       // amount.
       totalClaimRecvAmt = (BigDecimal)xolDetailMap.get("totRecvAmt");
        totalClaimRecvAmt.divide(summaryCurrRate, 7, 6);
        // The adjustment returns "hdrList" from the map, which is the same list edited above.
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
        // Fills XL layers with a non-zero limit in list order: 'N'-basis layers first take any
        // excess retention up to their limit, other layers take the remaining total up to their
        // limit, and a layer with nothing left to take gets zero.
        BigDecimal allocatedAmt = BigDecimal.ZERO;
        XOLInfoRequestTO xolInfoTO = null ;
        Iterator it = processList.iterator();
        while(it.hasNext()) {
            xolInfoTO = (XOLInfoRequestTO)it.next();
            if((xolInfoTO.getBdRISiBase().compareTo(BigDecimal.ZERO) != 0) && "XL".equals(xolInfoTO.getRI()))
            {
                    if(('N' == xolInfoTO.getPanelBasis()) && !(actualTotalRetention.compareTo(BigDecimal.ZERO) == 0)){
                        // Excess retention of 150000 against a 100000 limit stores -100000 and
                        // leaves 50000 for the next 'N'-basis layer.
                        allocatedAmt = actualTotalRetention.min(xolInfoTO.getBdRISiBase());
                        xolInfoTO.setRIshareAmtBase(allocatedAmt.negate());
                        xolInfoTO.setRIshareAmt(allocatedAmt.negate().divide(currencyRate, 7, 6));
                        actualTotalRetention = actualTotalRetention.subtract(allocatedAmt);
                        continue;
                    } else if(!(totalClaimRecvAmt.compareTo(BigDecimal.ZERO) == 0)){
                        // A remainder of 600000 over two 500000 layers gives -500000 and then
                        // -100000.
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

	private List allocatePaymentXOLRecovery(APXCTXT ctx, HashMap summaryDetailMap){
		
		// Allocates a payment or its reversal: non-XL layers take their protected share up to
		// remaining reserve capacity, then the rest goes to XL layers, then the last layer absorbs
		// any difference.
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
		
		// A negative total is made positive and allocated forward; a positive total sets reverse,
		// which returns paid amounts instead.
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
		// A zero payment allocates nothing and returns the list as given in the map.
		if ( currentPaymentAmt.compareTo(BigDecimal.ZERO) != 0) {
			
			for (Iterator it = summaryHeaderList.iterator(); it.hasNext();) {
				xolInfoTO = (XOLInfoRequestTO)it.next();
				allocAmt = BigDecimal.ZERO;
				filterMap.put("cessionNo", xolInfoTO.getRICo());
				detailVO = selectXOLSummaryDetailVO(filterMap,ctx);
				if(detailVO!=null){
					// Capacity is the absolute recovery minus the absolute amount already paid.
					allocatedResvAmt = detailVO.getRecoveryAmount().getBaseAmount().abs();
					prevPaidAmt = detailVO.getRecoveryPaidAmount().getBaseAmount().abs();
					allocatedResvAmt = allocatedResvAmt.subtract(prevPaidAmt);
					// XL layers are left for the XL pass, and "$IRETN" is left out in reverse
					// mode.
					if (currentPaymentAmt.compareTo(BigDecimal.ZERO) != 0 
							&& !"XL".equals(xolInfoTO.getRI())
							&& ((xolInfoTO.getRICo().equals("$IRETN") && !reverse)
									|| !xolInfoTO.getRICo().equals("$IRETN"))) {
						if ('Y' == xolInfoTO.getXolProtFlag()){
							// Only protection flag 'Y' layers get a share; for others the share
							// stays zero, so the allocation is at most zero.
							allocAmt = xolInfoTO.getRIShare().multiply(currPayment).divide(UtilsConstants.HUNDRED , 7 , BigDecimal.ROUND_HALF_EVEN);
						}
						//払い戻し、取り消しの場合、AllocatedResevAmtを基準に払い戻し、取り消しする
						if (reverse){
							// In reverse the smaller of share and capacity is returned as a
							// negative amount; forward, payment 1000 at 40 percent against
							// capacity 300 gives 300.
							allocatedResvAmt = allocAmt.min(allocatedResvAmt);
							allocatedResvAmt = allocatedResvAmt.negate();
						} else {
							
							allocatedResvAmt =  allocatedResvAmt.min(allocAmt);
						}
						FinanceAmount rcvFA = FinanceAmount.getZeroFinanceAmount();
						rcvFA.setPrimeAmount(allocatedResvAmt);
						rcvFA.setIsBaseOverwritten(true);
						// The amount is converted to the claim currency at the claim rate, and
						// prime and base are read back from the converted value.
						rcvFA = rcvFA.convert(claimCurrCode, claimCurrRate);
						xolInfoTO.setRIshareAmt(rcvFA.getPrimeAmount());
						xolInfoTO.setRIshareAmtBase(rcvFA.getBaseAmount());
						
						// The remaining payment drops by the absolute allocation, so reverse and
						// forward reduce it alike.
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
	
	/**
	 * Spreads the remaining payment over XL layers, and over "$IRETN" in reverse: top down for
	 * corrections, bottom up when reversing.
	 */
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
		
		// The index starts one outside the list so the pre-increment or pre-decrement in the loop
		// lands on the first entry to process.
		int start= -1;
		boolean reverse = false;
		// Reverse 処理
	    if ( currentRecvAmt.compareTo(BigDecimal.ZERO) > 0 ){
	    	// A positive total reverses, starting at the last layer and moving up.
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
			// A layer with no detail row is left untouched.
			if(detailVO!=null){
				// Capacity is absolute recovery minus absolute paid; the previous paid amount is
				// the limit on what a reversal can return.
				reserveCapacity = detailVO.getRecoveryAmount().getBaseAmount().abs();
				reserveCapacity = reserveCapacity.subtract(detailVO.getRecoveryPaidAmount().getBaseAmount().abs());
				
				BigDecimal prevPaidAmt = detailVO.getRecoveryPaidAmount().getBaseAmount().abs();
				// Reverse
				if ("XL".equals(xolInfoTO.getRI()) || (xolInfoTO.getRICo().equals("$IRETN") && reverse)){
					// A layer takes part when some payment remains and either it has paid amounts
					// to reverse or, going forward, its capacity differs from what it has paid;
					// "$IRETN" in reverse takes part even with nothing remaining.
					if (totPaymentAmt.compareTo(BigDecimal.ZERO) != 0 && (
							(reverse && prevPaidAmt.compareTo(BigDecimal.ZERO) != 0) || (!reverse && reserveCapacity.compareTo(prevPaidAmt)!=0)) 
							|| reverse == true && "$IRETN".equals(xolInfoTO.getRICo())){
						//払い戻し、取り消しの場合、AllocatedResevAmtを基準に払い戻し、取り消しする
						if (reverse){
							// In reverse a layer gives back up to its previous paid amount, as a
							// negative amount.
							paymentAmt=totPaymentAmt.min(prevPaidAmt);
							paymentAmt = paymentAmt.negate();
							xolInfoTO.setRIshareAmtBase(paymentAmt);
						}else{
							// Forward, 700 remaining against capacity 500 gives 500 here and
							// leaves 200 for the next layer.
							paymentAmt = reserveCapacity.min(totPaymentAmt);
							xolInfoTO.setRIshareAmtBase(paymentAmt);
						}
						FinanceAmount rcvFA = FinanceAmount.getZeroFinanceAmount();
						rcvFA.setPrimeAmount(xolInfoTO.getRIshareAmtBase());
						rcvFA.setIsBaseOverwritten(true);
						rcvFA = rcvFA.convert(claimCurrCode, claimCurrRate);
						xolInfoTO.setRIshareAmt(rcvFA.getPrimeAmount());
						xolInfoTO.setRIshareAmtBase(rcvFA.getBaseAmount());
						// The remaining payment drops by the absolute amount given to this layer.
						totPaymentAmt = totPaymentAmt.subtract(paymentAmt.abs());
					}else{
						// Layers that do not take part are set to zero.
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
		
		// Reallocates a reserve revision: non-XL layers are reset to their protected share of the
		// cumulative recovery, XL layers absorb what remains, and the last layer takes any
		// difference.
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
	
		// The header's current recovery base is the starting point for a forward revision.
		BigDecimal totRecvAmt = headerVO.getRecoveryAmount().getBaseAmount();
		
		// A negative movement is a reversal: the working total becomes its absolute value.
		if (currentRecvAmt.compareTo(BigDecimal.ZERO) < 0 ){
			//recovery取消し訂正の時
			currentRecvAmt= currentRecvAmt.abs();
			totRecvAmt = currentRecvAmt;
			cumRecvAmt = totRecvAmt;
			reverse = true;
				
		} else {
			//recovery修正の時
			currentRecvAmt = currentRecvAmt.abs();
			// A forward revision adds the movement to the header's existing recovery.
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
				// The layer's detail row must exist; its absolute recovery is what has already
				// been allocated to it.
				totalLayerRecoveredAmt = detailVO.getRecoveryAmount().getBaseAmount().abs();
				if (totRecvAmt.compareTo(BigDecimal.ZERO) != 0 
						&& !"XL".equals(xolInfoTO.getRI())) {
					// "$IRETN" is left out in reverse; other non-XL layers take part in both
					// modes.
					if ((xolInfoTO.getRICo().equals("$IRETN") && !reverse) || !xolInfoTO.getRICo().equals("$IRETN")){
						// Only protection flag 'Y' layers get a share of the cumulative amount;
						// others stay at zero.
						if ('Y' == xolInfoTO.getXolProtFlag()){
							allocAmt = xolInfoTO.getRIShare().multiply(cumRecvAmt).divide(UtilsConstants.HUNDRED , 7 , BigDecimal.ROUND_HALF_EVEN);
						}
						if (reverse){
							// In reverse the full share is stored as a positive amount and is also
							// what leaves the working total.
							layerLimit = allocAmt;
						} else {
							
							layerLimit =  layerLimit.min(allocAmt);
							// Forward, "$IRETN" is capped by its limit before the recovered amount
							// is deducted; cumulative 2000000 at 30 percent is 600000, capped at
							// 500000, minus 450000 recovered gives -50000.
							if (xolInfoTO.getRICo().equals("$IRETN")){
								allocAmt = layerLimit.subtract(totalLayerRecoveredAmt);
							} else {
								// Other layers store share minus recovered, negated: 600000 −
								// 450000 gives -150000.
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
							// Forward, the total drops by what the layer held plus the change now
							// given to it.
							totRecvAmt = totRecvAmt.subtract(totalLayerRecoveredAmt.add(allocAmt.abs()));
						}
					}else{
						// Forward, skipped layers still take their recovered amount out of the
						// total, so XL layers only see the rest.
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
		
		// Moves the remaining revision amount through XL layers, and "$IRETN" in reverse, top down
		// or bottom up, storing each layer's change in recovery.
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
	    	// A negative map total is a reversal and starts from the last layer.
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
			// The layer's detail row must exist; its absolute recovery is compared with the layer
			// limit.
			BigDecimal recoveryAmount = detailVO.getRecoveryAmount().getBaseAmount().abs();
			// Reverse
			if ("XL".equals(xolInfoTO.getRI()) || (xolInfoTO.getRICo().equals("$IRETN") && reverse)){
				// Forward, full layers (recovery equal to the limit) are skipped; in reverse,
				// layers with no recovery are skipped.
				if (totRecvAmt.compareTo(BigDecimal.ZERO) != 0 && 
						((reverse && recoveryAmount.compareTo(BigDecimal.ZERO) != 0) 
								|| (!reverse && layerLimit.compareTo(recoveryAmount)!=0))){
					if (reverse){
						// In reverse a layer returns up to its recovered amount, stored as a
						// positive amount.
						allocAmt=totRecvAmt.min(recoveryAmount);

						xolInfoTO.setRIshareAmtBase(allocAmt);
					}else{
						// Forward, the new recovery is capped at the limit: limit 1000000,
						// recovered 600000 and remainder 700000 give 1000000, so -400000 is stored
						// and 300000 stays.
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
					// Layers that do not take part are set to zero.
					xolInfoTO.setRIshareAmtBase(BigDecimal.ZERO);
					xolInfoTO.setRIshareAmt(BigDecimal.ZERO);
				}
			}
		} 
		log.debug(ctx.getWebOprId(), "<--allocateReviseXOLRecovery");
		return summaryHeaderList;
		
	}

    /**
	 * This method is responsible to close XOL Summary Details
	 * 
	 * @param ctx
	 * @param xolSummaryMap
	 */
	public void updateCloseXOLSummaryDetail(APXCTXT ctx, HashMap xolSummaryMap) {
		// Zeroes non-zero outstanding recovery on the header, on every claim code and on every
		// detail of the claim, writing back only rows that change.
		log.debug(ctx.getWebOprId(), "updateCloseXOLSummaryDetail -->");		
				
		XOLSummaryHeaderVO summaryHeaderVO = factory.getXOLSummaryHeaderVO();
		XOLSummaryClaimCodeVO summaryClaimCodeVO = factory.getXOLSummaryClaimCodeVO();
		XOLSummaryDetailVO summaryDetailVO = null;
				
		XOLInfoRequestTO xolInfoTO = null;
		XOLInfoRequestDtlTO xolInfoDtlTO = null;
		
		List clmRICmpnyHdrVoList = (ArrayList)xolSummaryMap.get("hdrList");
		HashMap filterMap = new HashMap();		
		// For each header entry with a matching header, both inner passes are run over the whole
		// list.
		Iterator it = clmRICmpnyHdrVoList.iterator();
				
		while (it.hasNext()) 
		{
			xolInfoTO = (XOLInfoRequestTO) it.next();
			
			// The filter carries claimNo and cessionNo while the header is read; the same map
			// later gains claimCode for the claim-code reads.
			filterMap.put("claimNo",xolInfoTO.getClaimNo());
			filterMap.put("cessionNo",xolInfoTO.getRICo());
			summaryHeaderVO = selectXOLSummaryHeaderVO(filterMap, ctx);
			
			if (summaryHeaderVO!=null){
				// The replacement outstanding is a zero amount in the header's currency and rate.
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
						
						// Claim-code rows are read without a null check, so each coverage listed
						// must have a row.
						summaryClaimCodeVO = selectXOLSummaryClaimCodeVO(filterMap, ctx);
					
						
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
					
					// Detail rows use the header's currency and rate for their zero outstanding,
					// as the claim codes do.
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

		// Chooses the allocator from the movement type: "NC" or "FT" use registration, "PY" or
		// "RV" payment, "RC" or "RO" revision; any other type returns null.
		log.debug(ctx.getWebOprId(), "--> processXOLRecovery()");
		
		BigDecimal summaryCurrRate = BigDecimal.ZERO;
		List xolProcessList = null;
		
		try {
			// The "toCurrRate" is passed only to the registration allocator.
			summaryCurrRate = (BigDecimal) xolDetailMap.get("toCurrRate");
			
			// A missing "movtType" throws here and is rethrown as FASystemException.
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
		// Builds an in-memory header from "claimNo", "toCurrCd" and "toCurrRate" with a zero
		// recovery in that currency; nothing is written.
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
		
		// Builds an in-memory detail from a layer: share, cession, type, record type from the
		// panel type, and the layer's share base converted to the header currency for recovery and
		// outstanding.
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
		// Recovery and outstanding each come from their own convert call.
		xolSummaryDetailVO.setRecoveryAmount(fa.convert(panelCurrencyCd, panelCurrencyRt));
		xolSummaryDetailVO.setRecoveryOutstanding(fa.convert(panelCurrencyCd, panelCurrencyRt));
		
		fa = FinanceAmount.getZeroFinanceAmount();
		fa.setPrimeAmount(BigDecimal.ZERO);
		
		// Paid starts at zero for a new detail.
		xolSummaryDetailVO.setRecoveryPaidAmount(fa);
		// Basis follows the same rules as insertXOLSummaryDetails: blank RI type 'N', "XL" 'G',
		// other 'F'.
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
		
		// Previews summary details for a movement without writing them: builds or reuses the
		// detail list, adds each layer's share to payment or recovery by movement type, recomputes
		// reserve percent and balances the last layer.
		String movtType = (String) summaryDtlMap.get("movtType");
		
		log.debug(ctx.getWebOprId(), "calculateSummary -->");
		List riXolList = (ArrayList)summaryDtlMap.get("hdrList");
		XOLInfoRequestTO xolInfoTO = null;
		XOLSummaryDetailVO xolSummaryDetailVO = null;
		// An existing detail list is expected in "summList" when a header already exists.
		List summaryList = (ArrayList)summaryDtlMap.get("summList");
		
		XOLSummaryDetailVO summaryDetailVO = null;
		XOLInfoRequestTO nextXolInfoTO = null;
		
		String subMvmtType = (String)summaryDtlMap.get("subMvmtType");
		int index = -1;
		
		// The whole map serves as the header filter.
		XOLSummaryHeaderVO summaryHeaderVO = selectXOLSummaryHeaderVO(summaryDtlMap, ctx);
		
		// With no stored header, a header and one detail per layer are built in memory, replacing
		// any "summList" passed in.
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
		// The total is negated before conversion, so a positive total becomes a negative recovery
		// in the header's currency.
		bgRecoveryBaseAmt = bgRecoveryBaseAmt.negate();
		FinanceAmount faRecoveryBaseAmt = FinanceAmount.getZeroFinanceAmount();
		faRecoveryBaseAmt.setPrimeAmount(bgRecoveryBaseAmt);
		
		FinanceAmount faRecoveryAmt  = faRecoveryBaseAmt.convert(summaryHeaderVO.getXolCurrency(),summaryHeaderVO.getXolCurrencyRate()) ;
		faRecoveryAmt.setIsBaseOverwritten(true);
		FinanceAmount faRecoveryCurr = FinanceAmount.getZeroFinanceAmount();
		
		// A zero total or a missing layer list returns the details unchanged.
		if (bgRecoveryBaseAmt.compareTo(BigDecimal.ZERO) != 0 && (null != riXolList)) {
			Iterator it = riXolList.iterator();
			
			while (it.hasNext()) 
			{	
				xolInfoTO = (XOLInfoRequestTO) it.next();
				// The index counts layers in "hdrList" order and is the position replaced in the
				// detail list, so both lists must be in the same order.
				index = index + 1;

				Iterator ite = summaryList.iterator();
				while (ite.hasNext()) {
					summaryDetailVO = (XOLSummaryDetailVO) ite.next();
											
					if(summaryDetailVO.getCessionNo().equals(xolInfoTO.getRICo())){
						// This key is written into the caller's map and is left holding the last
						// cession matched.
						summaryDtlMap.put("cessionNo", xolInfoTO.getRICo());
						// A stored detail is preferred; the in-memory one is used only when the
						// DAO finds none.
						xolSummaryDetailVO = selectXOLSummaryDetailVO(summaryDtlMap, ctx);
						
						if(null == xolSummaryDetailVO){
							xolSummaryDetailVO=summaryDetailVO;
						}
														

						faRecoveryCurr = FinanceAmount.getZeroFinanceAmount();
						faRecoveryCurr.setPrimeAmount(xolInfoTO.getRIshareAmtBase());
						xolSummaryDetailVO.getCurrentPaymentAmt().setPrimeCurrency( summaryHeaderVO.getXolCurrency() ) ;
						xolSummaryDetailVO.getCurrentPaymentAmt().setExchangeRate ( summaryHeaderVO.getXolCurrencyRate() ) ; 
						
						// "PY" and "RV" add the layer share to current payment; "RC" and "RO" add
						// it to recovery; "NC" changes neither.
						if ("PY".equals(movtType) || "RV".equals(movtType)) {
							xolSummaryDetailVO.getCurrentPaymentAmt().add(faRecoveryCurr);
						} else if ("RC".equals(movtType) || "RO".equals(movtType) || "RC".equals(movtType)) {                  					
							xolSummaryDetailVO.getRecoveryAmount().add(faRecoveryCurr);
						}
						
						// For "NC" the reserve percent is against the converted movement total.
						if ("NC".equals(movtType) ) {  
							xolSummaryDetailVO.setXolReservePerc(XOLFinanceUtils.computeSharePercent(xolSummaryDetailVO.getRecoveryAmount().getBaseAmount().abs(), faRecoveryAmt.getBaseAmount().abs()));
						} else if  ("RC".equals(movtType) || "RO".equals(movtType)){
							// For "RC" and "RO" the reserve percent is against the negated header
							// recovery plus the movement total.
							xolSummaryDetailVO.setXolReservePerc(XOLFinanceUtils.computeSharePercent(xolSummaryDetailVO.getRecoveryAmount().getBaseAmount().abs(), summaryHeaderVO.getRecoveryAmount().getBaseAmount().negate().add(faRecoveryAmt.getBaseAmount()).abs()));
						}
						
						//update to existing datastructure
						summaryList.remove(index);
						// The matched entry at the layer's index is replaced with the updated
						// detail.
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
		
		// Balances rounding so the non-zero layer shares add up to the absolute input total: the
		// lowest non-zero layer becomes the total minus the absolute sum of the others, with the
		// sign of the first layer.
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
					
		// Each layer's sign is recorded so the sum is built from absolute values.
		BigDecimal signCorrrection = new BigDecimal("1");
					
		faAdjTotal.setPrimeAmount(inputTotalBase);		
		faAdjTotal = faAdjTotal.convert(claimCurrCode,claimCurrRate);
		// The target total is the absolute value of the input converted at the claim currency and
		// rate.
		faAdjTotal = faAdjTotal.absolute();
		faAdjTotal.setIsBaseOverwritten(true);
		FinanceAmount faRiShareAmt = FinanceAmount.getZeroFinanceAmount();   
		faRiShareAmt.setPrimeCurrency(claimCurrCode);
		faRiShareAmt.setExchangeRate(claimCurrRate);
		faRiShareAmt.setIsBaseOverwritten(true);

		// Walking from the bottom, the first non-zero layer met is the one adjusted.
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

				// The adjusted layer is not counted in the sum of the others.
				if(tXolInfoTO==null){
					tXolInfoTO = xolInfoTO;
				}else{
					faTotal.add(faRiShareAmt.multiply(signCorrrection));
				}      

				// The adjustment is applied only when the top entry is non-zero, because only then
				// does i reach 0 inside this branch.
				if(i==0){

					// With input 1000 and layers -300, -500, -199.99, the sum is 800 and the
					// bottom layer becomes (1000 − 800) × -1 = -200.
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
		
		// Balances the detail list so amounts add up to the given total: recovery for "RC", "RO"
		// or "NC", and current payment for "PY" or "RV", placing the difference on the lowest
		// non-zero row.
		log.debug("adjustmentXOLSummary->");
		XOLSummaryDetailVO xolDetailVO = null;

		FinanceAmount faTotal     = FinanceAmount.getZeroFinanceAmount(); 
		XOLSummaryDetailVO tXOLSummaryDetailVO = null;
		
		for ( int i = ((inputList.size())-1);i >=0; i-- ){

			xolDetailVO = (XOLSummaryDetailVO) inputList.get( i );

			faTotal.setPrimeCurrency(xolDetailVO.getXolCurrency());
			faTotal.setExchangeRate(xolDetailVO.getXolCurrencyRate());
			faTotal.setIsBaseOverwritten(true);
			
			// Recovery rows with zero prime are not counted, and the adjustment happens only when
			// the top row is non-zero.
			if(xolDetailVO.getRecoveryAmount().getPrimeAmount().compareTo(BigDecimal.ZERO)!=0  && ("RC".equals(movtType) || "RO".equals(movtType)|| "NC".equals(movtType))  ){
				
			if(tXOLSummaryDetailVO==null){
					tXOLSummaryDetailVO = xolDetailVO;
				}else{
					// Rows after the first one found add to the running total.
					faTotal.add(xolDetailVO.getRecoveryAmount());
				}      

				if(i==0){
					// For example, a total of -1000 with other rows summing to -800 leaves -200 on
					// the target row.
					faAdjTotal.subtract(faTotal);
					tXOLSummaryDetailVO.setRecoveryAmount(faAdjTotal);
					
				}
			} else if( (xolDetailVO.getCurrentPaymentAmt().getPrimeAmount().compareTo(BigDecimal.ZERO)!=0 || i==0 && tXOLSummaryDetailVO!=null) && ("PY".equals(movtType) || "RV".equals(movtType)) ){
				// For payments, row 0 is also processed when a target exists, even if its payment
				// is zero.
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

		// Pure delegate; the header value object acts as the filter.
		return XOLDaoFactory.getXOLProcessingDAO().selectCATXOLHeaderList(selectCATXOLHeaderVO, ctx);
	}
	
	

	public List selectCATXOLDetailVOList(CATXOLDetailVO catXOLDetailVO,APXCTXT ctx) {
		return XOLDaoFactory.getXOLProcessingDAO().selectCATXOLDetailVOList(catXOLDetailVO,ctx);
	}

	public List selectCATXOLPartVOList(CATXOLPartVO catXOLPartVO,APXCTXT ctx) {
		
		return XOLDaoFactory.getXOLProcessingDAO().selectCATXOLPartVOList(catXOLPartVO,ctx);

	}

	public void insertCATXOLHeaderVO(CATXOLHeaderVO catXOLHeaderVO,APXCTXT ctx) {
		log.debug("insertCATXOLHeaderVO()  --> ");
		XOLDaoFactory.getXOLProcessingDAO().insertCATXOLHeaderVO(catXOLHeaderVO, ctx);	
		log.debug("<-- insertCATXOLHeaderVO()  ");
	}

	public void insertCATXOLDetailVO(CATXOLDetailVO catXOLDetailVO,APXCTXT ctx) {
		log.debug("insertCATXOLDetailVO()  --> ");
		XOLDaoFactory.getXOLProcessingDAO().insertCATXOLDetailVO(catXOLDetailVO,ctx);
		log.debug("<-- insertCATXOLDetailVO()  ");
	}

	public void insertCATXOLPartVO(CATXOLPartVO catXOLPartVO,APXCTXT ctx) {
		XOLDaoFactory.getXOLProcessingDAO().insertCATXOLPartVO(catXOLPartVO,ctx);
	}

	public String startCATXOLExtraction(BatchHeaderVO batchHeaderVO,APXCTXT ctx) {
		log.debug("startCATXOLExtraction()  --> ");
		String batchId = null;

		try {
			// The batch id comes from the number generator series, and the header is stamped as a
			// CAT-XOL batch for stage 1 before being queued.
			NumberGeneratorProxy prosy = new NumberGeneratorProxy();
			batchId = prosy.getApplicationNumber("FICB", "FICB");
			batchHeaderVO.setBatchId(batchId);
			batchHeaderVO.setBatchType("CATXOL");
			batchHeaderVO.setComponentId("XOL");
			batchHeaderVO.setProduct("FG");
			batchHeaderVO.setApxCtxt(ctx);
			batchHeaderVO.setUserId(ctx.getWebOprId());
			batchHeaderVO.setStage(1);
			batchHeaderVO.setNewBatch(true);

			// The header is queued for asynchronous processing; the returned id lets the caller
			// track it.
			BatchProcessHelper.sendBatchQueue(batchHeaderVO);
		} catch (NumGenException e) {
			log.error("startCATXOLExtraction", "", e);
			// Number generation failure becomes an FASystemException; other failures propagate as
			// they are.
			throw new FASystemException(
					"Error Occured While generating Batch Number for Application Id : FICB and Series : FICB");
		}

		log.debug("<-- startCATXOLExtraction()");
		return batchId;
	}

	public List retrieveCATXOLBatchDetail(BatchFilterVO filter,APXCTXT ctx) {
		return XOLDaoFactory.getXOLProcessingDAO().retrieveCATXOLBatchDetailList(filter, ctx);
	}

	public List retrieveCATXOLPatternList(CATXOLHeaderVO headerVO,APXCTXT ctx) {
		// Same DAO query as selectCATXOLHeaderList, given a different name for pattern lookup.
		return XOLDaoFactory.getXOLProcessingDAO().selectCATXOLHeaderList(headerVO, ctx);
	}

	public List retrieveCATXOLTreatyDetail(CATXOLHeaderVO headerVO,APXCTXT ctx) {

		List treatyList = null;
		Collection partList = null;
		// Loads treaty rows for a batch and attaches to each its participant rows, computing net
		// recovery for both as recovery minus reinstatement premium.
		treatyList = XOLDaoFactory.getXOLProcessingDAO().retrieveCATXOLTreatyDetailList(headerVO, ctx);
		
		CATXOLDetailVO catDtlVO = null;
		CATXOLPartVO catPartVO = null;
		CATXOLPartVO partVO = null;

		for (Iterator ite = treatyList.iterator(); ite.hasNext();) {
			catDtlVO = (CATXOLDetailVO) ite.next();
			// Participants are filtered by the treaty's batch, cession and pattern and by the
			// header's transaction status.
			catPartVO = new CATXOLPartVO();
			catPartVO.setBatchId(catDtlVO.getBatchId());
			catPartVO.setOwCessionNo(catDtlVO.getOwCessionNo());
			catPartVO.setTransactionStatus(headerVO.getTransactionStatus());
			catPartVO.setPatternCode(catDtlVO.getPatternCode());
			partList = XOLDaoFactory.getXOLProcessingDAO().retrieveCATXOLTreatyPartDetailList(catPartVO, ctx);
            // Net recovery is worked out on a clone of the recovery amount rather than on the
            // recovery amount itself.
            catDtlVO.setNetRecoveryAmount(catDtlVO.getRecoveryAmount().clone().subtract(catDtlVO.getReinstPremiumAmount()));
			for (Iterator part = partList.iterator(); part.hasNext();) {
				partVO = (CATXOLPartVO) part.next();
				partVO.setNetRecoveryAmount(partVO.getRecoveryAmount().clone().subtract(partVO.getReinstPremiumAmount()));
			}
			catDtlVO.setCatXOLPartVOList(partList);
		}
		return treatyList;
	}

	public void confirmCATXOLAccumulation(String batchId, APXCTXT ctx) {
		log.debug("confirmCATXOLAccumulation()  --> ");
		// Copies work ('W') rows to confirmed ('M') rows in the order header, detail, participant
		// (which also creates the debit/credit notes), and deletes the work rows only after all
		// three succeed.
		insertCATXOLHeader(batchId, ctx);
		insertCATXOLDetail(batchId, ctx);
		insertCATXOLParticipant(batchId, ctx);
		abandonAccumulation(batchId, ctx);
		log.debug(" <-- confirmCATXOLAccumulation() ");
	}

	public void abandonAccumulation(String batchId, APXCTXT ctx) {
		log.debug("abandonAccumulation()  --> ");
		// Deletes the batch's work rows, both at the end of confirmation and when an accumulation
		// is abandoned.
		XOLDaoFactory.getXOLProcessingDAO().deleteCATXOLWorkDetail(batchId, ctx);
		log.debug(" <-- abandonAccumulation() ");
	}

	private void insertCATXOLParticipant(String batchId, APXCTXT ctx) {
		log.debug("insertCATXOLParticipant()  --> ");
		CATXOLPartVO partInputVO = new CATXOLPartVO();
		partInputVO.setTransactionStatus("W");
		partInputVO.setBatchId(batchId);
		// Each work participant is re-inserted with status "M".
		List partList = XOLDaoFactory.getXOLProcessingDAO().selectCATXOLPartVOList(partInputVO, ctx);

		CATXOLPartVO partResVO = null;

		for (Iterator part = partList.iterator(); part.hasNext();) {
			partResVO = (CATXOLPartVO) part.next();
			partResVO.setTransactionStatus("M");
			XOLDaoFactory.getXOLProcessingDAO().insertCATXOLPartVO(partResVO, ctx);

		}
		// partResVO is the last participant, or null when there are none; the notes method uses it
		// only to set an initial treaty number.
		createDrCrNotes(partList, partResVO, ctx);
		log.debug(" <-- insertCATXOLParticipant() ");
	}

	private void createDrCrNotes(List partList, CATXOLPartVO partInputVO,APXCTXT ctx) {
		log.debug(" createDrCrNotes() --> ");
		DrCrVO drCrVO = null;
		OWTreatyFilterTO owTreatyFilterTO = new OWTreatyFilterTO();
		// The treaty number set here is replaced for each participant inside the loop.
		if (partInputVO != null) {
			owTreatyFilterTO.setTreatyNo(partInputVO.getOwCessionNo());
		}
		// Treaty details are looked up with transaction status '1'.
		owTreatyFilterTO.setTranStatus('1');
		CATXOLPartVO partVO = null;
		OWTreatyServiceTO treatyService = null;
		
		try {
			for (Iterator ite = partList.iterator(); ite.hasNext();) {
				partVO = (CATXOLPartVO) ite.next();
				owTreatyFilterTO.setTreatyNo(partVO.getOwCessionNo());
				treatyService = (OWTreatyServiceTO) RIDAOFactory.getFICRIServiceDAO().getOWTreatyDetails(owTreatyFilterTO, ctx);
				// The "$IRETN" participant and participants whose treaty is not found get no note.
				if ((!"$IRETN".equals(partVO.getPartCode())) && (treatyService != null)) {
					FinanceAmount financeAmount = new FinanceAmount();
                    String currency="";
                    BigDecimal currencyRate=BigDecimal.ZERO;
                  
                    
					List covgList = new ArrayList();
					drCrVO = new DrCrVO();
					drCrVO.setAccountCode(partVO.getPartCode());
					drCrVO.setSource("CRIX");
					// Reference and slip number are built from batch, cession and participant
					// codes, so they differ per participant.
					drCrVO.setReference(partVO.getBatchId() + partVO.getOwCessionNo() + partVO.getPartCode());
					drCrVO.setParticulars(partVO.getOwCessionNo());
					drCrVO.setBranchCode(treatyService.getBranchCode());
					drCrVO.setUwYear("" + treatyService.getUnderwritingYear());
					drCrVO.setTerritoryCode(treatyService.getBranchCode());
					drCrVO.setDomicileCode(treatyService.getBranchCode());
					drCrVO.setGlCategoryCode("O");
					drCrVO.setPolicyNo(partVO.getOwCessionNo());
					drCrVO.setIssueDate(new Date());
					drCrVO.setProductCode(treatyService.getClassCode());
					drCrVO.setEndorsementNo("0");
					drCrVO.setModuleId("RI");
					drCrVO.setDueDate(new Date());
					drCrVO.setSlipNo(partVO.getOwCessionNo() + partVO.getPartCode());
					drCrVO.setAccountDate(new Date());
					
					AccountsCoverageVO coverageVO = ((CommonRIFactory)FactoryProvider.getRIFactory()).getAccountsCoverageVO();
					FinanceAmount bookAmount =null;
					// Book the recovery net of reinstatement premium
					 bookAmount=  partVO.getRecoveryAmount().subtract(partVO.getReinstPremiumAmount());
					// A zero net amount adds no coverage, and then no note is created.
					if (bookAmount.getBaseAmount().compareTo(new BigDecimal(0)) != 0) {
						coverageVO.setAccountCode(partVO.getPartCode());
						coverageVO.setSource(drCrVO.getSource());
						coverageVO.setReference(partVO.getBatchId() + partVO.getOwCessionNo() + partVO.getPartCode());
						coverageVO.setCoverageCode("CPLOSS");
						// The coverage is built from the base amount in home currency at rate 1.
						financeAmount = FinanceUtil.createFinanceAmount(bookAmount.getBaseAmount(),
									FinanceAmount.HOME_CURRENCY, BigDecimal.ONE);
					    
						coverageVO.setCoverageCurrentBalance(financeAmount);
						covgList.add(coverageVO);
					}
					
					drCrVO.setCoverages(covgList);
					if (covgList.size() > 0) {
						// One note per participant with a non-zero net amount; any failure in the
						// loop becomes an FASystemException, and notes already created stay
						// created.
						AccountsAdapter adaptor = new AccountsAdapter("RI", ctx);
						adaptor.createDebitCreditNote(drCrVO);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException("Error creating debit/credit notes for CAT-XOL :: ", e.getMessage());
		}
		log.debug(" <-- createDrCrNotes() ");
	}

	private void insertCATXOLDetail(String batchId, APXCTXT ctx) {
		log.debug("insertCATXOLDetail()  --> ");
		CATXOLDetailVO detailInputVO = new CATXOLDetailVO();
		detailInputVO.setTransactionStatus("W");
		detailInputVO.setBatchId(batchId);
		List detailList = XOLDaoFactory.getXOLProcessingDAO().selectCATXOLDetailVOList(detailInputVO, ctx);

		CATXOLDetailVO deatilResVO = null;

		for (Iterator detail = detailList.iterator(); detail.hasNext();) {
			deatilResVO = (CATXOLDetailVO) detail.next();
			// Each work detail row is re-inserted as "M"; the work rows are removed later by
			// abandonAccumulation.
			deatilResVO.setTransactionStatus("M");
			XOLDaoFactory.getXOLProcessingDAO().insertCATXOLDetailVO(deatilResVO, ctx);
		}
		log.debug(" <-- insertCATXOLDetail() ");
	}

	private void insertCATXOLHeader(String batchId, APXCTXT ctx) {
		log.debug("insertCATXOLHeader()  --> ");
		CATXOLHeaderVO headerInputVO = new CATXOLHeaderVO();
		headerInputVO.setTransactionStatus("W");
		headerInputVO.setBatchId(batchId);
		List headerList = XOLDaoFactory.getXOLProcessingDAO().selectCATXOLHeaderList(headerInputVO, ctx);

		CATXOLHeaderVO headerResVO = null;
		for (Iterator header = headerList.iterator(); header.hasNext();) {
			headerResVO = (CATXOLHeaderVO) header.next();
			// Each work header row is re-inserted as "M".
			headerResVO.setTransactionStatus("M");
			XOLDaoFactory.getXOLProcessingDAO().insertCATXOLHeaderVO(headerResVO, ctx);
		}
		log.debug(" <-- insertCATXOLHeader() ");
	}

	public void catXOLRecovery(ArrayList detailList, String batchId,APXCTXT ctx){
		log.debug("catXOLRecovery()  --> ");
		BatchDetailVO batchDetailVO = null;
		// Each batch detail row becomes one header and its layer and participant rows, all stamped
		// with the given batch id.
		for (Iterator ite = detailList.iterator(); ite.hasNext();) {
			batchDetailVO = (BatchDetailVO) ite.next();
			batchDetailVO.setBatchId(batchId);
			CATXOLHeaderVO catHeaderVO = populateCATXOLHeaderVO(batchDetailVO);
			insertCATXOLHeaderVO(catHeaderVO, ctx);
			
			
			//get the Pattern panel treaty
               ProxyHelper helper= new ProxyHelper();
			// Treaties come from the pattern panel for this header, in the order the allocation
			// uses.
			AllocationCessionTOList treatyList =helper.getPatternPanelTreatyList(catHeaderVO,ctx);
			
			//Create CAT-XOL participants and calculate share amount
			insertCATXOLTreatyAndParticipantDetails(ctx, batchDetailVO,
					catHeaderVO, treatyList);
		}
		log.debug("<-- catXOLRecovery() ");
		
	}

	private void insertCATXOLTreatyAndParticipantDetails(APXCTXT ctx,
			BatchDetailVO batchDetailVO, CATXOLHeaderVO catHeaderVO,
			AllocationCessionTOList treatyList) {
		log.debug(
				"insertCATXOLTreatyAndParticipantDetails()  --> ");
		CATXOLDetailVO catDetailVO = null;
		CATXOLPartVO partVO = null;
		BigDecimal recvAmt = BigDecimal.ZERO;
		BigDecimal minAmt = BigDecimal.ZERO;
		AllocationCessionTO cessionTO = null;
		// Fills treaties in order until the header recovery is used up: 1500000 over two 1000000
		// limits gives 1000000 and 500000, and a third treaty gets no row.
		for (Iterator itTreaty = treatyList.iterator(); itTreaty.hasNext();) {
			cessionTO = (AllocationCessionTO) itTreaty.next();
			if (catHeaderVO.getRecoveryAmount().getBaseAmount().compareTo(
					recvAmt) > 0) {
				catDetailVO = new CATXOLDetailVO();
				catDetailVO.setBatchId(batchDetailVO.getBatchId());
				catDetailVO.setPatternCode(batchDetailVO.getKey19());
				// A treaty with no cession number is recorded as the "$IRETN" retention with type
				// "R".
				if (FICStringUtils.isNullOrEmpty(cessionTO.getCessionNumber())) {

					catDetailVO.setOwCessionNo("$IRETN");
					catDetailVO.setOwCessionType("R");

				}
				if (FICStringUtils.isNotEmpty(cessionTO.getCessionNumber())) {

					catDetailVO.setOwCessionNo(cessionTO.getCessionNumber());
					catDetailVO.setOwCessionType(cessionTO.getCessionType());

				}
				catDetailVO.setBookingType("N");
				// The layer takes the smaller of its maximum ceded limit and what is left of the
				// header recovery.
				minAmt = cessionTO.getMaxCededLimit().min(
						catHeaderVO.getRecoveryAmount().getBaseAmount().subtract(recvAmt));
				// Base and prime are both set to the same figure, with no currency conversion
				// here.
				catDetailVO.getRecoveryAmount().setBaseAmount(minAmt);
				catDetailVO.getRecoveryAmount().setPrimeAmount(minAmt);
				recvAmt = minAmt.add(recvAmt);

				catDetailVO.setTransactionStatus("W");
				insertCATXOLDetailVO(catDetailVO, ctx);

				// Calculate the particpant share amount
				OWTreatyService objOWTreatyService = null;
				Collection objTreatyPartList = null;
				// The retention gets a single participant holding 100 percent; other treaties take
				// their participants from the treaty service.
				if (catDetailVO.getOwCessionNo().equals("$IRETN")) {
					OWParticipantServiceTO oWParticipantServiceTO = new OWParticipantServiceTO();
					oWParticipantServiceTO.setParticipantCode("$IRETN");
					oWParticipantServiceTO.setSharePercent(new BigDecimal(100));
					objTreatyPartList = new ArrayList();
					((ArrayList) objTreatyPartList).add(oWParticipantServiceTO);
				} else {
					objOWTreatyService = XOLProxy.getFICRIService().getOWTreatyDetails(
							catDetailVO.getOwCessionNo(), ctx);
					objTreatyPartList = objOWTreatyService.getParticipantList();
				}
				OWParticipantServiceTO oWParticipantServiceTO = null;

				for (Iterator itPart = objTreatyPartList.iterator(); itPart.hasNext();) {
					oWParticipantServiceTO = (OWParticipantServiceTO) itPart.next();
					partVO = new CATXOLPartVO();
					partVO.setBatchId(batchDetailVO.getBatchId());
					partVO.setPatternCode(batchDetailVO.getKey19());
					partVO.setOwCessionNo(catDetailVO.getOwCessionNo());
					partVO.setOwCessionType(catDetailVO.getOwCessionType());

					partVO.setBookingType("N");
					partVO.setPartCode(oWParticipantServiceTO.getParticipantCode());
					partVO.setPartShare(oWParticipantServiceTO.getSharePercent());
					// Participant amounts are the layer amount times share divided by
					// UtilsConstants.HUNDRED with no scale, so BigDecimal keeps the exact quotient
					// or throws ArithmeticException if it does not terminate.
					partVO.getRecoveryAmount().setBaseAmount(
							catDetailVO.getRecoveryAmount().getBaseAmount().multiply(
									partVO.getPartShare()).divide(UtilsConstants.HUNDRED));
					partVO.getRecoveryAmount().setPrimeAmount(
							catDetailVO.getRecoveryAmount().getPrimeAmount().multiply(
									partVO.getPartShare()).divide(UtilsConstants.HUNDRED));

					partVO.setTransactionStatus("W");
					insertCATXOLPartVO(partVO, ctx);									
					
				}
			}
		}
		
		log.debug("<-- insertCATXOLTreatyAndParticipantDetails() ");
	}

	private CATXOLHeaderVO populateCATXOLHeaderVO(BatchDetailVO detailVO){
		log.debug("populateCATXOLHeaderVO()  --> ");
		
		CATXOLHeaderVO headerVO = new CATXOLHeaderVO();
		// Batch keys 7 to 14 map to params 1 to 8, key 19 to the pattern code, key 5 to recovery,
		// key 4 to settlement, key 6 to event, and keys 21 and 22 to the dates.
		headerVO.setParam1(detailVO.getKey7());
		headerVO.setParam2(detailVO.getKey8());
		headerVO.setParam3(detailVO.getKey9());
		headerVO.setParam4(detailVO.getKey10());
		headerVO.setParam5(detailVO.getKey11());
		headerVO.setParam6(detailVO.getKey12());
		headerVO.setParam7(detailVO.getKey13());
		headerVO.setParam8(detailVO.getKey14());
		headerVO.setBatchId(detailVO.getBatchId());
		headerVO.setPatternCode(detailVO.getKey19());
		// The numeric keys are parsed with new BigDecimal(String), so a null key throws
		// NullPointerException and non-numeric text throws NumberFormatException.
		headerVO.getRecoveryAmount().setBaseAmount(new BigDecimal(detailVO.getKey5()));
		headerVO.getRecoveryAmount().setPrimeAmount(new BigDecimal(detailVO.getKey5()));
		headerVO.getSettlementAmount().setBaseAmount(new BigDecimal(detailVO.getKey4()));
		headerVO.getSettlementAmount().setPrimeAmount(new BigDecimal(detailVO.getKey4()));
		headerVO.setEventCode(detailVO.getKey6());
		headerVO.setFromDate(detailVO.getKey21());
		headerVO.setToDate(detailVO.getKey22());
		// The header starts as a work row with status "W" until confirmation copies it.
		headerVO.setTransactionStatus("W");
		
		log.debug("<-- populateCATXOLHeaderVO() ");
		
		return headerVO;
		
	}
}
