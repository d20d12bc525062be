/*
 * Sets up one health policy through the UW example helpers and confirms it, with three members. It
 * then writes posted claim movements for the first member straight into the movement table. Each
 * test drives the claims, integration and UW services against that shared static state. Tests use
 * their own claim numbers (PA0001, PA0002, FN0001, PV0001, PD0001/PD0002), so their rows stay
 * apart. The static `effective` date is read by `validate`, and one test moves it and restores it.
 */
package com.renriza.nic.claims;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import com.firstapex.aic.common.SecureAPEXCTXT;
import com.firstapex.fic.common.vo.ErrorVO;
import com.firstapex.fic.utils.dao.orm.NICSqlSessionFactory;
import com.renriza.nic.examples.HealthClaimsExample;
import com.renriza.nic.examples.HealthUWExample;
import com.renriza.nic.health.claims.service.HealthClaimsService;
import com.renriza.nic.health.claims.service.IntegrationProxy;
import com.renriza.nic.health.claims.service.IntegrationService;
import com.renriza.nic.health.claims.service.uw.HealthUWProxy;
import com.renriza.nic.health.claims.service.vo.*;
import com.renriza.nic.health.claims.util.HealthClaimsProxy;
import com.renriza.nic.health.uw.service.HealthUWService;
import com.renriza.nic.health.uw.service.vo.*;

/** Health claims jobs through the Spring beans as wired, on members of a policy confirmed through UW (HealthUWExample). */
public class HealthClaimsTest {
	/**
	 * Parses every date literal in these tests through `d`, in day/month/year order.
	 */
	static final SimpleDateFormat DATES = new SimpleDateFormat("dd/MM/yyyy");
	static SecureAPEXCTXT ctx = new SecureAPEXCTXT();
	static HealthUWService uw;
	static HealthClaimsService claims;
	static IntegrationService integration;
	static HealthPolicyVO policy;
	static HealthMemberVO asha, ravi, meena;
	/**
	 * Read by `validate` on each call, never by the service directly; a test that changes it must
	 * restore 01/01/2025, as `validateDisabilityCodeRules` does.
	 */
	static Date effective; // the members' effective date

	/**
	 * Runs once before all tests: creates work policy HLTCL00000000001 with Asha and Ravi on GOLD
	 * and Meena on SILVER, confirms endorsement "000", and seeds the claim movements.
	 */
	@BeforeClass
	public static void confirmedPolicy() throws Exception {
		ctx.setWebOprId("claimstest");
		effective = d("01/01/2025");
		uw = com.renriza.nic.health.uw.util.HealthUWProxy.getHealthUWService();
		claims = HealthClaimsProxy.getHealthClaimsService();
		integration = IntegrationProxy.getIntegrationService();
		HealthUWExample.createWorkPolicy(uw, ctx, "HLTCL00000000001", new String[][] {
				{ "P-2001", "Asha Rao", "15/04/1980", "GOLD" }, { "P-2002", "Ravi Rao", "02/09/1982", "GOLD" },
				{ "P-2003", "Meena Iyer", "30/11/1990", "SILVER" } });
		policy = HealthUWExample.confirm(uw, ctx, "HLTCL00000000001", "000");
		// Members are taken by position, so the list order is expected to follow the rows given to
		// `createWorkPolicy`: Asha, Ravi, Meena.
		List<HealthMemberVO> members = new ArrayList<>(policy.getHealthMemberObjects());
		asha = members.get(0);
		ravi = members.get(1);
		meena = members.get(2);
		// claims processing's movements on Asha's certificate: TC1 reserved 6000, paid 4000, 500 recovered; TC2 reserved 1500, paid 1000
		try (Connection c = NICSqlSessionFactory.getDataSource().getConnection()) {
			// One multi-row insert of five movements on Asha's certificate. OP rows give 6000 +
			// 1500 = 7500 reserved, PY rows 4000 + 1000 = 5000 paid, and the RV row 500. TC1's
			// last row carries status CLSD, which `memberClaimsPaidCountAndAccumulation` checks.
			c.createStatement().execute("INSERT INTO HLTH_CLM_MOVEMENT (CLAIMNO, MVMTNO, CLAIMMOVEMENTTYPE, POLICYNO, INSURANCECERTIFICATENO,"
					+ " PERSONALID, CLAIMSTATUS, PROCEDURECODE, DISABILITYCODE, AMOUNT) VALUES ('TC1', '000', 'OP', 'HLTCL00000000001', '"
					+ asha.getCertificateNo() + "', 'P-2001', 'OPEN', 'APPX', 'K35', 6000), ('TC1', '001', 'PY', 'HLTCL00000000001', '"
					+ asha.getCertificateNo() + "', 'P-2001', 'OPEN', 'APPX', 'K35', 4000), ('TC1', '002', 'RV', 'HLTCL00000000001', '"
					+ asha.getCertificateNo() + "', 'P-2001', 'CLSD', 'APPX', 'K35', 500), ('TC2', '000', 'OP', 'HLTCL00000000001', '"
					+ asha.getCertificateNo() + "', 'P-2001', 'OPEN', '', 'J18', 1500), ('TC2', '001', 'PY', 'HLTCL00000000001', '"
					+ asha.getCertificateNo() + "', 'P-2001', 'CLSD', '', 'J18', 1000)");
		}
	}

	static Date d(String date) throws Exception {
		return DATES.parse(date);
	}

	/**
	 * Error codes of the claim in the order the service added them; `validate` empties the list
	 * first, so only one call's errors are seen.
	 */
	static List<String> errors(HealthClaimVO claim) {
		return claim.getErrorVOList().stream().map(ErrorVO::getErrCode).collect(Collectors.toList());
	}

	/**
	 * Scans the member's claim list (policy plus certificate) for the row with both this personal
	 * id and this claim number. It returns null when none matches, which is how the abandon step
	 * proves removal. An empty claim number selects the row that exists before any
	 * pre-authorisation.
	 */
	static HealthClaimInitVO listed(HealthMemberVO member, String claimNo) throws Exception {
		HealthClaimFilterVO filter = new HealthClaimFilterVO();
		filter.setPolicyNo(policy.getPolicyNo());
		filter.setInsuranceCertificateNo(member.getCertificateNo());
		for (HealthClaimInitVO init : claims.getHealthClaimList(filter, ctx)) {
			if (init.getPersonalID().equals(member.getPersonalID()) && init.getClaimNo().equals(claimNo)) {
				return init;
			}
		}
		return null;
	}

	/**
	 * Walks one pre-authorisation through default, save, open, hold, retrieve and abandon,
	 * checking what each step keeps.
	 */
	@Test
	public void preAuthoriseSaveOpenHoldRetrieveAbandon() throws Exception {
		assertEquals("STRT", listed(asha, "").getStatusCode());

		HealthClaimVO claim = claims.defaultPreAuthorization(HealthClaimsExample.filter(policy, asha, "PA0001"), ctx);
		PatientVO patient = claim.getPatientVO();
		assertEquals("Asha Rao", patient.getPatientName());
		assertEquals(asha.getInsuredCode(), patient.getPatientID());
		assertEquals("GOLD", patient.getPlanCode());
		assertEquals("Gold Plan", patient.getPlanName());
		assertEquals("Female", patient.getGenderDesc());
		// 365 days: the member is effective 01/01/2025, and the policy duration is checked against
		// that year.
		assertEquals(365, claim.getPolicyDuration());
		assertEquals(d("01/01/2025"), claim.getFromDate());
		assertFalse(patient.getHealthBenefitClassHistoryList().isEmpty());
		// Defaulting alone already lists the claim, now with status PROG instead of STRT.
		assertEquals("PROG", listed(asha, "PA0001").getStatusCode());

		DiseaseClassificationVO icd = new DiseaseClassificationVO();
		icd.setDiseaseClassificationCode("K35.8");
		patient.getDiseaseClassificationVOList().add(icd);
		ProcedureVO procedure = new ProcedureVO();
		procedure.setProcedureCode("APPX");
		patient.getProcedureVOList().add(procedure);
		patient.setDisabilityCode("K35");
		patient.setDiagnosisSecondaryCD("J18");
		claims.savePreAuthInfo(claim, ctx);
		// Saved through two services; the single code asserted below shows the second save
		// replaced the first save's codes rather than adding to them.
		integration.savePreAuthInfo(claim, ctx); // saving again replaces the codes
		HealthClaimFilterVO open = HealthClaimsExample.filter(policy, asha, "PA0001");
		HealthClaimVO held = claims.openHeldPreAuthDetails(open, ctx);
		assertEquals("W", held.getTransactionType());
		assertEquals(1, held.getPatientVO().getDiseaseClassificationVOList().size());
		assertEquals("K35.8", held.getPatientVO().getDiseaseClassificationVOList().iterator().next().getDiseaseClassificationCode());
		assertEquals(1, held.getPatientVO().getProcedureVOList().size());
		assertEquals("Acute appendicitis", held.getPatientVO().getDisabilityName());
		assertEquals("Pneumonia", held.getPatientVO().getDiagnosisSecondaryDesc());

		IPAdmissionVO admission = new IPAdmissionVO();
		admission.setAdmissionDate(d("02/09/2025"));
		IPDoctorVO doctor = new IPDoctorVO();
		doctor.setDoctorName("Dr. Menon");
		admission.getIpDoctorList().add(doctor);
		held.getPatientVO().getTreatmentVO().getIpAdmissionList().add(admission);
		held.getPatientVO().getTreatmentVO().setHospitalID("H001");
		// Held twice on purpose: one admission comes back on retrieve, so a repeated hold does not
		// duplicate the treatment rows.
		integration.holdHealthClaim(held, ctx);
		integration.holdHealthClaim(held, ctx);
		// Retrieval is asked for movement type PY on the same claim number.
		open.setClaimMovementType("PY");
		HealthClaimVO retrieved = integration.retrieveHealthClaim(open, ctx);
		TreatmentVO treatment = retrieved.getPatientVO().getTreatmentVO();
		assertEquals("City General Hospital", treatment.getHospitalName());
		assertEquals(1, treatment.getIpAdmissionList().size());
		assertEquals("Dr. Menon", treatment.getIpAdmissionList().iterator().next().getIpDoctorList().iterator().next().getDoctorName());
		assertEquals(1, retrieved.getPatientVO().getDiseaseClassificationVOList().size()); // a hold keeps the codes
		assertEquals("GOLD", retrieved.getPatientVO().getPlanCode());
		// 4500 = 5000 paid on TC1 and TC2 less the 500 recovered; 95500 = GOLD's 100000 annual
		// limit less 4500.
		assertEquals(0, new BigDecimal("4500").compareTo(retrieved.getPatientVO().getAccumulationAmountPaid()));
		assertEquals(0, new BigDecimal("95500").compareTo(retrieved.getPatientVO().getBalanceFromAnnualLimit()));

		// After abandoning, `listed` finds no PA0001 row, so the claim leaves the member's list.
		integration.abandonPreAuth(retrieved, ctx);
		assertNull(listed(asha, "PA0001"));
	}

	/**
	 * Adds a GOLD dependant after Meena on her own certificate, then checks that retrieval still
	 * answers Meena's SILVER plan and its 50000 annual limit.
	 */
	@Test
	public void retrievedPatientKeepsItsOwnPlan() throws Exception {
		HealthClaimVO claim = claims.defaultPreAuthorization(HealthClaimsExample.filter(policy, meena, "PA0002"), ctx);
		assertEquals("SILVER", claim.getPatientVO().getPlanCode());
		HealthMemberHistoryVO dependant = new HealthMemberHistoryVO(); // posted after Meena on her certificate, on plan GOLD
		dependant.setPolicyNo(policy.getPolicyNo());
		dependant.setCensusNo(meena.getCensusNo());
		dependant.setCensusSeqNo("01");
		dependant.setCertificateNo(meena.getCertificateNo());
		dependant.setPersonalID("P-2004");
		dependant.setInsuredCode("P-2004");
		dependant.setPlanCode("GOLD");
		// Inserted straight through the UW DAO's mapped statement, bypassing the UW service.
		com.renriza.nic.health.uw.util.HealthUWProxy.getHealthUWDAO().insert("HealthUW.insertHealthMemberHistory", dependant);
		HealthClaimFilterVO open = HealthClaimsExample.filter(policy, meena, "PA0002");
		open.setClaimMovementType("PY");
		HealthClaimVO retrieved = claims.retrieveHealthClaim(open, ctx);
		assertEquals("SILVER", retrieved.getPatientVO().getPlanCode());
		assertEquals(0, new BigDecimal("50000").compareTo(retrieved.getPatientVO().getAnnualLimit()));
	}

	/**
	 * Notifies a first loss for Ravi, then finds it by policy alone and again in his certificate's
	 * claim list.
	 */
	@Test
	public void notifyAndEnquireFNOL() throws Exception {
		HealthClaimVO fnol = integration.defaultHealthFNOL(HealthClaimsExample.filter(policy, ravi, "FN0001"), ctx);
		assertEquals("", fnol.getClaimType());
		assertEquals("Ravi Rao", fnol.getPatientVO().getPatientName());
		claims.savePreAuthInfoForFNOL(fnol, ctx);
		HealthClaimFilterVO filter = new HealthClaimFilterVO();
		filter.setPolicyNo(policy.getPolicyNo());
		List<HealthClaimInitVO> found = new ArrayList<>(claims.enquireHealthFNOL(filter, ctx));
		// Exactly one FNOL is expected on the policy, so no other test may save one on this
		// policy.
		assertEquals(1, found.size());
		assertEquals("FN0001", found.get(0).getClaimNo());
		assertEquals("M", found.get(0).getTransactionType());
		assertEquals("P-2002", found.get(0).getPersonalID());
		filter.setInsuranceCertificateNo(ravi.getCertificateNo());
		assertEquals(1, claims.getHealthClaimList(filter, ctx).stream().filter(c -> "FN0001".equals(c.getClaimNo())).count());
	}

	/**
	 * Each call below changes one input from the clean baseline (first diagnosis 01/03, admission
	 * 02/03, discharge 05/03/2025, effective 01/01/2025) and expects the listed codes.
	 */
	@Test
	public void validateDisabilityCodeRules() throws Exception {
		HealthClaimVO claim = claims.defaultPreAuthorization(HealthClaimsExample.filter(policy, ravi, "PV0001"), ctx);
		assertEquals(List.of(), validate(claim, "K35", "01/03/2025", "02/03/2025", "05/03/2025"));
		// date rules
		assertTrue(validate(claim, "K35", "01/03/2025", "20/12/2024", "05/03/2025").contains("E_FICCHLTH_0006"));
		// Discharge on 01/03 falls before the 02/03 admission.
		assertTrue(validate(claim, "K35", "01/03/2025", "02/03/2025", "01/03/2025").contains("E_FICCHLTH_0008"));
		// A first diagnosis before the effective date raises two codes at once.
		assertTrue(validate(claim, "K35", "15/12/2024", "02/03/2025", "05/03/2025").containsAll(List.of("E_FICCHLTH_0005", "E_FICCHLTH_0003")));
		// Effective 10/03/2025 falls after the 02/03 admission; only E_FICCHLTH_0017 is expected,
		// then the date is restored.
		effective = d("10/03/2025");
		assertEquals(List.of("E_FICCHLTH_0017"), validate(claim, "K35", "01/03/2025", "02/03/2025", "05/03/2025"));
		effective = d("01/01/2025");
		// general exclusion, waiting periods of the first and second year, day care
		assertEquals(List.of("E_FICCHLTH_0001"), validate(claim, "Z41", "01/03/2025", "02/03/2025", "05/03/2025"));
		assertEquals(List.of("E_FICCHLTH_0002"), validate(claim, "K40", "01/03/2025", "02/03/2025", "05/03/2025"));
		// The same K40 dates moved one year on raise no error, while M17 in 2026 still raises
		// E_FICCHLTH_0002.
		assertEquals(List.of(), validate(claim, "K40", "01/03/2026", "02/03/2026", "05/03/2026"));
		assertEquals(List.of("E_FICCHLTH_0002"), validate(claim, "M17", "01/03/2026", "02/03/2026", "05/03/2026"));
		assertEquals(List.of(), validate(claim, "H25", "01/03/2025", "02/03/2025", "05/03/2025"));
		assertEquals("Y", claim.getPatientVO().getDayCareDisabilityFlag());
		// H25 passes and is flagged day care: the service replaced the 05/03 expected discharge
		// with the admission date 02/03.
		assertEquals(d("02/03/2025"), claim.getPatientVO().getTreatmentVO().getExpectedDischargeDate());
	}

	/**
	 * A held pre-authorisation with the same admission date makes a second one fail; moving the
	 * admission a day clears it. Once both are accident cases on the same accident date, the
	 * message also names the accident date.
	 */
	@Test
	public void validateDisabilityCodeFindsDuplicatePreAuthorisations() throws Exception {
		HealthClaimVO first = claims.defaultPreAuthorization(HealthClaimsExample.filter(policy, ravi, "PD0001"), ctx);
		validate(first, "J18", "01/04/2025", "02/04/2025", "05/04/2025");
		claims.holdHealthClaim(first, ctx);
		HealthClaimVO second = claims.defaultPreAuthorization(HealthClaimsExample.filter(policy, ravi, "PD0002"), ctx);
		List<String> errors = validate(second, "J18", "01/04/2025", "02/04/2025", "05/04/2025");
		// `errors` maps `getErrCode`, and here that code carries the message text, so text is
		// matched instead of a code.
		assertTrue(errors.get(0).contains("already exists for this member with same date of admission"));
		assertFalse(errors.stream().anyMatch(e -> e.contains("date of accident"))); // not an accident case
		assertEquals(List.of(), validate(second, "J18", "01/04/2025", "03/04/2025", "05/04/2025"));

		first.setAccidentCase("Y");
		first.setAccidentDate(d("01/04/2025"));
		claims.holdHealthClaim(first, ctx);
		second.setAccidentCase("Y");
		second.setAccidentDate(d("01/04/2025"));
		errors = validate(second, "J18", "01/04/2025", "02/04/2025", "05/04/2025");
		assertTrue(errors.get(errors.size() - 1).endsWith("same date of admission/date of accident"));
	}

	/**
	 * Resets the claim's errors and fills effective, diagnosis, admission and discharge dates. It
	 * then answers the codes from `validateDisabilityCode`.
	 */
	List<String> validate(HealthClaimVO claim, String disability, String firstDiagnosis, String admission, String discharge)
			throws Exception {
		claim.setErrorVOList(new ArrayList<>());
		claim.getPatientVO().setEffectiveDate(effective);
		// Intimation follows admission but never before 01/01/2025: admission 20/12/2024 gives
		// intimation 01/01/2025, admission 02/03/2025 gives 02/03/2025.
		claim.setIntimationDate(d(admission).before(d("01/01/2025")) ? d("01/01/2025") : d(admission));
		claim.getPatientVO().setDisabilityCode(disability);
		claim.getPatientVO().setFirstDiagnosisDate(d(firstDiagnosis));
		claim.getPatientVO().getTreatmentVO().setAdmissionDate(d(admission));
		claim.getPatientVO().getTreatmentVO().setExpectedDischargeDate(d(discharge));
		return errors(claims.validateDisabilityCode(claim, ctx));
	}

	/**
	 * Reads GOLD's IP benefits and ward prorations in list order, then finds a floater child on
	 * Asha's certificate by name.
	 */
	@Test
	public void benefitsProrationsAndFloaterPatients() throws Exception {
		HealthClaimFilterVO filter = new HealthClaimFilterVO();
		filter.setPolicyNo(policy.getPolicyNo());
		filter.setPlanGroupCode(asha.getPlanGroupCode());
		filter.setPlanCode("GOLD");
		filter.setPlanSequenceNo(1);
		filter.setBenefitClassCode("IP");
		filter.setBenefitClassSequenceNo(1);
		List<String> benefits = claims.getHealthBenefits(filter, ctx).stream().map(HealthBenefitHistoryVO::getBenefitCodeDesc)
				.collect(Collectors.toList());
		assertEquals(List.of("Room and board", "Surgery"), benefits);
		List<String> wards = claims.getHealthProrationList(filter, ctx).stream().map(HealthProrationVO::getWardTypeDesc)
				.collect(Collectors.toList());
		assertEquals(List.of("Private ward", "Semi-private ward"), wards);

		HealthFloaterMemberVO floater = new HealthFloaterMemberVO();
		floater.setPolicyNo(policy.getPolicyNo());
		floater.setEndorsementNo("000");
		floater.setTransactionType("M");
		floater.setCensusNo(asha.getCensusNo());
		floater.setCensusSeqNo(asha.getCensusSeqNo());
		floater.setFloaterMemberSeqNo(1);
		floater.setFloaterMemberName("Kiran Rao");
		floater.setFloaterMemberRelationCode("CHLD");
		floater.setFloaterMemberGenderCode("M");
		floater.setFloaterMemberAge(9);
		// The floater row is written through the UW DAO; `getPatientDetails` answers it with codes
		// turned into descriptions: CHLD to Child, M to Male.
		com.renriza.nic.health.uw.util.HealthUWProxy.getHealthUWDAO().insert("HealthUW.insertFloaterMember", floater);
		HealthClaimVO claim = new HealthClaimVO();
		claim.setPolicyNo(policy.getPolicyNo());
		claim.setEndorsementNo("000");
		claim.setInsuranceCertificateNo(asha.getCertificateNo());
		claim.getPatientVO().setPatientName("Kiran Rao");
		List<PatientVO> patients = claims.getPatientDetails(claim, ctx);
		assertEquals(1, patients.size());
		assertEquals("Child", patients.get(0).getRelationshipDesc());
		assertEquals("Male", patients.get(0).getGenderDesc());
		assertEquals(9, patients.get(0).getPatientAge());
	}

	/**
	 * Checks the seeded movements seen by claims enquiry, by the paid-count lookup and by UW's
	 * member view.
	 */
	@Test
	public void memberClaimsPaidCountAndAccumulation() throws Exception {
		HealthClaimFilterVO filter = new HealthClaimFilterVO();
		filter.setPersonalID("P-2001");
		List<HealthClaimEnquiryVO> posted = claims.getMemberClaimDetails(filter, ctx);
		assertEquals(List.of("TC1", "TC2"), posted.stream().map(HealthClaimEnquiryVO::getClaimNo).collect(Collectors.toList()));
		// TC1 only: 4000 paid less 500 recovered = 3500.
		assertEquals(0, new BigDecimal("3500").compareTo(posted.get(0).getAccumulationAmountPaid())); // 4000 paid - 500 recovered
		assertEquals("CLSD", posted.get(0).getStatusCode());

		HashMap lookUp = new HashMap();
		lookUp.put("personalID", "P-2001");
		// Paid-count totals over both claims: 2 claims, 4000 + 1000 = 5000 paid, 6000 + 1500 =
		// 7500 incurred. The recovery is not taken off here, unlike in the 4500 accumulation
		// below.
		HashMap paid = integration.getClaimPaidCount(lookUp, ctx);
		assertEquals(2, paid.get("claimCount"));
		assertEquals(0, new BigDecimal("5000").compareTo((BigDecimal) paid.get("claimsPaid")));
		assertEquals(0, new BigDecimal("2500").compareTo((BigDecimal) paid.get("claimsOutstanding"))); // 7500 reserved - 5000 paid
		assertEquals(0, new BigDecimal("7500").compareTo((BigDecimal) paid.get("totalClaimsIncurred")));

		// UW's getHealthMember reaches claims through service.uw.HealthUWProxy: annual limit 100000, paid 5000 - 500 recovered
		HealthFilterVO member = HealthUWExample.filter(policy.getPolicyNo(), "000", "M");
		member.setCensusNo(asha.getCensusNo());
		member.setCensusSeqNo(asha.getCensusSeqNo());
		HealthMemberVO accumulated = uw.getHealthMember(member, ctx);
		assertEquals(2, accumulated.getNoOfClaims());
		assertEquals(0, new BigDecimal("4500").compareTo(accumulated.getClaimAccumulationAmount()));
		assertEquals(0, new BigDecimal("95500").compareTo(accumulated.getBalanceAnnualLimit()));
		assertEquals(0, new BigDecimal("100000").compareTo(accumulated.getClaimAnnualLimit()));
		List<HealthClaimPolicyVO> payments = new ArrayList<>(accumulated.getHealthClaimPolicyVOList());
		assertEquals(2, payments.size());
		assertEquals("Appendectomy", payments.get(0).getProcedureCodeDesc());
		assertEquals("Pneumonia", payments.get(1).getPrimaryDiagnosisDesc());

		member.setCensusNo(meena.getCensusNo()); // no claims: nothing accumulated
		// This `HealthUWProxy` is the claims-side one imported at the top, not the `uw.util` one
		// named in full elsewhere; Meena has no movements, so zero claims.
		HealthMemberVO none = HealthUWProxy.getUWService().retrieveMemeberAccumulationDetails(ctx, uw.getHealthMember(member, ctx));
		assertEquals(0, none.getNoOfClaims());
		assertTrue(none.getHealthClaimPolicyVOList().isEmpty());
	}
}
