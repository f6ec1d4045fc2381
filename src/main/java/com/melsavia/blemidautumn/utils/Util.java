/*
 * Byte helpers: joining two arrays, hex text, UTF-8 encoding, and reading the device name out of
 * the AD structures of a BLE scan record.
 */
package com.melsavia.blemidautumn.utils;

import java.nio.charset.StandardCharsets;

public class Util {

    public static byte[] concat(byte[] first, byte[] second) {
        // A null array throws; two empty arrays give an empty one.
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    //hex of the bytes, with a space between them when separated
    public static String bytesToString(byte[] bytes, boolean separated) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
            if (separated) {
                sb.append(' ');
            }
        }
        // trim drops the trailing space: {0x21, 0xFF} gives "21 FF".
        return sb.toString().trim();
    }

    public static byte[] stringToBytes(String text) {
        // null gives an empty array instead of failing.
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * the local name (ad type 0x09, else 0x08) in the scan record, "" without one
     */
    public static String isDevNameNULl(byte[] scanRecord) {
        // Each AD structure is a length byte, a type byte and len-1 data bytes. A complete name
        // (0x09) returns at once; a shortened one (0x08) is kept in case no complete name follows
        // it.
        String shortName = "";
        int i = 0;
        while (i + 1 < scanRecord.length) {
            int len = scanRecord[i] & 0xFF;
            // A zero length ends the record, and a structure that would run past the end is not
            // read. E.g. 05 09 41 42 43 44 gives "ABCD".
            if (len == 0 || i + len >= scanRecord.length) {
                break;
            }
            int type = scanRecord[i + 1] & 0xFF;
            String value = new String(scanRecord, i + 2, len - 1, StandardCharsets.UTF_8);
            if (type == 0x09) {
                return value;
            }
            if (type == 0x08) {
                shortName = value;
            }
            i += len + 1;
        }
        return shortName;
    }
}
