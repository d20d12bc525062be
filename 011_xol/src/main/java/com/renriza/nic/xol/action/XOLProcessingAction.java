/*
 * Backs two screen flows, claim reinstatement and CAT XOL accumulation. Each public method handles
 * one request and returns a result string ("success", "login", "input" or "error") that the
 * framework maps to a view. Most of these methods call the processing delegate from
 * XOLDelegateFactory. Fields with getters and setters carry the data between requests and pages.
 * The reinstatement flow runs search starter, enquiry, calculation, then detail retrieve, refresh,
 * save and confirm. The CAT XOL flow creates a batch header, starts extraction to get a batch id,
 * lists patterns and treaty details, then confirms or abandons that batch.
 */
package com.renriza.nic.xol.action;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.common.action.ApexBaseAction;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.renriza.nic.xol.delegate.XOLDelegateFactory;
import com.renriza.nic.xol.service.vo.CATXOLHeaderVO;
import com.renriza.nic.xol.service.vo.XOLFilterTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.utils.CommonXOLFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class XOLProcessingAction extends ApexBaseAction {
  // bean properties
  // Reference XOL - Processing
  public XOLFilterTO xolFilterTO = null;
  /**
   * Claims from the last enquiry. calculateReinstatement iterates it, so it must be filled by an
   * enquiry or by its setter before a calculation.
   */
  List xolReinstateResultTOList = null;
  /**
   * Only the claims flagged as selected. It is also kept in the session so that a later request
   * can pick one of them by position.
   */
  List xolReinstateProcessedResultTOList = null;
  /**
   * Header of the claim being viewed. The constructor gives it a default, retrieve and refresh
   * replace it, and save passes it to the delegate.
   */
  XOLReinstateHeaderTO xolReinstateHeaderTO;
  XOLReinstateResultTO reinstateResultTO;
  
  /**
   * Batch for the CAT XOL flow. It is null after construction until a starter screen or the setter
   * assigns it, and the extraction, pattern, confirm and abandon methods read it.
   */
  private BatchHeaderVO batchHeaderVO = null;
  Collection catXOLDetailVOList = null;
  
  /**
   * Header rows from retrievePatternList, taken from the work records or from the master records.
   */
  List patternList;
  List treatyDtlList;
  List partDtlList;
  /**
   * Status word for the page: "work", "master", "saved" or "abandon", depending on which method
   * ran last.
   */
  String message;
    

  private static final long serialVersionUID = 1L;

  /**
   * Prepares the reinstatement search starter screen
   */

  public String reinstatementSearchStarter() {
    // With no session or context, "login" is returned before any data is touched.
    if (getSession() == null || getApexContext() == null) {
      return "login";
    }
    // A fresh filter, together with clearing the result list, keeps earlier search criteria and
    // results off the new search screen.
    xolFilterTO = (XOLFilterTO) CommonXOLFactory.getXOLFilterTO();
    xolReinstateResultTOList = null;
    return "success";
  }

  /**
   * Enquires the claims eligible for reinstatement
   */

  public String enquireReinstatementClaims() {
    try {
      if (getSession() == null || getApexContext() == null) {
        return "login";
      }
      // The filter is passed as the request bound it, so the screen's criteria go straight to the
      // delegate.
      xolReinstateResultTOList = XOLDelegateFactory.getXOLProcessingDelegate()
          .enquireReinstatementClaims(xolFilterTO, getApexContext());
      return "success";
    } catch (Exception e) {
      log.error("Exception occurred enquire reinstatement details", e
          .getMessage());
      e.printStackTrace();
      return "error";
    }
  }

  /**
   * Calculates the reinstatement for the selected claims
   */

  public String calculateReinstatement() {
    try {
      if (getSession() == null || getApexContext() == null) {
        return "login";
      }

      // Built anew on each call so selections from an earlier calculation do not carry over.
      xolReinstateProcessedResultTOList = new ArrayList();
      Iterator resultIt = xolReinstateResultTOList.iterator();
      while (resultIt.hasNext()) {
        reinstateResultTO = (XOLReinstateResultTO) resultIt.next();
        // Only the exact char 'Y' counts, and any other value is skipped. Flags Y, N, Y on three
        // claims give a two-element list in the original order.
        if (reinstateResultTO.getClaimSelected() == 'Y') {
          xolReinstateProcessedResultTOList.add(reinstateResultTO);
        }
      }
      XOLDelegateFactory.getXOLProcessingDelegate().calculateReinstatement(
          xolReinstateProcessedResultTOList, getApexContext());
      // The session key must match the one read in retrieveReinstatementDetails. The list stored
      // is the same one passed to the delegate, so values the delegate sets on those objects are
      // visible later.
      getSession().put("xolReinstateProcessedResultTOList",
          xolReinstateProcessedResultTOList);
      return "success";
    } catch (Exception e) {
      log.error("Exception occurred calculate reinstatement details", e
          .getMessage());
      e.printStackTrace();
      return "error";
    }
  }

  /**
   * Retrieves the reinstatement details of the claim at the requested index
   */

  public String retrieveReinstatementDetails() {
    try {
      if (getSession() == null || getApexContext() == null) {
        return "login";
      }

      int index = -1;
      // A missing index gives "input". A non-numeric value makes parseInt throw, which ends in
      // "error".
      if (req.getParameter("index") == null)
        return "input";
      index = Integer.parseInt(req.getParameter("index"));
      // Read back from the session, so the list is the one the calculation stored. index=1 then
      // means the second selected claim.
      xolReinstateProcessedResultTOList = (List) getSession().get(
          "xolReinstateProcessedResultTOList");
      // An index outside the list throws and ends in "error".
      reinstateResultTO = (XOLReinstateResultTO) xolReinstateProcessedResultTOList
          .get(index);
      // Only the claim number of the chosen row is sent, and the delegate builds the header shown
      // on the detail screen.
      xolReinstateHeaderTO = XOLDelegateFactory.getXOLProcessingDelegate()
          .retrieveReinstatementDetails(reinstateResultTO.getClaimNo(),
              getApexContext());
      return "success";
    } catch (Exception e) {
      log.error("Exception occurred retreiving reinstatement details", e
          .getMessage());
      e.printStackTrace();
      return "error";
    }
  }

  /**
   * Confirms the processed reinstatements
   */

  public String confirmReinstatement() {
    try {
      if (getSession() == null || getApexContext() == null) {
        return "login";
      }
      // Uses the processed list held in the field rather than reloading it from the session as
      // retrieveReinstatementDetails does.
      XOLDelegateFactory.getXOLProcessingDelegate().confirmReinstatement(
          xolReinstateProcessedResultTOList, getApexContext());
      return "success";
    } catch (Exception e) {
      log.error("Exception occurred confirm reinstatement details", e
          .getMessage());
      e.printStackTrace();
      return "error";
    }
  }

  /**
   * Cancels the reinstatement
   */
  public String cancelReinstatement() {
    // This method has no session check and no try block, so any exception from the delegate
    // propagates to the caller.
    XOLDelegateFactory.getXOLProcessingDelegate().cancelReinstatement();
    return "success";
  }
  
  /**
   * Refreshes the reinstatement details
   */

  public String refreshReinstatementDetails() {
    try {
      if (getSession() == null || getApexContext() == null) {
        return "login";
      }
      // Sends the header as currently bound and replaces it with the delegate's result, so the
      // page shows the refreshed values.
      xolReinstateHeaderTO = XOLDelegateFactory.getXOLProcessingDelegate()
          .refreshReinstatementDetails(xolReinstateHeaderTO,
              getApexContext());
      return "success";
    } catch (Exception e) {
      log.error("Exception occurred refresh reinstatement details", e
          .getMessage());
      e.printStackTrace();
      return "error";
    }
  }

  /**
   * Saves the reinstatement details
   */

  public String saveReinstatementDetails() {
    try {
      if (getSession() == null || getApexContext() == null) {
        return "login";
      }
      XOLDelegateFactory.getXOLProcessingDelegate().saveReinstatementDetails(
          xolReinstateHeaderTO, getApexContext());
      return "success";
    } catch (Exception e) {
      log.error("Exception occurred save reinstatement details", e
          .getMessage());
      e.printStackTrace();
      return "error";
    }
  }
  
  /**
   * Starts extraction for the current batch header. The returned batch id is what later pattern,
   * confirm and abandon calls use, so batchHeaderVO must already exist, normally from a starter
   * screen.
   */
  public String startCATXOLExtraction(){
	log.debug("searchClaimList() --> ");
	APXCTXT ctx = getApexContext();
	
	try {
		if (getSession() == null || getApexContext() == null)
			return ("login");

		String batchId = XOLDelegateFactory.getXOLProcessingDelegate()
				.startCATXOLExtraction(batchHeaderVO, ctx);
		
		// Writing the id back onto the header keeps it for the following requests that read it.
		batchHeaderVO.setBatchId(batchId);
		
		

		log.debug("<-- searchClaimList()  ");
		return ("success");
	} catch (Exception e) {
		log.error("Exception occurred while searching claim list",
				e.getMessage());
		e.printStackTrace();
		return ("error");
	}
  }
  
  
 public String catXolstarterScreen(){
	 log.debug("catXolstarterScreen() --> ");
	 
	 // A new empty header drops any batch id left from an earlier run.
	 batchHeaderVO = new BatchHeaderVO();
	 
	 
	 log.debug("<-- catXolstarterScreen() ");
	 return "success";
 }
 
 
 public String postCATXOLStarterScreen(){
	 log.debug("postCATXOLStarterScreen() --> ");
	 
	 batchHeaderVO = new BatchHeaderVO();
	 
	 
	 log.debug("<-- postCATXOLStarterScreen() ");
	 return "success";
 }
 
 
 /**
  * Looks up the headers of the current batch, trying work status "W" first. If that returns an
  * empty list, it retries with master status "M" and sets message to match. With zero work rows,
  * for example, message becomes "master" and patternList holds the master rows.
  */
 public String retrievePatternList(){
	 log.debug("retrievePatternList() --> ");
		APXCTXT ctx = getApexContext();
		
		CATXOLHeaderVO catXOLHeaderVO = new CATXOLHeaderVO();
		catXOLHeaderVO.setBatchId(batchHeaderVO.getBatchId());
		catXOLHeaderVO.setTransactionStatus("W");
		
		patternList = XOLDelegateFactory.getXOLProcessingDelegate()
				.selectCATXOLHeaderList(catXOLHeaderVO, ctx);
		
		message = "work";
		
		// no work records, fall back to the master records
		if(patternList.size() == 0){
			message = "master";
			catXOLHeaderVO.setTransactionStatus("M");
			patternList = XOLDelegateFactory.getXOLProcessingDelegate()
					.selectCATXOLHeaderList(catXOLHeaderVO, ctx);
		}
		
		log.debug("<-- retrievePatternList() ");
	 return "success";
 }
 
 public String displayAccumulateScreen(){
	 log.debug("displayAccumulateScreen() --> ");
	 
	 
	 log.debug("<-- displayAccumulateScreen() ");
	 return "success";
 }
 
 
 public String displayTreatyDetail(){
	 log.debug("displayTreatyDetail() --> ");
	 APXCTXT ctx = getApexContext();
	 // Both values come from request parameters. A missing one is set on the lookup object as
	 // null.
	 String patternCode = req.getParameter("patternCode");
	 String batchId = req.getParameter("batchId");
	 
	 CATXOLHeaderVO headerVO = new CATXOLHeaderVO();
	 headerVO.setBatchId(batchId);
	 headerVO.setPatternCode(patternCode);
	 headerVO.setTransactionStatus("W");
	 
	 // Treaty details are tried with work status first, like the pattern list.
	 treatyDtlList = XOLDelegateFactory.getXOLProcessingDelegate().retrieveCATXOLTreatyDetail(headerVO, ctx);
	 
	 CATXOLHeaderVO catXOLHeaderVO = new CATXOLHeaderVO();
	 List headerList = new ArrayList();
	 // When work details exist, the header is looked up with work status and the pattern code
	 // only, not the batch id. Only the first row found is kept.
	 if(treatyDtlList != null && treatyDtlList.size() > 0){
			 catXOLHeaderVO.setTransactionStatus("W");
			 catXOLHeaderVO.setPatternCode(patternCode);
			 headerList = XOLDelegateFactory.getXOLProcessingDelegate().selectCATXOLHeaderList(catXOLHeaderVO, ctx);
			 
			 if(headerList != null){
				 if(headerList.size() > 0){
					 catXOLHeaderVO = (CATXOLHeaderVO) headerList.get(0);
				 }
			 }
	 } else {
			 // no work records, fall back to the master records
			 headerVO.setTransactionStatus("M");
			 treatyDtlList = XOLDelegateFactory.getXOLProcessingDelegate().retrieveCATXOLTreatyDetail(headerVO, ctx);
			 catXOLHeaderVO.setTransactionStatus("M");
			 catXOLHeaderVO.setPatternCode(patternCode);
			 headerList = XOLDelegateFactory.getXOLProcessingDelegate().selectCATXOLHeaderList(catXOLHeaderVO, ctx);
			 
			 if(headerList != null){
				 if(headerList.size() > 0){
					 catXOLHeaderVO = (CATXOLHeaderVO) headerList.get(0);
				 }
			 }
	 }
	 
	
	 log.debug("<-- displayTreatyDetail() ");
	 return "success";
 }
 
 public String confirmAccumulation(){
	 log.debug("confirmAccumulation() --> ");
	 APXCTXT ctx = getApexContext();
	 
	 // Confirms everything accumulated under the current batch id and sets message to "saved" for
	 // the page.
	 XOLDelegateFactory.getXOLProcessingDelegate().confirmAccumulation(batchHeaderVO.getBatchId(), ctx);
	 
	 message = "saved";
	 
	 log.debug("<-- confirmAccumulation() ");
	 return "success";
}
 
 
 public String abandonAccumulation(){
	 log.debug("abandonAccumulation() --> ");
	 APXCTXT ctx = getApexContext();
	 
	 // Abandons the current batch through the delegate and sets message to "abandon".
	 XOLDelegateFactory.getXOLProcessingDelegate().abandonAccumulation(batchHeaderVO.getBatchId(), ctx);
	 
	 message = "abandon";
	 
	 log.debug("<-- abandonAccumulation() ");
	 return "success";
}
 
  
  
  
  public XOLFilterTO getXolFilterTO() {
    return xolFilterTO;
  }
  public void setXolFilterTO(XOLFilterTO xolFilterTO) {
    this.xolFilterTO = xolFilterTO;
  }
  public List getXolReinstateResultTOList() {
    return xolReinstateResultTOList;
  }
  public void setXolReinstateResultTOList(List xolReinstateResultTOList) {
    this.xolReinstateResultTOList = xolReinstateResultTOList;
  }
  public List getXolReinstateProcessedResultTOList() {
    return xolReinstateProcessedResultTOList;
  }
  public void setXolReinstateProcessedResultTOList(
      List xolReinstateProcessedResultTOList) {
    this.xolReinstateProcessedResultTOList = xolReinstateProcessedResultTOList;
  }
  public XOLReinstateHeaderTO getXolReinstateHeaderTO() {
    return xolReinstateHeaderTO;
  }
  public void setXolReinstateHeaderTO(XOLReinstateHeaderTO xolReinstateHeaderTO) {
    this.xolReinstateHeaderTO = xolReinstateHeaderTO;
  }
  public XOLReinstateResultTO getReinstateResultTO() {
    return reinstateResultTO;
  }
  public void setReinstateResultTO(XOLReinstateResultTO reinstateResultTO) {
    this.reinstateResultTO = reinstateResultTO;
  }
  public Collection getCatXOLDetailVOList() {
		return catXOLDetailVOList;
	}
  public void setCatXOLDetailVOList(Collection catXOLDetailVOList) {
	this.catXOLDetailVOList = catXOLDetailVOList;
}
	public BatchHeaderVO getBatchHeaderVO() {
		return batchHeaderVO;
	}
	public void setBatchHeaderVO(BatchHeaderVO batchHeaderVO) {
		this.batchHeaderVO = batchHeaderVO;
	}
	
	
    public List getPatternList() {
		return patternList;
	}
	public void setPatternList(List patternList) {
		this.patternList = patternList;
	}
	public List getTreatyDtlList() {
		return treatyDtlList;
	}
	public void setTreatyDtlList(List treatyDtlList) {
		this.treatyDtlList = treatyDtlList;
	}
	public List getPartDtlList() {
		return partDtlList;
	}
	public void setPartDtlList(List partDtlList) {
		this.partDtlList = partDtlList;
	}
	/**
	 * Fills the reinstatement header and result with default objects from CommonXOLFactory's
	 * static getters. batchHeaderVO starts null, so the CAT XOL flow needs a starter screen or the
	 * setter first.
	 */
	public XOLProcessingAction() {
    CommonXOLFactory headerFactory = (CommonXOLFactory) (Object) FactoryProvider
        .getXOLFactory();
    xolReinstateHeaderTO = (XOLReinstateHeaderTO) CommonXOLFactory
        .getXOLReinstateHeaderTO();
    CommonXOLFactory resultFactory = (CommonXOLFactory) (Object) FactoryProvider
        .getXOLFactory();
    reinstateResultTO = (XOLReinstateResultTO) CommonXOLFactory
        .getXOLReinstateResultTO();
    
    batchHeaderVO = null;
    
  }


	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	
}
