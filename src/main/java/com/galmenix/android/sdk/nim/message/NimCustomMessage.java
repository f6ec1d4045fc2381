/*
 * Bridges NIM custom notifications and the SDK's message dispatcher. Once registerObserver(true)
 * is called, incoming notifications reach notificationObserver; their JSON content is parsed into
 * a Body and passed to CustomMessage together with the raw text. In the other direction,
 * sendLogToDoctor wraps an order id and log text in a LogObject and sends it as JSON to one peer.
 */
package com.galmenix.android.sdk.nim.message;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.galmenix.android.sdk.module.message.Body;
import com.galmenix.android.sdk.module.message.CustomMessage;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

public class NimCustomMessage {
    @SuppressLint("StaticFieldLeak")
    public static NimCustomMessage instance;

    public static NimCustomMessage getInstance() {
        synchronized (CustomMessage.class) {
            if (instance == null) {
                instance = new NimCustomMessage();
            }
            return instance;
        }
    }

    /**
     * Kept in one field so that registerObserver(false) unregisters the same object that was
     * registered.
     */
    public Observer<CustomNotification> notificationObserver = (Observer<CustomNotification>) notification -> onCustomNotification(notification);

    private void onCustomNotification(CustomNotification notification) {
        if (notification == null || notification.getContent() == null) return;
        handleRemoteMessage(notification.getContent());
    }

    /**
     * The uuid becomes a point-to-point session id, e.g. 42 becomes "42". The content is JSON
     * carrying command "log", orderId and log.
     */
    public static void sendLogToDoctor(String orderId, String log, long uuid) {
        Logger.d("send log to doctor ---->uuid" + uuid);
        CustomNotification sendNotification = new CustomNotification();
        sendNotification.setSessionId(String.valueOf(uuid));
        sendNotification.setSessionType(SessionTypeEnum.P2P);
        LogObject logObject = new LogObject();
        logObject.orderId = orderId;
        logObject.log = log;
        sendNotification.setContent(new Gson().toJson(logObject));
        NIMClient.getService(MsgService.class).sendCustomNotification(sendNotification);
    }



    /**
     * Malformed JSON is caught and logged rather than thrown. A null parse result, such as from
     * empty text, is not dispatched.
     */
    public final void handleRemoteMessage(String text) {
        try {
            Logger.d("get remote message:" + text);
            Body body = new Gson().fromJson(text, Body.class);
            if (body != null) {
                CustomMessage.getInstance().dispatch(body, text);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("doCustomNotification error:" + e.getMessage());
        }
    }

    public void registerObserver(boolean register) {
        NIMSDK.getMsgServiceObserve().observeCustomNotification(notificationObserver, register);
    }

    public static class LogObject implements Serializable {
        /**
         * Although final, this field is still serialised by Gson, so every sent log carries this
         * command value.
         */
        public final String command = "log";
        public String orderId;
        public String log;

        private LogObject() {
        }
    }
}
