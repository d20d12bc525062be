package com.renriza.nic.idm.dao.mybatis;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.idm.dao.IdMDAO;
import com.renriza.nic.idm.dao.IdMSqlConstants;
import com.renriza.nic.idm.vo.AuthGroupVO;
import com.renriza.nic.idm.vo.MenuVO;
import com.renriza.nic.idm.vo.UserBranchLicenseVO;
import com.renriza.nic.idm.vo.UserExtnVO;
import com.renriza.nic.idm.vo.UserGroupVO;
import com.renriza.nic.idm.vo.UserLeaveVO;
import com.renriza.nic.idm.vo.UserVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** DAOImpl class for IdMDAO
 * 
 *
 */
public class IdMDAOImpl extends ApexBaseDAOImpl implements IdMDAO {

	private FICLogger log = FICLogger.getLogger(this.getClass());

	IdMSqlConstants idMSqlConstants = new IdMSqlConstants();
	/**
	 * This method is used for create a new user in the system
	 * @param userVO Need to pass the object of the UserVO class, which is used to forming the input for creating a user
	 * @param apexCtx APXCTXT.
	 * @return None
	 */
	@Override
	public void createUser(UserVO userVO, APXCTXT apexCtx) {
		insert(IdMSqlConstants.INSERTUSERDETAILS,userVO);
		insert(IdMSqlConstants.UPDATE_PASSWORD_DETAILS_HISTORY,userVO.getUser_id());
		UserExtnVO userExtVo = userVO.getUserExtnVO();
		// userExtVo is the same object as userVO.getUserExtnVO(), so setting the user id here also
		// sets it on the VO inserted below. The extension row is written only when at least one
		// extension value is set.
		if(validateExtensionVO(userVO.getUserExtnVO())){
			userVO.getUserExtnVO().setUser_id(userVO.getUser_id());	
			insert(IdMSqlConstants.INSERTUSEREXTNDETAILS,userExtVo);
		}
		// Auth groups, branches and licenses are written after the user row, each stamped with
		// this user's id.
		updateUserAuthGrpList(userVO);
		/**User branch implementation */
		saveUserBranchList(userVO, apexCtx);
		updateUserBranchlicenseList(userVO);
	}


	/**
	 * This method is used for get an user details in the system
	 * @param user_id Need to pass the user id
	 * @param apexCtx APXCTXT.
	 * @return userVO The user details, or null if the user is not found
	 */
	@Override
	public UserVO getUserDetails(String user_id, APXCTXT apexCtx) {

		UserVO userVO = (UserVO)findRow(IdMSqlConstants.GETUSERDETAILS,user_id);
		UserBranchLicenseVO userBranchLicenseVO = new UserBranchLicenseVO(); 
		// Extension, auth groups, branches and licenses are loaded only when the user row exists;
		// a missing user returns null without further queries.
		if(userVO!=null){
			UserExtnVO userExtnVO = (UserExtnVO)findRow(IdMSqlConstants.GET_USEREXTN_DETAILS,user_id);
			userVO.setUserExtnVO(userExtnVO);
		}
		if(userVO != null){
			List authGrpList=null;
			List branchList=null;
			List userBranchlicenseList=null;
			authGrpList = findAll(IdMSqlConstants.GET_AUTHGRP_LIST,userVO);
			userVO.setAuthGroupList(authGrpList);

			/**User branch implementation */
			branchList = findAll(IdMSqlConstants.GET_BRANCH_LIST,userVO.getUser_id());
			// A null branch result leaves the VO's branch list as it was instead of clearing it.
			if(branchList != null){
				userVO.setUserBranchList(branchList);
			}
			// The license lookup uses a fresh VO holding only the user id, so no other user fields
			// filter it.
			userBranchLicenseVO.setUserId(userVO.getUser_id());
			userBranchlicenseList = getUserBranchLicenseList(userBranchLicenseVO, apexCtx);
			userVO.setUserBranchLicenseVOList(userBranchlicenseList);

		}
		return userVO;
	}

	/**
	 * This method is used for get a list of users in the system
	 * @param userVO Need to pass the object of the UserVO class
	 * @param index Need to index number, defines the starting record number for the select query.
	 * @param size Need the number of rows to be selected.
	 * @param apexCtx APXCTXT.
	 * @return userlist All records has been selected based on the values passed in index and count params 
	 */
	@Override
	public List getUserList(UserVO userVO, int index, int size, APXCTXT apexCtx) {
		List userlist = null;
		userlist = findAll(IdMSqlConstants.GET_USER_LIST, userVO,index,size);
		return userlist;
	}

	/**
	 * This method is used for update an user details in the system
	 * @param userVO Need to pass the object of the UserVO class
	 * @param apexCtx APXCTXT.
	 * @return None
	 */
	@Override
	public void updateUser(UserVO userVO, APXCTXT apexCtx) {
		UserExtnVO userExtVo = userVO.getUserExtnVO();
		update(IdMSqlConstants.UPDATE_USER_DETAILS,userVO);
		insert(IdMSqlConstants.UPDATE_USER_DETAILS__HISTORY,userVO.getUser_id());

		// A password history row is written only when a confirm password was entered, so other
		// profile edits leave the password history alone.
		if(!FICStringUtils.isNullOrEmpty(userVO.getUpdateConfirmPassword()))
		{
			insert(IdMSqlConstants.UPDATE_PASSWORD_DETAILS_HISTORY,userVO.getUser_id());
		}


		// The extension row is replaced by delete and insert; when no extension value is set, the
		// stored row is left untouched.
		if(validateExtensionVO(userVO.getUserExtnVO())){
			delete(IdMSqlConstants.DELETEUSEREXTN,userVO.getUser_id());
			userVO.getUserExtnVO().setUser_id(userVO.getUser_id());
			// Both blobs are made non-null before the insert, with an empty array standing in for
			// a missing one; the two branches give the same result.
			if(userExtVo.getUser_defined_blob1() == null &&  userExtVo.getUser_defined_blob2() == null){
				userExtVo.setUser_defined_blob1(new byte[0]);
				userExtVo.setUser_defined_blob2(new byte[0]);
			}else{
				if(userExtVo.getUser_defined_blob1() == null){
					userExtVo.setUser_defined_blob1(new byte[0]);
				}
				if(userExtVo.getUser_defined_blob2() == null){
					userExtVo.setUser_defined_blob2(new byte[0]);
				}
			}
			insert(IdMSqlConstants.INSERTUSEREXTNDETAILS,userExtVo);
		}
		updateUserAuthGrpList(userVO);

		/**User branch implementation */
		updateUserBranchList(userVO, apexCtx);
		updateUserBranchlicenseList(userVO);
	}

	/**
	 * This method is used for get all the passwords which were used by the particular user in the system
	 * @param userVO Need to pass the object of the UserVO class
	 * @param apexCtx APXCTXT.
	 * @return existingPasswordList List of passwords which were used by a user for NIC-IDM
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getExistingPasswords(UserVO userVO, APXCTXT apexCtx) {
		List existingPasswordList = (ArrayList)findAll(IdMSqlConstants.GET_EXISTING_PASSWORD_LIST, userVO.getUser_id());
		return existingPasswordList;
	}

	/**
	 * This method is used for update the password to a database
	 * @param userVO Need to pass the object of the UserVO class
	 * @param apexCtx APXCTXT.
	 * @return None
	 */
	@Override
	public void updatePassword(UserVO userVO, APXCTXT apexCtx) {
		// A password history row is added after each password update.
		update(IdMSqlConstants.UPDATE_PASSWORD, userVO);
		insert(IdMSqlConstants.UPDATE_PASSWORD_DETAILS_HISTORY,userVO.getUser_id());
	}

	/**
	 * This method is used for get the list of all the password recovery questions
	 * @param userVO Need to pass the object of the UserVO class
	 * @param apexCtx APXCTXT.
	 * @return userVO The user holding the password recovery questions
	 */
	@Override
	public UserVO fetchPasswordRecoveryQuestions(UserVO userVO, APXCTXT apexCtx) {
		// The caller's VO is replaced by the fetched row, which is null when no row matches.
		userVO = (UserVO) findRow(IdMSqlConstants.FETCH_PASSWORD_RECOVERY_QUESTIONS, userVO);
		return userVO;
	}

	/**
	 * This method is used for delete the user details from the systems
	 * @param user_id Need to pass the user id
	 * @param apexCtx APXCTXT.
	 * @return None
	 */
	@Override
	public void deleteUser(String user_id, APXCTXT apexCtx) {
		// The history inserts take only the user id, so they run before the user rows are deleted.
		insert(IdMSqlConstants.UPDATE_USER_DETAILS__HISTORY,user_id);
		insert(IdMSqlConstants.UPDATE_PASSWORD_DETAILS_HISTORY,user_id);
		delete(IdMSqlConstants.DELETEUSER,user_id);
		delete(IdMSqlConstants.DELETEUSEREXTN,user_id);
		delete(IdMSqlConstants.DELETE_USER_BRANCH_LIST,user_id);//deleting user branch list
		//delete user branch license list
		delete(IdMSqlConstants.DELETE_USER_BRANCH_LICENSE,user_id);
	}


	/**
	 * This method is used for create a new usergroup in the system
	 * @param usergroupVO Need to pass an object of UserGroupVO class
	 * @param apexCtx APXCTXT.
	 * @return None
	 */
	@Override
	public void createUserGroup(UserGroupVO usergroupVO, APXCTXT apexCtx) {
		insert(IdMSqlConstants.INSERT_USER_GROUP_DETAILS,usergroupVO);
	}

	/**
	 * This method is used for get an user group details from the systems
	 * @param user_group_id Need to pass the user group id
	 * @param apexCtx APXCTXT.
	 * @return usergroupVO The user group details
	 */
	@Override
	public UserGroupVO getUserGroupDetails(String user_group_id, APXCTXT apexCtx) {

		UserGroupVO usergroupVO = (UserGroupVO) findRow(IdMSqlConstants.GET_USER_GROUP_DETAILS, user_group_id);
		return usergroupVO;
	}


	/**
	 * This method is used for get list of all the user group present in a system
	 * @param usergroupVO Need to pass an object of UserGroupVO class, which is used to forming the input for get User Groups list
	 * @param index Need to index number, defines the starting record number for the select query.
	 * @param size Need the number of rows to be selected.
	 * @param apexCtx APXCTXT.
	 * @return usergrouplist All Users group details has been selected based on the values passed in index and count params
	 */
	@Override
	public List getUserGroupList(UserGroupVO usergroupVO, int index, int size, APXCTXT apexCtx) {
		List usergrouplist=null;
		usergrouplist = findAll(IdMSqlConstants.GET_USER_GROUP_LIST, usergroupVO,index,size);
		return usergrouplist;
	}

	/**
	 * This method is used for get list of all the user group present in a system
	 * @param userGroupVO Need to pass an object of UserGroupVO class, which is used to forming the input for get User Groups list
	 * @param apxctxt APXCTXT.
	 * @return Returns all the user groups present in the system
	 */
	@Override
	public List getAllUserGroupList(UserGroupVO userGroupVO,APXCTXT apxctxt) {
		List userGroupList = null; 
		// Uses the paged user group statement without index and size, so all groups are returned.
		userGroupList = findAll(IdMSqlConstants.GET_USER_GROUP_LIST,userGroupVO);
		return userGroupList;
	}

	/**
	 * This method is used for update an user group details in the systems
	 * @param usergroupVO Need to pass an object of UserGroupVO class, which is used to forming the input for update user group details
	 * @return None
	 */
	@Override
	public void updateUserGroupDetails(UserGroupVO usergroupVO) {
		update(IdMSqlConstants.UPDATE_USER_GROUP_DETAILS,usergroupVO);
	}

	@Override
	public void updateUserUG(UserGroupVO usergroupVO) {
		update(IdMSqlConstants.UPDATE_USER_UG,usergroupVO);
	}

	/**
	 * This method is used for delete an user group details from the systems
	 * @param usergroupVO Need to pass an object of UserGroupVO class, which is used to forming the input for delete user group details
	 * @param apexCtx APXCTXT.
	 * @return None
	 */
	@Override
	public void deleteUserGroup(UserGroupVO usergroupVO, APXCTXT apexCtx) {
		delete(IdMSqlConstants.DELETE_USER_GROUP_DETAILS,usergroupVO);
	}

	/**
	 * This method is used for insert menu details into a database
	 * @param menuVO Need to pass an object of MenuVO class, which is used to forming the input to insert menu details
	 * @return None
	 */
	@Override
	public void insertMasterMenu(MenuVO menuVO) {
		insert(IdMSqlConstants.INSERT_MASTER_MENU,menuVO);
	}
	@Override
	public void insertMenuDesc(MenuVO menuVO) {
		insert(IdMSqlConstants.INSERT_MASTER_MENU_LN,menuVO);
	}

	/**
	 * This method is used for retrive menu details from the system
	 * @param parentMenuId Need to pass the menu parent id
	 * @param localeCode Need to pass the locale code
	 * @return childMenuList All the child menus of the given parent menu for the given locale
	 */
	@Override
	public List getMasterChildMenus(String parentMenuId, String localeCode) {
		List childMenuList = null;
		Map menuMap = new HashMap();
		// The keys "menuParent" and "locale" must match the parameter names used by the child menu
		// statement.
		menuMap.put("menuParent", parentMenuId);
		menuMap.put("locale", localeCode);
		childMenuList = findAll(IdMSqlConstants.GET_MASTER_CHILD_MENUS, menuMap);
		return childMenuList;
	}

	/**
	 * This method is used for get the date of the menu group child menu
	 * @param menuVO Need pass the object of the MenuVO class
	 * @param withRefDesc Need pass boolean value
	 * @return childMenuList All the menu group child menu details will be retrieved
	 */
	@Override
	public List getMenuGroupChildMenus(MenuVO menuVO, boolean withRefDesc) {
		List childMenuList = null;
		// withRefDesc chooses the statement that also returns reference and description columns.
		if(withRefDesc)
			childMenuList = findAll(IdMSqlConstants.GET_MENU_GROUP_CHILD_MENUS_WITH_REF_AND_DESC, menuVO);
		else
			childMenuList = findAll(IdMSqlConstants.GET_MENU_GROUP_CHILD_MENUS, menuVO);
		return childMenuList;
	}

	/**
	 * This method is used for insert menu group details
	 * @param menuVO Need pass all the menu details
	 * @return None
	 */
	@Override
	public void insertMenuGroupDetails(MenuVO menuVO) {
		insert(IdMSqlConstants.INSERT_MENU_GROUP_DETAILS,menuVO);
	}

	/**
	 * This method is used for populating the menu group cache details in the systems
	 * @param menuVO Need pass a menu MenuVO values will be get from the User interface pages
	 * @param apexCtx APXCTXT
	 * @return None
	 */
	@Override
	public void cacheMenuGroupDetails(MenuVO menuVO, APXCTXT apexCtx) {
		insert(IdMSqlConstants.POPULATE_MENU_CACHE,menuVO);
	}

	/**
	 * This method is used for deletion of menu groups cache details from the systems
	 * @param menuVO Need pass a menu MenuVO values will be get from the User interface pages
	 * @return None
	 */
	@Override
	public void clearMenuCache(MenuVO menuVO) {
		delete(IdMSqlConstants.CLEAR_MENU_CACHE, menuVO);
	}

	/**
	 * This method is used for get the menu group details from menu cache
	 * @param userGroupVO Need pass the object of the UserGroupVO class
	 * @return menuVO The cached menu group details
	 */
	@Override
	public MenuVO getMGDetailsFromMenuCache(UserGroupVO userGroupVO) {
		MenuVO menuVO = null;
		menuVO = (MenuVO) findRow(IdMSqlConstants.CHECK_MENU_CACHE, userGroupVO);
		return menuVO;
	}

	/**
	 * This method is used for delete the menu group details from the systems
	 * @param menuVO Need pass a menu  MenuVO values will be get from the User interface pages
	 * @param delMenuDesc Need pass boolean value which is used to delete menu details from the system
	 * @return None
	 */
	@Override
	public void deleteMenugroupDetails(MenuVO menuVO, boolean delMenuDesc) {
		// The cache for the group is cleared before the group rows are removed; menu descriptions
		// are deleted only when delMenuDesc is true.
		clearMenuCache(menuVO);
		delete(IdMSqlConstants.DELETE_MENU_GROUP_DETAILS,menuVO);
		if(delMenuDesc)
			delete(IdMSqlConstants.DELETE_MENU_DESC, menuVO);
	}

	/**
	 * This method is used for validate the menu group details existence in a systems
	 * @param menuVO Need pass a menu  MenuVO values will be get from the User interface pages
	 * @return count Returns the count of the menu group details
	 */
	@Override
	public int validateMenuGroupExistence(MenuVO menuVO) {
		// The count result is unboxed directly, so a null row would throw NullPointerException.
		int count = (Integer) findRow(IdMSqlConstants.VALIDATE_MENU_GROUP_EXISTENCE, menuVO);
		return count;
	}

	/**
	 * This method is used for deletion of master menu details from the systems
	 * @param None
	 * @return None
	 */
	@Override
	public void deleteMasterMenu() {
		// A blank MenuVO is passed to clear the menu cache before the master menu rows are
		// removed.
		MenuVO menuVOTemp = new MenuVO();
		clearMenuCache(menuVOTemp);
		delete(IdMSqlConstants.DELETE_MASTER_MENU);
	}

	/**
	 * This method is used for inserting authorization group in to a system
	 * @param authGroupVO Need pass the object of the AuthGroupVO class
	 * @param apexCtx APXCTXT
	 * @return None
	 */
	@Override
	public void createAuthGroup(AuthGroupVO authGroupVO, APXCTXT apexCtx) {
		insert(IdMSqlConstants.INSERT_AUTH_GROUP_DETAILS, authGroupVO);
	}

	/**
	 * This method is used for get  the authorization group details from the systems
	 * @param auth_group_id Need pass authorization group id
	 * @param apexCtx APXCTXT
	 * @return authGroupVO The authorization group details
	 */
	@Override
	public AuthGroupVO getAuthGroupDetails(String auth_group_id, APXCTXT apexCtx) {

		AuthGroupVO authGroupVO = (AuthGroupVO) findRow(IdMSqlConstants.GET_AUTH_GROUP_DETAILS, auth_group_id);
		return authGroupVO;
	}


	/**
	 * This method is used for get all the authorization group details from the systems
	 * @param authGroupVO Need pass the object of the AuthGroupVO class
	 * @param apexCtx APXCTXT
	 * @return Return the list of all authorization groups
	 */
	@Override
	public List getAuthGroupList(AuthGroupVO authGroupVO, int index, int size, APXCTXT apexCtx) {
		List authgrouplist = null;
		authgrouplist = findAll(IdMSqlConstants.GET_AUTH_GROUP_LIST, authGroupVO,index,size);
		return authgrouplist;
	}

	/**
	 * This method is used for update the authorization group details to a table
	 * @param authGroupVO Need pass the object of the AuthGroupVO class
	 * @return None
	 */
	@Override
	public void updateAuthGroupDetails(AuthGroupVO authGroupVO) {
		update(IdMSqlConstants.UPDATE_AUTH_GROUP_DETAILS,authGroupVO);
	}


	/**
	 * This method is used for updating the user and authorization group details
	 * @param authGroupVO Need pass the object of the AuthGroupVO class
	 * @return None
	 */
	@Override
	public void updateUserAG(AuthGroupVO authGroupVO) {
		update(IdMSqlConstants.UPDATE_USER_AG,authGroupVO);
	}


	/**
	 * This method is used for delete the user authorization group details from the systems
	 * @param authGroupVO Need pass the object of the AuthGroupVO class
	 * @param apexCtx APXCTXT
	 * @return None
	 */
	@Override
	public void deleteAuthGroup(AuthGroupVO authGroupVO, APXCTXT apexCtx) {
		delete(IdMSqlConstants.DELETE_AUTH_GROUP_DETAILS, authGroupVO);
	}

	@Override
	public List getMenuGroupList(MenuVO menuVO, int index, int size, APXCTXT apexCtx) {
		List menugrouplist=null;
		menugrouplist = findAll(IdMSqlConstants.MENU_GROUP_LIST,menuVO,index,size);
		return menugrouplist;
	}

	/**
	 * This method is used for updating the retry counts (number of password retries) to the database
	 * @param userVO Need to pass the object of the UserVO class, which is used to forming the input for changing the password retry count
	 * @return None
	 */
	@Override
	public void updateUserRetryCount(UserVO userVO) {
		update(IdMSqlConstants.UPDATE_USER_RETRY_COUNT, userVO);
	}

	/** This method is used to validate the existence of the admin user
	 * 
	 * @param None
	 * @return count Returns the number of user exists in systems
	 *
	 */
	@Override
	public int validateAdminUserExistence() {
		// The count result is unboxed directly, so a null row would throw NullPointerException.
		int count = (Integer) findRow(IdMSqlConstants.VALIDATE_ADMIN_USER_EXISTENCE);
		return count;

	}

	public void updateUserAuthGrpList(UserVO userVO) {

		String user_id=userVO.getUser_id();
		// Existing auth group rows for the user are removed first, so the insert below replaces
		// the whole set.
		delete(IdMSqlConstants.DELETE_AUTH_GROUP,user_id);
		List authGroupList=userVO.getAuthGroupList();
		if(authGroupList!=null && authGroupList.size()>0){
			AuthGroupVO authGroupVO=null;
			for(Iterator<AuthGroupVO> it=authGroupList.iterator();it.hasNext();){
				authGroupVO=it.next();
				authGroupVO.setUser_id(user_id);
			}
		} else{
			authGroupList=new ArrayList();
		}
		// The user's default auth group is always inserted, even when the list is empty, and is
		// appended to the caller's own list, so the VO's auth group list grows by one entry on
		// each call. If the list already holds that group id, it is inserted twice.
		AuthGroupVO defaultAuthGroupVO=new AuthGroupVO();
		defaultAuthGroupVO.setUser_id(user_id);
		defaultAuthGroupVO.setAuth_group_id(userVO.getUser_authgroup());
		authGroupList.add(defaultAuthGroupVO);
		insertAll(IdMSqlConstants.INSERTAUTHGROUP,authGroupList);
	}

	/**
	 * This method is used for import the master menus and its description
	 * @param menuVOList Need pass a menu VO list
	 * @return None
	 */
	@Override
	public void importMasterMenuDesc(List menuVOList, APXCTXT apexCtx) {

		MenuVO menuVO = null;
		MenuVO menuVOTemp = new MenuVO();
		// The menu cache is cleared once, with a blank MenuVO, before any description changes.
		clearMenuCache(menuVOTemp);
		for (int i = 0; i < menuVOList.size(); i++) {

			menuVO=(MenuVO)menuVOList.get(i);
			// Each imported entry is forced into the "Master" menu group and overwrites the
			// caller's value; its description row is deleted and inserted again, so it is replaced
			// rather than duplicated.
			menuVO.setMenuGroupId("Master");

			delete(IdMSqlConstants.DELETE_MASTER_MENU_LN, menuVO);
			insert(IdMSqlConstants.IMPORT_MASTER_MENU_DESC, menuVO);
		}
	}

	/**
	 * This method is used for update the password recovery string to a table
	 * @param userVO Need to pass the object of the UserVO class
	 * @return None
	 */
	@Override
	public void updatePasswordRecoveryString(UserVO userVO) {
		update(IdMSqlConstants.UPDATE_PASSWORD_RECOVERY_STRING, userVO);
	}

	/**
	 * This method is used for getting the password recovery details
	 * @param user_id Need to pass the user id
	 * @return userVO The password recovery details of the user
	 */
	@Override
	public UserVO getPasswordRecoveryDetails(String user_id) {
		UserVO userVO = (UserVO) findRow(IdMSqlConstants.GET_PASSWORD_RECOVERY_DETAILS,user_id);
		return userVO;
	}

	/**
	 * This method is used for reset the password recovery string 
	 * @param userVO Need to pass the  object of the UserVO class
	 * @return None
	 */
	@Override
	public void resetRecoveryString(UserVO userVO) {
		update(IdMSqlConstants.UPDATE_PASSWORD_RECOVERY_STRING,userVO);
	}

	/**
	 * This method is used for exporting the master menu
	 * @param menuVO Need to pass the  object of the MenuVO class and the menu language code
	 * @param menuLang Need to pass the menu language as a string
	 * @return childMenuList All the master menu details 
	 */
	@Override
	public List exportMasterMenu(MenuVO menuVO, String menuLang) {
		List childMenuList = null;
		// The language is written onto the caller's MenuVO before the query, so the caller sees
		// the changed value afterwards.
		menuVO.setMenuLang(menuLang);
		childMenuList = findAll(IdMSqlConstants.EXPORT_MASTER_MENU_LIST, menuVO);
		return childMenuList;
	}

	/**
	 * This method is used for exporting the menu group details
	 * @param menuLang Need to pass the menu language as a string
	 * @return menugrouplist All the menu group details
	 */
	@Override
	public List exportMenuGroupList(String menuLang) {
		List menugrouplist = findAll(IdMSqlConstants.EXPORT_MENU_GROUP_LIST,menuLang);
		return menugrouplist;
	}
	
	@Override	
	public List getNewMenuIDList() {
		List newMenuIdlist = findAll(IdMSqlConstants.GET_NEW_MENU_LIST);
		return newMenuIdlist;
	}

	@Override
	public void deleteLocaleMenuDesc(MenuVO menuVO) {
		delete(IdMSqlConstants.DELETE_LOCALE_MENU_DESC,menuVO);
	}

	/**
	 * Inserts one row per branch, stamped with the owning user's id; a null or empty list inserts
	 * nothing. No existing rows are removed here, so updates go through updateUserBranchList,
	 * which deletes first.
	 */
	@Override
	public void saveUserBranchList(UserVO userVO,APXCTXT apexCtx) {

		List userBranchList = userVO.getUserBranchList();

		if(userBranchList!=null && userBranchList.size()>0){
			UserVO userBranchVO=null;
			for(Iterator<UserVO> it=userBranchList.iterator();it.hasNext();){
				userBranchVO=it.next();
				userBranchVO.setUser_id(userVO.getUser_id());
				insert(IdMSqlConstants.INSERT_USER_BRANCH_LIST,userBranchVO);
			}
		}
	}

	@Override
	public void updateUserBranchList(UserVO userVO, APXCTXT apexCtx) {

		String user_id=userVO.getUser_id();
		// The delete must come before the save, or the old branch rows would remain alongside the
		// new ones.
		delete(IdMSqlConstants.DELETE_USER_BRANCH_LIST,user_id);
		saveUserBranchList(userVO, apexCtx);

	}

	@Override
	public List getBranchList(UserVO userVO, APXCTXT apexCtx) {
		List userBranchList = null;
		userBranchList = findAll(IdMSqlConstants.GET_BRANCH_LIST,userVO.getUser_id());
		return userBranchList;	
	}

	/**
	 * This method is used for retrieving the user branch count in the system
	 * @param userId Need to pass the user ID
	 * @param apexCtx APXCTXT.
	 * @return userCount Returns the count of the users
	 */

	@Override
	public int getUserBranchCount(String userId, APXCTXT apexCtx) {
		// The branch count is unboxed from the row, so a null result would throw
		// NullPointerException.
		int userCount = (Integer)findRow(IdMSqlConstants.GET_USER_BRANCH_COUNT,userId);
		return userCount;
	}

	/** This method is for retrieving the user group for a given user id	
	 * @param  userID - String user id
	 * @return userGroup Returns the user group for a particular user id
	 */

	@Override
	public String getUserGroup(String userID) {
		String userGroup = (String)findRow(IdMSqlConstants.GET_USER_GROUP,userID);
		return userGroup;
	}

	/**
	 * This method is for retrieving the authorization group for a given user id
	 * @param  userID - String user id
	 * @return userAuthGroup Returns an user authorization group for a particular user id
	 */
	@Override
	public String getUserAuthGroup(String userID) {
		String userAuthGroup = (String)findRow(IdMSqlConstants.GET_USER_AUTH_GROUP,userID);
		return userAuthGroup;
	}

	/**
	 * This method is used for get the user email address for a particular user id
	 * @param  userID - String user id
	 * @return userEmailId Returns an user email adddress for a particular user id
	 */
	@Override
	public String getUserEmailId(String userID) {
		String userEmailId = (String)findRow(IdMSqlConstants.GET_USER_EMAIL_ID,userID);
		return userEmailId;
	}

	/**
	 * This method is used for get the user name for a particular user id
	 * @param  userID - String user id
	 * @return userName Returns an user name for a particular user id
	 */
	@Override
	public String getUserName(String userID) {
		String userName = (String)findRow(IdMSqlConstants.GET_USER_NAME,userID);
		return userName;
	}

	/**
	 * This method is used for get the authorization level for a particular user and authorization group
	 * @param  userID - String user id
	 * @param  authGroup - String authorization group
	 * @return authLevel Returns the authorization level for a particular user and authorization group
	 */
	@Override
	public String getUserAuthorizationLevel(String userID, String authGroup) {
		HashMap params = new HashMap();
		// The keys "userID" and "authGroup" must match the names in the authorization level
		// statement.
		params.put("userID", userID);
		params.put("authGroup", authGroup);
		String authLevel = (String)findRow(IdMSqlConstants.GET_AUTHORIZATION_LEVEL,params);
		return authLevel;
	}

	/**
	 * This method is used for get the approvers email id for a particular authorization level and authorization group
	 * @param  authLevel - String authorization level
	 * @param  authGroup - String authorization group
	 * @return approversEmailIDs Returns the approver's email address for a particular authorization level and authorization group
	 */
	@Override
	public List getApproversEmailIDs(String authLevel, String authGroup) {
		HashMap params = new HashMap();
		params.put("authLevel", authLevel);
		params.put("authGroup", authGroup);
		List approversEmailIDs = findAll(IdMSqlConstants.GET_APPROVERS_EMAIL_IDS,params);
		return approversEmailIDs;
	}

	/**
	 * This method is used for get the current approver's email address for a particular authorization level and authorization group
	 * @param  authLevel - String authorization level
	 * @param  authGroup - String authorization group
	 * @return currentApproversEmailIDs Returns the current approver's email address for a particular authorization level and authorization group
	 */
	@Override
	public List getCurrentApproversEmailIDs(String authLevel, String authGroup) {
		HashMap params = new HashMap();
		params.put("authLevel", authLevel);
		params.put("authGroup", authGroup);
		List currentApproversEmailIDs = findAll(IdMSqlConstants.GET_CURRENT_APPROVERS_EMAIL_IDS,params);
		return currentApproversEmailIDs;
	}

	/**
	 * This method is used for get all the branches of a particular user id
	 * @param  userID - String user id
	 * @return userBranchMap Maps each branch to its transaction access, plus the lists "userBranchList" and "userWritableBranchList"
	 */
	@Override
	public HashMap getUserBranchList(String userID) {
		HashMap userBranchMap = new HashMap();
		List userBranchList = new ArrayList();
		List userTranAccessList = new ArrayList();
		
		List userVOList = new ArrayList();
		UserVO userVO = null;
		Iterator userVOIter = null;
		userVOList = findAll(IdMSqlConstants.GET_BRANCH_LIST,userID);
		userVOIter = userVOList.iterator();
		while(userVOIter.hasNext()){
			userVO = (UserVO)userVOIter.next();
			userBranchList.add(userVO.getUser_branch());
			// Branch codes share this map with the keys "userBranchList" and
			// "userWritableBranchList", which are put after the loop, so they win over any branch
			// with the same code. For branches A with tranAccess "1" and B with "0", the map holds
			// A to "1", B to "0", userBranchList [A, B, _] and userWritableBranchList [A, _].
			userBranchMap.put(userVO.getUser_branch(),userVO.getTranAccess());	
			if("1".equals(userVO.getTranAccess()))
			userTranAccessList.add(userVO.getUser_branch());
		}
		// Both lists always end with "_", so neither is ever empty, even for a user with no
		// branches.
		userBranchList.add("_");
		userTranAccessList.add("_");
		userBranchMap.put("userBranchList",userBranchList);
		userBranchMap.put("userWritableBranchList",userTranAccessList);
		return userBranchMap;

	}

	@Override
	public String getDefaultPrinter(String userID) {
		String printerID = (String)findRow(IdMSqlConstants.GET_DEFAULT_PRINTER_ID,userID);
		return printerID;
	}

	@Override
	public List getAuthIdList() {
		List authIdList = findAll(IdMSqlConstants.GET_AUTH_IDs_LIST);
		return authIdList;
	}

	@Override
	public List<UserVO> getSubordinateUserList(String userId)
	{
		ArrayList<UserVO> userSubordinateList = new ArrayList<UserVO>();
		ArrayList<UserVO> inputUserList = new ArrayList<UserVO>();
		ArrayList<UserVO> tmpSubordinateList = null;
		UserVO userVO = new UserVO();
		userVO.setUser_id(userId);
		inputUserList.add(userVO);
		
		// The first pass seeds the query with the requested user alone; every later pass queries
		// with the previous level's result. The requested user is never added to the result, only
		// the users found below it, level by level.
		boolean firstInvocation = true;

		//Get subordinates level by level
		do
		{
			if(firstInvocation)
			{
				tmpSubordinateList = getSubordinateUsers(inputUserList);
				firstInvocation = false;
			}
			else
			{
				tmpSubordinateList = getSubordinateUsers(tmpSubordinateList);
			}
			
			if(tmpSubordinateList != null && tmpSubordinateList.size() > 0)
			{
				userSubordinateList.addAll(tmpSubordinateList);
			}
		}
		while(tmpSubordinateList != null && tmpSubordinateList.size() > 0);
		
		return userSubordinateList;
    }

	@SuppressWarnings("unchecked")
	private ArrayList<UserVO> getSubordinateUsers(ArrayList<UserVO> inputUserList)
	{
		Map map = new HashMap();
		ArrayList<String> testList = new ArrayList<String>();
		ArrayList<UserVO> tmpSubordinateList = null;
		for (Iterator<UserVO> it = inputUserList.iterator(); it.hasNext();)
		{
			UserVO userVO = (UserVO) it.next();
			testList.add(userVO.getUser_id());
		}
		// The user ids go in under the key "LIST", which the subordinate statement reads.
		map.put("LIST",testList);
		tmpSubordinateList = (ArrayList<UserVO>) findAll(IdMSqlConstants.GET_USER_SUBORDINATE_LIST, map);
		return tmpSubordinateList;
	}

	@Override
	public void insertUserLeaves(UserLeaveVO userLeaveVO, APXCTXT apxctxt) {
		insert(IdMSqlConstants.INSERT_USER_LEAVES, userLeaveVO);
	}

	/* (non-Javadoc)
	 * @see com.renriza.nic.idm.dao.IdMDAO#getUserLeaves(com.renriza.nic.idm.vo.UserLeaveVO, int, com.firstapex.aic.common.APXCTXT)
	 */
	@Override
	public List getUserLeaves(UserLeaveVO userLeaveVO, int size, APXCTXT apxctxt) {

		Calendar cal = Calendar.getInstance();

		if(FICStringUtils.isNullOrEmpty(userLeaveVO.getStrFromDate())){
			// Calendar months are zero-based, so 0 here is January and 11 below is December; an
			// empty from-date defaults to the first day of the current year at midnight.
			cal.set(cal.get(Calendar.YEAR), 0, 1, 0, 0, 0);
			cal.set(Calendar.MILLISECOND, 0);
		}else{
			cal = FICDateUtils.getDateTime(userLeaveVO.getStrFromDate(), "");
		}
		// getTime returns a new Date, so reusing cal for the to-date below does not change the
		// from-date already set.
		userLeaveVO.setFromDate(cal.getTime());

		if(FICStringUtils.isNullOrEmpty(userLeaveVO.getStrToDate())){
			// The default to-date takes its year from cal, which holds the parsed from-date when
			// one was given; a from-date in year Y with no to-date gives December 31 of Y at
			// 00:00:00.
			cal.set(cal.get(Calendar.YEAR), 11, 31, 0, 0, 0);
			cal.set(Calendar.MILLISECOND, 0);
		}else{
			cal = FICDateUtils.getDateTime(userLeaveVO.getStrToDate(), "");
		}
		userLeaveVO.setToDate(cal.getTime());

		List userLeaveList = null;
		// A positive size pages from the VO's current start record; zero or negative returns every
		// matching row.
		if(size>0)
		userLeaveList = findAll(IdMSqlConstants.GET_USER_LEAVES, userLeaveVO,userLeaveVO.getCurrentStartRecordNo(),size); 
		else
		userLeaveList = findAll(IdMSqlConstants.GET_USER_LEAVES, userLeaveVO); 
		return userLeaveList;
	}

	/* (non-Javadoc)
	 * @see com.renriza.nic.idm.dao.IdMDAO#deleteUserLeaves(com.renriza.nic.idm.vo.UserLeaveVO, com.firstapex.aic.common.APXCTXT)
	 */
	@Override
	public void deleteUserLeaves(UserLeaveVO userLeaveVO, APXCTXT apxctxt) {
		delete(IdMSqlConstants.DELETE_USER_LEAVES, userLeaveVO);
	}

	/* (non-Javadoc)
	 * @see com.renriza.nic.idm.dao.IdMDAO#getUserIdList(java.util.List, java.lang.String)
	 */
	@Override
	public List getUserIdList(List userGrpList, String branchCode) {

		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("branchCode",branchCode);
		String userGrpListStr = "";

		String userGroup = "";
		for (Iterator iterator = userGrpList.iterator(); iterator.hasNext();) {
			userGroup = (String) iterator.next();
			// quotes are doubled so a group name cannot break out of the SQL literal
			userGrpListStr +=",'"+(userGroup == null ? null : userGroup.replace("'", "''"))+"'"; 
		}
		// The list is built as one comma-separated string of quoted names and passed under
		// "userGrpList"; for ["A", "O'B"] it becomes 'A','O''B'. substring(1) drops the leading
		// comma, so an empty userGrpList leaves an empty string and substring(1) throws
		// StringIndexOutOfBoundsException; callers must pass at least one group.
		userGrpListStr = userGrpListStr.substring(1);
		hm.put("userGrpList",userGrpListStr);

		List userIdList = null;
		userIdList = findAll(IdMSqlConstants.GET_USER_ID_LIST,hm); 
		return userIdList;	
	}


	/**
	 * @param userId Need to pass in the user ID
	 * @param apxctxt APXCTXT
	 * @return userList Returns the user ids for a particular user and authorization group
	 */
	@Override
	public List getAuthLevelUserList(String userId, APXCTXT apxctxt) {

		List userList = null;
		userList = findAll(IdMSqlConstants.GET_AUTHLEVEL_USER_LIST, userId);
		return userList;
	}

	/**
	 * This method is used for get the current approver's user IDs for a particular authorization level and authorization group
	 * @param  authLevel - String authorization level
	 * @param  authGroup - String authorization group
	 * @return currentApproversUserIDs Returns the current approver's user IDs for a particular authorization level and authorization group
	 */
	@Override
	public List getCurrentApproversUserIDs(String authLevel, String authGroup) {
		HashMap params = new HashMap();
		params.put("authLevel", authLevel);
		params.put("authGroup", authGroup);
		List currentApproversUserIDs = findAll(IdMSqlConstants.GET_CURRENT_APPROVERS_USER_IDS,params);
		return currentApproversUserIDs;
	}

	/** Returns true when the extension VO is present and holds at least one value. */
	private boolean validateExtensionVO(UserExtnVO userExtnVO) {
		if(userExtnVO != null){
			if(FICStringUtils.isNullOrEmpty(userExtnVO.getFree_text1())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getFree_text2())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getFree_text3())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getFree_text4())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getFree_text5())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getFree_text6())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getFree_text7())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getFree_text8())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getFree_text9())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getFree_text10())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getUser_defined_flg1())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getUser_defined_flg2())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getUser_defined_flg3())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getUser_defined_flg4())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getUser_defined_flg5())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getUser_defined_flg6())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getUser_defined_flg9())
					&& FICStringUtils.isNullOrEmpty(userExtnVO.getUser_defined_flg10())
					&& userExtnVO.getUser_defined_DT1() == null
					&& userExtnVO.getUser_defined_DT2() == null
					&& userExtnVO.getUser_defined_DT3() == null
					&& userExtnVO.getUser_defined_DT4() == null
					&& userExtnVO.getUser_defined_DT5() == null
					&& userExtnVO.getUser_defined_TS1() == null
					&& userExtnVO.getUser_defined_TS2() == null
					&& userExtnVO.getUser_defined_TS3() == null
					&& userExtnVO.getUser_defined_TS4() == null
					&& userExtnVO.getUser_defined_TS5() == null
					&& userExtnVO.getUser_defined_number1() == 0
					&& userExtnVO.getUser_defined_number2() == 0
					&& userExtnVO.getUser_defined_number3() == 0
					&& userExtnVO.getUser_defined_number4() == 0
					&& userExtnVO.getUser_defined_number5() == 0
					&& userExtnVO.getUser_defined_number6() == 0
					&& userExtnVO.getUser_defined_number7() == 0
					&& userExtnVO.getUser_defined_number8() == 0
					&& userExtnVO.getUser_defined_number9() == 0
					&& userExtnVO.getUser_defined_number7() == 0
					&& userExtnVO.getUser_defined_blob1() == null
					&& userExtnVO.getUser_defined_blob2() == null)
				return false;
			else{
				return true;
			}
		}
		return false;

	}
	@Override
	public List getIDMUserList(UserVO userVO, APXCTXT apexCtx) {
		log.debug("-->getIDMUserList");
		List idmUserlist = null;
		// Same statement as getUserList, but with no index or size, so every matching user is
		// returned.
		idmUserlist = findAll(IdMSqlConstants.GET_USER_LIST, userVO);
		log.debug("<--getIDMUserList");
		return idmUserlist;
	}

	@Override
	public int getMenuGroupCount(MenuVO menuVO) {
		log.debug("-->getMenuGroupCount");
		int count = (Integer) findRow(IdMSqlConstants.GET_MENU_GROUP_COUNT,menuVO);
		log.debug("<--getMenuGroupCount");
		return  count;
	}

	@Override
	public int getUserGroupCount(String user_group_id, APXCTXT apexCtx){
		return (Integer)findRow(IdMSqlConstants.GET_USER_GROUP_COUNT, user_group_id);
	}

	//user branch license
	public void updateUserBranchlicenseList(UserVO userVO) {
		// The license list is replaced: rows are deleted, then every VO is stamped with the user
		// id and reinserted. getUserBranchLicenseVOList must not be null, or the loop throws
		// NullPointerException after the delete.
		delete(IdMSqlConstants.DELETE_USER_BRANCH_LICENSE,userVO.getUser_id());
		for(UserBranchLicenseVO licenseVO : userVO.getUserBranchLicenseVOList()) {
			licenseVO.setUserId(userVO.getUser_id());
		}
		insertAll(IdMSqlConstants.INSERT_USER_BRANCH_LICENSE,userVO.getUserBranchLicenseVOList());		
	}
	
	//user branch license
	@Override
	public List getUserBranchLicenseList(UserBranchLicenseVO userBranchLicenseVO, APXCTXT apxctxt) {
		List userBranchLicenseVOList = findAll(IdMSqlConstants.GET_USER_BRANCH_LICENSE_LIST,userBranchLicenseVO);
		return userBranchLicenseVOList;
	}
	
	/**
	 * This method applies to fetch IDM default user details
	 */
	@Override
	public UserVO defaultUserDetails(String user_id, APXCTXT apexCtx) {
		UserVO userVO=null;
		// A null or empty user id returns null without running the query.
		if(FICStringUtils.isNotEmpty(user_id)){
			
			userVO = (UserVO)findRow(IdMSqlConstants.DEFAULT_USEREXTN_DETAILS,user_id);
			
		}
		return userVO;
	}
	
	@Override
	public int getLastPasswordUpdatedDays(UserVO userVO, APXCTXT apexCtx) {
		// A null row is reported as 0 days.
		Integer days = (Integer) findRow(IdMSqlConstants.GET_LAST_PASSWORD_UPDATED_DAYS, userVO);
		return days == null ? 0 : days;
	}

	@Override
	public void updateUserPasswordExpiryFlag(UserVO userVO) {
		update(IdMSqlConstants.UPDATE_USER_PASSWORD_EXPIRY_FLAG, userVO);
	}

	@Override
	public List getUserPasswordExpiryList(BatchHeaderVO batchHeaderVO, APXCTXT apexCtx) {
		return findAll(IdMSqlConstants.GET_USER_PASSWORD_EXPIRY_LIST, batchHeaderVO);
	}
}
