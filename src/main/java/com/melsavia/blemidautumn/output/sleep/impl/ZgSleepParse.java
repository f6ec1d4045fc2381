/*
 * Gathers the payloads of a multi-packet sleep reply in one singleton buffer and decodes them into
 * a JSON list of minute and state pairs. Packets go to addList in order, and parse is called once
 * after the last one, which also empties the buffer for the next reply.
 */
package com.melsavia.blemidautumn.output.sleep.impl;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * the sleep of a zg band (0x89, kind 3): per record the minute of the day (2) and the state (1: 0 awake, 1 light, 2 deep)
 */
public class ZgSleepParse {

    private final ByteArrayOutputStream mData = new ByteArrayOutputStream();
    private static ZgSleepParse instance;

    public static synchronized ZgSleepParse getInstance() {
        if (instance == null) {
            instance = new ZgSleepParse();
        }
        return instance;
    }

    //a packet 0x01 starts a reply; the payload of each packet starts at byte 4
    public void addList(byte[] value) {
        // Packet 0x01 discards any earlier partial reply before its own payload is added.
        if (value[2] == 0x01) {
            mData.reset();
        }
        if (value.length > 4) {
            mData.write(value, 4, value.length - 4);
        }
    }

    //the records of 3 bytes gathered so far, as json; the buffer is emptied
    public String parse() {
        // Emptying right after reading means each reply is returned only once.
        byte[] data = mData.toByteArray();
        mData.reset();
        List<Map<String, Integer>> list = new ArrayList<>();
        // Each record takes 3 bytes: 68 01 02 gives minute 360 with state 2. Bytes left after the
        // last full record are dropped.
        for (int i = 0; i + 3 <= data.length; i += 3) {
            Map<String, Integer> item = new LinkedHashMap<>();
            item.put("minute", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 0, i + 2)));
            item.put("state", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 2, i + 3)));
            list.add(item);
        }
        return JsonTool.toJson(list);
    }

}
