package com.welsanex.lepucare.ble.data.sync;

/**
 * One location fix as kept in a synced location block: degrees, altitude (m) and speed.
 */
public class LongitudeAndLatitude {

    private double latitude;
    private double longitude;
    private int altitude;
    private int gps_speed;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public int getGps_speed() {
        return gps_speed;
    }

    public void setGps_speed(int gps_speed) {
        this.gps_speed = gps_speed;
    }
}
