package com.galmenix.android.sdk.module.drug.rx;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.account.HHUserPro;

import java.lang.reflect.Type;

/**
 * Same endpoint and HHUserPro model as the id-based lookup, but keyed by patientUserToken.
 */
public class RxBuy$CheckUserInfoByTokenConfig extends SDKNetConfig {
    public RxBuy$CheckUserInfoByTokenConfig(String token) {
        super(Maps.ofOne("patientUserToken", token), null);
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
