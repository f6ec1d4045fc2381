/*
 * Wraps LpBleCmd.buildCmd with one fixed command code per method, so callers pass only the content
 * and, for some commands, one parameter. Each method's numeric suffix is its code in decimal:
 * frameCmd21 sends 0x15 and frameCmd53 sends 0x35. The middle argument is an empty array, a single
 * parameter byte, or a caller-supplied array passed on as given.
 */
package com.welsanex.blepro.ble.cmd;

public class Bp3BleCmd {
    public static byte[] frameCmd0(byte[] content) {
        return LpBleCmd.buildCmd(0x00, new byte[0], content);
    }

    public static byte[] frameCmd8(byte[] content) {
        return LpBleCmd.buildCmd(0x08, new byte[0], content);
    }

    public static byte[] frameCmd21(byte[] content) {
        return LpBleCmd.buildCmd(0x15, new byte[0], content);
    }

    /**
     * The int parameter is narrowed with a byte cast, so only its low eight bits reach the frame:
     * 300 becomes 44.
     */
    public static byte[] frameCmd19(int autoExtension, byte[] content) {
        return LpBleCmd.buildCmd(0x13, new byte[]{(byte) autoExtension}, content);
    }

    public static byte[] frameCmd17(int bpU, byte[] content) {
        return LpBleCmd.buildCmd(0x11, new byte[]{(byte) bpU}, content);
    }

    public static byte[] frameCmd51(byte[] content) {
        return LpBleCmd.buildCmd(0x33, new byte[0], content);
    }

    public static byte[] frameCmd53(int change, byte[] content) {
        return LpBleCmd.buildCmd(0x35, new byte[]{(byte) change}, content);
    }


    public static byte[] frameCmd11(byte[] binSequnce, byte[] content) {
        return LpBleCmd.buildCmd(0x0B, binSequnce, content);
    }

    public static byte[] frameCmd20(byte[] cfs, byte[] content) {
        return LpBleCmd.buildCmd(0x14, cfs, content);
    }

    public static byte[] frameCmd18(byte[] cfs, byte[] content) {
        return LpBleCmd.buildCmd(0x12, cfs, content);
    }
    public static byte[] frameCmd16(int cfs, byte[] content) {
        return LpBleCmd.buildCmd(0x10, new byte[]{(byte) cfs}, content);
    }
    public static byte[] frameCmd9(int cfs, byte[] content) {
        return LpBleCmd.buildCmd(0x09, new byte[]{(byte) cfs}, content);
    }

}
