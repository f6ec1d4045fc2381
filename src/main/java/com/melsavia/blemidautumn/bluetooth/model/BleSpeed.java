package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

public class BleSpeed extends Result {

    /**
     * Stays -1 until a type 3 packet is parsed, so -1 means no speed mode has been received.
     */
    private int speed_mode = -1;


    public int getSpeed_mode() {
        return speed_mode;
    }
    public void parseData(int type, byte[] value) {
        //speed mode is the single byte at offset 5 of a type 3 packet
        if (type == 0x03) {
            // Needs at least 6 bytes; a shorter packet throws ArrayIndexOutOfBoundsException here.
            byte[] str = Arrays.copyOfRange(value, 5, 6);
            speed_mode = ByteUtil.bytesToInt(str);
        }
    }

    public void setSpeed_mode(int speed_mode) {
        this.speed_mode = speed_mode;
    }

}
