/*
 * Lazily builds the options from BaseConfig's product id on the first request and returns the same
 * object afterwards. The method is synchronized so concurrent first calls build only one object.
 */
package com.galmenix.android.sdk;

import android.content.Context;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.config.HHSDKOptions;

/**
 * The options the SDK runs with; defaults for the configured product until the host sets its own.
 */
public final class HHSdk {
    private static HHSDKOptions options;

    private HHSdk() {
    }

    public static synchronized HHSDKOptions getOptions(Context context) {
        if (options == null) {
            options = new HHSDKOptions(BaseConfig.getProductId());
        }
        return options;
    }
}
