/*
 * Creates brusr and lvusr once through an administrator session, then exercises branch lists,
 * branch licences and leaves through the IdM services using the helpers imported from
 * IdMLoginTest. Branch and licence tests act as the administrator on brusr, while the leave test
 * logs in as lvusr, so leaves are recorded for the signed-in user without a user id in the
 * request. The leave test also reads the stored leaves in-process through IdMServiceProxy to check
 * that a date-range query finds what the web service stored.
 */
package com.renriza.nic.idm;

import static com.renriza.nic.idm.IdMLoginTest.admin;
import static com.renriza.nic.idm.IdMLoginTest.errCode;
import static com.renriza.nic.idm.IdMLoginTest.login;
import static com.renriza.nic.idm.IdMLoginTest.svc;
import static com.renriza.nic.idm.IdMLoginTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.junit.BeforeClass;
import org.junit.Test;

import com.firstapex.aic.common.SecureAPEXCTXT;
import com.renriza.nic.NicServer;
import com.renriza.nic.idm.utils.IdMServiceProxy;
import com.renriza.nic.idm.vo.UserLeaveVO;

/** Branches, licences and leaves, through the running web app; leaves also through IdMServiceProxy as NEP reads them. */
public class IdMBranchLeaveTest {
    private static NicServer admin;

    @BeforeClass
    public static void users() throws Exception {
        // One administrator session shared by every test of the class.
        admin = admin();
        assertNull(errCode(svc(admin, "createUser", user("brusr", "Br#1", ""))));
        assertNull(errCode(svc(admin, "createUser", user("lvusr", "Lv#1", ""))));
    }

    @Test
    public void branchLists() throws Exception {
        // Two branch rows for brusr, HO listed before BR1.
        String two = "[{\"user_id\":\"brusr\",\"userBranchList\":[{\"user_branch\":\"HO\",\"tranAccess\":\"1\"},{\"user_branch\":\"BR1\",\"tranAccess\":\"0\"}]}]";
        assertNull(errCode(svc(admin, "saveUserBranchList", two)));
        // Saving the same list again for a user who already has one is expected to fail with
        // IDM_ERR_124.
        assertEquals("IDM_ERR_124", errCode(svc(admin, "saveUserBranchList", two)));
        // Template naming the fields each answer row should carry, left empty.
        String get = "[{\"user_id\":\"brusr\",\"userBranchList\":[{\"user_branch\":\"\",\"tranAccess\":\"\"}]}]";
        // The answer is expected sorted by branch, BR1 before HO, though HO was saved first.
        assertEquals("[{\"user_branch\":\"BR1\",\"tranAccess\":\"0\"},{\"user_branch\":\"HO\",\"tranAccess\":\"1\"}]",
                NicServer.json(svc(admin, "getBranchList", get)).get("userBranchList").toString());
        // Update replaces the whole list: BR1 disappears, BR2 is added and HO's tranAccess changes
        // from 1 to 0.
        assertEquals("{\"status\":true}", svc(admin, "updateUserBranchList",
                "[{\"user_id\":\"brusr\",\"userBranchList\":[{\"user_branch\":\"BR2\",\"tranAccess\":\"1\"},{\"user_branch\":\"HO\",\"tranAccess\":\"0\"}]}]"));
        assertEquals("[{\"user_branch\":\"BR2\",\"tranAccess\":\"1\"},{\"user_branch\":\"HO\",\"tranAccess\":\"0\"}]",
                NicServer.json(svc(admin, "getBranchList", get)).get("userBranchList").toString());
    }

    /**
     * A licence of branch HO at level 1; dates are day/month/year.
     */
    private static String licence(String prod, String from, String to) {
        return "{\"userBranch\":\"HO\",\"userProdCd\":\"" + prod + "\",\"licenseLevel\":\"1\",\"effectiveDate\":\"" + from + "\",\"expiryDate\":\"" + to + "\"}";
    }

    @Test
    public void licencesAreCheckedAddedAndStoredWithTheUser() throws Exception {
        String first = licence("P1", "01/01/2024", "31/12/2024");
        // A user already holding licence P1 for all of 2024.
        String held = "{\"user_id\":\"brusr\",\"userBranchLicenseVOList\":[" + first + "]}";
        // The first element is the held list, the second the candidate; the answer is the held
        // list with P2 (2025) appended, giving 2 entries, and nothing is stored yet.
        JsonNode added = NicServer.json(svc(admin, "addUserBranchLicense", "[" + held + "," + licence("P2", "01/01/2025", "31/12/2025") + "]"));
        assertEquals(2, added.get("userBranchLicenseVOList").size());
        // the overlap check: the same period, one inside, one across the start; a period the wrong way round; a missing date
        assertEquals("IDM_ERR_90", errCode(svc(admin, "addUserBranchLicense", "[" + held + "," + first + "]")));
        // 01/03 to 01/04/2024 lies inside P1's period; the overlap is found although the product
        // code differs.
        assertEquals("IDM_ERR_90", errCode(svc(admin, "addUserBranchLicense", "[" + held + "," + licence("P2", "01/03/2024", "01/04/2024") + "]")));
        // 01/06/2023 to 01/01/2024 ends on P1's first day, so sharing a single day counts as
        // overlap.
        assertEquals("IDM_ERR_90", errCode(svc(admin, "addUserBranchLicense", "[" + held + "," + licence("P2", "01/06/2023", "01/01/2024") + "]")));
        // No licences are held, so only the reversed period (June to January) can cause
        // IDM_ERR_90.
        assertEquals("IDM_ERR_90", errCode(svc(admin, "addUserBranchLicense", "[{\"user_id\":\"brusr\"}," + licence("P2", "01/06/2025", "01/01/2025") + "]")));
        // Without an expiryDate the answer is IDM_ERR_91 rather than the overlap error.
        assertEquals("IDM_ERR_91", errCode(svc(admin, "addUserBranchLicense",
                "[{\"user_id\":\"brusr\"},{\"userBranch\":\"HO\",\"userProdCd\":\"P2\",\"licenseLevel\":\"1\",\"effectiveDate\":\"01/01/2025\"}]")));

        // Storing happens through updateUser, with the list answered by addUserBranchLicense;
        // upadateRecovery N and the empty second object are sent as the service takes them.
        assertEquals("TRUE", NicServer.json(svc(admin, "updateUser", "[{\"user_id\":\"brusr\",\"upadateRecovery\":\"N\",\"userBranchLicenseVOList\":"
                + added.get("userBranchLicenseVOList") + "},{}]")).get("SUCCESS").getTextValue());
        JsonNode stored = NicServer.json(svc(admin, "getUserBranchLicenseList",
                "[{\"userId\":\"brusr\"},{\"userId\":\"\",\"userProdCd\":\"\",\"effectiveDate\":\"\",\"expiryDate\":\"\"}]"));
        // Both licences are expected back, P1 before P2, with userId filled in.
        assertEquals("[{\"userId\":\"brusr\",\"userProdCd\":\"P1\",\"effectiveDate\":\"01/01/2024\",\"expiryDate\":\"31/12/2024\"},"
                + "{\"userId\":\"brusr\",\"userProdCd\":\"P2\",\"effectiveDate\":\"01/01/2025\",\"expiryDate\":\"31/12/2025\"}]", stored.toString());
    }

    @Test
    public void leavesOfTheLoggedInUser() throws Exception {
        // Leaves are recorded for whoever is signed in, so this client acts as lvusr.
        NicServer b = login("lvusr", "Lv#1");
        assertEquals("{\"SUCCESS\":\"TRUE\"}", svc(b, "insertUserLeaves", "[{\"strFromDate\":\"01/03/2025\",\"strToDate\":\"05/03/2025\"}]"));
        assertEquals("{\"SUCCESS\":\"TRUE\"}", svc(b, "insertUserLeaves", "[{\"strFromDate\":\"10/03/2025\",\"strToDate\":\"12/03/2025\"}]"));
        // 05/03 to 06/03 starts on the last day of the 01/03 to 05/03 leave, so a shared day is
        // rejected with IDM_ERR_126.
        assertEquals("IDM_ERR_126", errCode(svc(b, "insertUserLeaves", "[{\"strFromDate\":\"05/03/2025\",\"strToDate\":\"06/03/2025\"}]")));
        // From after to is rejected with IDM_ERR_125, a different code from overlap.
        assertEquals("IDM_ERR_125", errCode(svc(b, "insertUserLeaves", "[{\"strFromDate\":\"20/03/2025\",\"strToDate\":\"15/03/2025\"}]")));
        // Asks for all of 2025 from record 0; the second element is the field template.
        String get = "[{\"strFromDate\":\"01/01/2025\",\"strToDate\":\"31/12/2025\",\"currentStartRecordNo\":0},{\"userId\":\"\",\"strFromDate\":\"\",\"strToDate\":\"\"}]";
        assertEquals("[{\"userId\":\"lvusr\",\"strFromDate\":\"01/03/2025\",\"strToDate\":\"05/03/2025\"},{\"userId\":\"lvusr\",\"strFromDate\":\"10/03/2025\",\"strToDate\":\"12/03/2025\"}]",
                svc(b, "getUserLeaves", get));

        UserLeaveVO query = new UserLeaveVO();
        query.setUserId("lvusr");
        // A one-day query on 11/03, inside the 10/03 to 12/03 leave, so exactly one leave should
        // match.
        query.setStrFromDate("11/03/2025");
        query.setStrToDate("11/03/2025");
        List leaves = new IdMServiceProxy().getUserLeaves(query, 0, new SecureAPEXCTXT());
        assertEquals(1, leaves.size());

        // Deletion names the leave by its exact from and to dates; only the first leave remains.
        assertEquals("{\"SUCCESS\":\"TRUE\"}", svc(b, "deleteUserLeaves", "[{\"strFromDate\":\"10/03/2025\",\"strToDate\":\"12/03/2025\"}]"));
        assertEquals("[{\"userId\":\"lvusr\",\"strFromDate\":\"01/03/2025\",\"strToDate\":\"05/03/2025\"}]", svc(b, "getUserLeaves", get));
    }
}
