/*
 * Builds the claim patient value object from a claim filter: createVO seeds it with the filter's
 * policy, product and claim numbers, then searches underwriting members by policy and certificate
 * number and fills the patient from the member whose personal ID matches the filter's. For that
 * member it also takes the party name, benefit class history and a patient ID, and writes the
 * endorsement number back into the filter. A controller must be set before createVO, because
 * logging and each service call read its context. patientVO and filterVO are instance state, so
 * each createVO call replaces the patient built by the previous one.
 */
package com.renriza.nic.health.claims.bo;

import com.firstapex.fic.party.proxy.PartyProxy;
import com.firstapex.fic.party.vo.PartyVO;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.claims.controller.HealthClaimMC;
import com.renriza.nic.health.claims.exception.NoMemberFoundException;
import com.renriza.nic.health.claims.service.HealthClaimsServiceFactory;
import com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO;
import com.renriza.nic.health.claims.service.vo.PatientVO;
import com.renriza.nic.health.claims.service.vo.TreatmentVO;
import com.renriza.nic.health.claims.util.HealthBusinessUtil;
import com.renriza.nic.health.uw.service.HealthUWServiceFactory;
import com.renriza.nic.health.uw.service.Integration.HealthUWIntegrationProxy;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;

import java.util.Collection;
import java.util.HashMap;

public class PatientBO {

	private FICLogger log = FICLogger.getLogger(PatientBO.class,
			"HEALTH_CLM");
	/**
	 * Set by createVO and read by getMemberDetails, which also writes the matched member's
	 * endorsement number into this same caller-supplied object.
	 */
	private HealthClaimFilterVO filterVO;
	protected PatientVO patientVO;
	protected HealthClaimMC claimController =null;
	/**
	 * @param claimController
	 *            the claimController to set
	 */
	public void setClaimController(HealthClaimMC claimController) {
		this.claimController = claimController;
	}
	
	public PatientBO(){
		
	}
	public HealthClaimMC getClaimController() {
		return claimController;
	}	
	
	public PatientBO(HealthClaimMC claimController) {
	this.claimController = claimController;
}
	
	/**
	 * A patient passed here is replaced when createVO runs, since createVO always takes a fresh
	 * one from the factory.
	 */
	public PatientBO(HealthClaimMC claimController,PatientVO patientVO) {
		this.claimController = claimController;
		this.patientVO = patientVO; 
}

	public PatientVO createVO(HealthClaimFilterVO lFilterVO) throws NoMemberFoundException{
		
		log.debug("--> createVO :: " +claimController.getApxctxt().getWebOprId());
		this.filterVO = lFilterVO;
		// A new VO per call, with an empty TreatmentVO, so nothing from an earlier claim carries
		// over.
		patientVO = ((HealthClaimsServiceFactory) FactoryProvider
				.getHealthClaimsServiceFactory()).getPatientVO();
		patientVO.setPolicyNo(filterVO.getPolicyNo());
		patientVO.setProductCd(filterVO.getProductCd());
		patientVO.setClaimNo(filterVO.getClaimNo());
		patientVO.setTreatmentVO(new TreatmentVO());
		
		doDefault();
		log.debug("<-- createVO :: " +claimController.getApxctxt().getWebOprId());
		return patientVO;
	}

	private void doDefault() throws NoMemberFoundException {
		getMemberDetails();
	}

	@SuppressWarnings("unchecked")
	private void getMemberDetails() throws NoMemberFoundException {		
		HealthFilterVO healthFilterVO = ((HealthUWServiceFactory) FactoryProvider
				.getHealthUWServiceFactory())
				.getHealthFilterVO();
		
		healthFilterVO.setPolicyNo(this.filterVO.getPolicyNo());
		healthFilterVO.setCertificateNo(this.filterVO
				.getInsuranceCertificateNo());	
		PartyProxy objPartyProxy = new PartyProxy();
		Collection<HealthMemberVO> healthMemberList = null;
		// Any exception inside this block, such as a null result from the search or a null
		// personal ID or floater flag on a member, ends up as NoMemberFoundException with code
		// E_FICCHLTH_0009 and the cause's message.
		try {
			healthMemberList = ((HealthUWIntegrationProxy
					.getHealthUWIntegrationService())
					.searchMemberByCertificateNo(healthFilterVO, claimController.getApxctxt()));
			
			for (HealthMemberVO healthMemberVO : healthMemberList) {
				// If no member matches, the patient keeps only the filter values plus the related
				// member list; if several match, each later match overwrites the fields set by the
				// earlier one.
				if (healthMemberVO.getPersonalID().equals(this.filterVO.getPersonalID())) {
					
					// floater members keep their own details out of the patient
					if(!healthMemberVO.getFloaterFlag().equals("Y")){
					this.patientVO.setGender(healthMemberVO.getGender());
					this.patientVO.setPatientAge(healthMemberVO.getMemberAge());
					this.patientVO.setPersonalID(healthMemberVO.getPersonalID());
					this.patientVO.setDateOfBirth(healthMemberVO.getDateOfBirth());
					this.patientVO.setPatientName(healthMemberVO.getInsuredName());
					this.patientVO.setRelationshipCode(healthMemberVO.getRelationTypeCode());
					this.patientVO.setMobileNo(healthMemberVO.getPhoneNumber());
					this.patientVO.setEmailID(healthMemberVO.getEmail());
					this.patientVO.setBankAccountNo(healthMemberVO.getBankAccountNumber());					
					this.patientVO.setBankCode(healthMemberVO.getBankName());
					this.patientVO.setBankBranchCode(healthMemberVO.getBankBranchCode());
					this.patientVO.setBankAccountTypeCode(healthMemberVO.getBankAccountType());
					this.patientVO.setBankAccountTypeDesc(healthMemberVO.getBankAccountTypeDesc());					
					this.patientVO.setBankBranchName(healthMemberVO.getBankBranchName());
					this.patientVO.setIfscCode(healthMemberVO.getBankID());
					this.patientVO.setPlanCode(healthMemberVO.getPlanCode());
					this.patientVO.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
					this.patientVO.setPrimePatientPlanLimit(healthMemberVO.getPrimePlanLimit());
					this.patientVO.setEffectiveDate(healthMemberVO.getMemberEffectiveDate());					
					}
				    // Policy and certificate numbers are copied for floater members as well,
				    // unlike the personal and bank details above.
				    this.patientVO.setPolicyNo(healthMemberVO.getPolicyNo());
					this.patientVO.setInsuranceCertificateNo(healthMemberVO.getCertificateNo());
					
					PartyVO partyVO = HealthBusinessUtil.getPartyVO(claimController
							.getApxctxt(), healthMemberVO.getInsuredCode());
					
					// When a party record is found for a non-floater member, its name replaces the
					// insured name set from the member a few lines up.
					if(partyVO!= null && !healthMemberVO.getFloaterFlag().equals("Y")){
					this.patientVO.setPatientName(partyVO.getName());
					}
					this.filterVO
							.setEndorsementNo(healthMemberVO.getEndorsementNo());
					
					// The same search filter is reused, now narrowed by the matched member's plan
					// code, plan group and plan sequence, to fetch that member's benefit class
					// history.
					healthFilterVO.setPlanCode(healthMemberVO.getPlanCode());
					healthFilterVO.setPlanGroupCode(healthMemberVO.getPlanGroupCode());
					healthFilterVO.setPlanSequenceNo(healthMemberVO.getPlanSequenceNo());
					
					Collection<HealthBenefitClassHistoryVO> benefitClassHistoryList = (HealthUWIntegrationProxy
							.getHealthUWIntegrationService())
							.getHealthBenefitClassHistoryList(healthFilterVO,
									claimController.getApxctxt());
					
					this.patientVO.setHealthBenefitClassHistoryList(benefitClassHistoryList);
					// The insured code is the patient ID when it is non-empty and the member is
					// not a floater; otherwise the party is looked up by the patient's personal
					// ID.
					if(!FICStringUtils.isNullOrEmpty(healthMemberVO
                            .getInsuredCode()) && !healthMemberVO.getFloaterFlag().equals("Y")){
                        this.patientVO.setPatientID(healthMemberVO.getInsuredCode());
                     }else{
                     	// look up the party by the patient's national id
                     	HashMap idMap = new HashMap();
                         idMap.put("purpose","PI");
                         idMap.put("id",this.patientVO.getPersonalID());
                         idMap.put("NationalID",this.patientVO.getPersonalID());
                         // The same personal ID is sent under both the id and NationalID keys,
                         // with purpose PI.
                         String partyID = (String)objPartyProxy.getPartyID(idMap,claimController.getApxctxt());
                         if(partyID!=null && !healthMemberVO.getFloaterFlag().equals("Y")){
                         this.patientVO.setPatientID(partyID);
                         }
                     }
					
				}
				// Every returned member, the matched one included, is appended to the patient's
				// related member list.
				this.patientVO.getRelatedMemberList().add(healthMemberVO);
			}
			
		} catch (Exception e) {
			// The stack trace is printed before the exception is wrapped, so the original cause is
			// still visible in the output.
			e.printStackTrace();
			throw new NoMemberFoundException("E_FICCHLTH_0009", e.getMessage());
		}
		
	}
}
