package com.evvelor.bp.objs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welsanex.blepro.ble.data.Bp2BleFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A BP2 ECG file read and filtered as the record screen does: baseline offset removed, a QRS-like peak kept, in mV. */
@RunWith(RobolectricTestRunner.class)
public class Bp2EcgResultTest {

    @Test
    public void filterWaveRemovesTheBaselineAndKeepsThePeak() {
        int samples = 400;
        byte[] content = new byte[48 + samples * 2 + 2];
        for (int i = 0; i < samples; i++) {
            int value = 1000 + (i >= 198 && i <= 202 ? 768 : 0);
            content[48 + 2 * i] = (byte) value;
            content[49 + 2 * i] = (byte) (value >> 8);
        }
        Bp2EcgResult result = new Bp2EcgResult(new Bp2BleFile("20241201093000", content, "BP2 0001"));

        result.filterWave();

        assertEquals(samples, result.filteredWave.length);
        assertEquals(0.0, result.filteredWave[50], 0.01);
        assertTrue(result.filteredWave[200] > 0.8);
    }
}
