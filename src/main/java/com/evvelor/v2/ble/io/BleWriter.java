/*
 * Sends byte commands to one GATT characteristic over an RxAndroidBle connection and reports each
 * result through listener callbacks. The caller sets the connection, and optionally the
 * characteristic UUID, before writing. write and writeLong each cancel their own still-pending
 * earlier subscription, so at most one of each kind is in flight, and the two kinds never cancel
 * each other. Results reach static handlers that log, then forward the bytes or the throwable.
 */
package com.evvelor.v2.ble.io;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleConnection;
import com.evvelor.v2.ble.RxBleHelper;
import com.evvelor.v2.ble.callback.OnCmdSendError;
import com.evvelor.v2.ble.callback.OnCmdSendListener;
import com.evvelor.v2.ble.callback.OnLongCmdSendError;
import com.evvelor.v2.ble.callback.OnLongCmdSendListener;
import com.evvelor.v2.utils.Logger;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.UUID;

public class BleWriter {
    /**
     * Keeps the latest write subscription so the next call can cancel it if it is still pending.
     */
    public Disposable writeDisposable;
    public Disposable longWriteDisposable;
    /**
     * Passed unchanged to the helper on every write, so it must be set before writing.
     */
    public RxBleConnection connection;
    /**
     * Parsed with UUID.fromString on each write, so a malformed value throws
     * IllegalArgumentException before any subscription exists.
     */
    public String writeUuid = "8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3";
    public RxBleHelper bleHelper;

    public BleWriter(Context context){
        bleHelper = RxBleHelper.getInstance(context);
    }
    public void setConnection(RxBleConnection connection) {
        this.connection = connection;
    }

    public void setWriteUuid(String writeUuid) {
        this.writeUuid = writeUuid;
    }

    /**
     * Cancelling a pending earlier write means its listener gets neither onSend nor onError. A
     * null cmd only logs an error and fires no callback.
     */
    public void write(byte[] cmd, OnCmdSendListener onWrite, OnCmdSendError onError){
        if(writeDisposable != null && !writeDisposable.isDisposed()){
            writeDisposable.dispose();
        }

        Single<byte[]> single = null;
        if(cmd != null && bleHelper != null){
            single = bleHelper.writeCharacteristic(connection, UUID.fromString(writeUuid), cmd);
        }
        if(single != null){
            // On success the bytes emitted by the helper go to onSend; on failure the throwable
            // goes to onError.
            writeDisposable = single.subscribe(bytes -> onWriteNext(onWrite, bytes),
                    throwable -> onWriteError(onError, throwable));

        } else {
            Logger.error(BleWriter.class, "BleWriter write onError single == null");
        }
    }

    /**
     * Logs, then hands the emitted bytes to the listener.
     */
    public static void onWriteNext(OnCmdSendListener onWrite, byte[] bytes) {
        Logger.info(BleWriter.class, "BleWriter write onNext");
        StringBuilder result = new StringBuilder(bytes.length);
        for(byte byteChar : bytes )
            result.append(String.format("%02X ", byteChar));
        onWrite.onSend(bytes);
    }

    /**
     * Logs the message with its stack trace, then forwards the same throwable.
     */
    public static void onWriteError(OnCmdSendError onError, Throwable throwable) {
        Logger.error(BleWriter.class, "BleWriter write onError");
        Logger.error(BleWriter.class,throwable.getMessage(), throwable);
        onError.onError(throwable);
    }

    /**
     * Follows the same cancel-then-subscribe flow as write, but tracks it in longWriteDisposable.
     */
    public void writeLong(byte[] cmd, OnLongCmdSendListener onLongWrite, OnLongCmdSendError onError){
        if(longWriteDisposable != null && !longWriteDisposable.isDisposed()){
            longWriteDisposable.dispose();
        }

        Single<byte[]> single = bleHelper.writeCharacteristic(connection, UUID.fromString(writeUuid), cmd);
        if(single != null){
            longWriteDisposable = single.subscribe(bytes -> onLongWriteNext(onLongWrite, bytes),
                    throwable -> onLongWriteError(onError, throwable));

        } else {
            // A null Single from the helper only logs here; the caller gets no callback.
            Logger.error(BleWriter.class, "BleWriter writeLong onError single == null");

        }
    }

    public static void onLongWriteNext(OnLongCmdSendListener onLongWrite, byte[] bytes) {
        Logger.info(BleWriter.class, "BleWriter writeLong onNext");
        StringBuilder result = new StringBuilder(bytes.length);
        for(byte byteChar : bytes )
            result.append(String.format("%02X ", byteChar));

        onLongWrite.onSend(bytes);
    }

    public static void onLongWriteError(OnLongCmdSendError onError, Throwable throwable) {
        Logger.error(BleWriter.class, "BleWriter writeLong onError");
        Logger.error(BleWriter.class,throwable.getMessage(), throwable);
        onError.onError(throwable);
    }

}
