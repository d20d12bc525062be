package com.renriza.nic.xol.dao;

import com.firstapex.aic.common.APXCTXT;
import com.renriza.nic.xol.service.vo.XOLReinstateHeaderTO;
import com.renriza.nic.xol.service.vo.XOLReinstateResultTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * Covers XOL summary header, detail and claim-code records, plus reinstatement data. That data is
 * kept in work tables until the user confirms it and in permanent tables afterwards.
 */
public interface XOLProcessingDAO {
	public List retrievePrioritiesForRecovery(APXCTXT context,HashMap claimCodeMap);
	
	public void insertXOLSummaryHeaderVO(XOLSummaryHeaderVO xolSummaryHedrVO,APXCTXT context);

	public void insertXOLSummaryDetailVO(XOLSummaryDetailVO xolSummaryDtlVO,APXCTXT context);

	public void insertXOLSummaryClaimCodeVO(XOLSummaryClaimCodeVO xolSummaryClmCdVO,APXCTXT context);

	/**
	 * The single-row selects can yield null when nothing matches, so callers must check the
	 * result.
	 */
	public XOLSummaryDetailVO selectXOLSummaryDetailVO(HashMap xolSummaryClmCdMap,APXCTXT context);

	public void updateXOLHeaderVO(XOLSummaryHeaderVO xolSummaryHedrVO,APXCTXT context);

	public void updateXOLDetailVO(XOLSummaryDetailVO xolSummaryDtlVO,APXCTXT context);

	public void updateXOLClaimCodeVO(XOLSummaryClaimCodeVO xolSummaryClmCdVO,APXCTXT context);

	public XOLSummaryHeaderVO selectXOLSummaryHeaderVO(HashMap xolSummaryClmCdMap,APXCTXT context);

	public XOLSummaryClaimCodeVO selectXOLSummaryClaimCodeVO(HashMap xolSummaryClmCdMap,APXCTXT context);
	
	/**
	 * used to get summary details of XOL claim details
	 * 
	 * @param claimNo
	 * @param apexContext
	 * @return
	 */
	public XOLReinstateResultTO getXOLSummaryDetails(String claimNo,APXCTXT apexContext) ;
	
	
	/**
	 * used to get summary details of all types of treaties 
	 *  
	 *     PT, XL, SP
	 * @param claimNo
	 * @param apexContext
	 * @return
	 */
	public List getXOLSummaryTreatyDetails(String claimNo,APXCTXT apexContext) ;
	
	
	/**
	 * this method is used to insert details of newly caculated reinstatement 
	 * before user confirm it.
	 * if user cancels it then wont flush to Permanent table
	 * 
	 * @param xolReinstateHeaderTO
	 * @param apxcxt
	 */
	public void insertReinstateHeader(XOLReinstateHeaderTO xolReinstateHeaderTO, APXCTXT apxcxt);
	
	
	/**
	 * this method is used to get details of already confirmed reinst OR 
	 * to retrieve temperory table detail for current reinstatement
	 * 
	 * @param claimNo
	 * @return
	 */
	public XOLReinstateHeaderTO getReinstateHeader(String claimNo, char tranStatus,APXCTXT apxcxt);
	
	
	/**
	 * this method is used to delete existing temp details for reinstatement 
	 *      which not yet confirmed by user
	 */
	public void deleteReinstateFromWork();
	
	/**
	 * this method is used to store details of reinstatement of perticular treaty
	 *    permanently. used WORK table internally before confirmation is given.
	 * 
	 * @param treatyReinstateDetailsTO
	 * @param apxcxt
	 */
	public void insertTreatyReinstateDetails(HashMap treatyReinstateDetailsTO, APXCTXT apxcxt);
	
	
	/**
	 * Return true if treaty is already reinstated otherwise false.
	 * 
	 * @param treatyNo
	 * @param apxcxt
	 * @return
	 */
	public boolean isTreatyAlreadyReinstated(String treatyNo, APXCTXT apxcxt);
	
	
	/**
	 * this method is used to retrieve latest(current year treaty reinstatemnt available balance) OR 
	 *    reinstate balance.
	 *    
	 * @param treatyNo
	 * @param apxcxt
	 */
	public BigDecimal getTreatyReinstateBalance(String treatyNo, APXCTXT apxcxt);
	
	
	/**
	 *  this metod to find out whether XOL claim which is last processed is reinstate enabled or not.
	 * 
	 * @param claimNo
	 * @param apxcxt
	 * @return
	 */
	public int retrieveXOLReinstateStatus(String claimNo,APXCTXT apxcxt);
	
	/**
	 * Inserts the XOL summary details of a claim.
	 *    
	 * @param xolReinstateResultTO
	 * @param apxcxt
	 */
	public void insertXOLSummaryDetails(XOLReinstateResultTO xolReinstateResultTO, APXCTXT apxcxt);
	
	
	/**
	 * To update reinstatement details to treaty  from  WORK table. as per confirmation of user
	 * 
	 * @param treatyReinstateDetailsTO
	 * @param apxcxt
	 */
	public void updateTreatyReinstateDetails(HashMap treatyReinstateDetailsTO, APXCTXT apxcxt);
	
	
	/**
	 * This overload tells whether summary rows already exist for the TO's claim number. The claim
	 * number is the only field it reads.
	 */
	public boolean getXOLSummaryDetails(XOLReinstateResultTO reinstateResultTO, APXCTXT apxcxt);
	/**
	 * Deletes by the TO's claim number alone.
	 */
	public void deleteXOLSummaryDetails(XOLReinstateResultTO reinstateResultTO, APXCTXT apxcxt);

	/**
	 * List form of the claim-code select, for when several claim-code rows match the map.
	 */
	public List selectXOLClaimCodeSummeryList(HashMap xolSummaryClmCdMap, APXCTXT context);

	/**
	 * Uses the same statement as selectXOLSummaryDetailVO but returns every matching row. The map
	 * keys must suit that statement.
	 */
	public List retieveSummaryDetailsForRevision(HashMap summaryKisMap, APXCTXT context);
}
