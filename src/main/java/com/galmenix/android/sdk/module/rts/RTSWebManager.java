/*
 * Adapts the group call screen's RTSUIListener to the OnRtsUIListener an RTSManager needs, and
 * passes the screen's calls on to that manager. The screen turns it on with setEnabled and
 * setCallInfo and ends it with release. The manager calls back for a window, the view to show over
 * and the doctor's video, and these go straight to the screen's listener.
 */
package com.galmenix.android.sdk.module.rts;

import android.app.Activity;
import android.view.View;

import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.rts.listener.OnRtsUIListener;
import com.galmenix.android.sdk.module.rts.listener.RTSUIListener;
import com.galmenix.android.sdk.module.rts.widget.RTSWindow;

/**
 * The whiteboard of the group call screen: an RTSManager for the call's order, registered with RTS
 * while enabled, whose window opens over the screen's chat when the doctor invites to it.
 */
public class RTSWebManager implements OnRtsUIListener {
    public final Activity activity;
    public final RTSUIListener uiListener;
    public final RTSManager manager;

    public RTSWebManager(Activity activity, RTSUIListener uiListener) {
        this.activity = activity;
        this.uiListener = uiListener;
        this.manager = new RTSManager(activity, this);
    }

    public void setEnabled(boolean enabled) {
        manager.setRtsState(enabled);
    }

    public void setCallInfo(Call call) {
        // A null call clears the order id rather than keeping the previous one.
        manager.setOrderId(call != null ? call.orderId : null);
    }

    public void release() {
        manager.destroy();
    }

    @Override
    public RTSWindow createRtsWindow() {
        // The screen hears of the opening each time a window is asked for, before the window
        // exists.
        uiListener.onOpen();
        return new RTSWindow(activity);
    }

    @Override
    public View onAlertWindow() {
        return uiListener.getChatView();
    }

    @Override
    public View onDoctorRender() {
        return uiListener.getUserView();
    }

    @Override
    public void onClose() {
        uiListener.onClose();
    }

    @Override
    public void onHangup() {
        // A hang-up reaches the screen the same way as a remote close.
        uiListener.onClose();
    }
}
