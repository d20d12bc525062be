/*
 * Holds a disease classification code, its description and a sequence number on top of the fields
 * it inherits from HealthClaimKey, and builds a key by appending the code to the inherited
 * pre-authorization ID.
 */
package com.renriza.nic.health.claims.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;

public class DiseaseClassificationVO extends HealthClaimKey {
	
	/**
	 * The reference attribute links this code's metadata to diseaseClassificationDesc, the
	 * description field declared just below.
	 */
	@DataElement(dataType=DataType.TEXT,length=10,label="FICCHLTH.diseaseClassificationCode.label" , reference="diseaseClassificationDesc")
	private String diseaseClassificationCode = "";
	
	@DataElement(dataType=DataType.DESCRIPTION,length=100,label="FICCHLTH.diseaseClassificationDesc.label")
	private String diseaseClassificationDesc = "";
	
	@DataElement(dataType=DataType.DECIMAL,length=3,label="FICCHLTH.diseaseClassificationSeqNo.label") 
	private int diseaseClassificationSeqNo = 0;

	public String getDiseaseClassificationCode() {
		return diseaseClassificationCode;
	}

	public void setDiseaseClassificationCode(String diseaseClassificationCode) {
		this.diseaseClassificationCode = diseaseClassificationCode;
	}

	public String getDiseaseClassificationDesc() {
		return diseaseClassificationDesc;
	}

	public void setDiseaseClassificationDesc(String diseaseClassificationDesc) {
		this.diseaseClassificationDesc = diseaseClassificationDesc;
	}

	public int getDiseaseClassificationSeqNo() {
		return diseaseClassificationSeqNo;
	}

	public void setDiseaseClassificationSeqNo(int diseaseClassificationSeqNo) {
		this.diseaseClassificationSeqNo = diseaseClassificationSeqNo;
	}
	
	/**
	 * getPreAuthorizationID comes from HealthClaimKey, and no separator goes between the parts, so
	 * ID "PA10" with code "C3" gives "PA10C3".
	 */
	public String getKey() {
		return  this.getPreAuthorizationID()+this.getDiseaseClassificationCode();
	}
}
