/*
 * Holds a global version string, which setCommonV may override only for certain product ids.
 */
package com.galmenix.android.sdk.config;

import android.text.TextUtils;

import java.io.Serializable;

public final class Version implements Serializable {
    public static String version = "6.5.0";

    public static String getVersion() {
        // A version emptied by direct assignment is replaced by the fallback, and the fallback is
        // stored.
        if (TextUtils.isEmpty(version)) {
            version = "6.3.0";
        }
        return version;
    }

    public static void setCommonV(String v){
        if(TextUtils.isEmpty(v)) return;
        // Depends on HHConfig.productId, so call it after applyOptions; e.g. with product id 3005
        // the new value is ignored.
        if(TextUtils.equals("3001", HHConfig.getProductId())
                ||
                TextUtils.equals("3010", HHConfig.getProductId())
                ||
                TextUtils.equals("3011", HHConfig.getProductId())){
            version = v;
        }
    }
}
