/*
 * Request configs that look up a patient at /user/userInfo, one keyed by numeric uuid and one by
 * service token. Each builds a one-entry argument map with Maps.ofOne, hands it to SDKNetConfig,
 * and asks for the answer parsed as HHModel<HHUserPro>. Callers pass a config to a data
 * controller; these classes only describe the request.
 */
package com.galmenix.android.sdk.module.drug.rx;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.account.HHUserPro;
import java.lang.reflect.Type;

/**
 * Namespace for the two configs; it holds no state.
 */
public final class RxBuy {

    /**
     * Fetches /user/userInfo by numeric patient id, sent as patientUuid. The response is parsed as
     * HHUserPro.
     */
    public static class CheckUserConfig extends SDKNetConfig {
        public CheckUserConfig(long userID) {
            // The id is sent as given, including 0 or negative values.
            super(Maps.ofOne("patientUuid", userID), null);
        }

        @Override
        public String getPath() {
            return "/user/userInfo";
        }

        @Override
        public Type getResponseType() {
            // The anonymous subclass keeps the generic type at runtime, so Gson can build
            // HHUserPro inside HHModel.
            return new TypeToken<HHModel<HHUserPro>>() {
            }.getType();
        }
    }

    /**
     * Same endpoint and HHUserPro model as the id-based lookup, but keyed by patientUserToken.
     */
    public static class CheckUserInfoByTokenConfig extends SDKNetConfig {
        public CheckUserInfoByTokenConfig(String token) {
            // The token is sent as given; no empty check is made here.
            super(Maps.ofOne("patientUserToken", token), null);
        }

        @Override
        public String getPath() {
            return "/user/userInfo";
        }

        @Override
        public Type getResponseType() {
            return new TypeToken<HHModel<HHUserPro>>() {
            }.getType();
        }
    }
}
