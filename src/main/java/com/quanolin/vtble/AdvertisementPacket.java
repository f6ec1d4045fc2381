/*
 * Splits a BLE scan record into AD structures and wraps each one with its type and data. A
 * manufacturer-data structure can be read further as VendorData to get its device type byte.
 */
package com.quanolin.vtble;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One AD structure of a BLE advertisement: its type (flag) and its data. */
public class AdvertisementPacket {

    /** Manufacturer data of a vtble device: company id, then the device type byte. */
    public static class VendorData {
        private final byte[] data;

        VendorData(byte[] data) {
            this.data = data;
        }

        public int getDeviceType() {
            // The byte comes back signed, so 0x80 gives -128; shorter data gives 0.
            return data.length > 2 ? data[2] : 0;
        }
    }

    private final int flag;
    private final byte[] data;

    public AdvertisementPacket(int flag, byte[] data) {
        this.flag = flag;
        this.data = data;
    }

    /** The AD type as a signed byte (-1 is manufacturer data, 0xFF). */
    public int getFlag() {
        return flag;
    }

    public byte[] getData() {
        return data;
    }

    /** The vendor data of a manufacturer-data packet, or null. */
    public VendorData getVendorData() {
        // More than 2 data bytes are required, so that getDeviceType has a byte at index 2.
        return flag == -1 && data != null && data.length > 2 ? new VendorData(data) : null;
    }

    /** The AD structures of a scan record, in order; parsing stops at a zero length or the end. */
    public static List<AdvertisementPacket> parse(byte[] scanRecord) {
        List<AdvertisementPacket> list = new ArrayList<>();
        if (scanRecord == null) return list;
        int i = 0;
        while (i < scanRecord.length) {
            int len = scanRecord[i] & 0xff;
            // Stops at a zero length or at a structure that would run past the end, and keeps the
            // ones parsed so far. E.g. 02 01 06 03 FF 12 34 gives flag 1 with {06} and flag -1
            // with {12, 34}.
            if (len == 0 || i + 1 + len > scanRecord.length) break;
            // The type byte is widened with its sign, which is why 0xFF arrives as -1.
            list.add(new AdvertisementPacket(scanRecord[i + 1], Arrays.copyOfRange(scanRecord, i + 2, i + 1 + len)));
            i += len + 1;
        }
        return list;
    }
}
