/*
 * Mutable holder for one hour of a band's heart-rate record: the date and hour, a rates array and
 * a last marker. It has no logic of its own; every getter returns exactly what its setter stored.
 */
package com.melsavia.blemidautumn.heart.model.melsavia;

/**
 * one hour of heart rates (one per minute); last marks the end of the stored hours
 */
public class DataHourHeart {

    private int nowAdd53;
    private int year;
    private int month;
    private int day;
    private int hour;
    private boolean last;
    /**
     * Kept by reference: setRates stores the caller's array and getRates hands out that same
     * array, so a later change to it changes this record too.
     */
    private int[] rates;

    public int getNowAdd53() {
        return nowAdd53;
    }

    public void setNowAdd53(int nowAdd53) {
        this.nowAdd53 = nowAdd53;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public int[] getRates() {
        return rates;
    }

    public void setRates(int[] rates) {
        this.rates = rates;
    }

}
