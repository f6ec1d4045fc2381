/*
 * Holds the fields of a schedule reply. parseData fills max, dayMax and odd from a query reply or
 * result from a set reply, and the getters then return them.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.Arrays;

public class ScheduleResult {
    private int result;
    private int max;
    private int dayMax;
    private int odd;

    public ScheduleResult() {
        //empty
    }

    /**
     * Leaves result at 0; only parseData or setResult changes it.
     */
    public ScheduleResult(int max, int dayMax, int odd) {
        this.max = max;
        this.dayMax = dayMax;
        this.odd = odd;
    }

    public int getDayMax() {
        return dayMax;
    }

    public int getMax() {
        return max;
    }

    public int getOdd() {
        return odd;
    }

    public int getResult() {
        return result;
    }

    /**
     * Only fromWhere 1 or 2 parses anything, and fromWhere 3 or any other value leaves all fields
     * unchanged. data must hold at least 3 bytes to read the type at index 2, and copyOfRange
     * throws if a start index is past the end.
     */
    public void parseData(int fromWhere, byte[] data) {
        if (fromWhere == 3) {
        } else if (fromWhere == 1 || fromWhere == 2) {
            int dataType = data[2];//control type
            if (dataType == 0x1E) {//query schedule
                // Each field is one byte at a fixed offset: index 4 for max, 5 for dayMax and 6
                // for odd. A 6-byte reply gets a zero-padded copy for odd.
                byte[] maxByte = Arrays.copyOfRange(data, 4, 5);
                int maxInt = ByteUtil.bytesToInt(maxByte);
                byte[] dayMaxByte = Arrays.copyOfRange(data, 5, 6);
                int dayMaxInt = ByteUtil.bytesToInt(dayMaxByte);
                byte[] oddByte = Arrays.copyOfRange(data, 6, 7);
                int oddInt = ByteUtil.bytesToInt(oddByte);

                this.max = maxInt;
                this.dayMax = dayMaxInt;
                this.odd = oddInt;
            } else if (dataType == 0x1D) {// set schedule
                byte[] resultByte = Arrays.copyOfRange(data, 4, 5);
                int resultInt = ByteUtil.bytesToInt(resultByte);
                this.result = resultInt;
            }
        }
    }

    public void setDayMax(int dayMax) {
        this.dayMax = dayMax;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOdd(int odd) {
        this.odd = odd;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
