package com.renriza.nic.idm.utils;

import com.firstapex.fic.utils.RandomIdGenerator;
import com.firstapex.fic.utils.logger.FICLogger;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpSession;

/**
 * Payload encryption shared with the UI (CryptoJS "AesUtil" scheme): the key is PBKDF2WithHmacSHA1 of the pass phrase
 * (vector) over the hex salt (scalar), the cipher AES/CBC/PKCS5Padding with the hex IV (limit), the cipher text Base64.
 */
public class IdMCryptoHelper {

	private static final SecureRandom RANDOM = new SecureRandom();

	private FICLogger log = FICLogger.getLogger(IdMCryptoHelper.class);

	private final int keySize;

	private final int iterationCount;

	public IdMCryptoHelper(int keySize, int iterationCount) {
		this.keySize = keySize;
		this.iterationCount = iterationCount;
	}

	public String encrypt(String salt, String iv, String passPhrase, String plainText) {
		byte[] encrypted = doFinal(Cipher.ENCRYPT_MODE, salt, iv, passPhrase, plainText.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(encrypted);
	}

	/** An empty cipher text is returned unchanged. */
	public String decrypt(String salt, String iv, String passPhrase, String cipherText) {
		if (cipherText == null || cipherText.trim().isEmpty()) {
			return cipherText;
		}
		byte[] decrypted = doFinal(Cipher.DECRYPT_MODE, salt, iv, passPhrase, Base64.getMimeDecoder().decode(cipherText.trim()));
		return new String(decrypted, StandardCharsets.UTF_8);
	}

	/**
	 * Issues a new pass phrase for the session, kept as session attribute "VECTOR".
	 * @return [0] the pass phrase, [1] "&lt;salt hex&gt;-&lt;iv hex&gt;" (16 random bytes each)
	 */
	public String[] getEncryptionPassPhrase(HttpSession httpSession) {
		String passPhrase = RandomIdGenerator.getNextRandomId();
		httpSession.setAttribute("VECTOR", passPhrase);
		return new String[] { passPhrase, randomHex() + "-" + randomHex() };
	}

	private byte[] doFinal(int mode, String salt, String iv, String passPhrase, byte[] input) {
		try {
			PBEKeySpec keySpec = new PBEKeySpec(passPhrase.toCharArray(), HexFormat.of().parseHex(salt), iterationCount, keySize);
			byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec).getEncoded();
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(HexFormat.of().parseHex(iv)));
			return cipher.doFinal(input);
		} catch (GeneralSecurityException e) {
			log.error(null, "Payload encryption failed", e);
			throw new IllegalArgumentException("Payload encryption failed", e);
		}
	}

	private static String randomHex() {
		byte[] bytes = new byte[16];
		RANDOM.nextBytes(bytes);
		return HexFormat.of().formatHex(bytes);
	}
}
