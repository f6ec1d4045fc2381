/*
 * Checks that the SDK's response classes decode hand-built device frames. b() writes each int as
 * its low byte, so 0xFF becomes byte -1, and each test passes the frame to a constructor and
 * compares its getters. The cases cover big- and little-endian fields, optional trailing bytes and
 * a frame too short for what its head promises.
 */
package com.welsanex.blepro.ble.cmd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Device replies read by the SDK's response classes: TMB (BP) frames, W30 real-time wave, KCA BP result. */
public class BleResponseParsersTest {

    /**
     * The cast to byte keeps only the low 8 bits, so values 0x80 to 0xFF are written as negative
     * bytes.
     */
    private static byte[] b(int... v) {
        byte[] out = new byte[v.length];
        for (int i = 0; i < v.length; i++) out[i] = (byte) v[i];
        return out;
    }

    @Test
    public void tmbHeadDecidesWhetherABigEndianCmdFollows() {
        // After head 0x4D, bytes 2 and 3 form the command big-endian (0x01, 0x02 → 0x0102), and
        // the rest is content.
        TmbBleResponse.BleResponse withCmd = new TmbBleResponse.BleResponse(b(0x4D, 0x05, 0x01, 0x02, 0xAA, 0xBB));
        assertEquals(0x4D, withCmd.getHead());
        assertEquals(0x0102, withCmd.getCmd());
        assertArrayEquals(b(0xAA, 0xBB), withCmd.getContent());

        // Head 0x21 carries no command, so getCmd() is 0 and the content starts at byte 2.
        TmbBleResponse.BleResponse noCmd = new TmbBleResponse.BleResponse(b(0x21, 0x02, 0x01, 0x02));
        assertEquals(0, noCmd.getCmd());
        assertArrayEquals(b(0x01, 0x02), noCmd.getContent());
    }

    @Test
    public void tmbRecordTimeCountsFromTwentyTenWhateverTheClock() {
        // sys 120, dia 80, mean 93, pulse 72, user 1; 3600 s after 2010-01-01 00:00 UTC
        TmbBleResponse.Record r = new TmbBleResponse.Record(b(0, 0, 0, 0, 0, 0, 0, 120, 0, 80, 0, 93, 0, 0, 0, 72, 1,
                0x00, 0x00, 0x0E, 0x10));
        assertEquals(120, r.getSys());
        // The last four bytes 0x00000E10 read big-endian give 3600 s.
        assertEquals(1262304000L + 3600, r.getTime());
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void tmbFrameTooShortForItsCmdIsRejected() {
        // Head 0x4D promises a two-byte command, but only one byte follows the second byte, so
        // reading it runs past the end.
        new TmbBleResponse.BleResponse(b(0x4D, 0x05, 0x01));
    }

    @Test
    public void w30WaveSamplesAreSignedLittleEndianAndAnOddByteIsDropped() {
        // Byte 0 is the packet type and bytes 1–2 the sample count, little-endian (0x02, 0x00 →
        // 2); the remaining 5 bytes are the wave.
        LpW30BleResponse.RtWave wave = new LpW30BleResponse.RtWave(b(1, 0x02, 0x00, 0x34, 0x12, 0xFF, 0xFF, 0x7F));
        assertEquals(1, wave.getPacketType());
        assertEquals(2, wave.getSamplingNum());
        assertEquals(5, wave.getWaveBytes().length);
        // The pairs read little-endian: (0x34, 0x12) → 0x1234 and (0xFF, 0xFF) → -1. The odd
        // trailing 0x7F forms no sample.
        assertArrayEquals(new short[] {0x1234, -1}, wave.getWaveShorts());
    }

    @Test
    public void kcaResultReadsDateReadingsAndOptionalMode() {
        KcaBleResponse.KcaBpResult r = new KcaBleResponse.KcaBpResult(
                b(24, 3, 15, 8, 30, 5, 0x78, 0x00, 0x50, 0x00, 72, 7, 0x02));
        assertEquals(2024, r.getYear());
        assertEquals(3, r.getMonth());
        assertEquals(120, r.getSys());
        assertEquals(80, r.getDia());
        assertEquals(72, r.getPr());
        assertEquals(-1, r.getMode());
        assertEquals("自检失败(重新开机自检)", r.getErrorMsg());
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(r.getDateMillis());
        // Calendar months start at 0, so the stored month 3 is MARCH.
        assertEquals(java.util.Calendar.MARCH, c.get(java.util.Calendar.MONTH));
        assertEquals(15, c.get(java.util.Calendar.DAY_OF_MONTH));

        // A 14th byte supplies the mode, here 1.
        assertEquals(1, new KcaBleResponse.KcaBpResult(
                b(24, 3, 15, 8, 30, 5, 0x78, 0x00, 0x50, 0x00, 72, 7, 0x00, 0x01)).getMode());
    }
}
