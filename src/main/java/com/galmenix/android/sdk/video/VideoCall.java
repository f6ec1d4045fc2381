/*
 * Static entry points for starting or answering video calls: most build a Bundle through
 * VideoBundle and pass it to launchVideoActivity, which opens RtcVideoAct with the bundle under
 * one extra key, while the doctor and expert flows hand off to HHCall. buildTrtcParams fills TRTC
 * room-entry parameters from the cached user.
 */
package com.galmenix.android.sdk.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.listener.HHIncomingObserver;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.video.VideoBundle;
import com.galmenix.android.sdk.video.chat.RtcVideoAct;
import com.orhanobut.logger.Logger;
import com.tencent.trtc.TRTCCloudDef;

public class VideoCall {

    // ========================================== API ===============================================
    public static TRTCCloudDef.TRTCParams buildTrtcParams(Context context) {
        HHUser _sUser = Caches.getUser(context);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = 0; // TRTC SDKAppID 占位值
        // TRTC sees the cached user's uuid as a string and the user's Tencent signature.
        params.userId = String.valueOf(_sUser.uuid);
        params.userSig = _sUser.tencentUserSign;
        return params;
    }

    public static void startVideoCall(Context context, Call call, long extra) {
        // Passes the caller's extra with type code 0; startVideoCallWithType does the reverse,
        // extra 0 with the type's code.
        launchVideoActivity(context, VideoBundle.appendCallOptions(VideoBundle.fromCall(call), extra, 0));
    }

    public static void startVideoCallWithType(Context context, Call call, CallType type) {
        launchVideoActivity(context, VideoBundle.appendCallOptions(VideoBundle.fromCall(call), 0, type.getCode()));
    }

    public static void launchVideoActivity(Context context, Bundle bundle) {
        try {
            Intent intent = new Intent(context, RtcVideoAct.class);
            intent.putExtra("hh_video_data", bundle);
            // NEW_TASK lets a non-Activity context such as the Application start the activity; any
            // failure is only logged, so callers get no signal.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.d("for chatAct error:" + e.getLocalizedMessage());
        }
    }

    public static void startVideoByAccount(Context context, String account, long extra) {
        // Outgoing calls by account carry no doctor info and flag 0, while the incoming paths
        // below pass 1.
        launchVideoActivity(context, VideoBundle.appendCallOptions(VideoBundle.fromAccount(account, null, 0), extra, 0));
    }

    public static void startVideoByAccountWithType(Context context, String account, CallType type) {
        launchVideoActivity(context, VideoBundle.appendCallOptions(VideoBundle.fromAccount(account, null, 0), 0, type.getCode()));
    }

    public static void startDoctorVideo(Context context, String account, String doctor, String mResource, int code, boolean isHeart) {
        HHCall.goVideo(context, account, doctor, code, isHeart);
    }

    /**
     * Opens the incoming call of an order with its doctor.
     */
    public static void startCall(Context context, String orderId, HHDoctorInfo doctorInfo) {
        launchVideoActivity(context, VideoBundle.fromDoctor(orderId, doctorInfo, 1));
    }

    public static void showIncomingVideo(Context context, String account, HHDoctorInfo doctorInfo) {
        launchVideoActivity(context, VideoBundle.fromAccount(account, doctorInfo, 1));
        // The pending incoming-call observer is cleared after the activity has been requested.
        HHIncomingObserver.getInstance().clear();
    }

    public static void waitForExpert(Context context, String account) {
        HHCall.waitExpert(context, account);
    }
}
