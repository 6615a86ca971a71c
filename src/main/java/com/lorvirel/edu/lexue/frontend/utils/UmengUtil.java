/*
 * Turns a flat list of strings into key/value pairs for a named custom event and logs the event
 * name and the raw list. Both overloads apply the same checks and pairing; the second also accepts
 * a counter.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;

public class UmengUtil {


    /**
     * 自定义事件
     */
    public static void customEvent(Context context, String eventName, String... parameters) {
        // Null, empty or odd-length lists return without logging, since each key needs a following
        // value.
        if (parameters == null || parameters.length <= 0 || parameters.length % 2 != 0) {
            return;
        }
        LogUtil.i("eventName = " + eventName + " ," + "parameters = " + Arrays.toString(parameters));
        HashMap hashMap = new HashMap<>();
        // Pairs each even-index key with the next value; for example, ("a","1","b","2") gives
        // {a=1, b=2}, and a repeated key keeps its last value.
        for (int i = 0; i < parameters.length; i += 2) {
            hashMap.put(parameters[i], parameters[i + 1]);
        }
    }

    /**
     * 自定义事件
     */
    public static void customEvent(Context context, String eventName, int counter, String... parameters) {
        // Same checks as the first overload: no list, an empty list or an unpaired key ends the
        // call early.
        if (parameters == null || parameters.length <= 0 ||
                parameters.length % 2 != 0) {
            return;
        }
        LogUtil.i("eventName = " + eventName + " ," + "parameters = " + Arrays.toString(parameters));
        HashMap hashMap = new HashMap<>();
        for (int i = 0; i < parameters.length; i += 2) {
            hashMap.put(parameters[i], parameters[i + 1]);
        }
    }


}
