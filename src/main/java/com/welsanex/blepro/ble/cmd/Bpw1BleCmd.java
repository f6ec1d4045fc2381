/*
 * Builds request frames with a 0x5A head byte, a zero target address, a length byte, a command
 * byte, data, and a final byte from CrcUtil.computeCrc. Every builder first stores its command
 * code in the shared static currentCommand. Whatever reads that field later sees the code of the
 * frame built most recently.
 */
package com.welsanex.blepro.ble.cmd;

import com.welsanex.blepro.utils.CrcUtil;

import java.util.Calendar;

public class Bpw1BleCmd {

    /**
     * Holds the decimal value of the CMD byte of the last frame built; buildSetParams stores 33
     * for 0x21. It is static and overwritten on every build.
     */
    public static int currentCommand = 0;

    /* 查询状态 */
    public static byte[] buildQueryStatus() {
        currentCommand = 4;

        byte[] cmd = new byte[6];
        cmd[0] = 0x5A; // HEAD
        cmd[1] = 0x00; // TARGET_ADDRESS
        // LENGTH counts the command byte plus the data bytes. It is 2 for these six-byte frames
        // and 7 for the eleven-byte frames that carry six data bytes.
        cmd[2] = 0x02; // LENGTH
        cmd[3] = 0x04; // CMD
        cmd[4] = 0x00; // DATA
        // The CRC is computed over the whole array while its last slot is still zero, so every
        // field must be written before this call.
        cmd[5] = CrcUtil.computeCrc(cmd);
        return cmd;
    }

    public static byte[] buildQueryVersion() {
        currentCommand = 2;

        byte[] cmd = new byte[6];
        cmd[0] = 0x5A; // HEAD
        cmd[1] = 0x00; // TARGET_ADDRESS
        cmd[2] = 0x02; // LENGTH
        cmd[3] = 0x02; // CMD
        cmd[4] = 0x00; // DATA
        cmd[5] = CrcUtil.computeCrc(cmd);
        return cmd;
    }

    /* 查询记录数 */
    public static byte[] buildQueryRecordCount() {
        currentCommand = 0;

        byte[] cmd = new byte[6];
        cmd[0] = 0x5A; // HEAD
        cmd[1] = 0x00; // TARGET_ADDRESS
        cmd[2] = 0x02; // LENGTH
        cmd[3] = 0x00; // CMD
        cmd[4] = 0x00; // DATA
        cmd[5] = CrcUtil.computeCrc(cmd);
        return cmd;
    }

    /* 查询记数标记 */
    public static byte[] buildQueryRecordFlag() {
        // Uses the same command code 0 as buildQueryRecordCount. Only the data byte (1 instead of
        // 0) tells the two requests apart; currentCommand cannot.
        currentCommand = 0;

        byte[] cmd = new byte[6];
        cmd[0] = 0x5A; // HEAD
        cmd[1] = 0x00; // TARGET_ADDRESS
        cmd[2] = 0x02; // LENGTH
        cmd[3] = 0x00; // CMD
        cmd[4] = 0x01; // DATA
        cmd[5] = CrcUtil.computeCrc(cmd);
        return cmd;
    }

    /* 开始测量 */
    public static byte[] buildStartMeasure() {
        currentCommand = 19;

        byte[] cmd = new byte[6];
        cmd[0] = 0x5A; // HEAD
        cmd[1] = 0x00; // TARGET_ADDRESS
        cmd[2] = 0x02; // LENGTH
        cmd[3] = 0x13; // CMD
        cmd[4] = (byte) 0xAA; // DATA
        cmd[5] = CrcUtil.computeCrc(cmd);
        return cmd;
    }

    /* 停止测量 */
    public static byte[] buildStopMeasure() {
        currentCommand = 1;

        byte[] cmd = new byte[6];
        cmd[0] = 0x5A; // HEAD
        cmd[1] = 0x00; // TARGET_ADDRESS
        cmd[2] = 0x02; // LENGTH
        cmd[3] = 0x01; // CMD
        cmd[4] = 0x00; // DATA
        cmd[5] = CrcUtil.computeCrc(cmd);
        return cmd;
    }

    /* 设置模式 开 */
    public static byte[] buildSetModeOn() {
        currentCommand = 3;

        byte[] cmd = new byte[6];
        cmd[0] = 0x5A; // HEAD
        cmd[1] = 0x00; // TARGET_ADDRESS
        cmd[2] = 0x02; // LENGTH
        cmd[3] = 0x03; // CMD
        cmd[4] = 0x01; // DATA
        cmd[5] = CrcUtil.computeCrc(cmd);
        return cmd;
    }

    /* 设置参数 */
    public static byte[] buildSetParams(int press, int step, int pressVal, int tca, int isOpenCheckPressure, int pulse, int theta) {
        currentCommand = 33;
        byte[] cmd = new byte[11];
        cmd[0] = 0x5A; // HEAD
        cmd[1] = 0x00; // TARGET_ADDRESS
        cmd[2] = 0x07; // LENGTH
        cmd[3] = 0x21; // CMD
        cmd[4] = (byte) press; // 设定的测量气压
        cmd[5] = (byte) step; // 充气台阶
        cmd[6] = (byte) pressVal; // 密闭自动充气气压
        cmd[7] = (byte) tca; // 测量周期
        // Packs pulse into the high nibble and theta into the low one: pulse 3 and theta 5 give
        // 0x35. Only values 0–15 keep the two nibbles apart. isOpenCheckPressure comes earlier in
        // the parameter list but is written after this byte.
        cmd[8] = (byte) ((pulse << 4) | theta); // 脉冲波峰阈值
        cmd[9] = (byte) isOpenCheckPressure; // 腕带气压检测开关
        cmd[10] = CrcUtil.computeCrc(cmd);
        return cmd;
    }

    /* 下发时间 */
    public static byte[] buildSetTime() {
        currentCommand = 32;

        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int timeYear = c.get(Calendar.YEAR);
        // Takes characters 2 and 3 of the decimal year text, which are the last two digits of a
        // four-digit year.
        int yy = Integer.valueOf(String.valueOf(timeYear).substring(2, 4));
        int mm = c.get(Calendar.MONTH) + 1;
        int dd = c.get(Calendar.DAY_OF_MONTH);
        int hh = c.get(Calendar.HOUR_OF_DAY);
        int mm2 = c.get(Calendar.MINUTE);
        int ss = c.get(Calendar.SECOND);

        byte[] cmd = new byte[11];
        cmd[0] = 0x5A; // HEAD
        cmd[1] = 0x00; // TARGET_ADDRESS
        cmd[2] = 0x07; // LENGTH
        cmd[3] = 0x20; // CMD
        cmd[4] = (byte) yy;
        cmd[5] = (byte) mm;
        cmd[6] = (byte) dd;
        cmd[7] = (byte) hh;
        cmd[8] = (byte) mm2;
        cmd[9] = (byte) ss;
        cmd[10] = CrcUtil.computeCrc(cmd);
        return cmd;
    }

    /* 标记 */
    public static byte[] buildSetFlag(boolean flag) {
        currentCommand = 34;

        byte[] cmd = new byte[11];
        cmd[0] = 0x5A; // HEAD
        cmd[1] = 0x00; // TARGET_ADDRESS
        cmd[2] = 0x07; // LENGTH
        cmd[3] = 0x22; // CMD
        cmd[4] = 0x00;
        // Byte 4 is 1 for true and 0 for false. Bytes 5–9 stay zero so the frame keeps the length
        // of 7 declared above.
        if (flag) {
            cmd[4] = 0x01;
        }
        cmd[5] = 0x00; // DATA
        cmd[6] = 0x00; // DATA
        cmd[7] = 0x00; // DATA
        cmd[8] = 0x00; // DATA
        cmd[9] = 0x00; // DATA
        cmd[10] = CrcUtil.computeCrc(cmd);
        return cmd;
    }

}
