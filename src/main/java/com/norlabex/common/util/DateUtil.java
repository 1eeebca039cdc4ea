package com.norlabex.common.util;

import java.util.TimeZone;

/**
 * General utilities for dates.
 *
 */
public abstract class DateUtil {

    /**
     * Converts a string with a timezone ID into a Java TimeZone object, and
     * falls back to the default TimeZone for this platform if the lookup
     * returns null.
     */
    public static TimeZone asTimeZone(String id) {
        TimeZone timeZone = TimeZone.getTimeZone(id);
        if (timeZone == null || ("GMT".equals(timeZone.getID()) && !id.startsWith("GMT"))) {
            timeZone = TimeZone.getDefault();
        }
        return timeZone;
    }
    
    /**
     * Formats an offset from GMT in minutes as a TimeZone ID,
     * in the format GMT[sign]H:MM, where [sign] is the sign of the
     * offset, H is the hour component of the offset, and
     * MM is the 2-digit minute component of the offset.
     */
    public static String asTimeZoneID(int minutesOffset) {
        int hours = minutesOffset / 60;
        int minutes = Math.abs(minutesOffset % 60);
        return String.format("GMT%s%d:%02d", minutesOffset < 0 ? "-" : "+", Math.abs(hours), minutes);
    }

    /**
     * Converts the specified GMT offset in minutes to a Java TimeZone.
     */
    public static TimeZone asTimeZone(int offset) {
        return TimeZone.getTimeZone(asTimeZoneID(offset));
    }
}
