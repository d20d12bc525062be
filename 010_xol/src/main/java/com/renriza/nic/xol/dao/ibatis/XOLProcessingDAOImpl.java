package com.renriza.nic.xol.dao.ibatis;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.dao.ibatis.ApexBaseDAOImpl;
import com.renriza.nic.xol.dao.XOLProcessingDAO;
import com.renriza.nic.xol.service.vo.XOLReinstateDetailTO;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstatePartTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;
import com.renriza.nic.xol.utils.XOLConstants;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Runs the named mapped statements. The APXCTXT arguments are accepted but never passed on to a
 * statement here.
 */
public class XOLProcessingDAOImpl extends ApexBaseDAOImpl  implements XOLProcessingDAO{

	protected XOLConstants sqlConstants = new XOLConstants();
	@Override
	public List retrievePrioritiesForRecovery(APXCTXT context,HashMap claimCodeMap) {
		List priorityList = (List)findAll("XOLTransaction.retrievePriorityList",claimCodeMap); 
		return priorityList;
	}

	public void insertXOLSummaryHeaderVO(XOLSummaryHeaderVO xolSummaryHedrVO ,APXCTXT context){
		insert("XOLTransaction.insertSummaryHeaderVO",xolSummaryHedrVO);
	}

	public void insertXOLSummaryDetailVO(XOLSummaryDetailVO xolSummaryDtlVO,APXCTXT context){
		insert("XOLTransaction.insertSummaryDetailVO",xolSummaryDtlVO);
	}

	public void insertXOLSummaryClaimCodeVO(XOLSummaryClaimCodeVO xolSummaryClmCdVO ,APXCTXT context){
		insert("XOLTransaction.insertSummaryClaimCodeVO",xolSummaryClmCdVO);
	}

	public XOLSummaryDetailVO selectXOLSummaryDetailVO(HashMap xolSummaryClmCdMap ,APXCTXT context){
		XOLSummaryDetailVO xolSummaryDtlVO = (XOLSummaryDetailVO) findRow("XOLTransaction.selectSummaryDetailVO", xolSummaryClmCdMap);
		return xolSummaryDtlVO;
	}

	public void updateXOLHeaderVO(XOLSummaryHeaderVO xolSummaryHedrVO,APXCTXT context){
		update("XOLTransaction.updateSummaryHeaderVO", xolSummaryHedrVO);
	}

	public void updateXOLDetailVO(XOLSummaryDetailVO xolSummaryDtlVO ,APXCTXT context){
		update("XOLTransaction.updateSummaryDetailVO", xolSummaryDtlVO);
	}

	public void updateXOLClaimCodeVO(XOLSummaryClaimCodeVO xolSummaryClmCdVO ,APXCTXT context){
		update("XOLTransaction.updateSummaryClaimCodeVO", xolSummaryClmCdVO);
	}

	public XOLSummaryHeaderVO selectXOLSummaryHeaderVO(HashMap xolSummaryClmCdMap ,APXCTXT context){
		XOLSummaryHeaderVO xolSummaryHeaderVO = (XOLSummaryHeaderVO) findRow("XOLTransaction.selectSummaryHeaderVO", xolSummaryClmCdMap);
		return xolSummaryHeaderVO;
	}
	
	public XOLSummaryClaimCodeVO selectXOLSummaryClaimCodeVO(HashMap xolSummaryClmCdMap ,APXCTXT context){
		XOLSummaryClaimCodeVO xolSummaryClaimCodeVO = (XOLSummaryClaimCodeVO) findRow("XOLTransaction.selectSummaryClaimCodeVO", xolSummaryClmCdMap);
		return xolSummaryClaimCodeVO;
	}

	
	/**
	 *  used to get summary details of XOL claim details
	 * 
	 * @param claimNo 
	 * @param apexContext
	 * @return XOLReinstateResultTO
	 */
	public XOLReinstateResultTO getXOLSummaryDetails(String claimNo,APXCTXT apexContext) {
		XOLReinstateResultTO xolReinstateResultTO = (XOLReinstateResultTO) findRow(XOLConstants.RETRIEVE_XOL_SUMMARY_DETAIL, claimNo);
		return xolReinstateResultTO;
	}
	
	/**
	 * used to get summary details of all types of treaties 
	 *  
	 *     PT, XL, SP
	 * @param claimNo
	 * @param apexContext
	 * @return
	 */
	public List getXOLSummaryTreatyDetails(String claimNo,APXCTXT apexContext) {
		return findAll(XOLConstants.RETRIEVE_XOL_SUMMARY_TREATY_DETAIL, claimNo);
	}
	
	/**
	 * this method is used to insert details of newly caculated reinstatement 
	 * before user confirm it.
	 * if user cancels it then wont flush to Permanent table
	 * 
	 * @param xolReinstateHeaderTO
	 * @param apxcxt
	 */
	public void insertReinstateHeader(XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT apxcxt) {

		// Deleting before inserting lets the calculation be saved again for the same claim without
		// duplicating the header.
		delete(XOLConstants.DELETE_REINSTATE_HEADER, xolReinstateHeaderTO);
		
		//If it is done after confirmation by user, then
		if(xolReinstateHeaderTO.getTranStatus() ==  'M')
			insert(XOLConstants.INSERT_REINSTATE_HEADER, xolReinstateHeaderTO);
		else//otherwise insert into the work tables
			insert(XOLConstants.INSERT_W_REINSTATE_HEADER, xolReinstateHeaderTO);
		// Status 'M' sends the header, details and parts to the permanent tables. Any other status
		// sends all three to the work tables. Each detail and part gets the header's status first,
		// so their rows match.
		Iterator it = xolReinstateHeaderTO.getReinstateDetailList().iterator();
		while (it.hasNext()) {
			XOLReinstateDetailTO xolReinstatementDetailTO = (XOLReinstateDetailTO)it.next();
			xolReinstatementDetailTO.setTranStatus(xolReinstateHeaderTO.getTranStatus());
			if(xolReinstateHeaderTO.getTranStatus() ==  'M')
				insert(XOLConstants.INSERT_REINSTATE_DETAIL, xolReinstatementDetailTO);
			else
				insert(XOLConstants.INSERT_W_REINSTATE_DETAIL, xolReinstatementDetailTO);
			// Only "XL" cessions carry part rows. The cession type must not be null, or equals
			// throws.
			if(xolReinstatementDetailTO.getCessionType().equals("XL")){
				Iterator itPart = xolReinstatementDetailTO.getReinstatePartList().iterator();
				while (itPart.hasNext()) {
					XOLReinstatePartTO xolReinstatePartTO = (XOLReinstatePartTO)itPart.next();
					// Only parts whose booking type matches the detail's are written. The other
					// parts in the list are skipped.
					if(xolReinstatePartTO.getBookingType() == xolReinstatementDetailTO.getBookingType()){
						xolReinstatePartTO.setTranStatus(xolReinstateHeaderTO.getTranStatus());
						if(xolReinstateHeaderTO.getTranStatus() ==  'M')
							insert(XOLConstants.INSERT_REINSTATE_PART, xolReinstatePartTO);
						else
							insert(XOLConstants.INSERT_W_REINSTATE_PART, xolReinstatePartTO);
					}
				}
				
			}
		}
	}

	
	/**
	 * this method is used to get details of already confirmed reinst OR 
	 * to retrieve temperory table detail for current reinstatement
	 * 
	 * @param claimNo
	 * @param tranStatus
	 * @param apxcxt
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public XOLReinstateHeaderTO getReinstateHeader(String claimNo, char tranStatus,APXCTXT apxcxt) {

		// tranStatus is stored boxed as a Character. reinstSeqNo is added only for 'M', as the
		// character '0'.
		HashMap paramMap = new HashMap();
		paramMap.put("claimNo", claimNo);
		paramMap.put("tranStatus", tranStatus);
		if (tranStatus ==  'M')
			paramMap.put("reinstSeqNo", '0');
		
		XOLReinstateHeaderTO xolReinstateHeaderTO = (XOLReinstateHeaderTO) findRow(
				XOLConstants.RETRIEVE_REINSTATE_HEADER, paramMap);
		
		// Details are fetched even when the header lookup returns null. They are then dropped,
		// because only a non-null header receives the list.
		List detailList = findAll(XOLConstants.RETRIEVE_REINSTATE_DETAIL, paramMap);
		Iterator itDtl = detailList.iterator();
		while (itDtl.hasNext()) {
			XOLReinstateDetailTO xolReinstatementDetailTO = (XOLReinstateDetailTO)itDtl.next();
			if(xolReinstatementDetailTO.getCessionType().equals("XL")){
				// The shared map's cessionNo is overwritten for each XL detail, so each part query
				// sees its own detail's cession. The key stays set after the loop.
				paramMap.put("cessionNo", xolReinstatementDetailTO.getCessionNo());
				List partList = findAll(XOLConstants.RETRIEVE_REINSTATE_PART, paramMap);
				xolReinstatementDetailTO.setReinstatePartList(partList);
			}
		}
		if (xolReinstateHeaderTO != null)
			xolReinstateHeaderTO.setReinstateDetailList(detailList);
		return xolReinstateHeaderTO;
	}
	
	
	
	/**
	 * this method is used to delete existing temp details for reinstatement 
	 * which not yet confirmed by user
	 */
	public void deleteReinstateFromWork() {
		// Reuses the DELETE_REINSTATE_HEADER statement from insertReinstateHeader, with a new TO
		// on which only claimNo is set.
		XOLReinstateHeaderTO xolReinstateHeaderTO = new XOLReinstateHeaderTO();
		xolReinstateHeaderTO.setClaimNo("");
		delete(XOLConstants.DELETE_REINSTATE_HEADER, xolReinstateHeaderTO);
	}

	
	/**
	 * this method is used to store details of reinstatement of perticular treaty
	 *    permanently. used WORK table internally before confirmation is given.
	 * 
	 * @param treatyReinstateDetailsTO
	 * @param apxcxt
	 */
	public void insertTreatyReinstateDetails(HashMap treatyReinstateDetailsTO, APXCTXT apxcxt) {
		insert(XOLConstants.INSERT_TREATY_REINSTATE, treatyReinstateDetailsTO);
	}

	/**
	 * Return true if treaty is already reinstated otherwise false.
	 * 
	 * @param treatyNo
	 * @param apxcxt
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public boolean isTreatyAlreadyReinstated(String treatyNo,APXCTXT apxcxt) {
		// The statement must return a count. Any count above zero, not just 1, means the treaty is
		// already reinstated.
		int count = (Integer)findRow(XOLConstants.GET_TREATY_REINSTATE, treatyNo);
		if (count == 0) return false;
		else return true;
	}

	
	/**
	 * this method is used to retrieve latest(current year treaty reinstatemnt available balance) OR 
	 *    reinstate balance.
	 *    
	 * @param cessionNo
	 * @param apxcxt
	 */
	@SuppressWarnings("unchecked")
	public BigDecimal getTreatyReinstateBalance(String cessionNo,APXCTXT apxcxt) {
		
		// The looked-up balance is returned unchanged, null included.
		BigDecimal treatyReinstateBalance = (BigDecimal) findRow(XOLConstants.GET_TREATY_REINSTATE_BAL, 
																								cessionNo);

		return treatyReinstateBalance;
	}


	
	/**
	 *  this metod to find out whether XOL claim which is last processed is reinstate enabled or not.
	 * @param claimNo 
	 * @param apxcxt
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public int retrieveXOLReinstateStatus(String claimNo, APXCTXT apxcxt) {

		// The statement runs twice, once to test for a row and once to read its value. No row
		// yields 0.
		if(findRow(XOLConstants.RETRIEVE_XOL_REINSTATE_STATUS,claimNo) != null)	
			return (Integer) findRow(XOLConstants.RETRIEVE_XOL_REINSTATE_STATUS,claimNo);
		else return 0;
	}

	
	/**
	 * Inserts the XOL summary details of a claim.
	 *    
	 * @param xolReinstateResultTO
	 * @param apxcxt
	 */
	public void insertXOLSummaryDetails(XOLReinstateResultTO xolReinstateResultTO, APXCTXT apxcxt){

		insert(XOLConstants.INSERT_XOL_SUMMARY_DTL,xolReinstateResultTO);	
	}
	
	
	/**
	 * To update reinstatement details to treaty  from  WORK table. as per confirmation of user
	 *  
	 * @param treatyReinstateDetailsTO
	 * @param apxcxt
	 */
	public void updateTreatyReinstateDetails(HashMap treatyReinstateDetailsTO, APXCTXT apxcxt) {

		// Delete and then insert on the "treatyNo" key replaces any earlier row for the treaty.
		// The map must also carry whatever INSERT_TREATY_REINSTATE binds.
		delete(XOLConstants.DELETE_TREATY_REINSTATE, treatyReinstateDetailsTO.get("treatyNo"));
		insert(XOLConstants.INSERT_TREATY_REINSTATE, treatyReinstateDetailsTO);
	}
	
	public boolean getXOLSummaryDetails(XOLReinstateResultTO xolReinstateResultTO, APXCTXT apxcxt){
		boolean retVal = false;
		// The count statement must return a row for the unboxing to work. True means one or more
		// summary rows exist for the claim.
		int existCnt = ((Integer) findRow(XOLConstants.RETRIEVE_XOL_SUMMARY_DTL,  xolReinstateResultTO.getClaimNo())).intValue();
		if(existCnt > 0) retVal = true;
		return retVal;
	}
	
	
	public void deleteXOLSummaryDetails(XOLReinstateResultTO xolReinstateResultTO, APXCTXT apxcxt){
		// Removes the summary rows by claim number alone, ignoring the TO's other fields.
		delete(XOLConstants.DELETE_XOL_SUMMARY_DTL, xolReinstateResultTO.getClaimNo());
	}

	public List selectXOLClaimCodeSummeryList(HashMap xolSummaryClmCdMap,
			APXCTXT context) {
		
		List xolSummeryClilmCodeList = findAll("XOLTransaction.selectSummaryClaimCodeList", xolSummaryClmCdMap);		
		return xolSummeryClilmCodeList;
	}

	public List retieveSummaryDetailsForRevision(HashMap summaryKisMap,
			APXCTXT context) {
		// Same statement id as selectXOLSummaryDetailVO, but all matching rows come back as a
		// list.
		List summaryDetailList = (List) findAll("XOLTransaction.selectSummaryDetailVO", summaryKisMap); 
		return summaryDetailList;
	}
	}
