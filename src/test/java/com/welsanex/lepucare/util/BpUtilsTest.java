/*
 * Checks BpUtils.isMorning and isNight at the edges of their windows, on full date-time strings
 * and on a bare date.
 */
package com.welsanex.lepucare.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home BP plan: a reading counts as morning from 06:00 to 10:00 and as evening from 18:00 to 22:00, ends included. */
@RunWith(RobolectricTestRunner.class)
public class BpUtilsTest {

    @Test
    public void morningAndNightWindowsIncludeTheirLastMinuteOnly() {
        assertTrue(BpUtils.isMorning("2026-12-13 06:00:00"));
        // The window's end hour counts only at minute 00, so 10:00 is in and 10:01 is out.
        assertTrue(BpUtils.isMorning("2026-12-13 10:00:00"));
        assertFalse(BpUtils.isMorning("2026-12-13 10:01:00"));
        assertFalse(BpUtils.isMorning("2026-12-13 05:59:00"));

        assertTrue(BpUtils.isNight("2026-12-13 18:00:00"));
        assertTrue(BpUtils.isNight("2026-12-13 22:00:00"));
        assertFalse(BpUtils.isNight("2026-12-13 22:01:00"));
        assertFalse(BpUtils.isNight("2026-12-13 17:59:00"));
        // A date without its time is neither.
        assertFalse(BpUtils.isMorning("2026-12-13"));
        assertFalse(BpUtils.isNight("2026-12-13"));
    }
}
