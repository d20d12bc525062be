/*
 * Carries one licence row for a user at a branch: the product code and its description, a licence
 * level, and effective and expiry dates. It is a FrameWorkTO whose fields are labelled data
 * elements. The six text fields start as a single space rather than null, while both dates start
 * as null. getKey joins the identifying fields into one string.
 */
package com.renriza.nic.idm.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.util.Date;

@TypeElement(label = "IDM.UserBranchLicenseVO.label", parseSuperClass = true)
public class UserBranchLicenseVO extends FrameWorkTO{
	
	/**
	 * user_id
	 */
	@DataElement(dataType = DataType.TEXT, label="IdM_userid.label")
	private String userId = " ";

	/**
	 * user_branch
	 */
	
	@DataElement(dataType = DataType.TEXT, label="IdM_BranchCode.label")
	private String userBranch =" ";
	
	/**
	 * userBranchDesc
	 */
	
	@DataElement(dataType = DataType.TEXT, label="IdM_BranchDesc.label")
	private String userBranchDesc =" ";
	
	/**
	 * userProdCd
	 */

	@DataElement(dataType = DataType.TEXT, label="IDM.ProductCode.label")
	private String userProdCd =" ";
	
	/**
	 * userProdDesc
	 */
	@DataElement(dataType = DataType.TEXT, label="IDM.ProductDesc.label")
	private String userProdDesc=" ";
	
	/**
	 * licenseLevel
	 */
	@DataElement(dataType = DataType.TEXT, label="IDM.LicensingLevel.label")
	private String licenseLevel=" ";
	
	/**
	 * effectiveDate
	 */
	@DataElement(dataType = DataType.DATE, label="IDM.effectiveDate.label")
	private Date effectiveDate;
	
	/**
	 * expiryDate
	 */
	@DataElement(dataType = DataType.DATE, label="IDM.expiryDate.label")
	private Date expiryDate;
	
	/**
	 * Joins user id, branch, product code, level and the two dates with no separator, and leaves
	 * out both descriptions. Dates appear in Date.toString form, or as the text null when unset.
	 * So on a fresh object the key is four spaces followed by nullnull.
	 */
	public String getKey() {
		return getUserId() + getUserBranch() + getUserProdCd() + getLicenseLevel() + getEffectiveDate() + getExpiryDate();
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Passing null here replaces the one-space default, and getKey then shows the text null in
	 * this position.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserBranch() {
		return userBranch;
	}

	public void setUserBranch(String userBranch) {
		this.userBranch = userBranch;
	}

	public String getUserBranchDesc() {
		return userBranchDesc;
	}

	public void setUserBranchDesc(String userBranchDesc) {
		this.userBranchDesc = userBranchDesc;
	}

	public String getLicenseLevel() {
		return licenseLevel;
	}

	public void setLicenseLevel(String licenseLevel) {
		this.licenseLevel = licenseLevel;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getUserProdCd() {
		return userProdCd;
	}

	public void setUserProdCd(String userProdCd) {
		this.userProdCd = userProdCd;
	}

	public String getUserProdDesc() {
		return userProdDesc;
	}

	public void setUserProdDesc(String userProdDesc) {
		this.userProdDesc = userProdDesc;
	}
}
