/*
 * Mutable holder for four int connection settings, read and written only through plain getters and
 * setters.
 */
package com.melsavia.blemidautumn.bluetooth.model;

public class ConnectParmas {

    /**
     * Setters store any int as given, including zero or negatives, and an untouched instance
     * reports 0 for every field.
     */
    private int mtu;
    private int timeoutMs;
    private int intervalMs;
    private int maxSize;

    public int getIntervalMs() {
        return intervalMs;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMtu() {
        return mtu;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public void setIntervalMs(int intervalMs) {
        this.intervalMs = intervalMs;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
