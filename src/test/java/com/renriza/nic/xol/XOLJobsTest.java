package com.renriza.nic.xol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.net.HttpCookie;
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
    private static NicServer b;

    @BeforeClass
    public static void login() throws Exception {
        String[] admin = NicServer.admin();
        b = new NicServer();
        String body = "[{\"user_id\":\"" + admin[0] + "\",\"user_password\":\"" + admin[1] + "\",\"user_name\":\"\",\"user_group\":\"\"}]";
        if (b.post("/services/IdMServices/validateLogin", body).body().contains("concurrentLogin")) {
            b.post("/services/IdMServices/forceLogin", body);
        }
    }

    private static JsonNode rest(String job, String body) throws Exception {
        String token = null;
        for (HttpCookie c : ((java.net.CookieManager) b.client.cookieHandler().get()).getCookieStore().getCookies()) {
            token = c.getName().equals("nicAccessCookie") ? c.getValue() : token;
        }
        return NicServer.json(b.post("/services/XOLRestService/" + job, body, "X-XSRF-TOKEN", token).body());
    }

    private static String sql(String query) throws Exception {
        try (Connection c = NICSqlSessionFactory.getDataSource().getConnection(); ResultSet rs = c.createStatement().executeQuery(query)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    private static BigDecimal amount(JsonNode n) {
        return new BigDecimal(n.getTextValue().split(" ")[1]);
    }

    @Test
    public void reinstatementCalculatedConfirmedAndBooked() throws Exception {
        JsonNode found = rest("enquireReinstatementClaim", "[{\"claimNo\":\"CL-002\"},{\"claimNo\":\"\",\"claimPaid\":\"\",\"reinstateStatus\":\"\"}]");
        assertEquals("N", found.get(0).get("reinstateStatus").getTextValue());
        rest("calculateReinstatement", "[[{\"claimNo\":\"CL-002\",\"policyNo\":\"POL-002\",\"claimSelected\":\"Y\"}],{}]");
        JsonNode h = rest("retrieveReinstatementDetail", "[{\"claimNo\":\"CL-002\"},{\"reinstateDetailList\":[{\"cessionNo\":\"\","
                + "\"claimPaidAmount\":\"\",\"reinstatePremAmount\":\"\",\"netRecoveryAmount\":\"\",\"reinstatePartList\":[{\"partCode\":\"\",\"reinstatePremAmount\":\"\"}]}]}]");
        // premium = paid / ceded limit x reinstatement % x EGNPI x provisional %: 5M/5M x 10% x 5M = 500000; 1.5M/10M x 10% x 3M = 45000
        JsonNode xl1 = h.get("reinstateDetailList").get(0), xl2 = h.get("reinstateDetailList").get(1);
        assertEquals(0, amount(xl1.get("reinstatePremAmount")).compareTo(new BigDecimal(500000)));
        assertEquals(0, amount(xl1.get("netRecoveryAmount")).compareTo(new BigDecimal(4500000)));
        assertEquals(0, amount(xl2.get("reinstatePremAmount")).compareTo(new BigDecimal(45000)));
        assertEquals(0, amount(xl1.get("reinstatePartList").get(0).get("reinstatePremAmount")).compareTo(new BigDecimal(300000)));
        assertEquals("TRUE", rest("confirmReinstatement", "[[{\"claimNo\":\"CL-002\",\"policyNo\":\"POL-002\",\"claimSelected\":\"Y\"}],{}]").get("SUCCESS").getTextValue());
        assertEquals("1", sql("SELECT REINSTATE_COUNT FROM RI_TREATY WHERE TREATY_NO = 'XL1-2024'"));
        assertEquals("2", sql("SELECT COUNT(*) FROM XOL_REINST_DTL WHERE CLAIM_NO = 'CL-002' AND TRAN_STATUS = 'M' AND CESSION_TYPE = 'XL'"));
        assertTrue(Integer.parseInt(sql("SELECT COUNT(*) FROM ACNT_DRCR_NOTE WHERE MODULE_ID = 'CL' AND REFERENCE LIKE 'CL-002%'")) > 0);
        assertEquals("D", rest("enquireReinstatementClaim", "[{\"claimNo\":\"CL-002\",\"fillerParam4\":\"ENQ\"},{\"reinstateStatus\":\"\"}]").get(0).get("reinstateStatus").getTextValue());
        // the same claims through the Struts action
        String page = b.get("/xol/enquireReinstatementClaims.action?xolFilterTO.claimNo=CL-001").body();
        assertTrue(page, page.contains("<td>CL-001</td>"));
    }

    @Test
    public void catXolExtractedAllocatedByLayerAndConfirmed() throws Exception {
        String batchId = rest("extractCATXOL", "[{\"filter1\":\"CY-REMAL\",\"filter38\":\"01/05/2024\",\"filter39\":\"31/05/2024\",\"batchId\":\"\"}]").get("batchId").getTextValue();
        for (int i = 0; i < 100 && !"CP".equals(sql("SELECT BATCH_STATUS FROM FIC_BATCH_HEADER WHERE BATCH_ID = '" + batchId + "'")); i++) {
            Thread.sleep(100);
        }
        JsonNode t = rest("retrieveCATXOLTreaty", "[{\"batchId\":\"" + batchId + "\",\"patternCode\":\"CATP1\"},{\"catXOLDetailVOList\":[{\"owCessionNo\":\"\",\"recoveryAmount\":\"\"}]}]")
                .get("catXOLDetailVOList");
        // 7M of the event: 1M retained, 5M to the 1st layer, the remaining 1M to the 2nd
        assertEquals("$IRETN", t.get(0).get("owCessionNo").getTextValue());
        assertEquals(0, amount(t.get(1).get("recoveryAmount")).compareTo(new BigDecimal(5000000)));
        assertEquals(0, amount(t.get(2).get("recoveryAmount")).compareTo(new BigDecimal(1000000)));
        rest("confirmCATXOL", "[{\"batchId\":\"" + batchId + "\"}]");
        assertEquals("3", sql("SELECT COUNT(*) FROM XOL_CAT_DTL WHERE BATCH_ID = '" + batchId + "' AND TRANSACTION_STATUS = 'M'"));
        assertEquals("0", sql("SELECT COUNT(*) FROM XOL_CAT_DTL WHERE BATCH_ID = '" + batchId + "' AND TRANSACTION_STATUS = 'W'"));
        assertEquals("3000000.00", sql("SELECT BASE_AMOUNT FROM ACNT_DRCR_NOTE WHERE MODULE_ID = 'RI' AND ACCOUNT_CODE = 'R0000001' AND REFERENCE = '" + batchId + "XL1-2024R0000001'"));
    }

    @Test
    public void catXolBatchEndsInErrorWhenTheClaimSearchFails() {
        BatchHeaderVO h = new BatchHeaderVO();
        h.setUserId(NicServerAdmin.id());
        h.setFilter38("not a date");
        CATXOLExtractionController c = new CATXOLExtractionController();
        c.init(h);
        c.processBatch();
        assertEquals("ER", h.getBatchStatus());
    }

    /** The administrator's user id. */
    static final class NicServerAdmin {
        static String id() {
            try {
                return NicServer.admin()[0];
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
