/*
 * Immutable reading whose five fields are final and set once by the constructor. Serializable lets
 * it travel whole in an Intent, and every field is a primitive or String.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.io.Serializable;

/**
 * One temperature reading of a day's list, passed to the detail screen as an extra.
 */
public class TemperatureDetailListBean implements Serializable {
    private final int id;
    /**
     * temp keeps the float as given, with no rounding or unit conversion.
     */
    private final float temp;
    private final String time;
    private final String remark;
    private final int fileId;

    public TemperatureDetailListBean(int id, float temp, String time, String remark, int fileId) {
        this.id = id;
        this.temp = temp;
        this.time = time;
        this.remark = remark;
        this.fileId = fileId;
    }

    public int getId() {
        return id;
    }

    public float getTemp() {
        return temp;
    }

    public String getTime() {
        return time;
    }

    public String getRemark() {
        return remark;
    }

    public int getFileId() {
        return fileId;
    }
}
