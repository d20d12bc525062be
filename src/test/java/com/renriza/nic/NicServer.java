package com.renriza.nic;

import static org.junit.Assert.assertEquals;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/** The program as it starts: src/main/webapp on an embedded Jetty, H2 in memory; one per test JVM. */
public final class NicServer {
    private static String base;
    private static String[] admin;

    public static synchronized String base() throws Exception {
        // synchronized plus the null check start only one server per JVM. base is set only after
        // start() returns, so a failed start is tried again on the next call.
        if (base == null) {
            // Port 0 lets the OS pick a free port; getLocalPort after start reads the one actually
            // bound.
            Server server = new Server(Integer.getInteger("nic.test.port", 0)); // fixed where the config names the port (SSO tests)
            WebAppContext app = new WebAppContext("src/main/webapp", "/");
            // Parent-first loading gives the web app the test classpath's classes, so tests and
            // server share the same static state.
            app.setParentLoaderPriority(true);
            server.setHandler(app);
            server.start();
            base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        }
        return base;
    }

    /** The first administrator, created once through validateInstallation: {user id, password}. */
    public static synchronized String[] admin() throws Exception {
        if (admin == null) {
            // validateInstallation runs only once per JVM; its answer is cached for every later
            // admin() call.
            JsonNode n = json(new NicServer().post("/services/IdMServices/validateInstallation", "[{}]").body());
            admin = new String[] {n.get("user_id").getTextValue(), n.get("user_password").getTextValue()};
        }
        return admin;
    }

    public static JsonNode json(String s) throws Exception {
        return new ObjectMapper().readTree(s);
    }

    /** The error code of an error answer, else null. */
    public static String errCode(JsonNode n) {
        JsonNode e = n.get("error");
        // An error answer is an array whose second element carries errCode.
        return e == null ? null : e.get(1).get("errCode").getTextValue();
    }

    /** A browser logged in as the administrator (takes over the administrator's other session). */
    public static NicServer asAdmin() throws Exception {
        return new NicServer().login(admin()[0], admin()[1]);
    }

    /** A browser: its own cookies, so its own session. */
    public final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    public HttpResponse<String> post(String path, String body, String... headers) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(base() + path)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body)), headers);
    }

    public HttpResponse<String> get(String path, String... headers) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(base() + path)).GET(), headers);
    }

    /** Sends the request with the headers given as name, value, name, value... */
    private HttpResponse<String> send(HttpRequest.Builder b, String... headers) throws Exception {
        // Headers must come in name/value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < headers.length; i += 2) {
            b.header(headers[i], headers[i + 1]);
        }
        return client.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    /** Logs this browser in, taking over the user's other session if there is one; answers this browser. */
    public NicServer login(String user, String password) throws Exception {
        String body = "[{\"user_id\":\"" + user + "\",\"user_password\":\"" + password + "\",\"user_name\":\"\",\"user_group\":\"\"}]";
        HttpResponse<String> r = post("/services/IdMServices/validateLogin", body);
        // An answer mentioning concurrentLogin means the user has another session. forceLogin with
        // the same body takes it over.
        if (r.body().contains("concurrentLogin")) {
            r = post("/services/IdMServices/forceLogin", body);
        }
        // The body is the failure message, so a rejected login shows the server's answer.
        assertEquals(r.body(), 201, r.statusCode());
        return this;
    }

    /** The access cookie of this browser's session (the UI repeats it in X-XSRF-TOKEN), else null. */
    public String token() {
        for (HttpCookie c : ((CookieManager) client.cookieHandler().get()).getCookieStore().getCookies()) {
            if (c.getName().equals("nicAccessCookie")) {
                return c.getValue();
            }
        }
        return null;
    }

    /** POSTs to a protected service the way the UI does: the access cookie repeated in X-XSRF-TOKEN (none before a login). */
    public HttpResponse<String> call(String path, String body) throws Exception {
        String token = token();
        // Before a login there is no cookie, so the call goes out without the header.
        return token == null ? post(path, body) : post(path, body, "X-XSRF-TOKEN", token);
    }

}
