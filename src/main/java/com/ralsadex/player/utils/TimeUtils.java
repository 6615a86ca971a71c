package com.ralsadex.player.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Clock of the player: the system time and times of the live schedule in ms.
 */
public class TimeUtils {

    public static long getSystemTimeMs() {
        return System.currentTimeMillis();
    }

    /**
     * Parses a time such as "18-05-20 19:30:00" with the given pattern; 0 when it does not parse.
     */
    public static long getTimeMsFromString(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
