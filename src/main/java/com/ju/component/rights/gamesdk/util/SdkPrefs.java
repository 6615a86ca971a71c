/*
 * Stores and reads int values in the private "SdkPay" preferences file. The file is opened on
 * first use from SdkUtils.appContext, which must already be set.
 */
package com.ju.component.rights.gamesdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SdkPrefs {
    private static SharedPreferences prefs;

    public static void saveInt(String key, int value) {
        if (prefs == null) {
            prefs = SdkUtils.appContext.getSharedPreferences("SdkPay", Context.MODE_PRIVATE);
        }
        // commit writes synchronously and blocks the caller until the write is done.
        prefs.edit().putInt(key, value).commit();
    }

    public static int loadInt(String key, int defValue) {
        if (prefs == null) {
            prefs = SdkUtils.appContext.getSharedPreferences("SdkPay", Context.MODE_PRIVATE);
        }
        return prefs.getInt(key, defValue);
    }
}
