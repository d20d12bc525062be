/*
 * Turns the agent rows of an XOL reinstatement into debit/credit notes and posts them through the
 * accounts adapter. booktoAccounts builds the note list with createDrCrNoteList and then hands it
 * to AccountsAdapter in one call. For each qualifying agent row, createDrCrNoteList fills a DrCrVO
 * with shared header fields through setDrCrVO. It then attaches coverage lines through one of the
 * create*CreditDebitAmount methods, chosen by which amount on the agent row is non-zero. Notes are
 * kept in a map keyed by their reference, so the first note built for a reference wins and any
 * later note with the same reference is dropped.
 */
package com.renriza.nic.xol.utils;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FABusinessException;
import com.firstapex.fic.acnt.adapter.exception.AccountPostingException;
import com.firstapex.fic.acnt.adapter.proxy.AccountsAdapter;
import com.firstapex.fic.acnt.dto.vo.AccountsCoverageVO;
import com.firstapex.fic.acnt.dto.vo.DrCrVO;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.ri.util.FinanceUtil;
import com.firstapex.fic.utils.UtilsConstants;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.xol.service.vo.XOLReinstateAgentTO;
import com.renriza.nic.xol.service.vo.XOLReinstateDetailTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class XOLAccountsHelper {

	protected FICLogger log = FICLogger.getLogger(XOLAccountsHelper.class);
	/**
	 * Resolved in the constructors, from the context's product name when an APXCTXT is given,
	 * otherwise from the provider's default.
	 */
	protected CommonXOLFactory factory = null;

	public XOLAccountsHelper() {
		factory = (CommonXOLFactory) FactoryProvider.getXOLFactory();
	}

	/**
	 * apxCtxt must be non-null, because its product name is read straight away to pick the
	 * product-specific factory.
	 */
	public XOLAccountsHelper(APXCTXT apxCtxt) {
		factory = (CommonXOLFactory) FactoryProvider.getXOLFactory(apxCtxt.getProductName());
	}

	/**
	 * Only FABusinessException is wrapped into AccountPostingException here; runtime exceptions
	 * from building the notes (such as the one rethrown by createReinstateCreditDebitAmount) pass
	 * straight through.
	 */
	public void booktoAccounts(XOLReinstateResultTO xolReinstateResultTO, XOLReinstateHeaderTO xolReinstateHeaderTO,
			APXCTXT apxCtxt) throws AccountPostingException {
		try {
			log.debug("-> booktoAccounts() :: ");
			List drCrVOList = new ArrayList();

			{
				// Notes for non-'F' records are tagged with source "CRIO"; createDrCrNoteList
				// overrides this with "CRIX" for 'F' records.
				drCrVOList = createDrCrNoteList(drCrVOList, xolReinstateResultTO, xolReinstateHeaderTO, "CRIO", apxCtxt);
			}
			// The adapter is built even when there is nothing to post, but it is only called when
			// at least one note was produced.
			AccountsAdapter adapter = new AccountsAdapter("CL", apxCtxt);

			if (drCrVOList != null && drCrVOList.size() > 0) {
				// All notes go to the adapter in a single call rather than one note at a time.
				adapter.createDebitCreditNoteForList(drCrVOList);
			}

			log.debug("<- booktoAccounts()");
		} catch (FABusinessException e) {
			e.printStackTrace();
			log.debug("-> Exception");
			throw new AccountPostingException("Posting to Accounts failed", e);
		}
	}

	/**
	 * Appends the built notes to drCrVOList and returns that same list. Only detail rows with cash
	 * call flag 'Y' are read. A record type other than 'F' can yield up to four notes per agent
	 * (claim paid, recovery, reinstatement premium, subrogation), and an 'F' record yields at most
	 * one net-recovery note.
	 */
	protected List createDrCrNoteList(List drCrVOList, XOLReinstateResultTO xolReinstateResultTO, XOLReinstateHeaderTO xolReinstateHeaderTO,
			String source, APXCTXT apxCtxt) {
		log.debug("--> createDrCrNoteList() ::");
		// Keyed by DrCrVO reference; this both removes duplicates and decides which notes survive.
		HashMap bookItemMap = new HashMap();
		// Query parameters for the two DAO lookups; reused across agents and overwritten with the
		// current claim and cession before each lookup.
		HashMap map = new HashMap();
		XOLReinstateAgentTO reinstateAgentTO = null;
		// Counter shared across every detail and agent row. It rises only when a note is built and
		// is folded into the reference by setDrCrVO, so notes within one call get different index
		// parts.
		int index = 0;
		FinanceAmount reinstateAmount = new FinanceAmount();
		List cliamCodeList = new ArrayList();

		Iterator itrReinstateDetailTO = xolReinstateHeaderTO.getReinstateDetailList().iterator();
		while (itrReinstateDetailTO.hasNext()) {
			XOLReinstateDetailTO reinstateDetailTO = (XOLReinstateDetailTO) itrReinstateDetailTO.next();

			// Detail rows whose cash call flag is anything but 'Y' are skipped, so none of their
			// agents produce notes.
			if (reinstateDetailTO.getCashCallFlag() == 'Y') {
				for (int i = 0; i < reinstateDetailTO.getReinstateAgentList().size(); i++) {
					reinstateAgentTO = (XOLReinstateAgentTO) reinstateDetailTO.getReinstateAgentList().get(i);

					// Read per agent; it is checked later only in the reinstatement-premium
					// branch.
					reinstateAmount = reinstateAgentTO.getReinstatePremAmount();
					map.put("claimNo", xolReinstateResultTO.getClaimNo());
					map.put("cessionNo", reinstateDetailTO.getCessionNo());

					// Any record type other than 'F' takes the four-way branch; 'F' records take
					// only the net-recovery branch below.
					if (reinstateDetailTO.getRecordType() != 'F') {
						// Compares base amounts with compareTo, so a zero with any scale (0 or
						// 0.00) counts as zero and skips the note.
						if (reinstateAgentTO.getClaimPaidAmount().getBaseAmount().compareTo(BigDecimal.ZERO) != 0) {

							// Header and claim-code summaries are fetched again for every note,
							// each time with the same claim and cession in the map.
							XOLSummaryHeaderVO xolSummaryHeaderVO = XOLDaoFactory.getXOLProcessingDAO()
									.selectXOLSummaryHeaderVO(map, apxCtxt);
							cliamCodeList = XOLDaoFactory.getXOLProcessingDAO().selectXOLClaimCodeSummeryList(map, apxCtxt);
							DrCrVO drCrVO = new DrCrVO();
							drCrVO.setEntryOperator(apxCtxt.getWebOprId());
							drCrVO.setSource(source);
							drCrVO.setModuleId("CL");
							drCrVO.setEndorsementType("PY");
							drCrVO.setEndorsementSubType("");
							drCrVO.setAccountCode(reinstateAgentTO.getMainAgentCode());
							// Fills in the reference and header fields; index++ hands this note
							// the current counter value and moves the counter on for the next
							// note.
							drCrVO = setDrCrVO(xolReinstateResultTO, reinstateAgentTO, xolSummaryHeaderVO, drCrVO,
									xolReinstateHeaderTO.getReinstSeqNo(), index++, false);
							drCrVO = createClaimPaidCreditDebitAmount(reinstateAgentTO, cliamCodeList, xolSummaryHeaderVO, drCrVO);
							String mapKey = drCrVO.getReference();
							// A note is kept only if its reference is new and at least one
							// coverage line was produced. A note whose claim-code summaries all
							// have zero recovery paid amounts gets an empty coverage list and is
							// discarded.
							if (!bookItemMap.containsKey(mapKey) && drCrVO.getCoverages().size() != 0) {
								bookItemMap.put(mapKey, drCrVO);
							}
						}

						// 2) recovery Amount
						if (reinstateAgentTO.getNetRecoveryAmount().getBaseAmount().compareTo(BigDecimal.ZERO) != 0) {

							// Recovery note: endorsement type "RV", with coverages split from the
							// agent's net recovery amount.
							XOLSummaryHeaderVO xolSummaryHeaderVO = XOLDaoFactory.getXOLProcessingDAO()
									.selectXOLSummaryHeaderVO(map, apxCtxt);
							cliamCodeList = XOLDaoFactory.getXOLProcessingDAO().selectXOLClaimCodeSummeryList(map, apxCtxt);
							DrCrVO drCrVO = new DrCrVO();
							drCrVO.setEntryOperator(apxCtxt.getWebOprId());
							drCrVO.setSource(source);
							drCrVO.setModuleId("CL");
							drCrVO.setEndorsementType("RV");
							drCrVO.setEndorsementSubType("");
							drCrVO.setAccountCode(reinstateAgentTO.getMainAgentCode());
							drCrVO = setDrCrVO(xolReinstateResultTO, reinstateAgentTO, xolSummaryHeaderVO, drCrVO,
									xolReinstateHeaderTO.getReinstSeqNo(), index++, false);
							drCrVO = createRecoveryCreditDebitAmount(reinstateAgentTO, cliamCodeList, xolSummaryHeaderVO, drCrVO);
							String mapKey = drCrVO.getReference();
							if (!bookItemMap.containsKey(mapKey) && drCrVO.getCoverages().size() != 0) {
								bookItemMap.put(mapKey, drCrVO);
							}
						}

						// 3)reinstate amount
						if (reinstateAmount.getBaseAmount().compareTo(BigDecimal.ZERO) != 0) {

							XOLSummaryHeaderVO xolSummaryHeaderVO = XOLDaoFactory.getXOLProcessingDAO()
									.selectXOLSummaryHeaderVO(map, apxCtxt);
							cliamCodeList = XOLDaoFactory.getXOLProcessingDAO().selectXOLClaimCodeSummeryList(map, apxCtxt);
							// Reinstatement premium note: type "PY", subtype "XL"; if building its
							// coverages fails, the RuntimeException is not caught here.
							DrCrVO drCrVO = new DrCrVO();
							drCrVO.setEntryOperator(apxCtxt.getWebOprId());
							drCrVO.setSource(source);
							drCrVO.setModuleId("CL");
							drCrVO.setEndorsementType("PY");
							drCrVO.setEndorsementSubType("XL");
							drCrVO.setAccountCode(reinstateAgentTO.getMainAgentCode());
							drCrVO = setDrCrVO(xolReinstateResultTO, reinstateAgentTO, xolSummaryHeaderVO, drCrVO,
									xolReinstateHeaderTO.getReinstSeqNo(), index++, false);
							drCrVO = createReinstateCreditDebitAmount(reinstateAgentTO, cliamCodeList, xolSummaryHeaderVO, drCrVO);
							String mapKey = drCrVO.getReference();
							if (!bookItemMap.containsKey(mapKey) && drCrVO.getCoverages().size() != 0) {
								bookItemMap.put(mapKey, drCrVO);
							}

						}
						// 4) subrogate amount
						if (reinstateAgentTO.getSubrogateAmount().getBaseAmount().compareTo(BigDecimal.ZERO) != 0) {

							XOLSummaryHeaderVO xolSummaryHeaderVO = XOLDaoFactory.getXOLProcessingDAO()
									.selectXOLSummaryHeaderVO(map, apxCtxt);
							cliamCodeList = XOLDaoFactory.getXOLProcessingDAO().selectXOLClaimCodeSummeryList(map, apxCtxt);
							// Subrogation note: type "PY", subtype "SLCR", with coverages split
							// from the agent's subrogate amount.
							DrCrVO drCrVO = new DrCrVO();
							drCrVO.setEntryOperator(apxCtxt.getWebOprId());
							drCrVO.setSource(source);
							drCrVO.setModuleId("CL");
							drCrVO.setEndorsementType("PY");
							drCrVO.setEndorsementSubType("SLCR");
							drCrVO.setAccountCode(reinstateAgentTO.getMainAgentCode());
							drCrVO = setDrCrVO(xolReinstateResultTO, reinstateAgentTO, xolSummaryHeaderVO, drCrVO,
									xolReinstateHeaderTO.getReinstSeqNo(), index++, false);
							drCrVO = createSubrogateCreditDebitAmount(reinstateAgentTO, cliamCodeList, xolSummaryHeaderVO, drCrVO);
							String mapKey = drCrVO.getReference();
							if (!bookItemMap.containsKey(mapKey) && drCrVO.getCoverages().size() != 0) {
								bookItemMap.put(mapKey, drCrVO);
							}
						}
					}

					else {
						// For 'F' records only the net recovery amount is booked, as a single
						// coverage line, with source fixed at "CRIX" whatever was passed in.
						if (reinstateAgentTO.getNetRecoveryAmount().getBaseAmount().compareTo(BigDecimal.ZERO) != 0) {

							XOLSummaryHeaderVO xolSummaryHeaderVO = XOLDaoFactory.getXOLProcessingDAO().selectXOLSummaryHeaderVO(map,
									apxCtxt);
							cliamCodeList = XOLDaoFactory.getXOLProcessingDAO().selectXOLClaimCodeSummeryList(map, apxCtxt);
							DrCrVO drCrVO = new DrCrVO();
							drCrVO.setEntryOperator(apxCtxt.getWebOprId());
							drCrVO.setSource("CRIX");
							drCrVO.setModuleId("CL");
							drCrVO.setEndorsementType("RV");
							drCrVO.setEndorsementSubType("");
							drCrVO.setAccountCode(reinstateAgentTO.getMainAgentCode());
							// isXL true makes the reference just claim number plus cession number.
							// As a result, a second agent on the same claim and cession makes the
							// same key, and its note is dropped by the containsKey check below.
							drCrVO = setDrCrVO(xolReinstateResultTO, reinstateAgentTO, xolSummaryHeaderVO, drCrVO,
									xolReinstateHeaderTO.getReinstSeqNo(), index++, true);
							drCrVO = createNetRecoveryCreditDebitAmount(reinstateAgentTO, cliamCodeList, xolSummaryHeaderVO, drCrVO);
							String mapKey = drCrVO.getReference();
							if (!bookItemMap.containsKey(mapKey) && drCrVO.getCoverages().size() != 0) {
								bookItemMap.put(mapKey, drCrVO);
							}
						}
					}
				}
			}
		}
		// HashMap values come back in no set order, so the note order in the list does not follow
		// the order in which notes were built.
		drCrVOList.addAll(bookItemMap.values());
		log.debug("<-- createDrCrNoteList() ::");
		return drCrVOList;

	}

	/**
	 * Mutates and returns the same drCrVO. The caller must already have set the account code,
	 * source, module and endorsement types.
	 */
	protected DrCrVO setDrCrVO(XOLReinstateResultTO xolReinstateResultTO, XOLReinstateAgentTO reinstateAgentTO,
			XOLSummaryHeaderVO xolSummaryHeaderVO, DrCrVO drCrVO, int seqNo, int agentIndex, boolean isXL) {
		// String concatenation with no separators. For example, claim "C1", last movement 5, seqNo
		// 2 and agentIndex 3 give "C1523".
		String referenceNo = xolReinstateResultTO.getClaimNo() + xolSummaryHeaderVO.getLastMovmtNo() + seqNo + agentIndex;
		if (isXL)
			referenceNo = xolReinstateResultTO.getClaimNo() + reinstateAgentTO.getCessionNo();
		drCrVO.setReference(referenceNo);
		drCrVO.setParticulars(reinstateAgentTO.getCessionNo());
		// Product code and underwriting year come from the result's filler parameters 1 and 2.
		drCrVO.setProductCode(xolReinstateResultTO.getFillerParam1());
		drCrVO.setBranchCode(xolReinstateResultTO.getBranchCd());
		drCrVO.setPolicyNo(xolReinstateResultTO.getPolicyNo());
		drCrVO.setEndorsementNo(xolReinstateResultTO.getEndtNo());
		drCrVO.setClaimNo(xolReinstateResultTO.getClaimNo());
		drCrVO.setUwYear(xolReinstateResultTO.getFillerParam2());
		drCrVO.setGlCategoryCode("O");
		
		return drCrVO;
	}

	/**
	 * Spreads the agent's reinstatement premium over claim codes, weighted by each code's share of
	 * the total recovery paid base amount. Unlike its sibling methods, it rethrows any failure as
	 * a RuntimeException.
	 */
	protected DrCrVO createReinstateCreditDebitAmount(XOLReinstateAgentTO reinstateAgentTO, List cliamCodeList,
			XOLSummaryHeaderVO xolSummaryHeaderVO, DrCrVO drCrVO) {
		FinanceAmount currBalance;
		try {

			List coveragesList = new ArrayList();
			BigDecimal covgShare = UtilsConstants.EMPTY_ZERO;
			BigDecimal covgTotal = UtilsConstants.EMPTY_ZERO;

			log.debug("--> createDebitAmount() :: ");

			// First pass: sums only non-null summaries with non-zero recovery paid base amounts,
			// the same filter used in the second pass, so the weights add up to about 1.
			for (int i = 0; i < cliamCodeList.size(); i++) {
				XOLSummaryClaimCodeVO summaryClaimCodeVO = (XOLSummaryClaimCodeVO) cliamCodeList.get(i);

				if (summaryClaimCodeVO != null
						&& summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount().compareTo(BigDecimal.ZERO) != 0)
					covgTotal = covgTotal.add(summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount());
			}
			for (int i = 0; i < cliamCodeList.size(); i++) {
				XOLSummaryClaimCodeVO summaryClaimCodeVO = (XOLSummaryClaimCodeVO) cliamCodeList.get(i);

				if (summaryClaimCodeVO != null
						&& summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount().compareTo(BigDecimal.ZERO) != 0) {
					// Scale 7 with rounding mode 6 (ROUND_HALF_EVEN). For example, amounts 300 and
					// 100 give a total of 400 and shares of 0.7500000 and 0.2500000. If the
					// non-zero amounts cancel to a zero total, divide throws ArithmeticException.
					covgShare = summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount().divide(covgTotal,
							7, 6);
					currBalance = new FinanceAmount();
					AccountsCoverageVO coverageVO = new AccountsCoverageVO();
					coverageVO.setAccountCode(drCrVO.getAccountCode());
					coverageVO.setSource(drCrVO.getSource());
					coverageVO.setReference(drCrVO.getReference());
					coverageVO.setCoverageCode(summaryClaimCodeVO.getClaimCode());
					// The weight comes from base amounts but is applied to the prime amount: a
					// prime premium of 1000 with the shares above gives 750 and 250. The amount
					// then carries the XOL currency and rate from the summary header.
					currBalance = FinanceUtil.createFinanceAmount(
							reinstateAgentTO.getReinstatePremAmount().getPrimeAmount().multiply(covgShare),
							xolSummaryHeaderVO.getXolCurrency(), xolSummaryHeaderVO.getXolCurrencyRate());
					coverageVO.setCoverageCurrentBalance(currBalance);
					log.debug("Curr Balance in Original :: " + currBalance.getPrimeAmount() + " Curr Balance in Base :: "
							+ currBalance.getBaseAmount());
					coverageVO.setCoverageCurrentBalance(currBalance);
					coveragesList.add(coverageVO);
				}
			}
			// Always replaces any earlier coverages on the note; when no claim code qualifies,
			// this sets an empty list, which makes the caller drop the note.
			drCrVO.setCoverages(coveragesList);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		log.debug("<-- createDebitAmount() :: ");
		return drCrVO;
	}

	/**
	 * Same split as the reinstatement method, still weighted by recovery paid amounts, but applied
	 * to the agent's net recovery prime amount.
	 */
	protected DrCrVO createRecoveryCreditDebitAmount(XOLReinstateAgentTO reinstateAgentTO, List cliamCodeList,
			XOLSummaryHeaderVO xolSummaryHeaderVO, DrCrVO drCrVO) {
		FinanceAmount currBalance;
		try {

			List coveragesList = new ArrayList();
			BigDecimal covgShare = UtilsConstants.EMPTY_ZERO;
			BigDecimal covgTotal = UtilsConstants.EMPTY_ZERO;

			log.debug("--> createDebitAmount() :: ");

			for (int i = 0; i < cliamCodeList.size(); i++) {
				XOLSummaryClaimCodeVO summaryClaimCodeVO = (XOLSummaryClaimCodeVO) cliamCodeList.get(i);

				if (summaryClaimCodeVO != null
						&& summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount().compareTo(BigDecimal.ZERO) != 0)
					covgTotal = covgTotal.add(summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount());
			}
			for (int i = 0; i < cliamCodeList.size(); i++) {
				XOLSummaryClaimCodeVO summaryClaimCodeVO = (XOLSummaryClaimCodeVO) cliamCodeList.get(i);

				if (summaryClaimCodeVO != null
						&& summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount().compareTo(BigDecimal.ZERO) != 0) {
					covgShare = summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount().divide(covgTotal,
							7, 6);
					currBalance = new FinanceAmount();
					AccountsCoverageVO coverageVO = new AccountsCoverageVO();
					coverageVO.setAccountCode(drCrVO.getAccountCode());
					coverageVO.setSource(drCrVO.getSource());
					coverageVO.setReference(drCrVO.getReference());
					coverageVO.setCoverageCode(summaryClaimCodeVO.getClaimCode());
					currBalance = FinanceUtil.createFinanceAmount(
							reinstateAgentTO.getNetRecoveryAmount().getPrimeAmount().multiply(covgShare),
							xolSummaryHeaderVO.getXolCurrency(), xolSummaryHeaderVO.getXolCurrencyRate());
					coverageVO.setCoverageCurrentBalance(currBalance);
					log.debug("Curr Balance in Original :: " + currBalance.getPrimeAmount() + " Curr Balance in Base :: "
							+ currBalance.getBaseAmount());
					coverageVO.setCoverageCurrentBalance(currBalance);
					coveragesList.add(coverageVO);
				}
			}
			drCrVO.setCoverages(coveragesList);
		} catch (Exception e) {
			e.printStackTrace();

		}
		log.debug("<-- createDebitAmount() :: ");
		return drCrVO;
	}

	/**
	 * Splits the agent's claim paid prime amount over claim codes using the same
	 * recovery-paid-amount weights; failures are printed and swallowed.
	 */
	protected DrCrVO createClaimPaidCreditDebitAmount(XOLReinstateAgentTO reinstateAgentTO, List cliamCodeList,
			XOLSummaryHeaderVO xolSummaryHeaderVO, DrCrVO drCrVO) {
		FinanceAmount currBalance;
		try {

			List coveragesList = new ArrayList();
			BigDecimal covgShare = UtilsConstants.EMPTY_ZERO;
			BigDecimal covgTotal = UtilsConstants.EMPTY_ZERO;

			log.debug("--> createDebitAmount() :: ");

			for (int i = 0; i < cliamCodeList.size(); i++) {
				XOLSummaryClaimCodeVO summaryClaimCodeVO = (XOLSummaryClaimCodeVO) cliamCodeList.get(i);

				if (summaryClaimCodeVO != null
						&& summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount().compareTo(BigDecimal.ZERO) != 0)
					covgTotal = covgTotal.add(summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount());
			}
			for (int i = 0; i < cliamCodeList.size(); i++) {
				XOLSummaryClaimCodeVO summaryClaimCodeVO = (XOLSummaryClaimCodeVO) cliamCodeList.get(i);

				if (summaryClaimCodeVO != null
						&& summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount().compareTo(BigDecimal.ZERO) != 0) {
					// Same weighting as above: each code's recovery paid base amount divided by
					// the total, to 7 places with half-even rounding.
					covgShare = summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount().divide(covgTotal,
							7, 6);
					currBalance = new FinanceAmount();
					AccountsCoverageVO coverageVO = new AccountsCoverageVO();
					coverageVO.setAccountCode(drCrVO.getAccountCode());
					coverageVO.setSource(drCrVO.getSource());
					coverageVO.setReference(drCrVO.getReference());
					coverageVO.setCoverageCode(summaryClaimCodeVO.getClaimCode());
					currBalance = FinanceUtil.createFinanceAmount(
							reinstateAgentTO.getClaimPaidAmount().getPrimeAmount().multiply(covgShare),
							xolSummaryHeaderVO.getXolCurrency(), xolSummaryHeaderVO.getXolCurrencyRate());
					coverageVO.setCoverageCurrentBalance(currBalance);
					log.debug("Curr Balance in Original :: " + currBalance.getPrimeAmount() + " Curr Balance in Base :: "
							+ currBalance.getBaseAmount());
					coverageVO.setCoverageCurrentBalance(currBalance);
					coveragesList.add(coverageVO);
				}
			}
			drCrVO.setCoverages(coveragesList);
		} catch (Exception e) {
			e.printStackTrace();

		}
		log.debug("<-- createDebitAmount() :: ");
		return drCrVO;
	}

	/**
	 * Splits the agent's subrogate prime amount over claim codes using the same
	 * recovery-paid-amount weights; failures are printed and swallowed.
	 */
	protected DrCrVO createSubrogateCreditDebitAmount(XOLReinstateAgentTO reinstateAgentTO, List cliamCodeList,
			XOLSummaryHeaderVO xolSummaryHeaderVO, DrCrVO drCrVO) {
		FinanceAmount currBalance;
		try {

			List coveragesList = new ArrayList();
			BigDecimal covgShare = UtilsConstants.EMPTY_ZERO;
			BigDecimal covgTotal = UtilsConstants.EMPTY_ZERO;

			log.debug("--> createDebitAmount() :: ");

			for (int i = 0; i < cliamCodeList.size(); i++) {
				XOLSummaryClaimCodeVO summaryClaimCodeVO = (XOLSummaryClaimCodeVO) cliamCodeList.get(i);

				if (summaryClaimCodeVO != null
						&& summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount().compareTo(BigDecimal.ZERO) != 0)
					covgTotal = covgTotal.add(summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount());
			}
			for (int i = 0; i < cliamCodeList.size(); i++) {
				XOLSummaryClaimCodeVO summaryClaimCodeVO = (XOLSummaryClaimCodeVO) cliamCodeList.get(i);

				if (summaryClaimCodeVO != null
						&& summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount().compareTo(BigDecimal.ZERO) != 0) {
					covgShare = summaryClaimCodeVO.getRecoveryPaidAmount().getBaseAmount().divide(covgTotal,
							7, 6);
					currBalance = new FinanceAmount();
					AccountsCoverageVO coverageVO = new AccountsCoverageVO();
					coverageVO.setAccountCode(drCrVO.getAccountCode());
					coverageVO.setSource(drCrVO.getSource());
					coverageVO.setReference(drCrVO.getReference());
					coverageVO.setCoverageCode(summaryClaimCodeVO.getClaimCode());
					// Built the same way as the other splits, so the line amounts add up to the
					// subrogate amount only within the rounding of the 7-place shares.
					currBalance = FinanceUtil.createFinanceAmount(
							reinstateAgentTO.getSubrogateAmount().getPrimeAmount().multiply(covgShare),
							xolSummaryHeaderVO.getXolCurrency(), xolSummaryHeaderVO.getXolCurrencyRate());
					coverageVO.setCoverageCurrentBalance(currBalance);
					log.debug("Curr Balance in Original :: " + currBalance.getPrimeAmount() + " Curr Balance in Base :: "
							+ currBalance.getBaseAmount());
					coverageVO.setCoverageCurrentBalance(currBalance);
					coveragesList.add(coverageVO);
				}
			}
			drCrVO.setCoverages(coveragesList);
		} catch (Exception e) {
			e.printStackTrace();

		}
		log.debug("<-- createDebitAmount() :: ");
		return drCrVO;
	}

	/**
	 * No split here: the agent's whole net recovery amount becomes one coverage line, so the claim
	 * code list is not read.
	 */
	protected DrCrVO createNetRecoveryCreditDebitAmount(XOLReinstateAgentTO reinstateAgentTO, List cliamCodeList,
			XOLSummaryHeaderVO xolSummaryHeaderVO, DrCrVO drCrVO) {
		FinanceAmount currBalance;
		try {

			List coveragesList = new ArrayList();
			BigDecimal covgShare = UtilsConstants.EMPTY_ZERO;
			BigDecimal covgTotal = UtilsConstants.EMPTY_ZERO;

			log.debug("--> createDebitAmount() :: ");

			covgTotal = reinstateAgentTO.getNetRecoveryAmount().getBaseAmount();

			currBalance = new FinanceAmount();
			AccountsCoverageVO coverageVO = new AccountsCoverageVO();
			coverageVO.setAccountCode(drCrVO.getAccountCode());
			coverageVO.setSource(drCrVO.getSource());
			coverageVO.setReference(drCrVO.getReference());
			// A fixed coverage code stands in for the per-claim-code codes used by the split
			// methods.
			coverageVO.setCoverageCode("NPFREC");
			// Uses the prime amount with the header's XOL currency and rate, as the split methods
			// do.
			currBalance = FinanceUtil.createFinanceAmount(reinstateAgentTO.getNetRecoveryAmount().getPrimeAmount(),
					xolSummaryHeaderVO.getXolCurrency(), xolSummaryHeaderVO.getXolCurrencyRate());
			coverageVO.setCoverageCurrentBalance(currBalance);
			log.debug("Curr Balance in Original :: " + currBalance.getPrimeAmount() + " Curr Balance in Base :: "
					+ currBalance.getBaseAmount());
			coverageVO.setCoverageCurrentBalance(currBalance);
			coveragesList.add(coverageVO);
			// Always exactly one coverage line, so this note passes the caller's non-empty check
			// unless an earlier step throws.
			drCrVO.setCoverages(coveragesList);
		} catch (Exception e) {
			e.printStackTrace();

		}
		log.debug("<-- createDebitAmount() :: ");
		return drCrVO;
	}

}
