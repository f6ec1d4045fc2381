/*
 * Computes the 8-bit CRC that goes in, and is checked against, a frame's last byte. The other four
 * methods are the same computation under other names.
 */
package com.welsanex.blepro.ble.cmd;

/**
 * CRC-8 (polynomial 0x07, initial value 0) of a frame: every byte but the last, which is where the
 * checksum goes.
 */
public class BleCRC {

    public static byte calCRC8(byte[] frame) {
        int crc = 0;
        // Stops before the last byte, so the same call works on a frame whose CRC slot is still
        // empty or already filled.
        for (int i = 0; i < frame.length - 1; i++) {
            crc ^= frame[i] & 0xFF;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return (byte) crc;
    }

    public static byte calCrc8(byte[] frame) {
        return calCRC8(frame);
    }

    public static byte calcCrc(byte[] frame) {
        return calCRC8(frame);
    }

    public static byte computeCrc(byte[] frame) {
        return calCRC8(frame);
    }

    public static byte checksum(byte[] frame) {
        return calCRC8(frame);
    }
}
