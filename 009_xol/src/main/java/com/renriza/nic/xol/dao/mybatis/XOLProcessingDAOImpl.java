/*
 * Reads and writes XOL claim summary, reinstatement, treaty-reinstatement and CAT XOL records
 * through named mapped statements, using the findRow, findAll, insert, update and delete helpers
 * inherited from ApexBaseDAOImpl. Most methods pass their argument straight through as the
 * statement parameter and ignore the context. The reinstatement methods hold the logic.
 * insertReinstateHeader writes a header, its details and their parts, choosing one statement set
 * for status 'M' and another for any other status. getReinstateHeader reads them back, falling
 * back to status 'M'. calculateNonFacReinstatement loads the work header through the DAO factory
 * and builds one priced detail row per non-proportional facultative cession.
 */
package com.renriza.nic.xol.dao.mybatis;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.acnt.common.ficinterface.PartyProxy;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.ri.services.XOLProxy;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.batchframework.vo.BatchFilterVO;
import com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.xol.dao.XOLProcessingDAO;
import com.renriza.nic.xol.helper.XOLBizHelper;
import com.renriza.nic.xol.service.ClaimService;
import com.renriza.nic.xol.service.vo.CATXOLDetailVO;
import com.renriza.nic.xol.service.vo.CATXOLHeaderVO;
import com.renriza.nic.xol.service.vo.CATXOLPartVO;
import com.renriza.nic.xol.service.vo.XOLReinstateDetailTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstatePartTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;
import com.renriza.nic.xol.utils.CommonXOLFactory;
import com.renriza.nic.xol.utils.XOLConstants;
import com.renriza.nic.xol.utils.XOLDaoFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 *
 * Implementation class declaring methods for XOL module for data base
 * interaction
 */
public class XOLProcessingDAOImpl extends ApexBaseDAOImpl implements
		XOLProcessingDAO {

	/**
	 * Constants holder created once per DAO instance by the constructor; the methods below take
	 * their statement ids from XOLConstants statically.
	 */
	protected XOLConstants sqlConstants = null;
	/**
	 * Logger under the "XOL" category; only calculateNonFacReinstatement writes to it.
	 */
	FICLogger log = FICLogger.getLogger(XOLProcessingDAOImpl.class,
			"XOL");

	public XOLProcessingDAOImpl() {
		sqlConstants = new XOLConstants();
	}

	/**
	 * The caller's map is the whole statement parameter; the context is not consulted.
	 */
	public List retrievePrioritiesForRecovery(APXCTXT ctxt, HashMap additionalParams) {

		
		return findAll("XOLTransaction.retrievePriorityList", additionalParams);
	}

	public void insertXOLSummaryHeaderVO(XOLSummaryHeaderVO hdrVO, APXCTXT ctx) {
		
		insert("XOLTransaction.insertSummaryHeaderVO", hdrVO);
	}

	public void insertXOLSummaryDetailVO(XOLSummaryDetailVO dtlVO, APXCTXT ctx) {
		
		insert("XOLTransaction.insertSummaryDetailVO", dtlVO);
	}

	public void insertXOLSummaryClaimCodeVO(XOLSummaryClaimCodeVO claimCodeVO,
			APXCTXT ctx) {
		
		insert("XOLTransaction.insertSummaryClaimCodeVO", claimCodeVO);
	}

	/**
	 * Expects at most one matching row, since findRow returns a single object;
	 * retieveSummaryDetailsForRevision runs the same statement as a list query.
	 */
	public XOLSummaryDetailVO selectXOLSummaryDetailVO(HashMap map, APXCTXT ctx) {
		
		return (XOLSummaryDetailVO) findRow(
				"XOLTransaction.selectSummaryDetailVO", map);
	}

	public void updateXOLHeaderVO(XOLSummaryHeaderVO headerVO, APXCTXT ctx) {
		
		update("XOLTransaction.updateSummaryHeaderVO", headerVO);
	}

	public void updateXOLDetailVO(XOLSummaryDetailVO detailVO, APXCTXT ctx) {
		
		update("XOLTransaction.updateSummaryDetailVO", detailVO);
	}

	public void updateXOLClaimCodeVO(XOLSummaryClaimCodeVO claimCodeVO,
			APXCTXT ctx) {
		
		update("XOLTransaction.updateSummaryClaimCodeVO", claimCodeVO);
	}

	public XOLSummaryHeaderVO selectXOLSummaryHeaderVO(HashMap map, APXCTXT ctx) {
		
		return (XOLSummaryHeaderVO) findRow(
				"XOLTransaction.selectSummaryHeaderVO", map);
	}

	public XOLSummaryClaimCodeVO selectXOLSummaryClaimCodeVO(HashMap map,
			APXCTXT ctx) {
		
		return (XOLSummaryClaimCodeVO) findRow(
				"XOLTransaction.selectSummaryClaimCodeVO", map);
	}

	/**
	 * Returns the summary row for the claim with its claim-paid amount replaced by the negated
	 * PAYMENT base amount from the claim service, or null when no summary row exists. If the claim
	 * service call fails, the trace is printed, the list stays empty and claim paid becomes zero.
	 */
	public XOLReinstateResultTO getXOLSummaryDetails(String claimNo, APXCTXT ctx) {
		
		List reinstNonFacAmts = new ArrayList();
		XOLReinstateResultTO xolReinstateResultTO = (XOLReinstateResultTO) findRow(
				XOLConstants.RETRIEVE_XOL_SUMMARY_DETAIL, claimNo);
		if (xolReinstateResultTO != null) {
			try {
				ClaimService claimsService = XOLBizHelper
						.getClaimServiceImpl(ctx, ctx.getProductName());
				reinstNonFacAmts =  claimsService.getReinstNonFacAmts(ctx, claimNo);
			} catch (Exception e) {
				e.printStackTrace();
			}
	    	FinanceAmount payment =  FinanceAmount.getZeroFinanceAmount();
	    	HashMap nonPropFacMap = new HashMap();
	    	// Each map is taken to carry a cessionType entry, because equals is called on its
	    	// value. When several PAYMENT entries exist, the last one overwrites the earlier ones.
	    	Iterator itDtl = reinstNonFacAmts.iterator();
            while ( itDtl.hasNext() ) {
          	  nonPropFacMap  =  (HashMap)itDtl.next();	
          	  if(nonPropFacMap.get("cessionType").equals("PAYMENT")){
          		payment.setPrimeCurrency(FinanceAmount.HOME_CURRENCY);
  				payment.setPrimeAmount((BigDecimal)nonPropFacMap.get("baseAmount"));
          	  }
            }
            // Sign is flipped on the way out: a PAYMENT base amount of -2500 becomes a claim paid
            // of 2500.
            FinanceAmount ClaimPaid =  new FinanceAmount();
            ClaimPaid.setPrimeCurrency(payment.getPrimeCurrency());
            ClaimPaid.setPrimeAmount(payment.getPrimeAmount());
            xolReinstateResultTO.setClaimPaid(ClaimPaid.getPrimeAmount().negate());
		}
		return xolReinstateResultTO;
	}

	public List getXOLSummaryTreatyDetails(String claimNo, APXCTXT ctx) {
		
		return findAll(XOLConstants.RETRIEVE_XOL_SUMMARY_TREATY_DETAIL,
				claimNo);
	}

	/**
	 * Replaces the stored reinstatement for the header: the delete runs first with the same
	 * object, then the header, each detail and the matching parts are inserted in that order. The
	 * header's tranStatus selects the statements: 'M' uses the main insert statements and any
	 * other value uses the W statements. That status is copied down so detail and part rows always
	 * share it.
	 */
	public void insertReinstateHeader(
			XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT ctx) {
		
		delete(XOLConstants.DELETE_REINSTATE_HEADER, xolReinstateHeaderTO);
		
		
		if(xolReinstateHeaderTO.getTranStatus()=='M')
		     insert(XOLConstants.INSERT_REINSTATE_HEADER, xolReinstateHeaderTO);
		else
			insert(XOLConstants.INSERT_W_REINSTATE_HEADER, xolReinstateHeaderTO);

		Iterator it = xolReinstateHeaderTO.getReinstateDetailList().iterator();
		while (it.hasNext()) {
			XOLReinstateDetailTO xolReinstatementDetailTO = (XOLReinstateDetailTO) it
					.next();
			// The header status is copied onto each detail before its insert, so the detail row is
			// written with the same status as the header.
			xolReinstatementDetailTO.setTranStatus(xolReinstateHeaderTO.getTranStatus());
			if(xolReinstateHeaderTO.getTranStatus()=='M')
			{
				insert(XOLConstants.INSERT_REINSTATE_DETAIL,
						xolReinstatementDetailTO);
			}
			else
			{
				insert(XOLConstants.INSERT_W_REINSTATE_DETAIL,
						xolReinstatementDetailTO);
			}

			// Only XL details have parts, and a part is written only when its booking type matches
			// the detail's. Both are compared as chars, so parts built with the detail's booking
			// type, as calculateNonFacReinstatement does, always qualify.
			if (xolReinstatementDetailTO.getCessionType().equals("XL")) {
				Iterator itPart = xolReinstatementDetailTO
						.getReinstatePartList().iterator();
				while (itPart.hasNext()) {
					XOLReinstatePartTO xolReinstatePartTO = (XOLReinstatePartTO) itPart
							.next();
					if (xolReinstatePartTO.getBookingType() == xolReinstatementDetailTO
							.getBookingType()) {
						xolReinstatePartTO.setTranStatus(xolReinstateHeaderTO.getTranStatus());
						
						if(xolReinstateHeaderTO.getTranStatus()=='M'){
						insert(XOLConstants.INSERT_REINSTATE_PART,
								xolReinstatePartTO);
						}
						else
						{
							insert(XOLConstants.INSERT_W_REINSTATE_PART,
									xolReinstatePartTO);
						}
					}

				}
			}
		}
	}

	public XOLReinstateHeaderTO getReinstateHeader(String claimNo, char tranStatus,
			APXCTXT ctx) {
		
		// If the header or its details cannot be fetched with the given status, retry with status M
		
		HashMap paramMap = new HashMap();
		// The same map serves the header, detail and part queries; later steps add or overwrite
		// keys in it.
		paramMap.put("claimNo", claimNo);
		paramMap.put("tranStatus", tranStatus);
		List detailList = new ArrayList();
		
		XOLReinstateHeaderTO xolReinstateHeaderTO =(XOLReinstateHeaderTO) findRow(
				XOLConstants.RETRIEVE_REINSTATE_HEADER, paramMap);
		
		detailList = findAll(
				XOLConstants.RETRIEVE_REINSTATE_DETAIL, paramMap);
		// The fallback runs when either the header or its detail list is missing for the requested
		// status, not only when both are.
		if(detailList.isEmpty()  || xolReinstateHeaderTO==null)
		{
			// The first query had no reinstSeqNo key; the fallback adds it as the char '0'
			// together with status 'M'.
			paramMap.put("reinstSeqNo", '0');
			paramMap.put("tranStatus", 'M');
			xolReinstateHeaderTO =(XOLReinstateHeaderTO) findRow(
					XOLConstants.RETRIEVE_REINSTATE_HEADER, paramMap);
			if(xolReinstateHeaderTO==null)
			{
				CommonXOLFactory factory = (CommonXOLFactory) FactoryProvider
						.getXOLFactory(ctx.getProductName());
				// A new header from the factory carries only the claim number and today's date.
				// detailList is still the empty result of the first detail query, so no details
				// are attached below.
				xolReinstateHeaderTO = CommonXOLFactory
						.getXOLReinstateHeaderTO();
				xolReinstateHeaderTO.setClaimNo(claimNo);
				xolReinstateHeaderTO.setCreatedDt(FICDateUtils.getCurrentDate());
				
							
			}
			else
			{
				// Details are re-read only when an 'M' header was found, with the same map, so
				// they match that header's status and sequence number.
				detailList = findAll(
						XOLConstants.RETRIEVE_REINSTATE_DETAIL, paramMap);
			}
		}
		
		
		FinanceAmount reserve = FinanceAmount.getZeroFinanceAmount(); 
			
		
		XOLReinstateDetailTO xolReinstatementDetailTO = new XOLReinstateDetailTO();	
		Iterator itDtl = detailList.iterator();
        while ( itDtl.hasNext() ) {
          	  xolReinstatementDetailTO  =  (XOLReinstateDetailTO)itDtl.next();
          	  // A fresh zero amount per detail keeps each detail's total recovery separate. It is
          	  // derived as negated claim paid minus subrogation, so a claim paid of -1000 with
          	  // subrogation 200 gives 800.
          	  reserve = FinanceAmount.getZeroFinanceAmount();
          	  reserve.setPrimeCurrency(xolReinstatementDetailTO.getClaimPaidAmount().getPrimeCurrency());
          	  reserve.setPrimeAmount(xolReinstatementDetailTO.getClaimPaidAmount().getPrimeAmount().negate().subtract(xolReinstatementDetailTO.getSubrogateAmount().getPrimeAmount()));
          	  xolReinstatementDetailTO.setTotalRecoveryAmount(reserve);
          	  xolReinstatementDetailTO.setCessionDesc(PartyProxy.getPartyName(xolReinstatementDetailTO.getCessionNo()));           
	          // Part queries reuse the map with this detail's cessionNo added, so they are
	          // filtered by whichever status and sequence number the header was found with.
	          if (xolReinstatementDetailTO.getCessionType().equals("XL")) {
	        	  	paramMap.put("cessionNo",xolReinstatementDetailTO.getCessionNo());
	        	  	List partList = findAll(
	  						XOLConstants.RETRIEVE_REINSTATE_PART, paramMap);        	  	
	        	  	xolReinstatementDetailTO.setReinstatePartList(partList);
	          }
        }
        // When there are no details, the header keeps whatever detail list it already had.
        if(!detailList.isEmpty()){
        xolReinstateHeaderTO.setReinstateDetailList(detailList);
    	}
		return xolReinstateHeaderTO;
	}

	/**
	 * Reuses the header delete statement with a bare header whose only field set is the claim
	 * number.
	 */
	public void deleteReinstateFromWork() {
	
		XOLReinstateHeaderTO xolReinstateHeaderTO=new XOLReinstateHeaderTO();
		xolReinstateHeaderTO.setClaimNo("");
		delete(XOLConstants.DELETE_REINSTATE_HEADER, xolReinstateHeaderTO);
		
	}

	public void insertTreatyReinstateDetails(HashMap treatyDetails,
			APXCTXT ctxt) {
		
		insert(XOLConstants.INSERT_TREATY_REINSTATE, treatyDetails);
	}

	/**
	 * The count query result is unboxed to int, so the statement must return a number; any count
	 * other than zero means the treaty has been reinstated.
	 */
	public boolean isTreatyAlreadyReinstated(String treatyNo, APXCTXT ctx) {
		int count = (Integer) findRow(XOLConstants.GET_TREATY_REINSTATE,
				treatyNo);
		if (count == 0) {
			return false;
		} else {
			return true;
		}
	}

	public BigDecimal getTreatyReinstateBalance(String cessionNo, APXCTXT ctx) {
		return (BigDecimal) findRow(XOLConstants.GET_TREATY_REINSTATE_BAL,
				cessionNo);
	}

	/**
	 * Returns 0 when the status query yields no row; otherwise the same query is issued again and
	 * its value unboxed.
	 */
	public int retrieveXOLReinstateStatus(String claimNo, APXCTXT ctx) {
		int result = 0;
		if (findRow(XOLConstants.RETRIEVE_XOL_REINSTATE_STATUS, claimNo) != null)
			result = (Integer) findRow(
					XOLConstants.RETRIEVE_XOL_REINSTATE_STATUS, claimNo);
		return result;
	}

	public void insertXOLSummaryDetails(XOLReinstateResultTO resultTO,
			APXCTXT ctx) {
		
		insert(XOLConstants.INSERT_XOL_SUMMARY_DTL, resultTO);
	}

	/**
	 * Update is done as delete-then-insert keyed by the map's "treatyNo" entry, so the map must
	 * hold every column the insert statement needs.
	 */
	public void updateTreatyReinstateDetails(HashMap treatyDetails,
			APXCTXT ctxt) {
		
		delete(XOLConstants.DELETE_TREATY_REINSTATE,
				treatyDetails.get("treatyNo"));
		insert(XOLConstants.INSERT_TREATY_REINSTATE, treatyDetails);

	}

	/**
	 * True when the summary-detail count for the result's claim number is above zero.
	 */
	public boolean getXOLSummaryDetails(
			XOLReinstateResultTO xolReinstateResultTO, APXCTXT ctx) {
		
		if ((Integer) findRow(XOLConstants.RETRIEVE_XOL_SUMMARY_DTL,
				xolReinstateResultTO.getClaimNo()) > 0)
			return true;
		else
			return false;
	}

	public void deleteXOLSummaryDetails(
			XOLReinstateResultTO xolReinstateResultTO, APXCTXT ctx) {
		
		delete(XOLConstants.DELETE_XOL_SUMMARY_DTL,
				xolReinstateResultTO.getClaimNo());

	}

	
	public List selectXOLClaimCodeSummeryList(HashMap map, APXCTXT ctx) {
		
		
		return findAll("XOLTransaction.selectSummaryClaimCodeList", map);
	}

	/**
	 * Same statement as selectXOLSummaryDetailVO, but run through findAll, so every matching row
	 * is returned as a list.
	 */
	public List retieveSummaryDetailsForRevision(HashMap summMap, APXCTXT ctx) {
		
		return findAll("XOLTransaction.selectSummaryDetailVO", summMap);
	}

	public List selectCATXOLHeaderList(CATXOLHeaderVO headerVO, APXCTXT ctx) {
		
		return findAll("XOLTransaction.retrieveCATXOLHeaderVO", headerVO);
	}

	
	public List selectCATXOLDetailVOList(CATXOLDetailVO catXOLDetailVO, APXCTXT ctx) {
		
		return findAll("XOLTransaction.retrieveCATXOLDetailVO", catXOLDetailVO);
	}

	
	public List selectCATXOLPartVOList(CATXOLPartVO catXOLPartVO, APXCTXT ctx) {
		
		return findAll("XOLTransaction.retrieveCATXOLPartVO", catXOLPartVO);
	}

	public void insertCATXOLHeaderVO(CATXOLHeaderVO catXOLHeaderVO, APXCTXT ctx) {
		
		insert("XOLTransaction.insertCatHeaderVO", catXOLHeaderVO);
	}

	public void insertCATXOLDetailVO(CATXOLDetailVO catXOLDetailVO, APXCTXT ctx) {
		
		insert("XOLTransaction.insertCatDetailVO", catXOLDetailVO);
	}

	
	public void insertCATXOLPartVO(CATXOLPartVO catXOLPartVO, APXCTXT ctx) {
		
		insert("XOLTransaction.insertCatPartVO", catXOLPartVO);
	}

	
	public List retrieveCATXOLBatchDetailList(BatchFilterVO filterVO, APXCTXT ctx) {
		
		return findAll("XOLTransaction.retrieveCATXOLBatchDetail", filterVO);
	}

	
	/**
	 * Runs the same detail statement as selectCATXOLDetailVOList, here with a header VO as the
	 * parameter.
	 */
	public List retrieveCATXOLTreatyDetailList(CATXOLHeaderVO headerVO,
			APXCTXT ctx) {
		
		return findAll("XOLTransaction.retrieveCATXOLDetailVO", headerVO);
	}

	
	/**
	 * Same statement as selectCATXOLPartVOList, returned as a Collection.
	 */
	public Collection retrieveCATXOLTreatyPartDetailList(CATXOLPartVO catPartVO,
			APXCTXT ctx) {
		
		return findAll("XOLTransaction.retrieveCATXOLPartVO", catPartVO);
	}
	
	/**
	 * Clears the CAT XOL work data for a batch in child-to-parent order: participants, then
	 * details, and the header last.
	 */
	public void deleteCATXOLWorkDetail(String batchId,APXCTXT ctx) {
		
		delete("XOLTransaction.deleteWorkCATXOLParticipant",batchId);
		delete("XOLTransaction.deleteWorkCATXOLDeatil",batchId);
		delete("XOLTransaction.deleteWorkCATXOLHeader",batchId);
	}
	
	/**
	 * Builds one XL detail, each with one part, per non-proportional facultative cession of the
	 * claim. The net loss (negated payment minus recovery) is scaled by the total share of all
	 * cessions. That amount is then layered across the cessions in list order, each taking the
	 * slice above its excess point up to its limit. The result list is returned and not written
	 * here.
	 */
	public List calculateNonFacReinstatement(XOLReinstateResultTO xolReinstateResultTO,
			APXCTXT ctx) {
			 
		    log.debug(ctx.getWebOprId(), "calculateNonFacReinstatement-->");
			List oXolReinstateDetailTOList = new ArrayList();
			
		    BigDecimal percentage = new BigDecimal(100);
		    FinanceAmount reserve =  FinanceAmount.getZeroFinanceAmount();
		    FinanceAmount payment =  FinanceAmount.getZeroFinanceAmount();
		    FinanceAmount recovery =  FinanceAmount.getZeroFinanceAmount();
		    XOLReinstatePartTO  xolReinstatePartTO = new XOLReinstatePartTO();
		    
			HashMap sharePremium = new HashMap();
			List nonPropFacDetails = new ArrayList();
			List reinstNonFacAmts = new ArrayList();
			BigDecimal totalNonProFacShare = new BigDecimal(0);
			HashMap nonPropFacMap = new HashMap();
			XOLReinstateDetailTO  xolReinstatementDetailTO = null; 
			List reinstatePartList = null;
    		// Goes through the factory's DAO rather than this instance. getReinstateHeader as
    		// shown always returns a header, either found or newly created, so the sequence number
    		// can be read straight away.
    		XOLReinstateHeaderTO xolReinstateHeaderTO = (XOLReinstateHeaderTO) XOLDaoFactory
			  .getXOLProcessingDAO().getReinstateHeader(
  					xolReinstateResultTO.getClaimNo(), 'W', ctx);		
    		int seqNo = xolReinstateHeaderTO.getReinstSeqNo();
    		try {
    			log.debug(ctx.getWebOprId(), "getNonFacDetails--> ");
    			ClaimService claimsService = XOLBizHelper.getClaimServiceImpl(ctx, ctx.getProductName());
    			nonPropFacDetails = claimsService.getNonFacDetails(ctx, xolReinstateResultTO.getClaimNo());
    			log.debug(ctx.getWebOprId(), "<--getNonFacDetails ");
    		} catch (Exception e) {
    			// On a claim service failure the trace is printed and the list stays empty, so the
    			// method returns an empty list.
    			e.printStackTrace();
    		}
    		Iterator itDtl = nonPropFacDetails.iterator();
            while ( itDtl.hasNext() ) {
            	nonPropFacMap  =  (HashMap)itDtl.next();
            	xolReinstatementDetailTO = new XOLReinstateDetailTO();
          	    // The share percentages of all cessions are summed; for example, 25 and 15 give
          	    // 40.
          	    totalNonProFacShare = totalNonProFacShare.add((BigDecimal)nonPropFacMap.get("reinSharePerc"));
          	    xolReinstatementDetailTO.setCessionNo((String)nonPropFacMap.get("cessionNo"));
          	    xolReinstatementDetailTO.setReinSharePerc((BigDecimal)nonPropFacMap.get("reinSharePerc"));
          	    oXolReinstateDetailTOList.add(xolReinstatementDetailTO);
            }	  
            try {
    			log.debug(ctx.getWebOprId(), "getReinstNonFacAmts--> ");
    			ClaimService claimsService = XOLBizHelper.getClaimServiceImpl(ctx, ctx.getProductName());
    			reinstNonFacAmts =  claimsService.getReinstNonFacAmts(ctx, xolReinstateResultTO.getClaimNo());
    			log.debug(ctx.getWebOprId(), "<--getReinstNonFacAmts ");
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
        	Iterator itDtl1 = reinstNonFacAmts.iterator();
            // The last PAYMENT entry and the last RECOVERY entry win; a missing type leaves that
            // amount at zero.
            while ( itDtl1.hasNext() ) {
          	  nonPropFacMap  =  (HashMap)itDtl1.next();
          	  if(nonPropFacMap.get("cessionType").equals("PAYMENT")){
          		payment.setPrimeCurrency(FinanceAmount.HOME_CURRENCY);
        		payment.setPrimeAmount((BigDecimal)nonPropFacMap.get("baseAmount"));
          	  }
          	  if(nonPropFacMap.get("cessionType").equals("RECOVERY")){
            		recovery.setPrimeCurrency(FinanceAmount.HOME_CURRENCY);
          		    recovery.setPrimeAmount((BigDecimal)nonPropFacMap.get("baseAmount"));
            	  }
            }
            BigDecimal nonPropFacShareAmt =  new BigDecimal(0);
            // Share of the net loss at scale 7, half-even: a payment of -10,000, a recovery of
            // 1,000 and a total share of 40 give (10,000 - 1,000) * 40 / 100 = 3,600.
            nonPropFacShareAmt = payment.getPrimeAmount().negate().subtract(recovery.getPrimeAmount()).multiply(totalNonProFacShare).divide(percentage,7,BigDecimal.ROUND_HALF_EVEN);
            log.debug("nonPropFacShareAmt",nonPropFacShareAmt.toString());   
            
            
    		HashMap blockAllocationDetails = new HashMap();
    		List propFacAllocation ;
    		BigDecimal netRIPrem = new BigDecimal(0);
    		FinanceAmount reinstFacLimitAmt =  new FinanceAmount();
    		FinanceAmount reinstExcessPointAmt =  new FinanceAmount();
    		FinanceAmount outstandingAmount =  new FinanceAmount();
    		FinanceAmount reinstPremium =  new FinanceAmount();
    		FinanceAmount reinstNetRecovery =  new FinanceAmount();
    		blockAllocationDetails = new HashMap();
    		propFacAllocation = new ArrayList();	  
    		xolReinstatePartTO = null;
    		FinanceAmount reinstFacAmount =   new FinanceAmount();
    		Iterator itDtl2 = oXolReinstateDetailTOList.iterator();
    		while ( itDtl2.hasNext() ) {
    			xolReinstatementDetailTO   =  (XOLReinstateDetailTO)itDtl2.next();
    			reserve = FinanceAmount.getZeroFinanceAmount();
    			reinstFacLimitAmt = new FinanceAmount();
    			reinstExcessPointAmt = new FinanceAmount();
    			outstandingAmount = new FinanceAmount();
    			reinstPremium = new FinanceAmount();
    			reinstNetRecovery = new FinanceAmount();
    			reinstFacAmount = new FinanceAmount();
    			// The cession number is passed through fillerParam2 into the lookup map. The map
    			// is reused for every cession, so each pass overwrites its three keys before both
    			// RI service calls.
    			xolReinstateResultTO.setFillerParam2(xolReinstatementDetailTO.getCessionNo());
    			sharePremium.put("riskBlockCode",xolReinstateResultTO.getRiskBlockCode());
    			sharePremium.put("endtNo",xolReinstateResultTO.getEndtNo());
    			sharePremium.put("cessionNo",xolReinstateResultTO.getFillerParam2());
    		    netRIPrem = XOLProxy.getFICRIService().getSharePremium(sharePremium,ctx);
    		    xolReinstatementDetailTO.setReinstSeqNo(seqNo);
    		    xolReinstatementDetailTO.setClaimPaidAmount(payment);
    		   
    		    reserve.setPrimeCurrency(payment.getPrimeCurrency());
    		    // Reserve is the net loss (negated payment minus recovery); outstanding below then
    		    // takes the recovery off a second time.
    		    reserve.setPrimeAmount(payment.getPrimeAmount().negate().subtract(recovery.getPrimeAmount()));
    		    xolReinstatementDetailTO.setTotalReserveAmount(reserve);
    		    xolReinstatementDetailTO.setTotalRecoveryAmount(recovery);
    		    xolReinstatementDetailTO.setSubrogateAmount(recovery);
    		    
    		    
    		    xolReinstateResultTO.setFillerParam2(xolReinstatementDetailTO.getCessionNo());        
    		    blockAllocationDetails = XOLProxy.getFICRIService().getBlockAllocationDetails(sharePremium,ctx);
    		    // The share amount is recorded before this cession consumes its layer, so each
    		    // detail holds the amount as it stood on entry.
    		    xolReinstatementDetailTO.setReinstFacShareAmt(nonPropFacShareAmt);
    		    reinstFacLimitAmt.setPrimeCurrency(reserve.getPrimeCurrency());
    		    reinstFacLimitAmt.setPrimeAmount((BigDecimal)blockAllocationDetails.get("reinstFacLimitAmt"));
    		    xolReinstatementDetailTO.setReinstFacLimitAmt((BigDecimal)blockAllocationDetails.get("reinstFacLimitAmt"));
    		    xolReinstatementDetailTO.setReinstFacLimitFinAmt(reinstFacLimitAmt);
    		    reinstExcessPointAmt.setPrimeAmount((BigDecimal)blockAllocationDetails.get("reinstExcessPointAmt"));
    		    reinstExcessPointAmt.setPrimeCurrency(reserve.getPrimeCurrency());    		  
    		    xolReinstatementDetailTO.setReinstExcessPointAmt((BigDecimal)blockAllocationDetails.get("reinstExcessPointAmt"));
    		    xolReinstatementDetailTO.setReinstExcessPointFinAmt(reinstExcessPointAmt);
    		    
    		    xolReinstatementDetailTO.setReinstNo((BigDecimal)blockAllocationDetails.get("reinstNo"));	    	
    		    xolReinstatementDetailTO.setReinstFirstPerc((BigDecimal)blockAllocationDetails.get("reinstFirstPerc"));
    		    xolReinstatementDetailTO.setReinstSecondPerc((BigDecimal)blockAllocationDetails.get("reinstSecondPerc"));
    		    xolReinstatementDetailTO.setReinstSubsequentPerc((BigDecimal)blockAllocationDetails.get("reinstSubsequentPerc"));
    		    xolReinstatementDetailTO.setCessionType("XL");
    		    xolReinstatementDetailTO.setBookingType('N');
    		    outstandingAmount.setPrimeCurrency(reserve.getPrimeCurrency());
    		    outstandingAmount.setPrimeAmount(reserve.getPrimeAmount());
    		    outstandingAmount.setBaseAmount(reserve.getBaseAmount());
    		    outstandingAmount = outstandingAmount.subtract(recovery);
    		    xolReinstatementDetailTO.setClaimOutstandingAmount(outstandingAmount);
    		    xolReinstatementDetailTO.setCessionDesc(PartyProxy.getPartyName(xolReinstatementDetailTO
						.getCessionNo()));
    		    reinstFacAmount.setPrimeCurrency(reserve.getPrimeCurrency());
    		    reinstFacAmount.setPrimeAmount(new BigDecimal(0));
    		    log.debug("nonPropFacShareAmt",nonPropFacShareAmt.toString());
    		    log.debug("reinstExcessPointAmt",xolReinstatementDetailTO.getReinstExcessPointAmt().toString());
    		    log.debug("ReinstFacLimitAmt",xolReinstatementDetailTO.getReinstFacLimitAmt().toString());
    		    // This cession takes a slice only when the remaining share exceeds its excess
    		    // point. The slice is the smaller of (limit - excess) and (share - excess). With
    		    // share 3,600, excess 1,000 and limit 2,000, it takes 1,000, and 3,600 - 1,000 -
    		    // 1,000 = 1,600 passes to the next cession.
    		    if(nonPropFacShareAmt.compareTo(xolReinstatementDetailTO.getReinstExcessPointAmt())>0){
    			    if(xolReinstatementDetailTO.getReinstFacLimitAmt().subtract(xolReinstatementDetailTO.getReinstExcessPointAmt()).compareTo(nonPropFacShareAmt.subtract(xolReinstatementDetailTO.getReinstExcessPointAmt()))>0){
    			    	reinstFacAmount.setPrimeAmount(nonPropFacShareAmt.subtract(xolReinstatementDetailTO.getReinstExcessPointAmt()));}
    			    else
    			    	reinstFacAmount.setPrimeAmount(xolReinstatementDetailTO.getReinstFacLimitAmt().subtract(xolReinstatementDetailTO.getReinstExcessPointAmt()));    			 	   
    			    nonPropFacShareAmt = nonPropFacShareAmt.subtract(reinstFacAmount.getPrimeAmount()).subtract(xolReinstatementDetailTO.getReinstExcessPointAmt());
    			    log.debug("nonPropFacShareAmt after calculation",nonPropFacShareAmt.toString());
    			    }
    		    xolReinstatementDetailTO.setReinstFacAmount(reinstFacAmount);   		    
    		    reinstPremium.setPrimeCurrency(reserve.getPrimeCurrency());
    		    // Premium is (net RI premium / limit) * (first reinstatement % / 100) * slice,
    		    // with the divisions at scale 7. For example, 500 / 2,000 = 0.25, times 100 / 100,
    		    // times 1,000 gives 250. A zero limit makes the divide throw ArithmeticException.
    		    reinstPremium.setPrimeAmount((netRIPrem.divide(xolReinstatementDetailTO.getReinstFacLimitAmt(),7,BigDecimal.ROUND_HALF_EVEN)).multiply((xolReinstatementDetailTO.getReinstFirstPerc()).divide(percentage,7,BigDecimal.ROUND_HALF_EVEN)).multiply(reinstFacAmount.getPrimeAmount()));
    		    xolReinstatementDetailTO.setReinstatePremAmount(reinstPremium);
    		    reinstNetRecovery.setPrimeCurrency(reserve.getPrimeCurrency());
    		    // Net recovery is the slice minus its premium, for example 1,000 - 250 = 750.
    		    reinstNetRecovery.setPrimeAmount(xolReinstatementDetailTO.getReinstFacAmount().getPrimeAmount().subtract(xolReinstatementDetailTO.getReinstatePremAmount().getPrimeAmount()));
    		    log.debug("reinstNetRecovery",reinstNetRecovery.toString());
    		    xolReinstatementDetailTO.setNetRecoveryAmount(reinstNetRecovery);			
    		    xolReinstatementDetailTO.setClaimNo(xolReinstateResultTO.getClaimNo());
    		    xolReinstatementDetailTO.setRecordType('F');
    		    reinstatePartList = new ArrayList();
    		    // The single part names the cession as main agent and participant, and copies the
    		    // detail's booking type 'N' and sequence number. Because the booking types match,
    		    // insertReinstateHeader will write this part.
    		    xolReinstatePartTO = new XOLReinstatePartTO();
    		    xolReinstatePartTO.setCessionNo(xolReinstatementDetailTO
						.getCessionNo());
				xolReinstatePartTO.setClaimNo(xolReinstatementDetailTO.getClaimNo());
				xolReinstatePartTO.setReinstSeqNo(xolReinstatementDetailTO.getReinstSeqNo());
				xolReinstatePartTO.setBookingType(xolReinstatementDetailTO.getBookingType());
				xolReinstatePartTO.setBookingSeqNo(xolReinstatementDetailTO.getBookingSeqNo());
				xolReinstatePartTO.setMainAgentCode(xolReinstatementDetailTO.getCessionNo());
				xolReinstatePartTO.setMainAgentDesc(xolReinstatementDetailTO.getCessionDesc());
				xolReinstatePartTO.setPartCode(xolReinstatementDetailTO.getCessionNo());
				xolReinstatePartTO.setPartShare(xolReinstatementDetailTO.getReinstFirstPerc());
				xolReinstatePartTO.setMainAgentShare(xolReinstatementDetailTO.getReinstFirstPerc());
				// A zero first percentage is replaced by a main agent share of 100, while the part
				// share stays at zero.
				if(xolReinstatementDetailTO.getReinstFirstPerc().equals(new BigDecimal(0)))
					xolReinstatePartTO.setMainAgentShare(new BigDecimal(100));
				xolReinstatePartTO.setClaimPaidAmount(payment);
				xolReinstatePartTO.setReinstatePremAmount(xolReinstatementDetailTO.getReinstatePremAmount());
				xolReinstatePartTO.setNetRecoveryAmount(xolReinstatementDetailTO.getNetRecoveryAmount());
				xolReinstatePartTO.setSubrogateAmount(recovery);
				reinstatePartList.add(xolReinstatePartTO);
				xolReinstatementDetailTO.setReinstatePartList(reinstatePartList);
    		 }
		
		 log.debug(ctx.getWebOprId(), "<--calculateNonFacReinstatement");     
		return oXolReinstateDetailTOList;
	}

    /**
     * Same pattern as retrieveXOLReinstateStatus: 0 when no row is found, otherwise the re-queried
     * value.
     */
    public int retrieveXOLNonFacStatus(String claimNo) {
		int result = 0;
		if (findRow(XOLConstants.RETRIEVE_XOL_NON_FAC_STATUS, claimNo) != null)
			result = (Integer) findRow(
					XOLConstants.RETRIEVE_XOL_NON_FAC_STATUS, claimNo);
		return result;
	}
}
