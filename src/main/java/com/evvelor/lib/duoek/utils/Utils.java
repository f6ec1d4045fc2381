/*
 * Joins two bytes, low byte first, into a short; one variant returns 0 for the 0xFF, 0x7F pair.
 */
package com.evvelor.lib.duoek.utils;

public class Utils {
    public static short bytesToShortWithSentinel(byte b1, byte b2) {
        // 当b1为0xFF，b2为0x7F时，返回0
        if (b1 == -1 && b2 == 127) {
            return 0;
        } else {
            return (short) ((b1 & 0xff) | (b2) << 8);
        }
    }
    public static short combineBytesToShort(byte b1, byte b2) {
        // 低字节在前
        return (short) ((b1 & 0xff) + ((b2 & 0xff) << 8));
    }
}
