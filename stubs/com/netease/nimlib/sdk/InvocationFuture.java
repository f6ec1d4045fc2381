// Stand-in for NetEase NIM (com.netease.nimlib.sdk): its native code can't load on a desktop JVM; a pending request; a request fails with code 415 (no connection to the NIM server) unless the stand-in carried it out (done), delivered on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {
    /** NIM response code for a client without a server connection. */
    public static final int RES_NO_CONNECTION = 415;

    private boolean done;
    private T value;

    /**
     * onException is never called here, and a pending future always answers onFailed.
     */
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) return;
        if (done) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(value));
        } else {
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(RES_NO_CONNECTION));
        }
    }

    /** A request the stand-in carried out, answered with its value. */
    public static <T> InvocationFuture<T> done(T value) {
        InvocationFuture<T> f = new InvocationFuture<>();
        f.done = true;
        f.value = value;
        return f;
    }

    public static <T> InvocationFuture<T> noConnection() {
        return new InvocationFuture<>();
    }
}
