/*
 * Carries one real-time update from a band: day totals set one by one through setters, and, when
 * the sensor flag is on, the sensor samples, which toStringSensor renders for logging.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import java.util.Arrays;

/**
 * the real-time data of a protobuf band (command 0x70): the day's steps, distance, calories, and
 * the raw sensor samples while sensor data is switched on
 */
public class ProtoBufRealTimeData {

    private int steps;
    private int distance;
    private int calorie;
    private boolean sensorData;
    private int[] sensorValues;

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public boolean isSensorData() {
        return sensorData;
    }

    public void setSensorData(boolean sensorData) {
        this.sensorData = sensorData;
    }

    public int[] getSensorValues() {
        return sensorValues;
    }

    /**
     * Stores the caller's array itself, not a copy, so later writes to that array change what this
     * object reports.
     */
    public void setSensorValues(int[] sensorValues) {
        this.sensorValues = sensorValues;
    }

    //the sensor samples as one log line
    public String toStringSensor() {
        // Arrays.toString gives the text null when no samples were set, and for example [12, 7, 3]
        // otherwise.
        return Arrays.toString(sensorValues);
    }
}
