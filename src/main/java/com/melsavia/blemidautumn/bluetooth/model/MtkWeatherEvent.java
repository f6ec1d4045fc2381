/*
 * Holds a weather snapshot: a temperature unit code, a date and an hour, plus two lists of per-day
 * and per-hour entries. It has no logic. Every field is set and read through plain accessors, and
 * the numeric fields default to zero while the lists default to null.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import java.util.List;

/**
* @ClassName: MtkWeatherEvent
* @Description:  Event
 */
public class MtkWeatherEvent {
   private int tempUnit;
   private int year;
   private int month;
   private int day;
   private int hour;
   private List<Day7WeatherInfo> day7WeatherInfoList;
   private List<Hour24WeatherInfo> hour24WeatherInfoList;

    public int getDay() {
        return day;
    }

    public List<Day7WeatherInfo> getDay7WeatherInfoList() {
        return day7WeatherInfoList;
    }

    public int getHour() {
        return hour;
    }

    public List<Hour24WeatherInfo> getHour24WeatherInfoList() {
        return hour24WeatherInfoList;
    }

    public int getMonth() {
        return month;
    }

    public int getTempUnit() {
        return tempUnit;
    }

    public int getYear() {
        return year;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Stores the list reference it is given, so later changes to that list show through this
     * object.
     */
    public void setDay7WeatherInfoList(List<Day7WeatherInfo> day7WeatherInfoList) {
        this.day7WeatherInfoList = day7WeatherInfoList;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setHour24WeatherInfoList(List<Hour24WeatherInfo> hour24WeatherInfoList) {
        this.hour24WeatherInfoList = hour24WeatherInfoList;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
