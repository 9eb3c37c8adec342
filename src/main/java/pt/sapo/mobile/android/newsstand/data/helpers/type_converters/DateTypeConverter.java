/*
 * Room converters that store a Date as epoch milliseconds and read it back, with null kept as null
 * in both directions.
 */
package pt.sapo.mobile.android.newsstand.data.helpers.type_converters;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateTypeConverter {
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
