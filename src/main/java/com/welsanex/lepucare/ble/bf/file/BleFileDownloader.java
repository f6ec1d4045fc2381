/*
 * Runs one file read at a time as a state machine on expectedCmd. readFile sends the first
 * request, onNotify pools notification bytes, takeFrames cuts out checked frames, and onReply
 * sends the next request or finishes. Each send rearms one main-thread timeout. Every ending
 * (success, failure or timeout) cancels that timeout, sets expectedCmd to -1 and clears the
 * listener before calling it, so a listener hears at most one outcome.
 */
package com.welsanex.lepucare.ble.bf.file;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.ble.Er1BleCRC;
import com.welsanex.lepucare.ble.bf.cmd.S1BleCmd;
import com.welsanex.lepucare.ble.bf.manager.S1BleManager;
import com.welsanex.lepucare.ble.bf.res.S1BleResponse;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import no.nordicsemi.android.ble.data.Data;

/**
 * Reads one file from the S1 scale: read start (0xF2, name and offset; the reply gives the file
 * size), read data (0xF3, offset; each reply carries the next part) until the whole size is in,
 * then read end (0xF4). While reading it takes the manager's notifications; the caller points
 * them back at itself when the listener is told the outcome. Each step must be answered within
 * the timeout given to readFile, else the read fails with ERR_TIMEOUT.
 */
public class BleFileDownloader implements S1BleManager.OnNotifyListener {
    private static final String TAG = "BleFileDownloader";
    /** The S1 keeps one kind of file, its measurement record. */
    public static final byte FILE_TYPE_RECORD = 0;
    public static final byte ERR_TIMEOUT = (byte) 0xFF;
    public static final byte ERR_BAD_REPLY = (byte) 0xFE;
    public static final byte ERR_DISCONNECTED = (byte) 0xFD;
    /** Packet type of a normal reply (byte 3 of the frame); any other value is an error code. */
    private static final byte REPLY_OK = 0x01;

    private static volatile BleFileDownloader instance;

    /**
     * Timeouts fire on the main thread while replies arrive on the manager's thread; the
     * synchronized methods keep them from running at once.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutTask = this::onTimeout;

    private S1BleManager manager;
    private ReadBleFileListener listener;
    private String fileName;
    private long timeout;
    /**
     * Holds -1 when idle, else the command whose reply is awaited; replies of any other command
     * are ignored.
     */
    private int expectedCmd = -1;
    private int fileSize;
    /**
     * The next byte to request. A non-zero start offset resumes a read, and fileData then holds
     * only the bytes from that offset on.
     */
    private int offset;
    private ByteArrayOutputStream fileData;
    /**
     * Bytes not used yet: a frame may span notifications, and one notification may hold several
     * frames.
     */
    private byte[] pool;

    public static BleFileDownloader getInstance() {
        if (instance == null) {
            synchronized (BleFileDownloader.class) {
                if (instance == null) {
                    instance = new BleFileDownloader();
                }
            }
        }
        return instance;
    }

    public synchronized void bindManager(S1BleManager manager) {
        this.manager = manager;
    }

    /**
     * Starts reading fileName from offset. The listener hears progress, then either success with
     * the whole file or failure; timeout is the wait in ms for each reply.
     */
    public synchronized void readFile(String fileName, int offset, long timeout, ReadBleFileListener listener) {
        this.fileName = fileName;
        this.offset = offset;
        this.timeout = timeout;
        this.listener = listener;
        this.fileSize = 0;
        this.fileData = new ByteArrayOutputStream();
        this.pool = null;
        // The listener hears this failure before readFile returns, on the caller's thread.
        if (manager == null || !manager.isConnected()) {
            fail(ERR_DISCONNECTED);
            return;
        }
        manager.setNotifyListener(this);
        send(S1BleCmd.READ_FILE_START, S1BleCmd.readFileStart(fileName, offset));
    }

    /** Drops the read in progress, if any, without telling its listener. */
    public synchronized void release() {
        timeoutHandler.removeCallbacks(timeoutTask);
        listener = null;
        expectedCmd = -1;
        fileData = null;
        pool = null;
    }

    private void send(int cmd, byte[] packet) {
        expectedCmd = cmd;
        timeoutHandler.removeCallbacks(timeoutTask);
        // Each send restarts the wait, so timeout bounds each step, not the whole read: a file
        // read in 100 parts may take up to 102 timeouts.
        timeoutHandler.postDelayed(timeoutTask, timeout);
        manager.sendCmd(packet);
    }

    private synchronized void onTimeout() {
        if (expectedCmd != -1) {
            LogUtils.i(TAG + " no reply to " + Integer.toHexString(expectedCmd) + " for " + fileName);
            fail(ERR_TIMEOUT);
        }
    }

    @Override
    public synchronized void onNotify(BluetoothDevice device, Data data) {
        if (data == null || data.getValue() == null || expectedCmd == -1) {
            return;
        }
        byte[] value = data.getValue();
        // Joins the leftover bytes with the new ones, so a frame split over two notifications is
        // rebuilt.
        pool = pool == null ? value : concat(pool, value);
        pool = takeFrames(pool);
    }

    /** Hands every complete, CRC-checked frame to onReply; returns the bytes not used yet. */
    private byte[] takeFrames(byte[] bytes) {
        int i = 0;
        // 8 bytes is the shortest frame, one with an empty payload; a shorter remainder waits for
        // more data.
        while (bytes != null && i <= bytes.length - 8) {
            // Any other byte, or a candidate that fails its CRC, is skipped one byte at a time,
            // which also resyncs after noise.
            if (bytes[i] == (byte) 0xA5 && bytes[i + 1] == (byte) ~bytes[i + 2]) {
                int len = (bytes[i + 5] & 0xFF) | ((bytes[i + 6] & 0xFF) << 8);
                int end = i + 8 + len;
                // An incomplete frame stays in the returned bytes and is rescanned when more
                // arrive: a 28-byte frame sent as 20 then 8 bytes is taken after the second
                // notification.
                if (end <= bytes.length) {
                    byte[] frame = Arrays.copyOfRange(bytes, i, end);
                    if (frame[frame.length - 1] == Er1BleCRC.computeCrc(frame)) {
                        onReply(new S1BleResponse.S1Response(frame));
                        if (expectedCmd == -1) {
                            return null;
                        }
                        bytes = end == bytes.length ? null : Arrays.copyOfRange(bytes, end, bytes.length);
                        i = 0;
                        continue;
                    }
                }
            }
            i++;
        }
        return bytes;
    }

    private void onReply(S1BleResponse.S1Response response) {
        if (response.getType() != expectedCmd) {
            return;
        }
        if (response.getStatus() != REPLY_OK) {
            fail(response.getStatus());
            return;
        }
        byte[] payload = response.getPayload();
        switch (expectedCmd) {
            case S1BleCmd.READ_FILE_START:
                // Reads four bytes little-endian, so 00 10 00 00 is 4096. A shorter payload reads
                // as 0 and fails as a bad reply.
                fileSize = payload.length >= 4 ? (payload[0] & 0xFF) | ((payload[1] & 0xFF) << 8)
                        | ((payload[2] & 0xFF) << 16) | ((payload[3] & 0xFF) << 24) : 0;
                if (fileSize <= 0) {
                    fail(ERR_BAD_REPLY);
                } else if (offset >= fileSize) {
                    // Nothing lies past offset, so it skips to read end and success delivers an
                    // empty buffer.
                    send(S1BleCmd.READ_FILE_END, S1BleCmd.readFileEnd());
                } else {
                    send(S1BleCmd.READ_FILE_DATA, S1BleCmd.readFileData(offset));
                }
                break;
            case S1BleCmd.READ_FILE_DATA:
                if (payload.length == 0) {
                    // An empty part would leave offset unchanged and request the same bytes
                    // forever.
                    fail(ERR_BAD_REPLY);
                    return;
                }
                fileData.write(payload, 0, payload.length);
                offset += payload.length;
                ReadBleFileListener l = listener;
                if (l != null) {
                    // For example, 1024 of 4096 bytes gives 0.25; min holds it at 1 when the last
                    // part runs past fileSize.
                    l.onBleReadPartFinished(fileName, FILE_TYPE_RECORD, Math.min(1f, (float) offset / fileSize));
                }
                if (offset < fileSize) {
                    send(S1BleCmd.READ_FILE_DATA, S1BleCmd.readFileData(offset));
                } else {
                    send(S1BleCmd.READ_FILE_END, S1BleCmd.readFileEnd());
                }
                break;
            case S1BleCmd.READ_FILE_END:
                // The read ends before the listener runs, so its callback may start the next read.
                timeoutHandler.removeCallbacks(timeoutTask);
                expectedCmd = -1;
                ReadBleFileListener done = listener;
                byte[] buf = fileData.toByteArray();
                listener = null;
                if (done != null) {
                    done.onBleReadSuccess(fileName, FILE_TYPE_RECORD, buf);
                }
                break;
        }
    }

    private void fail(byte errCode) {
        timeoutHandler.removeCallbacks(timeoutTask);
        expectedCmd = -1;
        // Taken and cleared first, so the failure is reported once and a read started from the
        // callback keeps its own listener.
        ReadBleFileListener l = listener;
        listener = null;
        if (l != null) {
            l.onReadFailed(fileName, FILE_TYPE_RECORD, errCode);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
