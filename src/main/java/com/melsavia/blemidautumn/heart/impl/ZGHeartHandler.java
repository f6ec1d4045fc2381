/*
 * Turns a stored heart-rate frame into json: the date header first, then every byte from offset 9
 * on as one per-minute rate.
 */
package com.melsavia.blemidautumn.heart.impl;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * the heart rates of a zg band (0x89, kind 2): year (bytes 4-5), month, day, hour (6-8), then one
 * rate per minute
 */
public class ZGHeartHandler {

    public static String parseBaseHeart(byte[] data) {
        Map<String, Object> heart = new LinkedHashMap<>();
        heart.put("year", ByteUtil.bytesToInt(Arrays.copyOfRange(data, 4, 6)));
        heart.put("month", ByteUtil.byteToInt(data[6]));
        heart.put("day", ByteUtil.byteToInt(data[7]));
        heart.put("hour", ByteUtil.byteToInt(data[8]));
        // A 69-byte frame gives 60 rates, an hour; Math.max keeps the array size from going below
        // 0.
        int[] rates = new int[Math.max(0, data.length - 9)];
        for (int i = 0; i < rates.length; i++) {
            rates[i] = ByteUtil.byteToInt(data[9 + i]);
        }
        heart.put("rates", rates);
        return JsonTool.toJson(heart);
    }
}
