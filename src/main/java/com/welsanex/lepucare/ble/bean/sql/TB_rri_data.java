/*
 * A LitePal row: LitePalSupport gives it its save and query calls, and LitePal maps each private
 * field to a column, so renaming a field changes the stored table. The class only holds values.
 * Nothing ties the split time fields, timeStamp and date together, so whoever fills a row must
 * derive all of them from the same instant.
 */
package com.welsanex.lepucare.ble.bean.sql;

import org.litepal.crud.LitePalSupport;

/**
 * One block of RR intervals synced from the watch: its time (year to second, timeStamp in seconds and
 * date as yyyy-MM-dd), its sequence number, the intervals as a json int array and the device it came
 * from.
 */
public class TB_rri_data extends LitePalSupport {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private int seq;
    /**
     * In seconds, unlike System.currentTimeMillis; multiply by 1000 before comparing it with
     * millisecond times.
     */
    private long timeStamp;
    private String date;
    /**
     * Stored as text; this class neither parses nor checks it, so a malformed array is saved as
     * given.
     */
    private String rawData;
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

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRawData() {
        return rawData;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }
}
