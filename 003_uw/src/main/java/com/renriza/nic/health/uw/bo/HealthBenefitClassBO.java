/*
 * Builds a benefit class value object for a policy plan, together with all benefits that product
 * setup defines for that class. createVO copies the policy and plan keys from the filter into a
 * factory-supplied VO. doDefault then runs two steps in a fixed order. getBenefitClassDetails
 * fills the description, type, limit and delete flag from the class setup and sets status PN.
 * getBenefits then reads the class's benefits from setup and turns each into a benefit VO through
 * a HealthBenefitBO, appending it to the class VO. Either setup exception propagates out of
 * createVO.
 */
package com.renriza.nic.health.uw.bo;

import com.firstapex.fic.auxmaster.vo.ClassOfBenefitVO;
import com.firstapex.fic.auxmaster.vo.HealthBenefitVO;
import com.firstapex.fic.auxmaster.vo.HealthSetUpFilterVO;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.exception.NoBenefitClassSetupException;
import com.renriza.nic.health.uw.exception.NoBenefitSetupException;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthProductSetupReader;
import com.renriza.nic.health.uw.util.HealthProductSetupReaderUtil;

import java.util.Collection;

/**
 * HealthBenefitClassBO implements all the business logic for Benefit Class
 * 
 */
public class HealthBenefitClassBO extends HealthPolicyElementBO {

	private FICLogger log = FICLogger.getLogger(HealthBenefitClassBO.class,
			"HEALTH_UW");
	/**
	 * Keeps the reader returned by the last getBenefits call; nothing else in this class reads it
	 * after the benefit list is taken.
	 */
	private HealthProductSetupReader productSetupReader;
	HealthBenefitClassVO benefitClassVO;
	/**
	 * Caller's filter saved by createVO; getBenefits builds its own per-benefit filters in a local
	 * variable of the same name.
	 */
	HealthFilterVO filterVO;
	/**
	 * Default Constructor
	 */
	public HealthBenefitClassBO() {
	}

	/**
	 * Constructor with Parameters
	 * 
	 * @param HealthPolicyMC
	 *            policyController
	 */
	public HealthBenefitClassBO(HealthPolicyMC policyController) {
		this.policyController = policyController;
	}

	/**
	 * Constructor with Parameters
	 * 
	 * @param HealthPolicyMC
	 *            policyController
	 * @param HealthBenefitClassVO healthBenefitClassVO
	 */
	public HealthBenefitClassBO(HealthPolicyMC policyController,
			HealthBenefitClassVO healthBenefitClassVO) {
		this.policyController = policyController;
		this.benefitClassVO = (HealthBenefitClassVO) healthBenefitClassVO;
	}

	 /**
	 * 
	 * method to set values of healthFilterVO into healthBenefitClassVO
	 * @param lFilterVO
	 *            this contains Benefit Class Filter
	 * @throws NoBenefitClassSetupException,NoBenefitSetupException
	 * @return HealthBenefitClassVO
	 * 
	 */
	public HealthBenefitClassVO createVO(HealthFilterVO lFilterVO)
			throws NoBenefitClassSetupException,NoBenefitSetupException {

		log.debug("--> createVO :: " + policyController.getApxctxt().getWebOprId());
		
		// Kept on the instance; the VO below is filled from it.
		filterVO = lFilterVO;

		benefitClassVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthBenefitClassVO();

		benefitClassVO.setPolicyNo(filterVO.getPolicyNo());
		benefitClassVO.setEndorsementNo(filterVO.getEndorsementNo());
		benefitClassVO.setProductCode(filterVO.getProductCode());
		benefitClassVO.setPlanCode(filterVO.getPlanCode());
		benefitClassVO.setPlanGroupCode(filterVO.getPlanGroupCode());
		benefitClassVO.setPlanSequenceNo(filterVO.getPlanSequenceNo());
		benefitClassVO.setBenefitClassCode(filterVO.getBenefitClassCode());
		// No benefit code is copied at class level; benefit keys are filled per benefit in
		// getBenefits.
		benefitClassVO.setBenefitClassSequenceNo(filterVO.getBenefitClassSequenceNo());

		// call doDefault method
		doDefault();

		log.debug("<-- createVO :: " + policyController.getApxctxt().getWebOprId());
		return benefitClassVO;
	}

	/**
	 * invokes getBenefitClassDetails and getBenefits method
	 * @throws NoBenefitClassSetupException,NoBenefitSetupException
	 * 
	 */
	private void doDefault() throws NoBenefitClassSetupException,NoBenefitSetupException{

		// getBenefitClassDetails must come first because getBenefits copies the class description
		// into each benefit's filter, and that description is only set there.
		getBenefitClassDetails();
		getBenefits();
	}

	/**
	 * This method retrieves Benefit Class Details from Product Setup needed for
	 * maintaining Benefit Class
	 *
	 * @throws NoBenefitClassSetupException,NoBenefitSetupException
	 * 
	 */
	private void getBenefitClassDetails() throws NoBenefitClassSetupException,NoBenefitSetupException{
		HealthSetUpFilterVO healthSetUpFilterVO = new HealthSetUpFilterVO();
		// The class setup is looked up by plan code and class code as separate filter fields.
		healthSetUpFilterVO.setHealthPlanCode(benefitClassVO.getPlanCode());
		healthSetUpFilterVO.setClassOfBenefitCode(benefitClassVO.getBenefitClassCode());
		ClassOfBenefitVO auxBenefitClassVO = HealthProductSetupReaderUtil
																		.getInstance()
																		.getBenefitClassSetup(healthSetUpFilterVO, policyController.getApxctxt());
		
		benefitClassVO.setBenefitClassDesc(auxBenefitClassVO.getClassOfBenefitDesc());
		benefitClassVO.setBenefitClassType(auxBenefitClassVO.getClassOfBenefitType());
		// The setup maximum limit is wrapped in a FinanceAmount to become the class limit.
		benefitClassVO.setBenefitClassLimit(new FinanceAmount(auxBenefitClassVO.getMaxLimit()));
		benefitClassVO.setDeleteAllowed(auxBenefitClassVO.getDeleteAllowed());
		// Every new benefit class starts with status code PN.
		benefitClassVO.setBenefitClassStatusCode("PN");

		

	}
	
	/**
	 * This method retrieves Benefit Details from Product Setup for the
	 * Benefit Class and creates the Benefits
	 * 
	 * @throws NoBenefitSetupException
	 * 
	 */
	private void getBenefits()throws NoBenefitSetupException {
		

		HealthSetUpFilterVO healthSetUpFilterVO = new HealthSetUpFilterVO();
		// For the benefit lookup, plan code and class code are joined into one class of benefit
		// code. For example, plan P1 and class C2 give P1C2, which differs from the separate
		// fields used in getBenefitClassDetails.
		String  groupCode= benefitClassVO.getPlanCode() + benefitClassVO.getBenefitClassCode();
		healthSetUpFilterVO.setClassOfBenefitCode(groupCode);
		productSetupReader = HealthProductSetupReaderUtil
													.getInstance()
													.getBenefitforCOB(healthSetUpFilterVO, policyController.getApxctxt());

		Collection<HealthBenefitVO> auxBenefitList = productSetupReader.getAuxBenefitList();

		// A single HealthBenefitBO serves every benefit in the loop; each createVO call replaces
		// its internal VO, while the VOs already returned stay in the class's list.
		HealthBenefitBO benefitBO = ((HealthUWFactory) FactoryProvider
				.getHealthUWFactory())
				.getHealthBenefitBO(policyController);
		com.renriza.nic.health.uw.service.vo.HealthBenefitVO benefitVO;

		for (HealthBenefitVO auxBenefitVO : auxBenefitList) {
			
			// A fresh filter is taken for each benefit so values from one benefit do not carry
			// into the next.
			HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider
					.getHealthUWServiceFactory()).getHealthFilterVO();
			
			filterVO.setPolicyNo(benefitClassVO.getPolicyNo());
			filterVO.setEndorsementNo(benefitClassVO.getEndorsementNo());
			filterVO.setProductCode(benefitClassVO.getProductCode());
			filterVO.setPlanCode(benefitClassVO.getPlanCode());
			filterVO.setPlanName(benefitClassVO.getPlanName());
			filterVO.setPlanGroupCode(benefitClassVO.getPlanGroupCode());
			filterVO.setPlanSequenceNo(benefitClassVO.getPlanSequenceNo());
			filterVO.setBenefitClassCode(benefitClassVO.getBenefitClassCode());
			filterVO.setBenefitClassDesc(benefitClassVO.getBenefitClassDesc());
			filterVO.setBenefitClassSequenceNo(benefitClassVO.getBenefitClassSequenceNo());
			// Only benefit code, sequence number and subgroup come from the setup record; all
			// other keys come from the class VO.
			filterVO.setBenefitCode(auxBenefitVO.getBenefitCode());
			filterVO.setBenefitSequenceNo(auxBenefitVO.getSequenceNo());
			filterVO.setSubGroupCode(auxBenefitVO.getSubGroupCode());

			// If a benefit has no setup, NoBenefitSetupException ends the loop, and the benefits
			// appended so far stay in the class VO.
			benefitVO = benefitBO.createVO(filterVO);
			// Benefits are appended in the order in which the setup collection iterates.
			benefitClassVO.getBenefitObjects().add(benefitVO);
			
		
		}
	}
}
