/* Stand-in for the vendor auxiliary-master service returned by com.firstapex.fic.auxiliary.proxy.FICAuxilliaryProxy.getAuxiliaryService()
   (its name is not used by the project): the health product set-up (plans of a product, classes of benefit of a plan, benefits of a
   plan's class of benefit, ward prorations) read from the tables of sql/auxhealth-schema.sql through mapper namespace AuxHealth.
   A missing single set-up row, or a product without any plan, answers AuxException. */
package com.firstapex.fic.auxiliary.ejb;

import java.util.Collection;
import java.util.List;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.AuxException;
import com.firstapex.fic.auxmaster.vo.ClassOfBenefitVO;
import com.firstapex.fic.auxmaster.vo.HealthBenefitVO;
import com.firstapex.fic.auxmaster.vo.HealthPlanVO;
import com.firstapex.fic.auxmaster.vo.HealthProrationVO;
import com.firstapex.fic.auxmaster.vo.HealthSetUpFilterVO;
import com.firstapex.fic.utils.dao.orm.ApexBaseDAOImpl;

public class FICAuxiliaryService extends ApexBaseDAOImpl {

	/** The plans of filter.prodCode, by sequence; AuxException when the product has none. */
	public Collection<HealthPlanVO> getHealthProductPlan(HealthSetUpFilterVO filter, APXCTXT ctx) {
		List<HealthPlanVO> plans = findAll("AuxHealth.selectPlans", filter);
		if (plans.isEmpty()) {
			throw new AuxException("No health plan set up for product " + filter.getProdCode());
		}
		return plans;
	}

	/** The plan filter.healthPlanCode (of filter.prodCode when given). */
	public HealthPlanVO getHealthPlanSetup(HealthSetUpFilterVO filter, APXCTXT ctx) {
		return (HealthPlanVO) one(findAll("AuxHealth.selectPlans", filter), "health plan " + filter.getHealthPlanCode());
	}

	/** The plan named by plan.healthPlanCode. */
	public HealthPlanVO getHealthPlanDetail(HealthPlanVO plan, APXCTXT ctx) {
		HealthSetUpFilterVO filter = new HealthSetUpFilterVO();
		filter.setHealthPlanCode(plan.getHealthPlanCode());
		return getHealthPlanSetup(filter, ctx);
	}

	/** The classes of benefit of plan filter.healthPlanCode, by sequence. */
	public Collection<ClassOfBenefitVO> getCOBForPlan(HealthSetUpFilterVO filter, APXCTXT ctx) {
		return findAll("AuxHealth.selectPlanCOBs", filter);
	}

	/** Class of benefit filter.classOfBenefitCode of plan filter.healthPlanCode. */
	public ClassOfBenefitVO getClassOfBenefitSetup(HealthSetUpFilterVO filter, APXCTXT ctx) {
		return (ClassOfBenefitVO) one(findAll("AuxHealth.selectPlanCOBs", filter), "class of benefit " + filter.getClassOfBenefitCode());
	}

	/** The benefits of filter.classOfBenefitCode = plan code + class-of-benefit code, by sequence. */
	public Collection<HealthBenefitVO> getHealthBenefit(HealthSetUpFilterVO filter, APXCTXT ctx) {
		return findAll("AuxHealth.selectCOBBenefits", filter);
	}

	/** Benefit filter.benefitCode of class of benefit filter.classOfBenefitCode (any plan). */
	public HealthBenefitVO getHealthBenefitSetup(HealthSetUpFilterVO filter, APXCTXT ctx) {
		return (HealthBenefitVO) one(findAll("AuxHealth.selectBenefit", filter), "benefit " + filter.getBenefitCode());
	}

	/** The ward prorations of plan filter.healthPlanCode, by sequence. */
	public Collection<HealthProrationVO> getProrationForPlan(HealthSetUpFilterVO filter, APXCTXT ctx) {
		return findAll("AuxHealth.selectProrations", filter);
	}

	private static Object one(List rows, String what) {
		if (rows.isEmpty()) {
			throw new AuxException("No set-up for " + what);
		}
		return rows.get(0);
	}
}
