/*
 * Walks a pre-authorisation through on a health policy. It loads the policy through the UW
 * service, takes its first member, asks the claims service for a default pre-authorisation, fills
 * in the diagnosis, hospital and stay dates, and holds the claim. It then retrieves the same claim
 * and prints its limits, and last it reads the member back from UW and prints the claim count and
 * accumulated amounts. The static filter method builds the claims filter for both the default and
 * the retrieval, so the two calls name the same policy, certificate and claim number.
 */
package com.renriza.nic.examples;

import java.text.SimpleDateFormat;

import com.firstapex.aic.common.SecureAPEXCTXT;
import com.renriza.nic.health.claims.service.HealthClaimsService;
import com.renriza.nic.health.claims.service.vo.HealthClaimFilterVO;
import com.renriza.nic.health.claims.service.vo.HealthClaimVO;
import com.renriza.nic.health.claims.service.vo.PatientVO;
import com.renriza.nic.health.claims.util.HealthClaimsProxy;
import com.renriza.nic.health.uw.service.HealthUWService;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;

/**
 * The caller's part of health claims on a policy confirmed through UW (HealthUWExample): pre-authorise a member, hold and
 * retrieve the claim, and print the member's accumulation (claims paid against the plan's annual limit) as UW shows it.
 */
public class HealthClaimsExample {

	/** On the confirmed policy policyNo, its first member. */
	public static void preAuthoriseAndAccumulate(HealthUWService uw, SecureAPEXCTXT ctx, String policyNo) throws Exception {
		HealthPolicyVO policy = uw.findHealthPolicy(HealthUWExample.filter(policyNo, "000", "M"), ctx);
		// Takes whichever member the collection's iterator yields first; if the policy has no
		// members, next throws NoSuchElementException.
		HealthMemberVO member = policy.getHealthMemberObjects().iterator().next();
		HealthClaimsService claims = HealthClaimsProxy.getHealthClaimsService();
		HealthClaimVO claim = claims.defaultPreAuthorization(filter(policy, member, "PAEX0001"), ctx);
		PatientVO patient = claim.getPatientVO();
		// One formatter parses the dates set below and formats the admission date printed later,
		// so both use day/month/year. A text that does not parse throws ParseException out of this
		// method.
		SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
		patient.setDisabilityCode("K35");
		patient.setFirstDiagnosisDate(dates.parse("01/09/2025"));
		patient.getTreatmentVO().setHospitalID("H001");
		patient.getTreatmentVO().setAdmissionDate(dates.parse("02/09/2025"));
		patient.getTreatmentVO().setExpectedDischargeDate(dates.parse("05/09/2025"));
		claims.holdHealthClaim(claim, ctx);

		HealthClaimFilterVO retrieve = filter(policy, member, "PAEX0001");
		retrieve.setClaimMovementType("PY");
		// The retrieved claim replaces the local one, so the printout shows what the service
		// returns, not the values set above.
		claim = claims.retrieveHealthClaim(retrieve, ctx);
		patient = claim.getPatientVO();
		System.out.printf("Pre-authorisation %s (%s) of %s, certificate %s: plan %s, %s admitted %s to %s; annual limit %s, paid %s, balance %s%n",
				claim.getClaimNo(), claim.getPreAuthStatusCode(), patient.getPatientName(), claim.getInsuranceCertificateNo(),
				patient.getPlanName(), patient.getDisabilityName(), dates.format(patient.getTreatmentVO().getAdmissionDate()),
				patient.getTreatmentVO().getHospitalName(), patient.getAnnualLimit(), patient.getAccumulationAmountPaid(),
				patient.getBalanceFromAnnualLimit());

		HealthFilterVO posted = HealthUWExample.filter(policy.getPolicyNo(), "000", "M");
		// Census number and census sequence number narrow the filter to the member taken above.
		posted.setCensusNo(member.getCensusNo());
		posted.setCensusSeqNo(member.getCensusSeqNo());
		HealthMemberVO accumulated = uw.getHealthMember(posted, ctx);
		// %d requires getNoOfClaims to return an integral type; any other type makes printf throw
		// IllegalFormatConversionException.
		System.out.printf("Member %s: %d claims, %s paid of annual limit %s, balance %s%n", accumulated.getInsuredName(),
				accumulated.getNoOfClaims(), accumulated.getClaimAccumulationAmount(), accumulated.getClaimAnnualLimit(),
				accumulated.getBalanceAnnualLimit());
	}

	/** A claims filter naming the member's certificate and claim / pre-authorisation number claimNo. */
	public static HealthClaimFilterVO filter(HealthPolicyVO policy, HealthMemberVO member, String claimNo) {
		HealthClaimFilterVO filter = new HealthClaimFilterVO();
		filter.setPolicyNo(policy.getPolicyNo());
		filter.setProductCd(policy.getProductCode());
		filter.setInsuranceCertificateNo(member.getCertificateNo());
		filter.setPersonalID(member.getPersonalID());
		filter.setClaimNo(claimNo);
		// Claim number and pre-authorisation id get the same value, so one filter serves both
		// defaultPreAuthorization and retrieveHealthClaim.
		filter.setPreAuthorizationID(claimNo);
		filter.setClaimMovementNo("000");
		return filter;
	}
}
