/*
 * Encodes a given date exactly as TimeData does, under its own type name.
 */
package com.welsanex.blepro.ble.data;

import java.util.Date;

/**
 * The time set on a PC-80B; the same layout as TimeData.
 */
public class Pc80TimeData extends TimeData {
    public Pc80TimeData(Date date) {
        super(date);
    }
}
