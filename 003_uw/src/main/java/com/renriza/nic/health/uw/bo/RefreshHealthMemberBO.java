/*
 * Fills display descriptions and plan-based defaults on a health member before it is shown.
 * refreshMember first reads the plan setup for the member's product and plan code to fill blank
 * plan group, ward and hospital codes. It then resolves each code on the member to its description
 * through HealthUWUtil, builds the insured name and age, and refreshes the member's benefit
 * classes, terms, nominees and floater members. The member is kept in a field between
 * refreshMember and refreshBenefitClass, so refreshBenefitClass depends on refreshMember having
 * run first. refreshMemberHistory does a smaller set of lookups on a history record.
 */
package com.renriza.nic.health.uw.bo;

import com.firstapex.fic.auxmaster.vo.HealthPlanVO;
import com.firstapex.fic.auxmaster.vo.HealthSetUpFilterVO;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthFloaterMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberNomineeVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberTermVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.util.HealthCalculator;
import com.renriza.nic.health.uw.util.HealthProductSetupReaderUtil;
import com.renriza.nic.health.uw.util.HealthUWUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

public class RefreshHealthMemberBO extends RefreshHealthBO implements Serializable {

	private static final long serialVersionUID = -6917071791006076654L;
	/**
	 * Member of the latest refreshMember call. refreshBenefitClass reads its benefit classes from
	 * here, and each new call replaces it.
	 */
	private HealthMemberVO healthMemberVO;
	private transient FICLogger log = FICLogger.getLogger(RefreshHealthMemberBO.class, "HEALTH_UW");

	public RefreshHealthMemberBO(HealthPolicyMC lPolicyController) {
		super(lPolicyController);
		// Sets the inherited controller field, which refreshBenefitClass passes to the factory
		// when it asks for the benefit class BO.
		policyController = lPolicyController;
	}

	/**
	 * Updates the given member in place and returns the same object. Any exception inside the try
	 * ends the remaining steps: it is printed, not rethrown, and the member comes back with only
	 * the fields set up to that point.
	 */
	public HealthMemberVO refreshMember(HealthMemberVO memberVO) {

		log.debug("<-- refreshMember :: ");

		healthMemberVO = memberVO;

		String auxDescription = "";

		try {
			HealthSetUpFilterVO healthSetUpFilterVO = new HealthSetUpFilterVO();

			healthSetUpFilterVO.setProdCode(healthMemberVO.getProductCode());
			healthSetUpFilterVO.setHealthPlanCode(healthMemberVO.getPlanCode());

			// When no setup is found for this product and plan code, the plan defaults below are
			// skipped, but the description lookups still run with the member's own codes.
			HealthPlanVO planVO = HealthProductSetupReaderUtil.getInstance().getHealthPlanSetup(healthSetUpFilterVO,
					apexContext);

			if (planVO != null) {
				// BigDecimal.equals also compares scale, so only a prime limit of exactly 0 (not
				// 0.00) causes the plan limit to be built from the plan's annual limit with the
				// member's SI currency code and rate.
				if (healthMemberVO.getPrimePlanLimit().equals(BigDecimal.ZERO)) {
					FinanceAmount planLimit = HealthUWUtil.createFinanceAmount(planVO.getAnnualLimit(),
							memberVO.getMemberSICurrCode(), memberVO.getMemberSICurrRate());
					healthMemberVO.setPlanLimit(planLimit);
				}
				// Plan group, ward and hospital codes are taken from the plan only when the member
				// has none. This runs before their descriptions are looked up, so defaulted codes
				// get descriptions too.
				if (FICStringUtils.isNullOrEmpty(healthMemberVO.getPlanGroupCode())) {
					healthMemberVO.setPlanGroupCode(planVO.getPlanGroupCode());
				}
				if (FICStringUtils.isNullOrEmpty(healthMemberVO.getWardType())) {
					healthMemberVO.setWardType(planVO.getWardTypeCode());
				}
				if (FICStringUtils.isNullOrEmpty(healthMemberVO.getHospitalType())) {
					healthMemberVO.setHospitalType(planVO.getHospitalTypeCode());
				}
				// Unlike the codes above, the bed count is overwritten from the plan's rental
				// count on every refresh that finds a plan setup.
				healthMemberVO.setBedCount(planVO.getRentalCount());
			}
			// setting for Plan Aux Desc
			auxDescription = HealthUWUtil.getAuxDesc("28", 
					healthMemberVO.getPlanCode(), 
					apexContext);
			// Each description set from here on overwrites the member field with whatever the
			// lookup returns for the current code.
			healthMemberVO.setPlanName(auxDescription);

			// setting for Plan Group Aux Desc.
			auxDescription =HealthUWUtil.getAuxMiscDesc("STPG::",
					healthMemberVO.getPlanGroupCode(), apexContext);
			healthMemberVO.setPlanGroupName(auxDescription);

			// setting Ward aux desc.
			auxDescription = HealthUWUtil.getAuxMiscDesc("WARD::", healthMemberVO.getWardType(),
					apexContext);
			healthMemberVO.setWardTypeDesc(auxDescription);

			// setting Hospital aux desc.
			auxDescription = HealthUWUtil.getAuxMiscDesc("HOSP::", healthMemberVO.getHospitalType(),
					apexContext);
			healthMemberVO.setHospitalTypeDesc(auxDescription);

			// setting Gender desc
			auxDescription = HealthUWUtil.getAuxMiscDesc("SEX::", healthMemberVO.getGender(),
					apexContext);
			healthMemberVO.setGenderDesc(auxDescription);

			// setting city desc.
			auxDescription = HealthUWUtil.getAuxMiscDesc("CIT::", healthMemberVO.getCityCode(),
					apexContext);
			healthMemberVO.setCityCodeDesc(auxDescription);

			// setting country desc.
			auxDescription = HealthUWUtil.getAuxMiscDesc("CTRY::", healthMemberVO.getCountryCode(),
					apexContext);
			healthMemberVO.setCountryCodeDesc(auxDescription);

			// setting state desc

			auxDescription = HealthUWUtil.getAuxMiscDesc("STA::", healthMemberVO.getStateCode(),
					apexContext);
			healthMemberVO.setStateCodeDesc(auxDescription);

			// setting cover desc
			auxDescription = HealthUWUtil.getAuxMiscDesc("CVRH::",
					healthMemberVO.getCoverCode(), apexContext);
			healthMemberVO.setCoverName(auxDescription);

			// setting marital status desc
			auxDescription = HealthUWUtil.getAuxMiscDesc("MAR::", 
					healthMemberVO.getMaritalStatus(),
					apexContext);
			healthMemberVO.setMaritalStatusDesc(auxDescription);

			// setting businessType desc.
			auxDescription = HealthUWUtil.getAuxMiscDesc("BUS::", healthMemberVO.getBusinessType(),
					apexContext);
			healthMemberVO.setBusinessTypeDesc(auxDescription);

			// setting Designation desc.
			auxDescription = HealthUWUtil.getAuxMiscDesc("JOB::",
					healthMemberVO.getDesignationCode(), apexContext);
			healthMemberVO.setDesignationDesc(auxDescription);

			// setting relationship desc.
			auxDescription = HealthUWUtil.getAuxMiscDesc("PART::", healthMemberVO.getRelationTypeCode(),
					apexContext);
			healthMemberVO.setRelationTypeDesc(auxDescription);

			// setting department desc.
			auxDescription = HealthUWUtil.getAuxMiscDesc("DEPT::", healthMemberVO.getDepartment(),
					apexContext);
			healthMemberVO.setDepartmentDesc(auxDescription);

			// setting suspension reason desc.
			auxDescription = HealthUWUtil.getAuxMiscDesc("GRSU::",
					healthMemberVO.getSuspensionReason(), apexContext);
			healthMemberVO.setSuspensionReasonDesc(auxDescription);

			// setting revoke reason desc.
			auxDescription = HealthUWUtil.getAuxMiscDesc("GRRS::", healthMemberVO.getRevokeReason(),
					apexContext);
			healthMemberVO.setRevokeReasonDesc(auxDescription);

			// setting Salary grade desc
			auxDescription = HealthUWUtil.getAuxMiscDesc("SLRY::", healthMemberVO.getSalaryGrade(),
					apexContext);
			healthMemberVO.setSalaryGradeDesc(auxDescription);

			// setting memb type desc
			auxDescription = HealthUWUtil.getAuxMiscDesc("MRTP::", healthMemberVO.getMemberType(),
					apexContext);
			healthMemberVO.setMemberTypeDesc(auxDescription);

			// setting memb basis desc
			auxDescription = HealthUWUtil.getAuxMiscDesc("HLMB::",
					healthMemberVO.getMemberBasisCode(), apexContext);
			healthMemberVO.setMemberBasisDesc(auxDescription);

			// Full name settings for display on UI.
			if (FICStringUtils.isNotEmpty(memberVO.getFirstName())) {
				String fullName = "";
				if (FICStringUtils.isNotEmpty(memberVO.getFirstName())) {
					fullName = memberVO.getFirstName();
				}

				if (FICStringUtils.isNotEmpty(memberVO.getMiddleName())) {
					fullName = fullName.concat(" ").concat(memberVO.getMiddleName());
				}

				if (FICStringUtils.isNotEmpty(memberVO.getLastName())) {
					fullName = fullName.concat(" ").concat(memberVO.getLastName());
				}

				healthMemberVO.setInsuredName(fullName);
			}

			// Age is derived only when none is stored (0) and a birth date exists. The result of
			// HealthCalculator.computeAge is stored plus one, so a result of 30 is saved as 31.
			if (healthMemberVO.getMemberAge() == 0 && healthMemberVO.getDateOfBirth() != null) {
				int memberAge = HealthCalculator.computeAge(healthMemberVO.getDateOfBirth());

				healthMemberVO.setMemberAge(memberAge + 1);
			}

			// Nationality uses the same CTRY:: lookup as the country of address.
			auxDescription = HealthUWUtil.getAuxMiscDesc("CTRY::", healthMemberVO.getNationalityCode(),
					apexContext);
			healthMemberVO.setNationalityDesc(auxDescription);

			auxDescription = HealthUWUtil.getAuxMiscDesc("PREE::", healthMemberVO.getPreexistingCode(),
					apexContext);
			healthMemberVO.setPreexistingDesc(auxDescription);

			// Benefit classes are refreshed through the member just stored in the field. Because
			// this runs inside the try, a failure there also ends the refresh of this member.
			refreshBenefitClass();

			Iterator itr = healthMemberVO.getMemberTermVOList().iterator();

			while (itr.hasNext()) {
				HealthMemberTermVO termVO = (HealthMemberTermVO) itr.next();

				// Each term gets its clause description from the "53" lookup.
				String desc = HealthUWUtil.getAuxDesc("53", termVO.getClauseCode(),
						apexContext);
				termVO.setClauseCodeDesc(desc);

			}

			// setting id type desc

			auxDescription = HealthUWUtil.getAuxMiscDesc("BDID::", healthMemberVO.getExtIdType(),
					apexContext);
			healthMemberVO.setExtIdTypeDesc(auxDescription);

			// setting proposer relationship description
			auxDescription = HealthUWUtil.getAuxMiscDesc("1036::",
					healthMemberVO.getProposerRelationCd(), apexContext);
			// Proposer relation uses the same 1036:: lookup as the nominee relations below.
			healthMemberVO.setProposerRelationDesc(auxDescription);

			// setting occupation sector descrption
			auxDescription = HealthUWUtil.getAuxMiscDesc("OSEC::",
					healthMemberVO.getOccupationSectorCd(), apexContext);
			healthMemberVO.setOccupationSectorDesc(auxDescription);

			// Nominee and floater lists may be null and are then skipped. Their descriptions are
			// set only when the lookup returns text, so an existing description survives an empty
			// lookup.
			if (healthMemberVO.getMemberNomineeVOList() != null) {
				Iterator it = healthMemberVO.getMemberNomineeVOList().iterator();
				while (it.hasNext()) {
					HealthMemberNomineeVO nomineeVO = (HealthMemberNomineeVO) it.next();
					auxDescription = HealthUWUtil.getAuxMiscDesc("1036::",
							nomineeVO.getNomineeRelationCode(), apexContext);
					if (!FICStringUtils.isNullOrEmpty(auxDescription)) {
						nomineeVO.setNomineeRelationDesc(auxDescription);
					}
				}
			}

			if (healthMemberVO.getFloaterMemberVOList() != null) {
				Iterator it = healthMemberVO.getFloaterMemberVOList().iterator();
				while (it.hasNext()) {
					HealthFloaterMemberVO healthFloaterMemberVO = (HealthFloaterMemberVO) it
							.next();

					// Floater relation and gender use the same PART:: and SEX:: lookups as the
					// member's own relation and gender.
					auxDescription = HealthUWUtil.getAuxMiscDesc("PART::",
							healthFloaterMemberVO.getFloaterMemberRelationCode(), apexContext);

					if (!FICStringUtils.isNullOrEmpty(auxDescription)) {
						healthFloaterMemberVO.setFloaterMemberRelationDesc(auxDescription);
					}

					auxDescription = HealthUWUtil.getAuxMiscDesc("SEX::",
							healthFloaterMemberVO.getFloaterMemberGenderCode(), apexContext);

					if (!FICStringUtils.isNullOrEmpty(auxDescription)) {
						healthFloaterMemberVO.setFloaterMemberGenderDesc(auxDescription);
					}
				}
			}

			//occupation
			auxDescription = HealthUWUtil.getAuxMiscDesc("IND::", healthMemberVO.getOccupation(),
					apexContext);
			healthMemberVO.setOccupationDesc(auxDescription);

		} catch (Exception e) {
			e.printStackTrace();
		}

		log.debug("<-- refreshMember :: ");
		return healthMemberVO;
	}

	/**
	 * Asks the factory for a benefit class BO bound to this controller and refreshes each of the
	 * member's benefit classes in place. healthMemberVO must already have been set by
	 * refreshMember.
	 */
	protected void refreshBenefitClass() {

		RefreshHealthBenefitClassBO refreshHealthBenefitClassBO = ((HealthUWFactory) FactoryProvider
				.getHealthUWFactory()).getRefreshHealthBenefitClassBO(policyController);

		Collection<HealthBenefitClassVO> healthBenefitClassList = healthMemberVO
				.getBenefitClassObjects();
		Iterator<HealthBenefitClassVO> iterator = healthBenefitClassList.iterator();
		while (iterator.hasNext()) {
			HealthBenefitClassVO healthBenefitClassVO = iterator.next();
			refreshHealthBenefitClassBO.refreshBenefitClass(healthBenefitClassVO);
		}
	}

	/**
	 * Fills only the gender, relation and member type descriptions on a history record, updating
	 * and returning the same object. Failures are printed, and the partly filled record is
	 * returned.
	 */
	public HealthMemberHistoryVO refreshMemberHistory(HealthMemberHistoryVO healthMemberHistoryVO) {

		log.debug("<-- refreshMemberHistory :: ");

		String auxDescription = "";

		try {

			// setting Gender desc
			auxDescription = HealthUWUtil.getAuxMiscDesc("SEX::",
					healthMemberHistoryVO.getGender(), apexContext);
			healthMemberHistoryVO.setGenderDesc(auxDescription);

			// setting relationship desc.
			auxDescription = HealthUWUtil.getAuxMiscDesc("PART::",
					healthMemberHistoryVO.getRelationTypeCode(), apexContext);
			healthMemberHistoryVO.setRelationTypeDesc(auxDescription);

			// setting memb type desc
			auxDescription = HealthUWUtil.getAuxMiscDesc("MRTP::", healthMemberHistoryVO.getMemberType(),
					apexContext);
			healthMemberHistoryVO.setMemberTypeDesc(auxDescription);
		} catch (Exception e) {
			e.printStackTrace();
		}

		log.debug("<-- refreshMemberHistory :: ");
		return healthMemberHistoryVO;
	}

}
