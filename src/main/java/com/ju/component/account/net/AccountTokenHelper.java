/*
 * Reads a refresh token and a device identifier, either from a separate account app's content
 * providers or, when AccountConfig.enabled is false, from local preferences. Stored refresh tokens
 * are hex ciphertext, turned back into text with CipherUtil.decrypt. The identifier is cached in a
 * static field shared by all callers in the process. In local mode, a missing identifier is
 * generated once from a random UUID, a local IP address and the current time, then saved.
 */
package com.ju.component.account.net;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.zalmevik.hitv.hicloud.log.MacAddressUtil;
import com.ju.component.account.logging.AccountLogger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Iterator;
import java.util.UUID;

public class AccountTokenHelper {

    /**
     * Process-wide cache; getUuid returns it directly once it is longer than six characters.
     */
    private static String cachedUuid = "";

    public static String getRefreshToken(Context context){

        String refreshToken = "";
        Cursor cursor = null;
        if(context == null){
            return "";
        }
        // In local mode an empty stored value is returned as it is without decrypting, and a
        // failed decryption yields null because CipherUtil.decrypt returns null on any error.
        if(!AccountConfig.enabled) {
            refreshToken = PrefsStore.getRefreshToken(context);
            if (!TextUtils.isEmpty(refreshToken)) {
                refreshToken = CipherUtil.decrypt(refreshToken);
            }
        }else {

            try {

                // An unstable client keeps the calling process alive if the provider's process
                // dies. It is released right after the query, while the cursor is still read and
                // closed later in the outer finally.
                ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(AccountConfig.AccountUris.refreshTokenUri);
                if(client != null ) {
                    try {
                        cursor = client.query(AccountConfig.AccountUris.refreshTokenUri, null, "", null, null);
                    } finally {
                        client.release();
                    }

                    if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                        refreshToken = cursor.getString(cursor.getColumnIndex("RefreshToken"));
                        if (!TextUtils.isEmpty(refreshToken)) {
                            refreshToken = CipherUtil.decrypt(refreshToken);
                        }
                        // This early return still runs the outer finally, so the cursor is closed.
                        return refreshToken;
                    }else{
                        AccountLogger.printAlways("getRefreshToken cursor is null");
                    }
                }else{
                    AccountLogger.printAlways("getRefreshToken client is null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Reached for a missing client, an empty cursor or any exception, so a provider
            // failure returns this fixed marker, distinct from the empty string.
            refreshToken =  "accountAppError";
        }
        return refreshToken;
    }

    public static String getUuid(Context context){
        // Empty or short cached values are ignored, which causes a fresh lookup on every call
        // until a longer value is cached.
        if (!TextUtils.isEmpty(cachedUuid) && cachedUuid.length() > 6) {
            return cachedUuid;
        }

        if(AccountConfig.enabled){

            AccountLogger.printAlways("account apk is exist");
            Cursor cursor = null;
            try {
                ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(AccountConfig.AccountUris.uuidUri);
                if(client != null) {
                    try {
                        cursor = client.query(AccountConfig.AccountUris.uuidUri, null, null, null, null);
                    } finally {
                        client.release();
                    }
                }else{
                    AccountLogger.printAlways("getUUID client is null");
                }
                // With no client or no row, cachedUuid keeps its previous value and that is
                // returned. Nothing is written back, so the next call asks the provider again.
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    cachedUuid = cursor.getString(cursor.getColumnIndex("uuid"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if(cursor != null) {
                    cursor.close();
                }
            }


            if(TextUtils.isEmpty(cachedUuid)){
                AccountLogger.printAlways("account apk is exist uuid is not exit");
            }
        }else{

            AccountLogger.printAlways("account apk is not exist");
            String uuid = (String) PrefsStore.getValue(context, "uuid", "");
            // Values of six characters or fewer are replaced, and the new value is persisted so
            // later runs reuse it.
            if (TextUtils.isEmpty(uuid) || uuid.length() <= 6) {
                uuid = generateUuid();
                PrefsStore.putValue(context, "uuid", uuid);
            }
            cachedUuid = uuid;
        }
        return cachedUuid;
    }

    private static String generateUuid() {
        // Combines 32 random hex characters with the local address and the current milliseconds
        // before digesting, then appends the "v1" suffix to the digest.
        String uuid = UUID.randomUUID().toString().replace("-","");
        String ipAddress = getLocalIpAddress();
        if(!TextUtils.isEmpty(ipAddress)){
            uuid += ipAddress;
        }
        uuid += System.currentTimeMillis();
        uuid = MacAddressUtil.digest(uuid);
        uuid += "v1";
        return uuid;
    }

    private static String getLocalIpAddress() {
        try {
            for (Iterator<NetworkInterface> en = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator(); en.hasNext(); ) {
                NetworkInterface intf = en.next();
                for (Iterator<InetAddress> enumIpAddr = Collections.list(intf.getInetAddresses()).iterator(); enumIpAddr.hasNext(); ) {
                    InetAddress inetAddress = enumIpAddr.next();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }
}
