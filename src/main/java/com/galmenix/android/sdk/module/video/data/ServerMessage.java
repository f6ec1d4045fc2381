/*
 * Posts a caller-built text body, encoded as UTF-8, to a message endpoint without waiting for a
 * result. sendMessage wraps the map and the body in SendMessageHttp and hands it to
 * HHNetFetch.fetch, with a listener that ignores the parsed response and null as the last
 * argument.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.android.volley.Response;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ServerMessage {

    /**
     * The body must not be null. A null body throws inside the constructor's try block, where it
     * is logged, so the inherited body is left unset.
     */
    public static void sendMessage(Context context, HashMap<String, Object> map, String body) {
        HHNetFetch.fetch(context, new SendMessageHttp(map, body), new Response.Listener<HHEmptyModel>() {
            @Override
            public void onResponse(HHEmptyModel response) {
            }
        }, null);
    }

    public static class SendMessageHttp extends SDKNetConfig {
        public SendMessageHttp(HashMap<String, Object> maps, String body) {
            super(maps, null);

            // getBytes with a charset name declares UnsupportedEncodingException, which is why
            // this try block is needed.
            try {
                byte[] bs = body.getBytes("UTF-8");
                this.body = bs;
                // Logs the whole body text on every send.
                Logger.d("send json:" + body);
            } catch (Exception e) {
                Logger.d(e.getMessage());
            }
        }

        @Override
        public Type getResponseType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String getPath() {
            return "/miniprogram/sendNetMsgByWx";
        }
    }
}
