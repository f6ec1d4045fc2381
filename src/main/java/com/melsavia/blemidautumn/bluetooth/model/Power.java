/*
 * Holds a battery level between 0 and 100, taken from byte 4 of a Bluetooth frame when the command
 * is 1 or 2.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * @Package com.melsavia.blemidautumn.bluetooth.model
 * @Description: 电量
 */
public class Power {

    /**
     * 电量
     * 值：[0~100]
     */
    private int power;

    public Power() {
    }

    public Power(int power) {
        this.power = power;
    }

    public int getPower() {
        return power;
    }

    /**
     * @param cmd
     * @param dataBytes
     * @Description: 解析蓝牙数据
     */
    public void parseData(int cmd, byte[] dataBytes) {
        // When cmd is 3, or any value other than 1 or 2, power keeps whatever value it had before.
        if (cmd == 3){
        }else if(cmd == 1 || cmd == 2){
            power = ByteUtil.bytesToInt(Arrays.copyOfRange(dataBytes, 4, 5));
        }
    }

    public void setPower(int power) {
        this.power = power;
    }
}
