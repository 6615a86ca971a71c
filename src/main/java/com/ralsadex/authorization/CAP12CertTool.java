package com.ralsadex.authorization;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

/**
 * Reads the first key entry of a PKCS#12 certificate: its X.509 certificate and private key, and
 * signs data with that key (SHA1withRSA).
 */
public class CAP12CertTool {

    private X509Certificate mCert;
    private PrivateKey mPrivateKey;

    public CAP12CertTool(InputStream inputStream, String password) throws IOException, SecurityException {
        try {
            char[] pwd = password == null ? null : password.toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(inputStream, pwd);
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                if (keyStore.isKeyEntry(alias)) {
                    mPrivateKey = (PrivateKey) keyStore.getKey(alias, pwd);
                    mCert = (X509Certificate) keyStore.getCertificate(alias);
                    return;
                }
            }
            throw new SecurityException("no key entry in the certificate");
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e);
        }
    }

    public X509Certificate getCert() {
        return mCert;
    }

    public PrivateKey getPrivateKey() {
        return mPrivateKey;
    }

    public byte[] getSignData(byte[] data) throws SecurityException {
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(mPrivateKey);
            signature.update(data);
            return signature.sign();
        } catch (Exception e) {
            throw new SecurityException(e);
        }
    }
}
