/*
 * Requests a QR code for an order: get wraps the order id in a one-entry parameter map, and
 * HHDataController's request sends it with QrCodeConfig, whose TypeToken keeps the generic
 * HHModel<QrCode> type for parsing the reply.
 */
package com.galmenix.android.sdk.module.uploader;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;

import java.lang.reflect.Type;
import java.util.HashMap;

public class QrUploadDC extends HHDataController<QrCode> {

    public QrUploadDC(Context context) {
        super(context);
    }

    public void get(String orderId, HHDataControllerListener listener) {
        // The listener receives the outcome through HHDataController; this class adds no handling
        // of its own.
        request(new QrCodeConfig(Maps.ofOne("orderId", orderId)), listener);
    }

    public static class QrCodeConfig extends SDKNetConfig {

        public QrCodeConfig(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type getResponseType() {
            return new TypeToken<HHModel<QrCode>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return "/order/getQrCode";
        }

    }
}
