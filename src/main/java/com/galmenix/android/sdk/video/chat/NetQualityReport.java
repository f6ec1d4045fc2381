/*
 * Counts poor network-quality samples and reports some of them; the counter is never reset, so it
 * accumulates over every sample one instance receives.
 */
package com.galmenix.android.sdk.video.chat;

import android.content.Context;

import com.galmenix.android.sdk.module.video.data.Log;
import com.orhanobut.logger.Logger;
import com.tencent.trtc.TRTCCloudDef;

public class NetQualityReport {

    public int badQualityCount = 0;
    public Context context;

    public NetQualityReport(Context context) {
        this.context = context;
    }

    public boolean reportNetQuality(String account, TRTCCloudDef.TRTCQuality quality) {
        if(quality == null) {
            return false;
        }
        int qualityInt = quality.quality;
        // Values of 4 and up are bad. Bad samples 1 to 3 only log and return false, the fourth
        // sends a NetInfo report and returns true, and the fifth onward return true without
        // reporting.
        if(qualityInt < 4) {
            Logger.d("net quality is ok");
        } else {
            badQualityCount++;
            if(badQualityCount >= 5) {
                return true;
            } else if(badQualityCount > 3){
                Log.NetInfo info = new Log.NetInfo(qualityInt);
                Log.reportNetInfo(context, account, info);
                return true;
            } else {
                Logger.d("skip report in first");
            }
        }
        return false;
    }
}
