/*
 * Wraps the parent TimeData's encoding of a date; getDataBytes returns the same bytes as toBytes.
 */
package com.welsanex.blepro.ble.data;

import java.util.Date;

/**
 * A local time as the devices take it: year (2 bytes LE), month, day, hour, minute, second.
 * The same as the ER1 stack's TimeData, whose fields and toBytes it takes.
 */
public class TimeData extends com.evvelor.v2.ble.item.TimeData {

    public TimeData(Date date) {
        super(date);
    }

    public byte[] getDataBytes() {
        return toBytes();
    }
}
