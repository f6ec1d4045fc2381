/*
 * Gathers the multi-packet blood pressure reply in one shared buffer and decodes it into json
 * records. addList, or addToArrays, is called for every packet in order; isDataOver tells from the
 * packet byte when the last one came; parse, or parseBPData, then cuts the bytes into 8-byte
 * records and empties the buffer. Because the single instance holds the buffer, two replies must
 * not be fed at the same time.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * the blood pressure records of a zg band (0x8b): year-2000, month, day, hour, minute, systolic, diastolic and heart rate (1 byte each)
 */
public class ZgBPDetailParse {

    private final ByteArrayOutputStream mData = new ByteArrayOutputStream();
    private static ZgBPDetailParse instance;

    public static synchronized ZgBPDetailParse getInstance() {
        if (instance == null) {
            instance = new ZgBPDetailParse();
        }
        return instance;
    }

    //a packet 0x01 starts a reply; the payload of each packet starts at byte 4
    public void addList(byte[] value) {
        // Packet number 0x01 throws away what was gathered before, so a reply broken off midway
        // does not leak into the next one.
        if (value[2] == 0x01) {
            mData.reset();
        }
        if (value.length > 4) {
            mData.write(value, 4, value.length - 4);
        }
    }

    //the records of 8 bytes gathered so far, as json; the buffer is emptied
    public String parse() {
        byte[] data = mData.toByteArray();
        mData.reset();
        List<Map<String, Integer>> list = new ArrayList<>();
        // Only whole records are read: 20 gathered bytes give records at 0 and 8, and the last 4
        // bytes are dropped.
        for (int i = 0; i + 8 <= data.length; i += 8) {
            Map<String, Integer> item = new LinkedHashMap<>();
            // The year is kept as sent, the value minus 2000, so callers add 2000 themselves.
            item.put("year", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 0, i + 1)));
            item.put("month", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 1, i + 2)));
            item.put("day", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 2, i + 3)));
            item.put("hour", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 3, i + 4)));
            item.put("minute", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 4, i + 5)));
            item.put("systolic", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 5, i + 6)));
            item.put("diastolic", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 6, i + 7)));
            item.put("heartRate", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 7, i + 8)));
            list.add(item);
        }
        return JsonTool.toJson(list);
    }

    public boolean isDataOver(byte packet) {
        // Only the high bit counts, so 0x81 ends the reply and 0x01 does not.
        return (packet & 0x80) != 0;
    }

    public void addToArrays(byte[] value) {
        addList(value);
    }

    public String parseBPData() {
        return parse();
    }

}
