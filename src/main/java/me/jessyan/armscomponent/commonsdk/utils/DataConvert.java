/*
 * Turns one byte into "0x" and two uppercase hex digits; masking before shifting keeps negative
 * bytes in range, so -1 gives 0xFF.
 */
package me.jessyan.armscomponent.commonsdk.utils;

public class DataConvert {
    public final static char[] hexDigits = "0123456789ABCDEF".toCharArray();

    public static String byteToHex(byte b) {
        char[] buf = new char[2];
        int c = b & 0xf0;
        buf[0] = hexDigits[c >> 4];
        c = b & 0x0f;
        buf[1] = hexDigits[c];
        return "0x" + buf[0] + buf[1];
    }
}
