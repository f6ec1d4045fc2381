/*
 * LitePal row for one block of a watch ECG recording. Setters fill the recording start, the
 * block's sequence number, its samples as json text, the user and the device. compareTo orders by
 * seq alone, so sorting one recording's blocks puts them in the order to join them. Start time and
 * device are not compared, so blocks of different recordings mixed in one list interleave by seq.
 */
package com.welsanex.lepucare.ble.bean.sql;

import org.litepal.crud.LitePalSupport;

/**
 * One block of an ECG recording synced from the watch (history type ECG): the recording's start time
 * (year to second, and time), the block's sequence number, its samples as a json int array, the
 * user and the device it came from. Blocks sort by sequence number, the order to join them in.
 */
public class TB_64_data extends LitePalSupport implements Comparable<TB_64_data> {

    private String UserID;
    private String data_from;
    private int seq;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private int second;
    private long time;
    /**
     * Samples as json int-array text; not parsed or checked here.
     */
    private String ecg;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getDataFrom() {
        return data_from;
    }

    public void setDataFrom(String dataFrom) {
        this.data_from = dataFrom;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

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

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getEcg() {
        return ecg;
    }

    public void setEcg(String ecg) {
        this.ecg = ecg;
    }

    @Override
    public int compareTo(TB_64_data other) {
        // Ascending by seq, e.g. seqs 3, 1, 2 sort to 1, 2, 3; Integer.compare avoids the overflow
        // a plain subtraction could hit with far-apart values.
        return Integer.compare(seq, other.seq);
    }

    @Override
    public String toString() {
        // The samples are left out of the log line.
        return "TB_64_data{seq=" + seq + ", " + year + "-" + month + "-" + day + " " + hour + ":" + min + ":" + second
                + ", time=" + time + ", data_from='" + data_from + "'}";
    }
}
