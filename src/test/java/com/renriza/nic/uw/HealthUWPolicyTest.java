/*
 * Runs the policy-level flow of the health underwriting service against the product set-up and
 * asserts the stored results. The tests build a quote, create, hold and find a work policy with
 * its members, nominees and floaters, abandon and delete it, confirm it, and read the posted
 * policy through the integration service. MEMBERS, UW, ctx and posted are also used by
 * HealthUWMemberTest, and posted is the common way to get a confirmed policy. Each test uses
 * policy numbers of its own, so tests sharing the database keep their rows apart.
 */
package com.renriza.nic.uw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

import com.firstapex.aic.common.SecureAPEXCTXT;
import com.firstapex.fic.currency.FinanceAmount;
import com.renriza.nic.examples.HealthUWExample;
import com.renriza.nic.health.uw.service.HealthUWService;
import com.renriza.nic.health.uw.service.Integration.HealthUWIntegrationProxy;
import com.renriza.nic.health.uw.service.Integration.HealthUWIntegrationService;
import com.renriza.nic.health.uw.service.exception.HealthPolicyPostingException;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthFloaterMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberNomineeVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyInitVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.util.HealthBusinessUtil;
import com.renriza.nic.health.uw.util.HealthUWProxy;

/** Health underwriting, part 1: quote, work policy, confirm, integration reads; through the Spring beans as wired (H2). */
public class HealthUWPolicyTest {
	/**
	 * Each row is {personal ID, name, birth date, plan}, with two members on GOLD and one on
	 * SILVER, so GOLD1 counts 2 members. The premiums asserted are 600 for each GOLD member and
	 * 160 for the SILVER one, so 600 + 600 + 160 = 1360 for the policy.
	 */
	static final String[][] MEMBERS = { { "T-1", "Anil Kumar", "10/05/1975", "GOLD" }, { "T-2", "Bina Kumar", "20/06/1978", "GOLD" },
			{ "T-3", "Chitra Das", "01/01/1995", "SILVER" } };

	/**
	 * Obtained once from HealthUWProxy and shared by both health test classes.
	 */
	static final HealthUWService UW = HealthUWProxy.getHealthUWService();

	/**
	 * Each call builds a fresh context that carries only the operator id, which comes back as the
	 * policy's entryBy.
	 */
	static SecureAPEXCTXT ctx() {
		SecureAPEXCTXT ctx = new SecureAPEXCTXT();
		ctx.setWebOprId("uwtest");
		return ctx;
	}

	/**
	 * Creates the endorsement 000 work policy from MEMBERS and returns the policy as confirmed.
	 */
	static HealthPolicyVO posted(String policyNo) throws Exception {
		HealthUWExample.createWorkPolicy(UW, ctx(), policyNo, MEMBERS);
		return HealthUWExample.confirm(UW, ctx(), policyNo, "000");
	}

	@Test
	public void buildPlanStructureQuotesTheProductSetupOrAnswersTheSetupError() throws Exception {
		HealthPolicyInitVO init = new HealthPolicyInitVO();
		init.setPolicyNo("HLTQ000000000001");
		init.setEndorsementNo("000");
		init.setProductCode("HLT");
		init.setObjectBuilderType((byte) 1);
		// The quote is built for endorsement 000 of product HLT from the set-up alone, before any
		// work policy exists for this number.
		HealthPolicyVO quote = UW.buildPlanStructure(init, ctx());
		assertEquals("INR", quote.getPremiumCurrency());
		assertEquals("uwtest", quote.getEntryBy());
		HealthPlanVO gold = quote.getHealthPlanVOMap().get("GOLD1");
		assertEquals("Gold Plan", gold.getPlanName());
		assertEquals("Corporate", gold.getPlanGroupName());
		assertEquals("Private ward", gold.getWardTypeDesc());
		assertEquals(0, new BigDecimal(100000).compareTo(gold.getPlanLimit().getPrimeAmount()));
		assertEquals(3, gold.getBenefitClassVOList().size());
		HealthBenefitClassVO ip = gold.getBenefitClassVOList().iterator().next();
		assertEquals("In-patient", ip.getBenefitClassDesc());
		assertEquals("Room and board", ip.getBenefitVOList().iterator().next().getBenefitName());
		assertEquals(2, gold.getProrationVOList().size());
		assertEquals(2, quote.getHealthPlanVOList().size());

		// A product with no set-up fails with a RuntimeException whose message names the product
		// code.
		init.setProductCode("NOPE");
		try {
			UW.buildPlanStructure(init, ctx());
			fail("a product without set-up");
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("NOPE"));
		}
	}

	@Test
	public void createHoldAndFindKeepTheWorkPolicyWithItsChildren() throws Exception {
		SecureAPEXCTXT ctx = ctx();
		HealthPolicyVO policy = HealthUWExample.createWorkPolicy(UW, ctx, "HLTW000000000001", MEMBERS);
		assertEquals(3, policy.getHealthMemberList().size());
		assertEquals(2, policy.getHealthPlanSummaryList().size());
		HealthMemberVO anil = policy.getHealthMemberVOMap().get("00001");
		// Member 00001 on GOLD is priced at 600 before the policy is held.
		assertEquals(0, new BigDecimal(600).compareTo(anil.getBasicPremium().getPrimeAmount()));

		// nominee and floater member of a member, saved by hold and read back by find
		HealthMemberNomineeVO nominee = new HealthMemberNomineeVO();
		nominee.setNomineeName("Kiran Kumar");
		nominee.setNomineeShare(100);
		HealthFloaterMemberVO floater = new HealthFloaterMemberVO();
		floater.setFloaterMemberName("Kiran Kumar");
		// The nominee and the floater are added to member 00001 inside the first plan summary's
		// member objects, and the find below reads them back after the hold.
		for (HealthMemberVO m : policy.getHealthPlanSummaryObjects().iterator().next().getHealthMemberObjects()) {
			if (m.getCensusNo().equals("00001")) {
				m.getMemberNomineeVOList().add(nominee);
				m.getFloaterMemberVOList().add(floater);
			}
		}
		UW.holdHealthPolicy(policy, ctx);
		HealthPolicyVO found = UW.findHealthPolicy(HealthUWExample.filter("HLTW000000000001", "000", "W"), ctx);
		anil = found.getHealthMemberVOMap().get("00001");
		assertEquals("Kiran Kumar", anil.getMemberNomineeVOList().iterator().next().getNomineeName());
		assertEquals("Kiran Kumar", anil.getFloaterMemberVOList().iterator().next().getFloaterMemberName());
		assertEquals(3, found.getHealthMemberList().size());
		assertEquals(2, found.getHealthPlanVOMap().get("GOLD1").getMemberCount());
		// The incremental premium is 600 + 600 + 160 = 1360 for the three members.
		assertEquals(0, new BigDecimal(1360).compareTo(found.getIncrementalPrem().getPrimeAmount()));

		// Plan GOLD sequence 1 in group CORP, whose IP class sequence 1 holds two benefits.
		HealthFilterVO plan = HealthUWExample.filter("HLTW000000000001", "000", "W");
		plan.setPlanGroupCode("CORP");
		plan.setPlanCode("GOLD");
		plan.setPlanSequenceNo(1);
		assertEquals("Gold Plan", UW.getHealthPlanVO(plan, ctx).getPlanName());
		Collection<HealthBenefitClassVO> cobs = UW.getHealthClassBenefitList(plan, ctx);
		assertEquals(3, cobs.size());
		plan.setBenefitClassCode("IP");
		plan.setBenefitClassSequenceNo(1);
		assertEquals(2, UW.getHealthBenefitList(plan, ctx).size());
	}

	@Test
	public void abandonAndDeleteRemoveTheWholeWorkPolicy() throws Exception {
		HealthUWExample.createWorkPolicy(UW, ctx(), "HLTA000000000001", MEMBERS);
		// After abandoning, no policy, plan or member is left for endorsement 000 in status W.
		UW.abandonHealthPolicy(HealthUWExample.filter("HLTA000000000001", "000", "W"), ctx());
		HealthFilterVO f = HealthUWExample.filter("HLTA000000000001", "000", "W");
		assertFalse(UW.isPolicyExists(f));
		assertFalse(UW.isPlanExists(f, ctx()));
		assertTrue(UW.getHealthMemberList(f, ctx()).isEmpty());

		HealthUWExample.createWorkPolicy(UW, ctx(), "HLTA000000000002", MEMBERS);
		// After delete, the policy is not found even with a blank endorsement and status.
		UW.deleteHealthPolicy(HealthUWExample.filter("HLTA000000000002", "000", "W"), ctx());
		assertFalse(UW.isPolicyExists(HealthUWExample.filter("HLTA000000000002", "", "")));
	}

	@Test
	public void confirmPostsTheWorkPolicy() throws Exception {
		HealthPolicyVO policy = posted("HLTC000000000001");
		assertEquals("PT", policy.getPolicyStatusCode());
		assertEquals(3, policy.getNoOfInsureds());
		// The posted cumulative premium equals the 1360 of the work policy.
		assertEquals(0, new BigDecimal(1360).compareTo(policy.getCumulativePrem().getPrimeAmount()));
		assertEquals(0, new BigDecimal(250000).compareTo(policy.getCumulativeSI().getPrimeAmount()));
		HealthPlanVO gold = policy.getHealthPlanVOMap().get("GOLD1");
		assertEquals("PT", gold.getPlanStatusCode());
		assertEquals(2, gold.getCumulativeMemberCount());
		assertEquals("PT", gold.getBenefitClassVOList().iterator().next().getBenefitClassStatusCode());
		HealthMemberVO m = policy.getHealthMemberVOMap().get("00003");
		assertEquals("HLTC--3", m.getCertificateNo());
		assertEquals("PT", m.getMemberStatus());
		assertTrue(m.getInsuredCode().startsWith("P"));
		assertEquals(0, new BigDecimal(160).compareTo(m.getCumulativePremium().getPrimeAmount()));

		// Confirming a number that has no work policy throws HealthPolicyPostingException, with
		// the policy number as its message.
		HealthPolicyVO none = new HealthPolicyVO();
		none.setPolicyNo("HLTNONE000000001");
		try {
			UW.confirmHealthPolicy(none, ctx());
			fail("no work policy");
		} catch (HealthPolicyPostingException e) {
			assertEquals("HLTNONE000000001", e.getMessage());
		}
	}

	@Test
	public void integrationReadsAnswerFromThePostedPolicy() throws Exception {
		posted("HLTI000000000001");
		// The integration service comes from its own proxy and reads the policy posted above.
		HealthUWIntegrationService integration = HealthUWIntegrationProxy.getHealthUWIntegrationService();
		HealthFilterVO f = HealthUWExample.filter("HLTI000000000001", "", "");
		// HLTI--2 is the certificate posted for member 00002.
		f.setCertificateNo("HLTI--2");
		List<HealthMemberVO> found = new ArrayList<>(integration.searchMemberByCertificateNo(f, ctx()));
		assertEquals("Bina Kumar", found.get(0).getInsuredName());
		// The history reads use the filter value M, where the work policy reads use W.
		f = HealthUWExample.filter("HLTI000000000001", "", "M");
		assertEquals(0, new BigDecimal(1360).compareTo(integration.getPolicyHistory(f, ctx()).getCumulativePremium().getPrimeAmount()));
		assertEquals(5, integration.getHealthBenefitClassHistoryList(f, ctx()).size());
		assertEquals(7, integration.getHealthBenefitHistoryList(f, ctx()).size());
		assertEquals(2, integration.getHealthPlanListFromHistory(f, ctx()).size());
		f.setPlanCode("GOLD");
		f.setPlanSequenceNo(1);
		assertEquals(2, integration.getHealthProrationList(f, ctx()).size());
		f.setCertificateNo("HLTI--2");
		assertTrue(integration.getHealthFloaterMemberList(f, ctx()).isEmpty());
	}

	@Test
	public void certificateNumbersComeFromPolicyAndCensusNumbers() {
		// The certificate map is keyed by census number; here policy HLT2025000001234 with member
		// 00042 gives HLT2025-12-42.
		HealthPolicyVO policy = new HealthPolicyVO();
		policy.setPolicyNo("HLT2025000001234");
		HealthMemberVO member = new HealthMemberVO();
		member.setCensusNo("00042");
		policy.getHealthMemberList().add(member);
		assertEquals("HLT2025-12-42", HealthBusinessUtil.createCertificateMap(policy).get("00042"));
	}
}
