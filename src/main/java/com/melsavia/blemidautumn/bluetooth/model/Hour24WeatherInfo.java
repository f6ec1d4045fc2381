/*
 * Holds three int values, pm25, temp and weatherDesc, as a plain mutable holder with getters and
 * setters and no checks or conversions.
 */
package com.melsavia.blemidautumn.bluetooth.model;

public class Hour24WeatherInfo {


    private int pm25;
    private int temp;
    private int weatherDesc;

    public int getPm25() {
        return pm25;
    }

    public int getTemp() {
        return temp;
    }

    public int getWeatherDesc() {
        return weatherDesc;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setWeatherDesc(int weatherDesc) {
        this.weatherDesc = weatherDesc;
    }
}
