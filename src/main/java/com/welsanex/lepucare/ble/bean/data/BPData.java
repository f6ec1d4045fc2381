/*
 * Immutable holder of one blood-pressure reading: the values are set once in the constructor and
 * read through getters, and they stay text exactly as given, with no parsing or range check.
 */
package com.welsanex.lepucare.ble.bean.data;

/**
 * One watch blood-pressure reading of a day: its time ("HH:mm:ss"), systolic and diastolic mmHg as text.
 */
public class BPData {
    private String date;
    private String sbp;
    private String dbp;

    public BPData(String date, String sbp, String dbp) {
        this.date = date;
        this.sbp = sbp;
        this.dbp = dbp;
    }

    public String getDate() {
        return this.date;
    }

    public String getSbp() {
        return this.sbp;
    }

    public String getDbp() {
        return this.dbp;
    }
}
