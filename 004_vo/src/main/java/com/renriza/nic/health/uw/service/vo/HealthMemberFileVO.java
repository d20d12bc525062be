/*
 * Holds an uploaded member file and its name, success and error counts, uploading operator and
 * upload date, alongside the policy keys inherited from HealthPolicyKey.
 */
package com.renriza.nic.health.uw.service.vo;

import java.io.File;
import java.util.Date;

/**
 * Defines Health Member File VO Object: an uploaded member file and its audit (counts, operator).
 */
public class HealthMemberFileVO extends HealthPolicyKey {

	private static final long serialVersionUID = 2873017786421547036L;

	private File memberFile;
	/**
	 * Text fields start empty and the counts at zero, so an unset VO reads as no name, no operator
	 * and no results rather than null.
	 */
	private String memberFileName = "";
	private int successCount;
	private int errorCount;
	private String uploadOperatorID = "";
	/**
	 * Set to the moment the object is created; a VO built ahead of the upload keeps that earlier
	 * time unless setUploadDate overwrites it.
	 */
	private Date uploadDate = new Date();

	public File getMemberFile() {
		return memberFile;
	}

	public void setMemberFile(File memberFile) {
		this.memberFile = memberFile;
	}

	public String getMemberFileName() {
		return memberFileName;
	}

	public void setMemberFileName(String memberFileName) {
		this.memberFileName = memberFileName;
	}

	public int getSuccessCount() {
		return successCount;
	}

	public void setSuccessCount(int successCount) {
		this.successCount = successCount;
	}

	public int getErrorCount() {
		return errorCount;
	}

	public void setErrorCount(int errorCount) {
		this.errorCount = errorCount;
	}

	public String getUploadOperatorID() {
		return uploadOperatorID;
	}

	public void setUploadOperatorID(String uploadOperatorID) {
		this.uploadOperatorID = uploadOperatorID;
	}

	public Date getUploadDate() {
		return uploadDate;
	}

	public void setUploadDate(Date uploadDate) {
		this.uploadDate = uploadDate;
	}
}
