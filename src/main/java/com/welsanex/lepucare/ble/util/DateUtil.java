/*
 * Wraps one mutable Calendar in the default time zone. Constructors set it from seconds,
 * milliseconds or 1-based fields, the getters and formatters read it, and addDay and setTimestamp
 * change it in place. The static helpers work on plain Dates and make their own Calendar or
 * SimpleDateFormat on each call, so none is shared between calls. The same-period checks nest from
 * month to day to hour, and the week check compares week starts under the default locale's first
 * day of the week.
 */
package com.welsanex.lepucare.ble.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A local calendar time for the watch sync (months 1-based, unix timestamps in seconds), and the
 * date helpers of the trend charts. Date strings are "yyyy-MM-dd", full times "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtil {
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private final Calendar calendar = Calendar.getInstance();

    public DateUtil() {
    }

    /** time in seconds when isUnixSeconds, else in milliseconds. */
    public DateUtil(long time, boolean isUnixSeconds) {
        // e.g. 90 with isUnixSeconds true is read as 90000 ms.
        calendar.setTimeInMillis(isUnixSeconds ? time * 1000L : time);
    }

    public DateUtil(int year, int month, int day, int hour, int minute) {
        this(year, month, day, hour, minute, 0);
    }

    public DateUtil(int year, int month, int day, int hour, int minute, int second) {
        // clear zeroes the milliseconds and every other field first, so two DateUtils built from
        // the same values have equal timestamps. Month 5 is stored as Calendar index 4, and
        // because Calendar is lenient by default, month 13 rolls into the next year.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
    }

    /** The inverse of getDateString; null when text is not a date. */
    public static DateUtil parse(String text) {
        try {
            // Only the date is read, so the result lies at local midnight. Parsing null text
            // throws NullPointerException, which is caught here, so null text also gives null.
            Date d = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(text);
            return new DateUtil(d.getTime(), false);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    /** Seconds since the epoch. */
    public long getUnixTimestamp() {
        // Integer division drops the milliseconds; e.g. 1999 ms gives 1 s.
        return calendar.getTimeInMillis() / 1000L;
    }

    /** Milliseconds since the epoch. */
    public long getTimestamp() {
        return calendar.getTimeInMillis();
    }

    /** seconds since the epoch. */
    public void setTimestamp(long seconds) {
        calendar.setTimeInMillis(seconds * 1000L);
    }

    public void addDay(int days) {
        // Moves the wrapped time itself and carries over into months and years as needed; a
        // negative value goes back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public String getDateString() {
        return format(calendar.getTime(), DATE_PATTERN, Locale.getDefault());
    }

    public String getFullDateTime() {
        return format(calendar.getTime(), FULL_PATTERN, Locale.getDefault());
    }

    public static String format(Date date, String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    /** date moved by amount units of the Calendar field. */
    public static Date add(Date date, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(field, amount);
        return c.getTime();
    }

    /** Midnight at the start of date's day. */
    public static Date getStartOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static boolean isSameHour(Date a, Date b) {
        return isSameDay(a, b) && field(a, Calendar.HOUR_OF_DAY) == field(b, Calendar.HOUR_OF_DAY);
    }

    public static boolean isSameDay(Date a, Date b) {
        return isSameMonth(a, b) && field(a, Calendar.DAY_OF_MONTH) == field(b, Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameWeek(Date a, Date b) {
        return weekStart(a) == weekStart(b);
    }

    private static long weekStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(getStartOfDay(date));
        // Days since the first day of the week: with Sunday first (1), a Wednesday (4) gives (4 -
        // 1 + 7) % 7 = 3; with Monday first (2), a Sunday (1) gives 6. The + 7 keeps the value
        // from going negative.
        int diff = (c.get(Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek() + 7) % 7;
        c.add(Calendar.DAY_OF_MONTH, -diff);
        return c.getTimeInMillis();
    }

    public static boolean isSameMonth(Date a, Date b) {
        // The year is compared too, so the same month of different years does not match; isSameDay
        // and isSameHour build on this.
        return field(a, Calendar.YEAR) == field(b, Calendar.YEAR) && field(a, Calendar.MONTH) == field(b, Calendar.MONTH);
    }

    /** "2023-05-01 08:30:00" to "20230501083000", for comparing measure times as numbers. */
    public static String toNumericTime(String time) {
        // Keeps every digit in order, so only times written in the same pattern compare correctly
        // as numbers.
        return time == null ? "0" : time.replaceAll("[^0-9]", "");
    }

    private static int field(Date date, int field) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field);
    }
}
