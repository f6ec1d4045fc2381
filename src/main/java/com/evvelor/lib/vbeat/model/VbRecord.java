/*
 * Groups a heart-rate recording and an ECG recording under one numeric Realm key, along with a
 * status, a type, a file name and the device.
 */
package com.evvelor.lib.vbeat.model;

import com.evvelor.lib.duoek.model.DeviceInfo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VbRecord extends RealmObject {
    @PrimaryKey
    public long id;
    public int status;
    /**
     * Holds the record type written by setRecordType. It is read and written separately from
     * status.
     */
    public int state;
    public String fileName;
    /**
     * Either link may be null. Only the ECG link has a setter here.
     */
    public VbHrRecord hrRecord;
    public VbEcgRecord ecgRecord;
    public DeviceInfo deviceInfo;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public VbHrRecord getHrRecordValue() {
        return hrRecord;
    }

    public VbEcgRecord getEcgRecordValue() {
        return ecgRecord;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEcgRecord(VbEcgRecord ecgRecord) {
        this.ecgRecord = ecgRecord;
    }

    /** Kind of report (1 an ECG recording); kept in the record's state field, read by getRecordState. */
    public void setRecordType(int recordType) {
        this.state = recordType;
    }

    public int getRecordState() {
        return state;
    }
}
