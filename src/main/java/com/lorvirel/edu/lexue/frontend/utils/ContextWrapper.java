/*
 * Gives static access to the application instance and what hangs off it: database, executors,
 * resources, login objects, some feature flags and a repeat-click check. Every getter goes through
 * EduApp.getInstance(), so calls only work once that instance exists. The two playback flags are
 * set from the device level when the class loads, true only above the Low level, and their setters
 * let other code override them later.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.architecture.room.AppDatabase;
import com.lorvirel.edu.lexue.frontend.architecture.room.AppExecutors;
import com.lorvirel.edu.lexue.frontend.user.util.LoginEventBus;

import org.jetbrains.annotations.NotNull;

/**
 * 获取全局常用工具类
 */


public class ContextWrapper {


    public static EduApp getContext() {
        return EduApp.getInstance();
    }

    public static AppDatabase getDataBase() {
        return getContext().getDatabase();
    }

    public static AppExecutors getExecutors() {
        return getContext().getAppExecutors();
    }


    public static Resources getResources() {
        return getContext().getResources();
    }

    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }


    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    @NotNull
    public static ColorStateList getColorStateList(int id) {
        return getResources().getColorStateList(id);
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static LoginEventBus getLoginEventBus() {
        return getContext().loginEventBus;
    }

    public static ILogin getThirdLogin() {
        return getContext().mThirdLogin;
    }

    /** 是否显示小窗播放（特效或设置） **/
    private static boolean isSupportSmallWindowPlay = PlatformCompat.Companion.getCompatInstance().getLevel(ContextWrapper.getContext()).getLevel()
            > PlatformCompat.DeviceLevel.Low.getLevel();
    /**
     * Overrides the value computed from the device level at class load; the new value holds until
     * the next call, for the life of the process.
     */
    public static void setSupportSmallWindowPlay(boolean isSupportSmallWindowPlay) {
        ContextWrapper.isSupportSmallWindowPlay = isSupportSmallWindowPlay;
    }
    public static boolean isSupportSmallWindowPlay() {
        return isSupportSmallWindowPlay;
    }

    /** 是否显示宫格内小窗播放（特效） **/
    private static boolean isSupportGridPlay = PlatformCompat.Companion.getCompatInstance().getLevel(ContextWrapper.getContext()).getLevel()
            > PlatformCompat.DeviceLevel.Low.getLevel();
    public static void setSupportGridPlay(boolean isSupportGridPlay) {
        ContextWrapper.isSupportGridPlay = isSupportGridPlay;
    }
    public static boolean isSupportGridPlay() {
        return isSupportGridPlay;
    }

    /** 是否显示频道背景在桌面底部（特效） **/
    private static boolean isSupportChannelBg = true;
    /**
     * The channel background flag starts true whatever the device level, unlike the two playback
     * flags.
     */
    public static void setSupportChannelBg(boolean isSupportChannelBg) {
        ContextWrapper.isSupportChannelBg = isSupportChannelBg;
    }
    public static boolean isSupportChannelBg() {
        return isSupportChannelBg;
    }


    //是否双击
    private static long clickTime = 0;

    /**
     * Returns true when called within 2000 ms of the last recorded click. clickTime changes only
     * on a false result, so taps inside the window do not extend it: after a click at t, a call at
     * t+1500 returns true, and one at t+2100 returns false and becomes the new start. The first
     * call compares against 0 and returns false.
     */
    public static boolean isDoubleClick() {
        boolean doubleClick = true;
        long currentTime = System.currentTimeMillis();
        if (currentTime - clickTime < 2000) {
            return doubleClick;
        }
        clickTime = currentTime;

        return false;
    }
}
