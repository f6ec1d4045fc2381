/*
 * Mutable chart slot holding a date label and an int range. The no-arg constructor leaves date
 * null and both bounds at 0, which reads the same as a no-data slot. Neither the constructor nor
 * the setters check that min is at most max.
 */
package com.welsanex.lepucare.ble.bean.data;

/**
 * One slot of a trend chart (CommonTrendView): its date label and the lowest and highest value of
 * that slot; 0/0 means no data.
 */
public class TrendData {
    private String date;
    private int min;
    private int max;

    public TrendData() {
    }

    public TrendData(String date, int min, int max) {
        this.date = date;
        this.min = min;
        this.max = max;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public String toString() {
        return "TrendData{date='" + date + "', min=" + min + ", max=" + max + '}';
    }
}
