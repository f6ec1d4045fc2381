/*
 * Static entry points that start a multi-party video call and open MultiVideoAct with the call
 * data. startCall refuses to run while LocalState reports a call, and marks the state as calling
 * for a logged-in user. On success it passes the call and listener to launchFromCall, which fills
 * a missing listener uuid and hands a VideoBundle-built bundle to launchVideo.
 */
package com.galmenix.android.sdk.video.multi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.video.VideoBundle;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.video.multi.entity.HHInviteUser;
import com.orhanobut.logger.Logger;

public class MultiVideo {

    public static void startCall(final Context context, final CallType type, HHOverHearer hearer) {
        // Only one call at a time: a request made while a call is active is logged and dropped.
        if (LocalState.getInstance().isCalling()) {
            Log.e("HHDoctor", "is in call,do return");
            Logger.e("is in call,do return");
            return;
        }
        if (Caches.isLoggedIn(context)) {
            // Marked before the request goes out, so repeated taps during the request are rejected
            // by the check above.
            LocalState.getInstance().setCalling();
            HHCall.create(context)
                    .addNext(new HHCall.OnCallNext() {
                        @Override
                        public void onCallSuccess(Call call, HHOverHearer hearer) {
                            launchFromCall(context, call, hearer);
                        }

                        @Override
                        public void onCallFailed(String msg, long p) {
                            // On failure the user only sees a toast.
                            HHTips h = new HHTips();
                            h.showToastMessage(context, "\u533b\u751f\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u65b0\u547c\u53eb");
                        }

                        @Override
                        public void onCallCreated(Call p) {

                        }
                    })
                    .call(type.getCode(), hearer);
        } else {
            // Without a logged-in user nothing is requested and the calling state stays unchanged.
            Logger.d("not user uuid ,can not call");
        }
    }

    public static void startCallFromInvite(Context context, CallType type, HHInviteUser user) {
        // Copies the invited user's name, photo and token into a new listener record. Its uuid is
        // left at zero for launchFromCall to fill from the call.
        HHOverHearer hearer = new HHOverHearer();
        hearer.name = user.nickName;
        hearer.photourl = user.photoUrl;
        hearer.userToken = user.userToken;
        startCall(context, type, hearer);
    }

    public static void launchVideo(Context context, Bundle bd, HHOverHearer hearer) {
        try {
            // The listener travels inside the call bundle under its own key, so the activity
            // receives everything through the single hh_video_data extra.
            if (hearer != null) {
                bd.putSerializable("hh.video.multi.hearer", hearer);
            }
            Intent is = new Intent(context, MultiVideoAct.class);
            // NEW_TASK lets the activity start from a non-activity context, such as the
            // application or a service.
            is.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            is.putExtra("hh_video_data", bd);
            is.putExtra("hh_video_camera_state", false);
            context.startActivity(is);
        } catch (Exception ex) {
            Logger.d(ex.getMessage());
        }
    }

    public static void launchWithDoctor(Context context, String resultToken, HHDoctorInfo info, HHOverHearer hearer) {
        try {
            launchVideo(context, VideoBundle.fromDoctor(resultToken, info, 1), hearer);
        } catch (Exception ex) {
            Logger.d(ex.getMessage());
        }
    }

    public static void launchFromCall(Context context, Call call, HHOverHearer hearer) {
        try {
            // A uuid of zero or below counts as unset and is replaced by the patient uuid from the
            // call. A null listener throws here and is caught below, so no screen opens.
            if (hearer.uuid <= 0) {
                hearer.uuid = call.realPatientUuid;
            }
            launchVideo(context, VideoBundle.fromCall(call), hearer);
        } catch (Exception ex) {
            Logger.d(ex.getMessage());
        }
    }

}
