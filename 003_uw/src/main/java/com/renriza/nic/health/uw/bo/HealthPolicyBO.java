/*
 * Creates and reads health policy data for underwriting. The two-argument constructor copies the
 * policy's identity and currency fields into inherited fields. createVO starts a new policy VO in
 * the home currency. The member methods load members or member history through the DAO from
 * HealthUWProxy and pass each one to the refresh member BO built with the stored controller. The
 * controller gives the operator context, so createVO and the member-refresh methods need an
 * instance built with a controller.
 */
package com.renriza.nic.health.uw.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.currency.common.exception.NoHomeCurrencySetupException;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyInitVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.util.HealthUWProxy;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Health Policy Business Object
 * Contains supporting methods related to policy
 *
 */
public class HealthPolicyBO extends HealthPolicyElementBO
{
	
	private FICLogger log = FICLogger.getLogger(HealthPolicyBO.class,"HEALTH_UW");	
	
	/**
	 * Resolved once per instance when the object is built; createVO takes each new policy VO from
	 * this factory.
	 */
	HealthUWServiceFactory healthServiceFactory =
		(HealthUWServiceFactory)FactoryProvider.getHealthUWServiceFactory(); 
	
	/**
	 * Leaves policyController unset, so createVO, getHealthMemberList and getHistoryMemberList
	 * cannot use the operator context on such an instance.
	 */
	public HealthPolicyBO( ) 
	{
		
	}

	/**
	 * Constructor to inject the parent controller
	 * 
	 * @param policyController
	 */
	public HealthPolicyBO(HealthPolicyMC policyController) 
	{
		this.policyController = policyController;
	}

	/**
	 * Constructor to inject the parent controller and VO object to initiate
	 * 
	 * @param policyController
	 * @param healthPolicyVO
	 */
	public HealthPolicyBO(HealthPolicyMC policyController, HealthPolicyVO healthPolicyVO) 
	{
		this.policyController = policyController;
		this.healthPolicyVO = healthPolicyVO;
		// Must run after the VO is assigned, since initPolicyInfo reads every value from
		// healthPolicyVO; a null VO fails there.
		initPolicyInfo();
	}

	
	/**
	 * Copies product, policy, endorsement number, both currencies with their rates, and
	 * endorsement type and reason into inherited fields, so later steps can read them without the
	 * VO.
	 */
	private void initPolicyInfo()
	{
		productCode = healthPolicyVO.getProductCode();
		policyNo = healthPolicyVO.getPolicyNo();
		endorsementNo = healthPolicyVO.getEndorsementNo();
		siCurrency = healthPolicyVO.getSumInsuredCurrency();
		premCurrency = healthPolicyVO.getPremiumCurrency();
		siCurrencyRate = healthPolicyVO.getSumInsuredCurrRate();
		premCurrencyRate = healthPolicyVO.getPremiumCurrRate();
		endorsementCode = healthPolicyVO.getEndtTypeCode();
		endorsementReason = healthPolicyVO.getEndtReasonCode();
	}
	/**
	 * Creates Health PolicyVO instance and returns the object for the inputs provided
	 * 
	 * @param initializerVO	
	 */
	public HealthPolicyVO createVO(HealthPolicyInitVO initializerVO)
	{
		// Replaces the stored VO, but initPolicyInfo is not called, so the inherited policy fields
		// keep whatever values they held before.
		healthPolicyVO = 
			healthServiceFactory.getHealthPolicyVO();

		healthPolicyVO.setPolicyNo(initializerVO.getPolicyNo());
		healthPolicyVO.setEndorsementNo(initializerVO.getEndorsementNo());
		healthPolicyVO.setProductCode(initializerVO.getProductCode());
		healthPolicyVO.setClientCode(initializerVO.getClientCode());
		healthPolicyVO.setAgentCode(initializerVO.getAgentCode());
		healthPolicyVO.setBranchCode(initializerVO.getBranchCode());
		// The entry user is the web operator from the controller's context and the entry date is
		// the current date.
		healthPolicyVO.setEntryBy(policyController.getApxctxt().getWebOprId());
		healthPolicyVO.setEntryDate(FICDateUtils.getCurrentDate());
		
		String homeCurrency = FinanceAmount.HOME_CURRENCY;
		if (FICStringUtils.isNullOrEmpty(homeCurrency)) { };
		BigDecimal homeCurrencyRate =
				FinanceAmount.getExchangeRateForCurrency(FinanceAmount.HOME_CURRENCY);

		// A missing or zero home rate stops creation before any currency is set on the VO;
		// compareTo ignores scale, so a rate of 0.00 also counts as zero and throws
		// NoHomeCurrencySetupException.
		if (homeCurrencyRate == null ||
				homeCurrencyRate.compareTo(BigDecimal.ZERO) == 0) 
		{
			ErrorVO errorVO = new ErrorVO();
			errorVO.setErrCode("");			
			throw new NoHomeCurrencySetupException("Missing Home Currency Setup");
		}
		
		// Sum insured and premium both start in the home currency at the same rate.
		healthPolicyVO.setSumInsuredCurrency(homeCurrency);
		healthPolicyVO.setSumInsuredCurrRate(homeCurrencyRate);
		healthPolicyVO.setPremiumCurrency(homeCurrency);
		healthPolicyVO.setPremiumCurrRate(homeCurrencyRate);
		
		doDefault();
		
		
		return this.healthPolicyVO;
	}


	/**
	 * Does nothing here; because it is public and not final, a subclass override runs as the last
	 * step of createVO.
	 */
	public void doDefault()
	{
	}
	
	public Collection<HealthMemberVO> getHealthMemberList(HealthFilterVO healthFilterVO, APXCTXT apxCtxt)
	{
		log.debug(apxCtxt.getWebOprId(),"--> getHealthMemberList :: ");
		
		//retrieves collection of members from database
		Collection<HealthMemberVO> healthMemberList =
			HealthUWProxy.getHealthUWDAO().getHealthMemberList(healthFilterVO, apxCtxt);
		
		//Iterates through members collection and finds benefit class list for all the members
		for (HealthMemberVO healthMemberVO : healthMemberList) 
		{
			//get all the benefit classes for the filter
			Collection<HealthBenefitClassVO> healthClassBenefitList =
				HealthUWProxy.getHealthUWDAO().getHealthBenefitClassList(healthFilterVO, apxCtxt);
			
			//attach the above collection as a part of MemberVO object
			healthMemberVO.setBenefitClassVOList(healthClassBenefitList);
			// Benefit classes are attached before the refresh, so refreshMember receives the
			// member with its class list.
			healthMemberVO =
				((HealthUWFactory)FactoryProvider.getHealthUWFactory()).getRefreshHealthMemberBO(policyController).refreshMember(healthMemberVO);
		}
		log.debug(apxCtxt.getWebOprId(),"<-- getHealthMemberList :: ");
	
		return healthMemberList;
	}
	
	

	public Collection<HealthMemberVO> showHealthMembers(HealthFilterVO healthFilterVO,
			int startRow, int endRow, APXCTXT apxctxt) 
		throws RemoteException, Exception 
	{
		log.debug(apxctxt.getWebOprId(),"--> showHealthMembers :: ");
		// Paging is left to the DAO, which receives startRow and endRow unchanged.
		Collection<HealthMemberVO> healthMemberList = 
			HealthUWProxy.getHealthUWDAO().showHealthMembers(healthFilterVO, 
					startRow, endRow, apxctxt);
		
		log.debug(apxctxt.getWebOprId(),"<-- showHealthMembers :: ");
		
		return healthMemberList;
	}
	
	
	public Collection<HealthMemberHistoryVO> getHistoryMemberList(HealthFilterVO healthFilterVO, APXCTXT apxctxt)
	{
		log.debug(apxctxt.getWebOprId(),"--> getHistoryMemberList :: ");
		
		//retrieves collection of members from database
		Collection<HealthMemberHistoryVO> memberHistoryList =
			HealthUWProxy.getHealthUWDAO().getMemberHistory(healthFilterVO, apxctxt);
		
		// Each history record is passed to refreshMemberHistory; a fresh refresh BO is obtained
		// from the factory on every pass.
		for (HealthMemberHistoryVO healthMemberHistoryVO : memberHistoryList) 
		{
			healthMemberHistoryVO = 
				((HealthUWFactory)FactoryProvider.getHealthUWFactory())
				.getRefreshHealthMemberBO(policyController)
				.refreshMemberHistory(healthMemberHistoryVO);
		}
		log.debug(apxctxt.getWebOprId(),"<-- getHistoryMemberList :: ");
		return memberHistoryList;
	}
	
}
