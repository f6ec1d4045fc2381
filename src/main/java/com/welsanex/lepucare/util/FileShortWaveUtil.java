/*
 * Reads a 12-lead ECG file in 9000-byte chunks and asks Th12BleFile for the samples of the lead
 * named by checkName in each chunk. Each sample is passed through
 * CustomEcgDetailActivity.ecgFiltersConvert, and the results are joined into one short array. It
 * returns null when the file is missing or any exception is thrown.
 */
package com.welsanex.lepucare.util;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.blepro.ble.data.Th12BleFile;
import com.welsanex.lepucare.mvp.ui.activity.CustomEcgDetailActivity;
import com.evvelor.v2.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

/**
 * 读取12导本地文件
 */

public class FileShortWaveUtil {

    public static short[] readFileToShortArray(File file, String checkName) {
        LogUtils.i("ER2 file 2 short: " + file.toString());
        Logger.debug("Er2Record", "ER2 file 2 short: " + file.toString());
        Th12BleFile ecg12BleFileReceiver = new Th12BleFile();
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                int count = 0;
                byte[] buffer = new byte[9000];
                long fileSize = file.length();
                fileSize = fileSize / 9;
                LogUtils.i("===fileSize==" + fileSize);
                // The output has a fixed size of length / 9 / 2 + 500 shorts; for example, 90000
                // bytes give 5500. Slots that are never filled stay zero. If more samples arrive
                // than fit, arraycopy throws and the catch returns null.
                short[] ecgShort = new short[(int) fileSize / 2 + 500];
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    short[] tempShort = ecg12BleFileReceiver.getLeadData(checkName,
                            len == buffer.length ? buffer : Arrays.copyOf(buffer, len));
                    for (int i = 0; i < tempShort.length; i++) {
                        tempShort[i] = CustomEcgDetailActivity.ecgFiltersConvert(tempShort[i], 0);
                    }
                    System.arraycopy(tempShort, 0, ecgShort, count, tempShort.length);
                    count = count + tempShort.length;
                }
                return ecgShort;
            } catch (Exception e) {
                LogUtils.i("file read error: " + e.getMessage().toString());
                return null;
            }
        } else {
            LogUtils.i("file not exist: " + file.toString());
        }
        return null;
    }

}
