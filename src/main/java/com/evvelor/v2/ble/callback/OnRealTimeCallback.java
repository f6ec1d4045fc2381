/*
 * Receives parsed RealtimeData or an error with a status byte; both methods default to no-ops.
 */
package com.evvelor.v2.ble.callback;

import com.evvelor.v2.ble.item.RealtimeData;

public interface OnRealTimeCallback {
    default void onRealTimeSuccess(RealtimeData data) {

    }

    default void onRealTimeError(Throwable throwable, byte b) {

    }
}
