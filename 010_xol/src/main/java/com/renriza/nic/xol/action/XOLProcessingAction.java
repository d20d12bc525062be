package com.renriza.nic.xol.action;

import com.firstapex.fic.common.action.ApexBaseAction;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.renriza.nic.xol.delegate.XOLDelegateFactory;
import com.renriza.nic.xol.service.vo.XOLFilterTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.utils.CommonXOLFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Backs the XOL reinstatement screens. Each action returns a result name ("login", "success",
 * "input" or "error"), and that name selects the next view.
 */
public class XOLProcessingAction extends ApexBaseAction {

	private static final long serialVersionUID = 1L;
	public XOLFilterTO xolFilterTO = null;
	List xolReinstateResultTOList = null;
	List xolReinstateProcessedResultTOList = null;
	XOLReinstateHeaderTO xolReinstateHeaderTO;
	XOLReinstateResultTO reinstateResultTO; 
	
	/**
	 * The header and result TOs come from the XOL factory up front, so their getters return the
	 * factory objects instead of null until an action replaces them.
	 */
	public XOLProcessingAction() {
		CommonXOLFactory xolFactory= (CommonXOLFactory)FactoryProvider.getXOLFactory();		
		this.xolReinstateHeaderTO = xolFactory.getXOLReinstateHeaderTO();
		CommonXOLFactory xolFactory1= (CommonXOLFactory)FactoryProvider.getXOLFactory();		
		this.reinstateResultTO = xolFactory1.getXOLReinstateResultTO();
	}
	
	/**
	 * Method used to reset the filter and the result list for a fresh reinstatement claim search screen.
	 * @return
	 */
	public String reinstatementSearchStarter(){
		
		// Without a session or context the user is sent to login, and the filter is left
		// untouched.
		if(this.getSession() == null || this.getApexContext() == null)
			return "login";
		// A fresh filter and a null result list make the search page start empty. The processed
		// list and the header are left as they are.
		this.xolFilterTO = CommonXOLFactory.getXOLFilterTO();
		this.xolReinstateResultTOList = null;
		return "success";	
		}

	
	/**
	 * Method used to get list of claims for reinstatements based on the search criteria.
	 * @return
	 */
	public String enquireReinstatementClaims() {
		try {
			// The result list kept here is what calculateReinstatement iterates, so a search must
			// run first. If none has run, the list is null and calculate ends in "error".
			if(this.getSession() == null || this.getApexContext() == null)
				return "login";
			else
				xolReinstateResultTOList = XOLDelegateFactory.getXOLProcessingDelegate().enquireReinstatementClaims(this.xolFilterTO,getApexContext());
						
			return "success";
		} catch (Exception e) {
			log.error("Exception occurred enquire reinstatement details", e.getMessage());
			e.printStackTrace();
			return "error";
		}
	}
	
	/**
	 * When Reinstatement Calculate button slected it will perform lot of activities
	 *                                                        related with calulation and then will return page with 
	 *                                                                    latest calculated details.. 
	 * 
	 * @return
	 */
	public String calculateReinstatement() {
		try {
			if(this.getSession() == null || this.getApexContext() == null)
				return "login";
			else{
				/**
				 * Extract list of claims from xolReinstateResultTOList which claimSelected Flag is
				 * 'Y' to xolReinstateProcessedResultTOList
				 * to be processed for reinstatement
				 */
				xolReinstateProcessedResultTOList = new ArrayList<XOLReinstateResultTO>();				
					
				// Only rows whose claimSelected is exactly 'Y' go on to the delegate. An empty
				// selection still calls the delegate, with an empty list.
				Iterator it = xolReinstateResultTOList.iterator();
				while (it.hasNext()) {
					// reinstateResultTO doubles as the loop variable, so after the loop it holds
					// the last row of the search list, not the last selected row.
					reinstateResultTO = (XOLReinstateResultTO)it.next();
					if (reinstateResultTO.getClaimSelected() == 'Y')
						xolReinstateProcessedResultTOList.add(reinstateResultTO);
				}
				XOLDelegateFactory.getXOLProcessingDelegate().calculateReinstatement(xolReinstateProcessedResultTOList,getApexContext());
				
				// retrieveReinstatementDetails reads the list back from the session under this
				// same key on a later request. Renaming one key without the other breaks the
				// detail lookup.
				getSession().put("xolReinstateProcessedResultTOList", xolReinstateProcessedResultTOList);
				
			}
			return "success";
		} catch (Exception e) {
			log.error("Exception occurred calculate reinstatement details", e.getMessage());
			e.printStackTrace();
			return "error";
		}
	}

	
	/**
	 * When User selects clime details button
	 * this method is used to find the clinme details based on selectd claim from 
	 * 					"xolReinstateProcessedResultTOList"  list. with the help of index. 
	 *  
	 * @return
	 */
	public String retrieveReinstatementDetails() {
		try {
			if(this.getSession() == null || this.getApexContext() == null)
				return "login";
			else{
				// -1 is never used as an index. A missing "index" parameter returns "input" first.
				int index = -1;
				// The index is a zero-based position in the processed list. A non-numeric value,
				// or one outside the list, throws and ends in "error".
				if (req.getParameter("index") != null)
					index = Integer.parseInt(req.getParameter("index"));
				else
					return "input";
					
				// The list is read from the session, so calculateReinstatement must have run
				// earlier in the same session. Otherwise the list is null and the method returns
				// "error".
				xolReinstateProcessedResultTOList = (List)getSession().get("xolReinstateProcessedResultTOList");
				reinstateResultTO = (XOLReinstateResultTO)xolReinstateProcessedResultTOList.get(index);
				
				// This header replaces the factory one and is the object that refresh and save
				// later work on.
				xolReinstateHeaderTO = XOLDelegateFactory.getXOLProcessingDelegate().retrieveReinstatementDetails(reinstateResultTO.getClaimNo(),getApexContext());
				
			}
			return "success";
		} catch (Exception e) {
			log.error("Exception occurred retreiving reinstatement details", e.getMessage());
			e.printStackTrace();
			return "error";
		}
	}
	
	
	/**
	 * when user selects save button from claim reinstatement detail screen
	 * 						this method saves the reinstatement and and goes back to same claim
	 * 						when reinst calculation was performed.
	 * 
	 * @return
	 */
	public String confirmReinstatement() {
		try {
			if(this.getSession() == null || this.getApexContext() == null)
				return "login";
			
			// Confirms every row in the processed list, not only the claim whose details were
			// opened.
			XOLDelegateFactory.getXOLProcessingDelegate().confirmReinstatement(xolReinstateProcessedResultTOList,getApexContext());
			return "success";
		} catch (Exception e) {
			log.error("Exception occurred confirm reinstatement details", e.getMessage());
			e.printStackTrace();
			return "error";
		}
	}
	
	
	
	/**
	 * when user selets Cancel button from claim reinstatement detail screen
	 * 						goes back to search screen
	 * 
	 * @return
	 */
	public String cancelReinstatement() {
		// Unlike the other actions, this one has no session check and passes no context.
		XOLDelegateFactory.getXOLProcessingDelegate().cancelReinstatement();
		return "success";
	}
	
	
	
	/**
	 * Refreshes the reinstatement details currently shown.
	 * @return
	 */
	public String refreshReinstatementDetails() {
		try {
			if(this.getSession() == null || this.getApexContext() == null)
				return "login";
			
			// The delegate's returned header replaces the current one, so a later save sends the
			// refreshed object.
			xolReinstateHeaderTO = XOLDelegateFactory.getXOLProcessingDelegate().refreshReinstatementDetails(xolReinstateHeaderTO,getApexContext());
			return "success";
		} catch (Exception e) {
			log.error("Exception occurred refresh reinstatement details", e.getMessage());
			e.printStackTrace();
			return "error";
		}
	}
	
	/**
	 * here once reinstament details are saved and it is goes back to same clem page
	 * 			
	 * @return
	 */
	public String saveReinstatementDetails() {
		try {
			if(this.getSession() == null || this.getApexContext() == null)
				return "login";
			
			XOLDelegateFactory.getXOLProcessingDelegate().saveReinstatementDetails(xolReinstateHeaderTO,getApexContext());
			return "success";
		} catch (Exception e) {
			log.error("Exception occurred save reinstatement details", e.getMessage());
			e.printStackTrace();
			return "error";
		}
	}
	
	
	
	
		
	
	
  //// getter settors /////////	
	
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
	
	

}
