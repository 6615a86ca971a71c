/*
 * Encrypts and decrypts data with DES in CBC mode with PKCS5 padding, and carries the ciphertext
 * as Base64 text through Base64Codec. encryptString and decryptString wrap the byte-level encrypt
 * and decrypt methods, which build a key from the bytes of the key string and run the cipher once.
 * Cipher failures are logged and returned as "" or null instead of being thrown.
 */
package pay.core;

import com.dangbei.dangbeipaysdknew.http.PayLogUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {
    /**
     * When decrypt fails and returns null, new String(null) throws. The catch below absorbs that
     * too, so any failed decoding or decryption reads as "".
     */
    public static String decryptString(String toDecrypt) {
        String result = "";
        try {
            if (System.getProperty("os.name") != null
                    && (System.getProperty("os.name").equalsIgnoreCase("sunos")
                    || System.getProperty("os.name").equalsIgnoreCase("linux"))) {
                result = new String(decrypt("", Base64Codec.decode(toDecrypt)));
            } else {
                result = new String(decrypt("", Base64Codec.decode(toDecrypt)));
            }
        } catch (Exception e) {
        }
        return result;
    }


    public static byte[] decrypt(String key, byte[] dataSource) {
        try {
            SecureRandom random = new SecureRandom();
            // DESKeySpec takes the first eight bytes of the key string, encoded in the platform
            // default charset.
            DESKeySpec desKey = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKey);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // The algorithm, mode, key and IV built here must match encrypt exactly; if one side
            // changes without the other, doFinal fails its padding check or returns the wrong
            // bytes.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec("".getBytes()));
            return cipher.doFinal(dataSource);
        } catch (Exception e) {
            e.printStackTrace();
            PayLogUtils.d("decode Exception : " + e.toString());
        }
        // Callers receive null after any failure, which has already been logged.
        return null;
    }

    public static String encryptString(String toEncrypt) {
        // String bytes use the platform default charset, as does new String in decryptString, so a
        // round trip holds on the same device.
        return encrypt("", toEncrypt.getBytes());
    }

    public static String encrypt(String key, byte[] src) {
        try {
            DESKeySpec desKey = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKey);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec("".getBytes()));
            byte encryptedData[] = cipher.doFinal(src);
            // The Base64 text contains a space every 60 characters, and decode skips those spaces.
            return Base64Codec.encode(encryptedData);
        } catch (Exception e) {
            e.printStackTrace();
            PayLogUtils.d("encode Exception : " + e.toString());
        }
        return "";
    }
}
