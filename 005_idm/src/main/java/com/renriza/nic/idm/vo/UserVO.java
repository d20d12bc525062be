package com.renriza.nic.idm.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The Class UserVO. */
public class UserVO extends FrameWorkTO {
	/*
	 * Old Password
	 */
	private String current_password;
	/*
	 * Confirm password
	 */
	private String confirm_password;
	/* User id */
	private String user_id;
	

	/*
	 * User Ads ID
	 */
	private String user_ads_id;
	/*
	 * User portal ID
	 */
	private String user_portal_id;
	/*
	 * User party ID
	 */
	private String user_party_id;
	/*
	 * User parent
	 */
	private String user_parent;
	/*
	 * User name
	 */
	private String user_name;
	/*
	 * User password
	 */
	private String user_password;
	/*
	 * Creator id
	 */
	private String user_creator_id;
	/*
	 * User type
	 */
	private String user_type;
	/*
	 * User status
	 */
	private String user_status;
	/*
	 * User authorization group.
	 */
	private String user_authgroup;
	/*
	 * User group.
	 */
	private String user_group;

	/*
	 * User group description.
	 */
	private String user_groupDesc;

	/*
	 * User branch.
	 */
	private String user_branch;
	/*
	 * User branch description.
	 */
	private String user_branch_desc;
	/*
	 * User language.
	 */
	private String user_lang;

	/*
	 * User language description.
	 */
	private String user_langDesc;

	/*
	 * email of the user.
	 */
	private String user_email;

	/*
	 * access token of the user.
	 */
	private String access_token;
	/*
	 * mobile number of the user.
	 */
	private String user_mobile;
	/*
	 * current retry count
	 */
	private int user_retry_count;
	/*
	 * max retry count
	 */
	private int user_max_retry_count;
	/*
	 * expiry date of user.
	 */
	private Date user_expiry_date;
	
	
	/**
	 * This starts as "N" instead of null, so a freshly built object reads "N" until something sets
	 * it. The setter accepts any value, including null, and does not check it.
	 */
	private String user_password_expiry_flag="N";
	/**
	 * Like the flag above, this defaults to "N" and is only changed through its setter.
	 */
	private String pass_expiry_user_exclude_flag="N";
	

	/*
	 * user preferences
	 */
	private String user_preferences;
	/*
	 * user remarks.
	 */
	private String user_remarks;

	/* recovery Question 1 */
	private String recoveryQuestion1;
	/* recovery Question 2 */
	private String recoveryQuestion2;
	/* recovery Answer 1 */
	private String recoveryAnswer1;
	/* recovery Answer 2 */
	private String recoveryAnswer2;
	/* User Node */
	private String user_node;
	/* User Authorisation level */
	private int user_authorization_level;

	/* User Authorisation level description */
	private String user_authorization_level_Desc;

	/* User Agency Code */
	private String user_agency_code;

	/* User SubAgency Code */
	private String user_subAgency_code;

	/* User User_technical */
	private String user_technical;
	/*
	 * valid from date of user.
	 */
	private Date user_valid_from;
	/*
	 * phone number of the user.
	 */
	private String user_phone;
	/*
	 * other party association.
	 */
	private String user_other_party;

	/*
	 * recovery string generated for forgot password
	 */
	private String passwordRecoveryString;

	/**
	 * The Date object is stored and returned as the same instance by its setter and getter. A
	 * caller that changes it afterwards also changes the value held here.
	 */
	private Date passwordRecoveryDate;

	/* tranAccess */
	private String tranAccess;

	/* Theme */
	private String user_theme;

	/***
	 * decimal separator.
	 **/
	private char decimalSeperator;

	/***
	 * thousand separator.
	 **/
	private char thousandSeperator;

	/*****
	 * flag for checking for login hour flag.
	 **/
	private String userBizHrsFlag = "N";

	/**
	 * This is marked for the framework catalogue as a nested VO under the name "UserExtnVO". It
	 * starts as null, so its getter returns null until a value is set.
	 */
	@DataElement(dataType = DataType.VO, voName = "UserExtnVO")
	private UserExtnVO userExtnVO = null;

	/**
	 * This has no catalogue annotation, unlike the nested VO and list fields around it. It starts
	 * as null.
	 */
	private String adsCn;

	/**
	 * This is declared as an int but catalogued as DECIMAL. It starts at 0, and the setter accepts
	 * any int, including negative values.
	 */
	@DataElement(dataType = DataType.DECIMAL)
	private int currentStartRecordNo = 0;

	/**
	 * The list starts empty rather than null. It is built as a raw ArrayList and typed through the
	 * field declaration. The getter returns this same list, so adding to the result changes this
	 * object. The setter replaces the reference and accepts null.
	 */
	@DataElement(dataType = DataType.LIST, voName = "AuthGroupVO")
	List<AuthGroupVO> authGroupList = new ArrayList();
	/**
	 * This holds further UserVO instances under the catalogue name "UserVO", so one user object
	 * can carry a list of others. Like the other lists, it starts empty and is shared rather than
	 * copied by its getter and setter.
	 */
	@DataElement(dataType = DataType.LIST, voName = "UserVO")
	List<UserVO> userBranchList = new ArrayList();
	/* authentication Server */
	private String authServer;

	/**
	 * This is a description paired with the auth group code, and it is kept separately from the
	 * code.
	 */
	private String user_authgroup_desc;
	/**
	 * This is a description paired with the node code, and it is kept separately from the code.
	 */
	private String user_node_desc;

	/**
	 * This list is raw, so nothing restricts its element type. Unlike the lists around it, it has
	 * no catalogue annotation. It starts empty.
	 */
	List ignoreUsrGrpFromSessionCntrlList = new ArrayList();
	/**
	 * This list starts empty, and the same list object is handed out by the getter.
	 */
	@DataElement(dataType = DataType.LIST, voName = "UserBranchLicenseVO")
	List<UserBranchLicenseVO> userBranchLicenseVOList= new ArrayList();
	
	/**
	 * This is a description paired with the parent value, and it is kept separately from the
	 * parent field.
	 */
	private String user_parent_desc;
	/**
	 * Entry Date of the record.
	 */
	private java.util.Date entryDate;
	/**
	 * User Id of the maker of the record.
	 */
	private String entryBy;
	/**
	 * User Id of the last updater of the record.
	 */
	private String updatedBy;
	/**
	 * Updation Date of the record
	 */
	private java.util.Date updatedDate;
	
	/**
	 * Of the nine free text fields, only 1, 6 and 7 have a matching description field.
	 */
	private String free_text1;
	private String free_text1_desc;
	
	private String free_text2;
	private String free_text3;
	private String free_text4;
	private String free_text5;

	/**
	 * This and free text 7 each have a description field, like free text 1.
	 */
	private String free_text6;
	private String free_text6_desc;
	private String free_text7;
	private String free_text7_desc;

	private String free_text8;
	private String free_text9;
	
	/**
	 * This and the next field are the only user defined date fields. Both start as null.
	 */
	private java.util.Date user_defined_DT1;
	private java.util.Date user_defined_DT2;

	/**
	 * Constructor
	 */
	public UserVO() {
	}
		
	/**
	 * Creates instance of UserVo.
	 * 
	 * @param user_branch
	 *            represents user_branch
	 * @param tranAccess
	 *            represents tranAccess
	 */
	public UserVO(String user_branch, String tranAccess) {
		// Only the framework base constructor runs before these two assignments. Every other field
		// keeps its declared default: the two password expiry flags and the business hours flag
		// stay "N", the lists are empty, and the record counter is 0.
		super();
		this.user_branch = user_branch;
		this.tranAccess = tranAccess;
	}

	/**
	 * Returns the key built from the user id and the user branch.
	 * 
	 * @return the key
	 */
	public String getKey(){
		// The key is the user id followed directly by the branch, with no separator between them.
		// For example, user id "U1" and branch "B2" give "U1B2". Java string concatenation writes
		// a null field as the text "null", so an unset user id with branch "B2" gives "nullB2"
		// rather than failing.
		return user_id+user_branch;
	}

	/**
	 * @return the current_password
	 */
	public String getCurrent_password() {
		return current_password;
	}

	/**
	 * @param current_password
	 *            the current_password to set
	 */
	public void setCurrent_password(String current_password) {
		this.current_password = current_password;
	}

	/**
	 * @return the confirm_password
	 */
	public String getConfirm_password() {
		return confirm_password;
	}

	/**
	 * @param confirm_password
	 *            the confirm_password to set
	 */
	public void setConfirm_password(String confirm_password) {
		this.confirm_password = confirm_password;
	}

	/**
	 * @return the user_id
	 */
	public String getUser_id() {
		return user_id;
	}

	/**
	 * @param user_id the user_id to set
	 */
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * @return the user_ads_id
	 */
	public String getUser_ads_id() {
		return user_ads_id;
	}

	/**
	 * @param user_ads_id
	 *            the user_ads_id to set
	 */
	public void setUser_ads_id(String user_ads_id) {
		this.user_ads_id = user_ads_id;
	}

	/**
	 * @return the user_portal_id
	 */
	public String getUser_portal_id() {
		return user_portal_id;
	}

	/**
	 * @param user_portal_id
	 *            the user_portal_id to set
	 */
	public void setUser_portal_id(String user_portal_id) {
		this.user_portal_id = user_portal_id;
	}

	/**
	 * @return the user_party_id
	 */
	public String getUser_party_id() {
		return user_party_id;
	}

	/**
	 * @param user_party_id
	 *            the user_party_id to set
	 */
	public void setUser_party_id(String user_party_id) {
		this.user_party_id = user_party_id;
	}

	/**
	 * @return the user_parent
	 */
	public String getUser_parent() {
		return user_parent;
	}

	/**
	 * @param user_parent
	 *            the user_parent to set
	 */
	public void setUser_parent(String user_parent) {
		this.user_parent = user_parent;
	}

	/**
	 * @return the user_name
	 */
	public String getUser_name() {
		return user_name;
	}

	/**
	 * @param user_name
	 *            the user_name to set
	 */
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	/**
	 * @return the user_password
	 */
	public String getUser_password() {
		return user_password;
	}

	/**
	 * @param user_password
	 *            the user_password to set
	 */
	public void setUser_password(String user_password) {
		this.user_password = user_password;
	}

	/**
	 * @return the user_creator_id
	 */
	public String getUser_creator_id() {
		return user_creator_id;
	}

	/**
	 * @param user_creator_id
	 *            the user_creator_id to set
	 */
	public void setUser_creator_id(String user_creator_id) {
		this.user_creator_id = user_creator_id;
	}

	/**
	 * @return the user_type
	 */
	public String getUser_type() {
		return user_type;
	}

	/**
	 * @param user_type
	 *            the user_type to set
	 */
	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	/**
	 * @return the user_status
	 */
	public String getUser_status() {
		return user_status;
	}

	/**
	 * @param user_status
	 *            the user_status to set
	 */
	public void setUser_status(String user_status) {
		this.user_status = user_status;
	}

	/**
	 * @return the user_authgroup
	 */
	public String getUser_authgroup() {
		return user_authgroup;
	}

	/**
	 * @param user_authgroup
	 *            the user_authgroup to set
	 */
	public void setUser_authgroup(String user_authgroup) {
		this.user_authgroup = user_authgroup;
	}

	/**
	 * @return the user_group
	 */
	public String getUser_group() {
		return user_group;
	}

	/**
	 * @param user_group
	 *            the user_group to set
	 */
	public void setUser_group(String user_group) {
		this.user_group = user_group;
	}

	/**
	 * @return the user_groupDesc
	 */
	public String getUser_groupDesc() {
		return user_groupDesc;
	}

	/**
	 * @param user_groupDesc
	 *            the user_groupDesc to set
	 */
	public void setUser_groupDesc(String user_groupDesc) {
		this.user_groupDesc = user_groupDesc;
	}

	/**
	 * @return the user_branch
	 */
	public String getUser_branch() {
		return user_branch;
	}

	/**
	 * @param user_branch
	 *            the user_branch to set
	 */
	public void setUser_branch(String user_branch) {
		this.user_branch = user_branch;
	}

	/**
	 * @return the user_lang
	 */
	public String getUser_lang() {
		return user_lang;
	}

	/**
	 * @param user_lang
	 *            the user_lang to set
	 */
	public void setUser_lang(String user_lang) {
		this.user_lang = user_lang;
	}

	/**
	 * @return the user_langDesc
	 */
	public String getUser_langDesc() {
		return user_langDesc;
	}

	/**
	 * @param user_langDesc
	 *            the user_langDesc to set
	 */
	public void setUser_langDesc(String user_langDesc) {
		this.user_langDesc = user_langDesc;
	}

	/**
	 * @return the user_email
	 */
	public String getUser_email() {
		return user_email;
	}

	/**
	 * @param user_email
	 *            the user_email to set
	 */
	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}

	/**
	 * @return the access_token
	 */
	public String getAccess_token() {
		return access_token;
	}

	/**
	 * @param access_token
	 *            the access_token to set
	 */
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	/**
	 * @return the user_mobile
	 */
	public String getUser_mobile() {
		return user_mobile;
	}

	/**
	 * @param user_mobile
	 *            the user_mobile to set
	 */
	public void setUser_mobile(String user_mobile) {
		this.user_mobile = user_mobile;
	}

	/**
	 * @return the user_retry_count
	 */
	public int getUser_retry_count() {
		// This is a plain int that starts at 0. Nothing here keeps it within the maximum retry
		// count; the two values are set independently.
		return user_retry_count;
	}

	/**
	 * @param user_retry_count
	 *            the user_retry_count to set
	 */
	public void setUser_retry_count(int user_retry_count) {
		this.user_retry_count = user_retry_count;
	}

	/**
	 * @return the user_max_retry_count
	 */
	public int getUser_max_retry_count() {
		// Starts at 0 until set. No relation to the current retry count is enforced here.
		return user_max_retry_count;
	}

	/**
	 * @param user_max_retry_count
	 *            the user_max_retry_count to set
	 */
	public void setUser_max_retry_count(int user_max_retry_count) {
		this.user_max_retry_count = user_max_retry_count;
	}
	/**
	 * @return the user_expiry_date
	 */
	public Date getUser_expiry_date() {
		// Returns the stored Date instance itself, with no copy.
		return user_expiry_date;
	}

	/**
	 * @param user_expiry_date
	 *            the user_expiry_date to set
	 */
	public void setUser_expiry_date(Date user_expiry_date) {
		// Keeps the caller's Date instance, so later changes to it show through here.
		this.user_expiry_date = user_expiry_date;
	}
	/**
	 * @return the user_preferences
	 */
	public String getUser_preferences() {
		return user_preferences;
	}

	/**
	 * @param user_preferences
	 *            the user_preferences to set
	 */
	public void setUser_preferences(String user_preferences) {
		this.user_preferences = user_preferences;
	}

	/**
	 * @return the user_remarks
	 */
	public String getUser_remarks() {
		return user_remarks;
	}

	/**
	 * @param user_remarks
	 *            the user_remarks to set
	 */
	public void setUser_remarks(String user_remarks) {
		this.user_remarks = user_remarks;
	}

	/**
	 * @return the recoveryQuestion1
	 */
	public String getRecoveryQuestion1() {
		return recoveryQuestion1;
	}

	/**
	 * @param recoveryQuestion1
	 *            the recoveryQuestion1 to set
	 */
	public void setRecoveryQuestion1(String recoveryQuestion1) {
		this.recoveryQuestion1 = recoveryQuestion1;
	}

	/**
	 * @return the recoveryQuestion2
	 */
	public String getRecoveryQuestion2() {
		return recoveryQuestion2;
	}

	/**
	 * @param recoveryQuestion2
	 *            the recoveryQuestion2 to set
	 */
	public void setRecoveryQuestion2(String recoveryQuestion2) {
		this.recoveryQuestion2 = recoveryQuestion2;
	}

	/**
	 * @return the recoveryAnswer1
	 */
	public String getRecoveryAnswer1() {
		return recoveryAnswer1;
	}

	/**
	 * @param recoveryAnswer1
	 *            the recoveryAnswer1 to set
	 */
	public void setRecoveryAnswer1(String recoveryAnswer1) {
		this.recoveryAnswer1 = recoveryAnswer1;
	}

	/**
	 * @return the recoveryAnswer2
	 */
	public String getRecoveryAnswer2() {
		return recoveryAnswer2;
	}

	/**
	 * @param recoveryAnswer2
	 *            the recoveryAnswer2 to set
	 */
	public void setRecoveryAnswer2(String recoveryAnswer2) {
		this.recoveryAnswer2 = recoveryAnswer2;
	}

	/**
	 * @return the user_node
	 */
	public String getUser_node() {
		return user_node;
	}

	/**
	 * @param user_node
	 *            the user_node to set
	 */
	public void setUser_node(String user_node) {
		this.user_node = user_node;
	}
	/**
	 * @return the user_authorization_level
	 */
	public int getUser_authorization_level() {
		// Starts at 0 until set. Its description text is held separately and is not derived from
		// this number.
		return user_authorization_level;
	}
	/**
	 * @param user_authorization_level
	 *            the user_authorization_level to set
	 */
	public void setUser_authorization_level(int user_authorization_level) {
		this.user_authorization_level = user_authorization_level;
	}
	/**
	 * @return the user_authorization_level_Desc
	 */
	public String getUser_authorization_level_Desc() {
		return user_authorization_level_Desc;
	}
	/**
	 * @param user_authorization_level_Desc
	 *            the user_authorization_level_Desc to set
	 */
	public void setUser_authorization_level_Desc(
			String user_authorization_level_Desc) {
		this.user_authorization_level_Desc = user_authorization_level_Desc;
	}

	/**
	 * @return the authGroupList
	 */
	public List<AuthGroupVO> getAuthGroupList() {
		// Returns the live list, not a copy. It is never null unless null was passed to the
		// setter.
		return authGroupList;
	}

	/**
	 * @param authGroupList
	 *            the authGroupList to set
	 */
	public void setAuthGroupList(List<AuthGroupVO> authGroupList) {
		// Replaces the list reference outright. The previous list is not merged or cleared.
		this.authGroupList = authGroupList;
	}

	/**
	 * @return the authServer
	 */
	public String getAuthServer() {
		return authServer;
	}

	/**
	 * @param authServer
	 *            the authServer to set
	 */
	public void setAuthServer(String authServer) {
		this.authServer = authServer;
	}
	/**
	 * @return the user_agency_code
	 */
	public String getUser_agency_code() {
		return user_agency_code;
	}

	/**
	 * @param user_agency_code
	 *            the user_agency_code to set
	 */
	public void setUser_agency_code(String user_agency_code) {
		this.user_agency_code = user_agency_code;
	}

	/**
	 * @return the user_subAgency_code
	 */
	public String getUser_subAgency_code() {
		return user_subAgency_code;
	}

	/**
	 * @param user_subAgency_code
	 *            the user_subAgency_code to set
	 */
	public void setUser_subAgency_code(String user_subAgency_code) {
		this.user_subAgency_code = user_subAgency_code;
	}

	/**
	 * @return the user_technical
	 */
	public String getUser_technical() {
		return user_technical;
	}

	/**
	 * @param user_technical
	 *            the user_technical to set
	 */
	public void setUser_technical(String user_technical) {
		this.user_technical = user_technical;
	}
	/**
	 * @return the user_valid_from
	 */
	public Date getUser_valid_from() {
		// Returns the same Date instance that was stored.
		return user_valid_from;
	}
	/**
	 * @param user_valid_from
	 *            the user_valid_from to set
	 */
	public void setUser_valid_from(Date user_valid_from) {
		// Keeps the caller's Date instance rather than a copy.
		this.user_valid_from = user_valid_from;
	}

	/**
	 * @return the user_phone
	 */
	public String getUser_phone() {
		return user_phone;
	}

	/**
	 * @param user_phone
	 *            the user_phone to set
	 */
	public void setUser_phone(String user_phone) {
		this.user_phone = user_phone;
	}

	/**
	 * @return the user_other_party
	 */
	public String getUser_other_party() {
		return user_other_party;
	}

	/**
	 * @param user_other_party
	 *            the user_other_party to set
	 */
	public void setUser_other_party(String user_other_party) {
		this.user_other_party = user_other_party;
	}

	/**
	 * @return the passwordRecoveryString
	 */
	public String getPasswordRecoveryString() {
		return passwordRecoveryString;
	}

	/**
	 * @param passwordRecoveryString
	 *            the passwordRecoveryString to set
	 */
	public void setPasswordRecoveryString(String passwordRecoveryString) {
		this.passwordRecoveryString = passwordRecoveryString;
	}

	/**
	 * @return the passwordRecoveryDate
	 */
	public Date getPasswordRecoveryDate() {
		return passwordRecoveryDate;
	}

	/**
	 * @param passwordRecoveryDate
	 *            the passwordRecoveryDate to set
	 */
	public void setPasswordRecoveryDate(Date passwordRecoveryDate) {
		this.passwordRecoveryDate = passwordRecoveryDate;
	}

	/**
	 * @return the userBranchList
	 */
	public List<UserVO> getUserBranchList() {
		// Returns the same list that the setter stored. It starts empty.
		return userBranchList;
	}

	/**
	 * @param userBranchList
	 *            the userBranchList to set
	 */
	public void setUserBranchList(List<UserVO> userBranchList) {
		// Stores the given reference as it is, so the caller and this object share one list.
		this.userBranchList = userBranchList;
	}

	/**
	 * @return the tranAccess
	 */
	public String getTranAccess() {
		return tranAccess;
	}

	/**
	 * @param tranAccess
	 *            the tranAccess to set
	 */
	public void setTranAccess(String tranAccess) {
		this.tranAccess = tranAccess;
	}

	/**
	 * @return the user_theme
	 */
	public String getUser_theme() {
		return user_theme;
	}

	/**
	 * @param user_theme
	 *            the user_theme to set
	 */
	public void setUser_theme(String user_theme) {
		this.user_theme = user_theme;
	}

	/**
	 * @return the decimalSeperator
	 */
	public char getDecimalSeperator() {
		return decimalSeperator;
	}

	/**
	 * @param decimalSeperator
	 *            the decimalSeperator to set
	 */
	public void setDecimalSeperator(char decimalSeperator) {
		this.decimalSeperator = decimalSeperator;
	}

	/**
	 * @return the thousandSeperator
	 */
	public char getThousandSeperator() {
		return thousandSeperator;
	}

	/**
	 * @param thousandSeperator
	 *            the thousandSeperator to set
	 */
	public void setThousandSeperator(char thousandSeperator) {
		this.thousandSeperator = thousandSeperator;
	}

	/**
	 * @return the currentStartRecordNo
	 */
	public int getCurrentStartRecordNo() {
		// Returns 0 until the setter is called.
		return currentStartRecordNo;
	}

	/**
	 * @param currentStartRecordNo
	 *            the currentStartRecordNo to set
	 */
	public void setCurrentStartRecordNo(int currentStartRecordNo) {
		this.currentStartRecordNo = currentStartRecordNo;
	}

	/**
	 * @return the user_branch_desc
	 */
	public String getUser_branch_desc() {
		return user_branch_desc;
	}

	/**
	 * @param user_branch_desc
	 *            the user_branch_desc to set
	 */
	public void setUser_branch_desc(String user_branch_desc) {
		this.user_branch_desc = user_branch_desc;
	}

	/**
	 * @return the departmentCode
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/**
	 * @param departmentCode
	 *            the departmentCode to set
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * @return the departmentDesc
	 */
	public String getDepartmentDesc() {
		return departmentDesc;
	}

	/**
	 * @param departmentDesc
	 *            the departmentDesc to set
	 */
	public void setDepartmentDesc(String departmentDesc) {
		this.departmentDesc = departmentDesc;
	}

	/**
	 * @return the officeCode
	 */
	public String getOfficeCode() {
		return officeCode;
	}

	/**
	 * @param officeCode
	 *            the officeCode to set
	 */
	public void setOfficeCode(String officeCode) {
		this.officeCode = officeCode;
	}

	/**
	 * @return the officeDesc
	 */
	public String getOfficeDesc() {
		return officeDesc;
	}

	/**
	 * @param officeDesc
	 *            the officeDesc to set
	 */
	public void setOfficeDesc(String officeDesc) {
		this.officeDesc = officeDesc;
	}

	/**
	 * These four fields are declared after the methods that use them. In Java that has no effect,
	 * since field order does not change access or initialisation. Each one starts as null.
	 */
	private String departmentCode;
	private String departmentDesc;
	private String officeCode;
	private String officeDesc;

	/**
	 * @return the updateNewPassword
	 */
	public String getUpdateNewPassword() {
		return updateNewPassword;
	}

	/**
	 * @param updateNewPassword
	 *            the updateNewPassword to set
	 */
	public void setUpdateNewPassword(String updateNewPassword) {
		this.updateNewPassword = updateNewPassword;
	}

	/**
	 * @return the updateConfirmPassword
	 */
	public String getUpdateConfirmPassword() {
		return updateConfirmPassword;
	}

	/**
	 * @param updateConfirmPassword
	 *            the updateConfirmPassword to set
	 */
	public void setUpdateConfirmPassword(String updateConfirmPassword) {
		this.updateConfirmPassword = updateConfirmPassword;
	}

	/**
	 * These two fields start as null. They are separate from the current and confirm password
	 * fields declared at the top of the class.
	 */
	private String updateNewPassword;
	private String updateConfirmPassword;

	public String getUser_authgroup_desc() {
		return user_authgroup_desc;
	}

	public void setUser_authgroup_desc(String user_authgroup_desc) {
		this.user_authgroup_desc = user_authgroup_desc;
	}

	public String getUser_node_desc() {
		return user_node_desc;
	}

	public void setUser_node_desc(String user_node_desc) {
		this.user_node_desc = user_node_desc;
	}

	/**
	 * Returns the raw list itself, so callers must cast its elements.
	 */
	public List getIgnoreUsrGrpFromSessionCntrlList() {
		return ignoreUsrGrpFromSessionCntrlList;
	}

	public void setIgnoreUsrGrpFromSessionCntrlList(
			List ignoreUsrGrpFromSessionCntrlList) {
		// Stores the given reference without checking its element type.
		this.ignoreUsrGrpFromSessionCntrlList = ignoreUsrGrpFromSessionCntrlList;
	}

	/**
	 * @return the entryDate
	 */
	public java.util.Date getEntryDate() {
		// Returns the stored Date instance directly.
		return entryDate;
	}

	/**
	 * @param entryDate
	 *            the entryDate to set
	 */
	public void setEntryDate(java.util.Date entryDate) {
		this.entryDate = entryDate;
	}

	/**
	 * @return the entryBy
	 */
	public String getEntryBy() {
		return entryBy;
	}

	/**
	 * @param entryBy
	 *            the entryBy to set
	 */
	public void setEntryBy(String entryBy) {
		this.entryBy = entryBy;
	}

	/**
	 * @return the updatedBy
	 */
	public String getUpdatedBy() {
		return updatedBy;
	}

	/**
	 * @param updatedBy
	 *            the updatedBy to set
	 */
	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	/**
	 * @return the updatedDate
	 */
	public java.util.Date getUpdatedDate() {
		// Returns the stored Date instance directly.
		return updatedDate;
	}

	/**
	 * @param updatedDate
	 *            the updatedDate to set
	 */
	public void setUpdatedDate(java.util.Date updatedDate) {
		this.updatedDate = updatedDate;
	}

	/**
	 * @return the userExtnVO
	 */
	public UserExtnVO getUserExtnVO() {
		// Returns null unless a UserExtnVO has been set.
		return userExtnVO;
	}

	/**
	 * @param userExtnVO
	 *            the userExtnVO to set
	 */
	public void setUserExtnVO(UserExtnVO userExtnVO) {
		this.userExtnVO = userExtnVO;
	}

	/**
	 * @return the adsCn
	 */
	public String getAdsCn() {
		return adsCn;
	}

	/**
	 * @param adsCn
	 *            the adsCn to set
	 */
	public void setAdsCn(String adsCn) {
		this.adsCn = adsCn;
	}

	public String getUser_parent_desc() {
		return user_parent_desc;
	}

	public void setUser_parent_desc(String user_parent_desc) {
		this.user_parent_desc = user_parent_desc;
	}

	/**
	 * Returns "N" until set, because of the field's initial value.
	 */
	public String getUserBizHrsFlag() {
		return userBizHrsFlag;
	}

	public void setUserBizHrsFlag(String userBizHrsFlag) {
		this.userBizHrsFlag = userBizHrsFlag;
	}

	public List<UserBranchLicenseVO> getUserBranchLicenseVOList() {
		// Returns the live list, which starts empty.
		return userBranchLicenseVOList;
	}

	public void setUserBranchLicenseVOList(
			List<UserBranchLicenseVO> userBranchLicenseVOList) {
		// Replaces the list reference. Null is accepted and will then be returned by the getter.
		this.userBranchLicenseVOList = userBranchLicenseVOList;
	}

	public String getFree_text1() {
		return free_text1;
	}

	public void setFree_text1(String free_text1) {
		this.free_text1 = free_text1;
	}

	public String getFree_text2() {
		return free_text2;
	}

	public void setFree_text2(String free_text2) {
		this.free_text2 = free_text2;
	}

	public String getFree_text3() {
		return free_text3;
	}

	public void setFree_text3(String free_text3) {
		this.free_text3 = free_text3;
	}

	public String getFree_text4() {
		return free_text4;
	}

	public void setFree_text4(String free_text4) {
		this.free_text4 = free_text4;
	}

	public String getFree_text5() {
		return free_text5;
	}

	public void setFree_text5(String free_text5) {
		this.free_text5 = free_text5;
	}

	public String getFree_text6() {
		return free_text6;
	}

	public void setFree_text6(String free_text6) {
		this.free_text6 = free_text6;
	}

	public String getFree_text7() {
		return free_text7;
	}

	public void setFree_text7(String free_text7) {
		this.free_text7 = free_text7;
	}

	public String getFree_text8() {
		return free_text8;
	}

	public void setFree_text8(String free_text8) {
		this.free_text8 = free_text8;
	}

	public String getFree_text9() {
		return free_text9;
	}

	public void setFree_text9(String free_text9) {
		this.free_text9 = free_text9;
	}

	/**
	 * Returns the stored Date instance, or null until one is set.
	 */
	public java.util.Date getUser_defined_DT1() {
		return user_defined_DT1;
	}

	public void setUser_defined_DT1(java.util.Date user_defined_DT1) {
		this.user_defined_DT1 = user_defined_DT1;
	}

	/**
	 * Returns the stored Date instance, or null until one is set.
	 */
	public java.util.Date getUser_defined_DT2() {
		return user_defined_DT2;
	}

	public void setUser_defined_DT2(java.util.Date user_defined_DT2) {
		this.user_defined_DT2 = user_defined_DT2;
	}

	public String getFree_text6_desc() {
		return free_text6_desc;
	}

	public void setFree_text6_desc(String free_text6_desc) {
		this.free_text6_desc = free_text6_desc;
	}

	public String getFree_text7_desc() {
		return free_text7_desc;
	}

	public void setFree_text7_desc(String free_text7_desc) {
		this.free_text7_desc = free_text7_desc;
	}

	public String getFree_text1_desc() {
		return free_text1_desc;
	}

	public void setFree_text1_desc(String free_text1_desc) {
		this.free_text1_desc = free_text1_desc;
	}

	public String getUser_password_expiry_flag() {
		// Returns "N" unless the setter has stored something else.
		return user_password_expiry_flag;
	}

	public void setUser_password_expiry_flag(String user_password_expiry_flag) {
		this.user_password_expiry_flag = user_password_expiry_flag;
	}

	public String getPass_expiry_user_exclude_flag() {
		// Returns "N" unless the setter has stored something else.
		return pass_expiry_user_exclude_flag;
	}

	public void setPass_expiry_user_exclude_flag(
			String pass_expiry_user_exclude_flag) {
		this.pass_expiry_user_exclude_flag = pass_expiry_user_exclude_flag;
	}
	
	
}
