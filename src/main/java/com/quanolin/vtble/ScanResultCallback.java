/*
 * Callback for the newer scanner API. It unpacks each single scan result into the device, the RSSI
 * and the raw record bytes, and passes them with the SDK level to the same manager handler the
 * legacy listener uses. Batch results and failures only defer to the base class.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Build;

import java.util.List;

class ScanResultCallback extends ScanCallback {

    public final VTDeviceManager manager;

    public ScanResultCallback(VTDeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
    }

    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        BluetoothDevice bluetoothDevice = result.getDevice();
        int rssi = result.getRssi();
        // The raw bytes go on as they are, and unlike the legacy listener no RSSI filter is
        // applied at this point.
        byte[] scanRecord = result.getScanRecord().getBytes();
        VTDeviceManager.handleScanResult(manager, bluetoothDevice, rssi, scanRecord, Build.VERSION.SDK_INT);
    }

}
