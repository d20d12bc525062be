/*
 * Business logic for health pre-authorisations and claims. It seeds a claim from policy history,
 * lists certificate members alongside stored pre-auth records, and opens, saves or abandons held
 * pre-auths. It also validates a claim's dates and disability code against grouped code lists and
 * duplicate checks, and builds patient entries for floater members. createVO stores the filter and
 * new claim in fields that doDefault then reads, so those two calls depend on each other's state.
 * The other public methods take everything they need as arguments and call the claims DAO or the
 * underwriting integration service directly.
 */
package com.renriza.nic.health.claims.bo;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.aic.common.exception.AuxException;
import com.firstapex.fic.auxserver.proxy.FICAuxServerProxy;
import com.firstapex.fic.party.proxy.PartyProxy;
import com.firstapex.fic.utils.FICDateUtils;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.claims.controller.HealthClaimMC;
import com.renriza.nic.health.claims.dao.HealthClaimsDAO;
import com.renriza.nic.health.claims.service.HealthClaimsServiceFactory;
import com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimInitVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;
import com.renriza.nic.health.claims.service.vo.PatientVO;
import com.renriza.nic.health.claims.util.HealthClaimsProxy;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.HealthUWUtil;
import com.renriza.nic.health.uw.service.Integration.HealthUWIntegrationProxy;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthFloaterMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyHistoryVO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class HealthClaimBO {

	/**
	 * Transient, so the logger is skipped if the object is serialised; it is used by
	 * validateDateFields and getPatientDetails.
	 */
	private transient FICLogger log = FICLogger.getLogger(HealthClaimBO.class, "HEALTH_CLM");

	/**
	 * Supplies the APXCTXT for getPolicyDetails, so it must be set through the one-argument
	 * constructor or the setter before createVO is called.
	 */
	protected HealthClaimMC claimController = null;

	/**
	 * Set by createVO and then filled in by getPolicyDetails; the two fields below are shared
	 * state between those calls, so one instance should not run createVO for two filters at once.
	 */
	HealthClaimVO healthClaimVO = null; 

	private HealthClaimFilterVO filterVO;

	/**
	 * Resolved once per instance when the object is built; later methods sometimes fetch the
	 * factory again from FactoryProvider instead of using this field.
	 */
	HealthClaimsServiceFactory healthClaimsServiceFactory = (HealthClaimsServiceFactory) FactoryProvider.getHealthClaimsServiceFactory();


	public HealthClaimBO() {

	}

	public HealthClaimBO(HealthClaimMC claimController) {
		this.claimController = claimController;
	}

	public HealthClaimMC getClaimController() {
		return claimController;
	}

	public void setClaimController(HealthClaimMC claimController) {
		this.claimController = claimController;
	}

	/**
	 * Copies the identifying keys from the filter into a fresh claim VO, then fills in
	 * policy-level data through doDefault. The product code copied here is overwritten by the
	 * product code from policy history.
	 */
	public HealthClaimVO createVO(HealthClaimFilterVO lFilterVO) {
		filterVO = lFilterVO;
		healthClaimVO = healthClaimsServiceFactory.getHealthClaimVO();
		healthClaimVO.setPolicyNo(filterVO.getPolicyNo());
		healthClaimVO.setProductCd(filterVO.getProductCd());
		healthClaimVO.setClaimNo(filterVO.getClaimNo());
		healthClaimVO.setClaimMovementNo(filterVO.getClaimMovementNo());
		healthClaimVO.setClaimMovementType(filterVO.getClaimMovementType());
		healthClaimVO.setPreAuthorizationID(filterVO.getPreAuthorizationID());
		healthClaimVO.setInsuranceCertificateNo(filterVO.getInsuranceCertificateNo());

		// Must come after both fields are assigned, because getPolicyDetails reads filterVO and
		// writes into healthClaimVO.
		doDefault();

		return healthClaimVO;
	}

	/**
	 * Relies on createVO having set filterVO and healthClaimVO; called on its own first, it would
	 * dereference null fields.
	 */
	public void doDefault() {
		getPolicyDetails();
	}

	/**
	 * Looks up the policy history for the filter's policy and endorsement numbers and copies
	 * dates, codes and currency data into the claim. The lookup uses the filter's endorsement
	 * number, but the claim receives the history's last endorsement number.
	 */
	private void getPolicyDetails() {
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
		// This factory instance is replaced by the service result below and is never read.
		HealthPolicyHistoryVO healthPolicyHistoryVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthPolicyHistoryVO();

		healthFilterVO.setPolicyNo(filterVO.getPolicyNo());
		healthFilterVO.setEndorsementNo(filterVO.getEndorsementNo());

		try {
			healthPolicyHistoryVO = HealthUWIntegrationProxy.getHealthUWIntegrationService().getPolicyHistory(healthFilterVO, claimController.getApxctxt());
			healthClaimVO.setFromDate(healthPolicyHistoryVO.getFromDate());
			healthClaimVO.setToDate(healthPolicyHistoryVO.getToDate());
			healthClaimVO.setProductCd(healthPolicyHistoryVO.getProductCode());
			healthClaimVO.setAgentCode(healthPolicyHistoryVO.getAgentCode());
			healthClaimVO.setBranchCode(healthPolicyHistoryVO.getBranchCode());
			healthClaimVO.setClientCode(healthPolicyHistoryVO.getClientCode());
			healthClaimVO.setEndorsementNo(healthPolicyHistoryVO.getLastPolicyEndtNo());
			healthClaimVO.setSiCurr(healthPolicyHistoryVO.getSumInsuredCurrency());
			healthClaimVO.setSiCurrRate(healthPolicyHistoryVO.getSumInsuredCurrRate());
			healthClaimVO.setPremCurr(healthPolicyHistoryVO.getPremiumCurrency());
			healthClaimVO.setPremCurrRate(healthPolicyHistoryVO.getPremiumCurrRate());
			
			// Duration counts both end days, so a day difference of 364 between from and to dates
			// gives a policy duration of 365.
			long durationInDays = FICDateUtils.getDaysBetween(healthPolicyHistoryVO.getFromDate(), healthPolicyHistoryVO.getToDate());
			healthClaimVO.setPolicyDuration((int) (durationInDays +1));
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalStateException("Policy details could not be loaded for policy " + filterVO.getPolicyNo(), e);
		}

	}

	/*
	 * ------------
	 * Searches the Claim Details from the Database and also calls any external Web Service
	 * for data. It fills the data in a List of HealthClaimInitVO object which is returned.
	 * ---------------------------------
	 */
	public Collection<HealthClaimInitVO> searchCertificateNo(HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt) {

		HealthClaimsDAO healthClaimsDAO = HealthClaimsProxy.getHealthClaimsDAO();
		Collection<HealthClaimInitVO> claimInitializerVOList = new ArrayList<HealthClaimInitVO>();
		Collection<HealthClaimInitVO> claimSearchMemberList   = new ArrayList<HealthClaimInitVO>();
		try
		{

			HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
			HealthClaimInitVO claimInitVO = ((HealthClaimsServiceFactory) FactoryProvider.getHealthClaimsServiceFactory()).getHealthClaimInitVO();

			// Stored pre-auth records are fetched first, and their presence decides which branch
			// builds the result list below.
			claimSearchMemberList = healthClaimsDAO.getPreAuthRecord(healthClaimFilterVO, apxctxt);

			Collection<HealthMemberVO> memberList = new ArrayList<HealthMemberVO>();

			//Fetch Member details From UW
			healthFilterVO.setCertificateNo(healthClaimFilterVO.getInsuranceCertificateNo());
			healthFilterVO.setPersonalID(healthClaimFilterVO.getPersonalID());
			healthFilterVO.setPolicyNo(healthClaimFilterVO.getPolicyNo());
			healthFilterVO.setInsuredName(healthClaimFilterVO.getPatientName());

			// Members come from underwriting, matched on certificate number, personal ID, policy
			// number and patient name taken from the claim filter.
			memberList = HealthUWIntegrationProxy.getHealthUWIntegrationService().searchMemberByCertificateNo(healthFilterVO, apxctxt);
			HashMap mapParty = new HashMap();
			boolean errorFlag = false;
			PartyProxy partyProxy = new PartyProxy();


			if (errorFlag) { 
				claimInitVO.addErrors("E_FICCHLTH_0009", true, null);
				claimInitializerVOList.add(claimInitVO);
			} else {

				// With no stored pre-auth records, each underwriting member becomes a new entry
				// with status STRT.
				if (claimSearchMemberList.isEmpty()){

					for (HealthMemberVO memberVO : memberList) {
						claimInitVO = ((HealthClaimsServiceFactory) FactoryProvider.getHealthClaimsServiceFactory()).getHealthClaimInitVO();
						claimInitVO.setPolicyNo(memberVO.getPolicyNo());
						claimInitVO.setInsuranceCertificateNo(memberVO.getCertificateNo());
						claimInitVO.setInsuredCode(memberVO.getInsuredCode()); 
						claimInitVO.setInsuredName(memberVO.getInsuredName());
						claimInitVO.setStatusCode("STRT");
						claimInitVO.setPersonalID(memberVO.getPersonalID());
						claimInitVO.setFloaterFlag(memberVO.getFloaterFlag());
						claimInitializerVOList.add(claimInitVO);
					}
				}else{

					// Stored records are kept as they are, and a member is added with status STRT
					// only if its personal ID is not already a key. For example, records for IDs A
					// and B plus members A, B and C give A and B from the database and a new STRT
					// entry for C.
					HashMap memberMap = new HashMap();
					claimInitializerVOList.addAll(claimSearchMemberList);

					for(HealthClaimInitVO initVO :claimInitializerVOList){
						memberMap.put(initVO.getPersonalID(), initVO);
					}	

					for (HealthMemberVO memberVo : memberList) {
						if (memberMap.get(memberVo.getPersonalID())==null){
							claimInitVO = ((HealthClaimsServiceFactory) FactoryProvider.getHealthClaimsServiceFactory()).getHealthClaimInitVO();
							claimInitVO.setPolicyNo(memberVo.getPolicyNo());
							claimInitVO.setInsuranceCertificateNo(memberVo.getCertificateNo());
							claimInitVO.setInsuredCode(memberVo.getInsuredCode());
							claimInitVO.setInsuredName(memberVo.getInsuredName());
							claimInitVO.setStatusCode("STRT");
							claimInitVO.setPersonalID(memberVo.getPersonalID());
							claimInitVO.setFloaterFlag(memberVo.getFloaterFlag());
							claimInitializerVOList.add(claimInitVO);	
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			throw new IllegalStateException("Members could not be searched for certificate " + healthClaimFilterVO.getInsuranceCertificateNo(), e);
		}
		return claimInitializerVOList;
	}


	/**
	 * Both branches save first. For transaction type M in any letter case, abandonPreAuth then
	 * runs, which changes the caller's VO type to W and deletes the claim's patient info and
	 * disability history.
	 */
	public void savePreAuthInfo(HealthClaimVO healthClaimVO, APXCTXT apxctxt) {
		HealthClaimsDAO healthClaimsDAO = HealthClaimsProxy.getHealthClaimsDAO();
		if("M".equalsIgnoreCase(healthClaimVO.getTransactionType())){
			healthClaimsDAO.savePreAuthInfo(healthClaimVO,apxctxt);
			abandonPreAuth(healthClaimVO,apxctxt);
		}else{
			healthClaimsDAO.savePreAuthInfo(healthClaimVO,apxctxt);
		}
	}

	/*
	 * ------------
	 * This function Searches the Preauth Details Details From the DataBase and fetches
	 * all the Available Details of the Member for the Preauth
	 * -------------------------
	 */
	public HealthClaimVO openHeldPreAuthDetails(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxctxt) throws RemoteException,Exception{
		
		HealthClaimsDAO healthClaimsDAO = HealthClaimsProxy.getHealthClaimsDAO();
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider.getHealthUWServiceFactory()).getHealthFilterVO();
		new ArrayList<>();

		HealthClaimVO healthClaimVO = ((HealthClaimsServiceFactory) FactoryProvider.getHealthClaimsServiceFactory()).getHealthClaimVO();


		// The caller's filter is changed in place: APPR in any case sets transaction type M, and
		// any other status, including null, sets W before the DAO opens the claim. The DAO result
		// replaces the VO built above.
		if("APPR".equalsIgnoreCase(healthClaimFilterVO.getPreAuthStatusCode()))
		{

			healthClaimFilterVO.setTransactionType("M");	
			healthClaimVO = healthClaimsDAO.openHealthClaim(healthClaimFilterVO,apxctxt); 
		}else{

			healthClaimFilterVO.setTransactionType("W");	
			healthClaimVO = healthClaimsDAO.openHealthClaim(healthClaimFilterVO,apxctxt);
		}
		return healthClaimVO;	
	}

	/*
	 *--------
	 * Sets the transaction type of the preauth request to "W" and deletes
	 * its patient info and disability history
	 */

	public void abandonPreAuth(HealthClaimVO healthClaimVO,APXCTXT apxctxt){

		HealthClaimsDAO healthClaimsDAO = HealthClaimsProxy.getHealthClaimsDAO();

		// The new filter carries only the transaction type and claim number, so the disability
		// history delete is keyed on those two values.
		HealthClaimFilterVO healthClaimFilterVO  = ((HealthClaimsServiceFactory) FactoryProvider.getHealthClaimsServiceFactory()).getHealthClaimFilterVO();

		// The caller's VO is modified, so after this call its transaction type reads W.
		healthClaimVO.setTransactionType("W");
		healthClaimFilterVO.setTransactionType("W");
		healthClaimFilterVO.setClaimNo(healthClaimVO.getClaimNo());

		healthClaimsDAO.deletePatientInfo(healthClaimVO);
		healthClaimsDAO.deleteDisabilityHistory(healthClaimFilterVO);

	}

	/*
	 * --
	 * This function validates the dates and the the Group of disabilities from the AUXServer 
	 * and also checks whether the preAuthrequest is made for the same Diagnosis and same Patient 
	 * or not
	 *-- 
	 */
	public HealthClaimVO validateDisabilityCode(HealthClaimVO healthClaimVO,APXCTXT apxctxt){
		
		HealthClaimFilterVO healthClaimFilterVO = ((HealthClaimsServiceFactory) FactoryProvider.getHealthClaimsServiceFactory()).getHealthClaimFilterVO();
		Collection groupedCodes = null;
		try {
			FICAuxServerProxy auxProxy = new FICAuxServerProxy();
			HealthClaimsDAO healthClaimsDAO = HealthClaimsProxy.getHealthClaimsDAO();

			// Date checks run first, on the expected discharge date as entered, before the
			// day-care step below may overwrite it.
			healthClaimVO = validateDateFields(healthClaimVO,apxctxt);
			// Days from the policy from date to the first diagnosis date; this value also drives
			// the waiting-period lookup further down.
			long durationInDays = FICDateUtils.getDaysBetween(healthClaimVO.getFromDate(), healthClaimVO.getPatientVO().getFirstDiagnosisDate());

			if (durationInDays < 30)
			{
				// In both the accident and non-accident cases, error E_FICCHLTH_0003 is added only
				// when the duration is under 30 and the first diagnosis date is before the policy
				// from date.
				if ((healthClaimVO.isAccidentCase().equals("Y") && healthClaimVO.getPatientVO().getFirstDiagnosisDate().before(healthClaimVO.getFromDate()))||
						(!healthClaimVO.isAccidentCase().equals("Y") && healthClaimVO.getPatientVO().getFirstDiagnosisDate().before(healthClaimVO.getFromDate())))
				{
					healthClaimVO.addErrors("E_FICCHLTH_0003", true,null);	
				}
			}

			//Validate for Exclusion codes as a Precondition
			groupedCodes = auxProxy.getGroupedCodes(apxctxt,"EXGE",healthClaimVO.getProductCd());
			for(Iterator diseaseCodeIterator = groupedCodes.iterator();diseaseCodeIterator.hasNext();)
			{
				String groupedCode = (String)diseaseCodeIterator.next();
				if (groupedCode.equalsIgnoreCase(healthClaimVO.getPatientVO().getDisabilityCode()))
				{
					healthClaimVO.addErrors("E_FICCHLTH_0001", true,null);
					break;
				}
			}

			// A match in the DYCR group marks the patient as a day-care case and sets the expected
			// discharge date equal to the admission date.
			groupedCodes = auxProxy.getGroupedCodes(apxctxt,"DYCR",healthClaimVO.getProductCd());

			for(Iterator diseaseCodeIterator = groupedCodes.iterator();diseaseCodeIterator.hasNext();)
			{
				String groupedCode = (String)diseaseCodeIterator.next();
				if (groupedCode.equalsIgnoreCase(healthClaimVO.getPatientVO().getDisabilityCode()))
				{
					healthClaimVO.getPatientVO().setDayCareDisabilityFlag("Y");
					healthClaimVO.getPatientVO().getTreatmentVO().setExpectedDischargeDate(healthClaimVO.getPatientVO().getTreatmentVO().getAdmissionDate());
					break;
				}

			}

			//Validate for Disease Wise Waiting Period
			healthClaimFilterVO.setProductCd(healthClaimVO.getProductCd());
			healthClaimFilterVO.setDurationIndays(durationInDays);
			// The DAO picks an exclusion group type from the product code and the day count; null
			// means no waiting-period group applies and the check is skipped.
			String exclusionType = healthClaimsDAO.getExclusionType(healthClaimFilterVO, apxctxt);
			if (exclusionType!=null)
			{

				groupedCodes = auxProxy.getGroupedCodes(apxctxt,exclusionType,healthClaimVO.getProductCd());
				for(Iterator diseaseCodeIterator = groupedCodes.iterator();diseaseCodeIterator.hasNext();)
				{
					String groupedCode = (String)diseaseCodeIterator.next();
					if (groupedCode.equalsIgnoreCase(healthClaimVO.getPatientVO().getDisabilityCode()))
					{
						healthClaimVO.addErrors("E_FICCHLTH_0002", true,null);
						break;
					}
				}

			}


			// The same filter is reused for up to three duplicate queries. Each query keeps the
			// fields set before it, so the second also matches on disability code and the third
			// also on accident date.
			healthClaimFilterVO.setPatientID(healthClaimVO.getPatientVO().getPatientID());
			healthClaimFilterVO.setPatientName(healthClaimVO.getPatientVO().getPatientName());
			healthClaimFilterVO.setAdmissionDate(healthClaimVO.getPatientVO().getTreatmentVO().getAdmissionDate());
			healthClaimFilterVO.setClaimNo(healthClaimVO.getClaimNo());
			healthClaimFilterVO.setClaimMovementNo(healthClaimVO.getClaimMovementNo());
			int count = healthClaimsDAO.isMemberExists(healthClaimFilterVO, apxctxt);

			if ((count >0) ){
				healthClaimVO.addErrors("PeAuth/Claim "+healthClaimVO.getClaimNo()+
				"already exists for this member with same date of admission", true, null);
			}

			healthClaimFilterVO.setDisabilityCode(healthClaimVO.getPatientVO().getDisabilityCode());
			count = healthClaimsDAO.isMemberExists(healthClaimFilterVO, apxctxt);

			if ((count >0) ){
				healthClaimVO.addErrors("PeAuth/Claim "+healthClaimVO.getClaimNo()+
				"already exists for this member with same date of admission", true, null);

			}

			// The accident-date query runs only when the accident flag is exactly Y.
			if (healthClaimVO.isAccidentCase().equals("Y")) {

				healthClaimFilterVO.setAccidentDate(healthClaimVO.getAccidentDate());
				count = healthClaimsDAO.isMemberExists(healthClaimFilterVO, apxctxt);

			if((count >0) ){
				healthClaimVO.addErrors("PeAuth/Claim "+healthClaimVO.getClaimNo()+
						"already exists for this member with same date of admission/date of accident", true, null);
			} 
			}
		} catch (AuxException e) {
			e.printStackTrace();
		} 
		return healthClaimVO;
	}

	/*
	 * ---------
	 * This is just the Support Function for validateDisabilityCode()
	 * This validates all the Dates and check whether they are in the Proper Order or not
	 * --------------------------------------------------
	 */
	private HealthClaimVO validateDateFields(HealthClaimVO healthClaimVO, APXCTXT apxctxt) {

		Collection<String> errItemList = new ArrayList<String>();
		
		// Intimation, first diagnosis, admission and expected discharge dates must each fall on or
		// after the policy from date.
		if(healthClaimVO.getIntimationDate().before(healthClaimVO.getFromDate()))
		{
			log.error(apxctxt.getWebOprId(), "Invalid Intimation Date");		
			healthClaimVO.addErrors("E_FICCHLTH_0004",true,null);

		}
		if(healthClaimVO.getPatientVO().getFirstDiagnosisDate().before(healthClaimVO.getFromDate()))
		{
			log.error(apxctxt.getWebOprId(), "Invalid First Diagnosis Date");
			healthClaimVO.addErrors("E_FICCHLTH_0005",true,null);
		}
		if(healthClaimVO.getPatientVO().getTreatmentVO().getAdmissionDate().before(healthClaimVO.getFromDate()))
		{
			log.error(apxctxt.getWebOprId(), "Invalid AdmissionDate");
			healthClaimVO.addErrors("E_FICCHLTH_0006",true,null);
		}
		if(healthClaimVO.getPatientVO().getTreatmentVO().getExpectedDischargeDate().before(healthClaimVO.getFromDate()))
		{
			log.error(apxctxt.getWebOprId(), "Invalid Expected Discharge Date");
			healthClaimVO.addErrors("E_FICCHLTH_0007",true,null);

		}
		// Expected discharge may equal the admission date, which the day-care step in
		// validateDisabilityCode relies on, but it may not come before it.
		if(healthClaimVO.getPatientVO().getTreatmentVO().getExpectedDischargeDate().before(healthClaimVO.getPatientVO().getTreatmentVO().getAdmissionDate()))
		{
			log.error(apxctxt.getWebOprId(), "Invalid Admission Date / Expected Discharge Date");
			healthClaimVO.addErrors("E_FICCHLTH_0008",true,null);
		}
		// The patient's effective date is the value getPatientDetails copies from the floater
		// member.
		if(healthClaimVO.getPatientVO().getTreatmentVO().getAdmissionDate().compareTo(healthClaimVO.getPatientVO().getEffectiveDate()) < 0) {
			log.error(apxctxt.getWebOprId(), "Admission Date is prior to the Effective date ");
			healthClaimVO.addErrors("E_FICCHLTH_0017", true, null);
		}
		return healthClaimVO;
	}

	//Function To Save the FNOL
	public void savePreAuthInfoForFNOL(HealthClaimVO healthClaimVO,APXCTXT apxctxt)
	{
		// Delegates directly to the DAO without the transaction-type branch used by
		// savePreAuthInfo.
		HealthClaimsDAO healthClaimsDAO = HealthClaimsProxy.getHealthClaimsDAO();
		healthClaimsDAO.savePreAuthInfoForFNOL(healthClaimVO,apxctxt);
	}

	//function to fetch the patient Details of the floater members of the certificate

	public List getPatientDetails(HealthClaimVO healthClaimVO, APXCTXT apxctxt) throws Exception{
		log.debug("->getPatientDetails");
		
		HealthFilterVO healthFilterVO  = new HealthFilterVO();
		String auxDescription = null;
		List patientVOList = new ArrayList();

		healthFilterVO.setPolicyNo(healthClaimVO.getPolicyNo());
		healthFilterVO.setEndorsementNo(healthClaimVO.getEndorsementNo());
		healthFilterVO.setCertificateNo(healthClaimVO.getInsuranceCertificateNo());
		// The patient name is sent as the benefit name filter for the floater lookup.
		healthFilterVO.setBenefitName(healthClaimVO.getPatientVO().getPatientName());

		Collection<HealthFloaterMemberVO> floaterMamberList = HealthUWIntegrationProxy.getHealthUWIntegrationService().getHealthFloaterMemberList(healthFilterVO, apxctxt);

		Iterator itr = floaterMamberList.iterator();
		while (itr.hasNext()) {

			HealthFloaterMemberVO healthFloaterMemberVO = (HealthFloaterMemberVO) itr.next();
			PatientVO patientVO = ((HealthClaimsServiceFactory) FactoryProvider.getHealthClaimsServiceFactory()).getPatientVO();

			patientVO.setPatientName(healthFloaterMemberVO.getFloaterMemberName());
			patientVO.setRelationshipCode(healthFloaterMemberVO.getFloaterMemberRelationCode());
			// Relationship and gender codes are turned into descriptions through auxiliary lookups
			// with the prefixes shown. A description is set only when the lookup returns a
			// non-empty string; otherwise the field keeps the value the factory gave it.
			auxDescription = HealthUWUtil.getAuxMiscDesc("PART::", healthFloaterMemberVO.getFloaterMemberRelationCode(), apxctxt);
			if (!FICStringUtils.isNullOrEmpty(auxDescription)) {
				patientVO.setRelationshipDesc(auxDescription);
			}
			patientVO.setDateOfBirth(healthFloaterMemberVO.getFloaterMemberDOB());
			patientVO.setPatientAge(healthFloaterMemberVO.getFloaterMemberAge());
			patientVO.setPersonalID(healthFloaterMemberVO.getFloaterMemberId());
			patientVO.setGender(healthFloaterMemberVO.getFloaterMemberGenderCode());
			auxDescription = HealthUWUtil.getAuxMiscDesc("SEX::", healthFloaterMemberVO.getFloaterMemberGenderCode(), apxctxt);
			if (!FICStringUtils.isNullOrEmpty(auxDescription)) {
				patientVO.setGenderDesc(auxDescription);
			}
			patientVO.setReferalNumber(healthFloaterMemberVO.getFloaterMemberCardNo());
			patientVO.setEffectiveDate(healthFloaterMemberVO.getFloaterMemberEffectiveDate());

			patientVOList.add(patientVO);
		}
		log.debug("<-getPatientDetails");
		return patientVOList;
	}
}
