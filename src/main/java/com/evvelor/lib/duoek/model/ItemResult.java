/*
 * Persists one result in Realm under a required string id. parse fills the numeric fields from a
 * little-endian byte record, and the accessors read and write them. getIndicator is not stored:
 * each call derives it from result through ResultParser, so it follows the current result.
 */
package com.evvelor.lib.duoek.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class ItemResult extends RealmObject {

    @PrimaryKey
    @Required
    private String id;
    private int analysisId;
    private int result;
    private int hr;
    private int qrs;
    private int pvcs;
    private int qtc;
    private String note;

    public int getAnalysisId() {
        return analysisId;
    }

    public void setAnalysisId(int analysisId) {
        this.analysisId = analysisId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getIndicator() {
        return ResultParser.getIndicator(result);
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getQrs() {
        return qrs;
    }

    public void setQrs(int qrs) {
        this.qrs = qrs;
    }

    public int getPvcs() {
        return pvcs;
    }

    public void setPvcs(int pvcs) {
        this.pvcs = pvcs;
    }

    public int getQtc() {
        return qtc;
    }

    public void setQtc(int qtc) {
        this.qtc = qtc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    // Little-endian: result (4 bytes), then hr, qrs, pvcs, qtc (2 bytes each)
    public void parse(byte[] data) {
        // Each byte is masked with 0xff to undo Java's sign extension before the shift. For
        // example, bytes 0x10,0,0,0 give result 16, and 0x80 in data[3] gives a negative result.
        this.result = (0xff & data[3]) << 24
                | (0xff & data[2]) << 16
                | (0xff & data[1]) << 8
                | (0xff & data[0]);
        // The two-byte fields are unsigned, from 0 to 65535: bytes 0x48,0x00 at data[4..5] give hr
        // 72. An array shorter than 12 bytes throws ArrayIndexOutOfBoundsException, and any bytes
        // after index 11 are ignored.
        this.hr = (0xff & data[5]) << 8 | (0xff & data[4]);
        this.qrs = (0xff & data[7]) << 8 | (0xff & data[6]);
        this.pvcs = (0xff & data[9]) << 8 | (0xff & data[8]);
        this.qtc = (0xff & data[11]) << 8 | (0xff & data[10]);

    }
}
