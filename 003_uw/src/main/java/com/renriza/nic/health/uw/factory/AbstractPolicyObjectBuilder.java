package com.renriza.nic.health.uw.factory;

import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.exception.NoBenefitClassSetupException;
import com.renriza.nic.health.uw.exception.NoBenefitSetupException;
import com.renriza.nic.health.uw.exception.NoPlanSetupException;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyInitVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;

/**
 * <p>
 * This class is the base Builder class of HealthPolicyVO. It follows Builder design pattern . It has implementation
 * specific to HealthPolicyVO and common implementation for other subclasses.
 * </p>
 * <p>
 * A Director class is not created.
 * </p>
 */
public class AbstractPolicyObjectBuilder {
	
	/** policyController is a HealthPolicyMC reference used to set the controller */
	protected HealthPolicyMC policyController;

	/** HealthPolicyVO class reference. */
	protected HealthPolicyVO healthPolicyVO;
	
	/** FICLogger variable for logger */
	protected transient FICLogger log = FICLogger.getLogger(this.getClass().getName(), "HEALTH_UW");

	/**
	 * setController method is to set the HealthPolicyMC instance to the builder.
	 * 
	 * @param policyController - HealthPolicyMC instance.
	 */
	public void setController(final HealthPolicyMC policyController) {
		// There is no null check; policyController stays null until this is called and is kept in
		// a protected field for subclasses.
		this.policyController = policyController;
	}

	/**
	 * <p>
	 * buildVO method is to provide the default implementation for subclass.
	 * <p>
	 * 
	 * it creates the HealthPolicyVO from HealthUWServiceFactory.
	 * 
	 * @return the HealthPolicyVO object from HealthUWServiceFactory.
	 */
	public HealthPolicyVO buildVO() {
		// The provider's result is cast to HealthUWServiceFactory; any other returned type fails
		// here with ClassCastException.
		HealthUWServiceFactory healthUWServiceFactory = (HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory();
		// Each call goes back to the factory; the result is not stored in healthPolicyVO.
		return healthUWServiceFactory.getHealthPolicyVO();
	}

	/**
	 * buildVO method to create a new HealthPolicyVO based on corresponding subclass.
	 * 
	 * @param healthPolicyInitVO - object of HealthPolicyInitVO .
	 * 
	 * @return subclass from HealthPolicyVO
	 * @throws NoBenefitSetupException should be thrown when there is no benefit setups for this plan Id. so throwing
	 *             out of the function
	 * @throws NoBenefitClassSetupException should be thrown when there is no benefit Class setups for this plan Id. so
	 *             throwing out of the function
	 * @throws NoPlanSetupException when the plan is not found.
	 */
	public HealthPolicyVO buildVO(final HealthPolicyInitVO healthPolicyInitVO) throws NoPlanSetupException, NoBenefitClassSetupException, NoBenefitSetupException {
		// In this class the overload returns null and never throws the declared exceptions, so a
		// real VO needs an overriding builder.
		return null;
	}

	/**
	 * buildVO is to get the object of corresponding HealthPolicyVO subclass based on healthPolicy
	 * VOType of the HealthFilterVO.
	 * 
	 * @param healthFilterVO to get the VO Type
	 * @return HealthPolicyVO subclass
	 */
	public HealthPolicyVO buildVO(final HealthFilterVO healthFilterVO) {
		// This also returns null here, whatever VO type the filter names.
		return null;
	}
}
