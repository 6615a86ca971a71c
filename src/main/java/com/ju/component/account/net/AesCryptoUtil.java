package com.ju.component.account.net;

import java.security.MessageDigest;

/**
 * encryptAes/decryptAes keep local values (CipherUtil's key); decryptWithMd5Key opens the fields
 * the account server sends encrypted under the MD5 of the app secret.
 */
public class AesCryptoUtil {
    public static String encryptAes(String content) {
        return CipherUtil.encrypt(content);
    }

    public static String decryptAes(String content) {
        return CipherUtil.decrypt(content);
    }

    /** Null when there is nothing to decrypt or it can't be decrypted. */
    public static String decryptWithMd5Key(String content) {
        if (content == null || content.isEmpty() || AccountConfig.appSecret == null) {
            return null;
        }
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest(AccountConfig.appSecret.getBytes("UTF-8"));
            AesCipher cipher = new AesCipher();
            cipher.setKeyAndIv(key, key);
            return new String(cipher.decrypt(HexUtil.hexToBytes(content)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
