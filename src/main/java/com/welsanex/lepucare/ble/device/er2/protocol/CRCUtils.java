package com.welsanex.lepucare.ble.device.er2.protocol;

/**
 * CRC-8 (polynomial 0x07, initial 0) of an ER2 frame, over every byte but the last (the CRC slot).
 */
public class CRCUtils {

    public static byte calCRC8(byte[] frame) {
        int crc = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            crc ^= frame[i] & 0xff;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xff : (crc << 1) & 0xff;
            }
        }
        return (byte) crc;
    }
}
