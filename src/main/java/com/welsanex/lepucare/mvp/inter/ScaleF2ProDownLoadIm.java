/*
 * Provides a lazily created singleton downloader for a scale that is reached by MAC address. After
 * the base observer setup, it waits 500 ms and then connects if the inherited myDevice is already
 * bonded, or starts bonding if it is not.
 */
package com.welsanex.lepucare.mvp.inter;

import android.os.Handler;

import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.util.LescaleBleUtils;

public class ScaleF2ProDownLoadIm extends BaseDownLoadIm {

    public static volatile ScaleF2ProDownLoadIm instance;

    public static ScaleF2ProDownLoadIm getInstance(){
        if(instance == null){
            synchronized (ScaleF2ProDownLoadIm.class){
                if(instance == null){
                    instance = new ScaleF2ProDownLoadIm();
                }
            }
        }
        return instance;
    }

    @Override
    public void addLiveDataObserver() {
        super.addLiveDataObserver();
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // myDevice is read when the delay expires, not when it is scheduled, and must be
                // non-null by then.
                MyDevice myDevice = ScaleF2ProDownLoadIm.this.myDevice;
                if(myDevice.isBonded){
                    LescaleBleUtils.Companion.connectByMac(myDevice.MacAddress);
                }else{
                    LescaleBleUtils.Companion.bondDevice(myDevice.MacAddress);
                }
            }
        }, 500);
    }

    @Override
    public void insertRecordError(String macAddress) {

    }
}
