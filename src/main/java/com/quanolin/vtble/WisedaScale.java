/*
 * Scale device that hands its advertisement bytes to ScaleParserFactory with code 2002 and keeps
 * the Measurement it returns. A reading counts as ready only when the measurement type is 170 and
 * the device is connected. onUserInfo then runs calculator 1020, first enableModeL and then
 * parseSimple with the formula "wiseda", resets the device manager and dispatches the result,
 * unless the weight is a duplicate for this device. sendResult posts weight and impedance with
 * precision 1.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import com.quanolin.vtble.Scale.Measurement;
import com.quanolin.vtble.Scale.ScaleUserInfo;
import com.quanolin.vtble.body.ScaleCalculator;

import org.json.JSONObject;

public class WisedaScale extends VTDeviceScale {
    public Measurement measurement;


    public WisedaScale(BluetoothDevice device, Context context, AdvertisementPacket advertisementPacket) {
        super(device, context);
        byte[] rawData = advertisementPacket.getData();
        measurement = ScaleParserFactory.create(rawData, 2002, null, null);
    }


    public boolean isReady() {
        return measurement.getType() == 170 && connected;
    }


    @Override
    public void onUserInfo(JSONObject userInfo) {
        if (userInfo == null) {
            return;
        }
        int height = userInfo.optInt("height");
        double age = userInfo.optDouble("age");
        int gender = userInfo.optInt("gender");

        if (!isReady()) {
            return;
        }

        String formula = "wiseda";
        if (ScaleRecordCache.getInstance().isDuplicate(getDevice().getAddress(), measurement.getWeight())) {
            return;
        }
        // The manager is reset only for a ready, non-duplicate reading, just before that reading
        // is dispatched.
        VTDeviceManager.getInstance().reset();
        Log.e("VTDeviceAdvWiseda", "setmUserInfo:mRvalue " + measurement.getImpedance());


        // The measurement's raw data fills both the packet and raw-data arguments, with precision
        // fixed at 1 and calculator code 1020.
        dispatchMeasurement(ScaleCalculator.forType(1020).enableModeL(
                new ScaleUserInfo().setAge(age).setGender(gender).setHeight(height)
                , measurement.getWeight(), measurement.getImpedance())
                .parseSimple(new ScaleUserInfo().setAge(age).setGender(gender).setHeight(height)
                        , measurement.getWeight(), measurement.getImpedance(), formula),
                new ScaleUserInfo().setAge(age).setGender(gender).setHeight(height),
                measurement.getRawData(), measurement.getRawData(),
                1, 1020, formula,"");
    }

    public void sendResult() {
        double mImpedance = measurement.getImpedance();

        // An impedance of 0xFFFF is posted as 0; only this posted result is changed, and
        // onUserInfo uses the value unchanged.
        if (mImpedance == 0xFFFF) {
            mImpedance = 0;
        }

        // An unready reading removes this device's cached record before it is posted.
        if (!isReady()) {
            ScaleRecordCache.getInstance().removeRecord(getDevice().getAddress());
        }
        postResult(new ScaleData(measurement.getWeight(), mImpedance, 1, isReady()));
    }

}
