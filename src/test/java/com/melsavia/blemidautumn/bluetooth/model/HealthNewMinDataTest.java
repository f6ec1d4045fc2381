package com.melsavia.blemidautumn.bluetooth.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The band's per-minute health record (0x6b, type 1): a 16-byte header, then the blocks its flags name. */
public class HealthNewMinDataTest {

    @Test
    public void aRecycledRecordShowsNoHeartRateForAMinuteWithoutOne() {
        // 12:30 with the heart-rate block (flag bit 2): min 60, max 90, average 75
        byte[] withHr = {0, 0, 0, 0, 1, 1, 0, 24, 4, 9, 12, 30, 4, 0, 0, 0, 60, 0, 90, 0, 75, 0};
        HealthNewMinData first = HealthNewMinData.obtain().parseData(withHr);
        assertEquals(75, first.getAvg_bpm());
        first.recycle();

        // 12:31 with no blocks at all
        byte[] without = {0, 0, 0, 0, 1, 2, 0, 24, 4, 9, 12, 31, 0, 0, 0, 0};
        HealthNewMinData next = HealthNewMinData.obtain().parseData(without);
        assertEquals(31, next.getMin());
        assertEquals(0, next.getAvg_bpm());
    }
}
