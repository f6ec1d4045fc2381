/*
 * Titled list entry whose title is fixed at construction; type stays 0 until setType is called, so
 * an entry is not marked as ECG unless it is set.
 */
package com.welsanex.lepucare.ble.bean.data;

/**
 * A titled entry of the device screen (R1 data, GPS, AGPS, ECG); type tells which (1 for ECG).
 */
public class R1Data {

    private String title;
    private int type;

    public R1Data(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
