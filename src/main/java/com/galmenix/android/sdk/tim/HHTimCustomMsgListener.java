/*
 * Receives incoming IM messages and drops any whose timestamp trails the server clock by more than
 * 80. Custom-element payloads go to the NewMessage singleton, and unread messages are marked as
 * read. Every failure is caught and logged, so an exception never escapes into the IM SDK
 * callback.
 */
package com.galmenix.android.sdk.tim;

import android.content.Context;

import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.logger.SystemNetLog;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * SDK下行消息
 * CustomElem: 业务扩展链
 */
public class HHTimCustomMsgListener extends V2TIMAdvancedMsgListener {

    public Context context;

    public HHTimCustomMsgListener(Context context) {
        this.context = context;
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        try {
            long serverTime = V2TIMManager.getInstance().getServerTime();
            long messageTime = msg.getTimestamp();
            Logger.d("serverTime ----->" + serverTime + "     messageTime ---->" + messageTime
                    + "  current --->" + System.currentTimeMillis() / 1000L);
            try {
                // Has its own try so that a failure while building or sending this log entry does
                // not stop the message from being handled.
                SystemNetLog.log(context, Maps.ofFour("action", "RECEIVE_NEW_MESSAGE_LONG_TIME", "message", msg.getCloudCustomData(), "serverTime", serverTime, "messageTime", messageTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: with server time 1000 and message time 900 the gap is 100, so the message
            // is dropped and neither dispatched nor marked read; a gap of exactly 80 is still
            // handled.
            if (serverTime - messageTime > 80L) {
                Logger.d("message time is long drop it");
            } else {
                switch (msg.getElemType()) {
                    case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                        V2TIMCustomElem elem = msg.getCustomElem();
                        // Only custom elements are forwarded; NewMessage receives the raw bytes
                        // and decodes and routes them itself.
                        NewMessage.getInstance(context).onCustomMessage(elem.getData());
                        break;
                    default:
                        break;
                }
                // Marks the one-to-one conversation with the sender as read; the result is only
                // logged.
                if (!msg.isRead()) {   //当前消息未读时, 将其设为已读
                    V2TIMManager.getMessageManager().markC2CMessageAsRead(msg.getUserID(), new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            Logger.d("markC2CMessageAsRead error:" + code);
                        }

                        @Override
                        public void onSuccess() {
                            Logger.d("markC2CMessageAsRead success");
                        }
                    });
                }
            }

        } catch (Exception e) {
            Logger.d("onRecvNewMessage error:" + e.getMessage());
        }
    }
}
