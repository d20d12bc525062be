/*
 * Exercises the XOL recovery service, obtained through the proxy, with an empty context, checking
 * how each movement's amount is split across retention, quota share and layers. The first test
 * takes one claim through registration, payment, revision and close. Each step calls
 * processXOLRecovery, then claimCodes, then the matching summary insert or update, and later reads
 * back header, layer and claim-code rows. The other tests cover allocation order, where summary
 * rounding lands, and panel ordering by product priority, each on its own claim number.
 */
package com.renriza.nic.xol;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import com.firstapex.aic.common.SecureAPEXCTXT;
import com.firstapex.fic.ri.services.OWClaimStructTO;
import com.renriza.nic.examples.XOLRecoveryExample;
import com.renriza.nic.xol.service.XOLIntegrationProxy;
import com.renriza.nic.xol.service.XOLService;
import com.renriza.nic.xol.service.vo.XOLInfoRequestTO;
import com.renriza.nic.xol.service.vo.XOLSummaryClaimCodeVO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;

/** The XOL recovery summary API a claims module calls through XOLIntegrationProxy (bean xolService), as the program wires it. */
public class XOLRecoveryTest {
	/**
	 * JUnit builds a new test instance per test method, so each test gets its own reference to the
	 * service and its own context.
	 */
	private final XOLService xol = XOLIntegrationProxy.getXOLService();
	/**
	 * No field of this context is set, so the service runs with null user, product and locale.
	 */
	private final SecureAPEXCTXT ctx = new SecureAPEXCTXT();

	/**
	 * Only the first expected.length entries are checked, and any further entries go untested.
	 * compareTo ignores scale, so "0" matches 0.00.
	 */
	private static void amounts(List layers, String... expected) {
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], 0, ((XOLInfoRequestTO) layers.get(i)).getRIshareAmtBase().compareTo(new BigDecimal(expected[i])));
		}
	}

	/**
	 * compareTo makes 5000000 equal 5000000.00, and the failure message shows both values.
	 */
	private static void same(String expected, BigDecimal actual) {
		assertEquals(expected + " <> " + actual, 0, new BigDecimal(expected).compareTo(actual));
	}

	/**
	 * Header lookups pass null for cessionNo and claimCode, layer lookups pass only the cession,
	 * and claim-code lookups pass both.
	 */
	private HashMap key(String claimNo, String cessionNo, String claimCode) {
		HashMap k = new HashMap();
		k.put("claimNo", claimNo);
		k.put("cessionNo", cessionNo);
		k.put("claimCode", claimCode);
		return k;
	}

	@Test
	public void recoveryRegisteredPaidRevisedClosedAndRead() {
		// Registers an 8M recovery. The three shares come back negative and add up: -1M - 5M - 2M
		// = -8M.
		HashMap reg = XOLRecoveryExample.movement("CL-004", "NC", new BigDecimal(8000000), "1", XOLRecoveryExample.layers("CL-004"));
		amounts(xol.processXOLRecovery(ctx, reg), "-1000000", "-5000000", "-2000000");
		// Claim codes are attached after the allocation and before the summary write, matching the
		// order of every later step.
		XOLRecoveryExample.claimCodes(reg, false);
		xol.insertXOLRecoverySummaryAmounts(ctx, reg);
		// payment of 3M: the retention's 1M first, then the first layer
		HashMap pay = XOLRecoveryExample.movement("CL-004", "PY", new BigDecimal(-3000000), "2", XOLRecoveryExample.layers("CL-004"));
		// The shares are positive and sum to the 3M paid: 1M + 2M + 0.
		amounts(xol.processXOLRecovery(ctx, pay), "1000000", "2000000", "0");
		XOLRecoveryExample.claimCodes(pay, true);
		xol.updateXOLRecoverySummaryAmounts(ctx, pay);
		XOLSummaryHeaderVO h = xol.selectXOLSummaryHeaderVO(key("CL-004", null, null), ctx);
		// The header outstanding of 5M is the 8M registered less the 3M paid.
		same("-3000000", h.getRecoveryPaidAmount().getBaseAmount());
		same("5000000", h.getRecoveryOutstanding().getBaseAmount());
		List<XOLSummaryDetailVO> read = xol.retieveXOLSummaryDetail(ctx, key("CL-004", null, null));
		// Index 1 is the second layer row, which took the 2M of the payment beyond the retention's
		// 1M.
		same("-3000000", read.get(1).getRecoveryOutstanding().getBaseAmount());
		same("-3000000", xol.selectXOLSummaryClaimCodeVO(key("CL-004", "XL1-2024", "FIRE"), ctx).getRecoveryOutstanding().getBaseAmount());
		// recovery raised by 1M: the first layer is full, the second takes it; the claim code's outstanding in prime and base; header 9M - 3M paid
		HashMap rev = XOLRecoveryExample.movement("CL-004", "RC", new BigDecimal(1000000), "3", XOLRecoveryExample.layers("CL-004"));
		// Only the third entry moves, so the whole -1M lands on it.
		amounts(xol.processXOLRecovery(ctx, rev), "0", "0", "-1000000");
		XOLRecoveryExample.claimCodes(rev, false);
		xol.updateXOLRecoverySummaryAmountsForRevision(ctx, rev);
		same("-3000000", xol.selectXOLSummaryDetailVO(key("CL-004", "XL2-2024", null), ctx).getRecoveryOutstanding().getBaseAmount());
		XOLSummaryClaimCodeVO c = xol.selectXOLSummaryClaimCodeVO(key("CL-004", "XL2-2024", "FIRE"), ctx);
		same("-3000000", c.getRecoveryOutstanding().getPrimeAmount());
		same("6000000", xol.selectXOLSummaryHeaderVO(key("CL-004", null, null), ctx).getRecoveryOutstanding().getBaseAmount());
		// closing the claim clears every outstanding: header, layers, claim codes
		xol.updateXOLRecoverySummaryAmountsForCloseClaim(ctx, XOLRecoveryExample.movement("CL-004", "CC", BigDecimal.ZERO, "4", XOLRecoveryExample.layers("CL-004")));
		same("0", xol.selectXOLSummaryHeaderVO(key("CL-004", null, null), ctx).getRecoveryOutstanding().getBaseAmount());
		same("0", xol.selectXOLSummaryDetailVO(key("CL-004", "XL1-2024", null), ctx).getRecoveryOutstanding().getBaseAmount());
		same("0", xol.selectXOLSummaryClaimCodeVO(key("CL-004", "XL2-2024", "FIRE"), ctx).getRecoveryOutstanding().getBaseAmount());
	}

	@Test
	public void registrationFillsRetentionAndQuotaShareBeforeTheLayers() {
		ArrayList layers = XOLRecoveryExample.layers("CL-005");
		XOLInfoRequestTO qs = new XOLInfoRequestTO();
		qs.setRICo("QS-2024");
		qs.setRI("QS");
		qs.setBdRISiBase(new BigDecimal(2000000));
		// Inserting at index 1 shifts the layers down one place, so four shares are checked. The
		// quota share's 2M capacity comes from setBdRISiBase.
		layers.add(1, qs);
		// 2.5M: retention 1M, quota share the remaining 1.5M (not 2M), nothing for the layers
		amounts(xol.processXOLRecovery(ctx, XOLRecoveryExample.movement("CL-005", "NC", new BigDecimal(2500000), "1", layers)),
				"-1000000", "-1500000", "0", "0");
	}

	@Test
	public void summaryPutsTheRoundingDifferenceOnTheLastLayer() {
		ArrayList layers = XOLRecoveryExample.layers("CL-006");
		// Three shares of -333333.33 add up to -999999.99, which is 0.01 short of the 1M movement.
		for (Object o : layers) {
			((XOLInfoRequestTO) o).setRIshareAmtBase(new BigDecimal("-333333.33"));
		}
		List<XOLSummaryDetailVO> s = xol.calculateXOLSummary(ctx, XOLRecoveryExample.movement("CL-006", "NC", new BigDecimal(1000000), "1", layers));
		same("-333333.33", s.get(0).getRecoveryAmount().getPrimeAmount());
		// The last layer absorbs the 0.01 difference, giving -333333.34, so the layers total
		// exactly -1000000.00.
		same("-333333.34", s.get(2).getRecoveryAmount().getPrimeAmount());
	}

	@Test
	public void receiptRoundingStaysOnLayersThatReceived() {
		// In both cases the shares add up to 666666.66 against a 666666.67 receipt. The extra 0.01
		// goes to the last layer with a non-zero share, and the zero-share layer stays zero.
		String[][] cases = { { "333333.33", "333333.33", "0" }, { "0", "333333.33", "333333.33" } };
		String[][] expected = { { "333333.33", "333333.34", "0" }, { "0", "333333.33", "333333.34" } };
		for (int c = 0; c < cases.length; c++) {
			// Each case uses its own claim, CL-007 or CL-008.
			ArrayList layers = XOLRecoveryExample.layers("CL-00" + (7 + c));
			for (int i = 0; i < 3; i++) {
				((XOLInfoRequestTO) layers.get(i)).setRIshareAmtBase(new BigDecimal(cases[c][i]));
			}
			List<XOLSummaryDetailVO> s = xol.calculateXOLSummary(ctx, XOLRecoveryExample.movement("CL-00" + (7 + c), "RV", new BigDecimal("-666666.67"), "1", layers));
			for (int i = 0; i < 3; i++) {
				same(expected[c][i], s.get(i).getCurrentPaymentAmt().getPrimeAmount());
			}
		}
	}

	/**
	 * Only productCd is supplied to the priority lookup.
	 */
	private static HashMap priorities() {
		HashMap m = new HashMap();
		m.put("productCd", "FG");
		return m;
	}

	@Test
	public void panelsRearrangedInTheProductsRecoveryOrder() {
		assertEquals("[QP, SP, 1XL, 2XL]", xol.retrievePrioritiesForRecovery(ctx, priorities()).toString());
		List in = new ArrayList();
		// The panels are added out of priority order. The first character becomes the share type,
		// and names ending in XL get RI type XL while the rest get QS.
		for (String p : new String[] { "2XL", "S", "1XL", "Q" }) {
			OWClaimStructTO t = new OWClaimStructTO();
			t.setProductCd("FG");
			t.setStrRIType(p.endsWith("XL") ? "XL" : "QS");
			t.setShareType(p.charAt(0));
			t.setStrRecordType(p);
			in.add(t);
		}
		StringBuilder out = new StringBuilder();
		for (Object o : xol.reArrangePanelListForRecovery(ctx, in)) {
			out.append(((OWClaimStructTO) o).getStrRecordType()).append(' ');
		}
		// The result follows the order of the priority list checked above: quota share, surplus,
		// then the layers in sequence.
		assertEquals("Q S 1XL 2XL ", out.toString());
	}
}
