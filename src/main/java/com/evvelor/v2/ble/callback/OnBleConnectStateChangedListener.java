package com.evvelor.v2.ble.callback;

/**
 * Optional connect and disconnect notifications; both default to doing nothing.
 */
public interface OnBleConnectStateChangedListener {
    default void onConnected() {
    }

    default void onDisconnected() {
    }
}
