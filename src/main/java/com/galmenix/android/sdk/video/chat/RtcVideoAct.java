/*
 * Video call activity on the TRTC backend: it creates a TRTC engine on the first getRtc, registers
 * itself for remote stream events and forwards them to VideoAct.onLoadRtcRemote, and after base
 * initialization makes sure the Tencent IM session is logged in.
 */
package com.galmenix.android.sdk.video.chat;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.galmenix.android.sdk.module.video.VideoAct;
import com.galmenix.android.sdk.module.video.rtc.RTC;
import com.galmenix.android.sdk.tim.HHRtcAccount;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMManager;

public class RtcVideoAct extends VideoAct implements OnRtcRemoteListener {

    public TRTC trtc;

    @Override
    public void onRemoteStateChanged(boolean isStart) {
        Logger.d("onLoadRtcRemote is=" + isStart);
        super.onLoadRtcRemote(isStart);
    }

    @Override
    public RTC getRtc() {
        if (trtc == null) {
            trtc = new TRTC(this);
            trtc.addRemoteListener(this);
        }
        return trtc;
    }

    @Override
    public View getRemoteView(String account) {
        // Depends on getRtc having run first, since trtc is only created there.
        return trtc.getRender().getRenderView(account);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        checkLoginStatus();
    }

    public final void checkLoginStatus() {
        try {
            // Auto-login runs only when IM reports a logged-out state; errors are logged and
            // ignored so the activity still starts.
            if(V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
                HHRtcAccount.getInstance().autoLogin(this);
            }
        } catch (Exception e) {
            Logger.d("checkLogin error:" + e.getMessage());
        }
    }
}
