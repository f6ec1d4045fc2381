/*
 * Holds the figures for one sleep summary view: a title, total, deep, light and wake-up amounts as
 * ints, and an end time as a long. All values are stored as given, with no unit conversion.
 */
package com.welsanex.lepucare.ble.bean.data;

public class SleepViewData {

    private String title;
    private int total;
    private int deep;
    private int light;
    private int wakeup;
    private long endTime;

    /**
     * Nothing here checks that total equals deep plus light plus wakeup; the caller supplies all
     * four.
     */
    public SleepViewData(String title, int total, int deep, int light, int wakeup, long endTime) {
        this.title = title;
        this.total = total;
        this.deep = deep;
        this.light = light;
        this.wakeup = wakeup;
        this.endTime = endTime;
    }

    public int getDeep() {
        return deep;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getLight() {
        return light;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public int getWakeup() {
        return wakeup;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setWakeup(int wakeup) {
        this.wakeup = wakeup;
    }
}
