/*
 * Formats a duration in milliseconds as a GMT time of day, so no local offset shifts it.
 * ("HH:mm:ss", 3665000) gives "01:01:05", while "mm:ss" drops the whole hours.
 */
package com.dradera.breadfm.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time formatting.
 */
public class SystemUtils {

    /**
     * 按 pattern 格式化时长，例如 ("mm:ss", 65000) 得到 "01:05"
     */
    public static String formatTime(String pattern, long milli) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(milli));
    }
}
