/*
 * Decodes the band's time reply; as with ZGHardwareInfo, cmd and result_code come from
 * initDataInfo, not from parseData.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the reply to the time and weather sync of a zg band (0x82): after the result code, year (bytes
 * 5-6), month, day, hour, minute, second (7-11)
 */
public class ZG_TimeAndWeather extends Result {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public void parseData(int type, byte[] data) {
        // Frames other than zg, or shorter than 12 bytes, are skipped and every field keeps its
        // previous value, which is 0 on a new object.
        if (type != 3 || data.length < 12) {
            return;
        }
        // The year takes two bytes and is read whole, unlike the one-byte year-2000 of the other
        // records.
        year = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 5, 7));
        month = ByteUtil.byteToInt(data[7]);
        day = ByteUtil.byteToInt(data[8]);
        hour = ByteUtil.byteToInt(data[9]);
        minute = ByteUtil.byteToInt(data[10]);
        second = ByteUtil.byteToInt(data[11]);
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

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
