/*
 * Requests a QR code for the current user. getQr builds the parameter map and passes it, with a
 * CheckConfig, to the inherited request method, which reports to the given listener. CheckConfig
 * fixes how the call is made: it picks the host by environment, uses a fixed path, parses the
 * response as HHModel wrapping TVQrResultData, and turns off user info, signing and encryption.
 */
package com.galmenix.android.sdk.module.video.widget.chat.qr;

import com.galmenix.android.sdk.config.NetEnvironmental;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.HHConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

public class TVQrRetDC extends HHDataController<TVQrResultData> {

    public TVQrRetDC(Context context) {
        super(context);
    }

    public void getQr(HHDataControllerListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sdkProductId", HHConfig.productId);
        map.put("userToken", Caches.getUserToken(mContext));
        request(new CheckConfig(map), listener);
    }

    public static class CheckConfig extends SDKNetConfig {

        public CheckConfig(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public boolean needsUserInfo() {
            return false;
        }

        public boolean needSign() {
            return false;
        }

        @Override
        public String getBaseUrlOverride() {
            // When the network environment reports test, the call goes to the test host. Any other
            // environment goes to the production host.
            return NetEnvironmental.isTest() ? "https://test.service.example" : "https://wmp.service.example";
        }

        @Override
        public Type getResponseType() {
            // The anonymous TypeToken subclass keeps the full generic type, so Gson can
            // deserialize the nested TVQrResultData instead of losing it to erasure.
            return new TypeToken<HHModel<TVQrResultData>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return "/wmp/healthroom/generateQrCode";
        }

        @Override
        public boolean shouldEncrypt() {
            return false;
        }

    }

}
