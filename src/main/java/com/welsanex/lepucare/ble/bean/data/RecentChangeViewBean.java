/*
 * Holds a timestamped value together with month and day labels made from that timestamp. compareTo
 * lets a list of these be sorted from the earliest to the latest time.
 */
package com.welsanex.lepucare.ble.bean.data;

import com.welsanex.lepucare.util.CustomUtils;

public class RecentChangeViewBean implements Comparable<RecentChangeViewBean>{
    public long timeStamp;
    public double value;
    public String month;
    public String date;

    /**
     * month and date are derived only after timeStamp is assigned; calling the formatters earlier
     * would format 0.
     */
    public RecentChangeViewBean(long timeStamp, double value) {
        this.timeStamp = timeStamp;
        this.value = value;
        month = getMonth();
        date = getDate();
    }

    @Override
    public int compareTo(RecentChangeViewBean o) {
        // Orders by timestamp only, so this ordering is not consistent with equals.
        return Long.compare(this.timeStamp, o.timeStamp);
    }

    /**
     * Takes month and date as given, without checking that they match timeStamp.
     */
    public RecentChangeViewBean(long timeStamp, double value, String month, String date) {
        this.timeStamp = timeStamp;
        this.value = value;
        this.month = month;
        this.date = date;
    }

    private String getDate(){
        return CustomUtils.formatTime("yyyy/MM/dd",timeStamp);
    }

    /**
     * The month label drops the day, so beans from the same month get equal month strings.
     */
    private String getMonth(){
        return CustomUtils.formatTime("yyyy/MM",timeStamp);
    }
}
