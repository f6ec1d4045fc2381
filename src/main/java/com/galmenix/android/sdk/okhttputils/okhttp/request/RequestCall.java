/*
 * Wraps one built request with optional per-call timeouts. buildCall turns it into an OkHttp Call,
 * and execute must run buildCall first because OkHttpUtils.execute reads the call field.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.request;

import com.galmenix.android.sdk.okhttputils.okhttp.OkHttpUtils;
import com.galmenix.android.sdk.okhttputils.okhttp.callback.Callback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * One executable request, with its own timeouts when any is set.
 */
public class RequestCall {
    public final OkHttpRequest okHttpRequest;
    /**
     * Timeouts are in milliseconds; 0, the default, keeps the shared client's value.
     */
    public long readTimeOut;
    public long writeTimeOut;
    public long connTimeOut;
    public Call call;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public Call buildCall(Callback callback) {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // A derived client is built only when some timeout is positive. newBuilder shares the base
        // client's connection pool and dispatcher, so one call's timeouts do not change others.
        // Example: readTimeOut(5000) alone changes only the read timeout.
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        // Stored so OkHttpUtils.execute can enqueue this exact Call.
        call = client.newCall(okHttpRequest.generateRequest(callback));
        return call;
    }

    public void execute(Callback callback) {
        buildCall(callback);
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
