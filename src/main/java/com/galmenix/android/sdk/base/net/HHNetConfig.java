/*
 * Static holder of the server addresses and the fixed request values. getBaseUrl chooses among the
 * test address, the host's address and HHHost's default. getDefaultHeaders builds a fresh header
 * map carrying the SDK version.
 */
package com.galmenix.android.sdk.base.net;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.module.medical.HHHost;

import java.util.HashMap;

/**
 * Server address and the fixed values sent with every request. The address is set by the host
 * app through BaseConfig.setServerUrl.
 */
public final class HHNetConfig {
    public static String serverUrl;
    public static String testServerUrl;
    public static String actionSource = "android";
    public static String videoType = "trtc";

    private HHNetConfig() {
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    /**
     * The test address when one is set and the test environment is on, else the server address.
     */
    public static String getBaseUrl(boolean useTestEnv) {
        // The test address needs both the switch and a set address. With the switch on but no test
        // address, the normal choice below applies.
        if (useTestEnv && testServerUrl != null) {
            return testServerUrl;
        }
        // Without an address from the host app, the SDK's own host.
        return serverUrl != null ? serverUrl : HHHost.getHost();
    }

    public static String getActionSource() {
        return actionSource;
    }

    public static String getVideoType() {
        return videoType;
    }

    /**
     * A new map on each call; callers add their own headers to it.
     */
    public static HashMap<String, String> getDefaultHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The version is sent as its decimal string.
        headers.put("sdkVersion", String.valueOf(BaseConfig.getSdkVersion()));
        return headers;
    }
}
