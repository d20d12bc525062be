/*
 * Builds one policy benefit value object from a filter and fills it from product setup. createVO
 * copies the policy, plan, class and benefit keys from the filter into a VO supplied by the
 * service factory. It then runs doDefault, which calls getBenefitDetails. That step looks up the
 * benefit in product setup by class code and benefit code, takes its name, and sets the status
 * code. The benefitVO field holds the result and is replaced on every createVO call, so one
 * instance can be reused for several benefits in turn.
 */
package com.renriza.nic.health.uw.bo;

import com.firstapex.fic.auxmaster.vo.HealthSetUpFilterVO;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.exception.NoBenefitSetupException;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.util.HealthProductSetupReaderUtil;

/**
 * HealthBenefitBO implements all the business logic for Benefit
 * 
 */
public class HealthBenefitBO extends HealthPolicyElementBO {

	private FICLogger log = FICLogger.getLogger(HealthBenefitBO.class,
			"HEALTH_UW");

	/**
	 * Holds the VO most recently built by createVO and is read by getBenefitDetails; each createVO
	 * call points it at the object the service factory returns.
	 */
	HealthBenefitVO benefitVO;

	/**
	 * Default Constructor
	 */
	public HealthBenefitBO() {

	}

	/**
	 * Constructor with Parameters
	 * 
	 * @param HealthPolicyMC
	 *            policyController
	 */
	public HealthBenefitBO(HealthPolicyMC policyController) {
		this.policyController = policyController;
	}

	/**
	 * Constructor with Parameters
	 * 
	 * @param HealthPolicyMC
	 *            policyController
	 * @param HealthBenefitVO
	 *            healthBenefitVO
	 * 
	 */
	public HealthBenefitBO(HealthPolicyMC policyController,
			HealthBenefitVO healthBenefitVO) {
		this.policyController = policyController;
		this.benefitVO = (HealthBenefitVO) healthBenefitVO;

	}

	/**
	 * 
	 * method to set values of healthFilterVO into healthBenefitVO
	 * 
	 * @param filterVO
	 *            this contains Benefit Filter
	 * @throws NoBenefitSetupException
	 * 
	 */
	public HealthBenefitVO createVO(HealthFilterVO filterVO)
			throws NoBenefitSetupException {

		log.debug("--> createVO :: " + policyController.getApxctxt().getWebOprId());

		// The VO comes from the service factory rather than from a constructor, so whatever was
		// passed to the two-argument constructor is discarded here.
		benefitVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthBenefitVO();

		benefitVO.setPolicyNo(filterVO.getPolicyNo());
		benefitVO.setEndorsementNo(filterVO.getEndorsementNo());
		benefitVO.setProductCode(filterVO.getProductCode());
		benefitVO.setPlanCode(filterVO.getPlanCode());
		benefitVO.setPlanGroupCode(filterVO.getPlanGroupCode());
		benefitVO.setPlanSequenceNo(filterVO.getPlanSequenceNo());
		benefitVO.setBenefitClassCode(filterVO.getBenefitClassCode());
		benefitVO.setBenefitClassSequenceNo(filterVO
				.getBenefitClassSequenceNo());
		benefitVO.setBenefitCode(filterVO.getBenefitCode());
		benefitVO.setBenefitSequenceNo(filterVO.getBenefitSequenceNo());
		benefitVO.setSubGroupCode(filterVO.getSubGroupCode());

		// call doDefault method
		doDefault();
		return benefitVO;
	}

	/**
	 * invokes getBenefitDetails method
	 * 
	 * @throws NoBenefitSetupException
	 * 
	 */
	private void doDefault() throws NoBenefitSetupException {
		getBenefitDetails();
	}

	/**
	 * This method retrieves Benefit Details from Product Setup needed for
	 * maintaining Benefit
	 * 
	 * @throws NoBenefitSetupException
	 * 
	 */
	private void getBenefitDetails() throws NoBenefitSetupException {

		// Only the class of benefit code and benefit code go into the setup filter; policy, plan
		// and sequence numbers play no part in the lookup.
		HealthSetUpFilterVO healthSetUpFilterVO = new HealthSetUpFilterVO();
		healthSetUpFilterVO.setClassOfBenefitCode(benefitVO
				.getBenefitClassCode());
		healthSetUpFilterVO.setBenefitCode(benefitVO.getBenefitCode());

		// A NoBenefitSetupException from the setup reader propagates out of createVO, leaving
		// benefitVO with its keys set but no name or status.
		com.firstapex.fic.auxmaster.vo.HealthBenefitVO auxHealthBenefitVO = HealthProductSetupReaderUtil
				.getInstance().getBenefitSetup(healthSetUpFilterVO,
						policyController.getApxctxt());

		benefitVO.setBenefitName(auxHealthBenefitVO.getBenefitCodeDesc());

		// Every benefit built here starts with status code PN, whatever the setup record holds.
		benefitVO.setBenefitStatusCode("PN");
	}
}
