package com.renriza.nic.idm.utils;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.SecureAPEXCTXT;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.servicelocator.FICServiceLocator;
import com.renriza.nic.idm.idmservice.IdMService;
import com.renriza.nic.idm.vo.AuthGroupVO;
import com.renriza.nic.idm.vo.UserLeaveVO;
import com.renriza.nic.idm.vo.UserVO;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * This class acts a proxy into IdMService.
 *
 */

public class IdMServiceProxy {

	/**
	 * The IdMService instance used by this proxy.
	 */
	IdMService idmService = null;
	
	/**
	 * Gets the IdMService interface.
	 */
	{
		// The bean is looked up again for every new proxy, because this initializer runs once per
		// instance. Most methods below use this field; a few fetch the service from IdMProxy
		// instead.
		idmService = (IdMService) FICServiceLocator.getInstance().getSpringBean("com/firstapex/fic/resource/applicationContext-NICIdM-web.xml", "IdMService");
	}

	/**
	 * This method is used to get the IdM API Context, after the user has logged in 
	 * successfully. The application can make use of this context for all subsequent
	 * API calls.
	 *
	 *@param userId - the user id
	 *
	 *@return APXCTXT
	 *
	 */
	public APXCTXT populateApexContext(String userId) {
		
		// This stays null until the user details are read, so the details call below receives a
		// null context.
		SecureAPEXCTXT apxctxt = null;

			// Any failure is printed and swallowed. The caller then gets null, or a context filled
			// only up to the step that failed.
			try {
                    String portalIDStr=null;
					
						UserVO userVO = null;
						 userVO = idmService.getUserDetails(userId, apxctxt);
						
						apxctxt = new SecureAPEXCTXT();

						apxctxt.setLocale(new Locale(userVO.getUser_lang()));
						apxctxt.setWebOprId(userVO.getUser_group());
						apxctxt.setPartyId(userVO.getUser_party_id());
						apxctxt.setWebOprId(userVO.getUser_id());
						apxctxt.setNode(userVO.getUser_node());
						apxctxt.setBranchCode(userVO.getUser_branch());
						apxctxt.setEmailid(userVO.getUser_email());
	                    
						
						// A non-empty portal id must parse as a short: "12" gives 12, and "abc"
						// throws and ends the fill here. A null or empty portal id gives 0.
						portalIDStr= userVO.getUser_portal_id();
						if (portalIDStr!=null && FICStringUtils.isNotEmpty(portalIDStr)){
							apxctxt.setPortalid(new Short(portalIDStr));
						}else{
							apxctxt.setPortalid(new Short("0"));
						}
				
					
			} catch (Exception e) {                    
				e.printStackTrace(); 
			}

		return apxctxt;
	}
	/**
	 * Gets the User group
	 * @param userID - the id of the user for whom the user group is requested
	 * @return String userGroup - user group
	 */
	public String getUserGroup(String userID){
		String userGroup = null;
		try{
			userGroup = idmService.getUserGroup(userID);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return userGroup;
	}

	/**
	 * Gets the User Auth group
	 * @param userID - the id of the user for whom the user authgroup is requested
	 * @return String userAuthGroup - user authgroup
	 */
	public String getUserAuthGroup(String userID){
		String userAuthGroup = null;
		try{
			userAuthGroup = idmService.getUserAuthGroup(userID);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return userAuthGroup;
	}

	/**
	 * Gets the User email id
	 * @param userID - the id of the user for whom the user email id is requested
	 * @return String userEmailId - user emailid
	 */
	public String getUserEmailId(String userID){
		String userEmailId = null;
		try{
			userEmailId = idmService.getUserEmailId(userID);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return userEmailId;
	}
	
	/**
	 * Gets the User Name
	 * @param userID - the id of the user for whom the user name is requested
	 * @return String userName - user name
	 */
	public String getUserName(String userID){
		String userName = null;
		try{
			userName = idmService.getUserName(userID);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return userName;
	}
	
	/**
	 * Gets the User Authorization Level
	 * @param userID - the id of the user for whom the user 
	 *                 authorization level is requested
	 * @param authGroup - Authorization level is requested   
	 *                    in the context of this auth group
	 * @return String authLevel -User Authorization Level 
	 *                 corresponding to the authGroup
	 */
	public String getUserAuthorizationLevel(String userID,String authGroup){
		String authLevel = null;
		try{
			authLevel = idmService.getUserAuthorizationLevel(userID,authGroup);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return authLevel;
	}
	
	public List getApproversEmailIDs(String authLevel,String authGroup){
		List approversEmailIDs = null;

		try{
			approversEmailIDs = idmService.getApproversEmailIDs(authLevel,authGroup);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return approversEmailIDs;
		
	}
	
	public List getCurrentApproversEmailIDs(String authLevel,String authGroup){
		List currentApproversEmailIDs = null;
		
		try{
			currentApproversEmailIDs = idmService.getCurrentApproversEmailIDs(authLevel,authGroup);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return currentApproversEmailIDs;
		
	}

	public HashMap getUserBranchList(String userID){
		HashMap userBranchMap =null;
		
		try{
			userBranchMap = idmService.getUserBranchList(userID);
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return userBranchMap;
	}
	
	public String getDefaultPrinter(String userID,APXCTXT apxCtxt){
		String printerID =null;
		
		try{
			printerID = idmService.getDefaultPrinter(userID);
		}catch (Exception e) {
			e.printStackTrace();
	    }
		
		return printerID;
	}
	
	public List getAuthIdList(){
		List authIdList = null;
		
		try{
			authIdList = idmService.getAuthIdList();
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return authIdList;
	}
	

	/**
	 * Gets the WEBUser
	 * @param userId - the id of the user for whom the WEB user view is requested
	 * @return UserVO - WEB User VO
	 */

     public UserVO listUser(String userId){
    	// If the lookup throws, the VO returned holds only the given user id. If the service
    	// returns null, null is returned.
    	UserVO userVO = new UserVO();    	
	
		try{
			  userVO.setUser_id(userId);
			  userVO = idmService.getUserDetails(userVO.getUser_id(), null);
			
		}catch (Exception e) {
			e.printStackTrace();
			
		}
    	
		return userVO;
      }
    
    /**
	 * Creates a WUI User 
	 * @param userVO
	 * @param ldapUpdate 
	 * @return  boolean
	 */
    public boolean createWuiUser(UserVO userVO,String ldapUpdate){
    	boolean value = false;
 
    	try{
    		userVO = idmService.createUser(userVO,null);
    		
    		// Success means only that the service returned a non-null VO. A thrown exception also
    		// yields false.
    		if(userVO!=null)
    			value = true;
    		
    	}catch (Exception e) {
                     e.printStackTrace();
               }
    	return value;
        }
    
    /**
	 * Update the  WUI User
	 * @param userVO
	 * @return boolean
	 */
    public boolean updateWuiUser(UserVO userVO){
    	boolean value = false;
    	try{
    		userVO = idmService.updateUser(userVO,null);
    		
    		if(userVO!=null)
    			value = true;
    		
    	}catch (Exception e) {
			e.printStackTrace();	
		}

    	return value;
    }
    
    /**
	 * Creates or updates a WUI User 
	 * @param userVO
	 * @param ldapUpdate 
	 * @return  boolean
	 */
    public boolean createOrUpdateWuiUser(UserVO userVO,String ldapUpdate){
      	boolean   value=false;
      	
    		 try{
    			 value = idmService.createOrUpdateWuiUser(userVO, ldapUpdate);
    		 	
    		 }catch (Exception e) {
    		 e.printStackTrace();
    	 }
	
    		 return value;
	
    	}
    
    /**
     * Unlike most methods here, this one and the other methods declaring "throws Exception" pass
     * service failures to the caller.
     */
    public List<UserVO> getSubordinateUserList(String userId) throws Exception{
    	return idmService.getSubordinateUserList(userId);
    }
    
    /**
	 * Get the user leaves
	 * @param userLeaveVO, apxctxt
	 * @return List of user leave vo's
	 * @throws Exception 
	 */
	public List getUserLeaves(UserLeaveVO userLeaveVO, int size,APXCTXT apxctxt) throws Exception {
		// This local service shadows the field for this method.
		IdMService idmService = IdMProxy.getIdMService();
		Calendar cal = Calendar.getInstance();

		List userLeavesList = null;
		// With no from date, the range starts at midnight on 1 January of the current year.
		if(FICStringUtils.isNullOrEmpty(userLeaveVO.getStrFromDate())) {
			cal.set(cal.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
			cal.set(Calendar.MILLISECOND,0);
		}
		else
			cal = FICDateUtils.getDateTime(userLeaveVO.getStrFromDate(), "");
			
		// The from date must be taken before the calendar is reused for the to date.
		userLeaveVO.setFromDate(cal.getTime());
		
		// With no to date, the calendar's current year is kept: that of the given from date, or
		// else the current year. The time is 00:00 on 31 December, so a range over 2 March 2023
		// and an empty to date ends at the start of 31 December 2023.
		if(FICStringUtils.isNullOrEmpty(userLeaveVO.getStrToDate())) {
			cal.set(cal.get(Calendar.YEAR), Calendar.DECEMBER, 31, 0, 0, 0);
			cal.set(Calendar.MILLISECOND,0);
		}
		else
			cal = FICDateUtils.getDateTime(userLeaveVO.getStrToDate(), "");
		
		userLeaveVO.setToDate(cal.getTime());
		
		
		userLeavesList = idmService.getUserLeaves(userLeaveVO, size, apxctxt);
		
		return userLeavesList;
	}

	
	public List getUserIdList(List userGrpList,String branchCode) throws Exception{
		IdMService idmService = IdMProxy.getIdMService();
		List userList = idmService.getUserIdList(userGrpList,branchCode);
		
		return userList;
	}
	
	/**
	 * Get the auth group details for given auth group id
	 * 
	 * @param auth_group_id
	 * @param apxctxt
	 * @return the auth group details, or null if they could not be read
	 */
	public AuthGroupVO getAuthGroupDetails(String auth_group_id,APXCTXT apxctxt){
		IdMService idMService = IdMProxy.getIdMService();
		AuthGroupVO authGroupVO = null;
		try{
			authGroupVO = idMService.getAuthGroupDetails(auth_group_id, apxctxt);
		}catch(Exception e){
			e.printStackTrace();
		}
		return authGroupVO;
	}

	public List getAuthLevelUserList(String userId, APXCTXT apxctxt)throws Exception{
		IdMService idmService = IdMProxy.getIdMService();
		List userList = idmService.getAuthLevelUserList(userId,apxctxt);
		
		return userList;
	}
	
	public String getUserBranch(String userID,APXCTXT apxctxt) {
		String userBranch = null;
		try{
			// A missing user makes the chained call throw, and that is swallowed, giving null.
			userBranch = idmService.getUserDetails(userID,apxctxt).getUser_branch();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return userBranch;
	}
	
	/**
	 * This returns true only when the map has a non-null "userBranchList" entry and the branch
	 * maps to exactly "1". A null map, any other value, or any exception gives false.
	 */
	public boolean isBranchWriteAccessible(String userID,String branch) {
		try{
			String access = "";
			HashMap userBranchMap =null;
				userBranchMap = idmService.getUserBranchList(userID);
				if(userBranchMap.get("userBranchList")==null){
					return false;
				}else{
					access = (String)userBranchMap.get(branch);
					if(!"1".equals(access))
						return false;
				}
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	public String getUserDepartment(String userID,APXCTXT apxctxt) {
		String departmentCode = null;
		try{
			departmentCode = idmService.getUserDetails(userID,apxctxt).getDepartmentCode();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return departmentCode;
	}
}
