/*
 * Bundles a list of trend points with the integer bounds of their range, set together through the
 * full constructor or one at a time through setters.
 */
package com.welsanex.lepucare.ble.bean.data;

import java.util.List;

public class TempTrendData {

    private List<TrendData> list;
    private int rangeMin;
    private int rangeMax;

    public TempTrendData() {
    }

    public TempTrendData(List<TrendData> list, int rangeMin, int rangeMax) {
        // The caller's list is kept by reference, so later changes to it show here; the empty
        // constructor leaves it null and both bounds 0.
        this.list = list;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
    }

    public List<TrendData> getList() {
        return list;
    }

    public int getRangeMax() {
        return rangeMax;
    }

    public int getRangeMin() {
        return rangeMin;
    }

    public void setList(List<TrendData> list) {
        this.list = list;
    }

    public void setRangeMax(int rangeMax) {
        this.rangeMax = rangeMax;
    }

    public void setRangeMin(int rangeMin) {
        this.rangeMin = rangeMin;
    }
}
