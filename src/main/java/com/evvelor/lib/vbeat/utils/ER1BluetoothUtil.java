package com.evvelor.lib.vbeat.utils;

import com.evvelor.lib.duoek.utils.ModelCategoryKt;
import com.welsanex.lepucare.bind.BleUtilService;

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
}
