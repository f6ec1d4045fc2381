/*
 * Shared parent that the SDK's request configs extend; subclasses supply a path and a response
 * type, while this constructor passes both parameter maps straight to HHRequestConfig.
 */
package com.galmenix.android.sdk.base.net.open;

import com.galmenix.android.sdk.base.net.HHRequestConfig;

import java.util.HashMap;

/**
 * Base of the SDK's request configs: query params first, JSON body params second.
 */
public abstract class SDKNetConfig extends HHRequestConfig {
    public SDKNetConfig(HashMap<String, Object> queryParams, HashMap<String, Object> bodyParams) {
        super(queryParams, bodyParams);
    }
}
