/*
 * Thin wrappers over the reinsurance service returned by XOLProxy.getFICRIService() and over the
 * party proxy from InterfaceUtil. They reshape treaty and participant transfer objects into maps
 * keyed by fixed strings. Each method fetches the service again on every call and shares no state
 * except the static logger, so the methods have no required order.
 */
package com.renriza.nic.xol.proxy;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.PartyException;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.ri.services.OWParticipantServiceTO;
import com.firstapex.fic.ri.services.OWTreatyService;
import com.firstapex.fic.ri.services.XOLProxy;
import com.firstapex.fic.ri.util.InterfaceUtil;
import com.firstapex.fic.utils.logger.FICLogger;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ProxyHelper {
	
	static FICLogger log=FICLogger.getLogger(ProxyHelper.class);
	
	/**
	 * Returns null when the treaty lookup yields no object. Otherwise the map holds the keys
	 * EGNPI, ReinstateCnt, ReinstateProvPerc, ReinstatePerc, TreatyCurr and TreatyRate.
	 */
	public HashMap getXOLRIDetails(String treatyNo,APXCTXT ctx)
	{
		HashMap treatyDetailsMap =new HashMap();
		OWTreatyService objOWTreatyService	= XOLProxy.getFICRIService().getOWTreatyDetails(treatyNo,ctx);  		
		XOLProxy.getFICRIService().getNetPatternPanelList("GROSSPATT",ctx);

		if(objOWTreatyService!=null)
		{
			treatyDetailsMap.put("EGNPI", objOWTreatyService.getEstGrossNetPremIncome());
			treatyDetailsMap.put("ReinstateCnt", objOWTreatyService.getReinstateCount());
			treatyDetailsMap.put("ReinstateProvPerc", objOWTreatyService.getReinstateProvisionPercent());
			// The reinstatement percentage depends on how many reinstatements have been used. A
			// count of 0 picks the first rate and 1 picks the second. Any other count, for example
			// 3, picks the subsequent rate.
			if(objOWTreatyService.getReinstateCount()==0)
				treatyDetailsMap.put("ReinstatePerc", objOWTreatyService.getFirstReinPerc());
			else if(objOWTreatyService.getReinstateCount()==1)
				treatyDetailsMap.put("ReinstatePerc", objOWTreatyService.getSecondReinPerc());
			else
				treatyDetailsMap.put("ReinstatePerc", objOWTreatyService.getSubsReinPerc());
		
			//getting treaty currency
			objOWTreatyService	= XOLProxy.getFICRIService().getOWTreatyAdditionalDetails(treatyNo,ctx);
			// Premium currency comes from a separate additional-details lookup. Its exchange rate
			// is then read from FinanceAmount, so TreatyRate always matches TreatyCurr.
			treatyDetailsMap.put("TreatyCurr", objOWTreatyService.getPremCurr());
			treatyDetailsMap.put("TreatyRate", FinanceAmount.getExchangeRateForCurrency(objOWTreatyService.getPremCurr()));	
			return treatyDetailsMap;
		}
		else
			return null;		
	}

	/**
	 * Returns one map per participant, in the collection's iteration order, with the keys
	 * MainAgentCode, MainAgentPerc, PartCode and PartPerc. A treaty with no participants gives an
	 * empty list.
	 */
	public List getTreatyParticipants(String treatyNo,APXCTXT ctx)
	{
		log.debug("-->getFICRITreatyParticipants");
		List partList=new ArrayList();
		OWTreatyService objOWTreatyService	= XOLProxy.getFICRIService().getOWTreatyDetails(treatyNo,ctx);
		Collection objTreatyPartList=objOWTreatyService.getParticipantList();
		Iterator itrobjTreatyPartList=objTreatyPartList.iterator();
		while(itrobjTreatyPartList.hasNext())
		{
			OWParticipantServiceTO oWParticipantServiceTO 		= (OWParticipantServiceTO)itrobjTreatyPartList.next();
			Map tempMap = new HashMap();
			tempMap.put("MainAgentCode", oWParticipantServiceTO.getMainAgent());
			tempMap.put("MainAgentPerc", oWParticipantServiceTO.getMainPer());
			tempMap.put("PartCode", oWParticipantServiceTO.getParticipantCode());
			tempMap.put("PartPerc", oWParticipantServiceTO.getSharePercent());
			partList.add(tempMap);
		}
		log.debug("Participants", partList.toString());
		log.debug("<--getFICRITreatyParticipants");
		return partList;
	}

	public BigDecimal getCededMaxLimit(String treatyNo,String inwardNo, String netTreatyNo,APXCTXT ctx)
	{
		// An empty net treaty number selects the gross ceded limit. Any other value selects the
		// net limit for that net treaty.
		if(netTreatyNo.equals(""))
			return XOLProxy.getFICRIService().getCededMaxLimit(treatyNo,inwardNo,ctx);
		else
			return XOLProxy.getFICRIService().getNetCededMaxLimit(treatyNo,inwardNo,netTreatyNo,ctx);
	}

	public int getReinstateCount(String treatyNo,APXCTXT ctx)
	{	
		return XOLProxy.getFICRIService().getReinstatementCount(treatyNo,ctx);		
		
	}

	public void updateReinstateCount(String treatyNo,int count,APXCTXT ctx)
	{		
		XOLProxy.getFICRIService().updateReinstatementCount(treatyNo, count,ctx);		
	}

	/**
	 * The code is trimmed before lookup. The result is the party name only when the party exists
	 * and is not blacklisted. A null or blank code, an unknown party or a blacklisted party gives
	 * an empty string, and a RemoteException gives null.
	 */
	public String getMainAgentDesc(String mainAgentCode,APXCTXT ctx) throws PartyException
	{
		String description="";
		if(mainAgentCode!=null && !mainAgentCode.trim().equals(""))
		{
			mainAgentCode=mainAgentCode.trim();
			try
			{
				boolean isPartyAvailable 		= InterfaceUtil.getPartyProxy(ctx).isPartyAvailable(mainAgentCode,ctx);
				if(isPartyAvailable)
				{
					boolean isPartyBlackListed = InterfaceUtil.getPartyProxy(ctx).isPartyBlacklisted(mainAgentCode,ctx);
					if(!isPartyBlackListed)
						description=InterfaceUtil.getPartyProxy(ctx).getPartyName(mainAgentCode,ctx);
				}
			}
			catch(RemoteException e)
			{
				log.debug("Invalid Party Code :: "+mainAgentCode);
				return null;
			}
		}
		log.debug("<-- refreshPartyCode()");
		return description;
	}
	/**
	 * Returns the service's panel list for the given pattern code unchanged.
	 */
	public List getNetXOLTreatyList(String patternCode,APXCTXT ctx)
	{
		return XOLProxy.getFICRIService().getNetPatternPanelList(patternCode,ctx);
	}

}
