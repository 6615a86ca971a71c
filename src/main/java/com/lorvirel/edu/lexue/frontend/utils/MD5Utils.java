/*
 * Produces lowercase hexadecimal MD5 digests of a string in two equivalent ways: String.format per
 * byte, or a 16-entry lookup per nibble. Both return null when hashing fails.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static final String MD5(String data) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() with no argument uses the platform default charset, so a non-ASCII string
            // may hash differently on devices with different defaults.
            messageDigest.update(data.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : messageDigest.digest()) {
                // Masking with 0xff turns a negative byte such as -1 into 255, giving "ff" rather
                // than a sign-extended value.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final String get32MD5(String data) {
        // A 16-entry lookup table indexed by a nibble value from 0 to 15.
        char md5string[] = { 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x61, 0x62, 0x63, 0x64, 0x65, 0x66 };
        try {
            byte[] btInput = data.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // The high nibble is (byte0 >> 4) & 0xf because >> binds tighter than &, so a
                // negative byte still gives an index from 0 to 15. Each of the 16 digest bytes
                // yields two chars, 32 in total.
                str[k++] = md5string[byte0 >> 4 & 0xf];
                str[k++] = md5string[byte0 & 0xf];
            }

            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

}
