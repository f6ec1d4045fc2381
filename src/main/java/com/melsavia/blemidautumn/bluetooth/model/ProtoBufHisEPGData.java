/*
 * Holds one block of ECG or PPG history with the recording's start time, the block's sequence
 * number and its samples. It has no setters and no parsing code of its own. Getters return the
 * stored values as they are.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import java.util.List;

/**
 * one block of a protobuf band's ECG or PPG history (hisDataCase 4, hisDataType 5 or 6): the start of
 * the recording (year to second), the block's sequence number and its samples
 */
public class ProtoBufHisEPGData {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    /**
     * Orders blocks within one recording; nothing here checks for gaps.
     */
    private int seq;
    private List<Integer> ecg_data;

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

    /**
     * Returns the stored list itself, or null if none was set, unlike
     * ProtoBufHisGnssData.getGnssList, which never returns null.
     */
    public List<Integer> getEcg_data() {
        return ecg_data;
    }
}
