/*
 * Holds one day's fatigue summary: a time string, the average, minimum and maximum, and an
 * optional list of string-to-integer pairs.
 */
package com.welsanex.lepucare.ble.bean.data;

import androidx.core.util.Pair;

import java.util.List;

public class DailyFatigueData {
    private int avg;
    private List<Pair<String, Integer>> data;
    private int max;
    private int min;
    private String time;

    /**
     * Leaves data null, so getList returns null until setData is called.
     */
    public DailyFatigueData(String time, int avg, int min, int max) {
        this.time = time;
        this.avg = avg;
        this.min = min;
        this.max = max;
    }

    public DailyFatigueData(String time, int avg, int min, int max, List<Pair<String, Integer>> data) {
        this.time = time;
        this.avg = avg;
        this.min = min;
        this.max = max;
        this.data = data;
    }

    public int getAvg() {
        return this.avg;
    }

    /**
     * This getter is named getList but returns the data field, whose setter is setData.
     */
    public List<Pair<String, Integer>> getList() {
        return this.data;
    }

    public int getMax() {
        return this.max;
    }

    public int getMin() {
        return this.min;
    }

    public String getTime() {
        return this.time;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public void setData(List<Pair<String, Integer>> data) {
        this.data = data;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
