/*
 * A stateless session bean that exposes health claim and pre-authorisation operations to both
 * local and remote clients. Most methods hand off to the claim controller, the claims DAO reached
 * through HealthClaimsProxy, or the underwriting integration service. The retrieval methods
 * (openHeldPreAuthDetails, validateDisabilityCode, retrieveHealthClaim) share one order: load the
 * claim, enrich it with policy, member and benefit data, then call refresh last. The class-wide
 * NOT_SUPPORTED attribute runs every method outside a container transaction, so the container does
 * not undo a completed save if a later step fails. The only field is the logger, so no state
 * carries between calls.
 */
package com.renriza.nic.health.claims.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FABusinessException;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.auxmaster.vo.HealthPlanVO;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.claims.controller.HealthClaimMC;
import com.renriza.nic.health.claims.controller.PreAuthController;
import com.renriza.nic.health.claims.exception.NoMemberFoundException;
import com.renriza.nic.health.claims.factory.HealthClaimsFactory;
import com.renriza.nic.health.claims.factory.RefreshClaimObjectVisitor;
import com.renriza.nic.health.claims.service.HealthClaimsServiceFactory;
import com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimInitVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimKey;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;
import com.renriza.nic.health.claims.util.HealthBusinessUtil;
import com.renriza.nic.health.claims.util.HealthClaimsProxy;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.HealthUWUtil;
import com.renriza.nic.health.uw.service.Integration.HealthUWIntegrationProxy;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthClaimPolicyVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthProrationVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

/**
 * Session Bean implementation class HealthClaimsServiceBean
 */
@Stateless(mappedName = "nichealthclms/HealthClaimsServiceBean")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(HealthClaimsServiceRemote.class)
@Local(HealthClaimsServiceLocal.class)
public class HealthClaimsServiceBean implements HealthClaimsServiceLocal,
		HealthClaimsServiceRemote {
	/**
	 * The logger is the bean's only field. No per-client state is kept, which lets the pooled
	 * stateless instance serve any caller.
	 */
	private transient FICLogger log = FICLogger
			.getLogger(HealthClaimsServiceBean.class);

	/**
	 * Method used to search the claims by the certificate number in the filter
	 */
	public Collection<HealthClaimInitVO> getHealthClaimList(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT ctxt)
			throws Exception {
		// This controller is obtained without the call context. The context is passed on each call
		// instead, unlike in refresh.
		HealthClaimMC healthClaimMC = ((HealthClaimsFactory) FactoryProvider
				.getHealthClaimsFactory()).getHealthClaimMC();
		Collection<HealthClaimInitVO> claimInitializerVOList = healthClaimMC
				.searchCertificateNo(healthClaimFilterVO, ctxt);

		return claimInitializerVOList;
	}

	/** Refresh all the objects of the key */
	public HealthClaimKey refresh(HealthClaimKey pKey, APXCTXT apxctxt) {
		// Works in place through a visitor. The key accepts a RefreshClaimObjectVisitor that wraps
		// a context-bound controller, and the same pKey instance is returned. Callers such as
		// openHeldPreAuthDetails can therefore ignore the return value. Because a HealthClaimVO is
		// passed here elsewhere in this class, the claim VO is assignable to HealthClaimKey.
		log.debug("->refresh()");

		HealthClaimMC claimController = ((HealthClaimsFactory) FactoryProvider
				.getHealthClaimsFactory()).getHealthClaimMC(apxctxt);

		RefreshClaimObjectVisitor refreshVisitor = new RefreshClaimObjectVisitor(
				claimController);

		pKey.accept(refreshVisitor);

		log.debug("<-refresh()");

		return pKey;
	}

	/**
	 * Method used to build VO object
	 */
	public HealthClaimVO defaultPreAuthorization(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt)
			throws FABusinessException {

		// Builds a new pre-authorisation from the filter, marks it as write-mode and in progress
		// with claim type "C", and saves it through the DAO before returning it.
		log.debug(apxctxt.getWebOprId(), "--> defaultPreAuthorization :: ");

		PreAuthController preAuthController = new PreAuthController(apxctxt);
		HealthClaimVO healthClaimVO = ((HealthClaimsServiceFactory) FactoryProvider
				.getHealthClaimsServiceFactory()).getHealthClaimVO();

		try {
			// The builder type is written onto the caller's filter object, so the caller sees this
			// change after the call.
			healthClaimFilterVO.setObjectBuilderType((byte) 1);
			healthClaimVO = preAuthController.buildVO(healthClaimFilterVO);

			/** Set the mode to Write */
			healthClaimVO.setTransactionType("W");
			healthClaimVO.setPreAuthStatusCode("PROG");
			
			healthClaimVO.setClaimType("C");

			// The VO is persisted here, before returning, so the caller receives a record that is
			// already stored in the "PROG" state.
			HealthClaimsProxy.getHealthClaimsDAO().savePreAuthInfo(
					healthClaimVO, apxctxt);
		} catch (NoMemberFoundException e) {
			// NoMemberFoundException must be caught before the generic Exception clause. It is
			// turned into an FASystemException that keeps its message id and description.
			log.error(apxctxt.getWebOprId(), "", e.getMessageID(), e);
			throw new FASystemException(e.getMessageID(), e.getMessageDesc(), e);
		}

		catch (Exception e) {

			e.printStackTrace();
			// Business exceptions pass through unchanged. Any other checked exception is wrapped
			// in a RuntimeException, because the method declares only FABusinessException.
			if (e instanceof FABusinessException) {
				throw (FABusinessException) e;
			}
			throw new RuntimeException(e);
		}

		// The exit log is written only on the success path.
		log.debug(apxctxt.getWebOprId(), "<-- defaultPreAuthorization :: ");
		return healthClaimVO;
	}

	/** Method used to save the pre auth information into the database */
	public void savePreAuthInfo(HealthClaimVO healthClaimVO, APXCTXT apxctxt)
			throws Exception {
		// Saving goes through the controller here, whereas defaultPreAuthorization saves directly
		// through the DAO.
		HealthClaimMC healthClaimMC = ((HealthClaimsFactory) FactoryProvider
				.getHealthClaimsFactory()).getHealthClaimMC();
		healthClaimMC.savePreAuthInfo(healthClaimVO, apxctxt);
	}

	/*
	 * Method to get the list of all the benefits for the policy applicable to
	 * the benefit class of the member
	 */
	public Collection<HealthBenefitHistoryVO> getHealthBenefits(
			HealthClaimFilterVO filterVO, APXCTXT ctxt) throws Exception {
		// Copies policy, plan group, plan, plan sequence, benefit class and benefit class sequence
		// from the claim filter into an underwriting filter. This lets the underwriting service
		// return the benefits for that benefit class.
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		healthFilterVO.setPolicyNo(filterVO.getPolicyNo());
		healthFilterVO.setPlanGroupCode(filterVO.getPlanGroupCode());
		healthFilterVO.setPlanCode(filterVO.getPlanCode());
		healthFilterVO.setPlanSequenceNo(filterVO.getPlanSequenceNo());
		healthFilterVO.setBenefitClassCode(filterVO.getBenefitClassCode());
		healthFilterVO.setBenefitClassSequenceNo(filterVO
				.getBenefitClassSequenceNo());
		Collection<HealthBenefitHistoryVO> healthBenefitList = HealthUWIntegrationProxy
				.getHealthUWIntegrationService().getHealthBenefitHistoryList(
						healthFilterVO, ctxt);
		// Each returned benefit is updated in place with a description looked up under aux
		// category "10" and its benefit code. The enriched collection itself is what gets
		// returned.
		for (HealthBenefitHistoryVO benefitHistoryVO : healthBenefitList) {
			String auxDescription = HealthBusinessUtil.getAuxDesc(
					"10", benefitHistoryVO
							.getBenefitCode(), ctxt);
			benefitHistoryVO.setBenefitCodeDesc(auxDescription);
		}

		return healthBenefitList;
	}

	/**
	 * Method used to open the pre auth details saved into the database
	 */
	public HealthClaimVO openHeldPreAuthDetails(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt)
			throws Exception {
		// The order matters. The held record is opened first, its policy and member data are added
		// by getPolicyDetails, and refresh runs last on the fully populated VO.
		HealthClaimMC healthClaimMC = ((HealthClaimsFactory) FactoryProvider
				.getHealthClaimsFactory()).getHealthClaimMC();
		HealthClaimVO healthClaimVO = healthClaimMC.openHeldPreAuthDetails(
				healthClaimFilterVO, apxctxt);
		healthClaimVO = getPolicyDetails(healthClaimVO, apxctxt);

		/** Call the method to populate the info from the PO */
		refresh(healthClaimVO, apxctxt);
		return healthClaimVO;
	}

	/**
	 * Method used to get the policy details such as from date,to date
	 * 
	 * @param healthClaimVO
	 * @param apxctxt
	 * @return healthClaimVO
	 * @throws Exception
	 */
	private HealthClaimVO getPolicyDetails(HealthClaimVO healthClaimVO,
			APXCTXT apxctxt) throws Exception {
		// One underwriting filter accumulates criteria across the steps below. It starts with the
		// policy number, gains the certificate number, then the matched member's plan fields. The
		// final benefit-class query uses all of them.
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		HealthPolicyHistoryVO healthPolicyHistoryVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthPolicyHistoryVO();

		/** Related Members for the patient selected */
		Collection<HealthMemberVO> relatedMemberList = new ArrayList();

		/** Get Policy information */
		healthFilterVO.setPolicyNo(healthClaimVO.getPolicyNo());
		// The policy history is looked up by policy number alone. It supplies the period, product
		// code and last endorsement number.
		healthPolicyHistoryVO = HealthUWIntegrationProxy
				.getHealthUWIntegrationService().getPolicyHistory(
						healthFilterVO, apxctxt);

		healthClaimVO.setFromDate(healthPolicyHistoryVO.getFromDate());
		healthClaimVO.setToDate(healthPolicyHistoryVO.getToDate());
		healthClaimVO.setProductCd(healthPolicyHistoryVO.getProductCode());
		healthClaimVO.setEndorsementNo(healthPolicyHistoryVO
				.getLastPolicyEndtNo());
		/** Policy duration in days, both ends included */
		long durationInDays = FICDateUtils.getDaysBetween(healthPolicyHistoryVO
				.getFromDate(), healthPolicyHistoryVO.getToDate());
		// One is added because both end dates count. For example, a days-between result of 364 is
		// stored as a duration of 365.
		healthClaimVO.setPolicyDuration((int) (durationInDays + 1));

		/** Get the list of members belongs to the certificate */
		healthFilterVO.setCertificateNo(healthClaimVO
				.getInsuranceCertificateNo());
		// The member search uses the policy and certificate numbers that are now on the filter.
		Collection<HealthMemberVO> healthMemberVOList = HealthUWIntegrationProxy
				.getHealthUWIntegrationService().searchMemberByCertificateNo(
						healthFilterVO, apxctxt);

		// Every member of the certificate goes into the related-member list, including the
		// patient. Only a member whose insured code equals the patient id sets the plan fields and
		// plan limits. If several match, the last one wins. If none match, the filter carries no
		// plan fields.
		for (HealthMemberVO memberVO : healthMemberVOList) {
			if (memberVO.getInsuredCode().equals(
					healthClaimVO.getPatientVO().getPatientID())) {
				healthFilterVO.setPlanCode(memberVO.getPlanCode());
				healthFilterVO.setPlanGroupCode(memberVO.getPlanGroupCode());
				healthFilterVO.setPlanSequenceNo(memberVO.getPlanSequenceNo());
				healthClaimVO.getPatientVO().setPlanCode(memberVO.getPlanCode());
				healthClaimVO.getPatientVO().setPatientPlanLimit(
						memberVO.getPlanLimit());
				healthClaimVO.setPatientPlanLimit(memberVO.getPlanLimit());
			}

			relatedMemberList.add(memberVO);
		}
		// A fresh list replaces any related members already on the patient. retrieveHealthClaim
		// instead appends to the existing list.
		healthClaimVO.getPatientVO().setRelatedMemberList(relatedMemberList);

		// Benefit classes are fetched with the plan code, plan group and plan sequence of the
		// matched patient member, if one was found.
		Collection<HealthBenefitClassHistoryVO> benefitClassList = HealthUWIntegrationProxy
				.getHealthUWIntegrationService()
				.getHealthBenefitClassHistoryList(healthFilterVO, apxctxt);
		healthClaimVO.getPatientVO().setHealthBenefitClassHistoryList(
				benefitClassList);

		return healthClaimVO;
	}

	public void abandonPreAuth(HealthClaimVO healthClaimVO, APXCTXT apxctxt)
			throws Exception {
		HealthClaimMC healthClaimMC = ((HealthClaimsFactory) FactoryProvider
				.getHealthClaimsFactory()).getHealthClaimMC();
		// Abandoning is handed entirely to the controller, with no extra steps here.
		healthClaimMC.abandonPreAuth(healthClaimVO, apxctxt);
	}

	/**
	 * After the controller validates the disability code, the VO is enriched the same way as in
	 * openHeldPreAuthDetails: policy details first, then refresh.
	 */
	public HealthClaimVO validateDisabilityCode(HealthClaimVO healthClaimVO,
			APXCTXT apxctxt) throws Exception {
		HealthClaimMC healthClaimMC = ((HealthClaimsFactory) FactoryProvider
				.getHealthClaimsFactory()).getHealthClaimMC();
		healthClaimVO = healthClaimMC.validateDisabilityCode(healthClaimVO,
				apxctxt);
		healthClaimVO = getPolicyDetails(healthClaimVO, apxctxt);

		/** Call the method to populate the info from the PO */
		refresh(healthClaimVO, apxctxt);
		return healthClaimVO;
	}

	/**
	 * Method used to save the fnol information into the database
	 */
	public void savePreAuthInfoForFNOL(HealthClaimVO healthClaimVO,
			APXCTXT apxctxt) throws Exception {
		HealthClaimMC healthClaimMC = ((HealthClaimsFactory) FactoryProvider
				.getHealthClaimsFactory()).getHealthClaimMC();
		// FNOL records use the controller's FNOL-specific save, not savePreAuthInfo.
		healthClaimMC.savePreAuthInfoForFNOL(healthClaimVO, apxctxt);
	}

	/**
	 * Method used to build VO object for FNOL
	 */
	public HealthClaimVO defaultHealthFNOL(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt)
			throws Exception {
		// Follows the same build-and-save steps as defaultPreAuthorization, with two differences.
		// No claim type is set, and there is no exception translation, so any failure from buildVO
		// or the DAO reaches the caller unchanged.
		log.debug(apxctxt.getWebOprId(), "--> defaultHealthFNOL :: ");
		PreAuthController preAuthController = new PreAuthController(apxctxt);
		HealthClaimVO healthClaimVO = ((HealthClaimsServiceFactory) FactoryProvider
				.getHealthClaimsServiceFactory()).getHealthClaimVO();
		// As in defaultPreAuthorization, builder type 1 is written onto the caller's filter.
		healthClaimFilterVO.setObjectBuilderType((byte) 1);
		healthClaimVO = preAuthController.buildVO(healthClaimFilterVO);
		healthClaimVO.setTransactionType("W");
		healthClaimVO.setPreAuthStatusCode("PROG");
		
		HealthClaimsProxy.getHealthClaimsDAO()
				.savePreAuthInfo(healthClaimVO, apxctxt);

		return healthClaimVO;
	}

	/**
	 * Method used to hold claim or pre auth
	 */
	public HealthClaimVO holdHealthClaim(HealthClaimVO healthClaimVO,
			APXCTXT apxctxt) throws Exception {
		// Holding is a direct DAO call; the DAO's returned VO is passed back as is.
		return HealthClaimsProxy.getHealthClaimsDAO().holdHealthClaim(
				healthClaimVO, apxctxt);
	}

	/**
	 * Method used to retrieve claim or pre auth
	 */
	public HealthClaimVO retrieveHealthClaim(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt)
			throws Exception {
		// The claim is loaded first. Its policy and certificate numbers then drive every lookup
		// that follows.
		HealthClaimVO healthClaimVO = HealthClaimsProxy.getHealthClaimsDAO()
				.openHealthClaim(healthClaimFilterVO, apxctxt);

		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthClaimVO.getPolicyNo());
		healthFilterVO.setCertificateNo(healthClaimVO
				.getInsuranceCertificateNo());

		// The policy and certificate are copied back onto the caller's filter. This is required
		// because the same filter is later passed to retrievMemberAccumulationAmount.
		healthClaimFilterVO.setPolicyNo(healthClaimVO.getPolicyNo());
		healthClaimFilterVO.setInsuranceCertificateNo(healthClaimVO
				.getInsuranceCertificateNo());

		/** Get the list of members belongs to the certificate */
		Collection<HealthMemberVO> healthMemberVOList = HealthUWIntegrationProxy
				.getHealthUWIntegrationService().searchMemberByCertificateNo(
						healthFilterVO, apxctxt);

		// The patient's member record sets the filter's plan fields, the claim's from date and the
		// plan limits. Every member, the patient included, is appended to the related-member list
		// that is already on the patient VO.
		for (HealthMemberVO memberVO : healthMemberVOList) {

			if (memberVO.getInsuredCode().equals(
					healthClaimVO.getPatientVO().getPatientID())) {

				healthFilterVO.setPlanCode(memberVO.getPlanCode());
				healthFilterVO.setPlanGroupCode(memberVO.getPlanGroupCode());
				healthFilterVO.setPlanSequenceNo(memberVO.getPlanSequenceNo());
				healthClaimVO.setFromDate(memberVO.getFromDate());

				healthClaimVO.setPatientPlanLimit(memberVO.getPlanLimit());
			healthClaimVO.getPatientVO().setPlanCode(memberVO.getPlanCode());
			healthClaimVO.getPatientVO().setPatientPlanLimit(
					memberVO.getPlanLimit());
			}

			healthClaimVO.getPatientVO().getRelatedMemberList().add(memberVO);
		}

		// Benefit classes and the full benefit list are both fetched with the filter that now
		// carries the matched member's plan fields.
		Collection<HealthBenefitClassHistoryVO> benefitClassList = HealthUWIntegrationProxy
				.getHealthUWIntegrationService()
				.getHealthBenefitClassHistoryList(healthFilterVO, apxctxt);
		healthClaimVO.getPatientVO().setHealthBenefitClassHistoryList(
				benefitClassList);

		/** get the list of all the benefits of a policy */
		Collection<HealthBenefitHistoryVO> benefitList = HealthUWIntegrationProxy
				.getHealthUWIntegrationService().getHealthBenefitHistoryList(
						healthFilterVO, apxctxt);
		healthClaimVO.setHealthBenefitList(benefitList);

		/** Method to get the claim paid Amount **/

		if (healthClaimFilterVO.getClaimMovementType().equals("PY")
				|| healthClaimFilterVO.getClaimMovementType().equals("RV")) {

			// This block runs only for movement types "PY" or "RV". The movement type must be set
			// on the filter, since equals is called on it. The total paid is queried with the
			// policy and certificate copied onto the filter above.
			BigDecimal totalClaimsPaid = HealthClaimsProxy
					.getHealthClaimsDAO().retrievMemberAccumulationAmount(
							healthClaimFilterVO, apxctxt);

			HealthPlanVO healthPlanVO = new HealthPlanVO();
			healthClaimVO.getProductCd();

			// The plan code comes from the patient, where the member loop set it. The annual limit
			// for that plan is then read through HealthBusinessUtil.
			String planCode = healthClaimVO.getPatientVO().getPlanCode();

			healthPlanVO.setHealthPlanCode(planCode);

			healthPlanVO = HealthBusinessUtil.getHealthPlanDetail(healthPlanVO,
					apxctxt);

			BigDecimal annualLimit = healthPlanVO.getAnnualLimit();

			healthClaimVO.getPatientVO().setAnnualLimit(annualLimit);

			// The balance is the annual limit minus the total paid; a limit of 10000 with 2500
			// paid gives 7500. The value is not clamped, so it goes negative when payments exceed
			// the limit.
			healthClaimVO.getPatientVO().setBalanceFromAnnualLimit(
					annualLimit.subtract(totalClaimsPaid));

			healthClaimVO.getPatientVO().setAccumulationAmountPaid(
					totalClaimsPaid); 
		}

		/** Call the method to populate the info from the PO */
		refresh(healthClaimVO, apxctxt);

		// This is returned after refresh, so refresh has already run on it.
		return healthClaimVO;
	}

	/**
	 * Method used to enquire the health FNOL records matching the filter
	 */
	public Collection<HealthClaimInitVO> enquireHealthFNOL(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT ctxt)
			throws Exception {
		// The enquiry is a direct DAO pass-through.
		Collection<HealthClaimInitVO> claimInitializerVOList = HealthClaimsProxy
				.getHealthClaimsDAO().enquireHealthFNOL(healthClaimFilterVO,
						ctxt);

		return claimInitializerVOList;
	}

	/*
	 * Method to get the List of all HealthProrationVO for a policy for the plan
	 * and plan group specified
	 */
	public Collection<HealthProrationVO> getHealthProrationList(
			HealthClaimFilterVO filterVO, APXCTXT ctxt) throws Exception {
		// Copies policy and the three plan fields from the claim filter into an underwriting
		// filter with transaction type "M", then fetches the proration entries.
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory()).getHealthFilterVO();
		healthFilterVO.setPolicyNo(filterVO.getPolicyNo());
		healthFilterVO.setPlanGroupCode(filterVO.getPlanGroupCode());
		healthFilterVO.setPlanCode(filterVO.getPlanCode());
		healthFilterVO.setPlanSequenceNo(filterVO.getPlanSequenceNo());
		healthFilterVO.setTransactionType("M");
		Collection<HealthProrationVO> prorationVOList = HealthUWIntegrationProxy
				.getHealthUWIntegrationService().getHealthProrationList(
						healthFilterVO, ctxt);
		// Each proration entry gets a ward type description through HealthUWUtil under the
		// "HWTC::" key prefix. The benefit descriptions above use HealthBusinessUtil instead.
		for (HealthProrationVO prorationVO : prorationVOList) {
			String description = HealthUWUtil.getAuxMiscDesc(
					"HWTC::", prorationVO
							.getWardTypeCode(), ctxt);
			prorationVO.setWardTypeDesc(description);
		}

		return prorationVOList;
	}

	/**
	 * Method used to retrieve member Accumulation Details
	 */
	public HealthMemberVO retrieveMemeberAccumulationDetails(APXCTXT apxctxt,
			HealthMemberVO healthMemberVO) throws Exception {
		// Builds a "PY" filter from the member's policy and certificate. The same filter is used
		// for both the detail rows and the total paid.
		HealthClaimFilterVO healthClaimFilterVO = ((HealthClaimsServiceFactory) FactoryProvider
				.getHealthClaimsServiceFactory()).getHealthClaimFilterVO();
		healthClaimFilterVO.setPolicyNo(healthMemberVO.getPolicyNo());
		healthClaimFilterVO.setInsuranceCertificateNo(healthMemberVO
				.getCertificateNo());
		healthClaimFilterVO.setClaimMovementType("PY");
		// Rows are appended into the list already held by the member VO. That same VO is returned,
		// so the caller's object is changed.
		Collection<HealthClaimPolicyVO> hlthClaimPolicyVOList = healthMemberVO
				.getHealthClaimPolicyVOList();

		Collection<HealthClaimFilterVO> claimAccumulationList = HealthClaimsProxy
				.getHealthClaimsDAO().retrieveMemberAccumulationDetails(
						healthClaimFilterVO, apxctxt);

		/** Distinct claim numbers, used to count the claims */
		Map map = new HashMap();

		// When the DAO returns null or no rows, the member is returned without limits, totals or a
		// claim count being set.
		if (claimAccumulationList != null && claimAccumulationList.size() > 0) {

			Iterator iterator = claimAccumulationList.iterator();
			while (iterator.hasNext()) {

				HealthClaimFilterVO healthClaimFilter = (HealthClaimFilterVO) iterator
						.next();
				HealthClaimPolicyVO hcpVO = new HealthClaimPolicyVO();
				String proceCode = healthClaimFilter.getProcedureCode();
				String disablityCd = healthClaimFilter.getDisabilityCode();

				// Rows are keyed by claim number, so repeated movements of one claim count once.
				// For example, rows for claim A movement 1, claim A movement 2 and claim B add
				// three entries to the list but give a claim count of 2.
				map.put(healthClaimFilter.getClaimNo(), "ClaimNo");

				hcpVO.setClaimNo(healthClaimFilter.getClaimNo());
				hcpVO.setCmvmtNo(healthClaimFilter.getMvmtNo());
				hcpVO.setClaimStatus(healthClaimFilter.getClaimStatus());
				// The admission and discharge dates are stored as formatted strings, not dates.
				hcpVO.setDateOfAdmission(FICDateUtils
						.formatDateToString(healthClaimFilter
								.getAdmissionDate()));
				hcpVO.setDateOfDischarge(FICDateUtils
						.formatDateToString(healthClaimFilter
								.getDischargeDate()));
				hcpVO.setProcedureCode(proceCode);
				hcpVO.setPrimaryDiagnosis(disablityCd);
				hcpVO.setClaimsPaidAmount(healthClaimFilter
						.getClaimAmountPaid());
				// A description is looked up only for a non-empty code. The procedure code uses
				// the "SGCD::" prefix and the diagnosis uses "DISE::".
				if (FICStringUtils.isNotEmpty(proceCode))
					hcpVO
							.setProcedureCodeDesc(HealthBusinessUtil
									.getAuxMiscDesc(
											"SGCD::",
											proceCode, apxctxt));

				if (FICStringUtils.isNotEmpty(disablityCd))
					hcpVO
							.setPrimaryDiagnosisDesc(HealthBusinessUtil
									.getAuxMiscDesc(
											"DISE::",
											disablityCd, apxctxt));

				hlthClaimPolicyVOList.add(hcpVO);
			}

			// The total paid comes from a separate DAO query with the same filter, not from
			// summing the rows above.
			BigDecimal totalClaimsPaid = HealthClaimsProxy
					.getHealthClaimsDAO().retrievMemberAccumulationAmount(
							healthClaimFilterVO, apxctxt);

			HealthPlanVO healthPlanVO = new HealthPlanVO();
			// The annual limit is taken from the member's own plan code.
			healthPlanVO.setHealthPlanCode(healthMemberVO.getPlanCode());

			healthPlanVO = HealthBusinessUtil.getHealthPlanDetail(healthPlanVO,
					apxctxt);
			
			healthMemberVO.setClaimAnnualLimit(healthPlanVO.getAnnualLimit());
			// The balance is the annual limit minus the total paid, with no clamping, as in
			// retrieveHealthClaim.
			healthMemberVO.setBalanceAnnualLimit(healthPlanVO.getAnnualLimit()
					.subtract(totalClaimsPaid));
			healthMemberVO.setClaimAccumulationAmount(totalClaimsPaid);
			// The count is the number of distinct claim numbers collected in the map.
			healthMemberVO.setNoOfClaims(map.size());
		}

		return healthMemberVO;
	}

	/**
	 * Method used to get the membedetails details for the certificate selected
	 * 
	 * @param healthClaimVO
	 * @param ctxt
	 * @return List
	 * @throws Exception
	 */
	public List getPatientDetails(HealthClaimVO healthClaimVO, APXCTXT ctxt)
			throws Exception {
		log.debug("->getPatientDetails");
		// Patient details are fetched entirely by the controller; this method only logs entry and
		// exit.
		HealthClaimMC healthClaimMC = ((HealthClaimsFactory) FactoryProvider
				.getHealthClaimsFactory()).getHealthClaimMC();
		List patientVOList = healthClaimMC.getPatientDetails(healthClaimVO,
				ctxt);
		log.debug("<-getPatientDetails");
		return patientVOList;
	}
	
	 public List getMemberClaimDetails(HealthClaimFilterVO hclaimfilterVO,APXCTXT apxctxt) throws Exception {

		log.debug(apxctxt.getWebOprId(),"--> getMemberClaimDetails :: ");
		
		 // The list comes straight from the DAO with no changes.
		 List MemberClaimDetailsList = HealthClaimsProxy.getHealthClaimsDAO().getMemberClaimDetails(hclaimfilterVO,apxctxt);
		
		log.debug(apxctxt.getWebOprId(),"<-- getMemberClaimDetails :: ");
		 
		return MemberClaimDetailsList;
	   }

	public HashMap getClaimPaidCount(HashMap hashMap, APXCTXT apxctxt) throws Exception {
     
		log.debug(apxctxt.getWebOprId(),"--> getClaimPaidCount :: ");
		
		// The caller's map is passed straight to the DAO, and the DAO's returned map is handed
		// back.
		HashMap ClaimPaidMap = HealthClaimsProxy.getHealthClaimsDAO().getClaimPaidCount(hashMap,apxctxt);
		 
		log.debug(apxctxt.getWebOprId(),"<-- getClaimPaidCount :: ");
		 
		return ClaimPaidMap;
	 }
}
