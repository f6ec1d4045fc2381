/*
 * Defines the request that opens one information-flow card. It passes the caller's parameters to
 * SDKNetConfig with a null second argument, and the reply parses into an HHModel holding an
 * OpenCardModel.
 */
package com.galmenix.android.sdk.module.card.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.module.card.entity.OpenCardModel;

import java.lang.reflect.Type;
import java.util.HashMap;

public class OpenCardConfig extends SDKNetConfig {

    public OpenCardConfig(HashMap<String, Object> parameters) {
        super(parameters, null);
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken keeps the generic type, so Gson builds the OpenCardModel inside
        // HHModel.
        return new TypeToken<HHModel<OpenCardModel>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/informationFlow/openCard";
    }
}
