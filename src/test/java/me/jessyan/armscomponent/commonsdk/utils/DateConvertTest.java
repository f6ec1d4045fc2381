/*
 * Pins the behaviour of DateConvert under Robolectric. It covers the date builder taking months
 * from 1, and hour-minute-second texts that drop a zero hour only on request and clamp negative
 * counts. It also covers unit-suffixed duration texts and timestamp formatting whose pattern must
 * not carry over from one call to the next.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The date and duration texts that record lists and dashboards show, and the record start time built from device fields. */
@RunWith(RobolectricTestRunner.class)
public class DateConvertTest {

    @Test
    public void createDateTakesMonthsFromOne() {
        Calendar c = Calendar.getInstance();
        // createDate(2024, 3, 5, ...) must yield Calendar.MARCH, whose value is 2, so the month
        // argument counts from 1, not from 0 as in Calendar.
        c.setTime(DateConvert.createDate(2024, 3, 5, 14, 7, 9));
        assertEquals(2024, c.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(5, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(14, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(7, c.get(Calendar.MINUTE));
        assertEquals(9, c.get(Calendar.SECOND));
        // A day that the current month lacks still lands in the month asked for.
        c.setTime(DateConvert.createDate(2023, 1, 31, 0, 0, 0));
        assertEquals(Calendar.JANUARY, c.get(Calendar.MONTH));
        assertEquals(31, c.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void hmsDropsOnlyZeroHoursAndClampsNegatives() {
        // 3725 s is 1 h 2 min 5 s. 125 s has no whole hour, so passing true leaves the hour field
        // out, while false keeps it as 00.
        assertEquals("01:02:05", DateConvert.formatHms(3725, ":", true));
        assertEquals("02:05", DateConvert.formatHms(125, ":", true));
        assertEquals("00:02:05", DateConvert.formatHms(125, ":", false));
        // 360000 s is exactly 100 h: the hour field grows past two digits rather than wrapping at
        // 24 or 100.
        assertEquals("100:00:00", DateConvert.formatHms(360000, ":", false));
        // A negative count comes out as all zeros, and here it keeps three fields even with true
        // passed.
        assertEquals("00:00:00", DateConvert.formatHms(-5, ":", true));
        // formatTime takes a char separator and gives the same three fields as formatHms with
        // hours kept.
        assertEquals("01-02-05", DateConvert.formatTime(3725, '-'));
    }

    @Test
    public void durationTextsKeepInnerZeroUnits() {
        // Inner units stay even when zero (3605 s gives 1h0m5s), and a zero total still prints 0s
        // rather than an empty text.
        assertEquals("1h0m5s", DateConvert.formatDuration(3605));
        assertEquals("1m5s", DateConvert.formatDuration(65));
        assertEquals("0s", DateConvert.formatDuration(0));
        // 3720 s is 62 min, which is 1 h 2 min, and leftover seconds are not shown. Below one
        // minute (59 s), the text uses its own seconds unit instead of the passed units.
        assertEquals("1h2m", DateConvert.formatMinutesDuration(3720, "h", "m"));
        assertEquals("10m", DateConvert.formatMinutesDuration(600, "h", "m"));
        assertEquals("59秒", DateConvert.formatMinutesDuration(59, "h", "m"));
    }

    @Test
    public void sharedFormatterFollowsEachCallsPattern() {
        long ts = DateConvert.createDate(2024, 3, 5, 14, 7, 9).getTime();
        // The calls switch patterns on one timestamp, so a formatter kept across calls that held
        // on to the previous pattern would fail the second or third assertion.
        assertEquals("14:07", DateConvert.formatClockTime(ts, true));
        assertEquals("05日 14:07:09", DateConvert.formatTimestamp(ts, "dd日 HH:mm:ss"));
        assertEquals("14:07:09", DateConvert.formatClockTime(ts, false));
        assertEquals("2024-03-05", DateConvert.formatDateByPattern(new Date(ts), "yyyy-MM-dd"));
    }
}
