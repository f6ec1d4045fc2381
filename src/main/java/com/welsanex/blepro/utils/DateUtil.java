package com.welsanex.blepro.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Clock and date text helpers of the device frames (device times are local wall-clock times).
 */
public class DateUtil {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** How far the device's local clock runs ahead of UTC now, in ms: PpgFile takes it off a file's local time. */
    public static long nowMillis() {
        return offsetMillis();
    }

    /** Offset of the local time zone from UTC now, in ms (daylight saving included). */
    public static int offsetMillis() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    public static long getTimeZoneOffset() {
        return offsetMillis();
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String stringFromDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** yyyyMMddHHmmss text to epoch ms; 0 when the text is no such date. */
    public static long parse(String text) {
        try {
            Date d = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(text);
            return d == null ? 0 : d.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
