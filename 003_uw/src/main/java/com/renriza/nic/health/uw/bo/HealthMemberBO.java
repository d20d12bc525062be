/*
 * Applies member-level endorsement changes to a health policy: adding, suspending, reactivating,
 * cancelling, moving members between plans, storing uploaded members, editing details and
 * deleting. Almost every operation builds a HealthFilterVO from policy and member keys and looks
 * up the plan row with transaction type W through HealthUWProxy's DAO. When that row is missing,
 * it copies the plan from history, usually with its member count reset to zero, and inserts it. It
 * then writes the member row as W and adjusts the plan's member count. The list-driven operations
 * act only on members flagged as selected and validate each one before writing, stopping at the
 * first member with errors. They end by rebuilding the endorsement's plan summary.
 * computeCumulativeMemberCount separately recomputes the policy's insured total from per-plan
 * statistics and the endorsement reason code.
 */
package com.renriza.nic.health.uw.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.UtilsProxy;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.factory.RefreshPolicyObjectVisitor;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthFloaterMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberNomineeVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberTermVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.service.vo.MemberUploadErrorVO;
import com.renriza.nic.health.uw.util.HealthBusinessUtil;
import com.renriza.nic.health.uw.util.HealthUWProxy;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

/**
 * The Class HealthMemberBO.
 * 
 */
public class HealthMemberBO extends HealthPolicyElementBO {
    
    /** The log. */
    private FICLogger log = FICLogger.getLogger(HealthMemberBO.class,
    "HEALTH_UW");
    /** The member vo. */
    protected HealthMemberVO memberVO;
    
    /** The filter vo. */
    private HealthFilterVO filterVO;
    
    /**
     * Instantiates a new health member bo.
     */
    public HealthMemberBO(){
        
    }
    
    /**
     * Instantiates a new health member bo.
     * 
     * @param policyController            the policy controller
     */
    public HealthMemberBO(HealthPolicyMC policyController) {
        // The controller stored here is read later by saveHealthMember, which passes it to
        // RefreshPolicyObjectVisitor, and by computeCumulativeMemberCount, which takes its APXCTXT
        // from it. The no-argument constructor leaves it unset, so those two methods need a
        // controller supplied some other way when that constructor is used.
        this.policyController = policyController;
    }
    
    /**
     * Selects the inured person
     * Sets the plan details & census no of the inured,and inert to database
     * 
     * @param healthMemberVO the health member vo
     * @param apxctxt            the apxctxt      
     */
    public void addMember(HealthMemberVO healthMemberVO, APXCTXT apxctxt){
        // Resolves the member's plan from its display code, making sure a W copy of that plan
        // exists, then stamps the plan keys onto the member, assigns census numbers, inserts the
        // member with status PN and bumps the plan's member count. Any failure is printed and
        // rethrown unchecked, and inserts made before the failure are not undone here.
        try{
            HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
            HealthPlanVO healthPlanVO =((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthPlanVO();
            // The display code is split on "-" into plan code and sequence, so "HP01-2" gives plan
            // code HP01 and sequence 2. A value without "-" has no second element and fails at the
            // index below, and a non-numeric sequence fails in parseInt. Both end in the
            // RuntimeException thrown by the catch block.
            String[] planKey = healthMemberVO.getDisplayOnlyPlanCode().split("-");
            filterVO.setPolicyNo(healthMemberVO.getPolicyNo());
            filterVO.setEndorsementNo(healthMemberVO.getEndorsementNo());
            if(planKey!=null){
                filterVO.setPlanCode(planKey[0]);
                filterVO.setPlanSequenceNo(Integer.parseInt(planKey[1]));
            }else{
                log.error("", "");
            }
            filterVO.setTransactionType(healthMemberVO.getTransactionType());
            // If the plan is not yet in work for this endorsement, the history copy is taken
            // instead and inserted below, so that the updateHealthPlan call at the end of the
            // method has a row to update.
            boolean isWorkPlanExist = HealthUWProxy.getHealthUWDAO().isPlanExists(filterVO,apxctxt);
            if(isWorkPlanExist){
                healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(filterVO,apxctxt);
            }
            else{
                healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(filterVO,apxctxt);
                healthPlanVO.setTransactionType(healthMemberVO.getTransactionType());
                healthPlanVO.setEndorsementNo(healthMemberVO.getEndorsementNo());
                // The inserted copy starts at a count of zero, so the increment at the end of this
                // method counts up from this endorsement's first added member rather than from the
                // historical total.
                healthPlanVO.setMemberCount(0);
                Collection<HealthBenefitClassVO> benefitClassVOList = healthPlanVO.getBenefitClassVOList();
                for(HealthBenefitClassVO benefitClassVO : benefitClassVOList){
                    Collection<HealthBenefitVO> benefitVOList = benefitClassVO.getBenefitVOList();
                    for(HealthBenefitVO benefitVO : benefitVOList){ 
                        // Every benefit of the copied plan is marked PN before the insert,
                        // matching the PN status this method gives to the new member.
                        benefitVO.setBenefitStatusCode("PN");
                    }
                }   
                HealthUWProxy.getHealthUWDAO().insertHealthPlan(healthPlanVO,apxctxt);
            }
            // The previous plan code is set to the current plan code, so a newly added member
            // records no earlier plan.
            healthMemberVO.setPlanCode(healthPlanVO.getPlanCode());
            healthMemberVO.setPlanSequenceNo(healthPlanVO.getPlanSequenceNo());
            healthMemberVO.setPlanGroupCode(healthPlanVO.getPlanGroupCode());
            healthMemberVO.setPrevPlanCode(healthPlanVO.getPlanCode());
            healthMemberVO.setMemberBasisCode(healthPlanVO.getMemberBasisCode());
            // Census numbers are looked up by the member's personal ID. For a G member on an HLHB
            // plan, that lookup therefore runs with the caller-supplied ID, before
            // generatePersonalID replaces it below.
            healthMemberVO = generateCensusNo(healthMemberVO,apxctxt);
            // Only a member of type G on an HLHB basis gets a generated personal ID and keeps the
            // group count the caller supplied; every other member is fixed at a group count of 1.
            // A null member type or basis code throws here.
            if((healthMemberVO.getMemberType().equals("G"))&& healthMemberVO.getMemberBasisCode().equals("HLHB")){
                String personalID= HealthBusinessUtil.generatePersonalID(healthMemberVO,apxctxt);
                healthMemberVO.setPersonalID(personalID);
            }else{
                healthMemberVO.setGroupCount(1);
            }
            healthMemberVO.setMemberStatus("PN");
            HealthUWProxy.getHealthUWDAO().insertHealthMember(healthMemberVO,apxctxt);
            // The count read here is the plan's stored count, or zero when the plan was just
            // copied from history.
            int activeMemberCount = healthPlanVO.getMemberCount();
            // Non-HLHB plans add one per member, so a count of 4 becomes 5. HLHB plans are
            // overwritten with this member's group count, so a group count of 12 sets the plan to
            // 12 whatever it held before.
            if(!healthPlanVO.getMemberBasisCode().equals("HLHB")){
                healthPlanVO.setMemberCount(activeMemberCount+1);
            }else{
                healthPlanVO.setMemberCount(healthMemberVO.getGroupCount());
            }
            healthPlanVO.setTransactionType("W");
            HealthUWProxy.getHealthUWDAO().updateHealthPlan(healthPlanVO);
        }catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    
    }
    /**
     * Generates  unique census no for each plan
     * 
     * @param healthMemberVO
     * @param apxctxt
     * @return
     */
    private HealthMemberVO generateCensusNo(HealthMemberVO healthMemberVO, APXCTXT apxctxt){
        // Reuses the census number and sequence already recorded for this personal ID in the
        // endorsement. Otherwise, member types in the list below open a new census number with
        // sequence "00", and all other types take the next sequence under the census number the
        // member already carries. Errors are printed and rethrown unchecked.
        try{
            HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
            healthFilterVO.setPolicyNo(healthMemberVO.getPolicyNo());
            healthFilterVO.setEndorsementNo(healthMemberVO.getEndorsementNo());
            healthFilterVO.setPersonalID(healthMemberVO.getPersonalID());
            HashMap<String,String> censusNoMap = HealthUWProxy.getHealthUWDAO().getCensusNo(healthFilterVO,apxctxt);
            // A non-null map means the person already has census values, so both are copied as
            // they stand and no new number is drawn.
            if(censusNoMap!=null){
                healthMemberVO.setCensusNo(censusNoMap.get("censusNo"));
                healthMemberVO.setCensusSeqNo(censusNoMap.get("censusSeqNo"));
            }else{
                if(healthMemberVO.getMemberType().equals("E")||healthMemberVO.getMemberType().equals("G")
                    ||healthMemberVO.getMemberType().equals("I")
                        ||healthMemberVO.getMemberType().equals("IN")
                            ||healthMemberVO.getMemberType().equals("OC")
                                ||healthMemberVO.getMemberType().equals("OS")
                                    ||healthMemberVO.getMemberType().equals("SP")||healthMemberVO.getMemberType().equals("F")
                                        ||healthMemberVO.getMemberType().equals("EO") || healthMemberVO.getMemberType().equals("ES")
                                            || healthMemberVO.getMemberType().equals("EC") || healthMemberVO.getMemberType().equals("EF")){
                    String maxCensusNo  = HealthUWProxy.getHealthUWDAO().getMaxCensusNo(healthFilterVO,apxctxt);
                    // The new census number is one past the current maximum, passed to prefixZeros
                    // with width 5. A maximum of "41" gives 42 before padding. A null or
                    // non-numeric maximum fails in parseInt and surfaces as the RuntimeException
                    // below.
                    healthMemberVO.setCensusNo(HealthBusinessUtil.prefixZeros(Integer.parseInt(maxCensusNo)+1,5));
                    healthMemberVO.setCensusSeqNo("00");
                }else{
                    // This branch reads every member of the policy and endorsement for the
                    // transaction type, and compares census numbers against the one this member
                    // already holds. A member arriving here with no census number throws at
                    // compareTo.
                    HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
                    int censusSeqNo = 0;
                    filterVO.setPolicyNo(healthMemberVO.getPolicyNo());
                    filterVO.setEndorsementNo(healthMemberVO.getEndorsementNo());
                    filterVO.setTransactionType(healthMemberVO.getTransactionType());
                    ArrayList<HealthMemberVO>healthMemberList = (ArrayList<HealthMemberVO>) HealthUWProxy.getHealthUWDAO().getHealthMemberList(filterVO,apxctxt);
                    // The sequence is rewritten on every pass, as one more than the last matching
                    // member's sequence seen so far. If the members with census 00042 come back
                    // with sequences "00" then "01", the result is prefixZeros(2, 2). With no
                    // match at all, it is prefixZeros(1, 2). With an empty list, the sequence is
                    // left unset.
                    for(HealthMemberVO healMemberVO:healthMemberList){
                        if(healMemberVO.getCensusNo().compareTo(healthMemberVO.getCensusNo())==0){
                            censusSeqNo = Integer.parseInt(healMemberVO.getCensusSeqNo());
                        }
                        healthMemberVO.setCensusSeqNo(HealthBusinessUtil.prefixZeros(censusSeqNo+1,2));
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return healthMemberVO;
    }
    
    /**
     * Suspends the selected insured members of the list.
     *   
     * @param healthPolicyVO
     * @param apxctxt
     * @return
     */
    public HealthPolicyVO suspendMember(HealthPolicyVO healthPolicyVO,APXCTXT apxctxt){
        // For each selected member, validates the screen values, rereads the member's stored row
        // from history, makes sure the plan has a W row, then inserts the member again as W with
        // status SP and the entered reason. The loop stops at the first member whose validation
        // returns errors, leaving earlier members already written. Exceptions are printed and
        // swallowed, and the policy passed in is returned.
        try{
            String suspensionReason ="";
            HealthPlanVO healthPlanVO =((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthPlanVO();
            Collection<MemberUploadErrorVO>memberErrorVOList = new ArrayList<MemberUploadErrorVO>();
            HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
            filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
            filterVO.setTransactionType(healthPolicyVO.getTransactionType());
            int suspendedMemberCount=0;
            Boolean select=false;
            for(HealthMemberVO healthMemberVO:healthPolicyVO.getHealthMemberList()){
                if(healthMemberVO.getSelected().equalsIgnoreCase("Y")){
                    // The counter is reset for each member, so each plan update below adds at most
                    // one.
                    suspendedMemberCount = 0;
                    select=true;
                    memberErrorVOList = validateMemberData(healthPolicyVO,healthMemberVO,apxctxt);
                    if(memberErrorVOList!=null && memberErrorVOList.size()>0){
                        healthPolicyVO.setErrorMemberList(memberErrorVOList);
                        break;
                    }
                    filterVO.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
                    filterVO.setPlanCode(healthMemberVO.getPlanCode());
                    filterVO.setPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
                    filterVO.setMemberStatus(healthMemberVO.getMemberStatus());
                    filterVO.setCensusNo(healthMemberVO.getCensusNo());
                    filterVO.setCensusSeqNo(healthMemberVO.getCensusSeqNo());
                    // The entered reason is kept before the reread on the next line, because that
                    // reread replaces the loop variable with the stored history row, which would
                    // otherwise supply its own reason value.
                    suspensionReason = healthMemberVO.getSuspensionReason();
                    // Reassigning the loop variable changes only this iteration's reference. The
                    // policy's member list still holds the screen object.
                    healthMemberVO = HealthUWProxy.getHealthUWDAO().selectHealthMemberFromHistory(filterVO,apxctxt);
                    healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(filterVO,apxctxt);
                    // A plan with no W row is copied from history with its count reset to zero and
                    // inserted. The insert happens even if the member lookup above found nothing.
                    if(healthPlanVO==null){
                        healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(filterVO,apxctxt);
                        healthPlanVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                        healthPlanVO.setMemberCount(0);
                        healthPlanVO.setTransactionType("W");
                        HealthUWProxy.getHealthUWDAO().insertHealthPlan(healthPlanVO,apxctxt);
                    }
                    // When history has no row for these keys, nothing is written for the member
                    // and the plan count is left as it is.
                    if(healthMemberVO!=null){
                        healthMemberVO.setMemberStatus("SP");
                        healthMemberVO.setSuspensionReason(suspensionReason);
                        suspendedMemberCount++;
                        healthMemberVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                        healthMemberVO.setPlanCode(healthPlanVO.getPlanCode());
                        healthMemberVO.setPlanSequenceNo(healthPlanVO.getPlanSequenceNo());
                        healthMemberVO.setPlanGroupCode(healthPlanVO.getPlanGroupCode());
                        healthMemberVO.setTransactionType("W");
                        HealthUWProxy.getHealthUWDAO().insertHealthMember(healthMemberVO,apxctxt);
                        // The plan's count rises by one for a suspended member just as for an
                        // added one, so a stored count of 3 becomes 4.
                        healthPlanVO.setMemberCount(healthPlanVO.getMemberCount()+suspendedMemberCount);
                        healthPlanVO.setTransactionType("W");
                        HealthUWProxy.getHealthUWDAO().updateHealthPlan(healthPlanVO);
                    }
                }
            }
            // The summary is rebuilt even when the loop stopped on validation errors, and the
            // "nothing selected" error is added only afterwards.
            healthPolicyVO = constructPlanSummary(healthPolicyVO,apxctxt);
            if(!select)
                healthPolicyVO.addErrors("E_FICHLTH_0059", true, null);
            return healthPolicyVO;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return healthPolicyVO;
    }
    
    /**
     * Reactivate the suspended member from the list .
     * 
     * @param healthPolicyVO
     * @param apxctxt
     * @return
     */
    public HealthPolicyVO activateMember(HealthPolicyVO healthPolicyVO,APXCTXT apxctxt){
        // Works the same way as suspendMember, except that the reread history row is written back
        // as W with status PN and the entered revoke reason. The plan update also runs even when
        // no history row was found.
        try{
            String revokeReason ="";
            HealthPlanVO healthPlanVO =((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthPlanVO();
            Collection<MemberUploadErrorVO>memberErrorVOList = new ArrayList<MemberUploadErrorVO>();
            HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
            filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
            filterVO.setTransactionType(healthPolicyVO.getTransactionType());
            int activeMemberCount=0;
            Boolean select=false;
            for(HealthMemberVO healthMemberVO:healthPolicyVO.getHealthMemberList()){
                if(healthMemberVO.getSelected().equalsIgnoreCase("Y")){
                    select=true;
                    activeMemberCount = 0;
                    memberErrorVOList = validateMemberData(healthPolicyVO,healthMemberVO,apxctxt);
                    if(memberErrorVOList!=null && memberErrorVOList.size()>0){
                        healthPolicyVO.setErrorMemberList(memberErrorVOList);
                        break;
                    }
                    filterVO.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
                    filterVO.setPlanCode(healthMemberVO.getPlanCode());
                    filterVO.setPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
                    filterVO.setMemberStatus(healthMemberVO.getMemberStatus());
                    filterVO.setCensusNo(healthMemberVO.getCensusNo());
                    filterVO.setCensusSeqNo(healthMemberVO.getCensusSeqNo());
                    // The revoke reason is captured before the history reread, for the same reason
                    // as the suspension reason in suspendMember.
                    revokeReason = healthMemberVO.getRevokeReason();
                    healthMemberVO = HealthUWProxy.getHealthUWDAO().selectHealthMemberFromHistory(filterVO,apxctxt);
                    healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(filterVO,apxctxt);
                    if(healthPlanVO==null){
                        healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(filterVO,apxctxt);
                        healthPlanVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                        healthPlanVO.setMemberCount(0);
                        healthPlanVO.setTransactionType("W");
                        HealthUWProxy.getHealthUWDAO().insertHealthPlan(healthPlanVO,apxctxt);
                    }
                    if(healthMemberVO!=null){
                        healthMemberVO.setMemberStatus("PN");
                        healthMemberVO.setRevokeReason(revokeReason);
                        activeMemberCount++;
                        healthMemberVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                        healthMemberVO.setPlanCode(healthPlanVO.getPlanCode());
                        healthMemberVO.setPlanSequenceNo(healthPlanVO.getPlanSequenceNo());
                        healthMemberVO.setPlanGroupCode(healthPlanVO.getPlanGroupCode());
                        healthMemberVO.setTransactionType("W");
                        HealthUWProxy.getHealthUWDAO().insertHealthMember(healthMemberVO,apxctxt);
                    }
                    // This update runs outside the null check, so with no history row
                    // activeMemberCount stays 0 and the plan is rewritten with an unchanged count
                    // and type W.
                    healthPlanVO.setMemberCount(healthPlanVO.getMemberCount()+activeMemberCount);
                    healthPlanVO.setTransactionType("W");
                    HealthUWProxy.getHealthUWDAO().updateHealthPlan(healthPlanVO);
                }
            }
            healthPolicyVO = constructPlanSummary(healthPolicyVO,apxctxt);
            if(!select)
                healthPolicyVO.addErrors("E_FICHLTH_0059", true, null);
            return healthPolicyVO;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return healthPolicyVO;
    }
    
    /**
     * Cancels the list of selected insured in member list table
     * and updates the member count of the respective plan 
     * 
     * @param healthPolicyVO
     * @param apxctxt
     * @return
     */
    public HealthPolicyVO cancelMember(HealthPolicyVO healthPolicyVO,APXCTXT apxctxt){
        // Marks each selected member CN by reinserting its history row as W under the current
        // endorsement. It keeps the effective date entered on screen and adds one to the plan's
        // count per cancelled member. It stops at the first validation failure and swallows
        // exceptions, as the other list operations do.
        try{
            HealthPlanVO healthPlanVO =((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthPlanVO();
            Collection<MemberUploadErrorVO>memberErrorVOList = new ArrayList<MemberUploadErrorVO>();
            HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
            filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
            filterVO.setTransactionType(healthPolicyVO.getTransactionType());
            int cancelledMemberCount=0;
            Date memberEffectiveDate=null;
            Boolean select=false;
            for(HealthMemberVO healthMemberVO:healthPolicyVO.getHealthMemberList()){
                if(healthMemberVO.getSelected().equalsIgnoreCase("Y")){
                    select=true;
                    cancelledMemberCount = 0;
                    // The entered effective date is kept before the history reread, so the CN row
                    // carries the date the user entered rather than the stored one.
                    memberEffectiveDate =healthMemberVO.getMemberEffectiveDate();
                    // Validation runs on the screen object, so it is the entered effective date
                    // that is checked against the endorsement period.
                    memberErrorVOList = validateMemberData(healthPolicyVO,healthMemberVO,apxctxt);
                    if(memberErrorVOList!=null && memberErrorVOList.size()>0){
                        healthPolicyVO.setErrorMemberList(memberErrorVOList);
                        break;
                    }
                    filterVO.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
                    filterVO.setPlanCode(healthMemberVO.getPlanCode());
                    filterVO.setPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
                    filterVO.setMemberStatus(healthMemberVO.getMemberStatus());
                    filterVO.setCensusNo(healthMemberVO.getCensusNo());
                    filterVO.setCensusSeqNo(healthMemberVO.getCensusSeqNo());
                   
                    healthMemberVO = HealthUWProxy.getHealthUWDAO().selectHealthMemberFromHistory(filterVO,apxctxt);
                    healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(filterVO,apxctxt);
                    if(healthPlanVO==null){
                        healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(filterVO,apxctxt);
                        healthPlanVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                        healthPlanVO.setMemberCount(0);
                        healthPlanVO.setTransactionType("W");
                        HealthUWProxy.getHealthUWDAO().insertHealthPlan(healthPlanVO,apxctxt);
                    }
                   
                    if(healthMemberVO!=null){
                        healthMemberVO.setMemberStatus("CN");
                        cancelledMemberCount++;
                        healthMemberVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                        healthMemberVO.setPlanCode(healthPlanVO.getPlanCode());
                        healthMemberVO.setPlanSequenceNo(healthPlanVO.getPlanSequenceNo());
                        healthMemberVO.setPlanGroupCode(healthPlanVO.getPlanGroupCode());
                        healthMemberVO.setMemberEffectiveDate(memberEffectiveDate);
                        healthMemberVO.setTransactionType("W");
                        HealthUWProxy.getHealthUWDAO().insertHealthMember(healthMemberVO,apxctxt);
                    }
                    // As in activateMember, the plan is updated even without a history row, and in
                    // that case its count is unchanged.
                    healthPlanVO.setMemberCount(healthPlanVO.getMemberCount()+cancelledMemberCount);
                    healthPlanVO.setTransactionType("W");
                    HealthUWProxy.getHealthUWDAO().updateHealthPlan(healthPlanVO);
                }
            }
            // Here the missing-selection error is added before the summary rebuild, while
            // suspendMember and activateMember add it after.
            if(!select)
                healthPolicyVO.addErrors("E_FICHLTH_0059", true, null);
            healthPolicyVO = constructPlanSummary(healthPolicyVO,apxctxt);
            return healthPolicyVO;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return healthPolicyVO;
    }
    /**
     * Change the plan of the insured members as selected by user .
     * 
     * Removes member details from work db
     * and insert again with new plan and plan version 
     * 
     * @param healthPolicyVO
     * @param apxctxt
     * @return
     */
    public HealthPolicyVO changeMemberPlan(HealthPolicyVO healthPolicyVO,APXCTXT apxctxt){
       // Moves each selected member to the plan named in its new plan code. The member's work row
       // is deleted and reinserted, or its history row is inserted, under the new plan keys as PN.
       // The new plan's counts are raised, the old plan's counts are raised and its cumulative
       // premium reduced by the member's premium, and a CN row with negated sum insured and
       // premium is inserted from history. Exceptions are printed and swallowed.
       try{
            HealthPlanVO healthPlanVO =((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthPlanVO();
            HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
            Collection<MemberUploadErrorVO> memberErrorVOList = new ArrayList<MemberUploadErrorVO>();
            MemberUploadErrorVO uploadErrorVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getMemberUploadErrorVO();
            boolean select = false;
            int headCount=0;
            // Holds the moved member's cumulative premium, set in whichever branch handles the
            // member, and applied negatively to the old plan's cumulative premium further down.
            FinanceAmount cumulativeMemPremium = FinanceAmount.getZeroFinanceAmount();;
            for(HealthMemberVO memberVO:healthPolicyVO.getHealthMemberList()){
                HashMap<String,HealthPlanVO>planMap = healthPolicyVO.getHealthPlanVOMap();
                // The new plan key is split for every member but only used after the empty-code
                // check below has passed for a selected member. "HP02-1" gives plan code HP02 and
                // sequence 1.
                String[] planKey = FICStringUtils.isNullOrEmpty(memberVO.getNewPlanCode()) ? null : memberVO.getNewPlanCode().split("-");
                // The comparison is case-sensitive here, so "y" does not select a member, unlike
                // the equalsIgnoreCase checks in the other list operations.
                if(memberVO.getSelected().equals("Y"))
                {
                    select = true;
                    // The plan-code errors found below are appended to the list this validation
                    // returns. Any entry in it stops the whole loop at this member.
                    memberErrorVOList = validateMemberData(healthPolicyVO,memberVO,apxctxt);
                    if(FICStringUtils.isNullOrEmpty(memberVO.getNewPlanCode())){
                        uploadErrorVO.setRowName(memberVO.getPersonalID()+"::"+memberVO.getInsuredName());
                        uploadErrorVO.setErrCode("E_FICHLTH_0056");
                        uploadErrorVO.setFatal(true);
                        uploadErrorVO.setErrorDesc("Change plan code is empty");
                        memberErrorVOList.add(uploadErrorVO);
                    }
                    else{
                        String[] newPlanKey = memberVO.getNewPlanCode().split("-");
                        String keyPlan = memberVO.getPlanCode();
                        // A new code equal to the current plan and sequence is rejected. A member
                        // on HP01 sequence 2 choosing "HP01-2" gets E_FICHLTH_0055. A non-numeric
                        // sequence throws, and the outer catch ends the method.
                        int planSeqNo = Integer.parseInt(newPlanKey[1]);
                        if(newPlanKey[0].equals(keyPlan)&&(memberVO.getPlanSequenceNo()==(planSeqNo))){
                            uploadErrorVO.setRowName(memberVO.getPersonalID()+"::"+memberVO.getInsuredName());
                            uploadErrorVO.setErrCode("E_FICHLTH_0055");
                            uploadErrorVO.setFatal(true);
                            uploadErrorVO.setErrorDesc("Please Choose different Plan");
                            memberErrorVOList.add(uploadErrorVO);
                        }
                    }
                   
                    if(memberErrorVOList!=null && memberErrorVOList.size()>0){
                        healthPolicyVO.setErrorMemberList(memberErrorVOList);
                        break;
                    }
                   
                    // A separate filter keyed on the member's census number, census sequence,
                    // status and endorsement with type W. It is reused for both the history read
                    // in the else branch and the final CN history read.
                    HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
                    healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
                    healthFilterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                    healthFilterVO.setMemberStatus(memberVO.getMemberStatus());
                    healthFilterVO.setCensusNo(memberVO.getCensusNo());
                    healthFilterVO.setCensusSeqNo(memberVO.getCensusSeqNo());
                    healthFilterVO.setTransactionType("W");
                    HealthMemberVO healthMemberFromWork = HealthUWProxy.getHealthUWDAO().getHealthMember(healthFilterVO,apxctxt);
                    if(healthMemberFromWork!=null){
                        healthMemberFromWork.setTransactionType("W");
                        // The work row is deleted first because it is rewritten below with
                        // different plan keys, and the reinsert happens only after those keys are
                        // set.
                        HealthUWProxy.getHealthUWDAO().deleteHealthMember(healthMemberFromWork,apxctxt);
                       // Plans already on the policy are found by plan code and sequence joined
                       // without a separator, so "HP02" and "1" look up the key "HP021".
                       if(planMap.containsKey(planKey[0]+planKey[1])){
                            HealthPlanVO planVO = planMap.get(planKey[0]+planKey[1]);
                            healthMemberFromWork.setPlanCode(planKey[0]);
                            healthMemberFromWork.setPlanGroupCode(planVO.getPlanGroupCode());
                            healthMemberFromWork.setPlanSequenceNo(planVO.getPlanSequenceNo());
                        }
                        else{
                            // When the new plan is not in the map, it is read from work, or copied
                            // from history with count 0, plan and benefit status PN, and inserted.
                            // The shared filterVO is overwritten for this lookup.
                            filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
                            filterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                            filterVO.setPlanCode(planKey[0]);
                            filterVO.setPlanSequenceNo(Integer.parseInt(planKey[1]));
                            filterVO.setTransactionType("W");
                            healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(filterVO,apxctxt);
                            if(healthPlanVO==null){
                                healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(filterVO,apxctxt);
                                healthPlanVO.setTransactionType(healthPolicyVO.getTransactionType());
                                healthPlanVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                                healthPlanVO.setMemberCount(0);
                                healthPlanVO.setPlanStatusCode("PN");
                                Collection<HealthBenefitClassVO> benefitClassVOList = healthPlanVO.getBenefitClassVOList();
                                for(HealthBenefitClassVO benefitClassVO: benefitClassVOList){   
                                    Collection<HealthBenefitVO> benefitVOList = benefitClassVO.getBenefitVOList();
                                    for(HealthBenefitVO benefitVO : benefitVOList){
                                        benefitVO.setBenefitStatusCode("PN");
                                    }
                                    
                                }
                                HealthUWProxy.getHealthUWDAO().insertHealthPlan(healthPlanVO,apxctxt);
                            }
                            healthMemberFromWork.setPlanCode(healthPlanVO.getPlanCode());
                            healthMemberFromWork.setPlanGroupCode(healthPlanVO.getPlanGroupCode());
                            healthMemberFromWork.setPlanSequenceNo(healthPlanVO.getPlanSequenceNo());
                        }
                       // The member's cumulative premium is taken from the stored row, not the
                       // screen object, before the row is reinserted under the new plan.
                       cumulativeMemPremium = healthMemberFromWork.getCumulativePremium();
                       healthMemberFromWork.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                       healthMemberFromWork.setMemberEffectiveDate(memberVO.getMemberEffectiveDate());
                       healthMemberFromWork.setMemberStatus("PN");
                       healthMemberFromWork.setTransactionType("W");
                       HealthUWProxy.getHealthUWDAO().insertHealthMember(healthMemberFromWork,apxctxt);
                       filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
                       filterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                       filterVO.setPlanCode(healthMemberFromWork.getPlanCode());
                       filterVO.setPlanSequenceNo(healthMemberFromWork.getPlanSequenceNo());
                       filterVO.setPlanGroupCode(healthMemberFromWork.getPlanGroupCode());
                       filterVO.setTransactionType("W");
                       // The target plan is read again after the member insert. An HLNB member
                       // adds one to both member counts. Any other basis adds the member's group
                       // count, so a count of 10 with a group count of 5 becomes 15, and headCount
                       // keeps that 5 for the old plan.
                       healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(filterVO,apxctxt);
                       if(healthMemberFromWork.getMemberBasisCode().equalsIgnoreCase("HLNB")){
                           healthPlanVO.setMemberCount(healthPlanVO.getMemberCount()+1);
                           healthPlanVO.setCumulativeMemberCount(healthPlanVO.getCumulativeMemberCount()+1);
                       }else{
                          healthPlanVO.setMemberCount(healthPlanVO.getMemberCount()+healthMemberFromWork.getGroupCount());
                          healthPlanVO.setCumulativeMemberCount(healthPlanVO.getCumulativeMemberCount()+healthMemberFromWork.getGroupCount());
                          headCount = healthMemberFromWork.getGroupCount();
                       }
                       healthPlanVO.setTransactionType(filterVO.getTransactionType());
                       HealthUWProxy.getHealthUWDAO().updateHealthPlan(healthPlanVO);
                    }else{
                        // With no work row, the stored history row is moved instead. It goes
                        // through the same plan resolution and count update as the branch above.
                        HealthMemberVO healthMemberVO = HealthUWProxy.getHealthUWDAO().selectHealthMemberFromHistory(healthFilterVO,apxctxt);
                        if(planMap.containsKey(planKey[0]+planKey[1])){
                            HealthPlanVO planVO = planMap.get(planKey[0]+planKey[1]);
                            healthMemberVO.setPlanCode(planKey[0]);
                            healthMemberVO.setPlanGroupCode(planVO.getPlanGroupCode());
                            healthMemberVO.setPlanSequenceNo(planVO.getPlanSequenceNo());
                        }
                        else{
                            filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
                            filterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                            filterVO.setPlanCode(planKey[0]);
                            filterVO.setPlanSequenceNo(Integer.parseInt(planKey[1]));
                            filterVO.setTransactionType("W");
                            healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(filterVO,apxctxt);
                            if(healthPlanVO==null){
                                healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(filterVO,apxctxt);
                                healthPlanVO.setTransactionType(healthPolicyVO.getTransactionType());
                                healthPlanVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                                healthPlanVO.setMemberCount(0);
                                healthPlanVO.setPlanStatusCode("PN");
                                Collection<HealthBenefitClassVO> benefitClassVOList = healthPlanVO.getBenefitClassVOList();
                                for(HealthBenefitClassVO benefitClassVO: benefitClassVOList){   
                                    Collection<HealthBenefitVO> benefitVOList = benefitClassVO.getBenefitVOList();
                                    for(HealthBenefitVO benefitVO : benefitVOList){
                                        benefitVO.setBenefitStatusCode("PN");
                                    }
                                    
                                }
                                HealthUWProxy.getHealthUWDAO().insertHealthPlan(healthPlanVO,apxctxt);
                            }
                            healthMemberVO.setPlanCode(healthPlanVO.getPlanCode());
                            healthMemberVO.setPlanGroupCode(healthPlanVO.getPlanGroupCode());
                            healthMemberVO.setPlanSequenceNo(healthPlanVO.getPlanSequenceNo());
                        }
                        cumulativeMemPremium = healthMemberVO.getCumulativePremium();
                        healthMemberVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                        healthMemberVO.setMemberEffectiveDate(memberVO.getMemberEffectiveDate());
                        healthMemberVO.setMemberStatus("PN");
                        healthMemberVO.setTransactionType("W");
                        HealthUWProxy.getHealthUWDAO().insertHealthMember(healthMemberVO,apxctxt);
                        filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
                        filterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                        filterVO.setPlanCode(healthMemberVO.getPlanCode());
                        filterVO.setPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
                        filterVO.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
                        filterVO.setTransactionType("W");
                        healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(filterVO,apxctxt);
                        if(healthMemberVO.getMemberBasisCode().equalsIgnoreCase("HLNB")){
                            healthPlanVO.setMemberCount(healthPlanVO.getMemberCount()+1);
                            healthPlanVO.setCumulativeMemberCount(healthPlanVO.getCumulativeMemberCount()+1);
                        }else{
                            healthPlanVO.setMemberCount(healthPlanVO.getMemberCount()+healthMemberVO.getGroupCount());
                            healthPlanVO.setCumulativeMemberCount(healthPlanVO.getCumulativeMemberCount()+healthMemberVO.getGroupCount());
                            headCount = healthMemberVO.getGroupCount();
                        }
                        healthPlanVO.setTransactionType(filterVO.getTransactionType());
                        HealthUWProxy.getHealthUWDAO().updateHealthPlan(healthPlanVO);
                   }
                    // The old plan is found from the screen object's original plan keys with type
                    // W. This filter carries no endorsement number.
                    HealthFilterVO filter = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
                    filter.setPolicyNo(memberVO.getPolicyNo());
                    filter.setPlanGroupCode(memberVO.getPlanGroupCode());
                    filter.setPlanCode(memberVO.getPlanCode());
                    filter.setPlanSequenceNo(memberVO.getPlanSequenceNo());
                    filter.setTransactionType("W");
                    healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(filter,apxctxt);
                    // A missing old plan is copied from history, reset to count 0, then raised by
                    // 1 for HLNB or by headCount otherwise. headCount keeps its value from an
                    // earlier member when this member is HLNB, and is 0 if no earlier member set
                    // it.
                    if(healthPlanVO==null){
                        healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(filter,apxctxt);
                        healthPlanVO.setTransactionType(healthPolicyVO.getTransactionType());
                        healthPlanVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                        healthPlanVO.setMemberCount(0);
                        if(healthPlanVO.getMemberBasisCode().equalsIgnoreCase("HLNB")){
                            healthPlanVO.setMemberCount(healthPlanVO.getMemberCount()+1);
                            healthPlanVO.setCumulativeMemberCount(healthPlanVO.getCumulativeMemberCount()+1);
                        }else{
                            healthPlanVO.setMemberCount(healthPlanVO.getMemberCount()+headCount);
                            healthPlanVO.setCumulativeMemberCount(healthPlanVO.getCumulativeMemberCount()+headCount);
                        }
                        healthPlanVO.setPlanStatusCode("PN");
                        // The member's premium is applied to the old plan's cumulative premium
                        // through add with a negated amount. A plan at 1,200 moving out a member
                        // with 300 is meant to end at 900.
                        FinanceAmount faPlanCumulativePrem = healthPlanVO.getCumulativePremium();
                        faPlanCumulativePrem.add(cumulativeMemPremium.negate());
                        healthPlanVO.setCumulativePremium(faPlanCumulativePrem);
                        Collection<HealthBenefitClassVO> benefitClassVOList = healthPlanVO.getBenefitClassVOList();
                        for(HealthBenefitClassVO benefitClassVO: benefitClassVOList){   
                            Collection<HealthBenefitVO> benefitVOList = benefitClassVO.getBenefitVOList();
                            for(HealthBenefitVO benefitVO : benefitVOList){
                                benefitVO.setBenefitStatusCode("PN");
                            }
                            
                        }
                        HealthUWProxy.getHealthUWDAO().insertHealthPlan(healthPlanVO,apxctxt);
                    }else{
                        
                        // An old plan already in work gets the same count increase and premium
                        // reduction, and is updated instead of inserted.
                        if(healthPlanVO.getMemberBasisCode().equalsIgnoreCase("HLNB")){
                            healthPlanVO.setMemberCount(healthPlanVO.getMemberCount()+1);
                            healthPlanVO.setCumulativeMemberCount(healthPlanVO.getCumulativeMemberCount()+1);
                        }else{
                            healthPlanVO.setMemberCount(healthPlanVO.getMemberCount()+headCount);
                            healthPlanVO.setCumulativeMemberCount(healthPlanVO.getCumulativeMemberCount()+headCount);
                        }
                        healthPlanVO.setTransactionType(healthPolicyVO.getTransactionType());
                        FinanceAmount faPlanCumulativePrem = healthPlanVO.getCumulativePremium();
                        faPlanCumulativePrem.add(cumulativeMemPremium.negate());
                        healthPlanVO.setCumulativePremium(faPlanCumulativePrem);
                        HealthUWProxy.getHealthUWDAO().updateHealthPlan(healthPlanVO);
                    }
                    
                    /*********************
                     * Insert Member History Data with Status Cancelled start
                     *********************/
                    FinanceAmount memberSI = FinanceAmount.getZeroFinanceAmount();
                    FinanceAmount memberPrem = FinanceAmount.getZeroFinanceAmount();
                    // A CN row is built from the history row and inserted as W. Its member sum
                    // insured and basic premium are the negatives of its cumulative values, so a
                    // cumulative sum insured of 500,000 is written as -500,000. No history row
                    // throws here, and the outer catch ends the method.
                    HealthMemberVO healthMemberVO = HealthUWProxy.getHealthUWDAO().selectHealthMemberFromHistory(healthFilterVO,apxctxt);
                    healthMemberVO.setMemberStatus("CN");
                    healthMemberVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                    healthMemberVO.setMemberEffectiveDate(memberVO.getMemberEffectiveDate());
                    healthMemberVO.setTransactionType("W");
                    memberSI = healthMemberVO.getCumulativeSI();
                    healthMemberVO.setMemberSI(memberSI.negate());
                    memberPrem = healthMemberVO.getCumulativePremium();
                    healthMemberVO.setBasicPremium(memberPrem.negate());
                    HealthUWProxy.getHealthUWDAO().insertHealthMember(healthMemberVO,apxctxt);
                    /*********************
                     * Insert Member History Data with Status Cancelled End
                     *********************/
                }
            }
            if(!select)
                healthPolicyVO.addErrors("E_FICHLTH_0059", true, null);
            // The summary is rebuilt after the error check, so it also reflects members written
            // before a validation stop.
            healthPolicyVO = constructPlanSummary(healthPolicyVO,apxctxt);
       return healthPolicyVO;
      }catch(Exception e){
          e.printStackTrace();
      }
       return healthPolicyVO;
    }
    
    /**
     * Stores the uploaded members of an endorsement in work and
     * updates the member count of each plan.
     *
     * @param healthPolicyVO
     * @param apxctxt
     */
    public HealthPolicyVO endorseMemberUpload(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt){
        // Stores uploaded members in two passes. The first makes sure every member's plan has a W
        // row, copying it from history with count 0 when needed. The second replaces each member's
        // W row and adds the members to their plan's count. Exceptions are printed and swallowed,
        // and the policy is returned either way.
        try{
             HealthPlanVO healthPlanVO =((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthPlanVO();
             // This assigns the instance field rather than a local, so the filter stays on this
             // object after the call and is shared by any other use of the same instance.
             filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
             filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
             filterVO.setTransactionType(healthPolicyVO.getTransactionType());
             int memberCount=0;
             int cancelledCount =0;
             for(HealthMemberVO healthMemberVO:healthPolicyVO.getHealthMemberList()){
                 filterVO.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
                 filterVO.setPlanCode(healthMemberVO.getPlanCode());
                 filterVO.setPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
                 filterVO.setCensusNo(healthMemberVO.getCensusNo());
                 filterVO.setCensusSeqNo(healthMemberVO.getCensusSeqNo());
                 healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(filterVO,apxctxt);
                 if(healthPlanVO==null){
                     healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(filterVO,apxctxt);
                     healthPlanVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                     healthPlanVO.setMemberCount(0);
                     healthPlanVO.setTransactionType("W");
                     HealthUWProxy.getHealthUWDAO().insertHealthPlan(healthPlanVO,apxctxt);
                 }
             }
            // A fresh filter for the plan list, keyed on policy, endorsement and transaction type,
            // so the member keys set in the first pass do not narrow the list.
            filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
            filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
            filterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
            filterVO.setTransactionType(healthPolicyVO.getTransactionType());
            Collection<HealthPlanVO> healthPlanList = HealthUWProxy.getHealthUWDAO().getHealthPlanList(filterVO,apxctxt);
            for(HealthPlanVO planVO:healthPlanList){
                cancelledCount = 0;
                memberCount =0;
                for(HealthMemberVO memberVO:healthPolicyVO.getHealthMemberList()){
                    // Members are matched to a plan on plan code alone. A member is written and
                    // counted once for every listed plan row that shares its code, whatever the
                    // sequence.
                    if(planVO.getPlanCode().equals(memberVO.getPlanCode())){
                        // Every matched member takes the policy's sum insured and premium
                        // currencies and rates before being stored.
                        memberVO.setMemberSICurrCode(healthPolicyVO.getSumInsuredCurrency());
                        memberVO.setMemberSICurrRate(healthPolicyVO.getSumInsuredCurrRate());
                        memberVO.setMemberPremCurrCode(healthPolicyVO.getPremiumCurrency());
                        memberVO.setMemberPremCurrRate(healthPolicyVO.getPremiumCurrRate());
                        memberVO.setTransactionType("W");
                        // Deleting before inserting lets the upload replace any W row already
                        // stored with the same member keys.
                        HealthUWProxy.getHealthUWDAO().deleteHealthMember(memberVO, apxctxt);
                        HealthUWProxy.getHealthUWDAO().insertHealthMember(memberVO,apxctxt);
                        // Under endorsement reason 58, CN members are tallied as cancelled and all
                        // others as active. Both tallies are added to the plan below, so the split
                        // does not change the total.
                        if(healthPolicyVO.getEndtReasonCode().equals("58") && memberVO.getMemberStatus().equals("CN")){
                            cancelledCount++;
                        }
                        else
                        memberCount++;
                    }
                }
                int memCount = planVO.getMemberCount();
                // The plan's stored count grows by every matched member, so a count of 2 with 3
                // active and 1 cancelled becomes 6.
                planVO.setMemberCount(memCount+memberCount+cancelledCount);
                planVO.setTransactionType("W");
                HealthUWProxy.getHealthUWDAO().updateHealthPlan(planVO);
            }
            healthPolicyVO.setHealthPlanVOList(healthPlanList);
        }catch(Exception e){
            e.printStackTrace();
        }
        return healthPolicyVO;
    }
    /**
     * Change member detail of insured person
     * 
     * @param healthMemberVO
     * @param apxctxt
     */
    public void changeMemberInfo(HealthMemberVO healthMemberVO, APXCTXT apxctxt){
        // Writes the edited member as a new W row under the policy's current endorsement, after
        // making sure its plan has a W row. A plan copied from history keeps its stored count, and
        // no count is changed. Failures are rethrown unchecked.
        try{
            HealthPlanVO healthPlanVO =((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthPlanVO();
            HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
            filterVO.setPolicyNo(healthMemberVO.getPolicyNo());
            filterVO.setTransactionType("W");
            // The policy is read in work only to supply the endorsement number. If no policy row
            // comes back, the later calls that use it throw, and the failure is rethrown.
            HealthPolicyVO  healthPolicyVO= HealthUWProxy.getHealthUWDAO().getHealthPolicy(filterVO, apxctxt);
            filterVO.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
            filterVO.setPlanCode(healthMemberVO.getPlanCode());
            filterVO.setPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
            filterVO.setCensusNo(healthMemberVO.getCensusNo());
            filterVO.setCensusSeqNo(healthMemberVO.getCensusSeqNo());
            healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(filterVO,apxctxt);
            if(healthPlanVO==null){
                healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(filterVO,apxctxt);
                healthPlanVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                healthPlanVO.setTransactionType("W");
                HealthUWProxy.getHealthUWDAO().insertHealthPlan(healthPlanVO,apxctxt);
            }
            healthMemberVO.setTransactionType("W");
            healthMemberVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
            HealthUWProxy.getHealthUWDAO().insertHealthMember(healthMemberVO,apxctxt);
        }catch(Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Save the changed member detail of insured to db.
     * 
     * @param healthMemberVO the health member vo
     * @param apxctxt            the apxctxt
     * 
     * @return            the health member vo
     */
    public HealthMemberVO saveHealthMember(HealthMemberVO healthMemberVO, APXCTXT apxctxt){
    	// Loads the stored W member, refreshes and validates the caller's object, then inserts it
    	// if no row exists, records errors if validation failed, or saves it otherwise. It returns
    	// the member as stored, with the validation errors attached.
    	HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
    	RefreshPolicyObjectVisitor refreshVisitor = new RefreshPolicyObjectVisitor(this.policyController);
    	Collection<MemberUploadErrorVO>memberErrorVOList = new ArrayList<MemberUploadErrorVO>();
        try{
            filterVO.setPolicyNo(healthMemberVO.getPolicyNo());
            filterVO.setTransactionType("W");
            filterVO.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
            filterVO.setPlanCode(healthMemberVO.getPlanCode());
            filterVO.setPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
            filterVO.setCensusNo(healthMemberVO.getCensusNo());
            filterVO.setCensusSeqNo(healthMemberVO.getCensusSeqNo());
            // Whether this stored row exists decides below between inserting and updating. The
            // nominee, floater and term lists are attached to it as they are loaded.
            HealthMemberVO memberVO = HealthUWProxy.getHealthUWDAO().getHealthMember(filterVO,apxctxt);
            Collection<HealthMemberNomineeVO> memberNomineeVOList = HealthUWProxy.getHealthUWDAO().getHealthMemberNomineeList(filterVO, apxctxt);
            
				// Nominees and terms are attached only when the lists are non-empty, while the
				// floater list is attached whenever the member exists, even when it is empty or
				// null.
				if (memberVO != null && memberNomineeVOList != null && !memberNomineeVOList.isEmpty()) {
					memberVO.setMemberNomineeVOList(memberNomineeVOList);
				}
            
            Collection<HealthFloaterMemberVO> floaterMemberDetailsList = HealthUWProxy.getHealthUWDAO().getHealthFloaterMemberList(filterVO, apxctxt);
            if (memberVO != null) {
                memberVO.setFloaterMemberVOList(floaterMemberDetailsList);
            }
            
            Collection<HealthMemberTermVO> memberTermVOList = HealthUWProxy.getHealthUWDAO().getHealthMemberTermList(filterVO, apxctxt);
				if (memberVO != null && memberTermVOList != null && !memberTermVOList.isEmpty()) {
					memberVO.setMemberTermVOList(memberTermVOList);
				}
            
            HealthPolicyVO healthPolicyVO = HealthUWProxy.getHealthUWDAO().getHealthPolicy(filterVO,apxctxt);
            // The visitor refreshes the caller's object before validation, so the checks see the
            // refreshed values.
            healthMemberVO.accept(refreshVisitor);
            memberErrorVOList = validateMemberData(healthPolicyVO,healthMemberVO,apxctxt);
            // A new member is inserted only when validation found no errors. It takes the
            // endorsement number from a fresh policy read.
            if(memberVO==null && (memberErrorVOList == null || memberErrorVOList.isEmpty())){
            	healthPolicyVO = HealthUWProxy.getHealthUWDAO().getHealthPolicy(filterVO, apxctxt);
                healthMemberVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                HealthUWProxy.getHealthUWDAO().insertHealthMember(healthMemberVO, apxctxt);
            }else{
				if (memberErrorVOList != null && memberErrorVOList.size() > 0) {
					healthMemberVO.setErrorVOList((ArrayList<MemberUploadErrorVO>) memberErrorVOList);
				} else {
					HealthUWProxy.getHealthUWDAO().saveHealthMember(healthMemberVO, apxctxt);
					// After an update to an HLHB member, the plan's count is replaced by the group
					// total from getGroupMemberStats. A total of 37 sets the count to 37, whatever
					// it held before.
					if (healthMemberVO.getMemberBasisCode().equalsIgnoreCase("HLHB")) {
						filterVO.setMemberBasisCode("HLHB");
						BigDecimal groupMemCount = HealthUWProxy.getHealthUWDAO().getGroupMemberStats(filterVO, apxctxt);
						HealthPlanVO healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(filterVO, apxctxt);
						healthPlanVO.setMemberCount(groupMemCount.intValue());
						healthPlanVO.setTransactionType("W");
						HealthUWProxy.getHealthUWDAO().updateHealthPlan(healthPlanVO);
					}
				}
			}
        	
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The member is read again outside the try block, so the result reflects what the insert
		// or update stored. If errors exist and no row was found, the caller's object is returned
		// instead. If errors exist and a row was found, the stored row is returned with the
		// errors, and the caller's edits are not saved.
		HealthMemberVO memberVO1 = HealthUWProxy.getHealthUWDAO().getHealthMember(filterVO, apxctxt);
		if (memberVO1 == null && memberErrorVOList != null && memberErrorVOList.size() > 0) {
			memberVO1 = healthMemberVO;
		}
		memberVO1.setErrorVOList((ArrayList<MemberUploadErrorVO>) memberErrorVOList);
		memberVO1.accept(refreshVisitor);
		return memberVO1;
	}

    /**
     * Get Active member from the totoal health members.
     * 
     * @param healthFilterVO
     * @param apxctxt
     * @return
     */
    public Collection<HealthMemberVO> getActiveHealthMember(HealthFilterVO healthFilterVO,APXCTXT apxctxt){
        return HealthUWProxy.getHealthUWDAO().getActiveHealthMember(healthFilterVO,apxctxt);
    }

    /**
     * Computes cumulative member count as per the latest endorsement effect.
     * 
     * @param healthPolicyVO
     * @return
     */
    public HealthPolicyVO computeCumulativeMemberCount(HealthPolicyVO healthPolicyVO) {
    	// Starts from the DAO's total active member count for the policy and refreshes each plan's
    	// count from the member statistics. It then adds or subtracts those counts according to
    	// the endorsement type and reason, and stores the result as the number of insureds. The
    	// APXCTXT comes from the policy controller, which must be set.
    	HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
        int historyCount = HealthUWProxy.getHealthUWDAO().getTotalActiveMemCount(healthPolicyVO.getPolicyNo());
        for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
            healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
            healthFilterVO.setPlanCode(healthPlanVO.getPlanCode());
            healthFilterVO.setPlanSequenceNo(healthPlanVO.getPlanSequenceNo());
            // Non-HLHB plans take their count from getMemberStat, HLHB plans from
            // getGroupMemberStats. A null result leaves the plan's existing count in place.
            if (!healthPlanVO.getMemberBasisCode().equals("HLHB")) {
                BigDecimal count = HealthUWProxy.getHealthUWDAO().getMemberStat(healthFilterVO, getPolicyController().getApxctxt());
                if (count != null) {
                    healthPlanVO.setMemberCount(count.intValue());
                }
            } else {
                healthFilterVO.setMemberBasisCode("HLHB");
                BigDecimal groupMemCount = HealthUWProxy.getHealthUWDAO().getGroupMemberStats(healthFilterVO,
                        getPolicyController().getApxctxt());
                if (groupMemCount != null) {
                    healthPlanVO.setMemberCount(groupMemCount.intValue());
                }
            }
        }
        // Type "00", and reasons "51", "54" and "59", add every plan's count: a history total of
        // 100 with plans at 3 and 2 becomes 105. Reasons "52" and "53" subtract them, giving 95
        // for the same numbers. Any other reason leaves the history total unchanged.
        if (healthPolicyVO.getEndtTypeCode().equals("00")) {
            for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
                int incrMemberCount = healthPlanVO.getMemberCount();
                historyCount += incrMemberCount;
            }
        } else {
            if (healthPolicyVO.getEndtReasonCode().equals("51") || healthPolicyVO.getEndtReasonCode().equals("54")) {
                for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
                    int incrMemberCount = healthPlanVO.getMemberCount();
                    historyCount += incrMemberCount;
                }
            } else {
                if (healthPolicyVO.getEndtReasonCode().equals("52")) {
                    for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
                        int cancelledMemberCount = healthPlanVO.getMemberCount();
                        historyCount = historyCount - cancelledMemberCount;
                    }
                } else {
                    if (healthPolicyVO.getEndtReasonCode().equals("53")) {
                        for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
                            int suspendedMemberCount = healthPlanVO.getMemberCount();
                            historyCount = historyCount - suspendedMemberCount;
                        }
                    } else {
                        if (healthPolicyVO.getEndtReasonCode().equals("59") ) {
                            for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
                                int incrMemberCount = healthPlanVO.getMemberCount();
                                historyCount += incrMemberCount;
                            }
                        } else {
                            // Reason "58" ignores the plan counts and instead scans the policy's
                            // member objects. Each PN member on a matching plan code adds one and
                            // each CN member subtracts one, so 4 PN and 1 CN add 3.
                            if (healthPolicyVO.getEndtReasonCode().equals("58")) {
                                for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
                                    int activeCount = 0;
                                    int cancelledMemberCount = 0;
                                    for (HealthMemberVO healthMemberVO : healthPolicyVO.getHealthMemberObjects()) {
                                        if (healthPlanVO.getPlanCode().equals(healthMemberVO.getPlanCode())) {
                                            if (healthMemberVO.getMemberStatus().equals("PN"))
                                                activeCount = activeCount + 1;
                                            else if (healthMemberVO.getMemberStatus().equals("CN"))
                                                cancelledMemberCount = cancelledMemberCount + 1;
                                        }
                                    }
                                    historyCount = historyCount + activeCount - cancelledMemberCount;
                                }
                            }
                        }
                    }
                }
            }
        }
        healthPolicyVO.setNoOfInsureds(historyCount);
        return healthPolicyVO;
    }

    /**
     * Change member details in the existing policy
     * @param healthPolicyVO
     * @param apxctxt
     * @return
     */
    public HealthPolicyVO changeMemberDetail(HealthPolicyVO healthPolicyVO,APXCTXT apxctxt){
       // Reinserts each selected member's history row as W with status PN under the current
       // endorsement and plan, replacing any existing W row with the same keys. Unlike the other
       // list operations, it runs no validation and changes no counts. A plan copied from history
       // keeps its stored count.
       try{
           HealthPlanVO healthPlanVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthPlanVO();
           HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
           filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
           filterVO.setTransactionType(healthPolicyVO.getTransactionType());
           Boolean select = false;
           for(HealthMemberVO healthMemberVO:healthPolicyVO.getHealthMemberList()){
              if(healthMemberVO.getSelected().equalsIgnoreCase("Y"))
              {
                  select = true;
                  filterVO.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
                  filterVO.setPlanCode(healthMemberVO.getPlanCode());
                  filterVO.setPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
                  filterVO.setMemberStatus(healthMemberVO.getMemberStatus());
                  filterVO.setCensusNo(healthMemberVO.getCensusNo());
                  filterVO.setCensusSeqNo(healthMemberVO.getCensusSeqNo());
                  healthMemberVO = HealthUWProxy.getHealthUWDAO().selectHealthMemberFromHistory(filterVO,apxctxt);
                  healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(filterVO,apxctxt);
                  if(healthPlanVO==null){
                      healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlanFromHistory(filterVO,apxctxt);
                      healthPlanVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                      healthPlanVO.setTransactionType("W");
                      HealthUWProxy.getHealthUWDAO().insertHealthPlan(healthPlanVO,apxctxt);
                  }
                  if(healthMemberVO!=null){
                      healthMemberVO.setMemberStatus("PN");
                      healthMemberVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
                      healthMemberVO.setPlanCode(healthPlanVO.getPlanCode());
                      healthMemberVO.setPlanSequenceNo(healthPlanVO.getPlanSequenceNo());
                      healthMemberVO.setPlanGroupCode(healthPlanVO.getPlanGroupCode());
                      healthMemberVO.setTransactionType("W");
                      // Deleting first means any W row with these keys is replaced instead of left
                      // in place next to the new one.
                      HealthUWProxy.getHealthUWDAO().deleteHealthMember(healthMemberVO,apxctxt);
                      HealthUWProxy.getHealthUWDAO().insertHealthMember(healthMemberVO,apxctxt);
                  }
              }
           }
           healthPolicyVO = constructPlanSummary(healthPolicyVO,apxctxt);
           // This operation reports a missing selection with E_FICHLTH_0053 rather than the
           // E_FICHLTH_0059 used by the other list operations.
           if(!select){
               healthPolicyVO.addErrors("E_FICHLTH_0053", true, null);
           }
       }catch (Exception e) {
            e.printStackTrace();
        }
       return healthPolicyVO;
    }
    
    /**
     * Validate a member of the health policy: checks that the member
     * effective date lies within the policy period and that the age is not negative.
     * @param healthPolicyVO
     * @param healthMemberVO
     * @param apxctxt
     * @return
     */
    public Collection<MemberUploadErrorVO> validateMemberData(HealthPolicyVO healthPolicyVO,HealthMemberVO healthMemberVO,APXCTXT apxctxt){
        // Returns an empty list when the member passes both checks. The callers treat any entry as
        // a reason to stop processing.
        MemberUploadErrorVO uploadErrorVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getMemberUploadErrorVO();
        Collection<MemberUploadErrorVO>uploadErrorVOList = new ArrayList<MemberUploadErrorVO>();
        try{
            // Formatting and then parsing each date with the configured pattern drops any part the
            // pattern does not show, such as the time of day for a date-only pattern, so
            // comparisons work on whole days. A null date throws, and that exception is not caught
            // here.
            String datePattern = UtilsProxy.getDatePattern();
            SimpleDateFormat formatter = new SimpleDateFormat(datePattern);
            Date date1 = formatter.parse(formatter.format(healthPolicyVO.getEndtEffStartDate()));
            Date date2 = formatter.parse(formatter.format(healthMemberVO.getMemberEffectiveDate()));
            Date date3 = formatter.parse(formatter.format(healthPolicyVO.getToDate()));
            
            // The effective date is valid from the endorsement start date through the policy's
            // to-date, with both bounds included. A date one day before the start, or one day
            // after the to-date, gets E_FICHLTH_0052.
            if(date1.compareTo(date2)>0||date3.compareTo(date2)<0){
                uploadErrorVO.setErrCode("E_FICHLTH_0052");
                uploadErrorVO.setFatal(true);
                uploadErrorVO.setRowName(healthMemberVO.getMemberEffectiveDate()+"::"+healthMemberVO.getInsuredName());
                uploadErrorVO.setErrorDesc("Please enter valid Member Effective Date within the Policy Period");
                uploadErrorVOList.add(uploadErrorVO);
            }
            // A negative age gets E_FICHLTH_0051. It is keyed by personal ID and name, while the
            // date error is keyed by the effective date and name.
            if(healthMemberVO.getMemberAge()<0){
                uploadErrorVO.setRowName(healthMemberVO.getPersonalID()+"::"+healthMemberVO.getInsuredName());
                uploadErrorVO.setErrCode("E_FICHLTH_0051");
                uploadErrorVO.setFatal(true);
                uploadErrorVO.setErrorDesc("Please enter valid Date of Birth");
                uploadErrorVOList.add(uploadErrorVO);
            }
        }catch (ParseException e) {
            e.printStackTrace();
        }
        return uploadErrorVOList;
    }
    
    /**
     * Deletes the selected insured members from work
     * and reduces the member count of their plans.
     * @param healthPolicyVO
     * @param apxctxt
     * @return
     */
    public HealthPolicyVO deleteHealthMemberList(HealthPolicyVO healthPolicyVO,APXCTXT apxctxt){
       // Deletes each selected member row for the policy's transaction type and lowers its plan's
       // count by one, so 5 becomes 4. If a plan row is missing, the exception is printed and the
       // remaining members are skipped. The plan summary is not rebuilt here.
       try{
           HealthPlanVO healthPlanVO =((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthPlanVO();
           HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
           filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
           filterVO.setTransactionType(healthPolicyVO.getTransactionType());
           Boolean select =false;
           for(HealthMemberVO healthMemberVO:healthPolicyVO.getHealthMemberList()){
           if(healthMemberVO.getSelected().equalsIgnoreCase("Y")){
               select = true;
               healthMemberVO.setTransactionType(healthPolicyVO.getTransactionType());
               HealthUWProxy.getHealthUWDAO().deleteHealthMember(healthMemberVO,apxctxt);
               filterVO.setPlanCode(healthMemberVO.getPlanCode());
               filterVO.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
               filterVO.setPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
               filterVO.setTransactionType(healthMemberVO.getTransactionType());
               healthPlanVO = HealthUWProxy.getHealthUWDAO().getHealthPlan(filterVO,apxctxt);
               healthPlanVO.setMemberCount(healthPlanVO.getMemberCount()-1);
               healthPlanVO.setTransactionType("W");
               HealthUWProxy.getHealthUWDAO().updateHealthPlan(healthPlanVO);
            }
          }
           if(!select)
               healthPolicyVO.addErrors("E_FICHLTH_0058", true, null);
      }catch (Exception e) 
      {
        e.printStackTrace();
      }
       return healthPolicyVO;
    }
    /**
     * To construct plan summary for an endorsement
     * @param healthPolicyVO
     * @param apxctxt
     * @return
     */
    private HealthPolicyVO constructPlanSummary(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) {
		// Reads the endorsement's plan summaries from work and puts them on the policy before
		// saving member benefits. The save step reads the summary objects back from the policy, so
		// this order is needed.
		log.debug("--> constructPlanSummary");
		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
		filterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
		filterVO.setTransactionType("W");

		Collection<HealthPlanSummaryVO> healthPlanSummaryList = HealthUWProxy.getHealthUWDAO()
				.getHealthPlanSummaryListForEndt(filterVO, null, apxctxt);
		healthPolicyVO.setHealthPlanSummaryList(healthPlanSummaryList);
		HealthUWProxy.getHealthUWDAO().saveHealthMemberBenefit(healthPolicyVO.getHealthPlanSummaryObjects());
		log.debug("<-- constructPlanSummary");

		return healthPolicyVO;
	}
}
