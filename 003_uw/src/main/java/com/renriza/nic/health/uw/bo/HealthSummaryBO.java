/*
 * Loads and totals the plan summaries of a health policy. populatePlanSummary uses the inherited
 * healthPolicyVO and policyController fields. For each plan summary it reads the plan's members
 * through the DAO, then each member's benefit classes and member benefit rows, sets the member's
 * cover flags, and copies stored premiums onto the matching benefit entries. summarizePlan works
 * on the policy passed to it. It rebuilds each member's benefit rows from the class and benefit
 * tree, then rolls premiums and limits up from benefit to class to member to plan. Both methods
 * change the value objects in place and return the policy they worked on.
 */
package com.renriza.nic.health.uw.bo;

import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.util.HealthProductSetupReaderUtil;
import com.renriza.nic.health.uw.util.HealthUWProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class HealthSummaryBO extends HealthPolicyElementBO {

	private FICLogger log = FICLogger.getLogger(HealthSummaryBO.class, "HEALTH_UW");

	/**
	 * Sets neither field, so both must be set some other way before populatePlanSummary runs,
	 * because it dereferences both.
	 */
	public HealthSummaryBO() {
		;
	}

	public HealthSummaryBO(HealthPolicyMC policyController) {
		this.policyController = policyController;
	}

	/**
	 * This is the constructor populatePlanSummary needs, since that method reads the policy's keys
	 * from healthPolicyVO and passes the controller's context to every DAO call.
	 */
	public HealthSummaryBO(HealthPolicyMC policyController, HealthPolicyVO healthPolicyVO) {
		this.policyController = policyController;
		this.healthPolicyVO = healthPolicyVO;
	}

	/**
	 * Fills in the plan summaries of the stored policy in place and returns the same policy
	 * object. The DAO is called once per plan for members, then twice per member for classes and
	 * benefit rows.
	 */
	public HealthPolicyVO populatePlanSummary() {
		log.debug("--> populatePlanSummary :: ");

		HealthPlanSummaryVO healthPlanSummaryVO = null;
		HealthFilterVO healthFilterVO = null;
		HealthMemberVO healthMemberVO = null;

		Collection<HealthPlanSummaryVO> healthPlanSummaryList = healthPolicyVO.getHealthPlanSummaryList();
		Collection<HealthMemberVO> healthMemberList = null;
		Collection<HealthBenefitClassVO> healthBenefitClassList = null;
		Collection<HealthMemberBenefitVO> healthMemberBenefitList = null;

		for (Iterator healthPlanSummaryIterator = healthPlanSummaryList.iterator(); healthPlanSummaryIterator
				.hasNext();) {
			healthPlanSummaryVO = (HealthPlanSummaryVO) healthPlanSummaryIterator.next();
			// The filter is keyed by plan and then reused for every member of this plan. Each
			// member query below overwrites only the member-specific fields.
			healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
			healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
			healthFilterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
			healthFilterVO.setPlanGroupCode(healthPlanSummaryVO.getPlanGroupCode());
			healthFilterVO.setPlanCode(healthPlanSummaryVO.getPlanCode());
			healthFilterVO.setPlanSequenceNo(healthPlanSummaryVO.getPlanSequenceNo());
			healthFilterVO.setTransactionType(healthPolicyVO.getTransactionType());

			// The transaction type stamped here is copied later into every member benefit row that
			// summarizePlan builds.
			healthPlanSummaryVO.setPolicyNo(healthPolicyVO.getPolicyNo());
			healthPlanSummaryVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
			healthPlanSummaryVO.setTransactionType(healthPolicyVO.getTransactionType());

			/** Populating Member detail for particular plan group and plan details */

			healthMemberList = HealthUWProxy.getHealthUWDAO().getHealthMemberList(healthFilterVO,
					policyController.getApxctxt());
			// The list is attached to the summary before it is walked, and an empty list leaves
			// the plan with no members to process.
			healthPlanSummaryVO.setHealthMemberList(healthMemberList);

			for (Iterator healthMemberIterator = healthMemberList.iterator(); healthMemberIterator.hasNext();) {
				healthMemberVO = (HealthMemberVO) healthMemberIterator.next();
				// Status and group count are set before the class query. The census keys are set
				// only after it, so they take effect from the benefit row query onward.
				healthFilterVO.setMemberStatus(healthMemberVO.getMemberStatus());
				healthFilterVO.setGroupCount(healthMemberVO.getGroupCount());

				healthBenefitClassList = HealthUWProxy.getHealthUWDAO().getHealthBenefitClassList(healthFilterVO,
						policyController.getApxctxt());
				healthMemberVO.setBenefitClassVOList(healthBenefitClassList);

				// The census number and sequence narrow the benefit row query to this one member.
				healthFilterVO.setCensusNo(healthMemberVO.getCensusNo());
				healthFilterVO.setCensusSeqNo(healthMemberVO.getCensusSeqNo());

				healthMemberBenefitList = HealthUWProxy.getHealthUWDAO().getHealthMemberBenefitList(healthFilterVO,
						policyController.getApxctxt());
				healthMemberVO.setMemberBenefitVOList(healthMemberBenefitList);

				// Flags are set from the class list just loaded. Premiums are then copied from the
				// benefit rows onto the class benefits.
				setHealthBenefitClassFlag(healthMemberVO);
				// Reassigning the result is harmless, because setMemberPremium returns the same
				// member object it was given.
				healthMemberVO = setMemberPremium(healthMemberVO);

			}
		}

		// The collection set back here is the one read at the start, and its entries have already
		// been changed in place.
		healthPolicyVO.setHealthPlanSummaryList(healthPlanSummaryList);

		log.debug("<-- populatePlanSummary :: ");
		return healthPolicyVO;
	}

	/**
	 * For each member benefit row, this scans every benefit of every class and updates each
	 * benefit whose class code, benefit code, class sequence and benefit sequence all match. For
	 * example, a row for class A sequence 1, benefit B sequence 2 updates only the benefit with
	 * those four keys. A row with no match changes nothing, and several matches are all updated.
	 */
	private HealthMemberVO setMemberPremium(HealthMemberVO healthMemberVO) {
		HealthBenefitVO healthBenefitVO = null;
		for (Iterator eMemberBenefitVOIterator = healthMemberVO.getMemberBenefitObjects()
				.iterator(); eMemberBenefitVOIterator.hasNext();) {
			HealthMemberBenefitVO healthMemberBenefitVO = (HealthMemberBenefitVO) eMemberBenefitVOIterator.next();
			for (Iterator eBenClassVOIterator = healthMemberVO.getBenefitClassObjects()
					.iterator(); eBenClassVOIterator.hasNext();) {
				HealthBenefitClassVO healthBenefitClassVO = (HealthBenefitClassVO) eBenClassVOIterator.next();
				for (Iterator eBenVOIterator = healthBenefitClassVO.getBenefitVOList().iterator(); eBenVOIterator
						.hasNext();) {
					healthBenefitVO = (HealthBenefitVO) eBenVOIterator.next();
					if ((healthBenefitVO.getBenefitClassCode()
							.equals(healthMemberBenefitVO.getBenefitClassCode()))
							&& (healthBenefitVO.getBenefitCode()
									.equals(healthMemberBenefitVO.getBenefitCode()))
							&& (healthBenefitVO.getBenefitClassSequenceNo() == healthMemberBenefitVO
									.getBenefitClassSequenceNo())
							&& (healthBenefitVO.getBenefitSequenceNo() == healthMemberBenefitVO
									.getBenefitSequenceNo())) {
						// The premium is copied on every match, whatever the endorsement number.
						healthBenefitVO.setBenefitPremium(healthMemberBenefitVO.getBenefitPremium());
						// With an endorsement number other than "000", the cumulative premium,
						// cumulative SI and benefit SI are also copied, and the benefit status is
						// taken from the member status.
						if (!healthPolicyVO.getEndorsementNo().equals("000")) {
							healthBenefitVO.setCumulativePremium(healthMemberBenefitVO.getCumulativePremium());
							healthBenefitVO.setCumulativeSI(healthMemberBenefitVO.getCumulativeSI());
							healthBenefitVO.setBenefitSI(healthMemberBenefitVO.getBenefitSI());
							healthBenefitVO.setBenefitStatusCode(healthMemberVO.getMemberStatus());
						}
					}
				}

			}
		}
		return healthMemberVO;
	}

	/**
	 * Sets the health benefit class flags of the member.
	 *
	 * @param healthMemberVO
	 *            the health member vo
	 */
	private void setHealthBenefitClassFlag(HealthMemberVO healthMemberVO) {
		// Compares each class code with seven codes read from the product setup on every check.
		// Each match sets the matching flag to "Y". Flags are never cleared here, so a member with
		// no matching class keeps whatever flag values it already had.
		log.debug("--> setHealthBenefitClassFlag :: ");
		HealthBenefitClassVO healthBenefitClassVO = null;
		for (Iterator eBenefitClassVOIterator = healthMemberVO.getBenefitClassVOList()
				.iterator(); eBenefitClassVOIterator.hasNext();) {
			healthBenefitClassVO = (HealthBenefitClassVO) eBenefitClassVOIterator.next();

			if (healthBenefitClassVO.getBenefitClassCode()
					.equals(HealthProductSetupReaderUtil.getInstance().getMedicalExtensionFlag())) {
				healthMemberVO.setMajorMedicalExtensionFlag("Y");
			}
			if (healthBenefitClassVO.getBenefitClassCode()
					.equals(HealthProductSetupReaderUtil.getInstance().getOutPatientClinicalFlag())) {
				healthMemberVO.setOutPatientClinicalFlag("Y");
			}
			if (healthBenefitClassVO.getBenefitClassCode()
					.equals(HealthProductSetupReaderUtil.getInstance().getWorkInjuryCompFlag())) {
				healthMemberVO.setWorkInjuryCompFlag("Y");
			}
			if (healthBenefitClassVO.getBenefitClassCode()
					.equals(HealthProductSetupReaderUtil.getInstance().getOutPatientSpecialistFlag())) {
				healthMemberVO.setOutPatientSpecialistFlag("Y");
			}
			if (healthBenefitClassVO.getBenefitClassCode()
					.equals(HealthProductSetupReaderUtil.getInstance().getPersonalAccidentFlag())) {
				healthMemberVO.setPersonalAccidentFlag("Y");
			}
			if (healthBenefitClassVO.getBenefitClassCode()
					.equals(HealthProductSetupReaderUtil.getInstance().getDentalFlag())) {
				healthMemberVO.setDentalFlag("Y");
			}
			if (healthBenefitClassVO.getBenefitClassCode()
					.equals(HealthProductSetupReaderUtil.getInstance().getCorporateTravelFlag())) {
				healthMemberVO.setCorporateTravelFlag("Y");
			}
		}

		log.debug("--> setHealthBenefitClassFlag :: ");
	}

	/**
	 * The parameter hides the inherited field, so only the policy passed in is read and changed.
	 * For example, benefits of 100 and 50 give a class premium of 150. Classes of 150 and 200 give
	 * a member basic premium of 350. Members of 350 and 400 give a plan premium of 750.
	 */
	public HealthPolicyVO summarizePlan(HealthPolicyVO healthPolicyVO) {

		for (Iterator healthPlanSummaryIterator = healthPolicyVO.getHealthPlanSummaryList()
				.iterator(); healthPlanSummaryIterator.hasNext();) {

			HealthPlanSummaryVO healthPlanSummaryVO = (HealthPlanSummaryVO) healthPlanSummaryIterator.next();

			// The plan totals start at zero for each plan summary, so one plan's totals never
			// include another plan's members.
			FinanceAmount faPlanPremium = FinanceAmount.getZeroFinanceAmount();
			FinanceAmount faPlanSI = FinanceAmount.getZeroFinanceAmount();

			for (Iterator healthMemberIterator = healthPlanSummaryVO.getHealthMemberList()
					.iterator(); healthMemberIterator.hasNext();) {
				HealthMemberVO healthMemberVO = (HealthMemberVO) healthMemberIterator.next();

				HealthMemberBenefitVO healthMemberBenefitVO = null;
				// A new list is built for each member and replaces that member's benefit rows only
				// after all its classes are done.
				Collection<HealthMemberBenefitVO> healthMemberBenefitVOList = new ArrayList<HealthMemberBenefitVO>();

				FinanceAmount faBenefitClassPremium = FinanceAmount.getZeroFinanceAmount();
				FinanceAmount faBenefitClassSI = FinanceAmount.getZeroFinanceAmount();

				for (Iterator healthBenefitClassIterator = healthMemberVO.getBenefitClassVOList()
						.iterator(); healthBenefitClassIterator.hasNext();) {
					HealthBenefitClassVO healthBenefitClassVO = (HealthBenefitClassVO) healthBenefitClassIterator
							.next();

					FinanceAmount faBenefitPremium = FinanceAmount.getZeroFinanceAmount();
					FinanceAmount faBenefitSI = FinanceAmount.getZeroFinanceAmount();

					for (Iterator healthBenefitIterator = healthBenefitClassVO.getBenefitVOList()
							.iterator(); healthBenefitIterator.hasNext();) {
						HealthBenefitVO healthBenefitVO = (HealthBenefitVO) healthBenefitIterator.next();

						// One member benefit row is obtained from the factory for each benefit in
						// the tree.
						healthMemberBenefitVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
								.getHealthMemberBenefitVO();

						// For an endorsement other than "000", the cumulative premium and SI come
						// from the member's existing rows. Those rows are matched on benefit code
						// alone, and the first match wins. This lookup works because the old list
						// is still attached until the member's new list replaces it.
						if (!healthPolicyVO.getEndorsementNo().equals("000")) {
							for (Iterator healthMemberBenefitIterator = healthMemberVO.getMemberBenefitVOList()
									.iterator(); healthMemberBenefitIterator.hasNext();) {
								HealthMemberBenefitVO tempHealthMemberBenefitVO = (HealthMemberBenefitVO) healthMemberBenefitIterator
										.next();
								if (tempHealthMemberBenefitVO.getBenefitCode()
										.equals(healthBenefitVO.getBenefitCode())) {
									healthMemberBenefitVO.setCumulativePremium(
											tempHealthMemberBenefitVO.getCumulativePremium());
									healthMemberBenefitVO.setCumulativeSI(tempHealthMemberBenefitVO.getCumulativeSI());
									break;
								}
							}

						}

						healthMemberBenefitVO.setPolicyNo(healthMemberVO.getPolicyNo());
						healthMemberBenefitVO.setEndorsementNo(healthMemberVO.getEndorsementNo());
						healthMemberBenefitVO.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
						healthMemberBenefitVO.setPlanCode(healthMemberVO.getPlanCode());
						healthMemberBenefitVO.setPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
						healthMemberBenefitVO.setCensusNo(healthMemberVO.getCensusNo());
						healthMemberBenefitVO.setCensusSeqNo(healthMemberVO.getCensusSeqNo());

						healthMemberBenefitVO.setBenefitClassCode(healthBenefitClassVO.getBenefitClassCode());
						healthMemberBenefitVO.setBenefitClassSequenceNo(healthBenefitClassVO.getBenefitClassSequenceNo());
						healthMemberBenefitVO.setBenefitCode(healthBenefitVO.getBenefitCode());
						healthMemberBenefitVO.setBenefitSequenceNo(healthBenefitVO.getBenefitSequenceNo());

						healthMemberBenefitVO.setBenefitLimit(healthBenefitVO.getBenefitLimit());
						healthMemberBenefitVO.setBenefitLimitCurr(healthBenefitVO.getBenefitLimitCurr());

						// The benefit premium copied here is what the class premium total below
						// adds up.
						healthMemberBenefitVO.setBenefitPremium(healthBenefitVO.getBenefitPremium());
						healthMemberBenefitVO.setBenefitPremiumCurr(healthBenefitVO.getBenefitPremiumCurr());
						healthMemberBenefitVO
								.setBenefitPremiumCurrRate(healthBenefitVO.getBenefitPremiumCurrRate());

						healthMemberBenefitVO.setBenefitSI(healthBenefitVO.getBenefitSI());
						healthMemberBenefitVO.setBenefitSICurr(healthBenefitVO.getBenefitSICurr());

						healthMemberBenefitVO.setCopaymentAmount(healthBenefitVO.getCopaymentAmount());
						healthMemberBenefitVO.setDeductibleAmount(healthBenefitVO.getDeductibleAmount());

						healthMemberBenefitVO.setBenefitLimitOVFlag(healthBenefitVO.getBenefitLimitOVFlag());
						healthMemberBenefitVO.setBenefitPremOVFlag(healthBenefitVO.getBenefitPremOVFlag());

						healthMemberBenefitVO.setAdditionalPremium(healthBenefitVO.getAdditionalPremium());

						healthMemberBenefitVO.setTransactionType(healthPlanSummaryVO.getTransactionType());

						healthMemberBenefitVO.setSubGroupCode(healthBenefitVO.getSubGroupCode());
						healthMemberBenefitVO.setSubGroupDesc(healthBenefitVO.getSubGroupDesc());

						faBenefitPremium = faBenefitPremium.add(healthMemberBenefitVO.getBenefitPremium());

						healthMemberBenefitVOList.add(healthMemberBenefitVO);

					}
					// The class premium is overwritten with the sum of its benefit premiums. The
					// class limit is not recomputed and is read as it stands.
					healthBenefitClassVO.setBenefitClassPremium(faBenefitPremium);

					faBenefitClassPremium = faBenefitClassPremium.add(healthBenefitClassVO.getBenefitClassPremium());
					// Member SI is the sum of class limits, not of the benefit SI values copied
					// into the rows.
					faBenefitClassSI = faBenefitClassSI.add(healthBenefitClassVO.getBenefitClassLimit());
				}
				healthMemberVO.setBasicPremium(faBenefitClassPremium);
				faPlanPremium = faPlanPremium.add(healthMemberVO.getBasicPremium());

				// Plan limit is the sum of these member SI values, just as plan premium is the sum
				// of member basic premiums.
				healthMemberVO.setMemberSI(faBenefitClassSI);
				faPlanSI = faPlanSI.add(healthMemberVO.getMemberSI());
				healthMemberVO.setMemberBenefitVOList(healthMemberBenefitVOList);
			}

			healthPlanSummaryVO.setPlanPremium(faPlanPremium);
			healthPlanSummaryVO.setPlanLimit(faPlanSI);

		}

		// Returns the same policy object it received, with its plans, members and classes updated
		// in place.
		return healthPolicyVO;
	}
}
