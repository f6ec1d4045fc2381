/*
 * Plain holder like BaseEcgRecord without a file id, used to sort records of different device
 * types in one list by time.
 */
package com.evvelor.lib.duoek.model;

/**
 * One entry of a mixed record list: the stored record of any device type, its device type and
 * the time the list is sorted by.
 */
public class BaseRecord {

    /**
     * Untyped, so callers cast it according to deviceType.
     */
    private Object data;
    private int deviceType;
    private long time;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
