/*
 * Decodes the band's quiet-mode reply into six one-byte fields, read in order from byte 4 to byte
 * 9.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the quiet mode of the band (reply 0x06), laid out as setQuietMode writes it; status 1 timed, 2 off, 3 on
 */
public class QuietModeInfo {

    private int reserved;
    private int status;
    private int begintime_hour;
    private int begintime_minute;
    private int endtime_hour;
    private int endtime_minute;

    /**
     * types 1 and 2 carry the payload from byte 4; a zg frame (type 3) is not parsed here
     */
    public void parseData(int type, byte[] value) {
        // Returning early leaves every field as it was, so on a new object status stays 0, which
        // is none of the codes 1 to 3.
        if (type != 1 && type != 2) {
            return;
        }
        // Every field is one byte, so the frame needs at least 10 bytes; Arrays.copyOfRange pads a
        // slice that runs past the end with zero and throws when a slice starts beyond the end.
        reserved = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
        status = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 5, 6));
        begintime_hour = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 6, 7));
        begintime_minute = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 7, 8));
        endtime_hour = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 8, 9));
        endtime_minute = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 9, 10));
    }

    public int getReserved() {
        return reserved;
    }

    public int getStatus() {
        return status;
    }

    public int getBegintime_hour() {
        return begintime_hour;
    }

    public int getBegintime_minute() {
        return begintime_minute;
    }

    public int getEndtime_hour() {
        return endtime_hour;
    }

    public int getEndtime_minute() {
        return endtime_minute;
    }

}
