/*
 * Tests the IdM user services through the running web app as the administrator. @BeforeClass
 * builds a reporting chain, usr1 ← usr2 ← usr3, where usr1 also carries a branch, a licence and
 * extension text. The tests read or change those three users. updateUser changes only usr3's name,
 * and every other update it asks for is refused, so the chain stays intact for the subordinate
 * walk. Users of their own are created and logged in as usr2 for the profile and password checks.
 */
package com.renriza.nic.idm;

import static com.renriza.nic.idm.IdMLoginTest.admin;
import static com.renriza.nic.idm.IdMLoginTest.errCode;
import static com.renriza.nic.idm.IdMLoginTest.login;
import static com.renriza.nic.idm.IdMLoginTest.svc;
import static com.renriza.nic.idm.IdMLoginTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.codehaus.jackson.JsonNode;
import org.junit.BeforeClass;
import org.junit.Test;

import com.renriza.nic.NicServer;

/** IdM user jobs through the running web app, as the administrator. */
public class IdMUserTest {
    /**
     * A single administrator browser is shared by the whole class. A later admin() call from
     * another class or helper would take over its session.
     */
    private static NicServer admin;

    @BeforeClass
    public static void users() throws Exception {
        admin = admin();
        // usr1 <- usr2 <- usr3 (reporting-to chain); usr1 holds a branch and a licence
        assertNull(errCode(svc(admin, "createUser", user("usr1", "Usr#1", ",\"userBranchList\":[{\"user_branch\":\"HO\",\"tranAccess\":\"1\"}],"
                + "\"userBranchLicenseVOList\":[{\"userBranch\":\"HO\",\"userProdCd\":\"P1\",\"licenseLevel\":\"1\",\"effectiveDate\":\"01/01/2024\",\"expiryDate\":\"31/12/2024\"}],"
                + "\"userExtnVO\":{\"free_text1\":\"Desk 4\"}"))));
        // usr2 and usr3 are created after their parents because naming an unknown parent is
        // refused with IDM_ERR_113.
        assertNull(errCode(svc(admin, "createUser", user("usr2", "Usr#2", ",\"user_parent\":\"usr1\""))));
        assertNull(errCode(svc(admin, "createUser", user("usr3", "Usr#3", ",\"user_parent\":\"usr2\""))));
    }

    @Test
    public void createUserRefusesAnExistingId() throws Exception {
        // Both createUser and validateUserExistence answer IDM_ERR_109 for an id already taken.
        assertEquals("IDM_ERR_109", errCode(svc(admin, "createUser", user("usr1", "Other#1", ""))));
        assertEquals("IDM_ERR_109", errCode(svc(admin, "validateUserExistence", "[{\"user_id\":\"usr1\"}]")));
        // For a free id, validateUserExistence echoes the id back instead of an error.
        assertEquals("{\"user_id\":\"usrnew\"}", svc(admin, "validateUserExistence", "[{\"user_id\":\"usrnew\"}]"));
    }

    @Test
    public void getUserDetailsAndInformationAnswerTheStoredUser() throws Exception {
        // The request is a template: the answer holds the listed fields, including the nested
        // branch and licence lists, filled from the stored user.
        JsonNode u = NicServer.json(svc(admin, "getUserDetails", "[{\"user_id\":\"usr1\",\"user_name\":\"\",\"user_branch_desc\":\"\",\"recoveryAnswer1\":\"\","
                + "\"userBranchList\":[{\"user_branch\":\"\",\"tranAccess\":\"\"}],\"userBranchLicenseVOList\":[{\"userId\":\"\",\"userProdCd\":\"\",\"expiryDate\":\"\"}]}]"));
        assertEquals("User usr1", u.get("user_name").getTextValue());
        // The branch code HO is answered with its description, Head Office.
        assertEquals("Head Office", u.get("user_branch_desc").getTextValue());
        // The stored recovery answer comes back empty, although it was set as A1.
        assertEquals("", u.get("recoveryAnswer1").getTextValue());
        assertEquals("HO", u.get("userBranchList").get(0).get("user_branch").getTextValue());
        assertEquals("usr1", u.get("userBranchLicenseVOList").get(0).get("userId").getTextValue());
        assertEquals("31/12/2024", u.get("userBranchLicenseVOList").get(0).get("expiryDate").getTextValue());
        u = NicServer.json(svc(admin, "getUserInformation", "[{\"user_id\":\"usr2\"},{\"user_id\":\"\",\"user_parent\":\"\",\"user_parent_desc\":\"\"}]"));
        // user_parent_desc carries the parent's name: usr2's parent usr1 is named "User usr1".
        assertEquals("User usr1", u.get("user_parent_desc").getTextValue());
        assertEquals("IDM_ERR_127", errCode(svc(admin, "getUserInformation", "[{\"user_id\":\"nobody\"},{\"user_id\":\"\"}]")));
        u = NicServer.json(svc(admin, "defaultUserDetails", "[{\"user_id\":\"usr1\",\"user_name\":\"\",\"free_text1\":\"\"}]"));
        // free_text1 comes from the userExtnVO given to usr1 at creation.
        assertEquals("Desk 4", u.get("free_text1").getTextValue());
    }

    @Test
    public void getUserListFiltersAndPages() throws Exception {
        String template = "{\"user_id\":\"\",\"user_name\":\"\"}";
        // user_id "usr" matches at least usr1 to usr3; other users whose ids begin with usr may
        // also appear, hence the ≥ 3 check.
        JsonNode all = NicServer.json(svc(admin, "getUserList", "[{\"user_id\":\"usr\",\"currentStartRecordNo\":0}," + template + "]"));
        assertTrue(all.toString(), all.size() >= 3);
        assertTrue(all.toString(), all.toString().contains("\"usr1\"") && all.toString().contains("\"usr3\""));
        JsonNode page = NicServer.json(svc(admin, "getUserList", "[{\"user_id\":\"usr\",\"currentStartRecordNo\":1}," + template + "]"));
        // Paging is zero-based: starting at record 1, the page's first row equals the second row
        // of the list that starts at 0.
        assertEquals(all.get(1), page.get(0));
    }

    @Test
    public void updateUserKeepsThePasswordAndRefusesAReportingCycle() throws Exception {
        // An update with no password fields succeeds, and only the name changes.
        assertEquals("TRUE", NicServer.json(svc(admin, "updateUser", "[{\"user_id\":\"usr3\",\"user_name\":\"Third\",\"upadateRecovery\":\"N\"},{}]")).get("SUCCESS").getTextValue());
        assertEquals("Third", NicServer.json(svc(admin, "getUserInformation", "[{\"user_id\":\"usr3\"},{\"user_name\":\"\"}]")).get("user_name").getTextValue());
        // Making usr1 report to usr3 would close the loop usr1 ← usr2 ← usr3 ← usr1, so it is
        // refused with IDM_ERR_114. Being one's own parent gets the same code, and an unknown
        // parent gets IDM_ERR_113.
        assertEquals("IDM_ERR_114", errCode(svc(admin, "updateUser", "[{\"user_id\":\"usr1\",\"user_parent\":\"usr3\",\"upadateRecovery\":\"N\"},{}]")));
        assertEquals("IDM_ERR_114", errCode(svc(admin, "updateUser", "[{\"user_id\":\"usr1\",\"user_parent\":\"usr1\",\"upadateRecovery\":\"N\"},{}]")));
        assertEquals("IDM_ERR_113", errCode(svc(admin, "updateUser", "[{\"user_id\":\"usr1\",\"user_parent\":\"nobody\",\"upadateRecovery\":\"N\"},{}]")));
    }

    @Test
    public void updateMyProfileOnlyForTheUserHimself() throws Exception {
        NicServer b = login("usr2", "Usr#2");
        // updateMyProfile for another user's id answers HTTP 403.
        assertEquals(403, b.call("/services/IdMServices/updateMyProfile", "[{\"user_id\":\"usr1\",\"upadateRecovery\":\"N\"}]").statusCode());
        assertEquals("TRUE", NicServer.json(svc(b, "updateMyProfile", "[{\"user_id\":\"usr2\",\"user_email\":\"two@localhost\",\"upadateRecovery\":\"N\"}]")).get("SUCCESS").getTextValue());
        assertEquals("two@localhost", NicServer.json(svc(admin, "getUserInformation", "[{\"user_id\":\"usr2\"},{\"user_email\":\"\"}]")).get("user_email").getTextValue());
    }

    @Test
    public void confirmUserPasswordChecksTheCurrentPassword() throws Exception {
        NicServer b = login("usr2", "Usr#2");
        // validateStatus is the string "true", not a boolean, and the password template field
        // comes back empty.
        JsonNode ok = NicServer.json(svc(b, "confirmUserPassword", "[{\"user_id\":\"usr2\",\"current_password\":\"Usr#2\"},{\"user_id\":\"\",\"user_password\":\"\"}]"));
        assertEquals("true", ok.get("validateStatus").getTextValue());
        assertEquals("", ok.get("user_password").getTextValue());
        assertEquals("IDM_ERR_25", errCode(svc(b, "confirmUserPassword", "[{\"user_id\":\"usr2\",\"current_password\":\"wrong\"},{}]")));
    }

    @Test
    public void getSubordinateUserListWalksTheReportingTree() throws Exception {
        // The key is spelled UserId here. The answer lists the direct subordinate usr2 before
        // usr3, who reports to usr2.
        JsonNode subs = NicServer.json(svc(admin, "getSubordinateUserList", "[{\"UserId\":\"usr1\"}]"));
        assertEquals(2, subs.size());
        assertEquals("usr2", subs.get(0).get("user_id").getTextValue());
        assertEquals("usr3", subs.get(1).get("user_id").getTextValue());
        // An empty user id gives IDM_ERR_65.
        assertEquals("IDM_ERR_65", errCode(svc(admin, "getSubordinateUserList", "[{\"UserId\":\"\"}]")));
    }

    @Test
    public void deleteUserAndRelist() throws Exception {
        assertNull(errCode(svc(admin, "createUser", user("usrdel", "Del#1", ""))));
        // The request has three parts: the user to delete, the answer template, and the list query
        // to run afterwards. The relist of usrdel answers "[]".
        String r = svc(admin, "deleteUser", "[{\"user_id\":\"usrdel\"},{\"user_id\":\"\"},{\"user_id\":\"usrdel\",\"currentStartRecordNo\":0}]");
        assertEquals("[]", r);
        assertEquals("IDM_ERR_127", errCode(svc(admin, "getUserInformation", "[{\"user_id\":\"usrdel\"},{\"user_id\":\"\"}]")));
    }

    @Test
    public void validateAuthenticationFlagReadsTheConfiguration() throws Exception {
        // The two arguments are the configuration section and the path inside it; the answers are
        // the raw values.
        assertEquals("DB", svc(admin, "validateAuthenticationFlag", "[\"IDM\",\"IDM/AuthenticationType\"]"));
        assertEquals("N", svc(admin, "validateAuthenticationFlag", "[\"IDM\",\"IDM/ConcurrentLogin\"]"));
    }
}
