/*
 * Plain holder for one forecast day: two temperatures and a weather code, stored and returned as
 * given. No check that minTemp is at most maxTemp.
 */
package com.melsavia.blemidautumn.bluetooth.model;

/**
 * one day's weather of the 7-day forecast: lowest and highest temperature and a weather description code
 */
public class Day7WeatherInfo {

    private int minTemp;
    private int maxTemp;
    /**
     * Code passed through as an int; its meanings are not defined in this class.
     */
    private int weatherDesc;

    public int getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public int getWeatherDesc() {
        return weatherDesc;
    }

    public void setWeatherDesc(int weatherDesc) {
        this.weatherDesc = weatherDesc;
    }

}
