/*
 * Decodes one daily-total packet into a TotalSportData and returns its JSON. A packet whose three
 * date bytes are all 0xff yields a record with only last set, which tells the caller the totals
 * are over.
 */
package com.melsavia.blemidautumn.output.total_sport.impl;

import com.melsavia.blemidautumn.output.total_sport.model.TotalSportData;
import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.Arrays;

/**
 * a 0x29 packet: date (bytes 4-6 as year-2000, month-1, day-1; all 0xff marks the last), sport type
 * (7), steps (8-11), calories (12-13, in 0.1 kcal) and distance (14-15, in m)
 */
public class MelsaviaTotalsportParse {

    public static String parse(byte[] value) {
        TotalSportData data = new TotalSportData();
        int year = ByteUtil.byteToInt(value[4]);
        int month = ByteUtil.byteToInt(value[5]);
        int day = ByteUtil.byteToInt(value[6]);
        // The end marker is checked before the offsets are added; otherwise 0xff would turn into
        // year 2255.
        if (year == 0xff && month == 0xff && day == 0xff) {
            data.setLast(true);
            return JsonTool.toJson(data);
        }
        data.setYear(year + 2000);
        data.setMonth(month + 1);
        data.setDay(day + 1);
        data.setSport_type(ByteUtil.byteToInt(value[7]));
        // Steps take 4 bytes here: 40 42 0F 00 gives 1000000.
        data.setSteps(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 8, 12)));
        data.setCalories(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 12, 14)) / 10f);
        data.setDistance(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 14, 16)));
        return JsonTool.toJson(data);
    }
}
