/*
 * Entry point of a small HTTP layer: get and postFile start builders, whose RequestCall builds an
 * OkHttp Call and passes it back to execute here. execute enqueues the call on OkHttp's own
 * threads and validates and parses the response there through the Callback. It then posts the
 * result or error to the delivery executor. One lazily created instance holds the client that
 * every RequestCall uses.
 */
package com.galmenix.android.sdk.okhttputils.okhttp;

import com.galmenix.android.sdk.okhttputils.okhttp.builder.GetBuilder;
import com.galmenix.android.sdk.okhttputils.okhttp.builder.PostFileBuilder;
import com.galmenix.android.sdk.okhttputils.okhttp.callback.Callback;
import com.galmenix.android.sdk.okhttputils.okhttp.request.RequestCall;
import com.galmenix.android.sdk.okhttputils.okhttp.utils.Platform;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Shared OkHttp client; runs request calls and hands their results to the main thread.
 */
public class OkHttpUtils {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile OkHttpUtils instance;
    private final OkHttpClient okHttpClient;
    private final Platform platform;

    public OkHttpUtils(OkHttpClient client) {
        // A null client falls back to a default OkHttpClient; getInstance always takes this path.
        this.okHttpClient = client == null ? new OkHttpClient() : client;
        this.platform = Platform.getPlatform();
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(null);
                }
            }
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFileBuilder postFile() {
        return new PostFileBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Executor getDelivery() {
        return platform.defaultExecutor();
    }

    @SuppressWarnings("unchecked")
    public void execute(final RequestCall requestCall, final Callback callback) {
        // Read once, so the same id reaches every callback of this request.
        final int id = requestCall.okHttpRequest.id;
        requestCall.call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A call cancelled after its response arrived still reports as an error, never
                    // as a result.
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), callback, id);
                    } else if (callback != null && !callback.validateResponse(response, id)) {
                        // validateResponse defaults to a 2xx check, so a 404 here becomes an
                        // IOException naming code 404.
                        sendFail(call, new IOException("request failed , reponse's code is : " + response.code()), callback, id);
                    } else if (callback != null) {
                        // Parsing runs on the OkHttp thread, and only the finished result crosses
                        // to the delivery executor; with no callback the response is just closed.
                        final Object result = callback.parseNetworkResponse(response, id);
                        getDelivery().execute(() -> callback.onResponse(result, id));
                    }
                } catch (Exception e) {
                    sendFail(call, e, callback, id);
                } finally {
                    // Closed in every branch, including failures and a null callback, so the
                    // connection is released.
                    if (response.body() != null) response.body().close();
                }
            }
        });
    }

    private void sendFail(final Call call, final Exception e, final Callback callback, final int id) {
        if (callback != null) {
            getDelivery().execute(() -> callback.onError(call, e, id));
        }
    }
}
