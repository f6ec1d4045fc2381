/*
 * Decodes a blood pressure measurement that arrives as two frames. parseWelcome records the mode
 * from the opening frame in the shared instance, and parseBlood adds that mode to the values of
 * the result frame. The welcome frame must therefore come first, or the result carries 0 or the
 * mode of an earlier measurement.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * blood pressure measured on a zg band (0x8d): packet 0x01 opens a measurement with its mode (byte
 * 4); the result packet holds systolic, diastolic and heart rate (bytes 4-6)
 */
public class WelcomeBloodParse {

    private static WelcomeBloodParse instance;
    private int mode;

    public static synchronized WelcomeBloodParse getInstance() {
        if (instance == null) {
            instance = new WelcomeBloodParse();
        }
        return instance;
    }

    public void parseWelcome(byte[] data) {
        // A frame of 4 bytes or fewer gives mode 0.
        mode = data.length > 4 ? ByteUtil.byteToInt(data[4]) : 0;
    }

    public String parseBlood(byte[] data) {
        // A LinkedHashMap keeps insertion order, so the json reads mode, systolic, diastolic,
        // heartRate; the frame needs at least 7 bytes.
        Map<String, Integer> blood = new LinkedHashMap<>();
        blood.put("mode", mode);
        blood.put("systolic", ByteUtil.byteToInt(data[4]));
        blood.put("diastolic", ByteUtil.byteToInt(data[5]));
        blood.put("heartRate", ByteUtil.byteToInt(data[6]));
        return JsonTool.toJson(blood);
    }
}
