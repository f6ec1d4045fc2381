package com.welsanex.lepucare.ble.device.er2.file;

/**
 * Progress and outcome of reading one file from the ER2: percent is the fraction 0..1 read so far.
 */
public interface ReadBleFileListener {

    void onBleReadPartFinished(String fileName, byte fileType, float percent, byte[] partFileBuf, int endOffset);

    void onBleReadSuccess(String fileName, byte fileType, byte[] fileBuf);

    void onReadFailed(String fileName, byte fileType, byte errCode);
}
