/*
 * Runs health underwriting operations for one policy session. Each public method either queries
 * the health DAO from HealthUWProxy directly or gets a business object from HealthUWFactory
 * through FactoryProvider and hands the work to it. Most of those business objects are built
 * around this controller. The controller holds a caller context in apxctxt and the current policy
 * in healthPolicyVO; findHealthPolicy fills healthPolicyVO and getPolicyHistory reads and extends
 * it, so history needs a loaded policy first. Many methods accept an APXCTXT argument but pass the
 * stored field downstream, so the context must be set before use. Several lookups run a
 * RefreshPolicyObjectVisitor over their results before returning them.
 */
package com.renriza.nic.health.uw.controller;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FABusinessException;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.bo.HealthBenefitClassBO;
import com.renriza.nic.health.uw.bo.HealthMemberBO;
import com.renriza.nic.health.uw.bo.HealthMemberUploadBO;
import com.renriza.nic.health.uw.bo.HealthPlanBO;
import com.renriza.nic.health.uw.bo.HealthPolicyBO;
import com.renriza.nic.health.uw.bo.HealthSummaryBO;
import com.renriza.nic.health.uw.bo.RefreshHealthMemberBO;
import com.renriza.nic.health.uw.exception.MemberFileUploadException;
import com.renriza.nic.health.uw.exception.NoBenefitClassSetupException;
import com.renriza.nic.health.uw.exception.NoBenefitSetupException;
import com.renriza.nic.health.uw.exception.NoPlanSetupException;
import com.renriza.nic.health.uw.factory.AbstractPolicyObjectBuilder;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.factory.RefreshPolicyObjectVisitor;
import com.renriza.nic.health.uw.helper.HealthUWPersistenceManager;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.exception.HealthPolicyPostingException;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberFileVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyKey;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.service.vo.HealthProrationVO;
import com.renriza.nic.health.uw.service.vo.MemberUploadErrorVO;
import com.renriza.nic.health.uw.util.HealthUWProxy;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class HealthPolicyMC {

	private FICLogger log = FICLogger.getLogger(HealthPolicyMC.class,"HEALTH_UW");

	/**
	 * Context passed to the DAO and business objects; methods such as getMaxCensusNo,
	 * saveHealthMember and showHealthMembers send this field downstream even when the caller
	 * supplies a different context argument.
	 */
	protected APXCTXT apxctxt;
	/**
	 * Current policy, replaced by findHealthPolicy and then read and mutated by getPolicyHistory.
	 */
	protected HealthPolicyVO healthPolicyVO;
	/**
	 * Only reached through its getter and setter here; getHealthMemberList, showHealthMembers and
	 * getHistoryMemberList each declare a local of the same name and use that instead.
	 */
	protected HealthPolicyBO healthPolicyBO;
	AbstractPolicyObjectBuilder objectBuilder;
	
	/**
	 * Leaves apxctxt null, so setApxctxt must be called before any method that logs or queries
	 * with the field; getHealthBenefitList, for example, calls apxctxt.getWebOprId() first and
	 * would throw NullPointerException.
	 */
	public HealthPolicyMC(){}
	
	public HealthPolicyMC(APXCTXT apxctxt) {
		this.apxctxt = apxctxt;
	}

	public APXCTXT getApxctxt() {
		return apxctxt;
	}

	public void setApxctxt(APXCTXT apxctxt) {
		this.apxctxt = apxctxt;
	}

	public HealthPolicyVO getHealthPolicyVO() {
		return healthPolicyVO;
	}

	public void setHealthPolicyVO(HealthPolicyVO healthPolicyVO) {
		this.healthPolicyVO = healthPolicyVO;
	}
	
	

	public HealthPolicyBO getHealthPolicyBO() {
		return healthPolicyBO;
	}

	public void setHealthPolicyBO(HealthPolicyBO healthPolicyBO) {
		this.healthPolicyBO = healthPolicyBO;
	}

	/**
	 * Loads the policy matching the filter and, when one is found, builds its plan summary and,
	 * for endorsed policies, its plan history. If the DAO returns null the field is left
	 * untouched, so the method returns whatever policy this controller held before, which is null
	 * on a fresh controller.
	 */
	public HealthPolicyVO findHealthPolicy(HealthFilterVO healthFilterVO) {
		
		HealthPolicyVO policyVO = HealthUWProxy.getHealthUWDAO().findHealthPolicy(healthFilterVO,apxctxt);
		
		if(policyVO!=null){
			// The filter's transaction type is copied onto the loaded policy before the summary
			// business object sees it.
			policyVO.setTransactionType(healthFilterVO.getTransactionType());
			HealthSummaryBO summaryBO = 
					((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthSummaryBO(this,policyVO);
			
			// The summarised policy replaces the field; this must happen before getPolicyHistory,
			// which builds its filter from healthPolicyVO.getPolicyNo().
			healthPolicyVO = summaryBO.populatePlanSummary();
			
			// Plan history is loaded only when the endorsement number differs from "000"; for
			// "000" the summary alone is returned.
			if(!healthPolicyVO.getEndorsementNo().equals("000")){
				healthPolicyVO = getPolicyHistory();
			}

		}
		
		return healthPolicyVO;
	}


	/**
	 * Fetches benefits for the filter and runs the refresh visitor over each one in place, so the
	 * returned collection is the same one the DAO produced, now updated.
	 */
	public Collection<HealthBenefitVO> getHealthBenefitList(HealthFilterVO healthFilterVO) {
		log.debug(apxctxt.getWebOprId(), ":: getHealthBenefitList :: ");
		Collection<HealthBenefitVO> healthBenefitVOList = 
				HealthUWProxy.getHealthUWDAO().getHealthBenefitList(healthFilterVO,apxctxt);	
		RefreshPolicyObjectVisitor policyVisitor = new RefreshPolicyObjectVisitor(this);
		for (HealthBenefitVO benefitVO : healthBenefitVOList) {
			benefitVO.accept(policyVisitor);
		}
		return healthBenefitVOList;
	}


	/**
	 * A new policy business object, bound to this controller, is created for every call.
	 */
	public Collection<HealthMemberVO> getHealthMemberList(HealthFilterVO healthFilterVO) {
		log.debug(apxctxt.getWebOprId(), ":: getHealthMemberList :: ");
		HealthPolicyBO healthPolicyBO = 
				((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyBO(this);
		return healthPolicyBO.getHealthMemberList(healthFilterVO,apxctxt);
	}
	
	

	/**
	 * Runs the upload business object over the incoming policy, then refreshes every member of the
	 * policy it returns. The caller's VO is used only for its transaction type in the loop.
	 */
	public HealthPolicyVO uploadMember(HealthPolicyVO healthPolicyVO,
			APXCTXT apxCtxt) throws MemberFileUploadException {

		log.debug(apxCtxt.getWebOprId(), "--> uploadMember :: ");
		
		//VALIDATE
		HealthMemberUploadBO memberUploadBO =
				((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthMemberUploadBO();
		// The stored context, not the apxCtxt argument, is given to the upload business object.
		HealthPolicyVO policyVO = memberUploadBO.uploadMemberList(healthPolicyVO, apxctxt);

		//REFRESH
		RefreshHealthMemberBO refreshHealthMemberBO = 
				((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getRefreshHealthMemberBO(this);
		Collection<HealthMemberVO> healthMemberVOs = policyVO.getHealthMemberList();
		for (HealthMemberVO healthMemberVO : healthMemberVOs) {
			// Product code is set before refreshMember runs, so the refresh works on a member that
			// already carries the uploaded policy's product.
			healthMemberVO.setProductCode(policyVO.getProductCode());
			refreshHealthMemberBO.refreshMember(healthMemberVO);
			// Transaction type comes from the caller's VO rather than the uploaded policyVO, and
			// is set after the refresh.
			healthMemberVO.setTransactionType(healthPolicyVO.getTransactionType());
		}
		
		log.debug(apxCtxt.getWebOprId(), "<-- uploadMember :: ");

		return policyVO;

	}
	
	

	public String getMaxCensusNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {

		log.debug(apxctxt.getWebOprId(), "--> getMaxCensusNo :: ");
		return HealthUWProxy.getHealthUWDAO().getMaxCensusNo(healthFilterVO,this.apxctxt);
		
	}

	public HealthMemberVO saveHealthMember(HealthMemberVO healthMemberVO, APXCTXT apxctxt) {

		log.debug(apxctxt.getWebOprId(), "--> saveHealthMember :: ");
		HealthMemberBO memberBO = 
				((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthMemberBO( this);
		return memberBO.saveHealthMember(healthMemberVO, this.apxctxt);
		
	}



	/**
	 * startRow and endRow are passed through unchanged to the business object, which decides how
	 * the page bounds are applied.
	 */
	public Collection<HealthMemberVO> showHealthMembers(HealthFilterVO healthFilterVO, int startRow, int endRow,
			APXCTXT apxctxt) throws RemoteException, Exception {

		log.debug(apxctxt.getWebOprId(), "--> showHealthMembers :: ");
		HealthPolicyBO healthPolicyBO = 
				((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyBO(this);
		
		return healthPolicyBO.showHealthMembers(healthFilterVO,startRow,endRow,this.apxctxt);

	}
	
	public BatchHeaderVO exportHealthMembers(BatchHeaderVO batchHeaderVO, APXCTXT apxctxt)
			throws MemberFileUploadException {

		log.debug(apxctxt.getWebOprId(), "--> uploadMember :: ");
		
		return ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthMemberUploadBO()
				.exportHealthMembers(batchHeaderVO, this.apxctxt);
	}

	public Collection<HealthMemberVO> getHealthMemberCertificates(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		log.debug("--> searchCertificateNo :: ");
		
		// Certificates are read with the general member list query of the DAO, using the stored
		// context.
		return HealthUWProxy.getHealthUWDAO().getHealthMemberList(healthFilterVO,this.apxctxt);
	
	}

	public int getMaxPlanSequenceNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		log.debug("--> getMaxPlanSequenceNo :: ");
		return HealthUWProxy.getHealthUWDAO().getMaxPlanSequenceNo(healthFilterVO, this.apxctxt);
	}

	public void saveHealthMemberFile(HealthMemberFileVO healthMemberFileVO, APXCTXT apxctxt) {
		log.debug("--> saveHealthMemberFile :: ");
		HealthUWProxy.getHealthUWDAO().saveHealthMemberFile(healthMemberFileVO,this.apxctxt);
		log.debug("<-- saveHealthMemberFile :: ");
	}

	public Collection<HealthBenefitClassVO> getHealthClassBenefitList(HealthFilterVO healthFilterVO,
			APXCTXT apxCtxt) {
		log.debug("--> getHealthClassBenefitList :: ");
		return HealthUWProxy.getHealthUWDAO().getHealthBenefitClassList(healthFilterVO,apxctxt);
	}

	public boolean isMemberExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		log.debug("--> isMemberExists :: ");
		return HealthUWProxy.getHealthUWDAO().isMemberExists(healthFilterVO,this.apxctxt);
	}

	public HealthPlanVO copyHealthPlan(HealthPlanVO healthPlanVO, APXCTXT apxctxt) {
		log.debug("--> copyHealthPlan :: ");
		HealthPlanBO healthPlanBO = 
				((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPlanBO(this);
		return healthPlanBO.copyHealthPlan(healthPlanVO,this.apxctxt);
	}

	/**
	 * Builds a default benefit class from setup data. The two setup exceptions from createVO are
	 * each turned into an FABusinessException with a fixed message; the original exception is
	 * printed to standard error and not attached as cause.
	 */
	public HealthBenefitClassVO doHealthBenefitClassDefault(		
			HealthFilterVO healthFilterVO,
			APXCTXT apxCtxt) throws FABusinessException {
		log.debug(apxCtxt.getWebOprId(), "--> doHealthBenefitClassDefault :: ");

		HealthBenefitClassBO benefitClassBO =
				((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthBenefitClassBO(this);
		try {
			return benefitClassBO.createVO(healthFilterVO);
		} catch (NoBenefitClassSetupException e) {
			e.printStackTrace();
			throw new FABusinessException("Missing or incomplete COB Code Setup");
		} catch (NoBenefitSetupException e) {
			e.printStackTrace();
			throw new FABusinessException("Missing or incomplete Benefit Code Setup");
		}
		
	}

	public int getMaxClassBenefitSequenceNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		log.debug("<-- getMaxClassBenefitSequenceNo :: ");
		return HealthUWProxy.getHealthUWDAO().getMaxClassBenefitSequenceNo(healthFilterVO,this.apxctxt);
	}

	public boolean isPlanExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		log.debug("<-- isPlanExists :: ");
		return HealthUWProxy.getHealthUWDAO().isPlanExists(healthFilterVO,this.apxctxt);
	}

	public boolean isBenefitClassExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		log.debug("<-- isBenefitClassExists :: ");
		return HealthUWProxy.getHealthUWDAO().isBenefitClassExists(healthFilterVO,this.apxctxt);
	}

	public HashMap<String, String> getCensusNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		log.debug("<-- getCensusNo :: ");
		return HealthUWProxy.getHealthUWDAO().getCensusNo(healthFilterVO,this.apxctxt);
	}

	public void deleteHealthMember(HealthMemberVO healthMemberVO, APXCTXT apxctxt) {
		log.debug("--> deleteHealthMember :: ");
		HealthUWProxy.getHealthUWDAO().deleteHealthMember(healthMemberVO,this.apxctxt);
		log.debug("--> deleteHealthMember :: ");
	}

	public void updateStatusAndCertificateNo(HealthFilterVO healthFilterVO,	APXCTXT apxctxt) {
		log.debug("--> updateStatusAndCertificateNo :: ");
		HealthUWProxy.getHealthUWDAO().updateStatusAndCertificateNo(healthFilterVO,this.apxctxt);
		log.debug("<-- updateStatusAndCertificateNo :: ");
	}

	/**
	 * The visitor updates the key in place; the returned reference is the same object that was
	 * passed in.
	 */
	public HealthPolicyKey refresh(HealthPolicyKey healthPolicyKey) {
		log.debug("->refresh()");
		RefreshPolicyObjectVisitor refreshVisitor = new RefreshPolicyObjectVisitor(this);
		healthPolicyKey.accept(refreshVisitor);
		log.debug("<-refresh()");
		return healthPolicyKey;
	}

	/**
	 * Builds a default plan from setup data, mapping missing plan, benefit class and benefit setup
	 * to three distinct FABusinessException messages.
	 */
	public HealthPlanVO doHealthPlanDefault(
			HealthFilterVO healthFilterVO, APXCTXT apxCtxt) throws FABusinessException {
		
		log.debug(apxCtxt.getWebOprId(), "--> doHealthPlanDefault :: ");
		HealthPlanBO planBO =
				((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPlanBO(this);
		
		try {
			// This exit log line is written before createVO runs, so it appears even when createVO
			// throws.
			log.debug(apxCtxt.getWebOprId(), "<-- doHealthPlanDefault :: ");
			return planBO.createVO(healthFilterVO);
		} catch (NoPlanSetupException e) {
			e.printStackTrace();
			throw new FABusinessException("Missing or incomplete Plan Code Setup");
		} catch (NoBenefitClassSetupException e) {
			e.printStackTrace();
			throw new FABusinessException("Missing or incomplete COB Code Setup");
		} catch (NoBenefitSetupException e) {
			e.printStackTrace();
			throw new FABusinessException("Missing or incomplete Benefit Code Setup");
		}
		
	}


	public Collection<HealthMemberVO> searchHealthMember(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		log.debug(apxctxt.getWebOprId(), ":: searchHealthMember :: ");
		Collection<HealthMemberVO> historyMemberList = 
				HealthUWProxy.getHealthUWDAO().searchHealthMember(healthFilterVO);	
		RefreshPolicyObjectVisitor policyVisitor = new RefreshPolicyObjectVisitor(this);
		for (HealthMemberVO memberVO : historyMemberList) {
			memberVO.accept(policyVisitor);
		}
		return historyMemberList;
	}

	public HealthPlanVO getHealthPlanVO(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		log.debug("--> getHealthPlanVO :: ");
		HealthPlanBO healthPlanBO = 
				((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPlanBO();
		HealthPlanVO healthPlanVO = healthPlanBO.getHealthPlanVO(healthFilterVO,apxctxt);
		log.debug("<-- getHealthPlanVO :: ");
		return healthPlanVO;
	}

	/**
	 * Before holding the policy, copies each member's benefit classes onto the plan it belongs to.
	 * When plan summaries are null or empty this merge is skipped and the VO goes to the DAO
	 * unchanged.
	 */
	public void holdHealthPolicy(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) {
		log.debug("--> holdHealthPolicy :: ");

		Collection<HealthPlanSummaryVO> healthPlanSummaryList = healthPolicyVO.getHealthPlanSummaryList();
		Collection<HealthPlanVO> healthPlanList = healthPolicyVO.getHealthPlanVOList();
		Collection<HealthMemberVO> healthMemberVOList = new ArrayList<HealthMemberVO>();
		
		if(healthPlanSummaryList!=null && healthPlanSummaryList.size()>0){

			// Flattens the members of every plan summary into one list, keeping summary order.
			for(HealthPlanSummaryVO planSummaryVO : healthPlanSummaryList){
				Collection<HealthMemberVO> healthMemberList = planSummaryVO.getHealthMemberList();
				for(HealthMemberVO healthMemberVO : healthMemberList){
					healthMemberVOList.add(healthMemberVO);
				}
			}
			
			// A plan matches a member when plan code, plan sequence number and plan group code all
			// agree. If several members match, each overwrites the previous one, so the plan ends
			// with the last match's list. For example, members m1 and m2 both on plan A, sequence
			// 1, group G leave plan A with m2's benefit classes.
			for(HealthPlanVO planVO : healthPlanList){
				for(HealthMemberVO memberVO : healthMemberVOList){
					
					if(planVO.getPlanCode().equals(memberVO.getPlanCode()) &&
							planVO.getPlanSequenceNo()== memberVO.getPlanSequenceNo() &&
							planVO.getPlanGroupCode().equals(memberVO.getPlanGroupCode())){
						planVO.setBenefitClassVOList(memberVO.getBenefitClassVOList());
					}
				}
			}
			
			// Summary and plan lists are set back as the same references; the member list on the
			// policy is replaced by the flattened list.
			healthPolicyVO.setHealthPlanSummaryList(healthPlanSummaryList);
			healthPolicyVO.setHealthPlanVOList(healthPlanList);
			healthPolicyVO.setHealthMemberList(healthMemberVOList);
			
		}
		
		HealthUWProxy.getHealthUWDAO().holdHealthPolicy(healthPolicyVO,apxctxt);
		log.debug("<-- holdHealthPolicy :: ");
	}

	public void addMember(HealthMemberVO healthMemberVO, APXCTXT apxctxt) {
		HealthMemberBO memberBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthMemberBO(this);
		memberBO.addMember(healthMemberVO,apxctxt);
		
	}

	public HealthPolicyVO suspendMember(HealthPolicyVO healthPolicyVO,
			APXCTXT apxctxt) {
		HealthMemberBO memberBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthMemberBO(this);
		return memberBO.suspendMember(healthPolicyVO,apxctxt);
	
	}

	public HealthPolicyVO activateMember(HealthPolicyVO healthPolicyVO,
			APXCTXT apxctxt) {
		HealthMemberBO memberBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthMemberBO(this);
		return memberBO.activateMember(healthPolicyVO,apxctxt);
		
	}

	public HealthPolicyVO cancelMember(HealthPolicyVO healthPolicyVO,
			APXCTXT apxctxt) {
		HealthMemberBO memberBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthMemberBO(this);
		return memberBO.cancelMember(healthPolicyVO,apxctxt);
	}

	/**
	 * Stamps the current date and the caller's operator id from the argument context as entry
	 * details, then passes the policy to the persistence manager to confirm.
	 */
	public void confirmHealthPolicy(HealthPolicyVO healthPolicyVO,
			APXCTXT apxctxt) throws HealthPolicyPostingException {
		
		log.debug("--> confirmHealthPolicy :: ");
		healthPolicyVO.setEntryDate(FICDateUtils.getCurrentDate());
		healthPolicyVO.setEntryBy(apxctxt.getWebOprId());
		HealthUWPersistenceManager persistenceManager = 
				((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getPersistenceManager(this);	
		persistenceManager.confirmHealthPolicy(healthPolicyVO);
	    log.debug("<-- confirmHealthPolicy :: ");
	}

	public HealthPolicyVO changeMemberPlan(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) {
		log.debug("--> changeMemberPlan :: ");
		HealthMemberBO memberBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthMemberBO(this);
		return memberBO.changeMemberPlan(healthPolicyVO,apxctxt);
	}


	public Collection<HealthMemberHistoryVO> getHistoryMemberList(
			HealthFilterVO healthFilterVO) {
		log.debug(apxctxt.getWebOprId(), ":: getHistoryMemberList :: ");
		HealthPolicyBO healthPolicyBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyBO(this);
		return healthPolicyBO.getHistoryMemberList(healthFilterVO,apxctxt);
	}

	/**
	 * Requires healthPolicyVO to be set, normally by findHealthPolicy. It builds a fresh filter
	 * holding only the policy number, attaches the plan history from the DAO to the stored policy,
	 * and returns that same object.
	 */
	public HealthPolicyVO getPolicyHistory() {

		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
		
		Collection<HealthPlanHistoryVO> planHistoryVOList =HealthUWProxy.getHealthUWDAO().getPlanHistory(healthFilterVO, getApxctxt());
		healthPolicyVO.setHistoryPlanVOList(planHistoryVOList);
		
		return healthPolicyVO;
	}

	public Collection<HealthPlanVO> getAvailablePlanList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws FABusinessException {
		HealthPlanBO planBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPlanBO(this);
		return planBO.getAvailablePlanList(healthFilterVO,apxctxt);
	}

	
	public Collection<HealthMemberVO> getActiveHealthMember(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		HealthMemberBO memberBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthMemberBO(this);
		return memberBO.getActiveHealthMember(healthFilterVO,apxctxt);
	}
	
	/**
	 * Asks the factory for a new controller with the caller's context and binds the summary
	 * business object to it, not to this controller, so this controller's stored policy is not
	 * involved.
	 */
	public HealthPolicyVO summarizePlan(HealthPolicyVO policyVO, APXCTXT apxctxt) {
		
   		HealthPolicyMC policyController = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt);
   		HealthSummaryBO summaryBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthSummaryBO(policyController);
   		HealthPolicyVO healthPolicyVO = summaryBO.summarizePlan(policyVO);

		return healthPolicyVO;
	}

	/**
	 * Like summarizePlan, it binds the member business object to a new controller built by the
	 * factory, here using the stored context field.
	 */
	public HealthPolicyVO computeCumulativeMemberCount(HealthPolicyVO policyVO) {
		
		HealthPolicyMC policyController = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt);
   		HealthMemberBO memberBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthMemberBO(policyController);
   		HealthPolicyVO healthPolicyVO = memberBO.computeCumulativeMemberCount(policyVO);
		
		
		return healthPolicyVO;
	}

	public HealthPolicyVO changeMemberDetail(HealthPolicyVO healthPolicyVO,
			APXCTXT apxctxt) {
		HealthMemberBO memberBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthMemberBO(this);
		return memberBO.changeMemberDetail(healthPolicyVO,apxctxt);
	}

	public Collection<MemberUploadErrorVO> validateMemberData(HealthPolicyVO healthPolicyVO, HealthMemberVO healthMemberVO,
			APXCTXT apxctxt) {
		
		HealthMemberBO memberBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthMemberBO(this);
		return memberBO.validateMemberData(healthPolicyVO, healthMemberVO,apxctxt);
	}

	public HealthPolicyVO deleteHealthMemberList(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) {
		
		HealthMemberBO memberBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthMemberBO(this);
		return memberBO.deleteHealthMemberList(healthPolicyVO,apxctxt);
	}

	public Collection<HealthProrationVO> getHealthProrationList(
			HealthFilterVO healthFilterVO) {
		
		// Proration rows are returned exactly as the DAO gives them, with no refresh pass.
		log.debug(apxctxt.getWebOprId(), ":: getHealthProrationList :: ");
		Collection<HealthProrationVO> healthProrationList = 
				HealthUWProxy.getHealthUWDAO().getHealthProrationList(healthFilterVO,apxctxt);	

		return healthProrationList;

	}

	/**
	 * Checks existence with the stored context; there is no context parameter on this method.
	 */
	public boolean isPolicyExists(HealthFilterVO healthFilterVO) {
		log.debug("<-- isPlanExists :: ");
		return HealthUWProxy.getHealthUWDAO().isPolicyExists(healthFilterVO,apxctxt);
	}

	/**
	 * Same pattern as searchHealthMember: the DAO query takes only the filter, and every member
	 * found is refreshed in place before the list is returned.
	 */
	public Collection<HealthMemberVO> searchHealthMembersByNameAndId(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		log.debug(apxctxt.getWebOprId(), ":: searchHealthMember :: ");
		Collection<HealthMemberVO> masterMemberList = 
				HealthUWProxy.getHealthUWDAO().searchHealthMembersByNameAndId(healthFilterVO);	
		RefreshPolicyObjectVisitor policyVisitor = new RefreshPolicyObjectVisitor(this);
		for (HealthMemberVO memberVO : masterMemberList) {
			memberVO.accept(policyVisitor);
		}
		return masterMemberList;
	}

}
