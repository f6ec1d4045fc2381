/*
 * Holds one decoded detail record: a calendar date already adjusted to a real year and one-based
 * month and day, the two-byte nowAdd51 value, and an end-marker flag. For ordinary records it also
 * holds a type, start and end values, energy, and five indexed Time, calorie and Hr values. Every
 * field has a plain getter and setter with no validation, conversion or dependence between fields.
 * Nothing here enforces that the record-only fields stay zero when last is true; parseDetail gives
 * that result by returning before it sets them.
 */
package com.melsavia.blemidautumn.heart.model.melsavia;

/**
 * Result of MelsaviaHeartHandler.parseDetail, which turns it into JSON, so renaming a field or
 * getter changes the JSON output.
 */
public class DataDetailHeart {
    /**
     * Day and month are one-based after parsing, so raw day 0 arrives here as 1.
     */
    private int day;
    private int month;
    /**
     * Holds the full year, for example 2024, not the raw offset from 2000.
     */
    private int year;
    /**
     * Copied unchanged from frame offsets 4 and 5.
     */
    int nowAdd51;
    /**
     * True only for the record whose raw date bytes are all 0xff. That record then carries no
     * type, times, energy or indexed values.
     */
    boolean last;
    /**
     * Single raw byte from offset 9, not interpreted here.
     */
    int type;
    /**
     * The start and end values are raw two-byte integers from offsets 10 to 13, and no ordering
     * between them is checked.
     */
    int start_time;
    int end_time;
    /**
     * Holds tenths, for example raw 1234 stored as 123.4.
     */
    private float energy;
    /**
     * The five Time values come from consecutive two-byte slots starting at offset 16.
     */
    int r1Time;
    int r2Time;
    int r3Time;
    int r4Time;
    int r5Time;
    /**
     * Calorie values are scaled to tenths, like energy.
     */
    float r1calorie;
    float r2calorie;
    float r3calorie;
    float r4calorie;
    float r5calorie;
    /**
     * The Hr values are single bytes from offsets 36 to 40.
     */
    int r1Hr;
    int r2Hr;
    int r3Hr;
    int r4Hr;
    int r5Hr;

    public int getDay() {
        return day;
    }

    public int getEnd_time() {
        return end_time;
    }

    public float getEnergy() {
        return energy;
    }

    public int getMonth() {
        return month;
    }

    public int getNowAdd51() {
        return nowAdd51;
    }

    public int getR1Hr() {
        return r1Hr;
    }

    public int getR1Time() {
        return r1Time;
    }

    public float getR1calorie() {
        return r1calorie;
    }

    public int getR2Hr() {
        return r2Hr;
    }

    public int getR2Time() {
        return r2Time;
    }

    public float getR2calorie() {
        return r2calorie;
    }

    public int getR3Hr() {
        return r3Hr;
    }

    public int getR3Time() {
        return r3Time;
    }

    public float getR3calorie() {
        return r3calorie;
    }

    public int getR4Hr() {
        return r4Hr;
    }

    public int getR4Time() {
        return r4Time;
    }

    public float getR4calorie() {
        return r4calorie;
    }

    public int getR5Hr() {
        return r5Hr;
    }

    public int getR5Time() {
        return r5Time;
    }

    public float getR5calorie() {
        return r5calorie;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public boolean isLast() {
        return last;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    /**
     * Stores the value as given. The rounding to tenths happens in the parser, not here.
     */
    public void setEnergy(float energy) {
        this.energy = energy;
    }

    /**
     * The parser sets this only to true and only on the end-marker path, so it defaults to false
     * elsewhere.
     */
    public void setLast(boolean last) {
        this.last = last;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNowAdd51(int nowAdd51) {
        this.nowAdd51 = nowAdd51;
    }

    public void setR1Hr(int r1Hr) {
        this.r1Hr = r1Hr;
    }

    public void setR1Time(int r1Time) {
        this.r1Time = r1Time;
    }

    public void setR1calorie(float r1calorie) {
        this.r1calorie = r1calorie;
    }

    public void setR2Hr(int r2Hr) {
        this.r2Hr = r2Hr;
    }

    public void setR2Time(int r2Time) {
        this.r2Time = r2Time;
    }

    public void setR2calorie(float r2calorie) {
        this.r2calorie = r2calorie;
    }

    public void setR3Hr(int r3Hr) {
        this.r3Hr = r3Hr;
    }

    public void setR3Time(int r3Time) {
        this.r3Time = r3Time;
    }

    public void setR3calorie(float r3calorie) {
        this.r3calorie = r3calorie;
    }

    public void setR4Hr(int r4Hr) {
        this.r4Hr = r4Hr;
    }

    public void setR4Time(int r4Time) {
        this.r4Time = r4Time;
    }

    public void setR4calorie(float r4calorie) {
        this.r4calorie = r4calorie;
    }

    public void setR5Hr(int r5Hr) {
        this.r5Hr = r5Hr;
    }

    public void setR5Time(int r5Time) {
        this.r5Time = r5Time;
    }

    public void setR5calorie(float r5calorie) {
        this.r5calorie = r5calorie;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
