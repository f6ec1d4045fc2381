/*
 * Turns a zg band's alarm report into a JSON list, one map per 5-byte record after the 4-byte
 * header.
 */
package com.melsavia.blemidautumn.alarm_clock;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * the alarms a zg band reports (0x84): from byte 4, 5 bytes each: slot, on, hour, minute, repeat days
 */
public class ZGAlarmClockScheduleHandler {

    public static String parseAlarmClock(byte[] data) {
        List<Map<String, Integer>> alarms = new ArrayList<>();
        // Only whole records are read. With 14 bytes the records start at 4 and 9. With 13 bytes
        // only the one at 4 is read and the last 4 bytes are dropped. Fewer than 9 bytes give an
        // empty list.
        for (int i = 4; i + 5 <= data.length; i += 5) {
            Map<String, Integer> alarm = new LinkedHashMap<>();
            alarm.put("index", ByteUtil.byteToInt(data[i]));
            alarm.put("on", ByteUtil.byteToInt(data[i + 1]));
            alarm.put("hour", ByteUtil.byteToInt(data[i + 2]));
            alarm.put("minute", ByteUtil.byteToInt(data[i + 3]));
            alarm.put("repeat", ByteUtil.byteToInt(data[i + 4]));
            alarms.add(alarm);
        }
        return JsonTool.toJson(alarms);
    }
}
