/*
 * Holds one sleep record as plain int fields, each behind a getter and setter that store and
 * return the value unchanged, with no checks or derived values. Nothing ties the fields together:
 * the class does not enforce that start precedes end, that the date is valid, or that any field is
 * set before it is read, and unset fields read as zero.
 */
package com.melsavia.blemidautumn.output.sleep.model;

public class MelsaviaSleepData{
    /**
     * Unlike the other fields this one is public, so callers can change it directly as well as
     * through setIndex, and getIndex returns whichever was written last.
     */
    public int index;
    private int sleep_enter;
    private int allStart;
    private int sleep_exit;
    private int allEnd;
    private int type;
    /**
     * Year, month and day are separate ints with no range check, so an impossible date such as
     * month 13 is kept as given.
     */
    private int year;
    private int month;
    private int day;
    private int start;
    private int times;
    private int end;
    private int mode;

    public int getAllEnd() {
        return allEnd;
    }

    public int getAllStart() {
        return allStart;
    }

    public int getDay() {
        return day;
    }

    public int getEnd() {
        return end;
    }

    public int getIndex() {
        return index;
    }

    public int getMode() {
        return mode;
    }

    public int getMonth() {
        return month;
    }

    public int getSleep_enter() {
        return sleep_enter;
    }

    public int getSleep_exit() {
        return sleep_exit;
    }

    public int getStart() {
        return start;
    }

    public int getTimes() {
        return times;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public void setAllEnd(int allEnd) {
        this.allEnd = allEnd;
    }

    public void setAllStart(int allStart) {
        this.allStart = allStart;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSleep_enter(int sleep_enter) {
        this.sleep_enter = sleep_enter;
    }

    public void setSleep_exit(int sleep_exit) {
        this.sleep_exit = sleep_exit;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
