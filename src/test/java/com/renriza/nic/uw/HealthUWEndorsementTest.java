/*
 * Runs health underwriting through the service bean HealthUWPolicyTest.UW, using that class's
 * context and policy helpers, with HealthUWExample building the filters, members and endorsements.
 * The first test endorses a policy and checks that adding a member is refused for a repeated
 * personal id or a late effective date. It then adds one member, holds and confirms, and checks
 * certificate, sum insured and premiums. The second test reads and copies plans, checks benefit
 * and proration sequences, and runs member enquiries by personal id and by name.
 */
package com.renriza.nic.uw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collection;

import org.junit.Test;

import com.firstapex.aic.common.SecureAPEXCTXT;
import com.renriza.nic.examples.HealthUWExample;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.service.vo.MemberUploadErrorVO;

/** Health underwriting, part 2: endorsements, members, enquiries; through the Spring beans as wired (H2). */
public class HealthUWEndorsementTest {
	/**
	 * Parses dd/MM/yyyy strings into the member effective dates these tests set.
	 */
	static final SimpleDateFormat DATES = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * Joins the error codes of an upload result with single spaces, so one error gives its bare
	 * code and no errors give an empty string.
	 */
	static String codes(Collection<MemberUploadErrorVO> errors) {
		StringBuilder s = new StringBuilder();
		for (MemberUploadErrorVO e : errors) {
			s.append(e.getErrCode()).append(' ');
		}
		return s.toString().trim();
	}

	@Test
	public void addMemberEndorsementIsConfirmedWithCumulativeAmounts() throws Exception {
		SecureAPEXCTXT ctx = HealthUWPolicyTest.ctx();
		HealthUWPolicyTest.posted("HLTE000000000001");
		HealthPolicyVO endt = HealthUWExample.endorse(HealthUWPolicyTest.UW, ctx, "HLTE000000000001", "001", "01", "51");
		// After endorse, the policy is found under endorsement number 001 with the W filter value.
		assertTrue(HealthUWPolicyTest.UW.isPolicyExists(HealthUWExample.filter("HLTE000000000001", "001", "W")));

		// Adding a member with personal id T-1 is refused with E_FICHLTH_0010.
		HealthMemberVO dup = HealthUWExample.member(endt, "T-1", "Anil Kumar", "10/05/1975", "GOLD-1");
		assertEquals("E_FICHLTH_0010", codes(HealthUWPolicyTest.UW.addMember(dup, endt, ctx).getErrorMemberList()));
		HealthMemberVO late = HealthUWExample.member(endt, "T-8", "Late Joiner", "10/05/1975", "GOLD-1");
		// The effective date of 01/02/2026 is what makes this add fail with E_FICHLTH_0052.
		late.setMemberEffectiveDate(DATES.parse("01/02/2026"));
		assertEquals("E_FICHLTH_0052", codes(HealthUWPolicyTest.UW.addMember(late, endt, ctx).getErrorMemberList()));
		HealthPolicyVO work = HealthUWPolicyTest.UW.addMember(HealthUWExample.member(endt, "T-9", "Dev Kumar", "01/03/2001", "GOLD-1"), endt, ctx);
		assertTrue(work.getErrorMemberList().isEmpty());
		// The new member gets census number 00004, and four active members are counted after
		// confirm, so the policy held three before.
		assertEquals("00004", work.getHealthMemberList().iterator().next().getCensusNo());

		HealthPolicyVO posted = HealthUWExample.holdAndConfirm(HealthUWPolicyTest.UW, ctx, "HLTE000000000001", "001", true);
		// After confirm, members are keyed by census number in the member map, and this one has
		// certificate HLTE--4.
		assertEquals("HLTE--4", posted.getHealthMemberVOMap().get("00004").getCertificateNo());
		// compareTo is used because BigDecimal.equals also compares scale, so 100000 and 100000.00
		// would not be equal.
		assertEquals(0, new BigDecimal(100000).compareTo(posted.getHealthMemberVOMap().get("00004").getCumulativeSI().getPrimeAmount()));
		HealthFilterVO f = HealthUWExample.filter("HLTE000000000001", "", "");
		assertEquals(4, HealthUWPolicyTest.UW.getActiveHealthMember(f, ctx).size());
		// cumulative premium = posted before + this endorsement's premium
		assertEquals(0, new BigDecimal(1360).add(posted.getIncrementalPrem().getPrimeAmount()).compareTo(posted.getCumulativePrem().getPrimeAmount()));
	}

	@Test
	public void plansBenefitsAndEnquiriesOnAPostedPolicy() throws Exception {
		SecureAPEXCTXT ctx = HealthUWPolicyTest.ctx();
		HealthUWPolicyTest.posted("HLTP000000000001");
		HealthFilterVO f = HealthUWExample.filter("HLTP000000000001", "000", "W");
		f.setProductCode("HLT");
		f.setPlanCode("GOLD");
		// The policy has one GOLD plan, so the highest plan sequence is 1.
		assertEquals(1, HealthUWPolicyTest.UW.getMaxPlanSequenceNo(f, ctx));
		f.setPlanSequenceNo(1);
		assertTrue(HealthUWPolicyTest.UW.isPlanExists(f, ctx));
		com.renriza.nic.health.uw.service.vo.HealthPlanVO plan = HealthUWPolicyTest.UW.getHealthPlanVO(f, ctx);
		// Copying gives the next sequence, 2, marks the copy with flag Y and carries no members
		// over.
		com.renriza.nic.health.uw.service.vo.HealthPlanVO copy = HealthUWPolicyTest.UW.copyHealthPlan(plan, ctx);
		assertEquals(2, copy.getPlanSequenceNo());
		assertEquals("Y", copy.getCopyPlanFlag());
		assertEquals(0, copy.getMemberCount());
		assertEquals("Gold Plan", HealthUWPolicyTest.UW.doHealthPlanDefault(f, ctx).getPlanName());
		assertEquals(2, HealthUWPolicyTest.UW.getAvailablePlanList(HealthUWExample.filter("HLTP000000000001", "000", "W"), ctx).size());
		assertEquals(2, HealthUWPolicyTest.UW.getCurrentPlanList(HealthUWExample.filter("HLTP000000000001", "", ""), ctx).size());
		f.setBenefitClassCode("IP");
		f.setBenefitClassSequenceNo(1);
		assertTrue(HealthUWPolicyTest.UW.isBenefitClassExists(f, ctx));
		// The highest benefit sequence under class IP sequence 1 is 3.
		assertEquals(3, HealthUWPolicyTest.UW.getMaxClassBenefitSequenceNo(f, ctx));
		f.setBenefitCode("ROOM");
		// ROOM already exists in that class, so defaulting it again must throw FABusinessException
		// with E_FICHLTH_0034. Reaching fail means no error was raised.
		try {
			HealthUWPolicyTest.UW.doHealthBenefitDefault(f, ctx);
			org.junit.Assert.fail("duplicate benefit");
		} catch (com.firstapex.aic.common.exception.FABusinessException e) {
			assertEquals("E_FICHLTH_0034", e.getErrorCode());
		}
		assertEquals(2, HealthUWPolicyTest.UW.getHealthProrationList(f, ctx).size());
		assertEquals(2, HealthUWPolicyTest.UW.getMaxProrationSeqNo(f, ctx));

		HealthFilterVO q = HealthUWExample.filter("HLTP000000000001", "", "");
		q.setPersonalID("T-2");
		assertEquals("Bina Kumar", HealthUWPolicyTest.UW.searchHealthMember(q, ctx).iterator().next().getInsuredName());
		assertEquals("HLTP--2", HealthUWPolicyTest.UW.getHealthMemberDetailsByPersonalID(q, ctx).getCertificateNo());
		assertEquals(1, HealthUWPolicyTest.UW.getHistoryMemberList(q, ctx).size());
		assertTrue(HealthUWPolicyTest.UW.getPostedPolicyMemberCountUW(q, ctx) >= 1);
		// T-2's incremental premiums total 600; compareTo again avoids a scale mismatch.
		assertEquals(0, new BigDecimal(600).compareTo(HealthUWPolicyTest.UW.getTotalIncrPremForMemberEnquiry(q, ctx)));
		assertEquals(1, HealthUWPolicyTest.UW.getMemberPolicyDetails(q, ctx).size());
		q.setPersonalID("");
		// With the personal id cleared, a lowercase fragment of the surname still finds two
		// members.
		q.setInsuredName("kumar");
		assertEquals(2, HealthUWPolicyTest.UW.searchHealthMembersByNameAndId(q, ctx).size());
	}
}
