/*
 * Stores one day's activity totals as a LitePal row: a date string, step count, distance,
 * calories, an integer timestamp and a data_from source string. It has plain getters and setters
 * only; nothing here checks units or ties the timestamp to the date.
 */
package com.welsanex.lepucare.ble.bean.sql;

import org.litepal.crud.LitePalSupport;

public class DailyData extends LitePalSupport {
    private String date;
    private int steps;
    private float distance;
    private float calories;
    /**
     * A millisecond epoch value would overflow this int; a count in seconds fits.
     */
    private int timeStamp;
    private String data_from;

    public float getCalories() {
        return calories;
    }

    public String getData_from() {
        return data_from;
    }

    public String getDate() {
        return date;
    }

    public float getDistance() {
        return distance;
    }

    public int getSteps() {
        return steps;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    /**
     * The setter takes its value under the parameter name mac and stores it unchanged.
     */
    public void setData_from(String mac) {
        this.data_from = mac;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}
