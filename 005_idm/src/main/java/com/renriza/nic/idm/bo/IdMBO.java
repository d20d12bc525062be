/*
 * Business rules for identity management: new and edited users, user and authorisation groups,
 * login with lock-out, first-time administrator setup, password change, mailed recovery links,
 * password expiry batch runs, menu trees and leaves. Each public method gets the DAO from IdMProxy
 * on every call and holds no state between calls apart from the logger. Most validators stop at
 * the first failed rule and return the given VO with one ErrorVO added through addError, so
 * callers must check the VO's error list. Menu methods hang the tree below a root node "Root" that
 * is never stored, and recurse depth first through each level's children.
 */
package com.renriza.nic.idm.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.InvalidInputException;
import com.firstapex.aic.utils.email.EmailHelper;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.RandomIdGenerator;
import com.firstapex.fic.utils.batchframework.vo.BatchDetailVO;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.idm.dao.IdMDAO;
import com.renriza.nic.idm.utils.IdMAuthHelper;
import com.renriza.nic.idm.utils.IdMConstants;
import com.renriza.nic.idm.utils.IdMProxy;
import com.renriza.nic.idm.vo.AuthGroupVO;
import com.renriza.nic.idm.vo.MenuVO;
import com.renriza.nic.idm.vo.UserGroupVO;
import com.renriza.nic.idm.vo.UserLeaveVO;
import com.renriza.nic.idm.vo.UserVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Business rules of IdM (validations, login, passwords, menus) used by IdMBean. Errors are added to the VO's error list.
 */
public class IdMBO {

	/* Id of the (not stored) root node; top level menus have it as parent. */
	private static final String ROOT_MENU = "Root";

	/* Menu group id under which the master menu descriptions are kept. */
	private static final String MASTER_MENU_GROUP = "Master";

	private FICLogger log = FICLogger.getLogger(IdMBO.class);

	/* ---------------------------------------------------------------- users */

	public UserVO validateUserDetails(UserVO userVO, APXCTXT apexCtx) {
		// Rules run in order and return at the first failure, so this method adds at most one
		// error; an empty id fails before any DAO lookup.
		if (FICStringUtils.isNullOrEmpty(userVO.getUser_id()))
			return addError(userVO, "IDM_ERR_123");
		if (IdMProxy.getIdMDao().getUserDetails(userVO.getUser_id(), apexCtx) != null)
			return addError(userVO, "IDM_ERR_109");
		// The pair is compared only when a password is given, so an empty password with any
		// confirmation passes this rule.
		if (FICStringUtils.isNotEmpty(userVO.getUser_password())
				&& !userVO.getUser_password().equals(userVO.getConfirm_password()))
			return addError(userVO, "IDM_ERR_110");
		return validateValidity(userVO);
	}

	/** Never null: an unknown user gives an empty UserVO carrying IDM_ERR_127. */
	public UserVO getUserDetails(String user_id, APXCTXT apexCtx) {
		// An empty id skips the DAO and yields an empty UserVO with no error; only a non-empty
		// unknown id gets IDM_ERR_127.
		UserVO userVO = FICStringUtils.isNullOrEmpty(user_id) ? null : IdMProxy.getIdMDao().getUserDetails(user_id, apexCtx);
		if (userVO == null) {
			userVO = new UserVO();
			if (FICStringUtils.isNotEmpty(user_id))
				addError(userVO, "IDM_ERR_127");
		}
		return userVO;
	}

	public List getUserList(UserVO userVO, int index, int size, APXCTXT apexCtx) {
		return IdMProxy.getIdMDao().getUserList(userVO, index, size, apexCtx);
	}

	/**
	 * Unlike validateUserDetails, there is no empty-id check here; the DAO is asked with whatever
	 * id the VO holds.
	 */
	public UserVO validateUserExistence(UserVO userVO, APXCTXT apexCtx) {
		if (IdMProxy.getIdMDao().getUserDetails(userVO.getUser_id(), apexCtx) != null)
			addError(userVO, "IDM_ERR_109");
		return userVO;
	}

	/** The user edited by an administrator or by himself: a new password must be confirmed. */
	public UserVO validateUpdateUser(APXCTXT apexCtx, UserVO userVO) {
		String newPassword = userVO.getUpdateNewPassword();
		String confirmPassword = userVO.getUpdateConfirmPassword();
		// The pair is checked when either field is filled. With both empty, the password is not
		// changed and only the dates are checked. Example: new password null, confirmation "abc":
		// the confirmation is not empty and same(null, "abc") is false, so IDM_ERR_110 is added.
		if ((FICStringUtils.isNotEmpty(newPassword) || FICStringUtils.isNotEmpty(confirmPassword))
				&& !same(newPassword, confirmPassword))
			return addError(userVO, "IDM_ERR_110");
		return validateValidity(userVO);
	}

	/** The reporting-to user must exist and be neither the user himself nor one of his subordinates. */
	public UserVO validateReportingParent(UserVO userVO) {
		String parent = userVO.getUser_parent();
		// Having no reporting-to user is allowed.
		if (FICStringUtils.isNullOrEmpty(parent))
			return userVO;
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// The parent is looked up with a null context.
		if (idMDAO.getUserDetails(parent, null) == null)
			return addError(userVO, "IDM_ERR_113");
		if (parent.equals(userVO.getUser_id()))
			return addError(userVO, "IDM_ERR_114");
		// Each user the DAO lists as a subordinate is rejected as parent, so the hierarchy cannot
		// loop through one of them.
		for (UserVO subordinateVO : idMDAO.getSubordinateUserList(userVO.getUser_id())) {
			if (parent.equals(subordinateVO.getUser_id()))
				return addError(userVO, "IDM_ERR_114");
		}
		return userVO;
	}

	public UserVO validateForExistingPassword(UserVO userVO, APXCTXT apexCtx) {
		// Only the confirmation field is checked against the password history; an empty
		// confirmation skips the check.
		if (FICStringUtils.isNotEmpty(userVO.getUpdateConfirmPassword())
				&& isPasswordUsed(userVO.getUser_id(), userVO.getUpdateConfirmPassword(), apexCtx))
			addError(userVO, "IDM_ERR_111");
		return userVO;
	}

	public UserVO validateUserBranchExist(UserVO userVO, APXCTXT apexCtx) {
		// Any branch assignment still held by the user gives IDM_ERR_124.
		if (IdMProxy.getIdMDao().getUserBranchCount(userVO.getUser_id(), apexCtx) > 0)
			addError(userVO, "IDM_ERR_124");
		return userVO;
	}

	/* ---------------------------------------------------------------- login and installation */

	/**
	 * Checks status, validity dates and lock-out, then authenticates; counts failures in user_retry_count.
	 * @return the full DB user, or the input user carrying the error
	 */
	public UserVO validateLogin(UserVO userVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// An empty or unknown id gets IDM_ERR_105, the same code as a wrong password below, so the
		// answer does not reveal whether the id exists.
		UserVO dbUserVO = FICStringUtils.isNullOrEmpty(userVO.getUser_id()) ? null : idMDAO.getUserDetails(userVO.getUser_id(), apexCtx);
		if (dbUserVO == null)
			return addError(userVO, "IDM_ERR_105");
		// Only status "A" may log in.
		if (!"A".equals(dbUserVO.getUser_status()))
			return addError(userVO, "IDM_ERR_106");
		Date now = FICDateUtils.getCurrentDate();
		// The expiry date counts as a whole day: login is allowed until 24 hours after the stored
		// expiry time. For example, an expiry stored at midnight is refused from the next midnight
		// on. A login before valid-from is also refused.
		if ((dbUserVO.getUser_valid_from() != null && now.before(dbUserVO.getUser_valid_from()))
				|| (dbUserVO.getUser_expiry_date() != null
						&& now.getTime() >= dbUserVO.getUser_expiry_date().getTime() + TimeUnit.DAYS.toMillis(1)))
			return addError(userVO, "IDM_ERR_107");
		// A maximum of 0 or less falls back to 5 attempts.
		int maxRetryCount = dbUserVO.getUser_max_retry_count() > 0 ? dbUserVO.getUser_max_retry_count() : 5;
		// Lock-out is checked before authenticating, so a locked user is refused even with the
		// right password and the counter stops growing.
		if (dbUserVO.getUser_retry_count() >= maxRetryCount)
			return addError(userVO, "IDM_ERR_108");

		boolean authenticated = IdMAuthHelper.getInstance().authenticate(userVO, dbUserVO);
		// A success resets the counter and a failure adds one; either value is stored. Example:
		// maximum 5, counter 4, wrong password: the counter becomes 5, IDM_ERR_108 is returned
		// now, and later attempts stop at the lock-out check.
		dbUserVO.setUser_retry_count(authenticated ? 0 : dbUserVO.getUser_retry_count() + 1);
		idMDAO.updateUserRetryCount(dbUserVO);
		if (!authenticated) {
			log.debug(userVO.getUser_id(), "IDM", "Login refused, failure " + dbUserVO.getUser_retry_count());
			return addError(userVO, dbUserVO.getUser_retry_count() >= maxRetryCount ? "IDM_ERR_108" : "IDM_ERR_105");
		}
		if (FICStringUtils.isNullOrEmpty(dbUserVO.getUser_lang()))
			dbUserVO.setUser_lang("en");
		// On success the DB VO is returned, not the input one, so the caller must continue with
		// the returned object; on failure the error sits on the input VO.
		return dbUserVO;
	}

	/**
	 * Creates the administrator when no user of group ADMIN exists yet.
	 * @return the administrator's {user_id, user_password}, or null when one exists already
	 */
	public UserVO validateInstalltion() throws InvalidInputException {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// When an admin already exists, null is returned, so the caller must check for null before
		// using the result.
		if (idMDAO.validateAdminUserExistence() > 0)
			return null;
		UserVO adminVO = new UserVO();
		adminVO.setUser_id("admin");
		// The password is random; the returned VO carries it so the caller can hand it over.
		adminVO.setUser_password(RandomIdGenerator.getNextRandomId());
		adminVO.setUser_name("Administrator");
		adminVO.setUser_group("ADMIN");
		// the DAO adds user_authgroup to the (here empty) authGroupList itself
		adminVO.setUser_authgroup("ADMIN");
		adminVO.setUser_branch("HO");
		// A branch list entry for HO goes along with user_branch, so the admin also has a branch
		// assignment.
		adminVO.getUserBranchList().add(new UserVO("HO", "1"));
		adminVO.setUser_lang("en");
		adminVO.setUser_status("A");
		adminVO.setUser_max_retry_count(5);
		// answers nobody knows: recovery works only after the administrator has set his own
		adminVO.setRecoveryQuestion1("Q1");
		adminVO.setRecoveryAnswer1(RandomIdGenerator.getNextRandomId());
		adminVO.setRecoveryQuestion2("Q2");
		adminVO.setRecoveryAnswer2(RandomIdGenerator.getNextRandomId());
		adminVO.setEntryBy("admin");
		adminVO.setEntryDate(FICDateUtils.getCurrentDate());
		// Created with a null context and the fixed entryBy "admin".
		idMDAO.createUser(adminVO, null);
		return adminVO;
	}

	/* ---------------------------------------------------------------- passwords */

	/** Own password change: current_password, new user_password and confirm_password. */
	public UserVO updatePassword(UserVO userVO, APXCTXT apexCtx) throws Exception {
		// A missing id defaults to the logged-in operator from the context.
		if (FICStringUtils.isNullOrEmpty(userVO.getUser_id()))
			userVO.setUser_id(apexCtx.getWebOprId());
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		UserVO dbUserVO = idMDAO.getUserDetails(userVO.getUser_id(), apexCtx);
		// An unknown user and a wrong or missing current password both give IDM_ERR_25.
		if (dbUserVO == null || !same(userVO.getCurrent_password(), dbUserVO.getUser_password()))
			return addError(userVO, "IDM_ERR_25");
		if (FICStringUtils.isNullOrEmpty(userVO.getUser_password()) || !same(userVO.getUser_password(), userVO.getConfirm_password()))
			return addError(userVO, "IDM_ERR_110");
		// The new password may be neither the current one nor one found in the history.
		if (userVO.getUser_password().equals(dbUserVO.getUser_password())
				|| isPasswordUsed(userVO.getUser_id(), userVO.getUser_password(), apexCtx))
			return addError(userVO, "IDM_ERR_111");
		// The DAO gets the request VO, whose user_password holds the new password.
		idMDAO.updatePassword(userVO, apexCtx);
		return userVO;
	}

	/** Right answers: a recovery string is stored and mailed as a link (IDM /IDM/RecoveryLinkURL + string). */
	public UserVO validatePasswordRecovery(UserVO userVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// An empty or unknown id gives IDM_ERR_78.
		UserVO dbUserVO = FICStringUtils.isNullOrEmpty(userVO.getUser_id()) ? null : idMDAO.getUserDetails(userVO.getUser_id(), apexCtx);
		if (dbUserVO == null)
			return addError(userVO, "IDM_ERR_78");
		// Both answers must match. sameAnswer trims and ignores case, so " Paris " matches
		// "paris", and an empty answer never matches.
		if (!sameAnswer(userVO.getRecoveryAnswer1(), dbUserVO.getRecoveryAnswer1())
				|| !sameAnswer(userVO.getRecoveryAnswer2(), dbUserVO.getRecoveryAnswer2()))
			return addError(userVO, "IDM_ERR_115");
		// The string and its time are stored before the mail is sent, so a mail failure still
		// leaves a stored string. The time is what validateRecoveryLink checks the link's age
		// against.
		dbUserVO.setPasswordRecoveryString(RandomIdGenerator.getNextRandomId());
		dbUserVO.setPasswordRecoveryDate(FICDateUtils.getCurrentDate());
		idMDAO.updatePasswordRecoveryString(dbUserVO);
		String linkURL = FICConfigUtils.getConfigProp("IDM", "/IDM/RecoveryLinkURL");
		// Without the configured URL, the link is just the recovery string.
		String link = (linkURL == null ? "" : linkURL) + dbUserVO.getPasswordRecoveryString();
		try {
			// The timeout in the mail reads the same property and default as validateRecoveryLink,
			// so the two agree.
			sendEmail(dbUserVO.getUser_email(), "Password recovery", "Dear " + dbUserVO.getUser_name()
					+ ",\n\nTo set a new password, open this link within " + FICConfigUtils.getConfigProp("IDM", "/IDM/RecoveryLinkTimeout", "60")
					+ " minutes:\n" + link + "\n");
		} catch (Exception e) {
			log.error(userVO.getUser_id(), "Recovery mail not sent", e);
			return addError(userVO, "IDM_ERR_117");
		}
		return userVO;
	}

	/**
	 * The recovery string must be known and younger than IDM /IDM/RecoveryLinkTimeout minutes (default 60). With a new
	 * user_password (and confirm_password) the password is changed and the string is cleared.
	 */
	public UserVO validateRecoveryLink(UserVO userVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		UserVO dbUserVO = FICStringUtils.isNullOrEmpty(userVO.getPasswordRecoveryString()) ? null
				: idMDAO.getPasswordRecoveryDetails(userVO.getPasswordRecoveryString());
		// The multiplication runs in long so large minute values cannot overflow int. A
		// non-numeric property makes Integer.parseInt throw NumberFormatException.
		long timeout = Integer.parseInt(FICConfigUtils.getConfigProp("IDM", "/IDM/RecoveryLinkTimeout", "60")) * (long) IdMConstants.TIMEOUT_VALUE;
		// An unknown string, a missing date or an age beyond the timeout gives IDM_ERR_116; an age
		// exactly equal to the timeout is still accepted.
		if (dbUserVO == null || dbUserVO.getPasswordRecoveryDate() == null
				|| FICDateUtils.getCurrentDate().getTime() - dbUserVO.getPasswordRecoveryDate().getTime() > timeout)
			return addError(userVO, "IDM_ERR_116");
		// Without a new password, the link is only checked and the DB user is returned unchanged,
		// so a later call carrying the password still finds the string.
		if (FICStringUtils.isNullOrEmpty(userVO.getUser_password()))
			return dbUserVO;
		if (!same(userVO.getUser_password(), userVO.getConfirm_password()))
			return addError(userVO, "IDM_ERR_110");
		// History is checked under the DB user's id, since the request carries only the recovery
		// string.
		if (isPasswordUsed(dbUserVO.getUser_id(), userVO.getUser_password(), apexCtx))
			return addError(userVO, "IDM_ERR_111");
		// The password is written before the string is cleared; if the update throws, the string
		// stays usable.
		dbUserVO.setUser_password(userVO.getUser_password());
		idMDAO.updatePassword(dbUserVO, apexCtx);
		dbUserVO.setPasswordRecoveryString(null);
		dbUserVO.setPasswordRecoveryDate(null);
		idMDAO.resetRecoveryString(dbUserVO);
		return dbUserVO;
	}

	/** Days left before the password expires: IDM /IDM/PasswordExpiryDays (default 90) after its last change. */
	public int getPasswordExpiryReminderDays(UserVO userVO, APXCTXT apexCtx) {
		// Days left = configured days − days since the last change, as reported by the DAO. With
		// the default 90: changed 85 days ago gives 5, changed 95 days ago gives −5.
		return Integer.parseInt(FICConfigUtils.getConfigProp("IDM", "/IDM/PasswordExpiryDays", "90")) - IdMProxy.getIdMDao().getLastPasswordUpdatedDays(userVO, apexCtx);
	}

	/** Flags every user whose password has expired; answers user id -> days left (0 or less). */
	public HashMap userPasswordExpiry(BatchHeaderVO batchHeaderVO, APXCTXT apexCtx) {
		HashMap expiredUsers = new HashMap();
		// The raw list's elements are cast to UserVO.
		for (Object user : IdMProxy.getIdMDao().getUserPasswordExpiryList(batchHeaderVO, apexCtx)) {
			int daysLeft = getPasswordExpiryReminderDays((UserVO) user, apexCtx);
			// Zero or negative days left means expired: the user is flagged and recorded. For
			// example, exactly 90 elapsed days gives 0.
			if (daysLeft <= 0) {
				doUserPasswordExpiryFlagSet(newBatchDetailVO(((UserVO) user).getUser_id()));
				expiredUsers.put(((UserVO) user).getUser_id(), daysLeft);
			}
		}
		return expiredUsers;
	}

	public BatchDetailVO doUserPasswordExpiryFlagSet(BatchDetailVO batchDetailVO) {
		// Only the id and flag "Y" are set, so only these reach the DAO update.
		UserVO userVO = new UserVO();
		userVO.setUser_id(batchDetailVO.getUserId());
		userVO.setUser_password_expiry_flag("Y");
		IdMProxy.getIdMDao().updateUserPasswordExpiryFlag(userVO);
		return batchDetailVO;
	}

	/** Mails the users whose password expires within IDM /IDM/PasswordExpiryReminderDays (default 7); answers user id -> days left. */
	public HashMap userPasswordExpiryNotification(BatchHeaderVO batchHeaderVO, APXCTXT apexCtx) {
		int reminderDays = Integer.parseInt(FICConfigUtils.getConfigProp("IDM", "/IDM/PasswordExpiryReminderDays", "7"));
		HashMap notifiedUsers = new HashMap();
		for (Object user : IdMProxy.getIdMDao().getUserPasswordExpiryList(batchHeaderVO, apexCtx)) {
			String userId = ((UserVO) user).getUser_id();
			int daysLeft = getPasswordExpiryReminderDays((UserVO) user, apexCtx);
			// Only users with 1 to reminderDays days left are mailed; expired users are left to
			// userPasswordExpiry. With the default 7: 7 days is mailed, while 8 or 0 are not.
			if (daysLeft > 0 && daysLeft <= reminderDays) {
				// A failed mail is logged, the user is left out of the result, and the loop goes
				// on with the next user.
				try {
					doUserPasswordExpiryNotificationEmail(newBatchDetailVO(userId), apexCtx);
					notifiedUsers.put(userId, daysLeft);
				} catch (Exception e) {
					log.error(userId, "Password expiry mail not sent", e);
				}
			}
		}
		return notifiedUsers;
	}

	public BatchDetailVO doUserPasswordExpiryNotificationEmail(BatchDetailVO batchDetailVO, APXCTXT apexCtx) throws Exception {
		// The user is read again and the days are recomputed, so the mail shows the current count.
		UserVO userVO = IdMProxy.getIdMDao().getUserDetails(batchDetailVO.getUserId(), apexCtx);
		sendEmail(userVO.getUser_email(), "Password expiry", "Dear " + userVO.getUser_name() + ",\n\nYour password expires in "
				+ getPasswordExpiryReminderDays(userVO, apexCtx) + " day(s). Please change it.\n");
		return batchDetailVO;
	}

	/* ---------------------------------------------------------------- user groups and authorisation groups */

	public UserGroupVO validateUserGroup(UserGroupVO userGroupVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		if (FICStringUtils.isNullOrEmpty(userGroupVO.getUser_group_id()))
			return addError(userGroupVO, "IDM_ERR_123");
		// An existing group id gives IDM_ERR_118.
		if (idMDAO.getUserGroupCount(userGroupVO.getUser_group_id(), apexCtx) > 0)
			return addError(userGroupVO, "IDM_ERR_118");
		// The group's menu must exist as a menu group; the count is asked with a MenuVO carrying
		// only the group id.
		MenuVO menuVO = new MenuVO();
		menuVO.setMenuGroupId(userGroupVO.getUser_group_menu());
		if (idMDAO.getMenuGroupCount(menuVO) == 0)
			return addError(userGroupVO, "IDM_ERR_119");
		String start = userGroupVO.getUserGroupBizTimeStart();
		// With business hours on, both times are required and the start must be strictly before
		// the end. They are compared as strings: "09:00" before "17:30" passes, while equal times
		// fail.
		if ("Y".equals(userGroupVO.getUserGroupBizTimeFlg())
				&& (start == null || userGroupVO.getUserGroupBizTimeEnd() == null || start.compareTo(userGroupVO.getUserGroupBizTimeEnd()) >= 0))
			return addError(userGroupVO, "IDM_ERR_120");
		return userGroupVO;
	}

	public UserGroupVO getUserGroupDetails(String user_group_id, APXCTXT apexCtx) {
		UserGroupVO userGroupVO = IdMProxy.getIdMDao().getUserGroupDetails(user_group_id, apexCtx);
		if (userGroupVO == null)
			return addError(new UserGroupVO(), "IDM_ERR_128");
		// Keeps the loaded id as the original key, so updateUserGroupDetails can tell a rename if
		// the id is edited.
		userGroupVO.setCurrent_user_group_id(userGroupVO.getUser_group_id());
		return userGroupVO;
	}

	public List getUserGroupList(UserGroupVO userGroupVO, int index, int size, APXCTXT apexCtx) {
		return IdMProxy.getIdMDao().getUserGroupList(userGroupVO, index, size, apexCtx);
	}

	public List getAllUserGroupList(UserGroupVO userGroupVO, APXCTXT apexCtx) {
		return IdMProxy.getIdMDao().getAllUserGroupList(userGroupVO, apexCtx);
	}

	/** Updates the group found by current_user_group_id; a renamed group takes its users along. */
	public UserGroupVO updateUserGroupDetails(UserGroupVO userGroupVO) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// A missing original key means the id is treated as unchanged.
		if (FICStringUtils.isNullOrEmpty(userGroupVO.getCurrent_user_group_id()))
			userGroupVO.setCurrent_user_group_id(userGroupVO.getUser_group_id());
		idMDAO.updateUserGroupDetails(userGroupVO);
		// On a rename, updateUserUG is called after the group row is updated, to move the group's
		// users to the new id.
		if (!userGroupVO.getCurrent_user_group_id().equals(userGroupVO.getUser_group_id()))
			idMDAO.updateUserUG(userGroupVO);
		return userGroupVO;
	}

	public AuthGroupVO validateAuthGroup(AuthGroupVO authGroupVO, APXCTXT apexCtx) {
		if (FICStringUtils.isNullOrEmpty(authGroupVO.getAuth_group_id()))
			return addError(authGroupVO, "IDM_ERR_123");
		// An existing auth group id gives IDM_ERR_122.
		if (IdMProxy.getIdMDao().getAuthGroupDetails(authGroupVO.getAuth_group_id(), apexCtx) != null)
			return addError(authGroupVO, "IDM_ERR_122");
		return authGroupVO;
	}

	/** Updates the group found by current_auth_group_id; a renamed group takes its users along. */
	public AuthGroupVO updateAuthGroupDetails(AuthGroupVO authGroupVO) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// Same rename handling as for user groups, with updateUserAG for the users.
		if (FICStringUtils.isNullOrEmpty(authGroupVO.getCurrent_auth_group_id()))
			authGroupVO.setCurrent_auth_group_id(authGroupVO.getAuth_group_id());
		idMDAO.updateAuthGroupDetails(authGroupVO);
		if (!authGroupVO.getCurrent_auth_group_id().equals(authGroupVO.getAuth_group_id()))
			idMDAO.updateUserAG(authGroupVO);
		return authGroupVO;
	}

	/* ---------------------------------------------------------------- menus */

	/** Replaces the master menu by the tree below the given root node; descriptions in the user's language. */
	public MenuVO importMasterMenu(MenuVO menuVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// The master menu is deleted first, so an import replaces it rather than merging.
		idMDAO.deleteMasterMenu();
		// Top-level nodes get "Root" as parent; descriptions are stored in the context's language.
		insertMenuNodes(menuVO, ROOT_MENU, MASTER_MENU_GROUP, language(apexCtx), idMDAO);
		menuVO.setMenuGroupId(MASTER_MENU_GROUP);
		return menuVO;
	}

	public MenuVO getMasterMenu(APXCTXT apexCtx) {
		MenuVO rootVO = newRootMenuVO(MASTER_MENU_GROUP, language(apexCtx));
		// The root is not stored; its id "Root" matches the parent of top-level rows, and each
		// level is then loaded by its parent's id.
		fillMasterMenuNodes(rootVO, rootVO.getMenuLang(), IdMProxy.getIdMDao());
		return rootVO;
	}

	/** The menus of menuVO.menuGroupId, descriptions in menuVO.menuLang (default the user's language). */
	public MenuVO getMenuGroupDetails(MenuVO menuVO, APXCTXT apexCtx) {
		// The VO's language wins; the context's language is used only when the VO's is empty.
		MenuVO rootVO = newRootMenuVO(menuVO.getMenuGroupId(),
				FICStringUtils.isNotEmpty(menuVO.getMenuLang()) ? menuVO.getMenuLang() : language(apexCtx));
		fillMenuGroupNodes(rootVO, rootVO, IdMProxy.getIdMDao());
		return rootVO;
	}

	/** The menu of the logged-in user's group in his language; from the menu cache (menuJson) when there. */
	public MenuVO getUserMenu(UserVO userVO, APXCTXT apexCtx) {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// The group comes from the logged-in operator id in the context.
		UserGroupVO userGroupVO = idMDAO.getUserGroupDetails(idMDAO.getUserGroup(apexCtx.getWebOprId()), apexCtx);
		// The language is set before the cache lookup, so the cache is asked for the group's menu
		// in the current language.
		userGroupVO.setUser_group_language(language(apexCtx));
		MenuVO menuVO = idMDAO.getMGDetailsFromMenuCache(userGroupVO);
		// On a cache miss or empty JSON, the tree is built from the menu group tables instead.
		if (menuVO == null || FICStringUtils.isNullOrEmpty(menuVO.getMenuJson()))
			return getMenuGroupDetails(newRootMenuVO(userGroupVO.getUser_group_menu(), language(apexCtx)), apexCtx);
		menuVO.setMenuGroupId(userGroupVO.getUser_group_menu());
		menuVO.setMenuLang(language(apexCtx));
		return menuVO;
	}

	/** Stores the tree below the root node as menu group menuVO.menuGroupId; a new group must not exist yet. */
	public MenuVO saveMenuGroupDetails(MenuVO menuVO, boolean isUpdate, APXCTXT apexCtx) throws InvalidInputException {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// A new group that already exists gives IDM_ERR_121; updates skip this check.
		if (!isUpdate && idMDAO.validateMenuGroupExistence(menuVO) > 0) {
			menuVO.getErrorVOList().add(newErrorVO("IDM_ERR_121"));
			return menuVO;
		}
		String menuLang = FICStringUtils.isNotEmpty(menuVO.getMenuLang()) ? menuVO.getMenuLang() : language(apexCtx);
		// Each save inserts every node of the tree below the root.
		insertMenuNodes(menuVO, ROOT_MENU, menuVO.getMenuGroupId(), menuLang, idMDAO);
		return menuVO;
	}

	/** Replaces the menus of the group and its descriptions in the edited language. */
	public MenuVO updateMenugroupDetails(MenuVO menuVO, APXCTXT apexCtx) throws InvalidInputException {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// The language is fixed before the deletes, so the deletes and the re-insert use the same
		// language.
		if (FICStringUtils.isNullOrEmpty(menuVO.getMenuLang()))
			menuVO.setMenuLang(language(apexCtx));
		idMDAO.deleteMenugroupDetails(menuVO, false);
		idMDAO.deleteLocaleMenuDesc(menuVO);
		// Passing true skips the existence check in saveMenuGroupDetails.
		return saveMenuGroupDetails(menuVO, true, apexCtx);
	}

	/** The master menu tree with, per menu, its English and its menuVO.menuLang description. */
	public MenuVO exportMasterMenu(MenuVO menuVO) {
		// Unlike the other menu readers, there is no language default here; the VO's value is used
		// as given.
		MenuVO rootVO = newRootMenuVO(MASTER_MENU_GROUP, menuVO.getMenuLang());
		fillExportNodes(rootVO, rootVO.getMenuLang(), IdMProxy.getIdMDao());
		return rootVO;
	}

	/* ---------------------------------------------------------------- leaves */

	public void insertUserLeaves(UserLeaveVO userLeaveVO, APXCTXT apxctxt) throws Exception {
		IdMDAO idMDAO = IdMProxy.getIdMDao();
		// Both dates are required, and from may not be after to; a single-day leave passes.
		if (userLeaveVO.getFromDate() == null || userLeaveVO.getToDate() == null
				|| userLeaveVO.getFromDate().after(userLeaveVO.getToDate())) {
			addError(userLeaveVO, "IDM_ERR_125");
			return;
		}
		// Any leave the DAO returns for this VO counts as a clash and gives IDM_ERR_126.
		if (!idMDAO.getUserLeaves(userLeaveVO, 0, apxctxt).isEmpty()) {
			addError(userLeaveVO, "IDM_ERR_126");
			return;
		}
		idMDAO.insertUserLeaves(userLeaveVO, apxctxt);
	}

	/* ---------------------------------------------------------------- helpers */

	private void insertMenuNodes(MenuVO parentVO, String parentId, String menuGroupId, String menuLang, IdMDAO idMDAO) {
		// Sequence numbers restart at 1 for each parent: children A, B, C get 1, 2, 3, and A's own
		// children again get 1, 2.
		int menuSeq = 0;
		for (MenuVO nodeVO : parentVO.getNodes()) {
			nodeVO.setMenuParent(parentId);
			nodeVO.setMenuSeq(++menuSeq);
			nodeVO.setMenuGroupId(menuGroupId);
			nodeVO.setMenuLang(menuLang);
			// A missing title falls back to the description.
			nodeVO.setTitle(nodeVO.getTitle() != null ? nodeVO.getTitle() : nodeVO.getMenuDesc());
			// Master nodes go to the master menu table; all others go to the menu group details.
			if (MASTER_MENU_GROUP.equals(menuGroupId))
				idMDAO.insertMasterMenu(nodeVO);
			else
				idMDAO.insertMenuGroupDetails(nodeVO);
			idMDAO.insertMenuDesc(nodeVO);
			// The node's own id becomes its children's parent; each node is inserted before its
			// children.
			insertMenuNodes(nodeVO, nodeVO.getMenuId(), menuGroupId, menuLang, idMDAO);
		}
	}

	private void fillMasterMenuNodes(MenuVO parentVO, String menuLang, IdMDAO idMDAO) {
		parentVO.setNodes(idMDAO.getMasterChildMenus(parentVO.getMenuId(), menuLang));
		for (MenuVO nodeVO : parentVO.getNodes())
			fillMasterMenuNodes(nodeVO, menuLang, idMDAO);
	}

	private void fillMenuGroupNodes(MenuVO parentVO, MenuVO rootVO, IdMDAO idMDAO) {
		// The group and language are taken from the root, so every level is queried with the same
		// values.
		MenuVO queryVO = new MenuVO(null, 0, parentVO.getMenuId());
		queryVO.setMenuGroupId(rootVO.getMenuGroupId());
		queryVO.setMenuLang(rootVO.getMenuLang());
		parentVO.setNodes(idMDAO.getMenuGroupChildMenus(queryVO, true));
		for (MenuVO nodeVO : parentVO.getNodes())
			fillMenuGroupNodes(nodeVO, rootVO, idMDAO);
	}

	private void fillExportNodes(MenuVO parentVO, String menuLang, IdMDAO idMDAO) {
		// Each level is exported with the same language as the root.
		parentVO.setNodes(idMDAO.exportMasterMenu(new MenuVO(null, 0, parentVO.getMenuId()), menuLang));
		for (MenuVO nodeVO : parentVO.getNodes())
			fillExportNodes(nodeVO, menuLang, idMDAO);
	}

	private static MenuVO newRootMenuVO(String menuGroupId, String menuLang) {
		MenuVO rootVO = new MenuVO(ROOT_MENU, 0, null);
		rootVO.setTitle(ROOT_MENU);
		rootVO.setMenuGroupId(menuGroupId);
		rootVO.setMenuLang(menuLang);
		return rootVO;
	}

	/**
	 * The batch detail carries only the user id, which is all the per-user batch steps read.
	 */
	private static BatchDetailVO newBatchDetailVO(String userId) {
		BatchDetailVO batchDetailVO = new BatchDetailVO();
		batchDetailVO.setUserId(userId);
		return batchDetailVO;
	}

	/** valid-from must not be after the expiry date. */
	private static UserVO validateValidity(UserVO userVO) {
		// The check applies only when both dates are set; equal dates pass.
		if (userVO.getUser_valid_from() != null && userVO.getUser_expiry_date() != null
				&& userVO.getUser_valid_from().after(userVO.getUser_expiry_date()))
			return addError(userVO, "IDM_ERR_112");
		return userVO;
	}

	private static boolean isPasswordUsed(String userId, String password, APXCTXT apexCtx) {
		UserVO userVO = new UserVO();
		userVO.setUser_id(userId);
		// Matches exactly and case-sensitively against the history list the DAO returns.
		return IdMProxy.getIdMDao().getExistingPasswords(userVO, apexCtx).contains(password);
	}

	private static boolean same(String value, String other) {
		// A null first value never matches; equals also gives false for a null second value.
		return value != null && value.equals(other);
	}

	/** Recovery answers: not empty, compared trimmed and ignoring case. */
	private static boolean sameAnswer(String answer, String dbAnswer) {
		return FICStringUtils.isNotEmpty(answer) && dbAnswer != null && answer.trim().equalsIgnoreCase(dbAnswer.trim());
	}

	private static void sendEmail(String to, String subject, String body) throws Exception {
		HashMap mailDetails = new HashMap();
		mailDetails.put("To", to);
		// The sender address comes from the PRODUCT configuration.
		mailDetails.put("From", FICConfigUtils.getConfigProp("PRODUCT", "/UTILS/SMTPFrom"));
		mailDetails.put("Subject", subject);
		mailDetails.put("Body", body);
		new EmailHelper().sendEmail(mailDetails);
	}

	private static String language(APXCTXT apexCtx) {
		// A missing context or locale falls back to "en".
		return apexCtx != null && apexCtx.getLocale() != null ? apexCtx.getLocale().getLanguage() : "en";
	}

	private static ErrorVO newErrorVO(String errCode) {
		ErrorVO errorVO = new ErrorVO();
		errorVO.setErrCode(errCode);
		errorVO.setErrType("ERROR");
		return errorVO;
	}

	/**
	 * Generic, so callers can return the same VO type in one statement.
	 */
	private static <T extends FrameWorkTO> T addError(T vo, String errCode) {
		vo.getErrorVOList().add(newErrorVO(errCode));
		return vo;
	}
}
