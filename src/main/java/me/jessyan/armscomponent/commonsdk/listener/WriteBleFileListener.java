/*
 * Callbacks for a BLE file write, reporting progress position, success, or failure with an error
 * code.
 */
package me.jessyan.armscomponent.commonsdk.listener;

public interface WriteBleFileListener {
    void onBleWritePartFinished(String tarFileName, byte tarFileType, float position);

    void onBleWriteSuccess(String tarFileName, byte tarFileType);

    void onBleWriteFailed(String tarFileName, byte tarFileType, byte errorCode);
}
