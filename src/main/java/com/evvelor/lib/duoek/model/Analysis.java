/*
 * Realm model that links one ECG file's analysis to a device, an overall result, a top result and
 * a list of item results. It is plain getters and setters, so any logic lives with callers.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm entity of the analysis of an ECG file: overall result, top result and the item results.
 */
public class Analysis extends RealmObject {

    /**
     * Realm keys on this id and has no auto-increment, so callers must assign a unique id before
     * saving.
     */
    @PrimaryKey
    private int id;
    private DeviceInfo deviceInfo;
    /**
     * A link to another Analysis object, stored as a Realm relation.
     */
    private Analysis analysis;
    private String fileName;
    /**
     * A RealmList relation; when the object is managed, changes to the list are saved with the
     * object.
     */
    private RealmList<ItemResult> resultRealmList;
    private TopResult topResult;
    /**
     * Overall result code; its meaning is not set out in this class.
     */
    private int result;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public Analysis getAnalysis() {
        return analysis;
    }

    public void setAnalysis(Analysis analysis) {
        this.analysis = analysis;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public RealmList<ItemResult> getResultRealmList() {
        return resultRealmList;
    }

    public void setResultRealmList(RealmList<ItemResult> resultRealmList) {
        this.resultRealmList = resultRealmList;
    }

    public TopResult getTopResult() {
        return topResult;
    }

    public void setTopResult(TopResult topResult) {
        this.topResult = topResult;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
