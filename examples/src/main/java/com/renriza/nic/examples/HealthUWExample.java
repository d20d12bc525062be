package com.renriza.nic.examples;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.firstapex.aic.common.SecureAPEXCTXT;
import com.firstapex.fic.currency.FinanceAmount;
import com.renriza.nic.health.uw.service.HealthUWService;
import com.renriza.nic.health.uw.service.vo.HealthBenefitClassVO;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyInitVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.util.HealthUWProxy;

/**
 * The caller's part of health underwriting (what the web tier does), on the seed product HLT: quote the plan structure, create
 * the work policy with members, summarise and hold it, confirm it and print the posted policy; then endorse it (add a member,
 * a duplicate refused), confirm the endorsement and enquire.
 * Run: mvn -q compile exec:java -Dexec.mainClass=com.renriza.nic.examples.HealthUWExample
 */
public class HealthUWExample {

	public static void main(String[] args) throws Exception {
		if (System.getProperty("nic.db.url") == null) {
			System.setProperty("nic.db.url", "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1");
		}
		SecureAPEXCTXT ctx = new SecureAPEXCTXT();
		ctx.setWebOprId("example");
		HealthUWService uw = HealthUWProxy.getHealthUWService();

		createWorkPolicy(uw, ctx, "HLTEX00000000001", new String[][] { { "P-1001", "Asha Rao", "15/04/1980", "GOLD" },
				{ "P-1002", "Ravi Rao", "02/09/1982", "GOLD" }, { "P-1003", "Meena Iyer", "30/11/1990", "SILVER" } });
		print(confirm(uw, ctx, "HLTEX00000000001", "000"));

		// endorsement 001 (type 01, reason 51 = add members): one new member, a duplicate refused, then confirmed
		HealthPolicyVO endt = endorse(uw, ctx, "HLTEX00000000001", "001", "01", "51");
		uw.addMember(member(endt, "P-1004", "Kiran Rao", "05/05/2010", "GOLD-1"), endt, ctx);
		HealthPolicyVO refused = uw.addMember(member(endt, "P-1001", "Asha Rao", "15/04/1980", "GOLD-1"), endt, ctx);
		System.out.println("Duplicate member refused: " + refused.getErrorMemberList().iterator().next().getErrCode());
		print(holdAndConfirm(uw, ctx, "HLTEX00000000001", "001", true));

		// enquiry: the posted members named Rao
		HealthFilterVO enquiry = filter("HLTEX00000000001", "", "");
		enquiry.setInsuredName("rao");
		for (HealthMemberVO m : uw.searchHealthMembersByNameAndId(enquiry, ctx)) {
			System.out.printf("Enquiry: %s %s certificate %s status %s%n", m.getPersonalID(), m.getInsuredName(), m.getCertificateNo(),
					m.getMemberStatus());
		}
		HealthClaimsExample.preAuthoriseAndAccumulate(uw, ctx, "HLTEX00000000001");
	}

	/** Quote, create, summarise and hold a new-business work policy of product HLT; members {personalID, name, birth date, plan}. */
	public static HealthPolicyVO createWorkPolicy(HealthUWService uw, SecureAPEXCTXT ctx, String policyNo, String[][] members)
			throws Exception {
		SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
		HealthPolicyInitVO init = new HealthPolicyInitVO();
		init.setPolicyNo(policyNo);
		init.setEndorsementNo("000");
		init.setProductCode("HLT");
		init.setClientCode("CL001");
		init.setAgentCode("AG001");
		init.setBranchCode("HO");
		init.setObjectBuilderType((byte) 1);
		HealthPolicyVO policy = uw.buildPlanStructure(init, ctx);

		policy.setTransactionType("W");
		policy.setEndtTypeCode("00");
		policy.setEndtReasonCode("00");
		policy.setPolicyStatusCode("PN");
		Date from = dates.parse("01/01/2025"), to = dates.parse("31/12/2025");
		policy.setFromDate(from);
		policy.setToDate(to);
		policy.setEffectiveFromDate(from);
		policy.setEffectiveToDate(to);
		policy.setEndtEffStartDate(from);
		for (HealthPlanVO plan : policy.getHealthPlanObjects()) {
			plan.setMemberBasisCode("HLNB");
			for (HealthBenefitClassVO cob : plan.getBenefitClassObjects()) {
				for (HealthBenefitVO benefit : cob.getBenefitObjects()) {
					benefit.setBenefitPremium(new FinanceAmount(new BigDecimal(plan.getPlanCode().equals("GOLD") ? "120" : "80")));
					benefit.setBenefitSI(new FinanceAmount(cob.getBenefitClassLimit().getPrimeAmount()));
				}
			}
		}
		int census = 0;
		for (String[] m : members) {
			HealthPlanVO plan = policy.getHealthPlanVOMap().get(m[3] + (m[3].equals("GOLD") ? 1 : 2));
			HealthMemberVO member = new HealthMemberVO();
			member.setPersonalID(m[0]);
			member.setInsuredName(m[1]);
			member.setDateOfBirth(dates.parse(m[2]));
			member.setGender("F");
			member.setMemberType("E");
			member.setPlanGroupCode(plan.getPlanGroupCode());
			member.setPlanCode(plan.getPlanCode());
			member.setPlanSequenceNo(plan.getPlanSequenceNo());
			member.setCensusNo(String.format("%05d", ++census));
			member.setCensusSeqNo("00");
			member.setMemberStatus("PN");
			member.setMemberBasisCode("HLNB");
			member.setMemberEffectiveDate(from);
			policy.getHealthMemberList().add(member);
		}
		uw.createHealthPolicy(policy, ctx);

		HealthFilterVO work = filter(policyNo, "000", "W");
		policy = uw.summarizePlan(uw.findHealthPolicy(work, ctx), ctx);
		uw.holdHealthPolicy(policy, ctx);

		return uw.findHealthPolicy(work, ctx);
	}

	/** Confirms (posts) the work policy of the endorsement and answers the posted one. */
	public static HealthPolicyVO confirm(HealthUWService uw, SecureAPEXCTXT ctx, String policyNo, String endorsementNo)
			throws Exception {
		HealthPolicyVO policy = uw.findHealthPolicy(filter(policyNo, endorsementNo, "W"), ctx);
		policy.setTransactionType("M");
		uw.confirmHealthPolicy(policy, ctx);
		return uw.findHealthPolicy(filter(policyNo, endorsementNo, "M"), ctx);
	}

	/** A new endorsement of the posted policy, built from its history, stored as the work policy. */
	public static HealthPolicyVO endorse(HealthUWService uw, SecureAPEXCTXT ctx, String policyNo, String endorsementNo, String type,
			String reason) throws Exception {
		HealthFilterVO filter = filter(policyNo, endorsementNo, "W");
		filter.setEndorsementCode(type);
		filter.setEndorsementReason(reason);
		HealthPolicyVO endt = uw.endorsePolicy(filter, ctx);
		HealthPolicyVO posted = uw.findHealthPolicy(filter(policyNo, "000", "M"), ctx);
		endt.setProductCode(posted.getProductCode());
		endt.setClientCode(posted.getClientCode());
		endt.setAgentCode(posted.getAgentCode());
		endt.setBranchCode(posted.getBranchCode());
		endt.setPremiumCurrency(posted.getPremiumCurrency());
		endt.setPremiumCurrRate(posted.getPremiumCurrRate());
		endt.setSumInsuredCurrency(posted.getSumInsuredCurrency());
		endt.setSumInsuredCurrRate(posted.getSumInsuredCurrRate());
		endt.setFromDate(posted.getFromDate());
		endt.setToDate(posted.getToDate());
		endt.setEffectiveFromDate(new SimpleDateFormat("dd/MM/yyyy").parse("01/06/2025"));
		endt.setEffectiveToDate(posted.getToDate());
		endt.setEndtEffStartDate(endt.getEffectiveFromDate());
		endt.setPolicyStatusCode("PN");
		uw.createHealthPolicy(endt, ctx);
		return endt;
	}

	/** A new member of the endorsement, effective from its start, on plan "CODE-seq". */
	public static HealthMemberVO member(HealthPolicyVO endt, String personalID, String name, String birth, String plan) throws Exception {
		HealthMemberVO member = new HealthMemberVO();
		member.setPolicyNo(endt.getPolicyNo());
		member.setEndorsementNo(endt.getEndorsementNo());
		member.setProductCode(endt.getProductCode());
		member.setTransactionType("W");
		member.setPersonalID(personalID);
		member.setInsuredName(name);
		member.setDateOfBirth(new SimpleDateFormat("dd/MM/yyyy").parse(birth));
		member.setGender("M");
		member.setMemberType("E");
		member.setDisplayOnlyPlanCode(plan);
		member.setMemberStatus("PN");
		member.setMemberEffectiveDate(endt.getEndtEffStartDate());
		return member;
	}

	/**
	 * Holds the work policy of the endorsement, then confirms it; answers the posted policy. Like the web tier's "summarize" step,
	 * summarizePlan prices the members from their plans' benefits only when the endorsement added members (it prices every member
	 * whatever its status, so a suspension, cancellation, plan change or detail change keeps the amounts its own job computed).
	 */
	public static HealthPolicyVO holdAndConfirm(HealthUWService uw, SecureAPEXCTXT ctx, String policyNo, String endorsementNo,
			boolean addsMembers) throws Exception {
		HealthPolicyVO work = uw.findHealthPolicy(filter(policyNo, endorsementNo, "W"), ctx);
		uw.holdHealthPolicy(addsMembers ? uw.summarizePlan(work, ctx) : work, ctx);
		return confirm(uw, ctx, policyNo, endorsementNo);
	}

	public static HealthFilterVO filter(String policyNo, String endorsementNo, String transactionType) {
		HealthFilterVO filter = new HealthFilterVO();
		filter.setPolicyNo(policyNo);
		filter.setEndorsementNo(endorsementNo);
		filter.setTransactionType(transactionType);
		return filter;
	}

	public static void print(HealthPolicyVO policy) {
		System.out.printf("Policy %s/%s product %s status %s: premium %s, sum insured %s, %d insured%n", policy.getPolicyNo(),
				policy.getEndorsementNo(), policy.getProductCode(), policy.getPolicyStatusCode(), policy.getCumulativePrem(),
				policy.getCumulativeSI(), policy.getNoOfInsureds());
		for (HealthPlanVO plan : policy.getHealthPlanObjects()) {
			System.out.printf("  plan %s-%d %s (%s): %d members, premium %s, limit %s%n", plan.getPlanCode(), plan.getPlanSequenceNo(),
					plan.getPlanName(), plan.getPlanStatusCode(), plan.getMemberCount(), plan.getPlanPremium(), plan.getPlanLimit());
		}
		for (HealthMemberVO m : policy.getHealthMemberObjects()) {
			System.out.printf("  member %s/%s %-12s %-10s certificate %s, plan %s-%d, age %d, premium %s, sum insured %s, party %s%n",
					m.getCensusNo(), m.getCensusSeqNo(), m.getPersonalID(), m.getInsuredName(), m.getCertificateNo(), m.getPlanCode(),
					m.getPlanSequenceNo(), m.getMemberAge(), m.getBasicPremium(), m.getMemberSI(), m.getInsuredCode());
		}
	}
}
