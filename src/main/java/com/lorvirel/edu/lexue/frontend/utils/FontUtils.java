/*
 * Loads a typeface from the app's assets at font/<name>.TTF, and returns null when creating it
 * throws any exception.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.graphics.Typeface;

public class FontUtils {

    public static Typeface getFontStyle(String name) {
        try {
            return Typeface.createFromAsset(ContextWrapper.getContext().getAssets(), "font/" + name + ".TTF");
        } catch (Exception e) {
            return null;
        }
    }
}
