/*
 * BleFileDownloader calls these inside its lock, from the BLE handler thread, the main thread or
 * the caller's thread, and calls at most one of success or failure per read.
 */
package com.welsanex.lepucare.ble.bf.file;

/**
 * Progress and outcome of reading one file from the S1 scale (BleFileDownloader). percentage is
 * the fraction 0..1 read so far.
 */
public interface ReadBleFileListener {

    void onBleReadPartFinished(String fileName, byte fileType, float percentage);

    void onBleReadSuccess(String fileName, byte fileType, byte[] fileBuf);

    void onReadFailed(String fileName, byte fileType, byte errCode);
}
