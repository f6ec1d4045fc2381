/*
 * Tells the server that an order was accepted, without reporting back. acceptOrder puts the order
 * id and the status "accept" into a map, wraps the map in UpdateOrderStatus and adds an
 * HHGsonRequest to the context's request queue. Both listener arguments are null, so the caller
 * never sees the result.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.HHGsonRequest;
import com.galmenix.android.sdk.base.net.HHRequestQueue;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.video.data.entity.CallResult;

import java.lang.reflect.Type;
import java.util.HashMap;

public class UpdateAVStatus {

    public static void acceptOrder(Context ctx, String id) {
        // A null or empty id returns at once, so no request is queued.
        if (TextUtils.isEmpty(id)) return;
        HashMap<String, Object> map = Maps.ofStrings("orderId", id, "status", "accept");
        HHGsonRequest<CallResult> request = new HHGsonRequest<>(new UpdateOrderStatus(map), null, null);
        HHRequestQueue.getRequestQueue(ctx).add(request);
    }


    public static class UpdateOrderStatus extends SDKNetConfig {

        public UpdateOrderStatus(HashMap<String, Object> maps) {
            super(maps, null);

        }

        @Override
        public Type getResponseType() {
            // The response is parsed as HHModel<CallResult>, although acceptOrder passes no
            // listener to receive it.
            return new TypeToken<HHModel<CallResult>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return "/order/updateOrderStatus";
        }
    }
}
