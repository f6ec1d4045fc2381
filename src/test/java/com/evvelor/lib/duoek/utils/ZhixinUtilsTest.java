/*
 * Checks ZhixinUtils.decodePackedSamples against hand-packed bytes, including a leftover tail
 * shorter than three bytes.
 */
package com.evvelor.lib.duoek.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** A Zhixin ECG record's packed 12-bit samples, unpacked the way the record reader does before drawing the wave. */
public class ZhixinUtilsTest {

    @Test
    public void threeBytesGiveTwelveBitSamplesAndTrailingBytesAreDropped() {
        // From 34 12 56, the first sample is byte 0 with byte 1's low nibble above it (0x234), and
        // the second is byte 2 with byte 1's high nibble above it (0x156). The last two bytes are
        // dropped.
        byte[] packed = {0x34, 0x12, 0x56, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0x80, 0x0F, 0x00, 0x01, 0x02};
        assertArrayEquals(new short[]{0x234, 0x156, 4095, 4095, 0xF80, 0x000},
                ZhixinUtils.decodePackedSamples(packed));
        assertArrayEquals(new short[0], ZhixinUtils.decodePackedSamples(new byte[]{1, 2}));
    }
}
