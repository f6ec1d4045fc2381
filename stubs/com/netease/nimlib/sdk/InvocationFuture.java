// Stand-in for NetEase NIM (com.netease.nimlib.sdk): its native code can't load on a desktop JVM; a pending request; every request fails with code 415 (no connection to the NIM server), delivered on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {
    /** NIM response code for a client without a server connection. */
    public static final int RES_NO_CONNECTION = 415;

    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(RES_NO_CONNECTION));
    }

    public static <T> InvocationFuture<T> noConnection() {
        return new InvocationFuture<>();
    }
}
