package com.lorvirel.edu.lexue.frontend.utils;

/**
 * Reads a string as a value of the default's type, the default when it is null or not a number.
 */
public class ConvertUtil {

    public static String NVL(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static int NVL(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long NVL(String value, long defaultValue) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
