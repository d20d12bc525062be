/*
 * Holds a claim type, admission date, accumulated paid amount and status code on top of the fields
 * it inherits from HealthClaimKey, with plain accessors and no other logic.
 */
package com.renriza.nic.health.claims.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.utils.FICDateUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class HealthClaimEnquiryVO extends HealthClaimKey implements Serializable {
	/**
	 * A fixed serialVersionUID lets serialized instances be read back across builds, as long as
	 * the field layout stays compatible.
	 */
	private static final long serialVersionUID = 6767279642681002098L;
	@DataElement(dataType=DataType.TEXT,length=1,label="FICCHLTH.claimType.label")
	private String claimType = "";
	
	/**
	 * The admission date starts at FICDateUtils.getEmptyDate() and the paid amount at
	 * BigDecimal.ZERO, not at the current date or at null.
	 */
	@DataElement(dataType=DataType.DATE,label="FICCHLTH.admissionDate.label")
	private Date admissionDate = FICDateUtils.getEmptyDate();
	
	@DataElement(dataType=DataType.DECIMAL,length=20,label="FICCHLTH.accumulationAmountPaid.label")
	private BigDecimal accumulationAmountPaid = BigDecimal.ZERO ;
	
	@DataElement(dataType=DataType.TEXT,label="FICHLTH.statusCode.label")
	private String statusCode = "";

	public String getClaimType() {
		return claimType;
	}

	
	public void setClaimType(String claimType) {
		this.claimType = claimType;
	}

	
	public Date getAdmissionDate() {
		return admissionDate;
	}

	
	public void setAdmissionDate(Date admissionDate) {
		this.admissionDate = admissionDate;
	}

	
	public BigDecimal getAccumulationAmountPaid() {
		return accumulationAmountPaid;
	}

	
	public void setAccumulationAmountPaid(BigDecimal accumulationAmountPaid) {
		this.accumulationAmountPaid = accumulationAmountPaid;
	}

	
	public String getStatusCode() {
		return statusCode;
	}

	
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	
	
}
