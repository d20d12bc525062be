package com.renriza.nic.idm.delegate;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.idm.idmservice.IdMService;
import com.renriza.nic.idm.utils.IdMAuthHelper;
import com.renriza.nic.idm.utils.IdMProxy;
import com.renriza.nic.idm.vo.AuthGroupVO;
import com.renriza.nic.idm.vo.MenuVO;
import com.renriza.nic.idm.vo.UserBranchLicenseVO;
import com.renriza.nic.idm.vo.UserGroupVO;
import com.renriza.nic.idm.vo.UserLeaveVO;
import com.renriza.nic.idm.vo.UserVO;

import java.util.Calendar;
import java.util.List;

/**
 * Thin delegate over IdMService. Each method looks the service up through IdMProxy on every call
 * and keeps no state besides the logger. Exceptions from the service pass to the caller unchanged,
 * and VO results are the service's return value unless a comment here says otherwise.
 */
public class IdMDelegate {
	
	   /**
	    * This field is protected so that subclasses log under the IdMDelegate logger name.
	    */
	   protected FICLogger log = FICLogger.getLogger(IdMDelegate.class);
	   
	   /* Method to create the User in IDM*/
	   public UserVO createUser(UserVO userVO, APXCTXT apexCtx)
	         throws Exception {
	      IdMService idmService = IdMProxy.getIdMService();
	      userVO = idmService.createUser(userVO, apexCtx);
	      return userVO;
	   }
	   /* Method to get the User details from IDM*/
	   public UserVO getUserDetails(String userId, APXCTXT apexCtx) throws Exception {
	      UserVO userVO = null;
	      IdMService idmService = IdMProxy.getIdMService();
	      userVO = idmService.getUserDetails(userId, apexCtx);
	      return userVO;
	   }
	   
	   /* Method to get the User list from IDM*/
	   public List getUserList(UserVO userVO, int size,APXCTXT apxctxt) throws Exception {

	      List userlist = null;
	      IdMService idmService = IdMProxy.getIdMService();
	      // The start record comes from the VO and the count from size. The caller has to move
	      // getCurrentStartRecordNo forward to page through results. A null userVO throws
	      // NullPointerException here, before the service is reached.
	      userlist = idmService.getUserList(userVO,userVO.getCurrentStartRecordNo(), size,apxctxt);
	      return userlist;
	   }
	   
	   /* Method to update the User details in IDM*/
	   public UserVO updateUser(UserVO userVO,APXCTXT apxctxt) throws Exception{
	      IdMService idmService = IdMProxy.getIdMService();
	      userVO = idmService.updateUser(userVO,apxctxt);
	      return userVO;
	   }
	   
	   /* Method to validate the User login in IDM*/
	   public UserVO validateLogin(UserVO userVO, APXCTXT apxctxt) throws Exception {
	      IdMService idmService = IdMProxy.getIdMService();
	      userVO = idmService.validateLogin(userVO, apxctxt);
	      return userVO;
	   }
	   
	   /* Method to update the User password in IDM*/
	   public UserVO updatePassword(UserVO userVO, APXCTXT apxctxt) throws Exception {
	      IdMService idmService = IdMProxy.getIdMService();
	      userVO = idmService.updatePassword(userVO, apxctxt);
	      return userVO;
	   }

	   /* Method to fetch the password recovery questions*/
	   public UserVO fetchPasswordRecoveryQuestions(UserVO userVO, APXCTXT apxctxt) throws Exception {
	      IdMService idmService = IdMProxy.getIdMService();
	      userVO = idmService.fetchPasswordRecoveryQuestions(userVO, apxctxt);
	      return userVO;
	   }
	   
	   /* Method to validate the User password recovery*/
	   public UserVO validatePasswordRecovery(UserVO userVO, APXCTXT apxctxt) throws Exception {
	      IdMService idmService = IdMProxy.getIdMService();
	      userVO = idmService.validatePasswordRecovery(userVO, apxctxt);
	      return userVO;
	   }
	   
	   /* Method to delete the User from IDM*/
	   public void deleteUser(String alternateCode,APXCTXT apxctxt) throws Exception{
	      IdMService idmService = IdMProxy.getIdMService();
	      // Users are deleted by alternate code, not by the user id that getUserDetails takes.
	      idmService.deleteUser(alternateCode,apxctxt);
	   }
	   
	   /* Method to create the Usergroup*/
	   public UserGroupVO createUserGroup(UserGroupVO usergroupVO,APXCTXT apxctxt)  throws Exception {
	      
	      IdMService idmService = IdMProxy.getIdMService();
	      usergroupVO = idmService.createUserGroup(usergroupVO,apxctxt);
	      return usergroupVO;
	   }
	   
	   /* Method to get the UserGroup details*/
	   public UserGroupVO getUserGroupDetails(String user_group_id, APXCTXT apxctxt) throws Exception{
	      UserGroupVO userGroupVO = null;
	      IdMService idmService = IdMProxy.getIdMService();
	      userGroupVO = idmService.getUserGroupDetails(user_group_id, apxctxt);
	      return userGroupVO;
	   }
	   
	   /* Method to get the UserGroup list*/
	   public List getUserGroupList(UserGroupVO usergroupVO,int size,APXCTXT apxctxt) throws Exception{

	      List usergrouplist = null;
	      IdMService idmService = IdMProxy.getIdMService();
	      // Paging works as in getUserList, with the start record read from the VO, so a null
	      // usergroupVO fails here.
	      usergrouplist = idmService.getUserGroupList(usergroupVO,usergroupVO.getCurrentStartRecordNo(),size,apxctxt);
	      
	      return usergrouplist;
	   }
	   
	   /* Method to get the All UserGroup list*/
	   public List getAllUserGroupList(UserGroupVO userGroupVO,APXCTXT apxctxt) throws Exception{

	      List userGroupList = null;
	      IdMService idmService = IdMProxy.getIdMService();
	      userGroupList = idmService.getAllUserGroupList(userGroupVO,apxctxt);      
	      return userGroupList;   
	   }

	   /* Method to update the UserGroup details*/
	   public UserGroupVO updateUserGroupDetails(UserGroupVO usergroupVO,APXCTXT apxctxt) throws Exception {
	      
	      IdMService idmService = IdMProxy.getIdMService();
	      // Any result from the service is ignored and the caller's own object is returned.
	      // Changes the service makes show up only if it changes that same object.
	      idmService.updateUserGroupDetails(usergroupVO,apxctxt);
	      
	      return usergroupVO;
	   }

	   /* Method to delete the UserGroup*/
	   public UserGroupVO deleteUserGroup(UserGroupVO usergroupVO,APXCTXT apxctxt) throws Exception{
	      IdMService idmService = IdMProxy.getIdMService();
	      // Any result from the service is ignored and the object passed in is returned as it is.
	      idmService.deleteUserGroup(usergroupVO,apxctxt);
	      
	      return usergroupVO;
	   }

	   /* Method to import the Master menu into IDM*/
	   public MenuVO importMasterMenu(MenuVO menuVO,APXCTXT apxctxt) throws Exception{

	      IdMService idmService = IdMProxy.getIdMService();
	      menuVO = idmService.importMasterMenu(menuVO,apxctxt);
	      
	      return menuVO;
	      
	   }
	   
	   /* Method to get the Master menu */
	   public MenuVO getMasterMenu(APXCTXT apxctxt) throws Exception{

	      MenuVO menuVO = null;
	      IdMService idmService = IdMProxy.getIdMService();
	      menuVO = idmService.getMasterMenu(apxctxt);
	      return menuVO;
	   }
	   
	   /* Method to get Menugroup details*/
	   public MenuVO getMenuGroupDetails(MenuVO menuVO,APXCTXT apxctxt) throws Exception {

	      IdMService idmService = IdMProxy.getIdMService();
	      menuVO = idmService.getMenuGroupDetails(menuVO,apxctxt);
	      return menuVO;
	   }
	   
	   /* Method to save Menugroup details to IDM*/
	   public MenuVO saveMenuGroupDetails(MenuVO menuVO,APXCTXT apxctxt) throws Exception {

	      IdMService idmService = IdMProxy.getIdMService();
	      menuVO = idmService.saveMenuGroupDetails(menuVO,apxctxt);
	      return menuVO;
	   }
	   
	   /* Method to get User Menu*/
	   public MenuVO getUserMenu(UserVO userVO,APXCTXT apxctxt) throws Exception{
	      
	      MenuVO menuVO = null;
	      IdMService idmService = IdMProxy.getIdMService();
	      menuVO = idmService.getUserMenu(userVO,apxctxt);
	      return menuVO;
	   }
	   
	   /* Method to cache the Menugroup details for the login user into IDM*/
	   public void cacheMenuGroupDetails(MenuVO menuVO,APXCTXT apxctxt) throws Exception{

	      IdMService idmService = IdMProxy.getIdMService();
	      idmService.cacheMenuGroupDetails(menuVO,apxctxt);

	   }
	   
	   /* Method to update the Menugroup details for the login user into IDM*/
	   public MenuVO updateMenugroupDetails(MenuVO menuVO,APXCTXT apxctxt) throws Exception{
	      IdMService idmService = IdMProxy.getIdMService();
	      menuVO = idmService.updateMenugroupDetails(menuVO,apxctxt);
	      return menuVO;
	         
	   }
	   
	   /* Method to delete the Menugroup details for the login user into IDM*/
	   public MenuVO deleteMenuGroupDetails(MenuVO menuVO,APXCTXT apxctxt) throws Exception{

	      IdMService idmService = IdMProxy.getIdMService();
	      menuVO = idmService.deleteMenuGroupDetails(menuVO,apxctxt);
	      return menuVO;
	   }
	   
	   /* Method to create the Authorization Group into IDM*/
	   public AuthGroupVO createAuthGroup(AuthGroupVO authGroupVO,APXCTXT apxctxt) throws Exception {

	      IdMService idmService = IdMProxy.getIdMService();
	      authGroupVO = idmService.createAuthGroup(authGroupVO,apxctxt);
	      
	      return authGroupVO;
	   }
	   
	   /* Method to get the Authorization Group details*/
	   public AuthGroupVO getAuthGroupDetails(String auth_group_id, APXCTXT apxctxt) throws Exception{

	      AuthGroupVO authGroupVO = null;
	      
	      IdMService idmService = IdMProxy.getIdMService();
	      authGroupVO = idmService.getAuthGroupDetails(auth_group_id, apxctxt);
	      return authGroupVO;
	   }
	   
	   /* Method to get the Authorization Group list*/
	   public List getAuthGroupList(AuthGroupVO authGroupVO,int size, APXCTXT apxctxt) throws Exception{

	      List authgrouplist = null;
	      IdMService idmService = IdMProxy.getIdMService();
	      // The start record is read from the VO, the same as in the other paged lists.
	      authgrouplist = idmService.getAuthGroupList(authGroupVO, authGroupVO.getCurrentStartRecordNo(),size,apxctxt);
	      return authgrouplist;
	   }
	   
	   /* Method to update the Authorization Group details*/
	   public AuthGroupVO updateAuthGroupDetails(AuthGroupVO authGroupVO,APXCTXT apxctxt)  throws Exception{
	      
	      IdMService idmService = IdMProxy.getIdMService();
	      // Any result from the service is ignored, the same as in updateUserGroupDetails.
	      idmService.updateAuthGroupDetails(authGroupVO,apxctxt);
	      
	      return authGroupVO;
	   }
	   
	   /* Method to delete the Authorization Group */
	   public AuthGroupVO deleteAuthGroup(AuthGroupVO authGroupVO,APXCTXT apxctxt) throws Exception{

	      IdMService idmService = IdMProxy.getIdMService();
	      // Any result from the service is ignored and the argument is returned.
	      idmService.deleteAuthGroup(authGroupVO,apxctxt);
	      return authGroupVO;
	   }
	   
	   /* Method to get the Menu groups */
	   public List getMenuGroupList(MenuVO menuVO, int size, APXCTXT apxctxt) throws Exception{
	      
	          List menugrouplist = null;
	          IdMService idmService = IdMProxy.getIdMService();
	          // The start record is read from menuVO, so menuVO must not be null.
	          menugrouplist = idmService.getMenuGroupList(menuVO,menuVO.getCurrentStartRecordNo(),size, apxctxt);
	          return menugrouplist;
	      }
	   
	   /* Method to validate the IDM installation*/
	   public UserVO validateInstallation(APXCTXT apxctxt) throws Exception{
	      
	      IdMService idmService = IdMProxy.getIdMService();
	      UserVO adminUserVO = null;
	      
	      // The context argument is not passed on. The service check runs without any caller
	      // context.
	      adminUserVO = idmService.validateInstalltion();
	      
	      return adminUserVO;
	      
	   }
	   
	   /* Method to Import the Master Menu description to IDM*/
	   public void importMasterMenuDesc(List menuVOList,APXCTXT apxctxt)
	               throws Exception {
	    
	         IdMService idmService = IdMProxy.getIdMService();
	         idmService.importMasterMenuDesc(menuVOList,apxctxt);
	      }
	   
	   /* Method to validate the Password Recovery Link*/
	   public UserVO validateRecoveryLink(UserVO userVO, APXCTXT apxctxt)throws Exception{

	   IdMService idmService = IdMProxy.getIdMService();
	   userVO = idmService.validateRecoveryLink(userVO, apxctxt);

	   return userVO;
	   }
	   
	   /* Method to Export the IDM Master menu*/
	   public MenuVO exportMasterMenu(MenuVO menuVO) throws Exception{
	    
	      IdMService idmService = IdMProxy.getIdMService();
	      // No context reaches the service for the export.
	      menuVO = idmService.exportMasterMenu(menuVO);
	    return menuVO;
	   }

	   /* Method to save the user branches into IDM*/
	   public UserVO saveUserBranchList(UserVO userVO, APXCTXT apexCtx)
	         throws Exception {

	      IdMService idmService =IdMProxy.getIdMService();
	      userVO=idmService.saveUserBranchList(userVO,apexCtx);

	      return userVO;
	   }
	
	   /* Method to update the user branch list into IDM */
	   public void updateUserBranchList(UserVO userVO,APXCTXT apexCtx) throws Exception {

	      IdMService idmService = IdMProxy.getIdMService();
	      idmService.updateUserBranchList(userVO,apexCtx);
	   }
	   
	   /* Method to get the user branch list from IDM*/
	   public List getBranchList(UserVO userVO, APXCTXT apxctxt) throws Exception {

	      List userBranchList = null;
	      IdMService idmService = IdMProxy.getIdMService();
	      userBranchList = idmService.getBranchList(userVO,apxctxt);

	      return userBranchList;

	   }
	   
	   /* Method to get the subordinate User list*/
	   public List<UserVO> getSubordinateUserList(String forwarding_user) throws Exception{
	      IdMService idmService = IdMProxy.getIdMService();
	      
	      // No context is passed. The service gets only forwarding_user.
	      return idmService.getSubordinateUserList(forwarding_user);
	      
	      
	   }
	   
	   /* Method to insert user leaves into IDM*/
	   public void insertUserLeaves(UserLeaveVO userLeaveVO, APXCTXT apxctxt) throws Exception {

	      IdMService idmService = IdMProxy.getIdMService();
	      
	      Calendar cal = Calendar.getInstance();
	      
	      // The string dates are turned into Date fields on the caller's own VO before the service
	      // is called, so the caller's object is changed even when the later call fails. The
	      // Calendar from getInstance above is replaced here before it is ever read.
	      cal = FICDateUtils.getDateTime(userLeaveVO.getStrFromDate(), "");
	      
	      userLeaveVO.setFromDate(cal.getTime());
	      
	      // The to date is parsed only after the from date is already set. If this parse throws,
	      // the VO is left with the new from date and its earlier to date, and the service is
	      // never called.
	      cal = FICDateUtils.getDateTime(userLeaveVO.getStrToDate(), "");
	      
	      userLeaveVO.setToDate(cal.getTime());

	      idmService.insertUserLeaves(userLeaveVO,apxctxt);
	   }
	   
	  
	   /* Method to get the User Leaves from IDM*/
	   public List getUserLeaves(UserLeaveVO userLeaveVO,int size, APXCTXT apxctxt) throws Exception{

	      IdMService idmService = IdMProxy.getIdMService();
	      List userLeavesList=null;
	      // Unlike the other paged lists, no start record is passed, only size.
	      userLeavesList = idmService.getUserLeaves(userLeaveVO, size, apxctxt);

	      return userLeavesList;
	   }

	   /* Method to delete the User Leaves from IDM*/
	   public void deleteUserLeaves(UserLeaveVO userLeaveVO, APXCTXT apxctxt) throws Exception {

	      IdMService idmService = IdMProxy.getIdMService();
	      
	      Calendar cal = Calendar.getInstance();
	      
	      // This is the same conversion as in insertUserLeaves. The service gets the Date fields,
	      // not the strings, so both dates must parse before the delete call is made at all.
	      cal = FICDateUtils.getDateTime(userLeaveVO.getStrFromDate(), "");
	      
	      userLeaveVO.setFromDate(cal.getTime());
	      
	      cal = FICDateUtils.getDateTime(userLeaveVO.getStrToDate(), "");
	      
	      userLeaveVO.setToDate(cal.getTime());

	      idmService.deleteUserLeaves(userLeaveVO,apxctxt);       
	   }

	   /* Method to validate User Existence*/
	   public UserVO validateUserExistence(UserVO userVO, APXCTXT apxctxt) throws Exception{

	      IdMService idmService = IdMProxy.getIdMService();
	      userVO =idmService.validateUserExistence(userVO,apxctxt);
	      return userVO;
	   }

	   /*Method to get the authorized level user list*/
	   public List getAuthLevelUserList(String currentUserId,APXCTXT apexCtx) throws Exception{
	      List userList = null;
	      
	      IdMService idmService =IdMProxy.getIdMService();
	      
	      userList = idmService.getAuthLevelUserList(currentUserId,apexCtx);      
	      return userList;
	   }
	  

	   /* Method to get the Authentication flag */
	   public String validateAuthenticationFlag(String module, String tag){
	      String result="";
	      // This reads a config property by module and tag and does not call the IDM service.
	      // Whatever getConfigProp returns is passed back unchanged, and the "" start value is
	      // always overwritten.
	      result = FICConfigUtils.getConfigProp(module, tag);
	      return result;
	   }
	   
	   //Idm Service
	   public UserVO getIdmUser(String arg,APXCTXT apxctxt) throws Exception{
	         // Only the call is logged; arg is passed to the service unchanged.
	         log.debug("<-->getIdmUser");
	         IdMService idmService = IdMProxy.getIdMService();
	         return idmService.getIdmUser(arg,apxctxt);
	         
	      }
	      
	   //IDM Auth
	   public List getADSUserList(UserVO userVo,APXCTXT apxctxt) throws Exception {
	      log.debug("<-->getADSUserList");
	      // This goes through the IdMAuthHelper instance rather than IdMService, so it follows a
	      // different path from getIDMUserList.
	      IdMAuthHelper helper = IdMAuthHelper.getInstance();
	      return helper.getADSUserList(userVo,apxctxt);
	   }
	   
	   //Idm Auth
	   public List getIDMUserList(UserVO userVO, APXCTXT apxctxt) throws Exception{   
	   // Retreive the Search List for the filter
	   log.debug("-->getIDMUserList");
	    List idmUserlist=null;
	    IdMService idmService = IdMProxy.getIdMService();     
	    idmUserlist = idmService.getIDMUserList(userVO,apxctxt);

	    // This line is skipped when the service throws, so an entry log with no matching exit log
	    // marks a failed call.
	    log.debug("<--getIDMUserList");

	    return idmUserlist;
	 }
	   
	   public List getUserBranchLicenseList(UserBranchLicenseVO userBranchLicenseVO, APXCTXT apxctxt) throws Exception {
	      IdMService idmService = IdMProxy.getIdMService();
	      List getUserBranchLicenseList = idmService.getUserBranchLicenseList(userBranchLicenseVO, apxctxt);

	      return getUserBranchLicenseList;
	}
	   
	   public UserVO defaultUserDetails(String userId, APXCTXT apexCtx) throws Exception {
		      UserVO userVO = null;
		      IdMService idmService = IdMProxy.getIdMService();
		      userVO = idmService.defaultUserDetails(userId, apexCtx);
		      return userVO;
		   }
public UserVO validateUpdateUser(APXCTXT apexCtx,UserVO userVO) throws Exception {
		      IdMService idmService =IdMProxy.getIdMService();
		      // The context comes first here, the reverse of every other method in this class.
		      // Keep this order when calling.
		      userVO = idmService.validateUpdateUser(apexCtx,userVO);
		      return userVO;
		   }
	   
}
