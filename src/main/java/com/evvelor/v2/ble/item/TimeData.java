/*
 * Captures a date's calendar fields in the default time zone and encodes them as seven bytes: a
 * little-endian year followed by month, day, hour, minute and second.
 */
package com.evvelor.v2.ble.item;

import java.util.Calendar;
import java.util.Date;

public class TimeData {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    public TimeData(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so adding 1 makes January 1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    public byte[] toBytes() {
        byte[] data = new byte[7];
        data[0] = (byte) (year & 0xff);
        // Only the year needs a second byte; every other field fits in one.
        data[1] = (byte) ((year >> 8) & 0xff);
        data[2] = (byte) (month & 0xff);
        data[3] = (byte) (day & 0xff);
        data[4] = (byte) (hour & 0xff);
        data[5] = (byte) (minute & 0xff);
        data[6] = (byte) (second & 0xff);
        return data;
    }
}
