package com.welsanex.blepro.observer;

/**
 * Told when the connection state of a model changes (state values as in BleConst.DeviceState).
 */
public interface BleChangeObserver {
    void onBleStateChanged(int model, int state);
}
