/*
 * Holds one real-time sensor record decoded from a Bluetooth frame, along with its time fields and
 * an array of samples. A caller creates an instance and calls parseData with the whole frame,
 * which overwrites every field. Because parseData returns the same object, the call can be
 * chained. The getters and setters only read or replace the stored values, and toString prints
 * them all, including the sample array.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

/**
 * @Package com.melsavia.blemidautumn.bluetooth.model
 * @Description: 实时数据
 */
public class MtkRealDataInfo {

    /**
     * sensorType : 2
     * seq : 0
     * year : 18
     * month : 3
     * day : 26
     * hour : 12
     * min : 12
     * second : 45
     * dataCount : 18
     * sensorRawData : []
     */

    private int sensorType;
    private int seq;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int min;
    private int second;
    private int dataCount;
    /**
     * The array's length always equals dataCount after parseData. A setter can replace either
     * value on its own, so the two can go out of step.
     */
    private int[] sensorRawData;

    public int getDataCount() {
        return dataCount;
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

    public int getMonth() {
        return month;
    }

    public int getSecond() {
        return second;
    }

    public int[] getSensorRawData() {
        return sensorRawData;
    }

    public int getSensorType() {
        return sensorType;
    }

    public int getSeq() {
        return seq;
    }

    public int getYear() {
        return year;
    }

    //    D4 (  - 0) : 7B (  - 1) : 02 (  - 2) : 00 (  - 3) : 0D (  - 4) : 04 (  - 5) : 00 (  - 6) : 00 (  - 7) : 06 (  - 8) : 00 (  - 9) : 00 (  -10) : 12 (  -11) : 03 (  -12) : 1A (  -13) : 0C (  -14) : 0C (  -15) : 2D (  -16) : 12 (  -17) : 00 (  -18) : 00 (  -19) : 00 (  -20) : E2 (  -21) : 02 (  -22) : 00 (  -23) : 00 (  -24) : D3 (  -25) : 08 (  -26) : 00 (  -27) : 00 (  -28) : 00 (  -29) : 00 (  -30) : 26 (  -31) : 1D (  -32) : 00
    public MtkRealDataInfo parseData(byte[] data) {
        // Offsets are counted from the start of the whole frame, and bytes 0 to 3 are skipped.
        // sensorType and seq are each 4 bytes wide, and the six time fields that follow are 1 byte
        // each. Year is stored as read, with no century offset.
        sensorType = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 8));
        seq = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 8, 12));
        year = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 12, 13));
        month = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 13, 14));
        day = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 14, 15));
        hour = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 15, 16));
        min = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 16, 17));
        second = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 17, 18));

        // A single byte sets how many 4-byte samples follow.
        dataCount = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 18, 19));
        sensorRawData = new int[dataCount];
        for (int i = 0; i < dataCount; i++) {
            // Sample i is read from bytes 19+4i up to 19+4i+4. For example, with dataCount 18 the
            // last sample, i=17, spans bytes 87 to 91, so the frame needs at least 91 bytes.
            // Arrays.copyOfRange zero-pads a range that runs past the end of the array. It throws
            // only when the start index is beyond the array length.
            sensorRawData[i] = ByteUtil.bytesToInt(Arrays.copyOfRange(data, 19 + i * 4, 19 + i * 4 + 4));
        }
        // Returning this lets a caller write new MtkRealDataInfo().parseData(frame).
        return this;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setSensorRawData(int[] sensorRawData) {
        this.sensorRawData = sensorRawData;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "MtkRealDataInfo{" +
                "sensorType=" + sensorType +
                ", seq=" + seq +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", min=" + min +
                ", second=" + second +
                ", dataCount=" + dataCount +
                ", sensorRawData=" + Arrays.toString(sensorRawData) +
                '}';
    }
}
