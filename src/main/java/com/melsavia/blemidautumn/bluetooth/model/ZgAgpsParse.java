/*
 * Turns each agps reply into json through one shared instance. Every parse method fills a
 * ZgAgpsData with the command byte, a step number fixed by the method (0 start, 1 write, 2 check,
 * 3 check status) and a result code.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.JsonTool;

/**
 * the replies of a zg band while the agps file is written: byte 1 is the step, byte 4 the result
 * code (0 = success)
 */
public class ZgAgpsParse {

    private static ZgAgpsParse instance;

    public static synchronized ZgAgpsParse getInstance() {
        if (instance == null) {
            instance = new ZgAgpsParse();
        }
        return instance;
    }

    private static String reply(byte[] data, int type) {
        ZgAgpsData agpsData = new ZgAgpsData();
        agpsData.setDataType(data[0] & 0xff);
        agpsData.setType(type);
        // A reply of 4 bytes or fewer reads as code 1, which is not the success value 0.
        agpsData.setCode(data.length > 4 ? data[4] & 0xff : 1);
        return JsonTool.toJson(agpsData);
    }

    public String parseStart(byte[] data) {
        return reply(data, 0);
    }

    //the write reply also carries the result of the written packet
    public String parseWrite(byte[] data) {
        ZgAgpsData agpsData = new ZgAgpsData();
        agpsData.setDataType(data[0] & 0xff);
        agpsData.setType(1);
        // Unlike reply, the code goes into writeCode, so it stays apart from the code that the
        // other steps report.
        agpsData.setWriteCode(data.length > 4 ? data[4] & 0xff : 1);
        return JsonTool.toJson(agpsData);
    }

    public String parseCheck(byte[] data) {
        return reply(data, 2);
    }

    public String parseCheckStatue(byte[] data) {
        return reply(data, 3);
    }
}
