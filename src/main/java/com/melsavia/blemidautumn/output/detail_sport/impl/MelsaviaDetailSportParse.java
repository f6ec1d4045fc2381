/*
 * Decodes one sport packet into a MelsaviaDetailSportData and returns its JSON. Each call is
 * independent and keeps no state; the packet must reach index 20, which is read directly.
 */
package com.melsavia.blemidautumn.output.detail_sport.impl;

import com.melsavia.blemidautumn.output.detail_sport.model.MelsaviaDetailSportData;
import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.Arrays;

/**
 * a 0x28 sport packet: index (bytes 4-5), date (6-8), sport type (9), start and end minute of the
 * day (10-11, 12-13), steps (14-15), calories (16-17, in 0.1 kcal), distance (18-19, in m) and
 * activity (20)
 */
public class MelsaviaDetailSportParse {

    public static String parse(byte[] value) {
        MelsaviaDetailSportData data = new MelsaviaDetailSportData();
        data.setIndex(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 4, 6)));
        // Date bytes are offsets: the year counts from 2000 and the month and day from 0, so 12 02
        // 19 gives 2018-03-26.
        data.setYear(ByteUtil.byteToInt(value[6]) + 2000);
        data.setMonth(ByteUtil.byteToInt(value[7]) + 1);
        data.setDay(ByteUtil.byteToInt(value[8]) + 1);
        data.setSport_type(ByteUtil.byteToInt(value[9]));
        data.setStartMin(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 10, 12)));
        data.setEndMin(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 12, 14)));
        data.setSteps(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 14, 16)));
        // Divided as a float so the tenths survive: raw 1234 gives 123.4.
        data.setCalories(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 16, 18)) / 10f);
        data.setDistance(ByteUtil.bytesToInt(Arrays.copyOfRange(value, 18, 20)));
        data.setActivity(ByteUtil.byteToInt(value[20]));
        return JsonTool.toJson(data);
    }
}
