/*
 * Turns incoming call invitations into launches of the multi-party video screen. An invitation
 * arrives as an IM Body or a NIM InvitedEvent and goes through accept, which waits in 200 ms steps
 * while the main task is launching. It then looks up the order through a shared OrderInfoDC. The
 * checking flag allows one lookup at a time. When the lookup succeeds, startCall checks the
 * canceled order ids, the busy state and the fetched order, then launches MultiVideo with the
 * doctor and the calling user as the over-hearer. One process-wide instance, made lazily by
 * getInstance, holds the controller, the flag and the cancel list.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.nim.signalling.CallCustomInfo;
import com.galmenix.android.sdk.nim.signalling.SignallingObserver;
import com.galmenix.android.sdk.tim.Body;
import com.galmenix.android.sdk.uikit.Handlers;
import com.galmenix.android.sdk.video.multi.MultiVideo;
import com.galmenix.android.sdk.video.multi.data.OrderInfoDC;
import com.galmenix.android.sdk.video.multi.entity.MultiOrderInfo;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MultiReceiver {

    public OrderInfoDC orderInfoController;
    public Context context;
    public boolean checking = false;
    /**
     * Order ids canceled by the inviter; entries are added by cancel and only read by isCanceled.
     */
    public List<String> canceledOrderIds = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    public static MultiReceiver instance;

    public MultiReceiver(Context context) {
        this.context = context;
    }

    public static void acceptDelayed(final Context context, final Body body) {
        // Re-enters accept on the main thread, so the launch check repeats every 200 ms until the
        // main task has finished launching.
        Runnable run = () -> accept(context, body);
        Handlers.getMainHandler(context).postDelayed(run, 200);
    }

    /**
     * The first caller's context is kept for the life of the instance; later contexts are ignored.
     */
    public static MultiReceiver getInstance(Context context) {
        synchronized (MultiReceiver.class) {
            if (instance == null) {
                instance = new MultiReceiver(context);
            }
            return instance;
        }
    }

    public static void accept(Context context, Body body) {
        // retry later while the main task is still launching
        if (!HHDoctor.isMainTaskLaunching()) {
            MultiReceiver.getInstance(context).checkOrderInfo(body);
        } else {
            acceptDelayed(context, body);
        }
    }

    /**
     * An invitation by NIM signalling: its custom info names the order and the other party, and it
     * is taken as an IM call_invite is.
     */
    public static void receive(Context context, InvitedEvent event) {
        CallCustomInfo info = SignallingObserver.parseCallInfo(event.getCustomInfo());
        if (info == null) {
            return;
        }
        Body body = new Body();
        body.command = "call_invite";
        body.orderId = info.orderId;
        body.uuid = info.uuid;
        accept(context, body);
    }

    /**
     * The inviter canceled: the order is not launched when its lookup ends.
     */
    public void cancel(ChannelCommonEvent event) {
        CallCustomInfo info = SignallingObserver.parseCallInfo(event.getCustomInfo());
        if (info != null && !TextUtils.isEmpty(info.orderId)) {
            canceledOrderIds.add(info.orderId);
        }
    }

    /**
     * An invitation is being received while its order lookup runs.
     */
    public boolean isReceiving() {
        return isChecking();
    }

    /**
     * Only one lookup runs at a time: an invitation that arrives while the flag is set is dropped,
     * not queued. A null body or an empty order id leaves the flag cleared.
     */
    public final void checkOrderInfo(Body body) {
        Logger.d("accept --->");
        if (isChecking()) {
            Logger.d("now is check order info");
            return;
        } else if (body == null) {
            return;
        }
        setChecking(true);
        if (!TextUtils.isEmpty(body.orderId)) {
            // The flag stays set until onOrderInfo runs, so isReceiving reports true for the whole
            // network round trip.
            getOrderInfoDC().getOrderInfo(body.orderId, (success, data) -> onOrderInfo(body, success, data));
        } else {
            setChecking(false);
        }
    }

    private void onOrderInfo(Body body, boolean success, String data) {
        // The flag is cleared first, so even a busy or failed result lets the next invitation
        // start a lookup.
        setChecking(false);
        if (success) {
            // When another call is active, the invitation is only logged.
            if (LocalState.getInstance().isBusy()) {
                Log.writeLog(context, body.orderId, "busy!! have task");
                return;
            }
            startCall(body);
        } else {
            Logger.d(data);
        }
    }

    /**
     * Each guard silently ends the launch. The cancel check runs before the order data is read, so
     * a cancel event that arrived during the lookup stops the call even though the lookup
     * succeeded.
     */
    public final void startCall(Body body) {
        if (isCanceled(body.orderId)) {
            Logger.d("now cancel");
            Log.writeLog(context, body.orderId, "get cancel event");
            return;
        }
        // The controller is shared, so this is the result of the most recent lookup it completed.
        MultiOrderInfo mData = getOrderInfoDC().mData;
        if (mData == null) {
            return;
        }
        if (mData.isTimeout()) {
            Logger.d("multi call is timeout");
            return;
        }
        if (mData.callUser == null || mData.doctor == null) {
            Logger.d("can not for new call,info error");
            return;
        }
        HHOverHearer hearer = new HHOverHearer();
        hearer.uuid = body.uuid;
        hearer.name = mData.callUser.name;
        hearer.photourl = mData.callUser.photourl;
        MultiVideo.launchWithDoctor(context, body.orderId, mData.doctor, hearer);
    }

    /**
     * An empty id is never treated as canceled, so an order without an id cannot be blocked by the
     * list.
     */
    public final boolean isCanceled(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return false;
        }
        return canceledOrderIds.contains(orderId);
    }

    public final OrderInfoDC getOrderInfoDC() {
        if (orderInfoController == null) {
            orderInfoController = new OrderInfoDC(context);
        }
        return orderInfoController;
    }

    public boolean isChecking() {
        synchronized (this) {
            return checking;
        }
    }

    public final void setChecking(boolean checking) {
        synchronized (this) {
            this.checking = checking;
        }
    }
}
