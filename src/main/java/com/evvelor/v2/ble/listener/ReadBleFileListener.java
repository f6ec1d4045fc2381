/*
 * Callbacks for a BLE file read: failure, completion, per-frame progress and pause. Every method
 * does nothing by default, so implementers override only what they need.
 */
package com.evvelor.v2.ble.listener;

public interface ReadBleFileListener {

    default void onReadFailed(String filename, byte fileType, byte errorCode) {
    }

    default void onBleReadSuccess(String filename, byte fileType, byte[] data) {
    }

    default void onBleReadPartFinished(String filename, byte fileType, float process, byte[] data, int frameIdx) {
    }

    default void onPause(boolean byUser) {
    }
}
