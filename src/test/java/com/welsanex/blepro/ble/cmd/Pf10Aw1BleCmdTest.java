/*
 * Checks PF-10AW1 command frames against exact bytes. Pf10Aw1BleCmd.sequence is a static counter
 * advanced by every frame built, so each test sets it first to keep the expected bytes independent
 * of test order.
 */
package com.welsanex.blepro.ble.cmd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** PF-10AW1 commands: 0xA5, cmd, ~cmd, 0, sequence, 16-bit length, data, CRC-8; the sequence runs 0..254. */
public class Pf10Aw1BleCmdTest {

    @Test
    public void switchFrameAndSequence() {
        // Starting from 0, the first frame carries sequence 0 and the second carries 1; the two
        // switch targets give commands 0x02 and 0x03, and the data byte is 1 for true and 0 for
        // false.
        Pf10Aw1BleCmd.sequence = 0;
        assertArrayEquals(new byte[] {(byte) 0xA5, 0x02, (byte) 0xFD, 0, 0, 1, 0, 1, (byte) 0xA6},
                Pf10Aw1BleCmd.buildSwitchCmd(0, true));

        assertArrayEquals(new byte[] {(byte) 0xA5, 0x03, (byte) 0xFC, 0, 1, 1, 0, 0, 0x41},
                Pf10Aw1BleCmd.buildSwitchCmd(1, false));
    }

    @Test
    public void sequenceWrapsToZeroAfter254() {
        // 0xFE is used and then wraps, so the next frame carries 0 and the counter is left at 1.
        Pf10Aw1BleCmd.sequence = 0xFE;
        assertEquals((byte) 0xFE, Pf10Aw1BleCmd.buildFrame(0x02, new byte[0])[4]);
        assertEquals(0, Pf10Aw1BleCmd.buildFrame(0x02, new byte[0])[4]);
        assertEquals(1, Pf10Aw1BleCmd.sequence);
    }
}
