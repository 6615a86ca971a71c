package com.ralsadex.authorization;

import org.apache.commons.codec.binary.Base64;

public class SecureUtil {
    public static byte[] base64Decode(byte[] data) {
        return Base64.decodeBase64(data);
    }
}
