/*
 * Plain holder for one minute's maximum, minimum and average heart rate, set through setters and
 * read back through getters, with no checks on the values.
 */
package com.melsavia.blemidautumn.bluetooth.model;

public class R1HeartRateMinuteData {
   private int max_hr;
   private int min_hr;
   private int avg_hr;

    public int getAvg_hr() {
        return avg_hr;
    }

    public int getMax_hr() {
        return max_hr;
    }

    public int getMin_hr() {
        return min_hr;
    }

    public void setAvg_hr(int avg_hr) {
        this.avg_hr = avg_hr;
    }

    public void setMax_hr(int max_hr) {
        this.max_hr = max_hr;
    }

    public void setMin_hr(int min_hr) {
        this.min_hr = min_hr;
    }
}
