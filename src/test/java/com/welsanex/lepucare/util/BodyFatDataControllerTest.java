/*
 * Checks BodyFatDataController's static buffers. Samples appended to a queue are polled in chunks.
 * Trimming keeps the newest bufferSize samples. Chunks are written into a ring at writePos,
 * wrapping at its end. All of this state is static and shared between tests, so reset sets a ring
 * size of 10, rewinds the ring and clears the queue before each one.
 */
package com.welsanex.lepucare.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The body-fat scale's live wave: samples queue in arrival order, are polled in screen-sized chunks and drawn into a ring. */
@RunWith(RobolectricTestRunner.class)
public class BodyFatDataControllerTest {

    @Before
    public void reset() {
        // Every expected array below assumes this size of 10, so changing it changes those arrays.
        BodyFatDataController.bufferSize = 10;
        BodyFatDataController.writePos = 0;
        BodyFatDataController.clearData();
    }

    @Test
    public void samplesArePolledInArrivalOrder() {
        BodyFatDataController.appendData(new float[]{1, 2, 3});
        BodyFatDataController.appendData(null);
        BodyFatDataController.appendData(new float[]{4, 5});
        // With only 5 samples queued, asking for 6 returns null and leaves the queue as it was,
        // because the next two polls still get all five.
        assertNull(BodyFatDataController.pollData(6));
        // A request for zero samples also returns null rather than an empty array.
        assertNull(BodyFatDataController.pollData(0));
        assertArrayEquals(new float[]{1, 2}, BodyFatDataController.pollData(2), 0f);
        assertArrayEquals(new float[]{3, 4, 5}, BodyFatDataController.pollData(3), 0f);
        // Polling exactly what was queued leaves a zero-length buffer, not null.
        assertEquals(0, BodyFatDataController.dataBuffer.length);
    }

    @Test
    public void backlogIsTrimmedToTheNewestTen() {
        float[] in = new float[16];
        for (int i = 0; i < in.length; i++) in[i] = i;
        BodyFatDataController.appendData(in);
        // The 16 samples 0 to 15 are cut to the newest 10, which are 6 to 15; the oldest six are
        // dropped.
        BodyFatDataController.trimBuffer();
        assertArrayEquals(new float[]{6, 7, 8, 9, 10, 11, 12, 13, 14, 15}, BodyFatDataController.dataBuffer, 0f);
        // A second trim on a buffer already at size 10 leaves it unchanged.
        BodyFatDataController.trimBuffer();
        assertEquals(10, BodyFatDataController.dataBuffer.length);
    }

    @Test
    public void ringWrapsAndAGapAdvancesItByFive() {
        BodyFatDataController.writePos = 8;
        // Starting at position 8 of 10, the values 1 and 2 fill slots 8 and 9, then 3, 4 and 5
        // wrap into slots 0 to 2, leaving writePos at 3.
        BodyFatDataController.writeRing(new float[]{1, 2, 3, 4, 5});
        assertArrayEquals(new float[]{3, 4, 5, 0, 0, 0, 0, 0, 1, 2}, BodyFatDataController.ringBuffer, 0f);
        assertEquals(3, BodyFatDataController.writePos);
        // A null chunk writes nothing but still moves writePos on by five, from 3 to 8.
        BodyFatDataController.writeRing(null);
        assertEquals(8, BodyFatDataController.writePos);
    }
}
