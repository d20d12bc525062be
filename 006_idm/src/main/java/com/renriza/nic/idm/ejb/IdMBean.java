/*
 * Stateless session bean behind the identity-management service, covering users, user groups,
 * authorisation groups, menus, branches, leaves and password-expiry batches. Each method either
 * builds a new IdMBO to validate or compute, or gets the DAO from IdMProxy and calls it directly,
 * then hands back the result. Create-style methods share one shape: the BO validates the value
 * object, and the DAO write runs only when the returned object's error list is empty, so
 * validation failures reach the caller inside that object rather than as exceptions. The
 * class-level NOT_SUPPORTED setting runs unmarked methods outside any transaction, while methods
 * marked REQUIRED join or start one so their writes commit or roll back together. The only field
 * is the logger, so calls share no per-request state.
 */
package com.renriza.nic.idm.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.InvalidInputException;
import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.idm.bo.IdMBO;
import com.renriza.nic.idm.dao.IdMDAO;
import com.renriza.nic.idm.idmservice.IdMService;
import com.renriza.nic.idm.utils.IdMProxy;
import com.renriza.nic.idm.vo.AuthGroupVO;
import com.renriza.nic.idm.vo.MenuVO;
import com.renriza.nic.idm.vo.UserBranchLicenseVO;
import com.renriza.nic.idm.vo.UserGroupVO;
import com.renriza.nic.idm.vo.UserLeaveVO;
import com.renriza.nic.idm.vo.UserVO;

import java.util.HashMap;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

/**
 * Session Bean implementation class IdMBean.This class is the implementation of
 * all services. This also does role of central dispatcher& dispatches actual
 * job to other appropriate classes.
 */
@Stateless(mappedName = "nicidm/IdMBean")
@TransactionManagement(value = TransactionManagementType.CONTAINER)
@TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
@Remote(value = IdMRemote.class)
public class IdMBean implements IdMService {
	private static final long serialVersionUID = 1L;

	// ~ Instance variables
	// --------------------------------------------------------------------------------------------------------------------
	private transient FICLogger log = FICLogger.getLogger(IdMBean.class);

	/*
	 * Creates & validates the new user.
	 */
	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public UserVO createUser(UserVO userVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		IdMBO idmBO = new IdMBO();
		// The validated object replaces the caller's reference, so the error check below reads the
		// list filled by validateUserDetails; that method must return a non-null object with a
		// non-null error list, or the size() call throws.
		userVO = idmBO.validateUserDetails(userVO, apexCtx);
		if (userVO.getErrorVOList().size() > 0)
			return userVO;
		// The DAO's return value is not used; the caller gets back the validated object, carrying
		// whatever the DAO set on it.
		idMDAO.createUser(userVO, apexCtx);
		return userVO;
	}

	@Override
	public UserVO getUserDetails(String user_id, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		// User reads go through the BO, unlike the auth-group reads further down, which go
		// straight to the DAO.
		UserVO userVO = idmBO.getUserDetails(user_id, apexCtx);
		return userVO;
	}

	@Override
	public List getUserList(UserVO userVO, int index, int size, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		List userlist = null;
		// index and size pass through unchanged; how they map to rows is decided in the BO.
		userlist = idmBO.getUserList(userVO, index, size, apexCtx);
		return userlist;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public UserVO updateUser(UserVO userVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		IdMBO idmBO = new IdMBO();

		// The reporting-parent check runs first and its result feeds the password check; the error
		// list is inspected only after both have run, so the update is skipped when the list is
		// non-empty at that point.
		userVO = idmBO.validateReportingParent(userVO);

		userVO = idmBO.validateForExistingPassword(userVO, apexCtx);
		if (userVO.getErrorVOList().size() > 0)
			return userVO;

		// Runs inside the REQUIRED transaction, so a runtime failure in the DAO rolls the update
		// back.
		idMDAO.updateUser(userVO, apexCtx);
		return userVO;
	}

	@Override
	public UserVO validateLogin(UserVO userVO, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		userVO = idmBO.validateLogin(userVO, apexCtx);
		return userVO;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public UserVO updatePassword(UserVO userVO, APXCTXT apexCtx) throws Exception {
		IdMBO idmBO = new IdMBO();
		// The whole password change, validation included, is delegated to the BO. A checked
		// exception it throws is an application exception under EJB rules and does not by itself
		// mark the transaction for rollback.
		userVO = idmBO.updatePassword(userVO, apexCtx);
		return userVO;
	}

	@Override
	public UserVO fetchPasswordRecoveryQuestions(UserVO userVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// Read goes straight to the DAO with no BO step and, under the class default, outside any
		// transaction.
		userVO = idMDAO.fetchPasswordRecoveryQuestions(userVO, apexCtx);
		return userVO;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public UserVO validatePasswordRecovery(UserVO userVO, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		// Marked REQUIRED even though it validates, so any writes the BO makes while checking the
		// recovery answers share one transaction.
		userVO = idmBO.validatePasswordRecovery(userVO, apexCtx);
		return userVO;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void deleteUser(String userId, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// No validation step: the id goes straight to the DAO delete, and nothing is returned to
		// report what was removed.
		idMDAO.deleteUser(userId, apexCtx);
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public UserGroupVO createUserGroup(UserGroupVO usergroupVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		IdMBO idmBO = new IdMBO();
		// Same validate-then-write shape as createUser: a non-empty error list returns the group
		// without inserting it.
		usergroupVO = idmBO.validateUserGroup(usergroupVO, apexCtx);
		if (usergroupVO.getErrorVOList().size() > 0)
			return usergroupVO;
		idMDAO.createUserGroup(usergroupVO, apexCtx);
		return usergroupVO;
	}

	@Override
	public UserGroupVO getUserGroupDetails(String user_group_id, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		UserGroupVO usergroupVO = idmBO.getUserGroupDetails(user_group_id, apexCtx);
		return usergroupVO;
	}

	@Override
	public List getUserGroupList(UserGroupVO usergroupVO, int index, int size, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		List usergrouplist = null;
		usergrouplist = idmBO.getUserGroupList(usergroupVO, index, size, apexCtx);
		return usergrouplist;
	}

	@Override
	public List getAllUserGroupList(UserGroupVO userGroupVO, APXCTXT apxctxt) {
		IdMBO idmBO = new IdMBO();
		List userGroupList = null;
		// Unlike getUserGroupList, no index or size is given, so the BO decides how many groups
		// come back.
		userGroupList = idmBO.getAllUserGroupList(userGroupVO, apxctxt);
		return userGroupList;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public UserGroupVO updateUserGroupDetails(UserGroupVO usergroupVO, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		// The BO's return value is ignored and apexCtx is not passed; the caller receives the same
		// object it sent, with any changes the BO made to it.
		idmBO.updateUserGroupDetails(usergroupVO);
		return usergroupVO;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public UserGroupVO deleteUserGroup(UserGroupVO usergroupVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// Deletes without a prior validation step and echoes the input object back.
		idMDAO.deleteUserGroup(usergroupVO, apexCtx);
		return usergroupVO;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public MenuVO importMasterMenu(MenuVO menuVO, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		menuVO = idmBO.importMasterMenu(menuVO, apexCtx);
		return menuVO;
	}

	@Override
	public MenuVO getMasterMenu(APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		MenuVO menuVO = idmBO.getMasterMenu(apexCtx);
		return menuVO;
	}

	@Override
	public MenuVO getMenuGroupDetails(MenuVO menuVO, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		menuVO = idmBO.getMenuGroupDetails(menuVO, apexCtx);
		return menuVO;
	}

	@Override
	public MenuVO getUserMenu(UserVO userVO, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		MenuVO menuVO = idmBO.getUserMenu(userVO, apexCtx);
		return menuVO;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public MenuVO saveMenuGroupDetails(MenuVO menuVO, APXCTXT apexCtx) throws InvalidInputException {
		IdMBO idmBO = new IdMBO();
		// The fixed false second argument is the only thing added to a plain BO call; an
		// InvalidInputException from the BO propagates to the caller.
		menuVO = idmBO.saveMenuGroupDetails(menuVO, false, apexCtx);
		return menuVO;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void cacheMenuGroupDetails(MenuVO menuVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// Cache write goes straight to the DAO under REQUIRED, so it shares a transaction with
		// nothing else in this bean.
		idMDAO.cacheMenuGroupDetails(menuVO, apexCtx);
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public MenuVO updateMenugroupDetails(MenuVO menuVO, APXCTXT apexCtx) throws InvalidInputException {
		IdMBO idmBO = new IdMBO();
		menuVO = idmBO.updateMenugroupDetails(menuVO, apexCtx);
		return menuVO;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public MenuVO deleteMenuGroupDetails(MenuVO menuVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// Passes the literal true to the DAO and drops apexCtx; the input object is returned as it
		// came in.
		idMDAO.deleteMenugroupDetails(menuVO, true);
		return menuVO;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public AuthGroupVO createAuthGroup(AuthGroupVO authGroupVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		IdMBO idmBO = new IdMBO();
		// Same validate-then-write shape as createUser; the auth group is inserted only when the
		// validated object carries no errors.
		authGroupVO = idmBO.validateAuthGroup(authGroupVO, apexCtx);
		if (authGroupVO.getErrorVOList().size() > 0)
			return authGroupVO;
		idMDAO.createAuthGroup(authGroupVO, apexCtx);
		return authGroupVO;
	}

	@Override
	public AuthGroupVO getAuthGroupDetails(String auth_group_id, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// Auth-group reads bypass the BO and go directly to the DAO.
		AuthGroupVO authGroupVO = idMDAO.getAuthGroupDetails(auth_group_id, apexCtx);
		return authGroupVO;
	}

	@Override
	public List getAuthGroupList(AuthGroupVO authGroupVO, int index, int size, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		List authgrouplist = null;
		// Paging arguments go to the DAO unchanged.
		authgrouplist = idMDAO.getAuthGroupList(authGroupVO, index, size, apexCtx);
		return authgrouplist;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public AuthGroupVO updateAuthGroupDetails(AuthGroupVO authGroupVO, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		// As with updateUserGroupDetails, the BO result is discarded and the input object is
		// returned.
		idmBO.updateAuthGroupDetails(authGroupVO);
		return authGroupVO;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public AuthGroupVO deleteAuthGroup(AuthGroupVO authGroupVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		idMDAO.deleteAuthGroup(authGroupVO, apexCtx);
		return authGroupVO;
	}

	@Override
	public List getMenuGroupList(MenuVO menuVO, int index, int size, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		List menugrouplist = null;
		// Menu-group listing is served by the DAO, while single menu-group details go through the
		// BO.
		menugrouplist = idMDAO.getMenuGroupList(menuVO, index, size, apexCtx);
		return menugrouplist;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public UserVO validateInstalltion() throws InvalidInputException {
		IdMBO idmBO = new IdMBO();
		// Takes no context argument; the BO both checks the installation and produces the admin
		// user returned here, inside one REQUIRED transaction.
		UserVO adminUserVO = idmBO.validateInstalltion();
		return adminUserVO;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void importMasterMenuDesc(List menuVOList, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// The whole list of menu descriptions is imported in a single REQUIRED transaction, so a
		// runtime failure part way rolls back every row.
		idMDAO.importMasterMenuDesc(menuVOList, apexCtx);
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public UserVO validateRecoveryLink(UserVO userVO, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		userVO = idmBO.validateRecoveryLink(userVO, apexCtx);
		return userVO;
	}

	@Override
	public MenuVO exportMasterMenu(MenuVO menuVO) {
		IdMBO idmBO = new IdMBO();
		// Export needs no context and runs outside a transaction under the class default.
		menuVO = idmBO.exportMasterMenu(menuVO);
		return menuVO;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public UserVO saveUserBranchList(UserVO userVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		IdMBO idmBO = new IdMBO();
		// Branch assignments are saved only when validateUserBranchExist leaves the error list
		// empty; otherwise the object comes back with its errors.
		userVO = idmBO.validateUserBranchExist(userVO, apexCtx);
		if (userVO.getErrorVOList().size() > 0)
			return userVO;

		idMDAO.saveUserBranchList(userVO, apexCtx);
		return userVO;
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void updateUserBranchList(UserVO userVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// Update path has no validation step, unlike saveUserBranchList.
		idMDAO.updateUserBranchList(userVO, apexCtx);
	}

	@Override
	public List getBranchList(UserVO userVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		List userBranchList = null;
		userBranchList = idMDAO.getBranchList(userVO, apexCtx);
		return userBranchList;
	}

	public String getUserGroup(String userID) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		String userGroup = idMDAO.getUserGroup(userID);
		return userGroup;
	}

	public String getUserAuthGroup(String userID) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		String userAuthGroup = idMDAO.getUserAuthGroup(userID);
		return userAuthGroup;
	}

	public String getUserEmailId(String userID) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		String userEmailId = idMDAO.getUserEmailId(userID);
		return userEmailId;
	}

	public String getUserName(String userID) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		String userName = idMDAO.getUserName(userID);
		return userName;
	}

	public String getUserAuthorizationLevel(String userID, String authGroup) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		String authLevel = idMDAO.getUserAuthorizationLevel(userID, authGroup);
		return authLevel;
	}

	/**
	 * Approver lookups key on both the authorisation level and the auth group.
	 */
	public List getApproversEmailIDs(String authLevel, String authGroup) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		List approversEmailIDs = idMDAO.getApproversEmailIDs(authLevel, authGroup);
		return approversEmailIDs;
	}

	public List getCurrentApproversEmailIDs(String authLevel, String authGroup) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		List currentApproversEmailIDs = idMDAO.getCurrentApproversEmailIDs(authLevel, authGroup);
		return currentApproversEmailIDs;
	}
	
	/**
	 * Returns user ids for the same level and group keys that getCurrentApproversEmailIDs turns
	 * into email addresses.
	 */
	public List getCurrentApproversUserIDs(String authLevel, String authGroup) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		List currentApproversUserIDs = idMDAO.getCurrentApproversUserIDs(authLevel, authGroup);
		return currentApproversUserIDs;
	}

	/**
	 * The raw HashMap from the DAO is returned as is, with no copy made here.
	 */
	public HashMap getUserBranchList(String userID) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		HashMap userBranchMap = idMDAO.getUserBranchList(userID);
		return userBranchMap;
	}

	public String getDefaultPrinter(String userID) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		String printerID = idMDAO.getDefaultPrinter(userID);
		return printerID;
	}

	public List getAuthIdList() {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		List authIdList = idMDAO.getAuthIdList();
		return authIdList;
	}
	
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public boolean createOrUpdateWuiUser(UserVO userVO, String ldapUpdate) {
		boolean returnStatus = false;
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// create or update user details
		UserVO userExistVO = idMDAO.getUserDetails(userVO.getUser_id(), null);
		// Example: an id already stored makes userExistVO non-null, so the update branch runs; an
		// unknown id takes the create branch. Both DAO calls also receive a null context.
		if (userExistVO == null) {
			//user not exist, need to create user
			idMDAO.createUser(userVO, null);
		} else {
			//user exist, need to update user
			idMDAO.updateUser(userVO, null);
		}
		// Set only after the DAO call completes, so the method returns true whenever it returns at
		// all; failures surface as exceptions, not as false.
		returnStatus = true;
		return returnStatus;
	}

	@Override
	public List<UserVO> getSubordinateUserList(String userId) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// Subordinate list comes straight from the DAO for the given user id.
		return idMDAO.getSubordinateUserList(userId);
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void insertUserLeaves(UserLeaveVO userLeaveVO, APXCTXT apxctxt) throws Exception {
		IdMBO idmBO = new IdMBO();
		// Leave inserts go through the BO under REQUIRED, so its checks and writes share one
		// transaction.
		idmBO.insertUserLeaves(userLeaveVO, apxctxt);
	}

	@Override
	public List getUserLeaves(UserLeaveVO userLeaveVO, int size, APXCTXT apxctxt) throws Exception {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// Takes a size but no start index, unlike the other list methods.
		return idMDAO.getUserLeaves(userLeaveVO, size, apxctxt);
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void deleteUserLeaves(UserLeaveVO userLeaveVO, APXCTXT apxctxt) throws Exception {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// Deletes leaves directly through the DAO with no BO validation step.
		idMDAO.deleteUserLeaves(userLeaveVO, apxctxt);
	}

	public List getUserIdList(List userGrpList, String branchCode) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// Filters users by a list of user groups together with one branch code.
		List userList = idMDAO.getUserIdList(userGrpList, branchCode);
		return userList;
	}

	@Override
	public UserVO validateUserExistence(UserVO userVO, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		// Existence check is done by the BO and reported through the returned object.
		userVO = idmBO.validateUserExistence(userVO, apexCtx);
		return userVO;
	}
	
	@Override
	public List getAuthLevelUserList(String userId,
			APXCTXT apxctxt) {
		List userList=null;
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// The list is filled from the DAO for the given user id.
		userList=idMDAO.getAuthLevelUserList(userId,apxctxt);
		return userList;
	}

//gets IDM User Details 
	@Override
	public UserVO getIdmUser(String args,APXCTXT apxctxt)
	{
		
		// Logs the id at debug level, then makes the same BO call as getUserDetails; the log line
		// is the only difference.
		log.debug("<-->getIdmUser input"+args);
		IdMBO idmBO = new IdMBO();
		return  idmBO.getUserDetails(args,apxctxt);		
		
	}

	@Override
	public List getIDMUserList(UserVO userVO, APXCTXT apexCtx) {
		log.debug("-->getIDMUserList");
			
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		List userlist = null;
		// The DAO list is returned without paging or filtering here, between the entry and exit
		// debug logs.
		userlist = idMDAO.getIDMUserList(userVO, apexCtx);
		
		log.debug("<--getIDMUserList");
		return userlist;
	}

	@Override
	public List getUserBranchLicenseList(UserBranchLicenseVO userBranchLicenseVO,APXCTXT apxctxt) {
		
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		
		// License rows come straight from the DAO for the given filter object.
		List userBranchLicenseVOList = idMDAO.getUserBranchLicenseList(userBranchLicenseVO,apxctxt);
		
		return userBranchLicenseVOList;

	}

	@Override
	public UserVO defaultUserDetails(String args, APXCTXT apxctxt) {
		// Defaults are read through the DAO, not built in the BO.
		log.debug("-->defaultUserDetails"+args);
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		return idMDAO.defaultUserDetails(args, apxctxt);
	}
	

	@Override
	public UserVO validateUpdateUser(APXCTXT apxctxt, UserVO userVO)  {
		// Reads getWebOprId() for the log before any validation, so a null context throws
		// NullPointerException here. The context is the first argument, the reverse of most
		// methods.
		log.debug("<-->validateUpdateUser"+apxctxt.getWebOprId());

		IdMBO idmBO = new IdMBO();
		
		return idmBO.validateUpdateUser( apxctxt,userVO);

		
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public void updatePasswordRecoveryString(UserVO userVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// Only the user object reaches the DAO; the context is not passed on.
		idMDAO.updatePasswordRecoveryString(userVO);
	}

	@Override
	public int getPasswordExpiryReminderDays(UserVO userVO, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		// The reminder-day count is computed by the BO and returned as a plain int.
		return idmBO.getPasswordExpiryReminderDays(userVO, apexCtx);
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public HashMap userPasswordExpiry(BatchHeaderVO batchHeaderVO, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		// Batch entry for password expiry, marked REQUIRED so the BO's work runs in one
		// transaction; the map it builds is returned directly.
		return idmBO.userPasswordExpiry(batchHeaderVO, apexCtx);
	}

	@Override
	public List getUserPasswordExpiryList(BatchHeaderVO batchHeaderVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// Read-only list of expiring users for the batch header, run outside a transaction.
		return idMDAO.getUserPasswordExpiryList(batchHeaderVO, apexCtx);
	}

	@Override
	@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
	public BatchDetailVO doUserPasswordExpiryFlagSet(BatchHeaderVO batchHeaderVO, BatchDetailVO batchDetailVO, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		// Only the detail record reaches the BO; the header and context are not passed on.
		return idmBO.doUserPasswordExpiryFlagSet(batchDetailVO);
	}

	@Override
	public HashMap userPasswordExpiryNotification(BatchHeaderVO batchHeaderVO, APXCTXT apexCtx) {
		IdMBO idmBO = new IdMBO();
		// Not marked REQUIRED, so the notification batch runs outside a transaction under the
		// class default.
		return idmBO.userPasswordExpiryNotification(batchHeaderVO, apexCtx);
	}

	@Override
	public BatchDetailVO doUserPasswordExpiryNotificationEmail(BatchHeaderVO batchHeaderVO, BatchDetailVO batchDetailVO, APXCTXT apexCtx) throws Exception {
		IdMBO idmBO = new IdMBO();
		// Per-detail email step; any exception from the BO propagates through the declared throws
		// Exception.
		return idmBO.doUserPasswordExpiryNotificationEmail(batchDetailVO, apexCtx);
	}
}
