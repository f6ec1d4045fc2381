/*
 * Builds BP2 ECG file bytes by hand, wraps them in a Bp2BleFile and checks what Bp2EcgResult reads
 * back: the header time and duration, the raw samples and, after filterWave, the scaled filtered
 * wave. The expected filtered values come from running AlgorithmUtil.shortFilter on the same
 * samples. So the test pins the unpacking and the division, not the filter itself.
 */
package com.evvelor.bp.objs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.welsanex.blepro.ble.data.Bp2BleFile;
import com.welsanex.utilpro.AlgorithmUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A BP2 ECG file as the record screen reads it: header fields at their offsets, little-endian samples from byte 48
 *  without the closing two bytes, and the filtered wave in mV (the filter's output divided by 768). */
@RunWith(RobolectricTestRunner.class)
public class Bp2EcgResultTest {

    @Test
    public void fileIsUnpackedAndTheFilteredWaveScaledToMillivolts() {
        short[] wave = {1000, -768, 1536, 0, 12, -3};
        // The file is 48 header bytes, then two bytes per sample, then two closing bytes: 6
        // samples give 48 + 12 + 2 = 62 bytes.
        byte[] content = new byte[48 + wave.length * 2 + 2];
        // Bytes 2 to 4 are read low byte first: 0x01E240 is 123456.
        content[2] = (byte) 0x40; content[3] = (byte) 0xE2; content[4] = 0x01; // time 123456
        content[10] = 30;                                                    // duration 30 s
        for (int i = 0; i < wave.length; i++) {
            // The low byte comes first, so -768 (0xFD00) is written as 0x00 then 0xFD.
            content[48 + 2 * i] = (byte) wave[i];
            content[49 + 2 * i] = (byte) (wave[i] >> 8);
        }
        content[content.length - 2] = 0x7F; // the closing two bytes are not samples
        Bp2EcgResult result = new Bp2EcgResult(new Bp2BleFile("20241201093000", content, "BP2 0001"));

        result.filterWave();

        assertEquals(123456L, result.time);
        assertEquals(30, result.duration);
        assertArrayEquals(wave, result.getWaveShorts());
        short[] filtered = AlgorithmUtil.shortFilter(wave);
        assertEquals(wave.length, result.filteredWave.length);
        for (int i = 0; i < wave.length; i++) {
            // Each filtered short is divided by 768.0, so a filtered value of 768 would read as
            // 1.0 mV.
            assertEquals(filtered[i] / 768.0, result.filteredWave[i], 1e-9);
        }
    }

    @Test
    public void aFileOfTheHeaderAloneGivesAnEmptyWave() {
        // With exactly 48 bytes there is neither a sample nor a closing pair, and the assertions
        // pin that both arrays come out empty.
        Bp2EcgResult result = new Bp2EcgResult(new Bp2BleFile("20241201093000", new byte[48], "BP2 0001"));

        result.filterWave();

        assertEquals(0, result.filteredWave.length);
        assertEquals(0, result.getWaveShorts().length);
    }
}
