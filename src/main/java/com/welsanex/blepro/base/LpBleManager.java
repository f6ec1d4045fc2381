/*
 * Binds a device model to its GATT characteristics and carries bytes both ways for its
 * BleInterface. When services are discovered, initUuids lets the subclass set its UUIDs. Unset
 * write or notify UUIDs then fall back to the protected names, and the characteristics are looked
 * up. The link counts as supported only with a write characteristic and a notify or indicate
 * characteristic. initialize then routes every notification and indication through onData to
 * BleInterface.onNotify. The subclass's queued requests follow as one atomic queue. sendCmd writes
 * to the stored write characteristic, and invalidated services clear all stored characteristics,
 * so writes stop until the next discovery.
 */
package com.welsanex.blepro.base;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.welsanex.blepro.utils.LepuBleLog;

import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.RequestQueue;

/**
 * Nordic BleManager of one device model: a model's subclass names the GATT service and its
 * write/notify characteristics (initUuids) and may queue link requests (MTU, PHY, priority).
 * Notifications go to the BleInterface, whose commands go out through sendCmd.
 */
public abstract class LpBleManager extends BleManager {
    private static final String TAG = "LpBleManager";

    /**
     * When null, find searches every discovered service instead of one.
     */
    private UUID service;
    private UUID write;
    private UUID notify;
    private UUID notify2;
    /** Names used by some models' managers for the characteristics. */
    protected UUID NOTIFY_UUID;
    protected UUID WRITE_UUID;
    protected UUID INDICATE_UUID;

    /**
     * Found in isRequiredServiceSupported and nulled in onServicesInvalidated; a null writeChar is
     * what makes sendCmd return early.
     */
    private BluetoothGattCharacteristic writeChar;
    private BluetoothGattCharacteristic notifyChar;
    private BluetoothGattCharacteristic notifyChar2;
    private BluetoothGattCharacteristic indicateChar;

    /**
     * Read by BleInterface.onDeviceReady to decide whether to post the updater-connected event.
     */
    private boolean isUpdater;
    private BleInterface bleInterface;

    public LpBleManager(@NonNull Context context) {
        super(context);
    }

    /** Sets the UUIDs; the default hands over to initUUID. */
    protected void initUuids() {
        // Runs at each service discovery before the lookups, so a subclass sets its UUIDs here
        // rather than in the constructor.
        initUUID();
    }

    protected void initUUID() {
    }

    /** Requests queued once the services are found; the default hands over to dealReqQueue. */
    protected RequestQueue enqueueRequests(RequestQueue requestQueue) {
        // Its result is enqueued as one atomic queue after the notification enables in initialize.
        return dealReqQueue(requestQueue);
    }

    protected RequestQueue dealReqQueue(RequestQueue requestQueue) {
        return requestQueue;
    }

    /**
     * Each pair of differently named accessors below reads and writes the same field, so either
     * naming may be used.
     */
    public UUID getServiceUuid() { return service; }
    public void setServiceUuid(UUID uuid) { service = uuid; }
    public UUID getWriteUuid() { return write; }
    public void setWriteUuid(UUID uuid) { write = uuid; }
    public UUID getNotifyUuid() { return notify; }
    public void setNotifyUuid(UUID uuid) { notify = uuid; }
    public UUID getServiceUUID() { return service; }
    public void setServiceUUID(UUID uuid) { service = uuid; }
    public UUID getWriteCharacteristicUUID() { return write; }
    public void setWriteCharacteristicUUID(UUID uuid) { write = uuid; }
    public UUID getNotifyCharacteristicUUID() { return notify; }
    public void setNotifyCharacteristicUUID(UUID uuid) { notify = uuid; }
    public UUID getNotifyCharacteristicUUID2() { return notify2; }
    public void setNotifyCharacteristicUUID2(UUID uuid) { notify2 = uuid; }

    public boolean isUpdater() { return isUpdater; }
    public void setUpdater(boolean updater) { isUpdater = updater; }
    public void setIsUpdater(boolean updater) { isUpdater = updater; }

    /**
     * All three setters store the same interface, which receives the notified bytes.
     */
    public void setBleInterface(BleInterface bleInterface) { this.bleInterface = bleInterface; }
    public void setNotifyListener(BleInterface bleInterface) { this.bleInterface = bleInterface; }
    public void setGattCallbacks(BleInterface bleInterface) { this.bleInterface = bleInterface; }

    /** Writes a command frame; the Nordic queue splits it to the MTU. */
    public void sendCmd(byte[] bytes) {
        // Happens before service discovery or after services were invalidated.
        if (writeChar == null) {
            LepuBleLog.debug(TAG, "sendCmd: not connected");
            return;
        }
        // Example: a characteristic that allows write-without-response is written that way;
        // otherwise the default type is used, which waits for the device's acknowledgement.
        int type = (writeChar.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
        // A failed write is only logged; BleInterface and its callers are not told.
        writeCharacteristic(writeChar, bytes, type).split()
                .fail((device, status) -> log(Log.WARN, "write failed: " + status))
                .enqueue();
    }

    private BluetoothGattCharacteristic find(BluetoothGatt gatt, UUID uuid) {
        // A null UUID means the model has no such characteristic, and the result is null.
        if (uuid == null) return null;
        // With a service set, the characteristic is taken only from that service; without one, the
        // first service holding the UUID wins.
        if (service != null) {
            BluetoothGattService s = gatt.getService(service);
            return s == null ? null : s.getCharacteristic(uuid);
        }
        for (BluetoothGattService s : gatt.getServices()) {
            BluetoothGattCharacteristic c = s.getCharacteristic(uuid);
            if (c != null) return c;
        }
        return null;
    }

    private void onData(byte[] bytes) {
        // Data arriving before setBleInterface, or with a null value, is dropped.
        if (bytes != null && bleInterface != null) {
            bleInterface.onNotify(bytes);
        }
    }

    @NonNull
    @Override
    protected BleManagerGattCallback getGattCallback() {
        return new BleManagerGattCallback() {
            @Override
            protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
                // Runs on every discovery, so UUIDs set by initUuids take effect on each
                // connection.
                initUuids();
                // Once copied here the fallback stays in the field, so later discoveries keep it
                // unless a setter changes it.
                if (write == null) write = WRITE_UUID;
                if (notify == null) notify = NOTIFY_UUID;
                writeChar = find(gatt, write);
                notifyChar = find(gatt, notify);
                notifyChar2 = find(gatt, notify2);
                indicateChar = find(gatt, INDICATE_UUID);
                // The second notify characteristic is optional; an indicate characteristic can
                // stand in for the first one.
                return writeChar != null && (notifyChar != null || indicateChar != null);
            }

            @Override
            protected void initialize() {
                if (notifyChar != null) {
                    // Each callback is set before its enable request is queued, so the first
                    // notification after enabling is not lost.
                    setNotificationCallback(notifyChar).with((device, data) -> onData(data.getValue()));
                    enableNotifications(notifyChar).enqueue();
                }
                if (notifyChar2 != null) {
                    setNotificationCallback(notifyChar2).with((device, data) -> onData(data.getValue()));
                    enableNotifications(notifyChar2).enqueue();
                }
                if (indicateChar != null) {
                    setIndicationCallback(indicateChar).with((device, data) -> onData(data.getValue()));
                    enableIndications(indicateChar).enqueue();
                }
                // Runs after the enable requests already queued, so model requests such as MTU or
                // PHY are sent with notifications on.
                enqueueRequests(beginAtomicRequestQueue()).enqueue();
            }

            @Override
            protected void onServicesInvalidated() {
                // Stored characteristics become invalid with their services; clearing them makes
                // sendCmd refuse writes until the next discovery.
                writeChar = null;
                notifyChar = null;
                notifyChar2 = null;
                indicateChar = null;
            }
        };
    }
}
