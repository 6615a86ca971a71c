/*
 * Keeps small app settings in one private SharedPreferences file named after the EduApp class,
 * using static typed getters and setters that write with commit. The store is opened once in a
 * static block, so ContextWrapper must already hold a context when the class is first used.
 * Several setters read the stored value first and skip the write when it already matches.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorvirel.common.utils.GsonUtils;
import com.lorvirel.edu.lexue.frontend.app.EduApp;

public class SharedPreferencesUtils {
    /**
     * Shared by every method and assigned only once, when the class loads.
     */
    static SharedPreferences mShare;

    static {
        mShare = ContextWrapper.getContext().getSharedPreferences(EduApp.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public static void putLong(String key, long value) {
        // A missing key reads as -1 here, so the comparison needs no separate presence check.
        long preValue = mShare.getLong(key, -1);
        if (preValue == value) {
            return;
        }
        SharedPreferences.Editor editor = mShare.edit();
        editor.putLong(key, value);
        // commit writes synchronously before returning, so a later read in any thread sees the new
        // value.
        editor.commit();
    }

    public static long getLong(String key, long defaultValue) {
        return mShare.getLong(key, defaultValue);
    }

    public static void putString(String key, String value) {
        String preValue = mShare.getString(key, "");
        // An absent or empty stored value is always overwritten; only a non-empty stored value
        // equal to the new one skips the write.
        if (!TextUtils.isEmpty(preValue)) {
            if (preValue.equals(value)) {
                return;
            }
        }
        SharedPreferences.Editor editor = mShare.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(String key, String defaultValue) {
        return mShare.getString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        int prevalue = mShare.getInt(key, -1);
        if (prevalue == value) {
            return;
        }
        SharedPreferences.Editor editor = mShare.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(String key, int defaultValue) {
        return mShare.getInt(key, defaultValue);
    }


    /**
     * Unlike the long, int and string setters, this one writes every time without comparing.
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mShare.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static Boolean getBoolean(String key, boolean defaultValue) {
        return mShare.getBoolean(key, defaultValue);
    }

    public static void putJson(String key, Object obj) {
        // Going through putString means identical serialized JSON is not written again.
        String json = GsonUtils.toJson(obj);
        putString(key, json);
    }


    //互动消息免打扰
    public static void setInteractionCloseState(boolean state) {
        SharedPreferences.Editor editor = mShare.edit();
        // Read back by isInteractionClosed, where an absent key counts as false.
        editor.putBoolean("interaction_msg", state);
        editor.commit();
    }

    public static boolean isInteractionClosed() {
        return mShare.getBoolean("interaction_msg", false);
    }

    //发布消息免打扰
    public static void setVodCloseState(boolean state) {
        SharedPreferences.Editor editor = mShare.edit();
        editor.putBoolean("vod_msg", state);
        editor.commit();
    }

    public static boolean isVodClosed() {
        return mShare.getBoolean("vod_msg", false);
    }
}
