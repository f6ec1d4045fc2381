/*
 * Plain GET: no body is built, and buildRequest ignores its argument, using the builder that
 * OkHttpRequest already gave the url, tag and headers.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.request;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest extends OkHttpRequest {
    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }

    @Override
    protected Request buildRequest(RequestBody body) {
        return builder.get().build();
    }
}
