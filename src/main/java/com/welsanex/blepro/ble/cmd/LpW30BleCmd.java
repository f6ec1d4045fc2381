/*
 * Builds three requests by passing a command code and two byte arrays to LpBleCmd.buildCmd; code 0
 * always passes the single byte 0x02 first.
 */
package com.welsanex.blepro.ble.cmd;

public class LpW30BleCmd {
    public static byte[] buildRequest0D(byte[] periodNum) {
        return LpBleCmd.buildCmd(0x0D, new byte[0], periodNum);
    }

    public static byte[] buildRequest00(byte[] type) {
        return LpBleCmd.buildCmd(0, new byte[]{0x02}, type);
    }

    public static byte[] buildRequest01(byte[] date, byte[] periodIdx) {
        return LpBleCmd.buildCmd(1, date, periodIdx);
    }
}
