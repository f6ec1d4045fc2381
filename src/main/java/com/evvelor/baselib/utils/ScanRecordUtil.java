/*
 * Parses raw BLE advertisement bytes into flags, local name, TX power, 16-bit service data and
 * manufacturer data keyed by company id. parseFromBytes walks the structures once and hands the
 * results to the private constructor, so every instance is built by that method. The instance also
 * keeps the original byte array. Fields that are absent keep sentinel defaults: flags -1, TX power
 * Integer.MIN_VALUE and name null.
 */
package com.evvelor.baselib.utils;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Parsed BLE advertisement (scan record): a sequence of [length][AD type][data] structures.
 * Parsing stops at the first zero length or at a structure running past the end.
 */
public class ScanRecordUtil {
    private static final int DATA_TYPE_FLAGS = 0x01;
    private static final int DATA_TYPE_LOCAL_NAME_SHORT = 0x08;
    private static final int DATA_TYPE_LOCAL_NAME_COMPLETE = 0x09;
    private static final int DATA_TYPE_TX_POWER_LEVEL = 0x0A;
    private static final int DATA_TYPE_SERVICE_DATA_16_BIT = 0x16;
    private static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    private final int advertiseFlags;
    private final SparseArray<byte[]> manufacturerSpecificData;
    private final Map<Integer, byte[]> serviceData;
    private final int txPowerLevel;
    private final String deviceName;
    private final byte[] bytes;

    private ScanRecordUtil(int advertiseFlags, SparseArray<byte[]> manufacturerSpecificData, Map<Integer, byte[]> serviceData,
                           int txPowerLevel, String deviceName, byte[] bytes) {
        this.advertiseFlags = advertiseFlags;
        this.manufacturerSpecificData = manufacturerSpecificData;
        this.serviceData = serviceData;
        this.txPowerLevel = txPowerLevel;
        this.deviceName = deviceName;
        this.bytes = bytes;
    }

    /** Returns null for a null record. */
    public static ScanRecordUtil parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        // currentPos always points at the next unread byte; each pass reads a length byte, a type
        // byte, and then skips the data.
        int currentPos = 0;
        int advertiseFlag = -1;
        int txPowerLevel = Integer.MIN_VALUE;
        String localName = null;
        SparseArray<byte[]> manufacturerData = new SparseArray<>();
        Map<Integer, byte[]> serviceData = new HashMap<>();
        while (currentPos < scanRecord.length) {
            // Masking with 0xFF reads the length as 0-255 instead of a negative byte.
            int length = scanRecord[currentPos++] & 0xFF;
            // currentPos is already past the length byte, and length counts the type byte plus the
            // data, so the structure ends at currentPos + length. For the bytes 02 01 06: length
            // 2, currentPos 1, 1 + 2 = 3 fits an array of 3.
            if (length == 0 || currentPos + length > scanRecord.length) {
                break;
            }
            // The type byte is part of the length, so the data is one byte shorter; for 02 01 06
            // the data is the single byte 06.
            int dataLength = length - 1;
            int fieldType = scanRecord[currentPos++] & 0xFF;
            switch (fieldType) {
                case DATA_TYPE_FLAGS:
                    // Only the first data byte is kept as the flags value.
                    advertiseFlag = scanRecord[currentPos] & 0xFF;
                    break;
                case DATA_TYPE_LOCAL_NAME_SHORT:
                case DATA_TYPE_LOCAL_NAME_COMPLETE:
                    localName = new String(extractBytes(scanRecord, currentPos, dataLength));
                    break;
                case DATA_TYPE_TX_POWER_LEVEL:
                    // Kept as a signed byte, so 0xF6 reads as -10 dBm rather than 246.
                    txPowerLevel = scanRecord[currentPos];
                    break;
                case DATA_TYPE_SERVICE_DATA_16_BIT:
                    if (dataLength >= 2) {
                        // The UUID is little-endian: bytes 0D 18 give 0x180D. The data after the
                        // two UUID bytes is stored under it, and a later structure with the same
                        // UUID replaces the earlier one.
                        int uuid = (scanRecord[currentPos] & 0xFF) | ((scanRecord[currentPos + 1] & 0xFF) << 8);
                        serviceData.put(uuid, extractBytes(scanRecord, currentPos + 2, dataLength - 2));
                    }
                    break;
                case DATA_TYPE_MANUFACTURER_SPECIFIC_DATA:
                    if (dataLength >= 2) {
                        // The company id is little-endian in the first two bytes.
                        int manufacturerId = ((scanRecord[currentPos + 1] & 0xFF) << 8) + (scanRecord[currentPos] & 0xFF);
                        // For id bytes 4C 00 the key is 0x004C. A second structure with the same
                        // id replaces the first in the SparseArray.
                        manufacturerData.put(manufacturerId, extractBytes(scanRecord, currentPos + 2, dataLength - 2));
                    }
                    break;
                default:
                    break;
            }
            // Moves past the data whether or not the type was handled, so unknown types are
            // skipped.
            currentPos += dataLength;
        }
        return new ScanRecordUtil(advertiseFlag, manufacturerData, serviceData, txPowerLevel, localName, scanRecord);
    }

    private static byte[] extractBytes(byte[] scanRecord, int start, int length) {
        // A negative length gives an empty array instead of a NegativeArraySizeException.
        byte[] bytes = new byte[Math.max(length, 0)];
        System.arraycopy(scanRecord, start, bytes, 0, bytes.length);
        return bytes;
    }

    public int getAdvertiseFlags() {
        return advertiseFlags;
    }

    public SparseArray<byte[]> getManufacturerSpecificData() {
        return manufacturerSpecificData;
    }

    public byte[] getManufacturerSpecificData(int manufacturerId) {
        return manufacturerSpecificData.get(manufacturerId);
    }

    public Map<Integer, byte[]> getServiceData() {
        return serviceData;
    }

    public int getTxPowerLevel() {
        return txPowerLevel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
