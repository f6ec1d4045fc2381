// Stand-in for Tencent IM (com.tencent.imsdk.v2): message calls fail through their callbacks because the IM engine can't run here;
// a custom message of the other end, played by a test (receiveCustomMessage), reaches the listeners on the main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data);
        V2TIMMessage msg = new V2TIMMessage();
        msg.setCustomElem(elem);
        return msg;
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo, V2TIMValueCallback<V2TIMMessage> callback) {
        if (message != null) message.setUserID(receiver);
        V2TIMManager.fail(callback);
        // Returns null, where the SDK returns the ID of the message being sent.
        return null;
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager.fail(callback);
    }

    /** A custom message from userID, as the IM server hands it over. */
    public void receiveCustomMessage(String userID, byte[] data) {
        V2TIMMessage msg = createCustomMessage(data);
        msg.setUserID(userID);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(msg);
        });
    }
}
