/*
 * Read-only holder for one activity card. The constructor takes all four strings already formatted
 * for display and the getters return them unchanged, so any unit or number formatting happens
 * before construction.
 */
package com.welsanex.lepucare.ble.bean.data;

/**
 * One card of the bracelet's daily activity: a title and the formatted steps, distance and
 * calories lines.
 */
public class BraceletData {

    private String title;
    private String steps;
    private String distance;
    private String calories;

    public BraceletData(String title, String steps, String distance, String calories) {
        this.title = title;
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
    }

    public String getTitle() {
        return title;
    }

    public String getSteps() {
        return steps;
    }

    public String getDistance() {
        return distance;
    }

    public String getCalories() {
        return calories;
    }
}
