/*
 * Serves the XOL reinstatement and CAT XOL accumulation screens as JSON-in, JSON-out handlers.
 * Each public method binds the request string to a value object, either through the inherited
 * getVOFromJSON or through getVOListFromJson for arrays, and passes it to the processing delegate
 * from XOLDelegateFactory. It then renders the delegate's result with getJSONFromVO or returns a
 * fixed success literal. Any exception inside a handler is turned by handleThrowable into an error
 * string that carries a per-operation code. Working data lives in locals; the only instance state
 * read here is apxctxt, used for the operator id in debug logs, while the delegate receives the
 * ctx argument.
 */
package com.renriza.nic.xol.restaction;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.jsonutils.JsonHelper;
import com.firstapex.fic.utils.restaction.FICRestAction;
import com.firstapex.fic.utils.vo.JsonMapVO;
import com.renriza.nic.xol.delegate.XOLDelegateFactory;
import com.renriza.nic.xol.service.vo.CATXOLHeaderVO;
import com.renriza.nic.xol.service.vo.XOLFilterTO;
import com.renriza.nic.xol.service.vo.XOLReinstateDetailTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.utils.CommonXOLFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletContext;

import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.ObjectMapper;

public class XOLRestAction extends FICRestAction {

	public XOLRestAction(ServletContext servletContext,APXCTXT apxctxt) {
		super(servletContext,apxctxt);
	}

	/**
	 * Fills the caller's collection oVo from the JSON node at seqIndex and returns that same
	 * object, so callers cast it back to their own list. The simple class name, for example
	 * XOLReinstateResultTO, is recorded on the map VO as the getter to use when a new instance is
	 * needed. The XOL factory is handed to both the map VO and the helper.
	 */
	protected Object getVOListFromJson(String jsonArr, int seqIndex, Object oVo, Class className, APXCTXT ctx) throws JsonProcessingException, IOException {
		Object factSpecObj = FactoryProvider.getXOLFactory();
		JsonMapVO oMapVo = new JsonMapVO();
		oMapVo.setJsonNode(getJsonNode(jsonArr, seqIndex));
		oMapVo.setObjectVO(oVo);
		oMapVo.setFactory(factSpecObj);
		oMapVo.setVOGetterForNewInstance(className.getSimpleName());
		JsonHelper oHLP = new JsonHelper(true, true);
		oHLP.setCtx(ctx);
		oHLP.setFactoryMehod(factSpecObj);
		// The binding happens here by side effect on oVo; nothing is built before this call, so
		// oVo is returned as it was filled.
		oHLP.exchangeData(oMapVo);
		return oVo;
	}

	/**
	 * Binds element 0 as a filter, asks the delegate for matching results and serializes the list
	 * using index 1. A non-List return, or any other failure, ends in the E_FICXOL_001 error
	 * string.
	 */
	@SuppressWarnings("unchecked")
	public String enquireReinstatementClaim(String jsonStr,APXCTXT ctx) {
		log.debug(this.apxctxt.getWebOprId(),"XOL","--> enquireReinstatementClaim ",jsonStr);	
		String jsonstr = null;		
		List<XOLReinstateResultTO> xolReinstateResultTOList = new ArrayList<XOLReinstateResultTO>();
		XOLFilterTO xolFilterTO = new XOLFilterTO();
		try {
			xolFilterTO = (XOLFilterTO)getVOFromJSON(jsonStr,0,xolFilterTO,FactoryProvider.getXOLFactory(),ctx);
			xolReinstateResultTOList = (List<XOLReinstateResultTO>) XOLDelegateFactory.getXOLProcessingDelegate().enquireReinstatementClaims(xolFilterTO,ctx);
			// jsonStr is passed back in along with the result list; this is the request string,
			// not the local jsonstr.
			jsonstr = getJSONFromVO(jsonStr,1,xolReinstateResultTOList,FactoryProvider.getXOLFactory());
		}catch(Exception e){
			return handleThrowable("XOL","Error while executing enquireReinstatementClaim ","E_FICXOL_001" ,e);
		}
		log.debug(this.apxctxt.getWebOprId(),"XOL","<-- enquireReinstatementClaim ",jsonstr);	
		return  jsonstr;
	}


	/**
	 * Reads an array of results, keeps only the rows flagged for processing, sends those to the
	 * delegate and returns them. For example, three rows flagged Y, N and Y send two rows and
	 * return two rows.
	 */
	public String calculateReinstatement(String jsonStr,APXCTXT ctx) {
		log.debug(this.apxctxt.getWebOprId(),"XOL","--> calculateReinstatement ",jsonStr);	
		String jsonstr = null;
		ObjectMapper m = new ObjectMapper();
		ArrayList<XOLReinstateResultTO> xolReinstateResultTOList = new ArrayList<XOLReinstateResultTO>();
		List<XOLReinstateResultTO> xolReinstateProcessedTOList = new ArrayList<XOLReinstateResultTO>();
		XOLReinstateResultTO xolReinstateResultTO = new XOLReinstateResultTO();
		try{
			// The parse result is discarded. A malformed body throws here and is reported as
			// E_FICXOL_002 before any binding is attempted.
			m.readTree(jsonStr);
			xolReinstateResultTOList = (ArrayList<XOLReinstateResultTO>) getVOListFromJson(jsonStr,0,xolReinstateResultTOList,XOLReinstateResultTO.class,ctx);
			Iterator<XOLReinstateResultTO> itr = xolReinstateResultTOList.iterator();
			while (itr.hasNext())
			{
				xolReinstateResultTO = (XOLReinstateResultTO) itr.next();
				// This is an exact char comparison, so a lowercase y or any other value leaves the
				// row out.
				if (xolReinstateResultTO.getClaimSelected()=='Y'){//filter selected claims from the list
					xolReinstateProcessedTOList.add(xolReinstateResultTO);
				}
			}	
			XOLDelegateFactory.getXOLProcessingDelegate().calculateReinstatement( xolReinstateProcessedTOList, ctx);							
			// The delegate's return value is not used. The output is the filtered list itself, so
			// it shows whatever the delegate changed on those same objects.
			jsonstr = getJSONFromVO(jsonStr,1,xolReinstateProcessedTOList,FactoryProvider.getXOLFactory());			

		} catch(Exception e){
			return handleThrowable("XOL","Error while executing calculateReinstatement ","E_FICXOL_002" ,e);
		}
		log.debug(this.apxctxt.getWebOprId(),"XOL","<-- calculateReinstatement ",jsonstr);	
		return jsonstr;
	}

	/**
	 * Binds one result, gets its non-fac detail rows from the delegate, stamps each row, and saves
	 * them under one header, which is then returned at index 1. The log text and the error code
	 * E_FICXOL_002 match calculateReinstatement, so log lines alone do not tell the two apart.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String calculateNonFacReinstatement(String jsonStr,APXCTXT ctx) {
		log.debug(this.apxctxt.getWebOprId(),"XOL","--> calculateReinstatement ",jsonStr);	
		String jsonstr = null;
		ObjectMapper m = new ObjectMapper();
		List xolReinstateProcessedTOList = new ArrayList();		
		XOLReinstateHeaderTO xolReinstateHeaderTO = new XOLReinstateHeaderTO();
		XOLReinstateResultTO xolReinstateResultTO = new XOLReinstateResultTO();
		XOLReinstateDetailTO xolReinstateDetailTO = new XOLReinstateDetailTO();
		try{
			m.readTree(jsonStr);
			xolReinstateResultTO = (XOLReinstateResultTO) getVOFromJSON(jsonStr,0,xolReinstateResultTO,FactoryProvider.getXOLFactory(),ctx);				
			XOLDelegateFactory.getXOLProcessingDelegate().calculateReinstatement(xolReinstateProcessedTOList, ctx);
			// The list built above is replaced here by the delegate's detail rows, which the loop
			// below walks.
			xolReinstateProcessedTOList = XOLDelegateFactory.getXOLProcessingDelegate().calculateNonFacReinstatement( xolReinstateResultTO, ctx);
			int seqNo = 0;
			Iterator itr = xolReinstateProcessedTOList.iterator();
			while (itr.hasNext())
			{
				// An element of any other type throws ClassCastException here. Because the save
				// comes after the loop, nothing is saved in that case.
				xolReinstateDetailTO =(XOLReinstateDetailTO) itr.next();	
				// Each pass overwrites the header's claim number. It ends up holding the last
				// row's value, and with no rows it stays as the new header left it.
				xolReinstateHeaderTO.setClaimNo(xolReinstateDetailTO.getClaimNo());
				// Every row gets booking type N and cash call flag Y before the save below, so the
				// stored details carry these values.
				xolReinstateDetailTO.setBookingType('N');
				xolReinstateDetailTO.setCashCallFlag('Y');
			}
			xolReinstateHeaderTO.setReinstateDetailList(xolReinstateProcessedTOList);
			XOLDelegateFactory.getXOLProcessingDelegate().saveReinstatementDetails( xolReinstateHeaderTO,ctx);							

			jsonstr = getJSONFromVO(jsonStr,1,xolReinstateHeaderTO,FactoryProvider.getXOLFactory());			

		} catch(Exception e){
			return handleThrowable("XOL","Error while executing calculateReinstatement ","E_FICXOL_002" ,e);
		}
		log.debug(this.apxctxt.getWebOprId(),"XOL","<-- calculateReinstatement ",jsonstr);	
		return jsonstr;
	}
	/**
	 * Only the claim number of the bound request is used to look up the stored header and its
	 * details.
	 */
	public String retrieveReinstatementDetail(String jsonStr,APXCTXT ctx) {
		log.debug(this.apxctxt.getWebOprId(),"XOL","--> retrieveReinstatementDetail ",jsonStr);
		String jsonstr = null;
		XOLReinstateResultTO xolReinstateResultTO = new XOLReinstateResultTO();
		XOLReinstateHeaderTO xolReinstateHeaderTO = new XOLReinstateHeaderTO();
		try{
			xolReinstateResultTO = (XOLReinstateResultTO) getVOFromJSON(jsonStr,0,xolReinstateResultTO,FactoryProvider.getXOLFactory(),ctx);				
			xolReinstateHeaderTO = (XOLReinstateHeaderTO) XOLDelegateFactory.getXOLProcessingDelegate().retrieveReinstatementDetails(xolReinstateResultTO.getClaimNo(),ctx);
			jsonstr = getJSONFromVO(jsonStr,1,xolReinstateHeaderTO,FactoryProvider.getXOLFactory());			
		}catch(Exception e){
			return handleThrowable("XOL","Error while executing retrieveReinstatementDetail ","E_FICXOL_003",e);

		}
		log.debug(this.apxctxt.getWebOprId(),"XOL","<-- retrieveReinstatementDetail ",jsonstr);
		return jsonstr;
	}
	/**
	 * Sends the edited header to the delegate and returns the refreshed header. Output is written
	 * with index 0, unlike the index 1 used by the enquiry and retrieval handlers.
	 */
	public String refreshReinstatementDetail(String jsonStr,APXCTXT ctx) {
		log.debug(this.apxctxt.getWebOprId(),"XOL","--> refreshReinstatementDetail ",jsonStr);
		String jsonstr = null;
		XOLReinstateHeaderTO xolReinstateHeaderTO = new XOLReinstateHeaderTO();
		try{
			xolReinstateHeaderTO = (XOLReinstateHeaderTO) getVOFromJSON(jsonStr,0,xolReinstateHeaderTO,FactoryProvider.getXOLFactory(),ctx);				
			xolReinstateHeaderTO = (XOLReinstateHeaderTO) XOLDelegateFactory.getXOLProcessingDelegate().refreshReinstatementDetails(xolReinstateHeaderTO,ctx);
			jsonstr = getJSONFromVO(jsonStr,0,xolReinstateHeaderTO,FactoryProvider.getXOLFactory());
		}catch(Exception e){			
			return handleThrowable("XOL","Error while executing refreshReinstatementDetail ","E_FICXOL_004",e);						
		}
		log.debug(this.apxctxt.getWebOprId(),"XOL","<-- refreshReinstatementDetail ",jsonstr);
		return jsonstr;
	}
	/**
	 * Persists the bound header and answers with the fixed success literal; no saved data is
	 * echoed back.
	 */
	public String saveReinstatementDetail(String jsonStr,APXCTXT ctx) {
		log.debug(this.apxctxt.getWebOprId(),"XOL","--> saveReinstatementDetail ",jsonStr);
		String jsonstr = null;
		XOLReinstateHeaderTO xolReinstateHeaderTO = new XOLReinstateHeaderTO();
		try{	
			xolReinstateHeaderTO = (XOLReinstateHeaderTO) getVOFromJSON(jsonStr,0,xolReinstateHeaderTO,FactoryProvider.getXOLFactory(),ctx);				
			XOLDelegateFactory.getXOLProcessingDelegate().saveReinstatementDetails(xolReinstateHeaderTO,ctx);
			// Callers must read success from this literal alone, since the response carries no
			// record data.
			jsonstr = "{\"SUCCESS\":\"TRUE\"}";
		} catch(Exception e){
			return handleThrowable("XOL","Error while executing saveReinstatementDetail ","E_FICXOL_005",e);						
		}
		log.debug(this.apxctxt.getWebOprId(),"XOL","<-- saveReinstatementDetail ",jsonstr);
		return jsonstr;
	}			

	/**
	 * Binds a JSON array of result rows in place and passes the whole list to the delegate for
	 * confirmation, answering with the success literal or E_FICXOL_006.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" }) 
	public String confirmReinstatement(String jsonStr,APXCTXT ctx) {
		log.debug(this.apxctxt.getWebOprId(),"XOL","--> confirmReinstatement ",jsonStr);
		String jsonstr = null;
		List xolReinstateProcessedList = new ArrayList();
		try{	
			xolReinstateProcessedList = (ArrayList<XOLReinstateResultTO>) getVOListFromJson(jsonStr,0,xolReinstateProcessedList,XOLReinstateResultTO.class,ctx);
			CommonXOLFactory xOLFactory =(CommonXOLFactory) (Object) FactoryProvider.getXOLFactory();
			CommonXOLFactory.getXOLReinstateResultTO(); 
			XOLDelegateFactory.getXOLProcessingDelegate().confirmReinstatement(xolReinstateProcessedList,ctx);
			jsonstr = "{\"SUCCESS\":\"TRUE\"}";
		} catch(Exception e){
			return handleThrowable("XOL","Error while executing confirmReinstatement ","E_FICXOL_006",e);						
		}
		log.debug(this.apxctxt.getWebOprId(),"XOL","<-- confirmReinstatement ",jsonstr);
		return jsonstr;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String confirmFacReinstatement(String jsonStr,APXCTXT ctx) {
		log.debug(this.apxctxt.getWebOprId(),"XOL","--> confirmReinstatement ",jsonStr);
		String jsonstr = null;
		List xolReinstateDetailList = new ArrayList();
		List xolReinstateProcessedList = new ArrayList();
		XOLReinstateResultTO xolReinstateResultTO = new XOLReinstateResultTO();
		try{	
			xolReinstateResultTO = (XOLReinstateResultTO) getVOFromJSON(jsonStr,0,xolReinstateResultTO,FactoryProvider.getXOLFactory(),ctx);			
			xolReinstateDetailList.add(xolReinstateResultTO);			
			XOLDelegateFactory.getXOLProcessingDelegate().confirmReinstatement(xolReinstateDetailList,ctx);
			jsonstr = "{\"SUCCESS\":\"TRUE\"}";
		} catch(Exception e){
			return handleThrowable("XOL","Error while executing confirmReinstatement ","E_FICXOL_006",e);						
		}
		log.debug(this.apxctxt.getWebOprId(),"XOL","<-- confirmReinstatement ",jsonstr);
		return jsonstr;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" }) 
	public String searchCATXOL(String jsonStr,APXCTXT ctx) {
		log.debug(this.apxctxt.getWebOprId(),"XOL","--> CATXOLClaimsearch ",jsonStr);
		String jsonstr = null;	
		BatchHeaderVO batchHeaderVO = new BatchHeaderVO();
		List catastrophexolList =new ArrayList();
		try{
			batchHeaderVO = (BatchHeaderVO)getVOFromJSON(jsonStr,0,batchHeaderVO,FactoryProvider.getXOLFactory(),ctx);
			catastrophexolList = (List) XOLDelegateFactory.getXOLProcessingDelegate().searchClaimList(batchHeaderVO, ctx);
			// A null result throws here and is reported as E_FICXOL_007.
			if (catastrophexolList.isEmpty()){
				log.error(ctx.getWebOprId(), "NoRecords.msg");
				return getErrorJSONString("NoRecords.msg");
			}
			jsonstr = getJSONFromVO(jsonStr,1,catastrophexolList,FactoryProvider.getXOLFactory());		
		}catch(Exception e){
			return handleThrowable("XOL","Error while executing CATXOLClaimsearch ","E_FICXOL_007" ,e);
		}
		log.debug(this.apxctxt.getWebOprId(),"XOL","<-- CATXOLClaimsearch ",jsonstr);	
		return  jsonstr;
	}
	/**
	 * Starts an extraction and returns the caller's own criteria with the new batch id filled in,
	 * serialized at index 0.
	 */
	public String extractCATXOL(String jsonStr,APXCTXT ctx) {
		log.debug(this.apxctxt.getWebOprId(),"XOL","--> CATXOLClaimExtraction ",jsonStr);
		String jsonstr = null;
		BatchHeaderVO batchHeaderVO = new BatchHeaderVO();
		String batchId = null;
		try{
			batchHeaderVO = (BatchHeaderVO) getVOFromJSON(jsonStr,0,batchHeaderVO,FactoryProvider.getXOLFactory(),ctx);			       	        
			batchId = (String) XOLDelegateFactory.getXOLProcessingDelegate(). startCATXOLExtraction(batchHeaderVO, ctx);        	
			// The id is written onto the bound request object, so the response echoes the input
			// fields alongside it.
			batchHeaderVO.setBatchId(batchId);
			jsonstr = getJSONFromVO(jsonStr,0,batchHeaderVO,FactoryProvider.getXOLFactory());
		}catch(Exception e){
			return handleThrowable("XOL","Error while executing CATXOLClaimExtraction ","E_FICXOL_008",e);
		}

		log.debug(this.apxctxt.getWebOprId(),"XOL","<-- CATXOLClaimExtraction ",jsonstr);
		return jsonstr;
	}  

	/**
	 * Normalizes the status and loads header rows for it. The first row's dates and event code are
	 * copied onto the request header, and the response is a hand-built two-element array such as
	 * [{header}, [rows]].
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String retrieveCATXOLPanel(String jsonStr,APXCTXT ctx) {
		log.debug(this.apxctxt.getWebOprId(),"XOL","--> retrieveCATXOLPanel ",jsonStr);
		String jsonstr = null;
		CATXOLHeaderVO catHeaderVO = new CATXOLHeaderVO();
		List catXOLPanelList = new ArrayList();
		CATXOLHeaderVO hdrVO = null;
		try{
			catHeaderVO = (CATXOLHeaderVO) getVOFromJSON(jsonStr,0,catHeaderVO,FactoryProvider.getXOLFactory(),ctx);
			// The status is compared without regard to case: M or m becomes M, and anything else,
			// including null or an empty value, becomes W. For example, w becomes W and X becomes
			// W.
			if (catHeaderVO.getTransactionStatus() != null && catHeaderVO.getTransactionStatus().equalsIgnoreCase("M")){
				catHeaderVO.setTransactionStatus("M");

			}else{
				catHeaderVO.setTransactionStatus("W");
			}
			catXOLPanelList =  XOLDelegateFactory.getXOLProcessingDelegate().selectCATXOLHeaderList(catHeaderVO,ctx);
			// With a null or empty list, the request header keeps its own dates and event code.
			if (catXOLPanelList != null && catXOLPanelList.size() >0){
				hdrVO = (CATXOLHeaderVO) catXOLPanelList.get(0);
				catHeaderVO.setFromDate(hdrVO.getFromDate());
				catHeaderVO.setToDate(hdrVO.getToDate());
				catHeaderVO.setEventCode(hdrVO.getEventCode());
				// The first row takes the normalized status so both array elements report the same
				// status.
				hdrVO.setTransactionStatus(catHeaderVO.getTransactionStatus());
			}
			jsonstr = getJSONFromVO(jsonStr,0,catHeaderVO,FactoryProvider.getXOLFactory());
			jsonstr = "["+jsonstr+","+getJSONFromVO(jsonStr,1,catXOLPanelList,FactoryProvider.getXOLFactory())+"]";			
		} catch(Exception e){			
			// This handler passes an empty error code, unlike the other handlers, which each pass
			// their own code.
			return handleThrowable("XOL","Error while executing CATXOLPanelList ","",e);						
		}
		log.debug(this.apxctxt.getWebOprId(),"XOL","<-- retrieveCATXOLPanel ",jsonstr);
		return jsonstr;
	}

	/**
	 * Applies the same M/W status normalization as retrieveCATXOLPanel. It then attaches the
	 * delegate's treaty detail rows to the request header and returns that one object at index 1.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String retrieveCATXOLTreaty(String jsonStr,APXCTXT ctx) {
		log.debug(this.apxctxt.getWebOprId(),"XOL","--> retrieveCATXOLTreaty ",jsonStr);
		String jsonstr = null;
		CATXOLHeaderVO oCATXOLHeaderVO = new CATXOLHeaderVO();
		List catXOLTreatyDetailList = new ArrayList();
		try{
			oCATXOLHeaderVO = (CATXOLHeaderVO) getVOFromJSON(jsonStr,0,oCATXOLHeaderVO,FactoryProvider.getXOLFactory(),ctx);
			if (oCATXOLHeaderVO.getTransactionStatus() != null && oCATXOLHeaderVO.getTransactionStatus().equalsIgnoreCase("M")){
				oCATXOLHeaderVO.setTransactionStatus("M");
			}else{
				oCATXOLHeaderVO.setTransactionStatus("W");
			}
			catXOLTreatyDetailList =  XOLDelegateFactory.getXOLProcessingDelegate().retrieveCATXOLTreatyDetail(oCATXOLHeaderVO, ctx);
			oCATXOLHeaderVO.setCatXOLDetailVOList(catXOLTreatyDetailList);
			jsonstr = getJSONFromVO(jsonStr,1,oCATXOLHeaderVO,FactoryProvider.getXOLFactory());
		} catch(Exception e){			
			return handleThrowable("XOL","Error while executing retrieveCATXOLTreaty ","E_FICXOL_009",e);						
		}
		log.debug(this.apxctxt.getWebOprId(),"XOL","<-- retrieveCATXOLTreaty ",jsonstr);
		return jsonstr;
	}	
	/**
	 * Confirms the accumulation identified only by the bound batch id. Success returns from inside
	 * the try block, so there is no exit debug log on this path.
	 */
	public String confirmCATXOL(String jsonStr,APXCTXT ctx) {
		log.debug(this.apxctxt.getWebOprId(),"XOL","--> CATXOLConfirm ",jsonStr);	
		String jsonstr = "";
		CATXOLHeaderVO catHeaderVO = new CATXOLHeaderVO();
		try{
			catHeaderVO = (CATXOLHeaderVO) getVOFromJSON(jsonStr,0,catHeaderVO,FactoryProvider.getXOLFactory(),ctx);
			XOLDelegateFactory.getXOLProcessingDelegate().confirmAccumulation(catHeaderVO.getBatchId(), ctx);
			jsonstr = "{\"SUCCESS\":\"TRUE\"}";
			return jsonstr;
		}catch(Exception e){
			return handleThrowable("XOL","Error while executing confirmCATXOL ","E_FICXOL_010",e);
		}
	}

	/**
	 * Abandons the accumulation for the bound batch id and follows the same shape as
	 * confirmCATXOL, failing with E_FICXOL_011.
	 */
	public String abandonCATXOL(String jsonStr,APXCTXT ctx) {
		log.debug(this.apxctxt.getWebOprId(),"XOL","--> abandonCATXOL ",jsonStr);	
		String jsonstr = "";
		CATXOLHeaderVO catHeaderVO = new CATXOLHeaderVO();
		try{
			catHeaderVO = (CATXOLHeaderVO) getVOFromJSON(jsonStr,0,catHeaderVO,FactoryProvider.getXOLFactory(),ctx);
			XOLDelegateFactory.getXOLProcessingDelegate().abandonAccumulation(catHeaderVO.getBatchId(), ctx);
			jsonstr = "{\"SUCCESS\":\"TRUE\"}";
			return jsonstr;
		}catch(Exception e){
			return handleThrowable("XOL","Error while abandonCatXOL","E_FICXOL_011",e);
		}
	}
}
