/*
 * Bound Android service that owns the app's single IBle and turns what happens on it into
 * in-process broadcasts. Clients bind, cast the returned binder to LocalBinder, and call
 * getService() and then getBle(). Events leave through broadcast(), which uses
 * LocalBroadcastManager, so only receivers in the same process registered with getIntentFilter()
 * get them. bleDeviceFound packs the scan result into extras under fixed keys, which receivers
 * must read back with the same strings.
 */
package com.melsavia.blemidautumn.bluetooth.impl;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melsavia.blemidautumn.bluetooth.BleFactory;
import com.melsavia.blemidautumn.bluetooth.IBle;
import com.melsavia.blemidautumn.library.KLog;

/**
 * holds the ble of the app and broadcasts what happens on it (BaseBleReceiver listens)
 */
public class BleService extends Service {

    /**
     * Action strings for the local broadcasts; a receiver registered with getIntentFilter() sees
     * exactly these twelve.
     */
    public static final String ACTION_START_CONNECT = "com.melsavia.sdk.ble.start_connect";
    public static final String ACTION_NO_CALLBACK = "com.melsavia.sdk.ble.BLE_NO_CALLBACK";
    public static final String ACTION_GATT_CONNECTED = "com.melsavia.sdk.ble.gatt_connected";
    public static final String ACTION_GATT_DISCONNECTED = "com.melsavia.sdk.ble.gatt_disconnected";
    public static final String ACTION_CHARACTERISTIC_NOTIFICATION = "com.melsavia.sdk.ble.characteristic_notification";
    public static final String ACTION_DEVICE_FOUND = "com.melsavia.sdk.ble.device_found";
    public static final String ACTION_CHARACTERISTIC_CHANGED = "com.melsavia.sdk.ble.characteristic_changed";
    public static final String ACTION_SERVICE_DISCOVERED = "com.melsavia.sdk.ble.service_discovered";
    public static final String ACTION_CHARACTERISTIC_WRITE = "com.melsavia.sdk.ble.characteristic_write";
    public static final String ACTION_CONNECT_ERROR_257 = "com.melsavia.sdk.ble.BLE_CONNECT_ERROR_257";
    public static final String ACTION_CONNECTION_STATE_CHANGE = "com.melsavia.sdk.ble.BLE_CONNECTION_STATE_CHANGE";
    public static final String ACTION_RECONNECT_TIMES_OUT = "com.melsavia.sdk.ble.BLE_RECONNECT_TIMES_OUT";

    /**
     * One binder serves every bind, so all bound clients share this service instance and its
     * single IBle.
     */
    private final IBinder mBinder = new LocalBinder();
    /**
     * Set once in onCreate and never replaced, so every client works with the same IBle.
     */
    private IBle mBle;

    /**
     * Hands out the service object directly, so this only works for clients in the same process.
     */
    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    /**
     * Builds a new filter on each call; a new action constant must also be added here, or
     * receivers registered with this filter never see it.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_START_CONNECT);
        filter.addAction(ACTION_NO_CALLBACK);
        filter.addAction(ACTION_GATT_CONNECTED);
        filter.addAction(ACTION_GATT_DISCONNECTED);
        filter.addAction(ACTION_CHARACTERISTIC_NOTIFICATION);
        filter.addAction(ACTION_DEVICE_FOUND);
        filter.addAction(ACTION_CHARACTERISTIC_CHANGED);
        filter.addAction(ACTION_SERVICE_DISCOVERED);
        filter.addAction(ACTION_CHARACTERISTIC_WRITE);
        filter.addAction(ACTION_CONNECT_ERROR_257);
        filter.addAction(ACTION_CONNECTION_STATE_CHANGE);
        filter.addAction(ACTION_RECONNECT_TIMES_OUT);
        return filter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Android runs onCreate before onBind, so mBle is already set by the time any client can
        // reach getBle().
        mBle = BleFactory.createBle(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public IBle getBle() {
        return mBle;
    }

    /**
     * Only logs; nothing is broadcast, so receivers are not told about this case.
     */
    public void bleNotSupported() {
        KLog.e("ble not supported");
    }

    public void bleNoBtAdapter() {
        KLog.e("no bluetooth adapter");
    }

    /**
     * Extras keys are "DEVICE", "SCAN_RECORD", "RSSI" and "SOURCE"; a receiver reading any other
     * key gets nothing.
     */
    public void bleDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord, int source) {
        Intent intent = new Intent(ACTION_DEVICE_FOUND);
        Bundle bundle = new Bundle();
        bundle.putParcelable("DEVICE", device);
        bundle.putByteArray("SCAN_RECORD", scanRecord);
        bundle.putInt("RSSI", rssi);
        bundle.putInt("SOURCE", source);
        intent.putExtras(bundle);
        broadcast(intent);
    }

    /**
     * LocalBroadcastManager queues the intent and delivers it later on the main thread, not inside
     * this call.
     */
    public void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Shortcut for events that carry no extras.
     */
    public void broadcast(String action) {
        broadcast(new Intent(action));
    }
}
