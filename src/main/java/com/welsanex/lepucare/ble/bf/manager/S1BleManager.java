/*
 * isRequiredServiceSupported runs first: it caches the two characteristics, picks the write type
 * and refuses a device that lacks them. initialize then registers the notification callback on the
 * manager's own HandlerThread and, as one atomic queue, raises the MTU and enables notifications.
 * From then on sendCmd writes frames, and each notification goes to the listener current at that
 * moment, so swapping the listener redirects every later reply.
 */
package com.welsanex.lepucare.ble.bf.manager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.data.Data;

/**
 * BLE link to the S1 body-fat scale, on the Lepu data service (the same service and
 * characteristics as the ER1/ER2 managers). Notifications arrive on a background thread and go
 * to the current OnNotifyListener: S1BleBridge, or BleFileDownloader while a file is read.
 */
public class S1BleManager extends BleManager {
    public static final UUID SERVICE_UUID = UUID.fromString("14839AC4-7D7E-415C-9A42-167340CF2339");
    public static final UUID WRITE_CHAR_UUID = UUID.fromString("8B00ACE7-EB0B-49B0-BBE9-9AEE0A26E1A3");
    public static final UUID NOTIFY_CHAR_UUID = UUID.fromString("0734594A-A8E7-4B1A-A6B1-CD5243059A57");

    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * volatile because it is set from the app side and read on the notification thread.
     */
    private volatile OnNotifyListener notifyListener;
    private final Handler handler;

    public S1BleManager(@NonNull Context context) {
        super(context);
        HandlerThread handlerThread = new HandlerThread("S1BleManagerHandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @NonNull
    @Override
    protected BleManagerGattCallback getGattCallback() {
        return new S1GattCallback();
    }

    /** null stops the delivery of notifications. */
    public void setNotifyListener(OnNotifyListener listener) {
        this.notifyListener = listener;
    }

    /** Writes a command, split into MTU-sized writes when longer. Dropped while not connected. */
    public void sendCmd(byte[] cmd) {
        // Null before discovery and after the services are invalidated; the caller gets no error.
        if (writeCharacteristic == null) {
            return;
        }
        // split() cuts a frame into writes of the MTU minus 3 bytes; with the 247 asked for, up to
        // 244 bytes go in one write.
        writeCharacteristic(writeCharacteristic, cmd).split().enqueue();
    }

    private class S1GattCallback extends BleManagerGattCallback {

        @Override
        protected void initialize() {
            // Registered before notifications are enabled, so no early reply is lost.
            setNotificationCallback(notifyCharacteristic)
                    .setHandler(handler)
                    .with(this::onDataReceived);
            // No other request runs between these two. 247 is only asked for, and the scale may
            // agree to less.
            beginAtomicRequestQueue()
                    .add(requestMtu(247))
                    .add(enableNotifications(notifyCharacteristic))
                    .enqueue();
        }

        private void onDataReceived(BluetoothDevice device, Data data) {
            // Read once, as another thread may change the field between the check and the call.
            OnNotifyListener listener = notifyListener;
            if (listener != null) {
                listener.onNotify(device, data);
            }
        }

        @Override
        public boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            if (service != null) {
                writeCharacteristic = service.getCharacteristic(WRITE_CHAR_UUID);
                notifyCharacteristic = service.getCharacteristic(NOTIFY_CHAR_UUID);
            }
            // Returning false makes the library refuse the device and disconnect.
            if (writeCharacteristic == null || notifyCharacteristic == null) {
                return false;
            }
            if ((notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
                return false;
            }
            int properties = writeCharacteristic.getProperties();
            // Prefers write without response when it is offered; otherwise a plain write must be
            // allowed, or the device is refused.
            boolean noResponse = (properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0;
            writeCharacteristic.setWriteType(noResponse ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                    : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            return noResponse || (properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0;
        }

        @Override
        protected void onServicesInvalidated() {
            // Cleared so sendCmd drops commands until a new discovery fills them again.
            writeCharacteristic = null;
            notifyCharacteristic = null;
        }
    }

    public interface OnNotifyListener {
        void onNotify(BluetoothDevice device, Data data);
    }
}
