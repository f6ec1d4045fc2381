/*
 * Builds a GET request: build merges the query parameters into the URL and hands url, tag, params,
 * headers and id to GetRequest. params replaces the whole map, while addParams creates an
 * insertion-ordered map on first use and adds to it.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.builder;

import android.net.Uri;

import com.galmenix.android.sdk.okhttputils.okhttp.request.GetRequest;
import com.galmenix.android.sdk.okhttputils.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements HasParamsable {
    @Override
    public RequestCall build() {
        if (params != null) {
            // The merged URL is written back into the url field, so a second build call on the
            // same builder appends the parameters again.
            url = appendParams(url, params);
        }

        return new GetRequest(url, tag, params, headers, id).build();
    }

    /**
     * Uri.Builder percent-encodes each key and value and appends them after any query the URL
     * already has. A null URL or a null or empty map returns the URL unchanged.
     */
    public String appendParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (String key : params.keySet()) {
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.build().toString();
    }


    @Override
    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }


    @Override
    public GetBuilder addParams(String key, String val) {
        if (this.params == null) {
            // LinkedHashMap keeps the query in addParams call order; adding the same key again
            // overwrites its earlier value.
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

}
