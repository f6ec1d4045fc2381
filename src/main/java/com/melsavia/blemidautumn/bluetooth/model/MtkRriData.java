/*
 * Decodes a frame of R-R interval readings into a time stamp and a flat array of 16-bit values.
 * parseData fills every field from fixed offsets, and the accessors only expose or replace those
 * fields.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

public class MtkRriData {

    /**
     * ctrl : 8
     * seq : 0
     * year : 18
     * month : 11
     * day : 7
     * hour  :9
     * minute : 54
     * num : 9
     * rriData : [160,36,33,36,50,36,44,36,95,36,46,36,42,36,37,36,35,36]
     */

    private int ctrl;
    private int seq;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int num;
    private int[] rawData;

    public int getCtrl() {
        return ctrl;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public int getNum() {
        return num;
    }

    public int[] getRawData() {
        return rawData;
    }

    public int getSeq() {
        return seq;
    }

    public int getYear() {
        return year;
    }

    public MtkRriData parseData(byte[] data) {
        ctrl = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 5));
        seq = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 5, 7));
        // The year byte is an offset from 2000, and month and day are stored by the device
        // starting at zero. For example, raw bytes 18, 10 and 6 become 2018, 11 and 7.
        year = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 7, 8)) + 2000;
        month = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 8, 9)) + 1;
        day = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 9, 10)) + 1;
        hour = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 10, 11));
        minute = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 11, 12));
        num = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 12, 13));
        // Each counted entry is a 4-byte group that is split into two values, so the array holds
        // num*2 values. The frame must hold at least 13+4*num bytes.
        rawData = new int[num * 2];
        for (int i = 0; i < num; i++) {
            // Casting to short sign-extends each 2-byte half, so a raw value above 32767 comes out
            // negative.
            short data1 = (short) ByteUtil.bytesToInt(Arrays.copyOfRange(data, 13 + i * 4, 13 + i * 4 + 2));
            short data2 = (short) ByteUtil.bytesToInt(Arrays.copyOfRange(data, 13 + i * 4 + 2, 13 + i * 4 + 4));

            // The two halves are stored in swapped order. For i=0, rawData[0] takes bytes 15 to 17
            // and rawData[1] takes bytes 13 to 15.
            rawData[i * 2] = data2;
            rawData[i * 2 + 1] = data1;
        }
        return this;
    }

    public void setCtrl(int ctrl) {
        this.ctrl = ctrl;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRawData(int[] rawData) {
        this.rawData = rawData;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
