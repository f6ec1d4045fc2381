/*
 * Abstract description of one API call: subclasses give the path and response type and may
 * override the method, encryption, DNS use, base URL and the parameter hook. buildUrl joins the
 * base URL, the path and a query built from commonParams plus user and SDK-wide fields, then
 * optionally passes the result through DNS.resolveUrl. HHGsonRequest sends params only as the JSON
 * body.
 */
package com.galmenix.android.sdk.base.net;

import android.text.TextUtils;
import android.util.Log;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.net.dns.DNS;
import com.android.volley.Request;
import com.galmenix.android.sdk.base.utils.HHStringUtils;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.HashMap;

public abstract class HHRequestConfig {
    public HashMap<String, Object> params;
    public HashMap<String, Object> commonParams;
    public byte[] body;

    public HHRequestConfig(HashMap<String, Object> commonParams, HashMap<String, Object> params) {
        this.params = params;
        this.commonParams = commonParams;
    }

    public abstract String getPath();

    public boolean isLogEnabled() {
        return BaseConfig.requestLogEnabled;
    }

    public abstract Type getResponseType();

    public boolean shouldEncrypt() {
        return true;
    }

    public int getMethod() {
        return Request.Method.POST;
    }

    public HashMap<String, Object> processParams(HashMap<String, Object> params) {
        return params;
    }

    public String getBaseUrlOverride() {
        return null;
    }

    public final HashMap<String, Object> buildCommonParams() {
        // The same map is reused on every call, so its entries are added or overwritten but never
        // removed.
        if (commonParams == null) {
            commonParams = new HashMap<String, Object>();
        }
        String app_version = getAppVersion();
        // An override of getAppVersion may return an empty value; the literal default then
        // applies.
        if (TextUtils.isEmpty(app_version)) {
            commonParams.put("app_version", "2.6.0");
        } else {
            commonParams.put("app_version", getAppVersion());
        }
        if (needsUserInfo()) {
            long uuid = HHNetUserInfo.getUserId();
            // An id of 0 or below means no user, and the id is left out.
            if (uuid > 0) {
                commonParams.put("uuid", uuid);
            }
            String userToken = HHNetUserInfo.getUserToken();
            if (!TextUtils.isEmpty(userToken)) {
                commonParams.put("userToken", userToken);
            }
        }
        return commonParams;
    }

    public boolean needsUserInfo() {
        return true;
    }

    public String getAppVersion() {
        return BaseConfig.getAppVersion();
    }

    public final String resolveBaseUrl() {
        // A non-empty override replaces the environment's base URL for this request only.
        if (!TextUtils.isEmpty(getBaseUrlOverride())) {
            return getBaseUrlOverride();
        } else {
            return HHNetConstants.getBaseUrl();
        }
    }

    public String getHost2() {
        try {
            String baseUrl = resolveBaseUrl();
            // A malformed base URL throws, is logged and yields null, which getHeaders treats as
            // no Host header.
            URL url = new URL(baseUrl);
            return url.getHost();
        } catch (Exception e) {
            Log.e("HH", e.getMessage());
        }
        return null;
    }

    public boolean useDns() {
        return true;
    }

    public String buildUrl() {
        String baseUrl = resolveBaseUrl();
        String path = getPath();
        String url = baseUrl + path;
        String query = buildQuery();
        if (url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }
        url += query;
        return useDns() ? DNS.resolveUrl(url) : url;
    }

    public final String buildQuery() {
        HashMap<String, Object> commonParams = buildParams();
        // processParams receives the merged map, including the SDK-wide fields, before encoding.
        HashMap<String, Object> params = processParams(commonParams);
        return HHStringUtils.buildQueryString(params, true);
    }

    public final HashMap<String, Object> buildParams() {
        HashMap<String, Object> commonParams = buildCommonParams();
        return HHNetConstants.addCommonParams(commonParams);
    }
}
