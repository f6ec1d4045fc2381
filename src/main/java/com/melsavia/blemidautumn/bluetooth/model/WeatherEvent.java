/*
 * Holds the values of one weather hour, set field by field through setters before being sent; it
 * only stores them and does no conversion.
 */
package com.melsavia.blemidautumn.bluetooth.model;

/**
 * the weather of one hour sent to a protobuf band; timeMills is in seconds since 1970
 */
public class WeatherEvent {

    /**
     * Seconds since 1970, not milliseconds; as an int it holds at most 2147483647.
     */
    private int timeMills;
    private int weatherDesc;
    private int weatherType;
    private int degreeMax;
    private int degreeMin;
    /**
     * Stored as a plain int; no scaling is applied here, so the value goes out exactly as the
     * caller set it.
     */
    private int pm2p5;

    public int getTimeMills() {
        return timeMills;
    }

    public void setTimeMills(int timeMills) {
        this.timeMills = timeMills;
    }

    public int getWeatherDesc() {
        return weatherDesc;
    }

    public void setWeatherDesc(int weatherDesc) {
        this.weatherDesc = weatherDesc;
    }

    public int getWeatherType() {
        return weatherType;
    }

    public void setWeatherType(int weatherType) {
        this.weatherType = weatherType;
    }

    public int getDegreeMax() {
        return degreeMax;
    }

    public void setDegreeMax(int degreeMax) {
        this.degreeMax = degreeMax;
    }

    public int getDegreeMin() {
        return degreeMin;
    }

    public void setDegreeMin(int degreeMin) {
        this.degreeMin = degreeMin;
    }

    public int getPm2p5() {
        return pm2p5;
    }

    public void setPm2p5(int pm2p5) {
        this.pm2p5 = pm2p5;
    }
}
