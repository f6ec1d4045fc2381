/*
 * Holds one sport total as plain fields behind getters and setters that store and return values
 * unchanged, with no validation or derived values; unset numbers read as zero and the flag as
 * false.
 */
package com.melsavia.blemidautumn.output.total_sport.model;

public class TotalSportData {
    /**
     * Read through isLast rather than a get prefix, the JavaBeans form for boolean properties.
     */
    private boolean last;
    private int steps;
    /**
     * Calories and distance are floats while steps is an int, so fractional totals are kept but
     * step counts stay whole.
     */
    private float calories;
    private float distance;
    private int year;
    private int month;
    private int day;
    private int sport_type;

    public float getCalories() {
        return calories;
    }

    public int getDay() {
        return day;
    }

    public float getDistance() {
        return distance;
    }

    public int getMonth() {
        return month;
    }

    public int getSport_type() {
        return sport_type;
    }

    public int getSteps() {
        return steps;
    }

    public int getYear() {
        return year;
    }

    public boolean isLast() {
        return last;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
