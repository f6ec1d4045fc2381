package com.welsanex.blepro.observer;

/**
 * Told when the BLE service starts and stops. Implementations override either pair of names.
 */
public interface BleServiceObserver {
    default void onCreate() {
        onServiceCreate();
    }

    default void onDestroy() {
        onServiceDestroy();
    }

    default void onServiceCreate() {
    }

    default void onServiceDestroy() {
    }
}
