/*
 * Holds four integer connection settings with plain accessors. There is no validation, so each
 * setting stays at zero until it is set.
 */
package com.melsavia.blemidautumn.bluetooth.model;

public class ProtoBufConnectParmas {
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
