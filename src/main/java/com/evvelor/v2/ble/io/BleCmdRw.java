/*
 * Runs one request/response command exchange at a time over a BLE connection. The order of calls
 * is setConnection, then init, which subscribes to the notify characteristic and creates the
 * main-thread handler, then sendCmd or sendLongCmd. A send records the command, sequence and
 * callback, writes the framed packet through BleWriter and arms a timeout. Notification chunks are
 * appended to buffer, and extractPackets looks for a complete frame that passes the complement and
 * CRC8 checks and matches the pending command and sequence. A matching frame is handed to
 * handleResponse on the main thread, which calls reset and disposes the subscription, so init must
 * run again before the next exchange.
 */
package com.evvelor.v2.ble.io;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.polidea.rxandroidble2.RxBleConnection;
import com.evvelor.v2.ble.callback.OnCmdCallback;
import com.evvelor.v2.ble.protocol.RequestPkg;
import com.evvelor.v2.ble.protocol.RespPkg;
import com.evvelor.v2.utils.CRCUtils;
import com.evvelor.v2.utils.DataConvert;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.UUID;

public class BleCmdRw {
    /**
     * Main-looper handler, created in subscribeNotify; it stays null until init runs, so sending
     * before init throws NullPointerException.
     */
    public Handler handler;
    public RxBleConnection connection;
    /**
     * Command and flag byte of the pending request; a response must match both to be delivered.
     */
    public byte cmd;
    public byte seq;
    /**
     * Null when no exchange is pending; it is cleared after success, response failure, write error
     * and timeout so that each of these reports once.
     */
    public OnCmdCallback callback;
    public Disposable subscription;
    public String notifyUuid = "";
    public String writeUuid = "";
    /**
     * Holds notification bytes across chunks until a whole frame has arrived, and keeps any
     * unconsumed bytes after extraction.
     */
    public volatile byte[] buffer = new byte[0];
    /**
     * Delay in milliseconds for the timeout post; every send overwrites it.
     */
    public long timeout = 2000;

    /**
     * While true, onCmdReceive discards incoming data and extractPackets will not deliver. reset
     * sets it and each send clears it.
     */
    public boolean ignoreResp = false;

    public BleWriter writer;

    public BleCmdRw(Context context) {
        writer = new BleWriter(context);

        ignoreResp = false;
    }

    /**
     * A single shared Runnable, so removeCallbacks cancels exactly the timeout that the sends
     * posted.
     */
    public Runnable timeoutRunnable = () -> onTimeout();

    /**
     * Runs on the main thread. Status 1 counts as success, and any other status is passed to
     * onFailed as the error code; reset then disposes the notification subscription.
     */
    private void handleResponse(RespPkg respPkg) {
        if (callback != null) {
            byte status = respPkg.getStatus();
            if (status == 1) {
                callback.onCmdSuccess(respPkg);
            } else {
                callback.onFailed(new Exception("cmd response format error"), status);
            }
            callback = null;
        }
        reset();
    }

    /**
     * Reports code -2 through both onFailed overloads and clears the callback so a late response
     * cannot also succeed.
     */
    private void onTimeout() {
        Logger.debug(BleCmdRw.class, "timeout");
        Logger.debug(BleCmdRw.class, "onCmdCallback == " + callback);
        if (callback != null) {
            Exception exception = new Exception("timeout");
            callback.onFailed(cmd, exception, (byte) -2);
            callback.onFailed(exception, (byte) -2);
            callback = null;
        }
    }

    /**
     * Reports code -6 for a broken notification stream through both onFailed overloads.
     */
    private void onReceiveFailed(Throwable throwable) {
        Logger.debug(BleCmdRw.class, "onCmdCallback == " + callback);
        if (callback != null) {
            callback.onFailed(cmd, throwable, (byte) -6);
            callback.onFailed(throwable, (byte) -6);
        }
    }

    /**
     * Frame layout: a start byte of 165, a 16-bit little-endian data length at offsets 5–6, and 8
     * header bytes in total. Fewer than 8 bytes cannot hold a header, so they are returned
     * unchanged to wait for more data.
     */
    public final byte[] extractPackets(byte[] bytes) {
        if (bytes.length < 8) {
            return bytes;
        }
        // The bound keeps i + 7 inside the array, so both length bytes can be read safely.
        for (int i = 0; i < bytes.length - 7; i++) {
            if ((bytes[i] & 0xff) == 165) {
                // 包头 8 字节 + 长度字段给出的数据长度
                int size = i + 8 + ((bytes[i + 5] & 0xff) + ((bytes[i + 6] & 0xff) << 8));
                // Example: start byte at i = 2 with length bytes 0x10, 0x00 gives size = 2 + 8 +
                // 16 = 26. With fewer than 26 bytes buffered, the frame is incomplete and scanning
                // moves on to the next 165.
                if (size <= bytes.length) {
                    byte[] responseBytes = Arrays.copyOfRange(bytes, i, size);
                    // Only short frames are hex-dumped, which keeps long responses out of the log.
                    if (responseBytes.length < 50) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (byte b : responseBytes) {
                            stringBuilder.append(DataConvert.toHex(b));
                            stringBuilder.append(" ");
                        }
                        Logger.debug(BleCmdRw.class, "responseBytes == " + stringBuilder.toString());
                    }
                    RespPkg respPkg = new RespPkg(responseBytes);
                    int complement = respPkg.getComplement();
                    int command = respPkg.getCommand();
                    // The frame is accepted only if the complement field equals the bitwise NOT of
                    // the command as RespPkg returns them.
                    if (command == ~complement) {
                        int checksum = respPkg.getChecksum();
                        int c_checksum = CRCUtils.crc8(respPkg.getRaw());
                        if (checksum == c_checksum) {
                            // Delivery needs a pending callback, a matching command and sequence,
                            // and receiving not suppressed. Any other valid frame is dropped.
                            if (command == this.cmd && this.seq == respPkg.getFlag() && callback != null && !ignoreResp) {
                                // This runs on the io scheduler, so the response is posted to the
                                // main thread, where the timeout also runs.
                                handler.post(() -> BleCmdRw.this.handleResponse(respPkg));
                                // 清除超时
                                handler.removeCallbacks(timeoutRunnable);
                                // Returning an empty buffer also throws away any bytes that
                                // followed the matched frame.
                                return new byte[0];
                            }
                            // A valid frame that isn't ours is consumed together with everything
                            // before it, and parsing continues on the remainder.
                            return extractPackets(Arrays.copyOfRange(bytes, size, bytes.length));
                        }
                    }
                }

            }
        }
        // No complete, valid frame was found, so the whole buffer is kept for later chunks to
        // complete.
        return bytes;
    }

    /**
     * The handler is created here, so this must run before any send. flatMap flattens the
     * notification Observable into byte chunks, and observeOn moves parsing onto the io scheduler.
     */
    public final void subscribeNotify() {
        handler = new Handler(Looper.getMainLooper());
        subscription = connection.setupNotification(UUID.fromString(notifyUuid))
                .flatMap(BleCmdRw::asSource)
                .observeOn(Schedulers.io())
                .subscribe(this::onCmdReceive, this::onCmdReceiverError);
    }

    /**
     * A failed write cancels the timeout and reports -5 through both overloads, so the exchange
     * ends without waiting.
     */
    public final void onCmdError(Throwable p) {
        Logger.error("", "onCmdError");
        if (p != null) {
            new Exception(p).printStackTrace();
        }
        handler.removeCallbacks(timeoutRunnable);
        if (callback != null) {
            callback.onFailed(cmd, p, (byte) -5);
            callback.onFailed(p, (byte) -5);
            callback = null;
        }
    }

    /**
     * Runs on the io scheduler; a null chunk is skipped.
     */
    public void onCmdReceive(byte[] bytes) {
        if (bytes == null) {
            return;
        }

        Logger.debug(BleCmdRw.class, "onCmdReceive bytes.length == " + bytes.length);
        Logger.debug(BleCmdRw.class, "onCmdReceive isIgnoreResp == " + ignoreResp);
        if (ignoreResp) {
            return;
        }

        int len = buffer.length;
        // Grows the buffer and appends the new chunk after the old bytes, keeping their order.
        buffer = Arrays.copyOf(buffer, buffer.length + bytes.length);
        System.arraycopy(bytes, 0, buffer, len, bytes.length);
        byte[] packet = extractPackets(buffer);
        buffer = packet;
    }

    /**
     * The failure is posted so that callbacks always run on the main thread, like the other
     * outcomes.
     */
    public void onCmdReceiverError(Throwable throwable) {
        Logger.debug(BleCmdRw.class, "onCmdReceiverError ");
        Logger.error(BleCmdRw.class, throwable.getMessage(), throwable);
        handler.post(() -> onReceiveFailed(throwable));
    }

    /**
     * Logs a hex dump of the sent bytes only when a callback is pending.
     */
    public final void onCmdSend(byte[] bytes) {
        Logger.debug("", "onCmdSend ");
        if (callback != null) {
            callback.onSendSuccess(bytes);
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : bytes) {
                stringBuilder.append(DataConvert.toHex(b));
                stringBuilder.append(" ");
            }
            Logger.debug("", "bytes == " + stringBuilder.toString());
        }
    }

    /**
     * Same error handling as onCmdError, for long-command writes.
     */
    public final void onLongCmdError(Throwable p) {
        Logger.error("", "onLongCmdError ");
        if (p != null) {
            new Exception(p).printStackTrace();
        }
        handler.removeCallbacks(timeoutRunnable);
        if (callback != null) {
            callback.onFailed(cmd, p, (byte) -5);
            callback.onFailed(p, (byte) -5);
            callback = null;
        }
    }

    public final void onLongCmdSend(byte[] bytes) {
        Logger.debug("", "onLongCmdSend ");
        if (callback != null) {
            callback.onSendSuccess(bytes);
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : bytes) {
                stringBuilder.append(DataConvert.toHex(b));
                stringBuilder.append(" ");
            }
            Logger.debug("", "bytes == " + stringBuilder.toString());
        }
    }

    /**
     * Identity function, used as the flatMap mapper in subscribeNotify.
     */
    public static ObservableSource<byte[]> asSource(Observable<byte[]> observable) {
        return observable;
    }

    /**
     * State is set before the write so that a fast response or error sees the current cmd, seq and
     * callback; any earlier callback is replaced without being notified.
     */
    public void sendCmd(byte cmd, byte seq, byte[] payload, OnCmdCallback callback, long timeout) {
        this.cmd = cmd;
        this.seq = seq;
        this.callback = callback;
        this.timeout = timeout;

        RequestPkg requestPkg = new RequestPkg();
        requestPkg.setCommand(cmd)
                .setFlag(seq)
                .setPayload(payload)
                .build();

        writer.write(requestPkg.getPacket(), this::onCmdSend, this::onCmdError);

        // Re-enables receiving, which a previous reset turned off.
        ignoreResp = false;

        handler.postDelayed(timeoutRunnable, timeout);
    }

    /**
     * Same as sendCmd, but the packet goes through writeLong and reports through the long-command
     * handlers.
     */
    public void sendLongCmd(byte cmd, byte seq, byte[] payload, OnCmdCallback callback, long timeout) {
        this.cmd = cmd;
        this.seq = seq;
        this.callback = callback;
        this.timeout = timeout;

        RequestPkg requestPkg = new RequestPkg();
        requestPkg.setCommand(cmd)
                .setFlag(seq)
                .setPayload(payload)
                .build();

        writer.writeLong(requestPkg.getPacket(), this::onLongCmdSend, this::onLongCmdError);

        ignoreResp = false;

        handler.postDelayed(timeoutRunnable, timeout);
    }

    /**
     * Must come before init, because subscribeNotify uses this connection.
     */
    public void setConnection(RxBleConnection connection) {
        this.connection = connection;
        writer.setConnection(connection);
    }

    public void init(String notifyUuid, String writeUuid) {
        this.notifyUuid = notifyUuid;
        this.writeUuid = writeUuid;
        writer.setWriteUuid(writeUuid);

        subscribeNotify();
    }

    /**
     * Afterwards no data is received until init subscribes again; the buffer is not cleared.
     */
    public void reset() {
        callback = null;
        ignoreResp = true;
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
