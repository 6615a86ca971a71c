/*
 * Reads the screen's pixel size and orientation and converts dp, sp and 1920x1080 design pixels to
 * this screen's pixels.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen size and unit conversions.
 */
public class DensityUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest for positive values: 3dp at density 1.5
        // gives 4.5 + 0.5, so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** Design pixels of a 1920 x 1080 layout on this screen. */
    public static float px2pxByWidth(Context context, String px) {
        // A non-numeric string makes Integer.valueOf throw NumberFormatException.
        return px2pxByWidth(context, Integer.valueOf(px));
    }

    public static float px2pxByWidth(Context context, Integer px) {
        // Multiplies in int and then divides by a float: 100 on a 1280-wide screen gives 128000 /
        // 1920 = 66.67.
        return px * getScreenWidth(context) / 1920f;
    }

    public static float px2pxByHeight(Context context, String px) {
        return px2pxByHeight(context, Integer.valueOf(px));
    }

    public static float px2pxByHeight(Context context, Integer px) {
        // The same scaling by height: 540 on a 720-high screen gives 360.
        return px * getScreenHeight(context) / 1080f;
    }

    public static int getDimensionById(int id) {
        return ContextWrapper.getResources().getDimensionPixelSize(id);
    }
}
