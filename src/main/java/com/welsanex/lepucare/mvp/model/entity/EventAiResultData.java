/*
 * Holds the outcome of an AI request for one recorded file: its id, the device type, a result held
 * as a plain Object and an optional AITimes value. Callers must know what the object is and cast
 * it.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class EventAiResultData {
    String fileId;
    AITimes aiTime;
    int deviceType;
    Object object;

    /**
     * Leaves aiTime null; use the four-argument constructor or setAiTime when that value is
     * needed.
     */
    public EventAiResultData(String fileId, int deviceType, Object object) {
        this.fileId = fileId;
        this.deviceType = deviceType;
        this.object = object;
    }

    public EventAiResultData(String fileId, AITimes aiTime, int deviceType, Object object) {
        this.fileId = fileId;
        this.aiTime = aiTime;
        this.deviceType = deviceType;
        this.object = object;
    }

    public AITimes getAiTime() {
        return aiTime;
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

    public void setAiTime(AITimes aiTime) {
        this.aiTime = aiTime;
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
