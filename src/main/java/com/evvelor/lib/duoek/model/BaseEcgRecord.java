/*
 * Plain, non-Realm holder that puts records of different device types into one list that can be
 * sorted by time. Nothing here checks that data and deviceType agree.
 */
package com.evvelor.lib.duoek.model;

/**
 * One entry of the mixed ECG list: the stored ECG record of any device type, its device type,
 * its file id and the time the list is sorted by.
 */
public class BaseEcgRecord {

    /**
     * Its actual class depends on deviceType, so readers must cast it after checking that type.
     */
    private Object data;
    private int deviceType;
    private String fileId;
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

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
