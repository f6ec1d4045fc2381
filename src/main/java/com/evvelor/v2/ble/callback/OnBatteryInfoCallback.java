package com.evvelor.v2.ble.callback;

import com.evvelor.v2.ble.item.BatteryInfo;

/**
 * Receives parsed BatteryInfo or an error with a status byte; both methods are optional no-ops.
 */
public interface OnBatteryInfoCallback {
    default void onBatterySuccess(BatteryInfo bat) {
    }

    default void onBatteryError(Throwable t, byte b) {
    }
}
