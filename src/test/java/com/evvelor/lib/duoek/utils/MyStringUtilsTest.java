/*
 * Pins MyStringUtils.isNewerVersion, which takes the server version first and the device version
 * second, and bytesToHexString.
 */
package com.evvelor.lib.duoek.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The firmware-update decision (server version against device version) and the hex text a scale's advert is read from. */
public class MyStringUtilsTest {

    @Test
    public void newerVersionComparesPartsAsNumbers() {
        // Parts compare as integers, so 10 beats 9 where a text comparison would not.
        assertTrue(MyStringUtils.isNewerVersion("1.2.10", "1.2.9"));
        assertFalse(MyStringUtils.isNewerVersion("1.2.9", "1.2.10"));
        assertTrue(MyStringUtils.isNewerVersion("1.10.0", "1.9.9"));
        assertTrue(MyStringUtils.isNewerVersion("2.0.0", "1.9.9"));
        // Equal versions are not newer, so an update needs a strictly greater server version.
        assertFalse(MyStringUtils.isNewerVersion("1.2.3", "1.2.3"));
        assertFalse(MyStringUtils.isNewerVersion("1.9.9", "2.0.0"));
        // Empty or null input on either side gives false rather than an exception.
        assertFalse(MyStringUtils.isNewerVersion("", "1.0.0"));
        assertFalse(MyStringUtils.isNewerVersion("1.0.0", null));
    }

    @Test
    public void bytesBecomeUpperCasePaddedHex() {
        // Each byte becomes two upper-case digits with a leading zero, and 0xFF is read as
        // unsigned.
        assertEquals("0AFF7F00", MyStringUtils.bytesToHexString(new byte[]{0x0A, (byte) 0xFF, 0x7F, 0x00}));
        assertEquals("", MyStringUtils.bytesToHexString(new byte[0]));
    }
}
