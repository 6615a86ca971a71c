/*
 * Wraps one AES key and IV for CBC mode with PKCS5 padding, creating an encrypt Cipher and a
 * decrypt Cipher lazily on first use. setKeyAndIv must run before the first encrypt or decrypt.
 * Calling it again later has no effect on a cipher that has already been created.
 */
package com.ju.component.account.net;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private Cipher encryptCipher;
    private Cipher decryptCipher;
    private SecretKeySpec key;
    private IvParameterSpec iv;


    public void setKeyAndIv(byte[] key, byte[] iv)
    {
        // AES accepts 16, 24 or 32 key bytes and CBC needs a 16-byte IV; wrong lengths fail when
        // the cipher is initialised, not here.
        this.key = new SecretKeySpec(key, "AES");
        this.iv = new IvParameterSpec(iv);
    }

    protected byte[] encrypt(byte[] plainBytes) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        ensureEncryptCipher();
        // doFinal resets the cipher to its initialised state, so the same instance can process
        // further messages with the same key and IV.
        return encryptCipher.doFinal(plainBytes);
    }

    protected byte[] decrypt(byte[] cryptBytes) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        ensureDecryptCipher();
        return decryptCipher.doFinal(cryptBytes);
    }

    private void ensureEncryptCipher() throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {

        if (encryptCipher == null) {
            encryptCipher = Cipher
                    .getInstance("AES/CBC/PKCS5Padding");
            encryptCipher.init(Cipher.ENCRYPT_MODE, key, iv);
        }
    }

    private void ensureDecryptCipher() throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {

        if (decryptCipher == null) {
            decryptCipher = Cipher
                    .getInstance("AES/CBC/PKCS5Padding");
            decryptCipher.init(Cipher.DECRYPT_MODE, key, iv);
        }
    }
}
