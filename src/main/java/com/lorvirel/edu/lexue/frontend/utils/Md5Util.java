/*
 * Computes the MD5 of a file's contents as a lowercase hex string. The file is memory-mapped
 * read-only and the whole mapping is fed to MessageDigest in one update. The digest is then
 * converted to hex two characters per byte through the shared hexDigits table. A main method runs
 * this on a fixed path for manual use.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Util {

    private static String fileName  = "vendor-plugin-01";
    private static String fileFormat = ".apk";
    private static String path ="E://document//plugin//appstoreplugin//CH//";


    /**
     * A stand-alone entry point that prints the digest of path + fileName + fileFormat. The app
     * itself does not go through it.
     */
    public static void main(String[] args) {
        File file = new File(path + fileName + fileFormat);
        System.out.println(Md5Util.getMd5ByFile(file));
    }

    /**
     * 计算文件的MD5
     */
    public static String getMd5ByFile(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            //获取文件流
            in = new FileInputStream(file);

            // The whole file, from offset 0 to file.length(), is mapped read-only, so large files
            // are hashed without being copied onto the heap.
            MappedByteBuffer byteBuffer = in.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());

            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Any failure in opening, mapping or hashing is caught below and leaves value null.
            // Callers get null rather than an exception.
            md5.update(byteBuffer);
            value = bufferToHex(md5.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }
    protected static char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6','7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Converts the whole array. For a 16-byte MD5 digest the result is 32 characters.
     */
    private static String bufferToHex(byte bytes[]) {
        return bufferToHex(bytes, 0, bytes.length);
    }
    /**
     * Converts n bytes starting at index m. The caller must keep m + n within bytes.length.
     */
    private static String bufferToHex(byte bytes[], int m, int n) {
        StringBuffer stringbuffer = new StringBuffer(2 * n);
        int k = m + n;
        for (int l = m; l < k; l++) {
            appendHexPair(bytes[l], stringbuffer);
        }
        return stringbuffer.toString();
    }
    private static void appendHexPair(byte bt, StringBuffer stringbuffer) {
        // (bt & 0xf0) >> 4 takes the high nibble. For bt = -85 (0xAB) this is 0xA0 >> 4 = 10,
        // giving 'a'. bt & 0xf = 11 gives 'b'.
        char c0 = hexDigits[(bt & 0xf0) >> 4];
        char c1 = hexDigits[bt & 0xf];
        stringbuffer.append(c0);
        stringbuffer.append(c1);
    }




}
