/*
 * Turns strings into uppercase hex AES ciphertext and back, using a fixed key and IV loaded into a
 * new AesCipher on every call.
 */
package com.ju.component.account.net;

public class CipherUtil {

    public static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };


    public static String encrypt(String content)
    {
        try {

            AesCipher cipher = new AesCipher();
            byte[] realKey = "PLACEHOLDER_KEY0".getBytes("UTF-8");
            byte[] realIv = "PLACEHOLDER_IV00".getBytes("UTF-8");
            byte[] rawByte = content.getBytes("UTF-8");

            cipher.setKeyAndIv(realKey, realIv);
            // Any failure, including null content, is caught and reported only as a null result.
            return HexUtil.bytesToHex(cipher.encrypt(rawByte),16).toUpperCase();
        } catch (Exception e) {
        }
        return null;
    }

    public static String decrypt(String crypt_content)
    {
        try {
            AesCipher cipher = new AesCipher();
            byte[] realKey = "PLACEHOLDER_KEY0".getBytes("UTF-8");
            byte[] realIv = "PLACEHOLDER_IV00".getBytes("UTF-8");

            // If hex conversion or decryption throws, the catch below swallows it and the method
            // returns null, so callers must handle null.
            byte[] rawByte = HexUtil.hexToBytes(crypt_content);
            cipher.setKeyAndIv(realKey, realIv);
            byte[] plainBytes = cipher.decrypt(rawByte);
            return new String(plainBytes, "UTF-8");
        } catch (Exception e) {

        }
        return null;
    }
}
