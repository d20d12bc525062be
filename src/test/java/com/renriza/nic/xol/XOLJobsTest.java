/*
 * Drives the XOL reinstatement and CAT XOL jobs of a running server and checks their outcomes
 * directly in the database tables. It calls the jobs both as JSON calls on XOLRestService and
 * through the Struts *.action pages. One admin session, opened before the tests, carries every
 * call: rest sends a JSON argument array and parses the reply, page fetches a page's HTML, and sql
 * reads a single value. CAT XOL extraction finishes in the background, so every test that starts a
 * batch through REST or a page polls it with await before reading results.
 */
package com.renriza.nic.xol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;

import org.codehaus.jackson.JsonNode;
import org.junit.BeforeClass;
import org.junit.Test;

import com.firstapex.fic.utils.batchframework.vo.BatchHeaderVO;
import com.firstapex.fic.utils.dao.orm.NICSqlSessionFactory;
import com.renriza.nic.NicServer;
import com.renriza.nic.xol.controller.CATXOLExtractionController;

/** XOL jobs through the running web app (XOLRestService, *.action) and the CAT XOL batch controller. */
public class XOLJobsTest {
    /**
     * Logged in once as admin for the whole class, and every rest and page call goes through this
     * session.
     */
    private static NicServer b;

    @BeforeClass
    public static void login() throws Exception {
        b = NicServer.asAdmin();
    }

    /**
     * The body is the job's JSON argument array, and the reply is parsed as JSON, error answers
     * included, so NicServer.errCode can read them.
     */
    private static JsonNode rest(String job, String body) throws Exception {
        return NicServer.json(b.call("/services/XOLRestService/" + job, body).body());
    }

    /**
     * Returns the first column of the first row as text, or null when no row is found, so numbers
     * are compared as text, such as "150000.0000000".
     */
    private static String sql(String query) throws Exception {
        try (Connection c = NICSqlSessionFactory.getDataSource().getConnection(); ResultSet rs = c.createStatement().executeQuery(query)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /**
     * Amounts arrive as a currency and a value separated by a space, such as "INR 2000000", and
     * the value after the space is parsed; text with no space throws
     * ArrayIndexOutOfBoundsException.
     */
    private static BigDecimal amount(JsonNode n) {
        return new BigDecimal(n.getTextValue().split(" ")[1]);
    }

    @Test
    public void reinstatementCalculatedConfirmedAndBooked() throws Exception {
        JsonNode found = rest("enquireReinstatementClaim", "[{\"claimNo\":\"CL-002\"},{\"claimNo\":\"\",\"claimPaid\":\"\",\"reinstateStatus\":\"\"}]");
        assertEquals("N", found.get(0).get("reinstateStatus").getTextValue());
        // Calculating CL-002 first gives the retrieved detail its two rows, read below as xl1 and
        // xl2.
        rest("calculateReinstatement", "[[{\"claimNo\":\"CL-002\",\"policyNo\":\"POL-002\",\"claimSelected\":\"Y\"}],{}]");
        JsonNode h = rest("retrieveReinstatementDetail", "[{\"claimNo\":\"CL-002\"},{\"reinstateDetailList\":[{\"cessionNo\":\"\","
                + "\"claimPaidAmount\":\"\",\"reinstatePremAmount\":\"\",\"netRecoveryAmount\":\"\",\"reinstatePartList\":[{\"partCode\":\"\",\"reinstatePremAmount\":\"\"}]}]}]");
        // premium = paid / ceded limit x reinstatement % x EGNPI x provisional %: 5M/5M x 10% x 5M = 500000; 1.5M/10M x 10% x 3M = 45000
        JsonNode xl1 = h.get("reinstateDetailList").get(0), xl2 = h.get("reinstateDetailList").get(1);
        assertEquals(0, amount(xl1.get("reinstatePremAmount")).compareTo(new BigDecimal(500000)));
        // The first layer's net recovery is the 5M paid less its 500000 premium.
        assertEquals(0, amount(xl1.get("netRecoveryAmount")).compareTo(new BigDecimal(4500000)));
        assertEquals(0, amount(xl2.get("reinstatePremAmount")).compareTo(new BigDecimal(45000)));
        assertEquals(0, amount(xl1.get("reinstatePartList").get(0).get("reinstatePremAmount")).compareTo(new BigDecimal(300000)));
        // Confirming sets the reinstatement count of treaty XL1-2024 to 1 and turns both XL rows
        // to status M. It also raises debit/credit notes whose reference starts with CL-002.
        assertEquals("TRUE", rest("confirmReinstatement", "[[{\"claimNo\":\"CL-002\",\"policyNo\":\"POL-002\",\"claimSelected\":\"Y\"}],{}]").get("SUCCESS").getTextValue());
        assertEquals("1", sql("SELECT REINSTATE_COUNT FROM RI_TREATY WHERE TREATY_NO = 'XL1-2024'"));
        assertEquals("2", sql("SELECT COUNT(*) FROM XOL_REINST_DTL WHERE CLAIM_NO = 'CL-002' AND TRAN_STATUS = 'M' AND CESSION_TYPE = 'XL'"));
        assertTrue(Integer.parseInt(sql("SELECT COUNT(*) FROM ACNT_DRCR_NOTE WHERE MODULE_ID = 'CL' AND REFERENCE LIKE 'CL-002%'")) > 0);
        // With fillerParam4 set to ENQ, the confirmed claim now reports D instead of the earlier
        // N.
        assertEquals("D", rest("enquireReinstatementClaim", "[{\"claimNo\":\"CL-002\",\"fillerParam4\":\"ENQ\"},{\"reinstateStatus\":\"\"}]").get(0).get("reinstateStatus").getTextValue());
        // the same claims through the Struts action
        String page = b.get("/xol/enquireReinstatementClaims.action?xolFilterTO.claimNo=CL-001").body();
        assertTrue(page, page.contains("<td>CL-001</td>"));
    }

    @Test
    public void catXolExtractedAllocatedByLayerAndConfirmed() throws Exception {
        // The batch ID returned here is polled with await, since the extraction finishes in the
        // background; filter38 and filter39 bound the period.
        String batchId = rest("extractCATXOL", "[{\"filter1\":\"CY-REMAL\",\"filter38\":\"01/05/2024\",\"filter39\":\"31/05/2024\",\"batchId\":\"\"}]").get("batchId").getTextValue();
        await(batchId);
        JsonNode t = rest("retrieveCATXOLTreaty", "[{\"batchId\":\"" + batchId + "\",\"patternCode\":\"CATP1\"},{\"catXOLDetailVOList\":[{\"owCessionNo\":\"\",\"recoveryAmount\":\"\"}]}]")
                .get("catXOLDetailVOList");
        // 7M of the event: 1M retained, 5M to the 1st layer, the remaining 1M to the 2nd
        assertEquals("$IRETN", t.get(0).get("owCessionNo").getTextValue());
        assertEquals(0, amount(t.get(1).get("recoveryAmount")).compareTo(new BigDecimal(5000000)));
        assertEquals(0, amount(t.get(2).get("recoveryAmount")).compareTo(new BigDecimal(1000000)));
        rest("confirmCATXOL", "[{\"batchId\":\"" + batchId + "\"}]");
        // Confirming moves all three detail rows from W to M.
        assertEquals("3", sql("SELECT COUNT(*) FROM XOL_CAT_DTL WHERE BATCH_ID = '" + batchId + "' AND TRANSACTION_STATUS = 'M'"));
        assertEquals("0", sql("SELECT COUNT(*) FROM XOL_CAT_DTL WHERE BATCH_ID = '" + batchId + "' AND TRANSACTION_STATUS = 'W'"));
        // The note reference joins the batch ID, the treaty XL1-2024 and the account R0000001, and
        // its base amount is read as text with two decimals.
        assertEquals("3000000.00", sql("SELECT BASE_AMOUNT FROM ACNT_DRCR_NOTE WHERE MODULE_ID = 'RI' AND ACCOUNT_CODE = 'R0000001' AND REFERENCE = '" + batchId + "XL1-2024R0000001'"));
    }

    /** Waits for the background CAT XOL batch to complete. */
    private static void await(String batchId) throws Exception {
        // Polls up to 100 times at 100 ms each, about ten seconds, until the batch header shows
        // CP. On timeout it returns without failing, and the later assertions report the problem.
        for (int i = 0; i < 100 && !"CP".equals(sql("SELECT BATCH_STATUS FROM FIC_BATCH_HEADER WHERE BATCH_ID = '" + batchId + "'")); i++) {
            Thread.sleep(100);
        }
    }

    /**
     * Fetches a Struts page under /xol/ in the admin session and returns its HTML.
     */
    private static String page(String action) throws Exception {
        return b.get("/xol/" + action).body();
    }

    @Test
    public void reinstatementRefreshedSavedAndCancelled() throws Exception {
        rest("calculateReinstatement", "[[{\"claimNo\":\"CL-001\",\"claimSelected\":\"Y\"}],{}]");
        // One XL1-2024 detail with 2000000 paid and a 150000 premium, where a single agent holds
        // the whole share.
        String d = "{\"claimNo\":\"CL-001\",\"cessionNo\":\"XL1-2024\",\"cessionType\":\"XL\",\"bookingType\":\"N\",\"xolCurrCode\":\"INR\",\"xolCurrRate\":1,"
                + "\"claimPaidAmount\":\"INR 2000000\",\"reinstatePremAmount\":\"INR 150000\",\"netRecoveryAmount\":\"INR 0\",\"reinstateAgentList\":[{\"mainAgentCode\":\"B0000001\",\"mainAgentShare\":100,\"netRecoveryAmount\":\"INR 0\"}]}";
        JsonNode h = rest("refreshReinstatementDetail", "[{\"claimNo\":\"CL-001\",\"reinstateDetailList\":[" + d + "]}]").get("reinstateDetailList").get(0);
        // Refresh computes 2000000 - 150000 = 1850000, and the agent with a 100 % share gets the
        // same amount.
        assertEquals(0, amount(h.get("netRecoveryAmount")).compareTo(new BigDecimal(1850000)));
        assertEquals(0, amount(h.get("reinstateAgentList").get(0).get("netRecoveryAmount")).compareTo(new BigDecimal(1850000)));
        assertEquals("TRUE", rest("saveReinstatementDetail", "[{\"claimNo\":\"CL-001\",\"reinstateDetailList\":[" + d + "]}]").get("SUCCESS").getTextValue());
        assertEquals("150000.0000000", sql("SELECT REINSTATE_PREM_AMOUNT FROM XOL_REINST_DTL WHERE CLAIM_NO = 'CL-001' AND TRAN_STATUS = 'W'"));
        // A reinstSeqNo that is not a number makes refresh and save answer their own error codes.
        assertEquals("E_FICXOL_004", NicServer.errCode(rest("refreshReinstatementDetail", "[{\"claimNo\":\"CL-001\",\"reinstSeqNo\":\"one\"}]")));
        assertEquals("E_FICXOL_005", NicServer.errCode(rest("saveReinstatementDetail", "[{\"claimNo\":\"CL-001\",\"reinstSeqNo\":\"one\"}]")));
        // the screens: search starter, enquire, calculate two claims, retrieve the second, refresh, save, confirm, cancel
        assertTrue(page("reinstatementSearchStarter.action").contains("<table id=\"detail\"></table>"));
        assertTrue(page("enquireReinstatementClaims.action?xolFilterTO.claimNo=CL-001").contains("<td>CL-001</td>"));
        // Prefix of the indexed list parameters, with [ and ] percent-encoded as %5B and %5D.
        String l = "xolReinstateResultTOList%5B";
        page("calculateReinstatement.action?" + l + "0%5D.claimNo=CL-001&" + l + "0%5D.claimSelected=Y&" + l + "1%5D.claimNo=CL-002&" + l + "1%5D.claimSelected=Y");
        // Index 1 retrieves the second claim calculated, CL-002, whose detail shows XL2-2024.
        assertTrue(page("retrieveReinstatementDetails.action?index=1").contains("<td>XL2-2024</td>"));
        // r starts the header and first-detail parameters, and a joins each further field of that
        // detail.
        String r = "xolReinstateHeaderTO.claimNo=CL-001&xolReinstateHeaderTO.reinstateDetailList%5B0%5D.", a = "&xolReinstateHeaderTO.reinstateDetailList%5B0%5D.";
        String p = page("refreshReinstatementDetails.action?" + r + "cessionNo=XL1-2024" + a + "xolCurrCode=INR" + a + "claimPaidAmount.primeAmount=2000000"
                + a + "reinstatePremAmount.primeAmount=100000" + a + "reinstateAgentList%5B0%5D.mainAgentShare=100");
        // 2000000 paid less a 100000 premium leaves 1900000.
        assertTrue(p, p.contains("<td>INR 1900000</td>"));
        page("saveReinstatementDetails.action?" + r + "claimNo=CL-001" + a + "cessionNo=XL1-2024" + a + "cessionType=XL" + a + "reinstatePremAmount.primeAmount=100000");
        assertEquals("100000.0000000", sql("SELECT REINSTATE_PREM_AMOUNT FROM XOL_REINST_DTL WHERE CLAIM_NO = 'CL-001' AND TRAN_STATUS = 'W'"));
        // Cancelling leaves no row in work status for any claim, not just for CL-001.
        page("cancelReinstatement.action");
        assertEquals("0", sql("SELECT COUNT(*) FROM XOL_REINST_DTL WHERE TRAN_STATUS = 'W'"));
        page("calculateReinstatement.action?" + l + "0%5D.claimNo=CL-001&" + l + "0%5D.claimSelected=Y");
        page("confirmReinstatement.action?xolReinstateProcessedResultTOList%5B0%5D.claimNo=CL-001");
        // A second calculation and a confirmation through the pages leave one master row for
        // CL-001 on XL1-2024.
        assertEquals("1", sql("SELECT COUNT(*) FROM XOL_REINST_DTL WHERE CLAIM_NO = 'CL-001' AND TRAN_STATUS = 'M' AND CESSION_NO = 'XL1-2024'"));
    }

    @Test
    public void nonFacReinstatementCalculatedAndConfirmed() throws Exception {
        String t = ",{\"reinstateDetailList\":[{\"cessionNo\":\"\",\"recordType\":\"\",\"reinstatePremAmount\":\"\",\"netRecoveryAmount\":\"\"}]}]";
        // fac share 50 % of the 2M paid above the 500000 excess = 400000; premium = 80000 share premium x 400000 / 2M fac limit x 50 %
        JsonNode f = rest("calculateNonFacReinstatement", "[{\"claimNo\":\"CL-003\",\"riskBlockCode\":\"RB-003\",\"endtNo\":\"0\"}" + t).get("reinstateDetailList");
        assertEquals("R0000002", f.get(0).get("cessionNo").getTextValue());
        // 80000 x 400000 / 2000000 = 16000, and 50 % of that is 8000.
        assertEquals(0, amount(f.get(0).get("reinstatePremAmount")).compareTo(new BigDecimal(8000)));
        assertEquals("TRUE", rest("confirmFacReinstatement", "[{\"claimNo\":\"CL-003\",\"claimSelected\":\"Y\"}]").get("SUCCESS").getTextValue());
        assertEquals("1", sql("SELECT COUNT(*) FROM XOL_REINST_HDR WHERE CLAIM_NO = 'CL-003' AND TRAN_STATUS = 'M'"));
        assertEquals("1", sql("SELECT COUNT(*) FROM XOL_REINST_DTL WHERE CLAIM_NO = 'CL-003' AND TRAN_STATUS = 'M' AND CESSION_NO = 'R0000002'"));
        // Claim CL-001 on RB-001 has no fac row, so the answer is an empty list rather than an
        // error.
        assertEquals(0, rest("calculateNonFacReinstatement", "[{\"claimNo\":\"CL-001\",\"riskBlockCode\":\"RB-001\"}" + t).get("reinstateDetailList").size());
        // Dates that do not parse are answered with E_FICXOL_002 on calculation and E_FICXOL_006
        // on confirmation.
        assertEquals("E_FICXOL_002", NicServer.errCode(rest("calculateNonFacReinstatement", "[{\"claimNo\":\"CL-003\",\"lossDate\":\"yesterday\"}" + t)));
        assertEquals("E_FICXOL_006", NicServer.errCode(rest("confirmFacReinstatement", "[{\"claimNo\":\"CL-003\",\"lossDate\":\"31/02/x\"}]")));
    }

    @Test
    public void catXolScreensAndAbandon() throws Exception {
        assertTrue(page("catXolstarterScreen.action").contains("</body>"));
        String f = "batchHeaderVO.filter1=CY-REMAL&batchHeaderVO.filter38=01/05/2024&batchHeaderVO.filter39=31/05/2024";
        // (?s) lets the dot cross line breaks, so the whole page is replaced by the text of the <p
        // id="batch"> element, the batch ID; without that element the page comes back unchanged.
        String id = page("startCATXOLExtraction.action?" + f).replaceAll("(?s).*<p id=\"batch\">(.*?)</p>.*", "$1");
        await(id);
        assertTrue(page("retrievePatternList.action?batchHeaderVO.batchId=" + id).contains("<td>CATP1</td><td>INR 7000000.0000000</td><td>W</td>"));
        assertTrue(page("displayTreatyDetail.action?patternCode=CATP1&batchId=" + id).contains("<td>R0000002 INR 2000000.0000000</td>"));
        assertTrue(page("displayAccumulateScreen.action").contains("</body>"));
        // Abandoning through the page removes the batch's header rows.
        assertTrue(page("abandonAccumulation.action?batchHeaderVO.batchId=" + id).contains("abandon"));
        assertEquals("0", sql("SELECT COUNT(*) FROM XOL_CAT_HDR WHERE BATCH_ID = '" + id + "'"));
        // through REST: a second batch abandoned; a malformed request answers the job's error
        String id2 = rest("extractCATXOL", "[{\"filter1\":\"CY-REMAL\",\"filter38\":\"01/05/2024\",\"filter39\":\"31/05/2024\",\"batchId\":\"\"}]").get("batchId").getTextValue();
        await(id2);
        assertEquals("3", sql("SELECT COUNT(*) FROM XOL_CAT_DTL WHERE BATCH_ID = '" + id2 + "'"));
        assertEquals("TRUE", rest("abandonCATXOL", "[{\"batchId\":\"" + id2 + "\"}]").get("SUCCESS").getTextValue());
        assertEquals("0", sql("SELECT COUNT(*) FROM XOL_CAT_DTL WHERE BATCH_ID = '" + id2 + "'"));
        // A truncated JSON body is answered with E_FICXOL_011.
        assertEquals("E_FICXOL_011", NicServer.errCode(rest("abandonCATXOL", "[{\"batchId\":")));
        String id3 = page("startCATXOLExtraction.action?" + f).replaceAll("(?s).*<p id=\"batch\">(.*?)</p>.*", "$1");
        await(id3);
        // A third batch is confirmed through the page, after which its pattern list shows the
        // message master.
        assertTrue(page("confirmAccumulation.action?batchHeaderVO.batchId=" + id3).contains("saved"));
        assertTrue(page("retrievePatternList.action?batchHeaderVO.batchId=" + id3).contains("<p id=\"message\">master</p>"));
    }

    @Test
    public void catXolBatchEndsInErrorWhenTheClaimSearchFails() throws Exception {
        // Runs the batch controller directly rather than through the server: init takes the
        // header, and processBatch runs the batch and records its status on that header.
        BatchHeaderVO h = new BatchHeaderVO();
        h.setUserId(NicServer.admin()[0]);
        // The unparseable period start makes the claim search fail, so the batch ends in ER.
        h.setFilter38("not a date");
        CATXOLExtractionController c = new CATXOLExtractionController();
        c.init(h);
        c.processBatch();
        assertEquals("ER", h.getBatchStatus());
    }
}
