package com.renriza.nic.nep;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.codehaus.jackson.JsonNode;

import com.renriza.nic.NicServer;

/** A browser logged in as a NEP test user (created once, group ADMIN, e-mail <id>@nicmail.test, access token tok-<id>). */
final class Nep {
    final NicServer b = new NicServer();

    /**
     * Synchronized so one thread's port property and user creation finish before another thread
     * starts its own.
     */
    static synchronized Nep as(String id) throws Exception {
        System.setProperty("nic.http.port", NicServer.base().replaceFirst(".*:", ""));
        NicServer.asAdmin().call("/services/IdMServices/createUser", "[{\"user_id\":\"" + id + "\",\"user_name\":\"NEP " + id + "\",\"user_password\":\"Secret#1\","
                + "\"confirm_password\":\"Secret#1\",\"user_group\":\"ADMIN\",\"user_authgroup\":\"NEPT\",\"user_lang\":\"en\",\"user_branch\":\"HO\","
                + "\"user_status\":\"A\",\"user_email\":\"" + id + "@nicmail.test\",\"access_token\":\"tok-" + id + "\",\"recoveryQuestion1\":\"Q1\","
                + "\"recoveryAnswer1\":\"A1\",\"recoveryQuestion2\":\"Q2\",\"recoveryAnswer2\":\"A2\"}]");
        Nep n = new Nep();
        n.b.login(id, "Secret#1");
        return n;
    }

    /** POSTs body to /services/<path> with the XSRF header; answers the body text. */
    String call(String path, String body) throws Exception {
        return b.call("/services/" + path, body).body();
    }

    JsonNode json(String path, String body) throws Exception {
        return NicServer.json(call(path, body));
    }

    /** dd/MM/yyyy and HH:mm of now plus hours. */
    static String[] at(double hours) {
        // Negative hours go into the past. For example, 1.5 hours adds 5,400,000 ms. The cast
        // drops any fraction of a millisecond.
        Date d = new Date(System.currentTimeMillis() + (long) (hours * 3600_000));
        return new String[] {new SimpleDateFormat("dd/MM/yyyy").format(d), new SimpleDateFormat("HH:mm").format(d)};
    }
}
