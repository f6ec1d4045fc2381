/*
 * Sends the calls that add and update members. addMember and update each wrap the caller's
 * parameter map in a config for their own path, then pass it with the listener to the inherited
 * request method. Both configs declare the same response type, HHModel<HHUserPro>, so either call
 * is decoded as a user profile.
 */
package com.galmenix.android.sdk.module.member.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;

import java.lang.reflect.Type;
import java.util.HashMap;

public class HHUpdateController extends HHDataController<HHUserPro> {
    public HHUpdateController(Context context) {
        super(context);
    }

    public void addMember(HashMap<String, Object> params, HHDataControllerListener listener) {
        SDKNetConfig config = new AddConfig(params);
        request(config, listener);
    }

    public void update(HashMap<String, Object> params, HHDataControllerListener listener) {
        SDKNetConfig config = new UpdateConfig(params);
        request(config, listener);
    }

    public class AddConfig extends SDKNetConfig {
        public AddConfig(HashMap<String, Object> params) {
            // The caller's map goes to SDKNetConfig as given; no keys are added or checked here.
            super(null, params);
        }

        @Override
        public Type getResponseType() {
            // TypeToken keeps the full generic type, so Gson can decode the nested HHUserPro and
            // not just the outer HHModel.
            Type type = new TypeToken<HHModel<HHUserPro>>() {
            }.getType();
            return type;
        }

        @Override
        public String getPath() {
            return "/user/addMember";
        }
    }

    public static class UpdateConfig extends SDKNetConfig{

        public UpdateConfig(HashMap<String, Object> params) {
            // Parameters are handled the same way as in AddConfig; only the path differs.
            super(null, params);
        }

        @Override
        public Type getResponseType() {
            Type type = new TypeToken<HHModel<HHUserPro>>() {
            }.getType();
            return type;
        }

        @Override
        public String getPath() {
            return "/user/updateMember";
        }
    }
}
