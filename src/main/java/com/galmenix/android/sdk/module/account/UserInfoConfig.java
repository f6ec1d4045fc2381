/*
 * Request config with no params of its own; it relies on the default user-info handling for
 * identification.
 */
package com.galmenix.android.sdk.module.account;

import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Profile of the signed-in user; uuid and token go with the common params.
 */
public class UserInfoConfig extends SDKNetConfig {
    public UserInfoConfig() {
        super(null, null);
    }

    @Override
    public String getPath() {
        return "/user/userInfo";
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the full HHModel<HHUserPro> generic type for
        // Gson, so the controller's data arrives as an HHUserPro.
        return new TypeToken<HHModel<HHUserPro>>() {
        }.getType();
    }
}
