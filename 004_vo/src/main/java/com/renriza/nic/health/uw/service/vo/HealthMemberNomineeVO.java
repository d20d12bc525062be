/*
 * Member record for one nominee. It adds a nominee sequence number, name, share, relation code
 * with its description, and an external id. getKey appends the nominee sequence number to the
 * member's plan, census and census-sequence values, so each nominee of the same member gets its
 * own key.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;

@TypeElement(label = "FICHLTH.HealthMemberNomineeVO.label", parseSuperClass = false)
public class HealthMemberNomineeVO extends HealthMemberVO {
	
	/**
	 * Not annotated as a data element, yet it is the last part of getKey, so it must be set before
	 * the object is keyed.
	 */
	private int nomineeSeqNo;
	
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.nomineeName.label")
    private String nomineeName = "";
	
	@DataElement(dataType = DataType.INTEGER, label = "FICHLTH.nomineeShare.label")
    private int nomineeShare;
	
	/**
	 * The reference attribute names nomineeRelationDesc below, which is the field that pairs with
	 * this code.
	 */
	@DataElement(dataType = DataType.MISCCODE, label = "FICHLTH.nomineeRelation.label", type="1036", reference = "nomineeRelationDesc")
    private String nomineeRelationCode;
	
	@DataElement(dataType = DataType.DESCRIPTION, label = "FICHLTH.nomineeRelationDesc.label")
    private String nomineeRelationDesc;
	
	@DataElement(dataType = DataType.TEXT, label = "FICHLTH.NomineeExternalID.label")
    private String nomineeExtId;

	
	public int getNomineeSeqNo() {
		return nomineeSeqNo;
	}

	public void setNomineeSeqNo(int nomineeSeqNo) {
		this.nomineeSeqNo = nomineeSeqNo;
	}

	public String getNomineeName() {
		return nomineeName;
	}

	public void setNomineeName(String nomineeName) {
		this.nomineeName = nomineeName;
	}

	public int getNomineeShare() {
		return nomineeShare;
	}

	public void setNomineeShare(int nomineeShare) {
		this.nomineeShare = nomineeShare;
	}

	public String getNomineeRelationCode() {
		return nomineeRelationCode;
	}

	public void setNomineeRelationCode(String nomineeRelationCode) {
		this.nomineeRelationCode = nomineeRelationCode;
	}

	public String getNomineeExtId() {
		return nomineeExtId;
	}

	public void setNomineeExtId(String nomineeExtId) {
		this.nomineeExtId = nomineeExtId;
	}

	@Override
	public String getKey() {
		// Joins the four values as strings with no separator. For example, plan "PLN", census
		// "12", census sequence 3 and nominee 4 give "PLN1234", and census "1" with census
		// sequence 23 gives the same string.
		return getPlanCode()+getCensusNo()+getCensusSeqNo()+getNomineeSeqNo();
	}

    public String getNomineeRelationDesc() {
		return nomineeRelationDesc;
	}

	

	public void setNomineeRelationDesc(String nomineeRelationDesc) {
		this.nomineeRelationDesc = nomineeRelationDesc;
	}
	



}
