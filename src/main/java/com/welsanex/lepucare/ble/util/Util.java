package com.welsanex.lepucare.ble.util;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Util {
    public static long[] crcTable = new long[256];

    // static Initializer
    static {
        long crc;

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
        long crc = 0xffffffffL;

        for (int i = 0; i < data.length; i++) {
            crc = ((crc >> 8) ^ crcTable[(int) ((crc ^ data[i]) & 0xff)]);
        }
        return ~crc & 0xffffffffL;
    }

    public static float roundToFloat(int sciPoint, double f) {
        BigDecimal b = new BigDecimal(f);
        float f1 = b.setScale(sciPoint, BigDecimal.ROUND_HALF_UP).floatValue();

        return f1;
    }

    public static int getStringResId(int position, int id) {
        Map<Integer, Integer[]> stringMap = new HashMap<>();
        stringMap.put(1, new Integer[]{2131888776});
        stringMap.put(2, new Integer[]{2131888769});
        stringMap.put(3, new Integer[]{2131888766});
        stringMap.put(4, new Integer[]{2131888762});
        stringMap.put(5, new Integer[]{2131888763});
        stringMap.put(6, new Integer[]{2131888765});
        stringMap.put(7, new Integer[]{2131888767});
        stringMap.put(128, new Integer[]{2131888754});
        stringMap.put(129, new Integer[]{2131888726});
        stringMap.put(130, new Integer[]{2131888733});
        stringMap.put(131, new Integer[]{2131888773});
        stringMap.put(132, new Integer[]{2131888775});
        stringMap.put(133, new Integer[]{2131888764});
        stringMap.put(134, new Integer[]{2131888756});
        stringMap.put(135, new Integer[]{2131888774});
        stringMap.put(136, new Integer[]{2131888758});
        stringMap.put(137, new Integer[]{2131888771});
        stringMap.put(138, new Integer[]{2131888770});
        stringMap.put(139, new Integer[]{2131888757});
        stringMap.put(140, new Integer[]{2131888761});
        stringMap.put(141, new Integer[]{2131888759});
        stringMap.put(142, new Integer[]{2131888772});
        stringMap.put(143, new Integer[]{2131888755});
        stringMap.put(144, new Integer[]{2131888777});
        stringMap.put(145, new Integer[]{2131888768});
        stringMap.put(146, new Integer[]{2131888723});
        stringMap.put(147, new Integer[]{2131888746});
        stringMap.put(148, new Integer[]{2131888760});
        stringMap.put(150, new Integer[]{2131888755});
        Set<Integer> set = stringMap.keySet();
        for (Integer keys : set) {
            if (keys == id)
                return stringMap.get(keys)[position];
        }
        return -1;
    }
}
