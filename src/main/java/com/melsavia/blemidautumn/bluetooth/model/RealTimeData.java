/*
 * Mutable snapshot of live device readings. It holds step, calorie and distance counts, several
 * integer status codes with seconds, key mode and level, and boolean flags, all set and read
 * through plain accessors. Nothing here computes or validates a value, so callers decide what each
 * field means.
 */
package com.melsavia.blemidautumn.bluetooth.model;

public class RealTimeData {
    private int steps;
    private int calorie;
    private int distance;

    private int battery_status;
    private int health_status;
    private int time_status;
    private int mode_status;
    private int seconds;
    private int keyMode;
    private int level;
    /**
     * The boolean flags are stored apart from the integer status codes; setting one never changes
     * the other.
     */
    private boolean isBattery;
    private boolean isHearth;
    private boolean isTime;
    private boolean isKey;

    public int getBattery_status() {
        return battery_status;
    }

    public int getCalorie() {
        return calorie;
    }

    public int getDistance() {
        return distance;
    }

    public int getHealth_status() {
        return health_status;
    }

    public int getKeyMode() {
        return keyMode;
    }

    public int getLevel() {
        return level;
    }

    public int getMode_status() {
        return mode_status;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getSteps() {
        return steps;
    }

    public int getTime_status() {
        return time_status;
    }

    public boolean isBattery() {
        return isBattery;
    }

    /**
     * Reads the charging field declared further down, which Java allows for instance fields
     * whatever their place in the class.
     */
    public boolean isCharging() {
        return charging;
    }

    public boolean isHearth() {
        return isHearth;
    }

    public boolean isKey() {
        return isKey;
    }

    public boolean isTime() {
        return isTime;
    }

    /**
     * Setter names drop the "is" prefix of their fields, so setBattery writes isBattery, and
     * setHearth, setKey and setTime work the same way.
     */
    public void setBattery(boolean battery) {
        isBattery = battery;
    }

    public void setBattery_status(int battery_status) {
        this.battery_status = battery_status;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    /**
     * Declared among the setters, but it is an ordinary instance field that defaults to false like
     * the other flags.
     */
    private boolean charging;

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setHealth_status(int health_status) {
        this.health_status = health_status;
    }

    public void setHearth(boolean hearth) {
        isHearth = hearth;
    }

    public void setKey(boolean key) {
        isKey = key;
    }

    public void setKeyMode(int keyMode) {
        this.keyMode = keyMode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMode_status(int mode_status) {
        this.mode_status = mode_status;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTime(boolean time) {
        isTime = time;
    }

    public void setTime_status(int time_status) {
        this.time_status = time_status;
    }
}
