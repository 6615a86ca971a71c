// Stand-in for the NetEase edu SDK's internal VideoSecretDecryptor, which no registry serves: the
// key lives in the SDK's native library, which isn't here, so no video secret can be decrypted.
package com.netease.edu.internal.crypto;

public class VideoSecretDecryptor {
    public static String decrypt(String encrypted, String keyVersion) {
        return null;
    }
}
