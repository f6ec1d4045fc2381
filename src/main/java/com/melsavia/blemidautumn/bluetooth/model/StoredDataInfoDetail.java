/*
 * Holds one stored-data range entry (type, max range, start index and end index) that
 * StoredDataInfoTotal fills from a 7-byte record. toString returns the entry as JSON through
 * JsonTool instead of listing the fields by hand.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.JsonTool;

public class StoredDataInfoDetail {
    private int end_index;
    private int max_range;
    private int start_index;
    private int type;

    public int getEnd_index() {
        return end_index;
    }

    public int getMax_range() {
        return max_range;
    }

    public int getStart_index() {
        return start_index;
    }

    public int getType() {
        return type;
    }

    public void setEnd_index(int end_index) {
        this.end_index = end_index;
    }

    public void setMax_range(int max_range) {
        this.max_range = max_range;
    }

    public void setStart_index(int start_index) {
        this.start_index = start_index;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return JsonTool.toJson(this);
    }
}
