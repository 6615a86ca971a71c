/*
 * Holds two key strings that CertificateUtils returns, plus two label strings. All four are public
 * static and not final, so any code can reassign them at runtime.
 */
package tv.huan.pay.certificateSign;

public class SecurityConstant {

    public static String PRIVATEKEY_STRING = "YOUR_PRIVATE_KEY";

    public static String PUBLICKEY_STRING = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCS5Bunhp9CL66Wt8c7zIvOelZ5-o2ep3tl8UiA56Wwdf6JIOvl0khlugswLg2FY-Oq7O8lDPEF7-B5JlUtpmAk-8umTqRmpSvMG-CDH5BNkk8K1DEKW0vSzJ_TMQT9edRcBgcrKCHRG_cnvXn_j0zQV3Y0Wn27HeLojA4j8bIZawIDAQAB";

    public static String SECURITY_PRIVATEKEY = "security_privatekey";

    public static String SECURITY_PUBLICKEY = "security_publickey";
}
