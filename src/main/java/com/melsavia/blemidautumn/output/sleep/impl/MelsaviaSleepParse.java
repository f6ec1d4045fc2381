/*
 * Decodes one sleep packet into a MelsaviaSleepData and returns its JSON. Each call stands alone,
 * and reads up to byte 14 of the packet.
 */
package com.melsavia.blemidautumn.output.sleep.impl;

import com.melsavia.blemidautumn.output.sleep.model.MelsaviaSleepData;
import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.Arrays;

/**
 * a 0x28 sleep packet (byte 9 = 0): index (bytes 4-5), date (6-8 as year-2000, month-1, day-1),
 * type (9), mode (10), then the minutes of the day of enter (11-12) and exit (13-14)
 */
public class MelsaviaSleepParse {

    public static String parse(byte[] value) {
        MelsaviaSleepData data = new MelsaviaSleepData();
        data.setIndex(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 6)));
        data.setYear(ByteUtil.byteToInt(value[6]) + 2000);
        data.setMonth(ByteUtil.byteToInt(value[7]) + 1);
        data.setDay(ByteUtil.byteToInt(value[8]) + 1);
        data.setType(ByteUtil.byteToInt(value[9]));
        data.setMode(ByteUtil.byteToInt(value[10]));
        // Minutes of the day, little endian: 2A 05 gives 1322, which is 22:02.
        data.setSleep_enter(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 11, 13)));
        data.setSleep_exit(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 13, 15)));
        return JsonTool.toJson(data);
    }
}
