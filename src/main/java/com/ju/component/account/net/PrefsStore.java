/*
 * Every value goes into one private preferences file, written as text and read back as whatever
 * was stored.
 */
package com.ju.component.account.net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account values the SDK keeps itself when there is no account app.
 */
public class PrefsStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("AccountSdk", Context.MODE_PRIVATE);
    }

    public static Object getValue(Context context, String key, Object defValue) {
        // The default is used only when the key is absent, not when it holds empty text.
        Object value = prefs(context).getAll().get(key);
        return value != null ? value : defValue;
    }

    public static void putValue(Context context, String key, Object value) {
        // String.valueOf turns every value into text, and null into "null", so getValue returns a
        // String for keys written here.
        prefs(context).edit().putString(key, String.valueOf(value)).apply();
    }

    public static String getRefreshToken(Context context) {
        return (String) getValue(context, "refreshToken", "");
    }
}
