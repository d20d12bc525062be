/*
 * Runs the health underwriting service through its member operations and checks what it stores and
 * answers. Each test builds a work policy or a posted policy through HealthUWExample. It then
 * changes the members by direct calls, by spreadsheet uploads or by member endorsements, and
 * asserts member counts, statuses, premiums and error codes. The service and operator context are
 * shared with HealthUWPolicyTest, and each test works on policy numbers of its own so their rows
 * stay apart. sheet writes a temporary .xls that upload hands to uploadMember, and select reloads
 * the posted members into an endorsement before each member action. Assertions on member order
 * depend on the order in which the service returns its member collections.
 */
package com.renriza.nic.uw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;

import com.firstapex.aic.common.SecureAPEXCTXT;
import com.firstapex.fic.currency.FinanceAmount;
import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.dao.orm.NICSqlSessionFactory;
import com.firstapex.fic.utils.servicelocator.ReadProductProp;
import com.renriza.nic.examples.HealthUWExample;
import com.renriza.nic.health.uw.exception.MemberFileUploadException;
import com.renriza.nic.health.uw.service.HealthUWService;
import com.renriza.nic.health.uw.service.vo.HealthBenefitVO;
import com.renriza.nic.health.uw.service.vo.HealthFilterVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberFileVO;
import com.renriza.nic.health.uw.service.vo.HealthMemberVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanSummaryVO;
import com.renriza.nic.health.uw.service.vo.HealthPlanVO;
import com.renriza.nic.health.uw.service.vo.HealthPolicyVO;
import com.renriza.nic.health.uw.service.vo.HealthProrationVO;

/** Health underwriting, part 2: members of the work policy, Excel upload and export, member endorsements; through the Spring beans as wired (H2). */
public class HealthUWMemberTest {
	/**
	 * The context and the service come from HealthUWPolicyTest, so both test classes call the same
	 * service instance with the same operator id.
	 */
	static final SecureAPEXCTXT CTX = HealthUWPolicyTest.ctx();
	static final HealthUWService UW = HealthUWPolicyTest.UW;

	/** An upload sheet: per row {type, record no, personal ID, birth date, plan, plan seq, effective date, status, name}. */
	static File sheet(String name, String[]... rows) throws Exception {
		// These are the sheet columns for the nine row values, in the order of the javadoc above.
		// For example, the personal ID goes to column 2 and the plan to column 9, the same cells
		// the export test reads back under the headers "Personal ID" and "Plan".
		int[] cols = { 0, 1, 2, 5, 9, 10, 11, 12, 47 };
		try (HSSFWorkbook wb = new HSSFWorkbook()) {
			// Row 0 is a header holding only "RecordType" in column 0, so member rows start at row
			// 1.
			wb.createSheet("Sheet1").createRow(0).createCell(0).setCellValue("RecordType");
			for (int r = 0; r < rows.length; r++) {
				Row row = wb.getSheetAt(0).createRow(r + 1);
				for (int c = 0; c < cols.length; c++) {
					// An empty value creates no cell at all, so the upload finds the value missing
					// rather than blank; the "No Birth" row depends on this to fail the format
					// check.
					if (!rows[r][c].isEmpty()) {
						row.createCell(cols[c]).setCellValue(rows[r][c]);
					}
				}
			}
			// Each call writes a new temporary file whose name starts with the given label, and
			// nothing here deletes it afterwards.
			File file = File.createTempFile("members-" + name, ".xls");
			try (FileOutputStream out = new FileOutputStream(file)) {
				wb.write(out);
			}
			return file;
		}
	}

	/**
	 * Wraps the file and its name in a HealthMemberFileVO and attaches it to the given policy,
	 * which is changed in place. It then returns the policy that uploadMember answers, with its
	 * members and error rows.
	 */
	static HealthPolicyVO upload(HealthPolicyVO policy, File file) throws Exception {
		HealthMemberFileVO fileVO = new HealthMemberFileVO();
		fileVO.setMemberFile(file);
		fileVO.setMemberFileName(file.getName());
		policy.setHealthMemberFileVO(fileVO);
		return UW.uploadMember(null, policy, CTX);
	}

	/**
	 * Renders each member as "personalID:status" in the collection's own iteration order, so the
	 * asserted strings check the order as well as the content.
	 */
	static List<String> ids(java.util.Collection<HealthMemberVO> members) {
		List<String> ids = new ArrayList<>();
		for (HealthMemberVO m : members) {
			ids.add(m.getPersonalID() + ":" + m.getMemberStatus());
		}
		return ids;
	}

	/**
	 * The assertions compare this with the error rows' codes, in row order and separated by
	 * spaces, where a row without a code shows as null.
	 */
	static String errors(HealthPolicyVO policy) {
		return HealthUWEndorsementTest.codes(policy.getErrorMemberList());
	}

	/**
	 * One endorsement object is reused for several actions, so its member and error lists are
	 * cleared first; otherwise members and errors of an earlier call would be sent again. Members
	 * are searched on the policy with a blank endorsement and status. Only those whose personal ID
	 * is listed are marked selected and given the endorsement's start date. With no IDs the member
	 * list stays empty.
	 */
	static HealthPolicyVO select(HealthPolicyVO endt, String policyNo, String... personalIDs) throws Exception {
		endt.getHealthMemberList().clear();
		endt.getErrorVOList().clear();
		for (HealthMemberVO m : UW.searchHealthMember(HealthUWExample.filter(policyNo, "", ""), CTX)) {
			if (java.util.Arrays.asList(personalIDs).contains(m.getPersonalID())) {
				m.setSelected("Y");
				m.setMemberEffectiveDate(endt.getEndtEffStartDate());
				endt.getHealthMemberList().add(m);
			}
		}
		endt.setTransactionType("W");
		return endt;
	}

	/**
	 * Copies the collection to a list to index it, so i counts in the same iteration order that
	 * ids shows.
	 */
	static HealthMemberVO at(HealthPolicyVO policy, int i) {
		return new ArrayList<>(policy.getHealthMemberList()).get(i);
	}

	/** Holds and confirms an endorsement that adds no member (no summarizePlan, as the web tier). */
	static HealthPolicyVO confirm(String policyNo, String endt) throws Exception {
		return HealthUWExample.holdAndConfirm(UW, CTX, policyNo, endt, false);
	}

	/**
	 * compareTo ignores scale, so an expected 600 matches a stored 600.00, which BigDecimal.equals
	 * would reject.
	 */
	static void amount(int expected, FinanceAmount actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(actual.getPrimeAmount()));
	}

	/**
	 * Returns the named column of the policy's first upload audit row as an int, so the policy
	 * needs an audit row before this is called.
	 */
	static int auditCount(String policyNo, String column) throws Exception {
		try (Connection c = NICSqlSessionFactory.getDataSource().getConnection();
				ResultSet rs = c.createStatement().executeQuery("SELECT " + column + " FROM UW_HLTH_UPLOAD_AUDIT WHERE POLICYNO = '" + policyNo + "'")) {
			rs.next();
			return rs.getInt(1);
		}
	}

	@Test
	public void membersOfTheWorkPolicyAreReadSavedAndDeleted() throws Exception {
		String no = "HLTK000000000001";
		HealthUWExample.createWorkPolicy(UW, CTX, no, HealthUWPolicyTest.MEMBERS);
		HealthFilterVO f = HealthUWExample.filter(no, "000", "W");
		assertEquals(3, UW.getHealthMemberList(f, CTX).size());
		// With the arguments 1 and 2, the page holds the second and third members.
		assertEquals("[T-2:PN, T-3:PN]", ids(UW.showHealthMembers(f, 1, 2, CTX)).toString());
		assertEquals(3, UW.getHealthMemberCertificates(f, CTX).size());
		// The maximum census number comes back unpadded as "3", while getCensusNo below gives the
		// padded "00002".
		assertEquals("3", UW.getMaxCensusNo(f, CTX));
		f.setPersonalID("T-2");
		assertEquals("00002", UW.getCensusNo(f, CTX).get("censusNo"));
		assertTrue(UW.isMemberExists(f, CTX));
		f.setPersonalID("T-9");
		// An unknown personal ID gives null rather than an empty map.
		assertNull(UW.getCensusNo(f, CTX));
		assertFalse(UW.isMemberExists(f, CTX));
		// The personal ID is blanked so that the lookups below go by census number 00001 alone.
		f.setPersonalID("");
		f.setCensusNo("00001");
		HealthMemberVO anil = UW.getHealthMember(f, CTX);
		assertEquals("Anil Kumar", anil.getInsuredName());
		assertEquals(5, UW.getHealthMemberBenefitList(f, CTX).size());

		anil.setInsuredName("Anil K. Kumar");
		assertEquals("Anil K. Kumar", UW.saveHealthMember(anil, CTX).getInsuredName());
		// The census number, the personal ID and the date are all changed, so the save is tried
		// for a member that is not on the policy, dated 01/01/2026.
		anil.setCensusNo("00009");
		anil.setPersonalID("T-8");
		anil.setMemberEffectiveDate(HealthUWEndorsementTest.DATES.parse("01/01/2026"));
		assertEquals("E_FICHLTH_0052", UW.saveHealthMember(anil, CTX).getErrorVOList().get(0).getErrCode()); // a new member outside the policy is not added
		assertEquals(3, UW.getHealthMemberList(HealthUWExample.filter(no, "000", "W"), CTX).size());
		// The filter still holds census number 00001, and the certificate is read back for that
		// member.
		f.setMemberStatus("PT");
		f.setCertificateNo("HLTK-CERT-1");
		UW.updateStatusAndCertificateNo(f, CTX);
		assertEquals("HLTK-CERT-1", UW.getHealthMember(f, CTX).getCertificateNo());

		no = "HLTK000000000002";
		HealthPolicyVO policy = HealthUWExample.createWorkPolicy(UW, CTX, no, HealthUWPolicyTest.MEMBERS);
		// Member 00003 gets the email both in the member map and, in the loop below, in every plan
		// summary copy.
		HealthMemberVO chitra = policy.getHealthMemberVOMap().get("00003");
		chitra.setEmail("chitra@example.com");
		for (HealthPlanSummaryVO summary : policy.getHealthPlanSummaryObjects()) { // the plan summary's copy is saved last
			for (HealthMemberVO m : summary.getHealthMemberObjects()) {
				m.setEmail(m.getCensusNo().equals("00003") ? "chitra@example.com" : m.getEmail());
			}
		}
		assertEquals("chitra@example.com", UW.saveHealthMemberList(policy, CTX).getHealthMemberVOMap().get("00003").getEmail());
		UW.deleteHealthMember(chitra, CTX);
		assertEquals(2, UW.findHealthPolicy(HealthUWExample.filter(no, "000", "W"), CTX).getHealthMemberList().size());

		policy = HealthUWExample.createWorkPolicy(UW, CTX, "HLTK000000000003", HealthUWPolicyTest.MEMBERS);
		// Only member 00001, one of the two GOLD members, is selected for deletion.
		policy.getHealthMemberVOMap().get("00001").setSelected("Y");
		policy = UW.deleteHealthMemberList(policy, CTX);
		assertEquals("[T-2:PN, T-3:PN]", ids(policy.getHealthMemberList()).toString());
		assertEquals(1, policy.getHealthPlanVOMap().get("GOLD1").getMemberCount()); // plan member counts follow
		assertEquals(2, policy.getNoOfInsureds());
		// No member of the returned policy is selected any more, and deleting with none selected
		// answers E_FICHLTH_0058.
		assertEquals("E_FICHLTH_0058", UW.deleteHealthMemberList(policy, CTX).getErrorVOList().get(0).getErrCode());
	}

	@Test
	public void benefitClassesBenefitsAndProrationsOfAPlanAreDefaultedAndSaved() throws Exception {
		String no = "HLTB000000000001";
		HealthUWExample.createWorkPolicy(UW, CTX, no, HealthUWPolicyTest.MEMBERS);
		HealthFilterVO f = HealthUWExample.filter(no, "000", "W");
		// The filter names plan SILVER sequence 2 in group CORP, and benefit class OP for the
		// defaulting call.
		f.setProductCode("HLT");
		f.setPlanGroupCode("CORP");
		f.setPlanCode("SILVER");
		f.setPlanSequenceNo(2);
		f.setBenefitClassCode("OP");
		assertEquals("Out-patient clinical", UW.doHealthBenefitClassDefault(f, CTX).getBenefitClassDesc());
		// The benefits and prorations below are read for sequence 2 of that benefit class.
		f.setBenefitClassSequenceNo(2);
		List<HealthBenefitVO> benefits = new ArrayList<>(UW.getHealthBenefitList(f, CTX));
		// Only the first benefit's premium is set to 95, and the check reads the first benefit
		// again, so it relies on the list coming back in the same order.
		benefits.get(0).setBenefitPremium(new FinanceAmount(new BigDecimal(95)));
		UW.saveBenefitList(f, benefits, CTX);
		assertEquals(0, new BigDecimal(95).compareTo(UW.getHealthBenefitList(f, CTX).iterator().next().getBenefitPremium().getPrimeAmount()));

		List<HealthProrationVO> prorations = new ArrayList<>(UW.getHealthProrationList(f, CTX));
		assertTrue(prorations.size() >= 1);
		// At least one proration exists before this call; saving only the first one leaves exactly
		// one when read back.
		UW.saveProrationList(f, prorations.subList(0, 1), CTX);
		assertEquals(1, UW.getHealthProrationList(f, CTX).size());
	}

	@Test
	public void uploadNewBusinessAddsTheGoodRowsAndAnswersTheBadOnesThenExports() throws Exception {
		String no = "HLTU000000000001";
		HealthPolicyVO policy = HealthUWExample.createWorkPolicy(UW, CTX, no, HealthUWPolicyTest.MEMBERS);
		// Of the six rows, U-4 and U-5 are valid. T-1 is already a member, PLAT is no plan of the
		// policy, 01/03/2024 is outside the policy, and U-8 has no birth date.
		HealthPolicyVO result = upload(policy, sheet("nb", new String[] { "1", "1", "U-4", "01/02/1990", "GOLD", "1", "01/03/2025", "PN", "Uma Devi" },
				new String[] { "1", "2", "U-5", "01/02/1991", "SILVER", "2", "01/03/2025", "PN", "Vijay Devi" },
				new String[] { "1", "3", "T-1", "10/05/1975", "GOLD", "1", "01/03/2025", "PN", "Anil Kumar" },
				new String[] { "1", "4", "U-6", "01/02/1990", "PLAT", "1", "01/03/2025", "PN", "No Plan" },
				new String[] { "1", "5", "U-7", "01/02/1990", "GOLD", "1", "01/03/2024", "PN", "Too Early" },
				new String[] { "1", "6", "U-8", "", "GOLD", "1", "01/03/2025", "PN", "No Birth" }));
		// duplicate, member in no plan, date outside the policy; a row missing a mandatory value fails the format
		assertEquals("null E_FICHLTH_0010 E_FICHLTH_0046 E_FICHLTH_0052", errors(result));
		// The first error row is the format failure, which carries no code and shows as the
		// leading null.
		assertEquals("No Birth", result.getErrorMemberList().iterator().next().getRowName());
		// The three existing members stay and the two good rows follow them, so U-5, the fifth
		// member, gets census number 00005.
		assertEquals("[T-1:PN, T-2:PN, T-3:PN, U-4:PN, U-5:PN]", ids(result.getHealthMemberList()).toString());
		assertEquals("00005", at(result, 4).getCensusNo());
		// GOLD1 now counts T-1, T-2 and U-4, and the insured count is 3 existing plus 2 uploaded.
		assertEquals(3, result.getHealthPlanVOMap().get("GOLD1").getMemberCount());
		assertEquals(5, result.getNoOfInsureds());
		assertEquals(2, auditCount(no, "SUCCESSCOUNT")); // only the uploaded members
		// The error count equals the four rejected rows.
		assertEquals(4, auditCount(no, "ERRORCOUNT"));

		BatchHeaderVO export = new BatchHeaderVO();
		// filter3 to filter13 carry the same values this test uses for its member filters: the
		// policy number, "000", status PN and product HLT, plus the file type xls.
		export.setBatchType("FICUWMUP");
		export.setFilter12("HLT");
		export.setFilter13("xls");
		export.setFilter3(no);
		export.setFilter5("000");
		export.setFilter6("PN");
		export.setUploadFileName("HLTU-members.xls");
		UW.exportHealthMembers(export, CTX);
		// The export is written into the temporary folder under the file name given in the header.
		try (Workbook wb = WorkbookFactory.create(new File(ReadProductProp.retTempFolderPath() + "HLTU-members.xls"))) {
			// The last row index 5 means header row 0 plus five members, with U-5 in the last row;
			// the header cells sit in the same columns that sheet writes.
			assertEquals(5, wb.getSheetAt(0).getLastRowNum());
			assertEquals("Plan", wb.getSheetAt(0).getRow(0).getCell(9).getStringCellValue());
			assertEquals("Personal ID", wb.getSheetAt(0).getRow(0).getCell(2).getStringCellValue());
			assertEquals("U-5", wb.getSheetAt(0).getRow(5).getCell(2).getStringCellValue());
		}
		// A name that climbs out of the temporary folder is refused with a
		// MemberFileUploadException whose message contains "not found".
		export.setUploadFileName("../outside.xls");
		try {
			UW.exportHealthMembers(export, CTX);
			fail("a file outside the temporary folder");
		} catch (MemberFileUploadException e) {
			assertTrue(e.getMessage().contains("not found"));
		}
	}

	@Test
	public void uploadEndorsementsValidateTheRowsByReasonAndCountTheInsureds() throws Exception {
		String no = "HLTR000000000001";
		// The policy is confirmed with T-1 and T-2 on GOLD and T-3 on SILVER, and each endorsement
		// below is confirmed before the next one is opened.
		HealthUWPolicyTest.posted(no);
		// Endorsement 001 adds members: U-1 is valid, T-1 is already insured, and the date of U-2
		// lies outside the policy.
		HealthPolicyVO r = upload(HealthUWExample.endorse(UW, CTX, no, "001", "01", "51"),
				sheet("add", new String[] { "1", "1", "U-1", "01/02/1990", "GOLD", "1", "01/07/2025", "PN", "Uma Rao" },
						new String[] { "1", "2", "T-1", "10/05/1975", "GOLD", "1", "01/07/2025", "PN", "Anil Kumar" },
						new String[] { "1", "3", "U-2", "01/02/1990", "GOLD", "1", "01/03/2025", "PN", "Too Early" }));
		assertEquals("E_FICHLTH_0010 E_FICHLTH_0052", errors(r));
		assertEquals("[U-1:PN]", ids(r.getHealthMemberList()).toString());
		// U-1 takes the next census number after the three existing members.
		assertEquals("00004", at(r, 0).getCensusNo());
		// This confirmation passes true where confirm passes false, and the insureds go from 3 to
		// 4.
		assertEquals(4, HealthUWExample.holdAndConfirm(UW, CTX, no, "001", true).getNoOfInsureds());

		// Endorsement 002 cancels members: T-3 is a member, while U-9 is not and is answered with
		// E_FICHLTH_0043.
		r = upload(HealthUWExample.endorse(UW, CTX, no, "002", "01", "52"),
				sheet("cancel", new String[] { "1", "1", "T-3", "01/01/1995", "SILVER", "2", "01/07/2025", "CN", "Chitra Das" },
						new String[] { "1", "2", "U-9", "01/01/1995", "SILVER", "2", "01/07/2025", "CN", "Not Here" }));
		assertEquals("E_FICHLTH_0043", errors(r)); // the code, not the description
		assertEquals("[T-3:CN]", ids(r.getHealthMemberList()).toString());
		// Cancelling T-3 drops the insured count from 4 to 3.
		assertEquals(3, confirm(no, "002").getNoOfInsureds());

		r = upload(HealthUWExample.endorse(UW, CTX, no, "003", "01", "53"),
				sheet("suspend", new String[] { "1", "1", "T-2", "20/06/1978", "GOLD", "1", "01/07/2025", "SP", "Bina Kumar" }));
		assertEquals("[T-2:SP]", ids(r.getHealthMemberList()).toString());
		// A suspended member is no longer counted, so 3 - 1 = 2.
		assertEquals(2, confirm(no, "003").getNoOfInsureds());

		// Endorsement 004 adds U-3 and cancels T-1 in one sheet, so the count stays at 2 - 1 + 1 =
		// 2, and U-3 becomes census 00005 with its certificate at posting.
		r = upload(HealthUWExample.endorse(UW, CTX, no, "004", "01", "58"),
				sheet("adddel", new String[] { "1", "1", "U-3", "01/02/1990", "SILVER", "2", "01/07/2025", "PN", "Usha Rao" },
						new String[] { "1", "2", "T-1", "10/05/1975", "GOLD", "1", "01/07/2025", "CN", "Anil Kumar" }));
		assertEquals("[T-1:CN, U-3:PN]", ids(r.getHealthMemberList()).toString());
		HealthPolicyVO posted = HealthUWExample.holdAndConfirm(UW, CTX, no, "004", true);
		assertEquals(2, posted.getNoOfInsureds());
		assertEquals("HLTR--5", posted.getHealthMemberVOMap().get("00005").getCertificateNo());
	}

	@Test
	public void memberActionsOnEndorsementsAreConfirmed() throws Exception {
		String no = "HLTM000000000001";
		HealthUWPolicyTest.posted(no);
		HealthPolicyVO e = HealthUWExample.endorse(UW, CTX, no, "001", "01", "53");
		// With no personal IDs, select sends an empty member list, which is answered with
		// E_FICHLTH_0059.
		assertEquals("E_FICHLTH_0059", UW.suspendMember(select(e, no), CTX).getErrorVOList().get(0).getErrCode());
		// The same endorsement is reused here, and select clears the earlier error before T-1 is
		// chosen.
		assertEquals("[T-1:SP]", ids(UW.suspendMember(select(e, no, "T-1"), CTX).getHealthMemberList()).toString());
		HealthPolicyVO posted = confirm(no, "001");
		// Suspending T-1 leaves two insureds.
		assertEquals(2, posted.getNoOfInsureds());
		amount(0, posted.getIncrementalPrem()); // no re-pricing: the suspended row posts 0, not its plan's 600
		amount(0, posted.getHealthMemberList().iterator().next().getBasicPremium());

		e = HealthUWExample.endorse(UW, CTX, no, "002", "01", "54");
		assertEquals("[T-1:PN]", ids(UW.activateMember(select(e, no, "T-1"), CTX).getHealthMemberList()).toString());
		// Reactivating T-1 brings the count back to 3.
		assertEquals(3, confirm(no, "002").getNoOfInsureds());

		e = HealthUWExample.endorse(UW, CTX, no, "003", "01", "52");
		assertEquals("[T-3:CN]", ids(UW.cancelMember(select(e, no, "T-3"), CTX).getHealthMemberList()).toString());
		posted = confirm(no, "003");
		// Cancelling T-3 leaves two insureds, with no change to premium or sum insured.
		assertEquals(2, posted.getNoOfInsureds());
		amount(0, posted.getIncrementalPrem());
		amount(0, posted.getIncrementalSI());
		assertEquals("CN", posted.getHealthMemberVOMap().get("00003").getMemberStatus());

		// plan change: the member moves to SILVER-2; a cancelled row on GOLD-1 takes back its premium
		e = HealthUWExample.endorse(UW, CTX, no, "004", "01", "55");
		// T-2 is the only member selected, and it is sent to plan SILVER sequence 2.
		at(select(e, no, "T-2"), 0).setNewPlanCode("SILVER-2");
		HealthPolicyVO moved = UW.changeMemberPlan(e, CTX);
		// The move yields two rows for T-2: first an active row on SILVER, then a cancelled row
		// carrying -600, the negative of the 600 GOLD premium.
		assertEquals("[T-2:PN, T-2:CN]", ids(moved.getHealthMemberList()).toString());
		assertEquals("SILVER", at(moved, 0).getPlanCode());
		assertEquals(0, new BigDecimal(-600).compareTo(at(moved, 1).getBasicPremium().getPrimeAmount()));
		assertEquals(1, moved.getHealthPlanVOMap().get("SILVER2").getMemberCount()); // T-2 alone moves in
		// Reselecting clears the moved rows from e. The row's current plan is set to GOLD 1, the
		// same as the requested plan, and that is answered with E_FICHLTH_0055.
		at(select(e, no, "T-2"), 0).setNewPlanCode("GOLD-1");
		at(e, 0).setPlanCode("GOLD");
		at(e, 0).setPlanSequenceNo(1);
		assertEquals("E_FICHLTH_0055", errors(UW.changeMemberPlan(e, CTX)));

		posted = confirm(no, "004");
		HealthMemberVO gold = posted.getHealthMemberList().stream().filter(m -> m.getMemberStatus().equals("CN")).findFirst().get();
		assertEquals("GOLD", gold.getPlanCode()); // the cancelled GOLD row stays CN and posts its -600
		amount(-600, gold.getBasicPremium());
		amount(-600, posted.getIncrementalPrem());
		amount(760, posted.getCumulativePrem()); // 1360 - 600

		e = HealthUWExample.endorse(UW, CTX, no, "005", "01", "56");
		// T-1 is first dated 01/01/2026 so that cancelMember refuses it. The date is then restored
		// and the same row is sent as a detail change instead.
		HealthMemberVO late = at(select(e, no, "T-1"), 0);
		late.setMemberEffectiveDate(HealthUWEndorsementTest.DATES.parse("01/01/2026"));
		assertEquals("E_FICHLTH_0052", errors(UW.cancelMember(e, CTX))); // a date outside the policy
		late.setMemberEffectiveDate(e.getEndtEffStartDate());
		late.setEmail("anil@example.com");
		HealthPolicyVO changed = UW.changeMemberDetail(e, CTX);
		// Only T-1's entries are compared, so the other members in the returned list do not affect
		// the check.
		assertEquals("[T-1:PN]", ids(changed.getHealthMemberList()).stream().filter(s -> s.startsWith("T-1:")).collect(java.util.stream.Collectors.toList()).toString());
		posted = confirm(no, "005");
		// The policy stays PT after a detail change, and the cumulative premium is still the 760
		// left by endorsement 004.
		assertEquals("PT", posted.getPolicyStatusCode());
		amount(0, posted.getIncrementalPrem()); // a detail change charges nothing again
		amount(760, posted.getCumulativePrem());
	}

	@Test
	public void suspendingMembersOfTwoPlansKeepsEachPlansMemberBenefits() throws Exception {
		String no = "HLTS000000000001";
		HealthUWPolicyTest.posted(no);
		// T-1 is on GOLD and T-3 on SILVER, so one suspension covers members of two plans.
		UW.suspendMember(select(HealthUWExample.endorse(UW, CTX, no, "001", "01", "53"), no, "T-1", "T-3"), CTX);
		// The benefits are read from the work copy of endorsement 001 for member 00003, the SILVER
		// member.
		HealthFilterVO f = HealthUWExample.filter(no, "001", "W");
		f.setCensusNo("00003");
		assertFalse(UW.getHealthMemberBenefitList(f, CTX).isEmpty());
	}

	@Test
	public void aCancellationEndorsementNegatesTheAmountsAndPostsTheStatusCN() throws Exception {
		String no = "HLTX000000000001";
		assertEquals("PT", HealthUWPolicyTest.posted(no).getPolicyStatusCode());
		// Unlike the member endorsements, this one is opened with "02" and "50", and it carries
		// all three members of the policy.
		HealthPolicyVO e = HealthUWExample.endorse(UW, CTX, no, "001", "02", "50");
		HealthPlanVO gold = e.getHealthPlanVOMap().get("GOLD1");
		// The plan limit and the first benefit class limit come back negative, while the plan
		// status is still PN.
		assertTrue(gold.getPlanLimit().getPrimeAmount().signum() < 0);
		assertTrue(gold.getBenefitClassVOList().iterator().next().getBenefitClassLimit().getPrimeAmount().signum() < 0);
		assertEquals("PN", gold.getPlanStatusCode());
		assertEquals(3, e.getHealthMemberList().size());
		HealthPolicyVO posted = confirm(no, "001");
		assertEquals("CN", posted.getPolicyStatusCode());
		amount(0, posted.getIncrementalPrem()); // no member re-charged (summarizePlan would post +1360)
	}
}
