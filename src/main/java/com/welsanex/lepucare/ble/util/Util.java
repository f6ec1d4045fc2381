/*
 * Computes CRC32 checksums from a lookup table built once when the class loads. Also rounds
 * doubles half-up to a given scale, and maps numeric ids to string resource ids.
 */
package com.welsanex.lepucare.ble.util;

import com.welsanex.lepucare.R;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Util {
    public static long[] crcTable = new long[256];

    // static Initializer
    static {
        long crc;

        // Each entry is the result of shifting byte value i through eight reflected polynomial
        // steps, so crc32 can then handle a whole byte with one lookup.
        for (int i = 0; i < 256; i++) {
            crc = i;
            for (int j = 8; j > 0; j--) {
                if ((crc & 1) == 1) {
                    crc = (crc >> 1) ^ 0xEDB88320L;
                } else {
                    crc >>= 1;
                }
            }
            crcTable[i] = crc;
        }
    }

    /**
     * Return CRC32 checksum of data
     *
     * @param data source data
     * @return CRC32 checksum
     */
    public static long crc32(byte[] data) {
        // The register starts at all ones and the result is inverted and masked to 32 bits, so an
        // empty array gives 0.
        long crc = 0xffffffffL;

        for (int i = 0; i < data.length; i++) {
            // The byte is sign-extended when XORed, but the 0xff mask keeps only its low eight
            // bits, so negative bytes index the table correctly.
            crc = ((crc >> 8) ^ crcTable[(int) ((crc ^ data[i]) & 0xff)]);
        }
        return ~crc & 0xffffffffL;
    }

    public static float roundToFloat(int sciPoint, double f) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 at scale 2 rounds to 2.67,
        // not 2.68.
        BigDecimal b = new BigDecimal(f);
        float f1 = b.setScale(sciPoint, BigDecimal.ROUND_HALF_UP).floatValue();

        return f1;
    }

    public static int getStringResId(int position, int id) {
        // The map is rebuilt on every call. Each array holds one id, so only position 0 selects
        // it; other positions throw ArrayIndexOutOfBoundsException.
        Map<Integer, Integer[]> stringMap = new HashMap<>();
        stringMap.put(1, new Integer[]{R.string.str_0a88});
        stringMap.put(2, new Integer[]{R.string.str_0a81});
        stringMap.put(3, new Integer[]{R.string.str_0a7e});
        stringMap.put(4, new Integer[]{R.string.str_0a7a});
        stringMap.put(5, new Integer[]{R.string.str_0a7b});
        stringMap.put(6, new Integer[]{R.string.str_0a7d});
        stringMap.put(7, new Integer[]{R.string.str_0a7f});
        stringMap.put(128, new Integer[]{R.string.str_0a72});
        stringMap.put(129, new Integer[]{R.string.str_0a56});
        stringMap.put(130, new Integer[]{R.string.str_0a5d});
        stringMap.put(131, new Integer[]{R.string.str_0a85});
        stringMap.put(132, new Integer[]{R.string.str_0a87});
        stringMap.put(133, new Integer[]{R.string.str_0a7c});
        stringMap.put(134, new Integer[]{R.string.str_0a74});
        stringMap.put(135, new Integer[]{R.string.str_0a86});
        stringMap.put(136, new Integer[]{R.string.str_0a76});
        stringMap.put(137, new Integer[]{R.string.str_0a83});
        stringMap.put(138, new Integer[]{R.string.str_0a82});
        stringMap.put(139, new Integer[]{R.string.str_0a75});
        stringMap.put(140, new Integer[]{R.string.str_0a79});
        stringMap.put(141, new Integer[]{R.string.str_0a77});
        stringMap.put(142, new Integer[]{R.string.str_0a84});
        stringMap.put(143, new Integer[]{R.string.str_0a73});
        stringMap.put(144, new Integer[]{R.string.str_0a89});
        stringMap.put(145, new Integer[]{R.string.str_0a80});
        stringMap.put(146, new Integer[]{R.string.str_0a53});
        stringMap.put(147, new Integer[]{R.string.str_0a6a});
        stringMap.put(148, new Integer[]{R.string.str_0a78});
        // 143 and 150 map to the same string, and 149 has no entry, so it returns -1.
        stringMap.put(150, new Integer[]{R.string.str_0a73});
        Set<Integer> set = stringMap.keySet();
        for (Integer keys : set) {
            // keys is unboxed here, so the comparison is by value.
            if (keys == id)
                return stringMap.get(keys)[position];
        }
        return -1;
    }
}
