package com.renriza.nic;

import java.net.CookieManager;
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
        if (base == null) {
            Server server = new Server(Integer.getInteger("nic.test.port", 0)); // fixed where the config names the port (SSO tests)
            WebAppContext app = new WebAppContext("src/main/webapp", "/");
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
            JsonNode n = json(new NicServer().post("/services/IdMServices/validateInstallation", "[{}]").body());
            admin = new String[] {n.get("user_id").getTextValue(), n.get("user_password").getTextValue()};
        }
        return admin;
    }

    public static JsonNode json(String s) throws Exception {
        return new ObjectMapper().readTree(s);
    }

    /** A browser: its own cookies, so its own session. */
    public final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

    public HttpResponse<String> post(String path, String body, String... headers) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base() + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body));
        for (int i = 0; i < headers.length; i += 2) {
            b.header(headers[i], headers[i + 1]);
        }
        return client.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    public HttpResponse<String> get(String path) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create(base() + path)).GET().build(), HttpResponse.BodyHandlers.ofString());
    }

    /** Logs this browser in as the administrator; answers the login response. */
    public HttpResponse<String> loginAdmin() throws Exception {
        String[] a = admin();
        return post("/services/IdMServices/validateLogin",
                "[{\"user_id\":\"" + a[0] + "\",\"user_password\":\"" + a[1] + "\"}]");
    }

}
