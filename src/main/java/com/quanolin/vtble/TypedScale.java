/*
 * Scale device whose reading is decoded from its advertisement bytes when the object is built:
 * weight from bytes 2 and 3, resistance from bytes 4 and 5, and type, precision, unit and device
 * type from the flag bits of byte 8. sendResult posts that reading as it stands, while onUserInfo,
 * once the reading is stable, the device is connected and the weight is not a duplicate, picks a
 * body calculator from the device time and dispatches its result with a 21-byte packet from
 * buildPacket. buildPacket reads advertisement bytes 9 through 14, so it needs the full 15-byte
 * packet.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.quanolin.vtble.Scale.ScaleUserInfo;
import com.quanolin.vtble.body.ScaleCalculator;

import org.json.JSONObject;

public class TypedScale extends VTDeviceScale {

    public double weight;
    /**
     * Holds the same array as sourceData; both point at the advertisement bytes.
     */
    public byte[] rawData;

    public byte[] sourceData;

    /**
     * Bit 0 of byte 8; 1 marks a stable reading and 0 an unstable one.
     */
    public int type;
    public int unit;
    public int deviceType;

    public double resistance;

    public int precision;

    public TypedScale(BluetoothDevice device, Context context, AdvertisementPacket advertisementPacket) {
        super(device, context);

        int typeInfo;
        int precision;
        sourceData = rawData = advertisementPacket.getData();
        // A packet shorter than 15 bytes leaves every decoded field at zero, so isReady stays
        // false.
        if (rawData == null || rawData.length < 15) {
            return;
        }
        Logger2.info("", "" + HexUtils.formatBytes(rawData));
        // Byte 8 bit layout: bit 0 type, bits 1 and 2 precision, bits 3 and 4 unit, bit 5 device
        // type; for example 0x25 gives type 1, precision 2, unit 0, device type 1.
        typeInfo = rawData[8] & 0xff;
        type = typeInfo & 0x01;
        precision = (typeInfo >> 1) & 0x03;
        this.precision = precision;
        unit = (typeInfo >> 3) & 0x03;
        deviceType = typeInfo >> 5 & 0x01;

        // Bytes 2 and 3 are read big-endian; precision 0 divides by 10 and precision 2 by 100,
        // while 1 and 3 leave the value unscaled, so 0x1A 0x0A with precision 2 gives 66.66.
        weight = ((rawData[2] & 0xff) << 8 | (rawData[3] & 0xff));
        if (this.precision == 0) {
            this.weight = this.weight / 10;
        } else if (this.precision == 2) {
            this.weight = this.weight / 100;
        }
        switch (unit) {
            case 1:
                weight = VTComUtils.convertFromUnit1(weight);
                break;
            case 2:
                weight = VTComUtils.convertFromUnit2(weight);
                break;
            case 3:
                // Unit 3 is built from the raw bytes rather than the scaled weight, as byte 2, a
                // colon and byte 3 over ten, so bytes 10 and 52 give "10:5.2".
                weight = VTComUtils.convertFromUnit3((rawData[2] & 0xff) + ":" + (rawData[3] & 0xff) / 10.0);
                break;
            default:
                break;

        }
        // Resistance is bytes 4 and 5 read big-endian and divided by ten, so 0x13 0x88 gives
        // 500.0.
        resistance = ((rawData[4] & 0xff) << 8 | (rawData[5] & 0xff)) / 10.0;
        Logger2.info("", " type: " + type + ", mRvalue: " + resistance + "" + precision + ", unit: " + unit + ", deviceType: " + deviceType + ", weight: " + weight);

    }

    public boolean isReady() {
        // 1: stable 0: unstable
        return type == 1 && connected;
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
        int cal = 0;
        String formula = "";
        // The same device address and weight seen before ends the call without dispatching again.
        if (ScaleRecordCache.getInstance().isDuplicate(getDevice().getAddress(), weight)) {
            return;
        }

        // The third device time field picks the calculator code: 22 gives 1000, 32 gives 1002, and
        // any other value keeps 0.
        int devSerialCode = super.getDeviceTime().getThird();
        if (22 == devSerialCode) {
            cal = 1000;
        } else if (32 == devSerialCode) {
            cal = 1002;
        }
        Logger2.info("", "setmUserInfo:cal " + cal);

        dispatchMeasurement(ScaleCalculator.forType(cal)
                .parseSimple(new ScaleUserInfo().setAge(age).setGender(gender).setHeight(height), weight, resistance, formula),
                new ScaleUserInfo().setAge(age).setGender(gender).setHeight(height), buildPacket(), rawData, precision, cal, formula, "");
    }

    public void sendResult() {
        // An unready reading removes this device's cached record before the reading is posted with
        // its ready flag.
        if (!isReady()) {
            ScaleRecordCache.getInstance().removeRecord(getDevice().getAddress());
        }
        postResult(new ScaleData(weight, resistance, precision, isReady()));
    }


    /**
     * Layout: bytes 0 and 1 are 0xFF, byte 2 is 48, bytes 3 to 6 are the four device time fields,
     * bytes 7 to 12 copy advertisement bytes 9 to 14, byte 13 is 0xAA, byte 14 the precision,
     * bytes 15 to 18 the weight scaled by ten to the power of precision as four bytes, and bytes
     * 19 and 20 the raw resistance bytes.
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
        packet[7] = (byte) sourceData[9];
        packet[8] = (byte) sourceData[10];
        packet[9] = (byte) sourceData[11];
        packet[10] = (byte) sourceData[12];
        packet[11] = (byte) sourceData[13];
        packet[12] = (byte) sourceData[14];
        packet[13] = -86;
        packet[14] = (byte) precision;
        byte[] weightByte = HexUtils.intToBytes(HexUtils.scaleToInt(weight, (int) Math.pow(10, precision)));
        packet[15] = weightByte[0];
        packet[16] = weightByte[1];
        packet[17] = weightByte[2];
        packet[18] = weightByte[3];
        packet[19] = rawData[4];
        packet[20] = rawData[5];
        return packet;
    }
}
