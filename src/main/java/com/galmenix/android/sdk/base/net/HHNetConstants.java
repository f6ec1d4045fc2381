/*
 * Shared request helpers: they append the SDK-wide parameters to a map, build default headers with
 * an encrypted timestamp, and pick the base URL by environment. HHRequestConfig calls them while
 * building each URL, and HHGsonRequest calls them while building headers.
 */
package com.galmenix.android.sdk.base.net;

import android.os.Build;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.utils.HHStringUtils;

import java.util.HashMap;
import java.util.Map;

public final class HHNetConstants {
    public static String buildQueryString(HashMap<String, Object> params) {
        return HHStringUtils.buildQueryString(addCommonParams(params), true);
    }

    public static Map<String, String> buildHeaders(boolean isEncrypt) {
        HashMap<String, String> headers = HHNetConfig.getDefaultHeaders();
        if (isEncrypt) {
            // The value that gets encrypted is the current time in milliseconds.
            String unEncryptString = System.currentTimeMillis() + "";
            String encryptString = HHSecurityInfo.getInstance().encryptString(unEncryptString);
            // An empty result, as when no SecruityInfo can be created, leaves the header out
            // rather than sending it empty.
            if (!TextUtils.isEmpty(encryptString)) {
                headers.put("encryptString", encryptString);
            }
        }
        return headers;
    }

    public static HashMap<String, Object> addCommonParams(HashMap<String, Object> parameters) {
        // Null input gets a fresh map; otherwise the caller's map is modified and returned.
        if (parameters == null) {
            parameters = new HashMap<String, Object>();
        }
        parameters.put("pid", BaseConfig.getProductId());
        parameters.put("sdkProductId", BaseConfig.getProductId());
        parameters.put("actionSource", HHNetConfig.getActionSource());
        // Current time in milliseconds, so consecutive URLs differ.
        parameters.put("random", String.valueOf(System.currentTimeMillis()));
        parameters.put("sdk_version", BaseConfig.getSdkVersion());
        String imei = BaseConfig.getImei();
        // Sent only when set, never as an empty value.
        if (!TextUtils.isEmpty(imei)) {
            parameters.put("imei", imei);
        }
        parameters.put("os_version", Build.VERSION.SDK_INT);
        parameters.put("mobile_model", Build.MODEL);
        parameters.put("videoType", HHNetConfig.getVideoType());
        parameters.put("language", BaseConfig.getLanguage());
        return parameters;
    }

    /**
     * 获取 base url
     */
    public static String getBaseUrl() {
        return HHNetConfig.getBaseUrl(BaseConfig.useTestEnv);
    }
}
