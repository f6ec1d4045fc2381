/*
 * Pairs an integer index with a waveform string, exposed through plain getters and setters.
 */
package com.welsanex.lepucare.ble.bean.data;

public class HRDataBean {
    private int index;
    private String waveform;

    public int getIndex() {
        return this.index;
    }

    public String getWaveform() {
        return this.waveform;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setWaveform(String waveform) {
        this.waveform = waveform;
    }
}
