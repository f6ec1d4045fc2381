/*
 * Fetches a multi-party call's order details: getOrderInfo wraps the order id in a one-entry
 * parameter map, and the inner Config names the "/order/info" path and the HHModel<MultiOrderInfo>
 * response type that the inherited request call uses.
 */
package com.galmenix.android.sdk.video.multi.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.video.multi.entity.MultiOrderInfo;

import java.lang.reflect.Type;
import java.util.HashMap;

public class OrderInfoDC extends HHDataController<MultiOrderInfo> {
    public OrderInfoDC(Context ctx) {
        super(ctx);
    }

    public void getOrderInfo(String orderId, HHDataControllerListener listener) {
        // The listener receives the outcome; MultiReceiver later reads the parsed MultiOrderInfo
        // from this controller's inherited mData field.
        request(new Config(Maps.ofOne("orderId", orderId)), listener);
    }

    public class Config extends SDKNetConfig {

        /**
         * The second argument passed to the base config is always null here.
         */
        public Config(HashMap<String, Object> maps) {
            super(maps, null);
        }

        @Override
        public Type getResponseType() {
            return new TypeToken<HHModel<MultiOrderInfo>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return "/order/info";
        }
    }
}
