package com.evvelor.v2.ble.callback;

/**
 * Reports connection outcome; only onBleConnected must be implemented, and errors default to
 * no-op.
 */
public interface OnBleConnectResult {
    /**
     * onBleConnected
     */
    void onBleConnected();

    default void onBleConnectedError(Throwable throwable) {
    }
}
