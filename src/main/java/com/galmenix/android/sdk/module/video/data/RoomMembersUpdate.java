/*
 * Reports a call's state for an order to the server, as either "calling" or "hangup".
 * updateCalling and updateHangup build the same five parameters (product id, cached user token,
 * order id, status and patient count) and differ only in the status value. Each passes its map,
 * wrapped in a RoomMemberUpdateConfig, to the inherited request method, which reports the outcome
 * to the supplied listener. The config reads BaseConfig.useTestEnv to choose between the test and
 * production hosts, and it expects a response with no data fields.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.Maps;

import java.lang.reflect.Type;
import java.util.HashMap;

public class RoomMembersUpdate extends HHDataController<HHEmptyModel> {

    /**
     * The two values sent in the "status" parameter; only the server gives them meaning.
     */
    public static final String CALLING = "calling";
    public static final String HANGUP = "hangup";

    public static class RoomMemberUpdateConfig extends SDKNetConfig {
        public RoomMemberUpdateConfig(HashMap<String, Object> maps) {
            super(maps, null);
        }

        @Override
        public Type getResponseType() {
            // The anonymous TypeToken subclass keeps the full generic type HHModel<HHEmptyModel>,
            // so Gson can parse the envelope without any payload fields.
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String getBaseUrlOverride() {
            // The flag is read on every call rather than cached, so changing useTestEnv affects
            // the next request.
            return BaseConfig.useTestEnv ? "https://test.api.example" : "https://wmp.api.example";
        }

        @Override
        public String getPath() {
            return "/wmp/trtc/orderHearbeat";
        }
    }

    public RoomMembersUpdate(Context context) {
        super(context);
    }

    public void updateCalling(String productId, String orderId, int patientCount, final HHDataControllerListener controllerListener) {
        // A null or empty order id is sent as "", so famOrderId never carries null. For example,
        // both null and "" become "".
        orderId = TextUtils.isEmpty(orderId) ? "" : orderId;
        // The user token is read from the cache on each call, so a token refreshed between calls
        // is picked up.
        HashMap<String, Object> maps = Maps.ofFour("sdkProductId", productId, "userToken", Caches.getUserToken(mContext), "famOrderId", orderId, "status", CALLING);
        // Added on its own because ofFour takes only four pairs. The int is boxed and sent as a
        // number.
        maps.put("patientCount", patientCount);

        request(new RoomMemberUpdateConfig(maps), controllerListener);
    }

    /**
     * Matches updateCalling except for the status value, so a change to the parameters must be
     * made in both methods.
     */
    public void updateHangup(String productId, String orderId, int patientCount, final HHDataControllerListener controllerListener) {
        orderId = TextUtils.isEmpty(orderId) ? "" : orderId;
        HashMap<String, Object> maps = Maps.ofFour("sdkProductId", productId, "userToken", Caches.getUserToken(mContext), "famOrderId", orderId, "status", HANGUP);
        maps.put("patientCount", patientCount);

        request(new RoomMemberUpdateConfig(maps), controllerListener);
    }
}
