/*
 * Cloud callback that turns a JSON reply into a scale reading on the ScaleDevice it was built
 * with. onResponse checks that is_success exists and is true and that results holds at least ten
 * numbers, copies those numbers into the device's raw buffer as bytes, then decodes precision,
 * weight and impedance from fixed offsets and posts a ScaleData through the device. Any failed
 * check returns quietly without posting, and a JSONException is only printed.
 */
package com.quanolin.vtble;

import com.quanolin.vtble.cloud.CloudCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ResultParser implements CloudCallback {
    public final ScaleDevice proxy;

    public ResultParser(ScaleDevice device) {
        this.proxy = device;
    }

    @Override
    public void onResponse(String response) {

        Logger2.info("VTDeviceScaleAdvTM", response + "");

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.has("is_success")) {
                return;
            }

            if (!jsonObject.getBoolean("is_success")) {
                return;
            }

            if (!jsonObject.has("results")) {
                return;
            }
            JSONArray jsonArray = jsonObject.getJSONArray("results");
            // Fewer than ten entries is rejected because bytes 3 through 9 are read below.
            if (jsonArray.length() < 10) {
                return;
            }
            // A fresh buffer sized to the reply replaces the old one before it is filled, so its
            // length always matches the results array.
            ScaleDevice.setRawBuffer(proxy, new byte[jsonArray.length()]);
            for (int i = 0; i < jsonArray.length(); i++) {
                int hex = (int) jsonArray.get(i);
                ScaleDevice.getRawBuffer(proxy)[i] = (byte) (hex & 0xff);
            }
            Logger2.debug("VTDeviceScaleAdvTM", HexUtils.toHexString(ScaleDevice.getRawBuffer(proxy)));
            // Precision sits in the upper nibble of byte 3, for example 0x20 gives 2.
            ScaleDevice.setPrecision(proxy, (ScaleDevice.getRawBuffer(proxy)[3] & 0xff) >> 4);
            // Raw weight is bytes 4 and 5 read big-endian, for example 0x19 0x8F gives 6543.
            ScaleDevice.setWeight(proxy, ((ScaleDevice.getRawBuffer(proxy)[4] & 0xff) << 8) | (ScaleDevice.getRawBuffer(proxy)[5] & 0xff));
            Logger2.debug("VTDeviceScaleAdvTM", ScaleDevice.getPrecision(proxy) + " mWeight: " + ScaleDevice.getWeightRaw(proxy));
            // Scales the raw weight down by ten to the power of precision, so 6543 with precision
            // 2 becomes 65.43.
            ScaleDevice.setWeight(proxy, (float) (ScaleDevice.getWeightRaw(proxy) / Math.pow(10, ScaleDevice.getPrecision(proxy))));

            // Impedance is bytes 6 through 9 read as one big-endian 32-bit value.
            int value = (ScaleDevice.getRawBuffer(proxy)[6] & 0xff) << 24;
            value |= (ScaleDevice.getRawBuffer(proxy)[7] & 0xff) << 16;
            value |= (ScaleDevice.getRawBuffer(proxy)[8] & 0xff) << 8;
            value |= (ScaleDevice.getRawBuffer(proxy)[9] & 0xff);
            ScaleDevice.setImpedance(proxy, value);
            proxy.postResult(new ScaleData(ScaleDevice.getWeightRaw(proxy), ScaleDevice.getUnit(proxy), ScaleDevice.getPrecision(proxy), proxy.isStable()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClosed() {

    }
}
