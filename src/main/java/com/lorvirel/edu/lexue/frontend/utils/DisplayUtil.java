/*
 * Reads the display density, the pixels-per-dp scale, from the context's resources.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;

public class DisplayUtil {

    public static float getDendity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
