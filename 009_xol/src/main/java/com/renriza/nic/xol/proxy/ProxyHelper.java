package com.renriza.nic.xol.proxy;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.PartyException;
import com.firstapex.fic.claims.services.IntegrationProxy;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.ri.services.AllocationCessionTOList;
import com.firstapex.fic.ri.services.OWParticipantServiceTO;
import com.firstapex.fic.ri.services.OWTreatyService;
import com.firstapex.fic.ri.services.XOLProxy;
import com.firstapex.fic.ri.util.InterfaceUtil;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.xol.service.vo.CATXOLHeaderVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stateless helper that forwards XOL lookups and updates to the RI service from XOLProxy, the
 * party proxy and the claims integration service. The static logger is its only field.
 */
public  class ProxyHelper{
	
	static FICLogger log = FICLogger.getLogger(ProxyHelper.class,"XOL");
	/**
	 * Method to get Treaty Details from RI Module
	 * @param treatyNo
	 * @param ctx
	 * @return
	 */

	public HashMap getXOLRIDetails(String treatyNo,APXCTXT ctx){
		
		// Callers read the result by these string keys: EGNPI, ReinstateCnt, ReinstateProvPerc,
		// ReinstatePerc, TreatyCurr and TreatyRate.
		HashMap treatyDetailsMap=new HashMap();

		OWTreatyService objOWTreatyService = XOLProxy.getFICRIService().getOWTreatyDetails(treatyNo,ctx);

		
        // An unknown treaty yields null here. getTreatyParticipants returns an empty list instead,
        // so callers must handle the two cases differently.
        if(objOWTreatyService!=null){
		
			// get EGNPI from RI
			treatyDetailsMap.put("EGNPI",objOWTreatyService.getEstGrossNetPremIncome());
			
			// Reinstatement count from RI
			treatyDetailsMap.put("ReinstateCnt",objOWTreatyService.getReinstateCount());
			
			// Reinstate Provisional % from RI
			treatyDetailsMap.put("ReinstateProvPerc",objOWTreatyService.getReinstateProvisionPercent());
					
			// Reinstatement % depends on the reinstatement count:
			// 0 -> first, 1 -> second, more -> subsequent percentage

			if(objOWTreatyService.getReinstateCount()==0){
			   treatyDetailsMap.put("ReinstatePerc",objOWTreatyService.getFirstReinPerc());
			
			}else if(objOWTreatyService.getReinstateCount()==1){
				treatyDetailsMap.put("ReinstatePerc",objOWTreatyService.getSecondReinPerc());
						
			}else{
				treatyDetailsMap.put("ReinstatePerc",objOWTreatyService.getSubsReinPerc());
				
			}
		    // Treaty Premium Currency further to get additional details
		    objOWTreatyService=XOLProxy.getFICRIService().getOWTreatyAdditionalDetails(treatyNo,ctx);

    		// From here objOWTreatyService holds the additional-details result. Currency and rate
    		// come from this second lookup, while the reinstatement fields above come from the
    		// first.
    		log.debug("objOWTreatyService.getPremCurr() :: " + objOWTreatyService.getPremCurr());
    		log.debug("FinanceAmount.getExchangeRateForCurrency(objOWTreatyService.getPremCurr()) :: " + FinanceAmount.getExchangeRateForCurrency(objOWTreatyService.getPremCurr()));

		
		    // get Treaty Currency from RI
		    treatyDetailsMap.put("TreatyCurr",objOWTreatyService.getPremCurr());
		    // get Treaty Rate from RI
		
		    treatyDetailsMap.put("TreatyRate",FinanceAmount.getExchangeRateForCurrency(objOWTreatyService.getPremCurr()));
        }else{
            // Null means RI returned no treaty for treatyNo. Callers must check before reading
            // keys.
            return null;
        }
		return treatyDetailsMap;
	}


	public List getTreatyParticipants(String treatyNo,APXCTXT ctx){
		log.debug("-->getFICRITreatyParticipants");
		
		List partList=new ArrayList();
		Map tempMap;
		
		OWTreatyService objOWTreatyService = XOLProxy.getFICRIService().getOWTreatyDetails(treatyNo,ctx);
		// Unknown treaty gives an empty list, not null.
		if(objOWTreatyService==null){
			return partList;
		}
		Collection objTreatyPartList = objOWTreatyService.getParticipantList();
		OWParticipantServiceTO oWParticipantServiceTO;
		
		Iterator itrobjTreatyPartList = objTreatyPartList.iterator();
		while(itrobjTreatyPartList.hasNext())
		{    
			oWParticipantServiceTO = (OWParticipantServiceTO)itrobjTreatyPartList.next();
			// Each participant gets its own map with keys MainAgentCode, MainAgentPerc, PartCode
			// and PartPerc. List order follows the RI collection's iterator.
			tempMap=new HashMap();
			 // get Main Agent Code from RI
			tempMap.put("MainAgentCode", oWParticipantServiceTO.getMainAgent());

			tempMap.put("MainAgentPerc",oWParticipantServiceTO.getMainPer());
            tempMap.put("PartCode",oWParticipantServiceTO.getParticipantCode());
            tempMap.put("PartPerc",oWParticipantServiceTO.getSharePercent());

			
			partList.add(tempMap);
		}

		log.debug("Participants",partList.toString());
		log.debug("<--getFICRITreatyParticipants");
		
		return partList;
		
	}         



	public BigDecimal getCededMaxLimit(String treatyNo,String inwardNo,String netTreatyNo,APXCTXT ctx){

		
		BigDecimal maxLimit = BigDecimal.ZERO;
		// An empty netTreatyNo selects the gross ceded limit, and any other value selects the net
		// limit against that treaty. netTreatyNo must not be null, since equals is called on it.
		if(netTreatyNo.equals("")){
			maxLimit = XOLProxy.getFICRIService().getCededMaxLimit(treatyNo,inwardNo,ctx);
		
		}else{
			maxLimit = XOLProxy.getFICRIService().getNetCededMaxLimit(treatyNo,inwardNo,netTreatyNo,ctx);
			
		}	
			
		return maxLimit;
	}

	
	/**
	 * Method to obtain Reinstate count from RI
	 * @param treatyNo
	 * @param ctx
	 * @return Reinstatement Count
	 */
	public int getReinstateCount(String treatyNo,APXCTXT ctx){

		
        return XOLProxy.getFICRIService().getReinstatementCount(treatyNo, ctx);
		
	}

	/**
	 * Method to reset Reinstate count in RI
	 * @param treatyNo
	 * @param ctx
	 */
	public void updateReinstateCount(String treatyNo,int rCount,APXCTXT ctx){
		
		// Stores rCount exactly as passed, so passing 0 resets the count.
		XOLProxy.getFICRIService().updateReinstatementCount(treatyNo,rCount,ctx);
		
	}

    /**
     * Method to check the validity of the party code
     * @param partyCode
     * @param ctx
     * @return Description of the party code
     */ 
	   public String getMainAgentDesc(String partyCode,APXCTXT ctx)throws PartyException{
		// Returns "" when the code is null, blank, unknown to the party proxy or blacklisted.
		// Otherwise it returns the party name.
		String agentDesc ="";

		if(partyCode!=null && !(partyCode.trim().equals(""))) {
			// The trimmed code is what every party lookup below receives.
			partyCode=partyCode.trim();
			
			boolean isPartyAvailable = InterfaceUtil.getPartyProxy(ctx).isPartyAvailable(partyCode, ctx);
			if (isPartyAvailable) {
				boolean isPartyBlackListed = InterfaceUtil.getPartyProxy(ctx).isPartyBlacklisted(partyCode, ctx);
				if (!isPartyBlackListed) {
					
					agentDesc = InterfaceUtil.getPartyProxy(ctx).getPartyName(partyCode,ctx);
					
					
				}
			}

		}//End of [partyCode!=null]

		
		log.debug("<-- refreshPartyCode()");
		
		return agentDesc;
	}

	/**
	 * Method to get Net XOL treaty List from RI Pattern Panel 
	 * @param patternCode
	 * @param ctx
	 * @return List of treaties
	 */
	public List getNetXOLTreatyList(String patternCode,APXCTXT ctx){
		
		return XOLProxy.getFICRIService().getNetPatternPanelList(patternCode,ctx);
		
		
	}


	
		
	/**
	 * Method to get treaty description
	 * @param treatyNo
	 * @return String
	 */
	public String getTreatyDescription(String treatyNo){
		
		return XOLProxy.getFICRIService().findOWTreatyByKey(treatyNo);

		
	}
	/**
	 * Method to get Net Pattern Panel Description
	 * @param netPatternPanelCode
	 * @param ctx
	 * @return String
	 */
	public String findNetPatternPanel(String netPatternPanelCode,APXCTXT ctx){
		
	
		return XOLProxy.getFICRIService().findNetPatternPanel(netPatternPanelCode,ctx);
		
		
	}

	/**
	 * Method to search claims using batch header VO
	 * @param batchHeaderVO
	 * @param ctx
	 * @return Collection of CATXOLDetailVO objects
	 */
	
	public Collection searchClaimList(BatchHeaderVO batchHeaderVO,APXCTXT ctx) throws Exception{

		  Collection catXOLDetailVOList=null;
	
		// The collection is returned as the integration service gives it, with no filtering or
		// copying here.
		catXOLDetailVOList = IntegrationProxy.getIntegrationService().getCatXOLClaimList(batchHeaderVO,ctx);
		
		
		return catXOLDetailVOList;  
		
	}
     /** 
      * Method to get pattern panel treaty list from Reinsurance
      * @param headerVO
      * @param ctx 
      * @return  AllocationCessionTOList of the pattern panel treaties
      */
	
	public AllocationCessionTOList getPatternPanelTreatyList(CATXOLHeaderVO headerVO,APXCTXT ctx){
		
		AllocationCessionTOList treatyList=null;
		// The RI service reads the parameters under keys P1 to P8 and patternCd. Header values go
		// in unchanged, nulls included.
		HashMap map=new HashMap();
		
		
		map.put("P1" ,headerVO.getParam1());
        map.put("P2" ,headerVO.getParam2());
        map.put("P3" ,headerVO.getParam3());
        map.put("P4" ,headerVO.getParam4());
        map.put("P5" ,headerVO.getParam5());
        map.put("P6" ,headerVO.getParam6());
        map.put("P7" ,headerVO.getParam7());
        map.put("P8" ,headerVO.getParam8());
        map.put("patternCd" ,headerVO.getPatternCode());

        
		treatyList=XOLProxy.getFICRIService().getPatternPanelTreatyList(map, ctx);
		
		return treatyList;
		
		
	}

 
}
