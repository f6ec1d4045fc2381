package com.welsanex.lepucare.ble.data.sync;

/**
 * Reports the course of a data sync: its start, its progress and its end with the result and any
 * data it produced.
 */
public interface SyncCallback {

    void onSyncStart();

    void onSyncProgress(int progress);

    void onSyncComplete(boolean result, Object object);
}
