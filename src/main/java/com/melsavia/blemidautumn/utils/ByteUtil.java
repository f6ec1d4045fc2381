/*
 * Converts between the bytes of band frames and ints, bit arrays and hex text. Multi-byte numbers
 * are read little endian, and bytes are taken as unsigned.
 */
package com.melsavia.blemidautumn.utils;

/**
 * byte helpers of the band frames; multi-byte numbers are little endian
 */
public class ByteUtil {

    //little endian, bytes read as unsigned
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        // Starts at the last byte so that it ends up highest: {0x34, 0x12} gives 0x1234 = 4660.
        // Four bytes fill the int, so FF FF FF FF gives -1, and any bytes beyond four push the
        // earliest-read high bytes out.
        for (int i = bytes.length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    public static byte int2byte(int value) {
        // Keeps the low 8 bits: 300 gives 44 (0x2C).
        return (byte) (value & 0xFF);
    }

    //the low len bytes of value, little endian
    public static byte[] intToByte(int value, int len) {
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            // Byte i takes bits 8i to 8i+7, so intToByte(0x1234, 2) is {0x34, 0x12}.
            result[i] = (byte) ((value >> (8 * i)) & 0xFF);
        }
        return result;
    }

    //the 32 bits of value, lowest bit first, one 0/1 per element
    public static byte[] byteToArray(int value) {
        byte[] bits = new byte[32];
        for (int i = 0; i < 32; i++) {
            // Element i is bit i: 5 gives {1, 0, 1, 0, ...}.
            bits[i] = (byte) ((value >> i) & 1);
        }
        return bits;
    }

    //hex without separators, e.g. "21FF1C"
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking gives an int from 0 to 255, so every byte prints as exactly two digits.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    //hex with a space after each byte, e.g. "21 FF 1C "
    public static String bytesToString(byte[] bytes) {
        // null gives an empty string here, while bytesToHex and bytesToString1 need a real array.
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X ", b & 0xFF));
        }
        return sb.toString();
    }

    //hex with the index of each byte, for logs
    public static String bytesToString1(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            sb.append(String.format("%02X(%d) ", bytes[i] & 0xFF, i));
        }
        return sb.toString();
    }
}
