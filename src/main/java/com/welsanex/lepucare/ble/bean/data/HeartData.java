/*
 * Pairs a date string with a heart rate value held as a string.
 */
package com.welsanex.lepucare.ble.bean.data;

public class HeartData {
    private String date;
    private String hr;

    /**
     * The chart argument is stored in hr.
     */
    public HeartData(String date, String chart) {
        this.date = date;
        this.hr = chart;
    }

    public String getDate() {
        return this.date;
    }

    public String getHr() {
        return this.hr;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHr(String hr) {
        this.hr = hr;
    }

    /**
     * Labels the hr value as chart in its output.
     */
    @Override
    public String toString() {
        return "HeartData{date='" + this.date + '\'' + ", chart='" + this.hr + '\'' + '}';
    }
}
