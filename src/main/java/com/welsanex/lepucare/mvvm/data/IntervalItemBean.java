/*
 * Mutable holder for one interval's activity totals: calories, distance, exercise duration and
 * steps, all ints read and written through plain getters and setters with no checks.
 */
package com.welsanex.lepucare.mvvm.data;

public class IntervalItemBean {
    private int calories;
    private int distance;
    private int exercise_duration;
    private int steps;

    /**
     * The no-argument constructor leaves every total at 0, which is also what any field never set
     * reads as.
     */
    public IntervalItemBean() {
    }

    public int getCalories() {
        return calories;
    }

    public int getDistance() {
        return distance;
    }

    public int getExercise_duration() {
        return exercise_duration;
    }

    public int getSteps() {
        return steps;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setExercise_duration(int exercise_duration) {
        this.exercise_duration = exercise_duration;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
