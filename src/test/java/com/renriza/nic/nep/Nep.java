package com.renriza.nic.nep;

import static org.junit.Assert.assertEquals;

import java.net.HttpCookie;
import java.net.http.HttpResponse;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.codehaus.jackson.JsonNode;

import com.renriza.nic.NicServer;

/** A browser logged in as a NEP test user (created once, group ADMIN, e-mail <id>@nicmail.test, access token tok-<id>). */
final class Nep {
    final NicServer b = new NicServer();

    static synchronized Nep as(String id) throws Exception {
        System.setProperty("nic.http.port", NicServer.base().replaceFirst(".*:", ""));
        Nep admin = new Nep();
        admin.login(NicServer.admin()[0], NicServer.admin()[1]);
        admin.call("IdMServices/createUser", "[{\"user_id\":\"" + id + "\",\"user_name\":\"NEP " + id + "\",\"user_password\":\"Secret#1\","
                + "\"confirm_password\":\"Secret#1\",\"user_group\":\"ADMIN\",\"user_authgroup\":\"NEPT\",\"user_lang\":\"en\",\"user_branch\":\"HO\","
                + "\"user_status\":\"A\",\"user_email\":\"" + id + "@nicmail.test\",\"access_token\":\"tok-" + id + "\",\"recoveryQuestion1\":\"Q1\","
                + "\"recoveryAnswer1\":\"A1\",\"recoveryQuestion2\":\"Q2\",\"recoveryAnswer2\":\"A2\"}]");
        Nep n = new Nep();
        n.login(id, "Secret#1");
        return n;
    }

    void login(String user, String password) throws Exception {
        String body = "[{\"user_id\":\"" + user + "\",\"user_password\":\"" + password + "\",\"user_name\":\"\",\"user_group\":\"\"}]";
        HttpResponse<String> r = b.post("/services/IdMServices/validateLogin", body);
        if (r.body().contains("concurrentLogin")) {
            r = b.post("/services/IdMServices/forceLogin", body);
        }
        assertEquals(r.body(), 201, r.statusCode());
    }

    /** POSTs body to /services/<path> with the XSRF header; answers the body text. */
    String call(String path, String body) throws Exception {
        String token = "";
        for (HttpCookie c : ((java.net.CookieManager) b.client.cookieHandler().get()).getCookieStore().getCookies()) {
            token = c.getName().equals("nicAccessCookie") ? c.getValue() : token;
        }
        return b.post("/services/" + path, body, "X-XSRF-TOKEN", token).body();
    }

    JsonNode json(String path, String body) throws Exception {
        return NicServer.json(call(path, body));
    }

    /** errCode of an error answer, else null. */
    static String err(JsonNode n) {
        return n.has("error") ? n.get("error").get(1).get("errCode").getTextValue() : null;
    }

    /** dd/MM/yyyy and HH:mm of now plus hours. */
    static String[] at(double hours) {
        Date d = new Date(System.currentTimeMillis() + (long) (hours * 3600_000));
        return new String[] {new SimpleDateFormat("dd/MM/yyyy").format(d), new SimpleDateFormat("HH:mm").format(d)};
    }
}
