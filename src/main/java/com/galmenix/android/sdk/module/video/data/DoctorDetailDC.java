/*
 * Fetches one doctor's short details for an order. simpleDetail packs both ids into string
 * parameters, and the inherited request sends them to a fixed path and parses the reply as
 * HHModel<HHDoctorInfo> for the listener.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Loads the doctor of an incoming call by the doctor's uuid and the order.
 */
public class DoctorDetailDC extends HHDataController<HHDoctorInfo> {
    public DoctorDetailDC(Context context) {
        super(context);
    }

    public void simpleDetail(long doctorUuid, String orderId, HHDataControllerListener listener) {
        // The uuid is turned into a string so that the map holds only strings; for example, 1024
        // is sent as "1024".
        request(new Config(Maps.ofStrings("doctorUuid", String.valueOf(doctorUuid), "orderId", orderId)), listener);
    }

    public static class Config extends SDKNetConfig {
        public Config(HashMap<String, Object> args) {
            super(args, null);
        }

        @Override
        public String getPath() {
            return "/doctor/simpleDetail";
        }

        @Override
        public Type getResponseType() {
            // The anonymous TypeToken subclass keeps HHDoctorInfo as the type argument past
            // erasure, so Gson builds the right model.
            return new TypeToken<HHModel<HHDoctorInfo>>() {
            }.getType();
        }
    }
}
