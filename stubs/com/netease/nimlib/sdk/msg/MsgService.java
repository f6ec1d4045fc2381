// Stand-in for NetEase NIM (com.netease.nimlib.sdk): its native code can't load on a desktop JVM; sending fails with code 415.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

/**
 * Ignores the notification; nothing is sent.
 */
public class MsgService {
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        return InvocationFuture.noConnection();
    }
}
