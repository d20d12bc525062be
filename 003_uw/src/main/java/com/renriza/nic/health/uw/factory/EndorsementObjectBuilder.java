/*
 * Builds the policy value object for an endorsement from a filter: buildVO keeps the filter in a
 * field and calls populatePolicyVO, which fills the inherited healthPolicyVO from policy and plan
 * history read through the DAO. Depending on the endorsement reason, and then the code, it also
 * loads plans, members and each member's nominees, terms and floater members from history.
 * populatePlanSummary and getMembersforPlan read the members and plans already added to
 * healthPolicyVO, so they run only after the member loop. For codes "11", "02" and "08" (when no
 * reason branch matched), negateAmount then flips the sign of the amounts and sets status "PN" on
 * the loaded records.
 */
package com.renriza.nic.health.uw.factory;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthFloaterMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberNomineeVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberTermVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.util.HealthUWProxy;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;

public class EndorsementObjectBuilder extends AbstractPolicyObjectBuilder
{
	private FICLogger log = FICLogger.getLogger(EndorsementObjectBuilder.class, "HEALTH_UW");

	/**
	 * Source of empty policy and filter value objects; populatePolicyVO takes a fresh policy VO
	 * from it on every call.
	 */
	protected HealthUWServiceFactory healthServiceFactory = (HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory();
	/**
	 * Holds the same object the caller passed to buildVO, not a copy, so the member status, plan
	 * keys and transaction type set in the loops below change the caller's filter too.
	 */
	protected HealthFilterVO healthFilterVO;

	@Override
	public HealthPolicyVO buildVO(HealthFilterVO oFilterVO)
	{
		log.debug("--> buildVO :: " + policyController.getApxctxt().getWebOprId());
		healthFilterVO = oFilterVO;
		String sPolicyNo = oFilterVO.getPolicyNo();
		final String endorsementCode = oFilterVO.getEndorsementCode();
		
		final String endorsementReason = oFilterVO.getEndorsementReason();
		healthFilterVO.setEndorsementCode(endorsementCode);
		healthFilterVO.setEndorsementReason(endorsementReason);
		populatePolicyVO();
		
		log.debug("<-- buildVO :: " + policyController.getApxctxt().getWebOprId());
		return this.healthPolicyVO;

	}
	
	/*
	 * Builds the endorsement policy VO from the policy, plan and member history
	 * according to the endorsement type and reason.
	 */
	private HealthPolicyVO populatePolicyVO()
	{
		log.debug("--> populatePolicyVO :: " + policyController.getApxctxt().getWebOprId());
		// Replacing the field first discards anything left by an earlier build, and the private
		// helpers below read this new object.
		healthPolicyVO = healthServiceFactory.getHealthPolicyVO();  
	
		String endorsementCode = healthFilterVO.getEndorsementCode();
		String endorsementReason = healthFilterVO.getEndorsementReason();
		healthPolicyVO.setPolicyNo(healthFilterVO.getPolicyNo());
		healthPolicyVO.setEndtTypeCode(healthFilterVO.getEndorsementCode());
		healthPolicyVO.setEndtReasonCode(healthFilterVO.getEndorsementReason());
		// Second filter keyed to the previous endorsement number; it is used for the nominee, term
		// and floater lookups and the plan summary, while the history reads below use
		// healthFilterVO with the current number.
		HealthFilterVO filterVO = healthServiceFactory.getHealthFilterVO();
		filterVO.setPolicyNo(healthFilterVO.getPolicyNo());
		// The endorsement number must parse as an int, or NumberFormatException stops the build;
		// it is decremented and zero-padded, e.g. "007" -> 6 -> "006", and "000" gives -1 ->
		// "-001".
		int endtNo = Integer.parseInt(healthFilterVO.getEndorsementNo());
		endtNo--;
		DecimalFormat df = new DecimalFormat("000");
		String prevEndtNo = df.format(endtNo);
		filterVO.setEndorsementNo(prevEndtNo);

		// Policy history supplies the cumulative premium, cumulative sum insured, active member
		// count and aggregate limit copied onto the policy below.
		HealthPolicyHistoryVO policyHistoryVO =  HealthUWProxy.getHealthUWDAO().getPolicyHistory(healthFilterVO, policyController.getApxctxt());  
		Collection<HealthPlanHistoryVO> planHistoryVOList =  HealthUWProxy.getHealthUWDAO().getPlanHistory(healthFilterVO,policyController.getApxctxt());
		healthPolicyVO.setHistoryPlanVOList(planHistoryVOList);
		
		healthPolicyVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
		healthPolicyVO.setTransactionType("W");
		healthPolicyVO.setCumulativePrem(policyHistoryVO.getCumulativePremium());
		healthPolicyVO.setCumulativeSI(policyHistoryVO.getCumulativeSI());
		healthPolicyVO.setNoOfInsureds(policyHistoryVO.getTotalActiveMemCnt());
		healthPolicyVO.setAggregateLimit(policyHistoryVO.getAggregateLimit());
   
		// The reason is tested before the code, so reason "57" wins even when the code is "11".
		// When the code is non-empty the reason must be non-null, since equals is called on it. An
		// empty code skips every branch and returns only the policy-level data set above.
		if (FICStringUtils.isNotEmpty(endorsementCode))
		{
			if(endorsementReason.equals("51") || endorsementReason.equals("52") || endorsementReason.equals("53") || endorsementReason.equals("54") || endorsementReason.equals("55"))
			{
				//none of the masters need to be edited, other than policy master
			}
			else if(endorsementReason.equals("57"))
			{	
				// Reason "57" rebuilds only plans, one per plan history row, with no members;
				// healthFilterVO keeps the plan keys of the last row afterwards.
				for(HealthPlanHistoryVO healthPlanHistoryVO : healthPolicyVO.getHistoryPlanVOList())
				{
					healthFilterVO.setPlanGroupCode(healthPlanHistoryVO.getPlanGroupCode());
					healthFilterVO.setPlanCode(healthPlanHistoryVO.getPlanCode()); 
					healthFilterVO.setPlanSequenceNo(healthPlanHistoryVO.getPlanSequenceNo()); 
					HealthPlanVO healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(healthFilterVO,policyController.getApxctxt());
					healthPlanVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
					healthPlanVO.setTransactionType("W");
					healthPolicyVO.getHealthPlanObjects().add(healthPlanVO);	 
				}       
				
			}
			else if(endorsementReason.equals("05") || endorsementReason.equals("56") || endorsementReason.equals("60"))
			{
				// Restricts the member history read to members with status "PT".
				healthFilterVO.setMemberStatus("PT");
				Collection<HealthMemberVO> memberVOList = HealthUWProxy.getHealthUWDAO().getHealthMemberFromHistory(healthFilterVO, policyController.getApxctxt());				 
				for(HealthMemberVO healthMemberVOListItr : memberVOList)
				{
					healthFilterVO.setPlanGroupCode(healthMemberVOListItr.getPlanGroupCode());
					healthFilterVO.setPlanCode(healthMemberVOListItr.getPlanCode());
					healthFilterVO.setPlanSequenceNo(healthMemberVOListItr.getPlanSequenceNo());
					healthFilterVO.setTransactionType("W");
					// Reuses an already built plan, keyed by plan code joined to sequence number
					// (e.g. "P01" and 1 give "P011"); only on a miss is the plan read from history
					// and added, stamped with this endorsement number.
					HealthPlanVO healthPlanVO = healthPolicyVO.getHealthPlanVOMap().get(healthFilterVO.getPlanCode()+healthFilterVO.getPlanSequenceNo());
					if(healthPlanVO == null)
					{
						healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(healthFilterVO,policyController.getApxctxt());
						healthPlanVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
						healthPlanVO.setTransactionType("W");
						healthPolicyVO.getHealthPlanObjects().add(healthPlanVO);
					}
					
					healthMemberVOListItr.setEndorsementNo(healthFilterVO.getEndorsementNo());
					healthMemberVOListItr.setTransactionType("W");
					// Rekeys the previous-endorsement filter to this member's plan and census
					// identifiers with transaction type "M" for the three child lookups below.
					filterVO.setPlanCode(healthMemberVOListItr.getPlanCode());
					filterVO.setPlanGroupCode(healthMemberVOListItr.getPlanGroupCode());
					filterVO.setPlanSequenceNo(healthMemberVOListItr.getPlanSequenceNo());
					filterVO.setCensusNo(healthMemberVOListItr.getCensusNo());
					filterVO.setCensusSeqNo(healthMemberVOListItr.getCensusSeqNo());
					filterVO.setTransactionType("M"); 
					Collection<HealthMemberNomineeVO> nomineeList = HealthUWProxy.getHealthUWDAO().getHealthMemberNomineeList(filterVO,policyController.getApxctxt());
					// Each child list is set only when the lookup returns a non-empty result, so
					// on null or empty the member keeps whatever list it already had.
					if(nomineeList != null && !nomineeList.isEmpty())
					{
						healthMemberVOListItr.setMemberNomineeVOList(nomineeList);
					}
					Collection<HealthMemberTermVO> termList = HealthUWProxy.getHealthUWDAO().getHealthMemberTermList(filterVO,policyController.getApxctxt());
					if(termList != null && !termList.isEmpty())
					{
						healthMemberVOListItr.setMemberTermVOList(termList);
					}
					Collection<HealthFloaterMemberVO> floaterMemberList = HealthUWProxy.getHealthUWDAO().getHealthFloaterMemberList(filterVO,policyController.getApxctxt());
					if(floaterMemberList != null && !floaterMemberList.isEmpty())
					{
						healthMemberVOListItr.setFloaterMemberVOList(floaterMemberList);
					}
					healthPolicyVO.getHealthMemberObjects().add(healthMemberVOListItr);
				}

				// Must follow the loop, because the summary groups the members that the loop added
				// to healthPolicyVO; filterVO still holds the last member's keys at this point.
				Collection<HealthPlanSummaryVO> healthPlanSummaryList = populatePlanSummary(filterVO);
				healthPolicyVO.setHealthPlanSummaryList(healthPlanSummaryList);
			}
			
			else if(endorsementCode.equals("11"))
			{
				//getting member data from history for policy,plan,benefitclass and benefit masters
				healthFilterVO.setMemberStatus("PT");
				Collection<HealthMemberVO> memberVOList = HealthUWProxy.getHealthUWDAO().getHealthMemberFromHistory(healthFilterVO, policyController.getApxctxt());				 
				for(HealthMemberVO healthMemberVOListItr : memberVOList)
				{
					healthFilterVO.setPlanGroupCode(healthMemberVOListItr.getPlanGroupCode());
					healthFilterVO.setPlanCode(healthMemberVOListItr.getPlanCode());
					healthFilterVO.setPlanSequenceNo(healthMemberVOListItr.getPlanSequenceNo());
					healthFilterVO.setTransactionType("W");
					HealthPlanVO healthPlanVO = healthPolicyVO.getHealthPlanVOMap().get(healthFilterVO.getPlanCode()+healthFilterVO.getPlanSequenceNo());
					if(healthPlanVO == null)
					{
						healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(healthFilterVO,policyController.getApxctxt());
						healthPlanVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
						healthPlanVO.setTransactionType("W");
						healthPolicyVO.getHealthPlanObjects().add(healthPlanVO);
					}


					healthMemberVOListItr.setEndorsementNo(healthFilterVO.getEndorsementNo());
					healthMemberVOListItr.setTransactionType("W");
					filterVO.setPlanCode(healthMemberVOListItr.getPlanCode());
					filterVO.setPlanGroupCode(healthMemberVOListItr.getPlanGroupCode());
					filterVO.setPlanSequenceNo(healthMemberVOListItr.getPlanSequenceNo());
					filterVO.setCensusNo(healthMemberVOListItr.getCensusNo());
					filterVO.setCensusSeqNo(healthMemberVOListItr.getCensusSeqNo());
					filterVO.setTransactionType("M"); 
					Collection<HealthMemberNomineeVO> nomineeList = HealthUWProxy.getHealthUWDAO().getHealthMemberNomineeList(filterVO,policyController.getApxctxt());
					if(nomineeList != null && !nomineeList.isEmpty())
					{
						healthMemberVOListItr.setMemberNomineeVOList(nomineeList);
					}
					Collection<HealthMemberTermVO> termList = HealthUWProxy.getHealthUWDAO().getHealthMemberTermList(filterVO,policyController.getApxctxt());
					if(termList != null && !termList.isEmpty())
					{
						healthMemberVOListItr.setMemberTermVOList(termList);
					}
					Collection<HealthFloaterMemberVO> floaterMemberList = HealthUWProxy.getHealthUWDAO().getHealthFloaterMemberList(filterVO,policyController.getApxctxt());
					if(floaterMemberList != null && !floaterMemberList.isEmpty())
					{
						healthMemberVOListItr.setFloaterMemberVOList(floaterMemberList);
					}
					healthPolicyVO.getHealthMemberObjects().add(healthMemberVOListItr);
				}
			
				Collection<HealthPlanSummaryVO> healthPlanSummaryList = populatePlanSummary(filterVO);
				healthPolicyVO.setHealthPlanSummaryList(healthPlanSummaryList);
				// Runs after the plan summary is set, because negateAmount also walks the summary
				// list and would fail if that list were null.
				healthPolicyVO = negateAmount(healthPolicyVO,policyController.getApxctxt());   
			}
			else if (endorsementCode.equals("02")|| endorsementCode.equals("08"))
			{  
				//getting member data from history for policy,plan,benefitclass and benefit masters
				healthFilterVO.setMemberStatus("PT");
				Collection<HealthMemberVO> memberVOList = HealthUWProxy.getHealthUWDAO().getHealthMemberFromHistory(healthFilterVO, policyController.getApxctxt());
					
				for(HealthMemberVO healthMemberVOListItr : memberVOList)
				{
					healthFilterVO.setPlanGroupCode(healthMemberVOListItr.getPlanGroupCode());
					healthFilterVO.setPlanCode(healthMemberVOListItr.getPlanCode());
					healthFilterVO.setPlanSequenceNo(healthMemberVOListItr.getPlanSequenceNo());
					healthFilterVO.setTransactionType("W");
					HealthPlanVO healthPlanVO = healthPolicyVO.getHealthPlanVOMap().get(healthFilterVO.getPlanCode()+healthFilterVO.getPlanSequenceNo());
					if(healthPlanVO == null)
					{
						healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(healthFilterVO,policyController.getApxctxt());
						healthPlanVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
						healthPlanVO.setTransactionType("W");
						healthPolicyVO.getHealthPlanObjects().add(healthPlanVO);
					}
					
					healthMemberVOListItr.setEndorsementNo(healthFilterVO.getEndorsementNo());
					healthMemberVOListItr.setTransactionType("W");
					filterVO.setPlanCode(healthMemberVOListItr.getPlanCode());
					filterVO.setPlanGroupCode(healthMemberVOListItr.getPlanGroupCode());
					filterVO.setPlanSequenceNo(healthMemberVOListItr.getPlanSequenceNo());
					filterVO.setCensusNo(healthMemberVOListItr.getCensusNo());
					filterVO.setCensusSeqNo(healthMemberVOListItr.getCensusSeqNo());
					filterVO.setTransactionType("M"); 
					Collection<HealthMemberNomineeVO> nomineeList = HealthUWProxy.getHealthUWDAO().getHealthMemberNomineeList(filterVO,policyController.getApxctxt());
					if(nomineeList != null && !nomineeList.isEmpty())
					{
						healthMemberVOListItr.setMemberNomineeVOList(nomineeList);
					}
						
					Collection<HealthMemberTermVO> termList = HealthUWProxy.getHealthUWDAO().getHealthMemberTermList(filterVO,policyController.getApxctxt());
					if(termList != null && !termList.isEmpty())
					{
						healthMemberVOListItr.setMemberTermVOList(termList);
					}
					Collection<HealthFloaterMemberVO> floaterMemberList = HealthUWProxy.getHealthUWDAO().getHealthFloaterMemberList(filterVO,policyController.getApxctxt());
					if(floaterMemberList != null && !floaterMemberList.isEmpty())
					{
						healthMemberVOListItr.setFloaterMemberVOList(floaterMemberList);
					}
					healthPolicyVO.getHealthMemberObjects().add(healthMemberVOListItr);
				}
					
				Collection<HealthPlanSummaryVO> healthPlanSummaryList = populatePlanSummary(filterVO);
				healthPolicyVO.setHealthPlanSummaryList(healthPlanSummaryList);
				healthPolicyVO = negateAmount(healthPolicyVO,policyController.getApxctxt());   
			}
			else
			{
				//no data has to be retrieved from history tables other than policy master as no master is edited
			}		 
	 	log.debug("<-- populatePolicyVO :: " + policyController.getApxctxt().getWebOprId());		
		}
	   
		return healthPolicyVO;	
	}// Populate Policy
	 
	/**
	 * Negates amounts in place on the given object, which is also stored back into the field and
	 * returned. It walks plans, then their benefit classes, then their benefits; after that the
	 * members, then the plan summaries with their members and member benefits. Any null amount or
	 * null list along the way ends in NullPointerException.
	 */
	private HealthPolicyVO negateAmount(HealthPolicyVO healthPolicyVO,APXCTXT apxctxt)
	{
		this.healthPolicyVO = healthPolicyVO;
		// Only the incremental sum insured is negated at policy level; the cumulative premium and
		// sum insured copied from history keep their sign.
		healthPolicyVO.setIncrementalSI(healthPolicyVO.getIncrementalSI().negate());		 
		for(HealthPlanVO planVO : healthPolicyVO.getHealthPlanObjects())
		{
			planVO.setPlanLimit(planVO.getPlanLimit().negate());
			planVO.setPlanStatusCode("PN");
			
			for(HealthBenefitClassVO benefitClassVO : planVO.getBenefitClassObjects())
			{
				benefitClassVO.setBenefitClassLimit(benefitClassVO.getBenefitClassLimit().negate());
				benefitClassVO.setBenefitClassStatusCode("PN");
				 
				for(HealthBenefitVO benefitVO : benefitClassVO.getBenefitObjects())
				{
					benefitVO.setBenefitStatusCode("PN");
					// negate the SI only when benefit premium override is not applied
					if(benefitVO.getBenefitPremOVFlag().equalsIgnoreCase("N"))
					{
						benefitVO.setBenefitSI(benefitVO.getBenefitSI().negate());
						benefitVO.setBenefitLimit(benefitVO.getBenefitLimit().negate());						
					}				
					benefitVO.setCopaymentAmount(benefitVO.getCopaymentAmount().negate());
					benefitVO.setDeductibleAmount(benefitVO.getDeductibleAmount().negate());
					 
				} //benefit
			} //benefit class
		} //plan
		 
		// Member-level benefit amounts are not touched here; only the members reached through the
		// plan summaries get their member benefits negated in the next loop.
		for(HealthMemberVO memberVO : healthPolicyVO.getHealthMemberObjects())
		{
			memberVO.setMemberStatus("PN");
			memberVO.setMemberSI(memberVO.getMemberSI().negate());
		}
		 
		 
		// The summary plan limit was copied from the plan before negation, so it is negated on its
		// own here, e.g. 5000 becomes -5000 alongside the plan's own -5000.
		for(HealthPlanSummaryVO healthPlanSummaryVO : healthPolicyVO.getHealthPlanSummaryList())
		{
			healthPlanSummaryVO.setPlanLimit(healthPlanSummaryVO.getPlanLimit().negate());
			
			for(HealthMemberVO memberVO : healthPlanSummaryVO.getHealthMemberList())
			{
				memberVO.setMemberSI(memberVO.getMemberSI().negate());
				for(HealthMemberBenefitVO memberBenefitVO : memberVO.getMemberBenefitObjects())
				{
					memberBenefitVO.setBenefitSI(memberBenefitVO.getBenefitSI().negate());
					memberBenefitVO.setBenefitLimit(memberBenefitVO.getBenefitLimit().negate());
					memberBenefitVO.setCopaymentAmount(memberBenefitVO.getCopaymentAmount().negate());
					memberBenefitVO.setDeductibleAmount(memberBenefitVO.getDeductibleAmount().negate());
					 
				} //benefit
				
			}//Members
			 
		}//Plan Summary
		return healthPolicyVO;
	 }
	  
	/**
	 * Builds one summary per plan in the policy's plan map, copying the plan's key fields, limit,
	 * premium, member basis and count, copy and flexi flags, and its matching members. If the map
	 * is null, an empty list still goes to the DAO.
	 */
	private Collection<HealthPlanSummaryVO> populatePlanSummary(HealthFilterVO filterVO){
		log.debug("--> populatePlanSummary");
		Collection<HealthPlanSummaryVO> healthPlanSummaryList = new ArrayList<HealthPlanSummaryVO>();    
		if(healthPolicyVO.getHealthPlanVOMap() != null){
			for(HealthPlanVO planVO : healthPolicyVO.getHealthPlanVOMap().values()){ 
				HealthPlanSummaryVO healthPlanSummaryVO = new HealthPlanSummaryVO();
				healthPlanSummaryVO.setPolicyNo(healthFilterVO.getPolicyNo());
				healthPlanSummaryVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
				  
				healthPlanSummaryVO.setPlanCode(planVO.getPlanCode());
				healthPlanSummaryVO.setPlanSequenceNo(planVO.getPlanSequenceNo());
				healthPlanSummaryVO.setPlanGroupCode(planVO.getPlanGroupCode());
				healthPlanSummaryVO.setPlanLimit(planVO.getPlanLimit());
				healthPlanSummaryVO.setPlanPremium(planVO.getPlanPremium());
				healthPlanSummaryVO.setMemberBasisCode(planVO.getMemberBasisCode());
				healthPlanSummaryVO.setMemberCount(planVO.getMemberCount());	
				healthPlanSummaryVO.setCopyPlanDesc(planVO.getCopyPlanDesc());
				healthPlanSummaryVO.setCopyPlanFlag(planVO.getCopyPlanFlag());
				healthPlanSummaryVO.setFlexiPlanFlag(planVO.getFlexiPlanFlag());
				healthPlanSummaryVO.setHealthMemberList(getMembersforPlan (planVO));
					 
			healthPlanSummaryList.add(healthPlanSummaryVO);
			}
		} 
		// The DAO's returned collection replaces the locally built list, so callers get whatever
		// the DAO hands back for filterVO's policy and previous endorsement number.
		healthPlanSummaryList = HealthUWProxy.getHealthUWDAO().getHealthPlanSummaryListForEndt(filterVO,healthPlanSummaryList,policyController.getApxctxt());
		log.debug("<-- populatePlanSummary");
		return healthPlanSummaryList;
	}
	
	/**
	 * Collects the policy's members whose plan code, sequence number and group code all equal the
	 * plan's; plan code and group code must be non-null, while the member's may be null and then
	 * simply do not match.
	 */
	private Collection<HealthMemberVO> getMembersforPlan(HealthPlanVO planVO){
		
		Collection<HealthMemberVO> memberList = new ArrayList<HealthMemberVO>();      
		// Scans every member for each plan, so building all summaries costs plans times members
		// comparisons.
		for(HealthMemberVO memberVO : healthPolicyVO.getHealthMemberObjects()){
			 if( planVO.getPlanCode().equals(memberVO.getPlanCode()) &&
					 planVO.getPlanSequenceNo() == memberVO.getPlanSequenceNo() &&
					 planVO.getPlanGroupCode().equals(memberVO.getPlanGroupCode())){
				 
				 memberList.add(memberVO);
			 }
			
		}
		return memberList;
	}
}
