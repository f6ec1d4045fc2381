/*
 * Decodes a stored heart-rate frame of an r1 strap. parseData fills the header fields from fixed
 * offsets, then turns every byte from offset 12 on into one per-minute rate, so the frame length
 * alone sets how many minutes the frame covers.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the heart rates an r1 strap stored (0x68, sub-type 1); the common header: ctrl (byte 4), sequence number (5-6), year-2000, month-1, day-1, hour, minute (7-11), then one rate per minute, 1 byte each
 */
public class R1HealthMinuteData {

    private int ctrl;
    private int seq;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private int[] heartRates;

    public void parseData(byte[] value) {
        ctrl = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
        seq = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 5, 7));
        // Year, month and day arrive offset from their real values: the year byte is added to
        // 2000, a month byte of 0 gives month 1 and a day byte of 30 gives day 31.
        year = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 7, 8)) + 2000;
        month = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 8, 9)) + 1;
        day = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 9, 10)) + 1;
        hour = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 10, 11));
        min = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 11, 12));
        // Rates start at offset 12, one byte each, so a 72-byte frame gives 60 rates, an hour; a
        // frame of exactly 12 bytes gives an empty array, and a shorter one makes the size
        // negative and throws.
        heartRates = new int[(value.length - 12) / 1];
        for (int i = 0; i < heartRates.length; i++) {
            heartRates[i] = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 12 + i * 1, 12 + (i + 1) * 1));
        }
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

    public int[] getHeartRates() {
        return heartRates;
    }

}
