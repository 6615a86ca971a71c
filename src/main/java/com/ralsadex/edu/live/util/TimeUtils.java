/*
 * Small time helpers: splitting a count of seconds, reading the clock in milliseconds, testing
 * whether a lesson starts soon and naming a weekday in Chinese.
 */
package com.ralsadex.edu.live.util;

public class TimeUtils {
    /**
     * 作用:拆分时间差（秒），目前返回空字符串
     **/
    public static String formatTimeDiff(long timeDiffFromeZeroTime) {
        String timeDiffString = "";
        // Splits a count of seconds into parts, e.g. 90061 gives 1 day, 1 hour, 1 minute and 1
        // second.
        int seconds = (int) (timeDiffFromeZeroTime % 60);
        int minutes = (int) (timeDiffFromeZeroTime / 60 % 60);
        int hours = (int) (timeDiffFromeZeroTime / 60 / 60 % 24);
        int days = (int) (timeDiffFromeZeroTime / 60 / 60 / 24);
        return timeDiffString;
    }

    public static long getCurrentTime(){
        // Milliseconds since the epoch, the unit isWithin90Minutes expects.
        return System.currentTimeMillis();
    }

    /**
     * 作用:判断课程是否在90分钟内开始
     * 参数:@param lessonStartTime
     * 参数:@param currentTime
     * 参数:@return */
    public static boolean isWithin90Minutes(long lessonStartTime ,long currentTime){
        // Both times are in milliseconds and the window is open at both ends. A start exactly 0 or
        // 5,400,000 ms away gives false, a start 3,600,000 ms ahead gives true, and a start
        // already past gives false.
        if (lessonStartTime - currentTime < 90 * 60 * 1000 && lessonStartTime - currentTime > 0){
            return true;
        }else {
            return false;
        }
    }

    /**作用:根据几号返回星期几
     * 参数:@param weekday
     * 参数:@return
     */
    public static String getWeekDay(int weekday){
        String weekday_str = "星期日";
        // Shifts the input so 1 maps to 星期一 and 7 to 星期日; any value outside 1 to 7 keeps the
        // default 星期日.
        switch (weekday - 1) {
            case 0:
                weekday_str = "星期一";
                break;
            case 1:
                weekday_str = "星期二";
                break;
            case 2:
                weekday_str = "星期三";
                break;
            case 3:
                weekday_str = "星期四";
                break;
            case 4:
                weekday_str = "星期五";
                break;
            case 5:
                weekday_str = "星期六";
                break;
            case 6:
                weekday_str = "星期日";
                break;
        }
        return weekday_str;
    }
}
