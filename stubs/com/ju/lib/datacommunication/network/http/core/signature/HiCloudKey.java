// Stand-in for the vendor's HTTP library (com.ju.lib), which no registry serves. Its RSA key is made
// for each process, as the vendor's own key isn't to be had.
package com.ju.lib.datacommunication.network.http.core.signature;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

/** Request signatures: MD5 of the sorted parameters or of a body, RSA of a query string. */
public class HiCloudKey {
    private static PublicKey publicKey;

    public static String encyptMapMD5(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null || entry.getValue().isEmpty()) continue;
            builder.append(builder.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return encyptStringMD5(builder.toString());
    }

    public static String encyptStringMD5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Base64 of the text RSA-encrypted block by block; null if it can't be. */
    public static String encyptRSA(String text, PublicKey key) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] data = text.getBytes("UTF-8");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 117) {
                out.write(cipher.doFinal(data, i, Math.min(117, data.length - i)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static synchronized PublicKey getPublicKey() {
        if (publicKey == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                publicKey = generator.generateKeyPair().getPublic();
            } catch (Exception e) {
                return null;
            }
        }
        return publicKey;
    }
}
