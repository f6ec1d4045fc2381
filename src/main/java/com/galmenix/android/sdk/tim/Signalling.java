/*
 * Sends commands to one IM user as custom C2C messages through the IM SDK's V2TIMManager. Every
 * public send method funnels into send, which builds the JSON body, adds this device's own uuid
 * from Caches and encodes the body as UTF-8. The orderId and uuid fields, set with the with
 * methods, are used only by sendBusy; the other methods take the target and room as arguments.
 */
package com.galmenix.android.sdk.tim;

import android.content.Context;

import com.galmenix.android.sdk.base.user.Caches;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * Call signalling over IM custom messages, in the form NewMessage reads them: a JSON body with
 * the command, the order (room) it concerns and the sender's uuid.
 */
public class Signalling {
    private final Context context;
    private String orderId;
    private long uuid;

    public Signalling(Context context) {
        this.context = context;
    }

    public Signalling withOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public Signalling withUuid(long uuid) {
        this.uuid = uuid;
        return this;
    }

    /** Tells the caller of the current order that this side is busy. */
    public void sendBusy() {
        // withOrderId and withUuid must be called first; otherwise uuid 0 and a null orderId are
        // used.
        send(uuid, orderId, "busy", new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                Logger.d("Signalling busy send success");
            }

            @Override
            public void onError(int code, String desc) {
                Logger.d("Signalling busy send error:" + code);
            }
        });
    }

    public void sendInvite(long to, String roomId, V2TIMValueCallback<V2TIMMessage> callback) {
        send(to, roomId, "call_invite", callback);
    }

    public void sendReject(long to, String roomId, V2TIMValueCallback<V2TIMMessage> callback) {
        send(to, roomId, "call_invite_reject", callback);
    }

    public void sendCancel(long to, String roomId, V2TIMValueCallback<V2TIMMessage> callback) {
        send(to, roomId, "call_invite_cancel", callback);
    }

    public void sendCommand(long to, String roomId, String command, V2TIMValueCallback<V2TIMMessage> callback) {
        send(to, roomId, command, callback);
    }

    private void send(long to, String roomId, String command, V2TIMValueCallback<V2TIMMessage> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("command", command);
        body.addProperty("orderId", roomId);
        // The uuid in the body is the sender's own, read from the cache, not the target's; a blank
        // cached value leaves the key out. It must be numeric, since Long.parseLong throws on
        // anything else.
        String self = Caches.getUuid(context);
        if (self != null && !self.isEmpty()) {
            body.addProperty("uuid", Long.parseLong(self));
        }
        byte[] data = body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // The target id goes out as its decimal string, so 1024 becomes "1024", the form the IM
        // SDK takes for user ids.
        V2TIMManager.getInstance().sendC2CCustomMessage(data, String.valueOf(to), callback);
    }
}
