/*
 * Decodes the band's sedentary-reminder reply: begin and end time, interval and active time, read
 * from fixed offsets starting at byte 4.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the sedentary reminder of the band (reply 0x17), laid out as setSedentary writes it; interval is in units of 5 minutes
 */
public class SedentaryInfo {

    private int begin_hour;
    private int begin_minute;
    private int end_hour;
    private int end_minute;
    private int interval;
    private int activeTime;

    /**
     * types 1 and 2 carry the payload from byte 4; a zg frame (type 3) is not parsed here
     */
    public void parseData(int type, byte[] value) {
        // Returning early keeps the earlier values, so a zg frame leaves a new object all zero.
        if (type != 1 && type != 2) {
            return;
        }
        begin_hour = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
        begin_minute = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 5, 6));
        end_hour = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 6, 7));
        end_minute = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 7, 8));
        // An interval byte of 6 means 30 minutes, at 5 minutes per unit.
        interval = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 8, 9));
        // The one two-byte field, bytes 9 and 10, so the frame needs 11 bytes; a shorter frame
        // gives zero-padded slices at its end, or throws once a slice starts past the end.
        activeTime = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 9, 11));
    }

    public int getBegin_hour() {
        return begin_hour;
    }

    public int getBegin_minute() {
        return begin_minute;
    }

    public int getEnd_hour() {
        return end_hour;
    }

    public int getEnd_minute() {
        return end_minute;
    }

    public int getInterval() {
        return interval;
    }

    public int getActiveTime() {
        return activeTime;
    }

}
