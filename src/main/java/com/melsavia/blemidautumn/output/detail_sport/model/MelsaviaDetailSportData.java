/*
 * Holds one detailed sport record: mode, duration, steps, calories, distance, start and end
 * minutes, sub-packet count, a reserved count and a date. It exposes them through plain getters
 * and setters with no validation or derived values, so every field reads 0 until it is set.
 */
package com.melsavia.blemidautumn.output.detail_sport.model;

public class MelsaviaDetailSportData {

    private int sport_type;//运动模式
    private int activity;//运动时长（分钟数）
    private int steps;//运动步数
    private float calories;//运动消耗卡路里
    private float distance;//运动至距离
    /**
     * Only the minute within the hour is stored. With the example times, endMin (35) is below
     * startMin (50), so neither order nor length can be worked out from these two fields alone.
     */
    private int startMin;//开始运动时间（分钟，例：12:50，startMin=50）
    private int endMin;//结束运动时间（分钟，例：15:35，endMin=35）
    /**
     * Unlike the other fields this one is public, so callers can assign it directly instead of
     * calling setIndex. Both routes write the same value.
     */
    public int index;//详细运动包含的具体分包数
    private int otherCount;//其他数据 次数（Reserved Extension Count）
    private int year;//年
    private int month;//月
    private int day;//日


    public int getActivity() {
        return activity;
    }

    public float getCalories() {
        return calories;
    }

    public int getDay() {
        return day;
    }

    public float getDistance() {
        return distance;
    }

    public int getEndMin() {
        return endMin;
    }

    public int getIndex() {
        return index;
    }

    public int getMonth() {
        return month;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public int getSport_type() {
        return sport_type;
    }

    public int getStartMin() {
        return startMin;
    }

    public int getSteps() {
        return steps;
    }

    public int getYear() {
        return year;
    }

    public void setActivity(int activity) {
        this.activity = activity;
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

    public void setEndMin(int endMin) {
        this.endMin = endMin;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setOtherCount(int otherCount) {
        this.otherCount = otherCount;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public void setStartMin(int startMin) {
        this.startMin = startMin;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
