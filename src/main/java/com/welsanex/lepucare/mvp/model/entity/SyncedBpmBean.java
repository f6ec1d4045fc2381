/*
 * One page of synced blood-pressure records from the server: page counters plus a list of
 * RecordsBean entries. Each page counter is a String, not a number, so total, size, current and
 * pages must be parsed before any arithmetic.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class SyncedBpmBean implements Serializable {

    /**
     * Fields are package-private, so classes in this package can set them without the setters.
     */
    String total;
    String size;
    String current;
    String pages;
    /**
     * Null until set, so an unset list and an empty page are different states for callers.
     */
    List<RecordsBean> records;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One measurement: id and ownership strings, device serial, systolic and diastolic pressure
     * and pulse rate as ints, a mode, a level code, a result text, time strings and a remark.
     */
    public static class RecordsBean implements Serializable {

        String id;
        /**
         * Read through isDeleted and written through setDeleted, following boolean bean naming; it
         * is false when never set.
         */
        boolean isDeleted;
        String accountId;
        String dataType;
        String deviceSn;
        String memberId;
        String levelCode;
        /**
         * The int readings are 0 when never set, so here a 0 cannot be told apart from a missing
         * value.
         */
        int diastolicPressure;
        String measureResult;
        /**
         * measureTime and updateTime stay raw strings; no parsing or time zone handling happens in
         * this class.
         */
        String measureTime;

        /**
         * remark's accessors sit above its declaration; field order has no effect on behaviour in
         * Java.
         */
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        String remark;
        int pulseRate;
        /**
         * mode is a plain int with no named constants here; its meaning depends on whoever fills
         * it.
         */
        int mode;
        int systolicPressure;
        String updateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getLevelCode() {
            return levelCode;
        }

        public void setLevelCode(String levelCode) {
            this.levelCode = levelCode;
        }

        public int getDiastolicPressure() {
            return diastolicPressure;
        }

        public void setDiastolicPressure(int diastolicPressure) {
            this.diastolicPressure = diastolicPressure;
        }

        public String getMeasureResult() {
            return measureResult;
        }

        public void setMeasureResult(String measureResult) {
            this.measureResult = measureResult;
        }

        public String getMeasureTime() {
            return measureTime;
        }

        public void setMeasureTime(String measureTime) {
            this.measureTime = measureTime;
        }

        public int getPulseRate() {
            return pulseRate;
        }

        public void setPulseRate(int pulseRate) {
            this.pulseRate = pulseRate;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getSystolicPressure() {
            return systolicPressure;
        }

        public void setSystolicPressure(int systolicPressure) {
            this.systolicPressure = systolicPressure;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public boolean isDeleted() {
            return isDeleted;
        }

        public void setDeleted(boolean deleted) {
            isDeleted = deleted;
        }
    }
}
