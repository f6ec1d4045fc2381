/*
 * Mutable holder of three strings with a getter and setter each; nothing here parses or checks the
 * dates, and all stay null until set.
 */
package com.welsanex.lepucare.mvp.model.entity;

/**
 * One day of the detection-plan week strip: data is that day's date (yyyy-MM-dd), day is today's
 * date and week the day's short name.
 */
public class PlanWeekBean {
    private String data;
    /**
     * day is not derived from data; each setter is independent.
     */
    private String day;
    private String week;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
