/*
 * Decodes one block of ECG samples from a frame. It reads a fixed 12-byte header, then splits the
 * rest of the frame into 2-byte samples. Only type 2 is parsed; any other type leaves every field
 * as it was.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * a block of ecg samples (0x64, sub-type 1); the common header: ctrl (byte 4), sequence number (5-6), year-2000, month-1, day-1, hour, minute (7-11), then the samples, 2 bytes each
 */
public class ECG_Data {

    private int ctrl;
    private int seq;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private int[] ecg;

    public void parseData(int type, byte[] value) {
        if (type != 2) {
            return;
        }
        // ctrl and seq are stored raw; nothing here checks sequence order or gaps between blocks.
        ctrl = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
        seq = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 5, 7));
        year = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 7, 8)) + 2000;
        month = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 8, 9)) + 1;
        day = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 9, 10)) + 1;
        hour = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 10, 11));
        min = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 11, 12));
        // Sample count is (length - 12) / 2, so an odd trailing byte is dropped; a 20-byte frame
        // gives 4 samples from bytes 12-13, 14-15, 16-17 and 18-19.
        ecg = new int[(value.length - 12) / 2];
        for (int i = 0; i < ecg.length; i++) {
            ecg[i] = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 12 + i * 2, 12 + (i + 1) * 2));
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

    /**
     * Returns the internal array itself, so a caller's changes show up here; it is null before the
     * first type-2 parse.
     */
    public int[] getEcg() {
        return ecg;
    }

}
