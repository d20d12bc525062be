/*
 * Declares the persistence operations behind health-claim pre-authorisation. Patient data is
 * written as a main record plus child records for disability history, procedure codes, CPT codes
 * and ICD codes. Each has its own insert, and each except disability history has a delete that
 * takes the same VO type as its insert; disability history is deleted by filter instead. Most
 * reads take a filter VO and the context, and return the full claim, child lists, member checks or
 * accumulation figures. Implementations also carry the ApexBaseDAO contract.
 */
package com.renriza.nic.health.claims.dao;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.dao.ApexBaseDAO;
import com.renriza.nic.health.claims.service.vo.DisabilityHistoryVO;
import com.renriza.nic.health.claims.service.vo.DiseaseClassificationVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimInitVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;
import com.renriza.nic.health.claims.service.vo.PatientVO;
import com.renriza.nic.health.claims.service.vo.ProcedureTerminologyVO;
import com.renriza.nic.health.claims.service.vo.ProcedureVO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public interface HealthClaimsDAO  extends ApexBaseDAO {

    /**
     * Unlike the child-record inserts and deletes, which take only a VO, this save also takes the
     * context.
     */
    public void savePreAuthInfo(HealthClaimVO healthClaimVO,APXCTXT ctxt);

    public void insertPatientInfo(HealthClaimVO healthClaimVO);

    public void insertDisabilityHistory(DisabilityHistoryVO disabilityHistoryVO);

    public void insertPatientProcedureCode(ProcedureVO procedureVO);

    public void insertPatientProcedureCPTCode(ProcedureTerminologyVO procedureTerminologyVO);

    public void insertPatientIcdCode(DiseaseClassificationVO diseaseClassificationVO);

    public void deletePatientIcdCode(DiseaseClassificationVO diseaseClassificationVO);
    
    public void deletePatientProcedureCode(ProcedureVO procedureVO);

    public void deletePatientProcedureCPTCode(ProcedureTerminologyVO procedureTerminologyVO);

    public void deleteDisabilityHistory(HealthClaimFilterVO healthClaimFilterVO);

    public void deletePatientInfo(HealthClaimVO healthClaimVO);

	public PatientVO getPatientDetails(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxctxt);
	
    public HealthClaimVO openHealthClaim(HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt);

    public void deletePreAuth(HealthClaimVO healthClaimVO, APXCTXT apxctxt);

    public Collection<DiseaseClassificationVO> getPatientICDVOList(HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt);

    public Collection<ProcedureVO> getProcedureVOList(HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt);

    public Collection<ProcedureTerminologyVO> getProcedureCPTVOList(HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt);

    public Collection<DisabilityHistoryVO> getDisabilityHistoryVOList(HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt);

    public String getExclusionType(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxctxt);

    public Collection<HealthClaimInitVO> getPreAuthRecord(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxctxt);

    /**
     * Returns an int rather than a boolean, and the interface does not fix which values it yields.
     */
    public int isMemberExists(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxctxt);

    public void savePreAuthInfoForFNOL(HealthClaimVO healthClaimVO,APXCTXT ctxt);

	public HealthClaimVO holdHealthClaim(HealthClaimVO healthClaimVO, APXCTXT apxctxt);
	
	public Collection<HealthClaimInitVO> enquireHealthFNOL(HealthClaimFilterVO find,APXCTXT apxctxt);

	/**
	 * The name is spelled as declared, and implementations must match it exactly to override it.
	 */
	public BigDecimal retrievMemberAccumulationAmount(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxctxt);
	
	public Collection<HealthClaimFilterVO> retrieveMemberAccumulationDetails(HealthClaimFilterVO healthClaimFilterVO,APXCTXT apxctxt);
	
	/**
	 * Returns a raw List with no declared element type.
	 */
	public List getMemberClaimDetails(HealthClaimFilterVO filterVO, APXCTXT apxctxt);
	
	/**
	 * Takes and returns raw HashMaps, so the keys and value types are left for the implementation
	 * and its callers to agree on.
	 */
	public HashMap getClaimPaidCount(HashMap inputMap, APXCTXT apxctxt);

}
