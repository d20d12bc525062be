/*
 * Drives the IdM login and session services over HTTP against the running web app, using separate
 * NicServer browsers for separate sessions. The static helpers login, admin, svc, errCode and user
 * are imported by the other IdM test classes, so changing their signatures or the JSON they build
 * changes those tests too. The tests share the one administrator account. Logging in again as the
 * administrator takes over its earlier session, so the order of admin() and login() calls inside a
 * test matters.
 */
package com.renriza.nic.idm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;

import com.renriza.nic.NicServer;
import com.renriza.nic.idm.utils.IdMCryptoHelper;

/** IdM login and session jobs, through the running web app (web.xml, filters, Jersey, Spring, MyBatis, H2). */
public class IdMLoginTest {
    /**
     * validateLogin is posted from browsers that have no session yet. Depending on the case, it
     * answers with the user, an error array, or a concurrentLogin flag.
     */
    private static final String LOGIN = "/services/IdMServices/validateLogin";

    /** A logged-in browser; takes over the user's other session if there is one. */
    static NicServer login(String user, String password) throws Exception {
        // Each call builds a new NicServer, so the returned browser shares no session with
        // browsers made earlier.
        return new NicServer().login(user, password);
    }

    /** A browser logged in as the administrator (takes over the administrator's other session). */
    static NicServer admin() throws Exception {
        return NicServer.asAdmin();
    }

    /** The answer of the job IdMServices/<job> called by browser b. */
    static String svc(NicServer b, String job, String body) throws Exception {
        // Uses call rather than post because protectedServicesNeedTheCookieAndTheXsrfHeader shows
        // that only call gets past the session filter. That makes svc usable for any protected
        // job.
        return b.call("/services/IdMServices/" + job, body).body();
    }

    /** The error code of an error answer, else null. */
    static String errCode(String body) throws Exception {
        // Tests use it with assertNull to expect success and with assertEquals to expect a
        // specific IDM_ERR or NEP_ERR code.
        return NicServer.errCode(NicServer.json(body));
    }

    /** createUser JSON of a user of group ADMIN with recovery answers A1/A2; extra fields are appended as they are. */
    static String user(String id, String password, String extra) {
        // The password fills both user_password and confirm_password, so the two always match.
        // extra must begin with a comma, because it lands just before the closing brace. For
        // example, ",\"user_parent\":\"usr1\"" adds one more member. The address <id>@localhost is
        // where the recovery and expiry mails in IdMPasswordTest are caught.
        return "[{\"user_id\":\"" + id + "\",\"user_name\":\"User " + id + "\",\"user_password\":\"" + password + "\",\"confirm_password\":\"" + password
                + "\",\"user_group\":\"ADMIN\",\"user_lang\":\"en\",\"user_branch\":\"HO\",\"user_status\":\"A\",\"user_email\":\"" + id + "@localhost\","
                + "\"recoveryQuestion1\":\"Q1\",\"recoveryAnswer1\":\"A1\",\"recoveryQuestion2\":\"Q2\",\"recoveryAnswer2\":\"A2\"" + extra + "}]";
    }

    @Test
    public void validateInstallationCreatesTheAdministratorOnce() throws Exception {
        // admin() answers a pair: the administrator's id at index 0 and the password at index 1.
        String[] admin = NicServer.admin();
        assertFalse(admin[0].isEmpty());
        assertFalse(admin[1].isEmpty());
        // A second validateInstallation, once the administrator exists, answers empty id and
        // password strings. This shows the credentials are handed out only on the first call.
        JsonNode again = NicServer.json(new NicServer().post("/services/IdMServices/validateInstallation", "[{}]").body());
        assertEquals("", again.get("user_id").getTextValue());
        assertEquals("", again.get("user_password").getTextValue());
    }

    @Test
    public void validateLoginOpensASessionWithCookieAndVector() throws Exception {
        String[] admin = NicServer.admin();
        NicServer b = login(admin[0], admin[1]);
        assertNotNull(b.token());
        HttpResponse<String> r = b.get("/services/IdMServices/isSessionValid");
        assertTrue(r.body(), NicServer.json(r.body()).get("status").getBooleanValue());
        // A second login with the same credentials, while b's session is still open, does not open
        // a session. Instead it answers concurrentLogin "Y" so the client can choose forceLogin.
        r = new NicServer().post(LOGIN, "[{\"user_id\":\"" + admin[0] + "\",\"user_password\":\"" + admin[1] + "\"}]");
        assertEquals("Y", NicServer.json(r.body()).get("concurrentLogin").getTextValue());
        // user_name is sent empty as a template field; the answer fills it with "Administrator".
        r = new NicServer().post("/services/IdMServices/forceLogin", "[{\"user_id\":\"" + admin[0] + "\",\"user_password\":\"" + admin[1] + "\",\"user_name\":\"\"}]");
        JsonNode user = NicServer.json(r.body());
        assertEquals(admin[0], user.get(0).get("user_id").getTextValue());
        assertEquals("Administrator", user.get(0).get("user_name").getTextValue());
        assertNotNull(r.headers().firstValue("vector").orElse(null));
        assertTrue(r.headers().firstValue("scalar-limit").isPresent());
        // Forcing the login ends the session b held, so b's isSessionValid now answers false.
        assertFalse("the forced session is gone", NicServer.json(b.get("/services/IdMServices/isSessionValid").body()).get("status").getBooleanValue());
    }

    /** Creates a user in group ADMIN through createUser, as the administrator. */
    static void createUser(String id, String password) throws Exception {
        // admin() takes over any other administrator session, including one opened by the calling
        // test. This is why logoutLoggedInUsersAndForceLogoff creates its user before its own
        // admin login.
        String r = svc(admin(), "createUser", user(id, password, ""));
        // The first argument passes the whole answer as the assertion message, so a failure shows
        // the server's error.
        assertEquals(r, "TRUE", NicServer.json(r).get("SUCCESS").getTextValue());
    }

    @Test
    public void wrongPasswordsCountRetriesAndLockTheUser() throws Exception {
        createUser("clerk1", "Secret#1");
        HttpResponse<String> r;

        String bad = "[{\"user_id\":\"clerk1\",\"user_password\":\"wrong\"}]";
        // Five wrong passwords in a row each answer an error.
        for (int i = 0; i < 5; i++) {
            r = new NicServer().post(LOGIN, bad);
            assertNotNull(r.body(), NicServer.json(r.body()).get("error"));
        }
        // The correct password now fails too, which shows the account locks after the fifth
        // failure.
        r = new NicServer().post(LOGIN, "[{\"user_id\":\"clerk1\",\"user_password\":\"Secret#1\"}]");
        assertNotNull("locked after five failures", NicServer.json(r.body()).get("error"));

        r = new NicServer().post(LOGIN, "[{\"user_id\":\"nobody\",\"user_password\":\"x\"}]");
        // For an unknown user, the errCode sits in the second element of the error array.
        assertNotNull(NicServer.json(r.body()).get("error").get(1).get("errCode"));
    }

    @Test
    public void trustedAuthenticationIsRefusedUnderDbAuthentication() throws Exception {
        // Refused with IDM_ERR_79 because the configured authentication type is DB, as
        // validateAuthenticationFlagReadsTheConfiguration in IdMUserTest reads it.
        assertEquals("IDM_ERR_79", errCode(svc(admin(), "trustedAuthentication", "[{\"user_id\":\"admin\"}]")));
    }

    @Test
    public void logoutLoggedInUsersAndForceLogoff() throws Exception {
        // Created before the administrator login on the next lines. createUser's own admin() call
        // would otherwise take over b's session.
        createUser("clerk2", "Secret#2");
        String[] admin = NicServer.admin();
        NicServer b = login(admin[0], admin[1]);
        // The second array element is a template naming the fields to answer. One administrator
        // session is expected.
        HttpResponse<String> r = b.call("/services/IdMServices/getLoggedInUsers",
                "[{\"userId\":\"" + admin[0] + "\"},{\"userId\":\"\",\"sessionId\":\"\",\"creationTime\":\"\"}]");
        JsonNode sessions = NicServer.json(r.body());
        assertEquals(r.body(), 1, sessions.size());
        String id = sessions.get(0).get("sessionId").getTextValue();

        NicServer other = login("clerk2", "Secret#2");
        // clerk2 forces off the administrator's session by its id; the refreshed list no longer
        // contains that id.
        r = other.call("/services/IdMServices/forceLogoff", "[\"" + id + "\",{\"userId\":\"\",\"sessionId\":\"\"}]");
        assertFalse(r.body().contains(id));
        // The answer for a lost session is the same {"login":"loggedout"} body the filter gives
        // for a missing cookie or header.
        assertEquals("{\"login\":\"loggedout\"}", b.call("/services/IdMServices/getLoggedInUsers", "[{\"userId\":\"\"},{}]").body());

        r = other.call("/services/IdMServices/doLogout", "[{}]");
        assertEquals("Success", NicServer.json(r.body()).get("status").getTextValue());
        assertFalse(NicServer.json(other.get("/services/IdMServices/isSessionValid").body()).get("status").getBooleanValue());
    }

    @Test
    public void protectedServicesNeedTheCookieAndTheXsrfHeader() throws Exception {
        String[] admin = NicServer.admin();
        NicServer b = login(admin[0], admin[1]);
        String list = "[{\"user_id\":\"\",\"currentStartRecordNo\":0},{\"user_id\":\"\",\"user_name\":\"\"}]";
        // Three refusals in turn: no XSRF header, no cookie at all, and a wrong XSRF value. Only
        // call, with the browser's own header, reaches the service.
        assertEquals("{\"login\":\"loggedout\"}", b.post("/services/IdMServices/getUserList", list).body());
        assertEquals("{\"login\":\"loggedout\"}", new NicServer().post("/services/IdMServices/getUserList", list).body());
        assertEquals("{\"login\":\"loggedout\"}", b.post("/services/IdMServices/getUserList", list, "X-XSRF-TOKEN", "other").body());
        assertTrue(b.call("/services/IdMServices/getUserList", list).body().contains(admin[0]));
    }

    @Test
    public void encryptedRequestsAreDecryptedAndAnsweredEncrypted() throws Exception {
        String[] admin = NicServer.admin();
        NicServer b = new NicServer();
        // An unauthenticated getEncryptionKey answers the key in the vector header. The value "N"
        // would mean encryption is off.
        String vector = b.post("/services/IdMServices/getEncryptionKey", "").headers().firstValue("vector").get();
        assertFalse("N".equals(vector));
        String salt = "0123456789abcdef0123456789abcdef", iv = "fedcba9876543210fedcba9876543210";
        // Key size 128 and 1000 iterations must match the keySize and iterationCount headers sent
        // on the next line, or the server derives a different key.
        IdMCryptoHelper crypto = new IdMCryptoHelper(128, 1000);
        String body = crypto.encrypt(salt, iv, vector, "[{\"user_id\":\"" + admin[0] + "\",\"user_password\":\"" + admin[1] + "\"}]");
        // The salt travels as scalar, the IV as limit and the key as vector, so the server can
        // decrypt the body and encrypt its answer with the same values.
        HttpResponse<String> r = b.post(LOGIN, body, "scalar", salt, "limit", iv, "vector", vector, "keySize", "128", "iterationCount", "1000");
        String plain = crypto.decrypt(salt, iv, vector, r.body());
        // Either answer is accepted because the administrator may already hold a session from
        // another test, which yields concurrentLogin.
        assertTrue(plain, plain.contains(admin[0]) || plain.contains("concurrentLogin"));
    }
}
