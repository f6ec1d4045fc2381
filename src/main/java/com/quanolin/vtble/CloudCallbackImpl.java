/*
 * Turns the outcome of a cloud request for one scale reading into a JSON string and delivers it to
 * the manager's scale callback. Both paths return at once when needCloudReturn is false. A network
 * error yields a result built locally from the reading. A cloud reply first gets the advertisement
 * data added, and its code is recorded on the manager singleton. The reply is then either passed
 * through or replaced by a locally built result, depending on whether cloud use is enabled.
 */
package com.quanolin.vtble;

import android.text.TextUtils;

import com.quanolin.vtble.Scale.ScaleInfo;
import com.quanolin.vtble.cloud.CloudCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CloudCallbackImpl implements CloudCallback {
    /**
     * Reading whose code and toJson output form the local result whenever the cloud one is not
     * used.
     */
    public final ScaleInfo scaleInfo;
    /**
     * JSON text expected to hold data.adv; that string is copied into deviceInfo.biaData of the
     * cloud reply.
     */
    public final String advData;
    public final boolean needCloudReturn;
    public final VTDeviceManager manager;

    public CloudCallbackImpl(VTDeviceManager manager, boolean needCloudReturn, String advData, ScaleInfo info) {
        this.manager = manager;
        this.needCloudReturn = needCloudReturn;
        this.advData = advData;
        this.scaleInfo = info;
    }

    @Override
    public void onNetError() {
        Logger2.debug(VTDeviceManager.getTag(), "completeScale: err net");

        if (!needCloudReturn) return;

        JSONObject jsonObject = new JSONObject();

        try {
            //当没有网络的情况设置原始数据为空
            scaleInfo.setRawData("");

            // If the vendor service is unavailable, the result carries code 4002, empty details
            // and a fixed message. Otherwise it carries the reading's code, its toJson(2, "")
            // details and an empty message.
            boolean isCanUse = VTDeviceManager.getInstance().isVendorServiceAvailable();
            jsonObject.put("code", isCanUse ? scaleInfo.getCode() : 4002);
            jsonObject.put("details", isCanUse ? scaleInfo.toJson(2, "") : new JSONObject());

            jsonObject.put("msg", isCanUse ? "" : "厂商服务不可用");///是否服务可用

            VTDeviceManager.getScaleCallback(manager).onResult(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCloudResult(String s) {
        if (!needCloudReturn) {
            Logger2.info("onSuccess ", "needCloudReturn: " + needCloudReturn);
            return;
        }

        if (!TextUtils.isEmpty(s)) {
            JSONObject jsonObject;
            // Any JSON failure here, including an advData without data.adv, leaves s unchanged,
            // and s is still forwarded below.
            try {
                jsonObject = new JSONObject(s);
                if (jsonObject.has("details")) {
                    JSONObject details = jsonObject.getJSONObject("details");
                    if (details.has("deviceInfo")) {
                        JSONObject deviceInfo = details.getJSONObject("deviceInfo");
                        deviceInfo.put("biaData", new JSONObject(advData).getJSONObject("data").getString("adv"));
                        details.put("deviceInfo", deviceInfo);
                        jsonObject.put("details", details);
                        s = jsonObject.toString();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Stays 0 when s does not parse or lacks an integer code, and setCloudCode is then
        // skipped.
        int code = 0;

        try {
            JSONObject resObject = new JSONObject(s);
            code = resObject.getInt("code");

            VTDeviceManager.getInstance().setCloudCode(code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Codes 4001 and 4002 pass through unchanged even when cloud use is disabled. For example,
        // a reply that failed to parse leaves code at 0, and with cloud disabled it takes the
        // local branch.
        if (manager.isCloudEnabled() || code == 4001 || code == 4002) {
            Logger2.debug(VTDeviceManager.getTag(), "CloudEnable: true");

            VTDeviceManager.getScaleCallback(manager).onResult(s);
        } else {
            Logger2.debug(VTDeviceManager.getTag(), "CloudEnable: false");
            JSONObject jsonObject = new JSONObject();
            try {

                // The local result here uses toJson(1, ""), unlike the toJson(2, "") used in
                // onNetError.
                jsonObject.put("code", scaleInfo.getCode());
                jsonObject.put("details", scaleInfo.toJson(1, ""));

                jsonObject.put("msg", "");
                VTDeviceManager.getScaleCallback(manager).onResult(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
