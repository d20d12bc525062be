/*
 * Stores and reloads a health underwriting policy tree through named statements in the HealthUW
 * namespace. The tree holds the policy, its plans, benefit classes, benefits and prorations, its
 * members with their nominees, terms and floater members, and per-member benefits grouped by plan
 * summary. Most save paths delete the rows matching a policy, endorsement and transaction-type key
 * and then insert the in-memory collections, so a save replaces stored rows rather than merging
 * into them. Read paths run a parent query, then build a filter from the factory for each row,
 * copying the parent's keys, and attach child lists level by level down to benefits.
 * holdHealthPolicy runs a delete, then insertHealthPolicy, then updateHealthPolicy, which rewrites
 * benefits, then members, then plan counts and premiums, then policy totals. Several methods reuse
 * one filter across loop iterations or write into the caller's filter, so values set for one row
 * can stay on it afterwards.
 */
package com.renriza.nic.health.uw.dao.mybatis;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.dao.HealthUWDAO;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthFloaterMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberFileVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberNomineeVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberTermVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.service.vo.HealthProrationVO;
import com.renriza.nic.health.uw.util.HealthUWUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Implements HealthUWDAO on top of the insert, insertAll, update, delete, findRow and findAll
 * helpers inherited from HealthUWBaseDAOImpl. Apart from the logger it has no fields, so every
 * method works only on its arguments and the rows its statements touch.
 */
public class HealthUWDAOImpl extends HealthUWBaseDAOImpl implements
		HealthUWDAO {

	/**
	 * Logger for the HEALTH_UW category; the methods use it only for entry and exit debug traces
	 * and never for control flow.
	 */
	private FICLogger log = FICLogger.getLogger(HealthUWDAOImpl.class,
			"HEALTH_UW");

	/**
	 * Writes a whole new policy tree, parents first. The order is the policy row, all plans, the
	 * benefit classes per plan, the benefits per class, the prorations per plan, then all members.
	 * After that come each member's nominee, term and floater rows, and last the member-benefit
	 * rows of every plan summary. Each stage reads its rows from the object getters of the VO it
	 * was given, so the caller must have filled these collections before calling.
	 */
	@Override
	public void insertHealthPolicy(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) {
		log.debug(">>-->>insertHealthPolicy");
		insert("HealthUW.insertHealthPolicy", healthPolicyVO);
		insertAll("HealthUW.insertHealthPlan", healthPolicyVO
				.getHealthPlanObjects());
		insertAllBenefitClass(healthPolicyVO.getHealthPlanObjects());
		insertAllBenefit(healthPolicyVO.getHealthPlanObjects());
		insertAllProration(healthPolicyVO.getHealthPlanObjects());
		insertAll("HealthUW.insertHealthMember", healthPolicyVO
				.getHealthMemberObjects());
		
		HealthMemberVO memberVO;
		Collection memberNomineeList; 
		Collection memberTermList; 
		Collection floaterMemberList;
		// The null and empty checks here are needed because the insert helpers for nominees, terms
		// and floater members call iterator() on the list directly, so a null list would throw a
		// NullPointerException inside them.
		Iterator it = healthPolicyVO.getHealthMemberObjects().iterator();
		while (it.hasNext()) {
			memberVO = (HealthMemberVO)it.next();
			memberNomineeList = memberVO.getMemberNomineeVOList();
			
			if ( memberNomineeList != null && !memberNomineeList.isEmpty() ) {
				insertHealthMemberNominee(memberVO,apxctxt);
			}
		
			memberTermList = memberVO.getMemberTermVOList();
			if ( memberTermList != null && !memberTermList.isEmpty() ) {
				insertHealthMemberTerm(memberVO,apxctxt);
			}
			
			floaterMemberList = memberVO.getFloaterMemberVOList();
			if ( floaterMemberList != null && !floaterMemberList.isEmpty() ) {
				insertHealthFloaterMember(memberVO,apxctxt);
			}
		}
		
		// saveHealthMemberBenefit first deletes member-benefit rows for each summary's policy,
		// endorsement and transaction type and only then inserts. Running this method again for
		// the same keys therefore replaces those rows instead of adding a second copy.
		saveHealthMemberBenefit(healthPolicyVO.getHealthPlanSummaryObjects());
		log.debug("<<--<<insertHealthPolicy");
	}

	/**
	 * Issues one batch insert per plan, built from that plan's benefit-class objects. A plan with
	 * an empty class collection still produces an insertAll call, and that call has nothing to
	 * write.
	 */
	private void insertAllBenefitClass(Collection<HealthPlanVO> planList) {
		log.debug("--> insertAllBenefitClass() ::");
		Iterator planIterator = planList.iterator();
		while (planIterator.hasNext()) {
			HealthPlanVO healthPlanVO = (HealthPlanVO) planIterator.next();
			insertAll("HealthUW.insertHealthBenefitClass", healthPlanVO
					.getBenefitClassObjects());
		}
		log.debug("<-- insertAllBenefitClass() ::");
	}

	/**
	 * Walks two levels, plan and then benefit class, and issues one batch insert of benefits per
	 * class. With 2 plans of 3 classes each this makes 6 insertAll calls. It reads the classes
	 * through getBenefitClassVOList, while insertAllBenefitClass reads getBenefitClassObjects.
	 */
	private void insertAllBenefit(Collection<HealthPlanVO> planList) {
		log.debug("--> insertAllBenefit() ::");
		Iterator planIterator = planList.iterator();
		while (planIterator.hasNext()) {
			HealthPlanVO healthPlanVO = (HealthPlanVO) planIterator.next();
			Collection<HealthBenefitClassVO> benefitClassVOList = healthPlanVO
					.getBenefitClassVOList();
			Iterator benefitClassIterator = benefitClassVOList.iterator();
			while (benefitClassIterator.hasNext()) {
				HealthBenefitClassVO healthBenefitClassVO = (HealthBenefitClassVO) benefitClassIterator
						.next();
				insertAll("HealthUW.insertHealthBenefit",
						healthBenefitClassVO.getBenefitObjects());
			}
		}
		log.debug("<-- insertAllBenefit() ::");
	}

	/**
	 * Replaces the member set for a filter. It deletes the member rows the filter matches,
	 * batch-inserts memberList, then rewrites each member's nominee, term and floater rows through
	 * the save variants. Each save variant deletes that member's stored child rows before
	 * inserting the new ones.
	 */
	@Override
	public void insertAllMembers(Collection<HealthMemberVO> memberList,HealthFilterVO healthFilterVO , APXCTXT apxctxt) {
		
		HealthMemberVO memberVO;
		Collection memberNomineeList; 
		Collection memberTermList; 
		Collection floaterMemberList;
		
		log.debug("--> insertAllMembers() ::");
		
		// The delete runs before the insert, so stored members that match the filter but are
		// absent from memberList are gone afterwards, and members present in both are stored once.
		delete("HealthUW.deleteHealthMember", healthFilterVO);
		insertAll("HealthUW.insertHealthMember", memberList);
		 
		Iterator it = memberList.iterator();
		while (it.hasNext()) {
			memberVO = (HealthMemberVO)it.next();
			memberNomineeList = memberVO.getMemberNomineeVOList();
			if ( memberNomineeList != null && !memberNomineeList.isEmpty() ) {
				saveHealthMemberNominee(memberVO, apxctxt);
			}
			memberTermList = memberVO.getMemberTermVOList();
			if ( memberTermList != null && !memberTermList.isEmpty() ) {
				saveHealthMemberTerm(memberVO,apxctxt);
			}
			
			floaterMemberList = memberVO.getFloaterMemberVOList();
			if ( floaterMemberList != null && !floaterMemberList.isEmpty() ) {
				saveHealthFloaterMember(memberVO,apxctxt);
			}
		}
		log.debug("<-- insertAllMembers() ::");
	}

	/**
	 * Batch-inserts each plan's proration objects as they stand. Unlike insertHealthPlan, it does
	 * not copy the plan's transaction type or endorsement number onto each proration first.
	 */
	public void insertAllProration(Collection<HealthPlanVO> planList) {
		log.debug("--> insertAllProration() ::");
		Iterator planIterator = planList.iterator();
		while (planIterator.hasNext()) {
			HealthPlanVO healthPlanVO = (HealthPlanVO) planIterator.next();
			insertAll("HealthUW.insertHealthProration", healthPlanVO
					.getProrationObjects());
		}
		log.debug("<-- insertAllProration() ::");
	}

	/**
	 * Returns only the policy row for the filter, with none of the member, plan or summary
	 * collections that findHealthPolicy attaches.
	 */
	@Override
	public HealthPolicyVO getHealthPolicy(HealthFilterVO filterVO, APXCTXT apxctxt) {
		return (HealthPolicyVO) findRow("HealthUW.selectHealthPolicy",
				filterVO);
	}

	/**
	 * Loads the policy and, when it exists, attaches three collections built from the same caller
	 * filter: members, plans with their classes, benefits and prorations, and plan summaries whose
	 * members carry their member-benefit lists. The member load goes through getHealthMemberList,
	 * so a nonzero endRow on the filter yields one page of members without their child lists.
	 */
	@Override
	public HealthPolicyVO findHealthPolicy(HealthFilterVO healthFilterVO,APXCTXT apxCtxt) {
		HealthPolicyVO healthPolicyVO;
		
		healthPolicyVO = (HealthPolicyVO) findRow(
				"HealthUW.selectHealthPolicy", healthFilterVO);
		// A null policy row means nothing matched; in that case the method skips the three child
		// loads and returns null.
		if (healthPolicyVO != null) {
			Collection<HealthMemberVO> healthMemberList = getHealthMemberList(healthFilterVO,apxCtxt);
			healthPolicyVO.setHealthMemberList(healthMemberList);
			Collection<HealthPlanVO> healthPlanVOList = getHealthPlanList(healthFilterVO,apxCtxt);
			healthPolicyVO.setHealthPlanVOList(healthPlanVOList);
			Collection<HealthPlanSummaryVO> healthPlanSummaryList = this.getHealthPlanSummaryList(healthFilterVO,apxCtxt);
			healthPolicyVO.setHealthPlanSummaryList(healthPlanSummaryList);
		}
		return healthPolicyVO;
	}

	/**
	 * Builds plan summaries with members and their benefits. For each summary row it loads that
	 * plan's members, then queries the benefits of each member separately. A policy with 2
	 * summaries of 3 members each costs 1 summary query, 2 member loads (each with its own nested
	 * queries) and 6 member-benefit queries.
	 */
	private Collection<HealthPlanSummaryVO> getHealthPlanSummaryList(
			HealthFilterVO healthFilterVO, APXCTXT apxCtxt) {

		HealthPlanSummaryVO healthPlanSummaryVO;
		Collection<HealthMemberVO> memberList;
		HealthMemberVO memberVO;
		Collection<HealthPlanSummaryVO> healthPlanSummaryList;
		Collection<HealthMemberBenefitVO> memberbenefitList;

		healthPlanSummaryList = findAll("HealthUW.getPlanSummary", healthFilterVO);
		

		Iterator it = healthPlanSummaryList.iterator();
		while (it.hasNext()) {
			healthPlanSummaryVO = (HealthPlanSummaryVO) it.next();
			// A new filter for each summary keeps one summary's plan keys from leaking into the
			// next summary's member query.
			HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider
					.getHealthUWServiceFactory()).getHealthFilterVO();
			filterVO.setPolicyNo(healthFilterVO.getPolicyNo());
			filterVO.setTransactionType(healthFilterVO.getTransactionType());
			filterVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
			filterVO.setPlanCode(healthPlanSummaryVO.getPlanCode());
			filterVO.setPlanGroupCode(healthPlanSummaryVO.getPlanGroupCode());
			filterVO.setPlanSequenceNo(healthPlanSummaryVO.getPlanSequenceNo());
			memberList = getHealthMemberList(filterVO, apxCtxt);
			Iterator it1 = memberList.iterator();
			while (it1.hasNext()) {
				memberVO = (HealthMemberVO) it1.next();
				
				// A second, separate filter adds the member's census number and census sequence to
				// the plan keys, so each benefit query returns only that member's rows under this
				// plan.
				HealthFilterVO filter = ((HealthUWServiceFactory) FactoryProvider
						.getHealthUWServiceFactory()).getHealthFilterVO();
				filter.setPolicyNo(healthFilterVO.getPolicyNo());
				filter.setTransactionType(healthFilterVO.getTransactionType());
				filter.setEndorsementNo(healthFilterVO.getEndorsementNo());
				filter.setPlanCode(healthPlanSummaryVO.getPlanCode());
				filter.setPlanGroupCode(healthPlanSummaryVO.getPlanGroupCode());
				filter.setPlanSequenceNo(healthPlanSummaryVO.getPlanSequenceNo());
				filter.setCensusNo(memberVO.getCensusNo());
				filter.setCensusSeqNo(memberVO.getCensusSeqNo());
				memberbenefitList = getHealthMemberBenefitList(filter, apxCtxt);
				
				memberVO.setMemberBenefitVOList(memberbenefitList);
				
			}
			healthPlanSummaryVO.setHealthMemberList(memberList);
		}
		return healthPlanSummaryList;
	}

	

	/**
	 * Rewrites a policy in three steps. It deletes what the deleteHealthPolicy statement matches
	 * for the policy's number, endorsement and transaction type. It then inserts the full tree
	 * from the VO and finally runs updateHealthPolicy to recompute premiums, counts and totals
	 * over the rows just written. Without the delete, the insert would add a second copy of rows
	 * already stored under the same keys.
	 */
	@Override
	public void holdHealthPolicy(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) {
		log.debug(">>-->>updateHealthPolicy");
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
		healthFilterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
		healthFilterVO.setTransactionType(healthPolicyVO.getTransactionType());
		delete("HealthUW.deleteHealthPolicy", healthFilterVO);
		insertHealthPolicy(healthPolicyVO,apxctxt);
		updateHealthPolicy(healthPolicyVO,apxctxt);
		log.debug("<<--<<updateHealthPolicy");
	}

	/**
	 * Passes the caller's filter straight to the delete statement, so the filter alone decides
	 * which rows are removed.
	 */
	@Override
	public void deleteHealthPolicy(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		delete("HealthUW.deleteHealthPolicy", healthFilterVO);
	}

	/**
	 * Writes one plan with its benefit classes and their benefits, then its prorations one row at
	 * a time. Before each proration is inserted, the plan's transaction type and endorsement
	 * number are copied onto it, so these rows carry the plan's keys whatever the proration VOs
	 * held. These setters change the caller's proration objects.
	 */
	@Override
	public void insertHealthPlan(HealthPlanVO healthPlanVO, APXCTXT apxctxt) {
		insert("HealthUW.insertHealthPlan", healthPlanVO);
		insertAll("HealthUW.insertHealthBenefitClass", healthPlanVO
				.getBenefitClassObjects());
		for (HealthBenefitClassVO healthBenefitClassVO : healthPlanVO
				.getBenefitClassObjects()) {
			insertAll("HealthUW.insertHealthBenefit", healthBenefitClassVO
					.getBenefitObjects());
		}

		HealthProrationVO prorationVO;
		Iterator it = healthPlanVO.getProrationVOList().iterator();
		while (it.hasNext()) {
			prorationVO = (HealthProrationVO)it.next();
			prorationVO.setTransactionType(healthPlanVO.getTransactionType());
			prorationVO.setEndorsementNo(healthPlanVO.getEndorsementNo());
			insert("HealthUW.insertHealthProration", prorationVO);
		}
	}

	/**
	 * The filter carries only the policy number, endorsement number and transaction type taken
	 * from the plan. The plan's own code, group code and sequence do not narrow the delete.
	 */
	@Override
	public void deleteHealthPlan(HealthPlanVO healthPlanVO) {
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthPlanVO.getPolicyNo());
		healthFilterVO.setEndorsementNo(healthPlanVO.getEndorsementNo());
		healthFilterVO.setTransactionType(healthPlanVO.getTransactionType());
		delete("HealthUW.deleteHealthPlan", healthFilterVO);
	}

	/**
	 * Loads the plans matching the filter and enriches each with its benefit classes (each holding
	 * its benefits) and its prorations. For each plan a new filter is built with the caller's
	 * policy, endorsement and transaction type plus the plan's item, section, group code, code and
	 * sequence. Member status and group count are not set on this filter, so the classes carry
	 * whatever a new filter holds for those fields.
	 */
	@Override
	public Collection<HealthPlanVO> getHealthPlanList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) {

		HealthPlanVO healthPlanVO;
		Collection<HealthBenefitClassVO> healthCOBList;
		Collection<HealthPlanVO> healthPlanVOList;
		Collection<HealthProrationVO>healthProrationList;
		HealthFilterVO filterVO;

		healthPlanVOList = findAll("HealthUW.selectHealthPlan",
				healthFilterVO);
		Iterator it = healthPlanVOList.iterator();
		while (it.hasNext()) {
			healthPlanVO = (HealthPlanVO) it.next();
			filterVO = ((HealthUWServiceFactory) FactoryProvider
					.getHealthUWServiceFactory()).getHealthFilterVO();
			filterVO.setPolicyNo(healthFilterVO.getPolicyNo());
			filterVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
			filterVO.setTransactionType(healthFilterVO.getTransactionType());
			filterVO.setItemNo(healthPlanVO.getItemNo());
			filterVO.setSectionNo(healthPlanVO.getSectionNo());
			filterVO.setPlanGroupCode(healthPlanVO.getPlanGroupCode());
			filterVO.setPlanCode(healthPlanVO.getPlanCode());
			filterVO.setPlanSequenceNo(healthPlanVO.getPlanSequenceNo());
			healthCOBList = getHealthBenefitClassList(filterVO, apxctxt);
			healthPlanVO.setBenefitClassVOList(healthCOBList);
			healthProrationList = getHealthProrationList(filterVO, apxctxt);
			healthPlanVO.setProrationVOList(healthProrationList);
		}
		return healthPlanVOList;
	}

	/**
	 * Inserts a single benefit-class row; its benefits are not written here.
	 */
	@Override
	public void insertHealthBenefitClass(HealthBenefitClassVO healthBenefitClassVO) {
		insert("HealthUW.insertHealthBenefitClass", healthBenefitClassVO);
	}

	/**
	 * Deletes using the class VO itself as the statement parameter, so the statement reads its key
	 * fields straight from the VO.
	 */
	public void deleteHealthBenefitClass(HealthBenefitClassVO healthBenefitClassVO) {
		delete("HealthUW.deleteHealthBenefitClass", healthBenefitClassVO);
	}

	/**
	 * Single-row insert of one benefit, with no key stamping or delete beforehand.
	 */
	@Override
	public void insertHealthBenefit(HealthBenefitVO healthBenefitVO) {
		insert("HealthUW.insertHealthBenefit", healthBenefitVO);
	}

	/**
	 * Updates one benefit row keyed by the fields of the VO.
	 */
	@Override
	public void updateHealthBenefit(HealthBenefitVO healthBenefitVO) {
		update("HealthUW.updateHealthBenefit", healthBenefitVO);
	}

	/**
	 * Deletes using the benefit VO as the parameter; saveBenefitList instead deletes through a
	 * filter with the same statement id.
	 */
	@Override
	public void deleteHealthBenefit(HealthBenefitVO healthBenefitVO) {
		delete("HealthUW.deleteHealthBenefit", healthBenefitVO);
	}

	/**
	 * Loads classes for a plan and attaches to each its benefits. It also copies the caller
	 * filter's member status and group count onto every class. Because getHealthMemberList sets
	 * those two fields for each member, the classes loaded for a member carry that member's status
	 * and count.
	 */
	@Override
	public Collection<HealthBenefitClassVO> getHealthBenefitClassList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) {

		HealthBenefitClassVO healthBenefitClassVO;
		Collection<HealthBenefitVO> healthBenefitList;
		HealthFilterVO filterVO;
		Collection<HealthBenefitClassVO> healthCOBList = findAll(
				"HealthUW.selectHealthBenefitClass", healthFilterVO);

		// One filter is built before the loop and reused. This works because the only fields that
		// vary, the class code and class sequence, are reassigned on every pass. For classes A/1
		// then B/2, the second benefit query sees B/2 with the same plan keys.
		filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
		filterVO.setPolicyNo(healthFilterVO.getPolicyNo());
		filterVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
		filterVO.setTransactionType(healthFilterVO.getTransactionType());
		filterVO.setPlanGroupCode(healthFilterVO.getPlanGroupCode());
		filterVO.setPlanCode(healthFilterVO.getPlanCode());
		filterVO.setPlanSequenceNo(healthFilterVO.getPlanSequenceNo());
			Iterator it = healthCOBList.iterator();
			while (it.hasNext()) {
			healthBenefitClassVO = (HealthBenefitClassVO) it.next();
			filterVO.setBenefitClassCode(healthBenefitClassVO
					.getBenefitClassCode());
			filterVO.setBenefitClassSequenceNo(healthBenefitClassVO
					.getBenefitClassSequenceNo());
			healthBenefitList = getHealthBenefitList(filterVO, apxctxt);
			healthBenefitClassVO.setBenefitVOList(healthBenefitList);
			healthBenefitClassVO.setCobMemberStatus(healthFilterVO.getMemberStatus());
			healthBenefitClassVO.setCobGroupCount(healthFilterVO.getGroupCount());
		}
		return healthCOBList;
	}

	/**
	 * Copies only eight key fields into a new filter before querying. Other fields on the caller's
	 * filter, such as census keys or the row window, therefore never reach selectHealthBenefit.
	 */
	@Override
	public Collection<HealthBenefitVO> getHealthBenefitList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) {

		HealthFilterVO filterVO;

		filterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		filterVO.setPolicyNo(healthFilterVO.getPolicyNo());
		filterVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
		filterVO.setTransactionType(healthFilterVO.getTransactionType());
		filterVO.setPlanGroupCode(healthFilterVO.getPlanGroupCode());
		filterVO.setPlanCode(healthFilterVO.getPlanCode());
		filterVO.setPlanSequenceNo(healthFilterVO.getPlanSequenceNo());
		filterVO.setBenefitClassCode(healthFilterVO.getBenefitClassCode());
		filterVO.setBenefitClassSequenceNo(healthFilterVO
				.getBenefitClassSequenceNo());
		
		return findAll("HealthUW.selectHealthBenefit", filterVO);
	}

	/**
	 * Replaces the benefits of one benefit class. It deletes the class's benefit rows under
	 * transaction type W, batch-inserts the given list and then runs updateMemberFlexiBenefit once
	 * per benefit. Five benefits cost one delete, one batch insert and five updates. Both debug
	 * lines read apxctxt.getWebOprId(), so apxctxt must be non-null.
	 */
	@Override
	public void saveBenefitList(HealthFilterVO healthFilterVO,
			Collection<HealthBenefitVO> healthBenefitVOList, APXCTXT apxctxt) {

		HealthFilterVO filterVO;
		HealthBenefitVO healthBenefitVO;

		log.debug("--> saveBenefitList :: " + apxctxt.getWebOprId());
		filterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		filterVO.setPolicyNo(healthFilterVO.getPolicyNo());
		filterVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
		filterVO.setPlanGroupCode(healthFilterVO.getPlanGroupCode());
		filterVO.setPlanCode(healthFilterVO.getPlanCode());
		filterVO.setPlanSequenceNo(healthFilterVO.getPlanSequenceNo());
		filterVO.setBenefitClassCode(healthFilterVO.getBenefitClassCode());
		filterVO.setBenefitClassSequenceNo(healthFilterVO
				.getBenefitClassSequenceNo());
		// Transaction type is forced to W whatever the caller's filter holds, so only W rows are
		// deleted. The inserted VOs keep the transaction type they already carry.
		filterVO.setTransactionType("W");
		delete("HealthUW.deleteHealthBenefit", filterVO);
		insertAll("HealthUW.insertHealthBenefit", healthBenefitVOList);
		// The per-benefit update runs after the batch insert, so each updateMemberFlexiBenefit
		// call sees the freshly inserted rows.
		Iterator it = healthBenefitVOList.iterator();
		while (it.hasNext()) {
			healthBenefitVO = (HealthBenefitVO)it.next();
			update("HealthUW.updateMemberFlexiBenefit", healthBenefitVO);
		}
		log.debug("<-- saveBenefitList :: " + apxctxt.getWebOprId());
	}

	/**
	 * Builds a filter from the member's own keys, including personal ID and transaction type, and
	 * runs only the member delete. Nominee, term and floater rows for the member are not touched
	 * by this method.
	 */
	@Override
	public void deleteHealthMember(HealthMemberVO healthMemberVO,
			APXCTXT apxctxt) {

		HealthFilterVO filterVO;
		filterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		filterVO.setPolicyNo(healthMemberVO.getPolicyNo());
		filterVO.setEndorsementNo(healthMemberVO.getEndorsementNo());
		filterVO.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
		filterVO.setPlanCode(healthMemberVO.getPlanCode());
		filterVO.setPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
		filterVO.setCensusNo(healthMemberVO.getCensusNo());
		filterVO.setCensusSeqNo(healthMemberVO.getCensusSeqNo());
		filterVO.setPersonalID(healthMemberVO.getPersonalID());
		filterVO.setTransactionType(healthMemberVO.getTransactionType());
		delete("HealthUW.deleteHealthMember", filterVO);
	}

	/**
	 * Passes the member-benefit VO itself as the delete parameter.
	 */
	@Override
	public void deleteHealthMemberBenefit(HealthMemberBenefitVO deleteHealthMemberVO,
			APXCTXT apxctxt) {
		delete("HealthUW.deleteHealthMemberBenefit",
				deleteHealthMemberVO);
	}

	/**
	 * Has two modes chosen by the filter's endRow. A nonzero endRow runs a windowed query from
	 * startRow to endRow and returns members bare, with no classes, nominees, terms or floater
	 * members. An endRow of 0 returns every matching member, and for each one it runs the class
	 * query (with nested benefit queries) plus three child queries. For 40 members that is 160
	 * extra queries before the benefit queries are counted.
	 */
	@Override
	public Collection<HealthMemberVO> getHealthMemberList(
			HealthFilterVO healthFilterVO , APXCTXT apxCtxt) {

		HealthMemberVO healthMemberVO;
		HealthFilterVO filterVO;
		Collection memberNomineeList;
		Collection memberTermList;
		Collection floaterMemberList;
		Collection<HealthMemberVO> healthMemberVOList;
		Collection<HealthBenefitClassVO> healthCOBList;
		
		if (healthFilterVO.getEndRow() != 0) {

			healthMemberVOList = findAll("HealthUW.selectHealthMember",
					healthFilterVO, healthFilterVO.getStartRow(),
					healthFilterVO.getEndRow());

		} else {
			healthMemberVOList = findAll("HealthUW.selectHealthMember",
					healthFilterVO);
			Iterator it = healthMemberVOList.iterator();
			while (it.hasNext()) {
				healthMemberVO = (HealthMemberVO) it.next();
				// A new filter per member carries the member's plan keys, status and group count.
				// getHealthBenefitClassList copies the status and count onto each class it
				// returns.
				filterVO = ((HealthUWServiceFactory) FactoryProvider
						.getHealthUWServiceFactory()).getHealthFilterVO();
				filterVO.setPolicyNo(healthFilterVO.getPolicyNo());
				filterVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
				filterVO.setTransactionType(healthFilterVO.getTransactionType());
				filterVO.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
				filterVO.setPlanCode(healthMemberVO.getPlanCode());
				filterVO.setPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
				filterVO.setMemberStatus(healthMemberVO.getMemberStatus());
				filterVO.setGroupCount(healthMemberVO.getGroupCount());
				healthCOBList = getHealthBenefitClassList(filterVO, apxCtxt);
				healthMemberVO.setBenefitClassVOList(healthCOBList);
				// The census keys are added only after the class query. Classes are therefore
				// looked up by plan alone, while the nominee, term and floater queries below are
				// narrowed to this member.
				filterVO.setCensusNo(healthMemberVO.getCensusNo());
		        filterVO.setCensusSeqNo(healthMemberVO.getCensusSeqNo());
				
				memberNomineeList = getHealthMemberNomineeList(filterVO,apxCtxt);
				// Null or empty results leave the member's existing lists as they were rather than
				// replacing them with an empty collection.
				if ( memberNomineeList != null && !memberNomineeList.isEmpty() ) {
					healthMemberVO.setMemberNomineeVOList(memberNomineeList);
				}
				memberTermList = getHealthMemberTermList(filterVO,apxCtxt);
				if ( memberTermList != null && !memberTermList.isEmpty() ) {
					healthMemberVO.setMemberTermVOList(memberTermList);
				}
				
				floaterMemberList = getHealthFloaterMemberList(filterVO,apxCtxt);
				if ( floaterMemberList != null && !floaterMemberList.isEmpty() ) {
					healthMemberVO.setFloaterMemberVOList(floaterMemberList);
				}
				
			}
		}
		return healthMemberVOList;
	}

	/**
	 * Loads one member and its nominee, term and floater lists, using the caller's filter
	 * unchanged for all four queries. The filter must therefore carry keys that suit both the
	 * member statement and the child statements. Benefit classes are not loaded here. The returned
	 * row is dereferenced when a child list is non-empty, so the filter must match a member.
	 */
	@Override
	public HealthMemberVO getHealthMember(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		
		HealthMemberVO healthMemberVO;
		Collection memberNomineeList;
		Collection memberTermList;
		Collection floaterMemberList;
		
		healthMemberVO = (HealthMemberVO) findRow("HealthUW.selectHealthMember", healthFilterVO);
		
		memberNomineeList = getHealthMemberNomineeList(healthFilterVO,apxctxt );
		if ( memberNomineeList != null && !memberNomineeList.isEmpty() ) {
			healthMemberVO.setMemberNomineeVOList(memberNomineeList);
		}
		memberTermList = getHealthMemberTermList(healthFilterVO,apxctxt );
		if ( memberTermList != null && !memberTermList.isEmpty() ) {
			healthMemberVO.setMemberTermVOList(memberTermList);
		}
		
		floaterMemberList = getHealthFloaterMemberList(healthFilterVO,apxctxt );
		if ( floaterMemberList != null && !floaterMemberList.isEmpty() ) {
			healthMemberVO.setFloaterMemberVOList(floaterMemberList);
		}

		return healthMemberVO;
	}

	/**
	 * Returns the single string value the max-census statement yields for the filter.
	 */
	@Override
	public String getMaxCensusNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		return (String) findRow("HealthUW.getMaxCensusNumber",
				healthFilterVO);
	}

	/**
	 * Runs the updateHealthMember statement through the insert helper, then rewrites nominees,
	 * terms and floater members through the delete-then-insert save variants. None of these calls
	 * checks for null, so all three child lists must be non-null.
	 */
	@Override
	public void saveHealthMember(HealthMemberVO reqHealthMemberVO, APXCTXT apxctxt) {
		insert("HealthUW.updateHealthMember", reqHealthMemberVO);
		saveHealthMemberNominee(reqHealthMemberVO,apxctxt);
		saveHealthMemberTerm(reqHealthMemberVO,apxctxt);
		saveHealthFloaterMember(reqHealthMemberVO,apxctxt);
	}

	/**
	 * Updates status and certificate number in one statement driven entirely by the filter.
	 */
	@Override
	public void updateStatusAndCertificateNo(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) {
		update("HealthUW.updateStatusAndCertificateNo", healthFilterVO);
	}

	/**
	 * Records one upload-audit row for a member file.
	 */
	@Override
	public void saveHealthMemberFile(HealthMemberFileVO fileVO, APXCTXT apxctxt) {
		insert("HealthUW.insertUploadAudit", fileVO);
	}

	/**
	 * Returns the matched row as a HashMap, so callers read the census values by key.
	 */
	@Override
	public HashMap getCensusNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		return (HashMap) findRow("HealthUW.getCensusNumber", healthFilterVO);
	}

	/**
	 * Returns a window of members between startRow and endRow, without the child lists that
	 * getHealthMemberList attaches in its unwindowed mode.
	 */
	@Override
	public Collection<HealthMemberVO> showHealthMembers(HealthFilterVO healthFilterVO,
			int startRow, int endRow, APXCTXT apxctxt) {
		return findAll("HealthUW.selectHealthMember", healthFilterVO,startRow,endRow);
	}

	/**
	 * The statement's Integer result is unboxed with intValue(), so the statement must return a
	 * row; a null result would throw a NullPointerException.
	 */
	@Override
	public int getMaxPlanSequenceNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		return ((Integer) findRow("HealthUW.getNextSeqNoForPlan", healthFilterVO)).intValue();
	}

	/**
	 * Turns a row count into a boolean: a count of 0 gives false and any positive count, for
	 * example 3, gives true.
	 */
	@Override
	public boolean isMemberExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		Integer count = (Integer)findRow("HealthUW.isMemberExists", healthFilterVO);
		return (count.intValue() > 0);
	}

	/**
	 * Same unboxing rule as getMaxPlanSequenceNo: the statement must return a value for the
	 * filter.
	 */
	@Override
	public int getMaxClassBenefitSequenceNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		return ((Integer) findRow("HealthUW.getMaxClassBenefitSequenceNumber",healthFilterVO)).intValue();
	}

	/**
	 * Count-based existence test; true whenever the statement counts at least one plan.
	 */
	@Override
	public boolean isPlanExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		Integer count = (Integer) findRow("HealthUW.isPlanExists", healthFilterVO);
		return (count.intValue() > 0);

	}

	/**
	 * Count-based existence test for benefit classes; a count of 1 or more gives true.
	 */
	@Override
	public boolean isBenefitClassExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		Integer count = (Integer) findRow("HealthUW.isBenefitClassExists", healthFilterVO);
		return (count.intValue() > 0);
	}

	/**
	 * Count-based existence test for benefits under the filter's keys.
	 */
	@Override
	public boolean isBenefitExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		Integer count = (Integer) findRow("HealthUW.isBenefitExists", healthFilterVO);
		return (count.intValue() > 0);
	}

	/**
	 * Unboxes the max benefit sequence, so a null result throws instead of returning 0.
	 */
	@Override
	public int getMaxBenefitSequenceNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		return ((Integer) findRow("HealthUW.getMaxBenefitSequenceNumber",healthFilterVO)).intValue();
	}

	/**
	 * Returns plan history rows for the filter as they come from the statement.
	 */
	@Override
	public Collection<HealthPlanHistoryVO> getPlanHistory(HealthFilterVO filterVO,
			APXCTXT apxctxt) {
		Collection<HealthPlanHistoryVO> healthPlanHistoryVOList=findAll("HealthUW.selectHealthPlanHistory",filterVO);
		return healthPlanHistoryVOList;
	}

	/**
	 * Uses the same statement that updatePlan uses to count members for a plan.
	 */
	@Override
	public BigDecimal getMemberStat(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		return (BigDecimal) findRow("HealthUW.getMemberStatisitics",healthFilterVO);
	}

	/**
	 * Runs four steps in a fixed order: benefits, members, plans, policy. updatePlan and
	 * updatePolicy read counts, premiums and sum insured back through findRow, so they come after
	 * the benefit and member updates have been issued. The policy step comes last so it reads
	 * totals after every plan row has been updated.
	 */
	@Override
	public void updateHealthPolicy(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) {
		updateBenefit(healthPolicyVO,apxctxt);
		updateMember(healthPolicyVO,apxctxt);
		updatePlan(healthPolicyVO,apxctxt);
		updatePolicy(healthPolicyVO,apxctxt);
	}

	/**
	 * Reads policy-wide premium and sum-insured totals by policy number alone. Each non-null value
	 * is wrapped as a FinanceAmount in the policy's currency and rate and stored as the
	 * incremental premium or incremental sum insured, and then the policy row is updated. A null
	 * total leaves that incremental field as it was on the VO.
	 */
	private void updatePolicy(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) {
		
		HealthFilterVO healthFilterVO ;

		healthFilterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
		BigDecimal policyPremium = (BigDecimal) findRow("HealthUW.getPolicyPremium",healthFilterVO);
		BigDecimal policySI = (BigDecimal) findRow("HealthUW.getPolicySI",healthFilterVO);
		
		if(policyPremium != null){
			FinanceAmount faPolicyPremium = HealthUWUtil.createFinanceAmount( policyPremium,healthPolicyVO.getPremiumCurrency(),healthPolicyVO.getPremiumCurrRate());
			healthPolicyVO.setIncrementalPrem(faPolicyPremium);
		}
		
		if(policySI != null){
			FinanceAmount fapolicySI = HealthUWUtil.createFinanceAmount( policySI,healthPolicyVO.getSumInsuredCurrency(),healthPolicyVO.getSumInsuredCurrRate());
			healthPolicyVO.setIncrementalSI(fapolicySI);
		}
		
		update("HealthUW.updateHealthPolicy", healthPolicyVO);
	}

	/**
	 * Recomputes each plan's member count, premium and limit, then updates the plan row. One
	 * filter is reused for all plans; only plan code and sequence are reset each time. The member
	 * basis code HLHB set during the first pass stays on the filter, so from the second plan
	 * onward the member-statistics and premium queries also see it.
	 */
	private void updatePlan(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) {
		log.debug("-->updatePlan");

		HealthFilterVO healthFilterVO ;

		
		healthFilterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());

		Iterator it = healthPolicyVO.getHealthPlanObjects().iterator();
		while (it.hasNext()){
			HealthPlanVO healthPlanVO = (HealthPlanVO)it.next();
			healthFilterVO.setPlanCode(healthPlanVO.getPlanCode());
			healthFilterVO.setPlanSequenceNo(healthPlanVO.getPlanSequenceNo());
			// memberCount and planPremium are read with the filter as it stands at this point, and
			// groupMemCount is read after the basis code is set to HLHB.
			BigDecimal memberCount = (BigDecimal) findRow("HealthUW.getMemberStatisitics",healthFilterVO);
			BigDecimal planPremium = (BigDecimal) findRow("HealthUW.getPlanPremium",healthFilterVO);
			
			healthFilterVO.setMemberBasisCode("HLHB");
			 BigDecimal groupMemCount = (BigDecimal) findRow("HealthUW.getGroupMemberStat",healthFilterVO);			

			
			// With a positive member count, the plan premium always comes from the premium
			// statement. The member count comes from memberCount unless the plan's own basis code
			// is HLHB, in which case the group count is used. Example: memberCount 4,
			// groupMemCount 2 and basis HLHB give a member count of 2. The basis code is compared
			// with equals, so it must be non-null.
			if (memberCount != null && memberCount.intValue() > 0) {
				FinanceAmount faPlanPremium = HealthUWUtil
						.createFinanceAmount(planPremium,healthPlanVO.getPlanCurrCode(),healthPlanVO.getPlanCurrRate());
				if(!healthPlanVO.getMemberBasisCode().equals("HLHB")){
					healthPlanVO.setMemberCount(memberCount.intValue());
					healthPlanVO.setPlanPremium(faPlanPremium);
				}
				else{
					healthPlanVO.setMemberCount(groupMemCount.intValue());
					healthPlanVO.setPlanPremium(faPlanPremium);
				}
			}  
			else{
				// With no members, a non-HLHB plan gets a count of 0 and an HLHB plan keeps its
				// count. In both cases the premium is set to zero unless the policy's endorsement
				// reason code is 55, which keeps the existing premium.
				if(!healthPlanVO.getMemberBasisCode().equals("HLHB")){
					healthPlanVO.setMemberCount(0);
					if(!healthPolicyVO.getEndtReasonCode().equals("55")){
						healthPlanVO.setPlanPremium(FinanceAmount.getZeroFinanceAmount());
					}
				}else{
					if(!healthPolicyVO.getEndtReasonCode().equals("55")){
						healthPlanVO.setPlanPremium(FinanceAmount.getZeroFinanceAmount());
					}
				}
			}
			 
				 
				 // Copies the plan limit from any summary with the same plan code and sequence
				 // number; when several match, the last one wins, and with no match the limit
				 // stays as it was. Sequence numbers are compared with ==.
				 Iterator itr = healthPolicyVO.getHealthPlanSummaryObjects().iterator();
				 while (itr.hasNext() ){
					 HealthPlanSummaryVO healthPlanSummaryVO = (HealthPlanSummaryVO) itr.next();
						 if(healthPlanVO.getPlanCode().equals(healthPlanSummaryVO.getPlanCode()) && 
							(healthPlanVO.getPlanSequenceNo() == healthPlanSummaryVO.getPlanSequenceNo()) ){
							 healthPlanVO.setPlanLimit(healthPlanSummaryVO.getPlanLimit());
						 }
				 }
			 update("HealthUW.updateHealthPlan",healthPlanVO);
			 log.debug("<--updatePlan");
		}
	}

	/**
	 * For every member in every plan summary it updates the member row, then rewrites nominees,
	 * terms and floater members through the delete-then-insert save variants. There are no null
	 * checks here, so each child list must be non-null.
	 */
	private void updateMember(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) {
		
		Iterator itr = healthPolicyVO.getHealthPlanSummaryObjects().iterator();
		
		while(itr.hasNext()){
			HealthPlanSummaryVO healthPlanSummaryVO = (HealthPlanSummaryVO)itr.next();
			Iterator itr1 = healthPlanSummaryVO.getHealthMemberObjects().iterator();
			while(itr1.hasNext()){
				HealthMemberVO healthMemberVO = (HealthMemberVO) itr1.next();
				 update("HealthUW.updateHealthMember",healthMemberVO);
				 saveHealthMemberNominee(healthMemberVO,apxctxt);
				 saveHealthMemberTerm(healthMemberVO,apxctxt);
				 
				 saveHealthFloaterMember(healthMemberVO,apxctxt);
			}
		}
		
	}

	/**
	 * For each benefit of each member across all summaries, it scans every benefit in the policy's
	 * plan tree looking for one with the same seven keys. The cost is member benefits times plan
	 * benefits; 50 member benefits and 20 plan benefits mean 1000 comparisons. Each member benefit
	 * is updated once after its scan, and updateBenefitPremium then overwrites premiums for
	 * summaries whose flexi flag is N.
	 */
	private void updateBenefit(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) {
		
		Iterator itr = healthPolicyVO.getHealthPlanSummaryObjects().iterator();
		while(itr.hasNext()){
			HealthPlanSummaryVO healthPlanSummaryVO = (HealthPlanSummaryVO)itr.next();
		
			Iterator itr1 = healthPlanSummaryVO.getHealthMemberObjects().iterator();
			while(itr1.hasNext()){
				HealthMemberVO healthMemberVO = (HealthMemberVO) itr1.next();
				
				Iterator itr2 = healthMemberVO.getBenefitClassObjects().iterator();
				while(itr2.hasNext()){
					HealthBenefitClassVO healthBenefitClassVO = (HealthBenefitClassVO) itr2.next();
					
					Iterator itr3 = healthBenefitClassVO.getBenefitObjects().iterator();
					while(itr3.hasNext()){
						HealthBenefitVO healthBenefitVO = (HealthBenefitVO) itr3.next();
						Iterator itr4 = healthPolicyVO.getHealthPlanObjects().iterator();
						while( itr4.hasNext() ){
							HealthPlanVO healthPlanVO = (HealthPlanVO)itr4.next();
							
							Iterator itr5 = healthPlanVO.getBenefitClassObjects().iterator();
							while(itr5.hasNext()){
								HealthBenefitClassVO benefitClassVO = (HealthBenefitClassVO) itr5.next();
								
								Iterator itr6 = benefitClassVO.getBenefitObjects().iterator();
								while(itr6.hasNext() ){
									HealthBenefitVO benefitVO = (HealthBenefitVO) itr6.next();
			
									
										// All seven keys must match: codes are compared with
										// equals and sequence numbers with ==. The member
										// benefit's override flag must also equal Y, ignoring
										// case. Only then is the plan benefit's premium copied
										// onto the member benefit.
										if(healthBenefitVO.getPlanGroupCode().equals(benefitVO.getPlanGroupCode()) 
											&& healthBenefitVO.getPlanCode().equals(benefitVO.getPlanCode()) 
											&& (healthBenefitVO.getPlanSequenceNo() == benefitVO.getPlanSequenceNo()) 
											&& healthBenefitVO.getBenefitClassCode().equals(benefitVO.getBenefitClassCode())
											&& (healthBenefitVO.getBenefitClassSequenceNo() == benefitVO.getBenefitClassSequenceNo()) 
											&& healthBenefitVO.getBenefitCode().equals(benefitVO.getBenefitCode())
											&& (healthBenefitVO.getBenefitSequenceNo() == benefitVO.getBenefitSequenceNo())
											&& healthBenefitVO.getBenefitPremOVFlag().equalsIgnoreCase("Y")){
	                                        healthBenefitVO.setBenefitPremium(benefitVO.getBenefitPremium());
									}
								}
							}
						}
					    // The update runs for every member benefit, whether or not a matching plan
					    // benefit replaced its premium.
					    update("HealthUW.updateHealthBenefit",healthBenefitVO);
					}

				}
			}
		}
		updateBenefitPremium(healthPolicyVO,apxctxt);
		
	}

	 
	/**
	 * Adds up, per benefit code, the prime amount of each benefit premium across all members and
	 * classes of one summary. It walks the list getters (getHealthMemberList,
	 * getBenefitClassVOList, getBenefitVOList). Example: three members holding code X at 100, 100
	 * and 150 give X mapped to 350.
	 */
	private HashMap<String,BigDecimal> getCoveragePremium(HealthPlanSummaryVO healthPlanSummaryVO){
		log.debug(" --> getCoveragePremium ");
		
		HashMap<String,BigDecimal> covgPremiumMap = new HashMap<String,BigDecimal>();
		
		BigDecimal primeCovgPremium = new BigDecimal(0);
		for (HealthMemberVO memberVO : healthPlanSummaryVO.getHealthMemberList()) {
			for (HealthBenefitClassVO benefitClassVO : memberVO.getBenefitClassVOList()) {
				for (HealthBenefitVO benefitVO : benefitClassVO.getBenefitVOList()) {
					// The first time a code is seen it is stored with its own amount; later
					// occurrences add onto the stored total.
					if (covgPremiumMap.containsKey(benefitVO.getBenefitCode())){
						primeCovgPremium = covgPremiumMap.get(benefitVO.getBenefitCode());
						primeCovgPremium = primeCovgPremium.add(benefitVO.getBenefitPremium().getPrimeAmount());
						covgPremiumMap.put(benefitVO.getBenefitCode(), primeCovgPremium);
					}else {
						covgPremiumMap.put(benefitVO.getBenefitCode(), benefitVO.getBenefitPremium().getPrimeAmount());
					}
				}	
			}
		}
		
		log.debug(" <-- getCoveragePremium ");
		return covgPremiumMap;
	}
	 
	 
	/**
	 * Returns member history rows for the filter without further enrichment.
	 */
	@Override
	public Collection<HealthMemberHistoryVO> getMemberHistory(HealthFilterVO healthFilterVO, APXCTXT apxCtxt) {
		return findAll("HealthUW.selectHealthMemberHistory",
				healthFilterVO);
	}

	/**
	 * Returns the plan row for the filter alone, without the classes and prorations
	 * getHealthPlanList attaches.
	 */
	@Override
	public HealthPlanVO getHealthPlan(HealthFilterVO filterVO, APXCTXT apxctxt) {
		
		return (HealthPlanVO) findRow("HealthUW.selectHealthPlan", filterVO);
	}

	/**
	 * Inserts the member row and then each non-empty child list. The nominee and term helpers
	 * delete the member's stored rows before inserting, while the floater helper inserts without
	 * deleting.
	 */
	@Override
	public void insertHealthMember(HealthMemberVO reqHealthMemberVO, APXCTXT apxctxt) {
		insert("HealthUW.insertHealthMember", reqHealthMemberVO);
		if ( reqHealthMemberVO.getMemberNomineeVOList() != null && 
      		 !reqHealthMemberVO.getMemberNomineeVOList().isEmpty() ) {
      		insertHealthMemberNominee(reqHealthMemberVO,apxctxt);
      	}
		if ( reqHealthMemberVO.getMemberTermVOList() != null && 
	   		 !reqHealthMemberVO.getMemberTermVOList().isEmpty() ) {
			insertHealthMemberTerm(reqHealthMemberVO,apxctxt);
		}
		if ( reqHealthMemberVO.getFloaterMemberVOList() != null && 
				!reqHealthMemberVO.getFloaterMemberVOList().isEmpty() ) {
				insertHealthFloaterMember(reqHealthMemberVO,apxctxt);
			}
		
	}

	/**
	 * Updates one plan row from the VO's own fields.
	 */
	@Override
	public void updateHealthPlan(HealthPlanVO healthPlanVO) {
		update("HealthUW.updateHealthPlan", healthPlanVO);
	}

	/**
	 * Builds a plan with its classes, benefits and prorations from the history statements, writing
	 * into the caller's filter along the way. The plan keys are set from the plan row, and each
	 * class's census and class keys are set in turn. The plan row is dereferenced at once, so the
	 * filter must match a plan.
	 */
	@Override
	public HealthPlanVO getHealthPlanFromHistory(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt) {

		HealthPlanVO healthPlanVO;
		Collection healthBenefitList;
		Collection healthBenefitClassList;
		Collection prorationList;

		HealthBenefitClassVO healthBenefitClassVO;
		
		healthPlanVO = (HealthPlanVO) findRow(
				"HealthUW.selectHealthPlanForMember", healthFilterVO);
		healthFilterVO.setPlanCode(healthPlanVO.getPlanCode());
		healthFilterVO.setPlanSequenceNo(healthPlanVO.getPlanSequenceNo());
		healthFilterVO.setPlanGroupCode(healthPlanVO.getPlanGroupCode());
		// getHealthCOBforMember already attaches benefits queried without a transaction type. The
		// loop below replaces them with benefits queried using the caller's transaction type,
		// because getHealthBenefitForMember copies the transaction type but not the endorsement or
		// census keys.
		healthBenefitClassList = getHealthCOBforMember(healthFilterVO, apxctxt);
		healthPlanVO.setBenefitClassVOList(healthBenefitClassList);
		Iterator it = healthBenefitClassList.iterator();
		while (it.hasNext()) {

			healthBenefitClassVO = (HealthBenefitClassVO)it.next();
			healthFilterVO.setCensusNo(healthBenefitClassVO.getCensusNo());
			healthFilterVO.setCensusSeqNo(healthBenefitClassVO
					.getCensusSeqNo());
			healthFilterVO.setBenefitClassCode(healthBenefitClassVO.getBenefitClassCode());
			healthFilterVO.setBenefitClassSequenceNo(healthBenefitClassVO.getBenefitClassSequenceNo());
			healthBenefitList = getHealthBenefitForMember(healthFilterVO, apxctxt);
			healthBenefitClassVO.setBenefitVOList(healthBenefitList);
		}
		// Prorations come from the history statement keyed by policy and plan only.
		prorationList = getHealthProrationFromHistory(healthFilterVO, apxctxt);
		healthPlanVO.setProrationVOList(prorationList);
		return healthPlanVO;
	}

	/**
	 * Uses one filter holding only the policy number and plan keys, with no endorsement or
	 * transaction type. It is reused across classes, each pass resetting the class code and
	 * sequence before benefits are loaded.
	 */
	private Collection<HealthBenefitClassVO> getHealthCOBforMember(
			HealthFilterVO filterVO, APXCTXT apxctxt) {

		HealthFilterVO healthFilterVO;
		Collection healthBenefitList;
		Collection<HealthBenefitClassVO> healthCOBList;
		
		healthFilterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		healthFilterVO.setPolicyNo(filterVO.getPolicyNo());
		healthFilterVO.setPlanGroupCode(filterVO.getPlanGroupCode());
		healthFilterVO.setPlanCode(filterVO.getPlanCode());
		healthFilterVO.setPlanSequenceNo(filterVO.getPlanSequenceNo());
		healthCOBList = findAll("HealthUW.selectHealthClassBenefitForMember",
				healthFilterVO);
		
		Iterator it = healthCOBList.iterator();
		while (it.hasNext()) {


			HealthBenefitClassVO healthBenefitClassVO = (HealthBenefitClassVO)it.next();
			healthFilterVO.setBenefitClassCode(healthBenefitClassVO
					.getBenefitClassCode());
			healthFilterVO.setBenefitClassSequenceNo(healthBenefitClassVO
					.getBenefitClassSequenceNo());
			healthBenefitList = getHealthBenefitForMember(healthFilterVO,
					apxctxt);
			healthBenefitClassVO.setBenefitVOList(healthBenefitList);
		}
		return healthCOBList;
	}

	/**
	 * Copies the policy number, transaction type, plan keys and class keys into a new filter; the
	 * endorsement number and census keys are not copied. Returns the raw collection from the
	 * member-benefit history statement.
	 */
	private Collection getHealthBenefitForMember(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt) {

		HealthFilterVO filterVO;

		filterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		filterVO.setPolicyNo(healthFilterVO.getPolicyNo());
		filterVO.setTransactionType(healthFilterVO.getTransactionType());
		filterVO.setPlanGroupCode(healthFilterVO.getPlanGroupCode());
		filterVO.setPlanCode(healthFilterVO.getPlanCode());
		filterVO.setPlanSequenceNo(healthFilterVO.getPlanSequenceNo());
		filterVO.setBenefitClassCode(healthFilterVO.getBenefitClassCode());
		filterVO.setBenefitClassSequenceNo(healthFilterVO
				.getBenefitClassSequenceNo());
		Collection<HealthBenefitClassVO> healthBenefitList = findAll(
				"HealthUW.selectHealthBenefitForMember", filterVO);
		return healthBenefitList;
	}

	/**
	 * Returns the member rows matching the filter from the history statement, with no child lists.
	 */
	@Override
	public Collection<HealthMemberVO> getHealthMemberFromHistory(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) {

		Collection<HealthMemberVO> healthMemberHistoryList = findAll(
				"HealthUW.selectHealthMemberFromHistory", healthFilterVO);
		return healthMemberHistoryList;
	}

	/**
	 * The history update methods from here on each run one update statement with the given history
	 * VO as its parameter.
	 */
	@Override
	public void updatePolicyHistory(HealthPolicyHistoryVO healthPolicyHistoryVO) {
		update("HealthUW.updateHealthPolicyHistory", healthPolicyHistoryVO);
	}

	@Override
	public void updatePlanHistory(HealthPlanHistoryVO healthPlanHistoryVO) {
		update("HealthUW.updateHealthPlanHistory", healthPlanHistoryVO);
	}

	@Override
	public void updateBenefitClassHistory(HealthBenefitClassHistoryVO benefitClassHistoryVO) {
		update("HealthUW.updateHealthBenefitClassHistory",
				benefitClassHistoryVO);
	}

	@Override
	public void updateBenefitHistory(HealthBenefitHistoryVO benefitHistoryVO) {
		update("HealthUW.updateHealthBenefitHistory", benefitHistoryVO);
	}

	@Override
	public void updateMemberHistory(HealthMemberHistoryVO memberHistory) {
		update("HealthUW.updateHealthMemberHistory", memberHistory);
	}

	/**
	 * Returns null when no history row matches. Otherwise it loads nominees, terms and floater
	 * members with a new filter built from the member row's own keys and transaction type M,
	 * whatever transaction type the caller's filter holds. Empty child results leave the member's
	 * lists unchanged.
	 */
	@Override
	public HealthMemberVO selectHealthMemberFromHistory(HealthFilterVO filterVO,
			APXCTXT apxctxt) {

		HealthMemberVO memberVO;
		HealthUWServiceFactory healthServiceFactory;
		HealthFilterVO healthFilterVO;

		memberVO = (HealthMemberVO) findRow(
				"HealthUW.selectHealthMemberFromHistory", filterVO);
		if (memberVO == null) {
			return null;
		} else {

			healthServiceFactory = (HealthUWServiceFactory) FactoryProvider
					.getHealthUWServiceFactory();
			healthFilterVO = healthServiceFactory.getHealthFilterVO();
			healthFilterVO.setPolicyNo(memberVO.getPolicyNo());
			healthFilterVO.setEndorsementNo(memberVO.getEndorsementNo());
			healthFilterVO.setPlanCode(memberVO.getPlanCode());
			healthFilterVO.setPlanGroupCode(memberVO.getPlanGroupCode());
			healthFilterVO.setPlanSequenceNo(memberVO.getPlanSequenceNo());
			healthFilterVO.setCensusNo(memberVO.getCensusNo());
			healthFilterVO.setCensusSeqNo(memberVO.getCensusSeqNo());
			healthFilterVO.setTransactionType("M");
			
			Collection memberNomineeList = getHealthMemberNomineeList(healthFilterVO,apxctxt );
			if ( memberNomineeList != null && !memberNomineeList.isEmpty() ) {
				memberVO.setMemberNomineeVOList(memberNomineeList);
			}
			Collection memberTermList = getHealthMemberTermList(healthFilterVO,apxctxt );
			if ( memberTermList != null && !memberTermList.isEmpty() ) {
				memberVO.setMemberTermVOList(memberTermList);
			}
			Collection floaterMemberList = getHealthFloaterMemberList(healthFilterVO,apxctxt );
			if ( floaterMemberList != null && !floaterMemberList.isEmpty() ) {
				memberVO.setFloaterMemberVOList(floaterMemberList);
			}
		}
		return memberVO;
	}

	/**
	 * Loads history plans and attaches to each its classes with benefits, but not prorations,
	 * unlike getHealthPlanFromHistory. It writes each plan's keys into the caller's filter, so
	 * after return the filter holds the last plan's code, sequence and group code.
	 */
	@Override
	public Collection<HealthPlanVO> getHealthPlanListFromHistory(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) {

		Collection<HealthPlanVO> historyPlanList;
		Collection healthBenefitClassList;
		
		
		historyPlanList = findAll(
				"HealthUW.selectHealthPlanForMember", healthFilterVO);

		Iterator it = historyPlanList.iterator();
		while (it.hasNext()) {
			HealthPlanVO healthPlanVO = (HealthPlanVO)it.next();
			healthFilterVO.setPlanCode(healthPlanVO.getPlanCode());
			healthFilterVO.setPlanSequenceNo(healthPlanVO.getPlanSequenceNo());
			healthFilterVO.setPlanGroupCode(healthPlanVO.getPlanGroupCode());
		
			healthBenefitClassList = getHealthCOBforMember(healthFilterVO,
					apxctxt);
			healthPlanVO.setBenefitClassVOList(healthBenefitClassList);
		}
		return historyPlanList;
	}

	/**
	 * Maps the basic policy row onto a HealthPolicyVO; only the fields that statement selects are
	 * filled.
	 */
	@Override
	public HealthPolicyVO getProductForPolicy(HealthFilterVO healthFilterVO, 
			APXCTXT apxctxt) {
		return (HealthPolicyVO)findRow("HealthUW.selectBasicPolicyInfo", healthFilterVO);
	}
	
	/**
	 * Issues one batch insert of member-benefit objects per member per summary, with no delete
	 * beforehand; saveHealthMemberBenefit supplies the delete.
	 */
	public void insertAllMemberBenefit(Collection<HealthPlanSummaryVO> planSummaryList) {
		log.debug("--> insertAllMemberBenefit() ::");
		for (HealthPlanSummaryVO healthPlanSummaryVO : planSummaryList) {
			for (HealthMemberVO healthMemberVO : healthPlanSummaryVO.getHealthMemberObjects()) {
				insertAll("HealthUW.insertHealthMemberBenefit",healthMemberVO.getMemberBenefitObjects());
			}
			log.debug("<-- insertAllMemberBenefit() ::");
		}
	}

	/**
	 * Returns member benefits for the filter as they come from the statement.
	 */
	@Override
	public Collection<HealthMemberBenefitVO> getHealthMemberBenefitList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		
		Collection<HealthMemberBenefitVO> healthMemberBenefitList = findAll(
				"HealthUW.selectHealthMemberBenefit", healthFilterVO);
		return healthMemberBenefitList;
	}

	/**
	 * Searches members through the history search statement using whatever criteria the filter
	 * carries.
	 */
	@Override
	public Collection<HealthMemberVO> searchHealthMember(HealthFilterVO healthFilterVO) {
		return findAll("HealthUW.searchMemberFromHistory", healthFilterVO);
	}

	/**
	 * One filter is reused and reset to each summary's policy, endorsement and transaction type
	 * before each delete. Every delete runs before any insert, so rows inserted for one summary
	 * cannot be removed by a later summary's delete. Summaries sharing all three keys simply issue
	 * the same delete again.
	 */
	@Override
	public void saveHealthMemberBenefit(Collection<HealthPlanSummaryVO> healthPlanSummaryVOList) {
		HealthFilterVO	healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
		for (HealthPlanSummaryVO healthPlanSummary : healthPlanSummaryVOList) {
			healthFilterVO.setPolicyNo(healthPlanSummary.getPolicyNo());
			healthFilterVO.setEndorsementNo(healthPlanSummary.getEndorsementNo());
			healthFilterVO.setTransactionType(healthPlanSummary.getTransactionType());
			delete("HealthUW.deleteHealthMemberBenefit", healthFilterVO);
		}
		insertAllMemberBenefit(healthPlanSummaryVOList);
	}

	/**
	 * Passes the bare policy number string as the statement parameter.
	 */
	@Override
	public String getLastEndorsementNo(String policyNo, APXCTXT apxctxt) {
		return (String)findRow("HealthUW.getLastEndtNo", policyNo);
	}

	/**
	 * Returns the single policy history row matched by the filter.
	 */
	@Override
	public HealthPolicyHistoryVO getPolicyHistory(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt) {
		return (HealthPolicyHistoryVO)findRow("HealthUW.selectHealthPolicyHistory", healthFilterVO);
	}

	/**
	 * Returns an untyped collection; its element type depends on the certificate statement's
	 * result mapping.
	 */
	@Override
	public Collection searchMemberByCertificateNo(HealthFilterVO healthFilterVO, 
			APXCTXT apxctxt) {
		return findAll("HealthUW.selectMemberByCertificate", healthFilterVO);
	}

	/**
	 * Returns the members the active-member statement selects for the filter.
	 */
	@Override
	public Collection<HealthMemberVO> getActiveHealthMember(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		return findAll("HealthUW.selectActiveMember",healthFilterVO);
	}

	/**
	 * Only for summaries whose flexi flag equals N, ignoring case: it totals premiums per benefit
	 * code across the summary through getCoveragePremium. Each benefit of each member then gets
	 * that total as both its prime and base premium and is written with updateBenefitPremium. With
	 * X totalling 350, every member's X benefit is stored with 350. The totals walk the list
	 * getters while the updates walk the object getters.
	 */
	private void updateBenefitPremium(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) {
		
		for (HealthPlanSummaryVO healthPlanSummaryVO : healthPolicyVO.getHealthPlanSummaryObjects()) {
			
			if (healthPlanSummaryVO.getFlexiPlanFlag().equalsIgnoreCase("N")){
				
				HashMap<String,BigDecimal> map = getCoveragePremium(healthPlanSummaryVO);
						
				for (HealthMemberVO healthMemberVO : healthPlanSummaryVO.getHealthMemberObjects()) {
					for (HealthBenefitClassVO healthBenefitClassVO : healthMemberVO.getBenefitClassObjects()) {
						for (HealthBenefitVO healthBenefitVO : healthBenefitClassVO.getBenefitObjects()) {
							
							healthBenefitVO.setPrimeBenefitPremium(map.get(healthBenefitVO.getBenefitCode()));
							healthBenefitVO.setBaseBenefitPremium(map.get(healthBenefitVO.getBenefitCode()));
							update("HealthUW.updateBenefitPremium", healthBenefitVO);
						}
					}
				}	
			}
		}
	}

	/**
	 * The Integer result is auto-unboxed into int, so the statement must return a value.
	 */
	@Override
	public int getTotalActiveMemCount(String policyNo) {
		return (Integer)findRow("HealthUW.getTotalActiveCount", policyNo);
	}

	/**
	 * Shares its statement with the group-count read in updatePlan.
	 */
	@Override
	public BigDecimal getGroupMemberStats(HealthFilterVO filterVO,
			APXCTXT apxctxt) {
		return (BigDecimal)findRow("HealthUW.getGroupMemberStat", filterVO);
		
	}

	/**
	 * Replaces a plan's prorations. It deletes rows for the plan's keys under transaction type W,
	 * then inserts each given proration one by one as it stands, without copying keys onto it as
	 * insertHealthPlan does. Both debug lines read apxctxt.getWebOprId(), so apxctxt must be
	 * non-null.
	 */
	@Override
	public void saveProrationList(HealthFilterVO healthFilterVO,
			Collection<HealthProrationVO> prorationVOList, APXCTXT apxctxt) {

		HealthFilterVO filterVO;

		log.debug("--> prorationVOList :: " + apxctxt.getWebOprId());
		filterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		filterVO.setPolicyNo(healthFilterVO.getPolicyNo());
		filterVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
		filterVO.setPlanGroupCode(healthFilterVO.getPlanGroupCode());
		filterVO.setPlanCode(healthFilterVO.getPlanCode());
		filterVO.setPlanSequenceNo(healthFilterVO.getPlanSequenceNo());
		filterVO.setTransactionType("W");
		delete("HealthUW.deleteHealthProration", filterVO);

		Iterator it = prorationVOList.iterator();
		while(it.hasNext()){
			HealthProrationVO healthProrationVO = (HealthProrationVO)it.next();
			insert("HealthUW.insertHealthProration", healthProrationVO);
		}
		log.debug("<-- prorationVOList :: " + apxctxt.getWebOprId());
	}

	/**
	 * Copies six key fields into a new filter, so no other caller fields reach the proration
	 * query.
	 */
	@Override
	public Collection<HealthProrationVO> getHealthProrationList(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt) {
		
			HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider
					.getHealthUWServiceFactory()).getHealthFilterVO();
			filterVO.setPolicyNo(healthFilterVO.getPolicyNo());
			filterVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
			filterVO.setTransactionType(healthFilterVO.getTransactionType());
			filterVO.setPlanGroupCode(healthFilterVO.getPlanGroupCode());
			filterVO.setPlanCode(healthFilterVO.getPlanCode());
			filterVO.setPlanSequenceNo(healthFilterVO.getPlanSequenceNo());
			
			return findAll(
					"HealthUW.selectHealthProration",
					filterVO);
	}

	/**
	 * Count-based existence test; a count of 0 gives false and anything higher gives true.
	 */
	@Override
	public boolean isPolicyExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		Integer count = (Integer) findRow("HealthUW.isPolicyExists", healthFilterVO);
		return (count.intValue() > 0);
	}
	
	/**
	 * Both trace lines are written before the query, so they bracket no work.
	 */
	@Override
	public Collection<HealthMemberNomineeVO> getHealthMemberNomineeList(
			HealthFilterVO healthFilterVO , APXCTXT apxctxt) {
		log.debug("-->getHealthMemberNomineeList");
		
		log.debug("<--getHealthMemberNomineeList");
		return findAll("HealthUW.getHealthMemberNominee", healthFilterVO);
	}

	/**
	 * Numbers the member's nominees 1, 2, 3 and so on in iteration order and copies the member's
	 * keys and transaction type onto each. It then deletes the member's stored nominees and
	 * batch-inserts the list. The numbering is redone on every call, so sequence numbers follow
	 * the current list order rather than any stored values. The list must be non-null.
	 */
	@Override
	public void insertHealthMemberNominee(HealthMemberVO memberVO, APXCTXT apxctxt) {
		log.debug("-->insertHealthMemberNominee");
		
		Collection<HealthMemberNomineeVO> memberNomineeList = memberVO.getMemberNomineeVOList();
		
		HealthMemberNomineeVO nomineeVO = null;
		Iterator<HealthMemberNomineeVO> itr = memberNomineeList.iterator();
		int nomSeqNo = 0;
		while (itr.hasNext()) {
			nomSeqNo++;
			nomineeVO = (HealthMemberNomineeVO)itr.next();
			nomineeVO.setNomineeSeqNo(nomSeqNo);
			nomineeVO.setPolicyNo(memberVO.getPolicyNo());
			nomineeVO.setEndorsementNo(memberVO.getEndorsementNo());
			nomineeVO.setPlanGroupCode(memberVO.getPlanGroupCode());
			nomineeVO.setPlanCode(memberVO.getPlanCode());
			nomineeVO.setPlanSequenceNo(memberVO.getPlanSequenceNo());
			nomineeVO.setCensusNo(memberVO.getCensusNo());
			nomineeVO.setCensusSeqNo(memberVO.getCensusSeqNo());
			nomineeVO.setTransactionType(memberVO.getTransactionType());
		}
		// The helper deletes before inserting, so it replaces stored nominees even when called
		// directly. saveHealthMemberNominee's own delete uses the same statement and keys, so that
		// delete is repeated.
		deleteMemberNominee(memberVO);
		insertAll("HealthUW.insertMemberNominee",
				memberVO.getMemberNomineeVOList());

		log.debug("<--insertHealthMemberNominee");
	}

	/**
	 * Deletes the member's nominee rows by its keys and then delegates to
	 * insertHealthMemberNominee, which deletes once more before inserting.
	 */
	@Override
	public void saveHealthMemberNominee(HealthMemberVO memberVO, APXCTXT apxctxt) {
		log.debug("-->saveHealthMemberNominee");
		
		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
		filterVO.setPolicyNo(memberVO.getPolicyNo());
		filterVO.setEndorsementNo(memberVO.getEndorsementNo());
		filterVO.setPlanGroupCode(memberVO.getPlanGroupCode());
		filterVO.setPlanCode(memberVO.getPlanCode());
		filterVO.setPlanSequenceNo(memberVO.getPlanSequenceNo());
		filterVO.setCensusNo(memberVO.getCensusNo());
		filterVO.setCensusSeqNo(memberVO.getCensusSeqNo());
		filterVO.setTransactionType(memberVO.getTransactionType());
		delete("HealthUW.deleteHealthMemberNominee", filterVO);
		insertHealthMemberNominee(memberVO,apxctxt);
		log.debug("<--saveHealthMemberNominee");	
	}
	
	
	/**
	 * As with nominees, the trace lines precede the query.
	 */
	@Override
	public Collection<HealthMemberTermVO> getHealthMemberTermList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		
		log.debug("-->getHealthMemberTermList");
		
		log.debug("<--getHealthMemberTermList");
		return findAll("HealthUW.getMemberTerm", healthFilterVO);
	}

	/**
	 * Copies the member's keys and transaction type onto each term, with no renumbering. It then
	 * deletes the member's stored terms and batch-inserts the list. The list must be non-null.
	 */
	@Override
	public void insertHealthMemberTerm(HealthMemberVO memberVO, APXCTXT apxctxt) {
		log.debug("-->insertHealthMemberTerm");
		
		Collection<HealthMemberTermVO> memberTermList = memberVO.getMemberTermVOList();
		
		Iterator<HealthMemberTermVO> itr = memberTermList.iterator();
		while (itr.hasNext()) {
			HealthMemberTermVO termVO = (HealthMemberTermVO)itr.next();
			termVO.setPolicyNo(memberVO.getPolicyNo());
			termVO.setEndorsementNo(memberVO.getEndorsementNo());
			termVO.setPlanGroupCode(memberVO.getPlanGroupCode());
			termVO.setPlanCode(memberVO.getPlanCode());
			termVO.setPlanSequenceNo(memberVO.getPlanSequenceNo());
			termVO.setCensusNo(memberVO.getCensusNo());
			termVO.setCensusSeqNo(memberVO.getCensusSeqNo());
			termVO.setTransactionType(memberVO.getTransactionType());
		}
		deleteMemberTerm(memberVO);
		insertAll("HealthUW.insertMemberTerm", memberVO.getMemberTermVOList());

		log.debug("<--insertHealthMemberTerm");
	}

	/**
	 * Deletes the member's term rows, then delegates to insertHealthMemberTerm, which runs the
	 * same delete again before inserting.
	 */
	@Override
	public void saveHealthMemberTerm(HealthMemberVO memberVO, APXCTXT apxctxt) {
		log.debug("-->saveHealthMemberTerm");
		
		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
		filterVO.setPolicyNo(memberVO.getPolicyNo());
		filterVO.setEndorsementNo(memberVO.getEndorsementNo());
		filterVO.setPlanGroupCode(memberVO.getPlanGroupCode());
		filterVO.setPlanCode(memberVO.getPlanCode());
		filterVO.setPlanSequenceNo(memberVO.getPlanSequenceNo());
		filterVO.setCensusNo(memberVO.getCensusNo());
		filterVO.setCensusSeqNo(memberVO.getCensusSeqNo());
		filterVO.setTransactionType(memberVO.getTransactionType());
		delete("HealthUW.deleteMemberTerm", filterVO);
		insertHealthMemberTerm(memberVO,apxctxt);
		log.debug("<--saveHealthMemberTerm");	
	}

	/**
	 * Builds the member's full key, down to census sequence and transaction type, so only that
	 * member's nominees are deleted.
	 */
	public void deleteMemberNominee(HealthMemberVO memberVO) {
		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
		filterVO.setPolicyNo(memberVO.getPolicyNo());
		filterVO.setEndorsementNo(memberVO.getEndorsementNo());
		filterVO.setPlanGroupCode(memberVO.getPlanGroupCode());
		filterVO.setPlanCode(memberVO.getPlanCode());
		filterVO.setPlanSequenceNo(memberVO.getPlanSequenceNo());
		filterVO.setCensusNo(memberVO.getCensusNo());
		filterVO.setCensusSeqNo(memberVO.getCensusSeqNo());
		filterVO.setTransactionType(memberVO.getTransactionType());
		delete("HealthUW.deleteHealthMemberNominee",filterVO);
	}

	/**
	 * The max proration sequence is unboxed, so the statement must return a value.
	 */
	@Override
	public int getMaxProrationSeqNo( HealthFilterVO healthFilterVO,
			APXCTXT apxctxt) {
		return ((Integer) findRow("HealthUW.getMaxSeqNoForProration", healthFilterVO)).intValue();
	}

	/**
	 * Keys only by policy number and plan, with no endorsement or transaction type, matching how
	 * getHealthCOBforMember keys its class query.
	 */
	private Collection<HealthProrationVO> getHealthProrationFromHistory(HealthFilterVO filterVO,
			APXCTXT apxctxt) {

		HealthFilterVO healthFilterVO;
		Collection<HealthProrationVO> prorationList;
		
		
		healthFilterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		healthFilterVO.setPolicyNo(filterVO.getPolicyNo());
		healthFilterVO.setPlanGroupCode(filterVO.getPlanGroupCode());
		healthFilterVO.setPlanCode(filterVO.getPlanCode());
		healthFilterVO.setPlanSequenceNo(filterVO.getPlanSequenceNo());
		prorationList = findAll("HealthUW.selectHealthPlanProrationForMember",
				healthFilterVO);
		
		return prorationList;
	}

	/**
	 * Deletes the term rows for exactly one member's key, including transaction type.
	 */
	public void deleteMemberTerm(HealthMemberVO memberVO) {
		
		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
		filterVO.setPolicyNo(memberVO.getPolicyNo());
		filterVO.setEndorsementNo(memberVO.getEndorsementNo());
		filterVO.setPlanGroupCode(memberVO.getPlanGroupCode());
		filterVO.setPlanCode(memberVO.getPlanCode());
		filterVO.setPlanSequenceNo(memberVO.getPlanSequenceNo());
		filterVO.setCensusNo(memberVO.getCensusNo());
		filterVO.setCensusSeqNo(memberVO.getCensusSeqNo());
		filterVO.setTransactionType(memberVO.getTransactionType());
		delete("HealthUW.deleteMemberTerm",filterVO);
	}
	
	/**
	 * Returns the plans the current-plans statement selects, without child lists.
	 */
	@Override
	public Collection<HealthPlanVO> getCurrentPlanList(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt) {
		return findAll("HealthUW.selectCurrentPlans",healthFilterVO);
	}
	
	/**
	 * Builds plan summaries for an endorsement. It uses the caller's summaries when there are any,
	 * otherwise it queries them. Members come from each summary, or are loaded when a summary has
	 * none, and each member gets its benefits from the endorsement statement. Members with status
	 * PN are skipped when the endorsement reason is 55, keeping whatever benefit list they already
	 * had.
	 */
	@Override
	public Collection<HealthPlanSummaryVO> getHealthPlanSummaryListForEndt(
			HealthFilterVO healthFilterVO, Collection<HealthPlanSummaryVO> healthPlanSummaryVOList, APXCTXT apxCtxt) {

		log.debug(" --> getHealthPlanSummaryListForEndt ");
		
		HealthPlanSummaryVO healthPlanSummaryVO;
		Collection<HealthMemberVO> memberList;
		HealthMemberVO memberVO;
		Collection<HealthPlanSummaryVO> healthPlanSummaryList;
		Collection<HealthMemberBenefitVO> memberbenefitList;

		healthPlanSummaryList = new ArrayList<HealthPlanSummaryVO>();
		memberList = new ArrayList<HealthMemberVO>();
		 
		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
		// Only the list container is new; the summary VOs in it are the caller's own objects, and
		// the calls below modify them.
		if (healthPlanSummaryVOList != null && healthPlanSummaryVOList.size() > 0) {
			healthPlanSummaryList.addAll(healthPlanSummaryVOList);
		} else {
			healthPlanSummaryList = findAll("HealthUW.getPlanSummary", healthFilterVO);
		}

		Iterator it = healthPlanSummaryList.iterator();
		while (it.hasNext()) {
			healthPlanSummaryVO = (HealthPlanSummaryVO) it.next();
			
			memberList = healthPlanSummaryVO.getHealthMemberList();
			
			// Members are loaded only when the summary has none, through getHealthMemberList with
			// a new filter. That filter does not set endRow, so the child lists depend on its
			// default.
			if (memberList == null || memberList.size() <= 0){
				filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
				
				filterVO.setPolicyNo(healthFilterVO.getPolicyNo());
				filterVO.setTransactionType(healthFilterVO.getTransactionType());
				filterVO.setEndorsementNo(healthFilterVO.getEndorsementNo());
				filterVO.setPlanCode(healthPlanSummaryVO.getPlanCode());
				filterVO.setPlanGroupCode(healthPlanSummaryVO.getPlanGroupCode());
				filterVO.setPlanSequenceNo(healthPlanSummaryVO.getPlanSequenceNo());
				memberList = getHealthMemberList(filterVO, apxCtxt);
			} 				
			
			Iterator it1 = memberList.iterator();
			while (it1.hasNext()) {
				 memberVO = (HealthMemberVO) it1.next();
				 // The endorsement reason is compared with equals, so it must be non-null; when it
				 // equals 55, a member's status must also be non-null.
				 if (healthFilterVO.getEndorsementReason().equals("55")&&memberVO.getMemberStatus().equals("PN")){
					 // members with status PN are skipped for endorsement reason 55
				 }else{
					// The benefit filter carries the policy number, census keys and plan code and
					// sequence only, with no endorsement or transaction type.
					filterVO = ((HealthUWServiceFactory) FactoryProvider
							.getHealthUWServiceFactory()).getHealthFilterVO();
					filterVO.setPolicyNo(healthFilterVO.getPolicyNo());
					filterVO.setCensusNo(memberVO.getCensusNo());
					filterVO.setCensusSeqNo(memberVO.getCensusSeqNo());
					filterVO.setPlanCode(healthPlanSummaryVO.getPlanCode());
					filterVO.setPlanSequenceNo(healthPlanSummaryVO.getPlanSequenceNo());
			
					memberbenefitList = findAll("HealthUW.getMemberBenefitsforEndt",filterVO);
					
					memberVO.setMemberBenefitVOList(memberbenefitList);
				 }
			}
			healthPlanSummaryVO.setHealthMemberList(memberList);
		}
		
		log.debug(" <-- getHealthPlanSummaryListForEndt ");
		return healthPlanSummaryList;
	}
	

	/**
	 * Looks members up in the master table by whatever name and ID criteria the filter holds.
	 */
	@Override
	public Collection<HealthMemberVO> searchHealthMembersByNameAndId( HealthFilterVO healthFilterVO) {
		return findAll("HealthUW.selectHealthMemberFromMaster", healthFilterVO);
	}
	
	/**
	 * Returns the single member row matched by personal ID, or whatever findRow yields when none
	 * matches.
	 */
	@Override
	public HealthMemberVO getHealthMemberDetailsByPersonalID(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		HealthMemberVO healthMemberVO = (HealthMemberVO)findRow(
				"HealthUW.selectHealthMemberByID", healthFilterVO);
		return healthMemberVO;
	}

	/**
	 * The count is unboxed on assignment, so the statement must return a value.
	 */
	@Override
	public int getPostedPolicyMemberCountUW(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt) {
		
		int count = (Integer) findRow(
				"HealthUW.selectCountPostedPoliciesMember", healthFilterVO);
		return count;
	}

	/**
	 * Returns the incremental premium total as the statement yields it, with no currency wrapping.
	 */
	@Override
	public BigDecimal getTotalIncrPremForMemberEnquiry(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		
		BigDecimal incrPrem = (BigDecimal) findRow(
				"HealthUW.selectTotalIncrPrem", healthFilterVO);
		return incrPrem;
	}

	/**
	 * Lists member details across posted policies. For each policy number, the first endorsement
	 * row supplies the endorsement number, product and dates. The members are then loaded under
	 * transaction type M, together with the policy status. If there is more than one member, only
	 * those with status PT are added; a single member is added whatever its status. Example: 3
	 * members with one PT add 1 row, and 1 member with another status adds that 1. The caller's
	 * filter keeps the last policy number, endorsement and M.
	 */
	@Override
	public List getMemberPolicyDetails(HealthFilterVO healthFilterVO,
			APXCTXT apxctxt) {
		String policyNo;
				
		List memberPolicyDetails = new ArrayList();
		List policyEndorsementList = new ArrayList();
		List healthMemberVOList = new ArrayList();
		HealthMemberVO memberVO = null;
		HealthMemberVO tmpHealthMemberVO = null;
		
		List postedPoliciesList = findAll(
					"HealthUW.selectPostedPoliciesMember", healthFilterVO);
		
		new HashMap();
		Iterator it = postedPoliciesList.iterator();
		while (it.hasNext()) {
			policyNo = (String)it.next();
			healthFilterVO.setPolicyNo(policyNo);
			policyEndorsementList = findAll(
				"HealthUW.selectPostedPoliciesDetailMember", healthFilterVO);
			// get(0) requires at least one endorsement row per posted policy; which row is first
			// is set by the statement's ordering.
			tmpHealthMemberVO = (HealthMemberVO)policyEndorsementList.get(0);
			healthFilterVO.setEndorsementNo(tmpHealthMemberVO.getEndorsementNo());
			healthFilterVO.setTransactionType("M");
			healthMemberVOList = findAll(
								"HealthUW.selectHealthMember", healthFilterVO);
			
			String policyStatus = (String)findRow(
											"HealthUW.getPolicyStatus", policyNo);
			if (healthMemberVOList.size() > 1) {
				Iterator itr = healthMemberVOList.iterator();
				while (itr.hasNext()) {
					memberVO = (HealthMemberVO)itr.next();
					// Member status is compared with equals, so every member of a multi-member
					// policy must have a non-null status.
					if (memberVO.getMemberStatus().equals("PT")) {
						memberVO.setProductCode(tmpHealthMemberVO.getProductCode());
						memberVO.setFromDate(tmpHealthMemberVO.getFromDate());
						memberVO.setToDate(tmpHealthMemberVO.getToDate());
						memberVO.setText1(policyStatus);
						memberPolicyDetails.add(memberVO);					
					}
				}
			} else {
				// With one member this adds it regardless of status. The get(0) call also requires
				// at least one member row, since an empty list lands in this branch too.
				memberVO = (HealthMemberVO)healthMemberVOList.get(0);
				memberVO.setProductCode(tmpHealthMemberVO.getProductCode());
				memberVO.setFromDate(tmpHealthMemberVO.getFromDate());
				memberVO.setToDate(tmpHealthMemberVO.getToDate());
				memberVO.setText1(policyStatus);				
				memberPolicyDetails.add(memberVO);
			}
		}
		return memberPolicyDetails;
	}

	/**
	 * Returns floater members for the filter; getHealthMemberList and the member readers attach
	 * the result only when it is non-empty.
	 */
	@Override
	public Collection<HealthFloaterMemberVO> getHealthFloaterMemberList(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		log.debug("-->getHealthFloaterMemberList");
		return findAll("HealthUW.getHealthFloaterMember", healthFilterVO);
	}

	/**
	 * Looks up floater members by certificate through the filter's certificate fields.
	 */
	@Override
	public Collection<HealthFloaterMemberVO> getFloaterMemberByCertificateNo(
			HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		log.debug("-->getFloaterMemberByCertificateNo");
		return findAll("HealthUW.getFloaterMemberByCertificate", healthFilterVO);
	}

	/**
	 * Numbers floater members 1, 2, 3 and so on in list order, copies the member's keys and
	 * transaction type onto each and inserts them one row at a time. Unlike the nominee and term
	 * helpers it deletes nothing first; saveHealthFloaterMember supplies the delete. The list must
	 * be non-null.
	 */
	@Override
	public void insertHealthFloaterMember(HealthMemberVO memberVO,
			APXCTXT apxctxt) {
		log.debug("-->insertHealthFloaterMember");
		
		Collection<HealthFloaterMemberVO> floaterMemberList = memberVO.getFloaterMemberVOList();
		Iterator<HealthFloaterMemberVO> itr = floaterMemberList.iterator();
		int floaterMemberSeqNo = 0;
		while (itr.hasNext()) {
			floaterMemberSeqNo++;
			HealthFloaterMemberVO healthFloaterMemberVO = (HealthFloaterMemberVO)itr.next();
			
			healthFloaterMemberVO.setFloaterMemberSeqNo(floaterMemberSeqNo);
			healthFloaterMemberVO.setPolicyNo(memberVO.getPolicyNo());
			healthFloaterMemberVO.setEndorsementNo(memberVO.getEndorsementNo());
			healthFloaterMemberVO.setPlanGroupCode(memberVO.getPlanGroupCode());
			healthFloaterMemberVO.setPlanCode(memberVO.getPlanCode());
			healthFloaterMemberVO.setPlanSequenceNo(memberVO.getPlanSequenceNo());
			healthFloaterMemberVO.setCensusNo(memberVO.getCensusNo());
			healthFloaterMemberVO.setCensusSeqNo(memberVO.getCensusSeqNo());
			healthFloaterMemberVO.setTransactionType(memberVO.getTransactionType());
			insert("HealthUW.insertFloaterMember", healthFloaterMemberVO);
		}
		
		log.debug("<--insertHealthFloaterMember");
	}

	/**
	 * Deletes the member's stored floater rows by its full key before delegating to the insert
	 * helper, so repeated saves replace the rows rather than adding more.
	 */
	@Override
	public void saveHealthFloaterMember(HealthMemberVO memberVO, APXCTXT apxctxt) {
		log.debug("-->saveHealthFloaterMember");
		
		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
		filterVO.setPolicyNo(memberVO.getPolicyNo());
		filterVO.setEndorsementNo(memberVO.getEndorsementNo());
		filterVO.setPlanGroupCode(memberVO.getPlanGroupCode());
		filterVO.setPlanCode(memberVO.getPlanCode());
		filterVO.setPlanSequenceNo(memberVO.getPlanSequenceNo());
		filterVO.setCensusNo(memberVO.getCensusNo());
		filterVO.setCensusSeqNo(memberVO.getCensusSeqNo());
		filterVO.setTransactionType(memberVO.getTransactionType());
		delete("HealthUW.deleteHealthFloaterMember", filterVO);
		insertHealthFloaterMember(memberVO,apxctxt);
		log.debug("<--saveHealthFloaterMember");
		
	}


}
