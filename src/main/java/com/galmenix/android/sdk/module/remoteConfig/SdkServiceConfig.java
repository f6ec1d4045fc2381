/*
 * Describes the request RemoteData.load sends: the service config path, and a Gson type so the
 * reply parses as HHModel wrapping a RemoteConfig.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SdkServiceConfig extends SDKNetConfig {
    public SdkServiceConfig() {
        super(null, null);
    }

    @Override
    public String getPath() {
        return "/sdk/serviceConfig";
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the generic argument, which a plain class literal
        // would lose.
        return new TypeToken<HHModel<RemoteConfig>>() {
        }.getType();
    }
}
