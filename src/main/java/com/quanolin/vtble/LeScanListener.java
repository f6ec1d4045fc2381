/*
 * Legacy LE scan callback that drops results weaker than the manager's RSSI limit and hands the
 * rest, with the running SDK level, to the manager's scan-result handling.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

class LeScanListener implements BluetoothAdapter.LeScanCallback {

    public final VTDeviceManager manager;

    public LeScanListener(VTDeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        Logger2.debug(VTDeviceManager.getTag(), "->device: " + device.getName() + ",rssi:" + rssi + ",mRssiLimit:" + VTDeviceManager.getRssiLimit(manager));
        // A value equal to the limit passes. For example, a limit of -90 drops -91 but keeps -90.
        if (rssi < VTDeviceManager.getRssiLimit(manager)) {
            VTDeviceManager.getTag();
            new StringBuilder().append("onLeScan: rssi:").append(rssi).append("<-100,return");
            return;

        }
        VTDeviceManager.handleScanResult(manager, device, rssi, scanRecord, Build.VERSION.SDK_INT);
    }
}
