/*
 * Registers and removes a BluetoothCallbackReceiver on the app-local LocalBroadcastManager, so it
 * receives only intents sent through that manager in this process, not system broadcasts.
 */
package com.welsanex.lepucare.dfu;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welsanex.lepucare.ble.receiver.BluetoothCallbackReceiver;
import com.welsanex.lepucare.ble.util.BaseActionUtils;

/**
 * BLE回调Receiver注册相关工具类
 */
public class BleReceiverHelper {

    public static void registerReceiver(Context context, BluetoothCallbackReceiver receiver) {
        registerReceiverWithFilter(context, receiver, BaseActionUtils.getIntentFilter());
    }

    public static void registerReceiverWithFilter(Context context, BluetoothCallbackReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    /**
     * Drops the receiver from every filter it was registered under, whichever register method
     * added it.
     */
    public static void unregisterReceiver(Context context, BluetoothCallbackReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
