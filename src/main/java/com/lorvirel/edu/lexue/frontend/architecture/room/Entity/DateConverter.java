/*
 * Room type converter pair that maps Date to epoch-millisecond Long and back, passing null through
 * unchanged in both directions.
 */
package com.lorvirel.edu.lexue.frontend.architecture.room.Entity;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public static Date revertDate(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long converterDate(Date value) {
        return value == null ? null : value.getTime();
    }
}
