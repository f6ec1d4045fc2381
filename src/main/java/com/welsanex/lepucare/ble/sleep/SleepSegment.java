/*
 * Plain mutable holder for three int values (et, st, type), filled either by the three-argument
 * constructor or by setters after the empty constructor; it has no validation or derived values.
 */
package com.welsanex.lepucare.ble.sleep;

public class SleepSegment {
    private int et;
    private int st;
    private int type;

    public SleepSegment() {
    }

    /**
     * Argument order is et, then st, then type.
     */
    public SleepSegment(int et, int st, int type) {
        this.et = et;
        this.st = st;
        this.type = type;
    }

    public int getEt() {
        return this.et;
    }

    public int getSt() {
        return this.st;
    }

    public int getType() {
        return this.type;
    }

    public void setEt(int et) {
        this.et = et;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SleepDownData2{et=" + this.et + ", st=" + this.st + ", type=" + this.type + '}';
    }
}
