package com.lorvirel.common;

import android.content.Context;

/**
 * Holds the application context for the library's classes that have none handed in.
 */
public class CommonLibrary {
    private static Context sApplicationContext;

    public static void init(Context context) {
        sApplicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }
}
