/*
 * Splits a realtime frame into its first 20 bytes, decoded as DeviceRunParameters, and the
 * remainder, decoded as WaveData. A null frame or one shorter than 20 bytes leaves both parts
 * null, and every getter then returns 0 or false instead of failing.
 */
package com.evvelor.v2.ble.item;

import java.util.Arrays;

public class RealtimeData {
    public DeviceRunParameters runParameters;

    public WaveData waveData;

    public RealtimeData(byte[] data) {
        if(data!=null&&data.length>=20){
            byte[] rp = Arrays.copyOfRange(data, 0, 20);
            runParameters = new DeviceRunParameters(rp);

            // A frame of exactly 20 bytes hands WaveData an empty array, which leaves its samples
            // null.
            byte[] sd = Arrays.copyOfRange(data, 20, data.length);
            waveData = new WaveData(sd);
        }
    }

    public int getFlagMode() {
        return runParameters!=null ? runParameters.getFlagMode() : 0;
    }

    /**
     * Widens the signed mode byte, so mode 0x90 reads as -112 here, the same value getRawMode
     * gives.
     */
    public int getModeValue() {
        return runParameters!=null ? runParameters.getMode() : 0;
    }

    public int getStatusLow() {
        return runParameters!=null ? runParameters.getStatusLow() : 0;
    }

    public int getType() {
        return runParameters!=null ? runParameters.getType() : 0;
    }

    public int getStatusHigh() {
        return runParameters!=null ? runParameters.getStatusHigh() : 0;
    }

    public byte getRawMode() {
        return runParameters!=null ? runParameters.getMode() : 0;
    }

    public int getRunTime() {
        return runParameters!=null ? runParameters.getRunTime() : 0;
    }

    public WaveData getWaveData() {
        return waveData;
    }

    public boolean isBitFourSet() {
        return runParameters!=null ? runParameters.isBitFourSet() : false;
    }
}
