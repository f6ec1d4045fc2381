/*
 * Reports whether the BLE client is ready, or the state that prevents it.
 */
package com.evvelor.v2.bluetooth.callback;

import com.polidea.rxandroidble2.RxBleClient;

public interface OnScanCallback {

    void onBleReady();

    void onBleNotReady(RxBleClient.State state);
}
