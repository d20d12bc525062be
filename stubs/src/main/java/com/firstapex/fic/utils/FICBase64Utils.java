/* Stand-in for the vendor framework class com.firstapex.fic.utils.FICBase64Utils: lenient Base64 decoding that skips characters outside the Base64 alphabet (quotes, line breaks). */
package com.firstapex.fic.utils;

import java.util.Base64;

public class FICBase64Utils {

	public static byte[] decode(char[] data) {
		StringBuilder sb = new StringBuilder(data.length);
		for (char c : data) {
			if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '+' || c == '/') {
				sb.append(c);
			} else if (c == '-') {
				sb.append('+');
			} else if (c == '_') {
				sb.append('/');
			}
		}
		if (sb.length() % 4 == 1) {
			sb.setLength(sb.length() - 1); // a lone trailing sextet carries no full byte
		}
		return Base64.getDecoder().decode(sb.toString()); // padding is optional for this decoder
	}
}
