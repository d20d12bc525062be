/*
 * Builds a new-business HealthPolicyVO in three steps. buildVO creates the policy VO from the init
 * VO through a HealthPolicyBO. getHealthPlans then adds one plan VO for each plan in the product's
 * setup, and getBenefits runs last. getHealthPlans reads the healthPolicyVO that buildVO sets, so
 * it must run after buildVO has created that VO.
 */
package com.renriza.nic.health.uw.factory;

import com.firstapex.fic.auxmaster.vo.HealthPlanVO;
import com.firstapex.fic.auxmaster.vo.HealthSetUpFilterVO;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.renriza.nic.health.uw.bo.HealthPlanBO;
import com.renriza.nic.health.uw.bo.HealthPolicyBO;
import com.renriza.nic.health.uw.exception.NoBenefitClassSetupException;
import com.renriza.nic.health.uw.exception.NoBenefitSetupException;
import com.renriza.nic.health.uw.exception.NoPlanSetupException;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyInitVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.service.vo.HealthProductSetupReader;
import com.renriza.nic.health.uw.util.HealthProductSetupReaderUtil;

import java.util.Collection;

public class NewBusinessObjectBuilder extends AbstractPolicyObjectBuilder {

	protected HealthPolicyBO healthPolicyBO;
	protected HealthPolicyInitVO policyInitVO;
	protected HealthProductSetupReader productReaderVO;
	private HealthProductSetupReader productSetupReader;

    public HealthPolicyVO buildVO(HealthPolicyInitVO policyInitVO) throws NoPlanSetupException, NoBenefitClassSetupException, NoBenefitSetupException  {
		
		this.policyInitVO = policyInitVO;
		// policyController is not set anywhere in this class. It must already be in place on the
		// builder before buildVO is called, because the policy BO is bound to it.
		healthPolicyBO = ((HealthUWFactory)FactoryProvider.getHealthUWFactory()).getHealthPolicyBO(policyController);
		healthPolicyVO = healthPolicyBO.createVO(policyInitVO);
		
		getHealthPlans();
		getBenefits();

		return healthPolicyVO;
	}

	public void getHealthPlans() throws NoPlanSetupException, NoBenefitClassSetupException, NoBenefitSetupException{
		
		HealthSetUpFilterVO healthSetUpFilterVO = null;
		Collection<HealthPlanVO> auxPlanList = null;
		if (FICStringUtils.isNotEmpty(healthPolicyVO.getProductCode())) {
			healthSetUpFilterVO = new HealthSetUpFilterVO();
			healthSetUpFilterVO.setProdCode(healthPolicyVO.getProductCode());
			// The reader is kept in a field, so after a build it still holds the product setup
			// that was used.
			productSetupReader = HealthProductSetupReaderUtil.getInstance().getProductSetup(healthSetUpFilterVO, policyController.getApxctxt());
			// An enhanced for loop over a null list throws NullPointerException. The reader must
			// therefore return an empty collection when the product has no plans.
			auxPlanList = productSetupReader.getAuxPlanList();

			// One plan BO serves every plan in the loop, while a new filter is taken from the
			// service factory for each plan.
			HealthPlanBO planBO = ((HealthUWFactory)FactoryProvider.getHealthUWFactory()).getHealthPlanBO(policyController);

			for(HealthPlanVO planVO : auxPlanList){
				HealthFilterVO filterVO = ((HealthUWServiceFactory)FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
				filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
				filterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
				filterVO.setProductCode(healthPolicyVO.getProductCode());
				filterVO.setPlanCode(planVO.getHealthPlanCode());
				filterVO.setPlanSequenceNo(planVO.getSequenceNo());

				// The service-layer HealthPlanVO is named in full because the loop variable is the
				// auxmaster HealthPlanVO, which has the same simple name.
				com.renriza.nic.health.uw.service.vo.HealthPlanVO healthPlanVO = planBO.createVO(filterVO);
				healthPolicyVO.addHealthPlanObjects(healthPlanVO);
			}
		}
	}
	
	public void getBenefits(){
		
	}
}
