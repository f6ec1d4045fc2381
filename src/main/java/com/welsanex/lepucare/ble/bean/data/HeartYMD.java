/*
 * Mutable heart rate summary for one date: maximum, minimum and average integers kept next to a
 * list of HeartData entries. Nothing shown here works out the figures from the list, so whoever
 * sets them must keep them consistent.
 */
package com.welsanex.lepucare.ble.bean.data;

import java.util.List;

public class HeartYMD {
    private int avg;
    private String date;
    private List<HeartData> list;
    private int max;
    private int min;

    /**
     * Leaves the date and list null and all three numbers at 0.
     */
    public HeartYMD() {
    }

    /**
     * Takes max, min, avg in that order, unlike the field order avg, max, min.
     */
    public HeartYMD(String date, int max, int min, int avg, List<HeartData> list) {
        this.date = date;
        this.max = max;
        this.min = min;
        this.avg = avg;
        this.list = list;
    }

    public int getAvg() {
        return this.avg;
    }

    public String getDate() {
        return this.date;
    }

    public List<HeartData> getList() {
        return this.list;
    }

    public int getMax() {
        return this.max;
    }

    public int getMin() {
        return this.min;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setList(List<HeartData> list) {
        this.list = list;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    @Override
    public String toString() {
        return "HeartYMD{date='" + this.date + '\'' + ", max=" + this.max + ", min=" + this.min + ", avg=" + this.avg + ", list=" + this.list + '}';
    }
}
