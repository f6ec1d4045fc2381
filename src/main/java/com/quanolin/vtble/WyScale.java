/*
 * Scale device that decodes its reading from a 20-byte advertisement packet: device type from byte
 * 8, weight in hundredths from bytes 10 and 11, and raw impedance from bytes 12 and 13. A reading
 * is ready only when the device type is 5 and the device is connected. onUserInfo then runs
 * calculator 1005 on it and dispatches the result with the 21-byte packet from buildPacket, unless
 * the weight is a duplicate for this device, and sendResult posts the reading with precision 2.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.quanolin.vtble.Scale.ScaleUserInfo;
import com.quanolin.vtble.body.ScaleCalculator;

import org.json.JSONObject;

public class WyScale extends VTDeviceScale {
    public byte[] rawData;
    public float weight = 0.0f;
    public int impedance;

    public int deviceType;
    public int protocolVersion = 2;

    public WyScale(BluetoothDevice device, Context context, AdvertisementPacket advertisementPacket) {
        super(device, context);

        rawData = advertisementPacket.getData();
        // A packet shorter than 20 bytes leaves device type at 0, so isReady is false, and weight
        // and impedance stay 0.
        if (rawData == null || rawData.length < 20) {
            return;
        }

        // Read as a signed byte, so only a raw value of 5 makes the reading ready.
        deviceType = rawData[8];
        // Bytes 10 and 11 are read big-endian in hundredths, so 0x1A 0x0A gives 66.66.
        weight = (float) (((rawData[10] & 0xff) << 8 | (rawData[11] & 0xff)) / 100.0f);
        // Impedance stays unscaled, so 0x01 0xF4 gives 500.
        impedance = (rawData[12] & 0xff) << 8 | (rawData[13] & 0xff);

        Logger2.info("VTDeviceScaleAdvWY", weight + "" + impedance);

    }

    public boolean isReady() {
        return deviceType == 5 && connected;
    }


    @Override
    public void onUserInfo(JSONObject userInfo) {
        // The user fields are read before the readiness check, so an unready device still reads
        // userInfo.
        int height = userInfo.optInt("height");
        double age = userInfo.optDouble("age");
        int gender = userInfo.optInt("gender");

        if (!isReady()) {
            return;
        }
        String formula = "";
        // The same device address and weight seen before ends the call without dispatching again.
        if (ScaleRecordCache.getInstance().isDuplicate(getDevice().getAddress(), weight)) {
            return;
        }
        dispatchMeasurement(ScaleCalculator.forType(1005)
                .parseSimple(new ScaleUserInfo().setAge(age).setGender(gender).setHeight(height), weight, impedance, formula),
                new ScaleUserInfo().setAge(age).setGender(gender).setHeight(height), buildPacket(), rawData, 2, 1005, formula, "");
    }

    public void sendResult() {
        // An unready reading removes this device's cached record before it is posted.
        if (!isReady()) {
            ScaleRecordCache.getInstance().removeRecord(getDevice().getAddress());
        }
        postResult(new ScaleData(weight, impedance, 2, isReady()));
    }

    /**
     * Uses the same header and 0xAA marker as the other scales, copies advertisement bytes 14 to
     * 19 into bytes 7 to 12, and fixes precision at 2. The weight goes in as four big-endian bytes
     * with the top two zero, so 6666 hundredths becomes 00 00 1A 0A, followed by the two raw
     * impedance bytes.
     */
    public final byte[] buildPacket() {
        byte[] packet = new byte[21];
        packet[0] = -1;
        packet[1] = -1;
        packet[2] = 48;
        packet[3] = (byte) getDeviceTime().getFirst();
        packet[4] = (byte) getDeviceTime().getSecond();
        packet[5] = (byte) getDeviceTime().getThird();
        packet[6] = (byte) getDeviceTime().getFourth();
        packet[7] = (byte) rawData[14];
        packet[8] = (byte) rawData[15];
        packet[9] = (byte) rawData[16];
        packet[10] = (byte) rawData[17];
        packet[11] = (byte) rawData[18];
        packet[12] = (byte) rawData[19];
        packet[13] = -86;
        packet[14] = 2;
        packet[15] = 0;
        packet[16] = 0;
        packet[17] = (byte) rawData[10];
        packet[18] = (byte) rawData[11];
        packet[19] = (byte) rawData[12];
        packet[20] = (byte) rawData[13];
        return packet;
    }
}
