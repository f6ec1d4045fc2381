/*
 * Stores the analysis built for one ECG recording: a numeric Realm key, an overall result code,
 * the device that made the recording, and one heart-rate summary for each minute.
 */
package com.evvelor.lib.vbeat.model;

import com.evvelor.lib.duoek.model.DeviceInfo;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VbEcgAnalysis extends RealmObject {
    @PrimaryKey
    public long id;
    public int result;
    public RealmList<VbEcgItemResult> resultRealmList;
    public DeviceInfo deviceInfo;

    /**
     * The list starts empty rather than null. buildAnalysis later replaces it with its own list.
     */
    public VbEcgAnalysis() {
        resultRealmList = new RealmList<>();
    }

    public long getId() {
        return id;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setResultRealmList(RealmList<VbEcgItemResult> resultRealmList) {
        this.resultRealmList = resultRealmList;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
