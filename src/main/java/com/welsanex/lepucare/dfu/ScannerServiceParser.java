/*
 * Walks the advertising payload as a chain of length-type-data structures. For each service-UUID
 * list it decodes every entry, compares it with the wanted UUID and returns at the first hit.
 * Short 16- and 32-bit entries are widened onto the base UUID by matches, while 128-bit entries
 * are rebuilt from their little-endian bytes. No state is kept, and the private constructor leaves
 * only static use.
 */
package com.welsanex.lepucare.dfu;

import java.util.UUID;

/**
 * Reads BLE advertising data (the scanRecord of a LeScanCallback) to tell whether a device
 * advertises a given service UUID, so a device already in DFU mode can be recognised while
 * scanning.
 */
public final class ScannerServiceParser {
    /**
     * Each partial and complete pair shares one case below, since both carry entries in the same
     * layout.
     */
    private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL = 0x02;
    private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE = 0x03;
    private static final int DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL = 0x04;
    private static final int DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE = 0x05;
    private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL = 0x06;
    private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE = 0x07;

    /** Bluetooth base UUID 0000xxxx-0000-1000-8000-00805F9B34FB, least significant half. */
    private static final long BASE_UUID_LSB = 0x800000805F9B34FBL;
    /**
     * High half of the base UUID, with its top 32 bits left zero for the short value that matches
     * ORs in.
     */
    private static final long BASE_UUID_MSB_LOW = 0x0000000000001000L;

    private ScannerServiceParser() {
    }

    /**
     * True when the advertising data lists requiredUuid among its 16-, 32- or 128-bit service UUIDs
     * (partial or complete lists). Malformed data is read up to the first broken structure.
     */
    public static boolean hasServiceUuid(byte[] scanRecord, UUID requiredUuid) {
        if (scanRecord == null || requiredUuid == null) {
            return false;
        }
        int index = 0;
        while (index < scanRecord.length) {
            // The length counts the type byte and the data but not itself; masking reads it
            // unsigned.
            int length = scanRecord[index] & 0xFF;
            // A zero length ends the significant data.
            if (length == 0) {
                break;
            }
            // Needs the structure's last byte, at index + length, to lie inside the array.
            // Example: length 3 at index 28 of a 31-byte record would end at 31, so parsing stops.
            if (index + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[index + 1] & 0xFF;
            int dataStart = index + 2;
            int dataLength = length - 1;
            switch (type) {
                case DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL:
                case DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE:
                    // Reads whole 2-byte little-endian entries, so bytes 0x34 0x12 give 0x1234; a
                    // trailing odd byte is skipped.
                    for (int i = dataStart; i + 2 <= dataStart + dataLength; i += 2) {
                        long value = (scanRecord[i] & 0xFFL) | ((scanRecord[i + 1] & 0xFFL) << 8);
                        if (matches(value, requiredUuid)) {
                            return true;
                        }
                    }
                    break;
                case DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL:
                case DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE:
                    // Same for 4-byte entries: bytes 0x78 0x56 0x34 0x12 give 0x12345678.
                    for (int i = dataStart; i + 4 <= dataStart + dataLength; i += 4) {
                        long value = (scanRecord[i] & 0xFFL) | ((scanRecord[i + 1] & 0xFFL) << 8)
                                | ((scanRecord[i + 2] & 0xFFL) << 16) | ((scanRecord[i + 3] & 0xFFL) << 24);
                        if (matches(value, requiredUuid)) {
                            return true;
                        }
                    }
                    break;
                case DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL:
                case DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE:
                    for (int i = dataStart; i + 16 <= dataStart + dataLength; i += 16) {
                        // Little-endian on air: bytes 0..7 are the least significant half.
                        long lsb = 0;
                        long msb = 0;
                        // Counting b down shifts the highest byte in first, so byte i+7 ends at
                        // the top of lsb and byte i+15 at the top of msb.
                        for (int b = 7; b >= 0; b--) {
                            lsb = (lsb << 8) | (scanRecord[i + b] & 0xFFL);
                            msb = (msb << 8) | (scanRecord[i + 8 + b] & 0xFFL);
                        }
                        if (new UUID(msb, lsb).equals(requiredUuid)) {
                            return true;
                        }
                    }
                    break;
                default:
                    break;
            }
            // Skips the length byte plus length more bytes to reach the next structure.
            index += length + 1;
        }
        return false;
    }

    /** A 16- or 32-bit UUID expands onto the Bluetooth base UUID. */
    private static boolean matches(long shortUuid, UUID requiredUuid) {
        // Example: short value 0x1234 gives msb 0x0000123400001000, and the low half must also
        // equal BASE_UUID_LSB.
        long msb = (shortUuid << 32) | BASE_UUID_MSB_LOW;
        return requiredUuid.getMostSignificantBits() == msb && requiredUuid.getLeastSignificantBits() == BASE_UUID_LSB;
    }
}
