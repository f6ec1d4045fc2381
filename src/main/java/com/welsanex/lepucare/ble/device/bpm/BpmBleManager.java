/*
 * Connects to the blood-pressure device over BLE through the Nordic BleManager library, exposing
 * one write path and one notification path. During service discovery the callback looks up the
 * write and notify characteristics under SERVICE_UUID and rejects the device unless both exist
 * with usable properties. initialize then enables notifications and routes each one to the
 * OnNotifyListener on a private handler thread. sendData writes raw frames to the characteristic
 * found at discovery, so it depends on a successful connection. onServicesInvalidated clears both
 * characteristics when the services go away.
 */
package com.welsanex.lepucare.ble.device.bpm;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.ble.device.base.ByteArrayKt;

import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.data.Data;

public class BpmBleManager extends BleManager {
    public static final UUID SERVICE_UUID = UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB");
    public static final UUID WRITE_CHAR_UUID = UUID.fromString("00002AF1-0000-1000-8000-00805F9B34FB");
    public static final UUID NOTIFY_CHAR_UUID = UUID.fromString("00002AF0-0000-1000-8000-00805F9B34FB");
    /**
     * Set in isRequiredServiceSupported and reset to null in onServicesInvalidated.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * Backed by the HandlerThread started in the constructor, so notification callbacks run off
     * the main thread.
     */
    public Handler handler;
    /**
     * Must be set before notifications arrive, because onDataReceived calls it without a null
     * check.
     */
    public OnNotifyListener notifyListener;

    public BpmBleManager(@NonNull Context context) {
        super(context);
        // Each manager instance starts its own thread. getLooper() waits until the started thread
        // has prepared its looper, so the Handler gets a usable looper.
        HandlerThread handlerThread = new HandlerThread("BpmBleManagerHandlerThread");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper);
    }

    @NonNull
    @Override
    public BleManager.BleManagerGattCallback getGattCallback() {
        // Returns a new callback instance on every call.
        return new MyManagerGattCallback();
    }

    public void setNotifyListener(OnNotifyListener listener) {
        this.notifyListener = listener;
    }

    public class MyManagerGattCallback extends BleManagerGattCallback {
        private MyManagerGattCallback() {}

        private void onTargetInitialized(BluetoothDevice device) {
            log(4, "Target initialized");
        }

        /**
         * Runs on the handler thread. The log call here goes to the overridden log() and is
         * dropped; the listener receives the raw Data.
         */
        private void onDataReceived(BluetoothDevice device, Data data) {
            log(Log.DEBUG, device.getName() + " received: " + ByteArrayKt.toHexString(data.getValue()));
            notifyListener.onNotify(device, data);
        }

        @Override
        public void initialize() {
            // The atomic queue keeps enabling notifications from interleaving with other queued
            // requests. done fires only after that succeeds.
            beginAtomicRequestQueue()
                .add(enableNotifications(notifyCharacteristic))
                .done(BpmBleManager.MyManagerGattCallback.this::onTargetInitialized)
                .enqueue();

            // Registers the per-notification callback. setHandler makes deliveries happen on the
            // background thread rather than the library's default.
            setNotificationCallback(notifyCharacteristic)
                .setHandler(handler)
                .with(BpmBleManager.MyManagerGattCallback.this::onDataReceived);
        }

        @Override
        public boolean isOptionalServiceSupported(@NonNull BluetoothGatt gatt) {
            // No optional service is used, so this just delegates.
            return super.isOptionalServiceSupported(gatt);
        }

        @Override
        public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            // The library calls this during discovery, before initialize. Returning false makes it
            // treat the device as unsupported, and initialize then never uses null
            // characteristics.
            BluetoothGattService deviceInfoService = gatt.getService(SERVICE_UUID);
            log(Log.INFO, "service ==  " + deviceInfoService);
            if(null != deviceInfoService){
                writeCharacteristic = deviceInfoService.getCharacteristic(WRITE_CHAR_UUID);
                notifyCharacteristic = deviceInfoService.getCharacteristic(NOTIFY_CHAR_UUID);
            }
            log(Log.INFO, "writeChar ==  " + writeCharacteristic);
            log(Log.INFO, "notifyChar ==  " + notifyCharacteristic);
            boolean notify = false;
            boolean writeRequest = false;
            if(null != notifyCharacteristic) {
                final int properties = notifyCharacteristic.getProperties();
                log(Log.INFO, "notifyChar properties ==  " + properties);
                notify = (properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
                log(Log.INFO, "notifyChar notify ==  " + notify);
            }
            if(null != writeCharacteristic) {
                final int properties = writeCharacteristic.getProperties();
                log(Log.INFO, "writeChar properties ==  " + properties);
                // If the characteristic supports write-without-response, that type is used;
                // otherwise the default type is used. For example, WRITE plus WRITE_NO_RESPONSE
                // selects no-response, while WRITE alone selects default.
                int writeType = (properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0 ?
                        BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
                writeCharacteristic.setWriteType(writeType);
                // Either write property is enough for the device to count as writable.
                writeRequest = (properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                        || (properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0;
                log(Log.INFO, "writeChar writeRequest ==  " + writeRequest);
            }
            return writeCharacteristic != null &&
                    notifyCharacteristic != null &&
                    notify &&
                    writeRequest;
        }

        @Override
        public void onServicesInvalidated() {
            // Clearing both makes a later discovery fill them again instead of reusing stale
            // objects.
            writeCharacteristic = null;
            notifyCharacteristic = null;
        }
    }

    /**
     * The empty body drops every message passed to log(), including this class's own calls. Only
     * logSentBytes, which uses LogUtils, produces output.
     */
    @Override
    public void log(int priority, @NonNull String message) {
        // library log output is discarded
    }

    public void sendData(byte[] data) {
        // split() lets the library break a frame longer than one write's payload into consecutive
        // writes. done logs the whole frame after all parts are written.
        writeCharacteristic(writeCharacteristic, data)
                .split()
                .done(device -> logSentBytes(data, device))
                .enqueue();
    }

    /**
     * Static so it can be used as the completion callback; it logs the full frame in hex, not the
     * individual split parts.
     */
    public static void logSentBytes(byte[] message, BluetoothDevice device) {
            LogUtils.i(device.getName() +" send: " + ByteArrayKt.toHexString(message));
    }

    public interface OnNotifyListener {
        void onNotify(BluetoothDevice device, Data data);
    }
}
