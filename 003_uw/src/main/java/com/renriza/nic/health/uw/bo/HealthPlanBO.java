package com.renriza.nic.health.uw.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.auxmaster.vo.ClassOfBenefitVO;
import com.firstapex.fic.auxmaster.vo.HealthProrationVO;
import com.firstapex.fic.auxmaster.vo.HealthSetUpFilterVO;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.exception.NoBenefitClassSetupException;
import com.renriza.nic.health.uw.exception.NoBenefitSetupException;
import com.renriza.nic.health.uw.exception.NoPlanSetupException;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.factory.RefreshPolicyObjectVisitor;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthProductSetupReader;
import com.renriza.nic.health.uw.util.HealthProductSetupReaderUtil;
import com.renriza.nic.health.uw.util.HealthUWProxy;
import com.renriza.nic.health.uw.util.HealthUWUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.ejb.EJBException;

/**
 * Health Plan Business Object
 * Currently contains supporting methods to create a new copy of Plan from existing one.
 *
 */
public class HealthPlanBO extends HealthPolicyElementBO
{
	private FICLogger log = FICLogger.getLogger(HealthPlanBO.class,"HEALTH_UW");
	
	private HealthProductSetupReader productSetupReader;
	
	protected HealthPlanVO planVO;
	
	private HealthFilterVO filterVO;
	
	public HealthPlanBO() {}
	
	
	/**
	 * Constructor to initialize the parent policy controller only.
	 * 
	 * @param policyController
	 */
	public HealthPlanBO(HealthPolicyMC policyController) 
	{
		this.policyController = policyController;
	}
	
	
	/**
	 * Constructor to initialize the parent policy controller and the Plan VO to store object.
	 *  
	 * @param policyController
	 * @param healthPlanVO
	 */
	public HealthPlanBO(HealthPolicyMC policyController, HealthPlanVO healthPlanVO) 
	{
		this.policyController = policyController;
		planVO = healthPlanVO;
	}
	
	
	/**
	 * Creates and Sets up instance of Plan VO for the inputs provided and sets back on the same
	 * Instance of Business Object.
	 * 
	 */
	public HealthPlanVO createVO(HealthFilterVO lFilterVO) 
		throws NoPlanSetupException, NoBenefitClassSetupException, NoBenefitSetupException
	{
		log.debug("--> createVO :: "+policyController.getApxctxt().getWebOprId());
		
		this.filterVO = lFilterVO;
		
		// Each call replaces planVO, filterVO and, later, productSetupReader on this instance, so
		// one BO serves one createVO call at a time.
		planVO = ((HealthUWServiceFactory)FactoryProvider.getHealthUWServiceFactory()).getHealthPlanVO();
		
		
		planVO.setPolicyNo(filterVO.getPolicyNo());
		planVO.setEndorsementNo(filterVO.getEndorsementNo());
		planVO.setProductCode(filterVO.getProductCode());
		planVO.setPlanCode(filterVO.getPlanCode());
		planVO.setPlanSequenceNo(filterVO.getPlanSequenceNo());
		// The member basis code must be set before doDefault, because getPlanDetails looks up its
		// description from planVO rather than from the auxiliary plan.
		planVO.setMemberBasisCode(filterVO.getMemberBasisCode());
		planVO.setCopyPlanDesc(filterVO.getCopyPlanDesc());
		
		//defaulting details from auxilary
		doDefault();
		
		log.debug("<-- createVO :: "+policyController.getApxctxt().getWebOprId());
		return planVO;
	}
	
	
	/**
	 * Order matters: getPlanDetails fills plan name and plan group code, which getClassOfBenefits
	 * and getPlanProrations copy into every benefit class filter and proration row. If
	 * getPlanDetails throws, the later steps do not run, and planVO on this instance stays partly
	 * filled.
	 */
	private void doDefault() throws NoPlanSetupException, NoBenefitClassSetupException, NoBenefitSetupException
	{
		//sets up from the details from auxmaster module
		getPlanDetails();
		
		//sets up from the details from auxmaster module
		getClassOfBenefits();
		
		//sets up from the details from auxmaster module
		getPlanProrations();
	}
	
	
	private void getPlanProrations()
	{
		HealthSetUpFilterVO healthSetUpFilterVO = new HealthSetUpFilterVO();
		healthSetUpFilterVO.setHealthPlanCode(planVO.getPlanCode());
		
		// Both this method and getClassOfBenefits store their reader in the same field, and each
		// call overwrites it.
		productSetupReader = HealthProductSetupReaderUtil.getInstance()
		.getProrationforPlan(healthSetUpFilterVO,policyController.getApxctxt());
		
		Collection<HealthProrationVO> auxProrationList = productSetupReader.getAuxProrationList();
		
		for (HealthProrationVO auxProrationVO : auxProrationList) 
		{
			// Fully qualified because the auxmaster HealthProrationVO is imported under the simple
			// name.
			com.renriza.nic.health.uw.service.vo.HealthProrationVO prorationVO = 
				((HealthUWServiceFactory)FactoryProvider.getHealthUWServiceFactory())
				.getHealthProrationVO();
			
			prorationVO.setPolicyNo(planVO.getPolicyNo());
			prorationVO.setEndorsementNo(planVO.getEndorsementNo());
			prorationVO.setProductCode(planVO.getProductCode());
			prorationVO.setPlanCode(planVO.getPlanCode());
			prorationVO.setPlanName(planVO.getPlanName());
			prorationVO.setPlanGroupCode(planVO.getPlanGroupCode());
			prorationVO.setPlanSequenceNo(planVO.getPlanSequenceNo());
			prorationVO.setWardTypeCode(auxProrationVO.getWardTypeCode());
			prorationVO.setCopaymentPerc(auxProrationVO.getCopaymentPerc());
			prorationVO.setTpaFee(auxProrationVO.getTpaFee());
			prorationVO.setProrationSeqNo(auxProrationVO.getSequenceNo());
			
			String description = HealthUWUtil.getAuxMiscDesc("HWTC::", prorationVO.getWardTypeCode(), policyController.getApxctxt());
			prorationVO.setWardTypeDesc(description);
			
			// Rows are appended to the plan's existing proration list, so an empty setup list
			// leaves it unchanged.
			planVO.getProrationObjects().add(prorationVO);
			
		}
		
		
	}
	
	
	/**
	 * Sets up all the details from auxilary constants to plan VO instance
	 * 
	 */
	private void getPlanDetails() throws NoPlanSetupException
	{
		
		HealthSetUpFilterVO healthSetUpFilterVO = new HealthSetUpFilterVO();
		
		healthSetUpFilterVO.setProdCode(planVO.getProductCode());
		
		healthSetUpFilterVO.setHealthPlanCode(planVO.getPlanCode());
		
		// Fully qualified to tell the auxmaster plan apart from the service HealthPlanVO used for
		// planVO.
		com.firstapex.fic.auxmaster.vo.HealthPlanVO auxPlanVO = HealthProductSetupReaderUtil.getInstance()
	    .getHealthPlanSetup(healthSetUpFilterVO,policyController.getApxctxt());
	
	
		planVO.setPlanName(auxPlanVO.getHealthPlanDesc());
		planVO.setPlanGroupCode(auxPlanVO.getPlanGroupCode());
		planVO.setDeductibleLimit(auxPlanVO.getDeductibleLimit());
		planVO.setPlanLimit(new FinanceAmount(auxPlanVO.getAnnualLimit()));
		planVO.setMinAgelimit(auxPlanVO.getMinAgelimit());
		planVO.setMinAgeLimitUnit(auxPlanVO.getMinAgeLimitUnit());
		planVO.setMaxAgeLimit(auxPlanVO.getMaxAgeLimit());
		planVO.setMaxAgeLimitUnit(auxPlanVO.getMaxAgeLimitUnit());
		planVO.setTerminationAge(auxPlanVO.getTerminationAge());
		planVO.setTerminationAgeUnit(auxPlanVO.getTerminationAgeUnit());
		planVO.setHospitalTypeCode(auxPlanVO.getHospitalTypeCode());
		planVO.setRentalUnitCode(auxPlanVO.getRentalUnitCode());
		planVO.setRentalCount(auxPlanVO.getRentalCount());
		planVO.setRatingType(auxPlanVO.getRatingType());
		planVO.setDeleteAllowed(auxPlanVO.getDeleteAllowed());
		// A new plan always starts with status PN, whatever the auxiliary setup holds.
		planVO.setPlanStatusCode("PN");
		
		String description = HealthUWUtil.getAuxMiscDesc("STPG::", auxPlanVO.getPlanGroupCode(), policyController.getApxctxt());
		planVO.setPlanGroupName(description);
		
		planVO.setWardTypeCode(auxPlanVO.getWardTypeCode());
		
		description = HealthUWUtil.getAuxMiscDesc("HWTC::", auxPlanVO.getWardTypeCode(), policyController.getApxctxt());
		planVO.setWardTypeDesc(description);
		
		description = HealthUWUtil.getAuxMiscDesc("RTTP::", auxPlanVO.getRatingType(), policyController.getApxctxt());
		planVO.setRatingTypeDesc(description);
		
		planVO.setAgeCalculationRule(auxPlanVO.getAgeCalculationRule());
		
		description = HealthUWUtil.getAuxMiscDesc("ACRC::", auxPlanVO.getAgeCalculationRule(), policyController.getApxctxt());
		planVO.setAgeCalcRuleDesc(description);
		
		description = HealthUWUtil.getAuxMiscDesc("HLMB::", planVO.getMemberBasisCode(), policyController.getApxctxt());
		planVO.setMemberBasisDesc(description);
	}
	
	
	private void getClassOfBenefits() throws NoBenefitClassSetupException, NoBenefitSetupException
	{
		
		HealthSetUpFilterVO healthSetUpFilterVO = new HealthSetUpFilterVO();
		
		healthSetUpFilterVO.setHealthPlanCode(planVO.getPlanCode());
		
		productSetupReader = HealthProductSetupReaderUtil.getInstance()
		.getCOBforPlan(healthSetUpFilterVO,policyController.getApxctxt());
		
		
		Collection<ClassOfBenefitVO> auxBenefitClassList = productSetupReader.getAuxBenefitClassList();
		
		// One benefit class BO is reused for every class in the setup list.
		HealthBenefitClassBO benefitClassBO = ((HealthUWFactory)FactoryProvider.getHealthUWFactory()).getHealthBenefitClassBO(policyController);
		
		
		for (ClassOfBenefitVO auxBenefitClassVO : auxBenefitClassList) 
		{
			// This local filter hides the field of the same name, so the filter given to createVO
			// is left as it was. A new filter is built for each benefit class.
			HealthFilterVO filterVO = ((HealthUWServiceFactory)FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
			filterVO.setPolicyNo(planVO.getPolicyNo());
			filterVO.setEndorsementNo(planVO.getEndorsementNo());
			filterVO.setProductCode(planVO.getProductCode());
			filterVO.setPlanCode(planVO.getPlanCode());
			filterVO.setPlanName(planVO.getPlanName());
			filterVO.setPlanGroupCode(planVO.getPlanGroupCode());
			filterVO.setPlanSequenceNo(planVO.getPlanSequenceNo());
			filterVO.setBenefitClassCode(auxBenefitClassVO.getClassOfBenefitCode());
			filterVO.setBenefitClassSequenceNo(auxBenefitClassVO.getSequenceNo());
			
			HealthBenefitClassVO benefitClassVO = benefitClassBO.createVO(filterVO);
			
			planVO.getBenefitClassObjects().add(benefitClassVO);
		}
		
	}
	
	
	/**
	 * Health Plan Copy operation.
	 * Clones a new instance of HealthPlanVO for an existing instance by setting new member count 
	 * and new sequence number.
	 *  
	 * @param sourcePlanVO
	 * @param apxctxt
	 * @return the copied plan
	 */
	public HealthPlanVO copyHealthPlan(HealthPlanVO sourcePlanVO,APXCTXT apxctxt)
	{
		HealthPlanVO targetHealthPlanVO = 
			(HealthPlanVO) HealthUWProxy.getHealthUWFactory().getHealthBusinessUtil().copyObject(sourcePlanVO, apxctxt);
		
		//get the latest sequence number
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory)FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
		healthFilterVO.setPolicyNo(sourcePlanVO.getPolicyNo());
		healthFilterVO.setPlanCode(sourcePlanVO.getPlanCode());
		// The maximum is taken over policy number and plan code only, so a copy follows every
		// sequence of that plan on the policy. For example, a maximum of 3 gives the copy sequence
		// 4.
		int maxPlanSequenceNo = HealthUWProxy.getHealthUWDAO().getMaxPlanSequenceNo(healthFilterVO, apxctxt);
		//set new sequence number as the one after the max
		targetHealthPlanVO.setPlanSequenceNo(maxPlanSequenceNo+1);
		
		//set member count value 0 unless member basis is HLHB
		if(!targetHealthPlanVO.getMemberBasisCode().equals("HLHB"))
		{
			targetHealthPlanVO.setMemberCount(0);	
		}
		//set cumulative member count as zero
		targetHealthPlanVO.setCumulativeMemberCount(0);
		targetHealthPlanVO.setCopyPlanFlag("Y");
		
		//sequence number of all benefit classes is set as per PLAN
		for (HealthBenefitClassVO healthBenefitClassVO : targetHealthPlanVO.getBenefitClassVOList()) 
		{
			healthBenefitClassVO.setPlanSequenceNo(targetHealthPlanVO.getPlanSequenceNo());
			
			//sequence number of all benefits is set as per BENEFIT CLASS
			for (HealthBenefitVO healthBenefitVO : healthBenefitClassVO.getBenefitVOList()) 
			{
				healthBenefitVO.setPlanSequenceNo(healthBenefitClassVO.getPlanSequenceNo());
			}
		}
		return targetHealthPlanVO;
	}

	

	/**
	 * This method will return the health plan VO object along with its prorations
	 * (and benefit classes when found in the current plan table)
	 * @param healthFilterVO				HealthFilterVO for filtering health plan record
	 * @param apxctxt						VO bag containing the system related + domain specific data
	 * 
	 * @return 								HealthPlanVO 
	 * 
	 * */
	public HealthPlanVO getHealthPlanVO(HealthFilterVO healthFilterVO, APXCTXT apxctxt) 
	{
		
		// This empty list is replaced in both branches below.
		Collection<com.renriza.nic.health.uw.service.vo.HealthProrationVO> prorationVOList = 
			new ArrayList<com.renriza.nic.health.uw.service.vo.HealthProrationVO>();
		
		//get the selected plan details based on the filter
		HealthPlanVO planVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(healthFilterVO, apxctxt);
		
		//if object is not found, than search in plan history table.
		if(planVO == null) {
			planVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(healthFilterVO, apxctxt);
			
			//if plan object found in history table then override the transaction type in filter object to 'M' 
			//to get the relevant list from history table
			healthFilterVO.setTransactionType("M");
			
			//As the endorsement No set over the filter may be that of another transaction 
			//we set the end no based on plan VO object
			healthFilterVO.setEndorsementNo(planVO.getEndorsementNo());
			
			//get the list of prorations
			prorationVOList = HealthUWProxy.getHealthUWDAO().getHealthProrationList(healthFilterVO,
					apxctxt);
			
			planVO.setProrationVOList(prorationVOList);
			
		} else {
			//get all the benefit classes for the particular health plan
			Collection<HealthBenefitClassVO> benefitClassVOList = 
				HealthUWProxy.getHealthUWDAO().getHealthBenefitClassList(healthFilterVO, apxctxt);
			
			planVO.setBenefitClassVOList(benefitClassVOList);
			
			//get the list of prorations
			prorationVOList = HealthUWProxy.getHealthUWDAO().getHealthProrationList(healthFilterVO,
					apxctxt);
			
			planVO.setProrationVOList(prorationVOList);
		}
		
		return planVO;
	}
	

	/**
	 * BO method to get all available plans for a particular member
	 * 
	 * @param healthFilterVO
	 * @param apxctxt
	 * @return the plans from the current and history tables, keyed by plan code and sequence number
	 */
	public Collection<HealthPlanVO> getAvailablePlanList(HealthFilterVO healthFilterVO,APXCTXT apxctxt)
		throws NoPlanSetupException, NoBenefitClassSetupException, NoBenefitSetupException
	{
		
		log.debug(apxctxt.getWebOprId(),":: getAvailablePlanList :: ");
		
		HashMap<String,HealthPlanVO> planVOMap = new HashMap<String,HealthPlanVO>();
		
		RefreshPolicyObjectVisitor refreshVisitor = 
			new RefreshPolicyObjectVisitor(policyController);
		
		// If the DAO throws EJBException, whatever was collected so far is still returned. Current
		// plans loaded before a failed history read come back on their own.
		try 
		{
			Collection<HealthPlanVO> planVOList = 
				HealthUWProxy.getHealthUWDAO().getHealthPlanList(healthFilterVO,apxctxt);
			
			for (HealthPlanVO healthPlanVO : planVOList) 
			{
				// Plans are keyed by plan code and sequence number, for example code P1 with
				// sequence 2 gives "P1::2". Rows with the same key collapse into one entry.
				String planKey = healthPlanVO.getPlanCode()+"::"+healthPlanVO.getPlanSequenceNo();
				
				planVOMap.put(planKey, healthPlanVO);
			}
			
			Collection<HealthPlanVO> planHistoryVOList = 
				HealthUWProxy.getHealthUWDAO().getHealthPlanListFromHistory(healthFilterVO, apxctxt);
			
			for (HealthPlanVO healthPlanVO : planHistoryVOList) 
			{
				String planKey = healthPlanVO.getPlanCode()+"::"+healthPlanVO.getPlanSequenceNo();
				
				// History rows are added after the current rows, so when both share a plan code
				// and sequence number, the history entry replaces the current one in the map.
				planVOMap.put(planKey, healthPlanVO);
			}
			
		} 
		catch (EJBException e) {e.printStackTrace();}
		
		// The order follows the HashMap, not the database order of either list.
		Collection<HealthPlanVO> availablePlanVOList = new ArrayList<HealthPlanVO>(planVOMap.values());
		
		for (HealthPlanVO healthPlanVO : availablePlanVOList) 
		{
			//refreshes each plan through the visitor
			healthPlanVO.accept(refreshVisitor);	
		}
		
		log.debug(apxctxt.getWebOprId(),":: getAvailablePlanList :: ");
		
		return availablePlanVOList;
	}
}
