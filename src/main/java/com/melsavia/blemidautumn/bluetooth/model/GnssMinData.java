/*
 * Decodes one minute of the location track. The layout is the shared 12-byte record header, then
 * position fields at fixed offsets. Only type 2 is parsed; any other type leaves every field
 * unchanged. Coordinates are kept as raw integers and are not converted to degrees.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * one minute of the track (0x62, sub-type 1); the common header: ctrl (byte 4), sequence number (5-6), year-2000, month-1, day-1, hour, minute (7-11), then longitude and latitude in 1e-6 degrees (4 each, two's complement) and altitude in m (2)
 */
public class GnssMinData {

    private int ctrl;
    private int seq;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    /**
     * Raw values from the frame: to get degrees, divide longitude and latitude by 1e6, so
     * 121500000 means 121.5.
     */
    private int longitude;
    private int latitude;
    private int altitude;

    public void parseData(int type, byte[] value) {
        if (type != 2) {
            return;
        }
        ctrl = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
        // Two-byte sequence number; it orders this minute against the startSeq and endSeq range of
        // an IndexTable entry.
        seq = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 5, 7));
        year = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 7, 8)) + 2000;
        month = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 8, 9)) + 1;
        day = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 9, 10)) + 1;
        hour = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 10, 11));
        min = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 11, 12));
        // Longitude is bytes 12-15 and latitude bytes 16-19, four bytes each; altitude follows as
        // two bytes at 20-21.
        longitude = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 12, 16));
        latitude = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 16, 20));
        altitude = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 20, 22));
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

    public int getLongitude() {
        return longitude;
    }

    public int getLatitude() {
        return latitude;
    }

    public int getAltitude() {
        return altitude;
    }

}
