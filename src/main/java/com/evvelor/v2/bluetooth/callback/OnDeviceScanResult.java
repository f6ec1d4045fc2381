/*
 * Scan outcome callback where every method has an empty default, so implementers override only the
 * events they need.
 */
package com.evvelor.v2.bluetooth.callback;

import android.bluetooth.BluetoothDevice;

import com.polidea.rxandroidble2.scan.ScanResult;

public interface OnDeviceScanResult {

    default void onDeviceFound(BluetoothDevice device){};

    default void onDeviceScanError(Throwable error){};

    default void onBleDeviceFound(ScanResult result){};

}
