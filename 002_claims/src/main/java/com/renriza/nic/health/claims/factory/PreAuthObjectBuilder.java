/*
 * Pre-authorization builder: buildVO keeps the filter and asks a HealthClaimBO bound to the
 * controller to create the claim VO. It then builds the patient from a fresh filter and attaches
 * it to that claim. setController must be called first, because both business objects receive
 * claimController.
 */
package com.renriza.nic.health.claims.factory;

import com.firstapex.fic.utils.framework.FactoryProvider;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.claims.bo.HealthClaimBO;
import com.renriza.nic.health.claims.bo.PatientBO;
import com.renriza.nic.health.claims.exception.NoMemberFoundException;
import com.renriza.nic.health.claims.service.HealthClaimsServiceFactory;
import com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;
import com.renriza.nic.health.claims.service.vo.PatientVO;

public class PreAuthObjectBuilder extends AbstractClaimObjectBuilder {

	/** The log */
	private FICLogger log = FICLogger.getLogger(PreAuthObjectBuilder.class,
			"HEALTH_CLM");

	protected HealthClaimsServiceFactory healthClaimsServiceFactory = (HealthClaimsServiceFactory) FactoryProvider
			.getHealthClaimsServiceFactory();

	protected HealthClaimFilterVO healthClaimFilterVO;

	protected HealthClaimBO healthClaimBO;

	@Override
	public HealthClaimVO buildVO(HealthClaimFilterVO healthClaimFilterVO)
			throws NoMemberFoundException {
		// The filter is kept in a field because getPatientDetails takes no parameters and reads it
		// from there.
		this.healthClaimFilterVO = healthClaimFilterVO;
		healthClaimBO = ((HealthClaimsFactory) FactoryProvider
				.getHealthClaimsFactory()).getHealthClaimBO(claimController);
		healthClaimVO = this.healthClaimBO.createVO(this.healthClaimFilterVO);
		// This call must come after healthClaimVO is assigned, because getPatientDetails sets the
		// patient on it. A NoMemberFoundException from here leaves the claim without a patient.
		getPatientDetails();
		return healthClaimVO;
	}

	private void getPatientDetails() throws NoMemberFoundException {
		PatientBO patientBO = ((HealthClaimsFactory) FactoryProvider
				.getHealthClaimsFactory()).getPatientBO(claimController);
		// Only four fields are copied: policy number, insurance certificate number, product code
		// and personal ID. The patient lookup sees no other fields of the original filter.
		HealthClaimFilterVO filterVO = ((HealthClaimsServiceFactory) FactoryProvider
				.getHealthClaimsServiceFactory()).getHealthClaimFilterVO();
		filterVO.setPolicyNo(healthClaimFilterVO.getPolicyNo());
		filterVO
				.setInsuranceCertificateNo(healthClaimFilterVO
						.getInsuranceCertificateNo());
		filterVO.setProductCd(healthClaimFilterVO.getProductCd());
		filterVO.setPersonalID(healthClaimFilterVO.getPersonalID());
		PatientVO patientVO = patientBO.createVO(filterVO);
		healthClaimVO.setPatientVO(patientVO);
	}

}
