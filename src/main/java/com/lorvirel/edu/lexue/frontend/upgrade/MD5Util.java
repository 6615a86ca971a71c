/*
 * Computes a file's MD5 digest as a lowercase hex string. It streams the file in 1024-byte chunks,
 * then hex-encodes the 16-byte result into 32 characters.
 */
package com.lorvirel.edu.lexue.frontend.upgrade;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class MD5Util {

    public static String getFileMD5(File file) {
        // Directories and missing paths return null, and any read or digest error also returns
        // null through the catch below.
        if (!file.isFile()) {
            return null;
        }

        MessageDigest digest = null;

        FileInputStream in = null;

        byte buffer[] = new byte[1024];

        int len;

        try {

            digest = MessageDigest.getInstance("MD5");

            in = new FileInputStream(file);

            while ((len = in.read(buffer, 0, 1024)) != -1) {

                digest.update(buffer, 0, len);

            }

            in.close();

        } catch (Exception e) {

            e.printStackTrace();

            return null;

        } finally {

            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        return bytesToHexString(digest.digest());

    }

    /**
     * 把byte[]数组转换成十六进制字符串表示形式
     *
     * @param tmp  要转换的byte[]
     * @return 十六进制字符串表示形式
     */

    public static String bytesToHexString(byte[] tmp) {

        StringBuilder stringBuilder = new StringBuilder("");
        // A null or empty array returns null, not an empty string.
        if (tmp == null || tmp.length <= 0) {
            return null;
        }
        for (int i = 0; i < tmp.length; i++) {
            // Masking with 0xFF turns a signed byte into 0-255, so -1 becomes 255, "ff". A
            // one-digit value such as 10 gives "a" and is padded to "0a", so each byte adds
            // exactly two characters.
            int v = tmp[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
}
