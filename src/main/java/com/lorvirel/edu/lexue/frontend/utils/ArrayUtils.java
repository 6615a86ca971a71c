/*
 * Reports whether a String array is null, has no elements, or holds any null or empty element.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.text.TextUtils;

public class ArrayUtils {
    public static boolean arrayValueIsEmpty(String str[]) {
        boolean isEmpty = false;
        if (str == null || str.length == 0) {
            isEmpty = true;
        } else {
            for (int i = 0; i < str.length; i++) {
                // Once one element is empty the result stays true, so {"a", ""} gives true.
                isEmpty = isEmpty || TextUtils.isEmpty(str[i]);
            }
        }
        return isEmpty;
    }
}
