/*
 * Fluent base for request builders: the setters store values in public fields and return the
 * subclass type through T, and build hands those values to a concrete request.
 */
package com.galmenix.android.sdk.okhttputils.okhttp.builder;

import com.galmenix.android.sdk.okhttputils.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Common parts of a request being built: url, tag, headers, params and the caller's id.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    public String url;
    public Object tag;
    /**
     * headers(map) keeps the caller's map itself, so a later addHeader writes into that map.
     */
    public Map<String, String> headers;
    public Map<String, String> params;
    public int id;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        if (headers == null) {
            // Created on first use; LinkedHashMap keeps headers in the order added, and a repeated
            // key keeps only the last value.
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();
}
