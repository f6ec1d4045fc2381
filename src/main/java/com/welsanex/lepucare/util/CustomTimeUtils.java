/*
 * Parses a "yyyy-MM-dd HH:mm:ss" string in the default time zone into epoch milliseconds, throwing
 * ParseException if the text doesn't match.
 */
package com.welsanex.lepucare.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CustomTimeUtils {
    public static long parseTimeMillis(String format) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(format).getTime();
    }
}
