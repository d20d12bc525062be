/*
 * Fills the display descriptions of a patient: its own codes, its treatment, its related members,
 * and its benefit class history and benefit history lists. Codes are resolved either with
 * getAuxMiscDesc under a prefix or with getAuxDesc under a numeric table argument, and people are
 * resolved through party lookups. Each lookup uses the context that the superclass takes from the
 * controller. Everything is changed in place on the object passed in.
 */
package com.renriza.nic.health.claims.bo;

import com.firstapex.fic.party.vo.PartyVO;
import com.firstapex.fic.utils.FICStringUtils;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.claims.controller.HealthClaimMC;
import com.renriza.nic.health.claims.factory.RefreshClaimObjectVisitor;
import com.renriza.nic.health.claims.service.vo.PatientVO;
import com.renriza.nic.health.claims.service.vo.TreatmentVO;
import com.renriza.nic.health.claims.util.HealthBusinessUtil;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitHistoryVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;

public class RefreshHealthPatientBO extends RefreshHealthClaimBO {
	private transient FICLogger log = FICLogger.getLogger(
			RefreshHealthPatientBO.class, "HEALTH_CLM");
	/**
	 * Hides the superclass field of the same name, which this constructor leaves null; the code in
	 * this class reads only its own field.
	 */
	protected PatientVO patientVO;

	/**
	 * @param healthClaimMC
	 * @param patientVO
	 */
	public RefreshHealthPatientBO(HealthClaimMC healthClaimMC,
			PatientVO patientVO) {
		// The superclass stores the controller and its context, which every lookup below uses; the
		// patient is then stored as the claim key because PatientVO is a HealthClaimKey.
		super(healthClaimMC);
		this.healthClaimKey = patientVO;
		this.patientVO = (PatientVO) healthClaimKey;
		this.patientVO = patientVO;
	}

	/**
	 * Changes the argument in place and returns it; the treatment and all three lists are
	 * dereferenced without a check, so they must be non-null.
	 */
	public PatientVO refreshPatient(PatientVO patientVO) {
		log.debug("--> refreshPatient :: ");

		String auxDescription="";
		PartyVO partyVO =null;
		
		new RefreshClaimObjectVisitor(claimController);
		
		// The lookup always runs, but a null or empty gender code makes the description equal to
		// the code itself; for example, an empty code gives an empty description instead of the
		// lookup result. Relationship and disability follow the same rule.
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("SEX::", patientVO.getGender(),
				apexContext);
		if(FICStringUtils.isNullOrEmpty(patientVO
                .getGender())){
            patientVO.setGenderDesc(patientVO
                    .getGender());
        }else{
            patientVO.setGenderDesc(auxDescription);
        }
		
				
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("PART::", patientVO.getRelationshipCode(),
				apexContext);
		if(FICStringUtils.isNullOrEmpty(patientVO
                .getRelationshipCode())){
            patientVO.setRelationshipDesc(patientVO
                    .getRelationshipCode());
        }else{
            patientVO.setRelationshipDesc(auxDescription);
        }
		
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("DISE::", patientVO.getDisabilityCode(),
				apexContext);
		if(FICStringUtils.isNullOrEmpty(patientVO
                .getDisabilityCode())){
            patientVO.setDisabilityName(patientVO
                    .getDisabilityCode());
        }else{
            patientVO.setDisabilityName(auxDescription);
        }
		
		// From here on, each description takes the lookup result directly, even when its code is
		// empty.
		auxDescription = HealthBusinessUtil.getAuxDesc(
				"28", patientVO.getPlanCode(),
				apexContext);
		patientVO.setPlanName(auxDescription);
		
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("STPG::", patientVO.getPlanGroupCode(),
				                     apexContext);
		patientVO.setPlanGroupName(auxDescription);
		
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("CMNT::", patientVO.getClaimSourceCD(),
				apexContext);
		patientVO.setClaimSourceDesc(auxDescription);
		
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("CLST::", patientVO.getClaimStatusCD(),
				                     apexContext);
		patientVO.setClaimStatusDesc(auxDescription);
		
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("DISE::",
				patientVO.getDiagnosisSecondaryCD(), apexContext);
		patientVO.setDiagnosisSecondaryDesc(auxDescription);		
		
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("CAUS::",
				patientVO.getCauseCD(), apexContext);
		patientVO.setCauseDesc(auxDescription);
		
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("PACO::",
				patientVO.getConditionCD(), apexContext);
		patientVO.setConditionDesc(auxDescription);

		auxDescription = HealthBusinessUtil.getAuxMiscDesc("PAOU::",
				patientVO.getOutcomeCD(), apexContext);
		patientVO.setOutcomeDesc(auxDescription);
		
		
		// The physician name is changed only when a party is found, and otherwise keeps its
		// earlier value.
		partyVO = HealthBusinessUtil.getPartyVO(apexContext,
				patientVO.getPhysicianID());
        if(partyVO!= null){
            patientVO.setPhysicianName(partyVO.getName());

        }
		partyVO = HealthBusinessUtil.getPartyVO(apexContext,
				patientVO.getPhysicianID());
		
		if(partyVO!= null){
			patientVO.setPhysicianName(partyVO.getName());
		}
		
		// The treatment is updated in place, so setting it back afterwards keeps the same
		// reference.
		TreatmentVO treatmentVO = patientVO.getTreatmentVO();
		partyVO = HealthBusinessUtil.getPartyVO(apexContext,
				treatmentVO.getTreatingDoctorID());
		if(partyVO!= null){
		treatmentVO.setTreatingDoctorName(partyVO.getName());
		}
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("HOSC::", treatmentVO.getHospitalID(),
				apexContext);
		treatmentVO.setHospitalName(auxDescription);
		
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("HOSP::", treatmentVO.getHospitalTypeCD(),
				apexContext);
		treatmentVO.setHospitalTypeDesc(auxDescription);
		
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("NOBR::", treatmentVO.getNoOfBedsCD(),
				apexContext);
		treatmentVO.setNoOfBedsDesc(auxDescription);
		
		
		auxDescription = HealthBusinessUtil.getAuxMiscDesc("HWTC::", treatmentVO.getWardType(),
				apexContext);
		treatmentVO.setWardTypeDesc(auxDescription);

		patientVO.setTreatmentVO(treatmentVO);
		
		// Members added by PatientBO get a plan name, gender and relationship description, without
		// the empty-code rule used for the patient above.
		for( HealthMemberVO memberVO : patientVO.getRelatedMemberList()){
			auxDescription = HealthBusinessUtil.getAuxDesc("28", memberVO.getPlanCode(),
					apexContext);
			memberVO.setPlanName(auxDescription);
			
			auxDescription = HealthBusinessUtil.getAuxMiscDesc("SEX::", memberVO.getGender(),
					apexContext);
			memberVO.setGenderDesc(auxDescription);			
			
			auxDescription = HealthBusinessUtil.getAuxMiscDesc("PART::", memberVO.getRelationTypeCode(),
					apexContext);
			memberVO.setRelationTypeDesc(auxDescription);
			
		}
		
		// Benefit class descriptions use getAuxDesc with their own table argument, and benefit
		// descriptions below use a different one.
		for(HealthBenefitClassHistoryVO benefitClassHistoryVO : patientVO.getHealthBenefitClassHistoryList()){
			auxDescription = HealthBusinessUtil.getAuxDesc("29", benefitClassHistoryVO.getBenefitClassCode(),
					apexContext);
			benefitClassHistoryVO.setBenefitClassDesc(auxDescription);
			
		}
		
		for(HealthBenefitHistoryVO benefitHistoryVO : patientVO.getHealthBenefitHistoryList()){
			auxDescription = HealthBusinessUtil.getAuxDesc("10", benefitHistoryVO.getBenefitCode(),
					apexContext);
			benefitHistoryVO.setBenefitCodeDesc(auxDescription);
			
		}
		
		log.debug("<-- refreshPatient :: ");
		return patientVO;
	}

}
