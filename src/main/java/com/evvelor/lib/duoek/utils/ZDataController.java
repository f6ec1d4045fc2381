/*
 * Cuts sample arrays into 15360-sample segments; the static counters and waveSamples are shared
 * across callers.
 */
package com.evvelor.lib.duoek.utils;

import java.util.Arrays;

public class ZDataController {
    public static int sampleCount = 0;
    public static int secondCount = 0;
    public static short[] waveSamples;

    // 取第 index 段（每段 15360 个点），越界返回 null
    public static short[] getSegment(short[] data, int index) {
        if (data == null) {
            return null;
        }
        // For 20000 samples, index 1 spans 15360 to 20000, giving 4640 samples.
        int start = index * 15360;
        int end = (index + 1) * 15360;
        if (start > data.length) {
            return null;
        }
        return Arrays.copyOfRange(data, start, end > data.length ? data.length : end);
    }
}
