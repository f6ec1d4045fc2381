/*
 * Handles incoming video call signals one at a time through a process-wide singleton. receive
 * defers a signal in 200 ms steps while the main task is launching. onIncoming then fetches the
 * doctor's details, and the callback either starts the call or, when LocalState reports busy,
 * replies busy; a failed fetch shows a toast. A second signal that arrives while a fetch is
 * pending gets an immediate busy reply.
 */
package com.galmenix.android.sdk.video.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.video.data.DoctorDetailDC;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.tim.Body;
import com.galmenix.android.sdk.tim.Signalling;
import com.galmenix.android.sdk.uikit.Handlers;
import com.galmenix.android.sdk.video.VideoCall;
import com.orhanobut.logger.Logger;

public class HHAvChatReceiver {

    @SuppressLint("StaticFieldLeak")
    public static HHAvChatReceiver instance;
    public Context context;
    public Signalling signalling;
    public boolean handling = false;
    public Body currentBody;
    public DoctorDetailDC doctorDetail;

    public HHAvChatReceiver(Context context) {
        this.context = context;
        this.signalling = new Signalling(context);
    }

    /**
     * receive checks the launch flag again when this runs, so a signal can be postponed several
     * times.
     */
    public static void receiveDelayed(Context context, Body body) {
        Runnable delay = () -> HHAvChatReceiver.receive(context, body);
        Handlers.getHandler(context).postDelayed(delay, 200);
    }

    /**
     * Only the context from the first call is kept; later callers get the same instance with that
     * context.
     */
    public static HHAvChatReceiver getInstance(Context context) {
        synchronized (HHAvChatReceiver.class) {
            if (instance == null) {
                instance = new HHAvChatReceiver(context);
            }

            return instance;
        }
    }

    public static void receive(Context context, Body body) {
        //主任务启动期间稍后再处理消息
        if (!HHDoctor.isMainTaskLaunching()) {
            getInstance(context).onIncoming(body);
        } else {
            HHAvChatReceiver.receiveDelayed(context, body);
        }
    }

    /**
     * handling is cleared first, so a new signal can be taken even when this attempt fails.
     * currentBody is not cleared afterward, so logAction keeps reporting its order ID.
     */
    private void onDoctorDetail(boolean ret, String error) {
        handling = false;

        if (ret) {
            if (LocalState.getInstance().isBusy()) {
                if (currentBody != null) {
                    logAction("有其他视频正在处理,放弃");
                    signalling.withOrderId(currentBody.orderId).withUuid(currentBody.uuid).sendBusy();
                }
                return;
            }
            VideoCall.startCall(context, currentBody.orderId, getDoctorDetail().mData);
        } else {
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            logAction("获取医生信息失败");
        }
    }

    public final void onIncoming(Body body) {
        Logger.d("enter callback --->");
        if (body == null) {
            return;
        }

        if (handling) {
            Logger.d("have new incoming ,but can not deal");
            logAction("有其他视频正在处理");
            signalling.withOrderId(body.orderId).withUuid(body.uuid).sendBusy();
            return;
        }

        // currentBody is set before the request so that the callback and logAction can read its
        // order ID and uuid.
        currentBody = body;
        handling = true;
        getDoctorDetail().simpleDetail(body.uuid, body.orderId, this::onDoctorDetail);
    }

    public final DoctorDetailDC getDoctorDetail() {
        if (doctorDetail == null) {
            doctorDetail = new DoctorDetailDC(context);
        }
        return doctorDetail;
    }

    public final void logAction(String action) {
        String orderID = "";
        // Before any signal has been taken, the order ID is sent as an empty string.
        if (currentBody != null) orderID = currentBody.orderId;
        Log.sendLog(context, orderID, Maps.ofOne("action", action));
    }
}
