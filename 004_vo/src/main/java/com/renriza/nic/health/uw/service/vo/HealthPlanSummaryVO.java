/*
 * Plan record that also carries its members. getHealthMemberObjects copies the plan's policy
 * number, endorsement number, product, group, code, sequence, display code and transaction type
 * onto every member, then returns the same collection. Callers who need members stamped with this
 * plan's context must use that method rather than the plain list getter. accept passes the plan to
 * the visitor and returns it.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.common.catalogue.DataElement;
import com.firstapex.fic.common.catalogue.DataType;
import com.firstapex.fic.common.catalogue.TypeElement;
import com.renriza.nic.health.uw.service.IPolicyObjectVisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Health Plan Object
 */

@XmlAccessorType(XmlAccessType.FIELD)
@TypeElement(label = "FICHLTH.healthPlanSummary.label", parseSuperClass = true)
public class HealthPlanSummaryVO extends HealthPlanVO{

	private static final long serialVersionUID = 3479349977654472610L;

	/**
	 * Starts as an empty ArrayList, so iteration works before any setter call. The setter may
	 * replace it with null, which makes getHealthMemberObjects fail.
	 */
	@DataElement(dataType = DataType.LIST, length = 100, voName = "HealthMemberVO", label = "FICHLTH.healthMembers.label")
	private Collection<HealthMemberVO> healthMemberList = new ArrayList<>();

	
	/**
	 * Returns the live collection without stamping plan data onto the members.
	 */
	public Collection<HealthMemberVO> getHealthMemberList() {
		return healthMemberList;
	}

	public void setHealthMemberList(Collection<HealthMemberVO> healthMemberList) {
		this.healthMemberList = healthMemberList;
	}


	/**
	 * Changes each member in place and returns the same collection, not a copy, so later changes
	 * to this plan's fields reach the members only on the next call. Each element must be
	 * non-null.
	 */
	public Collection<HealthMemberVO> getHealthMemberObjects () {
		HealthMemberVO healthMemberVO=null;
		Iterator it = healthMemberList.iterator();
		while(it.hasNext()){
			healthMemberVO = (HealthMemberVO)it.next(); 
			healthMemberVO.setPolicyNo(this.getPolicyNo());  //set policy no on health member vo
			healthMemberVO.setEndorsementNo(this.getEndorsementNo());
			healthMemberVO.setProductCode(this.getProductCode());
			healthMemberVO.setPlanGroupCode(this.getPlanGroupCode());
			healthMemberVO.setPlanCode(this.getPlanCode());
			healthMemberVO.setPlanSequenceNo(this.getPlanSequenceNo());
			healthMemberVO.setDisplayOnlyPlanCode(this.getDisplayOnlyPlanCode());
			healthMemberVO.setTransactionType(this.getTransactionType());
		}	
		return healthMemberList;
	}

	@Override
	public HealthPolicyKey accept(IPolicyObjectVisitor visitor) {
		visitor.visit(this);
		return this;
	}
}
