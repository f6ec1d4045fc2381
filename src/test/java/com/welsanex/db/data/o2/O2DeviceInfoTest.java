/*
 * Parses a 56-byte device-info packet in which only a few fields are set, and checks that the
 * two-byte fields are read little-endian from both bytes.
 */
package com.welsanex.db.data.o2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The oximeter's device-info packet, little-endian like the rest of the Lepu protocol. */
@RunWith(RobolectricTestRunner.class)
public class O2DeviceInfoTest {

    @Test
    public void deviceTypeAndMaxLengthTakeBothBytes() {
        // All other bytes stay 0, so only the fields set below can affect the values checked.
        byte[] bytes = new byte[56];
        bytes[0] = 'A';
        bytes[20] = (byte) 0x4B;   // device type 0x064B (1611)
        bytes[21] = 0x06;
        bytes[22] = 1;
        bytes[23] = 1;
        bytes[31] = (byte) 0xF4;   // max data length 500
        bytes[32] = 0x01;
        O2DeviceInfo info = new O2DeviceInfo();
        info.setData(bytes);
        assertEquals(1611, info.getDeviceType());
        // A high byte of 0x01 that was ignored would leave 0xF4 (244) instead of 500.
        assertEquals(500, info.getProtocolDataMaxLen());
    }
}
