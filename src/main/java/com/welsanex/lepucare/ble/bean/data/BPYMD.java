/*
 * Mutable holder for one date's blood pressure entries: a date string, the last systolic and
 * diastolic values, and a list of BPData.
 */
package com.welsanex.lepucare.ble.bean.data;

import java.util.List;

public class BPYMD {
    private String date;
    private int lastDbp;
    private int lastSbp;
    private List<BPData> list;

    public BPYMD() {
    }

    /**
     * Takes systolic before diastolic, the reverse of the order the fields are declared in.
     */
    public BPYMD(String date, int lastSbp, int lastDbp, List<BPData> list) {
        this.date = date;
        this.lastSbp = lastSbp;
        this.lastDbp = lastDbp;
        this.list = list;
    }

    public String getDate() {
        return this.date;
    }

    public int getLastDbp() {
        return this.lastDbp;
    }

    public int getLastSbp() {
        return this.lastSbp;
    }

    public List<BPData> getList() {
        return this.list;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLastDbp(int lastDbp) {
        this.lastDbp = lastDbp;
    }

    public void setLastSbp(int lastSbp) {
        this.lastSbp = lastSbp;
    }

    public void setList(List<BPData> list) {
        this.list = list;
    }

    /**
     * Joins date, last systolic and last diastolic with no separators, so "d", 120 and 80 print as
     * "d12080", then appends the list.
     */
    @Override
    public String toString() {
        return "" + this.date + this.lastSbp + this.lastDbp + ", list=" + this.list + '}';
    }
}
