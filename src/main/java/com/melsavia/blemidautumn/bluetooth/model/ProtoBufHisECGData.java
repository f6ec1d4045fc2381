/*
 * Holds one history ECG record, an integer timestamp and a list of Float samples. The getter
 * returns the stored list itself.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import java.util.List;

public class ProtoBufHisECGData {
    private int time_stamp;

    public List<Float> getEcgData() {
        return ecgData;
    }

    private List<Float> ecgData;

    public int getTime_stamp() {
        return time_stamp;
    }

    public void setEcgData(List<Float> ecgData) {
        this.ecgData = ecgData;
    }

    public void setTime_stamp(int time_stamp) {
        this.time_stamp = time_stamp;
    }
}
