/*
 * Mutable result of merging a night's sleep: setters fill the start and end minutes, the per-state
 * totals and the stretch list, and getters read them back. No field is derived from another here,
 * so a caller that changes the stretches must also update the totals itself. toString lists every
 * field except totalTimeIncludeNoSleep, for logging.
 */
package com.welsanex.lepucare.ble.bean.data;

import java.util.ArrayList;

/**
 * A merged night of sleep: start and end as minutes of the day, the totals in minutes and the
 * stretches that make it up.
 */
public class SleepTime {

    private int totalMin;
    /**
     * Starts as an empty list, so getSleepStatus returns null only if setSleepStatus was given
     * null; the getter hands out the list itself, so changes through it change this object.
     */
    private ArrayList<SleepStatusFlag> sleepStatus = new ArrayList<>();
    private int startMin;
    private int endMin;
    /**
     * Set independently of totalMin and the three state totals; nothing here checks that these
     * values agree.
     */
    private int totalTimeIncludeNoSleep;
    private int deepSleepTime;
    private int lightSleepTime;
    private int awakeSleepTime;

    public int getTotalMin() {
        return totalMin;
    }

    public void setTotalMin(int totalMin) {
        this.totalMin = totalMin;
    }

    public ArrayList<SleepStatusFlag> getSleepStatus() {
        return sleepStatus;
    }

    public void setSleepStatus(ArrayList<SleepStatusFlag> sleepStatus) {
        this.sleepStatus = sleepStatus;
    }

    public int getStartMin() {
        return startMin;
    }

    public void setStartMin(int startMin) {
        this.startMin = startMin;
    }

    public int getEndMin() {
        return endMin;
    }

    public void setEndMin(int endMin) {
        this.endMin = endMin;
    }

    public int getTotalTimeIncludeNoSleep() {
        return totalTimeIncludeNoSleep;
    }

    public void setTotalTimeIncludeNoSleep(int totalTimeIncludeNoSleep) {
        this.totalTimeIncludeNoSleep = totalTimeIncludeNoSleep;
    }

    public int getDeepSleepTime() {
        return deepSleepTime;
    }

    public void setDeepSleepTime(int deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public int getLightSleepTime() {
        return lightSleepTime;
    }

    public void setLightSleepTime(int lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
    }

    public int getAwakeSleepTime() {
        return awakeSleepTime;
    }

    public void setAwakeSleepTime(int awakeSleepTime) {
        this.awakeSleepTime = awakeSleepTime;
    }

    @Override
    public String toString() {
        return "SleepTime{totalMin=" + totalMin + ", startMin=" + startMin + ", endMin=" + endMin
                + ", deepSleepTime=" + deepSleepTime + ", lightSleepTime=" + lightSleepTime
                + ", awakeSleepTime=" + awakeSleepTime + ", sleepStatus=" + sleepStatus + '}';
    }
}
