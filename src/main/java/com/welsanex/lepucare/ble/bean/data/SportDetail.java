/*
 * Plain mutable holder for one sport record: an integer type code plus name, date, duration, step
 * count, distance and calorie values, all kept as strings so they are shown or passed on exactly
 * as given. No field is parsed or checked, and a fresh instance holds sportType 0 and null
 * strings.
 */
package com.welsanex.lepucare.ble.bean.data;

public class SportDetail {

    /**
     * Only non-string field, and it stays 0 until setSportType is called.
     */
    private int sportType;
    private String date;
    private String sportName;
    private String totalTime;
    private String steps;
    private String distance;
    private String calorie;

    public String getCalorie() {
        return calorie;
    }

    public String getDate() {
        return date;
    }

    public String getDistance() {
        return distance;
    }

    public String getSportName() {
        return sportName;
    }

    public int getSportType() {
        return sportType;
    }

    public String getSteps() {
        return steps;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public String toString() {
        // Unlike the other string fields, date is printed without quotes, so a null date shows as
        // date=null.
        return "SportDetail{" +
                "sportType=" + sportType +
                ", date=" + date +
                ", sportName='" + sportName + '\'' +
                ", totalTime='" + totalTime + '\'' +
                ", steps='" + steps + '\'' +
                ", distance='" + distance + '\'' +
                ", calorie='" + calorie + '\'' +
                '}';
    }
}
