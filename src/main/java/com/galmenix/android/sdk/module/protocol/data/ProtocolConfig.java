/*
 * Describes the request that asks the server for the current agreement content. It sets the path,
 * the host and the type the response is parsed into; the host is test or live, chosen the same way
 * as in ProtocolUrl.
 */
package com.galmenix.android.sdk.module.protocol.data;

import com.galmenix.android.sdk.config.NetEnvironmental;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.protocol.entity.ProtocolResult;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ProtocolConfig extends SDKNetConfig {

    public ProtocolConfig(HashMap<String, Object> map) {
        super(map, null);
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the generic HHModel<ProtocolResult> type, which a
        // plain class literal would lose at runtime.
        return new TypeToken<HHModel<ProtocolResult>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/orderapp/system/getConfirmContentVersion.do";
    }

    @Override
    public String getBaseUrlOverride() {
        if (NetEnvironmental.isTest()) {
            return "https://test.service.example";
        }
        return "https://sec.service.example";
    }
}
