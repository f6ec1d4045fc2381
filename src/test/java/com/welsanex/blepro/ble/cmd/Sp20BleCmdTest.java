/*
 * Compares SP20 command frames byte for byte, both a general frame with data and the ready-made
 * info and status commands. Every builder is static and keeps no state, so the cases need no
 * setup.
 */
package com.welsanex.blepro.ble.cmd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** SP20 oximeter commands: 0xAA 0x55, type, length of cmd+data+crc, cmd, data, CRC-8 (poly 0x07). */
public class Sp20BleCmdTest {

    @Test
    public void frameCarriesDataAndItsLength() {
        // The length byte 0x05 counts the command (1), the data (3) and the CRC (1).
        assertArrayEquals(new byte[] {(byte) 0xAA, 0x55, 0x0F, 0x05, (byte) 0x87, 1, 2, 3, 0x35},
                Sp20BleCmd.buildFrame(0x0F, 0x87, new byte[] {1, 2, 3}));
        assertArrayEquals(new byte[] {(byte) 0xAA, 0x55, (byte) 0xF0, 0x02, (byte) 0x81, 0x54},
                Sp20BleCmd.buildInfoCmd());
    }

    @Test
    public void statusCommandPicksTheCommandByType() {
        // Type 0 picks command 0x84 and type 1 picks 0x85; any other type, such as 7, falls back
        // to 0x84.
        assertEquals((byte) 0x84, Sp20BleCmd.buildStatusCmd(0, false)[4]);
        assertArrayEquals(new byte[] {(byte) 0xAA, 0x55, 0x0F, 0x02, (byte) 0x85, 0x63},
                Sp20BleCmd.buildStatusCmd(1, true));
        assertEquals((byte) 0x84, Sp20BleCmd.buildStatusCmd(7, false)[4]);
    }
}
