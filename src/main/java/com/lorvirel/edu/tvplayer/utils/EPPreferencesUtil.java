/*
 * Stores settings in a private SharedPreferences file named after this class, through static state
 * shared by every caller. init or getInstance(Context) must run first; getInstance() and the
 * static methods then use mShare directly. release clears both fields until getInstance(Context)
 * reopens the file. Writes use commit, so they finish before returning.
 */
package com.lorvirel.edu.tvplayer.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class EPPreferencesUtil {

    @SuppressLint("StaticFieldLeak")
    private static EPPreferencesUtil _instance = new EPPreferencesUtil();
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    static SharedPreferences mShare;

    public static void init(Context context) {
        mContext = context;
        mShare = mContext.getSharedPreferences(EPPreferencesUtil.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public static void release() {
        mShare = null;
        mContext = null;
    }

    /**
     * A context that is already stored is kept; the argument is used only when none is set, as
     * after release.
     */
    public static EPPreferencesUtil getInstance(Context context) {
        if (mContext == null) {
            mContext = context;
        }
        if (mShare == null) {
            mShare = mContext.getSharedPreferences(EPPreferencesUtil.class.getSimpleName(), Context.MODE_PRIVATE);
        }
        return _instance;
    }

    public static EPPreferencesUtil getInstance() {
        if (mShare == null) {
            mShare = mContext.getSharedPreferences(EPPreferencesUtil.class.getSimpleName(), Context.MODE_PRIVATE);
        }
        return _instance;
    }

    private EPPreferencesUtil() {
    }

    public void putString(String key, String value) {
        // An empty stored value counts as absent, so it is always overwritten; an equal non-empty
        // value returns without writing.
        String cache = mShare.getString(key, "");
        if (!TextUtils.isEmpty(cache) && cache.equals(value)) {
            return;
        }
        SharedPreferences.Editor editor = mShare.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key, String defValue) {
        return mShare.getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        // -1 also marks a missing key, so putInt(key, -1) on a missing key stores nothing and
        // getInt still returns the caller's default.
        if (mShare.getInt(key, -1) == value) {
            return;
        }
        SharedPreferences.Editor editor = mShare.edit();
        editor.putInt(key, value);
        editor.commit();
    }


    public static int getInt(String key, int defValue) {
        return mShare.getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mShare.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static Boolean getBoolean(String key, boolean defValue) {
        return mShare.getBoolean(key, defValue);
    }

    /**
     * Its constants are compile-time constants, read as PreferencesKey.X without an instance.
     */
    public class PreferencesKey {
        public static final String PARENTS_CONTROL_SWITCH = "parents_control_switch";
        public static final String PARENTS_CONTROL_FIRST_TIME = "parents_control_first_time";
        public static final String AD_ZANTING_IMG = "ad_zanting_img";
        public static final String AD_ZANTING_GIF = "ad_zanting_gif";
    }
}
