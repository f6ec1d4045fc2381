/*
 * Turns one byte into two uppercase hex digits, high nibble first, so 0x3A gives "3A" and -1 gives
 * "FF".
 */
package com.evvelor.v2.utils;

public class DataConvert {

    public final static char[] hexDigits = "0123456789ABCDEF".toCharArray();

    public static String toHex(byte averageBpm) {
        int low = averageBpm & 0x0F;
        int tmp = averageBpm & 0xF0;
        int hb = tmp >> 4 & 0x0F;           //Byte最多8位，所以最多转换成两位的十六进制
        return  hexDigits[hb] + "" + hexDigits[low];
    }
}
