/*
 * Watches NIM for incoming audio/video calls and passes each accepted one to HHAvChatReceiver. The
 * singleton keeps the Context from its first getInstance call. registerIncomingObserver attaches
 * or detaches the single observer. A call that arrives while another chat is active gets a control
 * command and goes no further.
 */
package com.galmenix.android.sdk.nim.message;

import android.annotation.SuppressLint;
import android.content.Context;

import com.galmenix.android.sdk.tim.Body;
import com.galmenix.android.sdk.video.receiver.HHAvChatReceiver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.orhanobut.logger.Logger;

public class ObserveIncoming {
    @SuppressLint("StaticFieldLeak")
    public static ObserveIncoming instance;
    public Context context;

    public ObserveIncoming(Context context) {
        this.context = context;
    }

    public static ObserveIncoming getInstance(Context context) {
        synchronized (ObserveIncoming.class) {
            // Later calls reuse this instance, so any Context passed after the first call is
            // ignored.
            if (instance == null) {
                instance = new ObserveIncoming(context);
            }
            return instance;
        }
    }

    public Observer<AVChatData> incomingObserver = (Observer<AVChatData>) data -> onIncomingCall(data);

    private void onIncomingCall(AVChatData data) {
        if (AVChatManager.getInstance().getCurrentChatId() != 0) {
            // already in a call: answer the new one with control command 9
            AVChatManager.getInstance().sendControlCommand(data.getChatId(), (byte) 9, null);
            return;
        }
        Logger.d("observer incoming start");
        // the call's extra carries the signalling body as JSON
        Body body;
        try {
            // A null or empty extra parses to null and is stopped by the check below; malformed
            // JSON is caught.
            body = new Gson().fromJson(data.getExtra(), Body.class);
        } catch (JsonParseException e) {
            Logger.d("incoming call extra is not valid JSON");
            return;
        }
        if (body == null) {
            Logger.d("incoming call extra is empty");
            return;
        }
        HHAvChatReceiver.receiveDelayed(context, body);
    }

    public void registerIncomingObserver(boolean b) {
        Logger.d("register nim incoming");
        AVChatManager.getInstance().observeIncomingCall(incomingObserver, b);
    }
}
