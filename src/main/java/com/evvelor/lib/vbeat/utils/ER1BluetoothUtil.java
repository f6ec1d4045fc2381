/*
 * Static helpers for the ER1 link. disconnect and reset go through BleUtilService for every
 * supported model. stopScan and connect go through the scanner and DuoekBleService held by
 * ER1BleUtil. connect needs the service already bound: it reports an error at once instead of
 * waiting.
 */
package com.evvelor.lib.vbeat.utils;

import com.evvelor.lib.duoek.utils.ModelCategoryKt;
import com.welsanex.lepucare.bind.BleUtilService;
import com.evvelor.lib.duoek.ble.DuoekBleService;
import com.evvelor.v2.ble.callback.OnBleConnectResult;

/**
 * BLE link of the ER1 ECG recorder, kept by the BLE service under the ER1 models.
 */
public class ER1BluetoothUtil {

    /** Drops the ER1 links without reconnecting. */
    public static void disconnect() {
        for (int model : ModelCategoryKt.getSupportedModels()) {
            BleUtilService.Companion.disconnect(model, false);
        }
    }

    /** Stops the scan and drops the ER1 links, e.g. when the user logs out. */
    public static void reset() {
        BleUtilService.Companion.stopScan();
        disconnect();
    }

    /** Stops the ER1/DuoEK BLE scan. */
    public static void stopScan() {
        ER1BleUtil.getInstance().getBleClient().stopScanning();
    }

    /** Whether the advertised name is that of a device in firmware-update ("Updater") mode. */
    public static boolean isUpdaterName(String advName) {
        // A null name counts as not an updater. The match is case-sensitive, so "updater" in lower
        // case doesn't count.
        return advName != null && advName.contains("Updater");
    }

    /** Connects the DuoEK BLE service to the device at address; the listener hears the result. */
    public static void connect(String address, OnBleConnectResult listener) {
        DuoekBleService service = ER1BleUtil.getInstance().getService();
        // getInstance starts the binding on its first call, so a connect right after it may still
        // find the service null and take this error path.
        if (service == null) {
            listener.onBleConnectedError(new IllegalStateException("BLE service not bound"));
            return;
        }
        // The listener is set before connecting so the service can report the outcome of this
        // attempt to it.
        service.setConnectResultListener(listener);
        service.setCurrentDevice(ER1BleUtil.getInstance().getBleClient().getBleDevice(address));
        service.connectToCurrentDevice();
    }
}
