/* Stand-in for the vendor framework class com.firstapex.fic.utils.helper.RestHelper: request helpers of the REST services (query string to map). */
package com.firstapex.fic.utils.helper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RestHelper {

	/** name -> URL-decoded value of each name=value pair of the query string (empty map for null). */
	public Map getKeyValueMapFromQueryString(String queryString) {
		Map<String, String> map = new HashMap<String, String>();
		if (queryString == null) {
			return map;
		}
		for (String pair : queryString.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return map;
	}
}
