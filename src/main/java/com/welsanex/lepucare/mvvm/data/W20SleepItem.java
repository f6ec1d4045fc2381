/*
 * Mutable pair of a sleep segment's duration and sleep_type code, set through the constructor or
 * setters; the no-argument constructor leaves both at 0.
 */
package com.welsanex.lepucare.mvvm.data;

public class W20SleepItem {

    private int duration;
    private int sleep_type;

    public W20SleepItem() {
    }

    public W20SleepItem(int duration, int sleep_type) {
        this.duration = duration;
        this.sleep_type = sleep_type;
    }

    public int getDuration() {
        return duration;
    }

    public int getSleep_type() {
        return sleep_type;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSleep_type(int sleep_type) {
        this.sleep_type = sleep_type;
    }
}
