/*
 * Fetches the room id for an order. getRoomId builds a config that carries the order id and
 * product id as string arguments, then hands it with the caller's listener to the inherited
 * request method. The nested config fixes the request path and declares the reply as an HHModel
 * wrapping a String, which the controller's String type matches.
 */
package com.galmenix.android.sdk.module.call.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class RoomIdDC extends HHDataController<String> {
    public RoomIdDC(Context context) {
        super(context);
    }

    public void getRoomId(String orderId, String productId, HHDataControllerListener listener) {
        request(getRoomIdConfig(orderId, productId), listener);
    }

    public GetRoomIdConfig getRoomIdConfig(String orderId, String productId) {
        return new GetRoomIdConfig(Maps.ofStrings(
                "orderId", orderId,
                "sdkProductId", productId
        ));
    }

    public static class GetRoomIdConfig extends SDKNetConfig {

        public GetRoomIdConfig(HashMap<String, Object> args) {
            super(args, null);
        }

        @Override
        public String getPath() {
            return "/order/getRoomId";
        }

        @Override
        public Type getResponseType() {
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
            // read the nested String payload despite type erasure.
            return new TypeToken<HHModel<String>>() {
            }.getType();
        }
    }
}
