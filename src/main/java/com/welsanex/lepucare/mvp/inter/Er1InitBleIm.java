/*
 * Narrows the base reconnect so it runs only when BleUtilService reports a bound state of 2 for
 * the device; otherwise the call does nothing.
 */
package com.welsanex.lepucare.mvp.inter;

import android.content.Context;

import com.welsanex.lepucare.bind.BleUtilService;

public class Er1InitBleIm extends BaseInitBleIm {

    public Er1InitBleIm(Context context, int screenWidth) {
        super(context, screenWidth);
    }

    @Override
    public void reconnectWithTimeout() {
        int broadcastType = BleUtilService.Companion.getDeviceBoundState(device);
        if(2==broadcastType){
            super.reconnectWithTimeout();
        }
    }
}
