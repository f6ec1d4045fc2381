/*
 * builds the frames of the zg band: each method returns the bytes of one command, and frame puts
 * the 4-byte header in front, so setConnectMode gives 01 00 02 00 01 03 and queryConnectMode gives
 * 01 00 01 00 00.
 */
package com.melsavia.blemidautumn.bluetooth.cmdimpl;

/**
 * the commands of the zg band: a frame is the command byte, a 0 flag byte, the payload length
 * (2 bytes, little endian) and the payload; its reply starts with command | 0x80 and holds the
 * result code at byte 4
 */
public class ZGSendBluetoothCmdImpl extends BaseSendBluetoothCmdImpl {

    private static final byte CMD_CONNECT_MODE = 0x01;
    private static final byte CMD_HARDWARE_INFO = 0x06;
    private static final byte READ = 0x00;
    private static final byte WRITE = 0x01;
    //the connect mode the band must be in for an android phone
    private static final byte MODE_ANDROID = 0x03;

    /**
     * created on the first getInstance call and then shared.
     */
    private static ZGSendBluetoothCmdImpl instance;

    private ZGSendBluetoothCmdImpl() {
    }

    public static ZGSendBluetoothCmdImpl getInstance() {
        if (instance == null) {
            instance = new ZGSendBluetoothCmdImpl();
        }
        return instance;
    }

    private static byte[] frame(byte cmd, byte... payload) {
        // byte 1, the flag, is left 0 by the new array; an empty payload gives only the four
        // header bytes.
        byte[] result = new byte[4 + payload.length];
        result[0] = cmd;
        result[2] = (byte) (payload.length & 0xFF);
        result[3] = (byte) ((payload.length >> 8) & 0xFF);
        System.arraycopy(payload, 0, result, 4, payload.length);
        return result;
    }

    public byte[] setConnectMode() {
        return frame(CMD_CONNECT_MODE, WRITE, MODE_ANDROID);
    }

    public byte[] queryConnectMode() {
        return frame(CMD_CONNECT_MODE, READ);
    }

    @Override
    public byte[] getFirmwareInformation() {
        return frame(CMD_HARDWARE_INFO, READ);
    }
}
