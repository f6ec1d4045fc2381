/*
 * Fixes one ECG data type at construction and passes it, with every JSON payload, to the matching
 * SyncEcgBaseIm sync or update method.
 */
package com.welsanex.lepucare.mvp.inter;

import com.google.gson.Gson;

public class DuoekSyncDataIm extends SyncEcgBaseIm {

    public int ecgDataType;
    public DuoekSyncDataIm(int currentEcgDataType){
        ecgDataType = currentEcgDataType;
    }

    public void syncReadyData(String json, Gson gson) {
        super.syncEcgRecords(json,gson,ecgDataType);
    }

    public void syncRecordsByType(String json, Gson gson) {
        super.updateRecordsFromJson(json,gson,ecgDataType);
    }
}
