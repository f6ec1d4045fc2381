package com.welsanex.blepro.ble.cmd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Checkme commands: 0xAA, command, inverted command, two-byte field, two-byte length, payload, CRC. */
public class CheckmeBleCmdTest {

    @Test
    public void queryFramesCarryTheirOwnCommand() {
        assertEquals(7, CheckmeBleCmd.buildQueryInfoFrame()[1]);      // query device information
        assertEquals(8, CheckmeBleCmd.buildQueryStatusFrame()[1]);    // query device status
    }
}
