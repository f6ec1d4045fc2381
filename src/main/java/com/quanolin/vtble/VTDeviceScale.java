/*
 * Scale device that sends three kinds of result to its listener or callback. Advertisement
 * readings go out through postResult as code 200, and the precision they carry is remembered.
 * Computed measurements go from dispatchMeasurement to the manager's completeScale and come back
 * through deliver, which adds the deviceInfo built with that precision. Heart-rate frames reach
 * onDataReceived and are passed on only after S has set a callback. Because the manager replaces
 * the scale object on each advertisement, a0 forwards user data to the newest object for the
 * address.
 */
package com.quanolin.vtble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.quanolin.vtble.Scale.ScaleInfo;
import com.quanolin.vtble.Scale.ScaleUserInfo;
import com.quanolin.vtble.VTCallback.VTHRDataCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * A body-fat scale. Weight readings go to the listener as {"code":200,"details":{"weight":..}};
 * once the app gives the user (a0), the body composition goes as {"code":0,"details":{..}}.
 */
public class VTDeviceScale extends VTDevice {

    /** Receives the scale's JSON results (a) and its status codes (c). */
    public static abstract class VTDeviceScaleListener {
        public void a(String json) {
        }

        public void c(int code) {
        }
    }

    public int deviceType;
    public String deviceModel;
    /**
     * The manager copies this listener onto each newer object for the same address, so the app
     * sets it once through W.
     */
    protected VTDeviceScaleListener listener;
    private boolean alignData;
    /** The characteristic a heart-rate capable scale notifies its ECG wave on. */
    public static final UUID HR_WAVE = UUID.fromString("0000FFE4-0000-1000-8000-00805F9B34FB");
    private VTHRDataCallback hrCallback;
    /**
     * Frames whose version byte is below this value become {"code":1}; it is 0 until S is called,
     * so until then no frame is rejected.
     */
    private int hrMinVersion;
    /**
     * The precision of the last reading that postResult reported; deliver reuses it, and it stays
     * 0 until such a reading arrives.
     */
    private int precision;

    public VTDeviceScale(BluetoothDevice device, Context context) {
        super(device, context);
    }

    /** Sets the listener of this scale's results. */
    public void W(VTDeviceScaleListener listener) {
        this.listener = listener;
    }

    /** Gives the user the next measurement is computed for (age, height, gender). */
    public void a0(JSONObject userInfo) {
        // Each advertisement of a broadcast scale is a new reading object: the newest of this scale computes.
        VTDevice latest = manager.getScannedDevice(address);
        (latest instanceof VTDeviceScale ? (VTDeviceScale) latest : this).onUserInfo(userInfo);
    }

    /** Whether the scale measures heart rate (an ECG-capable model): it serves the heart-rate wave characteristic. */
    public boolean T() {
        // services comes from handleGattServices; the first service that has the wave
        // characteristic decides, and the answer is false until services are known.
        for (BluetoothGattService s : services) {
            if (s.getCharacteristic(HR_WAVE) != null) return true;
        }
        return false;
    }

    /** Sets whether heart-rate samples are aligned to the scale's clock. */
    public void X(boolean align) {
        this.alignData = align;
    }

    /** Starts heart-rate data; frames of a heart-rate protocol older than minProtocolVersion are a communication error. */
    public void S(int minProtocolVersion, VTHRDataCallback callback) {
        // This only stores the callback and version; frames reach the callback through
        // onDataReceived.
        this.hrMinVersion = minProtocolVersion;
        this.hrCallback = callback;
    }

    /**
     * Heart-rate wave frames: 0xE1, protocol version, packet index (2 bytes, big-endian), then the ECG samples
     * (2 bytes each, little-endian, 125 Hz); the end frame 0xE2, protocol version, code (10: complete, 1:
     * communication error, 11: lead error, 12: test error). Each goes to the callback as
     * {"code":0,"HRData":"{\"index\":..,\"waveform\":\"<hex samples>\"}"} or {"code":..}.
     */
    @Override
    public void onDataReceived(String characteristicId, byte[] data) {
        // Java UUID.toString gives lowercase hex, so the match ignores case to accept an id in
        // either case.
        if (hrCallback == null || data == null || data.length < 3 || !HR_WAVE.toString().equalsIgnoreCase(characteristicId)) return;
        try {
            JSONObject json = new JSONObject();
            int type = data[0] & 0xff;
            // The version is checked before the frame type, so even an end frame of an old
            // protocol reports code 1; for example, with minimum 2, a frame E1 01 … gives
            // {"code":1}.
            if ((data[1] & 0xff) < hrMinVersion) {
                json.put("code", 1);
            } else if (type == 0xE1 && data.length >= 4) {
                JSONObject hr = new JSONObject();
                // Big-endian index: bytes 0x01 0x2C give 300.
                hr.put("index", (data[2] & 0xff) << 8 | (data[3] & 0xff));
                // The samples are passed on as raw hex, unconverted, and the hex is empty when the
                // frame is exactly four bytes long.
                hr.put("waveform", HexUtils.toHexString(java.util.Arrays.copyOfRange(data, 4, data.length)));
                json.put("code", 0);
                json.put("HRData", hr.toString());
            } else if (type == 0xE2) {
                // The third byte is the code: frame E2 02 0A gives {"code":10}.
                json.put("code", data[2] & 0xff);
            } else {
                return;
            }
            hrCallback.onDataReceived(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A scale subclass computes the measurement for this user. */
    public void onUserInfo(JSONObject userInfo) {
    }

    /** Reports a weight reading to the listener. */
    public void postResult(ScaleData data) {
        // With no listener, nothing is sent and the precision isn't stored either, so deliver
        // keeps the older value.
        if (listener == null) return;
        try {
            JSONObject details = new JSONObject();
            details.put("weight", data.weight);
            details.put("impedance", data.impedance);
            details.put("precision", data.precision);
            details.put("deviceInfo", deviceInfo(data.precision));
            precision = data.precision;
            JSONObject json = new JSONObject();
            json.put("code", 200);
            json.put("details", details);
            json.put("msg", "");
            listener.a(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The scale's identity as results carry it: its MAC, model bytes and decimal places of the weight. */
    JSONObject deviceInfo(int precision) throws JSONException {
        JSONObject info = new JSONObject();
        info.put("deviceMac", address);
        info.put("dataScale", precision);
        // getDeviceTime returns the model identifier the manager set; when it is null, only
        // deviceMac and dataScale are present.
        VTModelIdentifier model = getDeviceTime();
        if (model != null) {
            // Each byte goes out as a decimal string: model 3-1-2-7 gives "3", "1", "2" and "7".
            info.put("fwVer", String.valueOf(model.getFirst()));
            info.put("deviceType", String.valueOf(model.getSecond()));
            info.put("deviceSubType", String.valueOf(model.getThird()));
            info.put("deviceVendor", String.valueOf(model.getFourth()));
        }
        return info;
    }

    /** Whether the last reading is final. */
    public boolean isStable() {
        return connected;
    }

    /** Sends a computed measurement to the app through the manager's cloud path. */
    protected void dispatchMeasurement(ScaleInfo info, ScaleUserInfo user, byte[] packet, byte[] raw,
                                       int precision, int calcType, String formula, String extra) {
        // Only this scale, info and packet go on to completeScale, which hex-encodes packet into
        // the request.
        manager.completeScale(this, info, packet);
    }

    /** A computed result for the app, with the scale's identity in its details. */
    void deliver(String json) {
        if (listener == null) return;
        try {
            // Text that isn't a JSON object throws here and comes out as IllegalStateException.
            JSONObject result = new JSONObject(json);
            JSONObject details = result.optJSONObject("details");
            // A deviceInfo already present is kept, and a result without details passes unchanged.
            if (details != null && !details.has("deviceInfo")) details.put("deviceInfo", deviceInfo(precision));
            listener.a(result.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
