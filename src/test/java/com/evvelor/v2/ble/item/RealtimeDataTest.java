/*
 * Builds ER1 real-time payloads byte by byte and checks what RealtimeData and WaveData decode. The
 * cases include a frame shorter than the parameter block and a sample count larger than the
 * samples sent.
 */
package com.evvelor.v2.ble.item;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** ER1 real-time payload: 20 bytes of run parameters, then a sample count and little-endian ECG samples. */
public class RealtimeDataTest {

    @Test
    public void runParametersAndWaveAreRead() {
        // The payload is 20 parameter bytes, then a two-byte count at offset 20, then three
        // two-byte samples starting at 22.
        byte[] data = new byte[20 + 2 + 6];
        data[0] = 3;                 // type
        data[2] = (byte) 0x84;       // flags: mode bits 10, bit 2 set
        data[4] = 0x10;              // run time 0x0110 s, little-endian
        data[5] = 0x01;
        data[8] = 0x52;              // status: high 5, low 2
        data[20] = 3;                // three samples
        data[22] = 0x00; data[23] = 0x01;            // 256
        // A sample equal to 0x7FFF decodes as 0 mV, not as full scale.
        data[24] = (byte) 0xFF; data[25] = 0x7F;     // the "no sample" marker
        data[26] = 0x00; data[27] = (byte) 0xFF;     // -256

        RealtimeData rt = new RealtimeData(data);
        assertEquals(3, rt.getType());
        assertEquals(2, rt.getFlagMode());
        assertEquals(true, rt.isBitFourSet());
        assertEquals(0x0110, rt.getRunTime());
        assertEquals(5, rt.getStatusHigh());
        assertEquals(2, rt.getStatusLow());
        // Each raw count is scaled to mV by 1806.3 / 732119.04, so 256 gives about 0.6316.
        float mv = (float) (256 * 1806.3000000000002d / 732119.04d);
        assertArrayEquals(new float[] {mv, 0f, -mv}, rt.getWaveData().getSamples(), 1e-6f);
    }

    @Test
    public void shortPayloadLeavesBothPartsEmptyAndAWrongCountFallsBackToTheSamplesPresent() {
        // A frame under 20 bytes has no parameter block, so there is no wave and the run time
        // stays 0.
        RealtimeData shortFrame = new RealtimeData(new byte[19]);
        assertNull(shortFrame.getWaveData());
        assertEquals(0, shortFrame.getRunTime());

        // count says 10, but only two samples (and a stray byte) arrived
        WaveData wave = new WaveData(new byte[] {10, 0, 0x00, 0x01, 0x00, 0x01, 0x05});
        // Two full samples fit after the two-byte count, and the odd trailing byte is ignored.
        assertEquals(2, wave.getSamples().length);
    }
}
