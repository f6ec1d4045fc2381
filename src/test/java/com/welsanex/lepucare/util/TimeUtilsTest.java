/*
 * Checks the time formatting in TimeUtilsKt: month headers are taken in the default time zone, and
 * durations are written without leading zero units. The test that sets a zone changes the JVM-wide
 * default, so the zone seen at construction is put back after every test.
 */
package com.welsanex.lepucare.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

/** Month headers of the glucose and fetal-HR lists, and the duration text of records. */
public class TimeUtilsTest {

    /**
     * JUnit makes a new instance for each test, so this reads the default zone before the test can
     * change it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void monthHeaderIsTheLocalMonthOfTheRecord() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, including seconds and milliseconds, so only the fields set
        // below count.
        c.clear();
        // At UTC+8 this early morning of the month is still the previous month in UTC, so a header
        // taken in UTC would name the wrong month.
        c.set(2026, Calendar.JANUARY, 1, 7, 30); // 2025-12-31 23:30 UTC
        assertEquals("2026年01月", TimeUtilsKt.formatYearMonth(c.getTimeInMillis()));
        // The last half hour of the month must still be headed with that month.
        c.set(2026, Calendar.JANUARY, 31, 23, 30);
        assertEquals("2026年01月", TimeUtilsKt.formatYearMonth(c.getTimeInMillis()));
    }

    @Test
    public void durationTextDropsLeadingZeroUnits() {
        // 3725 seconds is 1 h 2 min 5 s, and every unit is zero-padded to two digits.
        assertEquals("01时02分05秒", TimeUtilsKt.formatDuration(3725));
        // Once hours are shown, zero minutes and seconds are still written out.
        assertEquals("01时00分00秒", TimeUtilsKt.formatDuration(3600));
        // 125 seconds is 2 min 5 s; with no whole hour the hours unit is dropped.
        assertEquals("02分05秒", TimeUtilsKt.formatDuration(125));
        assertEquals("59秒", TimeUtilsKt.formatDuration(59));
    }
}
