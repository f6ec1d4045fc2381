/*
 * Decodes a waveform block: a two-byte header followed by pairs of little-endian signed 16-bit
 * samples, each scaled to a float. A null array or one under two bytes leaves every field unset.
 */
package com.evvelor.v2.ble.item;

import org.apache.commons.lang3.ArrayUtils;

public class WaveData {

    public int sampleCount;

    public byte[] rawData;

    public float[] samples;

    public WaveData(byte[] data){
        if(data!=null&&data.length>=2){
            rawData = ArrayUtils.clone(data);

            sampleCount = data[0] & (((data[1] & 0xff) << 8) + 0xff);
            // fall back to the number of samples actually present
            if(sampleCount*2!=data.length-2){
                sampleCount = (data.length-2)/2;
            }
            samples = new float[sampleCount];
            for (int i=0;i<sampleCount;i++){
                samples[i] = decodeSample(data[2+ i*2], data[2+ i*2+1]);
            }
        }
    }

    public final float decodeSample(byte valueLow, byte valueHigh) {
        // The pair 0xFF, 0x7F, the largest positive 16-bit value, is treated as no reading and
        // returns 0.
        if (valueLow == (byte) 0xff && valueHigh == (byte) 0x7f) {
            return 0.0f;
        }
        short value = (short) (0xff & (valueLow) | (short) (valueHigh << 8));
        // Scales by 1806.3 / 732119.04, so a raw value of 1000 gives about 2.467.
        return (float) ((value * 1806.3000000000002d) / 732119.04d);
    }

    public byte[] getRawData() {
        return rawData;
    }

    public float[] getSamples() {
        return samples;
    }
}
