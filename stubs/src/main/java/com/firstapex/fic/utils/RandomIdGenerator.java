/* Stand-in for the vendor framework class com.firstapex.fic.utils.RandomIdGenerator: unguessable random ids (32 hex characters from SecureRandom). */
package com.firstapex.fic.utils;

import java.security.SecureRandom;

public class RandomIdGenerator {
	private static final SecureRandom RANDOM = new SecureRandom();

	public static String getNextRandomId() {
		byte[] bytes = new byte[16];
		RANDOM.nextBytes(bytes);
		StringBuilder sb = new StringBuilder(32);
		for (byte b : bytes) {
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}
}
