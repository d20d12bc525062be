package com.renriza.nic.health.claims.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;
import com.renriza.nic.health.claims.service.IClaimObjectVisitor;

import java.io.Serializable;

/**
 * Key fields of a health claim: claim and movement numbers, policy, product and insured details.
 * Every field declared here is a String that starts as "", so getters return non-null unless a
 * caller sets null. Implements Serializable; all of its own fields are Strings.
 */
public class HealthClaimKey extends FrameWorkTO implements Serializable{

	@DataElement(dataType=DataType.TEXT,length=16,label="FICCHLTH.claimNo.label")
	private String claimNo="";
	
	@DataElement(dataType=DataType.TEXT,length=16,label="FICCHLTH.claimMovementNo.label")
	private String claimMovementNo="";
	
	@DataElement(dataType=DataType.TEXT,length=16,label="FICCHLTH.claimMovementType.label")
	private String claimMovementType="";
	
	@DataElement(dataType=DataType.TEXT,length=16,label="FICCHLTH.claimSubMovementType.label")
	private String claimSubMovementType="";
	
	/**
	 * Allows up to 20 characters, the longest length set in this class. HealthClaimInitVO.getKey
	 * puts this field first, followed by insuredCode.
	 */
	@DataElement(dataType=DataType.TEXT,length=20,label="FICCHLTH.preAuthorizationID.label")
	private String preAuthorizationID="";
	
	@DataElement(dataType=DataType.TEXT,length=16,label="FICCHLTH.policyNo.label")
	private String policyNo="";
	
	/**
	 * Limited to three characters, far shorter than the 16 allowed for the claim and policy
	 * numbers.
	 */
	@DataElement(dataType=DataType.TEXT,length=3,label="FICCHLTH.endorsementNo.label")
	private String endorsementNo="";
	
	/**
	 * productCd and transactionType set no length, unlike the other fields in this class.
	 */
	@DataElement(dataType=DataType.TEXT,label="FICCHLTH.productCd.label")
	private String productCd="";

	@DataElement(dataType=DataType.TEXT,label="FICCHLTH.transactionType.label")
	private String transactionType="";
	
	/**
	 * Second part of HealthClaimInitVO.getKey, limited to 16 characters.
	 */
	@DataElement(dataType = DataType.TEXT, length = 16, label = "FICCHLTH.insuredCode.label")
	private String insuredCode="";
	
	@DataElement(dataType = DataType.TEXT, length = 16, label = "FICCHLTH.insuredName.label")
	private String insuredName="";
	
	@DataElement(dataType = DataType.TEXT, length = 13, label = "FICCHLTH.insuranceCertificateNo.label")
	private String insuranceCertificateNo="";

	/**
     * Getter method for preAuthorizationID
     *
     * @return String Returns the preAuthorizationID.
     */
	public String getPreAuthorizationID() {
		return preAuthorizationID;
	}

	/**
     * Setter method for preAuthorizationID.
     *
     * @param preAuthorizationID
     *            The preAuthorizationID to set.
     */
	public void setPreAuthorizationID(String preAuthorizationID) {
		this.preAuthorizationID = preAuthorizationID;
	}

	/**
     * Getter method for policyNo
     *
     * @return String Returns the policyNo.
     */
	public String getPolicyNo() {
		return policyNo;
	}

	/**
     * Setter method for policyNo.
     *
     * @param policyNo
     *            The policyNo to set.
     */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	/**
     * Getter method for endorsementNo
     *
     * @return String Returns the endorsementNo.
     */
	public String getEndorsementNo() {
		return endorsementNo;
	}

	/**
     * Setter method for endorsementNo.
     *
     * @param endorsementNo
     *            The endorsementNo to set.
     */
	public void setEndorsementNo(String endorsementNo) {
		this.endorsementNo = endorsementNo;
	}

	/**
     * Getter method for productCd
     *
     * @return String Returns the productCd.
     */
	public String getProductCd() {
		return productCd;
	}

	/**
     * Setter method for productCd.
     *
     * @param productCd
     *            The productCd to set.
     */
	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}
	
	 /**
	  * Passes this same instance to the visitor, which may read or change it. Returns the instance
	  * so the call can be chained. A null visitor throws NullPointerException.
	  */
	 public HealthClaimKey accept(IClaimObjectVisitor vo) {
	        vo.visit(this);
	        return this;
	    }

	  /**
	   * Getter method for claimNo
	   * @return String Returns the claimNo.
	   */
	public String getClaimNo() {
		return claimNo;
	}

	/**
	 * Setter method for claimNo.
	 * @param claimNo The claimNo to set.
	 */
	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	/**
	 * Getter method for claimMovementNo
	 * @return String Returns the claimMovementNo.
	 */
	public String getClaimMovementNo() {
		return claimMovementNo;
	}

	/**
	 * Setter method for claimMovementNo.
	 * @param claimMovementNo The claimMovementNo to set.
	 */
	public void setClaimMovementNo(String claimMovementNo) {
		this.claimMovementNo = claimMovementNo;
	}

	/**
	 * Getter method for claimMovementType
	 * @return String Returns the claimMovementType.
	 */
	public String getClaimMovementType() {
		return claimMovementType;
	}

	/**
	 * Setter method for claimMovementType.
	 * @param claimMovementType The claimMovementType to set.
	 */
	public void setClaimMovementType(String claimMovementType) {
		this.claimMovementType = claimMovementType;
	}

	/**
	 * Getter method for claimSubMovementType
	 * @return String Returns the claimSubMovementType.
	 */
	public String getClaimSubMovementType() {
		return claimSubMovementType;
	}

	/**
	 * Setter method for claimSubMovementType.
	 * @param claimSubMovementType The claimSubMovementType to set.
	 */
	public void setClaimSubMovementType(String claimSubMovementType) {
		this.claimSubMovementType = claimSubMovementType;
	}

	/**
	 * Getter method for transactionType
	 * @return String Returns the transactionType.
	 */
	public String getTransactionType() {
		return transactionType;
	}

	/**
	 * Setter method for transactionType.
	 * @param transactionType The transactionType to set.
	 */
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * Getter method for insuredCode
	 * @return String Returns the insuredCode.
	 */
	public String getInsuredCode() {
		return insuredCode;
	}

	/**
	 * Setter method for insuredCode.
	 * @param insuredCode The insuredCode to set.
	 */
	public void setInsuredCode(String insuredCode) {
		this.insuredCode = insuredCode;
	}

	/**
	 * Getter method for insuranceCertificateNo
	 * @return String Returns the insuranceCertificateNo.
	 */
	public String getInsuranceCertificateNo() {
		return insuranceCertificateNo;
	}

	/**
	 * Setter method for insuranceCertificateNo.
	 * @param insuranceCertificateNo The insuranceCertificateNo to set.
	 */
	public void setInsuranceCertificateNo(String insuranceCertificateNo) {
		this.insuranceCertificateNo = insuranceCertificateNo;
	}

	/**
	 * Getter method for insuredName
	 * @return String Returns the insuredName.
	 */
	public String getInsuredName() {
		return insuredName;
	}

	/**
	 * Setter method for insuredName.
	 * @param insuredName The insuredName to set.
	 */
	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}
}
