/*
 * Index entry of the watch history, fixed at construction except for dataFrom, which stays null
 * until setDataFrom is called. The date and time parts are kept as separate ints exactly as given,
 * with no validation, and toString joins them unpadded, so month 3 and minute 7 print as 3 and 7,
 * not 03 and 07.
 */
package com.welsanex.lepucare.ble.bean.sql;

/**
 * One entry of the watch's history index (protocol 0x80): a block of records of one kind
 * (dataType, the band's hisDataType: 3 health, 4 gnss, 5 ecg, 6 ppg, 7 rri) that starts at the
 * given time and holds the sequence numbers startIdx to endIdx, and the device it is stored on.
 */
public class ProtoBuf_index_80 {

    private int dataType;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private int second;
    /**
     * Both ends are included, so the block counts endIdx - startIdx + 1 records, e.g. 10 to 19 is
     * 10 records.
     */
    private int startIdx;
    private int endIdx;
    private String dataFrom;

    public ProtoBuf_index_80(int dataType, int year, int month, int day, int hour, int min, int second, int startIdx, int endIdx) {
        this.dataType = dataType;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.second = second;
        this.startIdx = startIdx;
        this.endIdx = endIdx;
    }

    public int getDataType() {
        return dataType;
    }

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

    public int getMin() {
        return min;
    }

    public int getSecond() {
        return second;
    }

    public int getStartIdx() {
        return startIdx;
    }

    public int getEndIdx() {
        return endIdx;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    @Override
    public String toString() {
        return "ProtoBuf_index_80{dataType=" + dataType + ", " + year + "-" + month + "-" + day + " " + hour + ":" + min + ":" + second
                + ", startIdx=" + startIdx + ", endIdx=" + endIdx + ", dataFrom='" + dataFrom + "'}";
    }
}
