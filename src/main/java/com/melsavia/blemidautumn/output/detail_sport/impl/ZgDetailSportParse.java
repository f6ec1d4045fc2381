/*
 * Gathers the payloads of a multi-packet sport reply in one singleton buffer and decodes them into
 * a JSON list of records. The caller feeds each packet to addList, checks isOver on its packet
 * byte, and calls parse after the last packet; the buffer is the only state and is shared by every
 * caller of getInstance.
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
 * the sports of a zg band (0x89, kind 4): per record the sport type (1), start minute of the day (2), duration in minutes (2), steps (4) and calories (2)
 */
public class ZgDetailSportParse {

    private final ByteArrayOutputStream mData = new ByteArrayOutputStream();
    private static ZgDetailSportParse instance;

    public static synchronized ZgDetailSportParse getInstance() {
        if (instance == null) {
            instance = new ZgDetailSportParse();
        }
        return instance;
    }

    //a packet 0x01 starts a reply; the payload of each packet starts at byte 4
    public void addList(byte[] value) {
        // Packet 0x01 throws away whatever an earlier, possibly unfinished reply left behind, and
        // later packets append. A packet of 4 bytes or fewer adds nothing.
        if (value[2] == 0x01) {
            mData.reset();
        }
        if (value.length > 4) {
            mData.write(value, 4, value.length - 4);
        }
    }

    //the records of 11 bytes gathered so far, as json; the buffer is emptied
    public String parse() {
        // Reading and then resetting makes parse one-shot: a second call with no new packets
        // returns "[]".
        byte[] data = mData.toByteArray();
        mData.reset();
        List<Map<String, Integer>> list = new ArrayList<>();
        // Bytes left over that do not fill an 11-byte record are dropped. Steps take 4 bytes, so
        // 10 27 00 00 gives 10000.
        for (int i = 0; i + 11 <= data.length; i += 11) {
            Map<String, Integer> item = new LinkedHashMap<>();
            item.put("sportType", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 0, i + 1)));
            item.put("startMinute", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 1, i + 3)));
            item.put("duration", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 3, i + 5)));
            item.put("steps", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 5, i + 9)));
            item.put("calories", ByteUtil.bytesToInt(Arrays.copyOfRange(data, i + 9, i + 11)));
            list.add(item);
        }
        return JsonTool.toJson(list);
    }

    //the last packet of a reply has bit 7 of its packet byte set
    public boolean isOver(byte packet) {
        // The byte is negative in Java once bit 7 is set, yet the mask still works: 0x83 ends the
        // reply and 0x02 does not.
        return (packet & 0x80) != 0;
    }

}
