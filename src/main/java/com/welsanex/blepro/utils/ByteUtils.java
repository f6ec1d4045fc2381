package com.welsanex.blepro.utils;

/**
 * Byte and number conversions used by the command builders and response parsers.
 * Two-byte values of the Lepu frames are little-endian; unsignedShort/unsignedInt read big-endian
 * fields (the TMB protocol).
 */
public class ByteUtils {

    public static int toUnsignedInt(byte b) {
        return b & 0xFF;
    }

    public static int byte2UInt(byte b) {
        return b & 0xFF;
    }

    public static int byteToUnsignedInt(byte b) {
        return b & 0xFF;
    }

    public static int unsignedByte(byte b) {
        return b & 0xFF;
    }

    /** Big-endian: high byte first. */
    public static int unsignedShort(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /** Big-endian, four bytes. */
    public static int unsignedInt(byte b1, byte b2, byte b3, byte b4) {
        return ((b1 & 0xFF) << 24) | ((b2 & 0xFF) << 16) | ((b3 & 0xFF) << 8) | (b4 & 0xFF);
    }

    /** Little-endian: low byte first. */
    public static int bytesToUnsignedShort(byte low, byte high) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /** Little-endian signed 16-bit sample. */
    public static short bytesToSignedShort(byte low, byte high) {
        return (short) (((high & 0xFF) << 8) | (low & 0xFF));
    }

    /** Eight bytes, little-endian. */
    public static byte[] longToBytes(long value) {
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = (byte) (value >> (8 * i));
        }
        return out;
    }

    /** Low four bytes, little-endian. */
    public static byte[] int4Bytes(long value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static String bytes2Hex(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Wave bytes (little-endian signed shorts) to millivolts, 768 counts per mV. */
    public static float[] bytes2mvs(byte[] bytes) {
        if (bytes == null) return null;
        float[] mvs = new float[bytes.length / 2];
        for (int i = 0; i < mvs.length; i++) {
            mvs[i] = bytesToSignedShort(bytes[2 * i], bytes[2 * i + 1]) / 768f;
        }
        return mvs;
    }
}
