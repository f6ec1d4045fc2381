/*
 * Describes which history blocks a band holds for one kind of record, so a caller can pick the
 * sequence numbers to fetch. The table carries the case and type codes once, and each Index entry
 * gives a block's start time and its sequence range.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import java.util.ArrayList;
import java.util.List;

/**
 * the index table of a protobuf band's history (hisDataCase 3) for one kind of record (hisDataType:
 * 3 health, 4 gnss, 5 ecg, 6 ppg, 7 rri): one entry per stored block, each with the time the block
 * starts and its first and last sequence number
 */
public class ProtoBufHisIndexTable {

    private int hisDataCase;
    private int hisDataType;
    private List<Index> indexList = new ArrayList<>();

    public static class Index {
        private int year;
        private int month;
        private int day;
        private int hour;
        private int minute;
        private int second;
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

        public int getMinute() {
            return minute;
        }

        public int getSecond() {
            return second;
        }

        public int getStartSeq() {
            return startSeq;
        }

        public int getEndSeq() {
            return endSeq;
        }
    }

    public int getHisDataCase() {
        return hisDataCase;
    }

    public int getHisDataType() {
        return hisDataType;
    }

    //never null: a table without entries gives an empty list
    public List<Index> getIndexList() {
        // Returns the stored list itself, so entries added through it stay in the table; only a
        // null field gives a fresh list, and that list is not kept.
        return indexList == null ? new ArrayList<Index>() : indexList;
    }
}
