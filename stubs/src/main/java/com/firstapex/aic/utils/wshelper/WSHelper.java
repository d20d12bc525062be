/* Stand-in for the vendor framework class com.firstapex.aic.utils.wshelper.WSHelper: client for JSON web services; POSTs a body over HTTP and answers the response text. */
package com.firstapex.aic.utils.wshelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.codehaus.jettison.json.JSONObject;

import com.firstapex.aic.common.exception.FASystemException;

public class WSHelper {

	/**
	 * POSTs json to url; each entry of properties becomes a request header (e.g. "Content-Type"). Answers the response body as
	 * a String; an HTTP error status raises FASystemException.
	 */
	public Object invokePostService(String url, String json, JSONObject properties) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		try {
			con.setRequestMethod("POST");
			con.setConnectTimeout(10000);
			con.setReadTimeout(60000);
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			if (properties != null) {
				for (Iterator it = properties.keys(); it.hasNext();) {
					String key = (String) it.next();
					con.setRequestProperty(key, properties.getString(key));
				}
			}
			try (OutputStream out = con.getOutputStream()) {
				out.write((json == null ? "" : json).getBytes(StandardCharsets.UTF_8));
			}
			int status = con.getResponseCode();
			InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
			String body = "";
			if (in != null) {
				try (InputStream is = in) {
					body = new String(is.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
			if (status >= 400) {
				throw new FASystemException("E_WS_HTTP_" + status, "POST " + url + " answered HTTP " + status + ": " + body);
			}
			return body;
		} finally {
			con.disconnect();
		}
	}
}
