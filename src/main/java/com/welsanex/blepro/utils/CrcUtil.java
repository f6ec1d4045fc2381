package com.welsanex.blepro.utils;

import com.welsanex.blepro.ble.cmd.BleCRC;
import java.util.zip.CRC32;

/**
 * Frame checksums (the same CRC-8 as BleCRC) and the CRC32 of whole files.
 */
public class CrcUtil {

    public static byte calCrc8(byte[] frame) {
        return BleCRC.calCRC8(frame);
    }

    public static byte calcCrc(byte[] frame) {
        return BleCRC.calCRC8(frame);
    }

    public static byte computeCrc(byte[] frame) {
        return BleCRC.calCRC8(frame);
    }

    /** CRC32 of all bytes. */
    public static long calCRC32(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }
}
