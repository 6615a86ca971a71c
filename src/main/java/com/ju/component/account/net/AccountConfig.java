package com.ju.component.account.net;

import android.net.Uri;

/**
 * The account settings: the app's credentials, and whether the account app is there to give the
 * token (enabled) or the SDK keeps it itself.
 */
public class AccountConfig {
    public static boolean enabled;
    public static String appKey;
    public static String appSecret;
    /** The address type of this app's account server in the domain list. */
    public static String appAddressType;

    /** The account app's content provider. */
    public static class AccountUris {
        public static final Uri refreshTokenUri = Uri.parse("content://com.zalmevik.hitv.hicloud.account/refreshtoken");
        public static final Uri uuidUri = Uri.parse("content://com.zalmevik.hitv.hicloud.account/uuid");
    }
}
