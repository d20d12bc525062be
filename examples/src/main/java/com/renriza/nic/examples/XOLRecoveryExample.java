package com.renriza.nic.examples;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.firstapex.aic.common.SecureAPEXCTXT;
import com.renriza.nic.xol.service.XOLIntegrationProxy;
import com.renriza.nic.xol.service.XOLService;
import com.renriza.nic.xol.service.vo.XOLInfoRequestDtlTO;
import com.renriza.nic.xol.service.vo.XOLInfoRequestTO;
import com.renriza.nic.xol.service.vo.XOLSummaryDetailVO;
import com.renriza.nic.xol.service.vo.XOLSummaryHeaderVO;

/**
 * The claims module's part of the XOL recovery summary (XOLIntegrationProxy.getXOLService(), bean xolService), on the seed claim
 * CL-004 (INR, fire): the recovery of 8M registered (allocated to the retention of 1M and the layers XL1-2024 5M xs 1M,
 * XL2-2024 10M xs 6M; summary inserted), a recovery payment of 3M (allocated retention first, then layer by layer; summary
 * updated), the summary read. Signs as the XOL code takes them: the claim's recovery reserve positive, a payment negative,
 * the layers' recoveries negative and their payments positive.
 * Run: mvn -q compile exec:java -Dexec.mainClass=com.renriza.nic.examples.XOLRecoveryExample
 */
public class XOLRecoveryExample {

	public static void main(String[] args) {
		if (System.getProperty("nic.db.url") == null) {
			System.setProperty("nic.db.url", "jdbc:h2:mem:example;DB_CLOSE_DELAY=-1");
		}
		SecureAPEXCTXT ctx = new SecureAPEXCTXT();
		ctx.setWebOprId("example");
		XOLService xol = XOLIntegrationProxy.getXOLService();

		HashMap reg = movement("CL-004", "NC", new BigDecimal(8000000), "1", layers("CL-004"));
		print("registration: allocated", xol.processXOLRecovery(ctx, reg));
		claimCodes(reg, false);
		xol.insertXOLRecoverySummaryAmounts(ctx, reg);

		HashMap pay = movement("CL-004", "PY", new BigDecimal(-3000000), "2", layers("CL-004"));
		print("payment: allocated", xol.processXOLRecovery(ctx, pay));
		claimCodes(pay, true);
		xol.updateXOLRecoverySummaryAmounts(ctx, pay);

		HashMap key = new HashMap();
		key.put("claimNo", "CL-004");
		XOLSummaryHeaderVO h = xol.selectXOLSummaryHeaderVO(key, ctx);
		System.out.println("summary " + h.getClaimNo() + ": recovery " + h.getRecoveryAmount() + ", paid " + h.getRecoveryPaidAmount()
				+ ", outstanding " + h.getRecoveryOutstanding());
		for (Object o : xol.retieveXOLSummaryDetail(ctx, key)) {
			XOLSummaryDetailVO d = (XOLSummaryDetailVO) o;
			System.out.println("  " + d.getCessionNo() + ": recovery " + d.getRecoveryAmount() + ", paid " + d.getRecoveryPaidAmount()
					+ ", outstanding " + d.getRecoveryOutstanding());
		}
	}

	/** The claim's RI areas in recovery order: retention $IRETN (1M, 100 %), then the XL layers with their limits; one claim code FIRE each. */
	public static ArrayList layers(String claimNo) {
		ArrayList list = new ArrayList();
		String[][] rows = { { "$IRETN", "", "R", "1000000" }, { "XL1-2024", "XL", "T", "5000000" }, { "XL2-2024", "XL", "T", "10000000" } };
		for (String[] r : rows) {
			XOLInfoRequestTO t = new XOLInfoRequestTO();
			t.setClaimNo(claimNo);
			t.setRICo(r[0]);
			t.setRI(r[1]);
			t.setTreatyFac(r[2]);
			t.setBdRISiBase(new BigDecimal(r[3]));
			t.setRIShare(new BigDecimal(100));
			t.setXolProtFlag(r[1].isEmpty() ? 'Y' : 'N');
			t.setRISICurr("INR");
			XOLInfoRequestDtlTO c = new XOLInfoRequestDtlTO();
			c.setClaimNo(claimNo);
			c.setRICo(r[0]);
			c.setRICovgCd("FIRE");
			t.getClaimsRIClaimCodeList().add(c);
			list.add(t);
		}
		return list;
	}

	/** The map the XOL recovery methods read: movement, amount, the layers (hdrList), claim and summary currency (INR at 1). */
	public static HashMap movement(String claimNo, String movtType, BigDecimal amount, String movtNo, List layers) {
		HashMap m = new HashMap();
		m.put("claimNo", claimNo);
		m.put("movtType", movtType);
		m.put("subMvmtType", "");
		m.put("lastMovtNo", movtNo);
		m.put("totRecvAmt", amount);
		m.put("hdrList", layers);
		m.put("recType", "P");
		for (String k : new String[] { "claimCurrCd", "toCurrCd" }) {
			m.put(k, "INR");
		}
		for (String k : new String[] { "claimCurrRate", "toCurrRate", "clmCurrRate" }) {
			m.put(k, BigDecimal.ONE);
		}
		return m;
	}

	/** Each layer's claim code carries the layer's allocated amount (a payment with the recovery's sign). */
	public static void claimCodes(HashMap movement, boolean payment) {
		for (Object o : (List) movement.get("hdrList")) {
			XOLInfoRequestTO t = (XOLInfoRequestTO) o;
			XOLInfoRequestDtlTO c = (XOLInfoRequestDtlTO) t.getClaimsRIClaimCodeList().get(0);
			c.setTransOrg(payment ? t.getRIshareAmtBase().negate() : t.getRIshareAmt());
			c.setTransBase(payment ? t.getRIshareAmtBase().negate() : t.getRIshareAmtBase());
		}
	}

	private static void print(String title, List layers) {
		System.out.println(title);
		for (Object o : layers) {
			XOLInfoRequestTO t = (XOLInfoRequestTO) o;
			System.out.println("  " + t.getRICo() + ": " + t.getRIshareAmtBase().stripTrailingZeros().toPlainString());
		}
	}
}
