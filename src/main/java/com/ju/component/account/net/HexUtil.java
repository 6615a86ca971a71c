/*
 * Converts bytes to text with two digits per byte and back again; AesCryptoUtil uses hexToBytes to
 * turn the server's hex field into cipher bytes.
 */
package com.ju.component.account.net;

public class HexUtil {
    /** Two digits in the given radix (16: hex) for each byte. */
    public static String bytesToHex(byte[] bytes, int radix) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking after the shift undoes sign extension: byte -1 gives 15 and 15, which is
            // "ff" in radix 16.
            builder.append(Character.forDigit((b >> 4) & 0xF, radix)).append(Character.forDigit(b & 0xF, radix));
        }
        return builder.toString();
    }

    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Reads pairs of digits: "0aff" gives 10, then 255, which casts to byte -1; an odd
            // last digit is dropped.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
