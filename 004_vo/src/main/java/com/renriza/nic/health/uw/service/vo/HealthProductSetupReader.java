/*
 * Holds product, class, section, plan, benefit and benefit class codes, alongside collections of
 * plan, benefit class, benefit and proration records. Unlike the policy objects, it carries no
 * catalogue annotations. Every field starts as null, so callers must check both the codes and the
 * collections before using them. The accessors store and return the collection references
 * themselves, without copying.
 */
package com.renriza.nic.health.uw.service.vo;

import com.firstapex.fic.auxmaster.vo.ClassOfBenefitVO;
import com.firstapex.fic.utils.framework.to.FrameWorkTO;

import java.util.Collection;

public class HealthProductSetupReader extends FrameWorkTO {
	private static final long serialVersionUID = -5161711890463264124L;
	private String productCode;	
	private String classCode;
	private String sectionCode;
	private String planCode;	
	private String benefitCode;
	private String benefitClassCode;	
	/**
	 * Fully qualified auxmaster types are used for the plan and benefit lists; the benefit class
	 * list uses the imported ClassOfBenefitVO.
	 */
	private Collection<com.firstapex.fic.auxmaster.vo.HealthPlanVO> auxPlanList;
	private Collection<ClassOfBenefitVO> auxBenefitClassList;
	private Collection<com.firstapex.fic.auxmaster.vo.HealthBenefitVO> auxBenefitList;
	/**
	 * A raw Collection with no element type, so elements come back as Object and need a cast, and
	 * the compiler cannot check what is stored through setAuxProrationList.
	 */
	private Collection auxProrationList;
	
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getClassCode() {
		return classCode;
	}
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	public String getSectionCode() {
		return sectionCode;
	}
	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}
	public String getBenefitCode() {
		return benefitCode;
	}
	public void setBenefitCode(String benefitCode) {
		this.benefitCode = benefitCode;
	}
	public String getBenefitClassCode() {
		return benefitClassCode;
	}
	public void setBenefitClassCode(String benefitClassCode) {
		this.benefitClassCode = benefitClassCode;
	}
	public String getPlanCode() {
		return planCode;
	}
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
	/**
	 * Returns the stored collection as is, or null if no list was set, so changes to it affect
	 * this object's list.
	 */
	public Collection<com.firstapex.fic.auxmaster.vo.HealthPlanVO> getAuxPlanList() {
		return auxPlanList;
	}
	public void setAuxPlanList(Collection<com.firstapex.fic.auxmaster.vo.HealthPlanVO> auxPlanList) {
		this.auxPlanList = auxPlanList;
	}
	public Collection<ClassOfBenefitVO> getAuxBenefitClassList() {
		return auxBenefitClassList;
	}
	public void setAuxBenefitClassList(
			Collection<ClassOfBenefitVO> auxBenefitClassList) {
		this.auxBenefitClassList = auxBenefitClassList;
	}
	public Collection<com.firstapex.fic.auxmaster.vo.HealthBenefitVO> getAuxBenefitList() {
		return auxBenefitList;
	}
	public void setAuxBenefitList(Collection<com.firstapex.fic.auxmaster.vo.HealthBenefitVO> auxBenefitList) {
		this.auxBenefitList = auxBenefitList;
	}
	public Collection getAuxProrationList() {
		return auxProrationList;
	}
	/**
	 * Accepts any Collection unchecked; element types only surface when a caller casts what it
	 * reads back.
	 */
	public void setAuxProrationList(Collection auxProrationList) {
		this.auxProrationList = auxProrationList;
	}
	
	
}
