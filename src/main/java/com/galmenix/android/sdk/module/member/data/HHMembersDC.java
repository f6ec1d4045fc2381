/*
 * Requests the member list. getMembers builds a MembersConfig that names the "/user/getMembers"
 * path and declares a Gson response type of HHModel<Members>. It then passes that config and the
 * caller's listener to the inherited request method.
 */
package com.galmenix.android.sdk.module.member.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;

import java.lang.reflect.Type;

public class HHMembersDC extends HHDataController<Members> {

    public HHMembersDC(Context context) {
        super(context);
    }

    public void getMembers(HHDataControllerListener listener) {
        SDKNetConfig config = new MembersConfig();
        request(config, listener);
    }

    public static class MembersConfig extends SDKNetConfig{

        public MembersConfig() {super(null, null);}

        @Override
        public Type getResponseType() {
            // The anonymous TypeToken subclass keeps the generic argument, which a plain class
            // literal would lose, so Gson can build the nested Members payload.
            Type type = new TypeToken<HHModel<Members>>() {
            }.getType();
            return type;
        }

        @Override
        public String getPath() {
            return "/user/getMembers";
        }
    }
}
