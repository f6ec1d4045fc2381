package com.galmenix.android.sdk.module.drug.rx;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.account.HHUserPro;

import java.lang.reflect.Type;

/**
 * Fetches /user/userInfo by numeric patient id, sent as patientUuid. The response is parsed as
 * HHUserPro.
 */
public class RxBuy$CheckUserConfig extends SDKNetConfig {
    public RxBuy$CheckUserConfig(long userID) {
        super(Maps.ofOne("patientUuid", userID), null);
    }

    @Override
    public String getApiPath() {
        return "/user/userInfo";
    }

    @Override
    public Type getModelType() {
        return new TypeToken<HHModel<HHUserPro>>() {
        }.getType();
    }
}
