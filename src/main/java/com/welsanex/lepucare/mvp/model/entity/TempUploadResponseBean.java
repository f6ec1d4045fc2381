/*
 * A saved temperature measurement returned by the server: device type, member and user ids, record
 * id, measure time, remark and the reading.
 */
package com.welsanex.lepucare.mvp.model.entity;

public class TempUploadResponseBean {

    int deviceType;
    String measureTime;
    int memberId;
    int id;
    int userId;
    String remark;
    /**
     * A Number, so the reading can hold an integer or a decimal type; callers pick intValue,
     * floatValue or doubleValue, and it is null if never set.
     */
    Number temperature;

    public int getDeviceType() {
        return deviceType;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getRemark() {
        return remark;
    }

    public Number getTemperature() {
        return temperature;
    }

    /**
     * Exposes the id field under the name uniqueId, as setUniqueId also does.
     */
    public int getUniqueId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTemperature(Number temperature) {
        this.temperature = temperature;
    }

    public void setUniqueId(int uniqueId) {
        this.id = uniqueId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
