/*
 * Builds reply frames with frame() and checks that RespPkg separates the command, payload and last
 * byte, and that FileList and BatteryInfo read their payloads. One case has a frame whose length
 * field claims more bytes than are present.
 */
package com.evvelor.v2.ble.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.evvelor.v2.ble.item.BatteryInfo;
import com.evvelor.v2.ble.item.FileList;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A device reply frame read the way the ER1 link reads it: header, command, status, payload, then the item. */
@RunWith(RobolectricTestRunner.class)
public class RespPkgTest {

    private static byte[] frame(int cmd, byte[] payload) {
        // The payload is wrapped in eight framing bytes: 0xA5, the command, its complement, two
        // zero bytes and a little-endian length before it, and one last byte after it.
        byte[] raw = new byte[8 + payload.length];
        raw[0] = (byte) 0xA5;
        raw[1] = (byte) cmd;
        raw[2] = (byte) ~cmd;
        raw[5] = (byte) payload.length;
        raw[6] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, raw, 7, payload.length);
        // getChecksum returns whatever sits in the last byte, here 0x5A.
        raw[raw.length - 1] = 0x5A;
        return raw;
    }

    @Test
    public void fileListReplyGivesTheFileNames() {
        // A count byte is followed by 16-byte name slots, one at 1 and one at 17, each holding 14
        // ASCII characters padded with zeros.
        byte[] payload = new byte[1 + 32];
        payload[0] = 2;
        System.arraycopy("20241201093000".getBytes(StandardCharsets.US_ASCII), 0, payload, 1, 14);
        System.arraycopy("20241202101500".getBytes(StandardCharsets.US_ASCII), 0, payload, 17, 14);
        RespPkg pkg = new RespPkg(frame(0xF1, payload));

        assertEquals((byte) 0xF1, pkg.getCommand());
        assertEquals((byte) 0x5A, pkg.getChecksum());
        assertArrayEquals(payload, pkg.getPayload());
        assertEquals(java.util.Arrays.asList("20241201093000", "20241202101500"),
                new FileList(pkg.getPayload()).getFileNames());
    }

    @Test
    public void lengthBeyondTheDataIsCutAndCountBeyondTheSlotsIsClamped() {
        byte[] raw = frame(0xF1, new byte[] {5, 'a', 'b'});
        // The length says 100 but only 3 payload bytes are there, so the payload is cut to the
        // bytes between the header and the last byte.
        raw[5] = 100; // claims more payload than arrived
        RespPkg pkg = new RespPkg(raw);
        assertEquals(3, pkg.getPayload().length);
        // A count of 5 with no full 16-byte slot after it yields no names.
        assertEquals(0, new FileList(pkg.getPayload()).getFileNames().size());
    }

    @Test
    public void batteryVoltageIsLittleEndianUnsigned() {
        // The payload holds mode 1, level 80, then the voltage bytes 0x10 and 0x0E.
        BatteryInfo info = new BatteryInfo(new RespPkg(frame(0xE4, new byte[] {1, 80, 0x10, 0x0E})).getPayload());
        assertEquals(1, info.getMode());
        assertEquals(80, info.getLevel());
        // Little-endian 0x0E10 is 3600.
        assertEquals(3600, info.voltage);
    }
}
