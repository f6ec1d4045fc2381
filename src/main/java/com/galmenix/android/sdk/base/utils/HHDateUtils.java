/*
 * Formats a timestamp as a calendar day in the device's default time zone.
 */
package com.galmenix.android.sdk.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day texts as the member screen shows a birthday and sends it back ("yyyy-MM-dd").
 */
public final class HHDateUtils {
    private HHDateUtils() {
    }

    public static String formatDay(long millis) {
        return formatDay(new Date(millis));
    }

    public static String formatDay(Date date) {
        // A fresh formatter is built per call because SimpleDateFormat is not thread-safe. For
        // example, millis 0 gives "1970-01-01" in UTC but "1969-12-31" in zones west of it.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
