/*
 * Splits a claim's XOL recovery amount across its reinsurance cessions, keeps the stored summary
 * header, detail and claim-code rows in step, and runs the reinstatement work flow for XL
 * cessions. Callers pass HashMaps whose "hdrList" holds XOLInfoRequestTO rows. The process methods
 * (registration, payment, revision) write RIshareAmtBase and RIshareAmt onto those rows, and the
 * insert and update summary methods read the same fields back, so a process call comes before the
 * matching write. Persistence goes through the DAO from XOLDaoFactory, and outside lookups go
 * through the ProxyHelper field. For reinstatement, calculateReinstatementClaims and
 * saveReinstatementDetails write header rows, retrieveReinstatementDetails reads the 'W' header
 * and builds agent rows through the reinstateAgentList field, and confirmReinstatement re-inserts
 * that header with status 'M', updates treaty reinstatement counts and books to accounts.
 */
package com.renriza.nic.xol.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.aic.common.exception.PartyException;
import com.firstapex.fic.claims.services.IntegrationProxy;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.ri.services.AllocationCessionTO;
import com.firstapex.fic.ri.services.OWClaimStructTO;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.UtilsConstants;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.renriza.nic.xol.helper.XOLFinanceUtils;
import com.renriza.nic.xol.proxy.ProxyHelper;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class XOLProcessingBO {
	
	/**
	 * Obtained once per instance from CommonXOLFactory and used for the net XOL treaty lists,
	 * treaty reinstatement counts, ceded maximum limits, treaty participants and main agent
	 * descriptions that the methods below need.
	 */
	ProxyHelper proxyHelper = CommonXOLFactory.getProxyHelper();
	
	/**
	 * Scratch list shared by retrieveReinstatementDetails and calculateMainAgentList. The first
	 * replaces it with a new list for each detail row and then stores it on that row; the second
	 * appends one agent row per call. It starts null, so calculateMainAgentList only works after
	 * retrieveReinstatementDetails has set it.
	 */
	List reinstateAgentList = null;
	
	/**
	 * Product-specific factory for summary VOs, reinstatement part and agent TOs and the accounts
	 * helper. Either constructor sets it, and the insert, update and reinstatement methods read
	 * it.
	 */
	protected CommonXOLFactory factory;

	/**
	 * Uses the default XOL factory from FactoryProvider, with no product selection.
	 */
	public XOLProcessingBO() {
        factory = (CommonXOLFactory)FactoryProvider.getXOLFactory();
    }

    /**
     * Chooses the factory by the product name in the context. A null context fails with a
     * NullPointerException before the factory is set.
     */
    public XOLProcessingBO(APXCTXT apxctxt) {
        factory = (CommonXOLFactory)FactoryProvider.getXOLFactory(apxctxt.getProductName());  
    }
	
	/**
	 * Returns a new list of the claim RI records, ordered by the recovery priority codes for their
	 * product. The product comes from the first record only, so an empty list fails with
	 * IndexOutOfBoundsException. For each priority code in turn, every record is scanned and added
	 * when its record type equals the code; a "T" record is also tested against its record type
	 * joined with its share type. Records whose type matches no code are left out. A record can
	 * appear more than once when codes repeat or when both tests match it.
	 */
	public List reArrangePanelListForRecovery(APXCTXT ctx, List tempClaimsRIList){
		
		// Only productCd goes into the filter map for the priority lookup.
		HashMap map = new HashMap();
		OWClaimStructTO objOWClaimStructTO =  (OWClaimStructTO) tempClaimsRIList.get(0);
        map.put("productCd", objOWClaimStructTO.getProductCd());	
        List priorityList = retrievePrioritiesForRecovery(ctx, map);
        List reOrderedList = new ArrayList();
        OWClaimStructTO owClaimStructTO = null;
        String code = null;
        Iterator ite = priorityList.iterator();
       	// The outer loop over priorities fixes the output order. E.g. priorities [P1, P2] with
       	// records typed P2, P1, P2 give P1, P2, P2, and input order is kept within a code.
       	while (ite.hasNext()) {
			code = (String)ite.next();
			Iterator it = tempClaimsRIList.iterator();
			while (it.hasNext()) {
				owClaimStructTO = (OWClaimStructTO)it.next();
				if(code.equals(owClaimStructTO.getStrRecordType()))
					reOrderedList.add(owClaimStructTO);
				// A "T" record also matches a composite code: with share type X it is added under
				// code "TX". A plain "T" code matches it through the test above.
				if("T".equals(owClaimStructTO.getStrRecordType()))
					if(code.equals(owClaimStructTO.getStrRecordType()+owClaimStructTO.getShareType()))
					reOrderedList.add(owClaimStructTO);
			}
		}	        
		return reOrderedList;
	}

	
	/**
	 * Splits the total recovery over the header rows in list order. Each row gets its negative
	 * base share in RIshareAmtBase and its display share in RIshareAmt. Non-XL rows take their
	 * percentage of the total, capped at their sum insured. XL rows then take what is left, layer
	 * by layer, each capped at its sum insured. In the returned list, a "$IRETN" row is replaced
	 * by the net XOL cessions its retention is spread over. The header rows themselves are changed
	 * in place.
	 */
	public List processXOLRecoveryForRegistration(APXCTXT ctx, HashMap map){
		
		List processList =  new ArrayList();
		XOLInfoRequestTO xolInfoTO = null;
		XOLInfoRequestTO xolInfoTORef=null;
		// Reads hdrList, totRecvAmt, claimCurrCd and fromDispCurrRate from the map, plus recType
		// and fromCurrRate below. A missing hdrList or totRecvAmt fails with a
		// NullPointerException.
		List hdrList = (ArrayList) map.get("hdrList");
		BigDecimal totRecvAmt = (BigDecimal) map.get("totRecvAmt");
		String currCode = (String) map.get("claimCurrCd");
		BigDecimal allocAmt =  BigDecimal.ZERO;
		BigDecimal totAlloc =  BigDecimal.ZERO;
		BigDecimal currRate =  BigDecimal.ZERO;
		BigDecimal actualTotRetention =  BigDecimal.ZERO;
		BigDecimal allocTotRetention =  BigDecimal.ZERO;
		BigDecimal differenceRetention =  BigDecimal.ZERO;
		// Set once the first XL row is reached, so the proportional total is taken off the
		// remaining amount only once.
		Boolean xolFlag = false;
		BigDecimal fromDispCurrRate = (BigDecimal) map.get("fromDispCurrRate");
	
		List netXolCessionList = new ArrayList();
		AllocationCessionTO cessionTO = null;
		XOLInfoRequestTO xolRetnInfoTO =  null;
		int seqNo = 1;
		
		boolean netFlag = false;
		
		String tempCurrCode = null;
		
		// Collects the net cession rows built for every "$IRETN" row. It is not cleared between
		// header rows, so the whole list is spliced in wherever a "$IRETN" row sits.
		List netRetnXolList = new ArrayList();
		
		/** Rate passed in for 'P' records, otherwise today's rate of the claim currency **/
		if("P".equals(map.get("recType")))
			currRate = (BigDecimal) map.get("fromCurrRate");
		else
			currRate = FinanceAmount.getExchangeRateForCurrencyAsOf(currCode, FICDateUtils.getCurrentDate());

		// Converts the total into base currency; all comparisons with BdRISiBase and the running
		// totals below use this base figure. E.g. 1,000 at rate 1.25 gives 1,250.
		totRecvAmt = totRecvAmt.multiply(currRate);

		
		Iterator it = hdrList.iterator();

		while (it.hasNext()){

			// Cleared for each row; only the branches below that allocate give it a value.
			allocAmt =  BigDecimal.ZERO;

			xolInfoTO = (XOLInfoRequestTO)it.next();
			
			tempCurrCode = xolInfoTO.getRISICurr();
			
			// Once the remaining total reaches zero or less, later rows get zero amounts in the
			// else branch below instead of a share.
			if (totRecvAmt.compareTo(BigDecimal.ZERO)>0) {
				
				// Rows whose base sum insured is zero pass through with their amounts untouched.
				if(xolInfoTO.getBdRISiBase().compareTo(BigDecimal.ZERO)!=0){
					
					if(!"XL".equals(xolInfoTO.getRI())) {
						// Proportional share = total × RIShare / 100 at scale 7, capped at the
						// base sum insured and stored negative. E.g. a total of 10,000 at 30
						// percent with a sum insured of 5,000 gives 3,000, stored as -3,000; with
						// a sum insured of 2,000 it gives -2,000.
						allocAmt = (totRecvAmt.multiply(xolInfoTO.getRIShare())).divide(UtilsConstants.HUNDRED, 7,
								BigDecimal.ROUND_HALF_EVEN);
						allocAmt = allocAmt.min(xolInfoTO.getBdRISiBase());
						xolInfoTO.setRIshareAmtBase(allocAmt.negate());
						// The display amount divides by fromDispCurrRate, not by the base rate
						// used above.
						xolInfoTO.setRIshareAmt(allocAmt.negate().divide(fromDispCurrRate,7,BigDecimal.ROUND_HALF_EVEN));
						
					// Starting retention to spread for a "$IRETN" row. It is negative, and each
					// net cession below moves it toward zero.
					actualTotRetention = xolInfoTO.getRIshareAmtBase();
					
					if("$IRETN".equals(xolInfoTO.getRICo())) {
						// The net XOL treaty list for the row's pattern code decides how the
						// retention is split. Cessions are filled in the order of that list.
						netXolCessionList = proxyHelper.getNetXOLTreatyList(xolInfoTO.getPatternCode(),ctx);
						
						Iterator iter = netXolCessionList.iterator();
						while (iter.hasNext()){
							cessionTO = (AllocationCessionTO)iter.next();
							xolRetnInfoTO = new XOLInfoRequestTO();
							xolRetnInfoTO.setRICo(cessionTO.getCessionNumber());
							xolRetnInfoTO.setRICoDesc(cessionTO.getCessionName());
							xolRetnInfoTO.setRIShare(cessionTO.getSharePercent());
							xolRetnInfoTO.setRI(cessionTO.getRecordType()+"");
							xolRetnInfoTO.setBdRISi(cessionTO.getMaxCededLimit());
							xolRetnInfoTO.setBdRISiBase(cessionTO.getMaxCededLimit());
							
							// Cessions are filled only while some retention is still unallocated.
							// Later cessions keep whatever default amounts a new XOLInfoRequestTO
							// has, but are still added to the net list.
							if (actualTotRetention.compareTo(BigDecimal.ZERO)<0){
								// A cession of record type 'R' takes its share percent of what is
								// left, capped at its maximum ceded limit. E.g. -700 left at 100
								// percent with a limit of 1,000 gives -700.
								if ('R' == cessionTO.getRecordType()){
									xolRetnInfoTO.setRICo("$IRETN");
									xolRetnInfoTO.setRICoDesc("Retention");
									
									xolRetnInfoTO.setRIshareAmtBase((actualTotRetention.multiply(xolRetnInfoTO.getRIShare())).divide(UtilsConstants.HUNDRED, 7,BigDecimal.ROUND_HALF_EVEN).negate().min(cessionTO.getMaxCededLimit()).negate());
									xolRetnInfoTO.setRIshareAmt(xolRetnInfoTO.getRIshareAmtBase().divide(currRate,7,BigDecimal.ROUND_HALF_EVEN));
									
									actualTotRetention = actualTotRetention.subtract(xolRetnInfoTO.getRIshareAmtBase());
									allocTotRetention = allocTotRetention.add(xolRetnInfoTO.getRIshareAmtBase());
									
								}else if (actualTotRetention.negate().compareTo(cessionTO.getMaxCededLimit())>0){
									xolRetnInfoTO.setRIshareAmtBase(cessionTO.getMaxCededLimit().negate());
									xolRetnInfoTO.setRIshareAmt(cessionTO.getMaxCededLimit().divide(currRate,7,BigDecimal.ROUND_HALF_EVEN).negate());
									
									actualTotRetention = actualTotRetention.subtract(xolRetnInfoTO.getRIshareAmtBase());
									allocTotRetention = allocTotRetention.add(xolRetnInfoTO.getRIshareAmtBase());
								}else{
									xolRetnInfoTO.setRIshareAmtBase(actualTotRetention.negate());
									xolRetnInfoTO.setRIshareAmt(actualTotRetention.divide(currRate, 7,BigDecimal.ROUND_HALF_EVEN).negate());
									
									actualTotRetention = actualTotRetention.subtract(xolRetnInfoTO.getRIshareAmtBase());
									allocTotRetention = allocTotRetention.add(xolRetnInfoTO.getRIshareAmtBase());
								}
							}
							
							// Difference between the row's retention and everything allocated so
							// far. allocTotRetention is declared outside the header loop, so it
							// sums over all "$IRETN" rows.
							differenceRetention = xolInfoTO.getRIshareAmtBase().subtract(allocTotRetention);
							// These flags are set on every net row, whether or not any amount was
							// allocated to it.
							xolRetnInfoTO.setTreatyFac("T");
							xolRetnInfoTO.setRISICurr(tempCurrCode);
							xolRetnInfoTO.setCoinsRI("R");
							xolRetnInfoTO.setRetentionFlag("N");
							netFlag = true;
							netRetnXolList.add(xolRetnInfoTO);
						}
						// A difference below zero means the allocation falls short of the
						// retention. The gap is then added onto every "R" row in the net list, and
						// their sum insured becomes the resulting amount as a positive figure.
						// E.g. a retention of -1,000 with -950 allocated puts a further -50 on the
						// retention row.
						if(differenceRetention.compareTo(BigDecimal.ZERO)<0){
							Iterator iter1 = netRetnXolList.iterator();
							while (iter1.hasNext()){
								xolInfoTORef = (XOLInfoRequestTO)iter1.next();
								if("R".equals(xolInfoTORef.getRI())){
									xolInfoTORef.setRIshareAmtBase(xolInfoTORef.getRIshareAmtBase().add(differenceRetention));
									xolInfoTORef.setRIshareAmt(xolInfoTORef.getRIshareAmtBase().divide(currRate, 7,BigDecimal.ROUND_HALF_EVEN));
									xolInfoTORef.setBdRISi(xolInfoTORef.getRIshareAmt().negate());
									xolInfoTORef.setBdRISiBase(xolInfoTORef.getRIshareAmtBase().negate());
								}
							}
						}
					}

					// With XOL protection 'Y', the share leaves the remaining total at once.
					// Otherwise it is held in totAlloc and subtracted only when the first XL row
					// is reached.
					if('Y' == xolInfoTO.getXolProtFlag()) {
						totRecvAmt = totRecvAmt.subtract(allocAmt);
					} else
						totAlloc = allocAmt.add(totAlloc);
				
				} else {
					
					// The first XL row that is not itself protected takes the unprotected
					// proportional shares off the total; xolFlag keeps later layers from
					// subtracting them again.
					if(!xolFlag && 'Y' != xolInfoTO.getXolProtFlag())
					    totRecvAmt = totRecvAmt.subtract(totAlloc);
					
					// Each XL layer takes the remaining total up to its base sum insured. E.g. a
					// total of 10,000 with unprotected proportional shares of 3,000 leaves 7,000;
					// a layer of 4,000 takes 4,000, and a following layer of 5,000 takes the
					// remaining 3,000.
					allocAmt = totRecvAmt.min(xolInfoTO.getBdRISiBase());
					xolInfoTO.setRIshareAmtBase(allocAmt.negate());
					xolInfoTO.setRIshareAmt(allocAmt.negate().divide(fromDispCurrRate, 7,BigDecimal.ROUND_HALF_EVEN));
					totRecvAmt = totRecvAmt.subtract(allocAmt);
					xolFlag = true;
				}
				
			  }
			} else {
				// No total is left, so the row's amounts are zeroed and no earlier value is
				// carried into the summary.
				xolInfoTO.setRIshareAmt(BigDecimal.ZERO);
				xolInfoTO.setRIshareAmtBase(BigDecimal.ZERO);
			}
			
			// Sequence numbers follow list order from 1 and become the cession sequence when
			// insertXOLRecoverySummaryAmounts writes the detail and claim-code rows.
			xolInfoTO.setSequence(seqNo);
			seqNo++;
			

				processList.add(xolInfoTO);
			}
		
		// Builds a new list in which each "$IRETN" row is swapped for the whole net list and every
		// other row keeps its place. This method gives the net rows no sequence number.
		if(netFlag){
			List netProcessList =  new ArrayList();
			Iterator ite = processList.iterator();
			while (ite.hasNext()){
				xolInfoTO = (XOLInfoRequestTO)ite.next();
				if("$IRETN".equals(xolInfoTO.getRICo())){
					Iterator it1 = netRetnXolList.iterator();
					while(it1.hasNext()){
						xolInfoTO = (XOLInfoRequestTO)it1.next();
						netProcessList.add(xolInfoTO);
					}				
				}else{
					netProcessList.add(xolInfoTO);
				}
			}
			processList = netProcessList;
		}
		return processList;
	}
	

	
	/**
	 * Thin delegates to the processing DAO; they add no checks, so null VOs or contexts reach the
	 * DAO as given.
	 */
	public void insertXOLSummaryHeaderVO(XOLSummaryHeaderVO hdrVO, APXCTXT ctx) {
			    XOLDaoFactory.getXOLProcessingDAO().insertXOLSummaryHeaderVO(hdrVO, ctx);
	}
	
	public void insertXOLSummaryDetailVO(XOLSummaryDetailVO dtlVO, APXCTXT ctx) {

			    XOLDaoFactory.getXOLProcessingDAO().insertXOLSummaryDetailVO(dtlVO, ctx);
	}
	
	public void insertXOLSummaryClaimCodeVO(XOLSummaryClaimCodeVO claimCodeVO, APXCTXT ctx) {

			    XOLDaoFactory.getXOLProcessingDAO().insertXOLSummaryClaimCodeVO(claimCodeVO, ctx);
	}
	
	/**
	 * Lookups by the keys the callers put in the map: claimNo, plus cessionNo and claimCode for
	 * the lower levels. Of the callers below, only calculateSummaryDetails checks the result for
	 * null.
	 */
	public XOLSummaryHeaderVO selectXOLSummaryHeaderVO(HashMap map, APXCTXT ctx) {
    			return  XOLDaoFactory.getXOLProcessingDAO().selectXOLSummaryHeaderVO(map, ctx);
    		}
	
	public XOLSummaryDetailVO selectXOLSummaryDetailVO(HashMap map, APXCTXT ctx) {
    		return  XOLDaoFactory.getXOLProcessingDAO().selectXOLSummaryDetailVO(map, ctx);
    }

	public XOLSummaryClaimCodeVO selectXOLSummaryClaimCodeVO(HashMap map,
			APXCTXT ctx){
		return XOLDaoFactory.getXOLProcessingDAO().selectXOLSummaryClaimCodeVO(
				map, ctx);
	}
	
	/**
	 * Returns the priority codes. reArrangePanelListForRecovery casts each element to String and
	 * iterates the list without a null check.
	 */
	public List retrievePrioritiesForRecovery(APXCTXT ctx, HashMap map) {
		List priorityList = null;
		priorityList = XOLDaoFactory.getXOLProcessingDAO().retrievePrioritiesForRecovery(ctx, map);
		return priorityList;
	}
	
	/**
	 * Finds claims eligible for reinstatement through the integration service, using the filter
	 * fields. Returns one result row for each claim that already has an XOL summary; claims
	 * without one are skipped. Any failure, including a null filter, is printed and rethrown as
	 * FASystemException carrying the cause's message.
	 */
	public List enquireReinstatementClaims(XOLFilterTO filterTO, APXCTXT ctx) throws FASystemException {
		
		try {
			
			List searchResult = new ArrayList();
			// The integration service takes a request TO, so the filter fields are copied into
			// one.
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
			List claimNumberList = null;
			claimNumberList = IntegrationProxy.getIntegrationService().getClaimForReinstatement(ctx, infoReqTO);
			if(claimNumberList!=null && claimNumberList.size()>0){
				XOLInfoRequestTO itrInfoReqTO = null;
				Iterator it = claimNumberList.iterator();
				while(it.hasNext())
				{
					itrInfoReqTO = (XOLInfoRequestTO)it.next();
					
					// The factory-made result is replaced straight away by the DAO's summary row.
					// A null from the DAO means the claim has no summary, and the claim is
					// skipped.
					XOLReinstateResultTO resultTO = CommonXOLFactory.getXOLReinstateResultTO();
					resultTO = XOLDaoFactory.getXOLProcessingDAO().getXOLSummaryDetails(itrInfoReqTO.getClaimNo(), ctx);
					if(resultTO== null)
						continue;
					
					// A positive reinstatement status count marks the row 'D'; otherwise the
					// status stays as the DAO returned it.
					int count = XOLDaoFactory.getXOLProcessingDAO().retrieveXOLReinstateStatus(itrInfoReqTO.getClaimNo(), ctx);
					
					if(count>0){
						resultTO.setReinstateStatus('D');
					}
					// Claim identity and filler fields come from the integration service row, not
					// from the summary.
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
					searchResult.add(resultTO);
				}
			}
			return searchResult;
		} catch(Exception e) {
			e.printStackTrace();
			throw new FASystemException("Error enquiring claims for reinstatemnet :: ", e.getMessage());
		}
	}
	
	/**
	 * Writes the first summary rows for a claim after registration: one header with the total
	 * recovery, then one detail row per header row and one claim-code row per claim code under it.
	 * Each row has zero paid, and outstanding equal to the recovery. Each detail amount is the
	 * RIshareAmtBase already on the header row, the value processXOLRecoveryForRegistration sets.
	 */
	public void insertXOLRecoverySummaryAmounts(APXCTXT ctx, HashMap map){
	

		XOLInfoRequestTO xolInfoTO = null;
		XOLSummaryHeaderVO headerVO = factory.getXOLSummaryHeaderVO();
		XOLSummaryDetailVO detailVO = null;
		XOLSummaryClaimCodeVO claimCodeVO = null;
		XOLInfoRequestDtlTO infoDtlTO = null;

		List clmRICmpnyHdrVoList = (ArrayList) map.get("hdrList");
		String currCode = (String)map.get("claimCurrCd");
		BigDecimal claimCurrRate = BigDecimal.ZERO;
		
		// Rate used for every row: the passed claimCurrRate for "P" records, otherwise today's
		// rate for the claim currency.
		if("P".equals(map.get("recType")))
			claimCurrRate = (BigDecimal)map.get("claimCurrRate");
		else
			claimCurrRate = FinanceAmount.getExchangeRateForCurrencyAsOf(currCode, FICDateUtils.getCurrentDate());

      	BigDecimal totRecvAmt = (BigDecimal)map.get("totRecvAmt");
		String claimNo = (String)map.get("claimNo");
		String lastMovtNo = (String)map.get("lastMovtNo");
		BigDecimal clmCurrRate = (BigDecimal)map.get("clmCurrRate");
		
		String rbgNo = null;
		String riskBlockCd = null;
		String riEndtNo = null;
		
		// Header recovery in prime = total × clmCurrRate / claimCurrRate. E.g. 1,000 at
		// clmCurrRate 1.5 is 1,500 in base, which at claimCurrRate 1.2 gives 1,250.
		FinanceAmount totRecAmtFA = FinanceAmount.getZeroFinanceAmount(currCode);
		totRecAmtFA.setExchangeRate(claimCurrRate);
		totRecAmtFA.setPrimeAmount((totRecvAmt.multiply(clmCurrRate)).divide(claimCurrRate, 7, BigDecimal.ROUND_HALF_EVEN));
		

		headerVO.setClaimNo(claimNo);
		headerVO.setXolCurrency(currCode);
		headerVO.setXolCurrencyRate(claimCurrRate);
		headerVO.setRecoveryAmount(totRecAmtFA);
		headerVO.setRecoveryPaidPercent(BigDecimal.ZERO);
		headerVO.setRecoveryPaidAmount(FinanceAmount.getZeroFinanceAmount(currCode));		
		// Outstanding is the same FinanceAmount object as the recovery amount, so both columns
		// carry equal values at insert.
		headerVO.setRecoveryOutstanding(totRecAmtFA);
        Iterator it = clmRICmpnyHdrVoList.iterator();
        // Risk block, RBG and RI endorsement numbers come from the first header row only; with an
        // empty list they are inserted as null.
        if (it.hasNext()) {
        	xolInfoTO = (XOLInfoRequestTO)it.next();
        	riskBlockCd = xolInfoTO.getRiskBlockCode();
        	rbgNo = xolInfoTO.getRbgNo();
        	riEndtNo = xolInfoTO.getRiEndtNo();
        }
        headerVO.setRbgNo(rbgNo);       
        headerVO.setRiEndtNo(riEndtNo);
        headerVO.setRiskBlockCode(riskBlockCd);
        headerVO.setLastMovmtNo(lastMovtNo); 
		// The header is inserted before any detail row.
		insertXOLSummaryHeaderVO(headerVO, ctx);

		// One recovery FinanceAmount is reused for every detail row and changed on each pass, so
		// each insert must take its values before the next iteration.
		FinanceAmount recoveryAmtFA = FinanceAmount.getZeroFinanceAmount(currCode);

		// The claim-code FinanceAmount is likewise one object reused for every claim-code row.
		FinanceAmount clmCdRecoveryAmtFA = FinanceAmount.getZeroFinanceAmount(currCode);

		Iterator it1 = clmRICmpnyHdrVoList.iterator();

		while (it1.hasNext()) {
			xolInfoTO = (XOLInfoRequestTO)it1.next();
			detailVO = factory.getXOLSummaryDetailVO();
			detailVO.setClaimNo(xolInfoTO.getClaimNo());
			detailVO.setXolCurrency(currCode);
			detailVO.setCessionNo(xolInfoTO.getRICo());			
			// The first character of TreatyFac becomes the record type; a null or empty TreatyFac
			// fails here.
			detailVO.setRecordType((xolInfoTO.getTreatyFac()).charAt(0));
			detailVO.setXolCurrencyRate(claimCurrRate);
			detailVO.setCessionType(xolInfoTO.getRI());			
			detailVO.setCessionSharePercent(xolInfoTO.getRIShare());			
			
			recoveryAmtFA.setExchangeRate(claimCurrRate);
			// Base is set directly and flagged as overwritten, and prime = base / rate. E.g. base
			// -3,000 at rate 1.2 gives prime -2,500.
			recoveryAmtFA.setIsBaseOverwritten(true);
			recoveryAmtFA.setPrimeAmount((xolInfoTO.getRIshareAmtBase()).divide(claimCurrRate,7,BigDecimal.ROUND_HALF_EVEN));
			recoveryAmtFA.setBaseAmount(xolInfoTO.getRIshareAmtBase());
			
			detailVO.setRecoveryAmount(recoveryAmtFA);			
			detailVO.setRecoveryOutstanding(recoveryAmtFA);
			detailVO.setRecoveryPaidPercent(BigDecimal.ZERO);
			detailVO.setRecoveryPaidAmount(FinanceAmount.getZeroFinanceAmount(currCode));
			
			// XOL basis follows the RI code. A blank or missing RI is stored as cession type "XL"
			// with basis 'N', "XL" itself gets 'G', and any other code gets 'F'.
			if(" ".equals(xolInfoTO.getRI()) || FICStringUtils.isNullOrEmpty(xolInfoTO.getRI())) {
				detailVO.setCessionType("XL");
				detailVO.setXolBasis('N');
			} else if("XL".equals(xolInfoTO.getRI()))
				detailVO.setXolBasis('G');
			else
				detailVO.setXolBasis('F');

			if("F".equals(detailVO.getCessionType()))
				detailVO.setCessionSharePercent(xolInfoTO.getRIShare());
			
			// Reserve percent compares this row's recovery, made positive, with the absolute base
			// total computed as totRecvAmt × clmCurrRate.
			detailVO.setXolReservePerc( XOLFinanceUtils.computeSharePercent(detailVO.getRecoveryAmount().getBaseAmount().negate(),totRecvAmt.multiply(clmCurrRate).abs()));
			detailVO.setCessionSeqNo(xolInfoTO.getSequence());
					
			insertXOLSummaryDetailVO(detailVO, ctx);

			// Claim-code rows take their prime amount from TransOrg, the claim number from the
			// code entry and cession data from the header row. A null claim-code list fails here.
			Iterator ite = xolInfoTO.getClaimsRIClaimCodeList().iterator();

			while (ite.hasNext()) {

				infoDtlTO = (XOLInfoRequestDtlTO)ite.next();

				claimCodeVO = factory.getXOLSummaryClaimCodeVO();
				claimCodeVO.setClaimNo(infoDtlTO.getClaimNo());
				claimCodeVO.setXolCurrency(currCode);
				claimCodeVO.setCessionNo(xolInfoTO.getRICo());
				claimCodeVO.setClaimCode(infoDtlTO.getRICovgCd());
				claimCodeVO.setXolCurrencyRate(claimCurrRate);
				claimCodeVO.setCessionType(xolInfoTO.getRI());
				
				clmCdRecoveryAmtFA.setExchangeRate(claimCurrRate);
				clmCdRecoveryAmtFA.setPrimeAmount((infoDtlTO.getTransOrg()));
				claimCodeVO.setRecoveryAmount(clmCdRecoveryAmtFA);
				claimCodeVO.setRecoveryPaidPercent(BigDecimal.ZERO);
				claimCodeVO.setRecoveryPaidAmount(FinanceAmount.getZeroFinanceAmount(currCode));				
				claimCodeVO.setRecoveryOutstanding(clmCdRecoveryAmtFA);	
				claimCodeVO.setCessionSeqNo(xolInfoTO.getSequence());
				
				insertXOLSummaryClaimCodeVO(claimCodeVO, ctx);
			}
		}
	
	}
	
	
	/**
	 * Works out each cession's share of a payment or recovery revision against the stored summary
	 * rows, writes it onto the header rows, and returns the rows to record. There are two paths.
	 * For a positive incoming total or an "RV" movement, fac rows take a percentage, and the rest
	 * is taken back from stored paid amounts, walking the list from the end. Otherwise every row
	 * is returned, with its share worked out from the stored recovery and paid amounts.
	 */
	public List processXOLRecoveryForPayment(APXCTXT ctx, HashMap map){
		
		List processList =  new ArrayList();
		XOLInfoRequestTO xolInfoTO = null;
		XOLSummaryDetailVO detailVO = null;
		String subMvmtType = null;
		
		List hdrList = (ArrayList) map.get("hdrList");
		List summList = (ArrayList) map.get("summList"); 

		BigDecimal totRecvAmt = (BigDecimal) map.get("totRecvAmt");
		String movtType = (String) map.get("movtType");
	   	BigDecimal currRate = (BigDecimal)map.get("claimCurrRate");
	   	BigDecimal displayRate = (BigDecimal)map.get("fromDispCurrRate");
		BigDecimal allocAmt =  BigDecimal.ZERO;
		BigDecimal totAlloc =  BigDecimal.ZERO;
		Boolean flag = false;
		int seqNo = 1;

		HashMap dtlMap = new HashMap();
		
		// The base total is negated. A positive total becomes negative and drives the first branch
		// below; zero or a negative total becomes zero or positive and drives the second. E.g. 500
		// at rate 2 becomes -1,000.
		totRecvAmt = totRecvAmt.multiply(currRate);
		totRecvAmt =  totRecvAmt.negate();

		BigDecimal percShareAmt = BigDecimal.ZERO; 
		
		// Only a "CR" sub movement is kept; any other value is treated as none.
		if(map.get("subMvmtType") != null)
			if ("CR".equals((String) map.get("subMvmtType")))
				subMvmtType = (String) map.get("subMvmtType");
		
		// The sign is forced negative here, so below totRecvAmt.negate() is the positive amount
		// still to spread.
		if("RV".equals(movtType) ||  totRecvAmt.compareTo(BigDecimal.ZERO)<0){
			
			if(totRecvAmt.compareTo(BigDecimal.ZERO)>0)
				totRecvAmt = totRecvAmt.negate();
			
			// The first row decides whether shares are computed or the list is passed through as
			// given; an empty list fails here.
			XOLInfoRequestTO xolInfoTORef = (XOLInfoRequestTO)hdrList.get(0);
			
			// A positive total on a movement other than "RV" or a "CR" "PY" falls through both
			// tests and returns an empty list.
			if("RV".equals(movtType)) {

				BigDecimal totalAmt =  BigDecimal.ZERO;
				
				// When the first row's sum insured is zero, shares are computed; otherwise the
				// incoming list itself is returned.
				if(xolInfoTORef.getBdRISi().negate().compareTo(BigDecimal.ZERO)==0) {

					Iterator it = hdrList.iterator();

					while (it.hasNext()){
						xolInfoTO = (XOLInfoRequestTO)it.next();
						if(totRecvAmt.negate().compareTo(BigDecimal.ZERO)>0){
							
							// Fac rows ("F") take RIShare percent of the remaining negative total.
							// E.g. -1,000 at 20 percent gives -200 and leaves -800.
							if("F".equals(xolInfoTO.getTreatyFac())){
								percShareAmt = (xolInfoTO.getRIShare().multiply(totRecvAmt)).divide(UtilsConstants.HUNDRED, 7,BigDecimal.ROUND_HALF_EVEN);
								xolInfoTO.setRIshareAmtBase(percShareAmt);
								xolInfoTO.setRIshareAmt(percShareAmt.divide(displayRate,7,BigDecimal.ROUND_HALF_EVEN));
								totRecvAmt = totRecvAmt.subtract(percShareAmt);
								processList.add(xolInfoTO);
							}
							else {
								totalAmt = totalAmt.add(xolInfoTO.getRIshareAmtBase());
							}
						}
						
					}
					
					// Non-fac rows are visited from last to first, so the last cession is the
					// first to give back what it was paid.
					for(int i = hdrList.size(); i>0; i--){

						xolInfoTO = (XOLInfoRequestTO)hdrList.get(i-1);

						if(!"F".equals(xolInfoTO.getTreatyFac())){
																												
							// Recovering from paid amounts needs a stored summary row for every
							// header row, which is checked by comparing the list sizes.
							if(totRecvAmt.negate().compareTo(BigDecimal.ZERO)>0 && summList.size()==hdrList.size()){									

								dtlMap.put("claimNo",xolInfoTO.getClaimNo());
								dtlMap.put("cessionNo",xolInfoTO.getRICo());
								detailVO = selectXOLSummaryDetailVO(dtlMap,ctx);

								detailVO.setRecoveryAmount(calculationForFinanceAmount(detailVO.getRecoveryAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
								detailVO.setRecoveryPaidAmount(calculationForFinanceAmount(detailVO.getRecoveryPaidAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
								detailVO.setRecoveryOutstanding(calculationForFinanceAmount(detailVO.getRecoveryOutstanding(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
								
								// Only rows with a negative paid base take part. Each gives back
								// its paid amount or the remainder, whichever is smaller in size.
								// E.g. with -800 remaining, a last row that was paid -500 gives
								// -500, and a row before it paid -600 gives the last -300.
								if(detailVO.getRecoveryPaidAmount().getBaseAmount().negate().compareTo(BigDecimal.ZERO)>0){
									if(totRecvAmt.negate().compareTo(detailVO.getRecoveryPaidAmount().getBaseAmount().negate())>0)
										percShareAmt = detailVO.getRecoveryPaidAmount().getBaseAmount();
									else percShareAmt = totRecvAmt;
										
						        	xolInfoTO.setRIshareAmtBase(percShareAmt);
						        	xolInfoTO.setRIshareAmt(percShareAmt.divide(displayRate,7,BigDecimal.ROUND_HALF_EVEN));
						        	totRecvAmt = totRecvAmt.subtract(percShareAmt);
						        	
						        	processList.add(xolInfoTO);
								}
							}else {
								
								// When nothing is left or the summaries do not match, rows that
								// already carry a non-zero base share are kept as they are.
								if(!"F".equals(xolInfoTO.getTreatyFac())){
									if (xolInfoTO.getRIshareAmtBase().compareTo(BigDecimal.ZERO)!=0){
										processList.add(xolInfoTO);
		        					}
								} 
							}
						}
					}
				}else processList = hdrList;
			}else if("CR".equals(subMvmtType) && "PY".equals(movtType)){
				
				// The same scheme for a "CR" payment, keyed on the first row's RIshareAmt instead
				// of its sum insured. It has no summary-size check and does not pass untouched
				// rows through.
				if(xolInfoTORef.getRIshareAmt().negate().compareTo(BigDecimal.ZERO)==0) {

					Iterator it = hdrList.iterator();

					while (it.hasNext()){
						xolInfoTO = (XOLInfoRequestTO)it.next();
						if(totRecvAmt.negate().compareTo(BigDecimal.ZERO)>0){

							if("F".equals(xolInfoTO.getTreatyFac())){
								percShareAmt = (xolInfoTO.getRIShare().multiply(totRecvAmt)).divide(UtilsConstants.HUNDRED, 7,BigDecimal.ROUND_HALF_EVEN);
								xolInfoTO.setRIshareAmtBase(percShareAmt);
								xolInfoTO.setRIshareAmt(percShareAmt.divide(displayRate,7,BigDecimal.ROUND_HALF_EVEN));
								totRecvAmt = totRecvAmt.subtract(percShareAmt);
								processList.add(xolInfoTO);
							}
						}
						
					}
					
					// Non-fac rows are again visited from last to first, each capped by its stored
					// paid amount.
					for(int i = hdrList.size(); i>0; i--){

						xolInfoTO = (XOLInfoRequestTO)hdrList.get(i-1);

						if(!"F".equals(xolInfoTO.getTreatyFac())){
							if(totRecvAmt.negate().compareTo(BigDecimal.ZERO)>0){									

								dtlMap.put("claimNo",xolInfoTO.getClaimNo());
								dtlMap.put("cessionNo",xolInfoTO.getRICo());
								detailVO = selectXOLSummaryDetailVO(dtlMap,ctx);
								detailVO.setRecoveryAmount(calculationForFinanceAmount(detailVO.getRecoveryAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
								detailVO.setRecoveryPaidAmount(calculationForFinanceAmount(detailVO.getRecoveryPaidAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
								detailVO.setRecoveryOutstanding(calculationForFinanceAmount(detailVO.getRecoveryOutstanding(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));

								if(detailVO.getRecoveryPaidAmount().getBaseAmount().negate().compareTo(BigDecimal.ZERO)>0){
									if(totRecvAmt.negate().compareTo(detailVO.getRecoveryPaidAmount().getBaseAmount().negate())>0)
										percShareAmt = detailVO.getRecoveryPaidAmount().getBaseAmount();
									else percShareAmt = totRecvAmt;
									
									xolInfoTO.setRIshareAmtBase(percShareAmt);
									xolInfoTO.setRIshareAmt(percShareAmt.divide(displayRate,7,BigDecimal.ROUND_HALF_EVEN));
									totRecvAmt = totRecvAmt.subtract(percShareAmt);									
									processList.add(xolInfoTO);
								}
							}							
						}						
					}					
				}else processList = hdrList;
			}
		} else {
			
	        	// Second path. Every header row is looked up in the summary by claim and cession
	        	// number and returned, numbered from 1. It carries a share, zero, or, in "CR" rows
	        	// with a non-zero sum insured, its amounts unchanged.
	        	Iterator it = hdrList.iterator();

	        	while (it.hasNext()){

		        	allocAmt =  BigDecimal.ZERO;
		        	xolInfoTO = (XOLInfoRequestTO)it.next();
		        	dtlMap.put("claimNo",xolInfoTO.getClaimNo());
					dtlMap.put("cessionNo",xolInfoTO.getRICo());
					detailVO = selectXOLSummaryDetailVO(dtlMap,ctx);

					// For "CR", shares are computed only while the base total still exceeds what
					// proportional rows have taken, and only for rows whose base sum insured is
					// zero.
					if(subMvmtType!=null && "CR".equals((String) subMvmtType)) {
						detailVO.setRecoveryAmount(calculationForFinanceAmount(detailVO.getRecoveryAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
						detailVO.setRecoveryPaidAmount(calculationForFinanceAmount(detailVO.getRecoveryPaidAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
						detailVO.setRecoveryOutstanding(calculationForFinanceAmount(detailVO.getRecoveryOutstanding(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));

						if(totRecvAmt.compareTo(totAlloc)>0){
							if (xolInfoTO.getBdRISiBase().compareTo(BigDecimal.ZERO)==0) {
								if(!"XL".equals(xolInfoTO.getRI())) {
									// A proportional row takes part only if its stored outstanding
									// base is below zero; its share is RIShare percent of the
									// total.
									if (detailVO.getRecoveryOutstanding().getBaseAmount().negate().compareTo(BigDecimal.ZERO)>0){
										percShareAmt = (xolInfoTO.getRIShare().multiply(totRecvAmt)).divide(UtilsConstants.HUNDRED, 7,BigDecimal.ROUND_HALF_EVEN);
										allocAmt = percShareAmt;
										xolInfoTO.setRIshareAmtBase(allocAmt);
										xolInfoTO.setRIshareAmt(allocAmt.divide(displayRate, 7,BigDecimal.ROUND_HALF_EVEN));
										totAlloc = allocAmt.add(totAlloc);
									}									
								}else{
									
									// The first XL row subtracts the proportional total; later
									// layers do not.
									if(!flag)
									    totRecvAmt = totRecvAmt.subtract(totAlloc);
									
									// Each XL row can take at most its stored recovery minus paid,
									// in base. E.g. a recovery of -800 with -300 paid gives -500,
									// so 500 is available. With 600 remaining, the row takes 500
									// and 100 is left; with 400 remaining, it takes 400 and the
									// total drops to zero.
									allocAmt = detailVO.getRecoveryAmount().getBaseAmount().subtract(detailVO.getRecoveryPaidAmount().getBaseAmount());
									
									if (allocAmt.negate().compareTo(totRecvAmt)>0){
										xolInfoTO.setRIshareAmtBase(totRecvAmt);
										xolInfoTO.setRIshareAmt(totRecvAmt.divide(displayRate, 7,BigDecimal.ROUND_HALF_EVEN));
										totRecvAmt = BigDecimal.ZERO;
									}else{
										xolInfoTO.setRIshareAmtBase(allocAmt.negate());
										xolInfoTO.setRIshareAmt(allocAmt.negate().divide(displayRate, 7,BigDecimal.ROUND_HALF_EVEN));
										totRecvAmt = totRecvAmt.subtract(allocAmt.negate());
										totAlloc = allocAmt.add(totAlloc);
									}
									flag = true;
								}
							}
						} else {
							xolInfoTO.setRIshareAmt(BigDecimal.ZERO);
							xolInfoTO.setRIshareAmtBase(BigDecimal.ZERO);
						}
						
					}else {

						// Non-"CR" payments compute shares only while the base total is positive;
						// otherwise the row gets zero.
						if(totRecvAmt.compareTo(BigDecimal.ZERO)>0){									

							detailVO.setRecoveryAmount(calculationForFinanceAmount(detailVO.getRecoveryAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
							detailVO.setRecoveryPaidAmount(calculationForFinanceAmount(detailVO.getRecoveryPaidAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
							detailVO.setRecoveryOutstanding(calculationForFinanceAmount(detailVO.getRecoveryOutstanding(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));

							if(!"XL".equals(xolInfoTO.getRI())) {
								// Proportional share = RIShare percent of the total minus the
								// stored paid base, capped at the stored recovery made positive.
								// E.g. a total of 1,000 at 30 percent is 300; with -100 paid this
								// becomes 400, and with a recovery of -500 the cap is 500, so the
								// share is 400.
								percShareAmt = (xolInfoTO.getRIShare().multiply(totRecvAmt)).divide(UtilsConstants.HUNDRED, 7,BigDecimal.ROUND_HALF_EVEN);
	        					allocAmt = percShareAmt.subtract(detailVO.getRecoveryPaidAmount().getBaseAmount());
	        					allocAmt = allocAmt.min(detailVO.getRecoveryAmount().getBaseAmount().negate());
					        	xolInfoTO.setRIshareAmtBase(allocAmt);
					        	xolInfoTO.setRIshareAmt(allocAmt.divide(displayRate,7,BigDecimal.ROUND_HALF_EVEN));
					        	totAlloc = allocAmt.add(totAlloc);
					        	
							}else {
								// XL rows use the same waterfall as the "CR" path above, but
								// without adding to totAlloc.
								if(!flag)
								    totRecvAmt = totRecvAmt.subtract(totAlloc);
								
								allocAmt = detailVO.getRecoveryAmount().getBaseAmount().subtract(detailVO.getRecoveryPaidAmount().getBaseAmount());
								
								if (allocAmt.negate().compareTo(totRecvAmt)>0){
									xolInfoTO.setRIshareAmtBase(totRecvAmt);
									xolInfoTO.setRIshareAmt(totRecvAmt.divide(displayRate, 7,BigDecimal.ROUND_HALF_EVEN));
									totRecvAmt = BigDecimal.ZERO;
								}else{
									xolInfoTO.setRIshareAmtBase(allocAmt.negate());
									xolInfoTO.setRIshareAmt(allocAmt.negate().divide(displayRate, 7,BigDecimal.ROUND_HALF_EVEN));
									totRecvAmt = totRecvAmt.subtract(allocAmt.negate());
								}
								flag = true;
							}
	        				
						} else {
							xolInfoTO.setRIshareAmt(BigDecimal.ZERO);
							xolInfoTO.setRIshareAmtBase(BigDecimal.ZERO);
						}	        			
					}

					xolInfoTO.setSequence(seqNo);
					seqNo++;
	        		processList.add(xolInfoTO);
	        	}	        	
	        }
		return processList;
	}
	
	
	/**
	 * Applies a payment to the stored summary. The payment is added to the header's paid amount
	 * and outstanding is recomputed. Then, for each header row, the detail row's paid amount,
	 * reserve and paid percents, outstanding and salvage amount are updated, and each claim code's
	 * TransBase is added to its paid amount. The header, detail and claim-code rows must already
	 * exist; a missing one fails with a NullPointerException.
	 */
	public void updateXOLRecoverySummaryAmounts(APXCTXT ctx, HashMap map){
		XOLSummaryHeaderVO headerVO = factory.getXOLSummaryHeaderVO();
		XOLSummaryDetailVO detailVO = null;
		XOLSummaryClaimCodeVO claimCodeVO = null;
		XOLInfoRequestTO xolInfoTO = null;
		XOLInfoRequestDtlTO infoDtlTO = null;
		
		List clmRICmpnyHdrVoList = (ArrayList) map.get("hdrList");
		String lastMovtNo = (String) map.get("lastMovtNo");
		String currCode = (String) map.get("claimCurrCd");
		String movtType = (String) map.get("movtType");
		String subMvmtType = (String) map.get("subMvmtType");
		String claimNo = (String) map.get("claimNo");
		BigDecimal currRate = (BigDecimal) map.get("claimCurrRate");
		BigDecimal totRecvAmt = (BigDecimal) map.get("totRecvAmt");
		// totRecvAmtRef keeps the amount as passed, before any rate is applied, for the paid and
		// percentage sums below.
		BigDecimal totRecvAmtRef = (BigDecimal) map.get("totRecvAmt");
		BigDecimal currRateRef = (BigDecimal)map.get("fromCurrRate");
		BigDecimal clmCurrRate = (BigDecimal) map.get("clmCurrRate");
		
		totRecvAmt = totRecvAmt.multiply(currRate);
		totRecvAmt =  totRecvAmt.negate();
					
		FinanceAmount totRecAmtFA = FinanceAmount.getZeroFinanceAmount(currCode);
		totRecAmtFA.setExchangeRate(currRate);
		
		FinanceAmount osRecvFA =FinanceAmount.getZeroFinanceAmount(currCode);

		FinanceAmount totPaidAmtFA = FinanceAmount.getZeroFinanceAmount(currCode);
		
		HashMap filterMap=new HashMap();
		filterMap.put("claimNo",claimNo);
		headerVO = selectXOLSummaryHeaderVO(filterMap, ctx);
		
		// Stored FinanceAmounts get their currency and rate back before any arithmetic on them.
		headerVO.setRecoveryAmount(calculationForFinanceAmount(headerVO.getRecoveryAmount(),headerVO.getXolCurrency(), headerVO.getXolCurrencyRate()));
		headerVO.setRecoveryPaidAmount(calculationForFinanceAmount(headerVO.getRecoveryPaidAmount(),headerVO.getXolCurrency(), headerVO.getXolCurrencyRate()));
		headerVO.setRecoveryOutstanding(calculationForFinanceAmount(headerVO.getRecoveryOutstanding(),headerVO.getXolCurrency(), headerVO.getXolCurrencyRate()));
		
		// The header's paid percent compares the payment, converted at the header's own rate, with
		// the header's recovery base.
		headerVO.setRecoveryPaidPercent(XOLFinanceUtils.computeSharePercent(totRecvAmtRef.multiply(headerVO.getXolCurrencyRate()),headerVO.getRecoveryAmount().getBaseAmount()));
		
		totPaidAmtFA.setPrimeCurrency(headerVO.getXolCurrency());
		totPaidAmtFA.setExchangeRate(headerVO.getXolCurrencyRate());
		
		// An "SR" sub movement leaves the paid amount alone. Both remaining branches add the
		// payment: prime grows by the amount and base by amount × clmCurrRate. E.g. paid prime 200
		// and base 400, with a payment of 50 at rate 2, become 250 and 500.
		if(!"SR".equals(subMvmtType)) {
			if(subMvmtType != null && "CR".equals((String) subMvmtType)){
				totPaidAmtFA.setPrimeAmount(headerVO.getRecoveryPaidAmount().getPrimeAmount().subtract(totRecvAmtRef.negate()));
				totPaidAmtFA.setIsBaseOverwritten(true);
				totPaidAmtFA.setBaseAmount(headerVO.getRecoveryPaidAmount().getBaseAmount().subtract(totRecvAmtRef.negate().multiply(clmCurrRate)));
				headerVO.setRecoveryPaidAmount(totPaidAmtFA);
			} else{
				totPaidAmtFA.setPrimeAmount(headerVO.getRecoveryPaidAmount().getPrimeAmount().add(totRecvAmtRef));
				totPaidAmtFA.setIsBaseOverwritten(true);
				totPaidAmtFA.setBaseAmount(headerVO.getRecoveryPaidAmount().getBaseAmount().add(totRecvAmtRef.multiply(clmCurrRate)));
				headerVO.setRecoveryPaidAmount(totPaidAmtFA);
			}
		}

		// Outstanding = recovery base - paid base, with prime = outstanding / currRate. E.g. a
		// recovery of 1,000 with 500 paid at rate 2 gives base 500 and prime 250.
		BigDecimal osRecv =  headerVO.getRecoveryAmount().getBaseAmount().subtract(headerVO.getRecoveryPaidAmount().getBaseAmount());
		
		headerVO.setLastMovmtNo(lastMovtNo);
		osRecvFA.setPrimeAmount(osRecv.divide(currRate,7,BigDecimal.ROUND_HALF_EVEN));
		osRecvFA.setIsBaseOverwritten(true);
		osRecvFA.setBaseAmount(osRecv);
		headerVO.setRecoveryOutstanding(osRecvFA);
		
		
		// The header is written before the detail loop.
		XOLDaoFactory.getXOLProcessingDAO().updateXOLHeaderVO(headerVO, ctx);
		
		// riShareAmtFA and osAmtFA are reused for every detail row and changed on each pass, so
		// each detail update must read them before the next iteration.
		FinanceAmount riShareAmtFA = FinanceAmount.getZeroFinanceAmount(currCode);
		riShareAmtFA.setExchangeRate(currRate);		
		
		FinanceAmount osAmtFA = FinanceAmount.getZeroFinanceAmount(currCode);
		osAmtFA.setExchangeRate(currRate);

		FinanceAmount  clmCdRecPaidFA = FinanceAmount.getZeroFinanceAmount(currCode);
		clmCdRecPaidFA.setExchangeRate(currRate);
		
		FinanceAmount  recOsFA = FinanceAmount.getZeroFinanceAmount(currCode);
		recOsFA.setExchangeRate(currRate);
		
		FinanceAmount  recFA = FinanceAmount.getZeroFinanceAmount(currCode);
		recFA.setExchangeRate(currRate);
		
		FinanceAmount  salSubFA = FinanceAmount.getZeroFinanceAmount(currCode);
		salSubFA.setExchangeRate(currRate);
		
			Iterator it = clmRICmpnyHdrVoList.iterator();
			while (it.hasNext()) {
				
				xolInfoTO = (XOLInfoRequestTO)it.next();
				filterMap.put("claimNo",xolInfoTO.getClaimNo());
				filterMap.put("cessionNo",xolInfoTO.getRICo());
				detailVO = selectXOLSummaryDetailVO(filterMap, ctx);
				
				detailVO.setClaimNo(xolInfoTO.getClaimNo());
				detailVO.setCessionNo(xolInfoTO.getRICo());
				// A cession's paid percent compares its share with the payment converted at the
				// header rate.
				detailVO.setRecoveryPaidPercent(XOLFinanceUtils.computeSharePercent(xolInfoTO.getRIshareAmtBase(),totRecvAmtRef.multiply(headerVO.getXolCurrencyRate()).abs()));
								
				detailVO.setRecoveryAmount(calculationForFinanceAmount(detailVO.getRecoveryAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
				detailVO.setRecoveryPaidAmount(calculationForFinanceAmount(detailVO.getRecoveryPaidAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
				detailVO.setRecoveryOutstanding(calculationForFinanceAmount(detailVO.getRecoveryOutstanding(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));

				// The salvage amount is rebuilt for each row, so one row's value is not carried
				// into the next.
				salSubFA = FinanceAmount.getZeroFinanceAmount(currCode);
				// Paid after the payment: both branches give the stored paid base minus this row's
				// share base. E.g. -300 paid with a share of 200 gives -500, with prime -500 /
				// currRate.
				if(!"SR".equals(movtType)) {
					
					if(subMvmtType != null && "CR".equals((String) subMvmtType)){
						riShareAmtFA.setBaseAmount((detailVO.getRecoveryPaidAmount().getBaseAmount()).subtract(xolInfoTO.getRIshareAmtBase()));
						riShareAmtFA.setIsBaseOverwritten(true);
						riShareAmtFA.setPrimeAmount((detailVO.getRecoveryPaidAmount().getBaseAmount()).subtract(xolInfoTO.getRIshareAmtBase()).divide(currRate, 7,BigDecimal.ROUND_HALF_EVEN));
					}
					else{
						riShareAmtFA.setBaseAmount((detailVO.getRecoveryPaidAmount().getBaseAmount()).add(xolInfoTO.getRIshareAmtBase().negate()));
						riShareAmtFA.setIsBaseOverwritten(true);
						riShareAmtFA.setPrimeAmount(
								(detailVO.getRecoveryPaidAmount().getBaseAmount()).add(xolInfoTO.getRIshareAmtBase().negate()).divide(currRate, 7,
										BigDecimal.ROUND_HALF_EVEN));
					}
				}
				
				// On "RV" with a negative share, the share, made positive, is added to the stored
				// salvage amount. E.g. salvage 100 and share -40 give 140.
				if("RV".equals(movtType)) {																	
					if (xolInfoTO.getRIshareAmtBase().compareTo(BigDecimal.ZERO)<0) {
						salSubFA.setIsBaseOverwritten(true);
						salSubFA.setBaseAmount((detailVO.getSalSubrogRecvAmt().getBaseAmount()).add(xolInfoTO.getRIshareAmtBase().negate()));
						salSubFA.setPrimeAmount(
								(detailVO.getSalSubrogRecvAmt().getBaseAmount()).add(xolInfoTO.getRIshareAmtBase().negate()).divide(currRate, 7,
										BigDecimal.ROUND_HALF_EVEN));
					}
				}
				// Unless the sub movement is "SR", paid, the recovery copy, both percents and
				// outstanding are replaced, with outstanding = recovery - paid in both prime and
				// base.
				if(!"SR".equals(subMvmtType)){
					detailVO.setRecoveryPaidAmount(riShareAmtFA);

					recFA.setPrimeAmount(detailVO.getRecoveryAmount().getPrimeAmount());
					recFA.setIsBaseOverwritten(true);
					recFA.setBaseAmount(detailVO.getRecoveryAmount().getBaseAmount());
					detailVO.setRecoveryAmount(recFA);
					
					detailVO.setXolReservePerc(XOLFinanceUtils.computeSharePercent(detailVO.getRecoveryAmount().getBaseAmount().negate(),totRecAmtFA.getBaseAmount().abs()));
					detailVO.setXolPaidRecoveryPerc(XOLFinanceUtils.computeSharePercent(detailVO.getRecoveryPaidAmount().getBaseAmount().negate(),totRecAmtFA.getBaseAmount().abs()));
					
					osAmtFA.setPrimeAmount(detailVO.getRecoveryAmount().getPrimeAmount().subtract(detailVO.getRecoveryPaidAmount().getPrimeAmount()));
					osAmtFA.setIsBaseOverwritten(true);
					osAmtFA.setBaseAmount(detailVO.getRecoveryAmount().getBaseAmount().subtract(detailVO.getRecoveryPaidAmount().getBaseAmount()));
					detailVO.setRecoveryOutstanding(osAmtFA);

					// For non-fac cessions, both percents are recomputed against the header's new
					// paid total (prime × clmCurrRate) and its recovery total. These replace the
					// values set just above.
					if(!"F".equals(detailVO.getCessionType())){
						detailVO.setXolPaidRecoveryPerc(XOLFinanceUtils.computeSharePercent(detailVO.getRecoveryPaidAmount().getBaseAmount().abs(),(headerVO.getRecoveryPaidAmount().getPrimeAmount().multiply(clmCurrRate).abs())));
						detailVO.setXolReservePerc(XOLFinanceUtils.computeSharePercent(detailVO.getRecoveryAmount().getBaseAmount().abs(),headerVO.getRecoveryAmount().getBaseAmount().abs()));
					}
				}
				// Salvage gets the detail's currency and rate back. It is replaced by the new
				// figure only in the "RV" case.
				detailVO.setSalSubrogRecvAmt(calculationForFinanceAmount(detailVO.getSalSubrogRecvAmt(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
				if("RV".equals(movtType) && xolInfoTO.getRIshareAmtBase().compareTo(BigDecimal.ZERO)<0)
					detailVO.setSalSubrogRecvAmt(salSubFA);
				
				XOLDaoFactory.getXOLProcessingDAO().updateXOLDetailVO(detailVO, ctx);
				
				if(!"SR".equals(subMvmtType)){
					// Claim-code amounts are rebuilt with fresh FinanceAmounts for each code, so
					// nothing is shared between codes.
					Iterator ite = xolInfoTO.getClaimsRIClaimCodeList().iterator();

					while (ite.hasNext()) {

						infoDtlTO = (XOLInfoRequestDtlTO)ite.next();

						clmCdRecPaidFA = FinanceAmount.getZeroFinanceAmount(currCode);
						clmCdRecPaidFA.setPrimeCurrency(detailVO.getXolCurrency());
						clmCdRecPaidFA.setExchangeRate(currRate);
						clmCdRecPaidFA.setIsBaseOverwritten(true);

						recOsFA = FinanceAmount.getZeroFinanceAmount(currCode);
						recOsFA.setPrimeCurrency(detailVO.getXolCurrency());
						recOsFA.setExchangeRate(currRate);

						recFA = FinanceAmount.getZeroFinanceAmount(currCode);
						recFA.setPrimeCurrency(detailVO.getXolCurrency());
						recFA.setExchangeRate(currRate);
						recFA.setIsBaseOverwritten(true);

						filterMap.put("claimNo",infoDtlTO.getClaimNo());
						filterMap.put("cessionNo",infoDtlTO.getRICo());
						filterMap.put("claimCode",infoDtlTO.getRICovgCd());
						claimCodeVO = selectXOLSummaryClaimCodeVO(filterMap, ctx);

						claimCodeVO.setRecoveryAmount(calculationForFinanceAmount(claimCodeVO.getRecoveryAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
						claimCodeVO.setRecoveryPaidAmount(calculationForFinanceAmount(claimCodeVO.getRecoveryPaidAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
						// The paid percent compares the code's TransOrg with its stored recovery
						// prime.
						claimCodeVO.setRecoveryPaidPercent(XOLFinanceUtils.computeSharePercent(infoDtlTO.getTransOrg(),claimCodeVO.getRecoveryAmount().getPrimeAmount()));
						
						recFA.setPrimeAmount(claimCodeVO.getRecoveryAmount().getPrimeAmount());
						claimCodeVO.setRecoveryAmount(recFA);
						
						// A zero TransBase leaves the stored paid amount as it was. Otherwise the
						// paid base grows by TransBase, and prime = that sum / currRate.
						if(infoDtlTO.getTransBase().compareTo(BigDecimal.ZERO)!=0){
							clmCdRecPaidFA.setBaseAmount(claimCodeVO.getRecoveryPaidAmount().getBaseAmount().add(infoDtlTO.getTransBase()));
							clmCdRecPaidFA.setPrimeAmount((claimCodeVO.getRecoveryPaidAmount().getBaseAmount().add(infoDtlTO.getTransBase())).divide(currRate, 7,BigDecimal.ROUND_HALF_EVEN));
							
							claimCodeVO.setRecoveryPaidAmount(clmCdRecPaidFA);
						}
						// Outstanding is recomputed from the recovery base and paid base in either
						// case.
						BigDecimal bdOs = claimCodeVO.getRecoveryAmount().getBaseAmount().subtract(claimCodeVO.getRecoveryPaidAmount().getBaseAmount());
						
						recOsFA.setIsBaseOverwritten(true);
						recOsFA.setBaseAmount(bdOs);
						recOsFA.setPrimeAmount(bdOs.divide(currRate, 7,BigDecimal.ROUND_HALF_EVEN));
						claimCodeVO.setRecoveryOutstanding(recOsFA);
						XOLDaoFactory.getXOLProcessingDAO().updateXOLClaimCodeVO(claimCodeVO, ctx);

					}					
				}				
			}																	
	}
	
	
	/**
	 * Reallocates a revised recovery total across the header rows, using the cession layer list in
	 * "riCompList" and the amounts already recovered per cession in the summary. Only header rows
	 * that match a cession and are still under its layer limit are returned. When the base total
	 * is not positive, the header list itself is returned unchanged.
	 */
	public List processXOLRecoveryForRevision(APXCTXT ctx, HashMap map){
		
		List processList =  new ArrayList();
		XOLInfoRequestTO xolInfoTO = null;
		AllocationCessionTO allocTO = null;
		XOLSummaryDetailVO detailVO = null;
		
		List hdrList = (ArrayList) map.get("hdrList");
		List riCompList = (ArrayList) map.get("riCompList");
		
		BigDecimal totRecvAmt = (BigDecimal) map.get("totRecvAmt");
		BigDecimal orgTotRecvAmt = (BigDecimal) map.get("totRecvAmt");
		BigDecimal fromDispCurrRate = (BigDecimal)map.get("fromDispCurrRate");
		
		BigDecimal fromCurrRate = BigDecimal.ZERO;
		BigDecimal currRate =  BigDecimal.ZERO;
		BigDecimal allocAmt =  BigDecimal.ZERO;
		BigDecimal totAlloc =  BigDecimal.ZERO;
		BigDecimal percShareAmt = BigDecimal.ZERO;
		BigDecimal layerLimit = BigDecimal.ZERO;
		
		String currCode = null;
		String fromCurrCode = null;
		String claimNo = (String) map.get("claimNo");
		
		HashMap dtlMap = new HashMap();
		HashMap filterMap = new HashMap();
		Boolean flag = false;
		
		// For "P" records the recovery amounts are built in the from currency and rate; otherwise
		// they use the claim currency at toCurrRate.
		if("P".equals((String) map.get("recType"))){
			fromCurrCode = (String)map.get("fromCurrCd");
			fromCurrRate = (BigDecimal) map.get("fromCurrRate");
		}
		currCode = (String)map.get("claimCurrCd");
		currRate = (BigDecimal)map.get("toCurrRate");	
		
		// Both running totals start from the base total; totRecvAmt drives the proportional shares
		// and orgTotRecvAmt the XL layers.
		totRecvAmt = totRecvAmt.multiply(currRate);
		orgTotRecvAmt = orgTotRecvAmt.multiply(currRate);

		filterMap.put("claimNo",claimNo);
		XOLSummaryHeaderVO headerVO = selectXOLSummaryHeaderVO(filterMap, ctx);
		// The header's recovery FinanceAmount is updated in place, so the return value is not
		// needed.
		calculationForFinanceAmount(headerVO.getRecoveryAmount(),headerVO.getXolCurrency(), headerVO.getXolCurrencyRate());
				
		if (totRecvAmt.compareTo(BigDecimal.ZERO)>0) {
			
			// The proportional base includes the header's stored recovery base. E.g. a revision of
			// 1,000 on a stored base of 500 gives 1,500.
			totRecvAmt = totRecvAmt.add(headerVO.getRecoveryAmount().getBaseAmount());
			Iterator it = hdrList.iterator();			
			while (it.hasNext()){
				xolInfoTO = (XOLInfoRequestTO)it.next();

				Iterator ite = riCompList.iterator();

				while (ite.hasNext()) {
					allocTO = (AllocationCessionTO)ite.next();

					// A layer with no cession number, or with a blank one matched to a header with
					// no RI code, is renamed "$IRETN" in riCompList itself, so later header rows
					// see the rename too. The header's base share is then summed once per net XOL
					// cession, which multiplies it by the list size: -200 with three cessions
					// becomes -600.
					if(allocTO.getCessionNumber()==null || (" ".equals(allocTO.getCessionNumber()) && FICStringUtils.isNullOrEmpty(xolInfoTO.getRI()))) {

						allocTO.setCessionNumber("$IRETN");

						BigDecimal totRet = BigDecimal.ZERO;

						List netXolCessionList = proxyHelper.getNetXOLTreatyList(xolInfoTO.getPatternCode(),ctx);

						Iterator iter = netXolCessionList.iterator();

						while (iter.hasNext()){
							iter.next();
							totRet = totRet.add(xolInfoTO.getRIshareAmtBase());
						}

						xolInfoTO.setRIshareAmtBase(totRet);
					}
					
					if(allocTO.getCessionNumber().equals(xolInfoTO.getRICo()) ) {
						
						layerLimit = allocTO.getSumInsured();		        		
						// The stored share is negated, so it can be compared with the layer limit
						// as a positive amount.
						xolInfoTO.setRIshareAmtBase(xolInfoTO.getRIshareAmtBase().negate());
						
	        			// Rows already at or beyond their layer limit are left out of the result.
	        			if(layerLimit.compareTo(xolInfoTO.getRIshareAmtBase())>0){

	        				allocAmt = BigDecimal.ZERO;
	        		    	dtlMap.put("claimNo",xolInfoTO.getClaimNo());
	        		    	dtlMap.put("cessionNo",xolInfoTO.getRICo());
	        				detailVO = selectXOLSummaryDetailVO(dtlMap,ctx);
	        				
	        				FinanceAmount rcvFA;
	        				
	        				if("P".equals((String) map.get("recType"))){
	        					rcvFA = FinanceAmount.getZeroFinanceAmount(fromCurrCode);
	        					rcvFA.setExchangeRate(fromCurrRate);
	        				}else{
	        					rcvFA = FinanceAmount.getZeroFinanceAmount(currCode);
	        					rcvFA.setExchangeRate(currRate);
	        				}
	        				
		        			// The stored recovery gets its currency and rate back, and its prime
		        			// is copied into rcvFA. Only the prime is set on rcvFA; its base
		        			// amount is read next.
		        			calculationForFinanceAmount(detailVO.getRecoveryAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate());
		        			rcvFA.setPrimeAmount(detailVO.getRecoveryAmount().getPrimeAmount());
		        			
			        		// A cession whose stored recovery already reaches its layer limit is
			        		// left out of the result.
			        		if(layerLimit.compareTo(rcvFA.getBaseAmount().negate())>0){
			        			
				        		if(!"XL".equals(xolInfoTO.getRI())) {
									// Proportional rows take RIShare percent of the total less
									// their stored recovery. The result is capped so that it plus
									// the row's current share stays within the layer limit. E.g. a
									// total of 2,000 at 25 percent is 500, and a stored recovery
									// of -300 leaves 200. With a current share of 900 and a limit
									// of 1,000, 200 + 900 exceeds the limit, so it is cut to 100.
									percShareAmt = (xolInfoTO.getRIShare().multiply(totRecvAmt)).divide(UtilsConstants.HUNDRED, 7,BigDecimal.ROUND_HALF_EVEN);
									allocAmt = percShareAmt.subtract(rcvFA.getBaseAmount().negate());
									if(allocAmt.add(xolInfoTO.getRIshareAmtBase()).compareTo(layerLimit)>0){
										allocAmt = layerLimit.subtract(xolInfoTO.getRIshareAmtBase());
									}
						        	
					        		// The share percent is replaced by the layer's percent only
					        		// after the amount has been computed with the old one.
					        		xolInfoTO.setRIShare(allocTO.getSharePercent());
						        	xolInfoTO.setRIshareAmtBase(allocAmt.negate());
						        	xolInfoTO.setRIshareAmt(allocAmt.negate().divide(fromDispCurrRate,7,BigDecimal.ROUND_HALF_EVEN));
						        	totAlloc = allocAmt.add(totAlloc);
						        	processList.add(xolInfoTO);
					        	
								}else{
									
									// The first XL row takes the proportional allocations off the
									// XL total, and flag stops later rows from doing it again. XL
									// rows are added only while that total is positive.
									if(!flag)
										orgTotRecvAmt = orgTotRecvAmt.subtract(totAlloc);
									
									if(orgTotRecvAmt.compareTo(BigDecimal.ZERO)>0){
										
										// RiEndtNo must parse as an integer. A null or non-numeric
										// value raises a NumberFormatException, which is not
										// caught here.
										if (Integer.parseInt(xolInfoTO.getRiEndtNo())>1){
											
											// For later endorsements, the room left in the layer
											// is its limit reduced by the negated stored recovery
											// base, or the whole remaining total when nothing is
											// stored yet. E.g. a limit of 1,000 with -400 stored
											// leaves 600; against 800 remaining, the row takes
											// -600 and 200 is left.
											if(detailVO.getRecoveryAmount().getBaseAmount().compareTo(BigDecimal.ZERO)!=0){
												layerLimit = layerLimit.subtract(detailVO.getRecoveryAmount().getBaseAmount().negate());
											}else{
												layerLimit = orgTotRecvAmt;
											}
											
											if (layerLimit.compareTo(orgTotRecvAmt)>0){
												xolInfoTO.setRIshareAmtBase(orgTotRecvAmt.negate());
									        	xolInfoTO.setRIshareAmt(orgTotRecvAmt.negate().divide(fromDispCurrRate, 7,BigDecimal.ROUND_HALF_EVEN));
									        	orgTotRecvAmt = orgTotRecvAmt.subtract(orgTotRecvAmt);
									        	processList.add(xolInfoTO);
									        	flag = true;
											}else{
												xolInfoTO.setRIshareAmtBase(layerLimit.negate());
								        		xolInfoTO.setRIshareAmt(layerLimit.negate().divide(fromDispCurrRate, 7,BigDecimal.ROUND_HALF_EVEN));
								        		orgTotRecvAmt = orgTotRecvAmt.subtract(layerLimit);
								        		processList.add(xolInfoTO);
								        		flag = true;
											}
											
										}else{
											
											// First endorsement: if the limit is larger than the
											// remainder, the row takes all of it; otherwise it
											// takes the limit less its current share. E.g. a limit
											// of 1,000, a share of 300 and 900 remaining give 700
											// and leave 200.
											if (layerLimit.compareTo(orgTotRecvAmt)>0){
												xolInfoTO.setRIshareAmtBase(orgTotRecvAmt.negate());
												xolInfoTO.setRIshareAmt(orgTotRecvAmt.negate().divide(fromDispCurrRate, 7,BigDecimal.ROUND_HALF_EVEN));
									        	orgTotRecvAmt = orgTotRecvAmt.subtract(orgTotRecvAmt);
									        	processList.add(xolInfoTO);
									        	flag = true;
											}else{
												BigDecimal alloc = layerLimit.subtract(xolInfoTO.getRIshareAmtBase());
												xolInfoTO.setRIshareAmtBase(alloc.negate());
								        		xolInfoTO.setRIshareAmt(alloc.negate().divide(fromDispCurrRate, 7,BigDecimal.ROUND_HALF_EVEN));
								        		orgTotRecvAmt = orgTotRecvAmt.subtract(alloc);
								        		processList.add(xolInfoTO);
								        		flag = true;
											}
										}
											
									}
	        					}
			        		}
	        			}
					}

				}	        		
	        }

		}else return hdrList;
		
		return processList;
	}
	
	/**
	 * Adds a revised recovery to the stored summary. The header's recovery becomes the old base
	 * plus the new base amount. Detail rows whose share has changed get a new recovery, with paid
	 * reset to zero. Each claim code's recovery grows by its TransBase. Rows of cession type "R"
	 * or "QS", and rows with XOL basis 'N', keep their stored detail.
	 */
	public void updateXOLRecoverySummaryAmountsForRevision(APXCTXT ctx, HashMap xolMap) {
		XOLSummaryHeaderVO headerVO = factory.getXOLSummaryHeaderVO();
		XOLSummaryDetailVO detailVO = null;
		XOLInfoRequestTO infoTO = null;
		XOLInfoRequestDtlTO xolInfoTO = null;		
		XOLSummaryClaimCodeVO claimCodeVO = null;
		XOLInfoRequestDtlTO infoDtlTO = null;
		
        List clmRICmpnyHdrVoList = (ArrayList) xolMap.get("hdrList");
        String currCode = (String) xolMap.get("claimCurrCd");
        String lastMovtNo= (String) xolMap.get("lastMovtNo");
        String claimNo = (String)xolMap.get("claimNo");
        BigDecimal clmCurrRate = (BigDecimal)xolMap.get("clmCurrRate"); 
        BigDecimal totRecvAmt = (BigDecimal) xolMap.get("totRecvAmt");
	   	BigDecimal prevPlusCurrAmt = BigDecimal.ZERO;
	   	BigDecimal currRate = BigDecimal.ZERO;
	   	
	   	// Rate for the new amounts: the passed claimCurrRate for "P" records, otherwise today's
	   	// rate. The base total itself uses clmCurrRate.
	   	if("P".equals((String) xolMap.get("recType")))
	   		currRate = (BigDecimal)xolMap.get("claimCurrRate");
	   	else
	   		currRate = FinanceAmount.getExchangeRateForCurrencyAsOf(currCode, FICDateUtils.getCurrentDate());

	   	totRecvAmt = totRecvAmt.multiply(clmCurrRate);	               

		HashMap filterMap = new HashMap();
		HashMap dtlMap = new HashMap();
		filterMap.put("claimNo",claimNo);
		headerVO = selectXOLSummaryHeaderVO(filterMap, ctx);
    	FinanceAmount  prevPlusCurrFa = FinanceAmount.getZeroFinanceAmount(currCode);
    	prevPlusCurrFa.setExchangeRate(currRate);  
		FinanceAmount osRecvFa = FinanceAmount.getZeroFinanceAmount(currCode);
		osRecvFa.setExchangeRate(currRate);
        
		headerVO.setRecoveryAmount(calculationForFinanceAmount(headerVO.getRecoveryAmount(),headerVO.getXolCurrency(), headerVO.getXolCurrencyRate()));
		headerVO.setRecoveryPaidAmount(calculationForFinanceAmount(headerVO.getRecoveryPaidAmount(),headerVO.getXolCurrency(), headerVO.getXolCurrencyRate()));
		headerVO.setRecoveryOutstanding(calculationForFinanceAmount(headerVO.getRecoveryOutstanding(),headerVO.getXolCurrency(), headerVO.getXolCurrencyRate()));
		
	   	
		// New recovery = revision base + stored recovery base, with prime = that / currRate. E.g.
		// a stored 500 and a revision of 300 give 800, which at rate 2 is a prime of 400; with 200
		// paid, the outstanding prime is 300.
		prevPlusCurrAmt= totRecvAmt.add(headerVO.getRecoveryAmount().getBaseAmount());
		prevPlusCurrFa.setPrimeAmount(prevPlusCurrAmt.divide(currRate, 7,BigDecimal.ROUND_HALF_EVEN));
		prevPlusCurrFa.setBaseAmount(prevPlusCurrAmt);
		headerVO.setRecoveryAmount(prevPlusCurrFa);
		
		BigDecimal osRecv =  headerVO.getRecoveryAmount().getBaseAmount().subtract(headerVO.getRecoveryPaidAmount().getBaseAmount());
       
		// Only the prime of the outstanding amount is set here; its base is not assigned directly.
		osRecvFa.setPrimeAmount(osRecv.divide(currRate, 7,BigDecimal.ROUND_HALF_EVEN));
		headerVO.setRecoveryOutstanding(osRecvFa);
		headerVO.setLastMovmtNo(lastMovtNo); 

		XOLDaoFactory.getXOLProcessingDAO().updateXOLHeaderVO(headerVO, ctx);
		
		FinanceAmount  recvFA  =FinanceAmount.getZeroFinanceAmount(currCode);
		recvFA.setExchangeRate(currRate);
		
		BigDecimal facResvBaseAmt = BigDecimal.ZERO;
		BigDecimal facPaidBaseAmt = BigDecimal.ZERO;
		
		Iterator it = clmRICmpnyHdrVoList.iterator();
		
		while (it.hasNext()) { 
			
			infoTO = (XOLInfoRequestTO)it.next();
			
			dtlMap.put("claimNo",infoTO.getClaimNo());
			dtlMap.put("cessionNo",infoTO.getRICo());
			detailVO = selectXOLSummaryDetailVO(dtlMap, ctx);

			recvFA  =FinanceAmount.getZeroFinanceAmount(currCode);
			recvFA.setExchangeRate(currRate);
			
			detailVO.setClaimNo(infoTO.getClaimNo());
			detailVO.setCessionNo(infoTO.getRICo());
			// The stored recovery gets its currency and rate back before it is compared with the
			// row's new share.
			detailVO.getRecoveryAmount().setPrimeCurrency(detailVO.getXolCurrency());
			detailVO.getRecoveryAmount().setExchangeRate(detailVO.getXolCurrencyRate());
			detailVO.getRecoveryAmount().setIsBaseOverwritten(true);
			
			if (infoTO.getRIshareAmtBase().compareTo(detailVO.getRecoveryAmount().getBaseAmount())!=0 && !"R".equals(detailVO.getCessionType()) && 'N' != detailVO.getXolBasis() && !"QS".equals(detailVO.getCessionType())){

				detailVO.setRecoveryAmount(calculationForFinanceAmount(detailVO.getRecoveryAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
				// New detail recovery prime = (new share base + stored base) / currRate. Recovery
				// and outstanding share the same object, and paid restarts at zero in the claim
				// currency.
				recvFA.setPrimeAmount((infoTO.getRIshareAmtBase().add(detailVO.getRecoveryAmount().getBaseAmount())).divide(currRate, 7,BigDecimal.ROUND_HALF_EVEN));

				detailVO.setRecoveryAmount(recvFA);
				detailVO.setRecoveryOutstanding(recvFA);
				detailVO.setRecoveryPaidAmount(FinanceAmount.getZeroFinanceAmount(currCode));

				detailVO.setCessionSharePercent(infoTO.getRIShare());
				detailVO.setRecoveryPaidPercent(BigDecimal.ZERO);
				// When this branch runs, currency and rate switch to the claim currency and
				// current rate, and the claim-code rows below pick up these values.
				detailVO.setXolCurrency(currCode);
				detailVO.setXolCurrencyRate(currRate);

				if(!"F".equals(detailVO.getCessionType())){
					detailVO.setXolReservePerc(XOLFinanceUtils.computeSharePercent(detailVO.getRecoveryAmount().getBaseAmount(),headerVO.getRecoveryAmount().getBaseAmount().abs()));
				}

				// Only changed rows are written; the claim-code update below runs for every row.
				XOLDaoFactory.getXOLProcessingDAO().updateXOLDetailVO(detailVO,ctx);																							
			}																			


			Iterator ite = infoTO.getClaimsRIClaimCodeList().iterator();

			while (ite.hasNext()) {
				xolInfoTO = (XOLInfoRequestDtlTO)ite.next();
				filterMap.put("claimNo",xolInfoTO.getClaimNo());
				filterMap.put("cessionNo",xolInfoTO.getRICo());
				filterMap.put("claimCode",xolInfoTO.getRICovgCd());
				claimCodeVO = selectXOLSummaryClaimCodeVO(filterMap, ctx);
				// For each code, new recovery base = stored recovery base + TransBase, kept with
				// prime = that / currRate. The FinanceAmounts used are the ones already written
				// with the header, now reused. Outstanding = recovery - paid.
				prevPlusCurrAmt = BigDecimal.ZERO;
				
				FinanceAmount fa = FinanceAmount.getZeroFinanceAmount(currCode);
				fa.setExchangeRate(currRate);
				
				claimCodeVO.setRecoveryAmount(calculationForFinanceAmount(claimCodeVO.getRecoveryAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
				claimCodeVO.setRecoveryPaidAmount(calculationForFinanceAmount(claimCodeVO.getRecoveryPaidAmount(),detailVO.getXolCurrency(), detailVO.getXolCurrencyRate()));
								
				fa.setPrimeAmount(claimCodeVO.getRecoveryAmount().getPrimeAmount());
				prevPlusCurrAmt = fa.getBaseAmount().add(xolInfoTO.getTransBase());
				
				prevPlusCurrFa.setPrimeAmount(prevPlusCurrAmt.divide(currRate,7,BigDecimal.ROUND_HALF_EVEN));
				claimCodeVO.setRecoveryAmount(prevPlusCurrFa);
				
				BigDecimal bdOs = claimCodeVO.getRecoveryAmount().getBaseAmount().subtract(claimCodeVO.getRecoveryPaidAmount().getBaseAmount());
				
				osRecvFa.setPrimeAmount(bdOs.divide(currRate, 7,BigDecimal.ROUND_HALF_EVEN));
				osRecvFa.setBaseAmount(bdOs);
				claimCodeVO.setRecoveryOutstanding(osRecvFa);
				XOLDaoFactory.getXOLProcessingDAO().updateXOLClaimCodeVO(claimCodeVO, ctx);
				
			}
		}
	}
	
	/**
	 * Builds a new reinstatement header for each claim from its XL summary treaty rows, with
	 * premium, net recovery and participant splits, and inserts it. If the claim was reinstated
	 * before, the rows of the last confirmed ('M') header are included too, re-typed 'C'. Any
	 * failure is printed and rethrown as FASystemException.
	 */
	public void calculateReinstatementClaims(List xolReinstateResultList, APXCTXT ctx)
			throws FASystemException {
		try {
			Iterator it = xolReinstateResultList.iterator();
			while (it.hasNext()) {
				XOLReinstateResultTO xolReinstateResultTO = (XOLReinstateResultTO) it
						.next();
				// Defaults for a first reinstatement: sequence 1, booking 1, booking type 'N'.
				int reinstSeqNo = 1;
				int bookingSeqNo = 1;
				char bookingType = 'N';
				XOLReinstateHeaderTO cancelXolReinstateHeaderTO = null;
				// A positive status count means a confirmed header exists. Its detail rows are
				// re-stamped with the next reinstatement and booking sequence numbers and typed
				// 'C', and the new rows are typed 'R'. The booking sequence comes from the first
				// stored detail row, so an empty detail list fails here.
				if (XOLDaoFactory.getXOLProcessingDAO()
						.retrieveXOLReinstateStatus(
								xolReinstateResultTO.getClaimNo(), ctx) > 0) {
					cancelXolReinstateHeaderTO = XOLDaoFactory
							.getXOLProcessingDAO().getReinstateHeader(
									xolReinstateResultTO.getClaimNo(), 'M', ctx);
					reinstSeqNo = cancelXolReinstateHeaderTO
							.getReinstSeqNo();
					reinstSeqNo++;
					XOLReinstateDetailTO xolReinstateDetailTO = (XOLReinstateDetailTO) cancelXolReinstateHeaderTO
							.getReinstateDetailList().get(0);
					bookingSeqNo = (xolReinstateDetailTO.getBookingSeqNo() + 1);
					bookingType = 'C';
					Iterator itDtl = cancelXolReinstateHeaderTO
							.getReinstateDetailList().iterator();
					while (itDtl.hasNext()) {
						xolReinstateDetailTO = (XOLReinstateDetailTO) itDtl
								.next();
						xolReinstateDetailTO.setReinstSeqNo(reinstSeqNo);
						xolReinstateDetailTO.setBookingSeqNo(bookingSeqNo);
						xolReinstateDetailTO.setBookingType(bookingType);
						if (xolReinstateDetailTO.getCessionType().equals("XL")) {
							xolReinstateDetailTO.getTotalRecoveryAmount()
									.setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getReinstatePremAmount()
									.setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getClaimPaidAmount()
									.setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getClaimOutstandingAmount()
									.setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getNetRecoveryAmount()
									.setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getSubrogateAmount()
									.setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
							xolReinstateDetailTO.getTotalRecoveryAmount()
									.setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getReinstatePremAmount()
									.setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getClaimPaidAmount()
									.setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getClaimOutstandingAmount()
									.setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getNetRecoveryAmount()
									.setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							xolReinstateDetailTO.getSubrogateAmount()
									.setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
							// For XL rows, the cession's current reinstatement count is reloaded.
							// The premium, claim paid, net recovery and subrogation amounts are
							// negated in both prime and base.
							xolReinstateDetailTO
									.setReinstateCnt(proxyHelper
											.getReinstateCount(xolReinstateDetailTO.getCessionNo(),ctx));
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
							// Part amounts are taken from the detail amounts after the negation
							// above, so this loop must follow it.
							Iterator itPart = xolReinstateDetailTO
									.getReinstatePartList().iterator();
							while (itPart.hasNext()) {
								XOLReinstatePartTO xolReinstatePartTO = (XOLReinstatePartTO) itPart
										.next();
								xolReinstatePartTO.setReinstSeqNo(reinstSeqNo);
								xolReinstatePartTO
										.setBookingSeqNo(bookingSeqNo);
								xolReinstatePartTO.setBookingType(bookingType);
								xolReinstatePartTO.getReinstatePremAmount()
										.setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
								xolReinstatePartTO.getClaimPaidAmount()
										.setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
								xolReinstatePartTO.getNetRecoveryAmount()
										.setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
								xolReinstatePartTO.getSubrogateAmount()
										.setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
								xolReinstatePartTO.getReinstatePremAmount().setIsBaseOverwritten(true);
								xolReinstatePartTO.getReinstatePremAmount().setPrimeAmount(xolReinstateDetailTO.getReinstatePremAmount().getPrimeAmount().negate());
								xolReinstatePartTO.getReinstatePremAmount().setBaseAmount(xolReinstateDetailTO.getReinstatePremAmount().getBaseAmount().negate());
								xolReinstatePartTO.getClaimPaidAmount().setIsBaseOverwritten(true);
								xolReinstatePartTO.getClaimPaidAmount().setPrimeAmount(xolReinstateDetailTO.getClaimPaidAmount().getPrimeAmount().negate());
								xolReinstatePartTO.getClaimPaidAmount().setBaseAmount(xolReinstateDetailTO.getClaimPaidAmount().getBaseAmount().negate());
								xolReinstatePartTO.getNetRecoveryAmount().setIsBaseOverwritten(true);
								xolReinstatePartTO.getNetRecoveryAmount().setPrimeAmount(xolReinstateDetailTO.getNetRecoveryAmount().getPrimeAmount().negate());
								xolReinstatePartTO.getNetRecoveryAmount().setBaseAmount(xolReinstateDetailTO.getNetRecoveryAmount().getBaseAmount().negate());
								xolReinstatePartTO.getSubrogateAmount().setIsBaseOverwritten(true);
								xolReinstatePartTO.getSubrogateAmount().setPrimeAmount(xolReinstateDetailTO.getSubrogateAmount().getPrimeAmount().negate());
								xolReinstatePartTO.getSubrogateAmount().setBaseAmount(xolReinstateDetailTO.getSubrogateAmount().getBaseAmount().negate());
							}
						}
						// Rows after the first booking refer to the previous booking sequence
						// through refbookSeqNo.
						if (bookingSeqNo > 1) {
							xolReinstateDetailTO
									.setRefbookSeqNo(bookingSeqNo - 1);
						}
					}
					bookingType = 'R';
				}
				XOLReinstateHeaderTO xolReinstateHeaderTO = CommonXOLFactory
						.getXOLReinstateHeaderTO();
				xolReinstateHeaderTO.setClaimNo(xolReinstateResultTO
						.getClaimNo());
				xolReinstateHeaderTO.setCreatedDt(FICDateUtils
						.getCurrentDate());
				xolReinstateHeaderTO.setReinstSeqNo(reinstSeqNo);
				List xolReinstateDetailTOList = new ArrayList();
				// The new rows come from the claim's XOL summary treaty details, and all of them
				// share the new reinstatement and booking sequence numbers.
				xolReinstateDetailTOList = XOLDaoFactory
						.getXOLProcessingDAO().getXOLSummaryTreatyDetails(
								xolReinstateHeaderTO.getClaimNo(), ctx);
				Iterator itHeader = xolReinstateDetailTOList.iterator();
				while (itHeader.hasNext()) {
					XOLReinstateDetailTO xolReinstateDetailTO = (XOLReinstateDetailTO) itHeader
							.next();
					xolReinstateDetailTO.setReinstSeqNo(xolReinstateHeaderTO
							.getReinstSeqNo());
					xolReinstateDetailTO.setBookingSeqNo(bookingSeqNo);
					xolReinstateDetailTO.setBookingType(bookingType);
					if (bookingSeqNo > 1) {
						xolReinstateDetailTO
								.setRefbookSeqNo(bookingSeqNo - 1);
					}
					// Only XL cessions get treaty data, a premium and participant rows; other
					// cession types are carried as read.
					if (xolReinstateDetailTO.getCessionType().equals("XL")) {
						HashMap treatyDtl = proxyHelper.getXOLRIDetails(
								xolReinstateDetailTO.getCessionNo(), ctx);
						xolReinstateDetailTO
								.setReinstatePerc((BigDecimal) treatyDtl
										.get("ReinstatePerc"));
						// EGNPI is converted to base using the treaty currency and rate from the
						// treaty details.
						BigDecimal egnpiBase = XOLFinanceUtils
								.getBaseAmount((String) treatyDtl
										.get("TreatyCurr"),
										(BigDecimal) treatyDtl.get("EGNPI"),
										(BigDecimal) treatyDtl.get("TreatyRate"));
						xolReinstateDetailTO.setCashCallFlag('Y');
						xolReinstateDetailTO
								.setReinstateCnt(proxyHelper
										.getReinstateCount(xolReinstateDetailTO.getCessionNo(),ctx));
						xolReinstateDetailTO.getTotalRecoveryAmount()
								.setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
						xolReinstateDetailTO.getReinstatePremAmount()
								.setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
						xolReinstateDetailTO.getClaimPaidAmount().setPrimeCurrency(
								xolReinstateDetailTO.getXolCurrCode());
						xolReinstateDetailTO.getClaimOutstandingAmount()
								.setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
						xolReinstateDetailTO.getNetRecoveryAmount().setPrimeCurrency(
								xolReinstateDetailTO.getXolCurrCode());
						xolReinstateDetailTO.getSubrogateAmount().setPrimeCurrency(
								xolReinstateDetailTO.getXolCurrCode());
						xolReinstateDetailTO.getTotalRecoveryAmount().setExchangeRate(
								xolReinstateDetailTO.getXolCurrRate());
						xolReinstateDetailTO.getReinstatePremAmount().setExchangeRate(
								xolReinstateDetailTO.getXolCurrRate());
						xolReinstateDetailTO.getClaimPaidAmount().setExchangeRate(
								xolReinstateDetailTO.getXolCurrRate());
						xolReinstateDetailTO.getClaimOutstandingAmount()
								.setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
						xolReinstateDetailTO.getNetRecoveryAmount().setExchangeRate(
								xolReinstateDetailTO.getXolCurrRate());
						xolReinstateDetailTO.getSubrogateAmount().setExchangeRate(
								xolReinstateDetailTO.getXolCurrRate());
						xolReinstateDetailTO.getReinstatePremAmount()
								.setIsBaseOverwritten(true);

						// The first cession in the list with XOL basis 'G' serves as the gross
						// treaty for the ceded limits of rows on other bases. It stays null if no
						// cession is 'G'.
						String grossTreaty = null;
						Iterator itGross = xolReinstateDetailTOList.iterator();
						while (itGross.hasNext()) {
							XOLReinstateDetailTO xolReinstateDetailTO2 = (XOLReinstateDetailTO) itGross.next();
								if (xolReinstateDetailTO2.getXolBasis()=='G'){
									grossTreaty = xolReinstateDetailTO2.getCessionNo();
									break;
								}
						}
						// Premium base = (claim paid base / ceded max, scale 10 HALF_UP) ×
						// (ReinstatePerc × EGNPI base / 100) × (ReinstateProvPerc / 100). E.g.
						// 500,000 paid against a limit of 1,000,000 is 0.5; 100 percent of an
						// EGNPI of 200,000 is 200,000; a provisional 50 percent halves it, so the
						// premium is 50,000. A ceded max of zero raises an ArithmeticException.
						if (xolReinstateDetailTO.getClaimPaidAmount()
								.getBaseAmount().compareTo(BigDecimal.ZERO) > 0) {
							// Basis 'G' rows use their own ceded limit; other rows ask for the
							// gross treaty's limit, passing this cession as the third argument.
							BigDecimal cededMax= new BigDecimal(0);
							if (xolReinstateDetailTO.getXolBasis()=='G'){
								cededMax = proxyHelper.getCededMaxLimit(xolReinstateDetailTO.getCessionNo(),xolReinstateResultTO.getPolicyNo(),"",ctx);
							}else{
								cededMax = proxyHelper.getCededMaxLimit(grossTreaty,xolReinstateResultTO.getPolicyNo(),xolReinstateDetailTO.getCessionNo(),ctx);
							}
							xolReinstateDetailTO
									.getReinstatePremAmount()
									.setBaseAmount(	(xolReinstateDetailTO.getClaimPaidAmount().getBaseAmount()
											.divide(cededMax, 10,
													RoundingMode.HALF_UP))
											.multiply((((BigDecimal) treatyDtl.get("ReinstatePerc")).multiply(egnpiBase)
													.multiply(new BigDecimal("0.01")))
													.multiply(((BigDecimal) treatyDtl.get("ReinstateProvPerc"))
															.multiply(new BigDecimal("0.01")))));
							// Prime premium = base / XOL rate at scale 10, and net recovery prime
							// = claim paid prime - premium prime. Without a positive claim paid,
							// the premium and net recovery are left as read.
							xolReinstateDetailTO
									.getReinstatePremAmount()
									.setPrimeAmount(
											(xolReinstateDetailTO
													.getReinstatePremAmount()
													.getBaseAmount())
													.divide(xolReinstateDetailTO.getXolCurrRate(), 10,
															RoundingMode.HALF_UP));
							xolReinstateDetailTO
									.getNetRecoveryAmount()
									.setIsBaseOverwritten(true);
							xolReinstateDetailTO
									.getNetRecoveryAmount()
									.setPrimeAmount(
											(xolReinstateDetailTO
													.getClaimPaidAmount()
													.getPrimeAmount())
													.subtract(xolReinstateDetailTO
															.getReinstatePremAmount()
															.getPrimeAmount()));

						}
						// One part row is built for each treaty participant from the proxy, read
						// from the keys MainAgentCode, MainAgentPerc, PartCode and PartPerc.
						List reinstatePartList = new ArrayList();
						List partList = proxyHelper
								.getTreatyParticipants(xolReinstateDetailTO
										.getCessionNo(), ctx);
						Iterator itPart = partList.iterator();
						while (itPart.hasNext()) {
							HashMap tempMap = (HashMap) itPart.next();
							XOLReinstatePartTO xolReinstatePartTO = factory
									.getXOLReinstatePartTO();
							xolReinstatePartTO.setCessionNo(xolReinstateDetailTO
									.getCessionNo());
							xolReinstatePartTO.setClaimNo(xolReinstateDetailTO
									.getClaimNo());
							xolReinstatePartTO
									.setReinstSeqNo(xolReinstateDetailTO
											.getReinstSeqNo());
							xolReinstatePartTO
									.setBookingType(xolReinstateDetailTO
											.getBookingType());
							xolReinstatePartTO
									.setBookingSeqNo(xolReinstateDetailTO
											.getBookingSeqNo());
							String mainAgentCode = (String) tempMap
									.get("MainAgentCode");
							xolReinstatePartTO.setMainAgentCode(mainAgentCode);
							BigDecimal mainAgentShare = (BigDecimal) tempMap
									.get("MainAgentPerc");
							String partCode = (String) tempMap.get("PartCode");
							xolReinstatePartTO.setPartCode(partCode);
							BigDecimal partShare = (BigDecimal) tempMap
									.get("PartPerc");
							xolReinstatePartTO.setMainAgentShare(mainAgentShare);
							xolReinstatePartTO.setPartShare(partShare);
							// Part amount = detail amount × main agent percent / 100 × part
							// percent / 100. E.g. a premium of 50,000 with 60 and 50 percent gives
							// 15,000. Without a positive claim paid, the part keeps the amounts it
							// had from the factory.
							if (xolReinstateDetailTO
									.getClaimPaidAmount().getBaseAmount().compareTo(BigDecimal.ZERO) > 0) {
								xolReinstatePartTO
										.getReinstatePremAmount()
										.setPrimeCurrency(xolReinstateDetailTO
												.getXolCurrCode());
								xolReinstatePartTO
										.getClaimPaidAmount()
										.setPrimeCurrency(xolReinstateDetailTO
												.getXolCurrCode());
								xolReinstatePartTO
										.getNetRecoveryAmount()
										.setPrimeCurrency(xolReinstateDetailTO
												.getXolCurrCode());
								xolReinstatePartTO
										.getSubrogateAmount()
										.setPrimeCurrency(xolReinstateDetailTO
												.getXolCurrCode());
								xolReinstatePartTO
										.getReinstatePremAmount()
										.setExchangeRate(
												xolReinstateDetailTO
														.getXolCurrRate());
								xolReinstatePartTO
										.getClaimPaidAmount()
										.setExchangeRate(
												xolReinstateDetailTO
														.getXolCurrRate());
								xolReinstatePartTO
										.getNetRecoveryAmount()
										.setExchangeRate(
												xolReinstateDetailTO
														.getXolCurrRate());
								xolReinstatePartTO
										.getSubrogateAmount()
										.setExchangeRate(
												xolReinstateDetailTO
														.getXolCurrRate());
								xolReinstatePartTO
										.getReinstatePremAmount()
										.setPrimeAmount(
												(xolReinstateDetailTO
														.getReinstatePremAmount()
														.getPrimeAmount())
														.multiply(
																mainAgentShare
																		.multiply(new BigDecimal("0.01"))
														)
														.multiply(
																partShare
																		.multiply(new BigDecimal("0.01"))
														));
								xolReinstatePartTO
										.getNetRecoveryAmount()
										.setPrimeAmount(
												(xolReinstateDetailTO
														.getNetRecoveryAmount()
														.getPrimeAmount())
														.multiply(
																mainAgentShare
																		.multiply(new BigDecimal("0.01"))
														)
														.multiply(
																partShare
																		.multiply(new BigDecimal("0.01"))
														));
								xolReinstatePartTO
										.getClaimPaidAmount()
										.setPrimeAmount(
												xolReinstateDetailTO
														.getClaimPaidAmount()
														.getPrimeAmount()
														.multiply(
																mainAgentShare
																		.multiply(new BigDecimal("0.01"))
														)
														.multiply(
																partShare
																		.multiply(new BigDecimal("0.01"))
														));
								xolReinstatePartTO
										.getSubrogateAmount()
										.setPrimeAmount(
												xolReinstateDetailTO
														.getSubrogateAmount()
														.getPrimeAmount()
														.multiply(
																mainAgentShare
																		.multiply(new BigDecimal("0.01"))
														)
														.multiply(
																partShare
																		.multiply(new BigDecimal("0.01"))
														));
							}
							reinstatePartList.add(xolReinstatePartTO);
						}
						xolReinstateDetailTO
								.setReinstatePartList(reinstatePartList);
						xolReinstateDetailTO.setCashCallFlag('Y');
					}
				}
				// The 'C' rows from the confirmed header are appended after the new rows and saved
				// in the same header.
				if (cancelXolReinstateHeaderTO != null) {
					Iterator iter = cancelXolReinstateHeaderTO
							.getReinstateDetailList().iterator();
					while (iter.hasNext()) {
						XOLReinstateDetailTO detailTO = (XOLReinstateDetailTO) iter
								.next();
						xolReinstateDetailTOList.add(detailTO);
					}

				}
				xolReinstateHeaderTO
						.setReinstateDetailList(xolReinstateDetailTOList);
				XOLDaoFactory.getXOLProcessingDAO().insertReinstateHeader(
						xolReinstateHeaderTO, ctx);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new FASystemException(
					"Error calculating reinstatemnet premium :: " , e.getMessage());
		}
	}
	
	/**
	 * Loads the claim's work ('W') reinstatement header and restores currency and rate on each
	 * detail and part amount. It then rebuilds each detail's agent list with one row per distinct
	 * main agent code, in the order first seen among its parts. Failures are rethrown as
	 * FASystemException without printing.
	 */
	public XOLReinstateHeaderTO retrieveReinstatementDetails(String claimNo, APXCTXT ctx)throws FASystemException{
		try {
			XOLReinstateHeaderTO reinstateHeaderTO = XOLDaoFactory.getXOLProcessingDAO().getReinstateHeader(claimNo, 'W', ctx);
			Iterator itWork = reinstateHeaderTO.getReinstateDetailList().iterator();
			while(itWork.hasNext()){
				XOLReinstateDetailTO xolReinstateDetailTO = (XOLReinstateDetailTO)itWork.next();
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
				// A new map and list for each detail keep one cession's agents out of another's
				// list; calculateMainAgentList appends to the field set here.
				HashMap agentMap = new HashMap();
				reinstateAgentList = new ArrayList();
				Iterator itPart = xolReinstateDetailTO.getReinstatePartList().iterator();
				while(itPart.hasNext()){
					XOLReinstatePartTO xolReinstatePartTO = (XOLReinstatePartTO)itPart.next();
					xolReinstatePartTO.getReinstatePremAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
					xolReinstatePartTO.getClaimPaidAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
					xolReinstatePartTO.getNetRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
					xolReinstatePartTO.getSubrogateAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
					xolReinstatePartTO.getReinstatePremAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
					xolReinstatePartTO.getClaimPaidAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
					xolReinstatePartTO.getNetRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
					xolReinstatePartTO.getSubrogateAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
					// Only the first part with a given main agent creates the agent row, using
					// that part's main agent share.
					if(!agentMap.containsKey(xolReinstatePartTO.getMainAgentCode())){
						agentMap.put(xolReinstatePartTO.getMainAgentCode(), xolReinstatePartTO.getMainAgentShare());
						calculateMainAgentList(xolReinstateDetailTO, xolReinstatePartTO.getMainAgentCode(), xolReinstatePartTO.getMainAgentShare(), ctx);
					}					
				}
				xolReinstateDetailTO.setReinstateAgentList(reinstateAgentList);
			}
			return reinstateHeaderTO;
		} catch(Exception e) {
			throw new FASystemException("Error retrieving claims for reinstatemnet :: " , e.getMessage());
		}
	}

	/**
	 * Appends one agent row to reinstateAgentList. The detail's premium, net recovery, claim paid
	 * and subrogation are each scaled by the main agent share alone. E.g. a premium of 50,000 with
	 * a 60 percent share gives 30,000. Party and system errors are printed and rethrown as
	 * FASystemException. The field must already hold a list.
	 */
	private void calculateMainAgentList(XOLReinstateDetailTO xolReinstateDetailTO, String mainAgentCode, BigDecimal mainAgentShare, APXCTXT ctx) throws FASystemException {
		try{
			XOLReinstateAgentTO xolReinstateAgentTO = factory.getXOLReinstateAgentTO();
			xolReinstateAgentTO.setMainAgentCode(mainAgentCode);
			xolReinstateAgentTO.setMainAgentShare(mainAgentShare);
			xolReinstateAgentTO.setClaimNo(xolReinstateDetailTO.getClaimNo());
			xolReinstateAgentTO.setMainAgentDesc(proxyHelper.getMainAgentDesc(mainAgentCode, ctx));
			xolReinstateAgentTO.setCessionNo(xolReinstateDetailTO.getCessionNo());
			xolReinstateAgentTO.getReinstatePremAmount().setPrimeCurrency(
					xolReinstateDetailTO.getXolCurrCode());
			xolReinstateAgentTO.getClaimPaidAmount().setPrimeCurrency(
					xolReinstateDetailTO.getXolCurrCode());
			xolReinstateAgentTO.getNetRecoveryAmount().setPrimeCurrency(
					xolReinstateDetailTO.getXolCurrCode());
			xolReinstateAgentTO.getSubrogateAmount().setPrimeCurrency(
					xolReinstateDetailTO.getXolCurrCode());
			xolReinstateAgentTO.getReinstatePremAmount().setExchangeRate(
					xolReinstateDetailTO.getXolCurrRate());
			xolReinstateAgentTO.getClaimPaidAmount().setExchangeRate(
					xolReinstateDetailTO.getXolCurrRate());
			xolReinstateAgentTO.getNetRecoveryAmount().setExchangeRate(
					xolReinstateDetailTO.getXolCurrRate());
			xolReinstateAgentTO.getSubrogateAmount().setExchangeRate(
					xolReinstateDetailTO.getXolCurrRate());
			
			xolReinstateAgentTO
					.getReinstatePremAmount()
					.setPrimeAmount(
							(xolReinstateDetailTO.getReinstatePremAmount()
									.getPrimeAmount())
									.multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
			xolReinstateAgentTO
					.getNetRecoveryAmount()
					.setPrimeAmount(
							(xolReinstateDetailTO.getNetRecoveryAmount().getPrimeAmount())
									.multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
			xolReinstateAgentTO
					.getClaimPaidAmount()
					.setPrimeAmount(
							xolReinstateDetailTO.getClaimPaidAmount().getPrimeAmount()
									.multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
			xolReinstateAgentTO
					.getSubrogateAmount()
					.setPrimeAmount(
							xolReinstateDetailTO.getSubrogateAmount().getPrimeAmount()
									.multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
			
			reinstateAgentList.add(xolReinstateAgentTO);
		} catch(PartyException pe){
			pe.printStackTrace();
			throw new FASystemException("Error retrieving calc reinstatemnet Prem For Main Agent:: " , pe.getMessage());
		} catch(FASystemException e) {
			e.printStackTrace();
			throw new FASystemException("Error retrieving calc reinstatemnet Prem For Main Agent:: " , e.getMessage());
		}
	}
	
	
	public void confirmReinstatement(List xolReinstateResultList, APXCTXT ctx)throws FASystemException {
		try {
			Iterator it = xolReinstateResultList.iterator();
			while (it.hasNext()) {
				XOLReinstateResultTO xolReinstateResultTO = (XOLReinstateResultTO) it
						.next();
				XOLReinstateHeaderTO xolReinstateHeaderTO = retrieveReinstatementDetails(
						xolReinstateResultTO.getClaimNo(), ctx);
				// The work header's sequence number is recorded on the result before the result is
				// passed to the summary and accounts calls.
				xolReinstateResultTO.setLastReinstSeqNo(xolReinstateHeaderTO
						.getReinstSeqNo());
				xolReinstateHeaderTO.setTranStatus('M');
				XOLDaoFactory.getXOLProcessingDAO().insertReinstateHeader(
						xolReinstateHeaderTO, ctx);
				Iterator itWork = xolReinstateHeaderTO
						.getReinstateDetailList().iterator();
				while (itWork.hasNext()) {
					XOLReinstateDetailTO xolReinstateDetailTO = (XOLReinstateDetailTO) itWork
							.next();
					if (xolReinstateDetailTO.getCessionType().equals("XL")) {
						// Rows of booking type 'C' do not change the treaty reinstatement count.
						if (xolReinstateDetailTO.getBookingType() != 'C') {
							HashMap treatyDetails = new HashMap();
							int count = xolReinstateDetailTO.getReinstateCnt();
							BigDecimal balAfterReinstate = BigDecimal.ZERO;
							// A treaty with earlier reinstatements starts from its stored balance.
							// Otherwise a row with the current count and a zero balance is
							// inserted before the loop.
							if (XOLDaoFactory.getXOLProcessingDAO()
									.isTreatyAlreadyReinstated(
											xolReinstateDetailTO.getCessionNo(), ctx)) {
								balAfterReinstate = XOLDaoFactory
										.getXOLProcessingDAO()
										.getTreatyReinstateBalance(
												xolReinstateDetailTO.getCessionNo(), ctx);
							} else {
								treatyDetails.put("treatyNo",
										xolReinstateDetailTO.getCessionNo());
								treatyDetails.put("count", count);
								treatyDetails.put("balAfterReinstate",
										balAfterReinstate);
								treatyDetails.put("reinstateDate", FICDateUtils
										.getCurrentDate());
								treatyDetails.put("claimNo",
										xolReinstateDetailTO.getClaimNo());
								XOLDaoFactory.getXOLProcessingDAO()
										.insertTreatyReinstateDetails(
												treatyDetails, ctx);
							}
							
							// The gross treaty is the first detail for which the proxy returns a
							// ceded limit with a blank third argument. It is used only when this
							// cession has no limit of its own.
							String grossTreaty = null;
							Iterator itGross = xolReinstateHeaderTO.getReinstateDetailList().iterator();
							while(itGross.hasNext()){
								XOLReinstateDetailTO xolReinstateDetailTO2 = (XOLReinstateDetailTO) itGross.next();
								BigDecimal cededMax = proxyHelper.getCededMaxLimit(xolReinstateDetailTO2.getCessionNo(),xolReinstateResultTO.getPolicyNo(),"",ctx);
								if(cededMax!=null){
									grossTreaty = xolReinstateDetailTO2.getCessionNo();
									break;
								}
							}
														
							BigDecimal cededMax= new BigDecimal(0);
							cededMax = proxyHelper.getCededMaxLimit(xolReinstateDetailTO.getCessionNo(),xolReinstateResultTO.getPolicyNo(),"",ctx);
														
							if(cededMax == null)
								cededMax = proxyHelper.getCededMaxLimit(grossTreaty,xolReinstateResultTO.getPolicyNo(),xolReinstateDetailTO.getCessionNo(),ctx);
							// Each full ceded limit in paid + balance adds one reinstatement row,
							// and the remainder becomes the new balance. E.g. with a limit of 100,
							// 250 paid and a zero balance, the steps to 150 and 50 each insert a
							// row (count +2), then -50 updates the balance to 50. With 200 paid,
							// the steps land on 100 and 0 and no update runs. The ceded limit must
							// be positive for the loop to end, and a null one fails.
							BigDecimal claimAmt = xolReinstateDetailTO
									.getClaimPaidAmount().getBaseAmount().add(
											balAfterReinstate);
							while (claimAmt.compareTo(BigDecimal.ZERO) > 0) {
								treatyDetails.put("treatyNo",
										xolReinstateDetailTO.getCessionNo());
								claimAmt = claimAmt.subtract(cededMax);
								if (claimAmt.compareTo(BigDecimal.ZERO) >= 0) {
									count++;
									treatyDetails.put("count", count);
									treatyDetails.put("balAfterReinstate",
											balAfterReinstate);
									treatyDetails.put("reinstateDate",
											FICDateUtils.getCurrentDate());
									treatyDetails.put("claimNo",
											xolReinstateDetailTO.getClaimNo());
									XOLDaoFactory.getXOLProcessingDAO()
											.insertTreatyReinstateDetails(
													treatyDetails, ctx);
								} else {
									treatyDetails.put("count", count);
									treatyDetails.put("balAfterReinstate",
											claimAmt.add(cededMax));
									treatyDetails.put("reinstateDate",
											FICDateUtils.getCurrentDate());
									treatyDetails.put("claimNo",
											xolReinstateDetailTO.getClaimNo());
									XOLDaoFactory.getXOLProcessingDAO()
											.updateTreatyReinstateDetails(
													treatyDetails, ctx);
								}
							}
							// The final count goes back to the treaty through the proxy.
							proxyHelper.updateReinstateCount(
									xolReinstateDetailTO.getCessionNo(), count, ctx);
						}
					}
				}
				// Existing XOL summary rows for the claim are deleted before the new ones are
				// inserted.
				if (XOLDaoFactory.getXOLProcessingDAO().getXOLSummaryDetails(
						xolReinstateResultTO, ctx)) {
					XOLDaoFactory.getXOLProcessingDAO().deleteXOLSummaryDetails(
							xolReinstateResultTO, ctx);
				}
				XOLDaoFactory.getXOLProcessingDAO().insertXOLSummaryDetails(
						xolReinstateResultTO, ctx);
				
				// Accounts booking comes last, after the header and summary writes.
				XOLAccountsHelper xolficAccountsHelper = factory.getXOLAccountsHelper();
				xolficAccountsHelper.booktoAccounts(xolReinstateResultTO, xolReinstateHeaderTO, ctx);
				
			}
		} catch (Exception e) {
			throw new FASystemException(
					"Error confirming claims for reinstatemnet :: ", e.getMessage());
		}
	}

	/**
	 * Deletes the reinstatement work rows through the DAO. It takes no claim or context, so the
	 * DAO call decides which rows go.
	 */
	public void cancelReinstatement()throws FASystemException {
		try{
		XOLDaoFactory.getXOLProcessingDAO().deleteReinstateFromWork();
		} catch(Exception e) {
			e.printStackTrace();
			throw new FASystemException("Error cancelling reinstatemnet :: " , e.getMessage());
		}
	}
	
	/**
	 * Recomputes amounts on a header the caller has edited. Currency and rate are restored on each
	 * detail, net recovery prime becomes claim paid - premium, and each agent's premium, net
	 * recovery and subrogation are re-scaled by its main agent share. Returns the same header
	 * object.
	 */
	public XOLReinstateHeaderTO refreshReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT ctx)throws FASystemException{
		try {
			Iterator itHeader = xolReinstateHeaderTO.getReinstateDetailList().iterator();
			while(itHeader.hasNext()){
				XOLReinstateDetailTO xolReinstateDetailTO = (XOLReinstateDetailTO)itHeader.next();
				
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
				
				// E.g. 500,000 paid with a premium of 50,000 gives a net recovery of 450,000, and
				// an agent with a 60 percent share then gets 270,000.
				xolReinstateDetailTO.getNetRecoveryAmount().setPrimeAmount(xolReinstateDetailTO.getClaimPaidAmount().getPrimeAmount().subtract(xolReinstateDetailTO.getReinstatePremAmount().getPrimeAmount()));
				Iterator itDetail = xolReinstateDetailTO.getReinstateAgentList().iterator();
				while(itDetail.hasNext()){
					XOLReinstateAgentTO xolReinstateAgentTO = (XOLReinstateAgentTO)itDetail.next();
					
					BigDecimal mainAgentShare = xolReinstateAgentTO.getMainAgentShare();
					
					xolReinstateAgentTO.getReinstatePremAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());	
					xolReinstateAgentTO.getClaimPaidAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
					xolReinstateAgentTO.getNetRecoveryAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());
					xolReinstateAgentTO.getSubrogateAmount().setPrimeCurrency(xolReinstateDetailTO.getXolCurrCode());	
					xolReinstateAgentTO.getReinstatePremAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
					xolReinstateAgentTO.getClaimPaidAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
					xolReinstateAgentTO.getNetRecoveryAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
					xolReinstateAgentTO.getSubrogateAmount().setExchangeRate(xolReinstateDetailTO.getXolCurrRate());
					
					xolReinstateAgentTO
							.getReinstatePremAmount()
							.setPrimeAmount(
									(xolReinstateDetailTO.getReinstatePremAmount()
											.getPrimeAmount())
											.multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
					xolReinstateAgentTO
							.getNetRecoveryAmount()
							.setPrimeAmount(
									(xolReinstateDetailTO.getNetRecoveryAmount()
											.getPrimeAmount())
											.multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
					xolReinstateAgentTO
							.getSubrogateAmount()
							.setPrimeAmount(
									(xolReinstateDetailTO.getSubrogateAmount()
											.getPrimeAmount())
											.multiply(mainAgentShare.multiply(new BigDecimal("0.01"))));
				}
			}
			return xolReinstateHeaderTO;
		} catch(Exception e) {
			e.printStackTrace();
			throw new FASystemException("Error refresh claims for reinstatemnet :: " , e.getMessage());
		}
	}

	/**
	 * Inserts the header as passed; failures are printed and rethrown as FASystemException.
	 */
	public void saveReinstatementDetails(XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT ctx)throws FASystemException {
		try {
			XOLDaoFactory.getXOLProcessingDAO().insertReinstateHeader(xolReinstateHeaderTO, ctx);
		} catch(Exception e) {
			e.printStackTrace();
			throw new FASystemException("Error save claims for reinstatemnet :: " , e.getMessage());
		}		
	}
	
	/**
	 * Returns one summary detail per header row, in list order. This is the stored row when one
	 * exists for the claim and cession. Otherwise it is a new, unsaved row built from the header,
	 * with recovery equal to its base share, zero paid, and outstanding = recovery - paid.
	 */
	public List calculateSummaryDetails(APXCTXT ctx, HashMap clcMap) {
		
		List riXolList = (ArrayList) clcMap.get("hdrList");
		String toCurrCode = (String)clcMap.get("toCurrCd");
		BigDecimal toCurrRate = (BigDecimal) clcMap.get("toCurrRate");
		XOLInfoRequestTO xolInfoTO = null;
		XOLSummaryDetailVO detailVO = null;
		
		HashMap map = new HashMap();
		
		List detailVOList = new ArrayList();
		
		FinanceAmount faRecoveryAmt = FinanceAmount.getZeroFinanceAmount(toCurrCode);
		FinanceAmount faRecoveryPaid = FinanceAmount.getZeroFinanceAmount(toCurrCode);
		
		Iterator it = riXolList.iterator();

		while (it.hasNext()){
			
			xolInfoTO = (XOLInfoRequestTO)it.next();
			map.put("claimNo",xolInfoTO.getClaimNo());
			map.put("cessionNo",xolInfoTO.getRICo());
			detailVO = selectXOLSummaryDetailVO(map,ctx);

			if (detailVO == null){
				
				detailVO = new XOLSummaryDetailVO();
				
				// A fresh FinanceAmount for each new row keeps rows from sharing one recovery
				// object. Prime = base / toCurrRate; e.g. -3,000 at 1.5 is -2,000.
				faRecoveryAmt = FinanceAmount.getZeroFinanceAmount(toCurrCode);
							
				detailVO.setCessionSharePercent(xolInfoTO.getRIShare());
				detailVO.setCessionNo(xolInfoTO.getRICo());
				detailVO.setCessionName(xolInfoTO.getRICoDesc());
				detailVO.setCessionType(xolInfoTO.getRI());
				detailVO.setClaimNo(xolInfoTO.getClaimNo());
				detailVO.setRecordType(xolInfoTO.getPanelType());
				
				BigDecimal bd = xolInfoTO.getRIshareAmtBase();
				
				faRecoveryAmt.setExchangeRate(toCurrRate);
				faRecoveryAmt.setPrimeAmount((xolInfoTO.getRIshareAmtBase()).divide(toCurrRate, 7,BigDecimal.ROUND_HALF_EVEN));
				faRecoveryAmt.setBaseAmount(xolInfoTO.getRIshareAmtBase());
				detailVO.setRecoveryAmount(faRecoveryAmt);				
				detailVO.setRecoveryPaidAmount(FinanceAmount.getZeroFinanceAmount(toCurrCode));
				detailVO.setRecoveryOutstanding(detailVO.getRecoveryAmount().subtract(detailVO.getRecoveryPaidAmount()));
			}
							
			detailVOList.add(detailVO);			
		}
		return detailVOList;
	}
	
	/**
	 * Adjusts the caller's summary rows in place for a revision and returns the same list. For the
	 * row whose cession matches a header row: "RC" adds the new share to the recovery prime, while
	 * "PY" and "RV" rebuild the recovery from its base and record the share as the current
	 * payment. "RV" leaves the row's recovery object as it was. Non-matching rows are rebuilt with
	 * the same amounts unless the movement is "RV".
	 */
	public List calculateSummaryDetailsForRevision(APXCTXT ctx, HashMap summMap) {
		
		List riXolList = (ArrayList) summMap.get("hdrList");
		String toCurrCode = (String)summMap.get("toCurrCd");
		BigDecimal toCurrRate = (BigDecimal) summMap.get("toCurrRate");
		List summaryList = (ArrayList) summMap.get("summList");
		
		String movtType = (String) summMap.get("claimMovmtType");
		
		XOLInfoRequestTO xolInfoTO = null;
		XOLSummaryDetailVO detailVO = null;
		
		FinanceAmount faRecoveryAmt = FinanceAmount.getZeroFinanceAmount(toCurrCode);
		FinanceAmount faRecoveryPaid = FinanceAmount.getZeroFinanceAmount(toCurrCode);
		FinanceAmount faRecoveryCurr = FinanceAmount.getZeroFinanceAmount(toCurrCode);
		
		Iterator it = riXolList.iterator();

		while (it.hasNext()){
			
			xolInfoTO = (XOLInfoRequestTO)it.next();
			Iterator ite = summaryList.iterator();
			
			while (ite.hasNext()) {
				
				detailVO = (XOLSummaryDetailVO)ite.next();
				
				if(xolInfoTO.getRICo().equals(detailVO.getCessionNo())) {				
				
					faRecoveryAmt = FinanceAmount.getZeroFinanceAmount(toCurrCode);
					faRecoveryAmt.setExchangeRate(toCurrRate);
					faRecoveryCurr = FinanceAmount.getZeroFinanceAmount(toCurrCode);
					faRecoveryCurr.setExchangeRate(toCurrRate);
	
					// Prime = stored prime + share base / toCurrRate, while base stays the stored
					// base. E.g. a stored prime of 400 with a share of 300 at rate 1.5 gives 600.
					if("RC".equals(movtType)){
						faRecoveryAmt.setPrimeAmount(detailVO.getRecoveryAmount().getPrimeAmount());
						faRecoveryAmt.setBaseAmount(detailVO.getRecoveryAmount().getBaseAmount());
						faRecoveryAmt.setPrimeAmount((faRecoveryAmt.getPrimeAmount()).add(xolInfoTO.getRIshareAmtBase().divide(toCurrRate, 7,BigDecimal.ROUND_HALF_EVEN)));
					}				

					if("PY".equals(movtType) || "RV".equals(movtType)) {

						faRecoveryAmt.setIsBaseOverwritten(true);
						faRecoveryAmt.setPrimeAmount((detailVO.getRecoveryAmount().getBaseAmount()).divide(toCurrRate, 7,BigDecimal.ROUND_HALF_EVEN));
						faRecoveryAmt.setBaseAmount(detailVO.getRecoveryAmount().getBaseAmount());
						faRecoveryCurr.setExchangeRate(toCurrRate);
						faRecoveryCurr.setIsBaseOverwritten(true);
						faRecoveryCurr.setPrimeAmount(xolInfoTO.getRIshareAmtBase().divide(toCurrRate, 7,BigDecimal.ROUND_HALF_EVEN));
						faRecoveryCurr.setBaseAmount(xolInfoTO.getRIshareAmtBase());
						detailVO.setCurrentPaymentAmt(faRecoveryCurr);
					}

					if(!"RV".equals(movtType))
						detailVO.setRecoveryAmount(faRecoveryAmt);				
				}else {
					// Non-matching rows are visited once per header row. Each pass copies the
					// row's current prime and base into a new FinanceAmount, so an update made
					// earlier for a matching header is carried along.
					if(!"RV".equals(movtType)) {
						faRecoveryAmt = FinanceAmount.getZeroFinanceAmount(toCurrCode);
						faRecoveryAmt.setIsBaseOverwritten(true);
						faRecoveryAmt.setExchangeRate(toCurrRate);
						faRecoveryAmt.setPrimeAmount(detailVO.getRecoveryAmount().getPrimeAmount());
						faRecoveryAmt.setBaseAmount(detailVO.getRecoveryAmount().getBaseAmount());
						detailVO.setRecoveryAmount(faRecoveryAmt);
					}
				}
			}			
		}
		return summaryList;
	}
	
	/**
	 * Loads summary detail rows for a revision. It restores currency, rate and the
	 * base-overwritten flag on each row's recovery, paid, outstanding and salvage amounts before
	 * returning them. The rows are changed in place, and the DAO's list is returned.
	 */
	public List retieveSummaryDetailsForRevision(APXCTXT ctx, HashMap summMap) {
		
		List summList = XOLDaoFactory.getXOLProcessingDAO().retieveSummaryDetailsForRevision(summMap, ctx);
		
		XOLSummaryDetailVO detailVO = null;
		
		Iterator it = summList.iterator();
		
		while(it.hasNext()){
			detailVO = (XOLSummaryDetailVO)it.next();
			
			detailVO.getRecoveryAmount().setPrimeCurrency(detailVO.getXolCurrency());
			detailVO.getRecoveryAmount().setExchangeRate(detailVO.getXolCurrencyRate());		
			detailVO.getRecoveryAmount().setIsBaseOverwritten(true);
			
			detailVO.getRecoveryPaidAmount().setPrimeCurrency(detailVO.getXolCurrency());
			detailVO.getRecoveryPaidAmount().setExchangeRate(detailVO.getXolCurrencyRate());		
			detailVO.getRecoveryPaidAmount().setIsBaseOverwritten(true);
						
			detailVO.getRecoveryOutstanding().setPrimeCurrency(detailVO.getXolCurrency());	
			detailVO.getRecoveryOutstanding().setExchangeRate(detailVO.getXolCurrencyRate());
			detailVO.getRecoveryOutstanding().setIsBaseOverwritten(true);
			
			detailVO.getSalSubrogRecvAmt().setPrimeCurrency(detailVO.getXolCurrency());	
			detailVO.getSalSubrogRecvAmt().setExchangeRate(detailVO.getXolCurrencyRate());
			detailVO.getSalSubrogRecvAmt().setIsBaseOverwritten(true);
		}
		
		return summList;
		
	}
	
	/**
	 * Restores currency and rate on a stored FinanceAmount and flags its base as overwritten, then
	 * returns the same object. Callers that ignore the result still see the change.
	 */
	private FinanceAmount calculationForFinanceAmount(FinanceAmount fa, String currencyCode, BigDecimal currRate){
		
		fa.setPrimeCurrency(currencyCode);		
		fa.setExchangeRate(currRate);
		fa.setIsBaseOverwritten(true);
		return fa;
	}
	
	
}
