/*
 * Holds the header every band reply shares; initDataInfo fills it, and subclasses add their
 * payload fields on top.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.JsonTool;

/**
 * the reply header of a band frame: the command (byte 0) and the result code (byte 4 of a zg
 * frame, 0 = success); the payload starts at byte 5
 */
public class Result {

    private int cmd;
    /**
     * Stays -1 unless a zg frame longer than 4 bytes is given, so -1 marks a reply without a code.
     */
    private int result_code = -1;

    public void initDataInfo(int type, byte[] data) {
        // The mask turns the signed byte into 0 to 255, so command 0x86 reads as 134, not -122.
        cmd = data[0] & 0xFF;
        if (type == 3 && data.length > 4) {
            result_code = data[4] & 0xFF;
        }
    }

    public int getCmd() {
        return cmd;
    }

    public int getResult_code() {
        return result_code;
    }

    @Override
    public String toString() {
        return JsonTool.toJson(this);
    }
}
