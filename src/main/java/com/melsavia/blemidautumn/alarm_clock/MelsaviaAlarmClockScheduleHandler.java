/*
 * Builds the byte payloads for the alarm, schedule and heart rate sync commands, and turns alarm
 * and schedule replies into JSON strings. The builders produce only the payload, while the parsers
 * take the whole reply and skip its 4-byte header, so reply offsets are four higher than payload
 * offsets. Each parser reads fixed indexes, so a reply shorter than its fixed part throws
 * ArrayIndexOutOfBoundsException. Whatever follows the fixed part is decoded as UTF-8 text.
 */
package com.melsavia.blemidautumn.alarm_clock;

import com.melsavia.blemidautumn.utils.ByteUtil;
import com.melsavia.blemidautumn.utils.JsonTool;
import com.melsavia.blemidautumn.utils.Util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * the payloads of the alarm, schedule and heart sync commands of the melsavia/mtk bands
 * (framed by the command impls) and the parse of the alarm reply
 */
public class MelsaviaAlarmClockScheduleHandler {

    //the first payload byte: 1 adds or changes an entry, 2 removes it
    private static final byte OP_WRITE = 1;

    //operation, slot, hour, minute, repeat days, then the title in utf-8
    public static byte[] writeAlarm(int index, int hour, int minute, int repeat, String title) {
        // Example: slot 2 at 7:30 with repeat 0 and title "A" gives 1, 2, 7, 30, 0 followed by the
        // title's bytes.
        byte[] head = {OP_WRITE, ByteUtil.int2byte(index), ByteUtil.int2byte(hour), ByteUtil.int2byte(minute),
                ByteUtil.int2byte(repeat)};
        return Util.concat(head, Util.stringToBytes(title));
    }

    public static byte[] readAlarm(int index) {
        // Only the slot is sent; parseAlarmClock reads the reply.
        return new byte[]{ByteUtil.int2byte(index)};
    }

    public static byte[] readScheduleInfo() {
        // This request carries no payload bytes.
        return new byte[0];
    }

    //operation, year - 2000, month - 1, day - 1, hour, minute, then the content in utf-8
    public static byte[] setSchedule(int year, int month, int day, int hour, int minute, String content) {
        // The year is sent as an offset from 2000, and month and day as offsets from 1; for
        // example, year 2025 goes out as 25 and month 12 as 11. parseSchedule adds these offsets
        // back.
        byte[] head = {OP_WRITE, ByteUtil.int2byte(year - 2000), ByteUtil.int2byte(month - 1),
                ByteUtil.int2byte(day - 1), ByteUtil.int2byte(hour), ByteUtil.int2byte(minute)};
        return Util.concat(head, Util.stringToBytes(content));
    }

    //the index of the first stored segment wanted, two bytes little endian
    public static byte[] syncHeartRateSegmentData(int index) {
        return ByteUtil.intToByte(index, 2);
    }

    //the index of the first stored hour wanted, two bytes little endian
    public static byte[] syncHeartRateHourData(int index) {
        return ByteUtil.intToByte(index, 2);
    }

    /**
     * the alarm reply: the 4-byte frame header, then slot, hour, minute, repeat days and the title
     */
    public static String parseAlarmClock(byte[] data) {
        // The LinkedHashMap keeps the keys in insertion order.
        Map<String, Object> alarm = new LinkedHashMap<>();
        // Offsets 4 to 7 follow the header, so the reply needs at least 8 bytes; with exactly 8
        // the title is empty.
        alarm.put("index", ByteUtil.byteToInt(data[4]));
        alarm.put("hour", ByteUtil.byteToInt(data[5]));
        alarm.put("minute", ByteUtil.byteToInt(data[6]));
        alarm.put("repeat", ByteUtil.byteToInt(data[7]));
        // The title is every byte after the repeat byte, decoded as UTF-8.
        alarm.put("title", new String(Arrays.copyOfRange(data, 8, data.length), StandardCharsets.UTF_8));
        return JsonTool.toJson(alarm);
    }

    //the reply to setSchedule: the result code at byte 4 (0 = stored)
    public static String parseSetScheduleResponse(byte[] data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        // Needs at least 5 bytes; only the code is read.
        reply.put("code", ByteUtil.byteToInt(data[4]));
        return JsonTool.toJson(reply);
    }

    //a stored schedule, laid out as setSchedule writes it after the 4-byte frame header
    public static String parseSchedule(byte[] data) {
        Map<String, Object> schedule = new LinkedHashMap<>();
        // Byte 4 holds the operation byte that setSchedule writes first, and it is skipped. A year
        // byte of 25 gives 2025 and a month byte of 11 gives 12. Content starts at byte 10, so the
        // reply needs at least 10 bytes.
        schedule.put("year", ByteUtil.byteToInt(data[5]) + 2000);
        schedule.put("month", ByteUtil.byteToInt(data[6]) + 1);
        schedule.put("day", ByteUtil.byteToInt(data[7]) + 1);
        schedule.put("hour", ByteUtil.byteToInt(data[8]));
        schedule.put("minute", ByteUtil.byteToInt(data[9]));
        schedule.put("content", new String(Arrays.copyOfRange(data, 10, data.length), StandardCharsets.UTF_8));
        return JsonTool.toJson(schedule);
    }
}
