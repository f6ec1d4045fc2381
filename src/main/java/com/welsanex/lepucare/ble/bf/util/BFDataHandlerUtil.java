/*
 * Appends each incoming wave packet to the shared static WaveData buffer, then posts an ECG-data
 * link-state event so subscribers can redraw.
 */
package com.welsanex.lepucare.ble.bf.util;

import com.welsanex.lepucare.ble.bean.data.FatScaleBLELinkStateBean;
import com.welsanex.lepucare.util.WaveData;

import org.greenrobot.eventbus.EventBus;

public class BFDataHandlerUtil {

    public static void packWaveData(int seq, WaveData waveData) {
        // Sequence 0 starts a new recording, so earlier samples are discarded first.
        if (0 == seq) {
            WaveData.reset();
        }

        WaveData.appendWaveData(waveData.getRawSamples(), waveData.getVoltages());
        EventBus.getDefault().post(new FatScaleBLELinkStateBean(FatScaleBLELinkStateBean.STATE_FAT_SCALE_ECG_DATA));
    }
}
