/*
 * Checks whether any activity on the device would answer an intent.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Whether something on the device can handle an intent.
 */
public class AppExistTools {

    public static class StaticFun {

        /**
         * MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, the set that
         * startActivity resolves against; an empty list gives false.
         */
        public static boolean deviceCanHandleIntent(Context context, Intent intent) {
            return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
        }
    }
}
