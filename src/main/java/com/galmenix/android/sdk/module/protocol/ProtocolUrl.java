/*
 * Builds the agreement web page links, choosing the test or live host from NetEnvironmental.
 */
package com.galmenix.android.sdk.module.protocol;

import com.galmenix.android.sdk.config.NetEnvironmental;

import com.galmenix.android.sdk.config.HHConfig;

public class ProtocolUrl {

    public static String getBaseUrl() {
        if (NetEnvironmental.isTest()) {
            return "https://test.service.example";
        }
        return "https://sec.service.example";
    }

    public static String getPrivateUrl(String productId) {
        return buildUrl(productId, "private");
    }

    public static String buildUrl(String productId, String type) {
        // With productId "p1" and type "user", this gives the base URL plus
        // "/patient_web/agreement/index.html?ref=d2d&pid=p1&sdkProductId=p1&type=user", so
        // productId fills both pid and sdkProductId.
        String url = getBaseUrl() + "/patient_web/agreement/index.html?ref=d2d&pid=" + productId + "&sdkProductId=" + productId;
        url = url + "&type=" + type;
        return url;
    }

    public static String getUserUrl(String productId) {
        return buildUrl(productId, "user");
    }
}
