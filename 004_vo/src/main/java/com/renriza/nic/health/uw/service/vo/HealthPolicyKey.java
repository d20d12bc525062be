/*
 * Identifies a health policy record by policy, endorsement and quotation numbers, along with
 * product, transaction type, policy type, and endorsement type and reason codes. It is the
 * superclass of HealthPolicyHistoryVO and HealthPolicyInitVO. Every field starts as an empty
 * string and carries @DataElement catalogue metadata. accept hands the object to a visitor and
 * returns the same instance, so the call can be chained.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;
import com.renriza.nic.health.uw.service.IPolicyObjectVisitor;

@TypeElement(label="FICHLTH.healthPolicyKey.label",parseSuperClass=true)
public class HealthPolicyKey extends FrameWorkTO{
	private static final long serialVersionUID = -789933702630205931L;

	/**
	 * Length 16 is shared with quotationNo below.
	 */
	@DataElement(
			dataType=DataType.TEXT,
			length=16,						
			label = "FICHLTH.policyNo.label"			
			)
	private String policyNo = "";

	@DataElement(
			dataType=DataType.TEXT,
			length=3,						
			label = "FICHLTH.endorsementNo.label"			
			)
	private String endorsementNo = "";

	@DataElement(
			dataType=DataType.TEXT,
			length=16,						
			label = "FICHLTH.quotationNo.label"			
			)
	private String quotationNo = "";
	
	@DataElement(
			dataType=DataType.TEXT,			
			label = "FICHLTH.productCode.label"			
			)
	private String productCode = "";

	@DataElement(
			dataType=DataType.TEXT,			
			label = "FICHLTH.transactionType.label"			
			)
	private String transactionType = "";
	
	@DataElement(
			dataType=DataType.TEXT,			
			label = "FICHLTH.policyType.label"			
			)
	private String policyType = "";
	
	@DataElement(
			dataType=DataType.TEXT,
			length=15,			
			label = "FICHLTH.endtTypeCode.label"	
			)
	private String endtTypeCode = "";

	@DataElement(
			dataType=DataType.TEXT,
			length=15,			
			label = "FICHLTH.endtReasonCode.label"		
			)
	private String endtReasonCode = "";

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEndorsementNo() {
		return endorsementNo;
	}

	public void setEndorsementNo(String endorsementNo) {
		this.endorsementNo = endorsementNo;
	}

	public String getQuotationNo() {
		return quotationNo;
	}

	public void setQuotationNo(String quotationNo) {
		this.quotationNo = quotationNo;
	}
	
	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	/**
	 * Calls visit with this object typed as HealthPolicyKey, so the compiler picks the visitor's
	 * HealthPolicyKey overload even for subclass instances, because no subclass here overrides
	 * accept. A null visitor throws NullPointerException before anything is returned.
	 */
	public HealthPolicyKey accept(IPolicyObjectVisitor visitor){
		visitor.visit(this);
		return this;
	}

	/**
	 * HealthPolicyInitVO overrides this getter and its siblings to use its own field, so on such
	 * an object this field is not the one read.
	 */
	public String getEndtTypeCode() {
		return endtTypeCode;
	}

	public void setEndtTypeCode(String endtTypeCode) {
		this.endtTypeCode = endtTypeCode;
	}

	public String getEndtReasonCode() {
		return endtReasonCode;
	}

	public void setEndtReasonCode(String endtReasonCode) {
		this.endtReasonCode = endtReasonCode;
	}

}
