/*
 * Defines the request that deletes an information-flow card. The caller's parameters go to
 * SDKNetConfig with a null second argument, and the reply is parsed as an HHModel of CardList, the
 * same as the list request.
 */
package com.galmenix.android.sdk.module.card.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.module.card.entity.CardList;

import java.lang.reflect.Type;
import java.util.HashMap;

public class DelCardConfig extends SDKNetConfig {

    public DelCardConfig(HashMap<String, Object> parameters) {
        super(parameters, null);
    }

    @Override
    public Type getResponseType() {
        // The anonymous subclass keeps the generic HHModel<CardList> type, which Gson needs in
        // order to parse the reply.
        return new TypeToken<HHModel<CardList>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/informationFlow/del";
    }
}
