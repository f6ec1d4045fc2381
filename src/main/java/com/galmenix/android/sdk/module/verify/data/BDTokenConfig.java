/*
 * Describes the request that fetches the face-verification access token. The endpoint switches
 * between test and production through NetEnvironmental, and the reply is parsed as an HHModel
 * wrapping an AccessToken.
 */
package com.galmenix.android.sdk.module.verify.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.config.NetEnvironmental;

import java.lang.reflect.Type;

public final class BDTokenConfig extends SDKNetConfig {
    public BDTokenConfig() {
        super(null, null);
    }

    @Override
    public String getBaseUrlOverride() {
        return NetEnvironmental.isTest() ? "https://test.service.example/kcmenu/face/authToken" : "https://sdk01.service.example/kcmenu/face/authToken";
    }

    @Override
    public String getPath() {
        return "";
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the generic type at runtime so Gson can build the
        // nested object.
        return new TypeToken<HHModel<AccessToken>>() {
        }.getType();
    }
}
