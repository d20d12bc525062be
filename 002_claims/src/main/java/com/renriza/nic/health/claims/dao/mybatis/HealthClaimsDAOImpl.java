/*
 * Stores and reloads a health claim's pre-authorisation data: the patient row, ICD codes,
 * procedure codes, CPT codes, disability history, and inpatient admissions with their doctors.
 * Each operation passes a statement id and a value object to the insert, delete, findRow and
 * findAll helpers inherited from HealthClaimsBaseDAOImpl. The save paths copy the claim number,
 * movement number and transaction type from the claim onto each child value object before
 * inserting it, so child rows carry the parent's keys. openHealthClaim reads everything back
 * through one shared filter object. Several methods write fields on the caller's filter object
 * while they run, and only the movement type is put back afterwards.
 */
package com.renriza.nic.health.claims.dao.mybatis;

import com.firstapex.aic.common.APXCTXT;
import com.firstapex.fic.utils.logger.FICLogger;
import com.renriza.nic.health.claims.dao.HealthClaimsDAO;
import com.renriza.nic.health.claims.service.vo.DisabilityHistoryVO;
import com.renriza.nic.health.claims.service.vo.DiseaseClassificationVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimEnquiryVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimInitVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;
import com.renriza.nic.health.claims.service.vo.IPAdmissionVO;
import com.renriza.nic.health.claims.service.vo.IPDoctorVO;
import com.renriza.nic.health.claims.service.vo.PatientVO;
import com.renriza.nic.health.claims.service.vo.ProcedureTerminologyVO;
import com.renriza.nic.health.claims.service.vo.ProcedureVO;
import com.renriza.nic.health.claims.service.vo.TreatmentVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * This class has several methods to insert, delete, enquire,open and hold a claim
 * 
 */
public class HealthClaimsDAOImpl extends HealthClaimsBaseDAOImpl implements
		HealthClaimsDAO {
	
	private transient FICLogger log = FICLogger.getLogger(HealthClaimsDAOImpl.class, "HEALTH_CLM");

	/**
	 * To insert pre-authorisation info to the database
	 * 
	 * @param healthClaimVO
	 *            the vo with details
	 * @param apxctx
	 *            the context with session info.
	 */
	@Override
	public void savePreAuthInfo(HealthClaimVO healthClaimVO, APXCTXT apxctx) {
		// delete the existing data and save
		deletePatientInfo(healthClaimVO);
		// This insert comes after deletePatientInfo, so saving the same claim again replaces its
		// patient row instead of adding a second one.
		insertPatientInfo(healthClaimVO);

		// Patient ICD code
		for (DiseaseClassificationVO patientICDVO : healthClaimVO.getPatientVO()
				.getDiseaseClassificationVOList()) {
			// Every ICD row gets the claim's number and movement number; its transaction type is
			// taken from the patient value object, not from the claim.
			patientICDVO.setTransactionType(healthClaimVO.getPatientVO()
					.getTransactionType());
			patientICDVO.setClaimNo(healthClaimVO.getClaimNo());
			patientICDVO.setClaimMovementNo(healthClaimVO.getClaimMovementNo());
			insertPatientIcdCode(patientICDVO);
		}
		// Patient Procedure Code
		for (ProcedureVO patientProcedureVO : healthClaimVO.getPatientVO()
				.getProcedureVOList()) {
			patientProcedureVO.setTransactionType(healthClaimVO
					.getTransactionType());
			patientProcedureVO.setClaimNo(healthClaimVO.getClaimNo());
			patientProcedureVO.setClaimMovementNo(healthClaimVO
					.getClaimMovementNo());
			insertPatientProcedureCode(patientProcedureVO);

		}
		// Patient Procedure CPT code
		for (ProcedureTerminologyVO patientProcedureCPTVO : healthClaimVO
				.getPatientVO().getProcedureTerminologyVOList()) {
			patientProcedureCPTVO.setTransactionType(healthClaimVO
					.getPatientVO().getTransactionType());
			patientProcedureCPTVO.setClaimNo(healthClaimVO.getClaimNo());
			patientProcedureCPTVO.setClaimMovementNo(healthClaimVO
					.getClaimMovementNo());
			insertPatientProcedureCPTCode(patientProcedureCPTVO);

		}

		// Disability history

		for (DisabilityHistoryVO disabilityHistoryVO : healthClaimVO
				.getPatientVO().getCurrentDisabilityHistoryList()) {
			disabilityHistoryVO.setTransactionType(healthClaimVO
					.getPatientVO().getTransactionType());
			// Disability rows are linked through the claim's pre-authorisation ID, not through the
			// claim number and movement number used by the other child lists.
			disabilityHistoryVO.setPreAuthorizationID(healthClaimVO
					.getPreAuthorizationID());
			insertDisabilityHistory(disabilityHistoryVO);
		}

		// inpatient admission information
		insertInPatientDetails(healthClaimVO);
	}

	public void deleteIPAdmissionVODetails(HealthClaimVO healthClaimVO) {
		delete("HealthClaims.deleteHealthPatientAdmissionInfo", healthClaimVO);
	}
	
	/**
	 * Inserts a single doctor row; insertInPatientDetails sets the claim keys, the admission
	 * sequence and the doctor sequence before calling this.
	 */
	public void insertIPDoctorVODetails(IPDoctorVO ipDoctorVO) {
		insert("HealthClaims.insertHealthDoctorInfo", ipDoctorVO);
	}
	
	/**
	 * Inserts a single admission row; insertInPatientDetails numbers the admission before calling
	 * this.
	 */
	public void insertIPAdmissionDetails(IPAdmissionVO ipAdmissionVO) {
		insert("HealthClaims.insertHealthPatientAdmissionInfo", ipAdmissionVO);
	}
	
	public void deleteIPDoctorVODetails(HealthClaimVO healthClaimVO) {
		insert("HealthClaims.deleteHealthDoctorInfo", healthClaimVO);
	}
	
	@Override
	public void insertPatientInfo(HealthClaimVO healthClaimVO) {
			insert("HealthClaims.insertHealthPatientInfo",
					healthClaimVO);
	}

	@Override
	public void insertDisabilityHistory(DisabilityHistoryVO disabilityHistoryVO) {
		insert("HealthClaims.insertHealthdisabilityHistory",
				disabilityHistoryVO);
	}

	@Override
	public void insertPatientProcedureCode(ProcedureVO patientProcedureVO) {
		insert("HealthClaims.insertHealthPatientProcedureCodes",
				patientProcedureVO);
	}

	@Override
	public void insertPatientProcedureCPTCode(
			ProcedureTerminologyVO patientProcedureCPTVO) {
		insert("HealthClaims.insertHealthPatientProcedureCPTCodes",
				patientProcedureCPTVO);
	}

	@Override
	public void insertPatientIcdCode(DiseaseClassificationVO patientICDVO) {
		delete("HealthClaims.insertHealthPatientICDCodes", patientICDVO);
	}

	@Override
	public void deletePatientIcdCode(DiseaseClassificationVO patientICDVO) {
		delete("HealthClaims.deleteHealthPatientICDCodes", patientICDVO);

	}

	@Override
	public void deletePatientProcedureCode(ProcedureVO patientProcedureVO) {
		delete("HealthClaims.deleteHealthPatientProcedureCodes",
				patientProcedureVO);

	}

	@Override
	public void deletePatientProcedureCPTCode(
			ProcedureTerminologyVO patientProcedureCPTVO) {
		delete("HealthClaims.deleteHealthPatientProcedureCPTCodes",
				patientProcedureCPTVO);

	}

	/**
	 * Unlike the other child deletes, this takes the filter object rather than a row value object.
	 */
	@Override
	public void deleteDisabilityHistory(HealthClaimFilterVO healthClaimFilterVO) {
		delete("HealthClaims.deleteHealthdisabilityHistory",
				healthClaimFilterVO);

	}

	@Override
	public void deletePatientInfo(HealthClaimVO healthClaimVO) {
		delete("HealthClaims.deleteHealthPatient", healthClaimVO);
	}

	@Override
	public PatientVO getPatientDetails(HealthClaimFilterVO healthClaimFilterVO,
			APXCTXT apxctx) {

		// openHealthClaim treats a null result as "no patient data" and then skips loading all the
		// child lists.
		return (PatientVO) findRow("HealthClaims.getHealthPatientDetails",
				healthClaimFilterVO);

	}

	@Override
	public Collection<DiseaseClassificationVO> getPatientICDVOList(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctx) {

		// The cast is to ArrayList, so findAll must hand back an ArrayList, or this line throws
		// ClassCastException.
		return (ArrayList<DiseaseClassificationVO>) findAll(
				"HealthClaims.selectHealthPatientICDCodes", healthClaimFilterVO);

		
	}
	

	@Override
	public Collection<ProcedureVO> getProcedureVOList(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctx) {
		return findAll("HealthClaims.selectHealthPatientProcedureCodes",
				healthClaimFilterVO);
	}

	@Override
	public Collection<ProcedureTerminologyVO> getProcedureCPTVOList(
			HealthClaimFilterVO healthClaimFilterVO,  APXCTXT apxctx) {
		return findAll("HealthClaims.selectHealthPatientProcedureCPTCodes",
				healthClaimFilterVO);
	}

	@Override
	public Collection<DisabilityHistoryVO> getDisabilityHistoryVOList(
			HealthClaimFilterVO healthClaimFilterVO,  APXCTXT apxctx) {
		return findAll("HealthClaims.selectHealthdisabilityHistory",
				healthClaimFilterVO);

	}

	public Collection<IPAdmissionVO> getIPAdmissionVOList(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctx) {
		// Loads the claim's admissions first; each admission then gets its own doctor list from a
		// second query.
		Collection<IPAdmissionVO> ipAdmissionList = findAll(
				"HealthClaims.getHealthPatientAdmissionInfo", healthClaimFilterVO);

		for (IPAdmissionVO ipAdmission : ipAdmissionList) {
			// Writes each admission's sequence number into the caller's filter so that the doctor
			// query returns only that admission's doctors. The filter keeps the last admission's
			// number after the loop ends.
			healthClaimFilterVO.setAdmissionSequenceNo(ipAdmission.getSeqNo());
			Collection<IPDoctorVO> ipDoctorList = getIPDoctorVOList(healthClaimFilterVO, apxctx);
			ipAdmission.setIpDoctorList(ipDoctorList);
		}
		return ipAdmissionList;
	}
	
	public Collection<IPDoctorVO> getIPDoctorVOList(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctx) {
		return findAll("HealthClaims.getHealthDoctorInfo", healthClaimFilterVO);
	}
	
	/*
	 * to open the claim with details
	 */

	@Override
	public HealthClaimVO openHealthClaim(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctx) {
		// Getting claim data
		HealthClaimVO healthClaimVO = getHealthClaimDetails(
				healthClaimFilterVO, apxctx);

		// All lookups below share the one filter object. If no patient row is found, the claim
		// comes back with a null patient and none of the lists are loaded.
		PatientVO patientVO = getPatientDetails(healthClaimFilterVO, apxctx);
		if (patientVO != null) {
			// Getting treatment data
			TreatmentVO treatmentVO = getTreatmentDetails(healthClaimFilterVO,
					apxctx);
			patientVO.setTreatmentVO(treatmentVO);

			// Getting procedure list
			Collection<ProcedureVO> procedureVOList = getProcedureVOList(
					healthClaimFilterVO, apxctx);
			patientVO.setProcedureVOList(procedureVOList);
			// Getting ICD Code information

			Collection<DiseaseClassificationVO> patientICDVOList = getPatientICDVOList(
					healthClaimFilterVO, apxctx);
			patientVO.setDiseaseClassificationVOList(patientICDVOList);

			// Getting CPT Code information

			Collection<ProcedureTerminologyVO> procedureCPTVOList = getProcedureCPTVOList(
					healthClaimFilterVO, apxctx);
			patientVO.setProcedureTerminologyVOList(procedureCPTVOList);

			// Getting Disability History information

			Collection<DisabilityHistoryVO> disabilityHistoryList = getDisabilityHistoryVOList(
					healthClaimFilterVO, apxctx);
			// The disability list is the only one checked for null; the other collections are set
			// as returned.
			if (disabilityHistoryList != null) {
				patientVO.setCurrentDisabilityHistoryList(disabilityHistoryList);
			}

			Collection<IPAdmissionVO> ipAdmissionListWithDoctorList = getIPAdmissionVOList(
					healthClaimFilterVO, apxctx);
			// Needs getTreatmentDetails above to have returned a row, because a null TreatmentVO
			// here throws NullPointerException.
			patientVO.getTreatmentVO().setIpAdmissionList(
					ipAdmissionListWithDoctorList);
		}
		healthClaimVO.setPatientVO(patientVO);

		return healthClaimVO;

	}

	private TreatmentVO getTreatmentDetails(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctx) {
		return (TreatmentVO) findRow("HealthClaims.getTreatmentDetails",
				healthClaimFilterVO);
	}

	private HealthClaimVO getHealthClaimDetails(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxIssueContext) {
		return (HealthClaimVO) findRow("HealthClaims.getHealthClaimDetails",
				healthClaimFilterVO);
	}

	@Override
	public String getExclusionType(HealthClaimFilterVO healthClaimFilterVO,
			APXCTXT apxctx) {

		// Returns the single value from the exemption-type query, cast straight to String.
		return (String) findRow("HealthClaims.selectExemptionType", healthClaimFilterVO);

	}

	@Override
	public Collection<HealthClaimInitVO> getPreAuthRecord(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt) {
		return findAll("HealthClaims.getPreAuthMembers", healthClaimFilterVO);
	}

	@Override
	public void deletePreAuth(HealthClaimVO healthClaimVO, APXCTXT apxctxt) {
	}

	@Override
	public int isMemberExists(HealthClaimFilterVO healthClaimFilterVO,
			APXCTXT apxctxt) {
		// The Integer result is unboxed to int, so the query must return a value; a null result
		// throws NullPointerException.
		return (Integer) findRow("HealthClaims.isMemberExists", healthClaimFilterVO);
	}

	@Override
	public void savePreAuthInfoForFNOL(HealthClaimVO healthClaimVO,
			APXCTXT apxctxt) {
		// Before anything is written, the FNOL save fixes the claim's transaction type to "M" and
		// its movement number to "000". It deletes nothing first and writes no admission or doctor
		// rows.
		healthClaimVO.setTransactionType("M");
		healthClaimVO.setClaimMovementNo("000");
		insertPatientInfo(healthClaimVO);

		// Patient ICD code
		for (DiseaseClassificationVO patientICDVO : healthClaimVO.getPatientVO()
				.getDiseaseClassificationVOList()) {
			patientICDVO.setTransactionType(healthClaimVO.getPatientVO()
					.getTransactionType());
			patientICDVO.setClaimNo(healthClaimVO.getClaimNo());
			patientICDVO.setClaimMovementNo(healthClaimVO.getClaimMovementNo());
			insertPatientIcdCode(patientICDVO);
		}
		// Patient Procedure Code
		for (ProcedureVO patientProcedureVO : healthClaimVO.getPatientVO()
				.getProcedureVOList()) {
			patientProcedureVO.setTransactionType(healthClaimVO
					.getPatientVO().getTransactionType());
			patientProcedureVO.setClaimNo(healthClaimVO.getClaimNo());
			patientProcedureVO.setClaimMovementNo(healthClaimVO
					.getClaimMovementNo());
			insertPatientProcedureCode(patientProcedureVO);

		}
		// Patient Procedure CPT code
		for (ProcedureTerminologyVO patientProcedureCPTVO : healthClaimVO
				.getPatientVO().getProcedureTerminologyVOList()) {
			patientProcedureCPTVO.setTransactionType(healthClaimVO
					.getPatientVO().getTransactionType());
			patientProcedureCPTVO.setClaimNo(healthClaimVO.getClaimNo());
			patientProcedureCPTVO.setClaimMovementNo(healthClaimVO
					.getClaimMovementNo());
			insertPatientProcedureCPTCode(patientProcedureCPTVO);

		}
		// Disability history

		for (DisabilityHistoryVO disabilityHistoryVO : healthClaimVO
				.getPatientVO().getCurrentDisabilityHistoryList()) {
			disabilityHistoryVO.setTransactionType(healthClaimVO
					.getPatientVO().getTransactionType());
			// Here the pre-authorisation ID is read from the patient value object, while
			// savePreAuthInfo reads it from the claim.
			disabilityHistoryVO.setPreAuthorizationID(healthClaimVO
					.getPatientVO().getPreAuthorizationID());
			insertDisabilityHistory(disabilityHistoryVO);
		}

	}

	@Override
	public HealthClaimVO holdHealthClaim(HealthClaimVO healthClaimVO,
			APXCTXT apxctxt) {
		// A hold rewrites only the patient row (deleted, then reinserted) and adds the admission
		// and doctor rows; coded lists and disability history are not written.
		deletePatientInfo(healthClaimVO);
		insertPatientInfo(healthClaimVO);
		insertInPatientDetails(healthClaimVO);
		return healthClaimVO;
	}

	@Override
	public Collection<HealthClaimInitVO> enquireHealthFNOL(
			HealthClaimFilterVO claimFilterVO, APXCTXT apxctxt) {
		return findAll("HealthClaims.enquireNotification", claimFilterVO);
	}
	
	public void insertInPatientDetails(HealthClaimVO healthClaimVO) {
		// Numbering restarts at 1 on every call. Admissions are numbered in list order, and each
		// admission's doctors are numbered from 1. Every doctor row also records its admission's
		// number. For example, admissions with two doctors and one doctor give admission 1 with
		// doctors 1 and 2, and admission 2 with doctor 1.
		int seqNo = 0;
		for (IPAdmissionVO ipAdmission : healthClaimVO
				.getPatientVO().getTreatmentVO().getIpAdmissionList()) {
			seqNo = seqNo + 1;
			ipAdmission.setClaimNo(healthClaimVO.getClaimNo());
			ipAdmission.setClaimMovementNo(healthClaimVO
					.getClaimMovementNo());
			ipAdmission.setSeqNo(seqNo);
			ipAdmission.setTransactionType(healthClaimVO
					.getTransactionType());
			insertIPAdmissionDetails(ipAdmission);
			// The doctor counter is reset for each admission, so doctor numbers are unique only
			// within one admission.
			int docSeqNo = 0;
			for (IPDoctorVO ipDoctorVO : ipAdmission.getIpDoctorList()) {
				docSeqNo = docSeqNo + 1;
				ipDoctorVO.setClaimNo(healthClaimVO.getClaimNo());
				ipDoctorVO.setTransactionType(healthClaimVO
						.getTransactionType());
				ipDoctorVO.setClaimMovementNo(healthClaimVO
						.getClaimMovementNo());
				ipDoctorVO.setAdmissionSeqNo(seqNo);
				ipDoctorVO.setSeqNumber(docSeqNo);
				insertIPDoctorVODetails(ipDoctorVO);
			}
		}
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.renriza.nic.health.claims.dao.HealthClaimsDAO#retrievMemberAccumulationAmount
	 * (com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO,
	 * com.firstapex.aic.common.APXCTXT)
	 */
	@Override
	public BigDecimal retrievMemberAccumulationAmount(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt) {

		// The same statement runs twice on the caller's filter, once for movement type "PY" and
		// once for "RV", and the two totals are netted.
		BigDecimal memberAccuAmount = BigDecimal.ZERO;
		BigDecimal memberAccuAmountFromGeneralRecovery = null;
		// The caller's movement type is saved so it can be restored after the two queries
		// overwrite it.
		String originalMvmtType = healthClaimFilterVO.getClaimMovementType();
		healthClaimFilterVO.setClaimMovementType("PY");
		memberAccuAmount = (BigDecimal) findRow(
				"HealthClaims.getMemberAccumulationAmount", healthClaimFilterVO);

		healthClaimFilterVO.setClaimMovementType("RV");
		memberAccuAmountFromGeneralRecovery = (BigDecimal) findRow(
				"HealthClaims.getMemberAccumulationAmount", healthClaimFilterVO);

		// compareTo returning something other than -1 means the "PY" total is zero or positive;
		// only then is the "RV" total subtracted. A negative total is returned unchanged. For
		// example, PY 1500 and RV 200 give 1300. If either query yields null, this line throws
		// NullPointerException.
		if (memberAccuAmount.compareTo(BigDecimal.ZERO) != -1) {
			memberAccuAmount = memberAccuAmount
					.subtract(memberAccuAmountFromGeneralRecovery);
		}
		// Restores only the movement type; the filter is otherwise left as the caller passed it.
		healthClaimFilterVO.setClaimMovementType(originalMvmtType);
		return memberAccuAmount;
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.renriza.nic.health.claims.dao.HealthClaimsDAO#retrieveMemberAccumulationDetails
	 * (com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO,
	 * com.firstapex.aic.common.APXCTXT)
	 */
	@Override
	public Collection<HealthClaimFilterVO>
	retrieveMemberAccumulationDetails(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt) {
		return findAll("HealthClaims.getClaimsPaymentforMember", healthClaimFilterVO);
	}

	/**
	 * Retrieves the posted claims of a member with the paid amount of each claim.
	 * 
	 * @param healthClaimFilterVO
	 * @param apxctxt
	 * @return the list of claim enquiry details
	 */
	@Override
	public List getMemberClaimDetails(HealthClaimFilterVO healthClaimFilterVO,
			APXCTXT apxctxt) {

		// Each posted claim returned for the member gets its paid amount filled in by a separate
		// query, one per row.
		List memberClaimsDetailList = findAll("HealthClaims.getPostedClaimsForMember", healthClaimFilterVO);

		Iterator it = memberClaimsDetailList.iterator();
		HealthClaimEnquiryVO claimEnquiryVO = null;
		while (it.hasNext()) {
			claimEnquiryVO = (HealthClaimEnquiryVO) it.next();
			// Overwrites the policy number, certificate number and claim number on the caller's
			// filter for each row, so the paid-amount lookup targets that one claim. These fields
			// keep the last row's values after the loop.
			healthClaimFilterVO.setPolicyNo(claimEnquiryVO.getPolicyNo());
			healthClaimFilterVO.setInsuranceCertificateNo(claimEnquiryVO
					.getInsuranceCertificateNo());
			healthClaimFilterVO.setClaimNo(claimEnquiryVO.getClaimNo());
			BigDecimal claimsPaidAmount = retrievMemberClaimsPaidAmount(
					healthClaimFilterVO, apxctxt);
			// The list is returned raw and filled in place; each element must be a
			// HealthClaimEnquiryVO, or the cast above fails.
			claimEnquiryVO.setAccumulationAmountPaid(claimsPaidAmount);
		}

		return memberClaimsDetailList;

	}

	@Override
	public HashMap getClaimPaidCount(HashMap map, APXCTXT apxctxt) {
		HashMap claimPaidMap = new HashMap();
		// The count query is given only the personalID value, while the total query below receives
		// the whole map.
		Integer count = (Integer) findRow(
				"HealthClaims.selectCountClaimPaid", map.get("personalID"));

		HealthClaimFilterVO healthClaimfilterVO = new HealthClaimFilterVO();
		healthClaimfilterVO.setPersonalID((String) map.get("personalID"));
		HashMap amtmap = (HashMap) findRow("HealthClaims.selectTotalClaimPaid",
				map);
		// The map returned by the total query must contain non-null claimsPaid and
		// claimsOpeningBalance, or the arithmetic below throws NullPointerException.
		BigDecimal claimsPaid = (BigDecimal) amtmap.get("claimsPaid");
		BigDecimal claimsOpeningBalance = (BigDecimal) amtmap
				.get("claimsOpeningBalance");
		// Outstanding is the opening balance minus the amount paid. For example, opening 1000 and
		// paid 400 give outstanding 600. Incurred is paid plus outstanding, 400 + 600 = 1000, so
		// it always equals the opening balance in value.
		BigDecimal claimsOutstanding = (claimsOpeningBalance
				.subtract(claimsPaid));
		BigDecimal totalClaimsIncurred = (claimsPaid.add(claimsOutstanding));
		claimPaidMap.put("claimCount", count);
		claimPaidMap.put("totalClaimsIncurred", totalClaimsIncurred);
		claimPaidMap.put("claimsPaid", claimsPaid);
		claimPaidMap.put("claimsOutstanding", claimsOutstanding);
		return claimPaidMap;
	}

	/*
	 * Paid amount of the member's claims, net of general recoveries.
	 */
	public BigDecimal retrievMemberClaimsPaidAmount(
			HealthClaimFilterVO healthClaimFilterVO, APXCTXT apxctxt) {

		// Uses the same "PY" minus "RV" netting as retrievMemberAccumulationAmount, but with the
		// member-claims-paid statement, which is scoped by whatever claim fields
		// getMemberClaimDetails has written into the filter.
		BigDecimal memberAccuAmount = BigDecimal.ZERO;
		BigDecimal memberAccuAmountFromGeneralRecovery = null;
		String originalMvmtType = healthClaimFilterVO.getClaimMovementType();
		healthClaimFilterVO.setClaimMovementType("PY");
		memberAccuAmount = (BigDecimal) findRow(
				"HealthClaims.selectMemberClaimsPaid", healthClaimFilterVO);

		healthClaimFilterVO.setClaimMovementType("RV");
		memberAccuAmountFromGeneralRecovery = (BigDecimal) findRow(
				"HealthClaims.selectMemberClaimsPaid", healthClaimFilterVO);

		// The recovery total is subtracted only when the paid total is zero or positive; for
		// example, PY 800 and RV 100 return 700.
		if (memberAccuAmount.compareTo(BigDecimal.ZERO) != -1) {
			memberAccuAmount = memberAccuAmount
					.subtract(memberAccuAmountFromGeneralRecovery);
		}
		// Puts back the caller's movement type after the temporary "PY" and "RV" values.
		healthClaimFilterVO.setClaimMovementType(originalMvmtType);
		return memberAccuAmount;
	}

}
