/*
 * Time read back from the band, decoded from fixed offsets in the reply. The offsets are removed
 * again on read, so the fields hold real calendar values. On an unsupported type every field keeps
 * its previous value, which is 0 on a new object.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the time of the band (reply 0x11), laid out as setTime writes it: year - 2000, month - 1, day - 1, hour, minute, second
 */
public class DeviceTime {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    /**
     * types 1 and 2 carry the payload from byte 4; a zg frame (type 3) is not parsed here
     */
    public void parseData(int type, byte[] value) {
        if (type != 1 && type != 2) {
            return;
        }
        // Offsets are added back, so raw bytes 0, 0, 0 give year 2000, month 1, day 1; hour,
        // minute and second are taken as-is.
        year = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5)) + 2000;
        month = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 5, 6)) + 1;
        day = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 6, 7)) + 1;
        hour = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 7, 8));
        minute = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 8, 9));
        second = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 9, 10));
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
