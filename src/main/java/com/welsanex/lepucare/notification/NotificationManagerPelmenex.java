/*
 * Sorts phone notifications into alert types by posting package and text, and writes alert text
 * for notifications and calls to the band through the Bluetooth SDK. One shared instance holds one
 * listener. The listener first gets only the type, then decides whether sendNotificationAlert
 * runs, which recomputes the same type from the same notification.
 */
package com.welsanex.lepucare.notification;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;

/**
 * Passes the phone's notifications and call states on towards the bound watch. The listening service registers
 * itself with {@link #setSendListener}; {@link #onNotificationPosted} sorts a posted notification into an alert type and asks the service whether
 * to send it; {@link #sendNotificationAlert} and {@link #sendCallAlert} build the alert text, which goes to the band with the message command of
 * its SDK (writeAlertFontLibrary: the alert type, then the text).
 */
public class NotificationManagerPelmenex {

    public interface SendListener {
        void send2DeviceListener(int type);
    }

    /** Alert types: 0 incoming call, 1 call answered or ended (CallReceiver), 2 SMS, 3 other apps, 10 not sent. */
    private static final int TYPE_CALL_RINGING = 0;
    private static final int TYPE_CALL_STATE = 1;
    private static final int TYPE_SMS = 2;
    private static final int TYPE_APP = 3;
    private static final int TYPE_IGNORED = 10;

    private static final NotificationManagerPelmenex INSTANCE = new NotificationManagerPelmenex();

    private SendListener listener;

    public static NotificationManagerPelmenex getInstance() {
        return INSTANCE;
    }

    public void setSendListener(SendListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing without a listener or a notification; type 10 is reported too.
     */
    public void onNotificationPosted(StatusBarNotification sbn, StatusBarNotification[] active) {
        if (listener != null && sbn != null) {
            listener.send2DeviceListener(typeOf(sbn));
        }
    }

    public void sendNotificationAlert(StatusBarNotification sbn) {
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // Sends "title: text", or the text alone when the title is empty; a null text becomes the
        // word null.
        send(typeOf(sbn), TextUtils.isEmpty(title) ? String.valueOf(text) : title + ": " + text);
    }

    public static void sendCallAlert(int type, String name, String number) {
        // An empty or null name falls back to the number; type is sent unchecked.
        send(type, TextUtils.isEmpty(name) ? number : name);
    }

    private static int typeOf(StatusBarNotification sbn) {
        String pkg = sbn.getPackageName();
        // A null package or this app's own package gives 10 before any other test, so the app's
        // own notifications are always typed 10.
        if (pkg == null || pkg.equals(Utils.getApp().getPackageName())) return TYPE_IGNORED;
        // This is a substring match, so any package containing mms or messaging counts as SMS even
        // without text.
        if (pkg.contains("mms") || pkg.contains("messaging")) return TYPE_SMS;
        // Otherwise the type is 3 only when EXTRA_TEXT exists; title-only notifications give 10.
        return sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT) == null ? TYPE_IGNORED : TYPE_APP;
    }

    private static void send(int type, String text) {
        SuperBleSDK.getSDKSendBluetoothCmdImpl(Utils.getApp())
                .writeAlertFontLibrary(Utils.getApp(), type, text == null ? "" : text);
    }
}
