/*
 * Decodes a raw advertisement into a Measurement from fixed byte offsets; type, extra and userInfo
 * are not read.
 */
package com.quanolin.vtble;

import com.quanolin.vtble.Scale.Measurement;

import java.util.Map;

/** Builds the measurement a scale type's advertisement carries. */
public class ScaleParserFactory {

    /** Type 2002 (Wiseda): status byte 8 (0xAA when final), weight bytes 10-11 in 0.01 kg, impedance bytes 12-13. */
    public static Measurement create(byte[] rawData, int type, Map<String, Object> extra, Object userInfo) {
        Measurement m = new Measurement();
        m.rawData = rawData;
        // Buffers shorter than 14 bytes yield a Measurement with only rawData set, because index
        // 13 is the last byte read.
        if (rawData == null || rawData.length < 14) return m;
        m.type = rawData[8] & 0xff;
        // Big-endian: bytes 0x1A, 0x2B give 6699, that is 66.99 kg.
        m.weight = (((rawData[10] & 0xff) << 8) | (rawData[11] & 0xff)) / 100.0;
        m.impedance = ((rawData[12] & 0xff) << 8) | (rawData[13] & 0xff);
        return m;
    }
}
