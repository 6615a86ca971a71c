/*
 * Formats the current date as text.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getYYYY_MM_DD() {
        // A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
