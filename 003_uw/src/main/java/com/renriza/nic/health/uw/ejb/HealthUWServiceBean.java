/*
 * Exposes health underwriting operations as a stateless remote EJB that mostly forwards each
 * request to a HealthPolicyMC controller from the health UW factory, or straight to the DAO behind
 * HealthUWProxy, passing the caller's APXCTXT along. Many methods that change members follow one
 * shape. The controller or DAO changes the data, and a HealthFilterVO keyed by policy number,
 * endorsement number and transaction type "W" re-reads the policy. Member counts are then
 * recomputed and stored, and the re-read object goes through refresh. refresh walks any
 * HealthPolicyKey with a RefreshPolicyObjectVisitor and returns the same object it was given. The
 * bean keeps no state between calls beyond its logger.
 */
package com.renriza.nic.health.uw.ejb;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.FABusinessException;
import com.firstapex.aic.common.exception.FASystemException;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.uw.bo.HealthBenefitBO;
import com.renriza.nic.health.uw.bo.HealthMemberBO;
import com.renriza.nic.health.uw.controller.EndorsementController;
import com.renriza.nic.health.uw.controller.HealthPolicyMC;
import com.renriza.nic.health.uw.controller.NewBusinessController;
import com.renriza.nic.health.uw.exception.MemberFileUploadException;
import com.renriza.nic.health.uw.exception.NoBenefitClassSetupException;
import com.renriza.nic.health.uw.exception.NoBenefitSetupException;
import com.renriza.nic.health.uw.exception.NoPlanSetupException;
import com.renriza.nic.health.uw.factory.HealthUWFactory;
import com.renriza.nic.health.uw.factory.RefreshPolicyObjectVisitor;
import com.renriza.nic.health.uw.service.HealthUWService;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.exception.HealthPolicyPostingException;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberFileVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyInitVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyKey;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.service.vo.HealthProrationVO;
import com.renriza.nic.health.uw.service.vo.MemberUploadErrorVO;
import com.renriza.nic.health.uw.util.HealthUWProxy;
import com.renriza.nic.health.uw.util.HealthUWUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

/**
 * Container-managed transactions default to NOT_SUPPORTED here, so a method runs inside a
 * container transaction only when it is annotated REQUIRED. Only createHealthPolicy,
 * holdHealthPolicy, saveHealthMemberList and uploadMember are; every other method runs without
 * one.
 */
@Stateless(mappedName = "nichealthuw/HealthUWServiceBean")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote({ HealthUWServiceRemote.class })
public class HealthUWServiceBean implements HealthUWService {

	// Logger used by every call on this instance; most messages are tagged with the caller's web
	// operator ID from APXCTXT, a few are logged without it.
	private transient FICLogger log = FICLogger.getLogger(HealthUWServiceBean.class);

	// Builds a new policy VO from the init values through a NewBusinessController created per call
	// with the caller's context; nothing is stored and the result is returned without refresh.
	// Each of the three setup exceptions (plan, benefit class, benefit) is logged and rethrown as
	// an FASystemException that keeps the original message ID, description and cause, so callers
	// see one exception type.
	public HealthPolicyVO buildPlanStructure(final HealthPolicyInitVO healthPolicyInitVO, final APXCTXT apxctxt)
			throws FABusinessException {
		log.debug(apxctxt.getWebOprId(), "--> buildPlanStructure :: ");

		NewBusinessController policyController = new NewBusinessController(apxctxt);
		HealthPolicyVO healthPolicyVO = null;

		try {
			healthPolicyVO = policyController.buildVO(healthPolicyInitVO);
		} catch (NoPlanSetupException e) {
			log.error(apxctxt.getWebOprId(), "", e.getMessageID(), e);
			throw new FASystemException(e.getMessageID(), e.getMessageDesc(), e);
		} catch (NoBenefitClassSetupException e) {
			log.error(apxctxt.getWebOprId(), "", e.getMessageID(), e);
			throw new FASystemException(e.getMessageID(), e.getMessageDesc(), e);
		} catch (NoBenefitSetupException e) {
			log.error(apxctxt.getWebOprId(), "", e.getMessageID(), e);
			throw new FASystemException(e.getMessageID(), e.getMessageDesc(), e);
		}

		log.debug(apxctxt.getWebOprId(), "<-- buildPlanStructure :: ");
		return healthPolicyVO;
	}

	// Inserts the policy and returns the same VO it was given. The filter built from the VO's
	// policy number, endorsement number and transaction type is used only when the endorsement
	// type code is "12". In that case any stored policy matching the filter is deleted before the
	// insert. getEndtTypeCode must be non-null, since equals is called on it.
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public HealthPolicyVO createHealthPolicy(final HealthPolicyVO healthPolicyVO, final APXCTXT apxctxt)
			throws FABusinessException {
		log.debug(apxctxt.getWebOprId(), "--> createHealthPolicy :: ");

		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
		healthFilterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
		healthFilterVO.setTransactionType(healthPolicyVO.getTransactionType());

		if (healthPolicyVO.getEndtTypeCode().equals("12")) {
			HealthUWProxy.getHealthUWDAO().deleteHealthPolicy(healthFilterVO, apxctxt);
		}
		HealthUWProxy.getHealthUWDAO().insertHealthPolicy(healthPolicyVO, apxctxt);

		log.debug(apxctxt.getWebOprId(), "<-- createHealthPolicy :: ");
		return healthPolicyVO;
	}

	// Recomputes cumulative member counts before holding, so the held record carries the fresh
	// counts; the recomputed VO is what is saved and returned, which need not be the object passed
	// in.
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public HealthPolicyVO holdHealthPolicy(final HealthPolicyVO healthPolicyVO, final APXCTXT apxctxt)
			throws FABusinessException {
		log.debug(apxctxt.getWebOprId(), "--> holdHealthPolicy :: ");

		HealthPolicyMC healthPolicyMC = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxctxt);
		HealthPolicyVO healthPolicyVOResult = healthPolicyMC.computeCumulativeMemberCount(healthPolicyVO);
		HealthUWProxy.getHealthUWDAO().holdHealthPolicy(healthPolicyVOResult, apxctxt);

		log.debug(apxctxt.getWebOprId(), "<-- holdHealthPolicy :: ");
		return healthPolicyVOResult;
	}

	// Reads the policy through the controller and refreshes it before returning. A null from the
	// lookup reaches refresh, which calls accept on it, so a missing policy ends in an exception
	// rather than a null result.
	public HealthPolicyVO findHealthPolicy(final HealthFilterVO healthFilterVO, final APXCTXT apxctxt)
			throws Exception {
		log.debug("--> findHealthPolicy :: ");

		HealthPolicyVO healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxctxt).findHealthPolicy(healthFilterVO);
		healthPolicyVO = (HealthPolicyVO) refresh(healthPolicyVO, apxctxt);

		log.debug("<-- findHealthPolicy :: ");
		return healthPolicyVO;
	}

	// Asks the controller for a default plan built from the filter and the caller's context; the
	// plan is returned without refresh.
	public HealthPlanVO doHealthPlanDefault(final HealthFilterVO healthFilterVO, final APXCTXT apxCtxt)
			throws FABusinessException {
		log.debug(apxCtxt.getWebOprId(), "--> doHealthPlanDefault :: ");

		HealthPolicyMC healthPolicyMC = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxCtxt);
		HealthPlanVO healthPlanVO = healthPolicyMC.doHealthPlanDefault(healthFilterVO, apxCtxt);

		log.debug(apxCtxt.getWebOprId(), "<-- doHealthPlanDefault :: ");
		return healthPlanVO;
	}

	public Collection<HealthBenefitVO> getHealthBenefitList(final HealthFilterVO healthFilterVO, final APXCTXT apxCtxt)
			throws Exception {
		log.debug(apxCtxt.getWebOprId(), "--> getHealthBenefitList :: ");

		Collection<HealthBenefitVO> healthBenefitList = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxCtxt).getHealthBenefitList(healthFilterVO);
		// do not run refresh here

		log.debug(apxCtxt.getWebOprId(), "<-- getHealthBenefitList :: ");
		return healthBenefitList;
	}

	// Saves the member list of the given policy and returns the policy as re-read from storage.
	// The steps run in order. The incoming VO is refreshed, and all its member objects are
	// inserted under a filter with transaction type "W". Member counts are then recomputed and the
	// policy row updated. Finally the policy is re-read with the same filter and refreshed again.
	// All steps share one container transaction.
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public HealthPolicyVO saveHealthMemberList(final HealthPolicyVO healthPolicyVO, final APXCTXT apxctxt)
			throws Exception {

		log.debug(apxctxt.getWebOprId(), ":: saveHealthMemberList :: ");
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
		healthFilterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
		healthFilterVO.setTransactionType("W");
		HealthPolicyVO healthPolicyVOResult = healthPolicyVO;

		// The return value is not needed here: refresh returns the same object it was passed, so
		// healthPolicyVOResult is already the refreshed instance.
		refresh(healthPolicyVOResult, apxctxt);

		HealthUWProxy.getHealthUWDAO().insertAllMembers(healthPolicyVOResult.getHealthMemberObjects(), healthFilterVO,
				apxctxt);

		// Counts must be computed before updateHealthPolicy, because the update writes whatever
		// counts the VO holds; swapping the two calls would store the previous figures.
		healthPolicyVOResult = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.computeCumulativeMemberCount(healthPolicyVOResult);
		HealthUWProxy.getHealthUWDAO().updateHealthPolicy(healthPolicyVOResult, apxctxt);
		healthPolicyVOResult = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.findHealthPolicy(healthFilterVO);
		healthPolicyVOResult = (HealthPolicyVO) refresh(healthPolicyVOResult, apxctxt);

		return healthPolicyVOResult;
	}

	@Override
	public Collection<HealthMemberVO> getHealthMemberList(final HealthFilterVO healthFilterVO, final APXCTXT apxCtxt)
			throws Exception {
		log.debug(apxCtxt.getWebOprId(), "--> getHealthMemberList :: ");

		Collection<HealthMemberVO> healthMemberList = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxCtxt).getHealthMemberList(healthFilterVO);
		// do not run refresh here

		log.debug(apxCtxt.getWebOprId(), "<-- getHealthMemberList :: ");
		return healthMemberList;
	}

	// Looks up one member by transaction type, compared without regard to case. "M" reads the
	// member directly, while "W" reads it and falls back to selectHealthMemberFromHistory when
	// none is found. Any other type, or an empty lookup, leaves the result null, and the method
	// then returns null without calling claims or refresh. The filter's transaction type must be
	// non-null.
	public HealthMemberVO getHealthMember(final HealthFilterVO healthFilterVO, final APXCTXT apxctxt) throws Exception {

		log.debug(apxctxt.getWebOprId(), "--> getHealthMember :: ");
		HealthMemberVO memberVO = null;

		if (healthFilterVO.getTransactionType().equalsIgnoreCase("M"))
			memberVO = HealthUWProxy.getHealthUWDAO().getHealthMember(healthFilterVO, apxctxt);
		else if (healthFilterVO.getTransactionType().equalsIgnoreCase("W")) {
			// Rewrites a lowercase "w" to "W" in the caller's filter. The accumulation check below
			// uses the case-sensitive equals("W"), so without this a "w" request would fail that
			// test and call claims even for endorsement "000". The same normalised filter is used
			// for the history fallback.
			healthFilterVO.setTransactionType("W"); // TODO dont hard code
			memberVO = HealthUWProxy.getHealthUWDAO().getHealthMember(healthFilterVO, apxctxt);
			if (memberVO == null)
				memberVO = HealthUWProxy.getHealthUWDAO().selectHealthMemberFromHistory(healthFilterVO, apxctxt);
		}

		// Call claim services for accumulation details unless the member is a
		// working member of endorsement "000"
		if ((memberVO != null) && ((!memberVO.getEndorsementNo().equals("000"))
				|| (!healthFilterVO.getTransactionType().equals("W")))) {
			// Worked cases for the condition above: endorsement "001" with type "W" calls claims,
			// and endorsement "000" with type "W" skips it. A member read with type "M" always
			// calls claims, because the second test is true whenever the type is not "W".
			// getEndorsementNo must be non-null. This is the claims module's HealthUWProxy, not
			// the underwriting one imported at the top.
			com.renriza.nic.health.claims.service.uw.HealthUWProxy.getUWService()
					.retrieveMemeberAccumulationDetails(apxctxt, memberVO);
		}

		// Refresh runs only for a found member, since refresh calls accept on the object it
		// receives.
		if (memberVO != null)
			memberVO = (HealthMemberVO) refresh(memberVO, apxctxt);

		return memberVO;
	}

	// Uploads members and returns the re-read policy carrying the upload errors and the member
	// file record. The error list and member file VO are captured right after the controller
	// upload. Later re-reads replace the policy VO twice, so both are set back onto the final one
	// at the end. The whole sequence shares one container transaction.
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	public HealthPolicyVO uploadMember(final BatchHeaderVO batchHeaderVO, HealthPolicyVO healthPolicyVO,
			final APXCTXT apxctxt) throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> uploadMember :: ");

		HealthPolicyMC policyMC = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt);
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
		healthFilterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
		healthFilterVO.setTransactionType("W"); // TODO dont hard code
		healthFilterVO.setProductCode(healthPolicyVO.getProductCode());
		Collection<HealthPlanVO> planList = healthPolicyVO.getHealthPlanVOList();
		// The controller's upload returns the policy VO the rest of the method works on; the
		// filter built above keeps the policy and endorsement numbers read before the upload.
		healthPolicyVO = policyMC.uploadMember(healthPolicyVO, apxctxt);
		Collection<MemberUploadErrorVO> uploadErrorList = healthPolicyVO.getErrorMemberList();
		HealthMemberFileVO healthMemberFileVO = healthPolicyVO.getHealthMemberFileVO();

		// The endorsement reason code must be non-null: "00" inserts all parsed members under the
		// "W" filter, and any other value goes through HealthMemberBO.endorseMemberUpload.
		if (healthPolicyVO.getEndtReasonCode().equals("00"))
			HealthUWProxy.getHealthUWDAO().insertAllMembers(healthPolicyVO.getHealthMemberObjects(), healthFilterVO,
					apxctxt);
		else { // Policy Upload Endorsement
			HealthPolicyMC healthPolicyMC = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
					.getHealthPolicyMC(apxctxt);
			HealthMemberBO memberBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
					.getHealthMemberBO(healthPolicyMC);
			healthPolicyVO = memberBO.endorseMemberUpload(healthPolicyVO, apxctxt);
		}

		// Saves the member file record from the VO returned by the branch above, so in the
		// endorsement case it is the record as endorseMemberUpload returned it.
		HealthUWProxy.getHealthUWDAO().saveHealthMemberFile(healthPolicyVO.getHealthMemberFileVO(), apxctxt);

		if (healthPolicyVO.getEndtReasonCode().equals("00"))
			healthPolicyVO.setHealthPlanVOList(planList);

		// Re-read, recompute counts, update, then hold through the controller; the second re-read
		// after the hold is the object that gets refreshed and returned.
		healthPolicyVO = policyMC.findHealthPolicy(healthFilterVO);
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.computeCumulativeMemberCount(healthPolicyVO);
		HealthUWProxy.getHealthUWDAO().updateHealthPolicy(healthPolicyVO, apxctxt);
		((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.holdHealthPolicy(healthPolicyVO, apxctxt);
		healthPolicyVO = policyMC.findHealthPolicy(healthFilterVO);
		refresh(healthPolicyVO, apxctxt);
		// The re-read VO replaced the one holding the upload errors and member file record, so the
		// values captured after the controller upload are attached here.
		healthPolicyVO.setErrorMemberList(uploadErrorList);

		healthPolicyVO.setHealthMemberFileVO(healthMemberFileVO);

		log.debug(apxctxt.getWebOprId(), "<-- uploadMember :: ");
		return healthPolicyVO;
	}

	// Deletes the policy matching the filter with the same DAO call as deleteHealthPolicy below.
	// It differs only in logging the operator ID and in declaring Exception.
	public void abandonHealthPolicy(final HealthFilterVO healthFilterVO, final APXCTXT apxctxt) throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> abandonHealthPolicy :: ");
		HealthUWProxy.getHealthUWDAO().deleteHealthPolicy(healthFilterVO, apxctxt);
		log.debug(apxctxt.getWebOprId(), "<-- abandonHealthPolicy :: ");
	}

	// Delegates to the controller and returns its census number string unchanged.
	@Override
	public String getMaxCensusNo(final HealthFilterVO healthFilterVO, final APXCTXT apxctxt) throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> getMaxCensusNo :: ");
		HealthPolicyMC healthPolicyMC = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxctxt);
		String maxCensusNo = healthPolicyMC.getMaxCensusNo(healthFilterVO, apxctxt);

		log.debug(apxctxt.getWebOprId(), "<-- getMaxCensusNo :: ");
		return maxCensusNo;
	}

	// Saves one member through the controller; unlike the list operations, policy member counts
	// are not recomputed here and the result is not refreshed.
	public HealthMemberVO saveHealthMember(final HealthMemberVO reqHealthMemberVO, final APXCTXT apxctxt)
			throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> saveHealthMember :: ");

		HealthMemberVO healthMemberVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxctxt).saveHealthMember(reqHealthMemberVO, apxctxt);

		log.debug(apxctxt.getWebOprId(), "<-- saveHealthMember :: ");
		return healthMemberVO;
	}

	// Passes the row range through unchanged, so paging is left to the controller; the returned
	// members are not refreshed.
	public Collection<HealthMemberVO> showHealthMembers(final HealthFilterVO healthFilterVO, int startRow, int endRow,
			final APXCTXT apxctxt) throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> showHealthMembers :: ");
		Collection<HealthMemberVO> healthMemberVOList = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxctxt).showHealthMembers(healthFilterVO, startRow, endRow, apxctxt);

		log.debug(apxctxt.getWebOprId(), "<-- showHealthMembers :: ");
		return healthMemberVOList;
	}

	// Returns the batch header the controller hands back, which replaces the reference passed in.
	public BatchHeaderVO exportHealthMembers(BatchHeaderVO batchHeaderVO, APXCTXT apxctxt)
			throws MemberFileUploadException {
		log.debug(apxctxt.getWebOprId(), "--> exportHealthMembers :: ");

		batchHeaderVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.exportHealthMembers(batchHeaderVO, apxctxt);

		log.debug(apxctxt.getWebOprId(), "<-- exportHealthMembers :: ");
		return batchHeaderVO;
	}

	// Certificate search through the controller with the caller's filter; the results are returned
	// without refresh.
	public Collection<HealthMemberVO> getHealthMemberCertificates(final HealthFilterVO healthFilterVO,
			final APXCTXT apxctxt) throws Exception {
		log.debug("--> searchCertificateNo :: ");

		Collection<HealthMemberVO> healthMemberList = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxctxt).getHealthMemberCertificates(healthFilterVO, apxctxt);

		log.debug("<-- searchCertificateNo :: ");
		return healthMemberList;
	}

	// Returns the maximum plan sequence number as the controller reports it; no increment is
	// applied, unlike doHealthBenefitDefault, which adds one to the benefit maximum.
	public int getMaxPlanSequenceNo(final HealthFilterVO healthFilterVO, final APXCTXT apxctxt) throws Exception {
		log.debug("--> getMaxPlanSequenceNo :: ");

		int maxPlanSeqNo = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.getMaxPlanSequenceNo(healthFilterVO, apxctxt);

		log.debug("<-- getMaxPlanSequenceNo :: ");
		return maxPlanSeqNo;
	}

	public void saveHealthMemberFile(final HealthMemberFileVO healthMemberFileVO, final APXCTXT apxctxt)
			throws Exception {
		log.debug("--> saveHealthMemberFile :: ");

		((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.saveHealthMemberFile(healthMemberFileVO, apxctxt);

		log.debug("<-- saveHealthMemberFile :: ");
	}

	// Each benefit class is refreshed in place. The loop can ignore refresh's return value because
	// it is the same object, so the returned collection holds the refreshed items. An empty
	// collection skips the loop.
	public Collection<HealthBenefitClassVO> getHealthClassBenefitList(final HealthFilterVO healthFilterVO,
			final APXCTXT apxCtxt) throws Exception {
		log.debug("--> getHealthClassBenefitList :: ");

		Collection<HealthBenefitClassVO> benefitClassVOList = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxCtxt).getHealthClassBenefitList(healthFilterVO, apxCtxt);

		for (HealthBenefitClassVO healthBenefitClassVO : benefitClassVOList) {
			refresh(healthBenefitClassVO, apxCtxt);
		}

		log.debug("<-- getHealthClassBenefitList :: ");
		return benefitClassVOList;
	}

	// Delegates the existence check to the controller with the caller's filter and context.
	@Override
	public boolean isMemberExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> getPersonalIDFlag :: ");

		boolean isMemberExist = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.isMemberExists(healthFilterVO, apxctxt);

		log.debug(apxctxt.getWebOprId(), "<-- getPersonalIDFlag :: ");
		return isMemberExist;
	}

	// Copies the plan through the controller and refreshes the copy, so the returned plan, not the
	// argument, is the refreshed one.
	public HealthPlanVO copyHealthPlan(final HealthPlanVO healthPlanVO, final APXCTXT apxctxt) throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> copyHealthPlan :: ");

		HealthPolicyMC healthPolicyMC = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxctxt);
		HealthPlanVO planVO = healthPolicyMC.copyHealthPlan(healthPlanVO, apxctxt);
		planVO = (HealthPlanVO) refresh(planVO, apxctxt);

		log.debug(apxctxt.getWebOprId(), "<-- copyHealthPlan :: ");
		return planVO;
	}

	// Default benefit class built by the controller from the filter, returned without refresh.
	public HealthBenefitClassVO doHealthBenefitClassDefault(final HealthFilterVO healthFilterVO, final APXCTXT apxCtxt)
			throws FABusinessException {
		log.debug(apxCtxt.getWebOprId(), "--> doHealthBenefitClassDefault :: ");

		HealthBenefitClassVO healthBenefitClassVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxCtxt).doHealthBenefitClassDefault(healthFilterVO, apxCtxt);

		log.debug(apxCtxt.getWebOprId(), "<-- doHealthBenefitClassDefault :: ");
		return healthBenefitClassVO;
	}

	// Returns the class benefit sequence maximum as the controller reports it, without adding one.
	public int getMaxClassBenefitSequenceNo(final HealthFilterVO healthFilterVO, final APXCTXT apxctxt)
			throws Exception {
		log.debug("--> getMaxClassBenefitSequenceNo :: ");

		int maxCOBSeqNo = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.getMaxClassBenefitSequenceNo(healthFilterVO, apxctxt);

		log.debug("<-- getMaxClassBenefitSequenceNo :: ");
		return maxCOBSeqNo;
	}

	public boolean isPlanExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> isPlanExists :: ");

		boolean isPlanExist = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.isPlanExists(healthFilterVO, apxctxt);

		log.debug(apxctxt.getWebOprId(), "<-- isPlanExists :: ");
		return isPlanExist;
	}

	public boolean isBenefitClassExists(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> isBenefitClassExists :: ");

		boolean isCOBExist = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.isBenefitClassExists(healthFilterVO, apxctxt);

		log.debug(apxctxt.getWebOprId(), "<-- isBenefitClassExists :: ");
		return isCOBExist;
	}

	// Returns the controller's census-number map without changing it.
	@Override
	public HashMap<String, String> getCensusNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> getCensusNo :: ");

		HealthPolicyMC healthPolicyMC = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxctxt);

		log.debug(apxctxt.getWebOprId(), "<-- getCensusNo :: ");
		return healthPolicyMC.getCensusNo(healthFilterVO, apxctxt);
	}

	// Stamps transaction type "W" on every benefit before saving. The caller's VOs are changed in
	// place, and every row is saved as "W" whatever type it held before. An empty collection still
	// reaches saveBenefitList.
	public void saveBenefitList(HealthFilterVO healthFilterVO, Collection<HealthBenefitVO> healthBenefitVOList,
			APXCTXT apxctxt) {
		log.debug("--> saveBenefitList :: ");

		for (HealthBenefitVO healthBenefitVO : healthBenefitVOList)
			healthBenefitVO.setTransactionType("W"); // TODO dont hardcode

		HealthUWProxy.getHealthUWDAO().saveBenefitList(healthFilterVO, healthBenefitVOList, apxctxt);

		log.debug("<-- saveBenefitList :: ");
	}

	// Deletes through the DAO without an existence check, using whatever keys the caller set on
	// the filter.
	public void deleteHealthPolicy(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		log.debug("--> deleteHealthPolicy :: ");

		HealthUWProxy.getHealthUWDAO().deleteHealthPolicy(healthFilterVO, apxctxt);

		log.debug("<-- deleteHealthPolicy :: ");
	}

	// Deletes one member through the controller; policy member counts are not recomputed here,
	// unlike deleteHealthMemberList.
	public void deleteHealthMember(HealthMemberVO healthMemberVO, APXCTXT apxctxt) {
		log.debug("--> deleteHealthMember :: ");

		((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.deleteHealthMember(healthMemberVO, apxctxt);

		log.debug("<-- deleteHealthMember :: ");
	}

	public void updateStatusAndCertificateNo(HealthFilterVO healthFilterVO, APXCTXT apxctxt) {
		log.debug("--> updateStatusAndCertificateNo :: ");
		((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.updateStatusAndCertificateNo(healthFilterVO, apxctxt);
		log.debug("<-- updateStatusAndCertificateNo :: ");
	}

	// Builds a policy VO for endorsement from the filter through an EndorsementController created
	// per call, then refreshes it; nothing is saved here.
	public HealthPolicyVO endorsePolicy(final HealthFilterVO healthFilterVO, final APXCTXT apxCtxt) throws Exception {
		log.debug(apxCtxt.getWebOprId(), "--> endorsePolicy :: ");

		EndorsementController policyController = new EndorsementController(apxCtxt);
		HealthPolicyVO healthPolicyVO = policyController.buildVO(healthFilterVO);
		healthPolicyVO = (HealthPolicyVO) refresh(healthPolicyVO, apxCtxt);

		log.debug(apxCtxt.getWebOprId(), "<-- endorsePolicy :: ");
		return healthPolicyVO;
	}

	// Refreshes any HealthPolicyKey; policy, member, plan, benefit class, benefit, member benefit
	// and proration objects are all passed here. The object accepts a RefreshPolicyObjectVisitor
	// bound to a HealthPolicyMC for the caller's context, so each type picks its own visit path.
	// It returns the same reference it received, so callers may use or ignore the result. A null
	// argument fails at accept.
	public HealthPolicyKey refresh(final HealthPolicyKey healthPolicyKey, final APXCTXT apxctxt) {
		log.debug("->refresh()");

		HealthPolicyMC policyController = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxctxt);

		RefreshPolicyObjectVisitor refreshVisitor = new RefreshPolicyObjectVisitor(policyController);
		healthPolicyKey.accept(refreshVisitor);
		log.debug("<-refresh()");
		return healthPolicyKey;
	}

	// Creates a new benefit with the next sequence number, written into the caller's filter before
	// createVO reads it; for example, a stored maximum of 4 gives sequence 5. A duplicate benefit
	// stops the method with E_FICHLTH_0034 before any sequence is read. NoBenefitSetupException
	// becomes an FABusinessException with a fixed message. The factory-made VO assigned first is
	// replaced on success.
	public HealthBenefitVO doHealthBenefitDefault(final HealthFilterVO healthFilterVO, final APXCTXT apxCtxt)
			throws FABusinessException {
		HealthBenefitVO benefitVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthBenefitVO();
		try {
			log.debug(apxCtxt.getWebOprId(), "--> doHealthBenefitClassDefault :: ");
			HealthPolicyMC healthPolicyMC = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
					.getHealthPolicyMC(apxCtxt);
			HealthBenefitBO benefitBO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
					.getHealthBenefitBO(healthPolicyMC);
			boolean isDuplicateBenefit = HealthUWProxy.getHealthUWDAO().isBenefitExists(healthFilterVO, apxCtxt);
			if (isDuplicateBenefit)
				throw new FABusinessException("E_FICHLTH_0034", "Duplicate Benefit");
			int benefitSequenceNo = HealthUWProxy.getHealthUWDAO().getMaxBenefitSequenceNo(healthFilterVO, apxCtxt);
			healthFilterVO.setBenefitSequenceNo(benefitSequenceNo + 1);

			benefitVO = benefitBO.createVO(healthFilterVO);
			benefitVO = (HealthBenefitVO) refresh(benefitVO, apxCtxt);
		} catch (NoBenefitSetupException e) {
			e.printStackTrace();
			throw new FABusinessException("Missing or incomplete COB Code Setup");
		}
		return benefitVO;
	}

	// Search through the controller with the caller's filter and context; results are not
	// refreshed.
	public Collection<HealthMemberVO> searchHealthMember(final HealthFilterVO healthFilterVO, final APXCTXT apxCtxt)
			throws Exception {
		log.debug(apxCtxt.getWebOprId(), "--> searchHealthMember :: ");
		HealthPolicyMC healthPolicyMC = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxCtxt);
		Collection<HealthMemberVO> healthMemberList = healthPolicyMC.searchHealthMember(healthFilterVO, apxCtxt);
		log.debug(apxCtxt.getWebOprId(), "<-- searchHealthMember :: ");
		return healthMemberList;
	}

	// Gets the controller with the factory's no-argument method, so the context reaches only
	// getHealthPlanVO itself; the plan is returned without refresh.
	public HealthPlanVO getHealthPlanVO(final HealthFilterVO healthFilterVO, final APXCTXT apxctxt) throws Exception {

		log.debug(apxctxt.getWebOprId(), "--> getHealthPlanVO :: ");
		HealthPlanVO healthPlanVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC()
				.getHealthPlanVO(healthFilterVO, apxctxt);
		log.debug(apxctxt.getWebOprId(), "<-- getHealthPlanVO :: ");
		return healthPlanVO;
	}

	// Adds one member unless it duplicates a stored one or fails validation, and in every case
	// returns the re-read policy with the error list attached. The duplicate check uses policy
	// number, personal ID and member status and runs before the member is refreshed. Validation
	// always runs after the refresh. Counts are recomputed and stored even when nothing was saved.
	// This method runs without a container transaction.
	public HealthPolicyVO addMember(HealthMemberVO healthMemberVO, HealthPolicyVO healthPolicyVO,
			final APXCTXT apxctxt) throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> addMember :: ");

		MemberUploadErrorVO uploadErrorVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getMemberUploadErrorVO();
		Collection<MemberUploadErrorVO> uploadErrorVOList = new ArrayList<MemberUploadErrorVO>();
		HealthPolicyMC policyMc = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt);
		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		filterVO.setPolicyNo(healthMemberVO.getPolicyNo());
		filterVO.setPersonalID(healthMemberVO.getPersonalID());
		filterVO.setMemberStatus(healthMemberVO.getMemberStatus());
		boolean isMemberExists = HealthUWProxy.getHealthUWDAO().isMemberExists(filterVO, apxctxt);

		healthMemberVO = (HealthMemberVO) refresh(healthMemberVO, apxctxt);
		uploadErrorVOList = policyMc.validateMemberData(healthPolicyVO, healthMemberVO, apxctxt);
		if (isMemberExists) {
			// Member already exists - Cant allow duplicates
			uploadErrorVO.setRowName(healthMemberVO.getPersonalID() + "::" + healthMemberVO.getInsuredName());
			uploadErrorVO.setErrCode("E_FICHLTH_0010");
			uploadErrorVO.setErrorDesc("Duplicate record, verify the Personal ID");
			uploadErrorVO.setFatal(true);
			uploadErrorVOList.add(uploadErrorVO);
		} else if ((uploadErrorVOList != null) && (uploadErrorVOList.size() > 0)) {
			// This VO is replaced by the re-read below, so these errors reach the caller through
			// the final setErrorMemberList, not through this call.
			healthPolicyVO.setErrorMemberList(uploadErrorVOList);
		} else {
			// Save
			((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt).addMember(healthMemberVO,
					apxctxt);

		}

		// The re-read filter takes policy and endorsement numbers from the member VO, not from the
		// policy VO passed in.
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthMemberVO.getPolicyNo());
		healthFilterVO.setEndorsementNo(healthMemberVO.getEndorsementNo());
		healthFilterVO.setTransactionType("W"); // TODO dont hard code
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.findHealthPolicy(healthFilterVO);
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.computeCumulativeMemberCount(healthPolicyVO);
		HealthUWProxy.getHealthUWDAO().updateHealthPolicy(healthPolicyVO, apxctxt);
		healthPolicyVO = (HealthPolicyVO) refresh(healthPolicyVO, apxctxt);
		healthPolicyVO.setErrorMemberList(uploadErrorVOList);

		log.debug(apxctxt.getWebOprId(), "<-- addMember :: ");
		return healthPolicyVO;
	}

	// Suspends members through the controller. A non-empty getErrorVOList returns the VO at once,
	// with no recount or update. Otherwise the per-member error list is captured and the policy is
	// re-read with a "W" filter. Counts are then recomputed and stored and the VO refreshed. The
	// captured list, when non-null, is put back because the re-read replaced the VO that held it.
	// The initial empty list is always overwritten.
	public HealthPolicyVO suspendMember(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> supendMember :: ");

		Collection<MemberUploadErrorVO> uploadErrorVOList = new ArrayList<MemberUploadErrorVO>();
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.suspendMember(healthPolicyVO, apxctxt);

		if ((healthPolicyVO.getErrorVOList() != null) && (healthPolicyVO.getErrorVOList().size() > 0)) {
			return healthPolicyVO;
		}
		uploadErrorVOList = healthPolicyVO.getErrorMemberList();
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
		healthFilterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
		healthFilterVO.setTransactionType("W"); // TODO dont hard code
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.findHealthPolicy(healthFilterVO);
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.computeCumulativeMemberCount(healthPolicyVO);
		HealthUWProxy.getHealthUWDAO().updateHealthPolicy(healthPolicyVO, apxctxt);
		healthPolicyVO = (HealthPolicyVO) refresh(healthPolicyVO, apxctxt);
		if (uploadErrorVOList != null)
			healthPolicyVO.setErrorMemberList(uploadErrorVOList);
		log.debug(apxctxt.getWebOprId(), "<-- supendMember :: ");
		return healthPolicyVO;
	}

	// Same sequence as suspendMember, with the controller's activateMember making the change.
	// Errors in getErrorVOList return early; otherwise the policy is re-read, recounted, updated
	// and refreshed, and the per-member error list is reattached.
	public HealthPolicyVO activateMember(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> activateMember :: ");

		Collection<MemberUploadErrorVO> uploadErrorVOList = new ArrayList<MemberUploadErrorVO>();
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.activateMember(healthPolicyVO, apxctxt);

		if ((healthPolicyVO.getErrorVOList() != null) && (healthPolicyVO.getErrorVOList().size() > 0)) {
			return healthPolicyVO;
		}
		uploadErrorVOList = healthPolicyVO.getErrorMemberList();
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
		healthFilterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
		healthFilterVO.setTransactionType("W"); // TODO dont hard code
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.findHealthPolicy(healthFilterVO);
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.computeCumulativeMemberCount(healthPolicyVO);
		HealthUWProxy.getHealthUWDAO().updateHealthPolicy(healthPolicyVO, apxctxt);
		healthPolicyVO = (HealthPolicyVO) refresh(healthPolicyVO, apxctxt);
		if (uploadErrorVOList != null)
			healthPolicyVO.setErrorMemberList(uploadErrorVOList);
		log.debug(apxctxt.getWebOprId(), "<-- activateMember :: ");
		return healthPolicyVO;
	}

	// Same sequence as suspendMember, with the controller's cancelMember making the change and the
	// same early return on errors in getErrorVOList.
	public HealthPolicyVO cancelMember(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> cancelMember :: ");

		Collection<MemberUploadErrorVO> uploadErrorVOList = new ArrayList<MemberUploadErrorVO>();
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.cancelMember(healthPolicyVO, apxctxt);

		if ((healthPolicyVO.getErrorVOList() != null) && (healthPolicyVO.getErrorVOList().size() > 0)) {
			return healthPolicyVO;
		}
		uploadErrorVOList = healthPolicyVO.getErrorMemberList();
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
		healthFilterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
		healthFilterVO.setTransactionType("W"); // TODO dont hard code
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.findHealthPolicy(healthFilterVO);
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.computeCumulativeMemberCount(healthPolicyVO);
		HealthUWProxy.getHealthUWDAO().updateHealthPolicy(healthPolicyVO, apxctxt);
		healthPolicyVO = (HealthPolicyVO) refresh(healthPolicyVO, apxctxt);
		if (uploadErrorVOList != null)
			healthPolicyVO.setErrorMemberList(uploadErrorVOList);
		log.debug(apxctxt.getWebOprId(), "<-- cancelMember :: ");
		return healthPolicyVO;
	}

	// Confirms a policy only if its "W" record exists for the given policy and endorsement
	// numbers. Otherwise it throws HealthPolicyPostingException carrying the policy number.
	// confirmHealthPolicy receives the caller's VO, but the method returns the VO read before
	// confirming.
	public HealthPolicyVO confirmHealthPolicy(final HealthPolicyVO healthPolicyVO, final APXCTXT apxctxt)
			throws FABusinessException {
		log.debug(apxctxt.getWebOprId(), "--> createHealthPolicy :: ");

		HealthPolicyMC policyController = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxctxt);
		HealthPolicyVO policyVO = null;

		HealthFilterVO filterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		filterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
		filterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
		filterVO.setTransactionType("W"); // TODO dont hard code
		policyVO = policyController.findHealthPolicy(filterVO);

		if (policyVO == null) {
			throw new HealthPolicyPostingException("", healthPolicyVO.getPolicyNo());
		} else {
			policyController.confirmHealthPolicy(healthPolicyVO, apxctxt);
		}

		log.debug(apxctxt.getWebOprId(), "<-- createHealthPolicy :: ");
		return policyVO;
	}

	// Changes a member's plan through the controller, following the suspendMember sequence. It
	// works on the VO the controller returns and leaves the caller's reference untouched.
	public HealthPolicyVO changeMemberPlan(final HealthPolicyVO healthPolicyVO, final APXCTXT apxctxt) throws Exception {
		log.debug(apxctxt.getWebOprId(), "--> changeMemberPlan :: ");

		Collection<MemberUploadErrorVO> uploadErrorVOList = new ArrayList<MemberUploadErrorVO>();
		HealthPolicyVO policyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.changeMemberPlan(healthPolicyVO, apxctxt);

		if ((policyVO.getErrorVOList() != null) && (policyVO.getErrorVOList().size() > 0)) {
			return policyVO;
		}
		uploadErrorVOList = policyVO.getErrorMemberList();
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		healthFilterVO.setPolicyNo(policyVO.getPolicyNo());
		healthFilterVO.setEndorsementNo(policyVO.getEndorsementNo());
		healthFilterVO.setTransactionType("W"); // TODO dont hard code
		policyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.findHealthPolicy(healthFilterVO);
		policyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.computeCumulativeMemberCount(policyVO);
		HealthUWProxy.getHealthUWDAO().updateHealthPolicy(policyVO, apxctxt);
		policyVO = (HealthPolicyVO) refresh(policyVO, apxctxt);
		if (uploadErrorVOList != null)
			policyVO.setErrorMemberList(uploadErrorVOList);

		log.debug(apxctxt.getWebOprId(), "<-- changeMemberPlan :: ");
		return policyVO;
	}

	// Reads member benefits straight from the DAO and refreshes each in place, relying on refresh
	// returning the same object.
	public Collection<HealthMemberBenefitVO> getHealthMemberBenefitList(HealthFilterVO healthFilterVO, APXCTXT apxCtxt)
			throws Exception {

		Collection<HealthMemberBenefitVO> memberBenefitList = HealthUWProxy.getHealthUWDAO()
				.getHealthMemberBenefitList(healthFilterVO, apxCtxt);

		for (HealthMemberBenefitVO healthMemberBenefitVO : memberBenefitList) {
			refresh(healthMemberBenefitVO, apxCtxt);
		}

		return memberBenefitList;
	}

	// History members come straight from the controller query and are not refreshed.
	public Collection<HealthMemberHistoryVO> getHistoryMemberList(final HealthFilterVO healthFilterVO,
			final APXCTXT apxctxt) throws Exception {

		log.debug(apxctxt.getWebOprId(), "--> getHistoryMemberList :: ");
		return ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.getHistoryMemberList(healthFilterVO);
	}

	// Available plans straight from the controller for the filter and context, returned without
	// refresh.
	public Collection<HealthPlanVO> getAvailablePlanList(final HealthFilterVO healthFilterVO, final APXCTXT apxctxt)
			throws Exception {

		return ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.getAvailablePlanList(healthFilterVO, apxctxt);
	}

	// Active members straight from the controller, returned without refresh.
	public Collection<HealthMemberVO> getActiveHealthMember(HealthFilterVO healthFilterVO, APXCTXT apxctxt)
			throws Exception {

		return ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.getActiveHealthMember(healthFilterVO, apxctxt);
	}

	// Returns the controller's summarised policy directly; no refresh, recount or update happens
	// here.
	public HealthPolicyVO summarizePlan(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception {

		return ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.summarizePlan(healthPolicyVO, apxctxt);
	}

	// Applies member detail changes through the controller, and errors in getErrorVOList return
	// early. Unlike the other member operations, it re-reads and refreshes the policy without
	// recomputing or storing member counts. No per-member error list is carried over.
	public HealthPolicyVO changeMemberDetail(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception {

		log.debug(apxctxt.getWebOprId(), "--> changeMemberDetail :: ");

		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.changeMemberDetail(healthPolicyVO, apxctxt);

		if ((healthPolicyVO.getErrorVOList() != null) && (healthPolicyVO.getErrorVOList().size() > 0)) {
			return healthPolicyVO;
		}
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
		healthFilterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
		healthFilterVO.setTransactionType("W"); // TODO dont hard code
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.findHealthPolicy(healthFilterVO);
		healthPolicyVO = (HealthPolicyVO) refresh(healthPolicyVO, apxctxt);
		log.debug(apxctxt.getWebOprId(), "<-- changeMemberDetail :: ");
		return healthPolicyVO;
	}

	// Deletes the listed members through the controller, and errors in getErrorVOList return
	// early. Otherwise the policy is re-read, counts are recomputed and stored, and the VO is
	// refreshed. No per-member error list is reattached.
	public HealthPolicyVO deleteHealthMemberList(HealthPolicyVO healthPolicyVO, APXCTXT apxctxt) throws Exception {

		log.debug(apxctxt.getWebOprId(), "--> deleteHealthMemberList :: ");

		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.deleteHealthMemberList(healthPolicyVO, apxctxt);

		if ((healthPolicyVO.getErrorVOList() != null) && (healthPolicyVO.getErrorVOList().size() > 0)) {
			return healthPolicyVO;
		}

		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory())
				.getHealthFilterVO();
		healthFilterVO.setPolicyNo(healthPolicyVO.getPolicyNo());
		healthFilterVO.setEndorsementNo(healthPolicyVO.getEndorsementNo());
		healthFilterVO.setTransactionType("W");
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.findHealthPolicy(healthFilterVO);
		healthPolicyVO = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC(apxctxt)
				.computeCumulativeMemberCount(healthPolicyVO);
		HealthUWProxy.getHealthUWDAO().updateHealthPolicy(healthPolicyVO, apxctxt);
		healthPolicyVO = (HealthPolicyVO) refresh(healthPolicyVO, apxctxt);

		log.debug(apxctxt.getWebOprId(), "<-- deleteHealthMemberList :: ");
		return healthPolicyVO;
	}

	// Prorations come from the controller and each is refreshed in place before the same
	// collection is returned.
	public Collection<HealthProrationVO> getHealthProrationList(HealthFilterVO healthFilterVO, APXCTXT apxCtxt)
			throws Exception {
		log.debug(apxCtxt.getWebOprId(), "--> getHealthProrationList :: ");

		Collection<HealthProrationVO> healthProrationList = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxCtxt).getHealthProrationList(healthFilterVO);
		for (HealthProrationVO prorationVO : healthProrationList) {
			refresh(prorationVO, apxCtxt);
		}
		log.debug(apxCtxt.getWebOprId(), "<-- getHealthProrationList :: ");
		return healthProrationList;
	}

	// Like saveBenefitList: every proration is stamped "W" in place before the DAO save, and an
	// empty collection still reaches the DAO.
	public void saveProrationList(HealthFilterVO healthFilterVO, Collection<HealthProrationVO> prorationVOList,
			APXCTXT apxctxt) {
		log.debug("--> saveProrationList :: ");

		for (HealthProrationVO healthProrationVO : prorationVOList)
			healthProrationVO.setTransactionType("W"); // TODO dont hardcode

		HealthUWProxy.getHealthUWDAO().saveProrationList(healthFilterVO, prorationVOList, apxctxt);

		log.debug("<-- saveProrationList :: ");
	}

	// Takes no context, so the controller comes from the factory's no-argument method and the
	// check uses only the filter.
	public boolean isPolicyExists(final HealthFilterVO healthFilterVO) throws Exception {
		log.debug("--> isPolicyExists :: ");

		boolean isPolicyExist = ((HealthUWFactory) FactoryProvider.getHealthUWFactory()).getHealthPolicyMC()
				.isPolicyExists(healthFilterVO);

		log.debug("<-- isPolicyExists :: ");
		return isPolicyExist;
	}

	// Returns the maximum proration sequence straight from the DAO, without adding one.
	public int getMaxProrationSeqNo(final HealthFilterVO healthFilterVO, final APXCTXT apxctxt) throws Exception {
		log.debug("--> getMaxPlanSequenceNo :: ");

		int maxPlanSeqNo = HealthUWProxy.getHealthUWDAO().getMaxProrationSeqNo(healthFilterVO, apxctxt);

		log.debug("<-- getMaxPlanSequenceNo :: ");
		return maxPlanSeqNo;
	}
	
	// Replaces each plan's name with the auxiliary description looked up by code "28" and the plan
	// code, changing the VOs in place. The name read by the DAO is discarded, and the plans are
	// not refreshed.
	public Collection<HealthPlanVO> getCurrentPlanList(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception {
		Collection<HealthPlanVO> currentPlanList = HealthUWProxy.getHealthUWDAO().getCurrentPlanList(healthFilterVO, apxctxt);
		for (HealthPlanVO  healthPlanVO: currentPlanList) {
			String auxDescription = HealthUWUtil.getAuxDesc("28", healthPlanVO.getPlanCode(), apxctxt);
			healthPlanVO.setPlanName(auxDescription);
			
		}
		return currentPlanList;
	}

	// Name and ID search through the controller; results are returned without refresh.
	public Collection<HealthMemberVO> searchHealthMembersByNameAndId(final HealthFilterVO healthFilterVO,
			final APXCTXT apxCtxt) throws Exception {

		log.debug(apxCtxt.getWebOprId(), "--> searchHealthMembersByNameAndId :: ");
		HealthPolicyMC healthPolicyMC = ((HealthUWFactory) FactoryProvider.getHealthUWFactory())
				.getHealthPolicyMC(apxCtxt);
		Collection<HealthMemberVO> healthMemberList = healthPolicyMC.searchHealthMembersByNameAndId(healthFilterVO,
				apxCtxt);
		log.debug(apxCtxt.getWebOprId(), "<-- searchHealthMembersByNameAndId :: ");
		return healthMemberList;
	}

	// Reads straight from the DAO; unlike getHealthMember, there is no claims accumulation call
	// and no refresh.
	public HealthMemberVO getHealthMemberDetailsByPersonalID(HealthFilterVO healthFilterVO, APXCTXT apxctxt)
			throws Exception {

		log.debug(apxctxt.getWebOprId(), "--> getHealthMemberDetailsByPersonalID :: ");
		HealthMemberVO memberVO = null;
		memberVO = HealthUWProxy.getHealthUWDAO().getHealthMemberDetailsByPersonalID(healthFilterVO, apxctxt);

		log.debug(apxctxt.getWebOprId(), "<-- getHealthMemberDetailsByPersonalID :: ");

		return memberVO;
	}

	// Count returned as the DAO gives it.
	public int getPostedPolicyMemberCountUW(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception {

		log.debug(apxctxt.getWebOprId(), "--> getPostedPolicyMemberCountUW :: ");
		int count = HealthUWProxy.getHealthUWDAO().getPostedPolicyMemberCountUW(healthFilterVO, apxctxt);
		log.debug(apxctxt.getWebOprId(), "<-- getPostedPolicyMemberCountUW :: ");
		return count;
	}

	// The premium total is returned as the DAO gives it, with no rounding or null handling here.
	public BigDecimal getTotalIncrPremForMemberEnquiry(HealthFilterVO healthFilterVO, APXCTXT apxctxt)
			throws Exception {

		log.debug(apxctxt.getWebOprId(), "--> getTotalIncrPremForMemberEnquiry :: ");
		BigDecimal incrPrem = HealthUWProxy.getHealthUWDAO().getTotalIncrPremForMemberEnquiry(healthFilterVO, apxctxt);
		log.debug(apxctxt.getWebOprId(), "<-- getTotalIncrPremForMemberEnquiry :: ");
		return incrPrem;
	}

	// Returns the DAO's raw list after refreshing each non-null element; null elements are skipped
	// and left in the list. Every non-null element must be a HealthMemberVO or the cast fails.
	// Assigning refresh's result to memberVO changes nothing in the list, which already holds the
	// same refreshed object.
	public List getMemberPolicyDetails(HealthFilterVO healthFilterVO, APXCTXT apxctxt) throws Exception {

		log.debug(apxctxt.getWebOprId(), "--> getMemberPolicyDetails :: ");
		List memberPolicyDetailsList = HealthUWProxy.getHealthUWDAO().getMemberPolicyDetails(healthFilterVO, apxctxt);

		HealthMemberVO memberVO = null;
		for (Iterator itr = memberPolicyDetailsList.iterator(); itr.hasNext();) {
			memberVO = (HealthMemberVO) itr.next();
			if (memberVO != null)
				memberVO = (HealthMemberVO) refresh(memberVO, apxctxt);
		}

		log.debug(apxctxt.getWebOprId(), "<-- getMemberPolicyDetails :: ");
		return memberPolicyDetailsList;
	}
}
