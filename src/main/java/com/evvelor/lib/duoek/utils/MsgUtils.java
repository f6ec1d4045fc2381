/*
 * Sends what codes, optionally carrying an object, to an Android Handler, and does nothing when
 * the handler is null.
 */
package com.evvelor.lib.duoek.utils;

import android.os.Handler;
import android.os.Message;

/** Posts a message with a what code, and optionally an object, to a handler. */
public class MsgUtils {
    public static void sendMessage(Handler handler, int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    public static void sendMessage(Handler handler, Object obj, int what) {
        if (handler != null) {
            // Message.obtain takes a message from the shared pool with its target, what and obj
            // already set.
            handler.sendMessage(Message.obtain(handler, what, obj));
        }
    }
}
