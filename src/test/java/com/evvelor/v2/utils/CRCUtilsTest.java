/*
 * Cross-checks CRCUtils.crc8 against Er1BleCRC.computeCrc, both of which skip the frame's final
 * byte.
 */
package com.evvelor.v2.utils;

import static org.junit.Assert.assertEquals;

import com.welsanex.lepucare.ble.Er1BleCRC;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The checksum of ER1 and S1 frames: table-driven CRC-8 over every byte but the last (where it goes). */
public class CRCUtilsTest {

    @Test
    public void crc8OfAllButTheLastByte() {
        // The trailing '?' fills the CRC slot, so only the nine digits are summed.
        byte[] check = "123456789?".getBytes(StandardCharsets.US_ASCII);
        assertEquals((byte) 0xF4, CRCUtils.crc8(check)); // the CRC-8 check value
        assertEquals((byte) 0xF4, Er1BleCRC.computeCrc(check));

        byte[] frame = {(byte) 0xA5, (byte) 0xE1, 0x1E, 0, 0, 0, 0, 0};
        // The CRC is written into the slot it skips, so recomputing it over the finished frame
        // gives the same byte.
        frame[7] = CRCUtils.crc8(frame);
        assertEquals(frame[7], Er1BleCRC.computeCrc(frame));

        // Empty and null input both give 0.
        assertEquals(0, CRCUtils.crc8(new byte[0]));
        assertEquals(0, CRCUtils.crc8(null));
    }
}
