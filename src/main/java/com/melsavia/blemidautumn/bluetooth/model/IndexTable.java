/*
 * Index of the stored records of one kind, rebuilt on each type-2 frame from 9-byte entries after
 * the ctrl byte. Any other type leaves the table as it was. Each entry gives a start time and the
 * sequence range, startSeq to endSeq, which a caller can use to request and match the per-record
 * frames.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * the index of the stored records of one kind (reply sub-type 0): ctrl (byte 4), then entries of 9
 * bytes, each a date (year-2000, month-1, day-1, hour, minute) and the first and last sequence
 * number (2 bytes each)
 */
public class IndexTable {

    private int ctrl;
    /**
     * Reused across parses rather than replaced, so a list a caller holds changes when the next
     * frame is parsed.
     */
    private List<Index> indexList = new ArrayList<>();

    /**
     * Fields are private with no setters; only IndexTable.parseData fills them, by direct access
     * from the enclosing class.
     */
    public static class Index {
        private int year;
        private int month;
        private int day;
        private int hour;
        private int min;
        private int startSeq;
        private int endSeq;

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

        public int getStartSeq() {
            return startSeq;
        }

        public int getEndSeq() {
            return endSeq;
        }
    }

    public void parseData(int type, byte[] value) {
        if (type != 2) {
            return;
        }
        // Indexes the array directly, so a frame shorter than 5 bytes throws before the list is
        // cleared.
        ctrl = ByteUtil.byteToInt(value[4]);
        // Clearing first makes a re-parse replace the entries instead of appending to them.
        indexList.clear();
        // Only whole entries are read, and a trailing partial entry is ignored; a 23-byte frame
        // yields entries at 5 and 14, then stops at i = 23 because 32 > 23.
        for (int i = 5; i + 9 <= value.length; i += 9) {
            Index index = new Index();
            index.year = ByteUtil.byteToInt(value[i]) + 2000;
            index.month = ByteUtil.byteToInt(value[i + 1]) + 1;
            index.day = ByteUtil.byteToInt(value[i + 2]) + 1;
            index.hour = ByteUtil.byteToInt(value[i + 3]);
            index.min = ByteUtil.byteToInt(value[i + 4]);
            index.startSeq = ByteUtil.bytesToInt(Arrays.copyOfRange(value, i + 5, i + 7));
            index.endSeq = ByteUtil.bytesToInt(Arrays.copyOfRange(value, i + 7, i + 9));
            indexList.add(index);
        }
    }

    public int getCtrl() {
        return ctrl;
    }

    public void setCtrl(int ctrl) {
        this.ctrl = ctrl;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Index> getIndexList() {
        return indexList;
    }
}
