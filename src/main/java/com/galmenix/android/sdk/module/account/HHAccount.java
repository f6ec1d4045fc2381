/*
 * Posts login params to the server through an HHDataController. On a usable reply the returned
 * user is saved in Caches, which also hands its id and token to the request layer. The listener is
 * called only after that save, so it can issue signed-in requests right away.
 */
package com.galmenix.android.sdk.module.account;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.base.utils.Maps;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * SDK login: the server returns the user with its IM credentials, which is then cached.
 */
public final class HHAccount {
    private HHAccount() {
    }

    public static void login(Context context, String uuid, HHDataControllerListener listener) {
        // The uuid goes out as the single body param.
        loginByParams(context, Maps.ofOne("uuid", uuid), listener);
    }

    public static void loginByParams(final Context context, HashMap<String, Object> params,
                                     final HHDataControllerListener listener) {
        final HHDataController<HHUser> dc = new HHDataController<>(context);
        dc.request(new LoginConfig(params), (success, error) -> {
            // A success without a user object still counts as a failure; the listener then gets
            // false, with whatever error the controller gave, possibly null.
            boolean ok = success && dc.mData != null;
            if (ok) {
                Caches.save(context, dc.mData);
            }
            if (listener != null) {
                listener.onDataResult(ok, error);
            }
        });
    }

    public static class LoginConfig extends SDKNetConfig {
        public LoginConfig(HashMap<String, Object> params) {
            // Params travel in the JSON body, with no query params.
            super(null, params);
        }

        @Override
        public String getPath() {
            return "/login/sdkLogin";
        }

        @Override
        public boolean needsUserInfo() {
            // Returns false so the request goes out without the cached user's info, which does not
            // exist yet at login time.
            return false;
        }

        @Override
        public Type getResponseType() {
            return new TypeToken<HHModel<HHUser>>() {
            }.getType();
        }
    }
}
