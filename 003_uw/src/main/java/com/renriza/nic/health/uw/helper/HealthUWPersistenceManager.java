/*
 * Posts a confirmed health policy. It works on the in-memory HealthPolicyVO tree of plans, benefit
 * classes, benefits, members and plan summaries: it assigns certificate numbers, moves pending
 * statuses to live ones, rolls incremental premiums, sums insured and member counts into
 * cumulative values, and can register members as parties. It then writes history at policy, plan,
 * benefit class, benefit and member level. Each level inserts a row when none is found for its key
 * and otherwise updates the found row with this endorsement's figures, and the policy itself is
 * inserted last. confirmHealthPolicy stores the policy in a field that every helper reads, so the
 * helpers depend on being called after it and in its order. Database access goes through the DAO
 * from HealthUWProxy, and fresh value objects come from the HealthUWServiceFactory.
 */
package com.renriza.nic.health.uw.helper;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.FICConfigUtils;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.bo.HealthPolicyBO;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.exception.HealthPolicyPostingException;
import com.renriza.nic.health.uw.service.exception.MemberCreationException;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.util.HealthBusinessUtil;
import com.renriza.nic.health.uw.util.HealthUWProxy;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;

/**
 * Each instance keeps the policy being confirmed in a mutable field, so two confirmations running
 * at once on one instance would overwrite each other's state.
 */
public class HealthUWPersistenceManager {
	
	protected transient FICLogger log = FICLogger.getLogger(HealthUWPersistenceManager.class,
			"HEALTH_UW");
	
	protected HealthPolicyMC policyController = null;
	/**
	 * Set by confirmHealthPolicy and read by every helper below; it is null until then, so calling
	 * a helper first dereferences null.
	 */
	protected HealthPolicyVO healthPolicyVO = null;
	protected HealthPolicyBO healthPolicyBO = null;
	/**
	 * Context handed to the DAO insert of the policy and to the party helper.
	 */
	protected APXCTXT apxctxt = null;
	
	public HealthUWPersistenceManager(HealthPolicyMC policyController) {
	
		this.policyController = policyController;
		// The BO and context are read once here, so this object keeps the references the
		// controller held at construction.
		this.healthPolicyBO = policyController.getHealthPolicyBO();
		this.apxctxt = policyController.getApxctxt();
	
	}
	
	/**
	 * <p>
	 * Confirms the HEALTH policy specified by the got <code>HealthPolicyVO</code> object, by updating the
	 * database tables with the policy details and generating the certificate numbers and assigning policy
	 * status to all levels initially.
	 * </p>
	 * 
	 * @param healthPolicyVO
	 * @throws HealthPolicyPostingException
	 */
	public void confirmHealthPolicy(HealthPolicyVO healthPolicyVO) throws HealthPolicyPostingException {
	
		// Stored first because every step below reads this field instead of taking a parameter.
		this.healthPolicyVO = healthPolicyVO;
		// Certificates come first so that updateMemberHistory, which copies the certificate number
		// into each new member history row, sees them.
		generateMemberCertificates();
		// Statuses must be settled before the history writes, which copy the policy, plan, benefit
		// class, benefit and member status codes.
		updateStatus();
		// Cumulative amounts are built before any history is written, since policy, plan and
		// member history take their cumulative premium and sum insured from the value objects.
		computeCumulativeAmounts();
		// Member counts must precede updatePlanHistory, which stores the cumulative member count,
		// and updatePolicyHistory, which stores noOfInsureds that reason code 59 recomputes here.
		computeCumulativeMemberCount();
		// When party registration is on, the member list is replaced by the one the party helper
		// returns, and that is the list updateMemberHistory later iterates.
		createParty();
		updatePolicyHistory();
		// Plan history also writes benefit class history and benefit history for each plan.
		updatePlanHistory();
		updateMemberHistory();
		// The policy row is inserted last, after every history table has been written from the
		// same updated value objects.
		HealthUWProxy.getHealthUWDAO().insertHealthPolicy(healthPolicyVO, apxctxt);
	
	}
	
	/**
	 * Derives each plan's cumulative member count, and in some cases members' cumulative group
	 * counts, from the endorsement type and reason code. A new policy (type 00) resets cumulative
	 * values to the current counts; other endorsements adjust the stored cumulative value by this
	 * endorsement's count. The reason code is read only when the type is not 00, so it must be
	 * non-null then. Reasons other than 51, 52, 53, 54, 55, 58 and 59 leave every count unchanged.
	 */
	private void computeCumulativeMemberCount() {
	
		// Type 00: each cumulative value equals the current count, e.g. a plan with 12 members
		// gets a cumulative count of 12.
		if (healthPolicyVO.getEndtTypeCode().equals("00")) {
			for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
				healthPlanVO.setCumulativeMemberCount(healthPlanVO.getMemberCount());
			}
			for (HealthMemberVO healthMemberVO : healthPolicyVO.getHealthMemberObjects()) {
				healthMemberVO.setCumulativeGroupCount(healthMemberVO.getGroupCount());
			}
		} else if (!healthPolicyVO.getEndtReasonCode().equals("51")
				&& !healthPolicyVO.getEndtReasonCode().equals("54")) {
			// Reasons 51 and 54 skip this block and reach the final else; here 52 and 53 subtract,
			// 55 and 58 recount members, and 59 adds.
			if (healthPolicyVO.getEndtReasonCode().equals("52")) {
				for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
					int cumulativeMemberCount = healthPlanVO.getCumulativeMemberCount();
					int cancelledMemberCount = healthPlanVO.getMemberCount();
					// For reason 52 the plan's member count is taken as the number cancelled: a
					// stored cumulative 20 with 4 members on this endorsement gives 16.
					healthPlanVO.setCumulativeMemberCount(cumulativeMemberCount - cancelledMemberCount);
				}
			} else if (healthPolicyVO.getEndtReasonCode().equals("53")) {
				for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
					int cumulativeMemberCount = healthPlanVO.getCumulativeMemberCount();
					int suspendedMemberCount = healthPlanVO.getMemberCount();
					// Reason 53 uses the same subtraction, with the plan's member count taken as
					// the number suspended.
					healthPlanVO.setCumulativeMemberCount(cumulativeMemberCount - suspendedMemberCount);
				}
			} else if (healthPolicyVO.getEndtReasonCode().equals("58")
					|| healthPolicyVO.getEndtReasonCode().equals("55")) {
				// Reasons 58 and 55 recount from the member list instead of using the plan's
				// member count.
				for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
					int cumulativeMemberCount = healthPlanVO.getCumulativeMemberCount();
					int activeCount = 0;
					int cancelledMemberCount = 0;
					for (HealthMemberVO healthMemberVO : healthPolicyVO.getHealthMemberObjects()) {
						// Members are matched to the plan by plan code alone, and members in
						// statuses other than PT and CN are not counted.
						if (healthPlanVO.getPlanCode().equals(healthMemberVO.getPlanCode())) {
							if (healthMemberVO.getMemberStatus().equals("PT")) {
								activeCount++;
							} else if (healthMemberVO.getMemberStatus().equals("CN")) {
								cancelledMemberCount = cancelledMemberCount + 1;
							}
						}
					}
					// Example: cumulative 10 with 3 PT members and 1 CN member for this plan code
					// gives 10 + 3 - 1 = 12. This runs after updateStatus, so members that were PN
					// already count as PT.
					healthPlanVO.setCumulativeMemberCount(cumulativeMemberCount + activeCount - cancelledMemberCount);
				}
			} else if (healthPolicyVO.getEndtReasonCode().equals("59")) {
				// Reason 59 adds each member's group count on this endorsement to its cumulative
				// group count, e.g. 2 + 5 = 7.
				for (HealthMemberVO healthMemberVO : healthPolicyVO.getHealthMemberObjects()) {
					healthMemberVO.setCumulativeGroupCount(healthMemberVO.getGroupCount()
							+ healthMemberVO.getCumulativeGroupCount());
				}
				// Starts from the active member total the DAO reports for the policy and adds each
				// plan's member count, e.g. 40 active plus plans of 3 and 2 gives 45 insured.
				int historyCount = HealthUWProxy.getHealthUWDAO().getTotalActiveMemCount(healthPolicyVO.getPolicyNo());
				for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
					int incrMemberCount = healthPlanVO.getMemberCount();
					healthPlanVO.setCumulativeMemberCount(healthPlanVO.getCumulativeMemberCount()
							+ incrMemberCount);
					historyCount = historyCount + incrMemberCount;
				}
				// Only reason 59 overwrites noOfInsureds here, and updatePolicyHistory then stores
				// it as the total active member count.
				healthPolicyVO.setNoOfInsureds(historyCount);
			}
		} else {
			// Reasons 51 and 54 add this endorsement's member count to the cumulative count, e.g.
			// 20 + 5 = 25. Group counts are left unchanged.
			for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
				int cumulativeMemberCount = healthPlanVO.getCumulativeMemberCount();
				int incrMemberCount = healthPlanVO.getMemberCount();
				healthPlanVO.setCumulativeMemberCount(cumulativeMemberCount + incrMemberCount);
			}
		}
	}
	
	/**
	 * <p>
	 * Assigns the generated certificate numbers to the members of the policy.
	 * </p>
	 * 
	 */
	protected void generateMemberCertificates() {
	
		// The map is keyed by census number. A member with no entry keeps the certificate number
		// it already had, and members sharing a census number all receive the same certificate.
		HashMap<Object, Object> certificateMap = HealthBusinessUtil.createCertificateMap(healthPolicyVO);
		for (HealthMemberVO healthMemberVO : healthPolicyVO.getHealthMemberObjects()) {
			if (certificateMap.containsKey(healthMemberVO.getCensusNo())) {
				// The cast requires the map's values to be Strings; any other value type throws
				// ClassCastException.
				healthMemberVO.setCertificateNo((String) certificateMap.get(healthMemberVO.getCensusNo()));
			}
		}
	}
	
	/**
	 * <p>
	 * Sets the policy status (CN for cancellation endorsements, PT otherwise) and moves pending (PN)
	 * plans, benefit classes, benefits and members to PT.
	 * </p>
	 * 
	 */
	protected void updateStatus() {
	
		// Endorsement types 08 and 02 mark the whole policy CN, and every other type, including a
		// new policy, gives PT. Only the policy code can become CN; plans, classes, benefits and
		// members are only ever moved from PN to PT.
		if (healthPolicyVO.getEndtTypeCode().equals("08")
				|| healthPolicyVO.getEndtTypeCode().equals("02")) {
			healthPolicyVO.setPolicyStatusCode("CN");
		} else {
			healthPolicyVO.setPolicyStatusCode("PT");
		}
		Collection<HealthPlanVO> healthPlanVOList = healthPolicyVO.getHealthPlanObjects();
		for (HealthPlanVO healthPlanVO : healthPlanVOList) {
			// The plan check is case-sensitive, while the class, benefit and member checks below
			// ignore case, so a plan status in lower case is left as it is.
			if(healthPlanVO.getPlanStatusCode().compareTo("PN")==0)
				healthPlanVO.setPlanStatusCode("PT");
			Collection<HealthBenefitClassVO> healthBenefitClassVOList = healthPlanVO.getBenefitClassObjects();
			for (HealthBenefitClassVO healthBenefitClassVO : healthBenefitClassVOList) {
				if (healthBenefitClassVO.getBenefitClassStatusCode().equalsIgnoreCase(
						"PN")) {
					healthBenefitClassVO.setBenefitClassStatusCode("PT");
				}
				Collection<HealthBenefitVO> healthBenefitVOList = healthBenefitClassVO.getBenefitObjects();
				for (HealthBenefitVO healthBenefitVO : healthBenefitVOList) {
					if (healthBenefitVO.getBenefitStatusCode().equalsIgnoreCase("PN")) {
						healthBenefitVO.setBenefitStatusCode("PT");
					}
				}
				// Each setter receives the collection obtained from the matching getter, whose
				// elements were changed in place during the loop.
				healthBenefitClassVO.setBenefitVOList(healthBenefitVOList);
			}
			healthPlanVO.setBenefitClassVOList(healthBenefitClassVOList);
		}
		healthPolicyVO.setHealthPlanVOList(healthPlanVOList);
		Collection<HealthMemberVO> healthMemberVOList = healthPolicyVO.getHealthMemberObjects();
		for (HealthMemberVO healthMemberVO : healthMemberVOList) {
			if(healthMemberVO.getMemberStatus().equalsIgnoreCase("PN"))
				healthMemberVO.setMemberStatus("PT");
		}
		// The member list set here is the one createParty may later replace.
		healthPolicyVO.setHealthMemberList(healthMemberVOList);
	}
	
	/**
	 * <p>
	 * Inserts or updates the health policy history.
	 * </p>
	 * 
	 */
	protected void updatePolicyHistory() {
		
		// Policy history is looked up by policy number alone. If no row is found, a new row is
		// built from the policy; otherwise only the fields an endorsement can change are
		// refreshed.
		HealthPolicyHistoryVO policyHistory = getPolicyHistory();
		if (policyHistory == null) {
			// A new row does not set the last endorsement type, reason or effective dates; those
			// are filled only when an existing row is updated.
			policyHistory = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
					.getHealthPolicyHistoryVO();
			policyHistory.setPolicyNo(healthPolicyVO.getPolicyNo());
			policyHistory.setLastPolicyEndtNo(healthPolicyVO.getEndorsementNo());
			policyHistory.setClientCode(healthPolicyVO.getClientCode());
			policyHistory.setAgentCode(healthPolicyVO.getAgentCode());
			policyHistory.setFromDate(healthPolicyVO.getFromDate());
			policyHistory.setToDate(healthPolicyVO.getToDate());
			policyHistory.setBranchCode(healthPolicyVO.getBranchCode());
			policyHistory.setProductCode(healthPolicyVO.getProductCode());
			policyHistory.setSumInsuredCurrency(healthPolicyVO.getSumInsuredCurrency());
			policyHistory.setSumInsuredCurrRate(healthPolicyVO.getSumInsuredCurrRate());
			policyHistory.setPremiumCurrency(healthPolicyVO.getPremiumCurrency());
			policyHistory.setPremiumCurrRate(healthPolicyVO.getPremiumCurrRate());
			policyHistory.setPolicyStatus(healthPolicyVO.getPolicyStatusCode());
			policyHistory.setCumulativePremium(healthPolicyVO.getCumulativePrem());
			policyHistory.setCumulativeSI(healthPolicyVO.getCumulativeSI());
			policyHistory.setBusinessType(healthPolicyVO.getBusinessType());
			policyHistory.setQuotationNo(healthPolicyVO.getQuotationNo());
			// noOfInsureds may already have been replaced by computeCumulativeMemberCount for
			// reason 59.
			policyHistory.setTotalActiveMemCnt(healthPolicyVO.getNoOfInsureds());
			policyHistory.setAggregateLimit(healthPolicyVO.getAggregateLimit());
			HealthUWProxy.getHealthUWDAO().insert("HealthUW.insertHealthPolicyHistory", policyHistory);
		} else {
			// Cumulative premium and sum insured are the totals computeCumulativeAmounts already
			// built, so they replace the stored values rather than being added to them.
			policyHistory.setCumulativePremium(healthPolicyVO.getCumulativePrem());
			policyHistory.setCumulativeSI(healthPolicyVO.getCumulativeSI());
			policyHistory.setLastPolicyEndtNo(healthPolicyVO.getEndorsementNo());
			policyHistory.setLastEndtTypeCode(healthPolicyVO.getEndtTypeCode());
			policyHistory.setLastEndtReasCode(healthPolicyVO.getEndtReasonCode());
			policyHistory.setLastEndtEffFromDate(healthPolicyVO.getEffectiveFromDate());
			policyHistory.setLastEndtEffToDate(healthPolicyVO.getEffectiveToDate());
			policyHistory.setTotalActiveMemCnt(healthPolicyVO.getNoOfInsureds());
			policyHistory.setAggregateLimit(healthPolicyVO.getAggregateLimit());
			policyHistory.setPolicyStatus(healthPolicyVO.getPolicyStatusCode());
			HealthUWProxy.getHealthUWDAO().updatePolicyHistory(policyHistory);
		}
	}
	
	/**
	 * <p>
	 * Inserts or updates the health plan history and the benefit class history of each plan.
	 * </p>
	 * 
	 */
	protected void updatePlanHistory() {

		// One history row per plan, looked up by policy number, plan group, plan code and plan
		// sequence number.
		HealthPlanHistoryVO planHistory;
		try {
			for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {
				planHistory = getPlanHistory(healthPlanVO);
				if (planHistory == null) {
					planHistory = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
							.getHealthPlanHistoryVO();
					planHistory.setPolicyNo(healthPlanVO.getPolicyNo());
					planHistory.setLastPolicyEndtNo(healthPolicyVO.getEndorsementNo());
					planHistory.setItemNo(healthPlanVO.getItemNo());
					planHistory.setSectionNo(healthPlanVO.getSectionNo());
					planHistory.setPlanGroupCode(healthPlanVO.getPlanGroupCode());
					planHistory.setPlanCode(healthPlanVO.getPlanCode());
					planHistory.setPlanSequenceNo(healthPlanVO.getPlanSequenceNo());
					// This overwrites the policy endorsement number set above, so a new plan
					// history row carries the plan's own endorsement number.
					planHistory.setLastPolicyEndtNo(healthPlanVO.getEndorsementNo());
					planHistory.setPlanCurrCode(healthPlanVO.getPlanCurrCode());
					planHistory.setPlanCurrRate(healthPlanVO.getPlanCurrRate());
					planHistory.setPlanLimit(healthPlanVO.getPlanLimit());
					planHistory.setPlanPremiumCurrCode(healthPlanVO.getPlanPremiumCurrCode());
					planHistory.setPlanPremiumCurrRate(healthPlanVO.getPlanPremiumCurrRate());
					// A new row records this endorsement's member count, while the update branch
					// stores the cumulative member count.
					planHistory.setInsuredMemberCount(healthPlanVO.getMemberCount());
					planHistory.setPlanStatusCode(healthPlanVO.getPlanStatusCode());
					planHistory.setCopyPlanFlag(healthPlanVO.getCopyPlanFlag());
					planHistory.setFlexiPlanFlag(healthPlanVO.getFlexiPlanFlag());
					planHistory.setMemberBasisCode(healthPlanVO.getMemberBasisCode());
					planHistory.setCopyPlanDesc(healthPlanVO.getCopyPlanDesc());
					// For reason 55 the plan's cumulative premium already holds the member sums
					// from computeCumulativeAmounts; otherwise this endorsement's plan premium is
					// used.
					if(healthPolicyVO.getEndtReasonCode().equalsIgnoreCase("55"))
						planHistory.setCumulativePremium(healthPlanVO.getCumulativePremium());
					else planHistory.setCumulativePremium(healthPlanVO.getPlanPremium());
					HealthUWProxy.getHealthUWDAO().insert("HealthUW.insertHealthPlanHistory", planHistory);
				} else {

					planHistory.setLastPolicyEndtNo(healthPlanVO.getEndorsementNo());
					planHistory.setPlanCurrCode(healthPlanVO.getPlanCurrCode());
					planHistory.setPlanCurrRate(healthPlanVO.getPlanCurrRate());
					FinanceAmount cumPlanSI = planHistory.getPlanLimit();
					// The plan limit accumulates in the history row: a stored 1000 plus an
					// endorsement limit of 500 becomes 1500.
					cumPlanSI = cumPlanSI.add(healthPlanVO.getPlanLimit());
					planHistory.setPlanLimit(cumPlanSI);
					planHistory.setPlanPremiumCurrCode(healthPlanVO.getPlanPremiumCurrCode());
					planHistory.setPlanPremiumCurrRate(healthPlanVO.getPlanPremiumCurrRate());
					// The cumulative premium is replaced, not added, because
					// computeCumulativeAmounts already added the increment to the plan value
					// object.
					planHistory.setCumulativePremium(healthPlanVO.getCumulativePremium());
					planHistory.setInsuredMemberCount(healthPlanVO.getCumulativeMemberCount());
					planHistory.setCopyPlanFlag(healthPlanVO.getCopyPlanFlag());
					planHistory.setFlexiPlanFlag(healthPlanVO.getFlexiPlanFlag());
					// Reason 53 adds this endorsement's member count to the suspended total and
					// reason 52 adds it to the cancelled total, e.g. 3 already cancelled plus 2
					// gives 5.
					if (healthPolicyVO.getEndtReasonCode().equals("53")) {
						planHistory.setSuspendMemberCount(planHistory.getSuspendMemberCount()
								+ healthPlanVO.getMemberCount());
					} else if (healthPolicyVO.getEndtReasonCode().equals("52")) {
						planHistory.setCancelMemberCount(planHistory.getCancelMemberCount()
								+ healthPlanVO.getMemberCount());
					} else if (healthPolicyVO.getEndtReasonCode().equals("51")
							|| healthPolicyVO.getEndtReasonCode().equals(
									"54")) {
						// no suspended or cancelled member counts change for these reasons
					} else if (healthPolicyVO.getEndtReasonCode().equals("55")) {
						// Reason 55 sets the insured count again, to the same value as above, and
						// also takes the plan's member basis and copy-plan description.
						planHistory.setInsuredMemberCount(healthPlanVO.getCumulativeMemberCount());
						planHistory.setMemberBasisCode(healthPlanVO.getMemberBasisCode());
						planHistory.setCopyPlanDesc(healthPlanVO.getCopyPlanDesc());
					} else if (healthPolicyVO.getEndtReasonCode().equals("58")) {
						// Reason 58 starts from the stored cancelled count and adds one per CN
						// member whose plan code matches. The setters run only inside a match, so
						// a plan with no matching members keeps its stored values.
						int cancelledCount = planHistory.getCancelMemberCount();
						for (HealthMemberVO healthMemberVO : healthPolicyVO.getHealthMemberObjects()) {
							if (planHistory.getPlanCode().equals(healthMemberVO.getPlanCode())) {
								if (healthMemberVO.getMemberStatus().equals("CN")) {
									cancelledCount = cancelledCount + 1;
								}
								planHistory.setCancelMemberCount(cancelledCount);
								planHistory.setMemberBasisCode(healthPlanVO.getMemberBasisCode());
								planHistory.setCopyPlanDesc(healthPlanVO.getCopyPlanDesc());
							}
						}
					}
					// The status is written in every update case, after the reason-specific
					// changes.
					planHistory.setPlanStatusCode(healthPlanVO.getPlanStatusCode());
					HealthUWProxy.getHealthUWDAO().updatePlanHistory(planHistory);
				}
				// Benefit class history, and through it benefit history, is written for every
				// plan, whether its plan history row was inserted or updated.
				createBenefitClassHistory(healthPlanVO);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including one from benefit history, stops the loop at the current plan
			// and reaches the caller as an unchecked exception. Rows for earlier plans have
			// already been sent to the DAO.
			throw new RuntimeException(e);
		}
	}
	
	/*
	 * <p> Inserts or updates the health member history. </p>
	 */
	protected void updateMemberHistory() {

		// Member history is looked up by policy number, plan group, plan code, plan sequence,
		// census number and census sequence number.
		HealthMemberHistoryVO memberHistory;
		try {
			for (HealthMemberVO healthMemberVO : healthPolicyVO.getHealthMemberObjects()) {
				memberHistory = getMemberHistory(healthMemberVO);
				if (memberHistory == null) {
					memberHistory = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
							.getHealthMemberHistoryVO();
					memberHistory.setPolicyNo(healthMemberVO.getPolicyNo());
					memberHistory.setLastPolicyEndtNo(healthPolicyVO.getEndorsementNo());
					memberHistory.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
					memberHistory.setPlanCode(healthMemberVO.getPlanCode());
					memberHistory.setPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
					// A new row records the current plan as both the previous and the new plan
					// code.
					memberHistory.setPrevPlanCode(healthMemberVO.getPlanCode());
					memberHistory.setCensusNo(healthMemberVO.getCensusNo());
					memberHistory.setCensusSeqNo(healthMemberVO.getCensusSeqNo());
					memberHistory.setPersonalID(healthMemberVO.getPersonalID());
					memberHistory.setCertificateNo(healthMemberVO.getCertificateNo());
					memberHistory.setInsuredCode(healthMemberVO.getInsuredCode());
					memberHistory.setInsuredName(healthMemberVO.getInsuredName());
					memberHistory.setMemberAge(healthMemberVO.getMemberAge());
					memberHistory.setDateOfBirth(healthMemberVO.getDateOfBirth());
					memberHistory.setRelationTypeCode(healthMemberVO.getRelationTypeCode());
					memberHistory.setGender(healthMemberVO.getGender());
					memberHistory.setMemberStatus(healthMemberVO.getMemberStatus());
					memberHistory.setMemberEffectiveFromDate(healthMemberVO.getMemberEffectiveDate());
					memberHistory.setMemberEffectiveToDate(healthMemberVO.getMemberEffectiveToDate());
					// A new row takes this endorsement's basic premium as its cumulative premium,
					// while updates copy the member's cumulative premium.
					memberHistory.setCumulativePremium(healthMemberVO.getBasicPremium());
					memberHistory.setPrevExpiryDate(healthMemberVO.getPrevExpiryDate());
					memberHistory.setFloaterFlag(healthMemberVO.getFloaterFlag());
					memberHistory.setExistingPartyFlag(healthMemberVO.isExistingPartyFlag());
					memberHistory.setMemberType(healthMemberVO.getMemberType());
					memberHistory.setNewPlanCode(healthMemberVO.getPlanCode());
					memberHistory.setGroupCount(healthMemberVO.getGroupCount());
					memberHistory.setCumulativeGroupCount(healthMemberVO.getCumulativeGroupCount());
					memberHistory.setMemberBasisCode(healthMemberVO.getMemberBasisCode());
					memberHistory.setProposerRelationCd(healthMemberVO.getProposerRelationCd());
					HealthUWProxy.getHealthUWDAO().insert("HealthUW.insertHealthMemberHistory", memberHistory);
				} else {
					// Reason 55 records a plan change. The stored plan code becomes the previous
					// plan, the member's plan becomes the new one, the change count rises by one
					// (e.g. 1 to 2), and the previous plan's end date is set to the current date.
					if(healthPolicyVO.getEndtReasonCode().equalsIgnoreCase("55"))
					{
						memberHistory.setPrevPlanCode(memberHistory.getPlanCode());
						memberHistory.setNewPlanCode(healthMemberVO.getPlanCode());
						int planChangecount = memberHistory.getPlanChangeCount();
						planChangecount++;
						memberHistory.setPlanChangeCount(planChangecount);
						memberHistory.setPrevPlanEndDate(FICDateUtils.getCurrentDate());
					}
					// Reason 59 copies the group count and the cumulative group count summed by
					// computeCumulativeMemberCount.
					if(healthPolicyVO.getEndtReasonCode().equalsIgnoreCase("59"))
					{
						memberHistory.setGroupCount(healthMemberVO.getGroupCount());
						memberHistory.setCumulativeGroupCount(healthMemberVO.getCumulativeGroupCount());
						
					}
					memberHistory.setInsuredCode(healthMemberVO.getInsuredCode());
					memberHistory.setNewPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
					memberHistory.setInsuredName(healthMemberVO.getInsuredName());
					memberHistory.setMemberAge(healthMemberVO.getMemberAge());
					memberHistory.setDateOfBirth(healthMemberVO.getDateOfBirth());
					memberHistory.setRelationTypeCode(healthMemberVO.getRelationTypeCode());
					memberHistory.setGender(healthMemberVO.getGender());
					memberHistory.setMemberStatus(healthMemberVO.getMemberStatus());
					memberHistory.setMemberEffectiveDate(healthMemberVO.getMemberEffectiveDate());
					memberHistory.setMemberEffectiveToDate(healthMemberVO.getMemberEffectiveToDate());
					// For endorsement types other than 00 and 12, this cumulative premium already
					// includes this endorsement's basic premium, added in
					// computeCumulativeAmounts.
					memberHistory.setCumulativePremium(healthMemberVO.getCumulativePremium());
					memberHistory.setPrevExpiryDate(healthMemberVO.getPrevExpiryDate());
					memberHistory.setProposerRelationCd(healthMemberVO.getProposerRelationCd());
					memberHistory.setLastPolicyEndtNo(healthPolicyVO.getEndorsementNo());
					memberHistory.setFloaterFlag(healthMemberVO.getFloaterFlag());
					HealthUWProxy.getHealthUWDAO().updateMemberHistory(memberHistory);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// As in updatePlanHistory, a failure stops at the current member and is rethrown
			// unchecked after its stack trace is printed.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * <p>
	 * Returns the <code>HealthPolicyHistoryVO</code> value object containing the health policy
	 * history details.
	 * </p>
	 * 
	 * @return HealthPolicyHistoryVO
	 */
	private HealthPolicyHistoryVO getPolicyHistory() {

		// Each lookup builds a fresh filter from the service factory, and callers treat a null
		// result as meaning no history row exists yet.
		HealthPolicyHistoryVO healthPolicyHistoryVO;
		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
		healthPolicyHistoryVO = (HealthPolicyHistoryVO) HealthUWProxy.getHealthUWDAO().findRow(
				"HealthUW.selectHealthPolicyHistory", filterVO);
		return healthPolicyHistoryVO;
	}
	
	/**
	 * <p>
	 * Returns the <code>HealthPlanHistoryVO</code>for a corresponding plan .
	 * </p>
	 * 
	 * @return HealthPlanHistoryVO
	 */
	private HealthPlanHistoryVO getPlanHistory(HealthPlanVO planVO) {

		// Filters on the plan's full key, so plans that share a plan code but differ in group or
		// sequence number are looked up separately.
		HealthPlanHistoryVO healthPlanHistoryVO;
		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		filterVO.setPolicyNo(planVO.getPolicyNo());
		filterVO.setPlanGroupCode(planVO.getPlanGroupCode());
		filterVO.setPlanCode(planVO.getPlanCode());
		filterVO.setPlanSequenceNo(planVO.getPlanSequenceNo());
		healthPlanHistoryVO = (HealthPlanHistoryVO) HealthUWProxy.getHealthUWDAO().findRow(
				"HealthUW.selectHealthPlanHistory", filterVO);
		return healthPlanHistoryVO;
	}
	
	/**
	 * <p>
	 * Returns the <code>HealthBenefitClassHistoryVO</code>for a corresponding benefit class .
	 * </p>
	 * 
	 * @return HealthBenefitClassHistoryVO
	 */
	private HealthBenefitClassHistoryVO getBenefitClassHistory(HealthBenefitClassVO benefitClassVO) {

		// Adds the benefit class code and sequence number to the plan key.
		HealthBenefitClassHistoryVO healthBenefitClassHistoryVO;
		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		filterVO.setPolicyNo(benefitClassVO.getPolicyNo());
		filterVO.setPlanGroupCode(benefitClassVO.getPlanGroupCode());
		filterVO.setPlanCode(benefitClassVO.getPlanCode());
		filterVO.setPlanSequenceNo(benefitClassVO.getPlanSequenceNo());
		filterVO.setBenefitClassCode(benefitClassVO.getBenefitClassCode());
		filterVO.setBenefitClassSequenceNo(benefitClassVO.getBenefitClassSequenceNo());
		healthBenefitClassHistoryVO = (HealthBenefitClassHistoryVO) HealthUWProxy.getHealthUWDAO().findRow(
				"HealthUW.selectHealthBenefitClassHistory", filterVO);
		return healthBenefitClassHistoryVO;
	}
	
	/**
	 * <p>
	 * Returns the <code>HealthBenefitHistoryVO</code>for a corresponding benefit .
	 * </p>
	 * 
	 * @return HealthBenefitHistoryVO
	 */
	private HealthBenefitHistoryVO getBenefitHistory(HealthBenefitVO benefitVO) {

		// Adds the benefit code and sequence number to the benefit class key.
		HealthBenefitHistoryVO healthBenefitHistoryVO;
		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		filterVO.setPolicyNo(benefitVO.getPolicyNo());
		filterVO.setPlanGroupCode(benefitVO.getPlanGroupCode());
		filterVO.setPlanCode(benefitVO.getPlanCode());
		filterVO.setPlanSequenceNo(benefitVO.getPlanSequenceNo());
		filterVO.setBenefitClassCode(benefitVO.getBenefitClassCode());
		filterVO.setBenefitClassSequenceNo(benefitVO.getBenefitClassSequenceNo());
		filterVO.setBenefitCode(benefitVO.getBenefitCode());
		filterVO.setBenefitSequenceNo(benefitVO.getBenefitSequenceNo());
		healthBenefitHistoryVO = (HealthBenefitHistoryVO) HealthUWProxy.getHealthUWDAO().findRow(
				"HealthUW.selectHealthBenefitHistory", filterVO);
		return healthBenefitHistoryVO;
	}
	
	/**
	 * <p>
	 * Returns the <code>HealthMemberHistoryVO</code>for a corresponding member .
	 * </p>
	 * 
	 * @return HealthMemberHistoryVO
	 */
	private HealthMemberHistoryVO getMemberHistory(HealthMemberVO memberVO) {

		HealthMemberHistoryVO healthMemberHistoryVO;
		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		filterVO.setPolicyNo(memberVO.getPolicyNo());
		filterVO.setPlanGroupCode(memberVO.getPlanGroupCode());
		filterVO.setPlanCode(memberVO.getPlanCode());
		filterVO.setPlanSequenceNo(memberVO.getPlanSequenceNo());
		filterVO.setCensusNo(memberVO.getCensusNo());
		filterVO.setCensusSeqNo(memberVO.getCensusSeqNo());
		healthMemberHistoryVO = (HealthMemberHistoryVO) HealthUWProxy.getHealthUWDAO().findRow(
				"HealthUW.selectHealthMemberHistory", filterVO);
		return healthMemberHistoryVO;
	}
	
	/*
	 * <p> Creates benefit class history records </p>
	 */
	private void createBenefitClassHistory(HealthPlanVO healthPlanVO) {

		// Called once per plan from updatePlanHistory. It handles every benefit class of that plan
		// and passes each class on to createBenefitHistory.
		HealthBenefitClassHistoryVO benefitClassHistory;
		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		filterVO.setPolicyNo(healthPlanVO.getPolicyNo());
		filterVO.setTransactionType("W");
		filterVO.setPlanGroupCode(healthPlanVO.getPlanGroupCode());
		filterVO.setPlanCode(healthPlanVO.getPlanCode());
		filterVO.setPlanSequenceNo(healthPlanVO.getPlanSequenceNo());
		HealthUWProxy.getHealthUWDAO().findAll("HealthUW.selectHealthBenefitClass", filterVO);
		for (HealthBenefitClassVO healthBenefitClassVO : healthPlanVO.getBenefitClassObjects()) {
			
			// The history row is found by the class's own key, not by the plan filter built above.
			benefitClassHistory = getBenefitClassHistory(healthBenefitClassVO);
			if (benefitClassHistory == null) {
				benefitClassHistory = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
						.getHealthBenefitClassHistoryVO();
				benefitClassHistory.setPolicyNo(healthBenefitClassVO.getPolicyNo());
				benefitClassHistory.setLastPolicyEndtNo(healthPolicyVO.getEndorsementNo());
				benefitClassHistory.setPlanGroupCode(healthBenefitClassVO.getPlanGroupCode());
				benefitClassHistory.setPlanCode(healthBenefitClassVO.getPlanCode());
				benefitClassHistory.setPlanSequenceNo(healthBenefitClassVO.getPlanSequenceNo());
				benefitClassHistory.setBenefitClassCode(healthBenefitClassVO.getBenefitClassCode());
				benefitClassHistory.setBenefitClassSequenceNo(healthBenefitClassVO.getBenefitClassSequenceNo());
				benefitClassHistory.setLastPolicyEndtNo(healthBenefitClassVO.getEndorsementNo());
				// The stored limit is the class cumulative sum insured. For endorsement types 00
				// and 12, computeCumulativeAmounts sets it to the sum of the class's benefit sums
				// insured; other types leave it as it was.
				benefitClassHistory.setBenefitClassLimit(healthBenefitClassVO.getCumulativeSI());
				// A PN status is written as PT, matching updateStatus, and any other status is
				// copied as it is.
				if (healthBenefitClassVO.getBenefitClassStatusCode().equals("PN")) {
					benefitClassHistory.setBenefitClassStatusCode("PT");
				} else {
					benefitClassHistory.setBenefitClassStatusCode(healthBenefitClassVO.getBenefitClassStatusCode());
				}
				HealthUWProxy.getHealthUWDAO().insert("HealthUW.insertHealthBenefitClassHistory",
						benefitClassHistory);
				createBenefitHistory(healthBenefitClassVO);
			} else {
				// An update replaces the limit and status rather than adding to them, unlike the
				// plan limit in plan history.
				benefitClassHistory.setBenefitClassCode(healthBenefitClassVO.getBenefitClassCode());
				benefitClassHistory.setBenefitClassSequenceNo(healthBenefitClassVO.getBenefitClassSequenceNo());
				benefitClassHistory.setLastPolicyEndtNo(healthBenefitClassVO.getEndorsementNo());
				benefitClassHistory.setBenefitClassLimit(healthBenefitClassVO.getCumulativeSI());
				if (healthBenefitClassVO.getBenefitClassStatusCode().equals("PN")) {
					benefitClassHistory.setBenefitClassStatusCode("PT");
				} else {
					benefitClassHistory.setBenefitClassStatusCode(healthBenefitClassVO.getBenefitClassStatusCode());
				}
				HealthUWProxy.getHealthUWDAO().updateBenefitClassHistory(benefitClassHistory);
				// Benefit history follows in both branches, for every benefit of the class.
				createBenefitHistory(healthBenefitClassVO);
			}
		}
	}
	
	/*
	 * <p> Creates benefit history records </p>
	 */
	private void createBenefitHistory(HealthBenefitClassVO healthBenefitClassVO) {

		// Writes one benefit history row per benefit of the class. A new row is filled with this
		// endorsement's values. An existing row has its premium figures added to the stored ones,
		// while sums insured, currencies, amounts and descriptions are replaced.
		HealthBenefitHistoryVO benefitHistory;
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthBenefitClassVO.getPolicyNo());
		healthFilterVO.setTransactionType("W");
		healthFilterVO.setPlanGroupCode(healthBenefitClassVO.getPlanGroupCode());
		healthFilterVO.setPlanCode(healthBenefitClassVO.getPlanCode());
		healthFilterVO.setPlanSequenceNo(healthBenefitClassVO.getPlanSequenceNo());
		healthFilterVO.setBenefitClassCode(healthBenefitClassVO.getBenefitClassCode());
		healthFilterVO.setBenefitClassSequenceNo(healthBenefitClassVO.getBenefitClassSequenceNo());
		HealthUWProxy.getHealthUWDAO().findAll("HealthUW.selectHealthBenefit", healthFilterVO);
		BigDecimal cumulativePremium;
		BigDecimal additionalPrem=new BigDecimal(0);
		for (HealthBenefitVO healthBenefitVO : healthBenefitClassVO.getBenefitObjects()) {
			benefitHistory = getBenefitHistory(healthBenefitVO);
			if (benefitHistory == null) {
				benefitHistory = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
						.getHealthBenefitHistoryVO();
				benefitHistory.setPolicyNo(healthBenefitVO.getPolicyNo());
				benefitHistory.setLastPolicyEndtNo(healthPolicyVO.getEndorsementNo());
				benefitHistory.setPlanGroupCode(healthBenefitVO.getPlanGroupCode());
				benefitHistory.setPlanCode(healthBenefitVO.getPlanCode());
				benefitHistory.setPlanSequenceNo(healthBenefitVO.getPlanSequenceNo());
				benefitHistory.setBenefitClassCode(healthBenefitVO.getBenefitClassCode());
				benefitHistory.setBenefitClassSequenceNo(healthBenefitVO.getBenefitClassSequenceNo());
				benefitHistory.setBenefitCode(healthBenefitVO.getBenefitCode());
				benefitHistory.setBenefitSequenceNo(healthBenefitVO.getBenefitSequenceNo());
				benefitHistory.setLastPolicyEndtNo(healthBenefitVO.getEndorsementNo());
				benefitHistory.setBenefitSICurr(healthBenefitVO.getBenefitSICurr());
				benefitHistory.setBenefitSICurrRate(healthBenefitVO.getBenefitSICurrRate());
				// A new row takes the benefit's cumulative figures directly.
				benefitHistory.setPrimeCumulativeSI(healthBenefitVO.getPrimeCumulativeSI());
				benefitHistory.setBaseCumulativeSI(healthBenefitVO.getBaseCumulativeSI());
				benefitHistory.setBenefitPremiumCurr(healthBenefitVO.getBenefitPremiumCurr());
				benefitHistory.setBenefitPremiumCurrRate(healthBenefitVO.getBenefitPremiumCurrRate());
				benefitHistory.setPrimeCumulativePremium(healthBenefitVO.getPrimeCumulativePremium());
				benefitHistory.setBaseCumulativePremium(healthBenefitVO.getBaseCumulativePremium());
				benefitHistory.setBenefitLimitOVFlag(healthBenefitVO.getBenefitLimitOVFlag());
				benefitHistory.setBenefitPremOVFlag(healthBenefitVO.getBenefitPremOVFlag());
				// A new row stores the benefit's additional premium in a single field, while
				// updates accumulate separate prime and base additional premiums.
				benefitHistory.setCumAdditionalPremium(healthBenefitVO.getAdditionalPremium());
				benefitHistory.setPrimeCopaymentAmount(healthBenefitVO.getPrimeCopaymentAmount());
				benefitHistory.setBaseCopaymentAmount(healthBenefitVO.getBaseCopaymentAmount());
				benefitHistory.setPrimeDeductibleAmount(healthBenefitVO.getPrimeDeductibleAmount());
				benefitHistory.setBaseDeductibleAmount(healthBenefitVO.getBaseDeductibleAmount());
				benefitHistory.setSubGroupDesc(healthBenefitVO.getSubGroupDesc());
				benefitHistory.setBenefitAdditionalDesc(healthBenefitVO.getBenefitAdditionalDesc());
				// A benefit that is not PN takes the status of its benefit class, not its own
				// status.
				if (healthBenefitVO.getBenefitStatusCode().equals("PN")) {
					benefitHistory.setBenefitStatusCode("PT");
				} else {
					benefitHistory.setBenefitStatusCode(healthBenefitClassVO.getBenefitClassStatusCode());
				}
				HealthUWProxy.getHealthUWDAO().insert("HealthUW.insertHealthBenefitHistory", benefitHistory);
			} else {
				benefitHistory.setBenefitCode(healthBenefitVO.getBenefitCode());
				benefitHistory.setBenefitSequenceNo(healthBenefitVO.getBenefitSequenceNo());
				benefitHistory.setLastPolicyEndtNo(healthBenefitVO.getEndorsementNo());
				benefitHistory.setBenefitSICurr(healthBenefitVO.getBenefitSICurr());
				benefitHistory.setBenefitSICurrRate(healthBenefitVO.getBenefitSICurrRate());
				// Sums insured are replaced with the benefit's cumulative values, while the
				// premiums below are added.
				benefitHistory.setPrimeCumulativeSI(healthBenefitVO.getPrimeCumulativeSI());
				benefitHistory.setBaseCumulativeSI(healthBenefitVO.getBaseCumulativeSI());
				benefitHistory.setBenefitPremiumCurr(healthBenefitVO.getBenefitPremiumCurr());
				benefitHistory.setBenefitPremiumCurrRate(healthBenefitVO.getBenefitPremiumCurrRate());
				// Prime and base cumulative premiums accumulate: a stored 200 plus 50 from this
				// benefit gives 250. BigDecimal.add throws on a null value on either side.
				cumulativePremium = (healthBenefitVO.getPrimeCumulativePremium());
				benefitHistory.setPrimeCumulativePremium(cumulativePremium
							.add(benefitHistory.getPrimeCumulativePremium()));
				cumulativePremium = (healthBenefitVO.getBaseCumulativePremium());
				benefitHistory.setBaseCumulativePremium(cumulativePremium
						.add(benefitHistory.getBaseCumulativePremium()));
				benefitHistory.setBenefitLimitOVFlag(healthBenefitVO.getBenefitLimitOVFlag());
				benefitHistory.setBenefitPremOVFlag(healthBenefitVO.getBenefitPremOVFlag());
				// Additional premiums accumulate the same way, e.g. a stored 10 plus 5 gives 15.
				additionalPrem=(healthBenefitVO.getPrimeAdditionalPremium());
				benefitHistory.setPrimeCumAdditionalPremium(additionalPrem
						.add(benefitHistory.getPrimeCumAdditionalPremium()));
				additionalPrem=(healthBenefitVO.getBaseAdditionalPremium());
				benefitHistory.setBaseCumAdditionalPremium(additionalPrem
						.add(benefitHistory.getBaseCumAdditionalPremium()));
				benefitHistory.setPrimeCopaymentAmount(healthBenefitVO.getPrimeCopaymentAmount());
				benefitHistory.setBaseCopaymentAmount(healthBenefitVO.getBaseCopaymentAmount());
				benefitHistory.setPrimeDeductibleAmount(healthBenefitVO.getPrimeDeductibleAmount());
				benefitHistory.setBaseDeductibleAmount(healthBenefitVO.getBaseDeductibleAmount());
				benefitHistory.setSubGroupDesc(healthBenefitVO.getSubGroupDesc());
				benefitHistory.setBenefitAdditionalDesc(healthBenefitVO.getBenefitAdditionalDesc());
				if (healthBenefitVO.getBenefitStatusCode().equals("PN")) {
					benefitHistory.setBenefitStatusCode("PT");
				} else {
					benefitHistory.setBenefitStatusCode(healthBenefitClassVO.getBenefitClassStatusCode());
				}
				HealthUWProxy.getHealthUWDAO().updateBenefitHistory(benefitHistory);
			}
		}
	}
	
	/*
	 * <p> Computes cumulative premium,cumulative limit,aggregate limit etc... </p>
	 */
	private void computeCumulativeAmounts() {

		// Rolls incremental premium and sum insured into cumulative values at policy, plan,
		// benefit class, benefit, member, plan summary and member benefit level. Endorsement types
		// 00 and 12 reset each cumulative value to this transaction's figure; every other type
		// adds the increment to the stored cumulative value.
		try {
			FinanceAmount faIncrPremium = healthPolicyVO.getIncrementalPrem();
			FinanceAmount faCumPremium = healthPolicyVO.getCumulativePrem();
			FinanceAmount faCumulativeSI = healthPolicyVO.getCumulativeSI();
			FinanceAmount faIncrementalSI = healthPolicyVO.getIncrementalSI();
			// Only types 00 and 12 take the reset branch, whereas computeCumulativeMemberCount
			// treats only 00 as a reset.
			if (!healthPolicyVO.getEndtTypeCode().equals("00")
					&& !healthPolicyVO.getEndtTypeCode().equals("12") ) {

				// policy level premium and SI
				faCumPremium = faCumPremium.add(faIncrPremium);
				// For example, a cumulative premium of 5000 plus an incremental 800 becomes 5800.
				healthPolicyVO.setCumulativePrem(faCumPremium);
				faCumulativeSI = faCumulativeSI.add(faIncrementalSI);
				healthPolicyVO.setCumulativeSI(faCumulativeSI);

				for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {

					FinanceAmount faPlanCumPremium = healthPlanVO.getCumulativePremium();
					FinanceAmount faIncrPlanPremium = healthPlanVO.getPlanPremium();
					FinanceAmount faPlanMemPremium = healthPlanVO.getCumulativePremium();
					FinanceAmount faPlanMemSI = healthPlanVO.getPlanLimit();
					faPlanMemSI = healthPlanVO.getCumulativePlanLimit();
					// Reason 55 builds the plan's cumulative premium and limit from its members
					// instead of from the plan premium. Members match on both plan code and plan
					// sequence number.
					if(healthPolicyVO.getEndtReasonCode().equals("55"))
					{	
					 for (HealthMemberVO healthMemberVO : healthPolicyVO.getHealthMemberObjects()) 
					  {
						 if ((healthMemberVO.getPlanCode().equals(healthPlanVO.getPlanCode()))&&(healthMemberVO.getPlanSequenceNo()==healthPlanVO.getPlanSequenceNo()))
						 {
							FinanceAmount faMemberCumPremium=healthMemberVO.getCumulativePremium();
							FinanceAmount faIncrMemberPremium=healthMemberVO.getBasicPremium();
							faMemberCumPremium=faMemberCumPremium.add(faIncrMemberPremium);
							// Each matching member adds its own cumulative plus basic premium to
							// the plan total. Example: plan cumulative 1000 and two members each
							// with cumulative 300 and basic 50 give 1000 + 350 + 350 = 1700. The
							// limit is built the same way from the cumulative plan limit.
							faPlanMemPremium=faPlanMemPremium.add(faMemberCumPremium);
							FinanceAmount faMemberCumSI=healthMemberVO.getCumulativeSI();
							FinanceAmount faIncrMemberSI=healthMemberVO.getMemberSI();
							faMemberCumSI=faMemberCumSI.add(faIncrMemberSI);
							faPlanMemSI=faPlanMemSI.add(faMemberCumSI);
						 }
					   }
					 healthPlanVO.setCumulativePremium(faPlanMemPremium);
					 healthPlanVO.setCumulativePlanLimit(faPlanMemSI);
					}
					else
					{
						// Other reasons add the plan premium, and the plan's cumulative limit is
						// not changed in this branch.
						faPlanCumPremium = faPlanCumPremium.add(faIncrPlanPremium);
						healthPlanVO.setCumulativePremium(faPlanCumPremium);
					}
					// Benefit class and benefit premiums accumulate for every reason, including
					// 55, and their sums insured are not touched in this branch.
					for (HealthBenefitClassVO healthBenefitClassVO : healthPlanVO.getBenefitClassObjects()) {

						FinanceAmount faBenefitClassCumPremium = healthBenefitClassVO.getCumulativePremium();
						FinanceAmount faIncrBenefitClassPremium = healthBenefitClassVO.getBenefitClassPremium();
						faBenefitClassCumPremium = faBenefitClassCumPremium.add(faIncrBenefitClassPremium);
						healthBenefitClassVO.setCumulativePremium(faBenefitClassCumPremium);

						for (HealthBenefitVO healthBenefitVO : healthBenefitClassVO.getBenefitObjects()) {

							FinanceAmount faBenefitCumPremium = healthBenefitVO.getCumulativePremium();
							FinanceAmount faIncrBenefitPremium = healthBenefitVO.getBenefitPremium();
							faBenefitCumPremium = faBenefitCumPremium.add(faIncrBenefitPremium);
							healthBenefitVO.setCumulativePremium(faBenefitCumPremium);
						}
					}
				}

				// This runs after the plan loop, so the reason 55 plan totals above read member
				// values from before this addition.
				for (HealthMemberVO healthMemberVO : healthPolicyVO.getHealthMemberObjects()) {

					FinanceAmount faMemberCumPremium = healthMemberVO.getCumulativePremium();
					FinanceAmount faIncrMemberPremium = healthMemberVO.getBasicPremium();
					faMemberCumPremium = faMemberCumPremium.add(faIncrMemberPremium);
					healthMemberVO.setCumulativePremium(faMemberCumPremium);
					
					FinanceAmount faMemberCumSI = healthMemberVO.getCumulativeSI();
					FinanceAmount faIncrMemberSI = healthMemberVO.getMemberSI();
					faMemberCumSI = faMemberCumSI.add(faIncrMemberSI);
					healthMemberVO.setCumulativeSI(faMemberCumSI);
				}

				// Plan summaries accumulate both premium and limit, then do the same for their own
				// members and member benefits.
				for (HealthPlanSummaryVO healthPlanSummaryVO : healthPolicyVO.getHealthPlanSummaryObjects()) {

					FinanceAmount faPlanCumPremium = healthPlanSummaryVO.getCumulativePremium();
					FinanceAmount faIncrPlanCumPremium = healthPlanSummaryVO.getPlanPremium();
					faPlanCumPremium = faPlanCumPremium.add(faIncrPlanCumPremium);
					healthPlanSummaryVO.setCumulativePremium(faPlanCumPremium);

					FinanceAmount faPlanCumSI = healthPlanSummaryVO.getCumulativePlanLimit();
					FinanceAmount faIncrPlanCumSI = healthPlanSummaryVO.getPlanLimit();
					faPlanCumSI = faPlanCumSI.add(faIncrPlanCumSI);
					healthPlanSummaryVO.setCumulativePlanLimit(faPlanCumSI);

					for (HealthMemberVO healthMemberVO : healthPlanSummaryVO.getHealthMemberObjects()) {

						FinanceAmount faMemberCumPremium = healthMemberVO.getCumulativePremium();
						FinanceAmount faIncrMemberPremium = healthMemberVO.getBasicPremium();
						faMemberCumPremium = faMemberCumPremium.add(faIncrMemberPremium);
						healthMemberVO.setCumulativePremium(faMemberCumPremium);

						FinanceAmount faMemberCumSI = healthMemberVO.getCumulativeSI();
						FinanceAmount faIncrMemberSI = healthMemberVO.getMemberSI();
						faMemberCumSI = faMemberCumSI.add(faIncrMemberSI);
						healthMemberVO.setCumulativeSI(faMemberCumSI);

						for (HealthMemberBenefitVO healthMemberBenefitVO : healthMemberVO.getMemberBenefitObjects()) {

							FinanceAmount faMemberBenefitCumPremium = healthMemberBenefitVO.getCumulativePremium();
							FinanceAmount faIncrMemberBenefitPremium = healthMemberBenefitVO.getBenefitPremium();
							faMemberBenefitCumPremium = faMemberBenefitCumPremium.add(faIncrMemberBenefitPremium);

							healthMemberBenefitVO.setCumulativePremium(faMemberBenefitCumPremium);

							FinanceAmount faMemberBenefitCumSI = healthMemberBenefitVO.getCumulativeSI();
							FinanceAmount faIncrMemberBenefitSI = healthMemberBenefitVO.getBenefitSI();
							faMemberBenefitCumSI = faMemberBenefitCumSI.add(faIncrMemberBenefitSI);
							healthMemberBenefitVO.setCumulativeSI(faMemberBenefitCumSI);
						}

					}
				}
			}

			else {
				healthPolicyVO.setCumulativePrem(healthPolicyVO.getIncrementalPrem());
				healthPolicyVO.setCumulativeSI(healthPolicyVO.getIncrementalSI());
				healthPolicyVO.setAggregateLimit(healthPolicyVO.getAggregateLimit());
				for (HealthPlanVO healthPlanVO : healthPolicyVO.getHealthPlanObjects()) {

					healthPlanVO.setCumulativePremium(healthPlanVO.getPlanPremium());
					healthPlanVO.setCumulativePlanLimit(healthPlanVO.getPlanLimit());
					for (HealthBenefitClassVO healthBenefitClassVO : healthPlanVO.getBenefitClassObjects()) {

						healthBenefitClassVO.setCumulativePremium(healthBenefitClassVO.getBenefitClassPremium());
						healthBenefitClassVO.setCumulativeSI(healthBenefitClassVO.getBenefitClassLimit());
						// The class limit set just above is replaced by the sum of its benefits'
						// sums insured, e.g. benefits of 100 and 250 give 350. A class with no
						// benefits gets zero.
						FinanceAmount cumulativeCOBSI = FinanceAmount.getZeroFinanceAmount();
						for (HealthBenefitVO healthBenefitVO : healthBenefitClassVO.getBenefitObjects()) {
							healthBenefitVO.setCumulativePremium(healthBenefitVO.getBenefitPremium());
							healthBenefitVO.setCumulativeSI(healthBenefitVO.getBenefitSI());
							cumulativeCOBSI = cumulativeCOBSI.add(healthBenefitVO.getBenefitSI());
						}
						healthBenefitClassVO.setCumulativeSI(cumulativeCOBSI);
					}
				}
				for (HealthMemberVO healthMemberVO : healthPolicyVO.getHealthMemberObjects()) {
					healthMemberVO.setCumulativePremium(healthMemberVO.getBasicPremium());
					healthMemberVO.setCumulativeSI(healthMemberVO.getMemberSI());
				}
				
				for (HealthPlanSummaryVO healthPlanSummaryVO : healthPolicyVO.getHealthPlanSummaryObjects()) {

					healthPlanSummaryVO.setCumulativePremium(healthPlanSummaryVO.getPlanPremium());

					healthPlanSummaryVO.setCumulativePlanLimit(healthPlanSummaryVO.getPlanLimit());
					for (HealthMemberVO healthMemberVO : healthPlanSummaryVO.getHealthMemberObjects()) {
						healthMemberVO.setCumulativePremium(healthMemberVO.getBasicPremium());

						healthMemberVO.setCumulativeSI(healthMemberVO.getMemberSI());
						for (HealthMemberBenefitVO healthMemberBenefitVO : healthMemberVO.getMemberBenefitObjects()) {
							healthMemberBenefitVO.setCumulativePremium(healthMemberBenefitVO.getBenefitPremium());
							healthMemberBenefitVO.setCumulativeSI(healthMemberBenefitVO.getBenefitSI());
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as a null cumulative amount, is printed and rethrown unchecked.
			// Because this step runs before every history write, no history is written for that
			// confirmation.
			throw new RuntimeException(e);
		}
	}
	
	/*
	 * <p> Registers member as Party </p>
	 */
	private void createParty() throws MemberCreationException {

		Collection<HealthMemberVO> healthMemberList;
		try {
			// Party registration runs only when the HEALTH_UW property RegisterMemberAsParty is
			// exactly Y; the comparison is case-sensitive.
			String createPartyFlag = FICConfigUtils.getConfigProp("HEALTH_UW",
					"HEALTH_UW/RegisterMemberAsParty");
			if (createPartyFlag.equals("Y")) {
				// The collection the party helper returns replaces the policy's member list, so
				// later steps, including member history, work on the returned members.
				healthMemberList = ((HealthUWFactory)FactoryProvider.getHealthUWFactory()).getPartyHelper().createParty(
						healthPolicyVO.getHealthMemberObjects(), apxctxt);
				healthPolicyVO.setHealthMemberList(healthMemberList);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure, including a null configuration value, becomes a
			// MemberCreationException with error code E_FICUW_254, and the original cause is only
			// printed. That exception leaves confirmHealthPolicy through its throws clause, so it
			// is either a HealthPolicyPostingException subtype or unchecked.
			throw new MemberCreationException("E_FICUW_254");
		}
	}
}
