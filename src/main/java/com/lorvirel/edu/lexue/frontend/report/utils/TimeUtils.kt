/*
 * Converts epoch milliseconds to text of the form yyyy-MM-dd HH:mm:ss.SSS, and measures the gap
 * between two such strings in milliseconds or whole seconds. All three methods share one
 * SimpleDateFormat instance.
 */
package com.lorvirel.edu.lexue.frontend.report.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeUtils {

    companion object {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)
        fun getBetweenDuration(startTime: String, endTime: String): Long {
            // Integer division truncates, so a 1900 ms gap gives 1 second, and an empty argument
            // gives 0.
            return getBetweenDurationMill(startTime, endTime).toLong() / 1000
        }

        fun getBetweenDurationMill(startTime: String, endTime: String): Int {
            if (startTime.isEmpty() || endTime.isEmpty()) {
                return 0
            }
            // SimpleDateFormat.parse throws ParseException when the text does not match the
            // pattern.
            val startDate = simpleDateFormat.parse(startTime)
            val endDate = simpleDateFormat.parse(endTime)
            return (endDate.time - startDate.time).toInt()
        }

        fun getWithMsTime(time: Long):String {
            return simpleDateFormat.format(Date(time))
        }
    }
}
