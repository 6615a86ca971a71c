/*
 * Keeps one RSA public key, decoded from an embedded Base64 X.509 string and cached after the
 * first successful load. signDigest RSA-encrypts the MD5 hash of a string with a supplied key and
 * returns it as Base64.
 */
package com.ju.component.rights.gamesdk.util;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtil {
	private static PublicKey publicKey = null;
	private static PrivateKey privateKey = null;

	private static PublicKey loadPublicKey() throws Exception {
		// 读取公钥
		String keyStr = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK26F0+yIWMxpW4WW7vsrwLl8kp8isCarBGv54xOK468ZD6FbOMZAOSj8JBr0IpUzv5w+hURR6W4oINsI4o5CEMCAwEAAQ==";
		byte[] keyBytes = Base64.decode(keyStr, Base64.DEFAULT);
		X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
		KeyFactory kf = KeyFactory.getInstance("RSA");
		PublicKey publicKey = kf.generatePublic(spec);
		return publicKey;
	}

	public static PublicKey getPublicKey() {
		if (publicKey == null) {
			// Double-checked locking lets only one thread load the key. If loading fails, the
			// field stays null and the next call tries again.
			synchronized (RsaUtil.class) {
				if (publicKey == null) {
					try {
						publicKey = loadPublicKey();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return publicKey;
	}

	public static String signDigest(String digest, Key key) throws Exception {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);

		MessageDigest md = MessageDigest.getInstance("MD5");
		md.reset();
		// getBytes uses the platform default charset, so non-ASCII input hashes according to that
		// charset.
		byte[] data = md.digest(digest.getBytes());
		// The 16-byte MD5 hash is PKCS#1-padded and encrypted. NO_WRAP keeps the Base64 output on
		// one line.
		String encodeStr = Base64.encodeToString(cipher.doFinal(data),
				Base64.NO_WRAP);

		return encodeStr;
	}
}
