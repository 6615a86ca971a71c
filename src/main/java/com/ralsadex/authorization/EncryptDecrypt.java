/*
 * Decrypts Base64-encoded RSA ciphertext using the public key of the certificate read from the
 * tcl_sign raw resource. decryptByPublickeyTest first fills the shared publicKey field through
 * loadPublicKeyFromP12, then decryptByPublickey reads that field, so the load has to come first.
 * Both loaders open the resource with the password from UserAuthorization.getP12Pwd. Ciphertext is
 * processed in fixed 128-byte blocks and the plaintext pieces are joined in order.
 */
package com.ralsadex.authorization;

import android.content.Context;
import android.util.Log;

import com.ralsadex.edu.live.R;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;

import javax.crypto.Cipher;

import org.apache.commons.io.output.ByteArrayOutputStream;

/**
 * TCL统计使用加解密类
 */
public class EncryptDecrypt {

    private Context mContext;
    /**
     * 117 is 128 minus the 11 bytes of PKCS#1 v1.5 padding, the largest plaintext that fits one
     * block of a 1024-bit RSA key.
     */
    private static int MAXENCRYPTSIZE = 117;
    /**
     * One ciphertext block for a 1024-bit RSA key; decryptByPublickey cuts its input on this size,
     * so a key of another size needs this value changed.
     */
    private static int MAXDECRYPTSIZE = 128;

    public EncryptDecrypt(Context context) {
        this.mContext = context;
    }

    /**
     * Both keys stay null until the matching load method completes without an exception.
     */
    private PrivateKey privateKey = null;
    private PublicKey publicKey = null;

    /**
     * 加载商户私钥
     *
     * @return
     */
    private boolean loadPrivateKey() throws Exception {
        // Only a missing file or a SecurityException yields false; any other exception, such as a
        // bad password, propagates to the caller.
        boolean blnRet = false;
        try {
            String p12Password = UserAuthorization.getP12Pwd(mContext);
            // The stream is closed in the finally block even when CAP12CertTool throws.
            InputStream iput = mContext.getResources().openRawResource(R.raw.tcl_sign);
            try {
                CAP12CertTool tool = new CAP12CertTool(iput, p12Password);
                privateKey = tool.getPrivateKey();
            } finally {
                iput.close();
            }
            blnRet = true;
        } catch (FileNotFoundException e) {
            Log.d("authorization", "证书文件不存在,原因:" + e.toString());
        } catch (SecurityException e) {
            Log.d("authorization", "加载商户私钥失败,原因:" + e.toString());
        }
        return blnRet;
    }

    /**
     * 加载支付平台公钥/证书
     *
     * @return
     */
    private boolean loadPublicKeyFromP12() throws Exception {
        // Only SecurityException is turned into false; IO and other failures propagate.
        boolean blnRet = false;

        try {
            String p12Password = UserAuthorization.getP12Pwd(mContext);
            InputStream iput = mContext.getResources().openRawResource(R.raw.tcl_sign);
            try {
                CAP12CertTool tool = new CAP12CertTool(iput, p12Password);
                tool.getCert();
                X509Certificate serverCert = tool.getCert();
                publicKey = serverCert.getPublicKey();
            } finally {
                iput.close();
            }
            blnRet = true;
        } catch (SecurityException e) {
            Log.d("authorization", "加载支付平台证书失败,原因:" + e.toString());
            blnRet = false;
        }
        return blnRet;
    }

    /**
     * 解密数据
     *
     * @param cryptPin
     * @return
     * @throws SecurityException
     */
    private byte[] decryptByPublickey(byte[] cryptPin) throws SecurityException {

        try {
            // The input holds Base64 text, so it is decoded first and the block split runs on the
            // raw bytes.
            byte[] pinBlock = SecureUtil.base64Decode(cryptPin);
            Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Uses the publicKey field; if no load has set it, init fails and the catch below
            // rethrows that as a SecurityException.
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            int inputLen = pinBlock.length;
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // 对数据分段解密
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Example: 300 decoded bytes give blocks of 128, 128 and 44 at offsets 0, 128 and 256;
            // the next offset, 384, ends the loop.
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > MAXDECRYPTSIZE) {
                    cache = cipher.doFinal(pinBlock, offSet, MAXDECRYPTSIZE);
                } else {
                    cache = cipher.doFinal(pinBlock, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                // The offset is recomputed from the block count rather than advanced by the bytes
                // just read.
                offSet = i * MAXDECRYPTSIZE;
                Log.d("TCLPLAYER", "" + (inputLen - offSet));
            }
            byte[] plainBlock = out.toByteArray();
            return plainBlock;
        } catch (Exception e) {
            // Any failure, including bad Base64 or bad padding, surfaces as a SecurityException
            // carrying only the original message.
            throw new SecurityException(e.getMessage());
        }
    }

    /**
     * 解密方法
     *
     * @param data
     * @return
     * @throws Exception
     */
    public String decryptByPublickeyTest(String data) throws Exception {

        boolean loadFlg;
        // A failed load only prints a message; decryption is still attempted with whatever
        // publicKey holds.
        loadFlg = loadPublicKeyFromP12();
        if (false == loadFlg) {
            System.out.println("加载商户私钥文件失败");
        }
        // Both the input bytes and the result string use the platform default charset.
        return new String(decryptByPublickey(data.getBytes()));
    }
}
