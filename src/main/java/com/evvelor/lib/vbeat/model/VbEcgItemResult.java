/*
 * Holds one minute of an ECG analysis: the average, minimum and maximum heart rate plus a note. It
 * is keyed by a string id, which buildAnalysis fills with a random UUID.
 */
package com.evvelor.lib.vbeat.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VbEcgItemResult extends RealmObject {
    @PrimaryKey
    public String id;
    /**
     * The numeric id of the owning VbEcgAnalysis. It is copied in when the item is created, since
     * this class holds no link back to its analysis.
     */
    public long analysisId;
    public int hr;
    public int minHr;
    public int maxHr;
    public int result;
    public String note;

    public String getId() {
        return id;
    }

    public void setAnalysisId(long analysisId) {
        this.analysisId = analysisId;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public String getNote() {
        return note;
    }
}
