/*
 * Drives a three-step file read over BLE as a state machine. send replaces the previous BleCmdRw,
 * records the awaited command in currentState, and passes the reply to onReply only while that
 * state still matches. onReply picks the next step from the reply, appending data parts to
 * fileData and advancing offset. finish and fail return the state to idle and hand out the
 * listener once, clearing it so that no second result is delivered. setConnection and setUuids
 * must come before readFile, since each BleCmdRw is built from them.
 */
package com.evvelor.v2.ble.io;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleConnection;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.item.FileReadStart;
import com.evvelor.v2.ble.listener.ReadBleFileListener;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.utils.Logger;

import java.io.ByteArrayOutputStream;

/**
 * Reads one file from the device: read start (0xF2, name and offset; the reply gives the file
 * size), read data (0xF3, offset; each reply carries the next part) until the whole size is in,
 * then read end (0xF4). Each step goes through its own BleCmdRw, which waits for the reply within
 * the timeout given to readFile. The current state is -1 while idle, else the command awaited.
 */
public class BleFileReader {
    public static final byte CMD_READ_FILE_START = (byte) 0xF2;
    public static final byte CMD_READ_FILE_DATA = (byte) 0xF3;
    public static final byte CMD_READ_FILE_END = (byte) 0xF4;
    public static final int STATE_IDLE = -1;
    /**
     * Error code passed to onReadFailed when a data reply arrives empty.
     */
    public static final byte ERR_BAD_REPLY = (byte) 0xFE;

    public Context context;
    public RxBleConnection connection;
    public String notifyUuid = "";
    public String writeUuid = "";
    public BleCmdRw cmdRw;
    /**
     * Also the guard that turns late callbacks into no-ops once the read stops or moves to another
     * command. It is volatile because replies and cancel can arrive on different threads.
     */
    public volatile int currentState = STATE_IDLE;

    public String fileName;
    public byte fileType;
    public long timeout;
    public ReadBleFileListener listener;
    public int fileSize;
    public int offset;
    public ByteArrayOutputStream fileData;

    public BleFileReader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setConnection(RxBleConnection connection) {
        this.connection = connection;
    }

    public void setUuids(String notifyUuid, String writeUuid) {
        this.notifyUuid = notifyUuid;
        this.writeUuid = writeUuid;
    }

    public int getCurrentState() {
        return currentState;
    }

    /** Setting -1 stops a running read: replies still arriving are then ignored. */
    public void setCurrentState(int currentState) {
        this.currentState = currentState;
        if (currentState == STATE_IDLE && cmdRw != null) {
            cmdRw.reset();
        }
    }

    public void readFile(String fileName, byte fileType, long timeout, ReadBleFileListener listener) {
        this.fileName = fileName;
        this.fileType = fileType;
        this.timeout = timeout;
        this.listener = listener;
        this.fileSize = 0;
        this.offset = 0;
        this.fileData = new ByteArrayOutputStream();
        FileReadStart start = new FileReadStart();
        start.setFileName(fileName);
        start.setOffset(0);
        send(CMD_READ_FILE_START, start.toBytes());
    }

    /** Stops the running read and tells the listener it was paused by the user. */
    public void cancel() {
        if (currentState == STATE_IDLE) {
            return;
        }
        ReadBleFileListener l = listener;
        // The state goes idle before onPause, so a reply arriving during the callback is ignored.
        setCurrentState(STATE_IDLE);
        listener = null;
        if (l != null) {
            l.onPause(true);
        }
    }

    private void send(byte cmd, byte[] payload) {
        if (cmdRw != null) {
            cmdRw.reset();
        }
        // Set before sending so that a reply arriving at once already matches.
        currentState = cmd;
        cmdRw = new BleCmdRw(context);
        cmdRw.setConnection(connection);
        cmdRw.init(notifyUuid, writeUuid);
        cmdRw.sendCmd(cmd, (byte) 0, payload, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(RespPkg respPkg) {
                // A reply counts only while this command is the one awaited. After the read stops
                // (state -1) or moves on to a different command, it is dropped.
                if (currentState == cmd) {
                    onReply(cmd, respPkg);
                }
            }

            @Override
            public void onFailed(Throwable throwable, byte b) {
                if (currentState == cmd) {
                    Logger.debug(BleFileReader.class, "read " + fileName + " failed: " + throwable);
                    fail(b);
                }
            }
        }, timeout);
    }

    private void onReply(byte cmd, RespPkg resp) {
        byte[] payload = resp.getPayload() == null ? new byte[0] : resp.getPayload();
        switch (cmd) {
            case CMD_READ_FILE_START:
                // The size is the first four payload bytes, little-endian: 00 10 00 00 gives
                // 0x1000 = 4096. Fewer than four bytes give 0.
                fileSize = payload.length >= 4 ? (payload[0] & 0xFF) | ((payload[1] & 0xFF) << 8)
                        | ((payload[2] & 0xFF) << 16) | ((payload[3] & 0xFF) << 24) : 0;
                if (fileSize <= 0) {
                    // A zero or unreadable size goes straight to read end, so the read succeeds
                    // with an empty buffer.
                    send(CMD_READ_FILE_END, new byte[0]);
                } else {
                    send(CMD_READ_FILE_DATA, intToBytesLe(offset));
                }
                break;
            case CMD_READ_FILE_DATA:
                // An empty part wouldn't advance offset, so it ends the read as failed instead.
                if (payload.length == 0) {
                    fail(ERR_BAD_REPLY);
                    return;
                }
                fileData.write(payload, 0, payload.length);
                offset += payload.length;
                if (listener != null) {
                    listener.onBleReadPartFinished(fileName, fileType,
                            Math.min(1f, (float) offset / fileSize), payload, offset);
                }
                // With 4096 bytes in 512-byte parts, eight data requests run before read end.
                if (offset < fileSize) {
                    send(CMD_READ_FILE_DATA, intToBytesLe(offset));
                } else {
                    send(CMD_READ_FILE_END, new byte[0]);
                }
                break;
            case CMD_READ_FILE_END:
                // finish runs first, so the state is idle and the listener cleared by the time the
                // result is delivered.
                ReadBleFileListener l = finish();
                if (l != null) {
                    l.onBleReadSuccess(fileName, fileType, fileData.toByteArray());
                }
                break;
            default:
                break;
        }
    }

    private void fail(byte errCode) {
        ReadBleFileListener l = finish();
        if (l != null) {
            l.onReadFailed(fileName, fileType, errCode);
        }
    }

    private ReadBleFileListener finish() {
        setCurrentState(STATE_IDLE);
        ReadBleFileListener l = listener;
        listener = null;
        return l;
    }

    private static byte[] intToBytesLe(int value) {
        // Low byte first, so 4096 becomes 00 10 00 00, the same order the size is read in.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
