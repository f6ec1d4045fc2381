/*
 * Sends commands without waiting for a response: each call builds a RequestPkg packet and writes
 * it through BleWriter, with no timeout or response parsing. One instance is shared through
 * getInstance. setConnection and init must supply the connection and write UUID before sendCmd.
 * Write errors are logged, and a BleDisconnectedException is also passed to connectResult when one
 * is set.
 */
package com.evvelor.v2.ble.io;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.evvelor.v2.ble.callback.OnBleConnectResult;
import com.evvelor.v2.ble.protocol.RequestPkg;
import com.evvelor.v2.utils.Logger;

public class BleCmdTool {
    public static volatile BleCmdTool instance;
    public String notifyUuid;
    public String writeUuid = "";
    public RxBleConnection connection;
    public OnBleConnectResult connectResult;
    public HandlerThread handlerThread;
    public Handler workHandler;
    public Handler mainHandler;

    public volatile byte[] buffer = new byte[0];
    public boolean busy = false;

    public BleWriter writer;


    public BleCmdTool(Context context) {
        writer = new BleWriter(context);
        initHandlers();
    }

    /**
     * The context is used only on the first call, to build the BleWriter.
     */
    public static BleCmdTool getInstance(Context context) {
        if (instance == null) {
            synchronized (BleCmdTool.class) {
                if (instance == null) {
                    instance = new BleCmdTool(context);
                }
            }
        }
        return instance;
    }

    public final void initHandlers() {
        mainHandler = new Handler(Looper.getMainLooper());
        // A dedicated looper thread, started here so that workHandler can be built on its looper.
        handlerThread = new HandlerThread("mHandlerThread", 5);
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper(), handlerCallback);
    }

    public Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

            }
            // Returning false lets the Handler fall back to its own handleMessage for every
            // message.
            return false;
        }
    };

    public void sendCmd(byte cmd, byte seq, byte[] payload) {
        RequestPkg requestPkg = new RequestPkg();
        requestPkg.setCommand(cmd)
                .setFlag(seq)
                .setPayload(payload)
                .build();
        // Successful writes are ignored by onCmdSend; only errors get handled.
        writer.write(requestPkg.getPacket(), this::onCmdSend, this::onCmdError);
    }

    public final void onCmdSend(byte[] bytes) {
    }

    /**
     * Every error is logged, but only a disconnect is forwarded to connectResult; other failures
     * stop here.
     */
    public final void onCmdError(Throwable p) {
        Logger.error("BleCmdTool", "onCmdError");
        if (p != null) {
            new Exception(p).printStackTrace();
            if (connectResult != null) {
                if (p instanceof BleDisconnectedException) {
                    connectResult.onBleConnectedError(p);
                }
            }
        }
    }

    public void setOnBleConnectResult(OnBleConnectResult result) {
    }

    public void setConnection(RxBleConnection connection) {
        this.connection = connection;
        writer.setConnection(connection);
    }

    public void init(String notifyUuid, String writeUuid) {
        this.notifyUuid = notifyUuid;
        this.writeUuid = writeUuid;
        writer.setWriteUuid(writeUuid);
    }

}
