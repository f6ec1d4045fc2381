package com.welsanex.lepucare.ble.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welsanex.lepucare.ble.util.BaseActionUtils;

/**
 * Receives the watch SDK callbacks that MyBleUtil re-broadcasts locally and hands each data packet
 * to onDataArrived; subclasses act on the data types they need.
 */
public class BluetoothCallbackReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BaseActionUtils.ACTION_ON_DATA_ARRIVED.equals(intent.getAction())) {
            onDataArrived(context,
                    intent.getIntExtra(BaseActionUtils.EXTRA_SDK_TYPE, -1),
                    intent.getIntExtra(BaseActionUtils.EXTRA_DATA_TYPE, -1),
                    intent.getStringExtra(BaseActionUtils.EXTRA_ARRIVED_DATA));
        }
    }

    /**
     * @param address       the SDK type the packet came from
     * @param typeByte      data type
     * @param dataValueJson the data as JSON
     */
    public void onDataArrived(Context context, int address, int typeByte, String dataValueJson) {
    }
}
