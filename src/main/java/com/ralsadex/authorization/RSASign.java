/*
 * Signs strings with the key container read through CAP12CertTool and verifies SHA1WITHRSA
 * signatures against an X.509 certificate. The stream constructor serves sign and the byte-array
 * constructor serves signByByte; each returns the signature as hex and stores the certificate's
 * hex encoding in hexCert, which getCertInfo returns afterwards. The three verify methods share
 * one path: decode the hex signature, run it through checkPEM and Base64-decode it if it is text,
 * load the certificate from a hex string, file path or byte array, then check the data with its
 * public key. For the exceptions they catch, they print the trace and return false instead of
 * throwing.
 */
package com.ralsadex.authorization;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;

/**
 * 该类主要用于实现RSA认证
 */
public class RSASign {

    /**
     * Set only by the stream constructor and read only by sign; the byte-array constructor leaves
     * it null, so sign needs the stream constructor and signByByte needs the byte-array one.
     */
    private InputStream inputStream = null;
    private byte[] certByte = null;
    private String password = null;
    /**
     * Hex form of the certificate from the most recent sign or signByByte call; null until one of
     * them has run.
     */
    private String hexCert = null;

    public RSASign(InputStream inputStream, String password) {
        this.inputStream = inputStream;
        this.password = password;
    }

    public RSASign(byte[] certByte, String password) {
        this.certByte = certByte;
        this.password = password;
    }

    /**
     * 签名后返回16进制字符串
     *
     * @param inData
     * @param charset
     * @return
     * @throws Exception
     */
    public String sign(String inData, String charset) throws Exception {
        //若未指定charset,则为utf-8
        charset = StringUtils.isBlank(charset) ? TclAuthorizationConstants.CHARSET_UTF8
                : charset;
        // The caller owns the stream; sign reads from it but never closes it.
        CAP12CertTool p12 = new CAP12CertTool(inputStream, password);
        X509Certificate cert = p12.getCert();
        // The charset chosen above decides which bytes are signed, so a verifier must encode the
        // original string the same way.
        byte[] signData = p12.getSignData(inData.getBytes(charset));
        byte[] certByte = cert.getEncoded();
        hexCert = HexStringByte.byteToHex(certByte);
        return HexStringByte.byteToHex(signData);
    }

    public String signByByte(String inData, String charset) throws Exception {
        //若未指定charset,则为utf-8
        charset = StringUtils.isBlank(charset) ? TclAuthorizationConstants.CHARSET_UTF8
                : charset;
        // A fresh stream over certByte is built on every call, so signByByte can be called again
        // on the same instance.
        InputStream certBis = new ByteArrayInputStream(certByte);
        CAP12CertTool p12 = new CAP12CertTool(certBis, password);
        X509Certificate cert = p12.getCert();
        byte[] signData = p12.getSignData(inData.getBytes(charset));
        // This local shadows the certByte field, which keeps the bytes passed to the constructor.
        byte[] certByte = cert.getEncoded();
        hexCert = HexStringByte.byteToHex(certByte);
        return HexStringByte.byteToHex(signData);
    }

    /**
     * 验签(服务器证书取公钥方式验签)
     *
     * @param oridata   原串
     * @param signData  签名数据16进制串
     * @param svrCert   服务器证书16进制串
     * @param inCharset 原串 编码字符集
     * @return
     */
    public boolean verifyForCertString(String oridata, String signData,
                                       String svrCert, String inCharset) {
        boolean res = false;
        //若未指定charset,则为GBK
        inCharset = StringUtils.isBlank(inCharset) ? TclAuthorizationConstants.CHARSET_GBK
                : inCharset;
        try {
            // signData is hex text and is turned into raw signature bytes here.
            byte[] byteSign = HexStringByte.hexToByte(signData.getBytes());
            byte[] byteOriginalData = oridata.getBytes(inCharset);
            // If every decoded byte is a Base64 or PEM character, the bytes are treated as Base64
            // text and decoded once more; a binary signature containing any other byte is used as
            // is.
            byte[] signaturepem = checkPEM(byteSign);
            if (signaturepem != null) {
                byteSign = Base64.decodeBase64(signaturepem);
            }

            X509Certificate cert = null;
            // 加载证书
            cert = getCertFromHexString(svrCert);
            // A certificate that fails to parse comes back null, which leaves the result false
            // instead of throwing.
            if (null != cert) {
                // 获取公钥
                PublicKey pubKey = cert.getPublicKey();
                // The algorithm must match the one used to produce the signature, or verify
                // returns false.
                Signature signet = Signature.getInstance("SHA1WITHRSA");
                signet.initVerify(pubKey);
                signet.update(byteOriginalData);
                // 验证
                res = signet.verify(byteSign);
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (SignatureException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 验签(服务器证书取公钥方式验签)
     *
     * @param oridata   原串
     * @param signData  签名数据16进制串
     * @param svrCert   服务器证书文件路径
     * @param inCharset 原串 编码字符集
     * @return
     */
    public boolean verify(String oridata, String signData, String svrCert, String inCharset) {
        boolean res = false;
        //若未指定charset,则为utf-8
        inCharset = StringUtils.isBlank(inCharset) ? TclAuthorizationConstants.CHARSET_UTF8
                : inCharset;
        try {
            byte[] byteSign = HexStringByte.hexToByte(signData.getBytes());
            byte[] byteOriginalData = oridata.getBytes(inCharset);
            byte[] signaturepem = checkPEM(byteSign);
            if (signaturepem != null) {
                byteSign = Base64.decodeBase64(signaturepem);
            }

            X509Certificate cert = null;
            // 加载证书
            cert = getCertFromFile(svrCert);
            if (null != cert) {
                // 获取公钥
                PublicKey pubKey = cert.getPublicKey();
                Signature signet = Signature.getInstance("SHA1WITHRSA");
                signet.initVerify(pubKey);
                signet.update(byteOriginalData);
                // 验证
                res = signet.verify(byteSign);
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (SignatureException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 验签(服务器证书取公钥方式验签)
     *
     * @param oridata   原串
     * @param signData  签名数据16进制串
     * @param svrCert   服务器证书字节数组
     * @param inCharset 原串 编码字符集
     * @return
     */
    public boolean verify(String oridata, String signData, byte[] svrCert, String inCharset) {
        boolean res = false;
        //若未指定charset,则为utf-8
        inCharset = StringUtils.isBlank(inCharset) ? TclAuthorizationConstants.CHARSET_UTF8
                : inCharset;
        try {
            byte[] byteSign = HexStringByte.hexToByte(signData.getBytes());
            byte[] byteOriginalData = oridata.getBytes(inCharset);
            byte[] srcData = checkPEM(byteSign);
            if (srcData != null) {
                byteSign = Base64.decodeBase64(srcData);
            }

            X509Certificate cert = null;
            // 加载证书
            cert = getCertFromByte(svrCert);
            if (null != cert) {
                // 获取公钥
                PublicKey pubKey = cert.getPublicKey();
                Signature signet = Signature.getInstance("SHA1WITHRSA");
                signet.initVerify(pubKey);
                signet.update(byteOriginalData);
                // 验证
                res = signet.verify(byteSign);
            }
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (SignatureException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * On success the stream is closed and set to null, so the finally block closes it only when
     * parsing failed. Certificate and IO errors are printed and give null.
     */
    private X509Certificate getCertFromFile(String svrCert)
            throws SecurityException {
        X509Certificate cert = null;
        InputStream fis = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            fis = new FileInputStream(svrCert);

            cert = (X509Certificate) cf.generateCertificate(fis);
            fis.close();
            fis = null;
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
        return cert;
    }

    private X509Certificate getCertFromHexString(String svrCert)
            throws SecurityException {
        X509Certificate cert = null;
        InputStream fis = null;
        try {
            // The hex text is decoded to bytes before parsing.
            byte[] svrCertStr = HexStringByte.hexToByte(svrCert.getBytes());
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            fis = new ByteArrayInputStream(svrCertStr);

            cert = (X509Certificate) cf.generateCertificate(fis);
            fis.close();
            fis = null;
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
        return cert;
    }

    /**
     * Same parse-and-close pattern as getCertFromFile, reading from an in-memory array.
     */
    private X509Certificate getCertFromByte(byte[] svrCert)
            throws SecurityException {
        X509Certificate cert = null;
        InputStream fis = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            fis = new ByteArrayInputStream(svrCert);

            cert = (X509Certificate) cf.generateCertificate(fis);
            fis.close();
            fis = null;
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
        return cert;
    }

    /**
     * Returns null if any byte falls outside the allowed character set; otherwise returns a copy
     * with spaces, CR and LF removed while '-' and '=' are kept. Example: "ab c\r\nd" gives
     * "abcd". An empty array passes the check and comes back empty.
     */
    public static byte[] checkPEM(byte[] b) {
        byte[] retb = null;
        StringBuffer sb = null;
        String strPEMChar = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789/+= \r\n-";
        boolean isPEM = true;
        for (int i = 0; i < b.length; ++i) {
            // The byte is widened to int, so bytes of 0x80 and above become negative, never match,
            // and mark the input as non-PEM.
            if (strPEMChar.indexOf(b[i]) == -1) {
                isPEM = false;
                break;
            }
        }
        if (!isPEM) {
            return null;
        }
        int j = 0;
        sb = new StringBuffer(b.length);
        // Every byte is ASCII at this point, so the default charset maps each byte to one char.
        String str = new String(b);
        while (j < str.length()) {
            if ((str.charAt(j) != ' ') && (str.charAt(j) != '\r')
                    && (str.charAt(j) != '\n')) {
                sb.append(str.charAt(j));
            }
            ++j;
        }
        retb = sb.toString().getBytes();
        return retb;
    }


    /**
     * Returns null when called before sign or signByByte.
     */
    public String getCertInfo() {
        return hexCert;
    }
}
