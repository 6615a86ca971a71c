/*
 * Returns the public and private key strings held in SecurityConstant, reading the current field
 * values on each call.
 */
package tv.huan.pay.certificateSign;

public class CertificateUtils {

    /**
     * 获取公钥
     * @return
     */
    public String getPublicKey(){
        return SecurityConstant.PUBLICKEY_STRING;
    }

    /**
     * 获取私钥
     * @return
     */
    public String getPrivateKey(){
        return SecurityConstant.PRIVATEKEY_STRING;
    }
}
