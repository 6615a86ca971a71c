// Stand-in for the TV maker's cloud library (com.zalmevik.hitv.hicloud), which no registry serves.
package com.zalmevik.hitv.hicloud.log;

import com.ju.lib.datacommunication.network.http.core.signature.HiCloudKey;

public class MacAddressUtil {
    /** MD5 of the text, in hex. */
    public static String digest(String text) {
        return HiCloudKey.encyptStringMD5(text);
    }
}
