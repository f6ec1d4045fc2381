/*
 * Holds the string contract between the sender of the local broadcasts and
 * BluetoothCallbackReceiver. Each action names a callback kind, each extra key names one value in
 * it, and getIntentFilter lists all five actions for registering a receiver.
 */
package com.welsanex.lepucare.ble.util;

import android.content.IntentFilter;

import java.util.UUID;

/**
 * The local-broadcast actions and extras MyBleUtil sends for the watch SDK's callbacks, and the
 * Nordic DFU service UUIDs a firmware-update scan looks for (Secure DFU, then legacy DFU).
 */
public class BaseActionUtils {
    /**
     * Sender and receiver must use identical strings; as compile-time constants they are copied
     * into each class that uses them, so a changed value reaches a class only when it is rebuilt.
     */
    public static final String ACTION_ON_SCAN_RESULT = "com.melsavia.app.ON_SCAN_RESULT";
    public static final String ACTION_ON_CONNECT_STATUE = "com.melsavia.app.ON_CONNECT_STATUE";
    public static final String ACTION_ON_DATA_ARRIVED = "com.melsavia.app.ON_DATA_ARRIVED";
    public static final String ACTION_ON_COMMON_RECEIVER = "com.melsavia.app.ON_COMMON_RECEIVER";
    public static final String ACTION_ON_BLUETOOTH_INIT = "com.melsavia.app.ON_BLUETOOTH_INIT";

    public static final String EXTRA_SDK_TYPE = "com.melsavia.app.BLE_SDK_TYPE";
    public static final String EXTRA_DATA_TYPE = "com.melsavia.app.BLE_DATA_TYPE";
    public static final String EXTRA_ARRIVED_DATA = "com.melsavia.app.BLE_ARRIVED_DATA";
    public static final String EXTRA_SCAN_RESULT_DEVICE = "com.melsavia.app.BLE_SCAN_RESULT_DEVICE";
    public static final String EXTRA_CONNECT_STATUE = "com.melsavia.app.BLE_CONNECT_STAUE";

    public static final UUID DFU_SERVICE_UUID = UUID.fromString("0000FE59-0000-1000-8000-00805F9B34FB");
    public static final UUID DFU_SERVICE_UUID_SECONDARY = UUID.fromString("00001530-1212-EFDE-1523-785FEABCD123");

    /**
     * Returns a new filter on each call, so a caller may add actions to it without affecting other
     * receivers' filters.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_ON_SCAN_RESULT);
        filter.addAction(ACTION_ON_CONNECT_STATUE);
        filter.addAction(ACTION_ON_DATA_ARRIVED);
        filter.addAction(ACTION_ON_COMMON_RECEIVER);
        filter.addAction(ACTION_ON_BLUETOOTH_INIT);
        return filter;
    }
}
