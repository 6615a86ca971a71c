package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

/**
 * The older screens' image loader: one xUtils BitmapUtils for the whole app.
 */
public class BitmapHelp {
    private static BitmapUtils bitmapUtils;

    public static BitmapUtils getBitmapUtils(Context context) {
        if (bitmapUtils == null) {
            bitmapUtils = new BitmapUtils(context.getApplicationContext());
        }
        return bitmapUtils;
    }
}
