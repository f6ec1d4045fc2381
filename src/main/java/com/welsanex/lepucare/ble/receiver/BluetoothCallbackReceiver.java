/*
 * Dispatches each broadcast by its action to one of four empty hook methods, reading the extras
 * under the BaseActionUtils keys. A subclass overrides only the hooks it needs, and the base class
 * itself does nothing with the data.
 */
package com.welsanex.lepucare.ble.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melsavia.blemidautumn.bean.WristBand;
import com.welsanex.lepucare.ble.util.BaseActionUtils;

/**
 * Receives the watch SDK callbacks that MyBleUtil re-broadcasts locally and hands each scan result,
 * connection change, finished connection setup and data packet to its method; subclasses act on
 * the ones they need.
 */
public class BluetoothCallbackReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing int extra arrives as -1 and a missing string as null, and the hook is still
        // called with them.
        if (BaseActionUtils.ACTION_ON_DATA_ARRIVED.equals(intent.getAction())) {
            onDataArrived(context,
                    intent.getIntExtra(BaseActionUtils.EXTRA_SDK_TYPE, -1),
                    intent.getIntExtra(BaseActionUtils.EXTRA_DATA_TYPE, -1),
                    intent.getStringExtra(BaseActionUtils.EXTRA_ARRIVED_DATA));
        } else if (BaseActionUtils.ACTION_ON_SCAN_RESULT.equals(intent.getAction())) {
            // The cast needs the extra to be a WristBand; when the extra is absent, band is null.
            onScanResult(context, (WristBand) intent.getSerializableExtra(BaseActionUtils.EXTRA_SCAN_RESULT_DEVICE));
        } else if (BaseActionUtils.ACTION_ON_CONNECT_STATUE.equals(intent.getAction())) {
            // An absent status reads as disconnected.
            onConnectStatue(context, intent.getBooleanExtra(BaseActionUtils.EXTRA_CONNECT_STATUE, false));
        } else if (BaseActionUtils.ACTION_ON_BLUETOOTH_INIT.equals(intent.getAction())) {
            onBluetoothInit(context);
        }
    }

    public void onScanResult(Context context, WristBand band) {
    }

    public void onConnectStatue(Context context, boolean connected) {
    }

    /** The band's link is set up (notifications on): commands can be written. */
    public void onBluetoothInit(Context context) {
    }

    /**
     * @param address       the SDK type the packet came from
     * @param typeByte      data type
     * @param dataValueJson the data as JSON
     */
    public void onDataArrived(Context context, int address, int typeByte, String dataValueJson) {
    }
}
