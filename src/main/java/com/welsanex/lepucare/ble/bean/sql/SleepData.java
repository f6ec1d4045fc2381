/*
 * LitePal row for one band sleep segment: setters fill the day, the segment bounds, its type, the
 * night's enter and exit minutes and the source device, and LitePal stores the fields as columns.
 * The class adds no queries and no checks, so every value is stored as given.
 */
package com.welsanex.lepucare.ble.bean.sql;

import org.litepal.crud.LitePalSupport;

/**
 * One sleep segment reported by a band: the day, the segment's start and end as minutes of the day,
 * its type (2 wake-up mark, 3 deep, 4 light, 5 awake/sober), the night's enter and exit minutes and
 * the device it came from.
 */
public class SleepData extends LitePalSupport {

    private int year;
    private int month;
    private int day;
    /**
     * Minutes of the day, e.g. 23:30 is stored as 23*60+30 = 1410; the same scale holds for
     * end_time, sleep_enter and sleep_exit.
     */
    private int start_time;
    private int end_time;
    /**
     * Held as a plain int, so any code is stored, including codes outside 2 to 5.
     */
    private int sleep_type;
    private int sleep_enter;
    private int sleep_exit;
    /**
     * Source device text, null until setData_from is called.
     */
    private String data_from;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getSleep_type() {
        return sleep_type;
    }

    public void setSleep_type(int sleep_type) {
        this.sleep_type = sleep_type;
    }

    public int getSleep_enter() {
        return sleep_enter;
    }

    public void setSleep_enter(int sleep_enter) {
        this.sleep_enter = sleep_enter;
    }

    public int getSleep_exit() {
        return sleep_exit;
    }

    public void setSleep_exit(int sleep_exit) {
        this.sleep_exit = sleep_exit;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    @Override
    public String toString() {
        // Logs the day unpadded along with every field, which lets rows from different devices be
        // compared side by side.
        return "SleepData{" + year + "-" + month + "-" + day + ", start_time=" + start_time + ", end_time=" + end_time
                + ", sleep_type=" + sleep_type + ", sleep_enter=" + sleep_enter + ", sleep_exit=" + sleep_exit
                + ", data_from='" + data_from + "'}";
    }
}
