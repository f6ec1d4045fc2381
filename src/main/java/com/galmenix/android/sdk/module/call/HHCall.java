/*
 * Starts a call and decides where it goes once the server answers. Each call overload builds a
 * CallDC.CallConfig, either by call type, by member uuid or by service token, and passes it to
 * request. request shows a progress tip and sends the config through a new CallDC. On success the
 * created Call goes to the OnCallNext if one was added. Otherwise it opens the multi-party screen
 * when there is a hearer, or the plain video screen when there is none. The static goVideo and
 * waitExpert open the video screen directly, without creating a call.
 */
package com.galmenix.android.sdk.module.call;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.call.data.CallDC;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.video.VideoBundle;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.video.VideoCall;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

/**
 * Starts a call: the server creates it (CallDC), then the video screen opens with it, or the
 * OnCallNext added to this call takes it over.
 */
public class HHCall {

    public interface OnCallNext {
        void onCallSuccess(Call call, HHOverHearer hearer);

        void onCallFailed(String msg, long p);

        void onCallCreated(Call call);
    }

    private final Context context;
    /**
     * When set, this listener takes over both outcomes, so no screen is opened and no toast is
     * shown.
     */
    private OnCallNext next;
    /**
     * Added to every request from this instance; null or empty leaves the callScene parameter out.
     */
    private String callScene;

    private HHCall(Context context) {
        this.context = context;
    }

    public static HHCall create(Context context) {
        return new HHCall(context);
    }

    public HHCall addNext(OnCallNext next) {
        this.next = next;
        return this;
    }

    public HHCall setCallScene(String callScene) {
        this.callScene = callScene;
        return this;
    }

    /** Calls for the given call type (CallType code) as the logged-in user. */
    public void call(int callType) {
        call(callType, null);
    }

    /** With a hearer, the call opens the multi-party screen with that member listening in. */
    public void call(int callType, HHOverHearer hearer) {
        // A type call sends no member, so memberId is 0 both in the config and for the failure
        // callback.
        request(CallDC.createForType(callType, 0), 0, hearer);
    }

    /** Calls for the member with this uuid. */
    public void call(long memberId) {
        // CallDC sends memberUuid only for a positive id; for 0 or below it sends the empty token.
        request(CallDC.create(memberId, "", 0), memberId, null);
    }

    /** Calls for the member of this service token. */
    public void call(String userToken) {
        // Passing 0 as the id makes CallDC send memberUserToken instead of memberUuid.
        request(CallDC.create(0, userToken, 0), 0, null);
    }

    public void callWithScene(String userToken, String scene) {
        setCallScene(scene).call(userToken);
    }

    private void request(CallDC.CallConfig config, final long memberId, final HHOverHearer hearer) {
        // The progress tip is shown before the request and dismissed first thing in the callback,
        // whatever the outcome.
        final HHTips tips = new HHTips();
        tips.showProgress(context);
        final CallDC dc = new CallDC(context);
        dc.call(config.setScene(callScene), (success, error) -> {
            tips.dismissProgress(context);
            // A success that returns no data is treated as a failure.
            if (success && dc.mData != null) {
                Call call = dc.mData;
                if (next != null) {
                    // onCallCreated always comes before onCallSuccess, on the same listener.
                    next.onCallCreated(call);
                    next.onCallSuccess(call, hearer);
                } else if (hearer != null) {
                    // This writes into the caller's hearer object. A hearer without a uuid becomes
                    // the call's patient, realPatientUuid.
                    if (hearer.uuid <= 0) {
                        hearer.uuid = call.realPatientUuid;
                    }
                    SDKRoute.multiVideo(context, VideoBundle.fromCall(call), hearer);
                } else {
                    // memberId is 0 for type and token calls.
                    VideoCall.startVideoCall(context, call, memberId);
                }
            } else {
                Logger.d("call error:" + error);
                // A call that was refused leaves the device free for the next one.
                LocalState.getInstance().setIdle();
                if (next != null) {
                    next.onCallFailed(error, memberId);
                } else {
                    // The server's error text is shown as a toast only when no listener takes the
                    // failure.
                    tips.showToastMessage(context, error);
                }
            }
        });
    }

    /**
     * Opens the video screen with a doctor's account; doctor is the doctor's JSON as the page gives
     * it, code the screen's start type.
     */
    public static void goVideo(Context context, String account, String doctor, int code, boolean isHeart) {
        HHDoctorInfo info = null;
        // Without a doctor JSON, info stays null and the screen opens with the account alone.
        if (!TextUtils.isEmpty(doctor)) {
            try {
                info = new Gson().fromJson(doctor, HHDoctorInfo.class);
            } catch (Exception e) {
                Logger.d("goVideo doctor error:" + e.getMessage());
            }
        }
        android.os.Bundle bundle = VideoBundle.fromAccount(account, info, code);
        bundle.putBoolean(VideoBundle.HEART, isHeart);
        VideoCall.launchVideoActivity(context, bundle);
    }

    /** Opens the video screen waiting for the expert of this order. */
    public static void waitExpert(Context context, String orderId) {
        // An expert wait has no account and no doctor; the order id is what identifies it.
        android.os.Bundle bundle = VideoBundle.fromAccount(null, null, VideoBundle.VIDEO_TYPE_EXPERT);
        bundle.putString(VideoBundle.ORDER_ID, orderId);
        VideoCall.launchVideoActivity(context, bundle);
    }
}
