/*
 * Checks how SocketMsg builds and parses a frame. A frame is built from type, command and payload,
 * and its bytes are read back. The checks cover the exact layout, a CRC that makes the whole frame
 * sum to zero, and the frames the parser refuses. A refused frame shows up as a null payload,
 * while an empty but valid payload comes back as a zero-length array.
 */
package com.welsanex.lepucare.socket.obj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welsanex.lepucare.socket.utils.SocketCRC;
import org.junit.Test;

/** The live-stream socket frame: 0xCC, type, command, 4-byte little-endian length, payload, CRC-8. */
public class SocketMsgTest {

    @Test
    public void frameIsBuiltWithLittleEndianLengthAndCrcAndReadBack() {
        byte[] payload = {0x62, 0x00, 0x4B};
        byte[] buf = new SocketMsg(85, 2, payload).toBytes();

        // A 3-byte payload gives 1 + 1 + 1 + 4 + 3 + 1 = 11 bytes, with the length 3 written low
        // byte first as 3, 0, 0, 0.
        assertArrayEquals(new byte[] {(byte) 0xCC, 85, 2, 3, 0, 0, 0, 0x62, 0x00, 0x4B, (byte) 0x84}, buf);
        // a CRC-8 run over the frame with its own checksum comes to zero
        assertEquals(0, SocketCRC.computeCrc8(buf, buf.length, 0));

        SocketMsg read = new SocketMsg(buf);
        assertEquals(85, read.type);
        assertEquals(2, read.getCommand());
        assertArrayEquals(payload, read.getPayload());
    }

    @Test
    public void shortFrameAndLengthBeyondTheDataAreRejected() {
        // Seven bytes hold the header with a zero length but no CRC byte, and that is enough to
        // refuse the frame.
        assertNull(new SocketMsg(new byte[] {(byte) 0xCC, 85, 1, 0, 0, 0, 0}).getPayload());

        byte[] buf = new SocketMsg(85, 3, new byte[] {1, 2}).toBytes();
        // Only the length's low byte is changed and the CRC is not redone, so this frame is
        // refused.
        buf[3] = 9; // claims 9 payload bytes, 2 arrived
        assertNull(new SocketMsg(buf).getPayload());
        // 0x80 in the length's top byte makes it 0x80000009, which is negative as a signed int,
        // and this frame too must not be read.
        buf[6] = (byte) 0x80; // length would be negative as an int
        assertNull(new SocketMsg(buf).getPayload());

        // An empty payload round-trips as an empty array rather than null, so callers can tell it
        // apart from a refused frame.
        assertEquals(0, new SocketMsg(new SocketMsg(85, 1, SocketMsg.emptyPayload).toBytes()).getPayload().length);
    }
}
