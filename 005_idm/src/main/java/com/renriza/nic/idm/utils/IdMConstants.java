/*
 * Holds the shared constants for the identity-management module. They cover bean context paths and
 * bean ids used by IdMProxy, JSON status bodies, and the authentication types and statuses that
 * IdMAuthHelper compares. They also cover the element and attribute names IdMAuthHelper reads from
 * IDM.xml, plus audit action texts, configuration keys, table and column names and login policy
 * codes. Everything is a compile-time constant string or int, so the values are copied into every
 * class that uses them.
 */
package com.renriza.nic.idm.utils;

public class IdMConstants {

	// bean files constants
	public static final String APP_CTX_WEB = "com/firstapex/fic/resource/applicationContext-NICIdM-web.xml";
	public static final String APP_CTX_DAO = "com/firstapex/fic/resource/applicationContext-NICIdM.xml";

	/**
	 * IdMProxy pairs each bean id with its context file: EJB_IdM with APP_CTX_WEB and DAO_IdM with
	 * APP_CTX_DAO.
	 */
	public static final String EJB_IdM = "IdMService";
	public static final String DAO_IdM = "IdMDAO";

	// return status
	public static final String STATUS_TRUE = "{\"status\":true}";
	/**
	 * With STATUS_TRUE, a ready-made JSON object string with a single boolean status field.
	 */
	public static final String STATUS_FALSE = "{\"status\":false}";

	// authentication types
	public static final String Auth_Type_ADS = "ADS";
	/**
	 * IdMAuthHelper matches the AuthenticationType text from IDM.xml against these with
	 * case-sensitive equals. A value such as "ads" matches none of them, and authenticate then
	 * returns false for every user.
	 */
	public static final String Auth_Type_DB = "DB";
	public static final String Auth_Type_None = "None";

	/**
	 * Passed to String.split, which treats it as a regular expression; a comma has no special
	 * meaning there, so it splits on literal commas.
	 */
	public static final String Auth_Server_Delimiter = ",";

	/**
	 * The three results of performADSCheck. authenticate returns at once on ValidUser or
	 * InvalidUser and moves to the next server only on ServerDown.
	 */
	public static final String Auth_Status_ServerDown = "ServerDown";
	public static final String Auth_Status_ValidUser = "ValidUser";
	public static final String Auth_Status_InvalidUser = "InvalidUser";

	// IDM.xml constants
	public static final String Attribute_Id = "id";
	/**
	 * Holds the id of another Server element in the same file; an empty value means no failover.
	 */
	public static final String Attribute_FailOver = "failOverServer";
	public static final String Node_Server = "Server";
	public static final String Node_Name = "Name";
	/**
	 * Child element of each Server whose text is the search base that getADSUserList passes to the
	 * directory search.
	 */
	public static final String BaseUser_DN = "BaseUserDN";
	public static final String Node_Domain = "Domain";
	public static final String Node_Address = "Address";

	/* AUDIT CONSTANTS */
	public static final String IDM = "IDM";
	public static final String Create_User = "Create User";
	public static final String Update_User = "Update user";
	public static final String Delete_User = "Delete user";
	public static final String Update_menu_grp_details = "Update menu details";
	public static final String Save_menu_grp_details = "Create menu details";
	public static final String Save = "Save";
	public static final String Delete_menu_grp_details = "Delete menu details";
	public static final String Delete = "Delete";
	public static final String Update = "Update";
	public static final String Import = "Import";
	public static final String Export = "Export";
	public static final String Create = "Create";

	public static final String Update_Auth_Group_Details = "Update Authorisation group details";
	public static final String Create_Auth_Group_Details = "Create Authorisation group details";
	public static final String Delete_Auth_Group_Details = "Delete Authorisation group details";
	public static final String Fetch_Auth_Group_Details = "Fetching Authorisation group details";
	/* AUDIT CONSTANTS */
	public static final String Import_master_menu = "Import Master menu";
	public static final String Export_menu = "Export menu";
	public static final String Export_user_grp = "Export user group";
	public static final String Export_user = "Export user";
	public static final String Export_all_users = "Export all users";
	public static final String Import_user = "Import user";
	public static final String Import_user_grp = "Import user group";
	public static final String Import_user_menu = "Import user menu";
	public static final String Save_user_branch_list = "Save User Branch list";
	public static final String Update_user_branch_list = "Update User Branch list";
	
	
	public static final String Import_master_menu_desc = "Import Master menu desc";
	public static final String Export_master_menu_desc = "Export Master menu desc";

	public static final String Get_user_details = "Get user details";
	public static final String Search = "Search";

	public static final String Get_users = "Get users";
	public static final String Update_password = "Update password";

	public static final String Create_user_grp = "Create user group";
	public static final String Fetch_user_grp_details = "Fetch user group";
	public static final String Fetch_user_grp_list = "Fetch user group list";
	public static final String Update_User_Group_Details = "Update user group";
	public static final String Delete_User_Group = "Delete user group";

	public static final String Get_menu = "Get menu";
	public static final String Get_Menu_Group_List = "Fetch user menu group list";
	public static final String Get_Branch_List = "Fetch Branch list";

	public static final String Login_user = "Login User";
	public static final String Login = "Login";

	/**
	 * Evaluates to 60000.
	 */
	public static final int TIMEOUT_VALUE = 1000 * 60;

	public static final String MISCELLENEOUS_CODE_TAB = "Iaxmmccd";
	public static final String DEPARTMENT_MISC_TYPE = "DEPT";
	public static final String OFFICE_MISC_TYPE = "OFFC";
	public static final String NODE_MISC_TYPE = "NODE";
	public static final String MISCELLENEOUS_CODE_DESC = "IAXMC_CD_DC";

	public static final String AUTH_GROUP = "IDM_U_AUTH_GROUP_DETAILS";

	public static final String AUTH_GROUP_DESC = "AUTH_GROUP_DESC";



	/**
	 * Configuration keys in "MODULE/Key" form, the same shape as the "UTILS/ConfigFilePath" key
	 * IdMAuthHelper passes with "PRODUCT".
	 */
	public static final String CONFIG_AUTH_TYPE = "IDM/AuthenticationType";

	public static final String CONFIG_GROUP_LOGIN_POLICY = "IDM/GroupLoginPolicy";

	public static final String AUTHIRITY_LEVEL = "SLVL";
	
	public static final String USER_GROUP_DETAILS_VIEW = "IDM_U_USER_GROUP_DETAILS_VIEW";

	public static final String USER_GROUP_DESC = "USER_GROUP_DESC";


	public static final String IDM_U_LOCALE_VIEW = "IDM_U_LOCALE_VIEW";

	public static final String LANG_DESC = "LANG_DESC";
	

	
	public static final String CONFIG_LOGIN_LEVEL = "IDM/loginLevel";

	/**
	 * Single-letter code for the group login level; compared code-to-code, so the case must match.
	 */
	public static final String LOGIN_LEVEL_GROUP = "G";
	
	public static final String BIZ_HRS_FLAG = "N";
	
	/**
	 * Names used to identify the two password-expiry scheduled jobs.
	 */
	public static final String USER_PASSWORD_EXPIRY_SCHEDULER="User Password Expiry Scheduler";
	public static final String USER_PASSWORD_EXPIRY_NOTIFICATION_SCHEDULER="User Password Expiry Notification Scheduler";
	
	
	public static final String DEPARTMENT = "NIC_AUX_DEPARTMENT";
	public static final String DEPARTMENT_DESC = "FULL_DESC";
	
	
	
	/**
	 * Message keys rather than display text; each ends in ".label" and names one audit action.
	 */
	public static final String IDM_AUD_Search ="A_Action_IDM_Search.label";
	
	public static final String IDM_AUD_Get ="A_Action_IDM_Get.label";
	
	public static final String IDM_AUD_Create ="A_Action_IDM_Create.label";
	
	public static final String IDM_AUD_Modify ="A_Action_IDM_Modify.label";
	
	public static final String IDM_AUD_Delete ="A_Action_IDM_Delete.label";
	
	public static final String IDM_AUD_Import ="A_Action_IDM_Import.label";
	
	public static final String IDM_AUD_Export ="A_Action_IDM_Export.label";
	
	public static final String IDM_AUD_Login ="A_Action_IDM_Login.label";
	
	public static final String IDM_AUD_Logout ="A_Action_IDM_Logout.label";
	
	/*********************************************************
	 * GROUP LOGIN POLICY
	 *********************************************************/
	public interface GROUP_LOGIN_POLICY

	{
		/**
		 * Fields of a nested interface are implicitly public, static and final, so these two codes
		 * are used as GROUP_LOGIN_POLICY.GROUP_LOGIN_POLICY_DB and
		 * GROUP_LOGIN_POLICY.GROUP_LOGIN_POLICY_XML.
		 */
		public static final String GROUP_LOGIN_POLICY_DB="D";
		
		public static final String GROUP_LOGIN_POLICY_XML="X";
		
	}

}
