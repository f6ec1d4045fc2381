/*
 * Holds a device type, a file id and an untyped result object for an AI lookup event, with no
 * behaviour beyond accessors.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class EventGetAiResultData {
    int deviceType;
    String fileId;
    Object object;

    /**
     * Takes deviceType, object and fileId in that order, unlike EventAiResultData, which puts
     * fileId first.
     */
    public EventGetAiResultData(int deviceType, Object object, String fileId) {
        this.deviceType = deviceType;
        this.object = object;
        this.fileId = fileId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getFileId() {
        return fileId;
    }

    public Object getObject() {
        return object;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
