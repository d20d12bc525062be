/*
 * Runs the directory-login and single-sign-on tests against the running web app. Class setup
 * starts an in-memory LDAP directory on port 10389 holding the administrator and three further
 * users, then, as the administrator, registers adsusr (with authServer ADS1) and ssousr in IdM and
 * leaves adsnew only in the directory. The tests post to IdM services and authorisation-server
 * endpoints through NicServer clients, each keeping its own session. authorised and signIn drive
 * the redirect chain from a client page through authorize and validateLogin to authResponse, and
 * session queries check_session or end_session with the state code read from the id_token.
 */
package com.renriza.nic.idm;

import static com.renriza.nic.idm.IdMLoginTest.errCode;
import static com.renriza.nic.idm.IdMLoginTest.login;
import static com.renriza.nic.idm.IdMLoginTest.svc;
import static com.renriza.nic.idm.IdMLoginTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.util.Base64;

import org.codehaus.jackson.JsonNode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.renriza.nic.NicServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.SimpleBindRequest;

/**
 * ADS login and SSO, in the JVM of pom.xml's execution "sso": src/test/resources/sso-config/IDM.xml (AuthenticationType ADS
 * on ADS1, down, failing over to ADS2 = the in-memory directory below on localhost:10389; SSO on; Jetty on port 18089).
 */
public class IdMAdsSsoTest {
    /**
     * Suffix of the directory and of every entry DN built below; the bind rewrite and the added
     * entries must agree on it.
     */
    private static final String BASE = "dc=nic,dc=local";
    /**
     * Shared by setup and teardown; admin is the administrator session reused by setup and
     * getADSUserListAnswersDirectoryUsersNotInIdM.
     */
    private static InMemoryDirectoryServer ldap;
    private static NicServer admin;

    /** An Active Directory stand-in: binds as user@nic.local are mapped to the entry cn=user. */
    @BeforeClass
    public static void start() throws Exception {
        InMemoryDirectoryServerConfig cfg = new InMemoryDirectoryServerConfig(BASE);
        // A null schema turns off schema checking, so entries can use objectClass user,
        // objectCategory and userPrincipalName, which the default schema does not define.
        cfg.setSchema(null);
        // The port must match the one the server configuration fails over to.
        cfg.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 10389));
        cfg.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
            @Override
            public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest r) throws LDAPException {
                String name = r.getRequest().getBindDN();
                if (name.matches("[^@]+@nic\\.local")) {
                    // The match guarantees exactly one '@', so the substring up to it is the bare
                    // user name.
                    r.setRequest(new SimpleBindRequest("cn=" + name.substring(0, name.indexOf('@')) + "," + BASE, r.getRequest().getPassword().getValue()));
                }
            }
        });
        ldap = new InMemoryDirectoryServer(cfg);
        // The base entry has to exist before the user entries beneath it can be added.
        ldap.add("dn: " + BASE, "objectClass: domain", "dc: nic");
        // NicServer.admin() answers the administrator's id at index 0 and password at index 1, the
        // same layout as the other pairs.
        String[] a = NicServer.admin();
        for (String[] p : new String[][] {a, {"adsusr", "Ads#1"}, {"ssousr", "Sso#1"}, {"adsnew", "New#1"}}) {
            ldap.add("dn: cn=" + p[0] + "," + BASE, "objectClass: user", "objectCategory: person", "cn: " + p[0],
                    "userPrincipalName: " + p[0] + "@nic.local", "mail: " + p[0] + "@nic.local", "userPassword: " + p[1]);
        }
        // Listening starts only once all entries exist, so the login below cannot reach an empty
        // directory.
        ldap.startListening();
        admin = login(a[0], a[1]);
        // The IdM password "unused" differs from the directory password on purpose; adsnew is
        // never created here, making it the only directory user missing from IdM.
        assertNull(errCode(svc(admin, "createUser", user("adsusr", "unused", ",\"authServer\":\"ADS1\""))));
        assertNull(errCode(svc(admin, "createUser", user("ssousr", "unused", ""))));
    }

    @AfterClass
    public static void stop() {
        // true also closes connections still open to the directory.
        ldap.shutDown(true);
    }

    @Test
    public void validateLoginBindsToTheDirectory() throws Exception {
        // adsusr signs in with its directory password; from a fresh client the password stored in
        // IdM at creation is expected to be refused with IDM_ERR_105.
        login("adsusr", "Ads#1");
        String r = new NicServer().post("/services/IdMServices/validateLogin", "[{\"user_id\":\"adsusr\",\"user_password\":\"unused\"}]").body();
        assertEquals("IDM_ERR_105", errCode(r));
    }

    @Test
    public void getADSUserListAnswersDirectoryUsersNotInIdM() throws Exception {
        String[] a = NicServer.admin();
        // The first element carries the administrator's credentials; the second lists the fields,
        // left empty, that each answer entry is expected to fill.
        String r = svc(admin, "getADSUserList", "[{\"user_id\":\"" + a[0] + "\",\"user_password\":\"" + a[1] + "\"},{\"user_id\":\"\",\"user_email\":\"\",\"user_ads_id\":\"\"}]");
        // Only adsnew is expected: the administrator, adsusr and ssousr are already IdM users.
        assertEquals("[{\"user_id\":\"adsnew\",\"user_email\":\"adsnew@nic.local\",\"user_ads_id\":\"adsnew@nic.local\"}]", r);
    }

    private static String path(HttpResponse<String> r) throws Exception {
        // Strips scheme, host and port so paths compare whatever port the server runs on; get()
        // throws if the answer has no Location header.
        return r.headers().firstValue("Location").get().replaceFirst("^http://localhost:\\d+", "");
    }

    /**
     * The SSO sign-in of ssousr from page in browser b, the client program; the authorisation server's pages (authorize,
     * validateLogin) have a session of their own, as they would on the server's host. Answers the authResponse path.
     */
    private static String authorised(NicServer b, String page) throws Exception {
        HttpResponse<String> r = b.get(page);
        // The unsigned-in client page redirects to the authorisation server's authorize endpoint.
        assertEquals(302, r.statusCode());
        assertTrue(path(r), path(r).startsWith("/services/IdMAuthServer/authorize?"));
        // A separate client so the authorisation server's session is kept apart from browser b's.
        NicServer server = new NicServer();
        r = server.get(path(r));
        // authorize answers 307 to the login page flagged as an auth response, since that session
        // has no signed-in user yet.
        assertEquals(307, r.statusCode());
        assertEquals("/login?isAuthResponse=Y", path(r));
        // Signing in with ssousr's directory password answers 303 back to the client's
        // authResponse; the body is the failure message.
        r = server.post("/services/IdMServices/validateLogin", "[{\"user_id\":\"ssousr\",\"user_password\":\"Sso#1\"}]");
        assertEquals(r.body(), 303, r.statusCode());
        String location = path(r);
        assertTrue(location, location.startsWith("/services/IdMAuthClient/authResponse?state="));
        return location;
    }

    /** The SSO round trip for ssousr in browser b; answers the session state code the id_token carries. */
    private static String signIn(NicServer b) throws Exception {
        String location = authorised(b, "/home.action");
        // Takes everything after "id_token=" (9 characters), so it relies on id_token being the
        // last query parameter.
        String token = location.substring(location.indexOf("id_token=") + 9);
        // The middle of the three dot-separated JWT parts holds the claims, base64url encoded
        // JSON.
        String claims = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), "UTF-8");
        assertEquals("ssousr", NicServer.json(claims).get("sub").getTextValue());
        // Browser b hands the authorisation result to the client, which redirects with 307 to the
        // page first asked for.
        HttpResponse<String> r = b.get(location);
        assertEquals(307, r.statusCode());
        assertEquals("/home.action", path(r));
        // A 404 instead of another 302 shows the request got past the sign-in check to a page that
        // does not exist.
        assertEquals("signed in: passed on (no such page)", 404, b.get("/home.action").statusCode());
        return NicServer.json(claims).get("sessionStateCode").getTextValue();
    }

    @Test
    public void ssoSignInOfTheV6ScreensAnswersTheUserWithoutItsSecrets() throws Exception {
        NicServer b = new NicServer();
        // The V6 screens answer the user record with 201 once b follows authResponse.
        HttpResponse<String> r = b.get(authorised(b, "/V6"));
        assertEquals(r.body(), 201, r.statusCode());
        JsonNode user = NicServer.json(r.body()).get(0);
        assertEquals("ssousr", user.get("user_id").getTextValue());
        assertEquals("User ssousr", user.get("user_name").getTextValue());
        // The three secrets are joined into one string so a failure shows all of them; each is
        // expected to be empty.
        assertEquals(r.body(), "[ , , ]", "[" + user.get("user_password").getTextValue() + ", " + user.get("recoveryAnswer1").getTextValue() + ", "
                + user.get("recoveryAnswer2").getTextValue() + "]");
    }

    private static String session(String endpoint, String secret, String code) throws Exception {
        // Asks the authorisation server directly, from a client without b's session, identifying
        // as client NIC with the given secret.
        HttpResponse<String> r = new NicServer().get("/services/IdMAuthServer/" + endpoint + "?client_id=NIC&client_secret=" + secret + "&sessionStateCode=" + code);
        // Status and body joined by a space, so a single assertEquals checks both; split(" ")[0]
        // recovers the status alone.
        return r.statusCode() + " " + r.body();
    }

    @Test
    public void ssoSignInCheckAndEndSession() throws Exception {
        NicServer b = new NicServer();
        String code = signIn(b);
        assertEquals("201 {\"sessionStateCode\":\"TRUE\"}", session("check_session", "nic-client-secret", code));
        // A wrong client secret is expected to be refused with 401; its body is not checked.
        assertEquals(401, Integer.parseInt(session("check_session", "wrong", code).split(" ")[0]));
        // After end_session the code stays FALSE on later checks, and b's next page visit is sent
        // back to sign in with 302.
        assertEquals("201 {\"sessionStateCode\":\"FALSE\"}", session("end_session", "nic-client-secret", code));
        assertEquals("201 {\"sessionStateCode\":\"FALSE\"}", session("check_session", "nic-client-secret", code));
        assertEquals("ended: sign in again", 302, b.get("/home.action").statusCode());
    }

    @Test
    public void ssoLogoutEndsTheSessionAtTheServer() throws Exception {
        NicServer b = new NicServer();
        String code = signIn(b);
        // Logging out at the client is expected to end the session at the authorisation server
        // too, as the FALSE check and the 302 show.
        assertEquals("Success", NicServer.json(b.call("/services/IdMServices/doLogout", "[{}]").body()).get("status").getTextValue());
        assertEquals("201 {\"sessionStateCode\":\"FALSE\"}", session("check_session", "nic-client-secret", code));
        assertEquals(302, b.get("/home.action").statusCode());
    }
}
