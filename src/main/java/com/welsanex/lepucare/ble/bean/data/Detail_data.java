/*
 * Mutable holder of four activity measures: integer activity, count and step values and a float
 * distance, each with a plain getter and setter and no validation.
 */
package com.welsanex.lepucare.ble.bean.data;

public class Detail_data {
    private static final long serialVersionUID = 1;
    private int activity;
    private int count;
    private float distance;
    private int step;

    public int getActivity() {
        return this.activity;
    }

    public int getCount() {
        return this.count;
    }

    public float getDistance() {
        return this.distance;
    }

    public int getStep() {
        return this.step;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
