/*
 * Decodes a walk track using the same gather-then-decode scheme, but with a static buffer and
 * static methods, so the whole process shares a single reply at a time. Feed every packet to
 * addList, then call parse once the reply is complete.
 */
package com.melsavia.blemidautumn.output.detail_sport.impl;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * the walk track of a zg band (0x89, kind 1): per record the minute of the day (2) and the steps (2)
 */
public class ZgDetailWalkParse {

    /**
     * One buffer for the whole process; a reply has to be finished and parsed before the packets
     * of the next one arrive.
     */
    private static final ByteArrayOutputStream mData = new ByteArrayOutputStream();
    //a packet 0x01 starts a reply; the payload of each packet starts at byte 4
    public static void addList(byte[] value) {
        if (value[2] == 0x01) {
            mData.reset();
        }
        if (value.length > 4) {
            mData.write(value, 4, value.length - 4);
        }
    }

    //the records of 4 bytes gathered so far, as json; the buffer is emptied
    public static String parse() {
        byte[] data = mData.toByteArray();
        mData.reset();
        List<Map<String, Integer>> list = new ArrayList<>();
        // Each 4-byte record is read as two little-endian numbers: 1E 00 64 00 gives minute 30
        // with 100 steps. A trailing partial record is dropped.
        for (int i = 0; i + 4 <= data.length; i += 4) {
            Map<String, Integer> item = new LinkedHashMap<>();
            item.put("minute", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 0, i + 2)));
            item.put("steps", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 2, i + 4)));
            list.add(item);
        }
        return JsonTool.toJson(list);
    }

}
