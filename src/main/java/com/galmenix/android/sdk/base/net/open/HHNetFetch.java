/*
 * Wraps a request config and its two callbacks in an HHGsonRequest and adds it to the request
 * queue obtained for the context. Callers get the queued request back and can keep it, for example
 * to cancel it later.
 */
package com.galmenix.android.sdk.base.net.open;

import android.content.Context;

import com.android.volley.Response;
import com.galmenix.android.sdk.base.net.HHGsonRequest;
import com.galmenix.android.sdk.base.net.HHRequestConfig;
import com.galmenix.android.sdk.base.net.HHRequestQueue;

/**
 * Sends a config's request on the shared queue; the listener gets HHModel.data.
 */
public final class HHNetFetch {
    private HHNetFetch() {
    }

    public static <T> HHGsonRequest<T> request(Context context, HHRequestConfig config,
                                               Response.Listener<T> listener, Response.ErrorListener errorListener) {
        HHGsonRequest<T> request = new HHGsonRequest<>(config, listener, errorListener);
        // Adding the request to the queue is what sends it, so the returned object is already in
        // flight.
        HHRequestQueue.getRequestQueue(context).add(request);
        return request;
    }

    /**
     * Behaves exactly like request and delegates to it.
     */
    public static <T> HHGsonRequest<T> fetch(Context context, HHRequestConfig config,
                                             Response.Listener<T> listener, Response.ErrorListener errorListener) {
        return request(context, config, listener, errorListener);
    }
}
