/*
 * Builds the day totals from a 16-byte block through the static factory, which reads five fields
 * at fixed offsets into a fresh object.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the totals of the day a zg band sends (16 bytes): steps (4), distance in m (4), calories (4),
 * sport minutes (2) and sleep minutes (2), little endian
 */
public class bh_totalinfo {

    private int steps;
    private int distance;
    private int calories;
    private int sportTime;
    private int sleepTime;

    public static bh_totalinfo GetInstanceFromBytes(byte[] content) {
        bh_totalinfo info = new bh_totalinfo();
        // Content must hold 16 bytes; bytes past 16 are ignored, so a longer array can be passed
        // as long as the block starts at offset 0.
        info.steps = ByteUtil.bytesToInt(Arrays.copyOfRange(content, 0, 4));
        info.distance = ByteUtil.bytesToInt(Arrays.copyOfRange(content, 4, 8));
        info.calories = ByteUtil.bytesToInt(Arrays.copyOfRange(content, 8, 12));
        // Sport and sleep time take two bytes each, so each is at most 65535 minutes.
        info.sportTime = ByteUtil.bytesToInt(Arrays.copyOfRange(content, 12, 14));
        info.sleepTime = ByteUtil.bytesToInt(Arrays.copyOfRange(content, 14, 16));
        return info;
    }

    public int getSteps() {
        return steps;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    public int getSportTime() {
        return sportTime;
    }

    public int getSleepTime() {
        return sleepTime;
    }
}
