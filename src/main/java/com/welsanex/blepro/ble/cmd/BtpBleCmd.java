/*
 * Builds request frames that start with 0xA5 and wraps each one in a four-byte outer header before
 * returning it. Every builder goes through buildFrame. buildFrame stamps the shared static
 * sequenceNumber into the frame and then advances it, so each call uses up one sequence value.
 */
package com.welsanex.blepro.ble.cmd;

import java.util.Calendar;

public class BtpBleCmd {
    /**
     * Cycles from 0 to 254: incrementSequence resets it once it reaches 255, so 255 is never
     * stamped.
     */
    public static int sequenceNumber = 0;

    // 获取设备信息
    public static byte[] buildGetInfo() {
        return buildFrame(227, new byte[0]);
    }

    // 获取设备配置
    public static byte[] buildGetConfig() {
        return buildFrame(238, new byte[0]);
    }

    // 获取设备状态
    public static byte[] buildGetStatus() {
        return buildFrame(11, new byte[0]);
    }

    // 获取 BTP 设备状态
    public static byte[] buildGetStatusFlag() {
        return buildFrame(8, new byte[0]);
    }

    // 获取设备序列号
    public static byte[] buildGetSerial() {
        return buildFrame(225, new byte[0]);
    }

    // 设置 Payload byte
    public static byte[] buildSetPayloadByte(byte[] result, byte value) {
        byte[] data = new byte[20];
        // result must be at most 20 bytes, or arraycopy throws. Any bytes of result at positions
        // 16–19 are then overwritten by value and its shifts.
        System.arraycopy(result, 0, data, 0, result.length);
        data[16] = value;
        data[17] = (byte) (value >> 8);
        data[18] = (byte) (value >> 16);
        data[19] = (byte) (value >> 24);
        return buildFrame(9, data);
    }

    // 设置时间
    public static byte[] buildSetTimeFrame() {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        byte[] data = new byte[7];

        // The year goes out little-endian in two bytes, then month (zero-based plus one), day,
        // hour, minute and second, all in local time.
        data[0] = (byte) c.get(Calendar.YEAR);
        data[1] = (byte) (c.get(Calendar.YEAR) >> 8);
        data[2] = (byte) (c.get(Calendar.MONTH) + 1);
        data[3] = (byte) c.get(Calendar.DAY_OF_MONTH);
        data[4] = (byte) c.get(Calendar.HOUR_OF_DAY);
        data[5] = (byte) c.get(Calendar.MINUTE);
        data[6] = (byte) c.get(Calendar.SECOND);

        return buildFrame(236, data);
    }

    // 获取记录数量
    public static byte[] buildGetRecordCount() {
        return buildFrame(2, new byte[0]);
    }

    // 获取 BTP 设置(配置)
    public static byte[] buildGetSettings() {
        return buildFrame(226, new byte[0]);
    }

    // 设置 BTP 阈值
    public static byte[] buildSetThresholds(int pressure, int result, int power) {
        byte[] data = new byte[12];
        // Each int is written as four little-endian bytes, so pressure 300 becomes 2C 01 00 00 at
        // offsets 0–3.
        data[0] = (byte) pressure;
        data[1] = (byte) (pressure >> 8);
        data[2] = (byte) (pressure >> 16);
        data[3] = (byte) (pressure >> 24);
        data[4] = (byte) result;
        data[5] = (byte) (result >> 8);
        data[6] = (byte) (result >> 16);
        data[7] = (byte) (result >> 24);
        data[8] = (byte) power;
        data[9] = (byte) (power >> 8);
        data[10] = (byte) (power >> 16);
        data[11] = (byte) (power >> 24);
        return buildFrame(10, data);
    }

    public static void incrementSequence() {
        sequenceNumber++;
        if (sequenceNumber >= 255) sequenceNumber = 0;
    }

    //---------------------------------------帧结构--------------------------------------------
    //   ---  1 B ----  2 B --   1 B - 1B -    2 B    --- N B ---  1 B    -
    //   帧头 0xA5     命令    SN   Idx         数据长度      数据    校验和

    public static byte[] buildFrame(int cmd, byte[] data) {
        byte[] frame = new byte[data.length + 8];

        frame[0] = (byte) 0xA5;          // Frame head
        frame[1] = (byte) cmd;           // Command Code, little endian
        // Byte 2 is the bitwise complement of the command: command 11 (0x0B) gives 0xF4.
        frame[2] = (byte) (~cmd);        // Command Code Inverse,
        frame[3] = 0x00;                 // SN, Not used, set to 0
        frame[4] = (byte) sequenceNumber; // Cmd index

        frame[5] = (byte) (data.length);        // Data length, little endian
        frame[6] = (byte) (data.length << 8);

        System.arraycopy(data, 0, frame, 7, data.length);

        // The CRC covers the whole frame while its last byte is still zero. Data starts at byte 7,
        // so the frame is the data length plus 8.
        frame[frame.length - 1] = BleCRC.computeCrc(frame);

        // wrap outside
        byte[] wrap = new byte[4];
        // The first outer byte holds the total returned length. An empty-data frame is 8 bytes, so
        // 12 is stored here and the result is 12 bytes.
        wrap[0] = (byte) (frame.length + 4);
        wrap[1] = (byte) ((frame.length + 4) << 8);
        wrap[2] = (byte) 0x00;
        wrap[3] = BleCRC.computeCrc(wrap);

        final byte[] outer = new byte[wrap.length + frame.length];
        System.arraycopy(wrap, 0, outer, 0, wrap.length);
        System.arraycopy(frame, 0, outer, 4, frame.length);

        // Runs after byte 4 is written, so the frame carries the value from before the increment.
        incrementSequence();

        return outer;
    }

}
