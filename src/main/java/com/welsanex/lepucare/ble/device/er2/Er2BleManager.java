/*
 * Connects to this package's device over BLE through the Nordic BleManager library, with one write
 * path and one notification path. Service discovery looks up the write and notify characteristics
 * under SERVICE_UUID and accepts the device only when both exist with notify and write support.
 * initialize then enables notifications and hands each one, on a dedicated handler thread, to the
 * OnNotifyListener. sendData writes request packets to the discovered write characteristic, so it
 * depends on a completed connection. onServicesInvalidated clears the characteristics when the
 * services go away.
 */
package com.welsanex.lepucare.ble.device.er2;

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

import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.data.Data;

public class Er2BleManager extends BleManager {
    public static final UUID SERVICE_UUID = UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339");
    public static final UUID WRITE_CHAR_UUID = UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3");
    public static final UUID NOTIFY_CHAR_UUID = UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57");

    /**
     * Filled in isRequiredServiceSupported and reset to null in onServicesInvalidated.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * Must be set before notifications start, because onDataReceived calls it without a null
     * check.
     */
    public OnNotifyListener notifyListener;
    public Handler handler;

    public String pendingData = "";

    public Er2BleManager(@NonNull Context context) {
        super(context);
        // Each manager owns one background thread. getLooper() waits for the started thread to
        // prepare its looper, so the Handler is created on a ready looper.
        HandlerThread handlerThread = new HandlerThread("Er2BleManagerHandlerThread");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper);
    }

    @NonNull
    @Override
    public BleManager.BleManagerGattCallback getGattCallback() {
        // Returns a new callback instance each time it is called.
        return new MyManagerGattCallback();
    }

    public void setNotifyListener(OnNotifyListener listener) {
        this.notifyListener = listener;
    }

    public class MyManagerGattCallback extends BleManagerGattCallback {
        private MyManagerGattCallback() {}

        private void onTargetInitialized(BluetoothDevice device) {
            log(Log.INFO, "Target initialized");
        }

        /**
         * Runs on the handler thread and passes the raw notification straight to the listener,
         * without parsing or logging.
         */
        private void onDataReceived(BluetoothDevice device, Data data) {
            notifyListener.onNotify(device, data);
        }

        @Override
        public void initialize() {
            // The atomic queue prevents other requests from interleaving with enabling
            // notifications. onTargetInitialized runs only after it succeeds.
            beginAtomicRequestQueue()
                    .add(enableNotifications(notifyCharacteristic))
                    .done(Er2BleManager.MyManagerGattCallback.this::onTargetInitialized)
                    .enqueue();

            // setHandler moves callback delivery onto the background thread instead of the
            // library's default.
            setNotificationCallback(notifyCharacteristic)
                    .setHandler(handler)
                    .with(Er2BleManager.MyManagerGattCallback.this::onDataReceived);
        }

        @Override
        public boolean isOptionalServiceSupported(@NonNull BluetoothGatt gatt) {
            // No optional service is needed, so this simply delegates.
            return super.isOptionalServiceSupported(gatt);
        }

        @Override
        public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            // Called by the library during discovery, before initialize. A false result makes it
            // treat the device as unsupported, so initialize never sees null characteristics.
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
                // No-response writes are chosen whenever the characteristic advertises them;
                // otherwise default writes are used. For example, WRITE alone selects the default
                // type.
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
            // Reset so that a reconnect must rediscover fresh characteristic objects.
            writeCharacteristic = null;
            notifyCharacteristic = null;
        }
    }

    /**
     * The empty body drops every message given to log(), including those in the callback above, so
     * this manager produces no log output.
     */
    @Override
    public void log(int priority, @NonNull String message) {
        // library log output is discarded
    }

    public void sendData(byte[] data) {
        // split() lets the library send a packet longer than one write's payload as consecutive
        // writes. done fires once after all parts have been written.
        writeCharacteristic(writeCharacteristic, data)
                .split()
                .done(device -> onSendDone(device))
                .enqueue();
    }

    /**
     * Invoked once per completed sendData and does nothing, so write completion is not reported
     * anywhere.
     */
    public static void onSendDone(BluetoothDevice device) {
    }

    public interface OnNotifyListener {
        void onNotify(BluetoothDevice device, Data data);
    }
}
