/*
 * Totals for one day, decoded from fixed offsets in a type-2 frame. Any other type leaves the
 * fields unchanged. Unlike the per-minute records there is no ctrl or sequence number; the date
 * starts right at byte 4.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the totals of one day (0x60): year-2000, month-1, day-1 (bytes 4-6), steps (7-10), calories
 * (11-14), distance in m (15-18), active minutes (19-20)
 */
public class HealthDailyData {

    private int year;
    private int month;
    private int day;
    private int step;
    private int calorie;
    private int distance;
    private int activeMinutes;

    public void parseData(int type, byte[] value) {
        if (type != 2) {
            return;
        }
        // Indexes the array directly, so a frame shorter than 7 bytes throws
        // ArrayIndexOutOfBoundsException.
        year = ByteUtil.byteToInt(value[4]) + 2000;
        month = ByteUtil.byteToInt(value[5]) + 1;
        day = ByteUtil.byteToInt(value[6]) + 1;
        // Steps, calories and distance take four bytes each, at 7-10, 11-14 and 15-18; active
        // minutes take two, at 19-20, so a full frame is at least 21 bytes.
        step = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 7, 11));
        calorie = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 11, 15));
        distance = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 15, 19));
        activeMinutes = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 19, 21));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getStep() {
        return step;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getDistance() {
        return distance;
    }

    public int getActiveMinutes() {
        return activeMinutes;
    }
}
