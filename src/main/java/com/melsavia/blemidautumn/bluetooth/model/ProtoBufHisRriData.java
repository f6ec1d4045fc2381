/*
 * Holds one decoded block of RR-interval history for reading only: time fields, sequence number
 * and the raw packed values, all exposed through getters.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import java.util.List;

/**
 * one block of a protobuf band's RR-interval history (hisDataCase 4, hisDataType 7): its time (year
 * to second, and timestamp in seconds since 1970), its sequence number and the raw values, each
 * holding two 16-bit intervals
 */
public class ProtoBufHisRriData {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private int seq;
    /**
     * A long, unlike the int time of the health minute records.
     */
    private long timestamp;
    private List<Integer> raw_data;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public int getSeq() {
        return seq;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<Integer> getRaw_data() {
        // Returned as held, without a copy, so changes made through the list affect this block.
        return raw_data;
    }
}
