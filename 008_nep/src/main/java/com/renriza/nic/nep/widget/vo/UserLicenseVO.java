/*
 * Holds one approver's licensing decision on a transaction: the transaction reference, approver
 * id, status code, version number, license type and remarks. The fields and accessors use
 * upper-case names with underscores. Each getter carries a Jackson JsonProperty annotation naming
 * that same upper-case key, so JSON written from this bean uses those exact names.
 */
package com.renriza.nic.nep.widget.vo;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * VO Class for a licensing decision of an approver on a transaction
 * 
 */
public class UserLicenseVO implements Serializable {

	private static final long serialVersionUID = -4541838934870157712L;

	String TRAN_REF_NO;
	String APPROVER_ID;
	String APPROVER_STATUS_CD;
	int VERSION_NO;
	String LICENSE_TYPE;
	String REMARKS;

	@JsonProperty("TRAN_REF_NO")
	public String getTRAN_REF_NO() {
		return TRAN_REF_NO;
	}

	public void setTRAN_REF_NO(String TRAN_REF_NO) {
		this.TRAN_REF_NO = TRAN_REF_NO;
	}

	@JsonProperty("APPROVER_ID")
	public String getAPPROVER_ID() {
		return APPROVER_ID;
	}

	public void setAPPROVER_ID(String APPROVER_ID) {
		this.APPROVER_ID = APPROVER_ID;
	}

	@JsonProperty("APPROVER_STATUS_CD")
	public String getAPPROVER_STATUS_CD() {
		return APPROVER_STATUS_CD;
	}

	public void setAPPROVER_STATUS_CD(String APPROVER_STATUS_CD) {
		this.APPROVER_STATUS_CD = APPROVER_STATUS_CD;
	}

	/**
	 * VERSION_NO is an int, so it reads 0 rather than null until set.
	 */
	@JsonProperty("VERSION_NO")
	public int getVERSION_NO() {
		return VERSION_NO;
	}

	public void setVERSION_NO(int VERSION_NO) {
		this.VERSION_NO = VERSION_NO;
	}

	@JsonProperty("LICENSE_TYPE")
	public String getLICENSE_TYPE() {
		return LICENSE_TYPE;
	}

	public void setLICENSE_TYPE(String LICENSE_TYPE) {
		this.LICENSE_TYPE = LICENSE_TYPE;
	}

	@JsonProperty("REMARKS")
	public String getREMARKS() {
		return REMARKS;
	}

	public void setREMARKS(String REMARKS) {
		this.REMARKS = REMARKS;
	}

}
