/*
 * Decodes one minute of health data. The layout is the shared 12-byte record header, then four
 * measurements at fixed offsets. Only type 2 is parsed, and other types leave all fields
 * untouched. A caller matches records to an IndexTable entry by seq.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * one minute of health data (0x61, sub-type 1); the common header: ctrl (byte 4), sequence number (5-6), year-2000, month-1, day-1, hour, minute (7-11), then steps (2), calories (2), distance (2), heart rate (1)
 */
public class HealthMinData {

    /**
     * Header fields are kept raw except the date parts, which have their offsets added back.
     */
    private int ctrl;
    private int seq;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private int step;
    private int calorie;
    private int distance;
    private int heartRate;

    public void parseData(int type, byte[] value) {
        if (type != 2) {
            return;
        }
        // The same header layout as in GnssMinData and ECG_Data; a change to it must be made in
        // all three.
        ctrl = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
        seq = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 5, 7));
        year = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 7, 8)) + 2000;
        month = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 8, 9)) + 1;
        day = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 9, 10)) + 1;
        hour = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 10, 11));
        min = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 11, 12));
        // Per-minute values are two bytes each: steps at 12-13, calories at 14-15, distance at
        // 16-17. Heart rate is the single byte 18, so a full frame is 19 bytes.
        step = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 12, 14));
        calorie = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 14, 16));
        distance = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 16, 18));
        heartRate = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 18, 19));
    }

    public int getCtrl() {
        return ctrl;
    }

    public int getSeq() {
        return seq;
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

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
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

    public int getHeartRate() {
        return heartRate;
    }

}
