/*
 * Volley request that sends a JSON body built from an HHRequestConfig and parses the reply into
 * the HHModel envelope, delivering its data field when the status is 200. The config supplies the
 * URL, method, headers, encryption choice and response type. The constructor, getHeaders and
 * getBody read the config, and parseNetworkResponse drops it afterwards. Each listener fires at
 * most once, because delivery clears both of them.
 */
package com.galmenix.android.sdk.base.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.model.HHModel;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.galmenix.android.sdk.base.net.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class HHGsonRequest<T> extends Request<T> {
    public final Gson gson;
    public Response.ErrorListener errorListener;
    public Response.Listener<T> listener;
    public HHRequestConfig config;

    public HHGsonRequest(HHRequestConfig config, Response.Listener<T> listener,
               Response.ErrorListener errorListener) {
        // buildUrl runs here and again for the log line, so each call rebuilds the query,
        // including a fresh "random" timestamp.
        super(config.getMethod(), config.buildUrl(), null);
        gson = new Gson();
        this.listener = listener;
        this.errorListener = errorListener;
        this.config = config;
        if (config.isLogEnabled()) {
            Logger.d("request url------->" + config.buildUrl());
        }
        // 15-second timeout, no retries, backoff multiplier 1.0.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(15000, 0, 1.0f);
        setRetryPolicy(defaultRetryPolicy);
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            if (config.shouldEncrypt()) {
                String data = HHSecurityInfo.getInstance().decryptString(text);
                // A null or empty decryption result keeps the raw text, so an unencrypted reply
                // still parses.
                text = TextUtils.isEmpty(data)? text : data;
            }

            if (config.isLogEnabled() && BaseConfig.debugLogEnabled) {
                Logger.d(text);
            }
            // getResponseType must describe an HHModel type, because the result is read through
            // status, data and error_msg.
            HHModel result = gson.fromJson(text, config.getResponseType());
            if (result == null) {
                return Response.error(new VolleyError("Json Parser error:model=null"));
            }
            if (result.status == HHResponseCode.OK) {
                // Unchecked cast: T must match the type of data inside the configured response
                // type.
                return Response.success((T) result.data, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                result.error();
                if (config.isLogEnabled()) {
                    Logger.d(result.error_msg);
                }
                if (HHResponseCode.isUnauthorized(result.status)) {
                    HHNetApplicationConfig.handleStatusError(result.status, result.error_msg);
                    // For a 401, handleStatusError is notified and the error carries the status
                    // with an empty message.
                    return Response.error(new VolleyError("", result.status));
                } else {
                    return Response.error(new VolleyError(result.error_msg, result.status));
                }
            }
        } catch (UnsupportedEncodingException e) {
            String msg = e.toString();
            Logger.d(msg);
            return Response.error(new VolleyError(e));
        } catch (JsonSyntaxException e) {
            String msg = e.toString();
            Logger.d(msg);
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            String msg = e.toString();
            Logger.d(msg);
            return Response.error(new VolleyError(e));
        } finally {
            // Runs on every path. getHeaders and getBody dereference config, and Volley reads them
            // before it parses, so they must not be called after this point.
            config = null;
        }
    }

    public final void clearListeners() {
        errorListener = null;
        listener = null;
        config = null;
    }

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        if (BaseConfig.debugLogEnabled && error != null) {
            Log.e("HH", "" + error.getMessage());
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
            // Clearing after delivery releases the listeners and makes any later delivery do
            // nothing.
            clearListeners();
        }
    }

    @Override
    public void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
            clearListeners();
        }
    }

    @Override
    public byte[] getBody() {
        try {
            // A preset byte body takes precedence over params. params go only into the body, while
            // the URL query carries the common parameters.
            if (config.body != null) {
                return config.body;
            } else if (config.params != null) {
                String postBody = new Gson().toJson(config.params);
                if (BaseConfig.debugLogEnabled && BaseConfig.requestLogEnabled) {
                    Logger.d(postBody);
                }
                return postBody.getBytes("UTF-8");
            }
        } catch (Exception e) {
            Logger.d(e.toString());
        }
        // Returns null when there is neither a body nor params, or when serialization failed.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = HHNetConstants.buildHeaders(config.shouldEncrypt());
        String host2 = config.getHost2();
        // With DNS use on, the Host header carries the base URL's host name in case DNS.resolveUrl
        // changed the host in the request URL.
        if (!TextUtils.isEmpty(host2) && config.useDns()) {
            headers.put("Host", host2);
        }
        return headers;
    }
}
