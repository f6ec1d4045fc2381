/*
 * Defines the request that fetches the information-flow card list. The caller's parameters go to
 * SDKNetConfig with a null second argument, and the reply is parsed as an HHModel wrapping a
 * CardList.
 */
package com.galmenix.android.sdk.module.card.data;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.module.card.entity.CardList;

import java.lang.reflect.Type;
import java.util.HashMap;

public class CardSyncConfig extends SDKNetConfig {
    public CardSyncConfig(HashMap<String, Object> parameters) {
        super(parameters, null);
    }

    @Override
    public Type getResponseType() {
        // An anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // parse the nested CardList.
        return new TypeToken<HHModel<CardList>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/informationFlow/list";
    }
}
