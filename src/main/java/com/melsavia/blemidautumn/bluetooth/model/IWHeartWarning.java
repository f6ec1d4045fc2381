/*
 * Heart-rate warning setting read back from the band: an on/off byte and a start and end time.
 * Each is one byte, from byte 4 onward. Frames of type 1 and 2 share this layout; other types
 * leave the fields unchanged.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * the heart rate warning of the band (reply 0x24), laid out as setHeartRateWarming writes it
 */
public class IWHeartWarning {

    /**
     * Raw flag byte, kept as an int rather than a boolean.
     */
    private int isOpen;
    private int begin_hour;
    private int begin_minute;
    private int end_hour;
    private int end_minute;

    /**
     * types 1 and 2 carry the payload from byte 4; a zg frame (type 3) is not parsed here
     */
    public void parseData(int type, byte[] value) {
        if (type != 1 && type != 2) {
            return;
        }
        // Byte 4 is the flag, bytes 5-6 the start hour and minute, bytes 7-8 the end hour and
        // minute.
        isOpen = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 5));
        begin_hour = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 5, 6));
        begin_minute = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 6, 7));
        // Nothing checks that the end is later than the start, so a window that crosses midnight
        // comes through as stored.
        end_hour = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 7, 8));
        end_minute = ByteUtil.bytesToInt(Arrays.copyOfRange(value, 8, 9));
    }

    public int getIsOpen() {
        return isOpen;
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

}
