/*
 * LitePal row for one block of watch location fixes. Setters fill the block's start, its sequence
 * number, the fix rate, the fixes as json text and the source device, with no checks. The json is
 * stored as one text column and is not parsed here. Unlike the other fields, data_from is read and
 * written through getDataFrom and setDataFrom rather than accessors named after the field.
 */
package com.welsanex.lepucare.ble.bean.sql;

import org.litepal.crud.LitePalSupport;

/**
 * One block of location fixes synced from the watch: its day and start (hour, minute, and time in
 * milliseconds), its sequence number, the fixes per second (freq), the fixes as a json array of
 * LongitudeAndLatitude, and the device it came from.
 */
public class TB_62_data extends LitePalSupport {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    /**
     * Milliseconds as a long, unlike the int date parts; the two are set separately, and nothing
     * keeps them in step.
     */
    private long time;
    private int seq;
    /**
     * Fixes per second, e.g. with freq 1, 60 fixes span one minute.
     */
    private int freq;
    private String gnssData;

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

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public String getGnssData() {
        return gnssData;
    }

    public void setGnssData(String gnssData) {
        this.gnssData = gnssData;
    }

    private String data_from;

    public String getDataFrom() {
        return data_from;
    }

    public void setDataFrom(String dataFrom) {
        this.data_from = dataFrom;
    }
}
