/*
 * One row of a temperature list: a time label with the last, lowest and highest reading as floats.
 */
package com.welsanex.lepucare.mvp.model.entity;

/**
 * 温度列表
 */
public class TemperatureListBean {
    private float lastTemp;
    private float maxTemp;
    private float minTemp;
    private String time;

    /**
     * Leaves all floats at 0 and time null until the setters run.
     */
    public TemperatureListBean() {
    }

    /**
     * Argument order is time, last, min, max, which differs from the field order; swapping min and
     * max at a call site would still compile.
     */
    public TemperatureListBean(String time, float lastTemp, float minTemp, float maxTemp) {
        this.time = time;
        this.lastTemp = lastTemp;
        this.minTemp = minTemp;
        this.maxTemp = maxTemp;
    }

    public float getLastTemp() {
        return lastTemp;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public String getTime() {
        return time;
    }

    public void setLastTemp(float lastTemp) {
        this.lastTemp = lastTemp;
    }

    public void setMaxTemp(float maxTemp) {
        this.maxTemp = maxTemp;
    }

    public void setMinTemp(float minTemp) {
        this.minTemp = minTemp;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
