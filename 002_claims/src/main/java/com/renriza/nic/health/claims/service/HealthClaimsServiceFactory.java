/*
 * Creates new, empty value objects, one fresh instance per call, so callers never share a VO
 * through this factory. The builders reach it through
 * FactoryProvider.getHealthClaimsServiceFactory and cast it to this type. The three overridden
 * AbstractFactory methods return null, unlike HealthClaimsFactory, which returns a
 * HealthClaimsSQLConstants instance.
 */
package com.renriza.nic.health.claims.service;

import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.batchframework.BatchControllerFactory;
import com.firstapex.fic.utils.framework.AbstractFactory;
import com.firstapex.fic.utils.framework.SqlConstants;
import com.renriza.nic.health.claims.service.vo.DisabilityHistoryVO;
import com.renriza.nic.health.claims.service.vo.DiseaseClassificationVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimInitVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;
import com.renriza.nic.health.claims.service.vo.IPAdmissionVO;
import com.renriza.nic.health.claims.service.vo.IPDoctorVO;
import com.renriza.nic.health.claims.service.vo.PatientVO;
import com.renriza.nic.health.claims.service.vo.ProcedureTerminologyVO;
import com.renriza.nic.health.claims.service.vo.ProcedureVO;
import com.renriza.nic.health.claims.service.vo.TreatmentVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassHistoryVO;

public class HealthClaimsServiceFactory implements AbstractFactory {
	@Override
	public BatchControllerFactory getBatchControllerFactory() {
		return null;
	}

	@Override
	public ErrorVO getErrorVO() {
		return null;
	}

	@Override
	public SqlConstants getSqlConstants() {
		return null;
	}

	/**
	 * PreAuthObjectBuilder calls this to make a fresh filter for the patient lookup.
	 */
	public HealthClaimFilterVO getHealthClaimFilterVO() {
		return new HealthClaimFilterVO();
	}

	/**
	 * The no-argument AbstractClaimObjectBuilder.buildVO returns this empty patient.
	 */
	public PatientVO getPatientVO() {
		return new PatientVO();
	}

	/**
	 * Returns a DiseaseClassificationVO, not a patient-typed VO.
	 */
	public DiseaseClassificationVO getPatientICDVO() {
		return new DiseaseClassificationVO();
	}

	public ProcedureTerminologyVO getPatientProcedureCPTVO() {
		return new ProcedureTerminologyVO();
	}

	public ProcedureVO getProcedureVO() {
		return new ProcedureVO();
	}

	public DisabilityHistoryVO getDisabilityHistoryVO() {
		return new DisabilityHistoryVO();
	}

	/**
	 * The base AbstractClaimObjectBuilder returns this empty claim from its filter-taking buildVO.
	 */
	public HealthClaimVO getHealthClaimVO() {
		return new HealthClaimVO();
	}

	public TreatmentVO getTreatmentVO() {
		return new TreatmentVO();
	}

	public HealthClaimInitVO getHealthClaimInitVO() {
		return new HealthClaimInitVO();
	}

	public IPDoctorVO getIPDoctorVO() {
		return new IPDoctorVO();
	}

	public IPAdmissionVO getIPAdmissionVO() {
		return new IPAdmissionVO();
	}
	
	/**
	 * The only VO made here that comes from the underwriting package rather than the claims
	 * package.
	 */
	public HealthBenefitClassHistoryVO getHealthBenefitClassHistoryVO() {
		return new HealthBenefitClassHistoryVO();
	}
}
