/*
 * Static helpers that read and write single String, long, int and boolean values in one
 * SharedPreferences file named by PREFERENCE_NAME, opened in MODE_PRIVATE. Every save gets a fresh
 * editor and commits it synchronously before returning. Every getter opens the same file and
 * returns defValue for a missing key. With a null Context, saves do nothing and getters return
 * fixed values instead of defValue.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class Preferences {
    private static final String PREFERENCE_NAME = "lexue_preference";

    /**
     * Returns null for a null Context or an empty name; otherwise opens the named file in
     * MODE_PRIVATE.
     */
    private static SharedPreferences getSharedPreferences(Context mContext, String pName) {
        if (mContext == null || TextUtils.isEmpty(pName)) {
            return null;
        }
        return mContext.getSharedPreferences(pName, Context.MODE_PRIVATE);
    }

    /**
     * Uses the same null rule as getSharedPreferences, checked here so edit() is never called on a
     * null result.
     */
    private static SharedPreferences.Editor getEditor(Context mContext, String pName) {
        if (mContext == null || TextUtils.isEmpty(pName)) {
            return null;
        }
        return getSharedPreferences(mContext, pName).edit();
    }

    // 保存字符串
    public static void saveString(Context mContext, String field, String value) {
        if (mContext == null || TextUtils.isEmpty(PREFERENCE_NAME)) {
            return;
        }
        SharedPreferences.Editor preferenceEdit = getEditor(mContext, PREFERENCE_NAME);
        preferenceEdit.putString(field, value);
        // commit() writes before returning, so a getString right after this call sees the new
        // value.
        preferenceEdit.commit();
    }

    public static void saveLong(Context mContext, String field, long value) {
        if (mContext == null || TextUtils.isEmpty(PREFERENCE_NAME)) {
            return;
        }
        SharedPreferences.Editor preferenceEdit = getEditor(mContext, PREFERENCE_NAME);
        preferenceEdit.putLong(field, value);
        preferenceEdit.commit();
    }

    public static void saveInt(Context mContext, String field, int value) {
        if (mContext == null || TextUtils.isEmpty(PREFERENCE_NAME)) {
            return;
        }
        SharedPreferences.Editor preferenceEdit = getEditor(mContext, PREFERENCE_NAME);
        preferenceEdit.putInt(field, value);
        preferenceEdit.commit();
    }

    public static String getString(Context mContext, String field, String defValue) {
        // With a null Context this returns the empty string, not defValue.
        String result = "";

        if (mContext == null || TextUtils.isEmpty(PREFERENCE_NAME)) {
            return result;
        }
        SharedPreferences sp = getSharedPreferences(mContext, PREFERENCE_NAME);
        result = sp.getString(field, defValue);

        return result;
    }

    public static void saveBoolean(Context mContext, String field, boolean value) {
        if (mContext == null || TextUtils.isEmpty(PREFERENCE_NAME)) {
            return;
        }
        SharedPreferences.Editor preferenceEdit = getEditor(mContext, PREFERENCE_NAME);
        preferenceEdit.putBoolean(field, value);
        preferenceEdit.commit();
    }

    public static boolean getBoolean(Context mContext, String field, boolean defValue) {
        // With a null Context the result is true, whatever defValue is.
        boolean result = true;

        if (mContext == null || TextUtils.isEmpty(PREFERENCE_NAME)) {
            return result;
        }
        SharedPreferences sp = getSharedPreferences(mContext, PREFERENCE_NAME);
        result = sp.getBoolean(field, defValue);

        return result;
    }

    public static long getLong(Context mContext, String field, long defValue) {
        // With a null Context, -1 is returned instead of defValue.
        long result = -1;

        if (mContext == null || TextUtils.isEmpty(PREFERENCE_NAME)) {
            return result;
        }
        SharedPreferences sp = getSharedPreferences(mContext, PREFERENCE_NAME);
        result = sp.getLong(field, defValue);

        return result;
    }

    public static int getInt(Context mContext, String field, int defValue) {
        // With a null Context, -1 is returned instead of defValue, as in getLong.
        int result = -1;

        if (mContext == null || TextUtils.isEmpty(PREFERENCE_NAME)) {
            return result;
        }
        SharedPreferences sp = getSharedPreferences(mContext, PREFERENCE_NAME);
        result = sp.getInt(field, defValue);

        return result;
    }
}
