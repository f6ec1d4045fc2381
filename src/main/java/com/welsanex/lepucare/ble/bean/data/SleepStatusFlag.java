/*
 * Immutable stretch of sleep, built in one constructor call. The end minute is not stored; it
 * follows as startMin plus duration, e.g. a light stretch starting at minute 1380 and lasting 45
 * minutes ends at 1425. toString prints all three fields for logging.
 */
package com.welsanex.lepucare.ble.bean.data;

/**
 * One stretch of a merged night: its length in minutes, its state (0 awake, 1 deep sleep, 2 light
 * sleep) and the minute of the day at which it begins.
 */
public class SleepStatusFlag {

    private int duration;
    private int status;
    private int startMin;

    public SleepStatusFlag(int duration, int status, int startMin) {
        this.duration = duration;
        this.status = status;
        this.startMin = startMin;
    }

    public int getDuration() {
        return duration;
    }

    public int getStatus() {
        return status;
    }

    public int getStartMin() {
        return startMin;
    }

    @Override
    public String toString() {
        return "SleepStatusFlag{duration=" + duration + ", status=" + status + ", startMin=" + startMin + '}';
    }
}
