/*
 * Holds the real-name identity fields that are sent to the ID card save endpoint, and turns them
 * into request parameters. RealNameSubmitConfig passes toParams into the network config, sets the
 * path and expects a model with an empty body in the response. The SCENE enum supplies the strings
 * that tag where a submission came from.
 */
package com.galmenix.android.sdk.module.drug.rx;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class RealName {
    public String idCard = null;
    public long informationId = 0;
    public String memberUserToken = null;
    public String userName = null;
    public String phoneNum = null;
    public String certificatesType;
    public String scene = SCENE.DEFAULT.value;

    public enum SCENE {

        CALL("call"), DEFAULT("default"), HOME("home"), FAMILY("family"), OTC("otc"), RX("rx"), MORE("home_more_sdk"),
        LVTONG("lv_tong");

        public String value;

        SCENE(String value) {
            this.value = value;
        }
    }

    public static class RealNameSubmitConfig extends SDKNetConfig {
        public RealNameSubmitConfig(RealName data) {
            super(data.toParams(), null);
        }

        @Override
        public String getPath() {
            return "/user/saveIdCard";
        }

        @Override
        public Type getResponseType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }
    }

    public HashMap<String, Object> toParams() {
        // Fills nulls in place before building the map, so this object itself changes: idCard,
        // token, name and phone become empty strings, and a blank certificate type becomes
        // ID_CARD.
        if (TextUtils.isEmpty(idCard)) idCard = "";
        if (memberUserToken == null) memberUserToken = "";
        if (userName == null) userName = "";
        if (phoneNum == null) phoneNum = "";
        if (TextUtils.isEmpty(certificatesType)) certificatesType = "ID_CARD";
        // userName is sent under the key "name"; scene gets no default here.
        HashMap<String, Object> result = Maps.ofFour("idCard", idCard, "informationId", informationId, "memberUserToken", memberUserToken, "name", userName);
        result.put("phoneNum", phoneNum);
        result.put("certificatesType", certificatesType);
        result.put("scene", scene);
        return result;
    }

}
