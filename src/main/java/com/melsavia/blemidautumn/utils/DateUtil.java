/*
 * Wraps a Calendar in the phone's default time zone, set either to now or to a given local date
 * and time, with 1-based months going in and coming out. addDay moves the calendar, and the
 * getters read the moved value.
 */
package com.melsavia.blemidautumn.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * a date and time of the phone's time zone; months are 1-12
 */
public class DateUtil {

    private final Calendar calendar = Calendar.getInstance();

    //now
    public DateUtil() {
    }

    public DateUtil(int year, int month, int day) {
        this(year, month, day, 0, 0);
    }

    public DateUtil(int year, int month, int day, int hour, int minute) {
        // clear also zeroes the milliseconds, which set would leave alone, so the same arguments
        // always give the same timestamp.
        calendar.clear();
        // The month is shifted to Calendar's 0-based count. Out-of-range values roll over because
        // the calendar is lenient by default: month 13 gives January of the next year.
        calendar.set(year, month - 1, day, hour, minute, 0);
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

    public int getSecond() {
        return calendar.get(Calendar.SECOND);
    }

    public void addDay(int days) {
        // Rolls over month and year ends: 2018-03-31 plus 1 gives 2018-04-01, and a negative count
        // moves backwards.
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    //seconds since 1970
    public long getUnixTimestamp() {
        // Integer division drops the milliseconds; the result depends on the time zone the date
        // was built in.
        return calendar.getTimeInMillis() / 1000;
    }

    //e.g. 2018-03-26
    public String getSyyyyMMddDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
