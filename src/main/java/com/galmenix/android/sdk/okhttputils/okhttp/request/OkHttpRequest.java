/*
 * Holds a request's parts and a Request.Builder preset in the constructor with url, tag and
 * headers; subclasses supply the body and the method. generateRequest runs three steps in order:
 * build the body, let the subclass wrap it for the callback, then finish the Request.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.request;

import com.galmenix.android.sdk.okhttputils.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request's parts, turned into an OkHttp Request when it is executed.
 */
public abstract class OkHttpRequest {
    public final String url;
    public final Object tag;
    public final Map<String, String> params;
    public final Map<String, String> headers;
    public final int id;
    public final Request.Builder builder = new Request.Builder();

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        // url is the one required field, so a bad request fails here before any call exists.
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
        builder.url(url).tag(tag);
        // Headers are copied into the builder once, here, so changes to the map after construction
        // do not reach the request.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
    }

    protected abstract RequestBody buildRequestBody();

    protected RequestBody wrapRequestBody(RequestBody body, Callback callback) {
        return body;
    }

    protected abstract Request buildRequest(RequestBody body);

    public RequestCall build() {
        return new RequestCall(this);
    }

    public Request generateRequest(Callback callback) {
        return buildRequest(wrapRequestBody(buildRequestBody(), callback));
    }
}
