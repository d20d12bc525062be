/*
 * Maps each health underwriting database operation to a statement key. Each key is a string of the
 * form "HealthUW." plus a statement name, so callers pass an identifier rather than SQL text. The
 * keys sit in four nested interfaces, one per kind of operation: delete, update, read and insert.
 * Fields of an interface are implicitly public static final, so callers reach them as
 * HealthUWSQLConstants.Read.SELECT_POLICY without creating an instance.
 */
package com.renriza.nic.health.uw.util;

import com.firstapex.fic.utils.framework.SqlConstants;

/**
 * Declares no members of its own beyond the four nested groups, so every key is reached through a
 * group name.
 */
public class HealthUWSQLConstants implements SqlConstants {
	
	/**
	 * Keys for removing policy, plan, benefit class, benefit, member, member benefit and class
	 * benefit rows, followed by history, proration, nominee, term and floater member deletes.
	 */
	public interface Delete{
		String DELETE_POLICY = "HealthUW.deleteHealthPolicy";
		String DELETE_PLAN = "HealthUW.deleteHealthPlan";
		String DELETE_BENEFIT_CLASS = "HealthUW.deleteHealthBenefitClass";
		String DELETE_BENEFIT = "HealthUW.deleteHealthBenefit";
		String DELETE_MEMBER = "HealthUW.deleteHealthMember";
		String DELETE_MEMBER_BENEFIT = "HealthUW.deleteHealthMemberBenefit";
		String DELETE_COB_BENEFIT = "HealthUW.deleteCOBBenefit";
		
		/**
		 * History deletes exist only for policy, plan, benefit class, benefit and member; member
		 * benefit and class benefit have no history key in this group.
		 */
		String DELETE_POLICY_HIST = "HealthUW.deleteHealthPolicyHistory";
		String DELETE_PLAN_HIST = "HealthUW.deleteHealthPlanHistory";
		String DELETE_BENEFIT_CLASS_HIST = "HealthUW.deleteHealthBenefitClassHistory";
		String DELETE_BENEFIT_HIST = "HealthUW.deleteHealthBenefitHistory";
		String DELETE_MEMBER_HIST = "HealthUW.deleteHealthMemberHistory";
		String DELETE_PRORATION  = "HealthUW.deleteHealthProration";
		String DELETE_MEMBERNOMINEE = "HealthUW.deleteHealthMemberNominee";
		String DELETE_MEMBERTERM = "HealthUW.deleteMemberTerm";
		String DELETE_FLOATER_MEMBER = "HealthUW.deleteHealthFloaterMember";
	}
	
	/**
	 * Keys for modifying existing rows, with live tables first and their history counterparts
	 * after.
	 */
	public interface Update{
		String UPDATE_POLICY = "HealthUW.updateHealthPolicy";
		String UPDATE_PLAN = "HealthUW.updateHealthPlan";
		String UPDATE_BENEFIT_CLASS = "HealthUW.updateHealthBenefitClass";
		String UPDATE_BENEFIT = "HealthUW.updateHealthBenefit";
		String UPDATE_MEMBER = "HealthUW.updateHealthMember";
		String UPDATE_MEMBER_BENEFIT = "HealthUW.updateHealthMemberBenefit";
		/**
		 * Status and certificate number are changed by one statement, so both are written in the
		 * same call.
		 */
		String UPDATE_STATUS_CERTIFICATE = "HealthUW.updateStatusAndCertificateNo";
		
		String UPDATE_POLICY_HIST = "HealthUW.updateHealthPolicyHistory";
		String UPDATE_PLAN_HIST = "HealthUW.updateHealthPlanHistory";
		String UPDATE_BENEFIT_CLASS_HIST = "HealthUW.updateHealthBenefitClassHistory";
		String UPDATE_BENEFIT_HIST = "HealthUW.updateHealthBenefitHistory";
		String UPDATE_MEMBER_HIST = "HealthUW.updateHealthMemberHistory";
		/**
		 * Flexi benefit and benefit premium updates act on single fields or derived values rather
		 * than whole rows, and have no insert or delete partner.
		 */
		String UPDATE_MEM_FLEXI_BENEFIT = "HealthUW.updateMemberFlexiBenefit";
		String UPDATE_BENEFIT_PREM = "HealthUW.updateBenefitPremium";
		String UPDATE_PRORATION = "HealthUW.updateHealthProration";
		String UPDATE_MEMBERNOMINEE = "HealthUW.updateHealthMemberNominee";
		String UPDATE_FLOATER_MEMBER = "HealthUW.updateHealthfloaterMember";
	}
	
	/**
	 * The largest group, mixing plain row selects with existence checks, sequence lookups, totals,
	 * statistics and history searches.
	 */
	public interface Read{
		String SELECT_POLICY = "HealthUW.selectHealthPolicy";
		String SELECT_PLAN = "HealthUW.selectHealthPlan";
		String SELECT_BENEFIT_CLASS = "HealthUW.selectHealthBenefitClass";
		String SELECT_BENEFIT = "HealthUW.selectHealthBenefit";
		String SELECT_MEMBER = "HealthUW.selectHealthMember";
		String SELECT_MEMBER_BENEFIT = "HealthUW.selectHealthMemberBenefit";
		String SELECT_PLAN_BENEFIT_CLASS_SUMMARY="HealthUW.selectHealthPlanClassBenefitSummary";
		
		/**
		 * Keys starting with GET_MAX or GET_NEXT return sequence or census values, so the caller
		 * can derive the next number before an insert.
		 */
		String GET_MAX_CENSUS = "HealthUW.getMaxCensusNumber";
		String GET_CENSUS_NO = "HealthUW.getCensusNumber";
		String GET_NEXT_PLAN_SEQ = "HealthUW.getNextSeqNoForPlan";
		/**
		 * Keys starting with IS_ and ending in EXISTS look up whether a record is already present,
		 * letting the caller choose between insert and update.
		 */
		String IS_MEMBER_EXISTS = "HealthUW.isMemberExists";
		String GET_MAX_CLASS_BENEFIT_SEQ = "HealthUW.getMaxClassBenefitSequenceNumber";
		String IS_PLAN_EXISTS = "HealthUW.isPlanExists";
		String IS_BENEFIT_CLASS_EXISTS = "HealthUW.isBenefitClassExists";
		String IS_BENEFIT_EXISTS = "HealthUW.isBenefitExists";
		String GET_MAX_BENEFIT_SEQ = "HealthUW.getMaxBenefitSequenceNumber";
		String GET_MEMBER_STAT = "HealthUW.getMemberStatisitics";
		
		String GET_PLAN_PREM = "HealthUW.getPlanPremium";
		/**
		 * The constant name and the statement name differ here (SELECT_PLAN_SUMMARY maps to
		 * getPlanSummary), so search by the string value when tracing a call to its statement.
		 */
		String SELECT_PLAN_SUMMARY = "HealthUW.getPlanSummary";
		/**
		 * Also named differently from its statement, which is selectHistoryMember.
		 */
		String SELECT_DISTINCT_HISTORY_MEMBER = "HealthUW.selectHistoryMember";
		
		String SELECT_POLICY_HIST = "HealthUW.selectHealthPolicyHistory";
		String SELECT_PLAN_HIST = "HealthUW.selectHealthPlanHistory";
		String SELECT_BENEFIT_CLASS_HIST = "HealthUW.selectHealthBenefitClassHistory";
		String SELECT_BENEFIT_HIST = "HealthUW.selectHealthBenefitHistory";
		String SELECT_MEMBER_HIST = "HealthUW.selectHealthMemberHistory";
		String SELECT_PLAN_FOR_MEMBER = "HealthUW.selectHealthPlanForMember";
		/**
		 * COB in the constant name corresponds to ClassBenefit in the statement name.
		 */
		String SELECT_COB_FOR_MEMBER = "HealthUW.selectHealthClassBenefitForMember";
		String SELECT_BENEFIT_FOR_MEMBER = "HealthUW.selectHealthBenefitForMember";
		String SELECT_MEMBER_FROM_HISTORY = "HealthUW.selectHealthMemberFromHistory";
		String SELECT_BASIC_POLICY_INFO = "HealthUW.selectBasicPolicyInfo";
		String SEARCH_MEMBER_FROM_HISTORY = "HealthUW.searchMemberFromHistory";
		String GET_POLICY_PREM = "HealthUW.getPolicyPremium";
		String GET_POLICY_SI   = "HealthUW.getPolicySI";
		String SELECT_LAST_ENDT_NO = "HealthUW.getLastEndtNo";
		String SELECT_MEMBER_BY_CERTIFICATE = "HealthUW.selectMemberByCertificate";
		String SELECT_ACTIVE_MEMBER = "HealthUW.selectActiveMember";
		String SELECT_TOTAL_ACTIVE_MEM_COUNT = "HealthUW.getTotalActiveCount";
		String SELECT_GROUPMEMBER_STAT = "HealthUW.getGroupMemberStat";
		String SELECT_PRORATION = "HealthUW.selectHealthProration";
		String IS_POLICY_EXISTS = "HealthUW.isPolicyExists";
		String GET_MEMBER_NOMINEE = "HealthUW.getHealthMemberNominee";
		String GET_MEMBER_TERM = "HealthUW.getMemberTerm";
		String GET_MAX_PRORATION_SEQ = "HealthUW.getMaxSeqNoForProration";			
		String SELECT_PLAN_PRORATION_FOR_MEMBER = "HealthUW.selectHealthPlanProrationForMember";
		String SELECT_CURRENT_PLANS = "HealthUW.selectCurrentPlans";
		String SELECT_MEM_BENEFIT_ENDT = "HealthUW.getMemberBenefitsforEndt";
		String GET_FLOATER_MEMBER = "HealthUW.getHealthFloaterMember";
		String GET_FLOATER_MEMBER_BY_CERTIFICATE = "HealthUW.getFloaterMemberByCertificate";
		String SEARCH_MEMBER_FROM_MASTER = "HealthUW.selectHealthMemberFromMaster";
		String SELECT_MEMBER_BY_ID = "HealthUW.selectHealthMemberByID";
		
		/**
		 * Member-centred lookups across posted policies and claims, including a count and a total
		 * of incremental premium.
		 */
		String SELECT_COUNT_POSTED_POLICIES_MEMBER = "HealthUW.selectCountPostedPoliciesMember";
		String SELECT_TOTAL_INCR_PREM = "HealthUW.selectTotalIncrPrem";
		String SELECT_POSTED_POLICIES_MEMBER = "HealthUW.selectPostedPoliciesMember";
		String SELECT_POSTED_CLAIMS_MEMBER = "HealthUW.selectPostedClaimsMember";
		String SELECT_POSTED_POLICIES_DETAIL_MEMBER = "HealthUW.selectPostedPoliciesDetailMember";
		/**
		 * The constant name and its statement name differ in wording, so copy the constant exactly
		 * rather than typing a name from memory.
		 */
		String SELLECT_POLICY_STATUS = "HealthUW.getPolicyStatus";
	}

	/**
	 * Keys for new rows, covering each live table and its history table, plus an upload audit key
	 * that has no update or delete partner in this class.
	 */
	public interface Create{
		String INSERT_POLICY = "HealthUW.insertHealthPolicy";
		String INSERT_PLAN = "HealthUW.insertHealthPlan";
		String INSERT_BENEFIT_CLASS = "HealthUW.insertHealthBenefitClass";
		String INSERT_BENEFIT = "HealthUW.insertHealthBenefit";
		String INSERT_MEMBER = "HealthUW.insertHealthMember";
		String INSERT_MEMBER_BENEFIT = "HealthUW.insertHealthMemberBenefit";
		String INSERT_UPLOAD_AUDIT = "HealthUW.insertUploadAudit";
		String INSERT_POLICY_HIST = "HealthUW.insertHealthPolicyHistory";
		String INSERT_PLAN_HIST = "HealthUW.insertHealthPlanHistory";
		String INSERT_BENEFIT_CLASS_HIST = "HealthUW.insertHealthBenefitClassHistory";
		String INSERT_BENEFIT_HIST = "HealthUW.insertHealthBenefitHistory";
		String INSERT_MEMBER_HIST = "HealthUW.insertHealthMemberHistory";
		String INSERT_PRORATION = "HealthUW.insertHealthProration";
		/**
		 * The word Health appears in the delete and update nominee keys but not in this insert
		 * key, so keys cannot be built from one naming pattern and must be copied as written.
		 */
		String INSERT_MEMBERNOMINEE = "HealthUW.insertMemberNominee";
		String INSERT_MEMBERTERM = "HealthUW.insertMemberTerm";
		String INSERT_FLOATER_MEMBER = "HealthUW.insertFloaterMember";
	}
}
