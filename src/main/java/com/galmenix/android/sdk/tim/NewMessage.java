/*
 * Decodes custom IM payloads as UTF-8 JSON and routes them by their command field. call and
 * call_invite go straight to the video receivers. Everything else goes to the registered listener,
 * or, with none, to CustomMessage, and waitUserInfo payloads are also kept in pendingUserInfoJson.
 * The singleton and its single listener slot are shared by every caller, so setListener replaces
 * any earlier listener.
 */
package com.galmenix.android.sdk.tim;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.logger.SystemNetLog;
import com.galmenix.android.sdk.module.message.CustomMessage;
import com.galmenix.android.sdk.video.multi.viewModel.MultiReceiver;
import com.galmenix.android.sdk.video.receiver.HHAvChatReceiver;
import com.orhanobut.logger.Logger;

public class NewMessage {
    public Context context;
    public OnTimNewMessage listener;

    public static NewMessage instance;

    public NewMessage(Context context) {
        this.context = context;
    }

    /**
     * The singleton keeps the context from the first call; contexts passed later are ignored.
     */
    public static NewMessage getInstance(Context context) {
        synchronized (NewMessage.class) {
            if (instance == null) {
                Logger.d("NewMessage create instance");
                instance = new NewMessage(context);
            }

            return instance;
        }
    }

    public void setListener(OnTimNewMessage listener) {
        this.listener = listener;
    }

    public void clearListener() {
        try {
            listener = null;
            SystemNetLog.log(context, Maps.ofOne("Action", "NewMessage clearListener"));
        } catch (Exception e) {
            Logger.d("NewMessage clearListener is Error:" + e.getMessage());
        }
    }

    /**
     * Holds the latest waitUserInfo payload that arrived while no listener was set; each such
     * message overwrites it.
     */
    public String pendingUserInfoJson;

    public void init() {
        Logger.d("NewMessage init");
    }

    public void onCustomMessage(byte[] data) {
        dispatchMessage(data);
    }

    public final void dispatchMessage(byte[] data) {
        try {
            String json = new String(data, UTFString.UTF8);
            Body body = new Gson().fromJson(json, Body.class);
            // Gson returns null for empty input, so an empty payload is logged with its byte count
            // and dropped.
            if (body == null) {
                Logger.d("get new parserCustomMessage  body = null json-->" + json + " elem.getData() size --->" + data.length);
                return;
            }
            Logger.d("new message command ---->" + body.command);

            // 视频消息, 直接进行处理
            if (TextUtils.equals(body.command, "call")) {
                HHAvChatReceiver.receive(context, body);
            } else if (TextUtils.equals(body.command, "call_invite")) {  //多方通话的邀请消息
                MultiReceiver.acceptDelayed(context, body);
            } else {    // 其他消息, 先给listener处理, 如果listener非空，则由listener进行处理, 否则判断是否需要做特殊处理, 如保存json等
                // With a listener set, the message goes only to it: CustomMessage and
                // pendingUserInfoJson are bypassed, and the boolean the listener returns is not
                // used.
                if (listener != null) {
                    Logger.d("call back message listener");
                    listener.onNewMessage(body, json);
                } else {
                    Logger.d("message listener is null");
                    // The same JSON is parsed a second time into the message module's Body type,
                    // which is what CustomMessage.dispatch takes.
                    com.galmenix.android.sdk.module.message.Body safeMsg = new Gson().fromJson(json,
                      com.galmenix.android.sdk.module.message.Body.class);
                    CustomMessage.getInstance().dispatch(safeMsg, json);
                    // 暂时处理等待userinfo的类型，其他类型交给业务层
                    if (TextUtils.equals("waitUserInfo", body.command)) {
                        pendingUserInfoJson = json;
                    } else {
                        // Other commands are only recorded in the remote log, and an empty or
                        // missing command is not logged.
                        if (!TextUtils.isEmpty(body.command)) {
                            SystemNetLog.log(context, Maps.ofStrings("action", body.command, "log", "listener_null"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Malformed JSON, or an exception thrown by any receiver, ends up here and is only
            // logged.
            Logger.d(e.getMessage());
        }
    }

    /**
     * command获取
     */
    public interface OnTimNewMessage {
        /**
         * 获取the command, the message body, and the meta data.
         *
         * @param body {@link Body}
         * @param json 元数据
         */
        boolean onNewMessage(Body body, String json);
    }
}
